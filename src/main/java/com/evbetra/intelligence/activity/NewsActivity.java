/*
 * Shows one kind of message list, chosen by the intent's "type" extra (default 1). Type 1 fetches
 * warnings. Type 2 and any other value both post to the getOpenList endpoint, with 4 or 2 as the
 * third argument of getNewsList. Each reply is parsed in onResponse(), and its rows are converted
 * into NewsListBean items in mAdapList. That list is sorted by NewsListBean's natural order and
 * given to the adapter; if it is empty, an empty-state view is shown instead. The loading dialog
 * opened in initEvent() closes once a reply is converted, and also on a false result, a null
 * result or onFailure.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.NewsAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.NewsBean;
import com.evbetra.intelligence.entity.NewsListBean;
import com.evbetra.intelligence.entity.WarningBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewsActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.left_iv)
    LinearLayout left_iv;

    @BindView(R.id.news_xrview)
    XRecyclerView news_xrview;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.none_msg)
    RelativeLayout msg_layout;

    /**
     * Raw rows gathered across replies; the add*Data methods walk this whole list each time they
     * run.
     */
    private List<NewsBean.BodyBean.RowsBean> mOpenList = new ArrayList<>();
    private List<WarningBean.BodyBean> mWarnList = new ArrayList<>();
    /**
     * Converted items shown by the adapter; warning rows and news rows both feed this one list.
     */
    private List<NewsListBean> mAdapList = new ArrayList<>();

    NewsAdapter adapter;
    /**
     * Message kind from the intent; defaults to 1 both here and in getIntExtra.
     */
    private int type = 1;

    @Override
    public void initEvent() {
        title_tv.setText(R.string.news);
        showDialog(this);
        initAdapter();
        type = getIntent().getIntExtra("type", 1);
        KLog.e("当前类型" + type);
        if (type == 1) {
            getWarning();
        } else if (type == 2) {
            getOpenList();
        } else {
            getCallList();
        }


    }

    @Override
    public int setView() {
        return R.layout.activity_news;
    }

    public void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        news_xrview.setLayoutManager(linearLayoutManager);
        news_xrview.setPullRefreshEnabled(false);

        news_xrview.setLoadingMoreProgressStyle(25);
        news_xrview.setRefreshProgressStyle(-1);
        news_xrview.setLoadingMoreEnabled(true);
        adapter = new NewsAdapter(this, R.layout.activity_new, mAdapList,type);

        // Item clicks do nothing, and the long-click handler returns false, so a long press is not
        // consumed.
        adapter.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            protected void OnMultiItemClick(ViewGroup parent, View view, int position) {// item普通点击

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });

        news_xrview.setAdapter(adapter);
    }

    @OnClick(R.id.left_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    public void getWarning() {
        String params = RequestFactory.getInstance().getHistoryList("MEMBER_GET_WARNING");
        OkhttpUtil.postJSONBody(Constans.getWarning, params, this);
    }

    public void getOpenList() {
        // Requests page 1 with 20 rows. The only difference from getCallList is the third
        // argument, 4 here and 2 there. Both use the getOpenList tag, so both replies are parsed
        // the same way.
        String params = RequestFactory.getInstance().getNewsList(1, 20, 4);
        OkhttpUtil.postJSONBody(Constans.getOpenList, params, this);
    }

    public void getCallList() {
        String params = RequestFactory.getInstance().getNewsList(1, 20, 2);
        OkhttpUtil.postJSONBody(Constans.getOpenList, params, this);
    }


    @Override
    public void onResponse(String tag, String result) {
        KLog.d(tag + result);
        if (result != null) {
            // Either news request answers under this tag, so both are parsed as NewsBean.
            if (Constans.getOpenList.equals(tag)) {
                NewsBean newsBean = JsonUtil.getObjFromJson(result, NewsBean.class);
                if (newsBean.isResult()) {
                    mOpenList.addAll(newsBean.getBody().getRows());
                    KLog.e("news list = " + newsBean.getBody().getRows());
                    addOpenListData(mOpenList);
                } else {
                    closeDialog();
                }
            }
            if (Constans.getWarning.equals(tag)) {
                WarningBean warningBean = JsonUtil.getObjFromJson(result, WarningBean.class);

                if (warningBean.isResult()) {
                    mWarnList.addAll(warningBean.getBody());
                    KLog.d("抽取出来的报警数据" + mWarnList.toString());
                    addWarnListData(mWarnList);
                } else {
                    closeDialog();
                }
            }


        } else {
            closeDialog();
        }
    }

    /**
     * The parameter shadows the field of the same name; both callers pass the field itself.
     */
    private void setAdapterList(List<NewsListBean> mAdapList) {
        KLog.d("转换之后数据" + mAdapList.toString());
        closeDialog();
        // An empty converted list shows the none_msg layout and hides the list instead.
        if (mAdapList.size() > 0) {
            // Sorts mAdapList in place using NewsListBean's own ordering before the adapter
            // receives it.
            Collections.sort(mAdapList);
            adapter.setDatas(mAdapList);
            msg_layout.setVisibility(View.GONE);
            news_xrview.setVisibility(View.VISIBLE);
        } else {
            msg_layout.setVisibility(View.VISIBLE);
            news_xrview.setVisibility(View.GONE);
        }
    }


    private void addOpenListData(List<NewsBean.BodyBean.RowsBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            NewsListBean bean = new NewsListBean();
            NewsBean.BodyBean.RowsBean rowsBean = mList.get(i);
            bean.setId(rowsBean.getId());
            // The actions value marks the item's source: "opendoor" here and "cs" for warnings.
            bean.setActions("opendoor");
            // Content holds the numeric status as text, while the same status also goes into
            // setStatus.
            bean.setContent(rowsBean.getStatus() + "");
            bean.setCreateTime(rowsBean.getCreateTime());
            bean.setMessageType(rowsBean.getMessageType());
            bean.setUserName(rowsBean.getLoginName());
            bean.setStatus(rowsBean.getStatus());
            mAdapList.add(bean);
        }
        setAdapterList(mAdapList);
    }

    private void addWarnListData(List<WarningBean.BodyBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            NewsListBean bean = new NewsListBean();
            WarningBean.BodyBean bodyBean = mList.get(i);
            bean.setId(bodyBean.getId());
            bean.setActions("cs");
            bean.setContent(bodyBean.getEventType());
            bean.setCreateTime(bodyBean.getCreateTime());
            // Every warning item gets the fixed message type 88 rather than a value from the
            // reply.
            bean.setMessageType(88);
            // For warnings, the user-name slot holds getSysCommoNo() and the status slot holds
            // getChannel().
            bean.setUserName(bodyBean.getSysCommoNo());
            bean.setStatus(bodyBean.getChannel());
            mAdapList.add(bean);
        }
        setAdapterList(mAdapList);
    }

    @Override
    public void onFailure(String tag, String msg) {
        // A failed request only closes the dialog; the list and the empty-state view are left as
        // they are.
        closeDialog();
    }
}
