/*
 * Shows the elevator devices of the community stored in shared preferences, and sends an elevator
 * control request when the user taps one. initEvent sets up the list and, when a community number
 * is stored, posts the device-list request. OkhttpUtil calls back onResponse or onFailure with the
 * request's URL constant as the tag, which decides whether the reply fills the list or is shown as
 * a toast. A tapped adapter row comes back through OnItemClick, which posts the control request
 * with the same stored community number.
 */
package com.evbetra.intelligence.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.evbetra.intelligence.adapter.LadderAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.DeviceBean;
import com.evbetra.intelligence.entity.MassageBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 呼叫电梯
 */

public class LadderActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener, LadderAdapter.OnLadderItemClickListener {

    @BindView(R.id.left_iv)
    LinearLayout left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rtl_data)
    RelativeLayout rtl_data;
    @BindView(R.id.ladder_lsit)
    XRecyclerView ladder_lsit;
    /**
     * Owned here but handed to LadderAdapter by reference, so it is refilled in place; replacing
     * the list object would leave the adapter showing stale rows.
     */
    private List<DeviceBean.BodyBean> mHouseList = new ArrayList<>();
    LadderAdapter ladderAdapter;
    @Override
    public int setView() {
        return R.layout.activity_ladder;
    }

    public void initEvent() {
        title_tv.setText("呼叫电梯");
        initAdapter();
        // With no stored community number no request is sent, so the list stays empty and no
        // loading dialog is shown.
        if(!TextUtils.isEmpty(SharePrefsUtil.getInstance().getSysCommoNo())){
            getLaderDeviceList( SharePrefsUtil.getInstance().getSysCommoNo());
        }
    }
    /**
     * Opens a loading dialog that onResponse or onFailure closes; the fixed "12" argument is
     * passed into the request body as is.
     */
    public void getLaderDeviceList(String commonno) {
        showDialog(this);
        String laderlist = RequestFactory.getInstance().getDigtalDeviceList(commonno, "12");
        OkhttpUtil.postJSONBody(Constans.getRoomDeviceList, laderlist, this);
    }
    public void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ladder_lsit.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so the list only changes when a device-list response arrives.
        ladder_lsit.setPullRefreshEnabled(false);
        ladder_lsit.setLoadingMoreProgressStyle(25);
        ladder_lsit.setRefreshProgressStyle(-1);
        ladder_lsit.setLoadingMoreEnabled(true);
        // Inflated with no parent, so layout params are set by hand to make the header span the
        // full width.
        View headView = LayoutInflater.from(this).inflate(R.layout.ladder_top, null);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(layoutParams);
        ladder_lsit.addHeaderView(headView);
        ladderAdapter = new LadderAdapter(this, R.layout.digtal_item, mHouseList);
        ladder_lsit.setAdapter(ladderAdapter);
        ladderAdapter.setOnLadderItemClickListener(this);
    }

    @OnClick(R.id.left_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(String tag, String response) {
        KLog.d(response);
        closeDialog();
        // Both branches compare the tag against URL constants; a null response only closes the
        // dialog.
        if (response != null) {
            if (Constans.getRoomDeviceList.equals(tag)) {
                DeviceBean deviceBean = JsonUtil.getObjFromJson(response, DeviceBean.class);
                // Visibility depends on the body alone: a body that is present but comes with
                // result false still shows the list, without new rows.
                if (deviceBean.getBody() == null) {
                    ladder_lsit.setVisibility(View.GONE);
                    rtl_data.setVisibility(View.VISIBLE);
                } else {
                    ladder_lsit.setVisibility(View.VISIBLE);
                    rtl_data.setVisibility(View.GONE);
                }
                // Rows are replaced only on a successful result with a body; for example, a body
                // of three devices clears the old rows and shows exactly those three.
                if (deviceBean.isResult() && deviceBean.getBody() != null) {
                    mHouseList.clear();
                    mHouseList.addAll(deviceBean.getBody());
                    ladderAdapter.notifyDataSetChanged();
                }
            } else if (Constans.getElevatorControl.equals(tag)) {//电梯打开
                closeDialog();
                MassageBean messageBean = JsonUtil.getObjFromJson(response, MassageBean.class);
                // The server message is shown whether the command succeeded or not; appending ""
                // turns a null message into the text "null" rather than throwing.
                if (messageBean.isResult()) {
                    showToast(messageBean.getMessage() + "");
                } else {
                    showToast(messageBean.getMessage() + "");
                }
            }
        }
    }


    @Override
    public void onFailure(String tag, String errorMsg) {
        /**
         * 错误信息处理
         */
        closeDialog();
        KLog.d(errorMsg);
        // Any other failed request, including the device list, hides the list and shows the
        // no-data layout.
        if(tag.contains(Constans.getElevatorControl)){
            showToast("操作梯控失败！");
        }else{
            ladder_lsit.setVisibility(View.GONE);
            rtl_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void OnItemClick(View view, String id, String name) {
        elevatorControl(id, SharePrefsUtil.getInstance().getSysCommoNo(), name);
    }

    public void elevatorControl(String id, String common_id, String name) {//电梯打开/elevatorControl
        showDialog(this);
        String networkExtent = RequestFactory.getInstance().elevatorControl(id, common_id, name);
        OkhttpUtil.postJSONBody(Constans.getElevatorControl, networkExtent, this);
    }
}
