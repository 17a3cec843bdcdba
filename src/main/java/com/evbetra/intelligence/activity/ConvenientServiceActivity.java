/*
 * Shows the community's convenience-service list together with the community police contact, and
 * lets the user phone either one. initEvent reads the community code from SharePrefsUtil and
 * starts two requests: a paged list POST and a grid-info download. Both report back to onResponse,
 * with this activity as the listener. onResponse tells the replies apart by URL, fills
 * gridInfoBean or serviceConvenience, and then builds the contact header or the list adapter.
 * Phone numbers reach callPhone either from the header call button or from the row click listener,
 * which finds the row in serviceConvenience by the clicked view's tag.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.ConvenientListAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.HttpStatusInfo;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.FindeServicePage;
import com.evbetra.intelligence.entity.GridInfoBean;
import com.evbetra.intelligence.entity.ServiceConvenience;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.CallPhoneUtils;
import com.evbetra.intelligence.utils_cs.HeadSet;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.StringUtils;
import com.evbetra.intelligence.utils_view.ImageViewPlus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 便民服务
 */

public class ConvenientServiceActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @
            BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.head_iv)
    ImageViewPlus headIV;
    @BindView(R.id.name_tv)
    TextView nameTV;
    @BindView(R.id.phone_tv)
    TextView phTV;
    @BindView(R.id.mj_list)
    XRecyclerView xRecyclerView;
    @BindView(R.id.lx_txt)
    TextView lxTxt;
    /**
     * Null until a grid-info reply with code 200 is parsed; onClick and initGridInfo check both it
     * and its data before use.
     */
    private GridInfoBean gridInfoBean;
    private ConvenientListAdapter adapter;
    /**
     * Set by the list reply and read by clickListener, so it must hold the same content list the
     * adapter was built from.
     */
    private ServiceConvenience serviceConvenience;
    private String commCode = null;
    private String roomNode = null;

    @Override
    public void initEvent() {
        title_tv.setText("便民服务");
        // The community code must be read before getData and getGridInfo run, because both
        // requests are built from it.
        commCode = SharePrefsUtil.getInstance().getCommoCode();
        roomNode = SharePrefsUtil.getInstance().getextextRoomId();
        // One loading dialog covers both requests; every response and failure callback calls
        // closeDialog.
        showDialog(this);
        getData();
        getGridInfo();
    }


    /**
     * 获取网格信息地址
     */
    private void getGridInfo() {
        // The community code is appended directly to the endpoint, which is why onResponse matches
        // this reply with contains rather than equals.
        String urls = Constans.getGridInfo + commCode;
        OkhttpUtil.downJSON(urls, this);
    }

    private void getData() {
        FindeServicePage findeServicePage = new FindeServicePage();
        FindeServicePage.ColumnFiltersBean columnFiltersBean = new FindeServicePage.ColumnFiltersBean();
        // The cloudCode filter carries the community code; the commCode filter is sent with an
        // empty value.
        FindeServicePage.ColumnFiltersBean.CloudCodeBean cloudCodeBean = new FindeServicePage.ColumnFiltersBean.CloudCodeBean("cloudCode", commCode);
        FindeServicePage.ColumnFiltersBean.CommCodeBean commCodeBean = new FindeServicePage.ColumnFiltersBean.CommCodeBean("commCode", "");
        columnFiltersBean.setCloudCode(cloudCodeBean);
        columnFiltersBean.setCommCode(commCodeBean);
        findeServicePage.setColumnFilters(columnFiltersBean);
        // Page number and size come from the shared HttpStatusInfo settings.
        findeServicePage.setPageNum(HttpStatusInfo.pagNum);
        findeServicePage.setPageSize(HttpStatusInfo.pagSize);
        // The page request is serialised by JsonUtil and POSTed; its reply returns to onResponse
        // under the findPageConvenience URL.
        OkhttpUtil.postJSONBodyCL(Constans.findPageConvenience, JsonUtil.getJsonFromObj(findeServicePage), this);
    }


    /**
     * With officer data, fills the name, phone and photo. Otherwise it shows a placeholder name
     * and hides lxTxt with INVISIBLE, so the layout keeps that text's space.
     */
    private void initGridInfo() {
        if (gridInfoBean != null && gridInfoBean.getData() != null) {
            nameTV.setText(gridInfoBean.getData().getPName());
            phTV.setText(gridInfoBean.getData().getPPhone());

            HeadSet.setImguri(this, gridInfoBean.getData().getPPhoto(), headIV);

        } else {
            nameTV.setText("暂无小区民警");
            lxTxt.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Requires serviceConvenience content to be non-null. It is only called from onResponse after
     * that check, and each successful list reply creates a new adapter that replaces the old one.
     */
    private void initAdapter() {
        LinearLayoutManager lin = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(lin);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreProgressStyle(25);
        xRecyclerView.setRefreshProgressStyle(-1);
        //上拉 刷新
        xRecyclerView.setLoadingMoreEnabled(true);

        // The shared clickListener is passed to the adapter, so a tap on any row's call action
        // goes through the tag lookup in clickListener.
        adapter = new ConvenientListAdapter(this, R.layout.bianmin_list_item, serviceConvenience.getData().getContent(), clickListener);


        xRecyclerView.setAdapter(adapter);


    }

    /**
     * Shows a toast for null or empty input without calling StringUtils. Otherwise it toasts when
     * getStringNumber returns an empty string. In every other case the original phoneNo, not the
     * getStringNumber result, goes to CallPhoneUtils with the "呼叫" label.
     */
    private void callPhone(String phoneNo) {
        if (phoneNo != null && !phoneNo.isEmpty()) {
            if (StringUtils.getStringNumber(phoneNo).isEmpty()) {
                showToast("暂无联系方式");
            } else {
                CallPhoneUtils.ShowTelPhone(this, phoneNo, "呼叫");
            }
        } else
            showToast("暂无联系方式");
    }

    private OnMultiClickListener clickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {

            // The cast needs an Integer tag on the view. A missing tag fails on unboxing, and the
            // position must fall inside the content list.
            int pos = (int) v.getTag();

            String phones = serviceConvenience.getData().getContent().get(pos).getPhoneNumber();

            callPhone(phones);

        }
    };

    @Override
    public int setView() {
        return R.layout.activity_convenientservice;
    }

    @OnClick({R.id.left_iv, R.id.call_tv})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;

            case R.id.call_tv:
                // Only a null phone is caught here; an empty phone goes on to callPhone, which
                // shows the same toast.
                if (gridInfoBean != null && gridInfoBean.getData() != null && gridInfoBean.getData().getPPhone() != null) {
                    callPhone(gridInfoBean.getData().getPPhone());
                } else {
                    showToast("暂无联系方式");
                }
                break;


        }
    }

    @Override
    public void onResponse(String url, String json) {
        // Dismissing before parsing means the dialog closes even when the JSON is malformed.
        closeDialog();
        KLog.d(url + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt returns 0 when "code" is absent, so such a reply takes the else branch and
            // shows its msg.
            int code = jsonObject.optInt("code");

            if (code == 200) {
                // contains matches the grid reply even with the community code appended, since the
                // full URL starts with getGridInfo.
                if (url.contains(Constans.getGridInfo)) {

                    gridInfoBean = JsonUtil.getObjFromJson(json, GridInfoBean.class);

                    initGridInfo();

                } else if (url.contains(Constans.findPageConvenience)) {

                    serviceConvenience = JsonUtil.getObjFromJson(json, ServiceConvenience.class);

                    // The adapter is built only for a non-empty list; an empty or missing list
                    // leaves the recycler without an adapter.
                    if (serviceConvenience != null && serviceConvenience.getData() != null && serviceConvenience.getData().getContent() != null && serviceConvenience.getData().getContent().size() > 0) {

                        initAdapter();
                    }
                }

            } else {
                showToast(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, String error) {
        closeDialog();
        // Only failures whose url contains the service-expired text show the error, and the toast
        // is posted to the UI thread; every other failure just closes the dialog.
        if (url.contains("服务期限已到,请续费")) {

            runOnUiThread(() -> showToast(error));
        }
    }
}
