/*
 * Fragment that inflates fragment_advance_deposit, gets its list and empty-state views bound by
 * ButterKnife through BaseFragment, and answers a click on yucun_btn with a fixed toast. It
 * implements the OkhttpUtil download listener, but both callbacks only log the tag and the
 * response.
 */
package com.evbetra.intelligence.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;

public class Advance_deposit_Fragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.reviewed_xrview)
    XRecyclerView reviewedXrview;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;

    // the fragment initialization arguments
    private static final String ARG_OPRTCATNO = "oprtCatNo";

    public Advance_deposit_Fragment() {
    }

    /**
     * Stores oprtCatNo in the arguments Bundle. Android restores that Bundle when it re-creates
     * the fragment, which a constructor parameter would not survive.
     */
    public static Advance_deposit_Fragment newInstance(int oprtCatNo) {
        Advance_deposit_Fragment fragment = new Advance_deposit_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPRTCATNO, oprtCatNo);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 处理按钮点击
     */
    @OnClick({R.id.yucun_btn})
    public void onClick(View v) {
        // Checking the id keeps the handler correct if more ids are later added to the @OnClick
        // list.
        if (v.getId() == R.id.yucun_btn) {
            showToast("敬请期待");
        }
    }

    @Override
    public void onResponse(String TAG, String response) {
        // Success goes to the debug log and failure to the error log, each prefixed with the tag
        // and a different separator.
        KLog.d(TAG + "===" + response);
    }

    @Override
    public void onFailure(String TAG, String response) {
        KLog.e(TAG + ">>>" + response);
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_advance_deposit;
    }

    @Override
    public void initEvents() {
    }
}
