/*
 * Shows the property notices screen: initEvent sets the title, fills the list with twenty
 * placeholder entries, then configures the recycler view around them. The list, adapter and click
 * handlers are set up once; the network, refresh and load-more callbacks hold no logic. The view
 * fields must be assigned by the matching view binder before initEvent runs, or titleTv is null
 * there.
 */
package com.evbetra.intelligence.activity;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.PropertyListAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.bean.PropertyBean;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.view.FullyLinearLayoutManager;
import com.evbetra.intelligence.view.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

public class PropertyActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener, XRecyclerView.LoadingListener, OnItemClickListener {

    /**
     * Set by the view binder's bind and reset to null by its unbind.
     */
    TextView titleTv;

    XRecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshView;
    MultipleStatusView mStatusView;

    private List<PropertyBean> mList = new ArrayList<>();
    private PropertyListAdapter mAdapter;

    @Override
    public int setView() {
        return R.layout.activity_property;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        titleTv.setText(R.string.property_str);

        // Entries are built before initView because the adapter is given this same list. The
        // suffix is plain concatenation, so i = 3 gives ...003 and i = 12 gives ...0012.
        for (int i = 0; i < 20; i++) {
            PropertyBean bean = new PropertyBean("通知公告信息00" + i);
            mList.add(bean);
        }

        initView();
    }


    private void initView() {
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(fullyLinearLayoutManager);
        // Pull-to-refresh and load-more are both turned off, so the list shows only the twenty
        // local entries.
        mRecyclerView.setPullRefreshEnabled(false);//禁止下拉刷新
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setRefreshProgressStyle(-1);
        mRecyclerView.setLoadingMoreEnabled(false);

        mRecyclerView.setLoadingListener(this);
        // Draws separators of thickness 5 in the mine_bg colour and skips the line before the
        // first item.
        mRecyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(LitePalApplication.getContext())
                .color(ContextCompat.getColor(LitePalApplication.getContext(), R.color.mine_bg))
                .thickness(5)
                .firstLineVisible(false)
                .create());

        mAdapter = new PropertyListAdapter(this, R.layout.property_list_item, mList);
        mRecyclerView.setAdapter(mAdapter);


        mStatusView.setOnRetryClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                KLog.d("mRetryClickListener onClick()");
            }
        });

        // Item taps reach onItemClick below, which toasts the tapped position, for example 4 for
        // the fifth row.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onResponse(String url, String result) {

    }

    @Override
    public void onFailure(String url, String msg) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Called by the view binder for the back icon; any other id falls through the switch with no
     * effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        showToast("当前点击了" + position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return false;
    }
}
