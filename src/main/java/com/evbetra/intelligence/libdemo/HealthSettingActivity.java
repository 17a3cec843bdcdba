/*
 * Settings screen: it shows the app version, opens the about and use-tips screens and offers a
 * language popup. Picking a language that differs from the saved one switches the locale through
 * the base class, saves it, then opens HealthMainActivity and finishes this screen; picking the
 * current language only closes the popup.
 */
package com.evbetra.intelligence.libdemo;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.tools.Tools;

public class HealthSettingActivity extends HealthBaseActivity implements View.OnClickListener {

    private TextView version;
    /**
     * Kept as a field because showPopupWindow anchors the popup to this view.
     */
    private TextView tvSetLanguage;

    @Override
    protected String getToolBarTitle() {

        return getResources().getString(R.string.setting);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_setting;
    }

    @Override
    protected int getToolBarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initViews() {
        RelativeLayout rlAbout = (RelativeLayout) this.findViewById(R.id.rlAbout);
        RelativeLayout rlUseTips = (RelativeLayout) this.findViewById(R.id.rlUseTips);
        // This activity is the click listener for all four views, and onClick routes by view ID.
        rlAbout.setOnClickListener(this);
        rlUseTips.setOnClickListener(this);

        tvSetLanguage = (TextView) this.findViewById(R.id.tvSetLanguage);
        tvSetLanguage.setOnClickListener(this);

        version = (TextView) this.findViewById(R.id.version);
        version.setText(Tools.getVersion2(this));

        RelativeLayout rlLanguage = (RelativeLayout) this.findViewById(R.id.rlLanguage);
        rlLanguage.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // rlLanguage and tvSetLanguage share one branch and both open the popup; other IDs are
        // ignored.
        switch (v.getId()) {
            case R.id.rlAbout://关于
                Intent intentAbout = new Intent(HealthSettingActivity.this, HealthAboutActivity.class);
                startActivity(intentAbout);
                break;
            case R.id.rlUseTips://使用指示
                Intent intentDirect = new Intent(HealthSettingActivity.this, UseDirectionsActivity.class);
                startActivity(intentDirect);
                break;
            case R.id.rlLanguage:
            case R.id.tvSetLanguage://弹窗选择语言
                showPopupWindow();
                break;
            default:
                break;
        }
    }


    /**
     * 显示popupWindow
     */
    public void showPopupWindow() {
        View contentView = LayoutInflater.from(HealthSettingActivity.this).inflate(R.layout.health_language_popup, null);

        //获取popupWindow弹窗大小所需要的参数（宽度，高度，res文件夹下dimens文件中的值）
        int width = (int) getResources().getDimension(R.dimen.health_pop_width);
        int height = (int) getResources().getDimension(R.dimen.health_pop_height);
        int xOff = (int) getResources().getDimension(R.dimen.health_pop_xoff);
        int yOff = (int) getResources().getDimension(R.dimen.health_pop_yoff);

        // The last argument makes the popup focusable, so it takes input while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setTouchable(true);
        // A background must be set for the popup to close on an outside touch; the negated xOff
        // then shifts it left of tvSetLanguage.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //弹窗的位置，相对于tvSetLanguage
        popupWindow.showAsDropDown(tvSetLanguage, -xOff, yOff);


        // Looked up in the same contentView the popup shows, so the listeners act on the visible
        // buttons.
        TextView tvCN = (TextView) contentView.findViewById(R.id.tv_cn);
        TextView tvEN = (TextView) contentView.findViewById(R.id.tv_en);

        tvCN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before any return or restart, so it closes in every case.
                popupWindow.dismiss();

                String lang = SharePrefsUtil.getInstance().getLanguage();
                // Already Chinese: nothing to switch, so the screen stays as it is.
                if (lang.equals("cn"))
                    return;

                // switchLanguage applies and saves the choice before the restart, so the next
                // screen loads its strings in the new language.
                switchLanguage("cn");
                reStartActivity();
            }
        });

        tvEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

                String lang = SharePrefsUtil.getInstance().getLanguage();
                // Already English: nothing to switch.
                if (lang.equals("en"))
                    return;

                switchLanguage("en");
                reStartActivity();
            }
        });
    }

    private void reStartActivity() {
        // Opens HealthMainActivity and finishes this screen, so the next screen is built with the
        // new locale's resources.
        Intent intent = new Intent(HealthSettingActivity.this, HealthMainActivity.class);
        startActivity(intent);
        HealthSettingActivity.this.finish();
    }

}
