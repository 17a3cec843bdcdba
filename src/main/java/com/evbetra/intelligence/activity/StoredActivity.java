/*
 * Runs a prepaid top-up screen: a four-column grid of preset amounts, an amount input and three
 * tabs that restyle the page. initEvent sets the titles, builds the adapter and input listener in
 * initListView, then fills the presets in initData. That order is required, because initData calls
 * setDatas on the adapter that initListView creates. Tapping a preset selects only that item and
 * writes its amount into the input, while tapping the last item unlocks the input for a custom
 * amount. getMeter posts the room node and code to the meter endpoint, and onResponse logs and
 * parses the reply.
 */
package com.evbetra.intelligence.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.CZListAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.YC_Bean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.IDCard;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;
import com.evbetra.intelligence.utils_view.LastInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StoredActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.property_list)
    XRecyclerView cz_List;
    @BindView(R.id.input_num)
    LastInputEditText inpuTxt;
    @BindView(R.id.btn_payment)
    TextView paMent;
    @BindView(R.id.dianfei_txt)
    TextView dianfeiTxt;
    @BindView(R.id.shuifei_txt)
    TextView shuifeiTxt;
    @BindView(R.id.tongyong_txt)
    TextView tongyongTxt;
    @BindView(R.id.tylines)
    ImageView tyLines;
    @BindView(R.id.shuifeilines)
    ImageView sfLines;
    @BindView(R.id.dianfeilines)
    ImageView dfLines;
    @BindView(R.id.two_layout)
    LinearLayout twoLayout;
    private  List<YC_Bean> list;
    private CZListAdapter listAdapter;



    /**
     * roomNode falls back to 0 when the stored id is null, empty or not numeric; "12" sends 12,
     * "A1" sends 0.
     */
    private void getMeter() {
        Map map = new HashMap();
        String str = SharePrefsUtil.getInstance().getextextRoomId();
        map.put("roomNode", (str != null && !str.isEmpty() && IDCard.isNumeric(str)) ? Integer.parseInt(str) : 0);
        map.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        OkhttpUtil.postJSONBodyCL(Constans.getMeterL, JsonUtil.getJsonFromObj(map), this);

    }

    @Override
    public void initEvent() {
        title_tv.setText("预存");
        tvRecord.setText("预存记录");
        initListView();
        initData();
    }

    /**
     * The final all-zero entry is the custom-amount slot; the click handler recognises it by its
     * position as the last item, not by its values.
     */
    private void initData() {
        list = new ArrayList<>();
        list.add(new YC_Bean(100, 10, 1));
        list.add(new YC_Bean(500, 30, 1));
        list.add(new YC_Bean(1000, 100, 1));
        list.add(new YC_Bean(2000, 298, 1));
        list.add(new YC_Bean(4000, 500, 1));
        list.add(new YC_Bean(10000, 2000, 1));
        list.add(new YC_Bean(15000, 3000, 2));
        list.add(new YC_Bean(0, 0, 2));
        listAdapter.setDatas(list);
    }

    //预存金额列表，最后一项为自定义金额
    private void initListView() {
        list = new ArrayList<>();
        listAdapter = new CZListAdapter(this, R.layout.yuchong_list_item, list,1);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int pos) {
                KLog.d("点击" + pos);
                // Only items whose state is 1, or the last item, change the selection; a tap on
                // any other item leaves the selection and input text unchanged.
                if (list.get(pos).getState() == 1 || pos == list.size() - 1) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSel(false);
                    }
                    // All flags were cleared just above, so this toggle always leaves the tapped
                    // item selected.
                    list.get(pos).setSel(!list.get(pos).isSel());
                    listAdapter.setDatas(list);
                    if (pos == list.size() - 1) {
                        inpuTxt.setFocusable(true);
                        inpuTxt.setClickable(true);
                    } else {
                        // The input shows getJine() minus getYh(), formatted by
                        // Utils.doubleOFormat.
                        double num = list.get(pos).getJine() - list.get(pos).getYh();
                        inpuTxt.setText(Utils.doubleOFormat(num));
                    }
                }
                // Runs for every tap, including unselectable items, so tapping any item other than
                // the last disables manual entry.
                if (pos == list.size() - 1) {
                    inpuTxt.setEnabled(true);
                } else {
                    inpuTxt.setEnabled(false);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int pos) {

                return false;
            }
        });

        // Four columns turn the eight presets into two rows. Vertical scrolling inside the grid is
        // turned off.
        cz_List.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cz_List.setAdapter(listAdapter);
        // Pull-to-refresh and load-more are disabled because the preset list is fixed in code.
        cz_List.setPullRefreshEnabled(false);
        cz_List.setLoadingMoreProgressStyle(25);
        cz_List.setRefreshProgressStyle(-1);
        cz_List.setLoadingMoreEnabled(false);

        /*录入充值金额*/
        inpuTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, whether typed or filled in from a preset, switches the
                // payment button background; clearing the input restores the other one.
                if (s.toString().length() > 0) {
                    paMent.setBackgroundResource(R.drawable.liji_paymengtnorml);
                } else {
                    paMent.setBackgroundResource(R.drawable.liji_paymengtpre);
                }
            }
        });
    }


    @OnClick({R.id.left_iv, R.id.tab_dianfei, R.id.tab_shuifei, R.id.tab_tongyong})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.tab_dianfei:
                // tab_dianfei maps to 2, tab_shuifei to 3 and tab_tongyong to 1, the same numbers
                // setTabStyle and the adapter's type use.
                setTabStyle(2);
                break;
            case R.id.tab_shuifei:
                setTabStyle(3);
                break;
            case R.id.tab_tongyong:
                setTabStyle(1);
                break;
            default:
                break;
        }
    }

    /**
     * sel 1 highlights the tongyong tab and hides twoLayout, while 2 or 3 show it. Each call
     * clears the input and passes sel to the adapter as its type.
     */
    private void setTabStyle(int sel) {
        tongyongTxt.setTextColor(sel == 1 ? ContextCompat.getColor(this, R.color.black1) : ContextCompat.getColor(this, R.color.text_b0));
        dianfeiTxt.setTextColor(sel == 2 ? ContextCompat.getColor(this, R.color.black1) : ContextCompat.getColor(this, R.color.text_b0));
        shuifeiTxt.setTextColor(sel == 3 ? ContextCompat.getColor(this, R.color.black1) : ContextCompat.getColor(this, R.color.text_b0));
        tyLines.setVisibility(sel == 1 ? View.VISIBLE : View.INVISIBLE);
        dfLines.setVisibility(sel == 2 ? View.VISIBLE : View.INVISIBLE);
        sfLines.setVisibility(sel == 3 ? View.VISIBLE : View.INVISIBLE);
        inpuTxt.setText("");
        if (listAdapter != null) {
            listAdapter.setType(sel);
        }
        twoLayout.setVisibility(sel == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int setView() {
        return R.layout.stored_activity;
    }

    @Override
    public void onResponse(String aurl, String result) {
        KLog.d(aurl + result);
        try {
            JSONObject job = new JSONObject(result);
            // Matches by contains, so a URL with extra query text after getMeterL still reaches
            // this branch.
            if (aurl.contains(Constans.getMeterL)) {
                job.optInt("code");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, String message) {
        KLog.d(url + message);
    }
}
