/*
 * Lets the user rate either a complaint's handling or a steward on a three-level scale, and posts
 * the rating. initEvent reads the intent: index 5 selects complaint mode with a complaint id, and
 * any other value selects steward mode with cloud code, phone and steward id. Choosing a radio
 * button sets estimate and enables commit. Commit posts to one of two endpoints, with this
 * activity as the callback. A success reply goes through mHandler, which thanks the user, waits
 * two seconds, then returns the rating to the caller as result code 12 and finishes.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管家评价
 */
public class GJPJActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.manyidu_group)
    RadioGroup manyiduGroup;
    @BindView(R.id.bumanyi_tb)
    RadioButton bumanyiRB;
    @BindView(R.id.yiban_tb)
    RadioButton yibanRB;
    @BindView(R.id.manyi_tb)
    RadioButton manyiRB;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.title_tv)
    TextView title_tv;

    private int id;//投诉ID
    /**
     * Defaults to 1 when the intent has no index, which selects steward mode.
     */
    private int index;//5为投诉评价，其他为管家评价
    /**
     * This field and the two below are read only in steward mode; in complaint mode they keep
     * their defaults.
     */
    private String cloudCode;
    private int stewardID;
    private String stewardPhone;
    /**
     * Stays 0 until a radio button is checked; commit sends whatever value it holds at that
     * moment.
     */
    private int estimate = 0;//满意度

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showToast("感谢您的评价");
                    // Closing is delayed by 2000 ms so the thank-you toast is seen before the
                    // screen finishes.
                    mHandler.sendEmptyMessageDelayed(2, 2000);

                    break;
                case 2:
                    Intent intent = new Intent();
                    // The caller reads the rating from the extra "tag": 1, 2 or 3 as set by
                    // changeManyidu.
                    intent.putExtra("tag", estimate);
                    setResult(12, intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    public void initEvent() {
        manyiduGroup.setOnCheckedChangeListener((radioGroup, i) -> changeManyidu(i));
        index = getIntent().getIntExtra("index", 1);
        if (index == 5) {
            title_tv.setText("投诉评价");
            id = getIntent().getIntExtra("id", 0);
        } else {
            title_tv.setText("管家评价");
            cloudCode = getIntent().getStringExtra("cloudCode");
            stewardPhone = getIntent().getStringExtra("stewardPhone");
            stewardID = getIntent().getIntExtra("stewardID", -1);
        }

    }


    @Override
    public int setView() {
        return R.layout.activity_gjpj;
    }

    @OnClick({R.id.left_iv, R.id.commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.commit_btn:
                // Branches on the index read in initEvent: complaint mode sends id and estimate,
                // while steward mode sends cloudCode, stewardID, estimate and stewardPhone.
                if (index == 5) {
                    String requestParams = RequestFactory.getInstance().estimateSugg(id, estimate);
                    OkhttpUtil.postJSONBodyCL(Constans.estimateSugge, requestParams, this);
                } else {
                    String requestParams = RequestFactory.getInstance().estimateSteward(cloudCode, stewardID, estimate, stewardPhone);
                    OkhttpUtil.postJSONBodyCL(Constans.estimateSteward, requestParams, this);
                }

                break;
        }
    }

    private void changeManyidu(int checkId) {
        // Maps bumanyi_tb to 1, yiban_tb to 2 and manyi_tb to 3. Any other id leaves estimate
        // unchanged, but commit is still enabled below.
        switch (checkId) {
            case R.id.bumanyi_tb:
                estimate = 1;
                break;
            case R.id.yiban_tb:
                estimate = 2;
                break;
            case R.id.manyi_tb:
                estimate = 3;
                break;
        }
        commitBtn.setEnabled(true);
    }

    @Override
    public void onResponse(String url, String s) {
        KLog.d(url + s);
        try {
            JSONObject res = new JSONObject(s);
            int code = res.optInt("code");
            // Both endpoints share the same success path. A code other than 200 shows the server's
            // msg, and a body that is not JSON is only logged, leaving the screen open.
            if (code == 200) {
                if (url.contains(Constans.estimateSteward))//管家评价
                    mHandler.sendEmptyMessage(1);
                else if (url.contains(Constans.estimateSugge))//投诉评价
                    mHandler.sendEmptyMessage(1);
            } else {
                showToast(res.optString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String s, String s1) {

    }
}
