/*
 * Robolectric tests drive the 智能 tab of MainActivity, the scene editor's save round trip and a
 * device's scene screen, then check both what the screens list and what the scene manager holds.
 * Each test first calls familyWithASwitch, which fills the home and device fields that saveScene,
 * scenes() and deviceScenes() read, so it must run before them. Scenes are seeded through the
 * SDK's scene manager and read back with scenes() and scene(name). Screens are advanced with
 * settle() or AppSteps.idle() before asserting. Editor results are handed to MainActivity with
 * receiveResult before its lists are checked.
 */
package com.belrivan.smart.ui.activity;

import static com.belrivan.smart.AppSteps.createHome;
import static com.belrivan.smart.AppSteps.drag;
import static com.belrivan.smart.AppSteps.firstEdit;
import static com.belrivan.smart.AppSteps.fragment;
import static com.belrivan.smart.AppSteps.inFragment;
import static com.belrivan.smart.AppSteps.names;
import static com.belrivan.smart.AppSteps.row;
import static com.belrivan.smart.AppSteps.tap;
import static com.belrivan.smart.AppSteps.text;
import static com.belrivan.smart.AppSteps.toast;
import static com.belrivan.smart.AppSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.ui.fragment.AutoFragment;
import com.belrivan.smart.ui.fragment.HomeFragment;
import com.belrivan.smart.ui.fragment.IntelligentFragment;
import com.belrivan.smart.ui.fragment.OneKeyFragment;
import com.belrivan.smart.utils.CacheUtil;
import com.tuya.smart.home.sdk.StandInStore;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.business.SceneEditActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The intelligent tab (one-key scenes and automations), the scene editor's round trip, and a device's scenes.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    /**
     * Id of the family made by familyWithASwitch; it stays 0 until that step runs.
     */
    private long home;
    /**
     * The switch in that family; every scene built here targets its device id and dp "1".
     */
    private DeviceBean device;

    // ---- steps of this class

    /** A new account with one family holding one paired switch (智能开关1). */
    private void familyWithASwitch(String name) {
        AppSteps.signInNew();
        // The family gets one room, 客厅; only its id is kept.
        home = createHome(name, "客厅").getHomeId();
        device = StandInStore.addSimulatedDevice(home);
    }

    /** A scene as the editor saves it: switch the device on; with a condition on the device it is an automation. */
    private SceneBean saveScene(String name, boolean automation) {
        // The task sets dp "1" of the device to true, which the tests later read back through
        // getDps().get("1").
        SceneTask task = new SceneTask();
        task.setEntityId(device.getDevId());
        task.setEntityName(device.getName());
        task.setExecutorProperty(Collections.singletonMap("1", true));
        SceneBean scene = new SceneBean();
        scene.setName(name);
        // This is a mutable ArrayList copy, since the list from Collections.singletonList cannot
        // be added to or removed from.
        scene.setActions(new ArrayList<>(Collections.singletonList(task)));
        // Without this branch the scene has no conditions, which is what plusOpensTheEditor checks
        // to tell a one-key scene from an automation.
        if (automation) {
            SceneCondition condition = new SceneCondition();
            condition.setEntityType(1);
            condition.setEntityId(device.getDevId());
            condition.setEntitySubIds("1");
            // The expression is the three-item list $dp1, ==, true, comparing dp 1 of the same
            // device that the action switches on.
            condition.setExpr(Collections.singletonList(Arrays.asList("$dp1", "==", true)));
            scene.setConditions(new ArrayList<>(Collections.singletonList(condition)));
        }
        // anAutomationIsEditedFromItsSheet reads getId() from this returned object, so the save
        // has to fill the id in on it.
        TuyaHomeSdk.getSceneManagerInstance().saveScene(home, scene, AppSteps.answered());
        return scene;
    }

    private List<SceneBean> scenes() {
        List<SceneBean> list = new ArrayList<>();
        // The list is returned right after this call, so it only holds the scenes if the callback
        // runs before getSceneList returns.
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(home, new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> result) {
                list.addAll(result);
            }

            @Override
            public void onError(String code, String error) {
                // A failed lookup stops the test with the SDK's message instead of yielding an
                // empty list.
                throw new AssertionError(error);
            }
        });
        return list;
    }

    /**
     * This is a linear search by exact name over a fresh list. With duplicate names the first in
     * list order wins, and null is returned on no match, which callers dereference directly.
     */
    private SceneBean scene(String name) {
        for (SceneBean s : scenes()) {
            if (s.getName().equals(name)) {
                return s;
            }
        }
        return null;
    }

    private static void settle() {
        // This runs the main-looper tasks due within 100 ms of simulated time, so posted page
        // switches and list fills land before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The main screen on the 智能 tab. */
    private static MainActivity intelligentTab() {
        MainActivity main = AppSteps.start(MainActivity.class);
        // Tab index 1 is the 智能 tab that this helper is documented to open.
        AppSteps.openTab(main, 1);
        settle();
        return main;
    }

    /** Switches the intelligent tab to its 自动化 page. */
    private static void automationPage(MainActivity main) {
        // The indicator shows the page titles as text. Tapping 自动化 switches the pager, and settle
        // lets the switch finish.
        tap(withText(inFragment(main, IntelligentFragment.class, R.id.magic_indicator), "自动化"));
        settle();
    }

    private static void sheetChoice(String choice) {
        // This takes the dialog shown most recently, so it must run right after the tap that
        // opened the sheet. The assert catches a sheet that is already gone.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        tap(withText(sheet.getWindow().getDecorView(), choice));
    }

    // ---- tests

    @Test
    public void theIntelligentTabShowsTheFamilyAndTheOneKeyAndAutomationPages() {
        // With no scenes yet, the one-key page shows 暂无一键执行 and the automation page shows 暂无设备.
        familyWithASwitch("聪明的家");
        MainActivity main = intelligentTab();
        assertEquals("聪明的家", text(fragment(main, IntelligentFragment.class).getView(), R.id.tv_family_name));
        View tabs = inFragment(main, IntelligentFragment.class, R.id.magic_indicator);
        assertTrue(withText(tabs, "一键执行") != null && withText(tabs, "自动化") != null);
        assertTrue(AppSteps.texts(fragment(main, OneKeyFragment.class).getView()).contains("暂无一键执行"));
        automationPage(main);
        assertTrue(AppSteps.texts(fragment(main, AutoFragment.class).getView()).contains("暂无设备"));
    }

    @Test
    public void plusOpensTheEditorAndTheSavedSceneIsListedOnBothTabs() {
        familyWithASwitch("新场景的家");
        MainActivity main = intelligentTab();
        // Clearing the started intents makes nextStarted() return the one fired by the plus
        // button.
        AppSteps.forgetStarted();
        tap(inFragment(main, IntelligentFragment.class, R.id.tv_base_right_iv));
        Intent request = AppSteps.nextStarted();
        assertEquals(SceneEditActivity.class.getName(), request.getComponent().getClassName());
        // The 0 default makes a missing homeId extra fail against the real id.
        assertEquals(home, request.getLongExtra("homeId", 0));

        // Starting the editor from the captured intent gives it the same homeId extra.
        SceneEditActivity editor = AppSteps.start(SceneEditActivity.class, request);
        // The first text field is the name field, as the later 回家 assertions show.
        firstEdit(editor.getWindow().getDecorView()).setText("回家");
        ((CheckBox) withText(editor.getWindow().getDecorView(), "智能开关1")).setChecked(true);
        ((CheckBox) withText(editor.getWindow().getDecorView(), "在首页显示")).setChecked(true);
        // Saving must set RESULT_OK. The result is then delivered to MainActivity with the
        // original request, after which its lists are expected to show the new scene.
        tap(withText(editor.getWindow().getDecorView(), "保存"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        AppSteps.idle();

        RecyclerView oneKey = inFragment(main, OneKeyFragment.class, R.id.recyclerView);
        assertEquals(Collections.singletonList("回家"), names(oneKey));
        // The one checked switch is the scene's single action, hence the 1 个任务 count on its row.
        assertTrue(AppSteps.texts(row(oneKey, "回家")).contains("1 个任务"));
        // Checking 在首页显示 is what makes the scene appear in the home tab's scene row too.
        assertTrue(AppSteps.texts(inFragment(main, HomeFragment.class, R.id.recyclerView_auto)).contains("回家"));
        // No condition was chosen in the editor, so the scene is stored as a one-key scene.
        assertNull(scene("回家").getConditions());
    }

    @Test
    public void intelligentTabRulesNoFamilyNoScene() {
        // The user is signed in but no family is created.
        AppSteps.signInNew();
        MainActivity main = intelligentTab();
        AppSteps.forgetStarted();
        tap(inFragment(main, IntelligentFragment.class, R.id.tv_base_right_iv));
        assertEquals("请先创建家庭", toast());
        assertEquals(FamilyIndexActivity.class.getName(), AppSteps.nextStarted().getComponent().getClassName());
        // Exactly one screen is started; the editor is not opened after FamilyIndexActivity.
        assertNull(AppSteps.nextStarted());
    }

    @Test
    public void aOneKeySceneIsListedAndRunOnTap() {
        familyWithASwitch("一键的家");
        // One scene of each kind is saved, so the one-key list has to leave the automation out.
        saveScene("全开", false);
        saveScene("开了就开", true);
        MainActivity main = intelligentTab();
        RecyclerView oneKey = inFragment(main, OneKeyFragment.class, R.id.recyclerView);
        assertEquals(Collections.singletonList("全开"), names(oneKey));
        // The row's ll_back area is the tap target. Running the scene sets dp "1", which is read
        // back from the SDK's device cache.
        tap(row(oneKey, "全开").findViewById(R.id.ll_back));
        assertEquals("全开 执行成功", toast());
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean(device.getDevId()).getDps().get("1"));
    }

    @Test
    public void anAutomationIsSwitchedOffByItsSwitchAndOnByItsSheet() {
        familyWithASwitch("自动的家");
        saveScene("全开", false);
        saveScene("开了就开", true);
        MainActivity main = intelligentTab();
        automationPage(main);
        SwipeRecyclerView auto = inFragment(main, AutoFragment.class, R.id.recyclerView);
        assertEquals(Collections.singletonList("开了就开"), names(auto));
        // The row switch disables an enabled automation in the store at once, and the sheet's 启用
        // choice turns it back on.
        tap(row(auto, "开了就开").findViewById(R.id.sb_default));
        assertFalse(scene("开了就开").isEnabled());

        tap(row(auto, "开了就开").findViewById(R.id.ll_back));
        sheetChoice("启用");
        assertTrue(scene("开了就开").isEnabled());
    }

    @Test
    public void anAutomationIsEditedFromItsSheet() {
        familyWithASwitch("编辑的家");
        // The id from the first save is kept, so the rename can be shown to update this scene
        // rather than add one.
        SceneBean saved = saveScene("开了就开", true);
        MainActivity main = intelligentTab();
        automationPage(main);
        SwipeRecyclerView auto = inFragment(main, AutoFragment.class, R.id.recyclerView);
        AppSteps.forgetStarted();
        tap(row(auto, "开了就开").findViewById(R.id.ll_back));
        sheetChoice("编辑");
        Intent request = AppSteps.nextStarted();
        assertEquals(saved.getId(), request.getStringExtra("sceneId"));

        SceneEditActivity editor = AppSteps.start(SceneEditActivity.class, request);
        EditText name = firstEdit(editor.getWindow().getDecorView());
        assertEquals("开了就开", name.getText().toString());
        name.setText("开了就全开");
        tap(withText(editor.getWindow().getDecorView(), "保存"));
        // The save result is passed back by hand, as in the plus test.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        AppSteps.idle();
        // auto is the RecyclerView captured before editing, so the list must refresh in place.
        assertEquals(Collections.singletonList("开了就全开"), names(auto));
        assertEquals(saved.getId(), scene("开了就全开").getId());
    }

    @Test
    public void draggingAnAutomationSavesTheNewOrder() throws Exception {
        familyWithASwitch("排序的家");
        // The scenes are created in the order 甲, 一键, 乙, and only the two automations appear on
        // this page.
        saveScene("甲", true);
        saveScene("一键", false);
        saveScene("乙", true);
        MainActivity main = intelligentTab();
        automationPage(main);
        SwipeRecyclerView auto = inFragment(main, AutoFragment.class, R.id.recyclerView);
        assertEquals(Arrays.asList("甲", "乙"), names(auto));
        // This moves the row at position 1 (乙) to position 0.
        drag(auto, 1, 0);
        assertEquals(Arrays.asList("乙", "甲"), names(auto));
        List<String> order = new ArrayList<>();
        for (SceneBean s : scenes()) {
            order.add(s.getName());
        }
        // The stored order lists the automations first, in their new order, then the one-key
        // scene: 乙, 甲, 一键.
        assertEquals(Arrays.asList("乙", "甲", "一键"), order);
    }

    /** The device's settings page, as the panel's settings entry opens it, then its 自动化 row. */
    private DevicesAuToActivity deviceScenes() {
        // The settings screen receives the device through the selectDevId and productId extras and
        // the family through the stored selected home id.
        CacheUtil.saveSelectHomeId(home);
        RNDeviceSettingsActivity settings = AppSteps.start(RNDeviceSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RNDeviceSettingsActivity.class)
                        .putExtra("selectDevId", device.getDevId()).putExtra("productId", device.getProductId()));
        // After the clear, follow() starts the intent fired by the ll_auto row and expects a
        // DevicesAuToActivity.
        AppSteps.forgetStarted();
        AppSteps.click(settings, R.id.ll_auto);
        return AppSteps.follow(DevicesAuToActivity.class);
    }

    @Test
    public void aDevicesScenesAreRunAndSwitchedInPlace() {
        familyWithASwitch("设备场景的家");
        saveScene("全开", false);
        saveScene("开了就开", true);
        DevicesAuToActivity screen = deviceScenes();
        // The screen's title is the device name.
        assertEquals("智能开关1", text(screen, R.id.tv_base_title));
        // recyclerView_one holds the one-key scenes and recyclerView_two the automations that
        // involve this device.
        assertEquals(Collections.singletonList("全开"), names(screen.findViewById(R.id.recyclerView_one)));
        assertEquals(Collections.singletonList("开了就开"), names(screen.findViewById(R.id.recyclerView_two)));

        tap(row(screen.findViewById(R.id.recyclerView_one), "全开").findViewById(R.id.ll_back));
        // This waits 500 ms of simulated time, longer than settle(), before the actions dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Running a scene here opens a dialog titled with its name that lists the devices it acted
        // on.
        Dialog actions = ShadowDialog.getLatestDialog();
        assertEquals("全开", text(actions.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(AppSteps.texts(actions.findViewById(R.id.recyclerview)).contains("智能开关1"));
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean(device.getDevId()).getDps().get("1"));

        tap(row(screen.findViewById(R.id.recyclerView_two), "开了就开").findViewById(R.id.sb_default));
        assertFalse(scene("开了就开").isEnabled());
    }

    @Test
    public void deviceScenesRuleNothingShowsTheEmptyView() {
        familyWithASwitch("无场景的家");
        DevicesAuToActivity screen = deviceScenes();
        // With no scenes, ll_empty shows and the scrollView that holds both lists is hidden.
        assertTrue(screen.findViewById(R.id.ll_empty).isShown());
        assertFalse(screen.findViewById(R.id.scrollView).isShown());
    }
}
