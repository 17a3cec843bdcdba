/*
 * Shows a details list screen. initEvent sets a fixed title and calls initAdapter. That method
 * sets up the XRecyclerView with a vertical linear layout and an AccessControlAdapter whose rows
 * come from mHouseList. Tapping the back image finishes the activity.
 */
package com.evbetra.intelligence.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.AccessControlAdapter;
import com.evbetra.intelligence.entity.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DetailsActivity extends BaseActivity {
     /**
      * These three fields are filled by the view binder, so they stay null until binding runs and
      * must not be used before then.
      */
     ImageView left_iv;
     TextView title_tv;
     XRecyclerView details_xr;

    private AccessControlAdapter controlAdapter;
    /**
     * This same list instance is given to the adapter, and nothing in this class adds to it, so
     * the list starts empty.
     */
    private List<DeviceBean.BodyBean> mHouseList = new ArrayList<>();//需要的数据

    @Override
    public void initEvent() {
        title_tv.setText("张三");
        initAdapter();

    }
    /**
     * The layout manager is set before the adapter. Pull-to-refresh is turned off, but loading
     * more on scroll stays on.
     */
    public void initAdapter(){
        //设置布局为线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        details_xr.setLayoutManager(layoutManager);
        details_xr.setPullRefreshEnabled(false);//禁用下拉刷新功能
        details_xr.setLoadingMoreProgressStyle(25);//设置加载更多的进度样式
        details_xr.setRefreshProgressStyle(-1);//设置刷新样式为系统自带的进度条
        details_xr.setLoadingMoreEnabled(true);//启用上拉加载功能
        controlAdapter = new AccessControlAdapter(this, R.layout.access_control, mHouseList);
        details_xr.setAdapter(controlAdapter);
    }

    @Override
    public int setView() {
        return R.layout.activity_details;
    }

    /**
     * Only a click on left_iv is handled here, and it finishes the activity. Any other view id
     * does nothing.
     */
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }
}
