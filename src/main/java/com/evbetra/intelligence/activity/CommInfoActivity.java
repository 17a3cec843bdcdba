/*
 * Requests the property information text once on start and shows it, or closes the screen with a
 * toast when the server reports no result. Only one request is sent, so onResponse parses every
 * non-null body as a WYInfoBean without checking the endpoint.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.WYInfoBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;

/**
 * 物业信息
 */
public class CommInfoActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.info)
    TextView info;

    @Override
    public void initEvent() {
        title_tv.setText("物业信息");
        getCommInfo();
    }


    @OnClick({R.id.left_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;

            default:
                break;
        }
    }

    private void getCommInfo() {
        // The body is built by getHistoryList with MEMBER_GET_COMMO_INFO as its argument and
        // posted to Constans.getCommInfo.
        String historyList = RequestFactory.getInstance().getHistoryList("MEMBER_GET_COMMO_INFO");
        OkhttpUtil.postJSONBody(Constans.getCommInfo, historyList, this);
    }

    @Override
    public void onResponse(String methodName, String data) {
        KLog.d(methodName+"---"+ data);
        // The second argument carries the JSON, and a null body is ignored.
        if (data == null) return;
        WYInfoBean wyInfoBean = JsonUtil.getObjFromJson(data, WYInfoBean.class);
        // On success, the body's info string fills the text view. On a false result, the screen
        // shows a no-property-info notice and closes.
        if (wyInfoBean.isResult()) {
            String i=wyInfoBean.getBody().getInfo();
            info.setText(i);
        } else {
            showToast("暂无物业信息");
            finish();
        }

    }

    @Override
    public void onFailure(String methodName, String data) {

    }

    @Override
    public int setView() {
        return R.layout.activity_comminfo;
    }
}
