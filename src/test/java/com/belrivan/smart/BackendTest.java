/*
 * Drives the app under Robolectric against a local BackendServer, checking registration and token
 * storage, the update prompt, error envelopes, response headers and a dead server. setUp makes io
 * work run synchronously, then use() installs a server, publishes its two URLs as system
 * properties and drops the cached REST client so the next one is built against them. Each test
 * signs in its own user, enters MainActivity one or more times and reads back the cache, a toast
 * or a dialog. tearDown stops the server, clears both properties and the client, and resets the
 * RxJava hooks so nothing carries into the next test.
 */
package com.belrivan.smart;

import static com.belrivan.smart.AppSteps.dropRestClient;
import static com.belrivan.smart.AppSteps.idle;
import static com.belrivan.smart.AppSteps.installedVersion;
import static com.belrivan.smart.AppSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivan.smart.presenter.net.RetrofitHelper;
import com.belrivan.smart.stub.BackendServer;
import com.belrivan.smart.ui.activity.MainActivity;
import com.belrivan.smart.ui.activity.MemberBindingActivity;
import com.belrivan.smart.utils.CacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app against the backend replacement, entered as a signed-in vendor user.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * The running stub, set only through use() and stopped in tearDown; a test that swaps it must
     * stop the old one itself.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // requests run at once on the calling thread; their results still arrive through the main looper
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Going through use() keeps the field set, so tearDown has a server to stop.
        use(BackendServer.start());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        System.clearProperty("belrivan.api.url");
        System.clearProperty("belrivan.update.url");
        dropRestClient();
        RxJavaPlugins.reset();
    }

    /**
     * The properties are set before the client is dropped, so the client built after the drop sees
     * this server's URLs rather than earlier ones.
     */
    private void use(BackendServer backend) throws Exception {
        server = backend;
        System.setProperty("belrivan.api.url", server.baseUrl());
        System.setProperty("belrivan.update.url", server.updateUrl());
        dropRestClient();
    }

    private static void enterMain() {
        AppSteps.start(MainActivity.class);
    }

    /**
     * Every binding outcome (success, unknown code, not logged in, no connection) is read as the
     * latest toast after the right title-bar action.
     */
    private static String bindMember(String staffCode) {
        MemberBindingActivity screen = AppSteps.start(MemberBindingActivity.class);
        ((EditText) screen.findViewById(R.id.et_staff_id)).setText(staffCode);
        AppSteps.click(screen, R.id.tv_base_right);
        return AppSteps.toast();
    }

    /**
     * The texts of the update prompt once it shows; the check answers off the main thread, so this waits for it
     * (when none is expected, long enough for the answer to have come).
     */
    private static String updatePrompt(boolean expected) throws InterruptedException {
        // Allows 250 rounds of a 20 ms sleep (about five seconds) when a prompt is expected, or
        // 100 rounds (about two seconds) to be sure none comes; each round idles the main looper
        // first so a posted answer can show its dialog.
        for (int i = 0; i < (expected ? 250 : 100); i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing dialog whose texts include the upgrade question ends the wait; other
            // dialogs are passed over.
            if (dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("是否升级到")) {
                return texts(dialog.getWindow().getDecorView());
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Collects every TextView's text under the view depth-first, one per line, so a single
     * contains check covers title, message and buttons.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void firstEntryRegistersAndTheNextEntryStoresTheToken() {
        // A user's first entry only registers and stores no token; the second stores a
        // 32-character lowercase hex token, and a third replaces it with a different one.
        signIn("first-entry");
        enterMain();
        assertEquals("", CacheUtil.getToken());

        enterMain();
        String token = CacheUtil.getToken();
        assertTrue(token, token.matches("[0-9a-f]{32}"));

        enterMain();
        assertNotEquals(token, CacheUtil.getToken());
    }

    @Test
    public void newerVersionShowsTheOptionalPrompt() throws Exception {
        installedVersion(1);
        signIn("newer-version");
        enterMain();
        String prompt = updatePrompt(true);
        assertNotNull("no update prompt", prompt);
        assertTrue(prompt, prompt.contains("是否升级到1.0.1版本？") && prompt.contains("优化设备列表加载速度"));
        assertTrue(prompt, prompt.contains("取消") && prompt.contains("忽略此版本"));
        // The optional prompt offers both dismiss choices and can be cancelled.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void forcedFlagShowsAPromptThatCannotBeClosed() throws Exception {
        // The default server is stopped before use() installs one started from the forced-update
        // resource.
        server.stop();
        use(BackendServer.start("backend/update_forced.json"));
        installedVersion(1);
        signIn("forced-update");
        enterMain();
        String prompt = updatePrompt(true);
        assertNotNull("no update prompt", prompt);
        assertTrue(prompt, prompt.contains("是否升级到1.1.0版本？"));
        assertFalse(prompt, prompt.contains("取消") || prompt.contains("忽略此版本"));
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        installedVersion(2);
        signIn("same-version");
        enterMain();
        // With the installed version equal to the offer, the shorter wait must end with no prompt.
        assertNull(updatePrompt(false));
    }

    @Test
    public void requestsCarryTheTokenAndAnErrorEnvelopeReachesTheScreen() {
        signIn("error-envelope");
        // With no token yet the bind is refused as not logged in; after the second entry the token
        // lets the backend reject code 999 and accept 1002, which is cached as the staff id.
        enterMain();
        assertEquals("请先登录", bindMember("1002"));

        enterMain();
        assertEquals("店员编号不存在", bindMember("999"));
        assertEquals("绑定成功", bindMember("1002"));
        assertEquals(1002, CacheUtil.getIntData("store_staff_id"));
    }

    @Test
    public void answersCarryTheClientsCacheHeaders() throws Exception {
        // Goes through the app's OkHttp client directly, without any screen, and checks the
        // Cache-Control value the answer arrives with.
        Request ad = new Request.Builder().url(server.baseUrl() + "api/ad").build();
        try (Response answer = RetrofitHelper.getInstance().getOkHttpClient().newCall(ad).execute()) {
            assertEquals("public, max-age=60", answer.header("Cache-Control"));
        }
    }

    @Test
    public void deadServerGivesTheConnectionFailureToast() {
        signIn("dead-server");
        enterMain();
        enterMain();
        // Two entries first so a token exists; stopping the server then makes the bind request
        // fail to connect, giving the connection-failure toast.
        server.stop();
        assertEquals("链接服务器失败", bindMember("1002"));
    }
}
