/*
 * Lists visitor invitation records from the findPage endpoint and opens
 * Add_Invite_Success_Activity for rows that pass the click check. initEvents first sends one
 * request for page 1 of 20, built from the host activity's intent extras and a date window ending
 * three months ahead, then sets up the adapter over the shared list field. onResponse needs
 * mAdapter, which initAdapter assigns right after the request is sent. A 200 reply with content is
 * appended to the list, sorted and handed to the adapter; any other reply or a failure shows the
 * noneMsg placeholder.
 */
package com.evbetra.intelligence.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.Add_Invite_Success_Activity;
import com.evbetra.intelligence.adapter.Reviewed_2_Adapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.FindInvite_Record_Bean;
import com.evbetra.intelligence.entity.PostVistorFindPage;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.MyLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

//审核通过
public class Reviewed_OK_Fragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    private static final String TAG = "Reviewed_OK_Fragment";
    private static final String ARG_OPRTCATNO = "oprtCatNo";

    @BindView(R.id.reviewed_xrview)
    XRecyclerView reviewedXrview;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;
    private Reviewed_2_Adapter mAdapter;
    /**
     * The adapter and the click handler share this one list, so a click position indexes the same
     * rows the adapter shows.
     */
    private final List<FindInvite_Record_Bean.DataBean.ContentBean> list = new ArrayList<>();


    @Override
    public void onResponse(String url, String body) {
        KLog.d(url + "===" + body);
        // Unlike a contains match, the URL must equal findPage exactly.
        if (Constans.findPage.equals(url)) {
            KLog.d("++++++++++++");
            FindInvite_Record_Bean mFindInvite_Record_Bean = JsonUtil.getObjFromJson(body, FindInvite_Record_Bean.class);
            if (mFindInvite_Record_Bean != null && mFindInvite_Record_Bean.getCode() == 200) {
                if (mFindInvite_Record_Bean.getData().getContent() != null && mFindInvite_Record_Bean.getData().getContent().size() > 0) {
                    MyLog.d(TAG, "//////////////////////");
                    noneMsg.setVisibility(View.GONE);
                    reviewedXrview.setVisibility(View.VISIBLE);
                    // New content is appended to the rows already held, then the whole list is
                    // reordered by ContentBean's compareTo before it is handed to the adapter.
                    list.addAll(mFindInvite_Record_Bean.getData().getContent());
                    Collections.sort(list);
                    mAdapter.setDatas(list);
                } else {

                    noneMsg.setVisibility(View.VISIBLE);
                    reviewedXrview.setVisibility(View.GONE);
                }

            } else {
                noneMsg.setVisibility(View.VISIBLE);
                reviewedXrview.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Any failure only swaps the list for the placeholder; no message is shown.
     */
    @Override
    public void onFailure(String url, String msg) {
        noneMsg.setVisibility(View.VISIBLE);
        reviewedXrview.setVisibility(View.GONE);
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_reviewed;
    }

    public static Reviewed_OK_Fragment newInstance(int oprtCatNo) {
        Reviewed_OK_Fragment fragment = new Reviewed_OK_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPRTCATNO, oprtCatNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        //获取历史
        getHistory();
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        reviewedXrview.setLayoutManager(manager);
        // Pull refresh is off here, so the list changes only through getHistory's reply.
        reviewedXrview.setPullRefreshEnabled(false);
        reviewedXrview.setLoadingMoreProgressStyle(25);
        reviewedXrview.setRefreshProgressStyle(-1);
        reviewedXrview.setLoadingMoreEnabled(true);
        mAdapter = new Reviewed_2_Adapter(getContext(), R.layout.reviewed_list_item2, list);
        reviewedXrview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            protected void OnMultiItemClick(ViewGroup parent, View view, int position) {

                KLog.d("当前选择" + position);
                //判断邀请是否过期，过期就不能点击
                if (list.get(position).getAuditStatus() == 2) {
                    if (TimeUtil.timeCompare(TimeUtil.getTime(), list.get(position).getFailureTime()) != 1) {
                        Intent intent = new Intent(mContext, Add_Invite_Success_Activity.class);
                        // The record's id is the only extra passed to the detail screen.
                        intent.putExtra("id", list.get(position).getId());
                        startActivity(intent);
                    }
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object Data, int position) {
                return false;
            }
        });
    }

    private void getHistory() {
        getActivity().getIntent().getStringExtra("extPeopleId");
        // The extras come from the host activity's intent, so getActivity() must be non-null here;
        // a missing extra becomes null in the filter.
        String extCommoCode = getActivity().getIntent().getStringExtra("commCode");
        String extRoomId = getActivity().getIntent().getStringExtra("extRoomId");

        PostVistorFindPage mPostVistorFindPage = new PostVistorFindPage();


        // Only the first page of 20 records is requested.
        mPostVistorFindPage.setPageNum(1);
        mPostVistorFindPage.setPageSize(20);
        PostVistorFindPage.ColumnFiltersBean mColumnFiltersBean = new PostVistorFindPage.ColumnFiltersBean();
        mColumnFiltersBean.setCloudCode(new PostVistorFindPage.ColumnFiltersBean.CloudCode("cloudCode", extCommoCode));
        mColumnFiltersBean.setPhoneNum(new PostVistorFindPage.ColumnFiltersBean.PhoneNumBean("phoneNum", ""));
        mColumnFiltersBean.setPersonId(new PostVistorFindPage.ColumnFiltersBean.PersonIdBean("personId", ""));
        mColumnFiltersBean.setRoomNode(new PostVistorFindPage.ColumnFiltersBean.RoomNode("roomNode", extRoomId));
        mColumnFiltersBean.setAuditStatus(new PostVistorFindPage.ColumnFiltersBean.AuditStatusBean("auditStatus","-1"));
        mColumnFiltersBean.setBeginTime(new PostVistorFindPage.ColumnFiltersBean.BeginTimeBean("beginTime", "2020-10-11"));
        // The end date is three months ahead. Calendar is lenient by default, so month overflow
        // rolls into the next year: month index 10 plus 3 gives 13, which becomes index 1 of the
        // following year. A day past the new month's length rolls forward too, so the 31st moved
        // into a 30-day month becomes the 1st of the month after.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, (calendar.get(Calendar.MONTH) + 3));
        Date ti = calendar.getTime();
        // The date is formatted with the device's default locale.
        String t = new SimpleDateFormat("yyyy-MM-dd").format(ti);
        mColumnFiltersBean.setEndTime(new PostVistorFindPage.ColumnFiltersBean.EndTimeBean("endTime",t));
        mPostVistorFindPage.setColumnFilters(mColumnFiltersBean);
        String postJson = JsonUtil.getJsonFromObj(mPostVistorFindPage);
        OkhttpUtil.postJSONBodyCL(Constans.findPage, postJson, Reviewed_OK_Fragment.this);
    }



}
