/*
 * Shows the current user's unfinished complaint orders (orderType 4, orderStatus 1) in a
 * pull-to-refresh list loaded from the order-list endpoint. initEvents sets up the adapter and
 * list, onResume sends the request through initData, and onResponse or onFailure then show either
 * the rows or the empty-message view. Refresh and load-more post delayed runnables on one Handler
 * that change the pagNum/pagSize fields before requesting again, and onPause removes any still
 * pending. Tapping a row opens SuggestInfoActivity with the row's id.
 */
package com.evbetra.intelligence.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.SuggestInfoActivity;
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

/**
 * 未完成投诉
 */
public class SuggestUndoneFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.reviewed_xrview)
    XRecyclerView listView;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;
    //适配器
    private ComplaintDoneAdapter adapter;
    /**
     * Argument key written by newInstance; no code here reads it.
     */
    private static final String ARG_OPRTCATNO = "oprtCatNo";

    /**
     * Paging fields sent with each request; refresh sets them back to 1 and 20.
     */
    private int pagNum = 1;
    private int pagSize = 20;
    /**
     * Shared Handler for both runnables, so onPause can remove them in one place.
     */
    private final Handler handler = new Handler();

    /**
     * Runs 2 s after a pull-to-refresh and reloads the first 20 rows. The spinner is ended as soon
     * as the request is sent.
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
     * Runs 2 s after a load-more. It stays on page 1 and grows the size: the first load-more sends
     * pageNum 1 and pageSize 40, the second pageNum 1 and pageSize 60.
     */
    private Runnable onLoadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            pagNum = 1;
            pagSize += 20;
            initData();
            listView.loadMoreComplete();
        }
    };

    /**
     * Puts oprtCatNo into the argument bundle through setArguments, instead of passing it through
     * a constructor.
     */
    public static SuggestUndoneFragment newInstance(int oprtCatNo) {
        SuggestUndoneFragment mFragment = new SuggestUndoneFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt(ARG_OPRTCATNO, oprtCatNo);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * Builds the list and adapter; requests are sent later from onResume.
     */
    @Override
    public void initEvents() {
        intListAdapter();
    }

    /**
     * Each resume re-requests with the current paging, so the number of rows last loaded is kept
     * after returning from the detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Removes delayed runnables still waiting so they cannot call initData or touch listView while
     * paused; requests already sent still complete.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(handler!=null){
            if(onRefreshRunnable!=null)
                handler.removeCallbacks(onRefreshRunnable);
            if(onLoadMoreRunnable!=null)
                handler.removeCallbacks(onLoadMoreRunnable);
        }
    }


    @Override
    protected int contentView() {
        return R.layout.fragment_suggest;
    }

    /**
     * No ids are listed; the binding class sends root-view clicks here and nothing happens.
     */
    @OnClick({})
    public void onClick(View view) {
    }
    /**
     * Starts with an empty list; onResponse later replaces the adapter's data.
     */
    private void intListAdapter() {
        List<ComplaintBean.RowsBean> mDatas = new ArrayList<>();
        adapter = new ComplaintDoneAdapter(this.mContext, R.layout.item_order_base, mDatas);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View clickView, int position) {
                // position refers to the adapter's current list, the one set by the latest
                // successful reply.
                ComplaintBean.RowsBean bean =  adapter.getmDatas().get(position);
                KLog.d("当前选择"+bean.getOrderInfo());
                Intent intent = new Intent(getActivity(), SuggestInfoActivity.class);
                // The row's id is passed under "orderId".
                intent.putExtra("orderId", bean.getId());
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View clickView, Object data, int position) {
                KLog.d("当前长按" + position);
                // false leaves the long press unconsumed.
                return false;
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingMoreProgressStyle(25);
        listView.setRefreshProgressStyle(-1);
        listView.setAdapter(adapter);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The wait comes first; the request is sent when the runnable runs.
                handler.postDelayed(onRefreshRunnable, 2000);
            }
            @Override
            public void onLoadMore() {
                handler.postDelayed(onLoadMoreRunnable, 2000);
            }
        });
    }

    /**
     * Shows the loading dialog and posts the filters as JSON, with this fragment as the listener.
     * orderStatus 1 is the only field that differs from the completed screen's request.
     */
    private void initData() {
        showDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode", "");
        map.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        map.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        map.put("orderType", 4);
        map.put("orderStatus", 1);
        map.put("pageNum", pagNum);
        map.put("pageSize", pagSize);
        OkhttpUtil.postJSONBodyCL(Constans.GET_ORDER_LIST, JsonUtil.getJsonFromObj(map), this);
    }
    @Override
    public void onResponse(String API, String result) {
        // With an empty endpoint or body only the dialog closes; the views are left unchanged.
        if (API.isEmpty() || result.isEmpty()) {
            closeDialog();
            return;
        }
        KLog.d(API + "===" + result);
        // Only order-list responses are handled; besides an empty response, only this path closes
        // the dialog.
        if (API.contains(Constans.GET_ORDER_LIST)) {
            closeDialog();
            Gson gson = new Gson();
            // The TypeToken keeps the generic type so data is read as a ComplaintBean.
            BaseResponse<ComplaintBean> response = gson.fromJson(result, new TypeToken<BaseResponse<ComplaintBean>>() {
            }.getType());
            // Rows are used only when the response parsed, code is 200 and data is present.
            if(response!=null && response.getCode() == 200&&response.getData() != null){
                ComplaintBean repairResultBean = response.getData();
                // Rows replace the adapter's whole list because paging always restarts at page 1.
                // For example, one load-more replaces it with up to 40 rows.
                if (repairResultBean.getRows() != null && repairResultBean.getRows().size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noneMsg.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.setDatas(repairResultBean.getRows());
                    }
                } else {
                    listView.setVisibility(View.GONE);
                    noneMsg.setVisibility(View.VISIBLE);
                }
            }else{
                // If parsing gave null, the empty view is shown with no toast.
                if(response!=null) showToast("" + response.getMsg());
                listView.setVisibility(View.GONE);
                noneMsg.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onFailure(String API,String result) {
        KLog.e(API + ">>>" + result);
        closeDialog();
        // The toast, showing the failure text, appears only when the endpoint string contains that
        // fixed message; other failures only switch to the empty view.
        if(API.contains("服务期限已到,请续费")) getActivity().runOnUiThread(()->showToast(result));
        listView.setVisibility(View.GONE);
        noneMsg.setVisibility(View.VISIBLE);
    }

}
