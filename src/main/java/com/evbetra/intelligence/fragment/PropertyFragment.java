/*
 * An Android fragment that shows a residential property screen: the assigned steward's profile and
 * rating, the user's property rating, rating statistics and a monthly work-order count, plus call
 * and payment entries. initEvents and onHiddenChanged reload stored IDs with getData and then fire
 * several HTTP requests, all passing this fragment as the listener. Every reply comes back through
 * onResponse, which picks a branch by URL and fills the views. The steward reply sets stewardPhone
 * and stewardID, and those feed two follow-up estimate requests. A reply with code 1009 clears
 * isxf, which then blocks both evaluation screens.
 */
package com.evbetra.intelligence.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.GJPJActivity;
import com.evbetra.intelligence.activity.Payment_Manager_Activity;
import com.evbetra.intelligence.activity.SuggestionsActivity;
import com.evbetra.intelligence.activity.WYPJActivity;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.BaseResponse;
import com.evbetra.intelligence.entity.EstimateBean;
import com.evbetra.intelligence.entity.RoomExIInfo;
import com.evbetra.intelligence.entity.StatisticsBean;
import com.evbetra.intelligence.entity.StewardDataBean;
import com.evbetra.intelligence.entity.StewardEstimate;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.ratingbar.AndRatingBar;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.CallPhoneUtils;
import com.evbetra.intelligence.utils_cs.HeadSet;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.StringUtils;
import com.evbetra.intelligence.utils_view.ImageViewPlus;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as OkhttpUtil's completion listener, so each request below passes this, and results come
 * back in onResponse or onFailure keyed by the request URL.
 */
