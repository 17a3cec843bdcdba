/*
 * Fragment that shows the same fragment_advance_deposit layout as Advance_deposit_Fragment, with
 * the list and empty-state views bound by ButterKnife but no click handler. Its OkhttpUtil
 * callbacks only log.
 */
package com.evbetra.intelligence.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;

public class Bill_Paid_Fragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {


    @BindView(R.id.reviewed_xrview)
    XRecyclerView reviewedXrview;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;

    // the fragment initialization arguments
    private static final String ARG_OPRTCATNO = "oprtCatNo";

    public Bill_Paid_Fragment() {
    }

    /**
     * Stores oprtCatNo in the arguments Bundle, which Android restores when it re-creates the
     * fragment.
     */
    public static Bill_Paid_Fragment newInstance(int oprtCatNo) {
        Bill_Paid_Fragment fragment = new Bill_Paid_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPRTCATNO, oprtCatNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResponse(String TAG, String response) {
        KLog.d(TAG + "===" + response);
    }

    @Override
    public void onFailure(String TAG, String response) {
        KLog.e(TAG + ">>>" + response);
    }

    @Override
    protected int contentView() {
        // This layout is shared with Advance_deposit_Fragment, so removing one of the bound views
        // from it breaks the bindings of both fragments.
        return R.layout.fragment_advance_deposit;
    }

    @Override
    public void initEvents() {
    }
}
