/*
 * Shows payment records for one meter type in two tabs, each with its own year picker, record list
 * and empty-state panel. initEvents reads the meter type from the arguments and builds year lists
 * from the current year down to 2021. It then sets up the four recycler views and sends two
 * requests to the same endpoint, with recordType 1 and 2 and the markers "1" and "2". The
 * callbacks compare their type string with "1" or "2" to fill that tab's adapter or show its empty
 * panel. Choosing a year or tapping an empty-state image resends only that tab's request with a
 * new date range.
 */
package com.evbetra.intelligence.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.CZHistoryAdapter1;
import com.evbetra.intelligence.adapter.CZHistoryAdapter2;
import com.evbetra.intelligence.adapter.CZHistoryYeayAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.CZHistoryBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CZ_History_Fragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener2 {


    /**
     * Bundle key written by newInstance and read back in initEvents.
     */
    private static final String ARG_OPRTCATNO = "oprtCatNo";
    @BindView(R.id.layout_001)
    RelativeLayout layout1;
    @BindView(R.id.layout_002)
    RelativeLayout layout2;
    @BindView(R.id.txt1)
    TextView tabTxt1;
    @BindView(R.id.txt2)
    TextView tabTxt2;
    @BindView(R.id.line1)
    ImageView tabLine1;
    @BindView(R.id.line2)
    ImageView tabLine2;
    @BindView(R.id.nian1_list)
    XRecyclerView nian1List;
    @BindView(R.id.nian2_list)
    XRecyclerView nian2List;
    @BindView(R.id.tab1_list)
    XRecyclerView tab1List;
    @BindView(R.id.tab2_list)
    XRecyclerView tab2List;
    @BindView(R.id.nian)
    LinearLayout nian1Layout;
    @BindView(R.id.nian2)
    LinearLayout nian2Layout;
    @BindView(R.id.nian1Txt)
    TextView nian1Txt;
    @BindView(R.id.nian2Txt)
    TextView nian2Txt;
    @BindView(R.id.none_msg1)
    RelativeLayout none1;
    @BindView(R.id.none_msg2)
    RelativeLayout none2;

    /**
     * Meter type id sent as meterTypeId and passed to both record adapters. It stays 0 when the
     * fragment has no arguments. The callbacks' String parameter named type shadows it.
     */
    private int type;

    private List<String> yearList1;
    private List<String> yearList2;
    private CZHistoryAdapter1 leftAdapter;
    private CZHistoryAdapter2 rightAdapter;

    private List<CZHistoryBean.DataBean.MonthDataBean.DataListBean> tabData1;
    private List<CZHistoryBean.DataBean.MonthDataBean.DataListBean> tabData2;

    /**
     * Inclusive yyyy-MM-dd range for tab 1, sent as beginTime and endTime. The year listener
     * rewrites it before asking again.
     */
    private String beginTime1;
    private String endTime1;
    private String beginTime2;
    private String endTime2;

    private CZHistoryYeayAdapter yeayAdapter1;
    private CZHistoryYeayAdapter yeayAdapter2;

    private int currentYear;

    /**
     * The given value becomes the type field once initEvents runs.
     */
    public static CZ_History_Fragment newInstance(int oprtCatNo) {
        CZ_History_Fragment fragment = new CZ_History_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPRTCATNO, oprtCatNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int contentView() {
        return R.layout.cz_history_fragment_layout;
    }

    @Override
    public void initEvents() {
        // Order matters: type is read first because the adapters and requests use it. The years
        // come next because initListView1 hands yearList1 and yearList2 to its adapters and the
        // requests send the ranges.
        if (null != getArguments())
            type = getArguments().getInt(ARG_OPRTCATNO);

        initYears();

        initListView1();
        initListView2();

        getDataList1();
        getDataList2();
    }

    /**
     * The body holds the cloud code and room node from shared preferences, the meter type,
     * recordType 1 and tab 1's range. "1" is the value the callbacks compare type against to pick
     * tab 1.
     */
    private void getDataList1() {
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("roomNode", SharePrefsUtil.getInstance().getextextRoomId());
        map.put("meterTypeId", type);
        map.put("recordType", 1);
        map.put("beginTime", beginTime1);
        map.put("endTime", endTime1);
        OkhttpUtil.postJSONBodyCL2(Constans.payRecord, JsonUtil.getJsonFromObj(map),"1", this);
    }

    /**
     * Same as getDataList1, but with recordType 2, tab 2's range and the marker "2".
     */
    private void getDataList2() {
        Map<String, Object> map = new HashMap<>();
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        map.put("roomNode", SharePrefsUtil.getInstance().getextextRoomId());
        map.put("meterTypeId", type);
        map.put("recordType", 2);
        map.put("beginTime", beginTime2);
        map.put("endTime", endTime2);
        OkhttpUtil.postJSONBodyCL2(Constans.payRecord, JsonUtil.getJsonFromObj(map),"2", this);
    }

    /**
     * Both record lists have pull-to-refresh and load-more turned off. Their adapters start with
     * no data and get records only in setListData.
     */
    private void initListView2() {

        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        tab1List.setLayoutManager(manager1);
        tab1List.setPullRefreshEnabled(false);
        tab1List.setLoadingMoreProgressStyle(25);
        tab1List.setRefreshProgressStyle(-1);
        tab1List.setLoadingMoreEnabled(false);
        leftAdapter = new CZHistoryAdapter1(mContext, R.layout.list_item11, null, type);
        tab1List.setAdapter(leftAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        tab2List.setLayoutManager(manager2);
        tab2List.setPullRefreshEnabled(false);
        tab2List.setLoadingMoreProgressStyle(25);
        tab2List.setRefreshProgressStyle(-1);
        tab2List.setLoadingMoreEnabled(false);
        rightAdapter = new CZHistoryAdapter2(mContext, R.layout.list_item22, null, type);
        tab2List.setAdapter(rightAdapter);
    }

    /**
     * Example: if TimeUtil.getYear returns 2024, both lists become "2024", "2023", "2022", "2021",
     * newest first, and both ranges start as 2024-01-01 to 2024-12-31. If the year were before
     * 2021, the loop would add nothing.
     */
    private void initYears() {
        yearList1 = new ArrayList<>();
        yearList2 = new ArrayList<>();
        currentYear = TimeUtil.getYear();

        beginTime1 = currentYear + "-01-01";
        endTime1 = currentYear + "-12-31";
        beginTime2 = currentYear + "-01-01";
        endTime2 = currentYear + "-12-31";
        for (int i = currentYear; i >= 2021; i--) {
            yearList1.add(i + "");
            yearList2.add(i + "");
        }
    }


    /**
     * Each year picker gets its own year list and click listener. The listeners are field
     * initializers, so they already exist when initEvents calls this.
     */
    private void initListView1() {
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        nian1List.setLayoutManager(manager1);
        nian1List.setPullRefreshEnabled(false);
        nian1List.setLoadingMoreProgressStyle(25);
        nian1List.setRefreshProgressStyle(-1);
        nian1List.setLoadingMoreEnabled(false);
        yeayAdapter1 = new CZHistoryYeayAdapter(mContext, R.layout.nian_list_item, yearList1, yeClick1);
        nian1List.setAdapter(yeayAdapter1);

        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        nian2List.setLayoutManager(manager2);
        nian2List.setPullRefreshEnabled(false);
        nian2List.setLoadingMoreProgressStyle(25);
        nian2List.setRefreshProgressStyle(-1);
        nian2List.setLoadingMoreEnabled(false);
        yeayAdapter2 = new CZHistoryYeayAdapter(mContext, R.layout.nian_list_item, yearList2, yearClick2);
        nian2List.setAdapter(yeayAdapter2);

    }

    /**
     * The chosen year is read from the clicked view's tag, so the year adapter must tag each row
     * with its year. The listener shows the year in the header, narrows the range to that year,
     * closes the picker and reloads tab 1.
     */
    private OnMultiClickListener yeClick1 = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            String year = v.getTag().toString();
            nian1Txt.setText(year);
            beginTime1 = year + "-01-01";
            endTime1 = year + "-12-31";
            nian1List.setVisibility(View.GONE);

            getDataList1();
        }
    };

    /**
     * Mirror of yeClick1 for tab 2, using its own header, range, picker and request.
     */
    private OnMultiClickListener yearClick2 = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            String year = v.getTag().toString();

            beginTime2 = year + "-01-01";
            endTime2 = year + "-12-31";
            nian2Txt.setText(year);
            nian2List.setVisibility(View.GONE);

            getDataList2();
        }
    };

    /**
     * One handler for six views. Switching tabs closes the other tab's open year picker before
     * restyling, a year header toggles its picker, and an empty-state image retries that tab's
     * request with its current range.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.nian, R.id.nian2, R.id.img_no1, R.id.img_no2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                nian2List.setVisibility(View.GONE);
                setTabStyle(1);
                break;

            case R.id.tab2:
                nian1List.setVisibility(View.GONE);
                setTabStyle(2);
                break;

            case R.id.nian:
                // A visible picker becomes GONE, and any other state becomes VISIBLE.
                nian1List.setVisibility(nian1List.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                break;

            case R.id.nian2:
                nian2List.setVisibility(nian2List.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                break;
            case R.id.img_no1:
                getDataList1();
                break;
            case R.id.img_no2:
                getDataList2();
                break;
        }
    }

    /**
     * position 1 or 2 selects that tab, and any other value deselects both. Example:
     * setTabStyle(2) grays txt1, removes layout1 from layout, and makes line1 INVISIBLE so it
     * keeps its space while line2 shows.
     */
    private void setTabStyle(int position) {
        tabTxt1.setTextColor(position == 1 ? ContextCompat.getColor(mContext, R.color.ju_004) : ContextCompat.getColor(mContext, R.color.middle_gray_4));
        tabTxt2.setTextColor(position == 2 ? ContextCompat.getColor(mContext, R.color.ju_004) : ContextCompat.getColor(mContext, R.color.middle_gray_4));
        layout1.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        tabLine1.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        layout2.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        tabLine2.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The result is parsed twice: first as raw JSON to check the code, then into CZHistoryBean. A
     * non-200 code or unparsable text shows the empty panel for the tab named by type.
     */
    @Override
    public void onResponse(String tag,String type, String result) {
        try {
            JSONObject object = new JSONObject(result);
            // optInt yields 0 when "code" is absent, so a missing code counts as a failure.
            if (200 == object.optInt("code")) {
                CZHistoryBean bean = JsonUtil.getObjFromJson(result, CZHistoryBean.class);
                setListData(bean,type);
            } else {
                setLayout(type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            setLayout(type);
        }
    }

    @Override
    public void onFailure(String tag,String type, String result) {
        // Any failed request shows the empty panel for its tab, whatever data was shown before.
        setLayout(type);
    }

    private void setListData(CZHistoryBean bean,String type) {
        // All months are flattened, in order, into one list. Data counts as present when any
        // month has records.
        if (bean != null && bean.getData() != null && bean.getData().getMonthData() != null) {
            List<CZHistoryBean.DataBean.MonthDataBean.DataListBean> allList = new ArrayList<>();
            for (int i = 0; i < bean.getData().getMonthData().size(); i++) {
                if (bean.getData().getMonthData().get(i).getDataList() != null)
                    allList.addAll(bean.getData().getMonthData().get(i).getDataList());
            }

            // If nothing remains after flattening, the empty panel is shown. With data, a type
            // other than "1" or "2" changes nothing.
            if (allList.isEmpty()) {
                setLayout(type);
            } else if ("1".equals(type)) {
                // The list and its empty panel swap visibility, so the list shows only when
                // records arrived.
                leftAdapter.setDatas(allList);
                tab1List.setVisibility(View.VISIBLE);
                none1.setVisibility(View.GONE);
            } else if ("2".equals(type)) {
                rightAdapter.setDatas(allList);
                tab2List.setVisibility(View.VISIBLE);
                none2.setVisibility(View.GONE);
            }
        } else {
            setLayout(type);
        }
    }

    /**
     * Hides the tab's list and shows its empty panel. The adapter's data is left as it is, and
     * unknown type values are ignored.
     */
    private void setLayout(String type) {
        if ("1".equals(type)) {
            tab1List.setVisibility(View.GONE);
            none1.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            tab2List.setVisibility(View.GONE);
            none2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both year pickers close whenever the fragment is shown or hidden. The null checks cover
     * calls while the views are not bound.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(nian1List!=null)
            nian1List.setVisibility(View.GONE);
        if(nian2List!=null)
            nian2List.setVisibility(View.GONE);
    }
}
