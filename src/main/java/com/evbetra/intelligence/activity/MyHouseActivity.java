/*
 * Shows the members of the user's house. initEvent() sends two JSON POSTs, one for the default
 * room and one for its member list, then builds the list: a header shows the room's phone and
 * address, and a footer opens AddHolderActivity. Both replies come back through onResponse(),
 * which tells them apart by request tag. The default-room reply fills the header text views, and
 * member rows are appended to mList_House, the list passed to the adapter. The header views are
 * created in initAdapter(), which runs after both requests are sent, so setDefaultTextView()
 * checks them for null.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.MyFriendAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.CircleImageView;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.DefaultRoomBean;
import com.evbetra.intelligence.entity.HouseBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.HeadSet;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyHouseActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    /**
     * List handed to MyFriendAdapter; member replies only append to it, and nothing here ever
     * clears it.
     */
    private List<HouseBean.BodyBean> mList_House = new ArrayList<>();

    private MyFriendAdapter myFriendAdapter;

    @BindView(R.id.xr_house)
    XRecyclerView xr_ListView;

    @BindView(R.id.left_iv)
    LinearLayout left_iv;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.tv_record)
    TextView right_tv;

    @BindView(R.id.rtl_none_data)
    RelativeLayout rtl_none_data;

    /**
     * Header text views, null until initAdapter() inflates the header; setDefaultTextView()
     * depends on that null check.
     */
    private TextView house_name, house_phone;
    /**
     * Most recent parsed default-room reply, replaced on each getDefaultRoom response.
     */
    DefaultRoomBean roomBean;

    @Override
    public void initEvent() {
        getDefaultRoom();
        getMyHouseList();
        initAdapter();
        title_tv.setText(R.string.house_of_members);
        right_tv.setText("申请记录");
        right_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public int setView() {
        return R.layout.activity_myhouse;
    }

    public void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xr_ListView.setLayoutManager(linearLayoutManager);
        xr_ListView.setPullRefreshEnabled(false);

        View headerView = View.inflate(this, R.layout.myhouse_headerlayout, null);
        View endView = View.inflate(this, R.layout.myhouse_endlayout, null);
        house_name = headerView.findViewById(R.id.room_name);
        house_phone = headerView.findViewById(R.id.room_phone);
        HeadSet.setImguri(this, (CircleImageView) headerView.findViewById(R.id.iv_header));


        xr_ListView.setLoadingMoreProgressStyle(25);
        xr_ListView.setRefreshProgressStyle(-1);
        xr_ListView.setLoadingMoreEnabled(true);
        xr_ListView.addFootView(endView);
        xr_ListView.addHeaderView(headerView);
        myFriendAdapter = new MyFriendAdapter(MyHouseActivity.this, R.layout.house_list_item, mList_House);

        xr_ListView.setAdapter(myFriendAdapter);

        LinearLayout layout = endView.findViewById(R.id.add_layout);
        // Request code 101 is passed, but onActivityResult below checks only the result code.
        layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(AddHolderActivity.class, false, 101);
            }
        });
    }

    public void getDefaultRoom() {
        // Opens the loading dialog. onResponse and onFailure close it on every reply, including
        // the member-list reply, which opens no dialog of its own.
        showDialog(this);
        String params = RequestFactory.getInstance().getDefaultRoom();
        OkhttpUtil.postJSONBody(Constans.getDefaultRoom, params, this);
    }


    public void getMyHouseList() {
        String params = RequestFactory.getInstance().getMyHouseList();
        OkhttpUtil.postJSONBody(Constans.getRoomMemberList, params, this);
    }

    @OnClick({R.id.left_iv, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;

            case R.id.tv_record:
                startActivity(AddHolderHistoryActivity.class, false);
                break;
        }
    }

    @Override
    public void onResponse(String tag, String result) {
        KLog.d(result);
        closeDialog();
        // A null body only closes the dialog and changes nothing shown.
        if (result != null) {
            // The tag is compared with the same constant passed as the first argument of
            // postJSONBody, which is how the two replies are routed.
            if (Constans.getDefaultRoom.equals(tag)) {
                roomBean = JsonUtil.getObjFromJson(result, DefaultRoomBean.class);
                if (roomBean.isResult()) {
                    if (roomBean.getBody() != null) {
                        setDefaultTextView(roomBean.getBody());
                    }
                }
            } else if (Constans.getRoomMemberList.equals(tag)) {
                HouseBean myhouse = JsonUtil.getObjFromJson(result, HouseBean.class);
                // Rows are added without clearing mList_House first, then the adapter is told the
                // whole data set changed.
                if (myhouse.isResult()) {
                    mList_House.addAll(myhouse.getBody());
                    myFriendAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    private void setDefaultTextView(DefaultRoomBean.BodyBean body) {
        if (house_phone != null && house_name != null) {
            house_phone.setText(body.getPhoneNo());
            house_name.setText(body.getCommoRelationAddress());
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 is checked and requestCode is ignored. Only the default room in the
        // header is fetched again, not the member list.
        if (resultCode == 200) {
            getDefaultRoom();
        }
    }
}
