/*
 * Shows the paged list of orders with order type 3 and order status 1, using the same layout,
 * adapter and row click handling as ComplaintDoneFragment. initEvents wires the list and its
 * loading listener, and onResume calls initData. The reply reaches onResponse or onFailure on this
 * fragment, which fills the adapter or shows the noneMsg placeholder. Pull-to-refresh and
 * load-more each schedule a runnable on the shared handler, which adjusts pagNum and pagSize and
 * then calls initData again.
 */
package com.evbetra.intelligence.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.ComplaintInfoActivity;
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

public class ComplaintUndoneFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.reviewed_xrview)
    XRecyclerView listView;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;
    private static final String ARG_OPRTCATNO = "oprtCatNo";
    private ComplaintDoneAdapter adapter;
    private int pagNum = 1;//当前页
    /**
     * Grows by 20 on each load-more and goes back to 20 on refresh. It is the only paging value
     * that changes, since pagNum stays 1.
     */
    private int pagSize = 20;//条目数

    public static ComplaintUndoneFragment newInstance(int param1) {
        ComplaintUndoneFragment fragment = new ComplaintUndoneFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPRTCATNO, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        intListAdapter();
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_complaint;
    }

    /**
     * Bound to the root view with no ids; the switch has only a default branch.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Fetches on each resume, reusing whatever pagSize load-more has reached.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Cancels delayed runnables that are still pending, so no reload fires after the fragment
     * leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            if (onRefreshRunnable != null) {
                handler.removeCallbacks(onRefreshRunnable);
            }
            if (onLoadMoreRunnable != null) {
                handler.removeCallbacks(onLoadMoreRunnable);
            }
        }
    }

    private void intListAdapter() {
        List<ComplaintBean.RowsBean> datas = new ArrayList<>();
        adapter = new ComplaintDoneAdapter(mContext, R.layout.item_order_base, datas);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // The position indexes the adapter's current rows, which onResponse resets through
                // setDatas.
                ComplaintBean.RowsBean data = adapter.getmDatas().get(position);
                KLog.d("当前选择"+data.getOrderInfo());
                Intent intent=new Intent(getActivity(),ComplaintInfoActivity.class);
                intent.putExtra("orderId",data.getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                KLog.d("当前长按" + position);
                return false;
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingMoreProgressStyle(25);
        listView.setRefreshProgressStyle(-1);
        listView.setAdapter(adapter);
        // Each gesture waits 2000 ms on the handler before the reload, and onPause can still
        // cancel it during that time.
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(onRefreshRunnable, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(onLoadMoreRunnable, 2000);
            }
        });


    }

    /**
     * A no-argument Handler binds to the looper of the constructing thread. As a field initializer
     * it is ready before any method runs.
     */
    private final Handler handler = new Handler();


    /**
     * Example: with pagSize 20, the first load-more requests pageNum 1 with pageSize 40 and the
     * second requests 60. Each load-more therefore downloads all rows shown so far plus 20 more.
     * loadMoreComplete is called as soon as the request is sent.
     */
    private Runnable onLoadMoreRunnable = new Runnable() {

        @Override
        public void run() {
            pagNum = 1;
            pagSize = pagSize + 20;
            initData();
            listView.loadMoreComplete();

        }
    };

    /**
     * Shrinks back to the first 20 rows. refreshComplete likewise runs before the reply arrives.
     */
    private Runnable onRefreshRunnable = new Runnable() {

        @Override
        public void run() {
            pagNum = 1;
            pagSize = 20;
            initData();
            listView.refreshComplete();
        }
    };

    /**
     * The dialog opened here is closed by onResponse for a matching URL, or by onFailure. Only
     * orderStatus differs from the request of the done list.
     */
    private void initData() {
        showDialog(getActivity());
        Map<String, Object> params = new HashMap();
        params.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        params.put("commCode", "");
        params.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        params.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        params.put("orderType", 3);
        params.put("orderStatus", 1);//根据订单状态查询
        params.put("pageNum", pagNum);
        params.put("pageSize", pagSize);
        OkhttpUtil.postJSONBodyCL(Constans.GET_ORDER_LIST, JsonUtil.getJsonFromObj(params), this);
    }

    /**
     * Replies for other URLs are ignored. Code 200 with data present and one or more rows makes
     * the list visible and gives the rows to the adapter. An empty or null row list, a code other
     * than 200, or missing data shows the placeholder instead. The server's msg is also shown as a
     * toast whenever the reply was parsed.
     */
    @Override
    public void onResponse(String s, String s1) {
        // For an empty URL or body, only the dialog for this list is closed.
        if (s.isEmpty() || s1.isEmpty()) {
            if (s.contains(Constans.GET_ORDER_LIST)) closeDialog();
            return;
        }
        KLog.d(s + "===" + s1);
        if (s.contains(Constans.GET_ORDER_LIST)) {
            closeDialog();
            Gson gson = new Gson();
            BaseResponse<ComplaintBean> response = gson.fromJson(s1, new TypeToken<BaseResponse<ComplaintBean>>() {
            }.getType());
            if (response != null && response.getCode() == 200 && response.getData() != null) {
                ComplaintBean complaintBean = response.getData();
                if (complaintBean.getRows() != null && complaintBean.getRows().size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noneMsg.setVisibility(View.GONE);
                    if (adapter != null)
                        adapter.setDatas(complaintBean.getRows());
                } else {
                    listView.setVisibility(View.GONE);
                    noneMsg.setVisibility(View.VISIBLE);
                }
            } else {
                if(response!=null)
                showToast(response.getMsg()+"");
                listView.setVisibility(View.GONE);
                noneMsg.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Closes the dialog and shows the placeholder for any failure. A toast of s1 appears only when
     * s contains the fixed message text checked below, and it is posted on the UI thread.
     */
    @Override
    public void onFailure(String s, String s1) {
        KLog.e(s + ">>>" + s1);
        closeDialog();
        listView.setVisibility(View.GONE);
        noneMsg.setVisibility(View.VISIBLE);
        if (s.contains("服务期限已到,请续费"))
            getActivity().runOnUiThread(() -> {
                showToast(s1);
            });

    }
}
