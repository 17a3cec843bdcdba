/*
 * Screen for getting an open password. getPassword builds a request body with RequestFactory and
 * posts it as JSON to Constans.resetPassword, with this activity receiving the result. A reply or
 * an error is only written to the log.
 */
package com.evbetra.intelligence.activity;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;

public class GetOpenPasswordActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener{
    @Override
    public void initEvent() {
        super.initEvent();
    }

    public void exitClick(){
        finish();
    }

    @Override
    public int setView() {
        return R.layout.activity_getkey;
    }

    private void getPassword(){
        // The body string comes from the shared RequestFactory instance and is passed to
        // postJSONBody unchanged.
        String string = RequestFactory.getInstance().getOpenPassword();
        OkhttpUtil.postJSONBody(Constans.resetPassword,string,this);
    }

    @Override
    public void onResponse(String url, String json) {
        // The raw JSON reply is logged and not parsed.
        KLog.d(json);
    }

    @Override
    public void onFailure(String url, String error) {
        KLog.e(error);

    }
}
