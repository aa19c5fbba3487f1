/*
 * Drives the login landing screen, the password-login screen and the WeChat entry screen under
 * Robolectric, and checks what each tap starts, closes or stores. Every test follows the same
 * pattern through the AppSteps helpers: start the activities, clear the record of started screens,
 * act, then read nextScreen, a toast or a dialog message. The Backend rule and the noGuest hook
 * wrap each test, so the guest flag in CacheUtil is false both when a test begins and after it
 * ends, whatever the test set.
 */
package com.belrivan.smart.ui.activity;

import static com.belrivan.smart.AppSteps.confirm;
import static com.belrivan.smart.AppSteps.dialogMessage;
import static com.belrivan.smart.AppSteps.nextScreen;
import static com.belrivan.smart.AppSteps.signOut;
import static com.belrivan.smart.AppSteps.toldAfterClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.ui.view.webview.WebViewCommonActivity;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login landing page, the guest, the agreement pages and WeChat sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit builds a new test object for each test method, so every test gets its own Backend rule
     * instance.
     */
    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    /**
     * Runs both before and after each test, so a test that turns guest mode on, as the guest test
     * does, cannot carry it into the next test.
     */
    @Before
    @After
    public void noGuest() {
        CacheUtil.setTourist(false);
    }

    @Test
    public void landingAsksForTheAgreementThenOpensLoginAndRegister() {
        LoginActivity landing = AppSteps.start(LoginActivity.class);
        // Cleared before the click, so the nextScreen checks that follow only see screens started
        // by the clicks below.
        AppSteps.forgetStarted();
        // While the agreement box is unticked, the login button only shows the prompt to accept
        // the user agreement and privacy policy. The null nextScreen shows that it opens nothing.
        assertEquals("请先阅读并同意用户协议和隐私政策", toldAfterClick(landing, R.id.bt_login));
        assertNull(nextScreen());

        ((CheckBox) landing.findViewById(R.id.checkbox)).setChecked(true);
        // Once the box is ticked, both buttons open their screens, and the landing page stays open
        // beneath them.
        AppSteps.click(landing, R.id.bt_login);
        assertEquals(LoginToActivity.class.getName(), nextScreen());
        AppSteps.click(landing, R.id.bt_regis);
        assertEquals(RegistActivity.class.getName(), nextScreen());
        assertFalse(landing.isFinishing());
    }

    @Test
    public void guestSeesAnEmptyHomeAndIsAskedToLogInForProtectedActions() {
        // Signs out first so that the guest path begins with no account in the SDK.
        signOut();
        LoginActivity landing = AppSteps.start(LoginActivity.class);
        ((CheckBox) landing.findViewById(R.id.checkbox)).setChecked(true);
        AppSteps.forgetStarted();
        // The experience link turns guest mode on in CacheUtil and closes the landing page in
        // favour of the main screen.
        AppSteps.click(landing, R.id.tv_experience);
        assertTrue(CacheUtil.isTourist());
        assertTrue(landing.isFinishing());

        MainActivity main = AppSteps.follow(MainActivity.class);
        // A guest has no homes, so the empty view is shown in place of the refresh list.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.refreshLayout).getVisibility());

        // Adding a family is a protected action for a guest. The dialog offers login or
        // registration, and confirming it opens the landing page and closes the main screen.
        AppSteps.click(main, R.id.bt_add_family);
        assertEquals("游客不能操作，是否进行登录或者注册？", dialogMessage());
        confirm();
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(main.isFinishing());
    }

    @Test
    public void agreementAndPrivacyOpenInTheWebPage() {
        LoginActivity landing = AppSteps.start(LoginActivity.class);
        // Both screens are started so that the links on each can be checked in one test. The
        // agreement box is ticked on neither of them.
        LoginToActivity login = AppSteps.start(LoginToActivity.class);
        AppSteps.forgetStarted();
        AppSteps.click(login, R.id.tv_user);
        // The first link is followed into the web page to check the URL the WebView actually
        // loads. The links after it only check the url extra of the intent each one starts.
        WebViewCommonActivity page = AppSteps.follow(WebViewCommonActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://api.example/agreement.html", shadowOf(web).getLastLoadedUrl());

        AppSteps.click(login, R.id.tv_xieyi);
        assertEquals("https://api.example/privacy.html", AppSteps.nextStarted().getStringExtra("url"));
        // the landing page's links need no agreement tick
        AppSteps.click(landing, R.id.tv_user);
        assertEquals("https://api.example/agreement.html", AppSteps.nextStarted().getStringExtra("url"));
        AppSteps.click(landing, R.id.tv_xieyi);
        assertEquals("https://api.example/privacy.html", AppSteps.nextStarted().getStringExtra("url"));
    }

    @Test
    public void wechatSignInOpensMainAndClosesTheLoginScreens() {
        signOut();
        LoginActivity landing = AppSteps.start(LoginActivity.class);
        LoginToActivity login = AppSteps.start(LoginToActivity.class);
        WXEntryActivity entry = AppSteps.start(WXEntryActivity.class);
        AppSteps.forgetStarted();
        // Builds the success response the WeChat SDK would pass to the entry activity. The
        // nanoTime suffix gives each run a different auth code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wechat-" + System.nanoTime();
        entry.onResp(resp);
        // Runs pending main-looper work, such as the sign-in result, before the checks are made.
        AppSteps.idle();

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(TuyaHomeSdk.getUserInstance().isLogin());
        // The account created through WeChat has the default WeChat-user nickname and an empty
        // mobile string.
        assertEquals("微信用户", TuyaHomeSdk.getUserInstance().getUser().getNickName());
        assertEquals("", TuyaHomeSdk.getUserInstance().getUser().getMobile());
        // Opening the main screen finishes all three login-related screens.
        assertTrue(login.isFinishing());
        assertTrue(landing.isFinishing());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void withoutWechatOrWhenTheUserCancelsNobodyIsSignedIn() {
        signOut();
        LoginToActivity login = AppSteps.start(LoginToActivity.class);
        AppSteps.forgetStarted();
        // With no WeChat client present, the WeChat button only shows the install prompt.
        assertEquals("请先安装微信客户端", toldAfterClick(login, R.id.iv_weixin_login));

        // Covers both a user cancel and a denied auth. A new entry activity is started for each
        // error code because the previous one is expected to finish.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            WXEntryActivity entry = AppSteps.start(WXEntryActivity.class);
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = errCode;
            entry.onResp(resp);
            AppSteps.idle();
            assertTrue(entry.isFinishing());
        }
        // After both failures, no screen has been started, nobody is signed in, and the login
        // screen stays open.
        assertNull(nextScreen());
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
