/*
 * Shows a tabbed recharge screen with one page per meter that has meter data. On start it posts
 * the saved room node and cloud code to the meter-list endpoint. onResponse parses the reply into
 * meterBean, and initTabList filters that into dataBeanList and builds a ViewPager adapter that
 * titles each tab with the meter's name. A failed request, a non-200 code or unparsable JSON shows
 * the none_msg view and hides the stretch view. The record button passes dataBeanList to the
 * history screen only once the list is non-empty, and the img_no view sends the meter request
 * again.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.MeterBean;
import com.evbetra.intelligence.fragment.CZ_Fragment;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.IDCard;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CZActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tab_layout)
    TabLayout tableLayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Holds the last object parsed from a 200 meter-list reply; it stays null until such a reply
     * arrives.
     */
    private MeterBean meterBean;
    /**
     * Meters whose meter data list is non-empty; initTabList rebuilds it, and the adapter and the
     * record button read it.
     */
    private ArrayList<MeterBean.DataBean> dataBeanList;

    @Override
    public int setView() {
        return R.layout.cz_activity;
    }

    @Override
    public void initEvent() {
        title_tv.setText("充值");
        tvRecord.setText("充值记录");
        // The dialog opened here is closed in both onResponse and onFailure.
        showDialog(this);
        getMeter();

    }



    private void initTabList() {
        // Does nothing until a meter-list reply has been parsed.
        if (meterBean == null) {
            return;
        }
        KLog.d(meterBean.toString());
        // Keep only meters that have data entries
        dataBeanList = new ArrayList<>();
        for (int i = 0; i < meterBean.getData().size(); i++) {
            if (meterBean.getData().get(i).getMeterDataList() != null && meterBean.getData().get(i).getMeterDataList().size() > 0) {
                dataBeanList.add(meterBean.getData().get(i));
            }
        }
        // When every meter is dropped, for example two meters that both have empty data lists, the
        // empty message replaces the pager and no adapter is built.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            findViewById(R.id.none_msg).setVisibility(View.VISIBLE);
            findViewById(R.id.stretch).setVisibility(View.GONE);
            return;
        }

        findViewById(R.id.none_msg).setVisibility(View.GONE);
        findViewById(R.id.stretch).setVisibility(View.VISIBLE);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
        tableLayout.setOnTabSelectedListener(this);
        tableLayout.setupWithViewPager(view_pager);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when it holds no fragment for the position,
                // so each page is built from its meter's entry.
                return CZ_Fragment.newInstance(dataBeanList.get(position));
            }

            @Override
            public int getCount() {
                return dataBeanList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The tab text for each page is that meter's name.
                return dataBeanList.get(position).getName();
            }

        };
        view_pager.setAdapter(adapter);
        // Fills the tabs from the adapter's page titles after the pager has its adapter.
        tableLayout.setTabsFromPagerAdapter(adapter);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }



    private void getMeter() {
        Map<String, Object> map = new HashMap<>();
        String roomId = SharePrefsUtil.getInstance().getextextRoomId();

        // roomNode is sent as an integer: a numeric saved room id such as "12" becomes 12, and a
        // null, empty or non-numeric id becomes 0.
        map.put("roomNode", roomId != null && !roomId.isEmpty() && IDCard.isNumeric(roomId) ? Integer.parseInt(roomId) : 0);
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        // The reply arrives through this activity's onResponse or onFailure.
        OkhttpUtil.postJSONBodyCL(Constans.getMeterL, JsonUtil.getJsonFromObj(map), this);

    }

    @OnClick({R.id.img_no, R.id.left_iv, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                // Opens the history screen only after tabs were built; otherwise a toast says
                // there is no meter data.
                if (dataBeanList != null && dataBeanList.size() != 0) {
                    Intent intent = new Intent(this, CZHistoryActivity.class);
                    intent.putParcelableArrayListExtra("data",dataBeanList);
                    startActivity(intent);
                } else {
                    showToast("暂无仪表数据");
                }


                break;
            case R.id.left_iv:
                finish();
                break;
            case R.id.img_no:
                // Sends the meter-list request again.
                getMeter();
                break;
        }
    }


    @Override
    public void onResponse(String url, String response) {
        closeDialog();
        KLog.d(url + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            //获取仪表列表
            if (url.contains(Constans.getMeterL)) {
                if (200 == jsonObject.optInt("code")) {
                    KLog.d();
                    meterBean = JsonUtil.getObjFromJson(response, MeterBean.class);
                    // A 200 reply with no meters leaves the views unchanged.
                    if (meterBean != null && meterBean.getData() != null && meterBean.getData().size() > 0) {
                        initTabList();
                    }

                } else {
                    findViewById(R.id.none_msg).setVisibility(View.VISIBLE);
                    findViewById(R.id.stretch).setVisibility(View.GONE);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is handled like a failed request, so the empty message shows.
            findViewById(R.id.none_msg).setVisibility(View.VISIBLE);
            findViewById(R.id.stretch).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String url, String error) {
        KLog.d(url + error);
        closeDialog();
        findViewById(R.id.none_msg).setVisibility(View.VISIBLE);
        findViewById(R.id.stretch).setVisibility(View.GONE);
    }


}
