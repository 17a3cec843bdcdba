package com.evbetra.intelligence.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.CZActivity;
import com.evbetra.intelligence.activity.ChangeActivity;
import com.evbetra.intelligence.activity.ComplaintsActivity;
import com.evbetra.intelligence.activity.ConvenientServiceActivity;
import com.evbetra.intelligence.activity.InviteActivity;
import com.evbetra.intelligence.activity.LadderActivity;
import com.evbetra.intelligence.activity.LifeSecendWebActivity;
import com.evbetra.intelligence.activity.MonitorActivity;
import com.evbetra.intelligence.activity.MoreServerActivity;
import com.evbetra.intelligence.activity.Payment_Manager_Activity;
import com.evbetra.intelligence.activity.QRCodeActivity;
import com.evbetra.intelligence.activity.RepairsActivity;
import com.evbetra.intelligence.activity.SuggestsActivity;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.bluetooth_util.BleUtils;
import com.evbetra.intelligence.bluetooth_util.ConstantUtils;
import com.evbetra.intelligence.bluetooth_util.PullToRefrshLinearLayout;
import com.evbetra.intelligence.custom_view.KeyHomeView;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.Bill_rS;
import com.evbetra.intelligence.entity.BleResult;
import com.evbetra.intelligence.entity.DefaultRoomBean;
import com.evbetra.intelligence.entity.DeviceBean;
import com.evbetra.intelligence.entity.PublicInfoBean;
import com.evbetra.intelligence.entity.ReceiveBean;
import com.evbetra.intelligence.entity.RoomExIInfo;
import com.evbetra.intelligence.entity.RoomListBean;
import com.evbetra.intelligence.entity.WYInfoBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.CallPhoneUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.StringUtils;
import com.evbetra.intelligence.utils_cs.Utils;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for its own HTTP requests, so onResponse and onFailure receive the result
 * of every request made here; the OnItemClickListener methods at the end do nothing.
 */
public class HomeFragment extends BaseFragment implements OnItemClickListener, OkhttpUtil.OnDownDataCompletedListener {

