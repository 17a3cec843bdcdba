/*
 * Shows the home screen of door keys. It fetches the user's default room, then that room's door
 * devices, and renders them in a four-column grid under a header view that also lists notice
 * titles. Every network call goes through OkhttpUtil with this fragment as the callback, and
 * onResponse dispatches on the request URL to update roomBean, mHouseList and the header. Tapping
 * a device sends an open-door request; isclick blocks further taps until the reply or failure
 * arrives, and the result marks the opened item and updates the header. A set of Bluetooth helpers
 * wraps a scanning manager that connects to a matching module and opens a detail screen once
 * connected.
 */
package com.evbetra.intelligence.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melrelix.minewmodule.MinewModule;
import com.melrelix.minewmodule.MinewModuleManager;
import com.melrelix.minewmodule.MinewModuleManagerListener;
import com.melrelix.minewmodule.demo.DetilActivity;
import com.melrelix.minewmodule.enums.BluetoothState;
import com.melrelix.minewmodule.enums.DeviceLinkStatus;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.ChangeActivity;
import com.evbetra.intelligence.activity.CommunityActivity;
import com.evbetra.intelligence.activity.EstateManagementActivity;
import com.evbetra.intelligence.activity.NewsActivity;
import com.evbetra.intelligence.activity.PermissionsActivity;
import com.evbetra.intelligence.adapter.AccessControlAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.entity.DefaultRoomBean;
import com.evbetra.intelligence.entity.DeviceBean;
import com.evbetra.intelligence.entity.PublicInfoBean;
import com.evbetra.intelligence.entity.ReceiveBean;
import com.evbetra.intelligence.entity.RoomListBean;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.libdemo.LogHelper;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.PermissionsChecker;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.view.KeyHomeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own item-click listener for the adapter, completion listener for every HTTP request,
 * and loading listener for the list.
 */
