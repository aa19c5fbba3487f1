/*
 * Robolectric tests that open the 我的 tab of MainActivity and check its header, rows, counters and
 * guest rules against the backend replacement. Each test first calls myTab, which stores the
 * activity and the fragment in fields that tap and the assertions then read. tap clears the record
 * of started screens before it clicks, so nextStarted reports only what that click launched, or
 * null. Web rows are checked through url, and the customer-service sheet is searched by text
 * prefix with row and findRow.
 */
package com.belrivan.smart.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.ui.activity.LoginActivity;
import com.belrivan.smart.ui.activity.MainActivity;
import com.belrivan.smart.ui.activity.MyAccountActivity;
import com.belrivan.smart.ui.activity.MyAccountSecurity;
import com.belrivan.smart.ui.activity.SettingsActivity;
import com.belrivan.smart.ui.view.webview.WebViewCommonActivity;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.TuyaUtil;
import com.tuya.smart.api.router.InfoPageActivity;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 我的 tab of the main screen (MyFragment) with the backend replacement answering.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * As a JUnit rule, the backend is applied around every test method of this class.
     */
    @Rule
    public final AppSteps.Backend backend = new AppSteps.Backend();

    /**
     * Reassigned by every myTab call. A later call replaces it, so a finish check applies to the
     * latest activity.
     */
    private MainActivity main;
    /**
     * tap reads this field, so tap must not run before myTab has set it.
     */
    private MyFragment my;

    /** A new account enters the main screen twice (the first entry registers it, the next signs in) and opens 我的. */
    private View myTab() {
        AppSteps.signInNew();
        AppSteps.start(MainActivity.class);
        // Only the second activity is kept. The tab is opened on it, and later finish checks refer
        // to it.
        main = AppSteps.start(MainActivity.class);
        // Index 3 is the fourth bottom-bar item, counted from 0. UtilsTest shows that this item is
        // labelled 我的.
        AppSteps.openTab(main, 3);
        my = AppSteps.fragment(main, MyFragment.class);
        return my.getView();
    }

    /** Taps a row of the tab and returns the screen it started, if any. */
    private Intent tap(int id) {
        // Clearing first stops nextStarted from returning a screen that an earlier step started. A
        // click that starts nothing, as at the guest gate, then yields null.
        AppSteps.forgetStarted();
        AppSteps.tap(my.getView().findViewById(id));
        return AppSteps.nextStarted();
    }

    private static TextView row(Dialog sheet, String prefix) {
        // Searches the dialog's whole window tree, not only its content view.
        return findRow(sheet.getWindow().getDecorView(), prefix);
    }

    /**
     * Depth-first search that tests a node before its children, and the children in index order.
     * It returns the first TextView whose text starts with prefix, or null when none does.
     */
    private static TextView findRow(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findRow(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String url(Intent intent) {
        // Checks the target before reading the extra. A tap that opened another screen then fails
        // here instead of comparing a missing URL.
        assertEquals(WebViewCommonActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void profileHeaderAndAccountPage() {
        View tab = myTab();
        // A new account shows this default name, and its phone line equals the stored user name.
        assertEquals("微信用户", AppSteps.text(tab, R.id.tv_name));
        assertEquals(TuyaUtil.getUserName(), AppSteps.text(tab, R.id.tv_phone));
        assertEquals(MyAccountActivity.class.getName(), tap(R.id.ll_mycount).getComponent().getClassName());
    }

    @Test
    public void settingsRowsAndLogOut() {
        myTab();
        // The plain tap and follow are used instead of tap, because follow turns the started
        // intent into a running SettingsActivity whose own rows can then be clicked.
        AppSteps.forgetStarted();
        AppSteps.tap(my.getView().findViewById(R.id.ll_setting));
        SettingsActivity settings = AppSteps.follow(SettingsActivity.class);
        assertEquals("设置", AppSteps.text(settings, R.id.tv_base_title));

        AppSteps.click(settings, R.id.ll_account);
        assertEquals(MyAccountSecurity.class.getName(), AppSteps.nextStarted().getComponent().getClassName());
        AppSteps.click(settings, R.id.ll_agreement);
        assertEquals("https://api.example/agreement.html", url(AppSteps.nextStarted()));
        AppSteps.click(settings, R.id.ll_privacy);
        assertEquals("https://api.example/privacy.html", url(AppSteps.nextStarted()));

        // Logging out asks first. Confirming clears the user, resets the token to an empty string,
        // starts the login screen and finishes settings.
        AppSteps.click(settings, R.id.bt_logout);
        assertEquals("您是否退出账号", shadowOf(AppSteps.dialog()).getMessage().toString());
        AppSteps.confirm();
        assertNull(TuyaUtil.getUser());
        assertEquals("", CacheUtil.getToken());
        assertEquals(LoginActivity.class.getName(), AppSteps.nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void messageCentre() {
        myTab();
        Intent page = tap(R.id.ll_message);
        assertEquals(InfoPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("消息中心", page.getStringExtra("title"));
    }

    @Test
    public void helpCentre() {
        myTab();
        Intent page = tap(R.id.ll_issue);
        assertEquals(InfoPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("帮助中心", page.getStringExtra("title"));
    }

    @Test
    public void customerServiceWechatIdIsCopied() {
        myTab();
        tap(R.id.rl_kefu);
        // The contact sheet is the latest dialog that the row tap opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView both = row(sheet, "点击复制客服微信号");
        // one of the backend's two contacts is picked at random: WeChat id and phone, or the WeChat id only
        String wechat = both != null ? "belrivan_kf01" : "belrivan_kf02";
        if (both != null) {
            assertNotNull(row(sheet, "电话: 13800000001"));
        } else {
            assertNotNull(row(sheet, "微信号:belrivan_kf02"));
        }
        // In both branches the tapped row must copy the chosen WeChat id and raise the copied
        // toast.
        AppSteps.tap(both != null ? both : row(sheet, "微信号:"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(wechat, clipboard.getText().toString());
        assertEquals("复制成功", AppSteps.toast());
    }

    @Test
    public void shopPagesAndBanner() {
        View tab = myTab();
        Banner<?, ?> banner = tab.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(3, banner.getRealCount());

        String shop = "https://shop.example/";
        assertEquals(shop + "order/list/0?souce=schedule", url(tap(R.id.ll_all_order)));
        assertEquals(shop + "order/list/0?souce=schedule", url(tap(R.id.rl_waitPlay)));
        assertEquals(shop + "order/list/1?souce=schedule", url(tap(R.id.rl_waitShipped)));
        assertEquals(shop + "order/list/2?souce=schedule", url(tap(R.id.rl_waitShip)));
        assertEquals(shop + "order/list/4?souce=schedule", url(tap(R.id.rl_orderFinish)));
        assertEquals(shop + "collection?souce=schedule", url(tap(R.id.ll_collection)));
        assertEquals(shop + "user/user_coupon?souce=schedule", url(tap(R.id.ll_coupon)));
        assertEquals(shop + "user/add_manage?souce=schedule", url(tap(R.id.rl_address)));
        assertEquals(shop + "news_list?souce=schedule", url(tap(R.id.rl_help)));
    }

    @Test
    public void countersFromTheBackend() {
        // Seeds the staff id with 7, so the final check can show that loading the tab reset it to
        // 0. An unseeded 0 would prove nothing.
        CacheUtil.saveIntData("store_staff_id", 7);
        View tab = myTab();
        assertEquals("5", AppSteps.text(tab, R.id.tv_collect));
        assertEquals("2", AppSteps.text(tab, R.id.tv_coupon));
        // Counts that come back from the backend are shown in visible badges, while the shipped
        // badge stays gone.
        assertEquals("1", AppSteps.text(tab, R.id.tv_number_daizhifu));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_number_daizhifu).getVisibility());
        assertEquals("2", AppSteps.text(tab, R.id.tv_number_faifahuo));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_number_faifahuo).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_yifahuo).getVisibility());
        assertEquals(0, CacheUtil.getIntData("store_staff_id"));
    }

    @Test
    public void rules_guestGateGuestExitAndErrors() {
        myTab();
        // a guest is asked to sign in; confirming leaves for the login screen
        CacheUtil.setTourist(true);
        // Null because the click only opens the prompt and starts nothing until it is confirmed.
        assertNull(tap(R.id.ll_setting));
        assertEquals("游客不能操作，是否进行登录或者注册？", shadowOf(AppSteps.dialog()).getMessage().toString());
        AppSteps.confirm();
        assertEquals(LoginActivity.class.getName(), AppSteps.nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // a guest's exit only drops the cached state
        myTab();
        CacheUtil.setTourist(true);
        tap(R.id.bt_exit);
        // A guest's exit finishes main and clears the guest flag, but keeps the signed-in user.
        assertTrue(main.isFinishing());
        assertEquals(false, CacheUtil.isTourist());
        assertNotNull(TuyaUtil.getUser());

        // help centre when the vendor account is gone: its error is shown, nothing opens
        myTab();
        // With the account signed out, the help-centre lookup fails and shows its error as a
        // toast.
        AppSteps.signOut();
        assertNull(tap(R.id.ll_issue));
        assertEquals("未登录", AppSteps.toast());
    }
}
