/*
 * Robolectric tests start SplashActivity under different sign-in states, deep links and app-key
 * metadata. They check which screen it launches next, what it stores in CacheUtil and the
 * clipboard, and the dialog it shows when the key is blank.
 */
package com.belrivan.smart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ClipBoardUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher routes by sign-in state, and stops at a dialog when the app key is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static String nextScreen() {
        // setup() takes the activity through create, start and resume, after which its route has
        // been started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This throws a NullPointerException if the splash started no activity.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutOpensLogin() {
        AppSteps.signOut();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void signedInOpensMain() {
        AppSteps.signIn("start-test");
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void deepLinkIdIsKeptAndTheProductLinkCopied() {
        // The link's id 42 is cached under pid, and its product_id 7 ends the shop link that is
        // copied.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("belrivan://open?id=42&type=1&product_id=7"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        assertEquals("42", CacheUtil.getStringData("pid", ""));
        assertEquals("https://shop.example/detail/7", ClipBoardUtil.paste());

        // A second link with id=0 leaves pid at 42, so a zero id does not overwrite the stored
        // one.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("belrivan://open?id=0"))).setup();
        assertEquals("42", CacheUtil.getStringData("pid", ""));
    }

    @Test
    public void emptyAppKeyShowsTheDialogAndConfirmingFinishes() {
        Context context = RuntimeEnvironment.getApplication();
        // This blanks TUYA_SMART_APPKEY in the package's metadata before the splash is created and
        // reads it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("TUYA_SMART_APPKEY", "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(shadowOf(AppSteps.dialog()).getMessage().toString().startsWith("appkey or appsecret is empty"));
        // Confirming the dialog is expected to finish the splash.
        AppSteps.confirm();
        assertTrue(splash.isFinishing());
    }
}
