/*
 * Shows a pull-to-refresh list of evaluation records from the evaluate-list endpoint, queried with
 * order status 2 and the stored cloud code, room and mobile. initEvents registers with EventBus
 * and builds the adapter. Resume, pull-refresh, load-more and EventOrderType events all lead to
 * initData, which posts JSON through OkhttpUtil with this fragment as the callback. onResponse
 * either replaces the adapter rows or shows the empty message, and onFailure shows the empty
 * message. orderType, pagNum and pagSize are the paging state these paths share, and onPause
 * cancels refresh or load-more tasks still waiting on the handler.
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
import com.evbetra.intelligence.activity.EvaluateInfoActivity;
import com.evbetra.intelligence.adapter.EvaluateAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.EvaluateBean;
import com.evbetra.intelligence.event.EventOrderType;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateDoneFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    /**
     * Bundle key under which newInstance stores the category number.
     */
    private static final String ARG_OPRTCATNO = "oprtCatNo";
    private EvaluateAdapter adapter;
    @BindView(R.id.reviewed_xrview)
    XRecyclerView listView;

    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;

    /**
     * Sent as orderType; starts at 2 and is replaced by any nonzero EventOrderType.type.
     */
    private int orderType = 2;
    /**
     * pagNum is 1 on every shown path, while pagSize grows 20, 40, 60 with each load-more and
     * drops back to 20 on refresh or an order-type event.
     */
    private int pagNum = 1;
    private int pagSize = 20;

    public static EvaluateDoneFragment newInstance(int oprtCatNo) {
        EvaluateDoneFragment fragment = new EvaluateDoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_OPRTCATNO, oprtCatNo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initEvents() {
        // EventBus throws if the same subscriber registers twice, so a repeated initEvents must
        // not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        intListAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads with the current pagSize, so a list grown to 40 rows comes back as
        // 40 rows.
        initData(orderType);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A gesture made less than 2 seconds before pausing would otherwise still reload after the
        // pause.
        if (handler != null) {
            if(onRefreshRunnable!=null){
                handler.removeCallbacks(onRefreshRunnable);//停止刷新任务
            }
            if(onLoadMoreRunnable!=null){
                handler.removeCallbacks(onLoadMoreRunnable);//停止加载更多任务
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEvents.
        EventBus.getDefault().unregister(this);

    }

    private void intListAdapter() {
        List<EvaluateBean.RowsBean> myDatas = new ArrayList<>();
        adapter = new EvaluateAdapter(mContext, R.layout.item_evaluate, myDatas);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, int pos) {
                EvaluateBean.RowsBean datas = adapter.getmDatas().get(pos);
                KLog.d("当前点击" + pos);
                // Rows with no status, or with a status value of 1, are not opened and show a
                // toast instead.
                if (datas.getEvaluationStatus() == null || 1 == datas.getEvaluationStatus().value) {
                    showToast("获取评价详情异常!");
                    return;
                }
                Intent intent = new Intent(getActivity(), EvaluateInfoActivity.class);
                // The row goes in as an extra, so RowsBean must fit one of Intent's putExtra
                // types, such as Serializable or Parcelable.
                intent.putExtra("evaluateBean", datas);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int pos) {
                KLog.d("当前长按" + pos);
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
                // Posting with a delay, rather than reloading at once, is what lets onPause cancel
                // a pending refresh.
                handler.postDelayed(onRefreshRunnable, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(onLoadMoreRunnable, 2000);
            }
        });
    }

    private final Handler handler = new Handler();
    private Runnable onRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            //下拉刷新逻辑
            pagNum = 1;
            pagSize = 20;
            //刷新数据
            initData(orderType);
            // refreshComplete runs as soon as initData returns, without waiting for onResponse.
            listView.refreshComplete();
        }
    };
    private Runnable onLoadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            //上拉加载更多逻辑
            // The page stays 1 and the size grows by 20, so the reply holds the rows already
            // shown plus the next 20 and replaces the list.
            pagNum = 1;
            pagSize = pagSize + 20;
            initData(orderType);
            listView.loadMoreComplete();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderType(EventOrderType event) {
        // A type of 0 keeps the current orderType but still resets paging and reloads.
        if (event.type != 0) {
            orderType = event.type;
        }
        pagNum = 1;
        pagSize = 20;
        initData(orderType);
    }

    /**
     * The parameter shadows the field, and every caller passes the field.
     */
    private void initData(int orderType) {
        showDialog(getActivity());
        String cloudCode = SharePrefsUtil.getInstance().getCommoCode();
        String roomId = SharePrefsUtil.getInstance().getextextRoomId();
        String userMobile = SharePrefsUtil.getInstance().getmobile();

        Map<String, Object> params = new HashMap<>();
        params.put("cloudCode", cloudCode);
        params.put("commCode", "");
        params.put("roomId", roomId);
        params.put("userMobile", userMobile);
        params.put("orderType", orderType);
        params.put("orderStatus", 2);
        params.put("pageNum", pagNum);
        params.put("pageSize", pagSize);

        String url = Constans.GET_EVALUATE_LIST;
        String param = JsonUtil.getJsonFromObj(params);
        // onResponse recognizes the reply by checking that its address contains this URL.
        OkhttpUtil.postJSONBodyCL(url, param, this);
    }


    @Override
    public void onResponse(String address, String responseContent) {
        // An empty address or body only closes the dialog and leaves the list as it was.
        if (address.isEmpty() || responseContent.isEmpty()) {
            closeDialog();
            return;
        }
        KLog.d(address + "===" + responseContent);

        if (address.contains(Constans.GET_EVALUATE_LIST)) {
            closeDialog();
            Gson gson = new Gson();
            BaseResponse<EvaluateBean> response = gson.fromJson(responseContent, new TypeToken<BaseResponse<EvaluateBean>>() {
            }.getType());
            // A null parse, a code other than 200 or missing data all hide the list; the toast
            // appears only when a response was parsed, and the appended empty string turns a null
            // msg into text.
            if (response == null || response.getCode() != 200 || response.getData() == null) {
                if (response != null){
                    showToast(response.getMsg()+"");
                }
                listView.setVisibility(View.GONE);
                noneMsg.setVisibility(View.VISIBLE);
                return;
            }

            EvaluateBean data = response.getData();
            // The adapter keeps its old rows here; only their visibility changes.
            if (data.getRows() == null || data.getRows().size() <= 0) {
                listView.setVisibility(View.GONE);
                noneMsg.setVisibility(View.VISIBLE);
                return;
            }
            listView.setVisibility(View.VISIBLE);
            noneMsg.setVisibility(View.GONE);

            if (adapter!=null){
                // setDatas replaces every row, which is why load-more asks for the whole enlarged
                // page instead of the next page.
                adapter.setDatas(data.getRows());
            }
        }
    }

    @Override
    public void onFailure(String address, String errorMessage) {
        KLog.e(address + ">>>" + errorMessage);
        closeDialog();
        // The toast is posted to the UI thread and skipped when the fragment has no activity.
        if (getActivity() != null) getActivity().runOnUiThread(() -> showToast("获取数据异常!"));
        listView.setVisibility(View.GONE);
        noneMsg.setVisibility(View.VISIBLE);
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_evaluate;
    }

    /**
     * The empty id list binds no child views, so clicks on the root view that the binding class
     * forwards here do nothing.
     */
    @OnClick({})
    public void onClick(View view) {
    }
}
