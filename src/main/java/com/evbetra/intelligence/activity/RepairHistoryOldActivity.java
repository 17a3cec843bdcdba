/*
 * Lists repair history entries in an XRecyclerView, showing the none_msg panel instead when
 * nothing comes back. initEvent sends the request through RequestFactory and OkhttpUtil, then
 * builds the adapter over the shared list field. onResponse parses the body, appends and sorts the
 * entries into that list and hands it to the adapter. Tapping a row opens RepairsActivity with
 * that entry passed as a Parcelable extra.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.RepairHistoryAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.HorizontalDividerItemDecoration;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.RepairHistoryBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RepairHistoryOldActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.list_history)
    XRecyclerView history_list;
    @BindView(R.id.none_msg)
    RelativeLayout none_msg;

    private RepairHistoryAdapter mAdapter;
    /**
     * Shared by the adapter and the click handler; each successful response adds to it rather than
     * replacing it.
     */
    private List<RepairHistoryBean.BodyBean> list=new ArrayList<>();

    @Override
    public int setView() {
        return R.layout.add_holder_history;
    }


    @Override
    public void initEvent() {
        super.initEvent();
        mTitle.setText("报修记录");
        getHistory(); //请求数据
        initAdapter(); //初始化适配器
    }
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        history_list.setLayoutManager(layoutManager);
        // Pull-to-refresh is disabled, while load-more is enabled below.
        history_list.setPullRefreshEnabled(false);
        // Draws the custom_divider drawable between rows at size 1.
        HorizontalDividerItemDecoration ll=new HorizontalDividerItemDecoration.Builder(this).drawable(R.drawable.custom_divider)
                .size(1).build();
        history_list.addItemDecoration(ll);
        history_list.setLoadingMoreProgressStyle(25);
        history_list.setRefreshProgressStyle(-1);
        history_list.setLoadingMoreEnabled(true);
        mAdapter=new RepairHistoryAdapter(this,R.layout.repair_history_item,list);
        history_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            protected void OnMultiItemClick(ViewGroup parent, View view, int position) {
                // The bounds check keeps a tap from indexing outside the list.
                if (position >= 0 && position < list.size()) {
                    Intent intent=new Intent(RepairHistoryOldActivity.this, RepairsActivity.class);
                    // The cast requires BodyBean to implement Parcelable, or it throws
                    // ClassCastException when a row is tapped.
                    intent.putExtra("data",(Parcelable) list.get(position));
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object myViewHolder, int position) {
                return false;
            }
        });

    }


    @OnClick({R.id.left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    private void getHistory() {

        // RequestFactory builds the JSON body for the given request key.
        String bean = RequestFactory.getInstance().getHistoryList("MEMBER_GET_UPREPAIR");
        OkhttpUtil.postJSONBody(Constans.getUpRepair, bean, this);
    }

    @Override
    public void onResponse(String url, String response) {

        KLog.d(url+"---------"+response);

        // Only a response whose URL equals Constans.getUpRepair exactly is handled.
        if (Constans.getUpRepair.equals(url)) {

            KLog.d("++++++++++++");
            RepairHistoryBean bean=JsonUtil.getObjFromJson(response, RepairHistoryBean.class);
            if(bean!=null) {
                KLog.d(String.valueOf(bean.getBody()));
                // When result is false, both views are left unchanged. A bean whose result is true
                // must carry a non-null body, because the body is sized below.
                if (bean.isResult()) {
                    if (bean.getBody().size() > 0) {
                        KLog.d("//////////////////////");
                        none_msg.setVisibility(View.GONE);
                        history_list.setVisibility(View.VISIBLE);
                        // New entries are appended, then the whole list, earlier entries included,
                        // is re-sorted by BodyBean's natural ordering before the adapter gets it.
                        list.addAll(bean.getBody());
                        Collections.sort(list);
                        mAdapter.setDatas(list);
                        KLog.d(bean.toString());
                    } else {
                        // An empty body shows none_msg and hides the list.
                        none_msg.setVisibility(View.VISIBLE);
                        history_list.setVisibility(View.GONE);
                    }

                }
            }else{
                // A null bean also shows the empty-state panel and hides the list.
                none_msg.setVisibility(View.VISIBLE);
                history_list.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onFailure(String url, String errorMsg) {
        KLog.e(url+"---------"+errorMsg);
        // Any failed request, whatever its URL, shows the same toast and leaves the views as they
        // are.
        showToast("信息填写错误！");
    }
}
