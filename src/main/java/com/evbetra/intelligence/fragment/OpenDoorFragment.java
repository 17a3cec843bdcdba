/*
 * Shows the rooms' door devices in a grid and lets the user open a door remotely. When an open
 * request fails, it shows a temporary code with a countdown instead. Three POST requests (default
 * room, device list, open door) go through OkhttpUtil with this fragment as the listener, and
 * onResponse/onFailure tell them apart by URL. The default-room response stores sysCommoNo in
 * SharePrefsUtil, and the device-list and open-door requests read it from there. Shared state is
 * mList (also the adapter's data), isClick (a gate against repeated opens) and hoursNumber/code
 * (the temporary code and its input). The list must be built in initEvents before any device-list
 * response arrives, because that response uses controlAdapter.
 */
package com.evbetra.intelligence.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.codes.nane.NaneCode;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.ChangeActivity;
import com.evbetra.intelligence.adapter.HomeListAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.BannerView;
import com.evbetra.intelligence.custom_view.CountDownProgressBar;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.DefaultRoomBean;
import com.evbetra.intelligence.entity.DeviceBean;
import com.evbetra.intelligence.entity.ReceiveBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * onResponse and onFailure receive the results of every request this class sends, and branch on
 * the URL the request was posted to.
 */
public class OpenDoorFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.left_iv)
    LinearLayout left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.open_door_list)
    XRecyclerView openDoorList;
    @BindView(R.id.none_image)
    ImageView noneImage;
    @BindView(R.id.none_data)
    RelativeLayout noneData;
    @BindView(R.id.pwd_layout)
    LinearLayout pwd_layout;
    @BindView(R.id.cpb_countdown)
    CountDownProgressBar cpb_countdown;
    /**
     * Built over mList itself, so clearing or filling mList and then calling setDatas or
     * notifyDataSetChanged is how new data reaches the grid.
     */
    private HomeListAdapter controlAdapter;
    /**
     * Refreshed from preferences on each openDoor call. changeLayoutState reads it again when it
     * derives hoursNumber.
     */
    private String sysCommoNo;
    /**
     * Last temporary code shown on the countdown, and the text that shared_it sends. It stays null
     * until the first failed open.
     */
    private String code;
    /**
     * Blocks repeated open requests. A click sets it false. A response, a failure, the 5-second
     * handler message or any visibility change sets it true again.
     */
    private boolean isClick = true;
    /**
     * Type of the last device passed to openDoor. It decides how hoursNumber is derived.
     */
    private int deviceType;
    /**
     * Input to NaneCode.createCode, set in openDoor just before the request is sent.
     */
    private String hoursNumber = "";
    /**
     * Never reassigned, because the adapter holds this same list instance.
     */
    private List<DeviceBean.BodyBean> mList = new ArrayList<>();

    public OpenDoorFragment() {
        // Required empty public constructor
    }

    public static OpenDoorFragment newInstance() {
        return new OpenDoorFragment();
    }

    @Override
    protected int contentView() {
        return R.layout.remote_door_activity;
    }

    /**
     * initListView runs before getRoomDeviceList, so controlAdapter already exists when the list
     * response calls setDatas on it.
     */
    @Override
    protected void initEvents() {
        left_iv.setVisibility(View.GONE);
        setTextDefault(title_tv, "远程开门");
        initListView();
        getRoomDeviceList();
    }

    /**
     * Hiding cancels the pending isClick reset. Showing refreshes both the default room and the
     * device list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isClick = true;
        if (hidden) {
            if (myhandler != null) {
                myhandler.removeMessages(1);
            }
        } else {
            getDefaultRoom();
            if (mList != null) {
                getRoomDeviceList();
            }
        }
    }

    /**
     * 获取默认房间
     */
    public void getDefaultRoom() {
        // The progress dialog appears only when no devices are loaded, so refreshes over an
        // existing list happen without it. onResponse or onFailure closes it.
        if (mList == null || mList.size() == 0) {
            showDialog(mContext);
        }
        String defaultRoom = RequestFactory.getInstance().getDefaultRoom();
        OkhttpUtil.postJSONBody(Constans.getDefaultRoom, defaultRoom, this);
    }

    /**
     * 门禁列表
     */
    public void getRoomDeviceList() {
        // Reads sysCommoNo at call time. A list request sent right after getDefaultRoom uses the
        // value stored before that room's response arrives.
        String sysCommoNo = SharePrefsUtil.getInstance().getSysCommoNo();
        String digtalDeviceList = RequestFactory.getInstance().getDigtalDeviceList(sysCommoNo, "-10");
        KLog.d("请求结构：" + digtalDeviceList);
        OkhttpUtil.postJSONBody(Constans.getRoomDeviceList, digtalDeviceList, this);
    }

    @OnClick({R.id.title_tv, R.id.colse_it, R.id.shared_it})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_tv:
                // Request code 1001 is matched in onActivityResult, which reloads the room and its
                // devices when the result is RESULT_OK.
                startActivity(ChangeActivity.class, false, 1001);
                break;
            case R.id.colse_it:
                closePwdLyout();
                break;
            case R.id.shared_it:
                // Sends the current code as plain text through a system chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "临时开门密码");
                intent.putExtra(Intent.EXTRA_TEXT, code);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "临时开门密码"));
                break;
        }
    }


    /**
     * Overload used when the default room arrives. It closes any open code panel before showing
     * the room name as the title.
     */
    private void setTextDefault(String name) {
        closePwdLyout();
        setTextDefault(title_tv, name);
    }

    /**
     * Sets up a four-column grid with refresh and load-more disabled, and a banner header. The
     * header shifts adapter positions by one, which clickListener corrects for.
     */
    public void initListView() {
        BannerView bannerView = new BannerView(mContext);
        bannerView.setTitleVisible(false);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        openDoorList.setLayoutManager(manager);
        openDoorList.setPullRefreshEnabled(false);
        openDoorList.setNestedScrollingEnabled(false);
        openDoorList.setHasFixedSize(true);
        openDoorList.setLoadingMoreProgressStyle(25);
        openDoorList.setRefreshProgressStyle(-1);
        openDoorList.setLoadingMoreEnabled(false);
        openDoorList.setFocusableInTouchMode(false);
        openDoorList.requestFocus();
        openDoorList.setFocusable(false);
        List<DeviceBean.BodyBean> tempList = new ArrayList<>();
        controlAdapter = new HomeListAdapter(mContext, R.layout.access_control, mList);
        openDoorList.setAdapter(controlAdapter);
        controlAdapter.setOnItemClickListener(clickListener);
        openDoorList.addHeaderView(bannerView);
    }

    /**
     * true shows the temporary-code panel and false returns to the device list.
     */
    private void setRoomId(boolean value) {
        if (value) {
            changeLayoutState();
        } else {
            closePwdLyout();
        }

    }

    private void changeLayoutState() {
        setPwd_layoutVisibility(true);
        // Integer division: deviceType 1001 gives 1 and takes this branch, while 999 gives 0 and
        // skips it.
        if (deviceType / 1000 > 0) {
            KLog.d();
            if (hoursNumber.contains("-")) {
                // Replaces hoursNumber with the last ten characters of sysCommoNo. For example, a
                // 12-character value keeps characters 2 to 11.
                hoursNumber = sysCommoNo.substring(sysCommoNo.length() - 10);
            }
        }
        // The code comes from NaneCode.createCode with hoursNumber and 1. It is drawn on the
        // countdown and kept for sharing.
        code = NaneCode.createCode(hoursNumber, 1);
        KLog.d("当前hoursNumber:" + hoursNumber);
        cpb_countdown.setTextString(code);
        int seconds = Calendar.getInstance().get(Calendar.SECOND);
        KLog.d("当前时间" + seconds);
        openDoorList.setVisibility(View.GONE);
        pwd_layout.setVisibility(View.VISIBLE);
        noneData.setVisibility(View.GONE);
        // (60 - seconds + 60) * 1000 counts to the end of the next full minute. At second 15 that
        // is 105000 ms, after which the callback closes the panel.
        cpb_countdown.setDuration((60 - seconds + 60) * 1000, () -> closePwdLyout());
    }

    /**
     * 关闭密码窗口
     */
    public void closePwdLyout() {
        setPwd_layoutVisibility(false);
    }

    /**
     * true shows the code panel and stops any running countdown first, so the setDuration that
     * follows starts fresh. false shows the list. The empty placeholder is hidden either way.
     */
    private void setPwd_layoutVisibility(boolean isCode) {

        if (isCode) {
            if (cpb_countdown != null) {
                cpb_countdown.stopAnimator();
            }
            pwd_layout.setVisibility(View.VISIBLE);
            openDoorList.setVisibility(View.GONE);
            noneData.setVisibility(View.GONE);
        } else {
            openDoorList.setVisibility(View.VISIBLE);
            noneData.setVisibility(View.GONE);
            pwd_layout.setVisibility(View.GONE);
        }
    }

    private OnMultiItemClickListener clickListener = new OnMultiItemClickListener() {
        @Override
        protected void OnMultiItemClick(ViewGroup parent, View view, int position) {
            // the list has a header view, so item positions are shifted by one
            int x = position - 1;
            if (mList != null && mList.size() > 0) {
                // A tap at adapter position 3 maps to mList index 2.
                DeviceBean.BodyBean bodyBean = mList.get(x);
                KLog.e("device id = " + bodyBean.getDeviceId());
                KLog.e("sysCommoNo = " + SharePrefsUtil.getInstance().getSysCommoNo());
                // The first tap passes the gate and schedules the 5-second reset. Further taps are
                // ignored until a reply, a failure or that reset arrives.
                if (isClick) {
                    isClick = false;
                    myhandler.sendEmptyMessageDelayed(1, 5000);
                    openDoor(bodyBean);
                }
            }
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
            return false;
        }
    };

    /**
     * Records the device type and derives hoursNumber before sending the request, so a failed
     * reply can show a code right away.
     */
    public void openDoor(DeviceBean.BodyBean bodyBean) {
        showDialog(mContext);
        sysCommoNo = SharePrefsUtil.getInstance().getSysCommoNo();
        String openDoor = RequestFactory.getInstance().openDoor(bodyBean.getDeviceId(), sysCommoNo);
        KLog.e("deviceid = " + bodyBean.getDeviceId());
        KLog.e("sysCommoNo = " + sysCommoNo);
        deviceType = bodyBean.getDeviceType();
        String deviceId = bodyBean.getDeviceId();
        KLog.d("当前type= " + deviceType);
        // Type 1001 uses the device id itself. Other types use the last ten characters of
        // sysCommoNo.
        if (1001 == deviceType) {
            hoursNumber = deviceId;
        } else {
            hoursNumber = sysCommoNo.substring(sysCommoNo.length() - 10);
        }
        // For any type of 1000 or more, a device id containing '-' falls back to the sysCommoNo
        // suffix, even for type 1001.
        if (deviceType / 1000 > 0) {
            KLog.d();
            if (deviceId.contains("-")) {
                hoursNumber = sysCommoNo.substring(sysCommoNo.length() - 10);
            }
        }

        OkhttpUtil.postJSONBody(Constans.openDoor, openDoor, this);
    }

    @Override
    public void onResponse(String url, String response) {
        KLog.d(url + "---------" + response);
        isClick = true;
        // Success closes the code panel. A server refusal shows the temporary code and scrolls to
        // position 1, the first row after the header.
        if (Constans.openDoor.equals(url)) {
            ReceiveBean receiveBean = JsonUtil.getObjFromJson(response, ReceiveBean.class);
            if (receiveBean.isResult()) {
                setRoomId(false);
                Utils.showToast(mContext, "" + receiveBean.getMessage());
                KLog.e("message = " + receiveBean.getMessage());
            } else {
                Utils.showToast(mContext, "" + receiveBean.getMessage());
                setRoomId(true);
                openDoorList.scrollToPosition(1);
            }
        } else if (Constans.getRoomDeviceList.equals(url)) {
            DeviceBean deviceBean = JsonUtil.getObjFromJson(response, DeviceBean.class);
            // With no body, the list and the empty placeholder are both shown. The isResult branch
            // below may change that again.
            if (deviceBean.getBody() != null) {
                openDoorList.setVisibility(View.VISIBLE);
                noneData.setVisibility(View.GONE);
            } else {
                openDoorList.setVisibility(View.VISIBLE);
                noneData.setVisibility(View.VISIBLE);
            }
            // mList is cleared in both branches, so an earlier device list never survives a
            // refresh.
            if (deviceBean.isResult()) {
                mList.clear();
                if (deviceBean.getBody() != null) {
                    mList.addAll(deviceBean.getBody());
                }
                controlAdapter.setDatas(mList);
            } else {
                mList.clear();
                controlAdapter.notifyDataSetChanged();
                openDoorList.setVisibility(View.GONE);
                noneData.setVisibility(View.VISIBLE);
            }
        } else if (Constans.getDefaultRoom.equals(url)) {
            DefaultRoomBean defaultRoomBean = JsonUtil.getObjFromJson(response, DefaultRoomBean.class);

            // The stored sysCommoNo is what later getRoomDeviceList and openDoor calls send.
            if (defaultRoomBean.isResult() && null != defaultRoomBean.getBody()) {
                setTextDefault(defaultRoomBean.getBody().getAreaName());
                SharePrefsUtil.getInstance().setSysCommoNo(defaultRoomBean.getBody().getSysCommoNo());
                SharePrefsUtil.getInstance().setCommoRelationAddress(defaultRoomBean.getBody().getCommoRelationAddress());
            }
        }
        // Runs for every URL, closing the dialog opened by getDefaultRoom or openDoor.
        closeDialog();
    }

    @Override
    public void onFailure(String url, String err) {
        KLog.e(url + "---------" + err);
        closeDialog();
        isClick = true;
        // For the open-door request, a message containing "timeout" gets one toast and one
        // containing "Failed to connect to" gets another. Other errors get none. The
        // temporary-code panel is shown in every case.
        if (Constans.openDoor.equals(url)) {
            if (err != null && !err.isEmpty()) {
                if (err.contains("timeout")) {
                    showToast("设备不在线或者网络连接不上");
                } else if (err.contains("Failed to connect to")) {
                    showToast("服务器异常");
                }
            }
            setRoomId(true);
            openDoorList.scrollToPosition(1);
        }

    }

    /**
     * Only message 1 is handled: it reopens the click gate, and is sent 5 seconds after a tap.
     */
    Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    isClick = true;
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from ChangeActivity, started with request code 1001, triggers
        // the reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                getDefaultRoom();
                getRoomDeviceList();
            }
        }
    }
}
