/*
 * Shows one repair work order for the signed-in user and lets them act on it: reply, close it,
 * file it again as a new repair, send a reminder that runs a countdown, call the handler or the
 * property office, and rate the repair. onResume sends two requests, one for the order details and
 * one for the reminder status. OkhttpUtil passes each result to the two-argument onResponse, which
 * picks a branch by the endpoint contained in taskName. The order branch stores orderInfoBean and
 * calls initOrderInfo, which fills the views and starts a phone-number lookup. User actions post
 * tagged requests through postJSONBodyCL2, and the three-argument onResponse handles them by tag,
 * most of them by reloading the order. orderInfoBean must be loaded before reply, overOrder,
 * reRepair or evaluation send anything. The screen also shares mobile, reminderStatus, times and
 * level across its callbacks.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.bean.ImageItem;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.RepairInfoChatAdapter;
import com.evbetra.intelligence.adapter.RepairInfoImgAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.OrderInfoBean;
import com.evbetra.intelligence.entity.ReminderBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.ratingbar.AndRatingBar;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.CallPhoneUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.MyUtils;
import com.evbetra.intelligence.utils_cs.StringUtils;
import com.evbetra.intelligence.utils_cs.TimeUtil;
import com.evbetra.intelligence.utils_view.ConfirmDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import static com.evbetra.intelligence.app_api.Constans.GET_HANDLER_MOBILE;
import static com.evbetra.intelligence.app_api.Constans.GET_ORDER_INFO;
import static com.evbetra.intelligence.app_api.Constans.GET_PROPERTY_MOBILE;
import static com.evbetra.intelligence.app_api.Constans.GET_REMINDER;
import static com.evbetra.intelligence.app_api.Constans.RE_REPAIR;
import static com.evbetra.intelligence.app_api.Constans.UPDATE_REPLY;

/**
 *  报修详情界面
 */
