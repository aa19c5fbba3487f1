package com.belrivan.smart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.CacheUtil;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * J12, J13, J16-J19: password login, the country picker, registering, and setting a new password (forgotten,
 * while signed in, and at the end of the change-phone flow).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndPasswordTest {
    private static final String FORMAT_RULE = "密码必须为6-20个字符，包含字母、数字和符号";
    private static int numbers;

    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    @Before
    public void noGuest() {
        CacheUtil.setTourist(false);
    }

    /** Digits no test of this run used before. */
    private static String fresh(String prefix, int length) {
        long unique = System.nanoTime() / 1000 + ++numbers;
        String digits = String.format(Locale.ROOT, "%012d", unique);
        return prefix + digits.substring(digits.length() - (length - prefix.length()));
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** Clicks and returns what the user is told: the message of a dialog that opened, else a new toast, else null. */
    private static String answer(Activity screen, int button) {
        int toasts = ShadowToast.shownToastCount();
        Dialog before = ShadowDialog.getLatestDialog();
        AppSteps.click(screen, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != before && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return shadowOf((AlertDialog) dialog).getMessage().toString();
        }
        return ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** Picks a country on the form through the country list (J13), as the user taps it. */
    private static void pickCountry(Activity form, String label) {
        AppSteps.forgetStarted();
        AppSteps.click(form, R.id.rl_country);
        Intent request = AppSteps.nextStarted();
        CountryListActivity list = AppSteps.start(CountryListActivity.class, request);
        ListView countries = list.findViewById(R.id.lv_country);
        int position = 0;
        while (!label.equals(countries.getAdapter().getItem(position))) {
            position++;
        }
        countries.performItemClick(null, position, position);
        ShadowActivity picked = shadowOf(list);
        assertTrue(list.isFinishing());
        shadowOf(form).receiveResult(request, picked.getResultCode(), picked.getResultIntent());
        AppSteps.idle();
    }

    /** Registers through the register screens (J16) and returns the confirm screen after the last tap. */
    private static AccountConfirmActivity register(String country, String account, String password) {
        RegistActivity regist = AppSteps.start(RegistActivity.class);
        if (country != null) {
            pickCountry(regist, country);
        }
        type(regist, R.id.user_name, account);
        AppSteps.forgetStarted();
        AppSteps.click(regist, R.id.bt_next);
        AccountConfirmActivity confirm = (AccountConfirmActivity) AppSteps.follow();
        AppSteps.click(confirm, R.id.get_validate_code);
        type(confirm, R.id.validate_code, AppSteps.lastCode());
        type(confirm, R.id.et_password, password);
        type(confirm, R.id.et_password_confrim, password);
        AppSteps.forgetStarted();
        AppSteps.click(confirm, R.id.bt_confirm);
        return confirm;
    }

    /** Signs in through the SDK; returns its error message, or null when signed in. */
    private static String signIn(String countryCode, String account, String password) {
        String[] error = new String[1];
        ILoginCallback callback = new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onError(String code, String message) {
                error[0] = message;
            }
        };
        if (account.contains("@")) {
            TuyaHomeSdk.getUserInstance().loginWithEmail(countryCode, account, password, callback);
        } else {
            TuyaHomeSdk.getUserInstance().loginWithPhonePassword(countryCode, account, password, callback);
        }
        return error[0];
    }

    private static void signOut() {
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
    }

    private static String nextScreen() {
        Intent next = AppSteps.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** From the main screen's 我的 tab through the account page and 账号与安全 (J20) to the row of the given id. */
    private static Activity fromAccountSecurity(int row) {
        MainActivity main = AppSteps.start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.mtv)).getChildAt(3).performClick();
        AppSteps.forgetStarted();
        AppSteps.click(main, R.id.ll_mycount);
        Activity account = AppSteps.follow();
        AppSteps.click(account, R.id.ll_count);
        Activity security = AppSteps.follow();
        AppSteps.click(security, row);
        return AppSteps.follow();
    }

    @Test
    public void j12_phoneAndPasswordOpenMainAndCloseTheLoginScreens() {
        String phone = fresh("139", 11);
        register(null, phone, "abc123");
        signOut();
        LoginActivity landing = AppSteps.start(LoginActivity.class);
        LoginToActivity login = AppSteps.start(LoginToActivity.class);
        assertEquals("中国 +86", text(login, R.id.country_name_hint));
        type(login, R.id.user_name, phone);
        type(login, R.id.password, "abc123");
        AppSteps.forgetStarted();
        AppSteps.click(login, R.id.login_submit);

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(login.isFinishing());
        assertTrue(landing.isFinishing());
        assertEquals("86-" + phone, TuyaHomeSdk.getUserInstance().getUser().getMobile());
    }

    @Test
    public void j12_emailAndPasswordOpenMain() {
        String email = "j12-" + fresh("", 9) + "@example.com";
        register(null, email, "mail-pw1");
        signOut();
        LoginToActivity login = AppSteps.start(LoginToActivity.class);
        type(login, R.id.user_name, email);
        type(login, R.id.password, "mail-pw1");
        AppSteps.forgetStarted();
        AppSteps.click(login, R.id.login_submit);

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(login.isFinishing());
        assertEquals(email, TuyaHomeSdk.getUserInstance().getUser().getEmail());
    }

    @Test
    public void j12_loginFormRules() {
        String phone = fresh("138", 11);
        register(null, phone, "right1");
        signOut();
        LoginToActivity login = AppSteps.start(LoginToActivity.class);
        EditText password = login.findViewById(R.id.password);
        type(login, R.id.password, "abcde");
        type(login, R.id.user_name, "1234567");
        assertFalse(login.findViewById(R.id.login_submit).isEnabled());
        type(login, R.id.user_name, "abc");
        assertFalse(login.findViewById(R.id.login_submit).isEnabled());
        type(login, R.id.user_name, "12345678");
        assertTrue(login.findViewById(R.id.login_submit).isEnabled());
        type(login, R.id.password, "abcd");
        assertFalse(login.findViewById(R.id.login_submit).isEnabled());

        type(login, R.id.password, "wrong1");
        type(login, R.id.user_name, phone.substring(1));
        assertEquals("手机号码输入错误", answer(login, R.id.login_submit));
        type(login, R.id.user_name, phone);
        assertEquals("密码错误", answer(login, R.id.login_submit));
        type(login, R.id.user_name, fresh("137", 11));
        assertEquals("账号不存在", answer(login, R.id.login_submit));
        assertFalse(login.isFinishing());
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());

        AppSteps.click(login, R.id.password_switch);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        AppSteps.click(login, R.id.password_switch);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void j13_pickedCountryIsShownAndUsedAndCancelKeepsIt() {
        RegistActivity regist = AppSteps.start(RegistActivity.class);
        AppSteps.forgetStarted();
        AppSteps.click(regist, R.id.rl_country);
        Intent request = AppSteps.nextStarted();
        assertEquals(CountryListActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(regist).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("中国 +86", text(regist, R.id.country_name));

        pickCountry(regist, "美国 +1");
        assertEquals("美国 +1", text(regist, R.id.country_name));
        String phone = fresh("2", 10);
        type(regist, R.id.user_name, phone);
        AppSteps.forgetStarted();
        AppSteps.click(regist, R.id.bt_next);
        Intent next = AppSteps.nextStarted();
        assertEquals("1", next.getStringExtra("selectCode"));
        assertEquals(phone, next.getStringExtra("registName"));
    }

    @Test
    public void j16_phoneRegistrationSendsTheUserToLogin() {
        String phone = fresh("136", 11);
        RegistActivity regist = AppSteps.start(RegistActivity.class);
        type(regist, R.id.user_name, phone);
        AppSteps.forgetStarted();
        AppSteps.click(regist, R.id.bt_next);
        AccountConfirmActivity confirm = (AccountConfirmActivity) AppSteps.follow();
        assertEquals("设置密码", text(confirm, R.id.tv_base_title));
        assertEquals("验证码已发送至您手机：", text(confirm, R.id.tv_validate_tip));
        assertEquals(phone, text(confirm, R.id.tv_validate_tip_name));

        assertEquals("验证码已经发送", answer(confirm, R.id.get_validate_code));
        assertFalse(confirm.findViewById(R.id.get_validate_code).isEnabled());
        type(confirm, R.id.validate_code, AppSteps.lastCode());
        type(confirm, R.id.et_password, "new-pw1");
        type(confirm, R.id.et_password_confrim, "new-pw1");
        AppSteps.forgetStarted();
        assertEquals("注册成功，请登录", answer(confirm, R.id.bt_confirm));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(confirm.isFinishing());

        assertNull(signIn("86", phone, "new-pw1"));
        CacheUtil.saveToken("");
        // the backend knows the account already, so the first entry to the main screen is signed in there
        AppSteps.start(MainActivity.class);
        assertNotEquals("", CacheUtil.getToken());
    }

    @Test
    public void j16_registerFormRules() {
        RegistActivity regist = AppSteps.start(RegistActivity.class);
        assertFalse(regist.findViewById(R.id.bt_next).isEnabled());
        type(regist, R.id.user_name, "1234567");
        assertFalse(regist.findViewById(R.id.bt_next).isEnabled());
        type(regist, R.id.user_name, "13a00000000");
        assertFalse(regist.findViewById(R.id.bt_next).isEnabled());
        type(regist, R.id.user_name, "someone@example.com");
        assertTrue(regist.findViewById(R.id.bt_next).isEnabled());
        type(regist, R.id.user_name, "");
        assertFalse(regist.findViewById(R.id.bt_next).isEnabled());

        type(regist, R.id.user_name, "1380013800");
        assertTrue(regist.findViewById(R.id.bt_next).isEnabled());
        AppSteps.forgetStarted();
        assertEquals("手机号码输入错误", answer(regist, R.id.bt_next));
        assertNull(nextScreen());
    }

    @Test
    public void j16_passwordCodeAndExistingAccountRules() {
        String phone = fresh("135", 11);
        register(null, phone, "first1");
        RegistActivity regist = AppSteps.start(RegistActivity.class);
        type(regist, R.id.user_name, fresh("133", 11));
        AppSteps.forgetStarted();
        AppSteps.click(regist, R.id.bt_next);
        AccountConfirmActivity confirm = (AccountConfirmActivity) AppSteps.follow();
        AppSteps.click(confirm, R.id.get_validate_code);

        type(confirm, R.id.et_password, "abc12");
        type(confirm, R.id.et_password_confrim, "abc12");
        assertFalse(confirm.findViewById(R.id.bt_confirm).isEnabled());
        type(confirm, R.id.et_password, "abcdefghij0123456789x");
        type(confirm, R.id.et_password_confrim, "abcdefghij0123456789x");
        assertEquals(FORMAT_RULE, answer(confirm, R.id.bt_confirm));
        type(confirm, R.id.et_password, "abc 123");
        assertEquals(FORMAT_RULE, answer(confirm, R.id.bt_confirm));
        type(confirm, R.id.et_password, "密码abc123");
        assertEquals(FORMAT_RULE, answer(confirm, R.id.bt_confirm));
        type(confirm, R.id.et_password, "abc123");
        type(confirm, R.id.et_password_confrim, "abc124");
        assertEquals("两次密码输入的不一致！", answer(confirm, R.id.bt_confirm));
        type(confirm, R.id.et_password_confrim, "abc123");
        assertEquals("请输入验证码!", answer(confirm, R.id.bt_confirm));
        type(confirm, R.id.validate_code, "12345");
        assertEquals("注册失败验证码错误", answer(confirm, R.id.bt_confirm));
        assertFalse(confirm.isFinishing());

        AppSteps.forgetStarted();
        AccountConfirmActivity again = register(null, phone, "second1");
        assertEquals("账户已存在，请直接登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(again.isFinishing());
        assertNull(signIn("86", phone, "first1"));
    }

    @Test
    public void j17_forgottenPasswordOfAPlusOnePhoneIsReset() {
        String phone = fresh("2", 10);
        register("美国 +1", phone, "old-pw1");
        signOut();
        LoginToActivity login = AppSteps.start(LoginToActivity.class);
        AppSteps.forgetStarted();
        AppSteps.click(login, R.id.option_forget_password);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AppSteps.follow();
        pickCountry(forget, "美国 +1");
        type(forget, R.id.user_name, phone);
        AppSteps.forgetStarted();
        AppSteps.click(forget, R.id.bt_next);
        ChangePasswordActivity change = (ChangePasswordActivity) AppSteps.follow();
        assertEquals("1", change.getIntent().getStringExtra("selectCode"));
        assertEquals("验证码已发送至您手机：", text(change, R.id.tv_validate_tip));
        assertEquals(phone, text(change, R.id.tv_validate_tip_name));

        assertEquals("验证码已经发送", answer(change, R.id.get_validate_code));
        type(change, R.id.validate_code, AppSteps.lastCode());
        type(change, R.id.et_password, "new-pw2");
        type(change, R.id.et_password_confrim, "new-pw2");
        AppSteps.forgetStarted();
        assertEquals("设置成功，请重新登录", answer(change, R.id.bt_confirm));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(change.isFinishing());
        assertFalse(CacheUtil.getBooleanData("isLogin", false));
        assertEquals("密码错误", signIn("1", phone, "old-pw1"));
        assertNull(signIn("1", phone, "new-pw2"));
    }

    @Test
    public void j17_forgetFormRules() {
        String phone = fresh("134", 11);
        register(null, phone, "pw1234");
        assertNull(signIn("86", phone, "pw1234"));
        ForgetPasswordActivity forget = AppSteps.start(ForgetPasswordActivity.class);
        assertEquals(phone, text(forget, R.id.user_name));
        assertTrue(forget.findViewById(R.id.bt_next).isEnabled());

        type(forget, R.id.user_name, "1234567");
        assertFalse(forget.findViewById(R.id.bt_next).isEnabled());
        type(forget, R.id.user_name, "abc");
        assertFalse(forget.findViewById(R.id.bt_next).isEnabled());
        type(forget, R.id.user_name, "1340013400");
        AppSteps.forgetStarted();
        assertEquals("手机号码输入错误", answer(forget, R.id.bt_next));
        assertNull(nextScreen());

        String email = "j17-" + fresh("", 9) + "@example.com";
        register(null, email, "pw1234");
        assertNull(signIn("86", email, "pw1234"));
        forget = AppSteps.start(ForgetPasswordActivity.class);
        assertEquals(email, text(forget, R.id.user_name));
        AppSteps.forgetStarted();
        AppSteps.click(forget, R.id.bt_next);
        Intent next = AppSteps.nextStarted();
        assertEquals(0, next.getIntExtra("mAccountType", -1));
        assertEquals(email, next.getStringExtra("registName"));
    }

    @Test
    public void j17_newPasswordRulesAndAnEmailReset() {
        String email = "j17b-" + fresh("", 9) + "@example.com";
        register(null, email, "pw1234");
        Intent byMail = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("selectCode", "86").putExtra("mAccountType", 0);
        ChangePasswordActivity unknown = AppSteps.start(ChangePasswordActivity.class,
                new Intent(byMail).putExtra("registName", "nobody-" + fresh("", 9) + "@example.com"));
        assertEquals("code: USER_NOT_EXISTerror:账号不存在", answer(unknown, R.id.get_validate_code));

        ChangePasswordActivity change = AppSteps.start(ChangePasswordActivity.class, new Intent(byMail).putExtra("registName", email));
        assertEquals("验证码已发送至您邮箱：", text(change, R.id.tv_validate_tip));
        assertEquals("验证码已经发送", answer(change, R.id.get_validate_code));
        type(change, R.id.et_password, "abc12");
        type(change, R.id.et_password_confrim, "abc12");
        assertFalse(change.findViewById(R.id.bt_confirm).isEnabled());
        type(change, R.id.et_password, "abcdefghij0123456789x");
        type(change, R.id.et_password_confrim, "abcdefghij0123456789x");
        assertEquals(FORMAT_RULE, answer(change, R.id.bt_confirm));
        type(change, R.id.et_password, "abc/123");
        assertEquals(FORMAT_RULE, answer(change, R.id.bt_confirm));
        type(change, R.id.et_password, "abc123");
        type(change, R.id.et_password_confrim, "abc124");
        assertEquals("两次密码输入的不一致！", answer(change, R.id.bt_confirm));
        type(change, R.id.et_password_confrim, "abc123");
        assertEquals("请输入验证码!", answer(change, R.id.bt_confirm));
        type(change, R.id.validate_code, "12345");
        assertEquals("验证码错误", answer(change, R.id.bt_confirm));

        type(change, R.id.validate_code, AppSteps.lastCode());
        AppSteps.forgetStarted();
        assertEquals("设置成功，请重新登录", answer(change, R.id.bt_confirm));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertNull(signIn("86", email, "abc123"));
    }

    @Test
    public void j18_signedInPhoneAccountChangesItsPassword() {
        String phone = fresh("132", 11);
        register(null, phone, "before1");
        assertNull(signIn("86", phone, "before1"));
        ChangePasswordActivity change = (ChangePasswordActivity) fromAccountSecurity(R.id.ll_modify);
        assertEquals("86", change.getIntent().getStringExtra("selectCode"));
        assertEquals(phone, text(change, R.id.tv_validate_tip_name));

        AppSteps.click(change, R.id.get_validate_code);
        type(change, R.id.validate_code, AppSteps.lastCode());
        type(change, R.id.et_password, "after1");
        type(change, R.id.et_password_confrim, "after1");
        AppSteps.forgetStarted();
        AppSteps.click(change, R.id.bt_confirm);
        assertEquals("设置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(change.isFinishing());
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());
        assertNull(signIn("86", phone, "after1"));
    }

    @Test
    public void j18_emailOnlyAccountGetsAnEmptyNumberThatCannotBeReset() {
        String email = "j18-" + fresh("", 9) + "@example.com";
        register(null, email, "mail12");
        assertNull(signIn("86", email, "mail12"));
        ChangePasswordActivity change = (ChangePasswordActivity) fromAccountSecurity(R.id.ll_modify);
        assertEquals("", change.getIntent().getStringExtra("registName"));
        assertEquals(1, change.getIntent().getIntExtra("mAccountType", -1));

        AppSteps.click(change, R.id.get_validate_code);
        type(change, R.id.validate_code, AppSteps.lastCode());
        type(change, R.id.et_password, "other1");
        type(change, R.id.et_password_confrim, "other1");
        assertEquals("账号不存在", answer(change, R.id.bt_confirm));
        assertFalse(change.isFinishing());
        assertNull(signIn("86", email, "mail12"));
    }

    @Test
    public void j19_changePhoneChecksThePasswordAndEndsInAResetForTheNumberEntered() {
        String phone = fresh("131", 11);
        register(null, phone, "mine12");
        assertNull(signIn("86", phone, "mine12"));
        ChangeMobileActivity check = (ChangeMobileActivity) fromAccountSecurity(R.id.ll_phone);
        assertEquals("当前手机号码为：86-" + phone + "，请输入密码继续", text(check, R.id.tv_mobile_des));
        AppSteps.forgetStarted();
        assertEquals("请输入老密码", answer(check, R.id.bt_next));
        type(check, R.id.et_pasword, "wrong1");
        assertEquals("密码错误", answer(check, R.id.bt_next));
        assertNull(nextScreen());
        type(check, R.id.et_pasword, "mine12");
        AppSteps.click(check, R.id.bt_next);
        BindMobileActivity bind = (BindMobileActivity) AppSteps.follow();

        assertEquals("请输入手机号", answer(bind, R.id.bt_next));
        String other = fresh("130", 11);
        type(bind, R.id.user_phone, other);
        AppSteps.click(bind, R.id.bt_next);
        ChangePasswordActivity change = (ChangePasswordActivity) AppSteps.follow();
        assertEquals("86", change.getIntent().getStringExtra("selectCode"));
        assertEquals(other, text(change, R.id.tv_validate_tip_name));
        // nothing binds the number: the account keeps its own
        assertEquals("86-" + phone, TuyaHomeSdk.getUserInstance().getUser().getMobile());
    }
}
