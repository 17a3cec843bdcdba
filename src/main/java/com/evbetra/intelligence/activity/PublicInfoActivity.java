/*
 * Shows a list of notices fetched from a server in an XRecyclerView, and swaps in an empty-state
 * layout when the list is empty or the request fails. initEvent sets the title, wires the adapter
 * to pubList, then posts a JSON request. The result comes back through the OkhttpUtil listener
 * this activity implements, in onResponse or onFailure. onResponse appends the returned items to
 * pubList, sorts it and pushes it back into the adapter. Tapping a row opens InfoDetailActivity
 * with that item under the "data" key, and the back icon closes the screen.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.PublicInfoAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.PublicInfoBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 物业公告
 */
public class PublicInfoActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener{

    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.list_history)
    XRecyclerView mRecyclerView;
    @BindView(R.id.none_msg)
    RelativeLayout msg_layout;
    /**
     * Shared by the adapter and the row-click handler, so a row position indexes straight into it.
     * Items are appended in onResponse and reordered by the sort there, and nothing here removes
     * them.
     */
    private List<PublicInfoBean.BodyBean> pubList = new ArrayList<>();
    private PublicInfoAdapter adapter;

    @Override
    public int setView() {
        return R.layout.add_holder_history;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mTitle.setText("物业公告");
        // The adapter must exist before getHistory runs, because onResponse calls adapter.setDatas
        // on it.
        initAdapter();

        getHistory();
    }

    /**
     * 初始化list数据
     */
    private void initList(){
        for (int i = 0;i < 10;i++){
            pubList.add(new PublicInfoBean.BodyBean("测试公告"+i,"2020-2-24"));
        }
    }

    @OnClick({R.id.left_iv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_iv) {
            finish();
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setRefreshProgressStyle(-1);
        mRecyclerView.setLoadingMoreEnabled(true);

        adapter = new PublicInfoAdapter(PublicInfoActivity.this, R.layout.public_info_item, pubList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            protected void OnMultiItemClick(ViewGroup adapter, View view, int position) {
                // An out-of-range position is dropped here instead of throwing
                // IndexOutOfBoundsException from pubList.get.
                if (position < 0 || position >= pubList.size()) return;
                PublicInfoBean.BodyBean historyBean = pubList.get(position);
                Intent intent = new Intent(PublicInfoActivity.this, InfoDetailActivity.class);
                // This putExtra overload compiles only because BodyBean is Serializable or
                // Parcelable, so the whole item travels in the Intent.
                intent.putExtra("data",historyBean);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }


    /**
     * 通过网络请求获取历史信息
     */
    private void getHistory() {
        // RequestFactory builds the body from the action name, and onResponse matches the reply by
        // the same Constans.getPublishInfo path.
        String strJSON = RequestFactory.getInstance().getHistoryList("MEMBER_GET_PUBLISHINFO");
        OkhttpUtil.postJSONBody(Constans.getPublishInfo, strJSON, PublicInfoActivity.this);
    }
    @Override
    public void onResponse(String path, String json) {
        // A null body is ignored, so the list and its visibility stay as they were.
        if(json!=null){
            KLog.d(path+"---------"+json);
            // Replies for any other path are ignored, because the listener is shared by request
            // path.
            if(Constans.getPublishInfo.equals(path)) {
                PublicInfoBean bean = JsonUtil.getObjFromJson(json, PublicInfoBean.class);
                if (bean.isResult()) {
                    pubList.addAll(bean.getBody());
                    // Collections.sort relies on BodyBean's natural ordering, so BodyBean must
                    // implement Comparable and its compareTo decides the display order.
                    Collections.sort(pubList);
                    adapter.setDatas(pubList);
                    // The empty check runs only on a successful result. A success with no items
                    // hides the list and shows msg_layout, just like a false result does.
                    if (pubList.size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                        msg_layout.setVisibility(View.VISIBLE);
                    }
                }else {
                    mRecyclerView.setVisibility(View.GONE);
                    msg_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailure(String path, String errorMsg) {
        // A transport failure gets the same empty-state display as a false result.
        KLog.e(path+"---------"+errorMsg);
        mRecyclerView.setVisibility(View.GONE);
        msg_layout.setVisibility(View.VISIBLE);
    }

}
