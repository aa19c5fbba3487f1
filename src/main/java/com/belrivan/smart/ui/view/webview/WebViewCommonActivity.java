/*
 * Holds one WebView that is set up in initEventAndData. The header back button and the system back
 * key share onBackPressed, and the WebView is destroyed with the activity.
 */
package com.belrivan.smart.ui.view.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.R;
import com.belrivan.smart.ui.activity.MyBaseActivity;

/**
 * 通用网页：加载 "url"，标题取网页标题，返回先回退网页历史
 */
public class WebViewCommonActivity extends MyBaseActivity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_webview_common;
    }

    @Override
    public void initEventAndData() {
        // Script and DOM storage are turned on so that pages relying on them work inside this
        // view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links followed in the page load in this view instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvBaseTitle.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Routed through onBackPressed so that the header button also steps back through the page
        // history.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down as the activity ends and must not be used afterwards.
        webView.destroy();
        super.onDestroy();
    }
}
