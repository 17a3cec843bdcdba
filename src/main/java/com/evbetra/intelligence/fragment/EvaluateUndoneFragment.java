package com.evbetra.intelligence.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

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

/**
 * 待评价: orders not evaluated yet (orderStatus 1), otherwise the same as EvaluateDoneFragment.
 * A tap opens EvaluateInfoActivity, which shows pending and timed-out rows without a rating.
 */
public class EvaluateUndoneFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    private EvaluateAdapter adapter;
    @BindView(R.id.reviewed_xrview)
    XRecyclerView listView;

    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;

    private int orderType = 2;
    private int pagNum = 1;
    private int pagSize = 20;

    @Override
    public void initEvents() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        intListAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData(orderType);
    }

    @Override
    public void onPause() {
        super.onPause();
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
                Intent intent = new Intent(getActivity(), EvaluateInfoActivity.class);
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
            initData(orderType);
            listView.refreshComplete();
        }
    };
    private Runnable onLoadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            //上拉加载更多逻辑
            pagNum = 1;
            pagSize = pagSize + 20;
            initData(orderType);
            listView.loadMoreComplete();
        }
    };

    /**
     * EvaluateActivity's type filter reaches both tabs through this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderType(EventOrderType event) {
        if (event.type != 0) {
            orderType = event.type;
        }
        pagNum = 1;
        pagSize = 20;
        initData(orderType);
    }

    private void initData(int orderType) {
        showDialog(getActivity());
        Map<String, Object> params = new HashMap<>();
        params.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        params.put("commCode", "");
        params.put("roomId", SharePrefsUtil.getInstance().getextextRoomId());
        params.put("userMobile", SharePrefsUtil.getInstance().getmobile());
        params.put("orderType", orderType);
        params.put("orderStatus", 1);//待评价
        params.put("pageNum", pagNum);
        params.put("pageSize", pagSize);
        OkhttpUtil.postJSONBodyCL(Constans.GET_EVALUATE_LIST, JsonUtil.getJsonFromObj(params), this);
    }


    @Override
    public void onResponse(String address, String responseContent) {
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
            if (response == null || response.getCode() != 200 || response.getData() == null) {
                if (response != null){
                    showToast(response.getMsg()+"");
                }
                listView.setVisibility(View.GONE);
                noneMsg.setVisibility(View.VISIBLE);
                return;
            }

            EvaluateBean data = response.getData();
            if (data.getRows() == null || data.getRows().size() <= 0) {
                listView.setVisibility(View.GONE);
                noneMsg.setVisibility(View.VISIBLE);
                return;
            }
            listView.setVisibility(View.VISIBLE);
            noneMsg.setVisibility(View.GONE);

            if (adapter!=null){
                adapter.setDatas(data.getRows());
            }
        }
    }

    @Override
    public void onFailure(String address, String errorMessage) {
        KLog.e(address + ">>>" + errorMessage);
        closeDialog();
        if (getActivity() != null) getActivity().runOnUiThread(() -> showToast("获取数据异常!"));
        listView.setVisibility(View.GONE);
        noneMsg.setVisibility(View.VISIBLE);
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_evaluate;
    }
}
