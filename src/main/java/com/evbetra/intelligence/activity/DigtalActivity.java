/*
 * Lists the community's door-access devices in a four-column grid and opens a door when a device
 * is tapped. initEvent sets up the adapter over mHouseList first. It then requests the device
 * list, but only when a system community number is stored. onResponse tells the list reply from
 * the open-door reply by exact URL; it refills mHouseList in place for the first and shows the
 * server message for the second. onItemClick reads the tapped device's id from mHouseList and
 * posts the open-door request.
 */
package com.evbetra.intelligence.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.AccessControlAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BaseBean;
import com.evbetra.intelligence.entity.DeviceBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字门禁设备列表
 */

public class DigtalActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener, OnItemClickListener {

    @
            BindView(R.id.left_iv)
    LinearLayout left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rtl_data)
    RelativeLayout rtl_data;
    @BindView(R.id.digtal_list)
    XRecyclerView digtal_list;
    /**
     * Created once in initAdapter; it holds a reference to mHouseList, so updates are made to that
     * list in place.
     */
    AccessControlAdapter digtalAdapter;
    /**
     * Never reassigned, only cleared and refilled, so the adapter keeps seeing the current
     * devices.
     */
    private List<DeviceBean.BodyBean> mHouseList = new ArrayList<>();


    @Override
    public int setView() {
        return R.layout.activity_digtal;
    }

    @Override
    public void initEvent() {
        title_tv.setText("数字门禁");
        // The adapter must exist before the request starts, because onResponse calls
        // notifyDataSetChanged on it.
        initAdapter();
        // With no stored community number, no request is made and the grid stays empty.
        if (!TextUtils.isEmpty(SharePrefsUtil.getInstance().getSysCommoNo()))
            getDigtalDeviceList(SharePrefsUtil.getInstance().getSysCommoNo());
    }

    public void initAdapter() {
        GridLayoutManager layoutMana = new GridLayoutManager(this, 4);
        digtal_list.setLayoutManager(layoutMana);
        digtal_list.setPullRefreshEnabled(false);
        digtal_list.setLoadingMoreProgressStyle(25);
        digtal_list.setRefreshProgressStyle(-1);
        //上拉 刷新
        digtal_list.setLoadingMoreEnabled(true);
        digtalAdapter = new AccessControlAdapter(this, R.layout.access_control, mHouseList);
        digtal_list.setAdapter(digtalAdapter);
        // This activity receives both item clicks and long clicks.
        digtalAdapter.setOnItemClickListener(this);

    }

    @OnClick({R.id.left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;

        }
    }

    /**
     * 根据网格id 获取数字门禁设备
     */

    public void getDigtalDeviceList(String commoNo) {
        // The dialog is shown only for the list request; openDoor posts without it.
        showDialog(this);
        String json = RequestFactory.getInstance().getDigtalDeviceList(commoNo, "-10");
        OkhttpUtil.postJSONBody(Constans.getRoomDeviceList, json, this);
    }

    @Override
    public void onResponse(String url, String json) {
        closeDialog();
        if (json != null) {
            // Exact URL comparison works here because both endpoints are posted without a suffix.
            if (Constans.getRoomDeviceList.equals(url)) {
                DeviceBean mHouseBean = JsonUtil.getObjFromJson(json, DeviceBean.class);
                // rtl_data is visible exactly when the reply has no body, whatever isResult
                // returns.
                if (mHouseBean.getBody() == null) {
                    rtl_data.setVisibility(View.VISIBLE);
                } else {
                    rtl_data.setVisibility(View.GONE);
                }
                // The list is replaced only when the result flag is true. A true result with a
                // null body empties the grid, while a false result leaves the previous devices
                // shown.
                if (mHouseBean.isResult()) {
                    mHouseList.clear();
                    if (mHouseBean.getBody() != null)
                        mHouseList.addAll(mHouseBean.getBody());
                    digtalAdapter.notifyDataSetChanged();
                }
            } else if (Constans.openDoor.equals(url)) {
                BaseBean baseBean = JsonUtil.getObjFromJson(json, BaseBean.class);

                // Both outcomes show the server message; the "" + prefix turns a null message into
                // the text "null".
                if (baseBean.isResult()) {
                    Utils.showToast(DigtalActivity.this, "" + baseBean.getMessage());
                } else {
                    Utils.showToast(DigtalActivity.this, "" + baseBean.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(String url, String error) {
        // Failures only dismiss the dialog; the user sees no message.
        closeDialog();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // The stored community number is both the guard and the value sent as roomNo to openDoor.
        if (!TextUtils.isEmpty(SharePrefsUtil.getInstance().getSysCommoNo())) {
            // The position is used directly as the mHouseList index; the size check only rules out
            // an empty list.
            if (mHouseList.size() > 0)
                openDoor(mHouseList.get(position).getDeviceId(), SharePrefsUtil.getInstance().getSysCommoNo());
        }
    }


    /**
     * No dialog is shown; the reply is handled in the openDoor branch of onResponse.
     */
    public void openDoor(String deviceId, String roomNo) {
        String json = RequestFactory.getInstance().openDoor(deviceId, roomNo);
        OkhttpUtil.postJSONBody(Constans.openDoor, json, this);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object bean, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }
}