    /**
     * Takes no arguments; the public no-argument constructor further down lets the system recreate
     * the fragment the same way.
     */
    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        return homeFragment;
    }

    String TAG = "HomeFragment";
    @BindView(R.id.title_tv)
    TextView titleTv;
    private String phone;
    private String propertyPhone;
    @BindView(R.id.list_devices)
    ListView listview;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.left_iv)
    LinearLayout leftIv;
    @BindView(R.id.home_list)
    ListView homeList;
    @BindView(R.id.top_relayout)
    RelativeLayout top_relayout;
    /**
     * Created in initListView; null before that, which is why onResume and the response branches
     * check it before use.
     */
    private KeyHomeView keyHomeView;
    private DefaultRoomBean roomBean;
    /**
     * Holds the last 10 characters of the sysCommoNo passed to openDoor, so the reply to that
     * request can hand the same value back to keyHomeView.setRoomId.
     */
    private String hoursNumber = "";
    @BindView(R.id.lin_refresh)
    PullToRefrshLinearLayout linRefresh;

    /**
     * Seconds left in the current Bluetooth session; reset to 60 by message 99 and by
     * pull-to-refresh, and lowered by one on each 101 message.
     */
    private int timeCount = 60;// 计时变量，用于统计单位时间是否计时完毕
    private final long restartTime = 1500;
    private BluetoothLeScanner bluetoothLeScanner;
    /**
     * Set true only after a successful connection callback and cleared by closeConn;
     * getGattService returns null while it is false, so read, write and setNotify do nothing
     * without a live link.
     */
    private boolean isConnected = false; // 连接状态
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Collects the text of successive characteristic reads, because one device reply can arrive
     * over several reads.
     */
    private String bleReceived = "";
    private BluetoothGatt mBluetoothGatt;
    /**
     * Counts reconnect attempts after a failed or dropped connection; onConnectionStateChange
     * allows three and resets the count after a successful connection.
     */
    private int reconnectCount = 0;
    /**
     * True while a Bluetooth open session runs, from message 99 until message 1; it allows
     * reconnects and makes the tv_record button end the session.
     */
    private boolean clickIsc = false;
    /**
     * Remembers which screen to open once getExtRoomInfo answers: 1 payment, 2 complaints, 3
     * suggestions, 4 convenient service, 5 repairs, 6 CZActivity; any other value opens nothing.
     */
    private int indexSel = 0;//0其他
    /**
     * These three identifiers are read from SharePrefsUtil in initEvents and getSteward; menu
     * entries that need them fetch room info when any of them is empty.
     */
    private String extPeopleId = null;
    private String commCode = null;
    private String extRoomId = null;

    /**
     * Updated from the getOrderMsg reply: code 1009 sets it false and copies the server message
     * into xfTip, and code 200 with data sets it back to true.
     */
    private boolean isXF = true;
    private String xfTip = "服务期限已到,请续费";

    /**
     * Maps positions in the top grid to actions. Positions 0, 1, 5, 7, 8 and 10 need all three
     * room identifiers; when one is empty they set indexSel and call getRoomInfo, and the
     * getExtRoomInfo branch of onResponse opens the screen once the reply is saved.
     */
    private  OnMultiItemClickListener topListItemClick = new OnMultiItemClickListener() {
        @Override
        protected void OnMultiItemClick(ViewGroup parent, View view, int position) {

            switch (position) {
                case 0:
                    indexSel = 1;
                    if (extRoomId.isEmpty() || extPeopleId.isEmpty() || commCode.isEmpty()) {
                        getRoomInfo();
                    } else {
                        startActivity(Payment_Manager_Activity.class, false);
                    }
                    break;
                case 1:
                    indexSel = 6;
                    if (extRoomId.isEmpty() || extPeopleId.isEmpty() || commCode.isEmpty()) {
                        getRoomInfo();
                    } else {
                        startActivity(CZActivity.class, false);
                    }
                    break;
                case 2:
                    startActivity(MonitorActivity.class, false);
                    break;
                case 3:
                    startActivity(LadderActivity.class, false);
                    break;
                case 4:
                    startActivity(InviteActivity.class, false);
                    break;
                case 5://跳转到报修页面
                    if (extRoomId.isEmpty() || extPeopleId.isEmpty() || commCode.isEmpty()) {
                        // indexSel is only read after a getRoomInfo reply, so this case sets it
                        // only on the path that makes that request.
                        indexSel = 5;
                        getRoomInfo();
                    } else {
                        startActivity(RepairsActivity.class, false);
                    }
                    break;
                case 6://二维码
                    String qrCode = SharePrefsUtil.getInstance().getSysCommoNo();
                    // A missing or empty stored sysCommoNo means the user has no QR door access,
                    // so a toast is shown instead of opening QRCodeActivity.
                    if (qrCode == null || "".equals(qrCode) || qrCode.isEmpty()) {
                        showToast("暂无二维码开门授权");
                    } else {
                        startActivity(QRCodeActivity.class, false);
                    }
                    break;
                case 7://投诉
                    indexSel = 2;
                    if (extPeopleId.isEmpty() || extRoomId.isEmpty() || commCode.isEmpty()) {
                        getRoomInfo();
                    } else {
                        startActivity(ComplaintsActivity.class, false);
                    }
                    break;
                case 8: //建议
                    indexSel = 3;
                    if (extPeopleId.isEmpty() || extRoomId.isEmpty() || commCode.isEmpty()) {
                        getRoomInfo();
                    } else {
                        startActivity(SuggestsActivity.class, false);
                    }
                    break;
                case 9://物业电话
                    // Without CALL_PHONE the tap only asks for the permission and places no call,
                    // so the user has to tap again once it is granted; before API 23 the
                    // permission is granted at install, so the request branch is not needed there.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        }
                    } else {
                        if (propertyPhone == null || propertyPhone.isEmpty()){
                            showToast("该小区暂无物业联系方式");
                        }else{
                            // A number that StringUtils.getStringNumber reduces to an empty string
                            // is treated the same as having no number.
                            if (StringUtils.getStringNumber(propertyPhone).isEmpty()) {
                                showToast("该小区暂无物业联系方式");
                            } else {
                                CallPhoneUtils.ShowTelPhone(mContext, propertyPhone, "呼叫");
                            }
                        }

                    }
                    break;
                case 10: //便民服务
                    indexSel = 4;
                    if (extRoomId.isEmpty() || extPeopleId.isEmpty() || commCode.isEmpty()) {
                        getRoomInfo();
                    } else {
                        startActivity(ConvenientServiceActivity.class, false);
                    }
                    break;
                case 11://更多服务
                    startActivity(MoreServerActivity.class, false);
                    break;
            }
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View v, Object item, int position) {
            return false;
        }
    };
    /**
     * Every position in the bottom list opens the same web page, passing Constans.SHARD as the url
     * extra and a fixed title.
     */
    private OnMultiItemClickListener bottomItemClick = new OnMultiItemClickListener() {
        @Override
        protected void OnMultiItemClick(ViewGroup parent, View v, int position) {
            Intent intent = new Intent(mContext, LifeSecendWebActivity.class);
            intent.putExtra("url", Constans.SHARD);
            intent.putExtra("title", "活动");
            mContext.startActivity(intent);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View v, Object item, int position) {
            return false;
        }
    };

    /**
     * Hiding the fragment stops the countdown and sends message 1 to end any Bluetooth session;
     * showing it again sends 555, which reloads the default room, announcements, property phone
     * and member room list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (mHandler != null) {
                mHandler.removeMessages(101);
                mHandler.sendEmptyMessage(1);
            }
        } else {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(555);
            }
        }
    }

    /**
     * Required so the system can recreate the fragment from saved state; newInstance uses it too.
     */
    public HomeFragment() {
    }

    /**
     * Sets up the title bar and list, then sends the start-up requests. The room identifiers are
     * read from preferences right after those requests are sent, so they hold whatever was saved
     * earlier, not the replies still on their way.
     */
    @Override
    protected void initEvents() {
        leftIv.setVisibility(View.GONE);
        setTextDefault(titleTv, "选择小区");
        tvRecord.setVisibility(View.VISIBLE);
        tvRecord.setText("");
        tvRecord.setBackgroundResource(R.mipmap.down_btn);
        RelativeLayout.LayoutParams vp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vp.leftMargin = 40;
        vp.bottomMargin = 15;
        vp.addRule(RelativeLayout.ALIGN_LEFT, -1);
        // A view can have only one parent, so the title is removed and added back to apply the new
        // bottom-left layout parameters.
        top_relayout.removeView(titleTv);
        top_relayout.addView(titleTv, vp);

        initListView();
        getCommInfo();
        /* 默认房间 */
        getDefaultRoom();
        getMemberRoomList();
        getPublishinfo();

        extRoomId = SharePrefsUtil.getInstance().getextextRoomId();
        commCode = SharePrefsUtil.getInstance().getCommoCode();
        extPeopleId = SharePrefsUtil.getInstance().getextPeopleId();
        // Room info is fetched at start only when no community code was ever saved; an empty saved
        // string does not trigger it here.
        if (commCode == null) {
            getRoomInfo();
        }
        getSteward();
        getOrderMsg();
    }

    @Override
    protected int contentView() {
        return R.layout.home_fragment;
    }

    /**
     * The list holds one empty-string row only so that it has an adapter, which is what makes the
     * KeyHomeView header show; the grid in the header carries the real content.
     */
    public void initListView() {
        homeList.setFocusableInTouchMode(false);
        keyHomeView = new KeyHomeView(mContext, topListItemClick,bottomItemClick);
        homeList.addHeaderView(keyHomeView);
        homeList.setFocusable(true);
        //定义一个空的数据源
        String[] array = new String[]{""};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_expandable_list_item_1, array);
        homeList.setAdapter(adapter);
        homeList.setDividerHeight(0);

        linRefresh.hideFooterView();
        linRefresh.setmHandler(mHandler);
        // Pulling down does not reload data: it only resets the session countdown to 60 seconds
        // and ends the refresh animation right away.
        linRefresh.setOnHeaderRefreshListener(new PullToRefrshLinearLayout.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefrshLinearLayout view) {
                KLog.d("下拉动作触发了+++++++++++++++++");
                timeCount = 60;
                linRefresh.onHeaderRefreshComplete();
            }
        });
    }

    /**
     * Closes the password layout in keyHomeView before showing the area name, so a room change
     * does not leave that layout open.
     */
    private void setTextDefault(String areaName) {
        keyHomeView.closePwdLyout();
        setTextDefault(titleTv, areaName);
    }

    /**
     * Clears every pending message and posted runnable, including the 101 countdown and any queued
     * ConnectRunnable, then stops scanning and closes the GATT link before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        stopScanBle();
        closeConn();
        super.onDestroy();
    }

    /**
     * The loading dialog opened here is closed by onResponse or onFailure when the reply for
     * Constans.getExtRoomInfo comes back.
     */
    private void getRoomInfo() {
        showDialog(mContext);
        String content = RequestFactory.getInstance().getExtRoomInfo();
        OkhttpUtil.postJSONBody(Constans.getExtRoomInfo, content, this);
    }

    //appGetCharge
    private void getOrderMsg() {
        // The charge query is sent only when all three stored identifiers are non-empty; its reply
        // sets isXF and xfTip in onResponse.
        String extRoomId = SharePrefsUtil.getInstance().getextextRoomId();
        String extPeopleId = SharePrefsUtil.getInstance().getextPeopleId();
        String commCode = SharePrefsUtil.getInstance().getCommoCode();
        KLog.d("==========="+Constans.getOrderMsg);
        if (!extRoomId.isEmpty() && !extPeopleId.isEmpty() && !commCode.isEmpty()) {
            String content = RequestFactory.getInstance().appGetCharge(commCode,extRoomId);
            OkhttpUtil.postJSONBodyCL(Constans.getOrderMsg, content, this);
        }
    }

    /**
     * Closes the loading dialog, then picks a branch by tag. Parsing the text as a JSONObject
     * first means a reply that is not a JSON object throws JSONException, which is caught and
     * printed, and no branch runs. Most tags are compared with equals, but getCommInfo,
     * GET_PROPERTY_MOBILE and getOrderMsg use contains, so tags that carry extra text after those
     * values still match.
     */
    @Override
    public void onResponse(String tag, String result) {
        KLog.d(tag + " ==结果 == " + result);
        closeDialog();
        if (result == null)
            return;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A valid default room saves its sysCommoNo and address and starts getRoomDeviceList
            // for that room, so the device list always follows the room that was just stored.
            if (Constans.getDefaultRoom.equals(tag)) {
                roomBean = JsonUtil.getObjFromJson(result, DefaultRoomBean.class);
                if (roomBean.isResult()) {
                    if (roomBean.getBody() != null) {
                        if (keyHomeView != null) {
                            setTextDefault(roomBean.getBody().getAreaName());
                        }
                        SharePrefsUtil.getInstance().setSysCommoNo(roomBean.getBody().getSysCommoNo());
                        getRoomDeviceList(roomBean.getBody().getSysCommoNo());
                        SharePrefsUtil.getInstance().setCommoRelationAddress(roomBean.getBody().getCommoRelationAddress());
                    } else {
                        closeDialog();
                    }
                }
            }   //openDoor
            else if (Constans.openDoor.equals(tag)) {
                closeDialog();
                ReceiveBean receiveBean = JsonUtil.getObjFromJson(result, ReceiveBean.class);
                if (receiveBean.isResult()) {
                    if(keyHomeView!=null) {
                        keyHomeView.setRoomId(hoursNumber, false);
                    }
                    Utils.showToast(mContext, "" + receiveBean.getMessage());
                    KLog.e("message = " + receiveBean.getMessage());
                } else {
                    Utils.showToast(mContext, "" + receiveBean.getMessage());
                    if(keyHomeView!=null){
                        keyHomeView.setRoomId(hoursNumber, true);
                    }
                }
            } else if (Constans.getMemberRoomList.equals(tag)) {
                RoomListBean bean = JsonUtil.getObjFromJson(result, RoomListBean.class);
                KLog.d("getMemBerRoomList=====" + bean.toString());
                if (bean.isResult()) {
                    java.util.List<RoomListBean.BodyBean> memberRoomList = bean.getBody();
                    if (memberRoomList != null && memberRoomList.size() > 0) {
                        SharePrefsUtil.getInstance().saveMemberRoomList(result);
                    }
                }
            } else if (Constans.getPublishInfo.equals(tag)) {
                PublicInfoBean bean = JsonUtil.getObjFromJson(result, PublicInfoBean.class);
                ArrayList<String> list = new ArrayList<>();
                int row = 0;
                if (bean.getBody()!=null) {
                    if (bean.getBody().size()>0) {
                        List<PublicInfoBean.BodyBean> bean1 = bean.getBody();
                        Collections.sort(bean1);
                        for (row = 0; row < bean.getBody().size(); row++) {
                            list.add(bean1.get(row).getTitle());
                        }
                    }else{
                        list.add("暂无公告");
                    }
                    keyHomeView.setData(list);
                }
            } else if (Constans.getRoomDeviceList.equals(tag)) {
                DeviceBean bean = JsonUtil.getObjFromJson(result, DeviceBean.class);
                if (bean != null && bean.isResult()) {
                    ArrayList<String> idList = new ArrayList<>();
                    for (int i = 0; bean.getBody() != null && i < bean.getBody().size(); i++) {
                        idList.add(bean.getBody().get(i).getDeviceId());
                    }
                    SharePrefsUtil.getInstance().saveDeviceIDlist(idList);
                }
            }else if (tag.contains(Constans.getCommInfo)) {
                WYInfoBean bean = JsonUtil.getObjFromJson(result, WYInfoBean.class);
                if (bean.isResult()) {
                    if (bean.getBody() != null) {
                        phone = bean.getBody().getInfo();
                    }
                }
            } else if (tag.equals(Constans.getExtRoomInfo)) {
                RoomExIInfo bean = JsonUtil.getObjFromJson(result, RoomExIInfo.class);
                if (bean != null && bean.isResult() && bean.getBody() != null) {
                    SharePrefsUtil.getInstance().savecommoCode(bean.getBody().getCommoCode());
                    SharePrefsUtil.getInstance().saveextPeopleId(bean.getBody().getExtPeopleId());
                    SharePrefsUtil.getInstance().saveextRoomId(bean.getBody().getExtRoomId());
                    switch (indexSel) {
                        case 1:
                            startActivity(Payment_Manager_Activity.class, false);
                            break;
                        case 2:
                            startActivity(ComplaintsActivity.class, false);
                            break;
                        case 3:
                            startActivity(SuggestsActivity.class, false);
                            break;
                        case 4:
                            startActivity(ConvenientServiceActivity.class, false);
                            break;
                        case 5:
                            startActivity(RepairsActivity.class, false);
                            break;
                        case 6:
                            startActivity(CZActivity.class, false);
                            break;
                    }
                } else {
                    showToast("该用户暂无权限");
                }
            } else if (tag.contains(Constans.GET_PROPERTY_MOBILE)) {
                if(jsonObject.optInt("code")==200){
                    Gson gson = new Gson();
                    BaseResponse<String> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<String>>() {
                    }.getType());
                    if (baseResponse!=null ){
                        if(baseResponse.getCode()==200){
                            if(baseResponse.getData()!=null && !TextUtils.isEmpty(baseResponse.getData())){
                                propertyPhone = baseResponse.getData();
                            }
                        }
                    }
                }
            } else if(tag.contains(Constans.getOrderMsg) && result.length()>40){
                Bill_rS item = JsonUtil.getObjFromJson(result, Bill_rS.class);
                if(item!=null){
                    if (1009 ==item.getCode()) {
                        xfTip = item.getMsg().toString();
                        isXF = false;
                    }else if (200 == item.getCode()) {
                        if (item.getData() != null) {
                            isXF = true;
                        }
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed open request restores the room view the same way a refused one does, and failed
     * announcements show the placeholder line.
     */
    @Override
    public void onFailure(String tag, String msg) {
        closeDialog();
        KLog.d(tag + ":" + msg);
        if (Constans.openDoor.equals(tag)) {
            showToast("开门失败");
            keyHomeView.setRoomId(hoursNumber, true);
        }
        if (Constans.getPublishInfo.equals(tag)) {
            ArrayList<String>list = new ArrayList<>();
            list.add("暂无公告");
            keyHomeView.setData(list);
        }
    }

    /**
     * Shows the call prompt for the given number with a contact-property label.
     */
    private void CallTelPhone(String phone) {
        CallPhoneUtils.ShowTelPhone(mContext, phone, "联系物业");
    }

    /**
     * Reloads the room identifiers from preferences and sends the steward request only when both
     * the community code and room are non-null; the room is appended as the roomNode query value.
     */
    private void getSteward() {//获取当前管家信息
        extRoomId = SharePrefsUtil.getInstance().getextextRoomId();
        commCode = SharePrefsUtil.getInstance().getCommoCode();
        if (commCode != null && extRoomId != null) {
            String url = Constans.getSteward + commCode+"&roomNode="+extRoomId;
            OkhttpUtil.downJSON(url, this);
        }
    }
    /**
     * The community code is appended as the cloudCode query value; onResponse matches this
     * request's tag with contains.
     */
    private void  getPropertyMobile(){
        String commoCode = SharePrefsUtil.getInstance().getCommoCode();
        String url = Constans.GET_PROPERTY_MOBILE + "cloudCode=" + commoCode;
        OkhttpUtil.downJSON(url, this);
    }

    /**
     * Requests the announcement list; the reply fills the scrolling text in keyHomeView, or the
     * placeholder on failure.
     */
    private void getPublishinfo() {
        String content = RequestFactory.getInstance().getHistoryList("MEMBER_GET_PUBLISHINFO");
        KLog.d("获取物业公告传递信息+++" + content);
        OkhttpUtil.postJSONBody(Constans.getPublishInfo, content, this);
    }

    /**
     * The reply to this request also leads to getRoomDeviceList, so calling it refreshes both the
     * title and the saved device IDs.
     */
    public void getDefaultRoom() { //获取默认房号
        String content = RequestFactory.getInstance().getDefaultRoom();
        OkhttpUtil.postJSONBody(Constans.getDefaultRoom, content, this);
    }

    /**
     * The fixed "-10" argument is sent with every device-list request.
     */
    public void getRoomDeviceList(String sysCommoNo) {                 //获取房间下的设备列表

        String content = RequestFactory.getInstance().getDigtalDeviceList(sysCommoNo, "-10");
        KLog.d("请求结构：" + content);
        OkhttpUtil.postJSONBody(Constans.getRoomDeviceList, content, this);
    }

    public void getMemberRoomList() { //获取用户下的所有房间列表
        String content = RequestFactory.getInstance().getMemberRoomList();
        OkhttpUtil.postJSONBody(Constans.getMemberRoomList, content, this);
    }

    /**
     * sysCommoNo must be at least 10 characters long or substring throws; with a 20-character
     * value, hoursNumber takes characters 10 through 19. The dialog shown here is closed by
     * onResponse or onFailure.
     */
    public void openDoor(String deviceid, String sysCommoNo) {
        showDialog(mContext);
        String content = RequestFactory.getInstance().openDoor(deviceid, sysCommoNo);
        KLog.e("deviceid = " + deviceid);
        KLog.e("sysCommoNo = " + sysCommoNo);
        hoursNumber = sysCommoNo.substring(sysCommoNo.length() - 10);
        OkhttpUtil.postJSONBody(Constans.openDoor, content, this);
    }

    private void getCommInfo() {                              //获取物业信息配置
        String content = RequestFactory.getInstance().getHistoryList("MEMBER_GET_COMMO_INFO");
        OkhttpUtil.postJSONBody(Constans.getCommInfo, content, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        KLog.d();
    }

    /**
     * Reloads the default room and announcements on every resume after the first setup; before
     * initListView creates keyHomeView nothing is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        KLog.d();
        if (keyHomeView != null) {
            getDefaultRoom();
            getPublishinfo();
        }
    }

    /**
     * Returning from the location settings starts a scan only if GPS is now on. Request code 1001
     * is also what OnClick uses to open ChangeActivity, so a RESULT_OK from that screen reloads
     * the default room and announcements.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OPEN_GPS && checkGPSIsOpen()){
            scanBle();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PERMISSION_CODE) {
            getDefaultRoom();
            getPublishinfo();
        }
    }


    /**
     * tv_record ends the session only while one is active; tapping the title opens ChangeActivity
     * with request code 1001, handled in onActivityResult.
     */
    @OnClick({R.id.title_tv, R.id.tv_record})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                if (clickIsc) {
                    mHandler.sendEmptyMessage(1);
                }
                break;
            case R.id.title_tv:
                startActivity(ChangeActivity.class, false, 1001);
                break;
        }
    }


    /**
     * Created during construction on the main thread, so every message and posted runnable runs
     * there; Bluetooth callbacks use it to get their UI work back onto that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 ends a session: it resets the refresh layout and button, closes the GATT
            // link, drops the shared ConnectRunnable so the next scan builds a fresh one, stops
            // discovery and scanning, and removes the pending 101 tick.
            if (msg.what == 1) {
                linRefresh.setOkORNoLayout(mContext, false);
                clickIsc = false;
                tvRecord.setBackgroundResource(R.mipmap.down_btn);
                linRefresh.onHeaderRefreshComplete();
                homeList.scrollTo(0, 0);
                linRefresh.setTextStatic(mContext, "");
                KLog.d("当前关闭连接=======111111");
                closeConn();
                runnable = null;
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.cancelDiscovery();
                }
                if (bluetoothLeScanner != null) {
                    bluetoothLeScanner.stopScan(mScanCallback);
                }
                mHandler.removeMessages(101);
                refreshDeviceCache();
            } else if(msg.what ==555){
                getDefaultRoom();
                getPublishinfo();
                getPropertyMobile();
                getMemberRoomList();
            } else if (msg.what == 101) {
                if (timeCount > 0) {
                    linRefresh.setTimer(mContext, timeCount + "秒");
                    KLog.d("倒计时时间" + timeCount);
                    timeCount--;
                    mHandler.sendEmptyMessageDelayed(101, 1000);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            } else if (msg.what == 99) {
                if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                    //提示当前设备不支持ble蓝牙功能
                    showToast("本机不支持低功耗蓝牙！");
                    return;
                }
                initPermission();
                checkPermissions();
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (!mBluetoothAdapter.isEnabled()) {
                    if (mBluetoothAdapter.enable()) {
                        scanBle();
                    }
                }
                timeCount = 60;
                clickIsc = true;
                tvRecord.setBackgroundResource(R.mipmap.click_close);
                mHandler.sendEmptyMessage(101);
            }
        }
    };


    /**
     * Only fine location is checked here; when it is already granted, onPermissionGranted starts
     * the scan or asks for GPS, otherwise a request is made with code 2.
     */
    private void checkPermissions() {
        List<String> needRequestPermissonList = new ArrayList<>();
        String[] REQUEST_PERMISSION_ANDROID_M = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        for (int i = 0, j = REQUEST_PERMISSION_ANDROID_M.length; i < j; i++) {
            String permission = REQUEST_PERMISSION_ANDROID_M[i];
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                needRequestPermissonList.add(permission);
            }
        }
        if (needRequestPermissonList.isEmpty()) {
            return;
        }
        String[] array = needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]);
        ActivityCompat.requestPermissions(mContext, array, REQUEST_CODE_PERMISSION_LOCATION);
    }

    /**
     * Code 114 marks the return from the location settings screen, checked in onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private static final int REQUEST_CODE_OPEN_GPS = 114;

    /**
     * From API 23 on with GPS off, a dialog that cannot be cancelled by touching outside it offers
     * the location settings, and the scan then waits for onActivityResult; otherwise the scan
     * starts at once.
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage("扫描蓝牙需要打开蓝牙定位功能")
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })

                            .setPositiveButton("前往设置",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                        }
                                    })
                            .setCancelable(false)
                            .show();
                } else {
                    scanBle();
                }
                break;

        }
    }

    /**
     * Only the GPS provider is checked, so location turned on without GPS still counts as off; a
     * missing LocationManager also counts as off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    /**
     * 5、蓝牙连接的具體信息
     */
    public BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {

        // Called off the main thread. A connection counts as made only when the status is
        // GATT_SUCCESS and the new state is connected; then service discovery starts. Any other
        // outcome reconnects up to three times while a session is active, closing the old GATT
        // first, so the fourth failure just closes the link. Scanning is stopped after every state
        // change.
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
            final BluetoothDevice device = gatt.getDevice();
            KLog.i(TAG, String.format("onConnectionStateChange:%s,%s,%s,%s", device.getName(), device.getAddress(), status, newState));
            // 必須都正確才算連接成功
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) { //连接成功新连接
                isConnected = true;
                reconnectCount = 0;
                gatt.discoverServices();
            } else {
                if(reconnectCount<3 && clickIsc) {
                    reconnectCount++;
                    closeConn();
                    isConnected = false;
                    mBluetoothGatt = device.connectGatt(mContext, false, mBluetoothGattCallback);
                    KLog.e("开始重连"+"  次数："+reconnectCount);
                } else {
                    closeConn();
                }
            }
            // GATT_SUCCESS with any state other than connected is logged as a disconnect; any
            // other status is logged as an error with its code.
            final String msg = (status == BluetoothGatt.GATT_SUCCESS) ? ((newState == BluetoothProfile.STATE_CONNECTED) ? "与[%s]连接成功" : "与[%s]连接断开") : "与[%s]连接出错,错误码:" + status;
            KLog.e(String.format(msg, device));
            if (bluetoothAdapter != null) {
                bluetoothAdapter.cancelDiscovery();
            }
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.stopScan(mScanCallback);
            }

        }

        // Logs every service with its characteristics and descriptors, and on the first service
        // whose UUID matches the fixed string it writes "naneBle" through write, which looks up
        // ConstantUtils.UUID_SERVERd; the device's answer is then read after
        // onCharacteristicWrite.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.i(TAG, String.format("onServicesDiscovered:%s,%s,%s", gatt.getDevice().getName(), gatt.getDevice().getAddress(), status));
            if (status == BluetoothGatt.GATT_SUCCESS) {
                for (BluetoothGattService service : gatt.getServices()) {
                    StringBuilder serviceStr = new StringBuilder("UUIDs={\nS=" + service.getUuid().toString());
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        serviceStr.append(",\nC=").append(characteristic.getUuid()).append(",\nProperties=").append(characteristic.getProperties()).append(",\nWriteType=").append(characteristic.getWriteType());
                        for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
                            serviceStr.append(",\nD=").append(descriptor.getUuid());
                        }
                    }
                    KLog.d("发现服务" + serviceStr.append("}"));
                    if (service.getUuid() != null && "5f9b34fb-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(service.getUuid().toString())) {
                        write("naneBle");
                        return;
                    }
                }
            }
        }

        // Adds each read to bleReceived and keeps reading until it holds a complete reply. For
        // text such as x{"code":1,"data":{"SN":"a","appId":"b","devId":"c"}}, index points at the
        // first "{" and index3 at the last "}}"; the slice is cut at its first "}}", and the part
        // from the reply header on must contain appId and devId and end with "}}" before redString
        // gets it. Anything short of that triggers another read.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String uuid = characteristic.getUuid() + "";
            String value = new String(characteristic.getValue(), StandardCharsets.UTF_8);
            KLog.d("读取Characteristic[" + uuid + "]:\n" + value);

            bleReceived = bleReceived + value;
            bleReceived.replace("null", "");
            int index = bleReceived.indexOf("{");
            int index3 = bleReceived.lastIndexOf("}}");
            KLog.d("拼接的数据" + bleReceived);

            if (bleReceived.contains("{\"code\":1,\"data\":{\"SN\":") && bleReceived.contains("}}") && index3 > index) {
                String red = bleReceived.substring(index, index3 + 2);
                // 截取到第一个"}}"为止，再从应答头开始取出完整的一条数据
                String first = red.substring(0, red.indexOf("}}") + 2);
                // The first "{" may belong to text before the reply header, so the header is
                // searched again inside the cut slice.
                int start = first.indexOf("{\"code\":1,\"data\":{\"SN\":");
                String data = start >= 0 ? first.substring(start) : "";
                if (!data.startsWith("{\"code\":1,\"data\":{\"SN\":")
                        || !first.contains("appId") || !first.contains("devId") || !data.endsWith("}}")) {
                    read();
                } else {
                    redString(data);
                }

            }
            else {
                read();
            }

        }

        // Called off the main thread. After a successful write of a value containing "openDoor",
        // it waits one second on this callback thread, posts the door-open display to the main
        // thread and ends the session with message 1. Every successful write is followed by a
        // read, which is how the device's answer to the first write is collected.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String uuid = characteristic.getUuid() + "";
            String value = new String(characteristic.getValue());
            Log.i(TAG, String.format("onCharacteristicWrite:%s,%s,%s,%s,%s", gatt.getDevice().getName(), gatt.getDevice().getAddress(), uuid, value, status));
            KLog.d("写入Characteristic[" + uuid + "]:\n" + value);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (!value.isEmpty() && value.contains("openDoor")) {
                    SystemClock.sleep(1000);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            linRefresh.setOpenSuccess(mContext, "门已开");
                            linRefresh.setOkORNoLayout(mContext, true);
                        }
                    });
                    mHandler.sendEmptyMessage(1);
                }
                read();
            }
        }

        // Notified values are only logged; nothing here feeds them into bleReceived.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            String uuid = characteristic.getUuid() + "";
            String value = new String(characteristic.getValue());
            Log.i(TAG, String.format("onCharacteristicChanged:%s,%s,%s,%s", gatt.getDevice().getName(), gatt.getDevice().getAddress(), uuid, value));
            KLog.d("通知Characteristic[" + uuid + "]:\n" + value);
        }

        // Arrays.toString gives bracketed text such as "[1, 0]" rather than a JSON object, so
        // redString's parse throws and its catch only prints the stack trace.
        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            String uuid = descriptor.getUuid() + "";
            String value = Arrays.toString(descriptor.getValue());
            Log.i(TAG, String.format("onDescriptorRead:%s,%s,%s,%s,%s", gatt.getDevice().getName(), gatt.getDevice().getAddress(), uuid, value, status));
            KLog.d("读取Descriptor[" + uuid + "]:\n" + value);
            redString(value);
        }

        // Same handling as onDescriptorRead: the value is logged and passed to redString as
        // bracketed text.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            String uuid = descriptor.getUuid() + "";
            String value = Arrays.toString(descriptor.getValue());
            Log.i(TAG, String.format("onDescriptorWrite:%s,%s,%s,%s,%s", gatt.getDevice().getName(), gatt.getDevice().getAddress(), uuid, value, status));
            KLog.d("写入Descriptor[" + uuid + "]:\n" + value);
            redString(value);
        }
    };

    /**
     * Reads the ConstantUtils.UUID_READ characteristic; when there is no connection or the service
     * is missing nothing is read, and exceptions from the read call are printed only. The value
     * arrives in onCharacteristicRead.
     */
    public void read() {
        BluetoothGattService bluetoothGattService = getGattService(ConstantUtils.UUID_SERVERd);
        if (bluetoothGattService != null) {
            BluetoothGattCharacteristic notifyCharacteristic = bluetoothGattService.getCharacteristic(ConstantUtils.UUID_READ);
            try {
                KLog.d();
                mBluetoothGatt.readCharacteristic(notifyCharacteristic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Encodes msg with the platform default charset and writes it to ConstantUtils.UUID_WRITE; the
     * outcome arrives in onCharacteristicWrite, which checks for "openDoor" in the written value.
     */
    public void write(String msg) {
        BluetoothGattService bluetoothGattService = getGattService(ConstantUtils.UUID_SERVERd);

        if (bluetoothGattService != null) {
            BluetoothGattCharacteristic notifyCharacteristic = bluetoothGattService.getCharacteristic(ConstantUtils.UUID_WRITE);
            notifyCharacteristic.setValue(msg.getBytes());
            try {
                //写入蓝牙数据
                KLog.d();
                mBluetoothGatt.writeCharacteristic(notifyCharacteristic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns on local delivery of notifications, then writes ENABLE_NOTIFICATION_VALUE to the
     * client configuration descriptor so the device starts sending them; a descriptor object is
     * created when the characteristic has none.
     */
    public void setNotify() {
        BluetoothGattService bluetoothGattService = getGattService(ConstantUtils.UUID_SERVERd);

        if (bluetoothGattService != null) {
            BluetoothGattCharacteristic notifyCharacteristic = bluetoothGattService.getCharacteristic(ConstantUtils.UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR);
            //设置允许获取通知
            mBluetoothGatt.setCharacteristicNotification(notifyCharacteristic, true);
            //向写入描写的命令告诉设备需要打开蓝牙通知功能了
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(ConstantUtils.UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR);
            if (descriptor == null) {
                //当descriptor == null 创建一个
                descriptor = new BluetoothGattDescriptor(ConstantUtils.UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR,
                        BluetoothGattDescriptor.PERMISSION_WRITE);
            }
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            //写入蓝牙数据
            boolean descriptorWritten = mBluetoothGatt.writeDescriptor(descriptor);
            KLog.d("当前写入是否成功" + descriptorWritten);
        }

    }

    /**
     * Code 1 is a device identity reply: the door opens only if the saved member room JSON
     * contains appId, the saved sysCommoNo contains appId, and the saved device ID list contains
     * devId. Then it writes openDoor:loginName:sysCommoNo; each failed check shows a toast through
     * showTbToast, which also ends the session. Code 2 means the door opened.
     */
    private void redString(String result) {

        try {
            KLog.d("处理后的数据" + result);
            String sysCode = SharePrefsUtil.getInstance().getSysCommoNo();
            KLog.d("当前房号" + sysCode);
            JSONObject jsonObject = new JSONObject(result);
            if (1 == jsonObject.optInt("code")) {
                BleResult bleResult = JsonUtil.fromJson(result, BleResult.class);
                if (bleResult != null && bleResult.getData() != null) {
                    final String appId = bleResult.getData().getAppId(), devId = bleResult.getData().getDevId();
                    String memberRoomListo = SharePrefsUtil.getInstance().getMemberRoomList();
                    if (memberRoomListo != null && !memberRoomListo.isEmpty() && appId != null && devId != null) {
                        SharePrefsUtil.getInstance().getLoginName();
                        if (memberRoomListo.contains(appId)) {
                            String devName = "";
                            // A devId with more than five dash-separated parts builds the name
                            // from parts 0, 1, 2 and 5; for "01-02-03-a-b-105" that gives
                            // 01区02栋03单元105. Otherwise the name is cut from fixed positions 9 to
                            // 19 of the saved sysCommoNo, which needs at least 19 characters.
                            String[] split = devId.split("-");
                            if (devId.contains("-") && split.length > 5) {
                                KLog.d("分割之后数据" + split[0]);
                                devName = split[0]+"区"+ split[1]+"栋"+split[2]+"单元"+split[5];
                            }else{
                                devName = sysCode.substring(9,11)+"区"+ sysCode.substring(11,13)+"栋"+sysCode.substring(13,15)+"单元"+sysCode.substring(16,19);
                            }
                            String devIdList = SharePrefsUtil.getInstance().getDeviceIDlist();
                            KLog.d("保存的数据" + devIdList);
                            if (devIdList != null) {
                                if (sysCode.contains(appId)){
                                    if (devIdList.contains(devId)){
                                        write("openDoor:" + SharePrefsUtil.getInstance().getLoginName() + ":" + sysCode);
                                    }else{
                                        showTbToast(devName+ "号没有开门权限");
                                    }
                                }else{
                                    showTbToast(devName + "号没有开门权限");
                                }
                            } else {
                                showTbToast(devName+ "号没有开门权限");
                            }
                        } else {
                            showTbToast( "没有当前门禁开门权限");
                        }

                    }
                }

            }else if(2 ==jsonObject.optInt("code")) {
                linRefresh.setOpenSuccess(mContext, "门已开");
                linRefresh.setOkORNoLayout(mContext, true);
                mHandler.sendEmptyMessage(1);
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 100);
            }
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }

    }

    /**
     * Shows a long toast and then ends the session, so every refused open also stops scanning and
     * the countdown.
     */
    private void showTbToast(String text){
        showToastLong(getActivity(),text);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * 6、 在Discovered之后获取服务
     */
    private BluetoothGattService getGattService(UUID serviceUuid) {
        // Both checks are needed: isConnected is set only after a successful connection, and
        // closeConn clears mBluetoothGatt.
        if (!isConnected || mBluetoothGatt == null) {
            KLog.e("没有连接");
            return null;
        }
        BluetoothGattService bluetoothGattService = mBluetoothGatt.getService(serviceUuid);
        if (bluetoothGattService == null) {
            KLog.e("没有找到服务UUID=" + serviceUuid);
        }
        return bluetoothGattService;
    }

    /**
     * Safe to call before any scan has run, because the scanner is created only in scanBle.
     */
    private void stopScanBle() {
        if (bluetoothLeScanner == null) {
            return;
        }
        bluetoothLeScanner.stopScan(mScanCallback);
    }

    /**
     * Closes any earlier GATT link first so a new connection starts from scratch. The scan has no
     * filters or settings, so every advertiser reaches onScanResult; a scan that throws on start
     * shows the not-found toast.
     */
    private void scanBle() {
        closeConn();
        BleUtils.refreshBleAppFromSystem(mContext, mContext.getPackageName());
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            try {
                bluetoothLeScanner.startScan(mScanCallback);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("搜索失败，未找到相关设备");
            }
        }
    }

    /**
     * One ConnectRunnable is shared: it is built from the first usable scan result and kept until
     * message 1 sets it to null, and code 2 in redString posts it again.
     */
    ConnectRunnable runnable;//failure通一使用一个runnable

    /**
     * Connects only when the advertised service UUIDs include the fixed UUID string; the record
     * always has a UUID list here because onScanResult schedules this only when one exists. It
     * closes any old link and stops scanning before connecting, with autoConnect false so it
     * connects directly.
     */
    private class ConnectRunnable implements Runnable {
        private ScanResult result = null;
        private BluetoothDevice device = null;

        public ConnectRunnable(ScanResult result, BluetoothDevice device) {
            this.result = result;
            this.device = device;
        }

        @Override
        public void run() {
            ScanRecord scanRecord = result.getScanRecord();
            if (scanRecord == null) {
                return;
            }
            for (ParcelUuid uuid : scanRecord.getServiceUuids()) {
                if ("5f9b34fb-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuid.getUuid().toString())) {
                    closeConn();
                    stopScanBle();
                    try {
                        mBluetoothGatt = device.connectGatt(mContext, false, mBluetoothGattCallback);
                        KLog.e(String.format("与[%s]开始连接............", device));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Scanning stops at the first result that lists any service UUIDs, whether or not they match;
     * the match is checked later in ConnectRunnable. The connect step is delayed 100 ms, and
     * removing the pending copy first keeps at most one queued.
     */
    private final ScanCallback mScanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            List<ParcelUuid> uuids = result.getScanRecord().getServiceUuids();
            KLog.d(String.format("扫描到[%s]............", result));
            if (uuids != null) {
                KLog.d(String.format("当前UUID======[%s]............", uuids.toString()));
                final BluetoothDevice device = result.getDevice();
                stopScanBle();
                if (runnable == null) {
                    runnable = new ConnectRunnable(result, device);
                }
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 100);
            }

        }

        // A failed scan only shows the not-found toast; the session and countdown keep running
        // until message 1.
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            KLog.d("搜索失败，未找到相关设备");
            showToast("搜索失败，未找到相关设备");
        }
    };

    /**
     * disconnect ends the link and close releases the client; both are needed before a new
     * connectGatt, and the state fields are reset only when a GATT object exists.
     */
    private void closeConn() {
        if (mBluetoothGatt != null) {
            KLog.d("关闭连接");
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            isConnected = false;
            bleReceived = null;
        }
    }

    /**
     * Calls the hidden refresh method on BluetoothGatt by reflection to clear its cached services;
     * it returns false when there is no GATT object or when the call throws.
     */
    public boolean refreshDeviceCache() {
        if (mBluetoothGatt != null) {
            try {
                BluetoothGatt localBluetoothGatt = mBluetoothGatt;
                Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
                if (localMethod != null) {
                    boolean bool = ((Boolean) localMethod.invoke(localBluetoothGatt)).booleanValue();
                    return bool;
                }
            } catch (Exception localException) {
                Log.i(TAG, "An exception occured while refreshing device");
            }
        }
        return false;
    }

    /**
     * Shares the value 1001 with the ChangeActivity request code that onActivityResult checks.
     */
    private static final int REQUEST_PERMISSION_CODE = 1001;

    /**
     * From API 29 it asks for the Bluetooth permissions, earlier for coarse and fine location;
     * ActivityCompat.requestPermissions takes an Activity, so mContext must be one.
     */
    private void initPermission() {
        List<String> mPermissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPermissionList.add(Manifest.permission.BLUETOOTH);
            mPermissionList.add(Manifest.permission.BLUETOOTH_ADMIN);
            mPermissionList.add(Manifest.permission.BLUETOOTH_PRIVILEGED);
        } else {
            mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        ActivityCompat.requestPermissions(mContext, mPermissionList.toArray(new String[0]), REQUEST_PERMISSION_CODE);
    }

    /**
     * Empty: the grid taps are handled by topListItemClick and bottomItemClick instead.
     */
    @Override
    public void onItemClick(ViewGroup parent, View v, int position) {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View v, Object item, int position) {
        return false;
    }
}
