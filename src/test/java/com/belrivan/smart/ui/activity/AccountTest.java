/*
 * Covers the shop tab, an expired session, the account and security pages, account deletion,
 * nickname, avatar, temperature unit, staff binding and logging out, each run under Robolectric
 * with the AppSteps.Backend rule wrapped around it. Tests sign in through the Tuya user API or
 * AppSteps helpers, start activities, click views and answer dialogs or sheets, then check texts,
 * toasts, the next started screen, whether an activity is finishing, and values held in CacheUtil.
 * Most checks of a started screen first clear the recorded starts, so nextScreen() or follow()
 * sees only the start caused by the step under test. The guest flag is cleared before and after
 * every test so guest mode set by one test never reaches another.
 */
package com.belrivan.smart.ui.activity;

import static com.belrivan.smart.AppSteps.answerEdit;
import static com.belrivan.smart.AppSteps.cancel;
import static com.belrivan.smart.AppSteps.choose;
import static com.belrivan.smart.AppSteps.confirm;
import static com.belrivan.smart.AppSteps.dialogMessage;
import static com.belrivan.smart.AppSteps.dialogTitle;
import static com.belrivan.smart.AppSteps.freshEmail;
import static com.belrivan.smart.AppSteps.nextScreen;
import static com.belrivan.smart.AppSteps.openTab;
import static com.belrivan.smart.AppSteps.register;
import static com.belrivan.smart.AppSteps.registerPhoneAccount;
import static com.belrivan.smart.AppSteps.signInWithPassword;
import static com.belrivan.smart.AppSteps.text;
import static com.belrivan.smart.AppSteps.toast;
import static com.belrivan.smart.AppSteps.toldAfterClick;
import static com.belrivan.smart.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.CacheUtil;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;

