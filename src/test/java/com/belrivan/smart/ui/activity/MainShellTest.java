/*
 * Checks the main screen's shell: the pager and its bottom bar, Back handling with the exit
 * prompt, the offer to open a product link found on the clipboard, and the way the shop page's web
 * history hides the bar. Each test signs in a new account and empties the clipboard first, then
 * builds MainActivity through a controller kept in fields so that tests can drive its lifecycle.
 * openOfferedProduct and followLink stage the shop page. A deep link through the splash screen
 * leaves a product link on the clipboard, the offer dialog opens it, and history entries are then
 * pushed into the WebView's shadow.
 */
package com.belrivan.smart.ui.activity;

import static com.belrivan.smart.AppSteps.fragment;
import static com.belrivan.smart.AppSteps.idle;
import static com.belrivan.smart.AppSteps.inFragment;
import static com.belrivan.smart.AppSteps.openTab;
import static com.belrivan.smart.AppSteps.tap;
import static com.belrivan.smart.AppSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.ui.fragment.GouwuFragment;
import com.belrivan.smart.ui.fragment.IntelligentFragment;
import com.belrivan.smart.ui.fragment.MyFragment;
import com.belrivan.smart.ui.view.bottomview.MeiTuanNavView;
import com.belrivan.smart.utils.ClipBoardUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The main screen's tabs, keys, clipboard offer and bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    /**
     * Kept in a field so that a test can pause and resume the same activity, as the clipboard test
     * does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void signIn() {
        AppSteps.signInNew();
        // Empties the clipboard so that a product link left by an earlier test cannot bring up the
        // offer dialog.
        ClipBoardUtil.clear();
    }

    private void enterMain() {
        // setup takes the activity through create, start and resume; idle then runs any work
        // posted on the way.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    private ViewPager2 pager() {
        return main.findViewById(R.id.view_pager2);
    }

    private MeiTuanNavView bar() {
        return main.findViewById(R.id.mtv);
    }

    private boolean back() {
        // Sends the key through dispatchKeyEvent, the path a real key press takes, and reports
        // whether the screen consumed it.
        boolean used = main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        return used;
    }

    /** A product link copied by the deep link, then the shop page opened on it from the pop-up. */
    private WebView openOfferedProduct() {
        // The splash screen gets a product deep link. The later assertions show that this leaves a
        // shop product link on the clipboard, which the main screen then offers.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("belrivan://open?id=0&product_id=9"))).setup();
        enterMain();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Tapping open must close the offer and load the product in the shop page's WebView.
        tap(offer.findViewById(R.id.bt_open));
        assertFalse(offer.isShowing());
        return inFragment(main, GouwuFragment.class, R.id.web_view);
    }

    /** The user follows a link inside the shop page; the web view records it and tells its client. */
    private static void followLink(WebView web, String url) {
        // Only the shadow's history gains the entry. The client call then lets the app react as it
        // would to real navigation, with false meaning it is not a reload.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, url, false);
        idle();
    }

    @Test
    public void tabsShowTheirPagesAndTheBarFollows() {
        enterMain();
        // The main screen opens on the first pager page.
        assertEquals(0, pager().getCurrentItem());

        openTab(main, 1);
        assertEquals(1, pager().getCurrentItem());
        // isResumed confirms that the selected fragment is actually the one shown, not only that
        // the index moved.
        assertTrue(fragment(main, IntelligentFragment.class).isResumed());

        openTab(main, 3);
        assertEquals(3, pager().getCurrentItem());
        assertTrue(fragment(main, MyFragment.class).isResumed());
    }

    @Test
    public void backAsksBeforeLeavingAndOtherKeysPass() {
        enterMain();
        // Keys other than Back return false, so the system still handles them.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        // The first Back is consumed and shows exactly one dialog, the exit prompt.
        assertTrue(back());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(AppSteps.texts(prompt.getWindow().getDecorView()).contains("请您确认是否退出？"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // a second Back closes the prompt
        back();
        assertFalse(prompt.isShowing());
        assertFalse(main.isFinishing());

        back();
        // After the prompt is confirmed, the main looper is advanced by two seconds before
        // finishing is checked, which allows for delayed work.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnTheShopPageGoesBackInItsHistoryFirst() {
        WebView web = openOfferedProduct();
        followLink(web, "https://shop.example/detail/9");
        followLink(web, "https://shop.example/detail/10");
        // Records the dialog count so the check after Back can show that no exit prompt was added.
        int shown = ShadowDialog.getShownDialogs().size();

        assertTrue(back());
        // With two pushed history entries, Back calls goBack once on the WebView and still reports
        // the key as consumed.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void productLinkOnTheClipboardIsOfferedOnceAndOpensTheShop() {
        WebView web = openOfferedProduct();
        // The offer lands on pager page 2 with the product URL and empties the clipboard.
        assertEquals(2, pager().getCurrentItem());
        assertEquals("https://shop.example/detail/9", shadowOf(web).getLastLoadedUrl());
        assertEquals("", ClipBoardUtil.paste());

        Dialog offer = ShadowDialog.getLatestDialog();
        // A pause and resume must not raise a second offer: the latest dialog stays the first one.
        controller.pause().resume();
        idle();
        assertEquals(offer, ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherClipboardTextIsNotOffered() {
        // A link from another host is left on the clipboard, and no dialog is shown.
        ClipBoardUtil.toCopy("https://elsewhere.example/detail/9");
        enterMain();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("https://elsewhere.example/detail/9", ClipBoardUtil.paste());
    }

    @Test
    public void theBarHidesWhileTheShopPageCanGoBack() {
        WebView web = openOfferedProduct();
        // After one pushed entry the bar stays visible. The second entry gives the page somewhere
        // to go back to, and the bar is hidden.
        followLink(web, "https://shop.example/detail/9");
        assertEquals(View.VISIBLE, bar().getVisibility());
        followLink(web, "https://shop.example/detail/10");
        assertEquals(View.GONE, bar().getVisibility());

        // The client is told which page Back reached, and the bar then shows again.
        back();
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, "https://shop.example/detail/9", false);
        idle();
        assertEquals(View.VISIBLE, bar().getVisibility());
    }
}
