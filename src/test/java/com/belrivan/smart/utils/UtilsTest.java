/*
 * Robolectric tests of the app's helpers as they appear through MainActivity. They cover the home
 * id kept in CacheUtil, the toasts from ToastUtil, the MyFragment header, the empty-list message
 * on tab 1 and the bottom bar. Every test first signs in a new account, except the worker-thread
 * toast test, and the backend rule answers each test's requests.
 */
package com.belrivan.smart.utils;

import static com.belrivan.smart.AppSteps.createHome;
import static com.belrivan.smart.AppSteps.fragment;
import static com.belrivan.smart.AppSteps.inFragment;
import static com.belrivan.smart.AppSteps.openTab;
import static com.belrivan.smart.AppSteps.tap;
import static com.belrivan.smart.AppSteps.text;
import static com.belrivan.smart.AppSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.ui.activity.MainActivity;
import com.belrivan.smart.ui.fragment.HomeFragment;
import com.belrivan.smart.ui.fragment.MyFragment;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's small helpers as the main screen uses them (the kept home, toasts, the signed-in user's
 * header, an empty list, the bottom bar).
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Rule
    public final AppSteps.Backend backend = new AppSteps.Backend();

    @Test
    public void theKeptHomeIsTheOneTheHomeTabShows() {
        AppSteps.signInNew();
        // Both homes are created before the activity starts, so both are among the user's homes
        // when the home tab loads.
        HomeBean first = createHome("一号家", "客厅");
        HomeBean second = createHome("二号家", "客厅");
        // Keeping the second id before start makes the home tab show that home and the family
        // helper report it as current.
        CacheUtil.saveSelectHomeId(second.getHomeId());
        MainActivity main = AppSteps.start(MainActivity.class);
        assertEquals("二号家", text(fragment(main, HomeFragment.class).getView(), R.id.tv_family_name));
        assertEquals(second.getHomeId(), AppSteps.family().getCurrentHomeId());

        // a kept id that is none of the user's homes gives way to the first home, which is kept instead
        CacheUtil.saveSelectHomeId(-1);
        // A new activity is started, so the home is chosen again from the bad kept id.
        main = AppSteps.start(MainActivity.class);
        assertEquals("一号家", text(fragment(main, HomeFragment.class).getView(), R.id.tv_family_name));
        assertEquals(first.getHomeId(), CacheUtil.getSelectHomeId());
    }

    @Test
    public void aNewToastReplacesTheShownOne() {
        // With the backend server stopped, the contact row finds no contacts and shows the
        // no-contact toast instead of a sheet.
        backend.server.stop();
        AppSteps.signInNew();
        MainActivity main = AppSteps.start(MainActivity.class);
        openTab(main, 3);
        View kefu = inFragment(main, MyFragment.class, R.id.rl_kefu);
        tap(kefu);
        // A handle to the first toast lets the test check that the second tap cancels it.
        Toast shown = ShadowToast.getLatestToast();
        assertEquals("暂无联系方式", toast());
        tap(kefu);
        assertTrue(shadowOf(shown).isCancelled());
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        assertEquals("暂无联系方式", toast());
    }

    @Test
    public void aToastFromAWorkerThreadShowsAndTheThreadGoesOn() throws Exception {
        // The toast is requested from a thread that is not the main thread. The test checks that
        // the call returns and the text still appears.
        Thread worker = new Thread(() -> ToastUtil.showToast("已保存"));
        // As a daemon, a worker that hangs cannot keep the test JVM running.
        worker.setDaemon(true);
        worker.start();
        // Waits at most 2000 ms. A worker still alive after that fails the next assertion instead
        // of hanging the test.
        worker.join(2000);
        assertFalse(worker.isAlive());
        // Runs work posted to the main looper, so the toast is shown only after this call.
        AppSteps.idle();
        assertEquals("已保存", toast());
    }

    @Test
    public void headerShowsMobileElseEmailAndAskForANickname() {
        User user = AppSteps.signInNew();
        MainActivity main = AppSteps.start(MainActivity.class);
        openTab(main, 3);
        View my = fragment(main, MyFragment.class).getView();
        // A new account shows an empty phone line.
        assertEquals("", text(my, R.id.tv_phone));

        // The user object is changed in place, and switching to tab 0 and back redraws the header
        // from it.
        user.setMobile("86-13912345678");
        user.setUsername("someone@example.com");
        user.setNickName("");
        openTab(main, 0);
        openTab(main, 3);
        // The mobile number wins over the email, and an empty nickname shows the prompt to set
        // one.
        assertEquals("86-13912345678", text(my, R.id.tv_phone));
        assertEquals("点此设置昵称", text(my, R.id.tv_name));

        user.setMobile("");
        openTab(main, 0);
        openTab(main, 3);
        // With the mobile emptied, the email address takes its place.
        assertEquals("someone@example.com", text(my, R.id.tv_phone));
    }

    @Test
    public void anEmptyListShowsItsMessage() {
        AppSteps.signInNew();
        MainActivity main = AppSteps.start(MainActivity.class);
        openTab(main, 1);
        // Tab 1 has nothing to list for a new account, so its empty message is among the texts on
        // screen.
        assertTrue(AppSteps.texts(main).contains("暂无一键执行"));
    }

    @Test
    public void bottomBarDrawsTheTappedTabSelectedAndTheOthersPlain() {
        AppSteps.signInNew();
        MainActivity main = AppSteps.start(MainActivity.class);
        ViewGroup bar = main.findViewById(R.id.mtv);
        assertEquals(4, bar.getChildCount());
        assertEquals("我的", text(bar.getChildAt(3), R.id.item_meituannav_tv));

        openTab(main, 3);
        // The selected item uses its select icon and colour #30A098, while the others use the
        // plain icon and #333333.
        assertTab(bar.getChildAt(3), R.drawable.iv_me_select, Color.parseColor("#30A098"));
        assertTab(bar.getChildAt(0), R.drawable.iv_home, Color.parseColor("#333333"));
        openTab(main, 0);
        assertTab(bar.getChildAt(0), R.drawable.iv_home_select, Color.parseColor("#30A098"));
        assertTab(bar.getChildAt(3), R.drawable.iv_me, Color.parseColor("#333333"));
    }

    /**
     * Compares the label's current text colour and the image's source resource id, which is read
     * through Robolectric's drawable shadow.
     */
    private static void assertTab(View item, int icon, int colour) {
        assertEquals(colour, ((TextView) item.findViewById(R.id.item_meituannav_tv)).getCurrentTextColor());
        assertEquals(icon, shadowOf(((ImageView) item.findViewById(R.id.item_meituannav_img)).getDrawable()).getCreatedFromResId());
    }
}
