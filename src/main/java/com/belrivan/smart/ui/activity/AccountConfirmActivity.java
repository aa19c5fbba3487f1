/*
 * Drives the last registration step for a phone or email account: it reads the account name, a
 * code string and the account type (1 phone, 0 email) from the launching Intent. The user can
 * request a verification code through the Tuya user SDK, after which a 60-second countdown locks
 * the resend button. On confirm the password is checked for length, allowed characters and
 * confirmation match, a code must be present, and the matching Tuya register call runs. A
 * successful registration passes the new uid to the injected presenter's toRegister, whose
 * showSuccessData or showErrorData callback closes the wait dialog and moves to LoginActivity. The
 * activity also acts as the TextWatcher for both password fields, so the confirm button is enabled
 * only while both hold at least six characters.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.bean.RegistBean;
import com.belrivan.smart.contract.AccountConfirmActivityContract;
import com.belrivan.smart.presenter.activity.AccountConfirmActivityPresenter;
import com.belrivan.smart.utils.DialogUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 确认注册信息
 */

public class AccountConfirmActivity extends BaseActivity<AccountConfirmActivityPresenter> implements AccountConfirmActivityContract.View, TextWatcher {

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    public int getLayout() {
        return R.layout.activity_validate_code_request;
    }

    /**
     * Dagger fills mPresenter here through the activity component, which uses the generated
     * members injector.
     */
    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.rl_validate)
    RelativeLayout rlValidate;
    @BindView(R.id.get_validate_code)
    Button mGetValidateCode;
    @BindView(R.id.validate_code)
    EditText validateCode;
    @BindView(R.id.tv_validate_tip)
    TextView tvValidateTip;
    @BindView(R.id.tv_validate_tip_name)
    TextView tvValidateTipName;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.et_password)
    EditText mETPassword;
    @BindView(R.id.bt_password_switch)
    ImageButton mPasswordSwitch;
    @BindView(R.id.rl_password_confrim)
    RelativeLayout rlPasswordConfrim;
    @BindView(R.id.et_password_confrim)
    EditText etPasswordConfrim;
    @BindView(R.id.bt_password_switch_confrim)
    ImageButton btPasswordSwitchConfrim;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    /**
     * Account name shown under the tip text and passed to every SDK call.
     */
    private String registName;
    /**
     * 1 selects the phone calls and 0 the email calls for code requests; at confirm, any value
     * other than 1 takes the email path.
     */
    private int mAccountType;
    /**
     * Passed as the first argument to each Tuya SDK call.
     */
    private String selectCode;
    /**
     * Only "uid" is ever put into this map before it goes to the presenter.
     */
    private HashMap<String, String> register = new HashMap<>();
    /**
     * One flag shared by both password fields, so they are always shown or hidden together.
     */
    private boolean passwordOn = false;

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设置密码");
        Intent intent = getIntent();
        selectCode = intent.getStringExtra("selectCode");
        registName = intent.getStringExtra("registName");
        // A missing extra defaults to 1, so the phone wording and phone calls are used.
        mAccountType = intent.getIntExtra("mAccountType", 1);
        if (mAccountType == 1) {
            tvValidateTip.setText("验证码已发送至您手机：");
        } else {
            tvValidateTip.setText("验证码已发送至您邮箱：");
        }
        tvValidateTipName.setText(registName);
        mETPassword.addTextChangedListener(this);
        etPasswordConfrim.addTextChangedListener(this);
    }

    /**
     * Disables the code button and replaces any running countdown with a new one, so only one
     * timer ever updates the button.
     */
    private void initTimer() {
        mGetValidateCode.setEnabled(false);
        mGetValidateCode.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
        if (timer != null) {
            timer.cancel();
        }
        // 60000 ms in 1000 ms ticks; the label shows whole seconds left, e.g. 45200 ms remaining
        // shows "45s".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mGetValidateCode != null) {
                    mGetValidateCode.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                mGetValidateCode.setText("获取");
                mGetValidateCode.setEnabled(true);
                mGetValidateCode.setBackground(getResources().getDrawable(R.drawable.button_selector));
            }
        };
        timer.start();
    }

    /**
     * Null until the first successful code request, and reset to null in onDestroy.
     */
    CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick({R.id.bt_confirm, R.id.bt_password_switch, R.id.get_validate_code, R.id.ll_back, R.id.bt_password_switch_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.get_validate_code:
                // Both branches start the countdown and reveal the tip only in onSuccess; a type
                // other than 0 or 1 sends no request.
                if (mAccountType == 0) {
                    TuyaHomeSdk.getUserInstance().getRegisterEmailValidateCode(selectCode, registName, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            Toast.makeText(AccountConfirmActivity.this, error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.showToast("验证码已经发送");
                            initTimer();
                            tvValidateTip.setVisibility(View.VISIBLE);
                            tvValidateTipName.setVisibility(View.VISIBLE);
                        }
                    });
                } else if (mAccountType == 1) {
                    TuyaHomeSdk.getUserInstance().getValidateCode(selectCode, registName, new IValidateCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showToast("验证码已经发送");
                            initTimer();
                            tvValidateTip.setVisibility(View.VISIBLE);
                            tvValidateTipName.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(String code, String error) {
                            Toast.makeText(AccountConfirmActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.bt_confirm:
                //确认注册
                String password = mETPassword.getText().toString().trim();
                String passwordConfrim = etPasswordConfrim.getText().toString().trim();

                if (!(password.length() >= 6 && password.length() <= 20)) {
                    DialogUtil.simpleSmartDialog(this, "密码必须为6-20个字符，包含字母、数字和符号", null);
                    return;
                }
                // Accepts only letters, digits and the listed symbols, 6 to 20 long, with no rule
                // that each kind appears: "abc123" passes, while "abc 123" fails because of the
                // space.
                String pattern = "^[A-Za-z\\d!@#$%*&_\\-.,:;+=\\[\\]{}~()^]{6,20}$";
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(password);
                if (!m.matches()) {
                    DialogUtil.simpleSmartDialog(this, "密码必须为6-20个字符，包含字母、数字和符号", null);
                    return;
                }
                if (!password.equals(passwordConfrim)) {
                    ToastUtil.showToast("两次密码输入的不一致！");
                    return;
                }
                String strCode = validateCode.getText().toString().trim();
                if (TextUtils.isEmpty(strCode)) {
                    ToastUtil.showToast("请输入验证码!");
                    return;
                }
                // The wait dialog is closed either in the SDK onError callbacks or by the
                // presenter's showSuccessData or showErrorData.
                showWaiteDialog("加载中...");
                if (mAccountType == 1) {
                    TuyaHomeSdk.getUserInstance().registerAccountWithPhone(selectCode, registName, password, strCode, new IRegisterCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // The SDK has already created the account here; the presenter receives
                            // only its uid.
                            register.put("uid", user.getUid());
                            mPresenter.toRegister(register);
                        }

                        @Override
                        public void onError(String code, String error) {
                            // On the phone path every error first shows a generic failure toast;
                            // when the message contains the account-exists text, a second toast
                            // follows and the screen switches to login.
                            ToastUtil.showToast("注册失败" + error);
                            closeWaiteDialog();
                            if (error.contains("账户已存在")) {
                                ToastUtil.showToast("账户已存在，请直接登录");
                                Intent intent = new Intent(AccountConfirmActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                } else {
                    TuyaHomeSdk.getUserInstance().registerAccountWithEmail(selectCode, registName, password, strCode, new IRegisterCallback() {
                        @Override
                        public void onSuccess(User user) {
                            register.put("uid", user.getUid());
                            mPresenter.toRegister(register);
                        }

                        @Override
                        public void onError(String code, String error) {
                            // On the email path the account-exists text leads to login, and any
                            // other error just shows the SDK message.
                            closeWaiteDialog();
                            if (error.contains("账户已存在")) {
                                ToastUtil.showToast("账户已存在，请直接登录");
                                Intent intent = new Intent(AccountConfirmActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast(error);
                            }
                        }
                    });
                }
                break;
            //点击密码切换按钮
            case R.id.bt_password_switch:
                clickPasswordSwitch(view);
                break;
            case R.id.bt_password_switch_confrim:
                clickPasswordSwitch(view);
                break;
        }
    }

    /**
     * Flips the shared flag and applies it to both fields regardless of which switch was tapped.
     */
    private void clickPasswordSwitch(View view) {
        passwordOn = !passwordOn;
        if (passwordOn) {
            mPasswordSwitch.setImageResource(R.drawable.ty_password_on);
            mETPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            btPasswordSwitchConfrim.setImageResource(R.drawable.ty_password_on);
            etPasswordConfrim.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mPasswordSwitch.setImageResource(R.drawable.ty_password_off);
            mETPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            btPasswordSwitchConfrim.setImageResource(R.drawable.ty_password_off);
            etPasswordConfrim.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can reset the selection, so the cursor is put back at the end of
        // any existing text.
        if (mETPassword.getText().length() > 0) {
            //将光标移动至文本尾
            mETPassword.setSelection(mETPassword.getText().length());
        }
        if (etPasswordConfrim.getText().length() > 0) {
            //将光标移动至文本尾
            etPasswordConfrim.setSelection(etPasswordConfrim.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by both fields: the button is enabled only when both trimmed values are at least 6
     * long, e.g. "12345" and "123456" keep it disabled; matching and the 20-character limit are
     * checked only on confirm.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String password = mETPassword.getText().toString().trim();
        String passwordConfrim = etPasswordConfrim.getText().toString().trim();
        if (TextUtils.isEmpty(password) || password.length() < 6 || TextUtils.isEmpty(passwordConfrim) || passwordConfrim.length() < 6) {
            mBtConfirm.setEnabled(false);
            mBtConfirm.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
        } else {
            mBtConfirm.setEnabled(true);
            mBtConfirm.setBackground(getResources().getDrawable(R.drawable.button_selector));
        }
    }

    @Override
    public void showSuccessData(RegistBean loginBean) {
        closeWaiteDialog();
        ToastUtil.showToast("注册成功，请登录");
        Intent intent = new Intent(AccountConfirmActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorData(String message) {
        closeWaiteDialog();
        ToastUtil.showToast("注册成功，请登录");
        Intent intent = new Intent(AccountConfirmActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
