/*
 * Shop tab showing a web page: the page loads on the first lazy data load, showAd can redirect it
 * at any time, and the hosting activity hands key presses to onFragmentKeyDown so back first walks
 * the page history. Each history change posts a ShowTabbar event carrying true when the view has
 * no page to go back to.
 */
package com.belrivan.smart.ui.fragment;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseNetFragment;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.view.webview.FragmentKeyDown;

import org.greenrobot.eventbus.EventBus;

/**
 * 商城页：网页商城。MainActivity 先把按键交给这里，返回键在网页可回退时回退网页历史
 */
public class GouwuFragment extends BaseNetFragment<EmptyPresenter> implements EmptyContract.View, FragmentKeyDown {

    private static final String SHOP_URL = "https://shop.example/";

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * showAd 可能早于视图创建，先记下待加载的地址
     */
    private String url = SHOP_URL;

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflating without a parent returns the layout root unattached.
        return inflater.inflate(R.layout.fragment_gouwu, null);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initLazyData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // 网页可回退时隐藏底部栏，回到商城首页再显示
                EventBus.getDefault().post(new Event.ShowTabbar(!view.canGoBack()));
            }
        });
        // Loads the url field rather than the constant, so an address given to showAd before this
        // point is the one shown.
        webView.loadUrl(url);
    }

    public void showAd(String url) {
        this.url = url;
        // Before the view is bound only the stored address changes, and initLazyData loads it
        // later.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while this fragment is resumed and the page has history; returning
        // false lets the activity handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && isResumed() && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