/**
 * The shop tab, an expired session, the account pages, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Applied as a JUnit rule, so it wraps every test in this class.
     */
    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    /**
     * Running both before and after each test also clears a guest flag left by a test that failed
     * before resetting it.
     */
    @Before
    @After
    public void noGuest() {
        CacheUtil.setTourist(false);
    }

    /** The password is set anew somewhere else (another phone), which ends this session. */
    private static void resetElsewhere(String phone, String password) {
        // A code is requested first so that AppSteps.lastCode() has one to hand to the reset; an
        // error in either callback fails the test.
        TuyaHomeSdk.getUserInstance().getValidateCode("86", phone, new IValidateCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        TuyaHomeSdk.getUserInstance().resetPhonePassword("86", phone, AppSteps.lastCode(), password, new IResetPasswordCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        // Idling lets the callbacks and the session-ended notice posted to the main looper run
        // before the caller looks for the dialog.
        AppSteps.idle();
    }

    /** The label colour of a bottom-bar item: the selected one's differs. */
    private static int tabColour(ViewGroup bar, int position) {
        // The label colour read here is what the tests compare against the selected and plain tab
        // colours.
        return ((TextView) bar.getChildAt(position).findViewById(R.id.item_meituannav_tv)).getCurrentTextColor();
    }

    /**
     * Clears recorded starts after opening the account page, so follow() returns exactly the
     * screen the security row's click starts.
     */
    private static Activity accountSecurity() {
        MyAccountActivity account = AppSteps.start(MyAccountActivity.class);
        AppSteps.forgetStarted();
        AppSteps.click(account, R.id.ll_count);
        return AppSteps.follow();
    }

    @Test
    public void shopTabLaunchesTheMiniProgramAndStaysHome() {
        AppSteps.signInNew();
        MainActivity main = AppSteps.start(MainActivity.class);
        AppSteps.forgetStarted();
        // Tab 2 does not switch pages: the pager stays at 0, tab 0 keeps the selected colour, tab
        // 2 keeps the plain one, no activity starts and main stays open.
        openTab(main, 2);

        ViewGroup bar = main.findViewById(R.id.mtv);
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.view_pager2)).getCurrentItem());
        assertEquals(Color.parseColor("#30A098"), tabColour(bar, 0));
        assertEquals(Color.parseColor("#333333"), tabColour(bar, 2));
        assertNull(nextScreen());
        assertFalse(main.isFinishing());
    }

    @Test
    public void expiredSessionAsksToLogInAgainOrCloses() {
        String phone = registerPhoneAccount("pw1111");
        assertNull(signInWithPassword("86", phone, "pw1111"));
        MainActivity main = AppSteps.start(MainActivity.class);
        // Set here and checked false after confirming, which shows that confirming the dialog
        // clears it.
        CacheUtil.saveBooleanData("expired-session", true);
        AppSteps.forgetStarted();
        // Resetting the password from another place ends this session and raises the
        // expired-password dialog on main.
        resetElsewhere(phone, "pw2222");
        assertEquals("密码已过期，请重新登录", dialogMessage());
        confirm();
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(main.isFinishing());
        assertFalse(CacheUtil.getBooleanData("expired-session", false));

        assertNull(signInWithPassword("86", phone, "pw2222"));
        main = AppSteps.start(MainActivity.class);
        AppSteps.forgetStarted();
        resetElsewhere(phone, "pw3333");
        // Cancelling instead starts no screen, yet main still finishes.
        cancel();
        assertNull(nextScreen());
        assertTrue(main.isFinishing());
    }

    @Test
    public void accountAndSecurityShowsPhoneAndEmail() {
        String phone = registerPhoneAccount("pw1234");
        assertNull(signInWithPassword("86", phone, "pw1234"));
        Activity security = accountSecurity();
        assertEquals("账号与安全", text(security, R.id.tv_base_title));
        assertEquals("86-" + phone, text(security, R.id.tv_phone));
        assertEquals("未绑定", text(security, R.id.tv_mailbox));

        // A phone account shows as "86-" plus the number with no email bound; an email account
        // then shows an empty phone and its address.
        String email = freshEmail("security");
        register(email, "pw1234");
        assertNull(signInWithPassword("86", email, "pw1234"));
        security = accountSecurity();
        assertEquals("", text(security, R.id.tv_phone));
        assertEquals(email, text(security, R.id.tv_mailbox));
    }

    @Test
    public void deletingTheAccountAfterConfirmingEndsOnLogin() {
        String phone = registerPhoneAccount("pw1234");
        assertNull(signInWithPassword("86", phone, "pw1234"));
        Activity security = accountSecurity();
        AppSteps.click(security, R.id.ll_logout);
        DeleteCountActivity delete = AppSteps.follow(DeleteCountActivity.class);
        assertEquals("注销账号", text(delete, R.id.tv_base_title));

        AppSteps.click(delete, R.id.bt_delete);
        assertEquals("确定要注销当前账号吗？", dialogMessage());
        // The first confirmation is cancelled and the user stays logged in; only the confirmed
        // second one deletes the account.
        cancel();
        assertTrue(TuyaHomeSdk.getUserInstance().isLogin());

        AppSteps.click(delete, R.id.bt_delete);
        // Cleared just before confirming, so nextScreen() reports the login screen the deletion
        // starts.
        AppSteps.forgetStarted();
        confirm();
        assertEquals("账号已注销", toast());
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(delete.isFinishing());
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());
        // Signing in again with the deleted account's password reports the account as missing.
        assertEquals("账号不存在", signInWithPassword("86", phone, "pw1234"));
    }

    @Test
    public void nicknameIsChangedInTheDialogAndAnEmptyOneInvitesToSetIt() {
        User user = AppSteps.signInNew();
        MyAccountActivity account = AppSteps.start(MyAccountActivity.class);
        assertEquals("微信用户", text(account, R.id.tv_nicheng));
        AppSteps.click(account, R.id.ll_nicheng);
        assertEquals("修改昵称", dialogTitle());
        // The new name is typed with spaces around it; both the page and the stored user get it
        // trimmed.
        answerEdit("微信用户", " 小明 ");
        assertEquals("小明", text(account, R.id.tv_nicheng));
        assertEquals("小明", user.getNickName());

        AppSteps.click(account, R.id.ll_nicheng);
        // An empty answer is stored as an empty nickname, and a freshly started page then shows
        // the invitation text instead of a name.
        answerEdit("小明", "");
        assertEquals("", user.getNickName());
        assertEquals("点此设置昵称", text(AppSteps.start(MyAccountActivity.class), R.id.tv_nicheng));

        // opened once the session has ended, the page shows no account
        AppSteps.signOut();
        assertEquals("", text(AppSteps.start(MyAccountActivity.class), R.id.tv_nicheng));
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        User user = AppSteps.signInNew();
        MyAccountActivity account = AppSteps.start(MyAccountActivity.class);
        AppSteps.click(account, R.id.ll_headimg);
        AppSteps.forgetStarted();
        choose("从手机相册选择");
        // The album choice of the sheet starts a screen of the picture library.
        assertTrue(nextScreen().startsWith("com.luck.picture.lib."));

        // Calls the library's result listener directly: an empty list leaves the avatar unset,
        // while one item with a crop path sets the avatar to that file's URI once the looper has
        // run.
        PictureSelectionConfig.listener.onResult(Collections.emptyList());
        assertNull(user.getHeadPic());
        File picked = File.createTempFile("avatar", ".png");
        picked.deleteOnExit();
        LocalMedia media = new LocalMedia();
        media.setCutPath(picked.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        AppSteps.idle();
        assertEquals(Uri.fromFile(picked).toString(), user.getHeadPic());
    }

    @Test
    public void temperatureUnitIsChosenFromTheSheet() {
        User user = AppSteps.signInNew();
        MyAccountActivity account = AppSteps.start(MyAccountActivity.class);
        assertEquals("°C", text(account, R.id.tv_danwei));
        AppSteps.click(account, R.id.ll_danwei);
        choose("°F");
        assertEquals("°F", text(account, R.id.tv_danwei));
        // Fahrenheit is stored as unit 2 and Celsius as 1; cancelling the sheet leaves the shown
        // unit unchanged.
        assertEquals(2, user.getTempUnit());

        AppSteps.click(account, R.id.ll_danwei);
        choose("取消");
        assertEquals("°F", text(account, R.id.tv_danwei));
        AppSteps.click(account, R.id.ll_danwei);
        choose("°C");
        assertEquals("°C", text(account, R.id.tv_danwei));
        assertEquals(1, user.getTempUnit());
    }

    @Test
    public void bindingAStaffMemberHidesTheRow() {
        // Starts with no staff bound so the row shows, and is reset at the end so later tests find
        // the same state.
        CacheUtil.saveIntData("store_staff_id", 0);
        AppSteps.signInNew();
        // the first entry registers with the backend, the second brings the token
        AppSteps.start(MainActivity.class);
        AppSteps.start(MainActivity.class);
        // A controller of its own lets the test pause the account page while the binding screen is
        // in front and resume it afterwards to see the row hidden.
        ActivityController<MyAccountActivity> controller = Robolectric.buildActivity(MyAccountActivity.class).setup();
        MyAccountActivity account = controller.get();
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_bind_member).getVisibility());
        AppSteps.forgetStarted();
        AppSteps.click(account, R.id.ll_bind_member);
        controller.pause();
        MemberBindingActivity binding = AppSteps.follow(MemberBindingActivity.class);
        assertEquals("会员绑定", text(binding, R.id.tv_base_title));

        // With an empty field the click only asks for a staff code; with 1002 it binds and the
        // binding screen finishes.
        assertEquals("请输入店员编号", toldAfterClick(binding, R.id.tv_base_right));
        type(binding, R.id.et_staff_id, "1002");
        assertEquals("绑定成功", toldAfterClick(binding, R.id.tv_base_right));
        assertTrue(binding.isFinishing());

        controller.resume();
        assertEquals(View.GONE, account.findViewById(R.id.ll_bind_member).getVisibility());
        CacheUtil.saveIntData("store_staff_id", 0);
    }

    @Test
    public void exitOnTheMyTabLogsOutOrDropsTheGuest() {
        AppSteps.signInNew();
        AppSteps.start(MainActivity.class);
        // The second entry stores a token, which confirming the exit must clear along with the
        // login.
        MainActivity main = AppSteps.start(MainActivity.class);
        assertNotEquals("", CacheUtil.getToken());
        openTab(main, 3);
        AppSteps.click(main, R.id.bt_exit);
        assertEquals("您是否退出账号", dialogMessage());
        confirm();
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());
        assertEquals("", CacheUtil.getToken());
        assertTrue(main.isFinishing());

        // As a guest the click alone, with no confirm step, finishes main and clears the guest
        // flag.
        CacheUtil.setTourist(true);
        main = AppSteps.start(MainActivity.class);
        openTab(main, 3);
        AppSteps.click(main, R.id.bt_exit);
        assertTrue(main.isFinishing());
        assertFalse(CacheUtil.isTourist());
    }

    @Test
    public void settingsLogOutAndTheExitIntentOpenLogin() {
        AppSteps.signInNew();
        MainActivity main = AppSteps.start(MainActivity.class);
        openTab(main, 3);
        AppSteps.forgetStarted();
        AppSteps.click(main, R.id.ll_setting);
        SettingsActivity settings = AppSteps.follow(SettingsActivity.class);
        AppSteps.click(settings, R.id.bt_logout);
        confirm();
        Intent login = AppSteps.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logging out from settings starts login with CLEAR_TASK set, so the screens beneath it
        // are cleared.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());

        // The token is emptied so the entries that follow register afresh and then store a new
        // one.
        CacheUtil.saveToken("");
        AppSteps.signInNew();
        AppSteps.start(MainActivity.class);
        // A separately controlled MainActivity, so newIntent can deliver the exit extra to a
        // running instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppSteps.idle();
        assertNotEquals("", CacheUtil.getToken());
        AppSteps.forgetStarted();
        // An intent whose TAG_EXIT extra is true, delivered to the running activity, opens login,
        // empties the token and finishes that activity.
        controller.newIntent(new Intent().putExtra("TAG_EXIT", true));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertEquals("", CacheUtil.getToken());
        assertTrue(controller.get().isFinishing());
    }
}
