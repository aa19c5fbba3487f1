package com.belrivan.smart.ui.fragment;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseNetFragment;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.view.webview.FragmentKeyDown;
import com.hzbf.msrlib.view.DialogSheet;

/**
 * 商城页：网页商城。MainActivity 把按键都交给这里，返回键先回退网页历史，否则确认退出应用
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
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    public void showAd(String url) {
        this.url = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (isResumed() && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            DialogSheet.showWarnDialog(getActivity(), new DialogSheet.OnSheetClickListener() {
                @Override
                public void onItemClick(int position) {
                    mActivity.finish();
                }
            }, "请您确认是否退出？");
        }
        return true;
    }
}
