/*
 * Shows one complaint work order and lets the user reply to it, end it and rate it. initEvent
 * reads the order id from the launching intent and sets up the image grid and chat list. Each
 * onResume posts a detail request, and the two-argument onResponse stores the parsed result in
 * orderInfoBean, which initOrderInfo then renders. Reply, end and evaluate all post to the same
 * update endpoint with an action tag ("reply", "overOrder", "evaluation"), which the
 * three-argument callbacks use to route the result. Until a detail load has succeeded,
 * orderInfoBean stays null and those three write actions return without posting.
 */
package com.evbetra.intelligence.activity;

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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ========投诉详情页面========
 */
public class ComplaintInfoActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener, OkhttpUtil.OnDownDataCompletedListener2 {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rl_complain_info)
    RelativeLayout rl_complain_info;
    @BindView(R.id.tv_creation_time)
    TextView tv_creation_time;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_order_info)
    LinearLayout ll_order_info;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_process_time)
    TextView tv_process_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.rv_chat)
    RecyclerView rv_chat;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_input)
    RelativeLayout rl_input;
    @BindView(R.id.btn_send)
    TextView btn_send;
    @BindView(R.id.etv_input_text)
    EditText etv_input_text;
    @BindView(R.id.btn_Evaluation)
    Button btn_Evaluation;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    /**
     * Grid of attached images, created in initImagePicker; initOrderInfo replaces its items after
     * each successful detail load.
     */
    private RepairInfoImgAdapter imgAdapter;
    /**
     * Chat list holding the order's rows (the reply history), refilled on every detail load.
     */
    private RepairInfoChatAdapter chatAdapter;
    /**
     * Evaluation popup; it is null whenever the popup is not showing, and every close path sets it
     * back to null.
     */
    private PopupWindow mPopupWindow;
    /**
     * End-order confirmation, built anew on each tap of tv_record and dismissed in onDestroy if
     * still held.
     */
    private ConfirmDialog overOrderDialog;
    /**
     * -1 marks a missing "orderId" extra; both initEvent and getWorkOrderInfo check for it and
     * close the screen.
     */
    private int orderId = -1;
    /**
     * Latest successfully parsed detail response; null until the first load succeeds, and reply,
     * overOrder and evaluation do nothing while it is null.
     */
    private OrderInfoBean orderInfoBean;

    @Override
    public int setView() {
        return R.layout.activity_complaint_info;
    }

    @Override
    public void initEvent() {
        title_tv.setText("投诉详情");
        // If the extra is missing, the default -1 leads to a toast and finish, and the return
        // skips all view setup below.
        orderId = getIntent().getIntExtra("orderId", -1);
        if (orderId == -1) {
            showToast("获取工单编号失败!");
            finish();
            return;
        }
        initImagePicker();
        initChatAdapter();

        // The send button doubles as cancel: empty text shows "取消" and non-empty text shows "发送".
        // The label uses untrimmed text, so input of only spaces shows "发送", but onClick trims it
        // to empty and cancels instead of posting.
        etv_input_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btn_send.setText(TextUtils.isEmpty(s.toString()) ? "取消" : "发送");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Hides the soft keyboard when the reply box loses focus.
        etv_input_text.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    /**
     * Reloads the details every time the screen returns to the foreground, for example after
     * LookImgActivity closes, so the chat and status stay current; either detail callback closes
     * the loading dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        showDialog(this);
        getWorkOrderInfo();
    }

    /**
     * Dismisses any open confirmation dialog or evaluation popup so no window is left attached to
     * the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (overOrderDialog != null) {
            overOrderDialog.dismiss();
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
        overOrderDialog = null;
    }

    /**
     * Renders orderInfoBean into the header, image grid, chat list and bottom bar. It is called
     * inside a try in onResponse, so an exception from a missing nested field (for example a null
     * order sub type) closes the screen with an error toast. Each call first resets the bottom bar
     * to visible and hides the input row.
     */
    private void initOrderInfo() {
        if (orderInfoBean == null)
            return;
        tv_creation_time.setVisibility(View.VISIBLE);
        ll_order_info.setVisibility(View.VISIBLE);

        rl_bottom.setVisibility(View.VISIBLE);
        rl_input.setVisibility(View.GONE);

        tv_creation_time.setText(MyUtils.getFormatDateTime(orderInfoBean.getData().getCreatedTime()) + "");
        // The avatar depends on the stored sex of the current user: 1 gives icon_head_1 and any
        // other value gives icon_head_2.
        if (1 == SharePrefsUtil.getInstance().getSex()) {
            iv_head.setImageResource(R.mipmap.icon_head_1);
        } else {
            iv_head.setImageResource(R.mipmap.icon_head_2);
        }
        tv_name.setText(orderInfoBean.getData().getPublishName() + "");
        tv_type.setText("投诉类型：" + orderInfoBean.getData().getOrderSubType().getSubType());
        tv_process_time.setText("及时处理时间：" + orderInfoBean.getData().getExpectedTime());
        tv_content.setText(orderInfoBean.getData().getOrderInfo() + "");

        // Images arrive as one comma-separated string, e.g. "a.jpg,b.jpg" becomes two items. Each
        // item gets mimeType "2", and the grid click handler opens only items whose mimeType is
        // not "1".
        String images = orderInfoBean.getData().getImages();
        if (!TextUtils.isEmpty(images)) {
            String[] photo1 = images.split(",");
            if (photo1.length > 0) {
                List<ImageItem> tempList = new ArrayList<>();
                for (String s : photo1) {
                    tempList.add(new ImageItem(s, "2"));
                }
                if (imgAdapter != null) {
                    imgAdapter.setDatas(tempList);
                }
            }
        }

        // Status value 5 is treated as ended: the end link is blanked, disabled and hidden. The
        // evaluate button shows when evaluationStatus is null or 1; any other value hides the
        // whole bottom bar. Any other status shows the blue "结束" link and the reply button.
        if (orderInfoBean.getData().getStatus().value == 5) {
            tv_record.setText("");
            tv_record.setEnabled(false);
            tv_record.setVisibility(View.INVISIBLE);
            if (orderInfoBean.getData().getEvaluationStatus() == null || 1 == orderInfoBean.getData().getEvaluationStatus()) {
                btn_Evaluation.setVisibility(View.VISIBLE);
                btn_commit.setVisibility(View.GONE);
            } else {
                rl_bottom.setVisibility(View.GONE);
            }
        } else {
            tv_record.setTextColor(getResources().getColor(R.color.cornflowerblue));
            tv_record.setText("结束");
            btn_commit.setVisibility(View.VISIBLE);
            btn_Evaluation.setVisibility(View.GONE);
        }
        // For example, 3 rows scroll to position 2. The offset call aligns that last row with the
        // top of the list, in addition to the plain scroll above.
        List<OrderInfoBean.RowsBean> dataList = orderInfoBean.getRows();
        if (dataList != null && dataList.size() > 0) {
            if (chatAdapter != null) {
                chatAdapter.setDatas(dataList);
            }
            rv_chat.scrollToPosition(dataList.size() - 1);
            LinearLayoutManager userLayoutManager = (LinearLayoutManager) rv_chat.getLayoutManager();
            if (userLayoutManager != null) {
                userLayoutManager.scrollToPositionWithOffset(dataList.size() - 1, 0);
            }
        }
    }

    /**
     * Sets up a vertical chat list whose avatar click only writes the operator name to the log.
     */
    private void initChatAdapter() {
        chatAdapter = new RepairInfoChatAdapter(this, new ArrayList<>());
        chatAdapter.setHeadListener(bean -> {
            KLog.d("点击头像:" + bean.operationEntity.name);
        });
        rv_chat.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_chat.setAdapter(chatAdapter);
    }

    /**
     * The image grid has 5 columns. Tapping an item whose mimeType is not "1" opens
     * LookImgActivity with its path in the "image" extra. Long press is not consumed.
     */
    private void initImagePicker() {
        imgAdapter = new RepairInfoImgAdapter(this, new ArrayList<>());
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                ImageItem imageItem = imgAdapter.getmDatas().get(position);
                if (imageItem.mimeType.equals("1")) {
                    return;
                }
                Intent intent = new Intent(ComplaintInfoActivity.this, LookImgActivity.class);
                intent.putExtra("image", imageItem.path);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object myPicsContentBean, int position) {
                return false;
            }
        });
        // Vertical scrolling is turned off, so the grid does not scroll on its own.
        GridLayoutManager manager = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_img.setLayoutManager(manager);
        rv_img.setAdapter(imgAdapter);
    }

    @OnClick({R.id.left_iv, R.id.tv_record, R.id.btn_commit, R.id.btn_Evaluation, R.id.btn_send,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.tv_record:
                // Only the confirm callback does anything, and it calls overOrder; cancelling just
                // closes the dialog.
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
            // Opens the reply row and hides the reply button. Clearing the text also fires the
            // watcher, so the send button starts out as "取消".
            case R.id.btn_commit:
                // 回复
                rl_input.setVisibility(View.VISIBLE);
                btn_commit.setVisibility(View.GONE);
                etv_input_text.setText("");
                break;
            // Hides the reply controls and opens the rating popup.
            case R.id.btn_Evaluation:
                // 评价
                btn_Evaluation.setVisibility(View.VISIBLE);
                rl_input.setVisibility(View.GONE);
                btn_commit.setVisibility(View.GONE);
                initPopWindow();
                break;
            // Trimmed empty text closes the input row and brings back the reply button without
            // sending; otherwise the text is posted as a reply.
            case R.id.btn_send:
                String result = etv_input_text.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    btn_commit.setVisibility(View.VISIBLE);
                    rl_input.setVisibility(View.GONE);
                    return;
                }
                reply(result);
                break;
        }
    }

    /**
     * Posts the detail query with the stored community code, an empty commCode, the order id and
     * the user's real name. The reply arrives in onResponse(url, result) and is matched on
     * GET_ORDER_INFO. The -1 guard is repeated here because this method also runs from onResume
     * and after the reply and end actions.
     */
    private void getWorkOrderInfo() {
        if (orderId == -1) {
            showToast("获取工单编号失败!");
            finish();
            closeDialog();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode", "");
        map.put("orderId", orderId);
        map.put("userName", SharePrefsUtil.getInstance().getRealName());
        String jsonStr = JsonUtil.getJsonFromObj(map);
        OkhttpUtil.postJSONBodyCL(Constans.GET_ORDER_INFO, jsonStr, this);
    }

    /**
     * Posts a text reply with operationType 5 and replyType 1. The "reply" tag comes back as the
     * action in the three-argument callbacks.
     */
    private void reply(String result) {
        if (orderInfoBean == null)
            return;
        showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode", "");
        map.put("operationType", 5);
        map.put("orderType", orderInfoBean.getData().getOrderType().value);
        map.put("orderId", orderInfoBean.getData().getId());
        map.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        map.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        map.put("replyType", 1);
        map.put("replyInfo", result);
        String jsonStr = JsonUtil.getJsonFromObj(map);
        OkhttpUtil.postJSONBodyCL2(Constans.UPDATE_REPLY, jsonStr, "reply", this);
    }

    /**
     * Ends the order with operationType 8 on the shared update endpoint. Unlike reply and
     * evaluation, it also sends the user's real name.
     */
    private void overOrder() {
        if (orderInfoBean == null)
            return;
        showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode", "");
        map.put("operationType", 8);
        map.put("orderType", orderInfoBean.getData().getOrderType().value);
        map.put("orderId", orderInfoBean.getData().getId());
        map.put("userName", SharePrefsUtil.getInstance().getRealName());
        map.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        map.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        String jsonStr = JsonUtil.getJsonFromObj(map);
        OkhttpUtil.postJSONBodyCL2(Constans.UPDATE_REPLY, jsonStr, "overOrder", this);
    }

    /**
     * Submits a rating with operationType 9; level is 1 to 5 from the popup's star bar, and remark
     * is the free text, possibly empty.
     */
    private void evaluation(int level, String remark) {
        if (orderInfoBean == null)
            return;
        showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode", "");
        map.put("operationType", 9);
        map.put("orderType", orderInfoBean.getData().getOrderType().value);
        map.put("orderId", orderInfoBean.getData().getId());
        map.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        map.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        map.put("evaluationLevel", level);
        map.put("evaluationInfo", remark);
        String jsonStr = JsonUtil.getJsonFromObj(map);
        OkhttpUtil.postJSONBodyCL2(Constans.UPDATE_REPLY, jsonStr, "evaluation", this);
    }

    /**
     * Handles only the detail query. A 200 code with non-null data stores and renders the order.
     * Any other parsed response closes the screen with the server message. A null parse result
     * only closes the loading dialog.
     */
    @Override
    public void onResponse(String url, String result) {
        KLog.d(url + " ==结果 == " + result);
        closeDialog();
        if (url.contains(Constans.GET_ORDER_INFO)) {
            Gson gson = new Gson();
            Type originType = new TypeToken<BaseResponse<OrderInfoBean>>() {
            }.getType();
            BaseResponse<OrderInfoBean> rResponse = gson.fromJson(result, originType);
            if (rResponse != null && rResponse.getCode() == 200 && rResponse.getData() != null) {
                orderInfoBean = rResponse.getData();
                // A rendering exception finishes the screen instead of leaving a half-filled page.
                try {
                    initOrderInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    finishAndShow("初始化投诉详情失败!");
                }
            } else if (rResponse != null) {
                finishAndShow("查询投诉详情失败," + rResponse.getMsg());
            }
        }
    }

    /**
     * Only a failed detail query closes the screen. The toast and finish are posted to the UI
     * thread.
     */
    @Override
    public void onFailure(String url, String error_msg) {
        closeDialog();
        if (url.contains(Constans.GET_ORDER_INFO)) {
            runOnUiThread(() -> finishAndShow("查询工单详情异常!"));
        }
    }

    private void finishAndShow(String str) {
        showToast(str);
        finish();
    }

    /**
     * Star level chosen in the popup. 0 means none is chosen; every close path resets it to 0, and
     * submit refuses while it is 0 or less.
     */
    private int level = 0;

    /**
     * Inflates the rating popup and shows it at the bottom of the root layout, 20 px up, before
     * wiring its views. It can be closed by an outside touch, the backdrop, the close button or
     * the complete button, which also finishes the activity; each path clears mPopupWindow and
     * level.
     */
    private void initPopWindow() {
        View popView = getLayoutInflater().inflate(R.layout.popwindow_evaluate_info, null, false);
        //1.构造一个popupWindow,参数依次是加载的view，宽高
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置属性
        mPopupWindow.setFocusable(true);//设置获取焦点，默认为false,影响返回事件和触摸事件（比如外部不会消失）
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸。这样设置当你的popupwindow显示的时候，点击popupwindow以外的地方，popupwindow自己会消失
        //设置动画,这个动画是窗口本身的动画
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_up_down_style);
        // ARGB backdrop: alpha 0x40 of 0xFF is about 25% opaque black.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        mPopupWindow.setOnDismissListener(() -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;
        });
        // A touch outside the popup closes it and consumes the event; all other touches pass
        // through.
        mPopupWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
                level = 0;
                return true;
            }
            return false;
        });
        //设置PopupWindow的加载位置
        mPopupWindow.showAtLocation(rl_complain_info, Gravity.BOTTOM, 0, 20);

        TextView tv_evaluate_grade = popView.findViewById(R.id.tv_evaluate_grade);
        AndRatingBar rb_star = popView.findViewById(R.id.rb_star);
        EditText etv_evaluate = popView.findViewById(R.id.etv_evaluate);

        rb_star.setIsIndicator(false);
        // The rating is cut to an int: 3.5 becomes 3, which shows "一般". level is set before the
        // range check, so a rating of 0.5 stores 0 and leaves the label unchanged, and submit then
        // asks for a choice.
        rb_star.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
            int star = (int) rating;
            level = star;
            if (rating < 1.0f || rating > 5.0f)
                return;
            String rateStr = "";
            switch (star) {
                case 1:
                    rateStr = "非常不满意";
                    break;
                case 2:
                    rateStr = "不满意";
                    break;
                case 3:
                    rateStr = "一般";
                    break;
                case 4:
                    rateStr = "满意";
                    break;
                case 5:
                    rateStr = "非常满意";
                    break;
            }
            tv_evaluate_grade.setText(rateStr + "");
        });

        // A tap on rl_layout closes the popup. The empty listener on ll_layout makes that view
        // take its own taps, so they do nothing.
        popView.findViewById(R.id.rl_layout).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;
        });
        popView.findViewById(R.id.ll_layout).setOnClickListener(v -> {
        });
        popView.findViewById(R.id.btn_close).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;
        });
        // Closes the popup and leaves the screen without submitting a rating.
        popView.findViewById(R.id.btn_complete).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            level = 0;
            finish();
        });
        // Needs a star level of at least 1. The popup stays open while the request runs and is
        // closed only by a successful "evaluation" response.
        popView.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (level <= 0) {
                showToast("请选择满意度级别！");
                return;
            }
            String remark = etv_evaluate.getText().toString();
            evaluation(level, remark);
        });
    }

    /**
     * Handles the shared update endpoint and routes by action tag. A 200 code updates the UI for
     * that action; any other parsed code shows a per-action toast with the server message.
     */
    @Override
    public void onResponse(String msg, String action, String result) {
        if (msg.contains(Constans.UPDATE_REPLY)) {
            closeDialog();
            Gson gson = new Gson();
            Type originType = new TypeToken<BaseResponse<Object>>() {
            }.getType();
            BaseResponse<Object> rResponse = gson.fromJson(result, originType);
            if (rResponse != null && rResponse.getCode() == 200) {
                switch (action) {
                    // After a successful reply, clears and hides the input row, then reloads the
                    // details so the new message appears in the chat.
                    case "reply":
                        // 回复完重新拉取信息
                        etv_input_text.setText("");
                        btn_commit.setVisibility(View.VISIBLE);
                        rl_input.setVisibility(View.GONE);
                        btn_Evaluation.setVisibility(View.GONE);
                        showDialog(this);
                        getWorkOrderInfo();

                        break;
                    // After ending the order, switches to the evaluate button, reloads the details
                    // and opens the rating popup right away.
                    case "overOrder":
                        showToast("结束投诉成功!");
                        btn_Evaluation.setVisibility(View.VISIBLE);
                        btn_commit.setVisibility(View.GONE);
                        rl_input.setVisibility(View.GONE);
                        getWorkOrderInfo();
                        initPopWindow();

                        break;
                    // After a successful rating, closes the popup and leaves the screen.
                    case "evaluation":
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                        mPopupWindow = null;
                        finishAndShow("提交评价成功！");
                        break;

                }
            } else if (rResponse != null) {
                // Failure codes only show a toast, so the user can retry from the same state.
                switch (action) {
                    case "reply":
                        showToast("回复失败," + rResponse.getMsg());
                        break;
                    case "overOrder":
                        showToast("结束失败," + rResponse.getMsg());
                        break;
                    case "evaluation":
                        showToast("提交失败," + rResponse.getMsg());
                        break;
                }
            }
        }
    }

    /**
     * Transport failures for the update endpoint only show a per-action toast on the UI thread;
     * the screen stays open.
     */
    @Override
    public void onFailure(String msg, String action, String error_msg) {
        if (msg.contains(Constans.UPDATE_REPLY)) {
            closeDialog();
            switch (action) {
                case "reply":
                    runOnUiThread(() -> showToast("发送回复异常!"));
                    break;
                case "overOrder":
                    runOnUiThread(() -> showToast("结束异常!"));
                    break;
                case "evaluation":
                    runOnUiThread(() -> showToast("提交评价异常!"));
                    break;
            }
        }
    }
}
