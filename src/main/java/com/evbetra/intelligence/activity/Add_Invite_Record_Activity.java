/*
 * Lists the reservation records for one room. initEvent reads the room, community code and person
 * id from the Intent, posts a query for the first page of records and sets up the list view. The
 * JSON reply is parsed; records are appended to the shared list, sorted and handed to the adapter,
 * while an empty or failed reply shows the none_msg placeholder instead. Tapping a record opens
 * its detail screen only when its audit status is 2 and TimeUtil.compareDate accepts its failure
 * time against now. Every other case just shows a toast.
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
import com.evbetra.intelligence.adapter.FindInviteRecordAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.FindInvite_Record_Bean;
import com.evbetra.intelligence.entity.PostVistorFindPage;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Add_Invite_Record_Activity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.none_msg)
    RelativeLayout none_msg;
    @BindView(R.id.list_history)
    XRecyclerView history_list;
    private FindInviteRecordAdapter mAdapter;
    /**
     * This is the single data store for the screen. onResponse appends to it, the adapter displays
     * it and the click handler indexes it by position, so all three must agree on its order.
     */
    private List<FindInvite_Record_Bean.DataBean.ContentBean> list = new ArrayList<>();
    @BindView(R.id.title_tv)
    TextView mTitle;//标题
    private String extPeopleId = null;
    private String commoCode = null;
    private String extRoomId = null;

    @Override
    public void initEvent() {
        super.initEvent();
        mTitle.setText("预约记录");
        // These extras come from the caller. A missing one reads as null and is passed as-is into
        // the query filters in getHistory. Note that the key is "commCode", while the field is
        // commoCode.
        extRoomId = getIntent().getStringExtra("extRoomId");
        commoCode = getIntent().getStringExtra("commCode");
        extPeopleId = getIntent().getStringExtra("extPeopleId");
        getHistory();
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        history_list.setLayoutManager(manager);
        // Pull-to-refresh is turned off, so the shown list changes only through onResponse.
        history_list.setPullRefreshEnabled(false);
        history_list.setLoadingMoreProgressStyle(25);
        history_list.setRefreshProgressStyle(-1);
        history_list.setLoadingMoreEnabled(true);
        mAdapter = new FindInviteRecordAdapter(this, R.layout.add_househistory_list_item, list);
        history_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            protected void OnMultiItemClick(ViewGroup parent, View view, int position) {
                KLog.d("当前选择" + position);
                // position is used directly as an index into list, which assumes the adapter shows
                // that same list in the same order.
                FindInvite_Record_Bean.DataBean.ContentBean b = list.get(position);
                String failureTime = b.getFailureTime();
                Date date = Calendar.getInstance().getTime();
                // The current time is formatted to a full date-time string so it can be passed as
                // the second argument next to failureTime.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = sf.format(date);

                KLog.d("预约失效时间" + failureTime + "===当前时间" + format);

                // Status 2 may open the detail screen; status 3 and every other value only show a
                // toast.
                if (b.getAuditStatus() == 2) {
                    //可查看
                    if (TimeUtil.compareDate(failureTime, format)) {
                        Intent intent = new Intent(Add_Invite_Record_Activity.this, Add_Invite_Success_Activity.class);
                        // The detail screen receives the record id under the "id" extra.
                        intent.putExtra("id", list.get(position).getId());
                        startActivity(intent);
                    } else {
                        showToast("已失效");
                    }
                } else if (b.getAuditStatus() == 3) {
                    //已拒绝
                    showToast("已拒绝申请");
                } else {
                    //审核中
                    showToast("审核中");
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
    }

    @Override
    public int setView() {
        return R.layout.add_holder_history;
    }

    @OnClick({ R.id.left_iv })
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    private void getHistory() {
        // The progress dialog opened here is closed in both onResponse and onFailure.
        showDialog(this);
        //预约记录查询：
        PostVistorFindPage page = new PostVistorFindPage();
        // Only page 1, with up to 20 records, is requested; no further pages are fetched in this
        // class.
        page.setPageNum(1);//页码
        page.setPageSize(20);//每页条数
        PostVistorFindPage.ColumnFiltersBean bean = new PostVistorFindPage.ColumnFiltersBean();
        bean.setCloudCode(new PostVistorFindPage.ColumnFiltersBean.CloudCode("cloudCode", commoCode));//物业编码
        // The phone, person and audit status filters are sent with empty values.
        bean.setPhoneNum(new PostVistorFindPage.ColumnFiltersBean.PhoneNumBean("phoneNum", ""));//访客手机号
        bean.setRoomNode(new PostVistorFindPage.ColumnFiltersBean.RoomNode("roomNode", extRoomId));//房号
        bean.setPersonId(new PostVistorFindPage.ColumnFiltersBean.PersonIdBean("personId", ""));//staff标识
        bean.setAuditStatus(new PostVistorFindPage.ColumnFiltersBean.AuditStatusBean("auditStatus", ""));//审核状态
        bean.setBeginTime(new PostVistorFindPage.ColumnFiltersBean.BeginTimeBean("beginTime", "2020-10-11"));//开始日期
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient, so adding 3 to month index 10 gives 13, which getTime rolls into
        // month index 1 of the next year. A day that does not exist in the target month likewise
        // overflows into the following month.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 3);
        Date date = calendar.getTime();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String datetime = sf.format(date);
        KLog.d(datetime);
        bean.setEndTime(new PostVistorFindPage.ColumnFiltersBean.EndTimeBean("endTime", datetime));//结束日期，三个月后
        page.setColumnFilters(bean);

        // The page object is posted as JSON. The reply comes back through onResponse or onFailure,
        // tagged with Constans.findPage.
        String body = JsonUtil.getJsonFromObj(page);
        OkhttpUtil.postJSONBodyCL(Constans.findPage, body, this);
    }

    @Override
    public void onResponse(String tag, String result) {
        KLog.d(tag + "---------" + result);
        closeDialog();
        // Only replies to the findPage request are handled; any other tag is ignored.
        if (Constans.findPage.equals(tag)) {
            KLog.d("++++++++++++");
            FindInvite_Record_Bean findRecod = JsonUtil.getObjFromJson(result, FindInvite_Record_Bean.class);
            // A null parse result or a code other than 200 falls through to the placeholder
            // branch.
            if (findRecod != null && findRecod.getCode() == 200) {
                if (findRecod.getData().getContent() != null && findRecod.getData().getContent().size() > 0) {
                    KLog.d("//////////////////////");
                    none_msg.setVisibility(View.GONE);
                    history_list.setVisibility(View.VISIBLE);
                    // Records are appended, not replaced, so each handled reply adds to whatever
                    // list already holds.
                    list.addAll(findRecod.getData().getContent());
                    // The sort uses ContentBean's own natural ordering, and the adapter then
                    // receives the sorted list.
                    Collections.sort(list);//排序
                    mAdapter.setDatas(list);
                } else {
                    none_msg.setVisibility(View.VISIBLE);
                    history_list.setVisibility(View.GONE);
                }
            } else {
                none_msg.setVisibility(View.VISIBLE);
                history_list.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(String tag, String result) {
        // On failure the dialog is closed and the placeholder replaces the list.
        closeDialog();
        KLog.e(tag + "---------" + result);
        none_msg.setVisibility(View.VISIBLE);
        history_list.setVisibility(View.GONE);
    }
}
