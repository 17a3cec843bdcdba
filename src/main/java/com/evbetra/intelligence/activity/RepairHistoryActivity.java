/*
 * Shows the details and handling history of one repair order whose id arrives as the intent extra
 * orderId, finishing with a toast when it is missing. initEvent creates the image and chat
 * adapters; every onResume then posts a request, and onResponse parses it into orderInfoBean
 * before initOrderInfo copies it into the views and adapters. Both callbacks close the progress
 * dialog shown at request time, and any failed step ends in finishAndShow.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.bean.ImageItem;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.RepairHistoryInfoAdapter;
import com.evbetra.intelligence.adapter.RepairInfoImgAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.OrderHistoryInfoBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairHistoryActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {


    @BindView(R.id.title_tv)
    TextView title_tv;//标题
    @BindView(R.id.tv_creation_time)
    TextView tv_creation_time;//下单时间
    @BindView(R.id.ll_order_info)
    LinearLayout ll_order_info;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;//申请人
    @BindView(R.id.tv_location_room)
    TextView tv_location_room;//房号
    @BindView(R.id.tv_type)
    TextView tv_type;//报修类型
    @BindView(R.id.tv_process_time)
    TextView tv_process_time;//处理时间
    @BindView(R.id.tv_content)
    TextView tv_content;//报修内容
    @BindView(R.id.rv_img)
    RecyclerView rv_img;//上传的图片
    @BindView(R.id.rv_chat)
    RecyclerView rv_chat;//聊天对话


    /**
     * -1 marks an absent id; both initEvent and getOrderHistoryInfo stop and finish on it.
     */
    private int orderId=-1;
    private RepairHistoryInfoAdapter chatAdapter;
    private RepairInfoImgAdapter imgAdapter;

    @Override
    public int setView() {
        return R.layout.activity_repairs_history;
    }

    @Override
    public void initEvent() {
        title_tv.setText("历史报修");
        orderId = getIntent().getIntExtra("orderId",-1);
        if (orderId==-1){
            showToast("获取工单编号失败!");
            finish();
            return;
        }
        // Adapters are created here, before any onResume request, so initOrderInfo normally finds
        // them non-null.
        initImagePicker();//设置申请凭证
        initChatAdapter();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the details are fetched again each time and the
        // adapters' data replaced.
        getOrderHistoryInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set only from a response with code 200 and non-null data.
     */
    private OrderHistoryInfoBean orderInfoBean;

    private void initOrderInfo() {
        // Any null nested object in the data throws in the lines below; onResponse catches that
        // and closes the screen.
        if (orderInfoBean == null)
            return;
       tv_creation_time.setVisibility(View.VISIBLE);
        ll_order_info.setVisibility(View.VISIBLE);
        tv_creation_time.setText("" + MyUtils.getFormatDateTime(orderInfoBean.getData().getCreatedTime()));
        // A stored sex value of 1 picks icon_head_1; any other value picks icon_head_2.
        if(1==SharePrefsUtil.getInstance().getSex()){
            iv_head.setImageResource(R.mipmap.icon_head_1);
        }else{
            iv_head.setImageResource(R.mipmap.icon_head_2);
        }

        tv_name.setText("" + orderInfoBean.getData().getPublishName());
        // For label "A" and address "B" the text is "A (B)".
        String houseAddress=orderInfoBean.getData().getRepairType().label + " (" + orderInfoBean.getData().getHouseAddress() + ")";
        tv_location_room.setText("" + houseAddress);
        tv_type.setText("报修类型：" + orderInfoBean.getData().getOrderSubType().getSubType());
        tv_process_time.setText("及时处理时间：" + orderInfoBean.getData().getExpectedTime());
        tv_content.setText("" + orderInfoBean.getData().getOrderInfo());

        String images = orderInfoBean.getData().getImages();
        // Images arrive as one comma-separated string: "a.jpg,b.jpg" gives two items, while ","
        // splits to an empty array, which the length check skips.
        if (!TextUtils.isEmpty(images)) {
            String[] split = images.split(",");
            if (split.length > 0) {
                List<ImageItem> list=new ArrayList<>();
                for (String s : split) {
                    // Type "2" keeps these items clickable, since the image listener ignores only
                    // type "1".
                    ImageItem imageItem = new ImageItem(s, "2");
                    list.add(imageItem);
                }
                if (imgAdapter != null)
                    imgAdapter.setDatas(list);
            }
        }
        // Rows arrive grouped; each non-null group is appended followed by a RowsBean(1)
        // separator, and the trailing separator is then removed, so groups [a,b] and [c] become a,
        // b, separator, c.
        List<List<OrderHistoryInfoBean.RowsBean>> list = orderInfoBean.getRows();
        if (list == null)
            return;
        List<OrderHistoryInfoBean.RowsBean> sumBeans = new ArrayList<>();
        for (List<OrderHistoryInfoBean.RowsBean> listData : list) {
            if (listData != null) {
                sumBeans.addAll(listData);
                //针对不同操作人添加的头部与尾部
                sumBeans.add(new OrderHistoryInfoBean.RowsBean(1));
            }
        }
        // With no non-null groups there is nothing to remove, so the chat list keeps its previous
        // data.
        if (sumBeans.size() <= 0)
            return;
        sumBeans.remove(sumBeans.size() - 1);
        if (chatAdapter != null)
            chatAdapter.setDatas(sumBeans);
    }

    private void initChatAdapter() {
        // Starts empty; initOrderInfo replaces its data once a response arrives.
        chatAdapter = new RepairHistoryInfoAdapter(this,new ArrayList<>());
        chatAdapter.setHeadListener(bean -> {
            KLog.d("点击头像:"+bean.operationEntity.name);
        });//设置头像被点击监听

        rv_chat.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_chat.setAdapter(chatAdapter);
    }

    private void initImagePicker() {
        imgAdapter = new RepairInfoImgAdapter(this, new ArrayList<>());
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // Position indexes the adapter's current list, which initOrderInfo sets.
                ImageItem imageItem = imgAdapter.getmDatas().get(position);
                //mimeType为"1"的图片不响应点击
                if (imageItem.mimeType.equals("1"))
                    return;

                Intent intent = new Intent(RepairHistoryActivity.this, LookImgActivity.class);
                intent.putExtra("image", imageItem.path);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object myViewHolder, int position) {
                return false;
            }
        });

        // Five images per row, with this grid's own vertical scrolling turned off.
        rv_img.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;//设置不滚动
            }
        });
        rv_img.setAdapter(imgAdapter);
    }

    @OnClick({R.id.left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    /**
     * 查询历史详情
     */
    private void getOrderHistoryInfo() {
        if (orderId == -1) {
            showToast("获取工单编号失败!");
            finish();
            return;
        }
        // The dialog opened here is closed in both onResponse and onFailure.
        showDialog(this);
        // The braces after this statement form an ordinary block that runs immediately; they do
        // not initialise the map in any special way.
        Map hashMap = new HashMap(); {
            hashMap.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
            hashMap.put("commCode", "");
            hashMap.put("orderId", orderId);
            hashMap.put("userName", SharePrefsUtil.getInstance().getRealName());
            OkhttpUtil.postJSONBodyCL(Constans.GET_ORDER_HISTORY, JsonUtil.getJsonFromObj(hashMap), this);
        }
    }

    @Override
    public void onResponse(String url, String response) {
        KLog.d(url + " ==结果 == " + response);
        closeDialog();
        // Responses are matched by the URL containing the endpoint constant.
        if (url.contains(Constans.GET_ORDER_HISTORY)) {
            BaseResponse<OrderHistoryInfoBean> result;
            try {
                // Malformed JSON raises JsonParseException and closes the screen; Gson returns
                // null for empty input, which matches neither branch below and leaves the screen
                // unchanged.
                result = new Gson().fromJson(response, new TypeToken<BaseResponse<OrderHistoryInfoBean>>() {
                }.getType());
            } catch (JsonParseException exception) {
                exception.printStackTrace();
                finishAndShow("查询历史报修详情异常!");
                return;
            }
            if (result != null && result.getCode() == 200 && result.getData() != null) {
                orderInfoBean = result.getData();
                // Any runtime error while filling the views, such as a null nested object, closes
                // the screen with a message instead of crashing.
                try {
                    initOrderInfo();
                } catch (Exception exception) {
                        exception.printStackTrace();
                    finishAndShow("初始化报修详情失败!");
                }
            } else if (result != null) {
                finishAndShow("查询历史详情失败," + result.getMsg());
            }
        }
    }

   /**
     * 查询失败
     *
     * @param url
     * @param errorMsg
     */
    @Override
    public void onFailure(String url, String errorMsg) {
        closeDialog();
        if (url.contains(Constans.GET_ORDER_HISTORY)) {
            // The closing toast and finish are posted to the UI thread.
            runOnUiThread(() -> {
                finishAndShow("查询历史报修详情异常!");
            });
        }
    }
    private void finishAndShow(String msg) {
        showToast(msg);
        finish();
    }
}
