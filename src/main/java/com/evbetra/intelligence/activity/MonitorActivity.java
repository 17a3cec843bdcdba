/*
 * Shows a four-column grid of the default room's devices and starts remote viewing of a tapped
 * device. initEvent builds the grid with a MonitorView header, requests the default room,
 * registers with EventBus and, on Android Q and later, asks for runtime permissions. The
 * default-room reply triggers the device-list request, and that reply fills mHouseList, which the
 * adapter shares. A tap opens VideoActivity, posts openMonitor and clears isExit. Further taps are
 * refused until a hang-up or release event, followed by a ten-second timer, sets it true again.
 */
package com.evbetra.intelligence.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.MonitorAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.MonitorView;
import com.evbetra.intelligence.entity.DefaultRoomBean;
import com.evbetra.intelligence.entity.DeviceBean;
import com.evbetra.intelligence.entity.ReceiveBean;
import com.evbetra.intelligence.event.EventHangUp;
import com.evbetra.intelligence.event.EventReleased;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
监控界面
 */
public class MonitorActivity extends BaseActivity
        implements OkhttpUtil.OnDownDataCompletedListener, OnItemClickListener {
    /**
     * getPermission requests these all at once. RxPermissions emits true only if every one of them
     * is granted.
     */
    static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.ACTIVITY_RECOGNITION,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.DELETE_PACKAGES,
            android.Manifest.permission.CALL_PHONE,
            android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.INTERNET,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.monitor_listview)
    XRecyclerView mXR_doorList;
    @BindView(R.id.ll_none_data)
    RelativeLayout ll_none_data;
    @BindView(R.id.none_data)
    RelativeLayout none_rtl_data;
    /**
     * Set by the default-room reply. Devices are requested only from that reply, so it is set
     * before any device can be tapped.
     */
    DefaultRoomBean roomBean;
    /**
     * The same list instance is given to the adapter and refilled in place. Adapter positions are
     * one higher than its indexes because of the header.
     */
    private List<DeviceBean.BodyBean> mHouseList = new ArrayList<>();
    private MonitorAdapter monitorAdapter;
    /**
     * Starts at -1. The refreshComplete calls below run only when it equals 1.
     */
    private int flag = -1;


    /**
     * When true, a tap may start viewing. A tap sets it false, and only TimeClick's timer sets it
     * true again.
     */
    private boolean isExit = true;   //是否退出门铃页面
    private int index = -1;
    /**
     * Index into mHouseList of the last tapped item.
     */
    private int selectedDeviceIndex = -1;

    @Override
    public int setView() {
        return R.layout.monitor_fragment;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mTitle.setText("远程监视");
        // The adapter must exist before getDefaultRoom's reply arrives and fills it.
        initAdapter();

        getDefaultRoom();

        // Needed for onHangUpEvent and onReleasedEvent, which let taps through again.
        EventBus.getDefault().register(this);

        getPermission();
    }

    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Runs only on Android Q (API 29) and later. Earlier versions get no runtime request here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rxPermissions.request(PERMISSIONS)
                    .subscribe(granted -> {
                        if (granted) {
                            // 用户已经同意该权限

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*
    初始化适配器
     */
    public void initAdapter() {
        // Four columns. The header added below takes adapter position 0, so device items start at
        // 1.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mXR_doorList.setLayoutManager(manager);
        // Pull refresh and load-more are both off; the grid is filled once, from the request made
        // in initEvent.
        mXR_doorList.setPullRefreshEnabled(false);
        mXR_doorList.setNestedScrollingEnabled(false);
        mXR_doorList.setHasFixedSize(true);  //设置固定大小
        mXR_doorList.setLoadingMoreProgressStyle(25);
        mXR_doorList.setRefreshProgressStyle(-1);
        mXR_doorList.setLoadingMoreEnabled(false);
        mXR_doorList.addHeaderView(new MonitorView(this));
        monitorAdapter = new MonitorAdapter(this, R.layout.monitor_item, mHouseList);
        mXR_doorList.setAdapter(monitorAdapter);
        monitorAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // 位置 0 是头部视图
        selectedDeviceIndex = position - 1;
        // Position 0 is the header. selectedDeviceIndex is then -1 and must not be used.
        if (position > 0) {
            if (isExit) {
                String code = roomBean.getBody().getSysCommoNo().isEmpty() ? "" : roomBean.getBody().getSysCommoNo();
                // VideoActivity starts for result with request code 100 and receives the device
                // id, the community number and action 564. openMonitor is then posted for the same
                // device.
                Bundle bundle = new Bundle();
                bundle.putString("DeviceId", mHouseList.get(selectedDeviceIndex).getDeviceId());
                bundle.putString("RoomID", code);
                bundle.putInt("action", 564);
                startActivity(VideoActivity.class, false, bundle, 100);
                openMonitor(mHouseList.get(selectedDeviceIndex).getDeviceId(), code);
                // Blocks further taps until an EventBus event starts the timer.
                isExit = false;
            } else
                showToast("请勿频繁操作");
        }
    }

    public void openMonitor(String deviceId, String roomId) {
        // RequestFactory builds the body. The reply is handled in onResponse by an exact url
        // match.
        String str = RequestFactory.getInstance().openMonitor(deviceId, roomId);
        OkhttpUtil.postJSONBody(Constans.openMonitor, str, this);
    }

    @OnClick({R.id.left_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
        return false;
    }


    @Override
    public void onResponse(String url, String response) {
        KLog.d(url + response);
        // A null body is dropped without closing the dialog.
        if (response == null) {
            return;
        }
        DeviceBean deviceBean;
        if (Constans.openMonitor.equals(url)) {
            ReceiveBean receiveBean = JsonUtil.getObjFromJson(response, ReceiveBean.class);
            if (receiveBean.isResult()) {
                isExit = false;
                index = selectedDeviceIndex - 1;
                monitorAdapter.notifyDataSetChanged();
            } else {
                // On a refused open, the server message is shown and every VideoActivity on the
                // stack is finished. isExit stays false until an event starts the timer.
                isExit = false;
                Utils.showToast(this, receiveBean.getMessage() + "");
                finishActivity();
            }
        } else {
            if (Constans.getDefaultRoom.equals(url)) {
                roomBean = JsonUtil.getObjFromJson(response, DefaultRoomBean.class);
                // A failed room reply, or one with no body, ends loading without a device request.
                if (roomBean.isResult()) {
                    if (roomBean.getBody() != null) {
                        getRoomDeviceList(roomBean.getBody().getSysCommoNo());
                    } else {
                        if (flag == 1) {
                            mXR_doorList.refreshComplete();
                        }
                        closeDialog();
                    }
                } else {
                    closeDialog();
                }
            } else if (Constans.getRoomDeviceList.equals(url)) {
                closeDialog();
                deviceBean = JsonUtil.getObjFromJson(response, DeviceBean.class);
                // ll_none_data becomes visible in both branches. Only none_rtl_data changes, and
                // it shows when the reply has no body.
                if (deviceBean.getBody() == null) {
                    ll_none_data.setVisibility(View.VISIBLE);
                    none_rtl_data.setVisibility(View.VISIBLE);
                } else {
                    ll_none_data.setVisibility(View.VISIBLE);
                    none_rtl_data.setVisibility(View.GONE);
                }

                if (deviceBean.isResult() && deviceBean.getBody() != null) {
                    mHouseList.clear();
                    for (int i = 0; i < deviceBean.getBody().size(); i++) {
                        // Devices whose alias contains 网络 are left out of the grid. A failed
                        // result or no body empties the grid instead.
                        if (!deviceBean.getBody().get(i).getDeviceAlias().contains("网络")) {
                            mHouseList.add(deviceBean.getBody().get(i));
                        }
                    }
                    monitorAdapter.setDatas(mHouseList);
                    monitorAdapter.notifyDataSetChanged();
                } else {
                    mHouseList.clear();
                    monitorAdapter.notifyDataSetChanged();
                }
                // Only after a successful default-room reply does the device reply close the
                // dialog opened in getDefaultRoom.
                if (flag == 1) {
                    mXR_doorList.refreshComplete();
                }
            }
        }
    }


    @Override
    public void onFailure(String url, String error) {
        // Any failure closes the dialog. Only an openMonitor failure also shows a toast and
        // finishes VideoActivity.
        KLog.e(url + "---------" + error);
        closeDialog();
        if (flag == 1) {
            mXR_doorList.refreshComplete();
        }
        if (url.contains(Constans.openMonitor)) {
            showToast("设备连接不成功");
            finishActivity();
        }
    }

    /*
   获取默认房屋
    */
    public void getDefaultRoom() {
        // Closed by the device-list reply, or earlier by a failed or empty room reply or by any
        // failure.
        showDialog(this);
        String str = RequestFactory.getInstance().getDefaultRoom();
        OkhttpUtil.postJSONBody(Constans.getDefaultRoom, str, this);
    }

    /*
      获取数字门前设备列表
       */
    public void getRoomDeviceList(String commoCode) {
        // Sends the community number from the default room together with the fixed second argument
        // "-10".
        String str = RequestFactory.getInstance().getDigtalDeviceList(commoCode, "-10");
        KLog.d("请求结构：" + str);
        OkhttpUtil.postJSONBody(Constans.getRoomDeviceList, str, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(EventHangUp event) {
        KLog.d(event.toString());
        TimeClick();
    }

    /**
     * Emits once after 10,000 ms and sets isExit true. RxJava runs timer on its computation
     * scheduler by default, so the write happens off the main thread. The Disposable is not kept,
     * so each event's timer always fires.
     */
    private void TimeClick() {
        Observable.timer(10000, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long value) {
                isExit = true;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleasedEvent(EventReleased event) {
        KLog.d(event.toString());
        TimeClick();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void finishActivity() {
        // Finishes every stack entry whose toString starts with the VideoActivity class name.
        // Activity's default toString is the class name followed by @ and a hash, which is what
        // this prefix test depends on.
        for (int i = 0; i < AppManager.activityStack.size(); i++) {
            //判断当前视频界面是否在activitystask栈中
            if (AppManager.activityStack.get(i).toString().startsWith("com.evbetra.intelligence.activity.VideoActivity")) {
                KLog.d("关闭视频界面");
                //从栈中获取并结束当前视频界面
                AppManager.activityStack.get(i).finish();
                KLog.d("finish");
            }
        }
    }
}
