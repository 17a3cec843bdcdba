/*
 * Lists notices in a pull-to-refresh XRecyclerView and lets the user open one or delete it.
 * initData posts a JSON filter (community code, room id, page number and size) to findAdvicePage.
 * onResponse, the OkhttpUtil listener, tells replies apart by whether the code string contains an
 * endpoint name. A list reply replaces the adapter's data, and an empty one shows none_msg
 * instead. A long press opens a delete dialog whose confirm button posts the row id to delAdvice,
 * then fetches the list again; tapping a row's detail view opens Payment_Manager_Activity.
 */
package com.evbetra.intelligence.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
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
import com.evbetra.intelligence.adapter.MessagePayItemAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.ClostNoti;
import com.evbetra.intelligence.entity.PayMentBody;
import com.evbetra.intelligence.entity.PayMentResult;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class Payment_noticeActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.left_iv)
    LinearLayout left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.list_view)
    XRecyclerView listView;
    /**
     * Replaced by the server's list on each non-empty reply, so dialog positions index into the
     * latest fetched rows.
     */
    private List<PayMentResult.DataBean.ContentBean> mAdapList = new ArrayList<PayMentResult.DataBean.ContentBean>();
    private MessagePayItemAdapter adapter;
    /**
     * pagNum stays 1 while each load-more adds 20 to pagSize, so requests ask for page 1 at sizes
     * 20, 40, 60 and so on, each reply holding every row so far.
     */
    private int pagNum = 1;
    private int pagSize = 20;
    @BindView(R.id.none_msg)
    RelativeLayout msg_layout;
    /**
     * Created with the activity, so the delayed runnables below run on its thread.
     */
    private Handler handler = new Handler();

    @Override
    public void initEvent() {
        title_tv.setText("缴费通知");
        initAdapter();
        initData();
    }

    private void initData() {
        // The progress dialog is closed in both onResponse and onFailure.
        showDialog(this);
        PayMentBody listBody = new PayMentBody();
        String extRoomId = SharePrefsUtil.getInstance().getextextRoomId();
        String extPeopleId = SharePrefsUtil.getInstance().getextPeopleId();
        String commCode = SharePrefsUtil.getInstance().getCommoCode();
        PayMentBody.ColumnFiltersBean filtersBean = new PayMentBody.ColumnFiltersBean();
        // Each filter bean pairs a column name with its value, read from SharePrefsUtil just
        // above.
        PayMentBody.ColumnFiltersBean.CloudCodeBean codeBean = new PayMentBody.ColumnFiltersBean.CloudCodeBean("cloudCode", commCode);
        filtersBean.setCloudCode(codeBean);
        PayMentBody.ColumnFiltersBean.RoomNodeBean roomNodeBean = new PayMentBody.ColumnFiltersBean.RoomNodeBean("roomNode", extRoomId);
        filtersBean.setRoomNode(roomNodeBean);
        listBody.setColumnFilters(filtersBean);
        listBody.setPageNum(pagNum);
        listBody.setPageSize(pagSize);
        String s = JsonUtil.getJsonFromObj(listBody);
        // The reply returns to this activity's onResponse or onFailure with a code containing
        // findAdvicePage.
        OkhttpUtil.postJSONBodyCL(Constans.findAdvicePage, s, this);
    }

    public void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(linearLayoutManager);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreProgressStyle(25);
        listView.setRefreshProgressStyle(-1);
        listView.setLoadingMoreEnabled(true);


        // clickListener goes to the adapter for each row's detail view and reads the row position
        // from the view's tag.
        adapter = new MessagePayItemAdapter(this, R.layout.payment_list_item, mAdapList, clickListener);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnMultiItemClickListener() {

            @Override
            protected void OnMultiItemClick(ViewGroup parent, View view, int position) {

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Object item, int position) {
                KLog.d("当前长按" + position);
                showDeleDialog(position);
                return false;
            }
        });
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Only hides the refresh indicator after 3000 ms; initData is not called, so the
                // rows stay as last fetched.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.refreshComplete();
                    }
                }, 3000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after two load-mores, pagSize goes 20 → 40 → 60 and the next
                        // request asks for 60 rows from page 1.
                        pagSize = pagSize + 20;
                        initData();
                        // Runs right after the request is queued, before any reply; onResponse and
                        // onFailure call it again when the reply arrives.
                        listView.loadMoreComplete();
                    }
                }, 3000);
            }
        });
    }

    /**
     * position is read against mAdapList only when the confirm button is pressed, so it must still
     * be in range then.
     */
    private void showDeleDialog(int position) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setIcon(R.mipmap.yell_tip)
                .setMessage("删除此账单将无法恢复查看缴费通知，请确认是否删除？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Indexes mAdapList, the list from the last non-empty reply, to get the
                        // notice id.
                        int id = mAdapList.get(position).getId();
                        closeDeviceNotify(id);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Wraps the single id in a one-element list and posts its toString() as the body; the reply
     * comes back to onResponse with a code containing delAdvice.
     */
    private void closeDeviceNotify(int id) {
        List<ClostNoti> list = new ArrayList<>();
        ClostNoti clostNoti = new ClostNoti();
        clostNoti.setId(id);
        list.add(clostNoti);
        String s = list.toString();
        OkhttpUtil.postJSONBodyCL(Constans.delAdvice, s, this);
    }

    private OnMultiClickListener clickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            // The adapter must tag each clickable view with its Integer position, or this cast
            // fails.
            int position = (int) v.getTag();
            KLog.d("点击了" + position + "的查看详情");

            Intent intent = new Intent(Payment_noticeActivity.this, Payment_Manager_Activity.class);
            ArrayList<String> list = new ArrayList<>();
            // Reads from the adapter's own data list rather than mAdapList.
            String paymentPeriod = adapter.getmDatas().get(position).getPaymentPeriod();
            list.add(paymentPeriod);
            intent.putStringArrayListExtra("list", list);
            // Sends the row's payment period in a one-item list under "list", together with index
            // 2.
            intent.putExtra("index", 2);
            startActivity(intent);


        }
    };

    @Override
    public int setView() {
        return R.layout.activity_payment_notice;
    }

    @OnClick({R.id.left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    public void onResponse(String code, String jsonStr) {
        closeDialog();
        KLog.d(code + jsonStr);
        // Replies are routed by substring match, and the list endpoint is checked first.
        if (code.contains(Constans.findAdvicePage)) {
            PayMentResult SaleInfo = JsonUtil.getObjFromJson(jsonStr, PayMentResult.class);
            // The checks short-circuit left to right, so getContent is reached only when getData
            // is non-null. On an empty result, the adapter is not touched and the empty view is
            // shown.
            if (SaleInfo.getData() == null || SaleInfo.getData().getContent() == null || SaleInfo.getData().getContent().size() <= 0) {
                msg_layout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                showToast(SaleInfo.getMsg());
                return;
            }
            // Replaces the rows rather than appending them, because each larger page request
            // already starts from page 1.
            mAdapList = SaleInfo.getData().getContent();
            adapter.setDatas(mAdapList);
            listView.refreshComplete();
            listView.loadMoreComplete();

        } else if (code.contains(Constans.delAdvice)) {
            // Fetches again with the current pagSize, so the deleted row drops out of the list.
            initData();//移除后继续刷新数据

        }
    }

    @Override
    public void onFailure(String code, String msg) {
        closeDialog();
        listView.refreshComplete();
        listView.loadMoreComplete();
        // Switches to the empty view only if nothing has loaded; a later failure leaves the
        // existing rows visible.
        if (mAdapList == null || mAdapList.size() <= 0) {
            msg_layout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        if (code.contains("服务期限已到,请续费")) {
            // The toast goes through runOnUiThread so it also shows when the failure is reported
            // off the main thread.
            runOnUiThread(() -> showToast(msg));
        }

    }
}
