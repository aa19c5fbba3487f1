/*
 * Covers password sign-in by phone and by email, the country picker, registering through the
 * confirm screen, and setting a new password from the forgotten-password flow, from the
 * account-security page while signed in, and at the end of the change-phone flow. The private
 * helpers chain screens in the order a user meets them. confirmScreenFor goes from the register
 * screen to its confirm screen, pickCountry carries the country list's result back into the form
 * that asked, and fromAccountSecurity walks from the main screen's tab 3 to one row of the
 * security page. Accounts come from freshPhone, freshNumber and freshEmail, and a typed code comes
 * from AppSteps.lastCode after a code has been requested. checkPasswordRules runs one ordered set
 * of failing entries against any new-password form.
 */
package com.belrivan.smart.ui.activity;

import static com.belrivan.smart.AppSteps.freshEmail;
import static com.belrivan.smart.AppSteps.freshNumber;
import static com.belrivan.smart.AppSteps.freshPhone;
import static com.belrivan.smart.AppSteps.nextScreen;
import static com.belrivan.smart.AppSteps.register;
import static com.belrivan.smart.AppSteps.registerPhoneAccount;
import static com.belrivan.smart.AppSteps.signInWithPassword;
import static com.belrivan.smart.AppSteps.signOut;
import static com.belrivan.smart.AppSteps.text;
import static com.belrivan.smart.AppSteps.toast;
import static com.belrivan.smart.AppSteps.toldAfterClick;
import static com.belrivan.smart.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.CacheUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


