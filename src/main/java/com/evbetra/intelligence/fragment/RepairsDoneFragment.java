/*
 * Shows a pull-to-refresh list of orders fetched with orderType 2 and orderStatus 2, and an
 * empty-state panel that takes the list's place when no rows come back. onResume and both pull
 * gestures call initData, which posts a JSON request. OkhttpUtil later calls onResponse or
 * onFailure on this fragment, which fills the adapter or switches to the empty panel. Refresh and
 * load-more are delayed through one Handler, and onPause removes any pending runnable. Tapping a
 * row opens RepairInfoActivity for that order.
 */
package com.evbetra.intelligence.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.RepairInfoActivity;
import com.evbetra.intelligence.adapter.ComplaintDoneAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.ComplaintBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairsDoneFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.reviewed_xrview)
    XRecyclerView listView;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;
    @BindView(R.id.img_no)
    ImageView img_no;
    private static final String ARG_OPRTCATNO = "oprtCatNo";

    private ComplaintDoneAdapter adapter;

    /**
     * Refresh resets paging to pageNum 1 and pageSize 20. Each load-more keeps pagNum at 1 and adds 20
     * to pagSize, so after two load-mores the request sends pageNum 1 and pageSize 60.
     */
    private int pagNum = 1;
    private int pagSize = 20;

    @Override
    public void initEvents() {
        intListAdapter();
        // Loads an animated GIF into the empty-state image through Glide, which ties the load to
        // this fragment's lifecycle.
        Glide.with(this).asGif().load(R.mipmap.icon_no_repairs).into(img_no);
    }

    /**
     * Factory that stores oprtCatNo in the arguments bundle under ARG_OPRTCATNO.
     */
    public static RepairsDoneFragment newInstance(int oprtCatNo) {
        RepairsDoneFragment fragment = new RepairsDoneFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPRTCATNO, oprtCatNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the current pagNum and pagSize, so the list is fetched
        // again when returning from RepairInfoActivity.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the queued runnables stops a pull started just before pausing from calling
        // initData up to two seconds later.
        if (handler != null && onRefreshRunnable != null) {
            handler.removeCallbacks(onRefreshRunnable);
        }
        if (handler != null && onLoadMoreRunnable != null) {
            handler.removeCallbacks(onLoadMoreRunnable);
        }
    }

    private void intListAdapter() {
        // The adapter starts empty; onResponse replaces its whole data set on each successful load
        // rather than appending.
        List<ComplaintBean.RowsBean> list = new ArrayList<>();
        adapter = new ComplaintDoneAdapter(mContext, R.layout.item_order_base, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View clickView, int position) {
                // The position indexes the adapter's current data, which is the row list last
                // passed to setDatas.
                ComplaintBean.RowsBean itemBean = (ComplaintBean.RowsBean) adapter.getmDatas().get(position);
                KLog.d("当前选择:" + itemBean.getOrderInfo());
                Intent repairsIntent = new Intent(getActivity(), RepairInfoActivity.class);
                // The detail screen receives the status label and the order id as extras.
                repairsIntent.putExtra("status", itemBean.getStatus().getLabel());
                repairsIntent.putExtra("orderId", itemBean.getId());
                startActivity(repairsIntent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View clickView, Object object, int position) {
                KLog.d("当前长按" + position);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingMoreProgressStyle(25);
        listView.setRefreshProgressStyle(-1);
        listView.setAdapter(adapter);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both gestures wait 2000 ms before running, so the pull indicator stays visible
                // that long before the request is sent.
                handler.postDelayed(onRefreshRunnable, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(onLoadMoreRunnable, 2000);
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so both runnables run on that
     * thread.
     */
    private final Handler handler = new Handler();
    private Runnable onRefreshRunnable = new Runnable() {

        @Override
        public void run() {
            pagNum = 1;
            pagSize = 20;
            initData();
            // initData only sends the request, so the refresh indicator ends here while the reply
            // is still on its way; the list changes later in onResponse.
            listView.refreshComplete();
        }

    };

    private Runnable onLoadMoreRunnable = new Runnable() {

        @Override
        public void run() {
            pagNum = 1;
            // With pageNum held at 1, the larger pageSize asks for the earlier rows again plus up
            // to 20 more in one reply, and setDatas swaps in that whole list.
            pagSize = pagSize + 20;
            initData();
            listView.loadMoreComplete();
        }

    };

    private void initData() {
        // The dialog opened here is closed by onResponse or onFailure.
        showDialog(getActivity());

        Map<String, Object> map = new HashMap<>();
        // The body identifies the user by cloud code, room id and mobile number from shared
        // preferences; commCode is sent as an empty string.
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode", "");
        map.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        map.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        map.put("orderType", 2);
        map.put("orderStatus", 2);
        map.put("pageNum", pagNum);
        map.put("pageSize", pagSize);
        OkhttpUtil.postJSONBodyCL(Constans.GET_ORDER_LIST, JsonUtil.getJsonFromObj(map), this);
    }

    @Override
    public void onResponse(String url, String response) {
        // An empty url or response only closes the dialog.
        if (url.isEmpty() || response.isEmpty()) {
            closeDialog();
            return;
        }
        KLog.d(url + "===" + response);

        // Only replies for the order-list url are handled; a reply for any other non-empty url
        // leaves the dialog open.
        if (url.contains(Constans.GET_ORDER_LIST)) {
            closeDialog();
            Gson gson = new Gson();
            // Gson parses the reply as BaseResponse<ComplaintBean> through a TypeToken, which
            // carries the generic type that a plain class literal would lose.
            BaseResponse<ComplaintBean> RepairsReviewedMessage = gson.fromJson(response, new TypeToken<BaseResponse<ComplaintBean>>() {}.getType());
            // A reply counts as success only with code 200 and non-null data. A success with a
            // null or empty row list shows the empty panel. Any other code also shows the empty
            // panel and toasts the server message.
            if (RepairsReviewedMessage != null && RepairsReviewedMessage.getCode() == 200
                    && RepairsReviewedMessage.getData() != null) {
                ComplaintBean complaintBean = RepairsReviewedMessage.getData();
                if (complaintBean.getRows() != null && complaintBean.getRows().size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noneMsg.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.setDatas(complaintBean.getRows());
                    }
                } else {
                    listView.setVisibility(View.GONE);
                    noneMsg.setVisibility(View.VISIBLE);
                }
            } else {
                if (RepairsReviewedMessage != null) {
                    showToast("" + RepairsReviewedMessage.getMsg());
                }
                listView.setVisibility(View.GONE);
                noneMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(String url, String message) {
        KLog.e(url + ">>>" + message);
        closeDialog();
        // getActivity returns null once the fragment is detached, so in that case the toast is
        // skipped and the method returns before touching the views.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("获取数据异常!");
            }
        });
        listView.setVisibility(View.GONE);
        noneMsg.setVisibility(View.VISIBLE);
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_repair;
    }

    /**
     * Declared with no ids, so the binding attaches it to the root view it receives; the body is
     * empty, so those clicks have no effect.
     */
    @OnClick
    public void onClick(View view) {

    }

}
