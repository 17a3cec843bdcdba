/*
 * Shows an unpaid-bill breakdown as an expandable list. initData builds a CourseInfo tree of three
 * fixed fee chapters (property, water, electricity), each holding one section of literal amounts.
 * initListApapter hands that tree to a ChapterAdapter inside an XRecyclerView. The only thing read
 * from the host activity's intent is the first content entry's whetherFinish, which switches the
 * top_qx bar and every show flag on or off. Item clicks come back through the adapter listener and
 * are routed by row type either to toasts or to a checked-state toggle that pushes mCourseInfo
 * back to the adapter.
 */
package com.evbetra.intelligence.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.entity.MonthlyBillBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tree.ChapterAdapter;
import com.evbetra.intelligence.tree.ChapterInfo;
import com.evbetra.intelligence.tree.CourseInfo;
import com.evbetra.intelligence.tree.SectionInfo;

/**
 * @ClassName: Bill_Unpaid_Fragment
 * @Description: 未缴费账单
 */
public class Bill_Unpaid_Fragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    /**
     * Bundle key for the int that newInstance stores in the fragment arguments.
     */
    private static final String ARG_OPRTCATNO = "oprtCatNo";

    @BindView(R.id.reviewed_xrview)
    XRecyclerView recyclerView;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;
    @BindView(R.id.top_qx)
    LinearLayout topQX;

    private ChapterAdapter chapterAdapter;
    /**
     * Tree shared with chapterAdapter; the click handlers change it in place and hand it back
     * through setCourseInfo.
     */
    private CourseInfo mCourseInfo;
    private MonthlyBillBean billBean;

    public static Bill_Unpaid_Fragment newInstance(int oprtCatNo) {
        Bill_Unpaid_Fragment fragment = new Bill_Unpaid_Fragment();
        Bundle args = new Bundle();
        // The value is stored only in the arguments bundle and is available after recreation
        // through getArguments.
        args.putInt(ARG_OPRTCATNO, oprtCatNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        // initData must run first, because the adapter is built from mCourseInfo, which stays null
        // until initData fills it.
        initData();
        initListApapter();
    }

    private void initListApapter() {
        LinearLayoutManager gridlm = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(gridlm);
        recyclerView.setPullRefreshEnabled(false);  // 取消刷新
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setRefreshProgressStyle(-1);
        recyclerView.setLoadingMoreEnabled(true);  // 上拉加载更多
        recyclerView.setLayoutManager(gridlm);

        chapterAdapter = new ChapterAdapter(mCourseInfo);
        recyclerView.setAdapter(chapterAdapter);
        // 监听课程的章节列表点
        chapterAdapter.setOnItemClickListener((view, type, position, subPos) -> {
            // type tells which row kind was tapped; position is the chapter index and subPos is
            // the section index inside that chapter.
            switch (type) {
                case CHAPTER_ITEM:
                    // Every chapter built in initData holds one section, so with this data a
                    // chapter tap takes this branch and only logs. When the tapped chapter is the
                    // last one (position 2 of 3), the list also scrolls to the adapter's final
                    // position.
                    if (mCourseInfo.chapterInfos.get(position).sectionInfos.size() > 0) {
                        KLog.v("---onClick---just expand or narrow: " + position);
                        if ((position + 1) == mCourseInfo.chapterInfos.size()) {  //倒数第一项
                            recyclerView.smoothScrollToPosition(chapterAdapter.getItemCount()); //平滑移动到底部
                            KLog.v("---onClick---scroll to bottom");
                        }
                    } else {
                        // Reached only for a chapter with no sections, which then just logs and
                        // shows a toast.
                        onClickChapter(position);
                    }
                    break;
                case CHAPTER_ITEM_PRACTISE:
                    onClickPractise(position);
                    break;
                case SECTION_ITEM:
                    onClickSection(position, subPos);
                    break;
                default:
                    break;
            }
        });

        recyclerView.setLayoutManager(gridlm);
    }

    private void onClickChapter(int position) {
        KLog.v("---onClick---play chapter: " + position);
        showToast("播放" + position);
    }

    private void onClickSection(int position, int subPosition) {
        KLog.v("---onClick---play---section: " + position + ", " + subPosition);
        showToast("播放" + position + ", " + subPosition);
    }

    private void onClickPractise(int position) {
        KLog.v("---onClick---practise: " + position);
        // Flip the chapter's checked flag, then pass the same tree back to the adapter so it
        // redraws from the new state.
        final boolean isSelected = mCourseInfo.chapterInfos.get(position).isChecked();
        mCourseInfo.chapterInfos.get(position).setChecked(!isSelected);
        chapterAdapter.setCourseInfo(mCourseInfo);
    }

    private void initData() {
        boolean isShow;
        // Precondition: the activity intent must carry a MonthlyBillBean under "data" whose
        // content list has at least one entry, since get(0) is read directly.
        billBean = getActivity().getIntent().getParcelableExtra("data");
        // A whetherFinish of 2 hides top_qx and sets isShow false; any other value shows the bar
        // and sets isShow true for every chapter and section.
        if (billBean.getData().getContent().get(0).getWhetherFinish() == 2) {
            topQX.setVisibility(View.GONE);
            isShow = false;
        } else {
            topQX.setVisibility(View.VISIBLE);
            isShow = true;
        }
        // All amounts below are string literals, not values from billBean; only isShow depends on
        // the bill.
        mCourseInfo = new CourseInfo();
        mCourseInfo.name = "待缴金额：";
        for (int i = 0; i < 3; i++) {
            ChapterInfo chapterInfo = new ChapterInfo();
            chapterInfo.chapterIndex = i;
            if (i==0) {
                chapterInfo.name = "物业费";
                chapterInfo.moneyStr="131.00";
                SectionInfo sectionInfo = new SectionInfo();
                sectionInfo.name = chapterInfo.name;
                chapterInfo.setShow(isShow);
                sectionInfo.setShow(isShow);
                sectionInfo.setDaiMoney("131.00");
                // chapterIndex and sectionIndex record where each section sits in the tree
                // (chapter i, section 0).
                sectionInfo.chapterIndex = i;
                sectionInfo.sectionIndex = 0;
                sectionInfo.setCountMoney("136.00");
                sectionInfo.setDamages("5.00");
                sectionInfo.setDiscount("5.00");
                sectionInfo.setPre_storage("5.00");
                sectionInfo.setShifu("131.00");
                chapterInfo.sectionInfos.add(sectionInfo);
            } else if (i==1){
                chapterInfo.name = "水费";
                chapterInfo.moneyStr="0.00";
                SectionInfo sectionInfo = new SectionInfo();
                sectionInfo.name = chapterInfo.name;
                sectionInfo.setDaiMoney("0.00");
                sectionInfo.chapterIndex = i;
                sectionInfo.sectionIndex = 0;
                sectionInfo.setCountMoney("0.00");
                sectionInfo.setDamages("0.00");
                sectionInfo.setDiscount("0.00");
                sectionInfo.setPre_storage("0.00");
                sectionInfo.setShifu("0.00");
                chapterInfo.setShow(isShow);
                sectionInfo.setShow(isShow);
                chapterInfo.sectionInfos.add(sectionInfo);
            }else if (i==2){
                chapterInfo.name = "电费";
                chapterInfo.moneyStr="0.00";
                SectionInfo sectionInfo = new SectionInfo();
                sectionInfo.name = chapterInfo.name;
                sectionInfo.setDaiMoney("0.00");
                sectionInfo.chapterIndex = i;
                sectionInfo.sectionIndex = 0;
                sectionInfo.setCountMoney("0.00");
                sectionInfo.setDamages("0.00");
                sectionInfo.setDiscount("0.00");
                sectionInfo.setPre_storage("0.00");
                sectionInfo.setShifu("0.00");
                chapterInfo.setShow(isShow);
                sectionInfo.setShow(isShow);
                chapterInfo.sectionInfos.add(sectionInfo);
            }

            // Each pass appends one chapter, so the list ends as three chapters in order 0, 1, 2,
            // matching their chapterIndex values.
            mCourseInfo.chapterInfos.add(chapterInfo);
        }
    }

    @Override

    public void onResponse(String url, String result) {
        // The network callbacks only log the URL and the body or error text.
        KLog.d(url + "===" + result);
    }

    @Override
    public void onFailure(String s, String s1) {
        KLog.e(s + ">>>" + s1);
    }

    @Override
    protected int contentView() {
        // This layout must contain all four bound view ids, because the binding class looks each
        // one up as required.
        return R.layout.fragment_bill_unpaid;
    }
}
