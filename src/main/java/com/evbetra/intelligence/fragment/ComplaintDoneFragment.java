/*
 * Shows the paged list of orders with order type 3 and order status 2, with pull-to-refresh and
 * load-more. initEvents builds the adapter and the list, and onResume calls initData. The JSON
 * reply comes back to onResponse or onFailure on this fragment, which hands the rows to the
 * adapter or shows the noneMsg placeholder. Both loading gestures go through the shared handler
 * and change only pagNum and pagSize before calling initData again. Tapping a row opens
 * ComplaintInfoActivity with that row's id.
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

public class ComplaintDoneFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.reviewed_xrview)
    XRecyclerView listView;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;
    private static final String ARG_OPRTCATNO = "oprtCatNo";
    private ComplaintDoneAdapter adapter;
    /**
     * Both runnables reset this to 1, so every request starts from the first page; paging works by
     * growing pagSize instead.
     */
    private int pagNum = 1;//当前页
    private int pagSize = 20;//条目数

    public static ComplaintDoneFragment newInstance(int param1) {
        ComplaintDoneFragment fragment = new ComplaintDoneFragment();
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
     * This is bound to the fragment's root view with no ids, and the switch has only a default
     * branch, so taps reach here and change nothing.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Reloads on every resume with the current pagSize, so after load-more the same number of rows
     * is fetched again when the user returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Drops any refresh or load-more still waiting out its 2000 ms delay, so it does not run while
     * the fragment is paused.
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
        // Neither gesture reloads directly; each one schedules its runnable 2000 ms later on the
        // shared handler.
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
     * A no-argument Handler binds to the looper of the thread that constructs the fragment. Field
     * initializers run at construction, so the handler exists before intListAdapter or onPause use
     * it, even though it is declared below them.
     */
    private final Handler handler = new Handler();


    /**
     * Widens the first page instead of fetching the next one. Starting from 20, the first
     * load-more sends pageSize 40 and the second sends 60, always with pageNum 1, so the whole
     * list is fetched again each time. loadMoreComplete runs right after the request is sent, not
     * when the reply arrives.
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
     * Goes back to the first 20 rows, undoing any growth from load-more.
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
     * Request values are read from SharePrefsUtil on every call. The dialog shown here is closed
     * by onResponse when the URL matches, or by onFailure.
     */
    private void initData() {
        showDialog(getActivity());
        Map<String, Object> params = new HashMap();
        params.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        params.put("commCode", "");
        params.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        params.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        params.put("orderType", 3);
        params.put("orderStatus", 2);//根据订单状态查询
        params.put("pageNum", pagNum);
        params.put("pageSize", pagSize);
        OkhttpUtil.postJSONBodyCL(Constans.GET_ORDER_LIST, JsonUtil.getJsonFromObj(params), this);
    }

    /**
     * Only a reply whose URL contains GET_ORDER_LIST is handled. Code 200 with non-null data and
     * at least one row shows the list and replaces the adapter's rows. Zero or null rows, any
     * other code, or null data hides the list and shows the noneMsg placeholder. A parsed error
     * reply also has its msg shown as a toast.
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
     * Always closes the dialog and shows the placeholder. The toast is posted through
     * runOnUiThread and is skipped when the fragment has no activity.
     */
    @Override
    public void onFailure(String s, String s1) {
        KLog.e(s + ">>>" + s1);
        closeDialog();
        if (getActivity() != null) getActivity().runOnUiThread(() -> {
            showToast("获取数据异常!");
        });

        listView.setVisibility(View.GONE);
        noneMsg.setVisibility(View.VISIBLE);
    }
}
