/*
 * Shows one help picture, chosen by the "type" intent extra, with a matching title, and closes
 * when the back view is clicked.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;

/**
 * 帮助
 */
public class HelpImgActivity extends BaseActivity {
    @BindView(R.id.left_iv)
    LinearLayout left_iv;//返回按钮
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.help_img)
    ImageView helpImg;

    @Override
    public void initEvent() {
        // A missing extra defaults to 1, the first case. Values 1 to 6 each pick a title and an
        // image; any other value leaves the title and image as the layout defines them.
        int type = getIntent().getIntExtra("type", 1);

        switch (type) {
            case 1:
                title_tv.setText("密码开门帮助");
                helpImg.setImageResource(R.mipmap.pwd_open_help);
                break;
            case 2:
                title_tv.setText("网络开门帮助");
                helpImg.setImageResource(R.mipmap.net_open_help);
                break;
            case 3:
                title_tv.setText("无网开门帮助");
                helpImg.setImageResource(R.mipmap.disconet_open_help);
                break;
            case 4:
                title_tv.setText("二维码开门帮助");
                helpImg.setImageResource(R.mipmap.qrcode_open_help);
                break;
            case 5:
                title_tv.setText("呼叫电梯帮助");
                helpImg.setImageResource(R.mipmap.call_ladder);
                break;
            case 6:
                title_tv.setText("通知设置");
                helpImg.setImageResource(R.mipmap.notif_help);
                break;

        }


    }

    @Override
    public int setView() {
        return R.layout.activity_helpimg;
    }

    @OnClick({R.id.left_iv})
    public void onClick(View view) {

        // Only left_iv is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

}