/**
 * Password login, the country picker, registering, and setting a new password (forgotten,
 * while signed in, and at the end of the change-phone flow).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndPasswordTest {
    /**
     * The message a new-password form shows on 确定 for a too-long password or a bad character
     * format. A too-short password never reaches it, because the button stays disabled.
     */
    private static final String FORMAT_RULE = "密码必须为6-20个字符，包含字母、数字和符号";

    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    /**
     * Turns guest mode off before each test so the screens act for a real or signed-out account
     * rather than a guest.
     */
    @Before
    public void noGuest() {
        CacheUtil.setTourist(false);
    }

    /** Types the password into both password fields of the form. */
    private static void typePasswords(Activity form, String password) {
        // Both fields get the same text, so the mismatch rule is not triggered by this helper.
        type(form, R.id.et_password, password);
        type(form, R.id.et_password_confrim, password);
    }

    /** Types the code last sent and the password twice into the form. */
    private static void typeCodeAndPassword(Activity form, String password) {
        // lastCode is read here, so the form's get_validate_code button must already have been
        // clicked.
        type(form, R.id.validate_code, AppSteps.lastCode());
        typePasswords(form, password);
    }

    /** Types the text into the field of the form and tells whether the button is then enabled. */
    private static boolean enabledAfterTyping(Activity form, int field, String text, int button) {
        // Only types; no click is made. The result reflects the button state the typed text
        // produces.
        type(form, field, text);
        return form.findViewById(button).isEnabled();
    }

    /** Types the account and the password into the login screen and submits them. */
    private static void submitLogin(LoginToActivity login, String account, String password) {
        type(login, R.id.user_name, account);
        type(login, R.id.password, password);
        // Cleared just before the submit, so nextScreen reports only what the login itself opens.
        AppSteps.forgetStarted();
        AppSteps.click(login, R.id.login_submit);
    }

    /** Types the account into the register screen and goes on to its confirm screen. */
    private static AccountConfirmActivity confirmScreenFor(String account) {
        RegistActivity regist = AppSteps.start(RegistActivity.class);
        type(regist, R.id.user_name, account);
        AppSteps.forgetStarted();
        // The next button opens the confirm screen, which follow returns as the typed activity.
        AppSteps.click(regist, R.id.bt_next);
        return AppSteps.follow(AccountConfirmActivity.class);
    }

    /**
     * The rules of a new-password form, each told on 确定: too short, too long, the bad formats, two different
     * entries, no code, and a wrong code (with the given message).
     */
    private static void checkPasswordRules(Activity form, String wrongCodeMessage, String... badFormats) {
        // Five characters keep 确定 disabled. Twenty-one characters enable it but are refused with
        // the format message when tapped.
        typePasswords(form, "abc12");
        assertFalse(form.findViewById(R.id.bt_confirm).isEnabled());
        typePasswords(form, "abcdefghij0123456789x");
        assertEquals(FORMAT_RULE, toldAfterClick(form, R.id.bt_confirm));
        // Only the first field is retyped, so the confirm field still holds the 21-character text.
        // The format message still wins, which shows that format is checked before the two entries
        // are compared.
        for (String badFormat : badFormats) {
            type(form, R.id.et_password, badFormat);
            assertEquals(FORMAT_RULE, toldAfterClick(form, R.id.bt_confirm));
        }
        // The order the form checks in follows from these steps: format, then a match between the
        // two fields, then an empty code, then the code itself. The made-up code 12345 produces
        // the caller's wrong-code message.
        type(form, R.id.et_password, "abc123");
        type(form, R.id.et_password_confrim, "abc124");
        assertEquals("两次密码输入的不一致！", toldAfterClick(form, R.id.bt_confirm));
        type(form, R.id.et_password_confrim, "abc123");
        assertEquals("请输入验证码!", toldAfterClick(form, R.id.bt_confirm));
        type(form, R.id.validate_code, "12345");
        assertEquals(wrongCodeMessage, toldAfterClick(form, R.id.bt_confirm));
    }

    /** Picks a country on the form through the country list, as the user taps it. */
    private static void pickCountry(Activity form, String label) {
        AppSteps.forgetStarted();
        AppSteps.click(form, R.id.rl_country);
        // The intent the form started is reused both to launch the list here and, later, as the
        // request whose result goes back to the form.
        Intent request = AppSteps.nextStarted();
        CountryListActivity list = AppSteps.start(CountryListActivity.class, request);
        ListView countries = list.findViewById(R.id.lv_country);
        int position = 0;
        // Finds the first adapter position whose item equals the label; for example, the US +1
        // entry.
        while (!label.equals(countries.getAdapter().getItem(position))) {
            position++;
        }
        // Tapping the row must set a result and finish the list. That result is then handed to the
        // form through receiveResult, as onActivityResult would be in the app.
        countries.performItemClick(null, position, position);
        ShadowActivity picked = shadowOf(list);
        assertTrue(list.isFinishing());
        shadowOf(form).receiveResult(request, picked.getResultCode(), picked.getResultIntent());
        AppSteps.idle();
    }

    /** A new +1 phone account registered through the app's register screen; returns its number. */
    private static String registerPlusOnePhone(String password) {
        // The number is drawn before the country is picked, so register types it on a form already
        // set to +1.
        String phone = freshNumber("2", 10);
        RegistActivity regist = AppSteps.start(RegistActivity.class);
        pickCountry(regist, "美国 +1");
        register(regist, phone, password);
        return phone;
    }

    /** From the main screen's 我的 tab through the account page and 账号与安全 to the row of the given id. */
    private static Activity fromAccountSecurity(int row) {
        // Tab 3 of the main screen leads to the account page, then to account security, then to
        // the requested row. Each follow returns the screen the previous click opened.
        MainActivity main = AppSteps.start(MainActivity.class);
        AppSteps.openTab(main, 3);
        AppSteps.forgetStarted();
        AppSteps.click(main, R.id.ll_mycount);
        Activity account = AppSteps.follow();
        AppSteps.click(account, R.id.ll_count);
        Activity security = AppSteps.follow();
        AppSteps.click(security, row);
        return AppSteps.follow();
    }

    @Test
    public void phoneAndPasswordOpenMainAndCloseTheLoginScreens() {
        String phone = registerPhoneAccount("abc123");
        signOut();
        LoginActivity landing = AppSteps.start(LoginActivity.class);
        LoginToActivity login = AppSteps.start(LoginToActivity.class);
        // The login screen defaults to China +86.
        assertEquals("中国 +86", text(login, R.id.country_name_hint));
        submitLogin(login, phone, "abc123");

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(login.isFinishing());
        assertTrue(landing.isFinishing());
        // The SDK stores the mobile as the country code, a dash and the number.
        assertEquals("86-" + phone, TuyaHomeSdk.getUserInstance().getUser().getMobile());
    }

    @Test
    public void emailAndPasswordOpenMain() {
        String email = freshEmail("login");
        register(email, "mail-pw1");
        signOut();
        LoginToActivity login = AppSteps.start(LoginToActivity.class);
        submitLogin(login, email, "mail-pw1");

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(login.isFinishing());
        // An email login stores the address as the user's email.
        assertEquals(email, TuyaHomeSdk.getUserInstance().getUser().getEmail());
    }

    @Test
    public void loginFormRules() {
        String phone = registerPhoneAccount("right1");
        signOut();
        LoginToActivity login = AppSteps.start(LoginToActivity.class);
        EditText password = login.findViewById(R.id.password);
        // The password is set first, so only the account field decides the button: seven digits or
        // letters keep it disabled, and eight digits enable it. A four-character password then
        // disables it again.
        type(login, R.id.password, "abcde");
        assertFalse(enabledAfterTyping(login, R.id.user_name, "1234567", R.id.login_submit));
        assertFalse(enabledAfterTyping(login, R.id.user_name, "abc", R.id.login_submit));
        assertTrue(enabledAfterTyping(login, R.id.user_name, "12345678", R.id.login_submit));
        assertFalse(enabledAfterTyping(login, R.id.password, "abcd", R.id.login_submit));

        type(login, R.id.password, "wrong1");
        // Dropping the first digit gives a number the app rejects as malformed. The full number
        // with the wrong password is refused as a wrong password, and an unregistered number as a
        // missing account.
        type(login, R.id.user_name, phone.substring(1));
        assertEquals("手机号码输入错误", toldAfterClick(login, R.id.login_submit));
        type(login, R.id.user_name, phone);
        assertEquals("密码错误", toldAfterClick(login, R.id.login_submit));
        type(login, R.id.user_name, freshPhone());
        assertEquals("账号不存在", toldAfterClick(login, R.id.login_submit));
        assertFalse(login.isFinishing());
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());

        // Each tap toggles between the visible-password input type and text with the password
        // variation.
        AppSteps.click(login, R.id.password_switch);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        AppSteps.click(login, R.id.password_switch);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void pickedCountryIsShownAndUsedAndCancelKeepsIt() {
        RegistActivity regist = AppSteps.start(RegistActivity.class);
        AppSteps.forgetStarted();
        AppSteps.click(regist, R.id.rl_country);
        Intent request = AppSteps.nextStarted();
        assertEquals(CountryListActivity.class.getName(), request.getComponent().getClassName());
        // A cancelled pick with no data leaves China +86 in place.
        shadowOf(regist).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("中国 +86", text(regist, R.id.country_name));

        pickCountry(regist, "美国 +1");
        assertEquals("美国 +1", text(regist, R.id.country_name));
        String phone = freshNumber("2", 10);
        type(regist, R.id.user_name, phone);
        AppSteps.forgetStarted();
        AppSteps.click(regist, R.id.bt_next);
        Intent next = AppSteps.nextStarted();
        // The chosen code goes on without the plus sign, so US +1 becomes "1", and the number goes
        // in registName.
        assertEquals("1", next.getStringExtra("selectCode"));
        assertEquals(phone, next.getStringExtra("registName"));
    }

    @Test
    public void phoneRegistrationSendsTheUserToLogin() {
        String phone = freshPhone();
        AccountConfirmActivity confirm = confirmScreenFor(phone);
        assertEquals("设置密码", text(confirm, R.id.tv_base_title));
        assertEquals("验证码已发送至您手机：", text(confirm, R.id.tv_validate_tip));
        assertEquals(phone, text(confirm, R.id.tv_validate_tip_name));

        // Requesting a code toasts that it was sent and disables the button.
        assertEquals("验证码已经发送", toldAfterClick(confirm, R.id.get_validate_code));
        assertFalse(confirm.findViewById(R.id.get_validate_code).isEnabled());
        typeCodeAndPassword(confirm, "new-pw1");
        AppSteps.forgetStarted();
        // A successful registration sends the user to the landing page, not the main screen.
        assertEquals("注册成功，请登录", toldAfterClick(confirm, R.id.bt_confirm));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(confirm.isFinishing());

        // signInWithPassword returns null on success and the error text otherwise, as the
        // wrong-password check later in this class shows.
        assertNull(signInWithPassword("86", phone, "new-pw1"));
        // The token is emptied, so a non-empty token after the main screen starts can only come
        // from that start signing in.
        CacheUtil.saveToken("");
        // the backend knows the account already, so the first entry to the main screen is signed in there
        AppSteps.start(MainActivity.class);
        assertNotEquals("", CacheUtil.getToken());
    }

    @Test
    public void registerFormRules() {
        RegistActivity regist = AppSteps.start(RegistActivity.class);
        assertFalse(regist.findViewById(R.id.bt_next).isEnabled());
        assertFalse(enabledAfterTyping(regist, R.id.user_name, "1234567", R.id.bt_next));
        // A letter among digits disables the button, an email address enables it, and an empty
        // field disables it.
        assertFalse(enabledAfterTyping(regist, R.id.user_name, "13a00000000", R.id.bt_next));
        assertTrue(enabledAfterTyping(regist, R.id.user_name, "someone@example.com", R.id.bt_next));
        assertFalse(enabledAfterTyping(regist, R.id.user_name, "", R.id.bt_next));

        // Ten digits enable the button, but the click still rejects the number and starts nothing.
        // The enable check is looser than the check made on click.
        assertTrue(enabledAfterTyping(regist, R.id.user_name, "1380013800", R.id.bt_next));
        AppSteps.forgetStarted();
        assertEquals("手机号码输入错误", toldAfterClick(regist, R.id.bt_next));
        assertNull(nextScreen());
    }

    @Test
    public void passwordCodeAndExistingAccountRules() {
        String phone = registerPhoneAccount("first1");
        AccountConfirmActivity confirm = confirmScreenFor(freshPhone());
        // A code is requested first; the wrong-code step of the rules needs an account already
        // asked for one.
        AppSteps.click(confirm, R.id.get_validate_code);
        // For registration, a space and Chinese characters are both format failures, and a wrong
        // code gives the registration-failed message.
        checkPasswordRules(confirm, "注册失败验证码错误", "abc 123", "密码abc123");
        assertFalse(confirm.isFinishing());

        AppSteps.forgetStarted();
        // Registering an existing number toasts to log in instead, goes to the landing page and
        // leaves the first password working.
        AccountConfirmActivity again = register(phone, "second1");
        assertEquals("账户已存在，请直接登录", toast());
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(again.isFinishing());
        assertNull(signInWithPassword("86", phone, "first1"));
    }

    @Test
    public void forgottenPasswordOfAPlusOnePhoneIsReset() {
        String phone = registerPlusOnePhone("old-pw1");
        signOut();
        LoginToActivity login = AppSteps.start(LoginToActivity.class);
        AppSteps.forgetStarted();
        AppSteps.click(login, R.id.option_forget_password);
        ForgetPasswordActivity forget = AppSteps.follow(ForgetPasswordActivity.class);
        // The forget form starts at +86, so the +1 account needs the country picked again.
        pickCountry(forget, "美国 +1");
        type(forget, R.id.user_name, phone);
        AppSteps.forgetStarted();
        AppSteps.click(forget, R.id.bt_next);
        ChangePasswordActivity change = AppSteps.follow(ChangePasswordActivity.class);
        // The picked code reaches the reset screen without the plus sign.
        assertEquals("1", change.getIntent().getStringExtra("selectCode"));
        assertEquals("验证码已发送至您手机：", text(change, R.id.tv_validate_tip));
        assertEquals(phone, text(change, R.id.tv_validate_tip_name));

        assertEquals("验证码已经发送", toldAfterClick(change, R.id.get_validate_code));
        typeCodeAndPassword(change, "new-pw2");
        AppSteps.forgetStarted();
        assertEquals("设置成功，请重新登录", toldAfterClick(change, R.id.bt_confirm));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(change.isFinishing());
        // After the reset, the cached isLogin flag is false. The old password is refused and the
        // new one signs in.
        assertFalse(CacheUtil.getBooleanData("isLogin", false));
        assertEquals("密码错误", signInWithPassword("1", phone, "old-pw1"));
        assertNull(signInWithPassword("1", phone, "new-pw2"));
    }

    @Test
    public void forgetFormRules() {
        String phone = registerPhoneAccount("pw1234");
        assertNull(signInWithPassword("86", phone, "pw1234"));
        ForgetPasswordActivity forget = AppSteps.start(ForgetPasswordActivity.class);
        // The forget form is prefilled with the account just signed in, with next already enabled.
        assertEquals(phone, text(forget, R.id.user_name));
        assertTrue(forget.findViewById(R.id.bt_next).isEnabled());

        assertFalse(enabledAfterTyping(forget, R.id.user_name, "1234567", R.id.bt_next));
        assertFalse(enabledAfterTyping(forget, R.id.user_name, "abc", R.id.bt_next));
        // Ten digits pass the enable check but are rejected on click, as on the register form.
        type(forget, R.id.user_name, "1340013400");
        AppSteps.forgetStarted();
        assertEquals("手机号码输入错误", toldAfterClick(forget, R.id.bt_next));
        assertNull(nextScreen());

        String email = freshEmail("forgotten");
        register(email, "pw1234");
        assertNull(signInWithPassword("86", email, "pw1234"));
        forget = AppSteps.start(ForgetPasswordActivity.class);
        assertEquals(email, text(forget, R.id.user_name));
        AppSteps.forgetStarted();
        AppSteps.click(forget, R.id.bt_next);
        Intent next = AppSteps.nextStarted();
        // An email account goes on with mAccountType 0 and the address as registName.
        assertEquals(0, next.getIntExtra("mAccountType", -1));
        assertEquals(email, next.getStringExtra("registName"));
    }

    @Test
    public void newPasswordRulesAndAnEmailReset() {
        String email = freshEmail("email-reset");
        register(email, "pw1234");
        // Builds the email-reset intent by hand. Each screen gets a copy, so each one has its own
        // registName.
        Intent byMail = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("selectCode", "86").putExtra("mAccountType", 0);
        ChangePasswordActivity unknown = AppSteps.start(ChangePasswordActivity.class,
                new Intent(byMail).putExtra("registName", freshEmail("nobody")));
        // For an unknown email, the code request shows the SDK's error code and message joined
        // into a single string.
        assertEquals("code: USER_NOT_EXISTerror:账号不存在", toldAfterClick(unknown, R.id.get_validate_code));

        ChangePasswordActivity change = AppSteps.start(ChangePasswordActivity.class, new Intent(byMail).putExtra("registName", email));
        assertEquals("验证码已发送至您邮箱：", text(change, R.id.tv_validate_tip));
        assertEquals("验证码已经发送", toldAfterClick(change, R.id.get_validate_code));
        // For an email reset, a slash is the format case, and a wrong code gives the shorter
        // code-error message.
        checkPasswordRules(change, "验证码错误", "abc/123");

        // checkPasswordRules left abc123 in both fields, so only the right code is still needed
        // for success.
        type(change, R.id.validate_code, AppSteps.lastCode());
        AppSteps.forgetStarted();
        assertEquals("设置成功，请重新登录", toldAfterClick(change, R.id.bt_confirm));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertNull(signInWithPassword("86", email, "abc123"));
    }

    @Test
    public void signedInPhoneAccountChangesItsPassword() {
        String phone = registerPlusOnePhone("before1");
        assertNull(signInWithPassword("1", phone, "before1"));
        // Opened from the security row, the screen receives the +1 code and the signed-in number.
        ChangePasswordActivity change = (ChangePasswordActivity) fromAccountSecurity(R.id.ll_modify);
        assertEquals("1", change.getIntent().getStringExtra("selectCode"));
        assertEquals(phone, text(change, R.id.tv_validate_tip_name));

        AppSteps.click(change, R.id.get_validate_code);
        typeCodeAndPassword(change, "after1");
        AppSteps.forgetStarted();
        AppSteps.click(change, R.id.bt_confirm);
        assertEquals("设置成功，请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(change.isFinishing());
        // A successful change also ends the SDK session.
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());
        assertNull(signInWithPassword("1", phone, "after1"));
    }

    @Test
    public void emailOnlyAccountGetsAnEmptyNumberThatCannotBeReset() {
        String email = freshEmail("email-only");
        register(email, "mail12");
        assertNull(signInWithPassword("86", email, "mail12"));
        ChangePasswordActivity change = (ChangePasswordActivity) fromAccountSecurity(R.id.ll_modify);
        // A signed-in email-only account reaches the screen with an empty registName and
        // mAccountType 1. The reset is therefore refused as a missing account, and the old
        // password still works.
        assertEquals("", change.getIntent().getStringExtra("registName"));
        assertEquals(1, change.getIntent().getIntExtra("mAccountType", -1));

        AppSteps.click(change, R.id.get_validate_code);
        typeCodeAndPassword(change, "other1");
        assertEquals("账号不存在", toldAfterClick(change, R.id.bt_confirm));
        assertFalse(change.isFinishing());
        assertNull(signInWithPassword("86", email, "mail12"));
    }

    @Test
    public void changePhoneChecksThePasswordAndEndsInAResetForTheNumberEntered() {
        String phone = registerPhoneAccount("mine12");
        assertNull(signInWithPassword("86", phone, "mine12"));
        ChangeMobileActivity check = (ChangeMobileActivity) fromAccountSecurity(R.id.ll_phone);
        // The description shows the current number in the SDK's country-code-and-dash form.
        assertEquals("当前手机号码为：86-" + phone + "，请输入密码继续", text(check, R.id.tv_mobile_des));
        AppSteps.forgetStarted();
        // An empty password asks for the old password, and a wrong one is refused; neither case
        // opens another screen.
        assertEquals("请输入老密码", toldAfterClick(check, R.id.bt_next));
        type(check, R.id.et_pasword, "wrong1");
        assertEquals("密码错误", toldAfterClick(check, R.id.bt_next));
        assertNull(nextScreen());
        type(check, R.id.et_pasword, "mine12");
        AppSteps.click(check, R.id.bt_next);
        BindMobileActivity bind = AppSteps.follow(BindMobileActivity.class);

        // An empty number field asks for a phone number.
        assertEquals("请输入手机号", toldAfterClick(bind, R.id.bt_next));
        String other = freshPhone();
        type(bind, R.id.user_phone, other);
        AppSteps.click(bind, R.id.bt_next);
        ChangePasswordActivity change = AppSteps.follow(ChangePasswordActivity.class);
        // The new number is handed to the reset screen under +86, with the number shown as the
        // code target.
        assertEquals("86", change.getIntent().getStringExtra("selectCode"));
        assertEquals(other, text(change, R.id.tv_validate_tip_name));
        // nothing binds the number: the account keeps its own
        assertEquals("86-" + phone, TuyaHomeSdk.getUserInstance().getUser().getMobile());
    }
}
