/*
 * Shows a property-management screen: a four-column grid of three buttons (notices, contact
 * property, equipment repair) and a back control. initEvent fills the button list, hands it to the
 * grid adapter, then starts an asynchronous POST for the community info. The activity is its own
 * OkhttpUtil listener, and onResponse keeps the returned info text in phone. Until that reply
 * arrives, or if it never succeeds, phone stays null and the contact button only shows a
 * no-contact toast.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.EstaeBtnAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.BtnAndImgC;
import com.evbetra.intelligence.entity.WYInfoBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.CallPhoneUtils;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EstateManagementActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.left_iv)
    LinearLayout leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.btn_list)
    XRecyclerView btnList;
    private EstaeBtnAdapter mBtnAdapter;
    /**
     * Button labels; entry i pairs with icon i in imgepic and with case i in click.
     */
    private List<String> titleList = new ArrayList<>();
    private ArrayList<Integer> imgepic = null;
    private List<BtnAndImgC> list = new ArrayList<>();
    /**
     * Contact text from the community-info reply; null until onResponse stores it, read by case 1
     * of click.
     */
    private String phone;

    @Override
    public int setView() {
        return R.layout.estate_management;
    }

    @Override
    public void initEvent() {
        titleTv.setText("物业管理");
        initStringAndPic();
        initListView();
        getCommInfo();
        leftIv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    private void getCommInfo() {
        // Request body for the MEMBER_GET_COMMO_INFO action; passing this as listener routes the
        // result to onResponse or onFailure.
        String params = RequestFactory.getInstance().getHistoryList("MEMBER_GET_COMMO_INFO");
        OkhttpUtil.postJSONBody(Constans.getCommInfo, params, this);
    }

    private void initListView() {
        // Four columns, so the three buttons sit in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        btnList.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both switched off, since the grid holds a fixed set of
        // buttons.
        btnList.setPullRefreshEnabled(false);
        btnList.setNestedScrollingEnabled(false);
        btnList.setHasFixedSize(true);
        btnList.setLoadingMoreProgressStyle(25);
        btnList.setRefreshProgressStyle(-1);
        btnList.setLoadingMoreEnabled(false);
        btnList.setFocusableInTouchMode(false);
        btnList.requestFocus();
        // The adapter receives the same list instance that initStringAndPic filled.
        mBtnAdapter = new EstaeBtnAdapter(this, R.layout.btn_item_layout, list);
        btnList.setAdapter(mBtnAdapter);
        mBtnAdapter.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            protected void OnMultiItemClick(ViewGroup parent, View view, int position) {
                click(position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * Positions follow the order of titleList: 0 notices, 1 contact, 2 repair; 3 shows a
     * coming-soon toast and any other position does nothing.
     */
    private void click(int position) {
        switch (position) {
            case 0:
                startActivity(PublicInfoActivity.class, false);
                break;
            case 1:
                // Without CALL_PHONE the method asks for it and returns, so no call is placed on
                // this tap; once the permission is granted the user taps again.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // requestPermissions exists on Activity only from API 23, so below that
                    // nothing is requested here.
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{
                                Manifest.permission.CALL_PHONE
                        }, 111);
                    }
                    return;
                }
                // A null or empty phone and a phone from which getStringNumber yields an empty
                // string both end in the same no-contact toast.
                if (phone != null && !phone.isEmpty()) {
                    String stringNumber = StringUtils.getStringNumber(phone);
                    if (!stringNumber.isEmpty())
                        CallTelPhone(stringNumber);
                    else
                        showToast("该小区暂无物业联系方式");
                } else {
                    showToast("该小区暂无物业联系方式");
                }
                break;
            case 2:
                startActivity(RepairsActivity.class, false);
                break;
            case 3:
                showToast("敬请期待。。。");
                break;
        }
    }

    private void CallTelPhone(String number) {
        // Hands the number and the label 联系物业 to CallPhoneUtils, which presents the call.
        CallPhoneUtils.ShowTelPhone(this, number, "联系物业");
    }

    private void initStringAndPic() {
        titleList.add("物业公告");
        titleList.add("联系物业");
        titleList.add("设备报修");

        imgepic = new ArrayList<>();
        if (imgepic.size() == 0) {
            imgepic.add(R.mipmap.iv_01);
            imgepic.add(R.mipmap.iv_02);
            imgepic.add(R.mipmap.iv_03);
        }
        // The loop runs over titleList, so imgepic needs at least as many entries; both hold three
        // here, giving three BtnAndImgC items.
        for (int i = 0; i < titleList.size(); i++) {
            BtnAndImgC btnAndImg = new BtnAndImgC(titleList.get(i), imgepic.get(i));
            list.add(btnAndImg);
        }
    }

    @Override
    public void onResponse(String result, String responseString) {
        KLog.d(result + "---" + responseString);
        // A null reply leaves phone unchanged; only a reply whose result flag is true and whose
        // body is present replaces it.
        if (responseString != null) {
            WYInfoBean wyInfoBean = JsonUtil.getObjFromJson(responseString, WYInfoBean.class);
            if (wyInfoBean.isResult()) {
                if (wyInfoBean.getBody()!=null){
                    phone=wyInfoBean.getBody().getInfo();
                }

            }
        }
    }

    @Override
    public void onFailure(String result, String errorMsg) {

    }
}
