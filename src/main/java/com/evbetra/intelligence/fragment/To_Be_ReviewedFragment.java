/*
 * Lists visitor records waiting for audit and lets the user reject them, approve them or set how
 * long an approval stays valid. getHistory posts a first-page query filtered by values from the
 * host activity's intent, and onResponse appends the results to list, sorts them and hands them to
 * the adapter, switching between the list and the empty view. Row buttons call back into the three
 * click listeners. Refuse posts an audit at once. Approve posts one only if the row already has a
 * validity time, and otherwise opens the validity dialog. The dialog stores its choice in fields
 * and posts a delayed handler message, which computes the expiry, writes it onto the row and, for
 * approval, posts the audit. A successful audit removes the row from list.
 */
package com.evbetra.intelligence.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.Reviewed_1_Adapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.ChcekFK_Parms;
import com.evbetra.intelligence.entity.FindInvite_Record_Bean;
import com.evbetra.intelligence.entity.PostVistorFindPage;
import com.evbetra.intelligence.entity.ResultB;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class To_Be_ReviewedFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener{

    /**
     * Key under which newInstance stores oprtCatNo in the fragment's arguments bundle.
     */
    private static final String ARG_OPRTCATNO = "oprtCatNo";
    @BindView(R.id.reviewed_xrview)
    XRecyclerView reviewedXrview;

    /**
     * Rows shared by the adapter, the handler and the audit callback; onResponse fills it and a
     * successful audit removes from it.
     */
    private List<FindInvite_Record_Bean.DataBean.ContentBean> list = new ArrayList<>();
    private Reviewed_1_Adapter mAdapter;

    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;
    /**
     * Index into list of the row under review. The expiry handler reads list.get(position)
     * when its message runs.
     */
    private int position = 0;


    /**
     * Creates the fragment with oprtCatNo stored in its arguments.
     */
    public static To_Be_ReviewedFragment newInstance(int oprtCatNo) {
        To_Be_ReviewedFragment fragment = new To_Be_ReviewedFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPRTCATNO, oprtCatNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        // The query goes out first; its response handler uses mAdapter, which initAdapter assigns
        // immediately afterwards.
        getHistory();

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManagers = new LinearLayoutManager(mContext);
        reviewedXrview.setLayoutManager(layoutManagers);
        // Pull-to-refresh is off and load-more is on, but no load-more listener is set here and
        // getHistory always asks for page 1.
        reviewedXrview.setPullRefreshEnabled(false);
        reviewedXrview.setLoadingMoreProgressStyle(25);
        reviewedXrview.setRefreshProgressStyle(-1);
        reviewedXrview.setLoadingMoreEnabled(true);
        mAdapter = new Reviewed_1_Adapter(getContext(), R.layout.reviewed_list_item1, list,
                refuseClickListener, agreeClickListener, dateClickListener);
        mAdapter.setHasStableIds(true);
        reviewedXrview.setAdapter(mAdapter);
    }
    /**
     * 审核接口
     */
    private void checkItemsAgree(FindInvite_Record_Bean.DataBean.ContentBean contentBean, int type) {
        ChcekFK_Parms c = new ChcekFK_Parms();
        c.setId(contentBean.getId());
        c.setAuditor(SharePrefsUtil.getInstance().getRealName());
        c.setAuditStatus(type);
        c.setAuditTime(System.currentTimeMillis());
        long newTimelong = contentBean.getNewTimelong();
        KLog.d("当前新时间" + newTimelong);
        c.setFailureTime(newTimelong);
        String json = JsonUtil.getJsonFromObj(c);
        OkhttpUtil.postJSONBodyCL(Constans.visitorCheck, json, new OkhttpUtil.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String TAG, String response) {
                KLog.d(TAG + "===" + response);
                ResultB fresh = JsonUtil.getObjFromJson(response, ResultB.class);
                if (fresh != null && fresh.getCode() == 200) {
                    showToast(fresh.getMsg());
                    // Removal is by the row object, not by index, so the position field is not
                    // adjusted afterwards.
                    list.remove(contentBean);
                    mAdapter.setDatas(list);
                }
            }

            @Override
            public void onFailure(String TAG, String errorMsg) {
                KLog.e(TAG + ">>>" + errorMsg);
            }
        });
    }

    /**
     * 选择有效期
     */
    private String select_inexValue = "三小时";
    private int yx_select = 0;

    /**
     * Only checkType 2 goes on to approve. checkType 1 only stores the choice on the row.
     */
    public void showYxTimeAlertDialog(int position, int checkType) {
        // Resetting to the first option means that confirming without touching the list uses that
        // option, not a choice from an earlier dialog.
        yx_select = 0;
        final String[] outBuildingsList = {"三小时", "一天", "一周"};

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("选择有效时间");

        select_inexValue = outBuildingsList[0];
        builder.setSingleChoiceItems(outBuildingsList, 0,
                (dialog, position1) -> {
                    select_inexValue = outBuildingsList[position1];
                    yx_select = position1;
                });
        // which here is the positive-button constant, not the selected option, so it is only
        // logged.
        builder.setPositiveButton("确定", (dialog, which) -> {
            KLog.e("当前选择" + which);
            alertDialog2.dismiss();
            // Copies the row index into the field the handler reads.
            this.position = position;
            // The handler reads position, yx_select and select_inexValue when the message
            // runs, so they must be set before this. arg1 carries checkType.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1, checkType, 0), 100);

        });
        builder.setNegativeButton("取消", (dialog, which) -> alertDialog2.dismiss());

        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    /**
     * Kept in a field so the button lambdas can dismiss it; each call to showYxTimeAlertDialog
     * replaces it.
     */
    private AlertDialog alertDialog2;
    /**
     * 查询记录
     */

    private void getHistory() {
        getActivity().getIntent().getStringExtra("extPeopleId");
        String commCode = getActivity().getIntent().getStringExtra("commCode");
        String roomNode = getActivity().getIntent().getStringExtra("extRoomId");
        PostVistorFindPage page = new PostVistorFindPage();
        // Only the first 20 records are requested.
        page.setPageNum(1);
        page.setPageSize(20);

        PostVistorFindPage.ColumnFiltersBean filtersBean = new PostVistorFindPage.ColumnFiltersBean();
        filtersBean.setCloudCode(new PostVistorFindPage.ColumnFiltersBean.CloudCode("cloudCode", commCode));
        filtersBean.setRoomNode(new PostVistorFindPage.ColumnFiltersBean.RoomNode("roomNode", roomNode));
        filtersBean.setAuditStatus(new PostVistorFindPage.ColumnFiltersBean.AuditStatusBean("auditStatus", "1"));
        // 当前时间加三个月（结果未使用）
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.MONTH, ca.get(Calendar.MONTH) + 3);
        Date ff = ca.getTime();
        new SimpleDateFormat("yyyy-MM-dd").format(ff);

        page.setColumnFilters(filtersBean);
        String json = JsonUtil.getJsonFromObj(page);
        OkhttpUtil.postJSONBodyCL(Constans.findPage, json, this);
    }

    /**
     * 拒绝
     */
    OnMultiClickListener refuseClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            // The adapter supplies the row index as the view tag; the bounds check skips taps
            // whose index no longer fits the adapter's data.
            int pos = (Integer) view.getTag();
            KLog.d("当前点击" + pos + "的拒绝按钮");

            List<FindInvite_Record_Bean.DataBean.ContentBean> data = mAdapter.getmDatas();
            if (data == null) return;
            if (pos < 0 || pos >= data.size()) return;

            // Records the row under review.
            position = pos;
            // Refusing skips the validity dialog; the failure time sent is whatever newTimelong
            // the row already holds.
            checkItemsAgree(data.get(pos), 3);
        }
    };

    /**
     * 同意
     */
    OnMultiClickListener agreeClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            int pos = (Integer) view.getTag();
            KLog.d("当前点击" + pos + "的同意按钮");

            List<FindInvite_Record_Bean.DataBean.ContentBean> datas = mAdapter.getmDatas();
            if (datas == null) return;
            if (pos < 0 || pos >= datas.size()) return;

            //已经设置过失效时间，直接请求审核接口，如果没有则先去设置
            boolean commit = datas.get(pos).isCommit();
            if (commit) {
                position = pos;
                checkItemsAgree(datas.get(pos), 2);
            } else {
                showYxTimeAlertDialog(pos, 2);
            }
        }
    };

    /**
     * 设置失效可见性时间
     */
    OnMultiClickListener dateClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            int pos = (Integer) view.getTag();
            KLog.d("当前点击" + pos + "的日期按钮");

            // Type 1 only stores the chosen period on the row and does not post an audit.
            showYxTimeAlertDialog(pos, 1);
        }
    };
    /**
     * Intermediate results of the handler's most recent run: the parsed visitor time and the
     * computed expiry.
     */
    private long stringToLongDate = 0,yxTime = 0;
    /**
     * Created with no Looper argument, so it delivers messages on the thread that constructs the
     * fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Uses the index stored by the dialog's confirm button before the message was
                // sent.
                FindInvite_Record_Bean.DataBean.ContentBean contentBean = list.get(position);
                String visitorTime = contentBean.getVisitorTime();

                // If visitorTime is 13 characters long, its parsed value is divided by 1000; any
                // other length uses the parsed value unchanged.
                if (visitorTime.length() == 13) {
                    stringToLongDate = TimeUtil.getStringToLongDate(visitorTime) / 1000;
                } else {
                    stringToLongDate = TimeUtil.getStringToLongDate(visitorTime);
                }
                // The expiry is derived from the visitor time and the option index; for example,
                // index 1 stands for "一天".
                yxTime = TimeUtil.stampToDate(stringToLongDate, yx_select);

                KLog.d("转换时间戳" + yxTime);

                contentBean.setSetTime(select_inexValue);
                contentBean.setCommit(true);
                contentBean.setNewTimelong(yxTime);
                mAdapter.notifyDataSetChanged();
                // arg1 is the checkType passed to showYxTimeAlertDialog; only 2 goes on to
                // approve.
                if (msg.arg1 == 2) {
                    checkItemsAgree(contentBean, 2);
                }
            }
        }
    };

    @Override
    protected int contentView() {
        return R.layout.fragment_reviewed;
    }

    @Override
    public void onResponse(String TAG, String response) {
        KLog.d(TAG + "===" + response);
        // Only the record query is handled here; audit replies go to their own listener in
        // checkItemsAgree.
        if (Constans.findPage.equals(TAG)) {
            KLog.d("++++++++++++");
            FindInvite_Record_Bean bean = JsonUtil.getObjFromJson(response, FindInvite_Record_Bean.class);
            if (bean != null && bean.getCode() == 200) {
                if (bean.getData().getContent() != null && bean.getData().getContent().size() > 0) {
                    KLog.d("//////////////////////");
                    noneMsg.setVisibility(View.GONE);
                    reviewedXrview.setVisibility(View.VISIBLE);
                    // New rows are appended to whatever list already holds.
                    list.addAll(bean.getData().getContent());
                    try {
                        // Sorting relies on ContentBean's natural ordering. If it throws, the
                        // exception is printed and setDatas is skipped, so the adapter is not
                        // refreshed.
                        Collections.sort(list);
                        mAdapter.setDatas(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A successful reply with no records shows the empty view.
                    noneMsg.setVisibility(View.VISIBLE);
                    reviewedXrview.setVisibility(View.GONE);
                }

            } else {
                // A reply that did not parse or whose code is not 200 also shows the empty view.
                noneMsg.setVisibility(View.VISIBLE);
                reviewedXrview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(String TAG, String errorMsg) {
        KLog.e(TAG + ">>>" + errorMsg);
        // A failed record query hides the list and shows the empty view.
        noneMsg.setVisibility(View.VISIBLE);
        reviewedXrview.setVisibility(View.GONE);
    }

}
