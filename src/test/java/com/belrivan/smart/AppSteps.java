package com.belrivan.smart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import com.belrivan.smart.ui.activity.AccountConfirmActivity;
import com.belrivan.smart.ui.activity.RegistActivity;
import com.belrivan.smart.ui.fragment.HomeFragment;
import com.belrivan.smart.stub.BackendServer;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared steps of the tests: the backend replacement, signing in, homes, following the screens the app starts,
 * and finding and using what a screen shows.
 */
public final class AppSteps {
    private static int accounts;
    private static int numbers;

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

    /** Signs in with a password (an e-mail or a phone number of the country); returns the error, or null when signed in. */
    public static String signInWithPassword(String countryCode, String account, String password) {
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
            TuyaHomeSdk.getUserInstance().loginWithEmail(countryCode, account, password, callback);
        } else {
            TuyaHomeSdk.getUserInstance().loginWithPhonePassword(countryCode, account, password, callback);
        }
        return error[0];
    }

    /** Digits no test of this run used before: the prefix, then unique digits up to the length. */
    public static String freshNumber(String prefix, int length) {
        long unique = System.nanoTime() / 1000 + ++numbers;
        String digits = String.format(Locale.ROOT, "%012d", unique);
        return prefix + digits.substring(digits.length() - (length - prefix.length()));
    }

    /** A mainland mobile number no test of this run used before. */
    public static String freshPhone() {
        return freshNumber("139", 11);
    }

    /** An e-mail address no test of this run used before, starting with the name. */
    public static String freshEmail(String name) {
        return name + "-" + freshNumber("", 9) + "@example.com";
    }

    /**
     * Registers the account (a phone number or an e-mail) through the app's register screens, with the country of
     * the form, and returns the confirm screen after its last tap.
     */
    public static AccountConfirmActivity register(RegistActivity form, String account, String password) {
        type(form, R.id.user_name, account);
        forgetStarted();
        click(form, R.id.bt_next);
        AccountConfirmActivity confirm = follow(AccountConfirmActivity.class);
        click(confirm, R.id.get_validate_code);
        type(confirm, R.id.validate_code, lastCode());
        type(confirm, R.id.et_password, password);
        type(confirm, R.id.et_password_confrim, password);
        forgetStarted();
        click(confirm, R.id.bt_confirm);
        return confirm;
    }

    /** Registers the account (86 for a phone number) through the app's register screens; see register(form, ...). */
    public static AccountConfirmActivity register(String account, String password) {
        return register(start(RegistActivity.class), account, password);
    }

    /** A new phone account (86) with the password, registered through the app's register screens; returns its number. */
    public static String registerPhoneAccount(String password) {
        String phone = freshPhone();
        register(phone, password);
        return phone;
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

    /** The id of the home's room of the name. */
    public static long roomId(long homeId, String name) {
        for (RoomBean room : TuyaHomeSdk.getDataInstance().getHomeRoomList(homeId)) {
            if (room.getName().equals(name)) {
                return room.getRoomId();
            }
        }
        throw new AssertionError("no room " + name);
    }

    /** Puts the device into the room. */
    public static void moveToRoom(long roomId, String devId) {
        TuyaHomeSdk.newRoomInstance(roomId).addDevice(devId, done());
    }

    /** A group 灯组 of the devices in the home, of the first device's product. */
    public static GroupBean newGroup(HomeBean home, DeviceBean... devices) {
        String[] ids = new String[devices.length];
        for (int i = 0; i < devices.length; i++) {
            ids[i] = devices[i].getDevId();
        }
        return TuyaHomeSdk.getDataInstance().getGroupBean(newGroup(home.getHomeId(), "灯组", ids));
    }

    /** The id of a new group of the name, of the devices in the home, of the first device's product. */
    public static long newGroup(long homeId, String name, String... devIds) {
        long[] id = new long[1];
        String product = TuyaHomeSdk.getDataInstance().getDeviceBean(devIds[0]).getProductId();
        TuyaHomeSdk.newHomeInstance(homeId).createGroup(product, name, Arrays.asList(devIds), new ITuyaResultCallback<Long>() {
            @Override
            public void onSuccess(Long result) {
                id[0] = result;
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        return id[0];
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

    /** A callback for a stand-in call that must succeed, whose answer is not needed. */
    public static <T> ITuyaResultCallback<T> answered() {
        return new ITuyaResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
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

    /** The class name of the next screen the app started, or null. */
    public static String nextScreen() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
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

    /** Taps the view under the root that shows exactly the text. */
    public static void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in\n" + texts(root));
        }
        tap(view);
    }

    /** Sets the text of the field with the id on the screen. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks and returns what the user is told: the message of a dialog that opened (closed again), else a new toast, else null. */
    public static String toldAfterClick(Activity screen, int id) {
        int toasts = ShadowToast.shownToastCount();
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != before && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return shadowOf((AlertDialog) dialog).getMessage().toString();
        }
        return ShadowToast.shownToastCount() > toasts ? toast() : null;
    }

    /** Taps the item of the main screen's bottom bar at the index. */
    public static void openTab(Activity main, int index) {
        tap(((ViewGroup) main.findViewById(R.id.mtv)).getChildAt(index));
    }

    /** Pairs one device as the user does: the home tab's add entry, then 完成 on the pairing result page; returns its id. */
    public static String pairDevice(FragmentActivity main) {
        forgetStarted();
        tap(inFragment(main, HomeFragment.class, R.id.tv_base_right_iv));
        Activity result = follow();
        tapText(result.getWindow().getDecorView(), "完成");
        forgetStarted();
        return result.getIntent().getStringExtra("devId");
    }

    /** Pull-to-refresh on the home tab, until the refresh has ended. */
    public static void refreshHomeTab(FragmentActivity main) {
        ((SmartRefreshLayout) inFragment(main, HomeFragment.class, R.id.refreshLayout)).autoRefresh(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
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

    /** Presses the negative button of the latest alert dialog. */
    public static void cancel() {
        tap(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    /** The message of the latest alert dialog. */
    public static String dialogMessage() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /** The title of the latest alert dialog. */
    public static String dialogTitle() {
        return shadowOf(dialog()).getTitle().toString();
    }

    /** Taps the row of the latest dialog (a bottom sheet) that shows the text. */
    public static void choose(String row) {
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row);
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