public class PropertyFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.left_iv)
    LinearLayout leftIv;

    @BindView(R.id.tip_txt)
    TextView tip_txt;

    @BindView(R.id.head_iv1)
    ImageViewPlus headView1;
    @BindView(R.id.st_name_tv)
    TextView stNameTv;
    @BindView(R.id.average_tv)
    TextView averageTv;//满意度
    @BindView(R.id.sf_tv)
    TextView sfTv;
    @BindView(R.id.one_pb)
    ProgressBar onePB;
    @BindView(R.id.two_pb)
    ProgressBar twoPB;
    @BindView(R.id.three_pb)
    ProgressBar threePB;
    @BindView(R.id.four_pb)
    ProgressBar fourPB;
    @BindView(R.id.five_pb)
    ProgressBar fivePB;
    @BindView(R.id.my_ratingBar)
    AndRatingBar myRatingBar;
    @BindView(R.id.wypj_tip)
    TextView wypjTip;
    @BindView(R.id.wypj_view)
    View wypjView;
    @BindView(R.id.guanjia_view)
    View guanjiaView;
    @BindView(R.id.bottom_head)
    ImageViewPlus headView2;
    @BindView(R.id.bottom_name)
    TextView stNameTv2;
    @BindView(R.id.yiban_tb)
    RadioButton yibanRB;
    @BindView(R.id.manyi_tb)
    RadioButton manyiRB;
    @BindView(R.id.bumanyi_tb)
    RadioButton bumanyiRB;
    @BindView(R.id.gjpj_tip)
    TextView gjpj_tip;
    @BindView(R.id.manyidu_group)
    RadioGroup manyiduR;
    @BindView(R.id.pj_f)
    FrameLayout pj_f;
    @BindView(R.id.xungeng_count)
    TextView xungengCount;//巡更次数
    @BindView(R.id.tousu_count)
    TextView tousuCount;//投诉次数
    private StewardDataBean stewardBean;
    private StewardEstimate stewardEstimateBean;
    /**
     * roomId, peopleId and commoCode are filled from SharePrefsUtil in getData; getSteward and
     * getCurrentCreatWorkOrder skip their request while a needed one is null, but getStatistics
     * and getEstimate append commoCode unchecked.
     */
    private String roomId;
    private String peopleId;
    private String commoCode;

    /**
     * stewardPhone and stewardID are only set in initStewardData, so estimate URLs and the extras
     * sent to the evaluation screens use them only after a steward reply; stewardID stays 0 until
     * then.
     */
    private String stewardPhone;
    /**
     * Set only from a non-empty property-mobile reply; an empty or failed reply keeps the previous
     * number.
     */
    private String propertyPhone;
    private int stewardID;
    private EstimateBean estimateBean;//物业
    private StatisticsBean statisticsBean;//满意度

    public PropertyFragment() {
    }

    public static PropertyFragment newInstance() {
        PropertyFragment fragment = new PropertyFragment();
        return fragment;
    }

    /**
     * Starts true and is only set false by a reply with code 1009; nothing here sets it back, so
     * after that both evaluation taps only show the toast.
     */
    private boolean isxf = true;

    @Override
    protected void initEvents() {
        leftIv.setVisibility(View.INVISIBLE);
        tvRecord.setVisibility(View.INVISIBLE);
        titleTv.setText("物业");

        initRatingBar();
        getData();
        getPropertyMobile();
        getSteward();//管家信息
        getStatistics();
        getCurrentCreatWorkOrder();

    }

    private void getSteward() {
        // Both the community code and room are needed for the steward URL; with either missing the
        // steward views keep whatever they showed before.
        if (commoCode != null && roomId != null) {
            OkhttpUtil.downJSON(Constans.getSteward + commoCode + "&roomNode=" + roomId, this);
        }
    }

    private void getData() {
        roomId = SharePrefsUtil.getInstance().getextextRoomId();
        commoCode = SharePrefsUtil.getInstance().getCommoCode();
        peopleId = SharePrefsUtil.getInstance().getextPeopleId();
        double rand = Math.random() * 100;

        tousuCount.setText("0");
        rand = Math.random() * 100;
        xungengCount.setText("0");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getData();
        getPropertyMobile();
        getSteward();//管家信息
        getStatistics();
        getCurrentCreatWorkOrder();
    }

    private void initRatingBar() {
        // The bar starts interactive; initEstimate switches it to indicator-only once a positive
        // rating arrives.
        myRatingBar.setIsIndicator(false);
    }

    private void getPropertyMobile() {

        // This local shadows the field and is read fresh from preferences, so the request works
        // even if getData has not yet run.
        String commoCode = SharePrefsUtil.getInstance().getCommoCode();
        OkhttpUtil.downJSON(Constans.GET_PROPERTY_MOBILE + "cloudCode=" + commoCode, this);

    }

    @OnClick({R.id.wypj_view, R.id.wyjf_layout, R.id.tousu_layout, R.id.guanjia_view, R.id.top_call_btn, R.id.lxwy_layout, R.id.sf_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wypj_view://物业评价
                if (!isxf) {
                    showToast("服务期限已到，请续费");
                    return;
                }
                if (commoCode != null && !commoCode.isEmpty()) {
                    Intent intent = new Intent(mContext, WYPJActivity.class);
                    intent.putExtra("stewardPhone", stewardPhone);
                    intent.putExtra("stewardID", stewardID);
                    intent.putExtra("cloudCode", commoCode);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.guanjia_view://管家评价
                if (!isxf) {
                    showToast("服务期限已到，请续费");
                    return;
                }

                if (commoCode != null && !commoCode.isEmpty()) {
                    Intent intent = new Intent(mContext, GJPJActivity.class);
                    intent.putExtra("stewardPhone", stewardPhone);
                    intent.putExtra("stewardID", stewardID);
                    intent.putExtra("cloudCode", commoCode);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.top_call_btn://电话管家
                // Without CALL_PHONE the tap only requests the permission (request code 111, API
                // 23 and up) and returns; dialing happens on a later tap once it is granted.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                    }
                    return;
                }
                if (stewardPhone != null && !stewardPhone.isEmpty()) {
                    // The extracted digits are only used to test for emptiness; the dialog still
                    // receives the unmodified stewardPhone.
                    String numVal = StringUtils.getStringNumber(stewardPhone);
                    if (!numVal.isEmpty()) {
                        CallPhoneUtils.ShowTelPhone(mContext, stewardPhone, "呼叫");
                    } else {
                        showToast("该小区暂无管家联系方式");
                    }
                } else {
                    showToast("该小区暂无管家联系方式");
                }

                break;
            case R.id.wyjf_layout:
                // If any stored ID is empty, room info is fetched first and the payment screen is
                // opened from onResponse after the IDs are saved; otherwise it opens at once.
                if (roomId.isEmpty() || peopleId.isEmpty() || commoCode.isEmpty()) {
                    getRoomInfo();
                } else {
                    startActivity(Payment_Manager_Activity.class, false);
                }
                break;
            case R.id.tousu_layout:
                startActivity(SuggestionsActivity.class, false);
                break;
            case R.id.lxwy_layout://电话物业
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                    }
                    return;
                }

                if (propertyPhone != null && !propertyPhone.isEmpty()) {
                    // Same digit check as the steward call, applied to the property number loaded
                    // by getPropertyMobile.
                    String numVal = StringUtils.getStringNumber(propertyPhone);
                    if (!numVal.isEmpty()) {
                        CallPhoneUtils.ShowTelPhone(mContext, propertyPhone, "呼叫");
                    } else {
                        showToast("该小区暂无物业联系方式");
                    }
                } else {
                    showToast("该小区暂无物业联系方式");
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to the evaluation screens (request code 101) matter: result 12 re-fetches
        // the steward rating and 14 the property rating, so the view locks after rating; any other
        // result changes nothing.
        if (requestCode == 101) {
            if (resultCode == 12) {
                OkhttpUtil.downJSON(Constans.getStewardEstimate + stewardPhone + "&stewardId=" + stewardID, this);
            } else if (resultCode == 14) {
                OkhttpUtil.downJSON(Constans.getEstimate + commoCode + "&phoneNumber=" + stewardPhone, this);
            }
        }
    }

    //获取房间信息
    private void getRoomInfo() {
        // Posts the JSON built by RequestFactory; the URL carries no query, which is why
        // onResponse matches it with equals.
        String roomInfoJson = RequestFactory.getInstance().getExtRoomInfo();
        OkhttpUtil.postJSONBody(Constans.getExtRoomInfo, roomInfoJson, this);
    }

    @Override
    protected int contentView() {
        return R.layout.property_fragment;
    }

    @Override
    public void onResponse(String url, String response) {
        KLog.d(url + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("code") == 200) {

                if (url.equals(Constans.getExtRoomInfo)) {
                    RoomExIInfo roomExtBean = JsonUtil.getObjFromJson(response, RoomExIInfo.class);
                    if (roomExtBean != null && roomExtBean.isResult() && roomExtBean.getBody() != null) {
                        // Saves the three IDs to preferences; the fields themselves are refreshed
                        // only on the next getData.
                        SharePrefsUtil.getInstance().savecommoCode(roomExtBean.getBody().getCommoCode());
                        SharePrefsUtil.getInstance().saveextPeopleId(roomExtBean.getBody().getExtPeopleId());
                        SharePrefsUtil.getInstance().saveextRoomId(roomExtBean.getBody().getExtRoomId());
                        startActivity(Payment_Manager_Activity.class, false);
                    } else {
                        showToast("暂无物业人员信息");
                    }
                } else if (url.contains(Constans.getSteward)) {
                    stewardBean = JsonUtil.getObjFromJson(response, StewardDataBean.class);
                    if (stewardBean != null && stewardBean.getData() != null) {
                        initStewardData();
                    } else {
                        // With no steward data the steward views are cleared, the second avatar
                        // and rating frame hidden, and the first avatar reset to the default
                        // image.
                        tip_txt.setText("当前暂无专属管家");
                        headView2.setVisibility(View.GONE);
                        pj_f.setVisibility(View.GONE);
                        gjpj_tip.setVisibility(View.GONE);
                        stNameTv.setText("");
                        stNameTv2.setText("");
                        headView1.setImageURI(null);
                        headView1.setBackgroundResource(R.mipmap.default_big_heard);
                    }

                } else if (url.contains(Constans.getStewardEstimate)) {
                    stewardEstimateBean = JsonUtil.getObjFromJson(response, StewardEstimate.class);
                    if (stewardEstimateBean.getData() != null) {
                        initstewardEstimateBean();
                    }
                } else if (url.contains(Constans.getEstimate)) {
                    estimateBean = JsonUtil.getObjFromJson(response, EstimateBean.class);

                    if (estimateBean.getData() != null) {
                        initEstimate();
                    }
                } else if (url.contains(Constans.statistics)) {
                    statisticsBean = JsonUtil.getObjFromJson(response, StatisticsBean.class);
                    if (statisticsBean != null && statisticsBean.getData() != null) {
                        initStatistics();
                    }
                } else if (url.contains(Constans.countCurrentMothCreatedWorkOrder)) {
                    // optInt yields 0 when "data" is absent, so the count then shows "0".
                    int data = jsonObject.optInt("data");
                    tousuCount.setText(data + "");
                }
                if (url.contains(Constans.GET_PROPERTY_MOBILE) && jsonObject.optInt("code") == 200) {
                    // Parsed again with Gson into BaseResponse<String> so data comes back as a
                    // String; only a non-empty value replaces propertyPhone.
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseResponse<String>>() {
                    }.getType();
                    BaseResponse baseResponse = gson.fromJson(response, type);
                    if (baseResponse != null && baseResponse.getCode() == 200 && baseResponse.getData() != null && !TextUtils.isEmpty((CharSequence) baseResponse.getData())) {
                        propertyPhone = (String) baseResponse.getData();
                    }
                }
            } else if (1009 == jsonObject.optInt("code")) {
                // A 1009 reply from any of the requests disables evaluation.
                isxf = false;
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }


    @Override
    public void onFailure(String url, String response) {
        // Only closes the dialog and logs; no field or view is changed, so earlier values stay on
        // screen.
        closeDialog();
        KLog.d(url + response);
    }

    private void initStatistics() {
        // Each bar gets the total count as its maximum and its own count as progress, so it shows
        // that star level's share; e.g. counts 1,0,2,3,4 give max 10 and the five-star bar at
        // 4/10. With all zero, every bar has max and progress 0.
        int star1 = statisticsBean.getData().get_$1();
        int star2 = statisticsBean.getData().get_$2();
        int star3 = statisticsBean.getData().get_$3();
        int star4 = statisticsBean.getData().get_$4();
        int star5 = statisticsBean.getData().get_$5();
        int all = star1 + star2 + star3 + star4 + star5;
        onePB.setMax(all);
        twoPB.setMax(all);
        threePB.setMax(all);
        fourPB.setMax(all);
        fivePB.setMax(all);

        onePB.setProgress(star1);
        twoPB.setProgress(star2);
        threePB.setProgress(star3);
        fourPB.setProgress(star4);
        fivePB.setProgress(star5);

        averageTv.setText(statisticsBean.getData().getAverage());
    }

    private void initEstimate() {
        // A rating of 0 or below leaves the bar interactive; a positive one displays it, makes the
        // bar read-only and disables wypjView so it cannot be rated again.
        if (estimateBean.getData().getEstimate() > 0) {
            myRatingBar.setVisibility(View.VISIBLE);
            myRatingBar.setRating(estimateBean.getData().getEstimate());
            myRatingBar.setClickable(false);
            myRatingBar.setIsIndicator(true);
            wypjTip.setText("感谢您的评价！");
            wypjView.setEnabled(false);
        }
    }

    private void initstewardEstimateBean() {

        int estimate = stewardEstimateBean.getData().getEstimate();
        // All three buttons are shown first so a previous reply's hidden state does not carry
        // over.
        bumanyiRB.setVisibility(View.VISIBLE);
        yibanRB.setVisibility(View.VISIBLE);
        manyiRB.setVisibility(View.VISIBLE);
        // Values 1, 2 and 3 leave only bumanyiRB, yibanRB or manyiRB visible and checked; e.g.
        // estimate 2 hides the other two and checks yibanRB. Any positive value also locks
        // guanjiaView, even one above 3, where all three stay visible and unchecked.
        if (estimate > 0) {
            if (estimate == 1) {
                yibanRB.setVisibility(View.GONE);
                manyiRB.setVisibility(View.GONE);
                bumanyiRB.setChecked(true);
            } else if (estimate == 2) {
                bumanyiRB.setVisibility(View.GONE);
                manyiRB.setVisibility(View.GONE);
                yibanRB.setChecked(true);
            } else if (estimate == 3) {
                bumanyiRB.setVisibility(View.GONE);
                yibanRB.setVisibility(View.GONE);
                manyiRB.setChecked(true);
            }
            gjpj_tip.setText("感谢您的评价！");
            guanjiaView.setEnabled(false);
        }
    }

    private void initStewardData() {
        if (stewardBean == null && stewardBean.getData() == null) {
            return;
        }
        // Phone and ID are copied before the estimate requests below, since both URLs are built
        // from these fields.
        stewardPhone = stewardBean.getData().getPhoneNumber();
        stewardID = stewardBean.getData().getId();
        // Names and greeting are updated only when a name is present; otherwise earlier text
        // stays.
        if (stewardBean.getData().getStewardName() != null) {
            stNameTv.setText(stewardBean.getData().getStewardName());
            stNameTv2.setText(stewardBean.getData().getStewardName());
            tip_txt.setText("您好！我是您的专属管家");
        }
        HeadSet.setImguri(mContext, stewardBean.getData().getHeadPortrait(), headView1);
        // Both estimate requests are sent only when the steward has a phone, because it is part of
        // both URLs.
        if (stewardPhone != null) {
            getStewardEstimate();
            getEstimate();
        }
        HeadSet.setImguri(mContext, stewardBean.getData().getHeadPortrait(), headView2);
    }

    private void getStatistics() {
        // Appended without a null check, unlike getSteward.
        OkhttpUtil.downJSON(Constans.statistics + commoCode, this);
    }

    private void getCurrentCreatWorkOrder() {
        // Sends {"cloudCode": commoCode} as a JSON body; the reply's data value becomes
        // tousuCount.
        if (commoCode != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("cloudCode", commoCode);
            OkhttpUtil.postJSONBodyCL(Constans.countCurrentMothCreatedWorkOrder, JsonUtil.getJsonFromObj(map), this);
        }
    }

    private void getEstimate() {
        // Uses the current commoCode and stewardPhone, so it must follow the steward reply to
        // carry a real phone.
        OkhttpUtil.downJSON(Constans.getEstimate + commoCode + "&phoneNumber=" + stewardPhone, this);
    }

    private void getStewardEstimate() {
        // Same URL as the result-12 refresh in onActivityResult, built from the steward fields set
        // in initStewardData.
        OkhttpUtil.downJSON(Constans.getStewardEstimate + stewardPhone + "&stewardId=" + stewardID, this);
    }
}
