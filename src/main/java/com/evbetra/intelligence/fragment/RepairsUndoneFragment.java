/*
 * Shows a pull-to-refresh list of orders from the GET_ORDER_LIST endpoint, filtered by orderType 2
 * and orderStatus 1, and opens RepairInfoActivity for a tapped row. initEvents builds the adapter
 * and list. Each onResume, delayed refresh and delayed load-more calls initData, which posts the
 * stored user fields with the current pagNum and pagSize and registers this fragment as the
 * callback. onResponse gives the rows to the adapter on a 200 reply that has rows; otherwise it,
 * like onFailure, hides the list and shows the noneMsg placeholder. The two runnables share the
 * handler and the paging fields, and onPause removes any that are still pending.
 */
package com.evbetra.intelligence.fragment;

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

public class RepairsUndoneFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {

    private static final String ARG_OPRTCATNO = "oprtCatNo";


    @BindView(R.id.reviewed_xrview)
    XRecyclerView listView;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;
    @BindView(R.id.img_no)
    ImageView img_no;

    private ComplaintDoneAdapter adapter;
    /**
     * These are sent as the paging fields of every request; pagNum stays 1 on every path here, so
     * loading more works by enlarging pagSize instead of moving to another page.
     */
    private int pagNum = 1;
    private int pagSize = 20;
    /**
     * The id is stored in the arguments bundle under ARG_OPRTCATNO; the shown request does not
     * send it.
     */
    public static RepairsUndoneFragment newInstance(int oprtCatNo) {
        RepairsUndoneFragment fragment = new RepairsUndoneFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPRTCATNO, oprtCatNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_repair;
    }

    @Override
    public void initEvents() {
        intListAdapter();

        // asGif loads the mipmap as an animated GIF into img_no, so the empty-state image plays
        // its animation.
        Glide.with(this)
                .asGif()
                .load(R.mipmap.icon_no_repairs)
                .into(img_no);
    }

    // Bound to the root view; clicks need no handling
    @OnClick
    public void onClick(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user comes back, for example after
        // closing RepairInfoActivity.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending delayed reloads are dropped so they do not call initData or touch listView while
        // the fragment is paused.
        if (handler != null){
            if (onRefreshRunnable!= null){
                handler.removeCallbacks(onRefreshRunnable);
            }
            if (onLoadMoreRunnable!= null){
                handler.removeCallbacks(onLoadMoreRunnable);
            }
        }
    }
    /**
     * 适配器
     */
    private void intListAdapter() {
        // The adapter starts empty; rows arrive only through setDatas in onResponse.
        List<ComplaintBean.RowsBean> mlist = new ArrayList<>();
        adapter = new ComplaintDoneAdapter(mContext, R.layout.item_order_base, mlist);

        adapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // Rows are read from the adapter's own list, so the position indexes the same data
                // the adapter displays.
                ComplaintBean.RowsBean item = adapter.getmDatas().get(position);
                KLog.d("当前选择" + item.getOrderInfo());
                Intent intent = new Intent(getActivity(), RepairInfoActivity.class);
                intent.putExtra("orderId", item.getId());
                // The status label goes to the detail screen with the order id, so getStatus()
                // must be non-null for every row.
                intent.putExtra("status", item.getStatus().getLabel());
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object Data, int position) {
                KLog.d("当前长按" + position);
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
                // Both listeners wait 2000 ms before the runnable resets the paging fields and
                // reloads.
                handler.postDelayed(onRefreshRunnable, 2000);
            }
            @Override
            public void onLoadMore() {
                handler.postDelayed(onLoadMoreRunnable, 2000);
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * both runnables run there.
     */
    private final Handler handler = new Handler();
    private Runnable onRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // A refresh restarts from page 1 with 20 rows.
            pagNum=1;
            pagSize=20;
           initData();
            // refreshComplete runs right after the request is sent, so the spinner stops before
            // the reply arrives.
            listView.refreshComplete();
        }
    };
    private Runnable onLoadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            // Each load-more asks for page 1 again with 20 more rows. After two load-mores
            // pageSize is 60, and the reply's rows are passed to setDatas.
            pagNum = 1;
            pagSize +=20;
            initData();
            listView.loadMoreComplete();
        }
    };
    private void initData() {
        // This dialog is closed in onResponse for GET_ORDER_LIST replies or an empty reply, and
        // in onFailure.
        showDialog(getActivity());
        // The user fields are read from SharePrefsUtil on every call; commCode is always sent
        // empty.
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("commCode", "");
        map.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        map.put("userMobile",SharePrefsUtil.getInstance().getmobile());
        map.put("orderType",2);
        map.put("orderStatus",1);
        map.put("pageNum",pagNum);
        map.put("pageSize",pagSize);
        // This fragment is the listener, so the reply arrives in onResponse or onFailure.
        OkhttpUtil.postJSONBodyCL(Constans.GET_ORDER_LIST, JsonUtil.getJsonFromObj(map), this);
    }

    /**
     * s is matched against the request URL and s1 is parsed as the JSON body. A reply with either
     * one empty only closes the dialog.
     */
    @Override
    public void onResponse(String s, String s1) {
        if (s.isEmpty() || s1.isEmpty()) {
            closeDialog();
            return;
        }
        KLog.d(s + "===" + s1);
        // The request URL is matched with contains, so a reply whose URL merely includes
        // GET_ORDER_LIST is also handled here.
        if (s.contains(Constans.GET_ORDER_LIST)) {
            closeDialog();

            // The TypeToken keeps the generic BaseResponse<ComplaintBean> type, which Gson needs
            // to build ComplaintBean as data.
            BaseResponse<ComplaintBean> response = new Gson().fromJson(s1, new TypeToken<BaseResponse<ComplaintBean>>() {
            }.getType());
            // A reply counts as usable only with code 200 and non-null data; an empty row list
            // still shows the placeholder.
            if (response != null && response.getCode() == 200 && response.getData() != null) {
                ComplaintBean recordsBeans = response.getData();
                if (recordsBeans.getRows() != null && recordsBeans.getRows().size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noneMsg.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.setDatas(recordsBeans.getRows());
                    }
                } else {
                    listView.setVisibility(View.GONE);
                    noneMsg.setVisibility(View.VISIBLE);
                }
            } else {
                // The server message is shown only when the reply parsed; a null response just
                // shows the placeholder.
                if (response != null) {
                    showToast(""+response.getMsg());
                }
                listView.setVisibility(View.GONE);
                noneMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(String s, String msg) {
        KLog.e(s + ">>>" + msg);
        closeDialog();
        // The toast appears only when s contains that exact server message, and it is posted to
        // the UI thread with runOnUiThread.
        if (s.contains("服务期限已到,请续费")) {
            getActivity().runOnUiThread(() -> showToast(msg));
        }
        // Every failure hides the list and shows the placeholder.
        listView.setVisibility(View.GONE);
        noneMsg.setVisibility(View.VISIBLE);
    }
}