public class RepairInfoActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener, OkhttpUtil.OnDownDataCompletedListener2 {
    @BindView(R.id.rv_chat) RecyclerView rv_chat;
    @BindView(R.id.rv_img) RecyclerView rv_img;
    @BindView(R.id.ll_order_info) LinearLayout ll_order_info;
    /**
     * Row holding the reply and finish buttons. initOrderInfo and the click handlers swap it with
     * rl_over and rl_input, and at most one of the three rows is meant to show at a time.
     */
    @BindView(R.id.rl_btn) RelativeLayout rl_btn;
    /**
     * Container for the whole bottom action area. It is hidden once a finished order has a nonzero
     * repair status.
     */
    @BindView(R.id.rl_bottom) RelativeLayout rl_bottom;
    @BindView(R.id.iv_head) ImageView iv_head;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_location_room) TextView tv_location_room;
    @BindView(R.id.tv_creation_time) TextView tv_creation_time;
    @BindView(R.id.tv_type) TextView tv_type;
    @BindView(R.id.tv_process_time) TextView tv_process_time;
    @BindView(R.id.tv_content) TextView tv_content;
    @BindView(R.id.btn_call) TextView btn_call;
    @BindView(R.id.tv_record) TextView tv_record;
    @BindView(R.id.rl_repair_info) RelativeLayout rl_repair_info;
    @BindView(R.id.title_tv) TextView title_tv;
    /*重新报修、结束*/
    @BindView(R.id.rl_over) LinearLayout rl_over;
    @BindView(R.id.btn_no_repair) TextView btn_no_repair;
    @BindView(R.id.btn_yes_repair) TextView btn_yes_repair;
    /*回复*/
    @BindView(R.id.rl_input) RelativeLayout rl_input;
    @BindView(R.id.etv_input_text) EditText etv_input_text;
    @BindView(R.id.btn_send) TextView btn_send;
    /*催单*/
    @BindView(R.id.ll_cd) LinearLayout ll_cd;
    @BindView(R.id.btn_cd) TextView btn_cd;
    @BindView(R.id.btn_cd_time) TextView btn_cd_time;
    /*回复、处理完*/
    @BindView(R.id.btn_reply) TextView btn_reply;
    @BindView(R.id.btn_over) TextView btn_over;

    /**
     * -1 is the sentinel for "no orderId extra in the intent". initEvent closes the screen on it,
     * and getWorkOrderInfo, getReminderStatus and reminder all return early on it.
     */
    private int orderId = -1;
    private RepairInfoChatAdapter chatAdapter;
    /**
     * Stays null until the first successful order response and is replaced on every refresh.
     * reply, overOrder, reRepair and evaluation do nothing while it is null.
     */
    private OrderInfoBean orderInfoBean;
    private RepairInfoImgAdapter imgAdapter;
    private ConfirmDialog overOrderDialog;
    private ConfirmDialog reRepairsDialog;
    private String sLabel;

    //催单
    private int reminderStatus = -1;
    /**
     * Message shown when a reminder is refused. It stays empty until the status response picks one
     * of its two texts.
     */
    private String reminderStr = "";
    /**
     * Daemon timer behind the reminder countdown. startCountDown replaces it, and it is cancelled
     * when the status becomes 1 and in onDestroy.
     */
    private Timer countDownTimer;
    /**
     * Countdown value, seeded from getReminderTime(). The timer task lowers it by one per 1000 ms
     * tick and formats it with TimeUtil.timeConversion.
     */
    private int times = 0;
    /**
     * Last non-empty number from the handler or property phone response. While it is empty, the
     * call button only shows a toast.
     */
    private String mobile = "";
    /**
     * Set when the order has a source entity. It enables the tv_record link to
     * RepairHistoryActivity.
     */
    private boolean isReplyRecord = false;
    private PopupWindow mPopupWindow ;//显示在最下边的pw
    /**
     * Star rating picked in the evaluation popup. 0 means none was picked and blocks submit. Every
     * close path of the popup resets it to 0.
     */
    private int level = 0;


    @Override
    public int setView() {
        return R.layout.activity_repairs_info;
    }

    /**
     * Reads the order id and status label from the intent, then builds the image and chat lists
     * and wires the input box. The actual data load happens in onResume, so that it repeats on
     * every return to the screen.
     */
    @Override
    public void initEvent() {
        title_tv.setText("报修详情");
        orderId = getIntent().getIntExtra("orderId",-1);
        sLabel = getIntent().getStringExtra("status");
        // finish() does not stop this method, so the return is what keeps adapters from being
        // built for a screen that is closing.
        if(orderId == -1){
            showToast("获取工单编号失败!");
            finish();
            return;
        }
        initImagePicker();
        initChatAdapter();
        etv_input_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button doubles as cancel. With empty text it reads 取消, and onClick then
                // just collapses the input row. onClick trims but this check does not, so "  "
                // reads 发送 yet still acts as cancel.
                btn_send.setText(TextUtils.isEmpty(s.toString())?"取消":"发送");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etv_input_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the soft keyboard when the box loses focus. The null check covers
                // getSystemService returning no manager.
                if (!hasFocus) {
                    //输入框失去焦点
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null){
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //初始化时 赋值
        getWorkOrderInfo();
        getReminderStatus();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its task no longer posts view updates, and dismisses both dialogs and
        // the popup so their windows are not left attached. The fields are then nulled.
        super.onDestroy();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(overOrderDialog!=null){
            overOrderDialog.dismiss();
        }
        if(reRepairsDialog!=null){
            reRepairsDialog.dismiss();
        }
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
        }
        countDownTimer = null;
        overOrderDialog = null;
        reRepairsDialog = null;
        mPopupWindow = null;
    }

    /**
     * 初始化赋值
     */
    @SuppressLint("SetTextI18n")
    private void initOrderInfo(){
        // Also called after every refresh. The visibility resets that follow restore the default
        // layout before the status checks override it. The caller wraps this call in a try block,
        // so a missing field that throws here (for example a null status at the phone-button
        // check) closes the screen with a toast.
        if(orderInfoBean == null){
            return;
        }
        tv_creation_time.setVisibility(View.VISIBLE);
        ll_order_info.setVisibility(View.VISIBLE);
        rl_bottom.setVisibility(View.VISIBLE);
        rl_btn.setVisibility(View.VISIBLE);
        rl_over.setVisibility(View.GONE);
        rl_input.setVisibility(View.GONE);
        // A non-null source entity turns the history label blue and enables its click.
        if(orderInfoBean.getData().getSourceEntity() != null){
            tv_record.setTextColor(getResources().getColor(R.color.cornflowerblue));
            tv_record.setText("历史报修");
            isReplyRecord = true;
        }
        // The creation time is written only when both the status and the reply status are present.
        // Otherwise the view keeps its previous text.
        if(orderInfoBean.getData().getStatus()!=null && orderInfoBean.getData().getReplyStatus() != null){
            tv_creation_time.setText(""+MyUtils.getFormatDateTime(orderInfoBean.getData().getCreatedTime()));
        }
        // The avatar follows the stored user's sex, not the order. 1 gives icon_head_1, and any
        // other value gives icon_head_2.
        if(1 == SharePrefsUtil.getInstance().getSex()){
            iv_head.setImageResource(R.mipmap.icon_head_1);
        }else{
            iv_head.setImageResource(R.mipmap.icon_head_2);
        }
        if(orderInfoBean.getData().getPublishName()!=null){
            tv_name.setText(""+orderInfoBean.getData().getPublishName());
        }
        // Stays empty unless both parts exist. For example, label "A" and address "B" give "A
        // (B)".
        String address = "";
        if(orderInfoBean.getData().getRepairType()!=null && orderInfoBean.getData().getHouseAddress()!=null){
            address = orderInfoBean.getData().getRepairType().label+" ("+orderInfoBean.getData().getHouseAddress()+")";
        }
        tv_location_room.setText(""+address);
        if(orderInfoBean.getData().getOrderSubType()!=null && orderInfoBean.getData().getOrderSubType().getSubType()!=null){
            tv_type.setText("报修类型："+orderInfoBean.getData().getOrderSubType().getSubType());
        }
        if(orderInfoBean.getData().getExpectedTime()!=null){
            tv_process_time.setText("及时处理时间："+orderInfoBean.getData().getExpectedTime());
        }
        if(orderInfoBean.getData().getOrderInfo()!=null){
            tv_content.setText(""+orderInfoBean.getData().getOrderInfo());
        }
        //获取保修图片
        String images = orderInfoBean.getData().getImages();
        if(!TextUtils.isEmpty(images)){
            // Comma-separated URLs. For example, "a.jpg,b.jpg" gives two items, while "," splits
            // to an empty array and is skipped by the length check. Each item gets mimeType "2",
            // which the click handler lets through to the viewer.
            String[] imgArr = images.split(",");
            if(imgArr.length>0){
                List<ImageItem> imgList = new ArrayList<>();
                for(String url : imgArr){
                    imgList.add(new ImageItem(url,"2"));
                }
                if(imgAdapter!=null){
                    imgAdapter.setDatas(imgList);
                }
            }
        }

        //拨打电话按钮
        if(orderInfoBean.getData().getStatus().value==4 || orderInfoBean.getData().getStatus().value==5){
            String name =(String) orderInfoBean.getData().getHandleName();
            btn_call.setText("联系"+(TextUtils.isEmpty(name)?"处理人":name));
            Integer entity = orderInfoBean.getData().getHandleEntity();
            if(entity != null){
                getHandlerMobile(entity);
            }else{
                btn_call.setText("联系物业");
                getPropertyMobile();
            }
        }else{
            btn_call.setText("联系物业");
            getPropertyMobile();
        }
        //结束订单
        if(orderInfoBean.getData().getStatus().value==5){
            if(orderInfoBean.getData().getRepairStatus()==null || orderInfoBean.getData().getRepairStatus() == 0){
                rl_over.setVisibility(View.VISIBLE);
                rl_btn.setVisibility(View.GONE);
                rl_input.setVisibility(View.GONE);
            }else{
                rl_bottom.setVisibility(View.GONE);
            }
        }
        List<OrderInfoBean.RowsBean> rowsBeans = orderInfoBean.getRows();
        // The chat is replaced only when rows is non-empty, so an empty row list leaves the
        // earlier messages on screen.
        if(rowsBeans!=null && rowsBeans.size()>0){
            if(chatAdapter!=null){
                chatAdapter.setDatas(rowsBeans);
            }
            //滑动到最后
            rv_chat.scrollToPosition(rowsBeans.size()-1);
            LinearLayoutManager manager = (LinearLayoutManager) rv_chat.getLayoutManager();
            if(manager!=null){
                // After the plain scroll, the offset scroll of 0 aligns the last message with the
                // top edge of the list.
                manager.scrollToPositionWithOffset(rowsBeans.size()-1, 0);//通过LayoutManager滚动
            }
        }
    }

    /*Chat*/
    private void initChatAdapter() {
        // Starts empty. initOrderInfo later fills it with the order's rows, and tapping an avatar
        // only logs the operator's name.
        List<OrderInfoBean.RowsBean> mDatas = new ArrayList<>();
        chatAdapter = new RepairInfoChatAdapter(this, mDatas);
        chatAdapter.setHeadListener(data -> KLog.d("点击头像:"+data.operationEntity.name));
        rv_chat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_chat.setAdapter(chatAdapter);
    }

    /*图片*/
    private void initImagePicker() {
        // Starts empty and is filled by initOrderInfo. Tapping an item opens LookImgActivity with
        // its path unless its mimeType is "1".
        List<ImageItem> imgList = new ArrayList<>();
        imgAdapter = new RepairInfoImgAdapter(this, imgList);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                ImageItem info = imgAdapter.getmDatas().get(position);
                if(info.mimeType.equals("1")){
                    return;
                }
                Intent intent = new Intent(RepairInfoActivity.this,LookImgActivity.class);
                intent.putExtra("image",info.path);
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
        // A 5-column grid with vertical scrolling turned off, so the images lay out at full height
        // inside the outer page.
        rv_img.setLayoutManager(new GridLayoutManager(this,5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_img.setAdapter(imgAdapter);
    }

    /*点击事件*/
    @SuppressLint("MissingPermission")
    @OnClick({R.id.left_iv, R.id.btn_call, R.id.btn_reply, R.id.btn_over,
            R.id.btn_send, R.id.btn_no_repair, R.id.btn_yes_repair, R.id.ll_cd, R.id.tv_record})
    public void onClick(View v) {
        // One handler serves every bound button, and the view id selects the action.
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.btn_call:
                //拨号
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                    }
                    return;
                }
                // The number is checked twice: the raw mobile must be non-empty, and so must
                // StringUtils.getStringNumber of it. The raw mobile, not the extracted value, is
                // what goes to the dialer.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("未获取到联系方式");
                    return;
                }
                String number = StringUtils.getStringNumber(mobile);
                if (TextUtils.isEmpty(number)) {
                    showToast("未获取到联系方式");
                    return;
                }
                CallPhoneUtils.ShowTelPhone(this, mobile, "呼叫");
                break;
            case R.id.btn_reply:
                // Opens the input row and clears any earlier draft.
                rl_input.setVisibility(View.VISIBLE);
                rl_btn.setVisibility(View.GONE);
                rl_over.setVisibility(View.GONE);
                etv_input_text.setText("");
                break;
            case R.id.btn_send:
                String str = etv_input_text.getText().toString().trim();
                // Empty trimmed text acts as cancel and restores the button row. Otherwise the
                // text is sent.
                if(TextUtils.isEmpty(str)){
                    rl_btn.setVisibility(View.VISIBLE);
                    rl_input.setVisibility(View.GONE);
                    rl_over.setVisibility(View.GONE);
                }else{
                    reply(str);
                }
                break;
            case R.id.btn_over:
                // Confirming (是) calls overOrder. The result comes back under the tag "overOrder".
                overOrderDialog = new ConfirmDialog(this, "", "是否结束？", "否", "是");
                overOrderDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        overOrder();
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                overOrderDialog.show();
                break;
            case R.id.btn_no_repair:
                // The button texts are swapped compared with the finish dialog, and reRepair is
                // wired to onCancel, which is the button labeled 是 here.
                reRepairsDialog = new ConfirmDialog(this, "", "重新发起报修？", "是", "否");
                reRepairsDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                    }
                    @Override
                    public void onCancel() {
                        reRepair();
                    }
                });
                reRepairsDialog.show();
                break;
            case R.id.btn_yes_repair:
                // Opens the rating popup.
                initPopWindow();//初始化pw,进行位置的摆放
                break;
            case R.id.ll_cd:
                //催单
                if(reminderStatus == 1){
                    reminder();
                }else{
                    showToast(""+reminderStr);
                }
                break;
            case R.id.tv_record://历史报修
                // Only orders with a source entity open the history screen. It passes the id from
                // the loaded data, not the intent's orderId.
                if(isReplyRecord){
                    Intent intent = new Intent(this,RepairHistoryActivity.class);
                    intent.putExtra("orderId",orderInfoBean.getData().getId());
                    startActivity(intent);
                }
                break;
        }
    }

    /*获取报修详情*/
    private void getWorkOrderInfo() {
        // Posts the order query as a JSON body. showDialog opens a progress dialog that either
        // callback closes, and the result is matched on GET_ORDER_INFO in onResponse.
        if(orderId == -1){
            showToast("获取工单编号失败!");
            finish();
            return;
        }
        showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode", "");
        map.put("orderId", orderId);
        map.put("userName", SharePrefsUtil.getInstance().getRealName());
        String json = JsonUtil.getJsonFromObj(map);
        OkhttpUtil.postJSONBodyCL(GET_ORDER_INFO, json, this);
    }

    /*获取是否能催单*/
    private void getReminderStatus() {
        // A GET whose query string is built by concatenation. It shows no progress dialog, and its
        // result is matched on GET_REMINDER.
        if(orderId == -1){
            return;
        }
        String cloudCode = SharePrefsUtil.getInstance().getCommoCode();
        OkhttpUtil.downJSON(Constans.GET_REMINDER + "cloudCode=" + cloudCode+"&id="+orderId, this);
    }

    /*获取联系电话：物业*/
    private void getPropertyMobile() {
        // Its result lands in the phone branch of onResponse and may set mobile.
        String cloudCode = SharePrefsUtil.getInstance().getCommoCode();
        OkhttpUtil.downJSON(Constans.GET_PROPERTY_MOBILE + "cloudCode=" + cloudCode, this);
    }
    /*获取联系方式：处理人*/
    private void getHandlerMobile(long id) {
        // Takes the handle entity id, widened from Integer to long, and shares the phone branch of
        // onResponse with the property lookup.
        String cloudCode = SharePrefsUtil.getInstance().getCommoCode();
        OkhttpUtil.downJSON(Constans.GET_HANDLER_MOBILE + "id="+id+"&cloudCode=" + cloudCode, this);
    }

    /*重新报修*/
    private void reRepair() {
        // Sends the current order's id as sourceEntity, so the new order carries a link back to
        // this one. Success closes this screen.
        if(orderInfoBean == null){
            return;
        }
        showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode","");
        map.put("sourceEntity", orderInfoBean.getData().getId());
        map.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        map.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        String json = JsonUtil.getJsonFromObj(map);
        OkhttpUtil.postJSONBodyCL(Constans.RE_REPAIR, json, this);
    }

    /*催单*/
    private void reminder() {
        // Sends operationType 11 with a fixed orderType of 2, while the other actions use the
        // loaded order's own type. Success reloads the reminder status, which restarts the
        // countdown.
        if(orderId == -1){
            return;
        }
        showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode","");
        map.put("operationType", 11);
        map.put("orderType", 2);
        map.put("orderId", orderId);
        map.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        map.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        String json = JsonUtil.getJsonFromObj(map);
        OkhttpUtil.postJSONBodyCL2(Constans.UPDATE_REPLY, json,"reminder", this);
    }

    /*回复*/
    private void reply(String str) {
        // Sends operationType 5 with replyType 1 and the trimmed text. Success clears the box and
        // reloads the order, so the new message appears in the chat.
        if(orderInfoBean == null){
            return;
        }
        showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode","");
        map.put("operationType", 5);
        map.put("orderType", orderInfoBean.getData().getOrderType().value);
        map.put("orderId", orderInfoBean.getData().getId());
        map.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        map.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        map.put("replyType", 1);
        map.put("replyInfo", str);
        String json = JsonUtil.getJsonFromObj(map);
        OkhttpUtil.postJSONBodyCL2(Constans.UPDATE_REPLY, json,"reply", this);
    }

    /*结束订单*/
    private void overOrder() {
        // Sends operationType 8 and, unlike the other actions, the user's real name. Success
        // reloads the order.
        if(orderInfoBean == null){
            return;
        }
        showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode","");
        map.put("operationType", 8);
        map.put("orderType", orderInfoBean.getData().getOrderType().value);
        map.put("orderId", orderInfoBean.getData().getId());
        map.put("userName", SharePrefsUtil.getInstance().getRealName());
        map.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        map.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        String json = JsonUtil.getJsonFromObj(map);
        OkhttpUtil.postJSONBodyCL2(Constans.UPDATE_REPLY, json,"overOrder", this);
    }

    /*提交评价*/
    private void evaluation(int evaluationLevel, String evaluationInfo) {
        // Sends operationType 9 with the star level (1–5), the free text and repairStatus 2. The
        // tag "evaluation" makes a success close the popup and the screen.
        if(orderInfoBean == null){
            return;
        }
        showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode","");
        map.put("operationType", 9);
        map.put("orderType", orderInfoBean.getData().getOrderType().value);
        map.put("orderId", orderInfoBean.getData().getId());
        map.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        map.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        map.put("evaluationLevel", evaluationLevel);
        map.put("evaluationInfo", evaluationInfo);
        map.put("repairStatus", 2);
        String json = JsonUtil.getJsonFromObj(map);
        OkhttpUtil.postJSONBodyCL2(Constans.UPDATE_REPLY, json,"evaluation", this);
    }

    @Override
    public void onResponse(String taskName,String json) {
        KLog.d(taskName+" ==结果 == "+json);
        closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The reminder and phone branches first require a top-level code of 200; for them a
            // body with any other code is dropped silently once the progress dialog has closed. A
            // body that is not JSON ends in the JSONException catch.
            if (taskName.contains(GET_ORDER_INFO)) {//获取报修详情
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse<OrderInfoBean>>() {
                }.getType();
                BaseResponse<OrderInfoBean> entity = gson.fromJson(json, type);
                if(entity!=null && entity.getCode()==200 && entity.getData()!=null){
                    orderInfoBean = entity.getData();
                    // Any runtime exception while filling the views closes the screen with a toast
                    // instead of leaving it half filled.
                    try{
                        initOrderInfo();
                    }catch (Exception e){
                        e.printStackTrace();
                        finishAndShow("初始化报修详情失败!");
                    }
                }else{
                    if(entity!=null){
                        finishAndShow("查询报修详情失败,"+entity.getMsg());
                    }
                }
            }
            if (taskName.contains(GET_REMINDER) && jsonObject.optInt("code")==200) {//获取催单状态
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse<ReminderBean>>() {}.getType();
                BaseResponse<ReminderBean> entity = gson.fromJson(json, type);
                if(entity!=null&&entity.getCode()==200&&entity.getData()!=null){
                    ReminderBean dataBean = entity.getData();
                    if(dataBean.reminderStatus!=null){
                        reminderStatus = dataBean.reminderStatus;
                        // There are three outcomes. Status 1 allows a reminder and stops any
                        // countdown. A positive expected time means the order is not yet due.
                        // Otherwise a reminder was already sent, and the countdown starts from
                        // getReminderTime(). For example, 90 shows the 90 value at once, then 89,
                        // 88 and so on each second.
                        if(reminderStatus == 1){//1可以
                            btn_cd.setText("催单");
                            btn_cd_time.setVisibility(View.GONE);
                            if(countDownTimer!=null){countDownTimer.cancel();}
                        }else {
                            if(dataBean.getExpectedTime() > 0){//当前还未过期望处理时间,无法催单
                                reminderStr = "当前还未过期望处理时间,无法催单~";
                                btn_cd.setText("催单");
                                btn_cd_time.setVisibility(View.GONE);
                                if(countDownTimer!=null){countDownTimer.cancel();}
                            }else{
                                reminderStr = "您已经催过了~";
                                btn_cd.setText("催单倒计时");
                                btn_cd_time.setVisibility(View.VISIBLE);
                                times = dataBean.getReminderTime();
                                startCountDown();
                            }
                        }
                    }
                }else{
                    if(entity!=null){
                        showToast("查询催单状态失败,"+entity.getMsg());
                    }
                }
            }
            if((taskName.contains(GET_HANDLER_MOBILE) || taskName.contains(GET_PROPERTY_MOBILE)) && jsonObject.optInt("code")==200){//获取电话
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse<String>>() {}.getType();
                BaseResponse<String> entity = gson.fromJson(json, type);
                if(entity!=null&&entity.getCode()==200&&entity.getData()!=null){
                    // Only a non-empty number overwrites mobile, so an empty answer keeps any
                    // number found earlier.
                    if(!TextUtils.isEmpty(entity.getData())){
                        mobile = entity.getData();
                    }
                }
            }
            if (taskName.contains(RE_REPAIR)) {//重新报修
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse<Object>>() {
                }.getType();
                BaseResponse<Object> entity = gson.fromJson(json, type);
                // A successful re-file ends this screen with a toast. A failure toasts the server
                // message and stays.
                if(entity!=null&&entity.getCode()==200){
                    finishAndShow("重新报修成功！");
                }else{
                    if(entity!=null){
                        showToast("重新报修失败，"+entity.getMsg());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Only the order and re-file requests react to unparsable JSON. For the order, the
            // screen closes.
            if (taskName.contains(GET_ORDER_INFO)) {
                finishAndShow("查询工单详情异常!");
            } else if (taskName.contains(RE_REPAIR)) {
                showToast("重新报修异常!");
            }
        }
    }

    @Override
    public void onFailure(String taskName,String json) {
        closeDialog();
        if (taskName.contains(GET_ORDER_INFO)) {//获取报修详情
            runOnUiThread(()->{finishAndShow("查询工单详情异常!");});
        }
        if (taskName.contains(GET_REMINDER)) {//获取催单状态
            runOnUiThread(()->{showToast("查询催单状态异常!");});
        }
        if (taskName.contains(GET_HANDLER_MOBILE) || taskName.contains(GET_PROPERTY_MOBILE)) {//获取电话
            runOnUiThread(()->{showToast("查询联系电话异常!");});
        }
    }

    /**
     * The toast is shown before finish so the message outlives the closing screen.
     */
    private void finishAndShow(String str){
        showToast(str);
        finish();
    }

    /*开始计时*/
    private void startCountDown() {
        // Paints the starting value at once, then cancels any previous timer so only one task is
        // ticking.
        btn_cd_time.setText(TimeUtil.timeConversion(times));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {//倒计时进行中
                // This runs on the timer's thread. It decrements times there and posts the label
                // change to the UI thread. At zero, it posts the cancel and re-enables reminders
                // by setting reminderStatus to 1.
                if (times > 0) {
                    times--;
                    runOnUiThread(() -> {
                        btn_cd_time.setText(TimeUtil.timeConversion(times));
                    });
                } else {
                    runOnUiThread(() -> {
                        if(countDownTimer!=null){countDownTimer.cancel();}
                        btn_cd.setText("催单");
                        btn_cd_time.setVisibility(View.GONE);
                        reminderStatus = 1;//1可以
                    });
                }
            }
        };
        // The first tick comes after one second, then one every second.
        countDownTimer.schedule(timerTask, 1000, 1000);
    }

    /*初始化评价弹框*/
    private void initPopWindow() {
        // 获取弹框布局文件的视图
        View popupWindow_view = getLayoutInflater().inflate(R.layout.popwindow_evaluate_info, null, false);
        // 创建PopupWindow实例
        mPopupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE lifts the popup above the keyboard while the comment box is typed into.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_up_down_style);
        // A translucent black ARGB background. PopupWindow needs a background drawable for
        // outside-touch handling to work.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        // Every close path nulls the field and resets level, so the next popup starts unrated.
        mPopupWindow.setOnDismissListener(() -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;//恢复默认
        });

        // 点击弹窗外部时关闭弹窗
        mPopupWindow.setTouchInterceptor((v, event) -> {
            // A touch outside the window closes it and consumes the event.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE){
                mPopupWindow.dismiss();
                mPopupWindow = null;
                level = 0;//恢复默认
                return true;
            }
            return false;
        });

        // Anchored to the bottom of the root layout, 20 px above the edge.
        mPopupWindow.showAtLocation(rl_repair_info, Gravity.BOTTOM, 0, 20);

        TextView tv_level = popupWindow_view.findViewById(R.id.tv_evaluate_grade);
        AndRatingBar rb_star = popupWindow_view.findViewById(R.id.rb_star);
        EditText etv_evaluate = popupWindow_view.findViewById(R.id.etv_evaluate);

        // The bar is made editable. The rating is truncated, so 3.5 gives level 3 and "一般". A
        // value outside 1–5 still sets level (0 blocks submit) but leaves the label unchanged.
        rb_star.setIsIndicator(false);
        rb_star.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
            int star = (int) rating;
            level = star;
            if(rating < 1 || rating > 5){
                return;
            }
            String str = "";
            switch (star){
                case 1:
                    str = "非常不满意";
                    break;
                case 2:
                    str = "不满意";
                    break;
                case 3:
                    str = "一般";
                    break;
                case 4:
                    str = "满意";
                    break;
                case 5:
                    str = "非常满意";
                    break;
            }
            tv_level.setText(""+str);
        });

        // Tapping the outer layout closes the popup. The inner ll_layout swallows its own clicks
        // so they do not reach this one.
        popupWindow_view.findViewById(R.id.rl_layout).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;//恢复默认
        });

        popupWindow_view.findViewById(R.id.ll_layout).setOnClickListener(v -> {
            /* 这里什么都不做实现，就可以防止当点击区域穿过自己布局的区域时，会关闭当前的窗口*/
        });

        popupWindow_view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;//恢复默认
        });

        // Closes the popup and the whole screen without sending a rating.
        popupWindow_view.findViewById(R.id.btn_complete).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;//恢复默认
            finish();
        });

        popupWindow_view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Requires a star level. The popup stays open until the "evaluation" success response
            // closes it and the screen.
            if(level <= 0){
                showToast("请选择满意度级别！");
                return;
            }
            evaluation(level,etv_evaluate.getText().toString());
        });
    }

    @Override
    public void onResponse(String taskName, String tagName,String json) {
        // Handles only UPDATE_REPLY results and picks the follow-up by tag. A null entity produces
        // no message.
        if (taskName.contains(UPDATE_REPLY)) {
            closeDialog();
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<Object>>() {
            }.getType();
            BaseResponse<Object> entity = gson.fromJson(json, type);
            if (entity != null && entity.getCode() == 200) {
                switch (tagName){
                    case "reply":
                        etv_input_text.setText("");
                        // Restores the button row and clears the box before reloading, so the new
                        // reply shows on the refreshed chat.
                        rl_btn.setVisibility(View.VISIBLE);
                        rl_input.setVisibility(View.GONE);
                        rl_over.setVisibility(View.GONE);
                        getWorkOrderInfo();//刷新界面
                        break;
                    case "overOrder":
                        showToast("结束报修成功!");
                        getWorkOrderInfo();//刷新界面
                        // The close row is shown at once. The reload's initOrderInfo then redraws
                        // the rows from the server's status when it returns.
                        rl_over.setVisibility(View.VISIBLE);
                        rl_btn.setVisibility(View.GONE);
                        rl_input.setVisibility(View.GONE);
                        break;
                    case "reminder":
                        showToast("催单成功！");
                        getReminderStatus();//获取是否可以催单
                        break;
                    case "evaluation":
                        // The popup is normally still open because submit does not close it. It is
                        // dismissed here before the screen finishes.
                        if(mPopupWindow != null){
                            mPopupWindow.dismiss();
                        }
                        mPopupWindow = null;
                        finishAndShow("提交评价成功！");
                        break;
                }
            } else if (entity != null) {
                switch (tagName){
                    case "reply":
                        showToast("回复失败,"+entity.getMsg());
                        break;
                    case "overOrder":
                        showToast("结束失败,"+entity.getMsg());
                        break;
                    case "reminder":
                        showToast("催单失败,"+entity.getMsg());
                        break;
                    case "evaluation":
                        showToast("提交失败,"+entity.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String taskName, String tagName,String msg) {
        // The dialog closes for every failure. Only UPDATE_REPLY failures get a toast, chosen by
        // tag and posted to the UI thread.
        closeDialog();
        if (taskName.contains(UPDATE_REPLY)) {
            switch (tagName){
                case "reply":
                    runOnUiThread(()-> showToast("发送回复异常!"));
                    break;
                case "overOrder":
                    runOnUiThread(()-> showToast("结束异常!"));
                    break;
                case "reminder":
                    runOnUiThread(()-> showToast("请求催单异常!"));
                    break;
                case "evaluation":
                    closeDialog();
                    runOnUiThread(()-> showToast("提交评价异常!"));
                    break;
            }
        }
    }

}
