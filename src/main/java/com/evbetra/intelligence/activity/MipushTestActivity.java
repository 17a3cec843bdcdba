package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.os.Bundle;

import com.evbetra.intelligence.entity.JPushCall_Bean;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.android.agoo.common.AgooConstants;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The call screen of the Umeng push build: its name goes to the server as the video activity, and
 * UmengPush_SDK opens it with a call command ("cmd" extra). A call opened from a vendor-channel
 * notification arrives in onMessage as the message body. Either way the call goes on to
 * VideoActivity, as PushMessageReceiver hands a call on, and this screen closes.
 */
public class MipushTestActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cmd = getIntent().getStringExtra("cmd");
        if (cmd != null) {
            toCall(cmd);
        }
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra(AgooConstants.MESSAGE_BODY);
        KLog.d("body: " + body);
        try {
            UMessage msg = new UMessage(new JSONObject(body));
            if (msg.extra != null && msg.extra.get("CMD") != null) {
                toCall(msg.extra.get("CMD"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void toCall(String cmd) {
        JPushCall_Bean bean = JsonUtil.getObjFromJson(cmd, JPushCall_Bean.class);
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("OverTime", 1);
        startActivity(intent);
        finish();
    }
}
