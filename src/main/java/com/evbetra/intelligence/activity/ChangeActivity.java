/*
 * Lists the member's rooms, and when one is tapped, makes it the default on the server, stores it
 * locally and loads its device ids before returning RESULT_OK. All three requests go through
 * OkhttpUtil with this activity as the listener. onResponse tells them apart by the endpoint
 * constant in its first argument and parses the JSON in its second. The chain runs room list, then
 * tap, then set default room, then device list, and each later request is sent only from the
 * success branch of the earlier response. syscomNn carries the tapped room number from the click
 * to the set-default response.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.ChangeRoomAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.DeviceBean;
import com.evbetra.intelligence.entity.MassageBean;
import com.evbetra.intelligence.entity.RoomListBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换小区
 */
public class ChangeActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener, OnItemClickListener {
    @BindView(R.id.left_iv)
    LinearLayout left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.xr_change)
    XRecyclerView xRecyclerView;
    /**
     * Backing list shared with changeRoomAdapter. Responses append to it and then notify the
     * adapter.
     */
    private List<RoomListBean.BodyBean> mHouseList = new ArrayList<>();
    ChangeRoomAdapter changeRoomAdapter;
    /**
     * Room number of the last tapped item, read when the set-default response arrives. A later tap
     * before that response replaces it.
     */
    private String syscomNn;
    @Override
    public void initEvent() {
        title_tv.setText(R.string.member_oomList);
        // The room-list request is sent before the adapter is built, and its response uses
        // changeRoomAdapter, so the adapter must exist by the time a response is handled.
        getMemberRoomList();
        initAdapter();
    }

    @OnClick({R.id.left_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 获取房间列表
     */
    public void getMemberRoomList() {

        String memberRoomList = RequestFactory.getInstance().getMemberRoomList();
        OkhttpUtil.postJSONBody(Constans.getMemberRoomList, memberRoomList, this);

    }

    /**
     * 设置默认房间
     */
    public void setDefaultRoom(String sysCommoNo) {
        // Shows the dialog that closeDialog in onResponse or onFailure takes down.
        showDialog(this);
        String defaultRoom = RequestFactory.getInstance().setDefaultRoom(sysCommoNo);
        OkhttpUtil.postJSONBody(Constans.setDefaultRoom, defaultRoom, this);
    }

    /**
     * 请求房间下的所有设备列表
     */
    public void getRoomDeviceList(String sysCommoNo) {
        String  content = RequestFactory.getInstance().getDigtalDeviceList(sysCommoNo,"-10");
        KLog.d("请求结构："+content);
        OkhttpUtil.postJSONBody(Constans.getRoomDeviceList, content, this);
    }

    /**
     * The parameters are used against their names: data holds the endpoint constant and methodName
     * holds the JSON body.
     */
    @Override
    public void onResponse(String data, String methodName) {
        KLog.d(methodName);
        if (methodName == null) return;
        if (Constans.getMemberRoomList.equals(data)) {
            RoomListBean memBerRoomList = JsonUtil.getObjFromJson(methodName, RoomListBean.class);
            KLog.d("getMemBerRoomList=====" + memBerRoomList.toString());
            // Rooms are added only for a successful result with a non-null body. A failed result
            // is dropped without notice.
            if (memBerRoomList.isResult()) {
                if (memBerRoomList.getBody() == null) {
                    return;
                }
                mHouseList.addAll(memBerRoomList.getBody());
                changeRoomAdapter.notifyDataSetChanged();
            }
        } else if (Constans.setDefaultRoom.equals(data)) {
            closeDialog();
            MassageBean setDefaultRoom = JsonUtil.getObjFromJson(methodName, MassageBean.class);
            KLog.d("SetDefaultRoom+++" + setDefaultRoom.toString());
            if (setDefaultRoom.isResult()) {
                Utils.showToast(this, setDefaultRoom.getMessage());
                // The stored room number comes from syscomNn, not from the response. The device
                // list for that room is then requested.
                SharePrefsUtil.getInstance().setSysCommoNo(syscomNn);
                getRoomDeviceList(syscomNn);
            } else {
                // A failure whose message contains the "no default room can be set" text is shown
                // as "already the default community" instead.
                if(setDefaultRoom.getMessage().contains("没有可以设置的默认房间")){
                    Utils.showToast(this,"当前选择的已经是默认小区");
                }else {
                    Utils.showToast(this, setDefaultRoom.getMessage());
                }
            }
        } else if (Constans.getRoomDeviceList.equals(data)) {
            DeviceBean getRoomDeviceList = JsonUtil.getObjFromJson(methodName, DeviceBean.class);
            if (getRoomDeviceList.isResult()) {
                ArrayList<String> deviceIDlist=new ArrayList<>();
                // A null body leaves the id list empty. The empty list is still saved and the
                // screen still closes.
                for (int i=0;getRoomDeviceList.getBody()!=null&&i<getRoomDeviceList.getBody().size();i++){
                    deviceIDlist.add(getRoomDeviceList.getBody().get(i).getDeviceId());
                }
                SharePrefsUtil.getInstance().saveDeviceIDlist(deviceIDlist);
                // The screen returns RESULT_OK and closes only after the device ids are saved. A
                // false device-list result leaves it open.
                setResult(RESULT_OK, new Intent(ChangeActivity.this, MainActivity.class));
                ChangeActivity.this.finish();
            }
        }
    }

    @Override
    public void onFailure(String data, String methodName) {
        // Closes the dialog for any failed request, including requests sent without showing it.
        closeDialog();
        KLog.e(methodName);
    }


    public void initAdapter() {
        LinearLayoutManager layoutmanger = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutmanger);
        // Pull-to-refresh is turned off while load-more stays on.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setNestedScrollingEnabled(false);
        xRecyclerView.setHasFixedSize(true);
        //设置加载更多样式
        xRecyclerView.setLoadingMoreProgressStyle(25);
        xRecyclerView.setRefreshProgressStyle(-1);
        //是否开启加载更多
        xRecyclerView.setLoadingMoreEnabled(true);

        changeRoomAdapter = new ChangeRoomAdapter(this,  R.layout.access_control_chage_layout, mHouseList);
        xRecyclerView.setAdapter(changeRoomAdapter);
        changeRoomAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // The room number is recorded before the request is sent, so the set-default response can
        // store it.
        syscomNn=mHouseList.get(position).getSysCommoNo();
        setDefaultRoom(mHouseList.get(position).getSysCommoNo());
        String commoNo = mHouseList.get(position).getCommoNo();
        String commoName = mHouseList.get(position).getCommoName();
        mHouseList.get(position).toString();
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public int setView() {
        return R.layout.activity_change;
    }
}
