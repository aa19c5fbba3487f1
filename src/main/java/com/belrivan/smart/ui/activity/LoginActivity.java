/*
 * Login entry screen whose clicks split in two: the agreement and privacy links open a web page
 * right away, while login, register and guest mode first require the checkbox to be ticked. The
 * screen subscribes to the default EventBus in initEventAndData and unsubscribes in onDestroy, and
 * an Event.ExitLogin posted while subscribed closes it.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.LoginActivityContract;
import com.belrivan.smart.presenter.activity.LoginActivityPresenter;
import com.belrivan.smart.ui.view.webview.WebViewCommonActivity;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录入口：登录、注册、游客体验，须先同意用户协议和隐私政策
 */
public class LoginActivity extends BaseActivity<LoginActivityPresenter> implements LoginActivityContract.View {

    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.bt_regis)
    Button btRegis;
    @BindView(R.id.tv_experience)
    TextView tv_experience;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        // Pairs with the unregister in onDestroy; onRefresh only receives events while registered.
        EventBus.getDefault().register(this);
        // setFlags replaces the paint's flags with underline alone, and setAntiAlias then adds
        // anti-aliasing back.
        tvUser.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvUser.getPaint().setAntiAlias(true);
        tvXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvXieyi.getPaint().setAntiAlias(true);
    }

    @OnClick({R.id.bt_login, R.id.bt_regis, R.id.tv_experience, R.id.tv_user, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        // The two link cases return early so they work even while the checkbox is unticked.
        switch (view.getId()) {
            case R.id.tv_user:
                startActivity(new Intent(this, WebViewCommonActivity.class).putExtra("url", getString(R.string.app_agreement)));
                return;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, WebViewCommonActivity.class).putExtra("url", getString(R.string.app_privacy)));
                return;
        }
        // Reached only for the login, register and guest clicks.
        if (!checkbox.isChecked()) {
            ToastUtil.showToast("请先阅读并同意用户协议和隐私政策");
            return;
        }
        switch (view.getId()) {
            case R.id.bt_login:
                startActivity(new Intent(this, LoginToActivity.class));
                break;
            case R.id.bt_regis:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.tv_experience:
                // Guest mode stores the tourist flag before MainActivity starts, then finishes
                // this screen so back does not return to it; login and register leave it on the
                // stack.
                CacheUtil.setTourist(true);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread, so finish is called on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.ExitLogin event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
