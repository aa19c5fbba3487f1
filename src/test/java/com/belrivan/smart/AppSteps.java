package com.belrivan.smart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivan.smart.presenter.net.RetrofitHelper;
import com.belrivan.smart.stub.BackendServer;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared steps of the job tests: the backend replacement, signing in, homes, following the screens the app starts,
 * and finding and using what a screen shows.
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
            installedVersion(Integer.MAX_VALUE);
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
        return signIn("steps-" + (++accounts) + "-" + System.nanoTime());
    }

    /** Signs in with a given WeChat code: a new account the first time, the same account again later. */
    public static User signIn(String wechatCode) {
        User[] signedIn = new User[1];
        TuyaHomeSdk.getUserInstance().loginByWechat("86", wechatCode, new ILoginCallback() {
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

    /** Signs the vendor account out (an error, such as no account, is ignored). */
    public static void signOut() {
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }

    /** Sets the version code the package manager reports for the installed app. */
    public static void installedVersion(long code) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).setLongVersionCode(code);
    }

    /** The signed-in account creates a home with the named rooms. */
    public static HomeBean createHome(String name, String... rooms) {
        HomeBean[] made = new HomeBean[1];
        TuyaHomeSdk.getHomeManagerInstance().createHome(name, 0, 0, "", Arrays.asList(rooms), new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                made[0] = bean;
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        return made[0];
    }

    /** The home-page module's family service, which keeps the current home. */
    public static AbsBizBundleFamilyService family() {
        return MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
    }

    /** A new account with a new home (one room, 客厅) that is the current home. */
    public static HomeBean newCurrentHome() {
        signInNew();
        HomeBean home = createHome("家" + System.nanoTime(), "客厅");
        family().setCurrentHomeId(home.getHomeId());
        return home;
    }

    /** A group 灯组 of the devices in the home, of the first device's product. */
    public static GroupBean newGroup(HomeBean home, DeviceBean... devices) {
        List<String> ids = new ArrayList<>();
        for (DeviceBean device : devices) {
            ids.add(device.getDevId());
        }
        long[] id = new long[1];
        TuyaHomeSdk.newHomeInstance(home.getHomeId()).createGroup(devices[0].getProductId(), "灯组", ids, new ITuyaResultCallback<Long>() {
            @Override
            public void onSuccess(Long result) {
                id[0] = result;
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        return TuyaHomeSdk.getDataInstance().getGroupBean(id[0]);
    }

    /** A callback for a stand-in call that must succeed. */
    public static IResultCallback done() {
        return new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        };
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

    /** Builds the screen the app started next and checks that it is of the given class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> screen) {
        Activity next = follow();
        assertEquals(screen, next.getClass());
        return (T) next;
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

    /** Clicks the view and lets the main looper run what the click posted. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the item of the main screen's bottom bar at the index. */
    public static void openTab(Activity main, int index) {
        tap(((ViewGroup) main.findViewById(R.id.mtv)).getChildAt(index));
    }

    /** The fragment of the type shown by the screen, also among the fragments' own child fragments. */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        List<Fragment> all = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The view with the id in the fragment of the type shown by the screen. */
    public static <V extends View> V inFragment(FragmentActivity screen, Class<? extends Fragment> type, int id) {
        return fragment(screen, type).getView().findViewById(id);
    }

    /** The text of the TextView with the id on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the id under the view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first TextView under the view whose text is exactly the given one, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first EditText under the view, or null. */
    public static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The preset room-name label (in R.id.labels) of the screen that shows the text. */
    public static View labelOf(Activity screen, String label) {
        ViewGroup labels = screen.findViewById(R.id.labels);
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (label.equals(((TextView) labels.getChildAt(i)).getText().toString())) {
                return labels.getChildAt(i);
            }
        }
        throw new AssertionError(label);
    }

    /** Lays the list out as on a phone screen, after the main looper has run. */
    public static void layout(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The row of the list that shows the text, laid out as on a phone screen. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The shown rows' names (tv_name), top to bottom. */
    public static List<String> names(RecyclerView list) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** One step of a long-press drag: the row at from is dragged over the row at to. */
    public static void drag(SwipeRecyclerView list, int from, int to) throws Exception {
        layout(list);
        Field helper = SwipeRecyclerView.class.getDeclaredField("mItemTouchHelper");
        helper.setAccessible(true);
        ((DefaultItemTouchHelper) helper.get(list)).getOnItemMoveListener()
                .onItemMove(list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        layout(list);
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest alert dialog. */
    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses the positive button of the latest alert dialog. */
    public static void confirm() {
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Types into the latest edit dialog (its text first checked) and confirms it. */
    public static void answerEdit(String expectedStart, String text) {
        EditText edit = firstEdit(dialog().getWindow().getDecorView());
        assertEquals(expectedStart, edit.getText().toString());
        edit.setText(text);
        confirm();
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
