/*
 * Runs a password login screen. afterTextChanged enables submit only for an email, or for an
 * account Long.valueOf parses that has more than seven characters, and only with a password longer
 * than four characters. onViewClicked handles the back, country, visibility-toggle, submit,
 * forgot-password, agreement, privacy and WeChat views. On submit, the account type set by the
 * last afterTextChanged run chooses phone or email login in the Tuya user SDK, using the country
 * code picked in CountryListActivity. A successful login posts ExitLogin on EventBus, opens
 * MainActivity and finishes; this screen is subscribed to that event from initEventAndData until
 * onDestroy.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuya.smart.android.common.utils.ValidatorUtil;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.wrapper.api.TuyaWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginToActivity extends BaseActivity<LoginActivityPresenter> implements LoginActivityContract.View, TextWatcher {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.country_name_hint)
    TextView mCountryName;
    @BindView(R.id.country_name)
    TextView countryName;
    @BindView(R.id.user_name)
    EditText mUserName;
    @BindView(R.id.password)
    EditText mETPassword;
    @BindView(R.id.password_switch)
    ImageButton mPasswordSwitch;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.login_submit)
    Button loginSubmit;
    @BindView(R.id.option_forget_password)
    TextView optionForgetPassword;
    @BindView(R.id.login_sms)
    RelativeLayout loginSms;
    /**
     * Links the CountryListActivity launch to its result in onActivityResult.
     */
    private static final int REQUEST_COUNTRY_CODE = 998;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_country)
    LinearLayout rlCountry;
    @BindView(R.id.iv_weixin_login)
    ImageView ivWXlogin;
    /**
     * Country shown before any pick is made.
     */
    private String selectCountryName = "中国";
    /**
     * Sent as the country code in both login calls, and replaced when CountryListActivity returns
     * a result.
     */
    private String selectCode = "86";
    /**
     * 1 means phone login and 0 means email login on submit. Only afterTextChanged changes it, and
     * only for a valid email or a parsable number; any other input leaves the previous value.
     */
    private int mAccountType = 1;

    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * Whether the password is shown as plain text; it starts hidden and clickPasswordSwitch flips
     * it.
     */
    private boolean passwordOn=false;

    @Override
    public int getLayout() {
        return R.layout.activity_loginto;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("登录");
        // Unregistered in onDestroy. Until then onRefresh receives every ExitLogin event,
        // including the one this screen posts after its own login.
        EventBus.getDefault().register(this);
        tvUser.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvUser.getPaint().setAntiAlias(true);//抗锯齿
        tvUser.setText("用户协议");
        tvXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvXieyi.getPaint().setAntiAlias(true);//抗锯齿
        tvXieyi.setText("隐私政策");
        // Both fields start empty, so submit starts disabled; afterTextChanged re-evaluates it on
        // every edit.
        loginSubmit.setEnabled(false);
        loginSubmit.setBackground(getResources().getDrawable(R.drawable.bg_pressed));
        // The label is the country name, then " +", then the code. The submit check looks for the
        // "+86" substring in it.
        mCountryName.setText(selectCountryName + " +" + selectCode);
        // The activity watches both fields itself, so afterTextChanged cannot tell which field
        // changed and rereads both.
        mUserName.addTextChangedListener(this);
        mETPassword.addTextChangedListener(this);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.ll_back, R.id.rl_country, R.id.password_switch, R.id.login_submit, R.id.option_forget_password, R.id.tv_user, R.id.tv_xieyi,R.id.iv_weixin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://退出
                finish();
                break;
            case R.id.iv_weixin_login://微信登录
                getWeChatCode();
                break;
            case R.id.rl_country:
                // The picked country arrives in onActivityResult under REQUEST_COUNTRY_CODE.
                startActivityForResult(new Intent(this, CountryListActivity.class), REQUEST_COUNTRY_CODE);
                break;
            case R.id.password_switch:
                clickPasswordSwitch(view);
                break;
            case R.id.login_submit:
                String name = mUserName.getText().toString().trim();
                String password = mETPassword.getText().toString().trim();
                // Rejects a non-email account when the label contains "+86" and the untrimmed
                // field is not exactly 11 characters. Other country codes skip this length check.
                // For example, ten digits with +86 shows the toast and sends nothing.
                if (!ValidatorUtil.isEmail(name) && mCountryName.getText().toString().contains("+86") && mUserName.getText().length() != 11) {
                    ToastUtil.showToast("手机号码输入错误");
                } else {
                    // submit is enabled only by branches of afterTextChanged that also set
                    // mAccountType, so the type here matches the current account text.
                    if (mAccountType == 1) {
                        // Sends the selected code with the trimmed account and trimmed password,
                        // so spaces around the password are not sent.
                        TuyaHomeSdk.getUserInstance().loginWithPhonePassword(selectCode, name, password, new ILoginCallback() {
                            @Override
                            public void onSuccess(User user) {
                                //发送退出登录事件
                                EventBus.getDefault().post(new Event.ExitLogin());

                                // The ExitLogin event posted above also reaches this activity's
                                // own onRefresh.
                                TuyaWrapper.onLogin();
                                startActivity(new Intent(LoginToActivity.this, MainActivity.class));
                                finish();

                            }

                            @Override
                            public void onError(String code, String error) {
                                // The SDK's error text is shown as given, and the fields stay
                                // filled so the user can retry.
                                ToastUtil.showToast(error);
                            }
                        });
                    } else if (mAccountType == 0) {
                        // Email login also passes selectCode, so the chosen country is part of
                        // this request too.
                        TuyaHomeSdk.getUserInstance().loginWithEmail(selectCode, name, password, new ILoginCallback() {
                            @Override
                            public void onSuccess(User user) {
                                //发送退出登录事件
                                EventBus.getDefault().post(new Event.ExitLogin());
                                TuyaWrapper.onLogin();
                                startActivity(new Intent(LoginToActivity.this, MainActivity.class));
                                finish();
                            }

                            @Override
                            public void onError(String code, String error) {
                                ToastUtil.showToast(error);
                            }
                        });
                    }
                }
                break;
            case R.id.option_forget_password:
                // Caches "isLogin" as true before opening the password reset screen.
                CacheUtil.saveBooleanData("isLogin",true);
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;case R.id.tv_user:
                Intent intent = new Intent(this, WebViewCommonActivity.class);
                // WebViewCommonActivity gets the page address from string resources under the
                // "url" extra.
                intent.putExtra("url",getString(R.string.app_agreement));
                startActivity(intent);
                break;case R.id.tv_xieyi:
                Intent privacyIntent = new Intent(this, WebViewCommonActivity.class);
                privacyIntent.putExtra("url",getString(R.string.app_privacy));
                startActivity(privacyIntent);
                break;
        }
    }

    /**
     * Flips passwordOn and swaps both the eye icon and the input type to match.
     */
    private void clickPasswordSwitch(View view) {
        passwordOn = !passwordOn;
        if (passwordOn) {
            mPasswordSwitch.setImageResource(R.drawable.ty_password_on);
            mETPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mPasswordSwitch.setImageResource(R.drawable.ty_password_off);
            // Combining the text class with the password variation masks the characters again.
            mETPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor back to the end of the text after the input type change; an empty field
        // needs no move.
        if (mETPassword.getText().length() > 0) {
            mETPassword.setSelection(mETPassword.getText().length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current country and code unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_COUNTRY_CODE:
                if (resultCode == RESULT_OK) {
                    // The picker returns the name and the dialing code under these two keys, and
                    // the label is rebuilt in the same format as at start.
                    selectCountryName = data.getStringExtra("COUNTRY_NAME");
                    selectCode = data.getStringExtra("PHONE_CODE");
                    mCountryName.setText(selectCountryName + " +" + selectCode);
                }
                break;
        }
    }

    /**
     * This method is called to notify you that, somewhere within
     * <code>s</code>,the text has been changed.
     * It is legitimate to make further changes to <code>s</code> from
     * this callback, but be careful not to get yourself into an infinite
     * loop, because any changes you make will cause this method to be
     * called again recursively.
     * (You are not told where the change took place because other
     * afterTextChanged() methods may already have made other changes
     * and invalidated the offsets.  But if you need to know here,
     * you can use {@link Spannable#setSpan} in {@link #onTextChanged}
     * to mark your place and then look up from here where the span
     * ended up.
     *
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        String name = mUserName.getText().toString();
        String password = mETPassword.getText().toString();
        // An empty field, or a password of four characters or fewer, disables submit. For example,
        // "abcd" keeps it off and "abcde" allows it.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password) || password.length() <= 4) {
            loginSubmit.setEnabled(false);
            loginSubmit.setBackground(getResources().getDrawable(R.drawable.bg_pressed));
        } else {
            // An email account enables submit at once and selects email login.
            if (ValidatorUtil.isEmail(name)) {
                mAccountType = 0;
                loginSubmit.setEnabled(true);
                loginSubmit.setBackground(getResources().getDrawable(R.drawable.button_selector_img));
            } else {
                try {
                    // The parse is only a numeric test. Non-numeric text, or a number too large
                    // for a long, lands in the catch and disables submit.
                    Long.valueOf(name);
                    mAccountType = 1;
                    // A number needs more than seven characters: "1234567" stays disabled and
                    // "12345678" enables phone login.
                    if (name.length() > 7) {
                        loginSubmit.setEnabled(true);
                        loginSubmit.setBackground(getResources().getDrawable(R.drawable.button_selector_img));
                    } else {
                        loginSubmit.setEnabled(false);
                        loginSubmit.setBackground(getResources().getDrawable(R.drawable.bg_pressed));
                    }
                } catch (Exception e) {

                    loginSubmit.setEnabled(false);
                    loginSubmit.setBackground(getResources().getDrawable(R.drawable.bg_pressed));
                }
            }
        }
    }

    /**
     * This method is called to notify you that, within <code>s</code>,
     * the <code>count</code> characters beginning at <code>start</code>
     * have just replaced old text that had length <code>before</code>.
     * It is an error to attempt to make changes to <code>s</code> from
     * this callback.
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * This method is called to notify you that, within <code>s</code>,
     * the <code>count</code> characters beginning at <code>start</code>
     * are about to be replaced by new text with length <code>after</code>.
     * It is an error to attempt to make changes to <code>s</code> from
     * this callback.
     *
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Created on the first WeChat tap and reused after that.
     */
    private IWXAPI api;

    /**
     * 获取微信的code
     */
    private void getWeChatCode() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }

        // 判断是否安装微信客户端
        if (!api.isWXAppInstalled()) {
            // Stops here when the WeChat client is not installed, because the request is sent
            // through it.
            ToastUtil.showToast("请先安装微信客户端");
            return;
        }
        // Asks for an authorization code with the user-info scope. The state string is attached to
        // the request, and this method does not read any response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "example_state";
        api.sendReq(req);
    }

    /**
     * Runs on the main thread and closes this screen whenever ExitLogin is posted, including right
     * after its own successful login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.ExitLogin event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
