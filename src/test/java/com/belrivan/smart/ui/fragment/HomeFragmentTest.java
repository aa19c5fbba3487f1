/*
 * Robolectric tests drive MainActivity's home tab: the family name and room tabs, the family
 * picker, room pages, the list/grid switch, device and group panels, pairing, weather and the
 * pinned-scene row. Each test signs in a new account, seeds homes, rooms, devices and scenes
 * through the SDK with newHome, addRoom, saveScene and AppSteps helpers, then calls openHomeTab.
 * openHomeTab stores the activity in main, which pairDevice and refreshHomeTab take afterwards.
 * Room pages are found among the tab's child fragments by room id. The popups are read from
 * HomeFragment's private PopupWindow fields through reflection.
 */
package com.belrivan.smart.ui.fragment;

import static com.belrivan.smart.AppSteps.fragment;
import static com.belrivan.smart.AppSteps.moveToRoom;
import static com.belrivan.smart.AppSteps.newGroup;
import static com.belrivan.smart.AppSteps.pairDevice;
import static com.belrivan.smart.AppSteps.refreshHomeTab;
import static com.belrivan.smart.AppSteps.roomId;
import static com.belrivan.smart.AppSteps.row;
import static com.belrivan.smart.AppSteps.tap;
import static com.belrivan.smart.AppSteps.tapText;
import static com.belrivan.smart.AppSteps.text;
import static com.belrivan.smart.AppSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.ui.activity.FamilyIndexActivity;
import com.belrivan.smart.ui.activity.MainActivity;
import com.belrivan.smart.ui.activity.WeatherDetailActivity;
import com.belrivan.smart.utils.CacheUtil;
import com.tuya.smart.deviceconfig.api.DeviceActivatorActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.panelcaller.PanelActivity;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The home tab of MainActivity (HomeFragment and its room pages), with devices paired through its add entry.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    /**
     * This is set by openHomeTab and is null before it, so pairDevice(main) and
     * refreshHomeTab(main) must come after that call.
     */
    private MainActivity main;

    @Test
    public void loadsTheHomesAndShowsTheCurrentOneWithItsRooms() {
        AppSteps.signInNew();
        // The first home created is the one the tab shows and stores as selected.
        long first = newHome("阳光家园", 120.1, 30.2, "客厅", "卧室");
        newHome("父母家", 0, 0, "厨房");
        HomeFragment tab = openHomeTab();

        assertEquals("阳光家园", text(tab.getView(), R.id.tv_family_name));
        assertEquals(first, CacheUtil.getSelectHomeId());
        // The indicator's texts are joined with a newline after each one: 所有设备 first, then the
        // rooms in creation order.
        assertEquals("所有设备\n客厅\n卧室\n", AppSteps.texts(tab.getView().findViewById(R.id.magic_indicator)));

        // A room added after loading appears, appended last, only once the tab is refreshed.
        addRoom(first, "书房");
        refreshHomeTab(main);
        assertEquals("所有设备\n客厅\n卧室\n书房\n", AppSteps.texts(tab.getView().findViewById(R.id.magic_indicator)));
    }

    @Test
    public void pickingAnotherFamilyReloadsTheTab() {
        AppSteps.signInNew();
        newHome("阳光家园", 120.1, 30.2, "客厅");
        long second = newHome("父母家", 0, 0, "厨房", "阳台");
        HomeFragment tab = openHomeTab();

        tap(tab.getView().findViewById(R.id.ll_back));
        // The family picker opened by ll_back is the PopupWindow held in the private mPopupWindow
        // field.
        View popup = popup(tab, "mPopupWindow");
        RecyclerView homes = popup.findViewById(R.id.recyclerView_manage);
        assertEquals("阳光家园\n父母家\n", AppSteps.texts(homes));
        // Picking a family is expected to update the name, the stored selected id and the room
        // tabs together.
        tap(row(homes, "父母家"));

        assertEquals("父母家", text(tab.getView(), R.id.tv_family_name));
        assertEquals(second, CacheUtil.getSelectHomeId());
        assertEquals("所有设备\n厨房\n阳台\n", AppSteps.texts(tab.getView().findViewById(R.id.magic_indicator)));
    }

    @Test
    public void aRoomTabListsOnlyTheDevicesOfThatRoom() {
        AppSteps.signInNew();
        long home = newHome("阳光家园", 0, 0, "客厅", "卧室");
        HomeFragment tab = openHomeTab();
        pairDevice(main);
        // Devices are named in pairing order, 智能开关1 then 智能开关2, and only the second is moved into
        // 卧室.
        String lamp = pairDevice(main);
        moveToRoom(roomId(home, "卧室"), lamp);
        refreshHomeTab(main);

        // Page -1 lists every device. The moved device's row also shows its room name, which is
        // why 卧室 follows the names.
        assertEquals("智能开关1\n智能开关2\n卧室\n", AppSteps.texts(page(tab, -1).getView()));
        tapText(tab.getView().findViewById(R.id.magic_indicator), "卧室");
        assertEquals("智能开关2\n卧室\n", AppSteps.texts(page(tab, roomId(home, "卧室")).getView()));
        // 卧室 is the third tab after 所有设备 and 客厅, so the cached index is 2.
        assertEquals(2, CacheUtil.getSelectIndex());
    }

    @Test
    public void theSettingsPopUpSwitchesBetweenListAndGrid() {
        AppSteps.signInNew();
        newHome("阳光家园", 0, 0, "客厅");
        HomeFragment tab = openHomeTab();
        pairDevice(main);
        pairDevice(main);

        tap(tab.getView().findViewById(R.id.iv_setting));
        // The display popup is read from the private mSettingPopupWindow field. Its label offers
        // the mode not in use, starting with 宫格显示.
        View popup = popup(tab, "mSettingPopupWindow");
        assertEquals("宫格显示", text(popup, R.id.tv_gongge));
        tap(popup.findViewById(R.id.ll_gongge));

        assertTrue(CacheUtil.getGongge());
        RecyclerView list = page(tab, -1).getView().findViewById(R.id.recyclerView);
        // The grid mode is stored in CacheUtil and lays out two devices per row.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("智能开关1\n智能开关2\n", AppSteps.texts(list));
        tap(tab.getView().findViewById(R.id.iv_setting));
        // Reopened after the switch, the popup offers 列表显示 instead.
        assertEquals("列表显示", text(popup(tab, "mSettingPopupWindow"), R.id.tv_gongge));
    }

    @Test
    public void tappingADeviceOrAGroupOpensItsPanel() {
        AppSteps.signInNew();
        long home = newHome("阳光家园", 0, 0, "客厅");
        HomeFragment tab = openHomeTab();
        String first = pairDevice(main);
        String second = pairDevice(main);
        // The group holds both devices, and its name shows as its own row on the all-devices page.
        long group = newGroup(home, "全屋开关", first, second);
        refreshHomeTab(main);
        RecyclerView list = page(tab, -1).getView().findViewById(R.id.recyclerView);

        tap(row(list, "智能开关2"));
        Intent panel = AppSteps.nextStarted();
        assertEquals(PanelActivity.class.getName(), panel.getComponent().getClassName());
        // A device row opens the panel with its device id; a group row passes the group id and the
        // admin flag instead.
        assertEquals(second, panel.getStringExtra(PanelActivity.EXTRA_DEV_ID));

        tap(row(list, "全屋开关"));
        panel = AppSteps.nextStarted();
        assertEquals(group, panel.getLongExtra(PanelActivity.EXTRA_GROUP_ID, 0));
        assertTrue(panel.getBooleanExtra(PanelActivity.EXTRA_IS_ADMIN, false));
    }

    @Test
    public void pairingAddsTheDeviceAndOpensItsPanel() {
        AppSteps.signInNew();
        long home = newHome("阳光家园", 0, 0, "客厅");
        HomeFragment tab = openHomeTab();

        tap(tab.getView().findViewById(R.id.tv_base_right_iv));
        // The plus button starts pairing, and follow() creates the activity it started.
        Activity result = AppSteps.follow();
        assertTrue(result instanceof DeviceActivatorActivity);
        assertTrue(AppSteps.texts(result).contains("智能开关1 添加成功"));
        tapText(result.getWindow().getDecorView(), "完成");
        // The new device's id is read back from the extras of the activator's intent.
        String first = result.getIntent().getStringExtra("devId");
        assertEquals(first, AppSteps.nextStarted().getStringExtra(PanelActivity.EXTRA_DEV_ID));
        assertEquals("智能开关1\n", AppSteps.texts(page(tab, -1).getView()));

        tap(tab.getView().findViewById(R.id.tv_base_right_iv));
        result = AppSteps.follow();
        // The second round taps the success text instead of 完成; both lead to the new device's
        // panel.
        tapText(result.getWindow().getDecorView(), "智能开关2 添加成功");
        String second = result.getIntent().getStringExtra("devId");
        assertEquals(second, AppSteps.nextStarted().getStringExtra(PanelActivity.EXTRA_DEV_ID));
        List<String> paired = new ArrayList<>();
        for (DeviceBean d : TuyaHomeSdk.getDataInstance().getHomeBean(home).getDeviceList()) {
            paired.add(d.getDevId());
        }
        // The home's device list keeps pairing order.
        assertEquals(Arrays.asList(first, second), paired);
    }

    @Test
    public void theWeatherSummaryAndItsDetailPage() {
        AppSteps.signInNew();
        // The location 120.1, 30.2, together with the city 杭州 that newHome sets, is what brings up
        // the weather block.
        newHome("阳光家园", 120.1, 30.2, "客厅");
        HomeFragment tab = openHomeTab();

        View weather = tab.getView().findViewById(R.id.ll_weather_action);
        assertTrue(weather.isShown());
        assertEquals("多云", text(tab.getView(), R.id.tv_weather_des));
        // The weather list is expected to hold three entries.
        assertEquals(3, ((RecyclerView) tab.getView().findViewById(R.id.recyclerView_weather)).getAdapter().getItemCount());
        assertTrue(AppSteps.texts(weather).contains("室外温度"));

        tap(tab.getView().findViewById(R.id.ll_weather_action));
        Activity detail = AppSteps.follow();
        assertTrue(detail instanceof WeatherDetailActivity);
        String shown = AppSteps.texts(detail);
        assertTrue(shown, shown.contains("杭州") && shown.contains("多云") && shown.contains("风速"));
    }

    @Test
    public void aPinnedSceneRunsAndListsItsActions() {
        AppSteps.signInNew();
        long home = newHome("阳光家园", 0, 0, "客厅");
        HomeFragment tab = openHomeTab();
        String first = pairDevice(main);
        String second = pairDevice(main);
        // 回家 is pinned with two actions and 离家 is not pinned, so only 回家 is in the scene row.
        saveScene(home, "回家", true, null, first, second);
        saveScene(home, "离家", false, null, first);
        refreshHomeTab(main);

        RecyclerView scenes = tab.getView().findViewById(R.id.recyclerView_auto);
        assertEquals("回家\n", AppSteps.texts(scenes));
        tap(row(scenes, "回家"));
        // One second of simulated time passes before the device state and the dialog are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean(first).getDps().get("1"));
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean(second).getDps().get("1"));
        String dialog = AppSteps.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Each action appears as its device name followed by the text 开启 that saveScene gives it
        // through setActionDisplayNew.
        assertTrue(dialog, dialog.startsWith("回家\n") && dialog.contains("智能开关1\n开启\n") && dialog.contains("智能开关2\n开启\n"));
    }

    @Test
    public void homeTabWithoutAHomeAsksForOne() {
        AppSteps.signInNew();
        HomeFragment tab = openHomeTab();

        // Without a family, the name reads 待添加家庭, the add-family button is shown and the device
        // list's refreshLayout is hidden.
        assertEquals("待添加家庭", text(tab.getView(), R.id.tv_family_name));
        assertTrue(tab.getView().findViewById(R.id.bt_add_family).isShown());
        assertFalse(tab.getView().findViewById(R.id.refreshLayout).isShown());
        tap(tab.getView().findViewById(R.id.tv_base_right_iv));
        assertEquals("请先创建家庭", toast());
        assertEquals(FamilyIndexActivity.class.getName(), AppSteps.nextStarted().getComponent().getClassName());
        tap(tab.getView().findViewById(R.id.bt_add_family));
        assertEquals(FamilyIndexActivity.class.getName(), AppSteps.nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeTabRules() {
        AppSteps.signInNew();
        long home = newHome("阳光家园", 0, 0, "客厅");
        HomeFragment tab = openHomeTab();

        // no location: no weather; an empty room offers pairing, which opens the new device's panel
        assertFalse(tab.getView().findViewById(R.id.ll_weather_action).isShown());
        View page = page(tab, -1).getView();
        assertEquals("暂无设备\n添加设备\n", AppSteps.texts(page));
        AppSteps.forgetStarted();
        // Pairing from the empty page's button ends at the new device's panel, just like the plus
        // button.
        tap(page.findViewById(R.id.bt_add_device));
        Activity result = AppSteps.follow();
        String devId = result.getIntent().getStringExtra("devId");
        tapText(result.getWindow().getDecorView(), "智能开关1 添加成功");
        assertEquals(devId, AppSteps.nextStarted().getStringExtra(PanelActivity.EXTRA_DEV_ID));

        // the scene row holds pinned scenes without conditions only; one with no actions tells so
        SceneCondition when = new SceneCondition();
        // Only the entity id is set on this condition.
        when.setEntityId(devId);
        saveScene(home, "自动开灯", true, Collections.singletonList(when), devId);
        // No device ids are passed, so this scene has an empty action list, which gives the toast
        // when it is tapped.
        saveScene(home, "空场景", true, null);
        refreshHomeTab(main);
        RecyclerView scenes = tab.getView().findViewById(R.id.recyclerView_auto);
        assertEquals("空场景\n", AppSteps.texts(scenes));
        tap(row(scenes, "空场景"));
        assertEquals("没有可操作的设备，请在智能中设置", toast());
    }

    // ---- steps

    /** The main screen, on its home tab. */
    private HomeFragment openHomeTab() {
        // The activity is kept in main for the steps that need it after this.
        main = AppSteps.start(MainActivity.class);
        return fragment(main, HomeFragment.class);
    }

    private static long newHome(String name, double lon, double lat, String... rooms) {
        // The one-element array lets the anonymous callback hand the id out. It stays 0 if the
        // callback has not run by the time createHome returns.
        long[] id = new long[1];
        // lon is passed before lat, with the fixed city 杭州. Tests pass 0, 0 for a home without a
        // location.
        TuyaHomeSdk.getHomeManagerInstance().createHome(name, lon, lat, "杭州", Arrays.asList(rooms), new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                id[0] = bean.getHomeId();
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        return id[0];
    }

    private static void addRoom(long home, String name) {
        // The new room's bean is ignored, and only a failure stops the test.
        TuyaHomeSdk.newHomeInstance(home).addRoom(name, new ITuyaRoomResultCallback() {
            @Override
            public void onSuccess(RoomBean bean) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
    }

    /**
     * pinned sets stickyOnTop. conditions may be null, and each id in switchedOn becomes one
     * action that sets dp "1" to true.
     */
    private static void saveScene(long home, String name, boolean pinned, List<SceneCondition> conditions, String... switchedOn) {
        List<SceneTask> actions = new ArrayList<>();
        for (String devId : switchedOn) {
            SceneTask task = new SceneTask();
            task.setEntityId(devId);
            // The name comes from the SDK's cached device, so each id must already be paired.
            task.setEntityName(TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getName());
            task.setExecutorProperty(Collections.singletonMap("1", true));
            task.setActionDisplayNew(Collections.singletonMap("1", Collections.singletonList("开启")));
            actions.add(task);
        }
        SceneBean scene = new SceneBean();
        scene.setName(name);
        scene.setStickyOnTop(pinned);
        scene.setActions(actions);
        scene.setConditions(conditions);
        TuyaHomeSdk.getSceneManagerInstance().saveScene(home, scene, AppSteps.answered());
    }

    /** The page of a room (-1: all devices) on the home tab. */
    private static HomeDeviceFragment page(HomeFragment tab, long roomId) {
        // The page must be a resumed HomeDeviceFragment with the given room id, so a page that is
        // created but not in front is skipped.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeDeviceFragment && ((HomeDeviceFragment) f).getmRoomId() == roomId && f.isResumed()) {
                return (HomeDeviceFragment) f;
            }
        }
        // If no such page is found, the test fails, naming the room id it looked for.
        throw new AssertionError("no page shown for room " + roomId);
    }

    private static View popup(HomeFragment tab, String field) {
        try {
            // The private field is read by its exact name, so renaming it in HomeFragment breaks
            // this lookup.
            Field f = HomeFragment.class.getDeclaredField(field);
            f.setAccessible(true);
            PopupWindow window = (PopupWindow) f.get(tab);
            // The window must be showing, or the content view it returns would be stale.
            assertTrue(window.isShowing());
            return window.getContentView();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
