/*
 * Lets a user set a new password for a phone or email account by requesting a verification code
 * and then submitting the code with the new password. initEventAndData reads selectCode,
 * registName and mAccountType from the launching Intent, and these three values steer every later
 * SDK call. The get-code button asks the TuyaHomeSdk user API to send a code and, on success,
 * starts a 60-second countdown that locks the button. The confirm button checks the length,
 * characters and match of the two passwords and that a code was typed, then calls the phone or
 * email reset. Both password fields share this activity as their TextWatcher, so confirm is
 * enabled only while both hold at least six characters. A successful reset clears the cache and
 * sends the user back to login.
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
import com.belrivan.smart.contract.LoginActivityContract;
import com.belrivan.smart.presenter.activity.LoginActivityPresenter;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.DialogUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePasswordActivity extends BaseActivity<LoginActivityPresenter> implements LoginActivityContract.View, TextWatcher {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.tv_validate_tip)
    TextView tvValidateTip;//验证码发送至您手机，xxxxxx
    @BindView(R.id.tv_validate_tip_name)
    TextView tvValidateTipName;
    @BindView(R.id.validate_code)
    EditText validateCode;
    @BindView(R.id.get_validate_code)
    Button mGetValidateCode;
    @BindView(R.id.rl_validate)
    RelativeLayout rlValidate;
    @BindView(R.id.et_password)
    EditText mETPassword;
    @BindView(R.id.bt_password_switch)
    ImageButton mPasswordSwitch;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    @BindView(R.id.et_password_confrim)
    EditText etPasswordConfrim;
    @BindView(R.id.bt_password_switch_confrim)
    ImageButton btPasswordSwitchConfrim;
    @BindView(R.id.rl_password_confrim)
    RelativeLayout rlPasswordConfrim;

    /**
     * One flag serves both toggle buttons, so the password and confirmation fields always show or
     * hide their text together.
     */
    private boolean passwordOn = false;//密码是否显示
    /**
     * Holds at most one countdown; initTimer cancels the previous one before making a new one, and
     * onDestroy cancels it and drops it.
     */
    CountDownTimer timer;
    /**
     * Defaults to 1 when the Intent lacks it; 1 selects the phone flow and 0 the email code
     * request, while on confirm any value other than 1 takes the email reset.
     */
    private int mAccountType;
    /**
     * selectCode and registName are passed unchanged as the first two arguments of every SDK call
     * in this class.
     */
    private String selectCode;
    private String registName;


    @Override
    public int getLayout() {
        return R.layout.activity_validate_code_request;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设置密码");
        Intent intent = getIntent();
        selectCode = intent.getStringExtra("selectCode");
        registName = intent.getStringExtra("registName");
        mAccountType = intent.getIntExtra("mAccountType", 1);
        // Only the value 1 gets the phone wording; every other type gets the mailbox wording.
        if (mAccountType == 1) {
            tvValidateTip.setText("验证码已发送至您手机：");
        } else {
            tvValidateTip.setText("验证码已发送至您邮箱：");
        }
        tvValidateTipName.setText(registName);
        // Both fields register the same watcher, so an edit in either one re-runs
        // afterTextChanged, which checks both.
        mETPassword.addTextChangedListener(this);
        etPasswordConfrim.addTextChangedListener(this);

    }

    /**
     * Locks the get-code button and counts down on it for 60 seconds, then unlocks it; called only
     * from the SDK success callbacks, so a failed request leaves the button usable.
     */
    private void initTimer() {
        mGetValidateCode.setEnabled(false);
        mGetValidateCode.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
        // Cancelling first keeps two countdowns from both writing the button text and unlocking it
        // at different times.
        if (timer != null) {
            timer.cancel();
        }
        // Ticks every 1000 ms over 60000 ms; a tick with 59600 ms left shows 59600 / 1000 = 59, so
        // the button reads "59s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Checked because unbinding the views sets this field to null while the timer may
                // still tick.
                if (mGetValidateCode != null)
                    mGetValidateCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label, enabled state and normal background that initTimer replaced.
                mGetValidateCode.setText("获取");
                mGetValidateCode.setEnabled(true);
                mGetValidateCode.setBackground(getResources().getDrawable(R.drawable.button_selector));
            }
        };
        timer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick or finish callback touches the views after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick({R.id.bt_confirm, R.id.bt_password_switch_confrim, R.id.ll_back, R.id.get_validate_code, R.id.bt_password_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_validate_code:
                //获取验证码
                if (mAccountType == 0) {
                    // Type 0 requests an email code; unlike the phone branch, success also makes
                    // both tip views visible.
                    TuyaHomeSdk.getUserInstance().getEmailValidateCode(selectCode, registName, new IValidateCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showToast("验证码已经发送");
                            initTimer();
                            tvValidateTip.setVisibility(View.VISIBLE);
                            tvValidateTipName.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(String code, String error) {
                            // The email branch shows the SDK error code together with the message;
                            // the phone branch below shows only the message.
                            Toast.makeText(ChangePasswordActivity.this, "code: " + code + "error:" + error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
                } else if (mAccountType == 1) {
                    // Type 1 requests an SMS code; any type other than 0 or 1 sends nothing and
                    // starts no countdown.
                    TuyaHomeSdk.getUserInstance().getValidateCode(selectCode, registName, new IValidateCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showToast("验证码已经发送");
                            initTimer();
                        }

                        @Override
                        public void onError(String code, String error) {
                            Toast.makeText(ChangePasswordActivity.this, error, Toast.LENGTH_SHORT)
                                    .show();

                        }
                    });
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_password_switch:
                clickPasswordSwitch(view);
                break;
            case R.id.bt_password_switch_confrim:
                // Both switch buttons call the same method, which flips both fields at once.
                clickPasswordSwitch(view);
                break;

            case R.id.bt_confirm:
                // Both values are trimmed, so leading and trailing spaces are dropped before the
                // length check, the pattern match and the comparison.
                String password = mETPassword.getText().toString().trim();
                String passwordConfirm = etPasswordConfrim.getText().toString().trim();

                // A length outside 6 to 20 stops here with a dialog, before the pattern is built.
                if (password.length() < 6 || password.length() > 20) {
                    DialogUtil.simpleSmartDialog(this, "密码必须为6-20个字符，包含字母、数字和符号", null);
                    return;
                }
                //6-20字符，只能是数字、大小写字母和"!@#$%*&_-.,:;+=[]{}~()^"中的任意字符串符号。
                String passwordRegex = "^[A-Za-z\\d" + "!@#$%*&_\\-.,:;+=\\[\\]{}" + "~" + "()" + "^]{6,20}$";
                // The class allows only letters, digits and the listed symbols, 6 to 20 of them,
                // and the final ^ inside the brackets is a literal character; no kind is required,
                // so "abcdef" passes, while "abc 123" fails on the space.
                Pattern p = Pattern.compile(passwordRegex);
                Matcher m = p.matcher(password);
                if (!m.matches()) {
                    DialogUtil.simpleSmartDialog(this, "密码必须为6-20个字符，包含字母、数字和符号", null);
                    return;
                }

                // Compares the trimmed strings, so "abc123 " and "abc123" count as equal.
                if (!password.equals(passwordConfirm)) {
                    ToastUtil.showToast("两次密码输入的不一致！");
                    return;
                }

                String validateCodeText = validateCode.getText().toString().trim();
                // The code is checked only after the password rules pass, so a bad password is
                // reported first.
                if (TextUtils.isEmpty(validateCodeText)) {
                    ToastUtil.showToast("请输入验证码!");
                    return;
                }
                //选择重置的类型
                if (mAccountType == 1) {
                    // Type 1 resets through the phone API; every other type goes to the email
                    // reset below.
                    TuyaHomeSdk.getUserInstance().resetPhonePassword(
                            selectCode, registName, validateCodeText, password,
                            new IResetPasswordCallback() {
                                @Override
                                public void onSuccess() {
                                    ToastUtil.showToast("设置成功，请重新登录");
                                    //退出登录
                                    boolean isLogin = CacheUtil.getBooleanData("isLogin", false);

                                    // isLogin is read before the cache is cleared, so the branch
                                    // below uses the value from before the clear.
                                    CacheUtil.clear();
                                    // A logged-in user gets a fresh LoginActivity and this screen
                                    // closes; otherwise toLogin() is called.
                                    if (isLogin) {
                                        startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
                                        finish();
                                    } else {
                                        toLogin();
                                    }
                                }

                                @Override
                                public void onError(String code, String error) {
                                    ToastUtil.showToast(error);
                                }
                            }
                    );
                } else {
                    // Email reset; its success path matches the phone branch, but its error path
                    // treats one message specially.
                    TuyaHomeSdk.getUserInstance().resetEmailPassword(
                            selectCode, registName, validateCodeText, password,
                            new IResetPasswordCallback() {
                                @Override
                                public void onSuccess() {
                                    ToastUtil.showToast("设置成功，请重新登录");
                                    //退出登录
                                    boolean isLogin = CacheUtil.getBooleanData("isLogin", false);

                                    CacheUtil.clear();
                                    if (isLogin) {
                                        startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
                                        finish();
                                    } else {
                                        toLogin();
                                    }
                                }

                                @Override
                                public void onError(String code, String error) {
                                    // Matches on the message text; when it contains "账户已存在", the
                                    // cache is cleared and the user is sent to login instead of
                                    // only being shown the error.
                                    if (error.contains("账户已存在")) {
                                        ToastUtil.showToast("账户已存在，请直接登录");
                                        CacheUtil.clear();
                                        startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
                                        finish();
                                    } else {
                                        ToastUtil.showToast(error);
                                    }
                                }
                            }
                    );
                }
                break;
            default:
                break;
        }

    }

    /**
     * 密码显示切换
     */
    private void clickPasswordSwitch(View view) {
        // The flag flips on every click of either button, so two clicks return both fields to
        // their starting state.
        passwordOn = !passwordOn;
        if (passwordOn) {
            //显示密码
            mPasswordSwitch.setImageResource(R.drawable.ty_password_on);
            mETPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            btPasswordSwitchConfrim.setImageResource(R.drawable.ty_password_on);
            etPasswordConfrim.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //隐藏密码
            mPasswordSwitch.setImageResource(R.drawable.ty_password_off);
            mETPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            btPasswordSwitchConfrim.setImageResource(R.drawable.ty_password_off);
            etPasswordConfrim.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        //切换后将EditText光标置于末尾
        CharSequence charSequence = mETPassword.getText();
        // The cursor is moved only when the field has text; an empty field is left as it is.
        if (charSequence.length() > 0) {
            mETPassword.setSelection(charSequence.length());
        }
        CharSequence charSequenceConfrim = etPasswordConfrim.getText();
        if (charSequenceConfrim.length() > 0) {
            etPasswordConfrim.setSelection(charSequenceConfrim.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads both fields rather than s, because s may belong to either field.
        String pwd = mETPassword.getText().toString().trim();
        String pwdConfirm = etPasswordConfrim.getText().toString().trim();
        // Enables confirm only when both trimmed fields have at least six characters; "abcdef"
        // with a confirmation of "abc" keeps it disabled and grey.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || TextUtils.isEmpty(pwdConfirm) || pwdConfirm.length() < 6) {
            mBtConfirm.setEnabled(false);
            mBtConfirm.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
        } else {
            mBtConfirm.setEnabled(true);
            mBtConfirm.setBackground(getResources().getDrawable(R.drawable.button_selector));
        }
    }
}
