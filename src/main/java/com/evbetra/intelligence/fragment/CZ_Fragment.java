/*
 * Lets the user top up a prepaid meter. newInstance packs a MeterBean.DataBean; initEvents reads
 * it, shows the first meter's balance, arrears and serial, and offers a spinner when there are
 * several meters. An eight-tile grid of preset amounts (the last tile is for a custom amount)
 * fills the input field, and a text watcher trims the input to two decimals and enables or
 * disables the pay button. The pay button opens CZConfigActivity with the selected meter and
 * amount. The refresh button posts a balance request for the selected meter, and onResponse
 * rewrites the balance and arrears views.
 */
package com.evbetra.intelligence.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.CZConfigActivity;
import com.evbetra.intelligence.adapter.CZActivityAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.MeterBean;
import com.evbetra.intelligence.entity.YC_Bean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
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

/**
 * 储值缴费
 */
public class CZ_Fragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    /**
     * Bundle key for the parcelable DataBean that newInstance stores.
     */
    private static final String ARG_OPRTCATNO = "oprtCatNo";

    @BindView(R.id.property_list) XRecyclerView cz_List;
    @BindView(R.id.btn_payment) TextView paMent;
    @BindView(R.id.input_num) LastInputEditText inpuTxt;
    @BindView(R.id.qianfei) TextView qianFei;
    @BindView(R.id.devSn_tv) TextView devSnTv;
    @BindView(R.id.yu_do) TextView yuDO;
    @BindView(R.id.ky_du) TextView kyDU;
    @BindView(R.id.refresh_img) ImageView refreshIMG;
    @BindView(R.id.sp_type) Spinner sp_type;
    @BindView(R.id.sp_layout) LinearLayout spLayout;
    private CZActivityAdapter listAdapter;
    private double payMoney = 0.0;   // 选择充值金额，初始值0
    private double index = 1.0;      // 用于区分是否选择了自定义的充值金额/
    /**
     * Preset amount tiles; the click handler treats the final entry as the custom-amount tile, so
     * it must stay last.
     */
    private List<YC_Bean> list;

    /**
     * deviceId, balance and amount describe the selected meter. setTextViewData and refreshText
     * overwrite them, and the pay button and the balance request read them.
     */
    private String deviceId, balance, dName, amount;
    private AnimationDrawable animationDrawable;
    private MeterBean.DataBean dataBean;
    /**
     * The meter that is currently selected. It stays null when the DataBean has no meters, and in
     * that case the pay button does nothing.
     */
    private MeterBean.DataBean.MeterDataListBean listBean;

    public static CZ_Fragment newInstance(MeterBean.DataBean dataBean) {
        CZ_Fragment fragment = new CZ_Fragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_OPRTCATNO, dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        dataBean = getArguments().getParcelable(ARG_OPRTCATNO);
        if (dataBean != null) {
            initTextView();

        }
        // The cast below holds only if imgframelist is an animation-list drawable.
        refreshIMG.setBackgroundResource(R.drawable.imgframelist);
        animationDrawable = (AnimationDrawable) refreshIMG.getBackground();
        // initListView must run before initData, because initData calls listAdapter.setDatas.
        initListView();
        initData();
    }

    private void initTextView() {
        dName = dataBean.getName();
        // The hint is chosen by the first character found, checked in the order electricity, gas,
        // water. A name matching none of them keeps the layout's hint.
        if (dName.contains("电")) {
            inpuTxt.setHint(dName + "充值仅可用于预付费电表充值");
        } else if (dName.contains("气")) {
            inpuTxt.setHint(dName + "充值仅可用于预付费燃气表充值");
        } else if (dName.contains("水")) {
            inpuTxt.setHint(dName + "充值仅可用于预付费水表充值");
        }
        if (dataBean.getMeterDataList() != null && dataBean.getMeterDataList().size() > 0) {
            // The first meter is shown by default, whether or not a spinner follows.
            listBean = dataBean.getMeterDataList().get(0);
            setTextViewData(listBean);
            KLog.d(dataBean.getMeterDataList().size() + "个");
            if (dataBean.getMeterDataList().size() > 1) {
                spLayout.setVisibility(View.VISIBLE);
                devSnTv.setVisibility(View.GONE);
                String[] sns = new String[dataBean.getMeterDataList().size()];
                listBean = dataBean.getMeterDataList().get(0);
                for (int i = 0; i < dataBean.getMeterDataList().size(); i++) {
                    // The serials are collected in list order, so a spinner position is also an
                    // index into getMeterDataList().
                    sns[i] = dataBean.getMeterDataList().get(i).getDeviceSn();
                }
                initTypeSpinner(sns);
            } else {
                spLayout.setVisibility(View.GONE);
                devSnTv.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initTypeSpinner(final String[] dates) {
        try {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_select_1, dates);
            adapter.setDropDownViewResource(R.layout.item_spinner_select);
            sp_type.setAdapter(adapter);
            sp_type.setSelection(0);
            sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    KLog.d("选择类型:" + dates[position]);
                    // Selecting a meter swaps listBean and refreshes every field from it, which
                    // also replaces any values written by refreshText.
                    listBean = dataBean.getMeterDataList().get(position);
                    setTextViewData(listBean);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTextViewData(MeterBean.DataBean.MeterDataListBean listBean) {
        // A null balance is shown and passed on as "0.00".
        balance = listBean.getBalance() == null ? "0.00" : listBean.getBalance();
        yuDO.setText("￥" + balance);
        deviceId = listBean.getId();
        devSnTv.setText(listBean.getDeviceSn());
        amount = listBean.getFreeAmount();
        qianFei.setText("￥" + listBean.getOweMoney());
    }

    @OnClick({R.id.btn_payment, R.id.refresh_layout})
    public void onClick(View v) {
        switch (v.getId()) {
//      立即缴费
            case R.id.btn_payment:
                // The amount is taken from the input text, not from the tile's payMoney. For
                // example, "50.00" parses to 50.0. Empty text cannot get here, because
                // afterTextChanged disables the button.
                payMoney = Double.parseDouble(inpuTxt.getText().toString());
                if (0.0 == payMoney) {
                    showToast("请选择充值金额");
                    return;
                }
                if (listBean == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CZConfigActivity.class);
                intent.putExtra("devSn", listBean.getDeviceSn());
                intent.putExtra("devId", listBean.getId());
                // money is sent as a double; freeAmount and balance are the strings last set by
                // setTextViewData or refreshText.
                intent.putExtra("money", payMoney);
                intent.putExtra("freeAmount", amount);
                intent.putExtra("balance", balance);
                startActivity(intent);
                break;
            case R.id.refresh_layout:
                // AnimationDrawable.start does nothing while the animation is running, so it is
                // stopped first to make it restart on each tap.
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                animationDrawable.start();
                getBalance();
                break;
        }
    }

    private void initData() {
        list = new ArrayList<>();
        list.add(new YC_Bean(30, 10, 1));
        list.add(new YC_Bean(50, 30, 1));
        list.add(new YC_Bean(100, 100, 1));
        list.add(new YC_Bean(200, 298, 1));
        list.add(new YC_Bean(300, 500, 1));
        list.add(new YC_Bean(500, 2000, 1));
        list.add(new YC_Bean(1000, 3000, 1));
        // This final tile is the custom-amount entry.
        list.add(new YC_Bean(0, 0, 1));

        listAdapter.setDatas(list);

    }

    private void initListView() {
        // This list is replaced by a new one in initData; the click handler reads the field at
        // click time, so it always sees the current list.
        list = new ArrayList<>();
        listAdapter = new CZActivityAdapter(getContext(), R.layout.cz_grid_list_item, list, 2);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                KLog.d("点击" + position);
                //重置选中状态
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSel(false);
                    list.get(position).setState(1);
                }
                //选择后的样式
                list.get(position).setSel(!list.get(position).isSel());
                // A preset tile writes its amount into the input field and makes the field
                // unfocusable, then hides the keyboard, so the preset amount is what the pay
                // button parses.
                if (position < list.size() - 1) {
                    index = 1;
                    payMoney = list.get(position).getJine();   // 获取选择的金额
                    paMent.setEnabled(true);
                    paMent.setBackgroundResource(R.drawable.liji_paymengtnorml);
                    inpuTxt.setText(Utils.doubleOFormat(payMoney));
                    inpuTxt.clearFocus();
                    inpuTxt.setFocusable(false);
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else if (position == list.size() - 1) {
                    index = 2;
                    payMoney = 0;
                    list.get(position).setState(2);
                    inpuTxt.setFocusable(true);
                    inpuTxt.setFocusableInTouchMode(true);
                    inpuTxt.requestFocus();
                    inpuTxt.setSelection(inpuTxt.getText().length());
                    hintKbOne();
                }
                //刷新RecyclerView的Adapter
                listAdapter.setDatas(list);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        //不可滑动的GridLayoutManager
        GridLayoutManager gridlm = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        cz_List.setLayoutManager(gridlm);
        cz_List.setAdapter(listAdapter);
        cz_List.setPullRefreshEnabled(false);  // 取消刷新
        cz_List.setLoadingMoreProgressStyle(25);
        cz_List.setRefreshProgressStyle(-1);
        cz_List.setLoadingMoreEnabled(false);  // 不上拉加载更多

        inpuTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calls to setText below re-enter this watcher, and the replacement text passes
                // these checks without further changes.
                if (s == null) {
                    return;
                } else if (!s.toString().isEmpty()) {
                    String str = s.toString();
                    KLog.d(str);
                    if (str.equals(".")) {
                        // 不能以解析点开头，如：“.00”
                        inpuTxt.setText("0");
                    } else if (str.equals("00")) {
                        // 不能以00开头
                        inpuTxt.setText("0");
                        inpuTxt.setSelection(1);
                    } else if (str.contains(".")) {
                        // 然后判断是否包含"."，如果存在，且"."后面有超过2位小数，则取前两位小数，其余后面判断作废，
                        str.split(".");
                        // This local index is separate from the field of the same name. For
                        // example, with "12.345" the dot is at 2, so index is 5, which is less
                        // than the length 6, and the text becomes "12.34".
                        int index = str.indexOf(".") + 3;

                        if (index < str.length()) {
                            str = str.substring(0, index);
                            inpuTxt.setText(str);
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pay button is enabled only while the field has text.
                if (s.toString().length() > 0) {
                    paMent.setBackgroundResource(R.drawable.liji_paymengtnorml);
                    paMent.setEnabled(true);
                } else {
                    paMent.setBackgroundResource(R.drawable.liji_paymengtpre);
                    paMent.setEnabled(false);
                }
            }
        });

    }

    /**
     * Toggles the soft keyboard, but only when the input method manager reports it is active.
     */
    private void hintKbOne() {
        //取得后台输入方法管理器对象
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断输入法管理器有没有启动
        //若imm启动，那么调用toggleSoftInput方法
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void hintKbTwo() {
        //取得后台输入方法管理器对象
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The same toggle as hintKbOne, without the isActive check.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void getBalance() {
        // The dialog opened here is closed in both onResponse and onFailure, because this fragment
        // is passed as the callback.
        showDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        // deviceId is the id of the meter most recently applied by setTextViewData.
        params.put("MeterDataId", deviceId);
        OkhttpUtil.postJSONBodyCL(Constans.getMeterBalance, JsonUtil.getJsonFromObj(params), this);
    }

    @Override
    public void onResponse(String url, String result) {
        KLog.d(url + "===" + result);
        closeDialog();
        try {
            JSONObject json = new JSONObject(result);
            // Views change only when code is 200 and a data object is present; any other reply or
            // a JSON parse error leaves them unchanged.
            if (200 == json.optInt("code")) {
                JSONObject jsonObject = json.optJSONObject("data");
                if (jsonObject != null) {
                    refreshText(jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void refreshText(JSONObject jsonObject) {
        // optString returns an empty string for a missing key, so a missing balance is shown as
        // "￥" alone. listBean itself is not updated here.
        balance = jsonObject.optString("balance");
        yuDO.setText("￥" + balance);      //余额赋值
        amount = jsonObject.optString("amount");
        qianFei.setText("￥" + jsonObject.optString("oweMoney"));  //欠费账单
    }

    @Override
    public void onFailure(String s, String s1) {
        KLog.e(s + ">>>" + s1);
        // The dialog is closed on failure as well, so it does not stay open.
        closeDialog();
    }

    @Override
    protected int contentView() {
        // Layout holding every view id bound above.
        return R.layout.stored_fragment_layout;
    }

}
