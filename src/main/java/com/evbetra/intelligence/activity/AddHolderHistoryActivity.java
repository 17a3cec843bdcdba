/*
 * Shows the members the user has added before. getHistory posts a request, and onResponse fills
 * the XRecyclerView with the records whose deleteFlag is 1, sorted, or shows an empty-state
 * placeholder. deleteList resends one stored record to the addHolder endpoint with a final
 * argument of 0, where AddHolderActivity passes 1. Both requests report to the same onResponse,
 * which tells them apart by URL.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.AddHolderHistoryAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BaseBean;
import com.evbetra.intelligence.entity.UpHolderInfoBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddHolderHistoryActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.none_msg)
    RelativeLayout none_msg;
    @BindView(R.id.list_history)
    XRecyclerView history_list;
    private AddHolderHistoryAdapter mAdapter;
    /**
     * Backing list shared with the adapter; onResponse appends the kept records here and passes it
     * to setDatas.
     */
    private List<UpHolderInfoBean.BodyBean> list=new ArrayList<>();

    @Override
    public int setView() {
        return R.layout.add_holder_history;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mTitle.setText("添加记录");
        getHistory();
        initAdapter();
    }

    private void initAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        history_list.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so the history is loaded only by the getHistory call in
        // initEvent.
        history_list.setPullRefreshEnabled(false);
        history_list.setLoadingMoreProgressStyle(25);
        history_list.setRefreshProgressStyle(-1);
        history_list.setLoadingMoreEnabled(true);
        mAdapter = new AddHolderHistoryAdapter(this, R.layout.add_househistory_list_item, list);
        history_list.setAdapter(mAdapter);

    }

    /**
     * pos is one-based, hence list.get(pos - 1), so pos 1 maps to the first record. The upHolder
     * request is rebuilt from that record's stored fields.
     */
    private void deleteList(int pos) {
        UpHolderInfoBean.BodyBean bean=list.get(pos-1);
        String json = RequestFactory.getInstance().upHolder(bean.getPhoneNo(),bean.getName(),bean.getSex(),bean.getIdCardNo(),bean.getHolderType(),
                bean.getExtra(),bean.getCreateTime(),bean.getSysCommoNo(),0);
        OkhttpUtil.postJSONBody(Constans.addHolder, json, this);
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
        showDialog(this);
        String json = RequestFactory.getInstance().getUpHolderInfo();
        OkhttpUtil.postJSONBody(Constans.getAddHolderInfo, json, this);
    }


    @Override
    public void onResponse(String url, String result) {
        closeDialog();
        KLog.d(url + "---------" + result);
        // Comparing from the constant side means a null url falls through to the next branch
        // without an exception.
        if (Constans.getAddHolderInfo.equals(url)) {
            KLog.d("++++++++++++");
            UpHolderInfoBean bean = JsonUtil.getObjFromJson(result, UpHolderInfoBean.class);
            KLog.d(String.valueOf(bean.getBody()));
            if (bean.isResult()) {
                // The placeholder depends on the raw body size and, after the deleteFlag filter
                // below, on whether any record remains.
                if(bean.getBody().size()>0){
                    KLog.d("//////////////////////");
                    none_msg.setVisibility(View.GONE);
                    history_list.setVisibility(View.VISIBLE);
                    // Only records with deleteFlag 1 are kept. For example, a body of three
                    // records with one of them flagged 1 shows a single row.
                    for(int i=0;i<bean.getBody().size();i++){
                        if(bean.getBody().get(i).getDeleteFlag()==1){
                            list.add(bean.getBody().get(i));
                        }
                    }
                    // Sorting uses the natural ordering that UpHolderInfoBean.BodyBean defines.
                    Collections.sort(list);
                    mAdapter.setDatas(list);
                    if(list.isEmpty()){
                        none_msg.setVisibility(View.VISIBLE);
                        history_list.setVisibility(View.GONE);
                    }
                    KLog.d(bean.toString());
                }else{
                    none_msg.setVisibility(View.VISIBLE);
                    history_list.setVisibility(View.GONE);
                }

            }
        } else if (Constans.addHolder.equals(url)) {
            BaseBean bean = JsonUtil.getObjFromJson(result, BaseBean.class);
            if (bean.isResult()) {
                showToast(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailure(String url, String errorMsg) {
        closeDialog();
        KLog.e(url + "---------" + errorMsg);
        showToast("信息填写错误！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeDialog();
    }
}
