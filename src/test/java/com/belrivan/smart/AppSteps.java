package com.belrivan.smart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivan.smart.presenter.net.RetrofitHelper;
import com.belrivan.smart.stub.BackendServer;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared steps of the job tests: the backend replacement, signing in, and following the screens the app starts.
 */
public final class AppSteps {
    private static int accounts;

    private AppSteps() {
    }

    /**
     * The backend replacement for one test: requests run on the calling thread (their results still come through the
     * main looper), and the installed version is the newest, so no update prompt covers the main screen.
     */
    public static class Backend extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws Exception {
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
            server = BackendServer.start();
            System.setProperty("belrivan.api.url", server.baseUrl());
            System.setProperty("belrivan.update.url", server.updateUrl());
            dropRestClient();
            Context context = RuntimeEnvironment.getApplication();
            shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                    .setLongVersionCode(Integer.MAX_VALUE);
        }

        @Override
        protected void after() {
            server.stop();
            System.clearProperty("belrivan.api.url");
            System.clearProperty("belrivan.update.url");
            try {
                dropRestClient();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            RxJavaPlugins.reset();
        }
    }

    /** The REST client is built once per process with the base URL of that moment; tests share a process. */
    public static void dropRestClient() throws Exception {
        Field helper = RetrofitHelper.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    /** Signs in a new account (a WeChat sign-in with a code never used before); the stand-in keeps state per process. */
    public static User signInNew() {
        User[] signedIn = new User[1];
        TuyaHomeSdk.getUserInstance().loginByWechat("86", "steps-" + (++accounts) + "-" + System.nanoTime(), new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                signedIn[0] = user;
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        return signedIn[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen the app started (app-wide, in order), or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the screen the app started next, as the system would, with its intent. */
    @SuppressWarnings("unchecked")
    public static Activity follow() {
        Intent next = nextStarted();
        if (next == null) {
            throw new AssertionError("no screen was started");
        }
        try {
            return start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Drops the screens started so far, so that the next follow() sees only what comes after. */
    public static void forgetStarted() {
        while (nextStarted() != null) {
            // drained
        }
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Every text shown under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The last verification code the stand-in sent (it logs codes in place of SMS or e-mail). */
    public static String lastCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SdkStandIn");
        for (int i = logs.size() - 1; i >= 0; i--) {
            Matcher m = Pattern.compile("verification code for .*: (\\d{6})").matcher(logs.get(i).msg);
            if (m.find()) {
                return m.group(1);
            }
        }
        throw new AssertionError("no verification code was sent");
    }
}
