/*
 * Shows the details of one complaint work order and lets the user reply to it, end it, and rate
 * it. `initEvent` reads the order id from the launching intent and wires the inputs. Each
 * `onResume` shows a loading dialog and posts the order query; the two-argument `onResponse`
 * stores the result in `orderInfoBean` and fills the page through `initOrderInfo`. The reply, end
 * and rate actions need that stored bean and all post to the same update endpoint with a different
 * tag. The three-argument `onResponse` uses that tag to pick the follow-up: refetch, open the
 * rating popup, or close the screen.
 */
package com.evbetra.intelligence.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.ratingbar.AndRatingBar;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.MyUtils;
import com.evbetra.intelligence.utils_view.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestInfoActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener, OkhttpUtil.OnDownDataCompletedListener2 {


    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Besides holding the page, this view is the anchor the rating popup is shown against in
     * `showAtLocation`.
     */
    @BindView(R.id.rl_complain_info)
    RelativeLayout rl_complain_info;

    @BindView(R.id.rv_chat)
    RecyclerView rv_chat;

    /**
     * The reply button and the input row `rl_input` are shown in turn: one is visible while the
     * other is gone.
     */
    @BindView(R.id.btn_commit)
    Button btn_commit;

    @BindView(R.id.btn_Evaluation)
    Button btn_Evaluation;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_creation_time)
    TextView tv_creation_time;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Acts as the end-order link while the order is open, and is blanked, disabled and hidden once
     * the order status value is 5.
     */
    @BindView(R.id.tv_record)
    TextView tv_record;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.ll_order_info)
    LinearLayout ll_order_info;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    @BindView(R.id.rl_input)
    RelativeLayout rl_input;

    /**
     * Serves as both cancel and send; its label follows whether the input is empty, and `onClick`
     * decides which action to run from the trimmed text.
     */
    @BindView(R.id.btn_send)
    TextView btn_send;

    @BindView(R.id.etv_input_text)
    EditText etv_input_text;


    /**
     * 图片适配器
     */
    private RepairInfoImgAdapter imgAdapter;

    /**
     * 聊天适配器
     */
    private RepairInfoChatAdapter chatAdapter;

    /**
     * Stays null until the first successful order query, so `reply`, `overOrder` and `evaluation`
     * return without doing anything before then.
     */
    private OrderInfoBean orderInfoBean;

    /**
     * -1 means no id arrived in the intent, and both `initEvent` and `getWorkOrderInfo` close the
     * screen on it.
     */
    private int orderId = -1;

    @Override
    public int setView() {
        return R.layout.activity_suggest_info;
    }

    @Override
    public void initEvent() {
        title_tv.setText("投诉详情");

        // The order is not loaded here; `onResume` runs after this and starts the request, so only
        // the id is checked now.
        orderId = getIntent().getIntExtra("orderId", -1);
        if(orderId == -1){
            showToast("获取工单编号失败!");
            finish();
            return;
        }

        initImagePicker();

        initChatAdapter();

        etv_input_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = charSequence.toString();
                // Uses the untrimmed text, so input of only spaces shows the send label, while
                // `onClick` trims it and treats it as a cancel.
                btn_send.setText(TextUtils.isEmpty(content) ? "取消" : "发送");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etv_input_text.setOnFocusChangeListener((view, b) -> {
            // Hides the soft keyboard when the reply field loses focus, so it does not stay open
            // over the page.
            if (b == false) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

    }

    /**
     * 图片选择器
     */
    private void initImagePicker() {
        imgAdapter = new RepairInfoImgAdapter(this, new ArrayList<>());
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                ImageItem item = imgAdapter.getmDatas().get(position);
                // Items marked "1" do not respond to clicks; `initOrderInfo` builds every image
                // item with "2", so loaded order images open the full-screen viewer with their
                // path.
                if(item.mimeType.equals("1")) return;
                Intent intent = new Intent(SuggestInfoActivity.this, LookImgActivity.class);
                intent.putExtra("image", item.path);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });

        // Five-column grid with vertical scrolling turned off, so the image grid does not scroll
        // on its own inside the detail layout.
        rv_img.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_img.setAdapter(imgAdapter);
    }


    /**
     * 加载聊天界面的适配器
     */
    private void initChatAdapter() {
        chatAdapter = new RepairInfoChatAdapter(this, new ArrayList<>());
        // A tap on an avatar in the chat list is only logged and starts no other action.
        chatAdapter.setHeadListener(bean -> {

            KLog.d("点击头像:" + bean.operationEntity.name);


        });
        rv_chat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_chat.setAdapter(chatAdapter);

    }


    @Override
    public void onResume() {
        super.onResume();
        showDialog(this);
        getWorkOrderInfo();
    }


    @OnClick({R.id.left_iv, R.id.btn_send, R.id.tv_record, R.id.btn_commit, R.id.btn_Evaluation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.btn_send:   // 发送 回复 或 取消
                String content = etv_input_text.getText().toString().trim();
                // An empty trimmed input means cancel: the input row closes and the reply button
                // comes back without any request being sent.
                if (TextUtils.isEmpty(content)) {
                    btn_commit.setVisibility(View.VISIBLE);
                    rl_input.setVisibility(View.GONE);
                } else {
                    reply(content);
                }
                break;
            case R.id.tv_record:    //结束工单
                // The dialog is kept in a field so `onDestroy` can dismiss it if the activity
                // closes while it is still showing.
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
            case R.id.btn_commit:   //回复
                // Clears any earlier draft each time the input row opens.
                rl_input.setVisibility(View.VISIBLE);
                btn_commit.setVisibility(View.GONE);
                etv_input_text.setText("");
                break;
            case R.id.btn_Evaluation:   //评价
                btn_Evaluation.setVisibility(View.VISIBLE);
                rl_input.setVisibility(View.GONE);
                btn_commit.setVisibility(View.GONE);
                initPopWindow();
                break;
        }

    }


    /**
     * 获取工单详情
     */

    private void getWorkOrderInfo() {
        // Also calls `closeDialog`, because `onResume` has already shown the loading dialog before
        // this check runs.
        if (orderId == -1) {
            showToast("获取工单编号失败!");
            finish();
            closeDialog();
            return;
        }
        //开始请求网络获取当前的工单详情,再初始化界面数据
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        bodyMap.put("commCode", "");
        bodyMap.put("orderId", orderId);
        bodyMap.put("userName", SharePrefsUtil.getInstance().getRealName());
        // Uses the two-argument callback; `onResponse(String, String)` picks this reply out by
        // finding the query URL in `result`.
        OkhttpUtil.postJSONBodyCL(Constans.GET_ORDER_INFO, JsonUtil.getJsonFromObj(bodyMap), this);
    }


    /**
     * 发送回复
     */
    private void reply(String content) {
        // Returns before showing the loading dialog if the order was never loaded, so a failed
        // load cannot leave the dialog stuck open.
        if (orderInfoBean == null) return;
        showDialog(this);
        //开始请求网络,发送回复
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        bodyMap.put("commCode", "");
        bodyMap.put("operationType", 5);    //	操作类型 5:回复
        // The order type and id come from the loaded bean, not from `orderId`, so the reply
        // targets the order as the server reported it.
        bodyMap.put("orderType", orderInfoBean.getData().getOrderType().value);    //	工单类型
        bodyMap.put("orderId", orderInfoBean.getData().getId());    // 工单ID
        bodyMap.put("userMobile", SharePrefsUtil.getInstance().getmobile());    //	当前用户手机号
        bodyMap.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        bodyMap.put("replyType", 1);    //	回复类型
        bodyMap.put("replyInfo", content);

        // The tag "reply" is passed back as `tag` to the three-argument callbacks and chooses the
        // success and failure handling there.
        OkhttpUtil.postJSONBodyCL2(Constans.UPDATE_REPLY, JsonUtil.getJsonFromObj(bodyMap), "reply", this);
    }


    /**
     * 结束当前工单
     */
    private void overOrder() {
        if (orderInfoBean == null) return;
        showDialog(this);
        //开始请求网络,结束当前工单
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        bodyMap.put("commCode", "");
        bodyMap.put("operationType", 8);    //	操作类型 8:结束工单
        bodyMap.put("orderType", orderInfoBean.getData().getOrderType().value);    //	工单类型
        bodyMap.put("orderId", orderInfoBean.getData().getId());    // 工单ID
        bodyMap.put("userName", SharePrefsUtil.getInstance().getRealName());    //	当前用户名称
        bodyMap.put("userMobile", SharePrefsUtil.getInstance().getmobile());    //	当前用户手机号
        bodyMap.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());

        // Posts to the same endpoint as `reply`; the server tells the two apart by `operationType`
        // 8, and the callbacks tell them apart by the "overOrder" tag.
        OkhttpUtil.postJSONBodyCL2(Constans.UPDATE_REPLY, JsonUtil.getJsonFromObj(bodyMap), "overOrder", this);
    }

    /**
     * 满意度评价
     */
    private void evaluation(int evaluationLevel, String remark) {
        // Called only from the popup's submit button, which has already rejected a `level` of 0 or
        // less.
        if (orderInfoBean == null) return;
        showDialog(this);
        //开始请求网络,提交评价
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        bodyMap.put("commCode", "");
        bodyMap.put("operationType", 9);    //	操作类型 9:评价
        bodyMap.put("orderType", orderInfoBean.getData().getOrderType().value);    //	工单类型
        bodyMap.put("orderId", orderInfoBean.getData().getId());    // 工单ID
        bodyMap.put("userMobile", SharePrefsUtil.getInstance().getmobile());    //	当前用户手机号
        bodyMap.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        bodyMap.put("evaluationLevel", evaluationLevel);    //	评价等级：1:非常不满意,2:不满意,3:一般,4:满意,5:非常满意
        bodyMap.put("evaluationInfo", remark);    //	评价原因

        OkhttpUtil.postJSONBodyCL2(Constans.UPDATE_REPLY, JsonUtil.getJsonFromObj(bodyMap), "evaluation", this);
    }

    /**
     * 获取工单信息的接口
     */
    @Override
    public void onResponse(String result, String data) {
        KLog.d(result + " ==结果 == " + data);
        // The loading dialog is closed before parsing, so it closes even when the reply is not for
        // the order query or cannot be read.
        closeDialog();
        // The same listener may receive other requests' replies, so only the order-query URL is
        // handled here.
        if (result.contains(Constans.GET_ORDER_INFO)) {
            Gson gson = new Gson();
            BaseResponse<OrderInfoBean> response = gson.fromJson(data, new TypeToken<BaseResponse<OrderInfoBean>>() {
            }.getType());
            if (response != null && response.getCode() == 200 && response.getData() != null) {
                orderInfoBean = response.getData();
                // A missing nested field in the loaded order makes `initOrderInfo` throw, so the
                // screen closes with an error toast instead of showing a partly filled page.
                try {
                    initOrderInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    finishAndShow("初始化建议详情失败!");
                }
            } else if (response != null) {
                finishAndShow("查询建议详情失败," + response.getMsg());
            }
        }
    }

    @Override
    public void onFailure(String result, String errorMsg) {
        closeDialog();
        if (result.contains(Constans.GET_ORDER_INFO)) {
            // This failure path shows the toast and finishes through `runOnUiThread` before
            // touching any view.
            runOnUiThread(() -> finishAndShow("查询工单详情异常!"));
        }
    }

    private void finishAndShow(String messgae) {
        showToast(messgae);
        finish();
    }

    /**
     * 初始化订单详情信息
     */
    private void initOrderInfo() {
        if (orderInfoBean == null) return;
        tv_creation_time.setVisibility(View.VISIBLE);
        ll_order_info.setVisibility(View.VISIBLE);
        rl_bottom.setVisibility(View.VISIBLE);
        rl_input.setVisibility(View.GONE);


        // `getCreatedTime().longValue()` is a number converted to text by `MyUtils`. A null
        // created time throws, and the caller's catch then closes the screen.
        tv_creation_time.setText("" + MyUtils.getFormatDateTime(orderInfoBean.getData().getCreatedTime().longValue()));
        int sex = SharePrefsUtil.getInstance().getSex();
        // The avatar comes from the stored user setting, not from the order: 1 picks the first
        // icon, and any other value, including 0, picks the second.
        if (sex == 1) {
            iv_head.setImageResource(R.mipmap.icon_head_1);
        } else {
            iv_head.setImageResource(R.mipmap.icon_head_2);
        }

        tv_name.setText("" + orderInfoBean.getData().getPublishName());
        tv_type.setText("建议类型：" + orderInfoBean.getData().getOrderSubType().getSubType());
        tv_content.setText("" + orderInfoBean.getData().getOrderInfo());
        String images = orderInfoBean.getData().getImages();

        if (!TextUtils.isEmpty(images)) {
            // The images field is a comma-separated list. For example, "a.jpg,b.jpg" gives two
            // items, each marked "2" so that a tap on it opens the viewer. When the field is
            // empty, the adapter is not touched and keeps any earlier list.
            String[] split = images.split(",");
            if (split.length > 0) {
                List<ImageItem> list = new ArrayList<>();
                for (String img : split) {
                    list.add(new ImageItem(img, "2"));
                }
                if (imgAdapter != null) {
                    imgAdapter.setDatas(list);
                }
            }
        }
        // Status value 5 closes the order for further replies: the end link is removed, and the
        // bottom bar offers rating or nothing.
        if (orderInfoBean.getData().getStatus().value == 5) {
            tv_record.setText("");
            tv_record.setEnabled(false);
            tv_record.setVisibility(View.INVISIBLE);
            // A null evaluation status or a status of 1 shows the rate button. Any other value
            // hides the whole bottom bar, so a rated order has no actions left.
            if (orderInfoBean.getData().getEvaluationStatus() == null || 1 == orderInfoBean.getData().getEvaluationStatus()) {
                //评价
                btn_Evaluation.setVisibility(View.VISIBLE);
                btn_commit.setVisibility(View.GONE);
            } else {
                rl_bottom.setVisibility(View.GONE);
            }
        } else {
            tv_record.setTextColor(getResources().getColor(R.color.cornflowerblue));
            tv_record.setText("结束");

            //回复
            btn_commit.setVisibility(View.VISIBLE);
            btn_Evaluation.setVisibility(View.GONE);
        }

        List<OrderInfoBean.RowsBean> rows = orderInfoBean.getRows();
        if (rows != null && rows.size() > 0) {
            if (chatAdapter != null) {
                chatAdapter.setDatas(rows);
            }
            // Jumps to the newest chat row. `scrollToPositionWithOffset(last, 0)` then puts the
            // top of that row at the top of the list. With 4 rows, both calls target position 3.
            rv_chat.scrollToPosition(rows.size() - 1);
            LinearLayoutManager layoutmanager = (LinearLayoutManager) rv_chat.getLayoutManager();
            if (layoutmanager != null)
                layoutmanager.scrollToPositionWithOffset(rows.size() - 1, 0);
        }
    }

    private ConfirmDialog overOrderDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both windows are dismissed here so that neither remains attached to an activity that is
        // being destroyed.
        if (overOrderDialog != null) {
            overOrderDialog.dismiss();
        }
        if(mPopupWindow != null){
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
        overOrderDialog = null;
    }



    /**
     * 提交评价 弹出层
     */
    private int level = 0;
    private PopupWindow mPopupWindow;

    private void initPopWindow() {
        View popView = getLayoutInflater().inflate(R.layout.popwindow_evaluate_info, null, false);

        // The popup is focusable and needs the input method, and resize mode lets the keyboard
        // push the layout up so the remark field stays visible while typing.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_up_down_style);
        // 半透明黑色背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        // Every dismissal, whatever its cause, runs this listener, which clears the field and
        // resets `level`.
        mPopupWindow.setOnDismissListener(() -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;
        });
        //拦截弹框外部的触摸
        mPopupWindow.setTouchInterceptor((v, event) -> {
            //如果不是点击在弹框上边，就自己消失
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
                level = 0;
                return true;
            }
            return false;
        });
        // Shown at the bottom of the window, 20 pixels up from the edge. The anchor view only
        // supplies the window to show it in.
        mPopupWindow.showAtLocation(rl_complain_info, Gravity.BOTTOM, 0, 20);
        //=======初始化参数=============================================================================================
        TextView tv_evaluate_grade = popView.findViewById(R.id.tv_evaluate_grade); //满意度评价
        AndRatingBar rb_star = popView.findViewById(R.id.rb_star); //满意度评价星体
        EditText etv_evaluate = popView.findViewById(R.id.etv_evaluate);  //请输入问题建议信息


        //=======设定参数==============================================================================================
        rb_star.setIsIndicator(false); //false 为可选 true为固定
        // `level` is set before the range check, so clearing the stars (rating 0) also resets it
        // and blocks submit.
        rb_star.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
            // The cast drops any fraction, so 3.5 stars gives level 3 and the "一般" label.
            level = (int) rating;
            if (rating < 1 || rating > 5) return;
            String levelStr = "";
            switch (level) {
                case 1:
                    levelStr = "非常不满意";
                    break;
                case 2:
                    levelStr = "不满意";
                    break;
                case 3:
                    levelStr = "一般";
                    break;
                case 4:
                    levelStr = "满意";
                    break;
                case 5:
                    levelStr = "非常满意";
                    break;
            }
            tv_evaluate_grade.setText("" + levelStr);
        });


        //背景
        popView.findViewById(R.id.rl_layout).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;
        });
        // The empty listener makes the content panel clickable, so a tap on the panel is handled
        // there and not by the dismissing background handler.
        popView.findViewById(R.id.ll_layout).setOnClickListener(v -> {

        });

        //关闭
        popView.findViewById(R.id.btn_close).setOnClickListener(view -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;
        });

        //提交
        popView.findViewById(R.id.btn_submit).setOnClickListener(view -> {
            if (level <= 0) {
                showToast("请选择满意度级别！");
                return;
            }
            // The remark is sent untrimmed and may be empty; only the star level is required.
            String revoke_remark = etv_evaluate.getText().toString();

            evaluation(level, revoke_remark);
        });

        //完成
        popView.findViewById(R.id.btn_complete).setOnClickListener(view -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;
            finish();
        });

    }

    @Override
    public void onResponse(String result, String tag, String data) {
        // Only replies from the update endpoint are handled here, and `tag` tells apart the three
        // kinds of request made by `reply`, `overOrder` and `evaluation`.
        if (result.contains(Constans.UPDATE_REPLY)) {
            closeDialog();
            Gson gson = new Gson();
            BaseResponse<Object> response = gson.fromJson(data, new TypeToken<BaseResponse<Object>>() {
            }.getType());
            if (response != null && response.getCode() == 200) {
                switch (tag) {
                    case "overOrder":
                        showToast("结束建议成功!");
                        btn_Evaluation.setVisibility(View.VISIBLE);
                        btn_commit.setVisibility(View.GONE);
                        rl_input.setVisibility(View.GONE);
                        // Refetches to get the new status, and unlike the reply case shows no
                        // loading dialog for it. It also opens the rating popup right away,
                        // without waiting for that reply.
                        getWorkOrderInfo();
                        initPopWindow();
                        break;
                    case "reply":
                        etv_input_text.setText("");
                        btn_commit.setVisibility(View.VISIBLE);
                        rl_input.setVisibility(View.GONE);
                        btn_Evaluation.setVisibility(View.GONE);

                        // The dialog is opened again because `closeDialog` ran above. The next
                        // `onResponse` for the order query closes it.
                        showDialog(this);
                        getWorkOrderInfo();
                        break;
                    case "evaluation":
                        // The popup may already be gone, so it is checked for null before
                        // dismissing. The screen then closes, since a rated order needs no more
                        // input.
                        if (mPopupWindow != null) { //关闭评价弹窗
                            mPopupWindow.dismiss();
                        }
                        mPopupWindow = null;
                        finishAndShow("提交评价成功！");
                        break;
                }
            } else if (response != null) {//	错误时，显示错误返回信息
                switch (tag) {
                    case "overOrder":
                        showToast("结束失败," + response.getMsg());
                        break;
                    case "reply":
                        showToast("回复失败," + response.getMsg());
                        break;
                    case "evaluation":
                        showToast("提交失败," + response.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String result, String tag, String errorMsg) {
        // Each tag gets its own failure toast, posted through `runOnUiThread`. Failures from other
        // URLs are ignored here.
        if (result.contains(Constans.UPDATE_REPLY)) {
            closeDialog();
            switch (tag) {
                case "overOrder":
                    runOnUiThread(() -> showToast("结束异常!"));
                    break;
                case "reply":
                    runOnUiThread(() -> showToast("发送回复异常!"));
                    break;
                case "evaluation":
                    runOnUiThread(() -> showToast("提交评价异常!"));
                    break;
            }
        }
    }


}