public class KeyFragment extends BaseFragment implements OnItemClickListener,
        OkhttpUtil.OnDownDataCompletedListener, XRecyclerView.LoadingListener {

    /**
     * Checked in initEvents; if any is missing, PermissionsActivity is launched with this array
     * and REQUEST_PERMISSION.
     */
    static final String[] PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * 请求CODE
     */
    private static final int REQUEST_PERMISSION = 0x04;
    /**
     * These five views are assigned by KeyFragment$$ViewBinder and nulled on unbind, so they are
     * only usable between those two calls.
     */
    TextView title_tv;
    XRecyclerView mXR_doorList;
    RelativeLayout ll_none_data;
    RelativeLayout none_data;
    LinearLayout llALlBack;
    private AccessControlAdapter controlAdapter;
    /**
     * Backing list for the grid; click positions are one higher than indices here because position
     * 0 is the header.
     */
    private List<DeviceBean.BodyBean> mHouseList = new ArrayList<>();
    //蓝牙
    private MinewModuleManager mMinewModuleManager;
    private MinewModule mMinewModule;
    /**
     * Gates startScan when Bluetooth turns on; reset to false on resume and after a successful
     * connection.
     */
    private boolean isBluetoothOpen = false;
    /**
     * Progress dialog for the module connection, built by initDialogue, shown when a matching
     * module is found, and dismissed on connect or in onPause.
     */
    private AlertDialog dialogue;
    /**
     * Last parsed default-room reply; taps are ignored while it is null, and its sysCommoNo is
     * sent with every open-door request.
     */
    DefaultRoomBean roomBean;

    /**
     * Index into mHouseList of the last tapped device, set before openDoor and read by
     * changeItemImg when the reply succeeds; -1 until a tap.
     */
    private int mCurrentIndex = -1;

    /**
     * Last ten characters of the sysCommoNo sent with the latest open-door request, shown in the
     * header with hoursName.
     */
    private String hoursNumber = "";
    private String hoursName = "";
    /**
     * False while an open-door request is in flight; the openDoor branches of onResponse and
     * onFailure set it back to true.
     */
    private boolean isclick = true;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private KeyHomeView keyHomeView;

    public static KeyFragment newInstance() {
        return new KeyFragment();
    }

    /**
     * 初始化蓝牙管理器
     */
    private void initManager() {
        // checkBluetooth and initListeners use the manager without a null check, so this must run
        // before them.
        mMinewModuleManager = MinewModuleManager.getInstance(mContext);
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_key;
    }

    @Override
    protected void initEvents() {
        // Replies to these requests use keyHomeView, controlAdapter and the bound views, which
        // initAdapter creates or configures below.
        getDefaultRoom();
        getPublishinfo();
        initAdapter();
        // requireNonNull throws if the fragment has no context yet.
        mPermissionsChecker = new PermissionsChecker(Objects.requireNonNull(getContext()));
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(getActivity(), REQUEST_PERMISSION, PERMISSIONS);
    }

    /**
     * 获取物业传递信息
     */
    private void getPublishinfo() {
        // The reply is handled in the getPublishInfo branch of onResponse, which fills the header
        // with notice titles.
        String body =   RequestFactory.getInstance().getHistoryList("MEMBER_GET_PUBLISHINFO");

        KLog.d("获取物业公告传递信息+++"+body);
        OkhttpUtil.postJSONBody(Constans.getPublishInfo,body,this);
    }

    public void getDefaultRoom(){
        // The dialog opened here is closed by onResponse when the default-room reply fails or has
        // no body, or when the following device-list reply arrives, and by onFailure for any URL.
        showDialog(mContext);
        String body =   RequestFactory.getInstance().getDefaultRoom();
        OkhttpUtil.postJSONBody(Constans.getDefaultRoom,body,this);
    }

    /**
     * Called from the default-room branch of onResponse with the room's sysCommoNo; the reply is
     * handled in the getRoomDeviceList branch.
     */
    public void getRoomDeviceList(String sysCommoNo){
        String body = RequestFactory.getInstance().getDigtalDeviceList(sysCommoNo,"-10");
        KLog.d("请求结构："+ body);
        OkhttpUtil.postJSONBody(Constans.getRoomDeviceList,body,this);
    }

    /**
     * 开门
     * @param deviceId
     * @param sysCommoNo
     */
    public void openDoor(String deviceId,String sysCommoNo){
        showDialog(mContext);
        // Blocks onItemClick from sending another request until the openDoor reply or failure
        // resets the flag.
        isclick = false;
        String body =   RequestFactory.getInstance().openDoor(deviceId, sysCommoNo);
        LogHelper.print("deviceid = "+deviceId);
        LogHelper.print("sysCommoNo = "+sysCommoNo);
        // sysCommoNo must have at least ten characters or substring throws before the request is
        // posted; for example "XY0123456789" (12 characters) gives substring(2), "0123456789".
        hoursNumber = sysCommoNo.substring( sysCommoNo.length() - 10);
        OkhttpUtil.postJSONBody(Constans.openDoor,body,this);
    }
    private void initDialogue() {
        // dialogue stays null until this builder result is assigned.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(View.inflate(mContext, R.layout.layout_progress_dialogue, null));
        dialogue = builder.create();
    }

    /**
     * 初始化适配器
     */
    public void initAdapter() {
        // Four columns of device items; the header added below occupies position 0 in the click
        // positions onItemClick receives.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mXR_doorList.setLayoutManager(manager);
        mXR_doorList.setPullRefreshEnabled(false);
        mXR_doorList.setNestedScrollingEnabled(false);
        mXR_doorList.setHasFixedSize(true);
        mXR_doorList.setLoadingMoreProgressStyle(25);
        mXR_doorList.setRefreshProgressStyle(-1);
        mXR_doorList.setLoadingMoreEnabled(false);
        mXR_doorList.setLoadingListener(this);
        mXR_doorList.setFocusableInTouchMode(false);
        mXR_doorList.requestFocus();
        // The header shows the default area name, the notice titles and the last opened room, and
        // is updated from onResponse, onFailure and onResume.
        keyHomeView= new KeyHomeView(mContext);
        mXR_doorList.addHeaderView(keyHomeView);
        mXR_doorList.setFocusable(false);

        ll_none_data.setFocusableInTouchMode(true);
        ll_none_data.requestFocus();

        // The adapter is built on mHouseList, which onResponse clears and refills before notifying
        // it.
        controlAdapter = new AccessControlAdapter(mContext, R.layout.access_control, mHouseList);
        mXR_doorList.setAdapter(controlAdapter);
        controlAdapter.setOnItemClickListener(this);
    }

    /**
     * Reached from the binder for msg_rtl; the change_tv case starts ChangeActivity with request
     * code 1001, whose RESULT_OK return makes onActivityResult reload the default room.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_rtl:
                startActivity(NewsActivity.class,false);
                break;
            case R.id.community_card_iv:
                startActivity(CommunityActivity.class,false);
                break;
            case R.id.estate_management:
                startActivity(EstateManagementActivity.class,false);
                break;
            case R.id.change_tv:
                startActivity(ChangeActivity.class,false,1001);
                break;
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        KLog.d(""+position);
        // 0 ---头布局
        if (isclick) {
            if(roomBean != null){
                if(mHouseList.size()>0){
                    if(position>0){
                        mCurrentIndex = position-1;
                        hoursName = mHouseList.get(position-1).getDeviceAlias();
                            openDoor(mHouseList.get(position-1).getDeviceId(),roomBean.getBody().getSysCommoNo());
                            LogHelper.print("device id = "+mHouseList.get(position-1).getDeviceId());
                            LogHelper.print("sysCommoNo = " + roomBean.getBody().getSysCommoNo());
                    }
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return false;
    }

    /**
     * Sets every device's click flag to true, then refreshes the grid.
     */
    private void resetItemImg() {
        for (int i = 0; i < mHouseList.size(); i++) {
            DeviceBean.BodyBean bean = mHouseList.get(i);
            bean.setClick(true);
            mHouseList.set(i, bean);
        }
        controlAdapter.notifyDataSetChanged();
    }
    private void changeItemImg(){
        // The bean is read before the reset, so the same object is first set true by resetItemImg
        // and then false; mCurrentIndex must still be a valid index when the reply arrives.
        DeviceBean.BodyBean bean = mHouseList.get(mCurrentIndex);
        resetItemImg();
        bean.setClick(false);
        mHouseList.set(mCurrentIndex, bean);
        controlAdapter.notifyDataSetChanged();
    }
    /**
     *根据房间绑定获取地址信息
     */
    public void getMemberRoomList() {
        // Requested when the device-list reply carries no body.
        String memberRoomList = RequestFactory.getInstance().getMemberRoomList();
        OkhttpUtil.postJSONBody(Constans.getMemberRoomList,memberRoomList,this);
    }
    @Override
    public void onResponse(String url, String result) {
        // Dispatches on the request URL; nothing happens for a null result.
        KLog.d(url+" ==结果 == "+result);
        if(result!= null) {
            if (Constans.getDefaultRoom.equals(url)) {
                roomBean = JsonUtil.getObjFromJson(result, DefaultRoomBean.class);
                // When isResult is false, only the dialog opened by getDefaultRoom is closed.
                if(roomBean.isResult()){
                    if(roomBean.getBody() != null){
                        if(keyHomeView != null){
                            keyHomeView.setTextDefault(roomBean.getBody().getAreaName());
                        }
                        // Chains the device-list request, whose reply closes the dialog opened by
                        // getDefaultRoom, and stores sysCommoNo and the relation address in shared
                        // preferences.
                        getRoomDeviceList(roomBean.getBody().getSysCommoNo());
                        SharePrefsUtil.getInstance().setSysCommoNo(roomBean.getBody().getSysCommoNo());
                        SharePrefsUtil.getInstance().setCommoRelationAddress(roomBean.getBody().getCommoRelationAddress());
                    }else {
                        closeDialog();
                    }
                }else {
                    closeDialog();
                }
            } else if (Constans.getRoomDeviceList.equals(url)) {
                closeDialog();
                DeviceBean bean = JsonUtil.getObjFromJson(result, DeviceBean.class);
                // A missing body also triggers a member-room request; in both cases ll_none_data
                // stays visible, and none_data shows only when the body is missing.
                if (bean.getBody() == null ){
                    getMemberRoomList();
                }
                if(bean.getBody() != null ){
                    ll_none_data.setVisibility(View.VISIBLE);
                    none_data.setVisibility(View.GONE);
                }else {
                    ll_none_data.setVisibility(View.VISIBLE);
                    none_data.setVisibility(View.VISIBLE);
                }
                // The list is replaced only when the reply succeeds with a body; otherwise it is
                // cleared so no earlier devices remain tappable.
                if(bean.isResult() && bean.getBody() != null){
                    mHouseList.clear();
                    mHouseList.addAll(bean.getBody());
                    controlAdapter.setDatas(mHouseList);
                    controlAdapter.notifyDataSetChanged();
                }else {
                    mHouseList.clear();
                    controlAdapter.notifyDataSetChanged();
                }
            }else if (Constans.openDoor.equals(url)){
                closeDialog();
                isclick = true;
                ReceiveBean receiveBean = JsonUtil.getObjFromJson(result,ReceiveBean.class);
                // Both outcomes pass the same room number and name to the header, with false after
                // a successful open and true after a refused one; only a refusal scrolls the list
                // to position 1.
                if(receiveBean.isResult()){
                    changeItemImg();
                    if(keyHomeView != null){
                        keyHomeView.setRoomId(hoursNumber,hoursName,false);
                    }
                    Utils.showToast(mContext,""+receiveBean.getMessage());
                    LogHelper.print("message = "+receiveBean.getMessage());
                }else {
                    Utils.showToast(mContext,""+receiveBean.getMessage());
                    if(keyHomeView != null){
                        keyHomeView.setRoomId(hoursNumber,hoursName,true);
                        mXR_doorList.scrollToPosition(1);
                    }
                }
            }else if (Constans.getRoomMemberList.equals(url)) {
                // Only adjusts the empty-state views: with a body the data view shows and the
                // placeholder hides, otherwise the reverse; an unsuccessful result changes
                // nothing.
                RoomListBean  memberBean = JsonUtil.getObjFromJson(result, RoomListBean.class);
                if(memberBean.isResult()){
                    if(memberBean.getBody() != null ){
                        ll_none_data.setVisibility(View.VISIBLE);
                        none_data.setVisibility(View.GONE);
                    }else {
                        ll_none_data.setVisibility(View.GONE);
                        none_data.setVisibility(View.VISIBLE);
                    }
                }
            }else if(Constans.getPublishInfo.equals(url)){
                PublicInfoBean publicBean = JsonUtil.getObjFromJson(result,PublicInfoBean.class);
                // Collects each notice title in order; with no body the header gets the single
                // placeholder entry "暂无公告" instead.
                ArrayList<String> data = new ArrayList<>();
                if(publicBean.getBody() != null){
                    for(int i =0;i<publicBean.getBody().size();i++){
                        data.add(publicBean.getBody().get(i).getTitle());
                    }
                }else {
                    data.add("暂无公告");
                }
                keyHomeView.setData(data);
            }
        }
    }

    @Override
    public void onFailure(String url, String error) {
        // Each failure closes the dialog. An openDoor failure re-enables taps and updates the
        // header as for a refused open; other URLs show a generic network error, and a notice
        // failure also puts the placeholder entry in the header.
        closeDialog();
        KLog.d(url + ":" + error);
        if(Constans.openDoor.equals(url)){
            isclick = true;
            showToast("开门失败");
            keyHomeView.setRoomId(hoursNumber,hoursName,true);
            mXR_doorList.scrollToPosition(1);
        }else {
            showToast("网络错误");
        }
        if(Constans.getPublishInfo.equals(url)){
            ArrayList<String> data = new ArrayList<>();
            data.add("暂无公告");
            keyHomeView.setData(data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used when ChangeActivity is started from onClick.
        if(resultCode==Activity.RESULT_OK &&requestCode==1001){
            getDefaultRoom();
        }
    }

    @Override
    public void onRefresh() {
        // Reloading the default room in turn reloads its device list.
        getDefaultRoom();
    }

    @Override
    public void onLoadMore() {

    }

    PopupWindow mPopupWindow;
    private void initPopupWindow() {
        View contentView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.layout_key_frament_pop,
                null, false);

        // The popup is full width and focusable, shown centred over llALlBack while the window is
        // dimmed to 0.7.
        mPopupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_up_down_style);

        // A transparent background drawable is set on the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Both this listener and the outside-touch interceptor restore alpha 1 and drop the popup
        // reference.
        mPopupWindow.setOnDismissListener(() -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            backgroundAlpha(1f);
        });
        mPopupWindow.setTouchInterceptor((v, event) -> {
            // Outside touches dismiss the popup and consume the event; other touches return false
            // so the popup handles them.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE){
                mPopupWindow.dismiss();
                mPopupWindow = null;
                backgroundAlpha(1.0f);
                return true;
            }
            return false;
        });
        mPopupWindow.showAtLocation(llALlBack, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.7f);
    }

    private void backgroundAlpha(float alpha) {
        // Requires the fragment to be attached, or requireNonNull throws; FLAG_DIM_BEHIND is set
        // on every call, including when alpha is restored to 1.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow()
                .getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    float lastY;

    float s = 0;

    @Override
    public void onResume() {
        super.onResume();
        KLog.d();
        // Refreshes the header with the last opened room and, once initAdapter has created the
        // adapter, reloads the default room and its devices.
        isBluetoothOpen = false;
        if(keyHomeView != null){
            keyHomeView.setRoomId(hoursNumber,hoursName,false);
        }
        if(mHouseList != null && controlAdapter!=null){
            getDefaultRoom();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the module-connection dialog is dismissed here, and only if it was built and is
        // showing.
        if (dialogue != null && dialogue.isShowing()) {
            dialogue.dismiss();
        }
    }

    private boolean checkBluetooth() {
        // Returns true only for the powered-on state; unsupported and powered-off states show a
        // toast, and any other state returns false without one.
        BluetoothState bluetoothState = mMinewModuleManager.checkBluetoothState();
        if (bluetoothState == BluetoothState.BluetoothStateNotSupported) {
            showToast("Not Support BLE");
            return false;
        }
        if (bluetoothState == BluetoothState.BluetoothStatePowerOff) {
            showToast("请打开手机蓝牙");
            return false;
        }
        return bluetoothState == BluetoothState.BluetoothStatePowerOn;
    }

    /**
     * 蓝牙监听
     */
    private void initListeners() {
        mMinewModuleManager.setMinewModuleManagerListener(new MinewModuleManagerListener() {
            @Override
            public void onAppearDevices(List<MinewModule> minewModules) {
            }

            @Override
            public void onDisappearDevices(List<MinewModule> list) {

            }

            @Override
            public void onRangeDevices(List<MinewModule> modules) {
                // only put the needed devices in the array.
                if (modules.size() > 0) {
                    for (int i = 0; i < modules.size(); i++) {
                        String name = modules.get(i).getName();
                        if (!TextUtils.isEmpty(name)) {
                            if (name.equals("NANE")) {
                                mMinewModule = modules.get(i);
                                mContext.runOnUiThread(() -> {
                                    mMinewModuleManager.stopScan();
                                    mMinewModuleManager.connect(mMinewModule);
                                    dialogue.show();
                                });
                            }
                        }
                    }
                } else {//当前没有扫描到设备
                    mContext.runOnUiThread(() -> {
                        KLog.d("未发现蓝牙设备");
                    });
                    // With no modules in range, the service is stopped five seconds later;
                    // exceptions from stopService are ignored.
                    new Handler().postDelayed(() -> {
                        if (mMinewModuleManager != null) {
                            try {
                                mMinewModuleManager.stopService();
                            } catch (Exception e) {

                            }
                        }
                    }, 5000);
                }

            }

            @Override
            public void onUpdateBluetoothState(BluetoothState state) {
                // Scanning restarts on power-on only while isBluetoothOpen is set; other states
                // are ignored.
                switch (state) {
                    case BluetoothStatePowerOn:
                        showToast("手机蓝牙已打开");
                        if (isBluetoothOpen) {
                            mMinewModuleManager.startScan();
                        }
                        break;
                    case BluetoothStatePowerOff:
                        KLog.d("蓝牙已关闭");
                        showToast("请打开手机蓝牙");
                        break;
                }
            }

            @Override
            public void onDeviceChangeStatus(MinewModule minewModule, DeviceLinkStatus status) {
                // Failed and dropped connections retry with the stored module; a successful
                // connection closes the dialog and opens DetilActivity with the module and the
                // stored user name.
                switch (status) {
                    case DeviceLinkStatus_ConnectFailed:
                        mContext.runOnUiThread(() -> {
                            mMinewModuleManager.connect(mMinewModule);
                            KLog.d("蓝牙连接失败,重试...");
                        });
                        KLog.d("连接失败");
                        break;
                    case DeviceLinkStatus_Connected:
                        //connected
                        mContext.runOnUiThread(() -> {
                            KLog.d("蓝牙连接成功");
                            dialogue.dismiss();
                            Intent intent = new Intent(mContext, DetilActivity.class);
                            intent.putExtra("device", minewModule);
                            intent.putExtra("account", SharePrefsUtil.getInstance().getUserName());
                            startActivity(intent);
                            isBluetoothOpen = false;
                        });
                        break;
                    case DeviceLinkStatus_Disconnect:
                        //disconnect
                        mContext.runOnUiThread(() -> {
                            mMinewModuleManager.connect(mMinewModule);
                            KLog.d("蓝牙断开连接,重试...");
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        KLog.d(""+hidden);
        // When shown again after initAdapter has run, both the default room and the notices are
        // reloaded.
        if(hidden){
            return;
        }
        if(mHouseList != null && controlAdapter != null){
            getDefaultRoom();
            getPublishinfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        KLog.d();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.d();
        // Stops the module service only if the manager was created; any exception is ignored.
        if(mMinewModuleManager != null){
            try{
                mMinewModuleManager.stopService();
            }catch (Exception e){

            }
        }
    }
}
