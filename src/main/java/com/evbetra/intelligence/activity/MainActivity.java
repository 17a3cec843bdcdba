/*
 * Runs the app's main screen: a bottom tab bar that swaps five fragments in one container, plus
 * server checks made at startup and on every resume for pending payment orders and for missing
 * monthly service ratings. Every network reply arrives in onResponse, which picks a branch by the
 * request URL. The room-info reply stores the community code and room id, and these feed the
 * steward lookup. The steward lookup then starts both rating queries. An order reply opens a
 * countdown dialog through initDialog. That dialog shares countTime, mOffTime, mOffHandler and
 * show with onPause and onDestroy, and fragments can register MyTouchListener to see every touch
 * the activity dispatches.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.thirdpush.vivo.VivoPushManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.dialog.ConfirmOkDialog;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.Bill_rS;
import com.evbetra.intelligence.entity.CarOrderBean;
import com.evbetra.intelligence.entity.EstimateBean;
import com.evbetra.intelligence.entity.RoomExIInfo;
import com.evbetra.intelligence.entity.StewardDataBean;
import com.evbetra.intelligence.entity.StewardEstimate;
import com.evbetra.intelligence.entity.YB_OrderBean;
import com.evbetra.intelligence.event.EventNetworkChange;
import com.evbetra.intelligence.fragment.HomeFragment;
import com.evbetra.intelligence.fragment.MessageFragment;
import com.evbetra.intelligence.fragment.MyFragment;
import com.evbetra.intelligence.fragment.OpenDoorFragment;
import com.evbetra.intelligence.fragment.PropertyFragment;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.ExampleUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.DateUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    /**
     * Lets confirmCancelDialog show a rating reminder once per activity instance; it is cleared
     * after the first show and nothing shown here sets it back to true.
     */
    private boolean isTrue = true;
    private boolean isXF = true;
    /**
     * True from onResume until onPause; public and static so code outside this instance can read
     * it.
     */
    public static boolean isForeground;
    @Override
    public int setView() {
        return R.layout.activity_main;
    }

    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;
    @BindView(R.id.btn_monitor)
    TextView monitor_btn;
    //定义FragmentManager对象管理器
    private FragmentManager mFragmenManager;
    private HomeFragment mHomeFragment;
    private PropertyFragment mPropertyFragment;
    private MessageFragment mMessageFragment;
    private MyFragment mMeFragment;
    private OpenDoorFragment mOpenDoorFragment;

    /**
     * Fragment tags used both when adding a fragment and when finding it again after recreation.
     * If one changes, findFragmentByTag returns null for the restored fragment and
     * changeRadioButton adds a second instance next to it.
     */
    private static String homepage="mHomeFragment";
    private static String messagepage="mMessageFragment";
    private static String mepage="mMeFragment";
    private static String opendoorpage="mOpenDoorFragment";
    private static String propertypage="mPropertyFragment";
    private ConfirmOkDialog cacelTipDialog;
    /**
     * Remaining value of the current order countdown. The timer thread decrements it each second
     * and the pay button reads it on the UI thread.
     */
    private int countTime;
    /**
     * Timer and handler of the countdown dialog. initDialog replaces them and onPause cancels the
     * timer.
     */
    private Timer mOffTime;
    private Handler mOffHandler;
    private AlertDialog.Builder mDialog;
    /**
     * The countdown dialog on screen, if any; the rating checks also read it so that no reminder
     * opens over an order dialog.
     */
    private AlertDialog show;
    /**
     * Set from the room-info reply; getSteward needs both roomId and commoCode before it sends
     * anything.
     */
    private String roomId;
    private String peopleId;
    private String commoCode;
    private EstimateBean estimateBean;
    /**
     * Filled by initStewardData from the steward reply and then used to build both rating query
     * URLs.
     */
    private String stewardPhone;
    private StewardDataBean stewardBean;
    private int stewardID;
    private StewardEstimate stewardEstimateBean;

    /**
     * EventBus delivers this on the main thread, so showToast can be called directly; a network
     * that comes back produces no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventNetworkChange(EventNetworkChange event) {
        KLog.d("onEventNetworkChange");
        if (!event.isNet())
            showToast("网络有异常，请检查网络");
    }

    @Override
    public void initEvent() {
    }

    /**
     * Setup runs in this order. initFragment shows the home tab first. The nickname prompt is
     * armed, permissions are requested and push registration ids are logged. After that the step
     * markers may be reset, and the room-info request starts the rating chain.
     */
    @Override
    public void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        mDoubleClick2Exit = true;
        SharePrefsUtil.getInstance().saveIsShowTip2(1);
        JCollectionAuth.setAuth(this,true);
        initFragment(savedInstanceState);
        //当不需要提示框的时候
        if( SharePrefsUtil.getInstance().getIsShowTip() != 0 ){
            String nickName = SharePrefsUtil.getInstance().getNickName();
            if (nickName == null || nickName.isEmpty()){
                mHandler.sendEmptyMessageDelayed(1,5000);
            }
        }
        getPermission();
        registerMessageReceiver();  // used for receive msg

        // Resets both step markers to 1 on days before the window that starts 3 days before
        // getCurrentMonthLastDay(). For example, if that returns 30, days is 27: days 1 to 26
        // reset the markers and days 27 to 30 keep them.
        int curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int days = DateUtils.getCurrentMonthLastDay() - 3 ;
        if (curDay < days){
            SharePrefsUtil.getInstance().CommitGJStep(1);
            SharePrefsUtil.getInstance().CommitWYStep(1);
        }
        getRoomInfo();
    }

    /**
     * 结束后 提示评价
     */
    private void getSteward() {
        // Both values come only from the room-info reply, so before that reply arrives this
        // returns without sending a request.
        if (commoCode == null || roomId == null){return;}
        String url = Constans.getSteward+commoCode+"&roomNode="+roomId;
        OkhttpUtil.downJSON(url,this);
    }
    /**
     * 物业结束后 提示评价
     */
    private void getEstimate() {
        // Uses stewardPhone, so it must run after initStewardData has set it.
        String url = Constans.getEstimate+commoCode+"&phoneNumber="+stewardPhone;
        OkhttpUtil.downJSON(url,this);
    }
    /**
     * 管家结束后 提示评价
     */
    private void getStewardEstimate() {
        // If no steward reply has been handled yet, stewardID is still 0 here.
        String url = Constans.getStewardEstimate+stewardPhone+"&stewardId="+stewardID;
        OkhttpUtil.downJSON(url,this);
    }

    private void getRoomInfo() {
        // The reply is matched with url.equals in onResponse, so the URL passed here must be
        // exactly Constans.getExtRoomInfo.
        String JsonBody = RequestFactory.getInstance().getExtRoomInfo();
        OkhttpUtil.postJSONBody(Constans.getExtRoomInfo,JsonBody,this);
    }
    private void getOrderMsg() {
        String extRoomId = SharePrefsUtil.getInstance().getextextRoomId();
        String extPeopleId = SharePrefsUtil.getInstance().getextPeopleId();
        String commoCode = SharePrefsUtil.getInstance().getCommoCode();
        // Without all three stored values no charge query is sent, so no cable-order dialog can
        // open.
        if (extRoomId.isEmpty() || extPeopleId.isEmpty() || commoCode.isEmpty()){
            return;
        }
        String jsonBody = RequestFactory.getInstance().appGetCharge(commoCode, extRoomId);
        OkhttpUtil.postJSONBodyCL(Constans.getOrderMsg,jsonBody,this);
    }
    private void getDeviceOrder(){
        // A reply with code 200 and non-null data opens the dialog with index 3.
        Map<String,Object> map = new HashMap<>();
        map.put("cloudCode",SharePrefsUtil.getInstance().getCommoCode());
        map.put("orderType",3);
        map.put("roomNode",""+ SharePrefsUtil.getInstance().getextextRoomId());
        map.put("chargePhone",SharePrefsUtil.getInstance().getLoginName());
        OkhttpUtil.postJSONBodyCL(Constans.GET_ORDER_DATA, JsonUtil.getJsonFromObj(map), this);
    }

    private void queryCarOrderInfo() {
        String mCloudCode = SharePrefsUtil.getInstance().getCommoCode();
        String mobile = SharePrefsUtil.getInstance().getmobile();

        if (mCloudCode.isEmpty() || mobile.isEmpty()){
            return;
        }

        // The parameters are appended straight after the base constant, so that constant has to
        // end where a query string can begin.
        StringBuilder urlsb = new StringBuilder();
        urlsb.append(Constans.QUERY_CAR_ORDER_INFO);
        urlsb.append("cloudCode=" + mCloudCode);
        urlsb.append("&chargePhone=" + mobile);
        OkhttpUtil.downJSON(urlsb.toString(), this);
    }

    private void getPermission() {
        // The request result is ignored because subscribe gets no callbacks, so nothing in this
        // class waits on a grant.
        new RxPermissions(MainActivity.this)
                .request(
                        Manifest.permission.ACTIVITY_RECOGNITION,//计步
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.DELETE_PACKAGES,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_PRIVILEGED,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe();
    }

    @Override
    public void onResume(){
        super.onResume();
        getRoomInfo();
        //充电线订单
        getOrderMsg();
        //猫眼订单
        getDeviceOrder();
        queryCarOrderInfo();
        isForeground = true;
    }
    @Override
    public void onPause(){
        super.onPause();
        // The timer is cancelled and its dialog dismissed, not paused. Neither is restored on
        // resume, but the order queries in onResume may open a new dialog.
        isForeground = false;
        if (mOffTime != null)
            mOffTime.cancel();
        if (show != null)
            show.dismiss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cacelTipDialog!=null){
            cacelTipDialog.dismiss();
        }
        if (show != null){
            show.dismiss();
        }
    }

    /**
     * 隐藏所有已显示的fragment
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Hides only fragments that already exist; the five checks must match the five fragment
        // fields.
        if (mHomeFragment != null)
            transaction.hide(mHomeFragment);
        if (mPropertyFragment != null)
            transaction.hide(mPropertyFragment);
        if (mOpenDoorFragment != null)
            transaction.hide(mOpenDoorFragment);
        if (mMessageFragment != null)
            transaction.hide(mMessageFragment);
        if (mMeFragment != null)
            transaction.hide(mMeFragment);
    }

    /**
     * dispatchTouchEvent iterates this list directly, so a listener must not register or
     * unregister from inside its own onTouchEvent.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();

    /**
     * 首次加载，找到“首页”视图
     */
    private void initFragment(Bundle bundle) {
        // 获取Fragment管理器
        mFragmenManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already restored the fragments, so the fields
        // are bound again by tag; otherwise the next tab switch would add duplicates.
        if (bundle!=null){
            try {
                mPropertyFragment = (PropertyFragment) mFragmenManager.findFragmentByTag(propertypage);
                mOpenDoorFragment = (OpenDoorFragment) mFragmenManager.findFragmentByTag(opendoorpage);
                mMessageFragment = (MessageFragment) mFragmenManager.findFragmentByTag(messagepage);
                mMeFragment = (MyFragment) mFragmenManager.findFragmentByTag(mepage);
                mHomeFragment = (HomeFragment) mFragmenManager.findFragmentByTag(homepage);
            }catch (Exception e){e.printStackTrace();}
        }

        // The listener is set before check(R.id.rtb_home), so that first check runs
        // changeRadioButton and shows the home fragment.
        rg_tab.setOnCheckedChangeListener((group, i) -> {
            changeRadioButton(i);
        });
        // 触发底部的“首页”按钮的点击，隐藏所有已显示的fragment，并显示下面的R.id.rtb_home
        rg_tab.check(R.id.rtb_home);
    }

    @OnClick(R.id.btn_monitor)
    public void MonitorClick(View v){
        FragmentTransaction transaction = mFragmenManager.beginTransaction();
        hideFragments(transaction);
        rg_tab.check(R.id.rtb_monitor);
        monitor_btn.setSelected(true);
        if (mOpenDoorFragment == null) {
            //创建
            mOpenDoorFragment = OpenDoorFragment.newInstance();
            transaction.add(R.id.content, mOpenDoorFragment,opendoorpage);
        } else {
            //显示
            transaction.show(mOpenDoorFragment);
        }
        transaction.commit();
    }

    /**
     * 评价提醒的弹出窗
     */
    private void confirmCancelDialog(int tip, int curDay, String content, String btnName){

        cacelTipDialog = new ConfirmOkDialog(this, "评价提醒", content, btnName);
        cacelTipDialog.setOnConfirmClickListener(new ConfirmOkDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                FragmentTransaction transaction = mFragmenManager.beginTransaction();
                hideFragments(transaction);
                changeRadioButton(R.id.rtb_life);
                rg_tab.check(R.id.rtb_life);
            }
            @Override
            public void onCancel() {}
        });
        // Both rating replies can reach this method, and isTrue lets only the first one show;
        // showing it also stores today's day in both step markers.
        if (cacelTipDialog != null && !cacelTipDialog.isShowing() && isTrue) {
            cacelTipDialog.show();
            isTrue = false;
            SharePrefsUtil.getInstance().CommitWYStep(curDay);
            SharePrefsUtil.getInstance().CommitGJStep(curDay);
        }
    }

    /**
     * 切换底部标签对应的fragment
     * @param id
     */
    public void changeRadioButton(int id) {
        // Clears the selected state of all six tab views, then selects the view and shows or
        // creates the fragment that match id. An unknown id commits a transaction that only hides
        // everything.
        FragmentTransaction transaction = mFragmenManager.beginTransaction();
        hideFragments(transaction);
        findViewById(R.id.btn_monitor).setSelected(false);
        findViewById(R.id.rtb_home).setSelected(false);
        findViewById(R.id.rtb_life).setSelected(false);
        findViewById(R.id.rtb_monitor).setSelected(false);
        findViewById(R.id.rtb_message).setSelected(false);
        findViewById(R.id.rtb_my).setSelected(false);
        if (id == R.id.rtb_home) {
            findViewById(R.id.rtb_home).setSelected(true);
            if (mHomeFragment == null) {
                //创建
                mHomeFragment = HomeFragment.newInstance();
                transaction.add(R.id.content, mHomeFragment,homepage);
            } else {
                //显示
                transaction.show(mHomeFragment);
            }
        } else if (id == R.id.rtb_life) {
            findViewById(R.id.rtb_life).setSelected(true);
            if (mPropertyFragment == null) {
                //创建
                mPropertyFragment = PropertyFragment.newInstance();
                transaction.add(R.id.content, mPropertyFragment,propertypage);
            } else {
                //显示
                transaction.show(mPropertyFragment);
            }
        } else if (id == R.id.rtb_monitor) {
            findViewById(R.id.rtb_monitor).setSelected(true);
            if (mOpenDoorFragment == null) {
                //创建
                mOpenDoorFragment = OpenDoorFragment.newInstance();
                transaction.add(R.id.content, mOpenDoorFragment,opendoorpage);
            } else {
                //显示
                transaction.show(mOpenDoorFragment);
            }
        } else if (id == R.id.rtb_message) {
            findViewById(R.id.rtb_message).setSelected(true);
            if (mMessageFragment == null) {
                //创建
                mMessageFragment = MessageFragment.newInstance();
                transaction.add(R.id.content, mMessageFragment,messagepage);
            } else {
                //显示
                transaction.show(mMessageFragment);
            }
        } else if (id == R.id.rtb_my) {
            findViewById(R.id.rtb_my).setSelected(true);
            if (mMeFragment == null) {
                //创建
                mMeFragment = MyFragment.newInstance();
                transaction.add(R.id.content, mMeFragment,mepage);
            } else {
                //显示
                transaction.show(mMeFragment);
            }
        }
        transaction.commit();
    }

    /**
     * Message 177 sends the car-order query again. Message 1 opens HomeShowSetSexActivity and then
     * stores 1 through CommitSex.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 177:
                    queryCarOrderInfo();
                    break;
                case 1:
                    startActivity(HomeShowSetSexActivity.class, false);
                    SharePrefsUtil.getInstance().CommitSex(1);
                    break;
            }
        }
    };

    @Override
    public void onResponse(String url, String result) {
        KLog.d(url+result);
        if (url.contains(Constans.GET_ORDER_DATA)){
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (200 == jsonObject.optInt("code")){
                    YB_OrderBean orderBean = JsonUtil.getObjFromJson(result, YB_OrderBean.class);
                    if (orderBean != null && orderBean.getData() != null) {
                        initDialog(orderBean,3);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (url.contains(Constans.getOrderMsg)){
            // Replies of 40 characters or fewer are dropped before parsing and are treated as
            // carrying no order.
            if (result.length() <=40)
                return;
            Bill_rS bill = JsonUtil.getObjFromJson(result, Bill_rS.class);
            if (bill != null) {
                if (1009 == bill.getCode()){
                    isXF = false;
                }
                if (200 == bill.getCode()){
                    // A bill whose description contains 仪表 does not open a dialog.
                    if (bill.getData() != null&&!bill.getData().getDescription().contains("仪表")){
                        initDialog(bill,1);
                    }
                }
            }

        } else if (url.equals(Constans.getExtRoomInfo)){
            // Stores the code and ids for getOrderMsg and getDeviceOrder to read later. The
            // steward lookup only starts inside the end-of-month window: if the last day is 31,
            // curDays is 28, so days 28 to 31 go on to getSteward.
            RoomExIInfo roomInfo = JsonUtil.getObjFromJson(result, RoomExIInfo.class);
            if (roomInfo!=null&&roomInfo.isResult() && roomInfo.getBody() != null) {
                commoCode = roomInfo.getBody().getCommoCode();
                roomId = roomInfo.getBody().getExtRoomId();
                SharePrefsUtil.getInstance().savecommoCode(commoCode);
                SharePrefsUtil.getInstance().saveextPeopleId(roomInfo.getBody().getExtPeopleId());
                SharePrefsUtil.getInstance().saveextRoomId(roomId);
                int curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                KLog.d("今天是多少号 "+curDay);
                int twyStep = SharePrefsUtil.getInstance().getTWYStep();
                int days = DateUtils.getCurrentMonthLastDay();
                int curDays = days - 3 ;
                KLog.d("本月有"+days+"天"+curDays);
                if ( curDay < curDays ) return;
                getSteward();
            }
        } else if (url.contains(Constans.closeOrder)){
            try {
                JSONObject closeJson = new JSONObject(result);
                if (200 == closeJson.optInt("code")) {
                    String msg = closeJson.optString("msg");
                    showToast(msg);
                }else{
                    showToast("关闭订单失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (url.contains(Constans.QUERY_CAR_ORDER_INFO)){

            Gson gson = new Gson();
            // A TypeToken keeps the generic argument, so Gson builds a CarOrderBean inside
            // BaseResponse rather than a plain map.
            Type objectType = new TypeToken<BaseResponse<CarOrderBean>>(){}.getType();
            BaseResponse<CarOrderBean> orderInfo = gson.fromJson(result, objectType);
            if (orderInfo != null && orderInfo.getCode() == 200 && orderInfo.getData() != null) {
                KLog.e("查询车辆充值订单信息成功!"+result);
                CarOrderBean carOrderBean = orderInfo.getData();
                if (carOrderBean != null){
                    initDialog(carOrderBean,2);
                }
            }
        }else if (url.contains(Constans.getSteward)){
            // The steward reply starts the rating chain that initStewardData continues.
            stewardBean = JsonUtil.getObjFromJson(result, StewardDataBean.class);
            if (stewardBean == null || stewardBean.getData() == null) return;
            initStewardData();
        }else if (url.contains(Constans.getStewardEstimate)){
            stewardEstimateBean = JsonUtil.getObjFromJson(result, StewardEstimate.class);
            if (stewardEstimateBean == null || stewardEstimateBean.getData() == null) return;
            initstewardEstimateBean();//不能确保 getESTIMATE方法那个先来
        }else if (url.contains(Constans.getEstimate)){
            estimateBean = JsonUtil.getObjFromJson(result, EstimateBean.class);
            if (estimateBean == null || estimateBean.getData() == null) return;
            initEstimate();
        }

    }

    @Override
    public void onFailure(String url, String result) {
        closeDialog();
    }

    /**
     * Sends both rating requests one after the other without waiting. Their replies can arrive in
     * either order, and the isTrue gate in confirmCancelDialog lets only one reminder appear.
     */
    private void initStewardData() {
        if (stewardBean == null && stewardBean.getData() == null) return;
        stewardPhone = stewardBean.getData().getPhoneNumber();
        stewardID = stewardBean.getData().getId();
        if (stewardPhone == null) return;
        getEstimate();
        getStewardEstimate();
    }

    /**
     * The property reminder is skipped if the marker already equals today, if the estimate is
     * already above 0, or if an order dialog is showing. For example, with estimate 0, marker 1
     * and day 29, the reminder opens.
     */
    private void initEstimate() {
        int twyStep = SharePrefsUtil.getInstance().getTWYStep();
        int curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (twyStep == curDay) return;
        if (estimateBean.getData() == null) return;
        if (estimateBean.getData().getEstimate() > 0) return;
        if (show!= null&& show.isShowing() ){
            return;
        }
        confirmCancelDialog(1,curDay,"本月您还未对物业服务进行评价！","前去评价");
    }

    /**
     * Same gates as initEstimate, but using the steward marker and the steward estimate.
     */
    private void initstewardEstimateBean() {
        int tgjStep = SharePrefsUtil.getInstance().getTGJStep();
        int curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (tgjStep == curDay ) return;
        if (stewardEstimateBean.getData().getEstimate() > 0) return;
        if (show!= null&& show.isShowing() ){
            return;
        }
        confirmCancelDialog(2,curDay,"本月您还未对管家服务进行评价！","前去评价");
    }


    /**
     * 为主Activity注册一个触摸事件监听者
     * @param listener
     */
    public void registerMyTouchListener(MyTouchListener listener){
        myTouchListeners.add(listener);
    }
    public void unRegisterMyTouchListener(MyTouchListener listener){
        myTouchListeners.remove(listener);
    }

    /**
     * 分发触摸事件给所有注册了MyTouchListener的接口
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 提供给Fragment通过getActivity()方法来注册自己的触摸事件的方法
     */
    public interface MyTouchListener{
        void onTouchEvent(MotionEvent ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 542){
            String nickName = SharePrefsUtil.getInstance().getNickName();
            if (nickName == null || nickName.isEmpty()){
                mHandler.sendEmptyMessageDelayed(1,5000);
            }
        }
    }

    /**
     * Because this nested class is static, it holds no reference to the activity. It only logs the
     * message and extras of the matching action, and any exception is swallowed.
     */
    public static class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    KLog.d("push_message_MainActivity====" + showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }
    private MessageReceiver mMessageReceiver;
    /**
     * The broadcast action must equal this string for onReceive to log anything.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.evbetra.intelligence.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";
    /**
     * Reads the vivo support flag and the Xiaomi and JPush registration ids, and logs the JPush id
     * and the vivo app id; this method registers no receiver.
     */
    public void registerMessageReceiver() {

        VivoPushManager vivoPushManager = new VivoPushManager();
        boolean support = vivoPushManager.isSupport(this);
        String regId = MiPushClient.getRegId(getApplicationContext());
        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        KLog.d("registrationID=="+registrationID);
        KLog.d("VIvo注册的REGID=="+vivoPushManager.getAppId(this));
    }

    /**
     * 取消支付
     * @param outTradeNo
     */
    private void closePay(String outTradeNo){
        // The trade number is appended to Constans.closeOrder, and the same URL is sent as the
        // body. Its reply reaches the closeOrder branch of onResponse, which shows a toast.
        StringBuilder sb = new StringBuilder();
        sb.append(Constans.closeOrder);
        sb.append(outTradeNo);
        String url = sb.toString();
        //关闭充电器商户订单
        OkhttpUtil.postJSONBodyCL(url,url,this);
    }
    /**
     * 取消车辆订单
     * @param outTradeNo
     */
    private void closeOrder(String outTradeNo){
        // An empty trade number returns before any request. Otherwise the cancel URL carries
        // outTradeNo as a query parameter.
        if(TextUtils.isEmpty(outTradeNo)){return;};
        StringBuilder sb = new StringBuilder();
        KLog.d("取消订单:"+outTradeNo);
        sb.append(Constans.CANCEL_CAR_ORDER);
        sb.append("outTradeNo=" + outTradeNo);
        String url = sb.toString();
        OkhttpUtil.postJSONBodyCL(url,url,this);
    }

    /**
     * State of the current dialog; each initDialog call overwrites it.
     */
    private String remainTime = null;
    private String OutTradeNo = null;
    private String groupMessage = null;
    private YB_OrderBean yb_orderBean;
    /**
     * index 1 reads a cable bill, 2 a car order and 3 a device order, and each fills the shared
     * remaining-time and trade-number fields that the buttons use later.
     */
    public void initDialog(Object obj,int index){
        if (obj == null) return;
        if (index == 1){//充电线
            Bill_rS bill = (Bill_rS) obj;
            remainTime = bill.getData().getRemainTime();
            OutTradeNo = bill.getData().getOutTradeNo();
            groupMessage = bill.getData().getGroupMessages();
        }else if (index == 2){//停车订单
            CarOrderBean carOrderBean = (CarOrderBean) obj;
            remainTime = carOrderBean.getRemainTime();
            OutTradeNo = carOrderBean.getOutTradeNo();
            groupMessage = carOrderBean.getGroupMessages();
        }else if (index == 3){//猫眼
            yb_orderBean = (YB_OrderBean) obj;
            OutTradeNo = yb_orderBean.getData().getOutTradeNo();
            remainTime = yb_orderBean.getData().getRemainTime();
        }


        // The previous timer, its queued messages and its dialog are torn down first, so two
        // countdowns never write to the shared countTime.
        if (mOffTime != null)
            mOffTime.cancel();
        if (mOffHandler != null)
            mOffHandler.removeCallbacksAndMessages(null);
        if (show != null)
            show.dismiss();
        // A null or empty remaining time counts as 0, and non-numeric text throws
        // NumberFormatException. Zero still opens the dialog: the first tick sends 0 and it closes
        // after about one second. A value of 90 shows 89, 88 and so on.
        countTime = Integer.parseInt(remainTime == null || remainTime.isEmpty() ? "0" : remainTime);
        if (countTime < 0) return;
        View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.time_tip_dialog, null, false);
        mDialog =new AlertDialog.Builder(this);
        mDialog.setView(inflate);
        // Not cancelable, so only the two buttons or the end of the countdown close it.
        mDialog.setCancelable(false);
        show = mDialog.show();
        TextView mOffTextView = (TextView) inflate.findViewById(R.id.time_txt);
        // Index 1 closes the cable payment and index 2 cancels the car order; index 3 sends no
        // request. Each index then closes the dialog and stops the timer.
        inflate.findViewById(R.id.fq_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 1){
                    closePay(OutTradeNo);
                }else if (index == 2) {
                    closeOrder(OutTradeNo);
                }
                show.dismiss();
                mOffTime.cancel();
            }
        });
        // The timer is stopped first so that countTime is frozen before it is handed on. Index 1
        // opens PayMoneyActivity only if groupMessage parses as a JSON array whose first element
        // is not null; bad JSON ends in the JSONException catch.
        inflate.findViewById(R.id.zf_txt).setOnClickListener(v -> {
            show.dismiss();
            mOffTime.cancel();
            try {
                if (index == 1){
                    Bill_rS bill = (Bill_rS) obj;
                    bill.getData().setRemainTime(countTime+"");
                    Intent intent = new Intent(MainActivity.this, PayMoneyActivity.class);

                    JSONArray array = new JSONArray(groupMessage);
                    if (array.length() > 0 && (JSONObject) array.get(0) != null){
                        KLog.d(groupMessage);
                        intent.putExtra("count", Double.parseDouble( bill.getData().getPayableMoney())  );
                        intent.putExtra("outTradeNo",OutTradeNo);
                        intent.putExtra("are", bill.getData().getDescription());
                        intent.putExtra("intStyle",1);
                        intent.putExtra("countTime",countTime);
                        startActivity(intent);
                    }
                }else if (index == 2) {
                    // The remaining time is overwritten only when the bean already carried one.
                    CarOrderBean bean = (CarOrderBean) obj;
                    if (!TextUtils.isEmpty(bean.getRemainTime()))
                        bean.setRemainTime(countTime +"");
                    Intent intent = new Intent(MainActivity.this, CarPayActivity.class);
                    intent.putExtra("CarOrderBean",bean);
                    startActivity(intent);
                }else if (index == 3) {
                    Intent intent = new Intent(MainActivity.this, CZConfigActivity.class);
                    intent.putExtra("data",yb_orderBean);
                    intent.putExtra("devSn",yb_orderBean.getData().getDeviceSn());
                    // A missing amount is sent as 0.0.
                    intent.putExtra("money", Double.parseDouble(yb_orderBean.getData().getMoney() == null ? "0.0" : yb_orderBean.getData().getMoney()));
                    intent.putExtra("outTradeNo", OutTradeNo);
                    startActivity(intent);
                }

                if (mDialog != null)
                    show.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        // msg.what carries the remaining count. A positive value updates the label, and zero
        // closes the dialog and stops the timer.
        mOffHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what > 0) {
                    mOffTextView.setText(TimeUtil.timeConversion(msg.what));
                } else {
                    if (mDialog != null)
                        show.dismiss();
                    mOffTime.cancel();
                }
                super.handleMessage(msg);
            }
        };

        // Daemon timer whose first tick comes after 1 second and then one every second. run
        // executes on the timer thread, so the label is updated only through mOffHandler.
        mOffTime = new Timer(true);
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                // The count stops at 0, so once it reaches zero every tick sends 0 until the timer
                // is cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);

            }
        };
        mOffTime.schedule(tt, 1000, 1000);
    }
}
