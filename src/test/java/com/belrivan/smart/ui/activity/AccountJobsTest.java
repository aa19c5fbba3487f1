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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.CacheUtil;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.UserApi;
import com.tuya.smart.sdk.api.IResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

/**
 * J03, J05, J20-J26: the shop tab, an expired session, the account pages, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static int accounts;

    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    @Before
    @After
    public void noGuest() {
        CacheUtil.setTourist(false);
    }

    private static final IValidateCallback SENT = new IValidateCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(String code, String error) {
            throw new AssertionError(error);
        }
    };

    private static String freshPhone() {
        return String.format("150%08d", (System.nanoTime() / 1000 + ++accounts) % 100_000_000L);
    }

    /** Registers the phone number (86) or e-mail through the SDK. */
    private static void newAccount(String account, String password) {
        UserApi users = TuyaHomeSdk.getUserInstance();
        IRegisterCallback registered = new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        };
        if (account.contains("@")) {
            users.getRegisterEmailValidateCode("86", account, new IResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(String code, String error) {
                    throw new AssertionError(error);
                }
            });
            users.registerAccountWithEmail("86", account, password, AppSteps.lastCode(), registered);
        } else {
            users.getValidateCode("86", account, SENT);
            users.registerAccountWithPhone("86", account, password, AppSteps.lastCode(), registered);
        }
    }

    /** Signs in through the SDK; returns its error message, or null when signed in. */
    private static String signIn(String account, String password) {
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
            TuyaHomeSdk.getUserInstance().loginWithEmail("86", account, password, callback);
        } else {
            TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", account, password, callback);
        }
        return error[0];
    }

    /** The password is set anew somewhere else (another phone), which ends this session. */
    private static void resetElsewhere(String phone, String password) {
        TuyaHomeSdk.getUserInstance().getValidateCode("86", phone, SENT);
        TuyaHomeSdk.getUserInstance().resetPhonePassword("86", phone, AppSteps.lastCode(), password, new IResetPasswordCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        AppSteps.idle();
    }

    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    private static String nextScreen() {
        Intent next = AppSteps.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        AppSteps.idle();
    }

    /** Taps the row of the bottom sheet that shows the text. */
    private static void choose(String row) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (row.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
                AppSteps.idle();
                return;
            }
        }
        throw new AssertionError("no row " + row + " in " + AppSteps.texts(rows));
    }

    private static void tab(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.mtv)).getChildAt(position).performClick();
        AppSteps.idle();
    }

    /** The label colour of a bottom-bar item: the selected one's differs. */
    private static int tabColour(ViewGroup bar, int position) {
        return ((TextView) bar.getChildAt(position).findViewById(R.id.item_meituannav_tv)).getCurrentTextColor();
    }

    private static Activity accountSecurity() {
        MyAccountActivity account = AppSteps.start(MyAccountActivity.class);
        AppSteps.forgetStarted();
        AppSteps.click(account, R.id.ll_count);
        return AppSteps.follow();
    }

    @Test
    public void j03_shopTabLaunchesTheMiniProgramAndStaysHome() {
        AppSteps.signInNew();
        MainActivity main = AppSteps.start(MainActivity.class);
        AppSteps.forgetStarted();
        tab(main, 2);

        ViewGroup bar = main.findViewById(R.id.mtv);
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.view_pager2)).getCurrentItem());
        assertEquals(Color.parseColor("#30A098"), tabColour(bar, 0));
        assertEquals(Color.parseColor("#333333"), tabColour(bar, 2));
        assertNull(nextScreen());
        assertFalse(main.isFinishing());
    }

    @Test
    public void j05_expiredSessionAsksToLogInAgainOrCloses() {
        String phone = freshPhone();
        newAccount(phone, "pw1111");
        assertNull(signIn(phone, "pw1111"));
        MainActivity main = AppSteps.start(MainActivity.class);
        CacheUtil.saveBooleanData("j05", true);
        AppSteps.forgetStarted();
        resetElsewhere(phone, "pw2222");
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("密码已过期，请重新登录", shadowOf(warning).getMessage().toString());
        press(warning, DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(main.isFinishing());
        assertFalse(CacheUtil.getBooleanData("j05", false));

        assertNull(signIn(phone, "pw2222"));
        main = AppSteps.start(MainActivity.class);
        AppSteps.forgetStarted();
        resetElsewhere(phone, "pw3333");
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextScreen());
        assertTrue(main.isFinishing());
    }

    @Test
    public void j20_accountAndSecurityShowsPhoneAndEmail() {
        String phone = freshPhone();
        newAccount(phone, "pw1234");
        assertNull(signIn(phone, "pw1234"));
        Activity security = accountSecurity();
        assertEquals("账号与安全", text(security, R.id.tv_base_title));
        assertEquals("86-" + phone, text(security, R.id.tv_phone));
        assertEquals("未绑定", text(security, R.id.tv_mailbox));

        String email = "j20-" + freshPhone() + "@example.com";
        newAccount(email, "pw1234");
        assertNull(signIn(email, "pw1234"));
        security = accountSecurity();
        assertEquals("", text(security, R.id.tv_phone));
        assertEquals(email, text(security, R.id.tv_mailbox));
    }

    @Test
    public void j21_deletingTheAccountAfterConfirmingEndsOnLogin() {
        String phone = freshPhone();
        newAccount(phone, "pw1234");
        assertNull(signIn(phone, "pw1234"));
        Activity security = accountSecurity();
        AppSteps.click(security, R.id.ll_logout);
        DeleteCountActivity delete = (DeleteCountActivity) AppSteps.follow();
        assertEquals("注销账号", text(delete, R.id.tv_base_title));

        AppSteps.click(delete, R.id.bt_delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要注销当前账号吗？", shadowOf(confirm).getMessage().toString());
        press(confirm, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(TuyaHomeSdk.getUserInstance().isLogin());

        AppSteps.click(delete, R.id.bt_delete);
        AppSteps.forgetStarted();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(delete.isFinishing());
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());
        assertEquals("账号不存在", signIn(phone, "pw1234"));
    }

    @Test
    public void j22_nicknameIsChangedInTheDialogAndAnEmptyOneInvitesToSetIt() {
        User user = AppSteps.signInNew();
        MyAccountActivity account = AppSteps.start(MyAccountActivity.class);
        assertEquals("微信用户", text(account, R.id.tv_nicheng));
        AppSteps.click(account, R.id.ll_nicheng);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修改昵称", shadowOf(dialog).getTitle().toString());
        EditText edit = (EditText) shadowOf(dialog).getView();
        assertEquals("微信用户", edit.getText().toString());
        edit.setText(" 小明 ");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("小明", text(account, R.id.tv_nicheng));
        assertEquals("小明", user.getNickName());

        AppSteps.click(account, R.id.ll_nicheng);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("小明", ((EditText) shadowOf(dialog).getView()).getText().toString());
        ((EditText) shadowOf(dialog).getView()).setText("");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("", user.getNickName());
        assertEquals("点此设置昵称", text(AppSteps.start(MyAccountActivity.class), R.id.tv_nicheng));
    }

    @Test
    public void j23_pickedPictureBecomesTheAvatar() throws Exception {
        User user = AppSteps.signInNew();
        MyAccountActivity account = AppSteps.start(MyAccountActivity.class);
        AppSteps.click(account, R.id.ll_headimg);
        AppSteps.forgetStarted();
        choose("从手机相册选择");
        assertTrue(nextScreen().startsWith("com.luck.picture.lib."));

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
    public void j24_temperatureUnitIsChosenFromTheSheet() {
        User user = AppSteps.signInNew();
        MyAccountActivity account = AppSteps.start(MyAccountActivity.class);
        assertEquals("°C", text(account, R.id.tv_danwei));
        AppSteps.click(account, R.id.ll_danwei);
        choose("°F");
        assertEquals("°F", text(account, R.id.tv_danwei));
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
    public void j25_bindingAStaffMemberHidesTheRow() {
        CacheUtil.saveIntData("store_staff_id", 0);
        AppSteps.signInNew();
        // the first entry registers with the backend, the second brings the token
        AppSteps.start(MainActivity.class);
        AppSteps.start(MainActivity.class);
        ActivityController<MyAccountActivity> controller = Robolectric.buildActivity(MyAccountActivity.class).setup();
        MyAccountActivity account = controller.get();
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_bind_member).getVisibility());
        AppSteps.forgetStarted();
        AppSteps.click(account, R.id.ll_bind_member);
        controller.pause();
        MemberBindingActivity binding = (MemberBindingActivity) AppSteps.follow();
        assertEquals("会员绑定", text(binding, R.id.tv_base_title));

        AppSteps.click(binding, R.id.tv_base_right);
        assertEquals("请输入店员编号", ShadowToast.getTextOfLatestToast());
        ((EditText) binding.findViewById(R.id.et_staff_id)).setText("1002");
        AppSteps.click(binding, R.id.tv_base_right);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(binding.isFinishing());

        controller.resume();
        assertEquals(View.GONE, account.findViewById(R.id.ll_bind_member).getVisibility());
        CacheUtil.saveIntData("store_staff_id", 0);
    }

    @Test
    public void j26_exitOnTheMyTabLogsOutOrDropsTheGuest() {
        AppSteps.signInNew();
        AppSteps.start(MainActivity.class);
        MainActivity main = AppSteps.start(MainActivity.class);
        assertNotEquals("", CacheUtil.getToken());
        tab(main, 3);
        AppSteps.click(main, R.id.bt_exit);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您是否退出账号", shadowOf(confirm).getMessage().toString());
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());
        assertEquals("", CacheUtil.getToken());
        assertTrue(main.isFinishing());

        CacheUtil.setTourist(true);
        main = AppSteps.start(MainActivity.class);
        tab(main, 3);
        AppSteps.click(main, R.id.bt_exit);
        assertTrue(main.isFinishing());
        assertFalse(CacheUtil.isTourist());
    }

    @Test
    public void j26_settingsLogOutAndTheExitIntentOpenLogin() {
        AppSteps.signInNew();
        MainActivity main = AppSteps.start(MainActivity.class);
        tab(main, 3);
        AppSteps.forgetStarted();
        AppSteps.click(main, R.id.ll_setting);
        SettingsActivity settings = (SettingsActivity) AppSteps.follow();
        AppSteps.click(settings, R.id.bt_logout);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent login = AppSteps.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());

        CacheUtil.saveToken("");
        AppSteps.signInNew();
        AppSteps.start(MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppSteps.idle();
        assertNotEquals("", CacheUtil.getToken());
        AppSteps.forgetStarted();
        controller.newIntent(new Intent().putExtra("TAG_EXIT", true));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertEquals("", CacheUtil.getToken());
        assertTrue(controller.get().isFinishing());
    }
}
