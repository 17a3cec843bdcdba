/*
 * Lets the user pick a star rating and posts it once to the Constans.communityServiceEstimate URL.
 * initEvent reads cloudCode and stewardPhone from the Intent and ties the rating bar to the commit
 * button. onClick builds the request through RequestFactory and hands it to OkhttpUtil, with this
 * activity as the listener. onResponse then drives mHandler: message 1 shows thanks and schedules
 * message 2, which returns the rating and finishes. The committing flag, shared by onClick and
 * both callbacks, blocks a second post while one is pending.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.ratingbar.AndRatingBar;
import com.evbetra.intelligence.tools.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物业评价: one to five stars for this month's property service. After a successful submit it
 * returns result code 14, which makes PropertyFragment reload the property rating.
 */
public class WYPJActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.wy_ratingBar)
    AndRatingBar ratingBar;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    private String cloudCode;
    private String stewardPhone;
    /**
     * 0 means no star chosen yet; commitBtn stays disabled until a star is chosen.
     */
    private int estimate = 0;//星级
    /**
     * Set when a post starts and reset on a rejected, unparsable or failed response; it stays set
     * after a success, so further taps do nothing until the screen closes.
     */
    private boolean committing = false;

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showToast("感谢您的评价");
                    // Delays the result by 2000 ms, so the thanks toast is shown before finish.
                    mHandler.sendEmptyMessageDelayed(2, 2000);
                    break;
                case 2:
                    Intent intent = new Intent();
                    // estimate goes back under "tag", e.g. 4 for four stars.
                    intent.putExtra("tag", estimate);
                    setResult(14, intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    public int setView() {
        return R.layout.activity_wypj_rate;
    }

    @Override
    public void initEvent() {
        title_tv.setText("物业评价");
        cloudCode = getIntent().getStringExtra("cloudCode");
        stewardPhone = getIntent().getStringExtra("stewardPhone");
        commitBtn.setEnabled(false);
        ratingBar.setIsIndicator(false);
        ratingBar.setOnRatingChangeListener((bar, rating, fromUser) -> {
            // A fractional rating is cut toward zero, e.g. 3.5 becomes 3, and 0 keeps the button
            // disabled.
            estimate = (int) rating;
            commitBtn.setEnabled(estimate > 0);
        });
    }

    @OnClick({R.id.left_iv, R.id.commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.commit_btn:
                // Ignores taps while a post is in flight.
                if (committing) break;
                committing = true;
                String requestParams = RequestFactory.getInstance().communityServiceEstimate(cloudCode, estimate, stewardPhone);
                OkhttpUtil.postJSONBodyCL(Constans.communityServiceEstimate, requestParams, this);
                break;
        }
    }

    @Override
    public void onResponse(String url, String s) {
        KLog.d(url + s);
        try {
            JSONObject res = new JSONObject(s);
            if (res.optInt("code") == 200) {
                if (url.contains(Constans.communityServiceEstimate))
                    mHandler.sendEmptyMessage(1);
            } else {
                committing = false;
                showToast(res.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            committing = false;
            showToast("提交失败，请重试");
        }
    }

    @Override
    public void onFailure(String s, String s1) {
        // Resets committing so the user can submit again; no message is shown.
        committing = false;
    }
}
