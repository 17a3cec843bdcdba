/*
 * Shows the community's door devices in a four-column grid and opens a door when a tile is tapped.
 * initEvent builds the banner and grid, then requests the device list. onResponse fills mList from
 * that reply and later handles the open-door reply, telling the two apart by URL. Taps are ignored
 * while isclick is false; openDoor clears it, and the reply, a failure or a handler message five
 * seconds later sets it again. Depending on the open-door reply, the screen stays on the grid or
 * switches to pwd_layout, which shows a temporary code from NaneCode under a countdown that can be
 * shared.
 */
package com.evbetra.intelligence.activity;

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
import com.evbetra.intelligence.adapter.HomeListAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.BannerView;
import com.evbetra.intelligence.custom_view.CountDownProgressBar;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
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

public class RemoteDoorActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.left_iv)
    LinearLayout leftIv;
    @BindView(R.id.none_data)
    RelativeLayout noneData;
    @BindView(R.id.none_image)
    ImageView noneImage;

    @BindView(R.id.open_door_list)
    XRecyclerView openDoorList;
    @BindView(R.id.cpb_countdown)
    CountDownProgressBar cpb_countdown;
    private HomeListAdapter controlAdapter;
    @BindView(R.id.pwd_layout)
    LinearLayout pwd_layout;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.banner_layout)
    LinearLayout bannerLayout;

    /**
     * Latest temporary code made by changeLayoutState; it is null until the first one is made, and
     * it is what the share action sends.
     */
    private String code;

    //开门请求期间禁止重复点击，5秒后恢复
    private boolean isclick = true;
    /**
     * Last ten characters of the community number, set in openDoor and passed to
     * NaneCode.createCode.
     */
    private String hoursNumber = "";
    /**
     * One list instance shared by the adapter and the click listener; a tapped position indexes
     * into it.
     */
    private List<DeviceBean.BodyBean> mList = new ArrayList<>();

    /**
     * Message 1 is the five-second fallback that re-enables taps when no reply has come back;
     * onDestroy removes any pending one.
     */
    Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                isclick = true;
            }
        }
    };

    @Override
    public void initEvent() {
        super.initEvent();
        mTitle.setText("远程开门");
        initListView();

        getRoomDeviceList();
    }

    public void getRoomDeviceList() {
        // The stored community number and the literal "-10" are sent as given; the reply arrives
        // in onResponse under Constans.getRoomDeviceList.
        String sysCommoNo= SharePrefsUtil.getInstance().getSysCommoNo();
        String msg = RequestFactory.getInstance().getDigtalDeviceList(sysCommoNo,"-10");
        KLog.d("请求结构：" + msg);
        OkhttpUtil.postJSONBody(Constans.getRoomDeviceList, msg, this);
    }

    @OnClick({R.id.left_iv, R.id.colse_it, R.id.shared_it})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.colse_it:    //关闭
                closePwdLyout();
                break;
            case R.id.shared_it:    //分享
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

    public void initListView() {
        BannerView bannerView = new BannerView(this);
        bannerView.setTitleVisible(true);
        bannerLayout.addView(bannerView);
        // Pull-to-refresh and load-more are both switched off, so the list acts as a fixed grid
        // that only changes when a new device-list reply arrives.
        int spanCount = 4; // 4 columns
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        openDoorList.setLayoutManager(layoutManager);
        openDoorList.setPullRefreshEnabled(false);
        openDoorList.setNestedScrollingEnabled(false); // 禁止嵌套滑动
        openDoorList.setHasFixedSize(true);
        openDoorList.setLoadingMoreProgressStyle(25);
        openDoorList.setRefreshProgressStyle(-1);
        openDoorList.setLoadingMoreEnabled(false);
        openDoorList.setFocusableInTouchMode(false);
        openDoorList.requestFocus();
        openDoorList.setFocusable(false);

        // The adapter gets the same mList instance, so later clear and addAll calls change what it
        // shows.
        controlAdapter = new HomeListAdapter(this, R.layout.access_control, mList);
        openDoorList.setAdapter(controlAdapter);
        controlAdapter.setOnItemClickListener(clickListener);
    }

    private OnMultiItemClickListener clickListener = new OnMultiItemClickListener() {
        @Override
        protected void OnMultiItemClick(ViewGroup parent, View view, int position) {
            // Example: a tap at 0 s clears isclick in openDoor, and a second tap at 2 s is
            // ignored. The reply, or the message at 5 s, allows taps again. The delayed message is
            // posted even when mList is empty, and then no request is made.
            if (isclick) {
                myhandler.sendEmptyMessageDelayed(1, 5000);
                if (mList != null && mList.size() > 0) {
                    KLog.e("device id = " + mList.get(position).getDeviceId());
                    KLog.e("sysCommoNo = " + SharePrefsUtil.getInstance().getSysCommoNo());
                    openDoor(mList.get(position).getDeviceId(), SharePrefsUtil.getInstance().getSysCommoNo());
                }
            }
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
            return false;
        }
    };

    /**
     * true switches to the code layout; false returns to the grid.
     */
    private void setRoomId(boolean isSucess) {
        if (isSucess) {
            changeLayoutState();
        } else {
            closePwdLyout();
        }
    }

    private void changeLayoutState() {
        // Showing the layout first stops any running countdown before a new code and duration are
        // set.
        setPwd_layoutVisibility(true);
        code = NaneCode.createCode(hoursNumber, 1);
        cpb_countdown.setTextString(code);
        //获取当前时间
        int second = Calendar.getInstance().get(Calendar.SECOND);
        KLog.d("当前时间" + second);
        openDoorList.setVisibility(View.GONE);
        pwd_layout.setVisibility(View.VISIBLE);
        noneData.setVisibility(View.GONE);
        // The duration runs to the end of the next full minute. At second 45 it is (60 - 45 + 60)
        // = 75 s, or 75000 ms; at second 0 it is 120 s. When it ends, closePwdLyout brings the
        // grid back.
        cpb_countdown.setDuration((60 - second + 60) * 1000, this::closePwdLyout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myhandler != null) {
            myhandler.removeMessages(1);
        }
    }

    public void closePwdLyout() {
        setPwd_layoutVisibility(false);
    }

    private void setPwd_layoutVisibility(boolean b) {
        if (b) {
            // Null-checked before stopAnimator, since the view field may not be bound yet.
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

    public void openDoor(String deviceId, String sysCommoNo) {
        showDialog(this);
        isclick = false;
        String msg = RequestFactory.getInstance().openDoor(deviceId, sysCommoNo);
        KLog.e("deviceid = " + deviceId);
        KLog.e("sysCommoNo = " + sysCommoNo);
        // substring needs sysCommoNo to be at least ten characters long, or it throws
        // StringIndexOutOfBoundsException; a 14-character number keeps characters 4 to 13.
        hoursNumber = sysCommoNo.substring(sysCommoNo.length() - 10);
        OkhttpUtil.postJSONBody(Constans.openDoor, msg, this);
    }

    @Override
    public void onResponse(String requestUrl, String result) {
        KLog.d(requestUrl + "---------" + result);
        // When result is true, the grid is restored and the server message is shown. When it is
        // false, the message is shown and the temporary-code layout opens.
        if (Constans.openDoor.equals(requestUrl)) {
            closeDialog();
            isclick = true;
            ReceiveBean body = JsonUtil.getObjFromJson(result, ReceiveBean.class);
            if (body.isResult()) {
                setRoomId(false);
                Utils.showToast(this, "" + body.getMessage());
                KLog.e("message = " + body.getMessage());
            } else {
                Utils.showToast(this, "" + body.getMessage());
                setRoomId(true);
                openDoorList.scrollToPosition(1);
            }
        } else if (Constans.getRoomDeviceList.equals(requestUrl)) {
            closeDialog();
            DeviceBean body = JsonUtil.getObjFromJson(result, DeviceBean.class);

            // A null body shows the grid and the empty view together; a false result below then
            // overrides this with the empty view alone.
            if (body.getBody() != null) {
                openDoorList.setVisibility(View.VISIBLE);
                noneData.setVisibility(View.GONE);
            } else {
                openDoorList.setVisibility(View.VISIBLE);
                noneData.setVisibility(View.VISIBLE);
            }
            if (body.isResult()) {
                // Clearing and refilling keeps the same list instance that the adapter and the
                // click listener share.
                mList.clear();
                if (body.getBody() != null) {
                    mList.addAll(body.getBody());
                }
                controlAdapter.setDatas(mList);
            } else {
                mList.clear();
                controlAdapter.notifyDataSetChanged();
                openDoorList.setVisibility(View.GONE);
                noneData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(String url, String result) {
        // Any failure, from either request, re-enables taps, hides the grid and shows the empty
        // view.
        KLog.e(url + "---------" + result);
        closeDialog();
        isclick = true;

        openDoorList.setVisibility(View.GONE);
        noneData.setVisibility(View.VISIBLE);
    }

    @Override
    public int setView() {
        return R.layout.remote_door_activity;
    }
}
