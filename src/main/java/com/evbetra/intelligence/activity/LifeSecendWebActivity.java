/*
 * Opens the web page given in the launching intent's "url" extra, shows the "title" extra as the
 * screen title, and closes at once if no URL is given. The web view loads every link navigation in
 * itself, and its progress callback drives the progress bar until the page reaches 100 percent.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;

public class LifeSecendWebActivity extends BaseActivity {
    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    @BindView(R.id.my_web)
    WebView webView;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @Override
    public int setView() {
        return R.layout.life_seconed_web_layout;
    }

    @Override
    public void initEvent() {
        String title=getIntent().getStringExtra("title");
        // A missing title extra passes null, which TextView shows as empty text.
        title_tv.setText(title);
        String leanurl = getIntent().getStringExtra("url");
        // The null check comes first so the later calls never run on null.
        if (leanurl == null || "".equals(leanurl) || leanurl.isEmpty()) {
            finish();
        } else {
            WebSettings webSetting = webView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setAllowContentAccess(true);
            webSetting.setAppCacheEnabled(false);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSetting.setGeolocationEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webView.requestFocus();
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.requestFocusFromTouch();
            // This later call replaces the NARROW_COLUMNS setting above, so SINGLE_COLUMN is the
            // one in effect.
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.loadUrl(leanurl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the requested URL in this same view and returning true keeps
                    // navigation inside the activity.
                    view.loadUrl(url);
                    return true;
                }

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

            });
            webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar is hidden only at 100; for example, a value of 40 shows it at 40
                    // percent, and a later value below 100 makes it visible again.
                    if (newProgress == 100) {
                        pg1.setVisibility(View.GONE); //加载完毕读条消失
                    } else {
                        pg1.setVisibility(View.VISIBLE); //开始加载
                        pg1.setProgress(newProgress);       //设置进度值
                    }
                }
            });
        }
    }

    @OnClick({R.id.left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;

            default:
                break;
        }
    }
}
