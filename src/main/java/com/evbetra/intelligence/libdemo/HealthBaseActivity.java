/*
 * Base for the health screens. onCreate sets the subclass layout, applies the stored language,
 * sets a toolbar whose navigation click finishes the activity, then calls the subclass's initViews
 * and finally loadData, which does nothing unless overridden. Subclasses supply the layout ID,
 * toolbar ID, title and view setup.
 */
package com.evbetra.intelligence.libdemo;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;

import com.evbetra.intelligence.tools.SharePrefsUtil;

import java.util.Locale;

/**
 * 健康模块基类
 */
public abstract class HealthBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first because initToolBar and initViews find their views in it;
        // loadData runs last so it can use what initViews gathered.
        setContentView(getContentViewId());
        // The locale is switched before getToolBarTitle runs, so the title and later string
        // lookups use the chosen language.
        switchLanguage(SharePrefsUtil.getInstance().getLanguage());
        initToolBar(getToolBarId(), getToolBarTitle());
        initViews();
        loadData();
    }

    /**
     * 加载数据
     */
    protected void loadData() {
    }

    /**
     * 布局layout的id
     *
     * @return 布局文件id
     */
    @LayoutRes
    protected abstract int getContentViewId();

    /**
     * 获取标题栏id布局id
     *
     * @return 标题id
     */
    @IdRes
    protected abstract int getToolBarId();

    /**
     * 获取标题的名字
     *
     * @return 标题的文字
     */
    protected abstract String getToolBarTitle();

    /**
     * 界面View的初始化操作
     */
    protected abstract void initViews();

    /**
     * 初始化标题的内容、样式
     *
     * @param toolbarId    标题id
     * @param toolbarTitle 标题文字
     */
    protected void initToolBar(@IdRes int toolbarId, String toolbarTitle) {

        // toolbarId must name a Toolbar in the current layout, or the cast fails.
        Toolbar toolBar = (Toolbar) this.findViewById(toolbarId);
        toolBar.setTitle(toolbarTitle);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon closes this screen and returns to the one below it.
                finish();
            }
        });
    }

    /**
     * 切换语言
     * en - 英文，cn - 中文
     *
     * @param language
     */
    protected void switchLanguage(String language) {
        // 获取系统的配置
        Resources resources = getResources();
        // "en" selects English; any other value falls to Simplified Chinese. The changed
        // configuration is applied to these resources, and the given string is saved so
        // getLanguage returns it next time.
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // 设置语言模式
        if (language.equals("en")) {
            configuration.locale = Locale.ENGLISH;
        } else {
            //默认中文
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
        }

        // 更改应用内的语言
        resources.updateConfiguration(configuration, displayMetrics);

        // 保存设置
        SharePrefsUtil.getInstance().saveLanguage(language);
    }
}
