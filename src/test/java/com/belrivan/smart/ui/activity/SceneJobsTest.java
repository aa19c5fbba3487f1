package com.belrivan.smart.ui.activity;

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
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.business.SceneEditActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J68–J74: the intelligent tab (one-key scenes and automations), the scene editor's round trip, and a device's scenes.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneJobsTest {
    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    private long home;
    private DeviceBean device;

    // ---- steps of this class

    /** A new account with one family holding one paired switch (智能开关1). */
    private void familyWithASwitch(String name) {
        AppSteps.signInNew();
        TuyaHomeSdk.getHomeManagerInstance().createHome(name, 0, 0, "", Collections.singletonList("客厅"), new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                home = bean.getHomeId();
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        device = StandInStore.addSimulatedDevice(home);
    }

    /** A scene as the editor saves it: switch the device on; with a condition on the device it is an automation. */
    private SceneBean saveScene(String name, boolean automation) {
        SceneTask task = new SceneTask();
        task.setEntityId(device.getDevId());
        task.setEntityName(device.getName());
        task.setExecutorProperty(Collections.singletonMap("1", true));
        SceneBean scene = new SceneBean();
        scene.setName(name);
        scene.setActions(new ArrayList<>(Collections.singletonList(task)));
        if (automation) {
            SceneCondition condition = new SceneCondition();
            condition.setEntityType(1);
            condition.setEntityId(device.getDevId());
            condition.setEntitySubIds("1");
            condition.setExpr(Collections.singletonList(Arrays.asList("$dp1", "==", true)));
            scene.setConditions(new ArrayList<>(Collections.singletonList(condition)));
        }
        TuyaHomeSdk.getSceneManagerInstance().saveScene(home, scene, new ITuyaResultCallback<SceneBean>() {
            @Override
            public void onSuccess(SceneBean result) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        return scene;
    }

    private List<SceneBean> scenes() {
        List<SceneBean> list = new ArrayList<>();
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(home, new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> result) {
                list.addAll(result);
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        return list;
    }

    private SceneBean scene(String name) {
        for (SceneBean s : scenes()) {
            if (s.getName().equals(name)) {
                return s;
            }
        }
        return null;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The main screen on the 智能 tab. */
    private static MainActivity intelligentTab() {
        MainActivity main = AppSteps.start(MainActivity.class);
        tap(((ViewGroup) main.findViewById(R.id.mtv)).getChildAt(1));
        settle();
        return main;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static View in(MainActivity main, Class<? extends Fragment> type, int id) {
        return fragment(main, type).getView().findViewById(id);
    }

    /** Switches the intelligent tab to its 自动化 page. */
    private static void automationPage(MainActivity main) {
        tap(withText(fragment(main, IntelligentFragment.class).getView().findViewById(R.id.magic_indicator), "自动化"));
        settle();
    }

    private static View withText(View view, String text) {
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

    private static EditText firstEdit(View view) {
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

    private static void layout(RecyclerView list) {
        AppSteps.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The shown cards' names (tv_name), in order. */
    private static List<String> names(RecyclerView list) {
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

    private static View card(RecyclerView list, String name) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_name);
            if (title != null && name.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in " + AppSteps.texts(list));
    }

    private static void tap(View view) {
        view.performClick();
        AppSteps.idle();
    }

    private static void sheetChoice(String choice) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        tap(withText(sheet.getWindow().getDecorView(), choice));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- jobs

    @Test
    public void j68_theIntelligentTabShowsTheFamilyAndTheOneKeyAndAutomationPages() {
        familyWithASwitch("聪明的家");
        MainActivity main = intelligentTab();
        assertEquals("聪明的家", ((TextView) in(main, IntelligentFragment.class, R.id.tv_family_name)).getText().toString());
        View tabs = in(main, IntelligentFragment.class, R.id.magic_indicator);
        assertTrue(withText(tabs, "一键执行") != null && withText(tabs, "自动化") != null);
        assertTrue(AppSteps.texts(fragment(main, OneKeyFragment.class).getView()).contains("暂无一键执行"));
        automationPage(main);
        assertTrue(AppSteps.texts(fragment(main, AutoFragment.class).getView()).contains("暂无设备"));
    }

    @Test
    public void j69_plusOpensTheEditorAndTheSavedSceneIsListedOnBothTabs() {
        familyWithASwitch("新场景的家");
        MainActivity main = intelligentTab();
        AppSteps.forgetStarted();
        tap(in(main, IntelligentFragment.class, R.id.tv_base_right_iv));
        Intent request = AppSteps.nextStarted();
        assertEquals(SceneEditActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(home, request.getLongExtra("homeId", 0));

        SceneEditActivity editor = AppSteps.start(SceneEditActivity.class, request);
        firstEdit(editor.getWindow().getDecorView()).setText("回家");
        ((CheckBox) withText(editor.getWindow().getDecorView(), "智能开关1")).setChecked(true);
        ((CheckBox) withText(editor.getWindow().getDecorView(), "在首页显示")).setChecked(true);
        tap(withText(editor.getWindow().getDecorView(), "保存"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        AppSteps.idle();

        RecyclerView oneKey = fragment(main, OneKeyFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(Collections.singletonList("回家"), names(oneKey));
        assertTrue(AppSteps.texts(card(oneKey, "回家")).contains("1 个任务"));
        assertTrue(AppSteps.texts(fragment(main, HomeFragment.class).getView().findViewById(R.id.recyclerView_auto)).contains("回家"));
        assertNull(scene("回家").getConditions());
    }

    @Test
    public void intelligentTabRulesNoFamilyNoScene() {
        AppSteps.signInNew();
        MainActivity main = intelligentTab();
        AppSteps.forgetStarted();
        tap(in(main, IntelligentFragment.class, R.id.tv_base_right_iv));
        assertEquals("请先创建家庭", toast());
        assertEquals(FamilyIndexActivity.class.getName(), AppSteps.nextStarted().getComponent().getClassName());
        assertNull(AppSteps.nextStarted());
    }

    @Test
    public void j70_aOneKeySceneIsListedAndRunOnTap() {
        familyWithASwitch("一键的家");
        saveScene("全开", false);
        saveScene("开了就开", true);
        MainActivity main = intelligentTab();
        RecyclerView oneKey = fragment(main, OneKeyFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(Collections.singletonList("全开"), names(oneKey));
        tap(card(oneKey, "全开").findViewById(R.id.ll_back));
        assertEquals("全开 执行成功", toast());
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean(device.getDevId()).getDps().get("1"));
    }

    @Test
    public void j71_anAutomationIsSwitchedOffByItsSwitchAndOnByItsSheet() {
        familyWithASwitch("自动的家");
        saveScene("全开", false);
        saveScene("开了就开", true);
        MainActivity main = intelligentTab();
        automationPage(main);
        SwipeRecyclerView auto = fragment(main, AutoFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(Collections.singletonList("开了就开"), names(auto));
        tap(card(auto, "开了就开").findViewById(R.id.sb_default));
        assertFalse(scene("开了就开").isEnabled());

        tap(card(auto, "开了就开").findViewById(R.id.ll_back));
        sheetChoice("启用");
        assertTrue(scene("开了就开").isEnabled());
    }

    @Test
    public void j72_anAutomationIsEditedFromItsSheet() {
        familyWithASwitch("编辑的家");
        SceneBean saved = saveScene("开了就开", true);
        MainActivity main = intelligentTab();
        automationPage(main);
        SwipeRecyclerView auto = fragment(main, AutoFragment.class).getView().findViewById(R.id.recyclerView);
        AppSteps.forgetStarted();
        tap(card(auto, "开了就开").findViewById(R.id.ll_back));
        sheetChoice("编辑");
        Intent request = AppSteps.nextStarted();
        assertEquals(saved.getId(), request.getStringExtra("sceneId"));

        SceneEditActivity editor = AppSteps.start(SceneEditActivity.class, request);
        EditText name = firstEdit(editor.getWindow().getDecorView());
        assertEquals("开了就开", name.getText().toString());
        name.setText("开了就全开");
        tap(withText(editor.getWindow().getDecorView(), "保存"));
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        AppSteps.idle();
        assertEquals(Collections.singletonList("开了就全开"), names(auto));
        assertEquals(saved.getId(), scene("开了就全开").getId());
    }

    @Test
    public void j73_draggingAnAutomationSavesTheNewOrder() throws Exception {
        familyWithASwitch("排序的家");
        saveScene("甲", true);
        saveScene("一键", false);
        saveScene("乙", true);
        MainActivity main = intelligentTab();
        automationPage(main);
        SwipeRecyclerView auto = fragment(main, AutoFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("甲", "乙"), names(auto));
        Field helper = SwipeRecyclerView.class.getDeclaredField("mItemTouchHelper");
        helper.setAccessible(true);
        ((DefaultItemTouchHelper) helper.get(auto)).getOnItemMoveListener()
                .onItemMove(auto.findViewHolderForAdapterPosition(1), auto.findViewHolderForAdapterPosition(0));
        AppSteps.idle();
        assertEquals(Arrays.asList("乙", "甲"), names(auto));
        List<String> order = new ArrayList<>();
        for (SceneBean s : scenes()) {
            order.add(s.getName());
        }
        assertEquals(Arrays.asList("乙", "甲", "一键"), order);
    }

    /** The device's settings page, as the panel's settings entry opens it, then its 自动化 row. */
    private DevicesAuToActivity deviceScenes() {
        CacheUtil.saveSelectHomeId(home);
        RNDeviceSettingsActivity settings = AppSteps.start(RNDeviceSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RNDeviceSettingsActivity.class)
                        .putExtra("selectDevId", device.getDevId()).putExtra("productId", device.getProductId()));
        AppSteps.forgetStarted();
        AppSteps.click(settings, R.id.ll_auto);
        Activity next = AppSteps.follow();
        assertEquals(DevicesAuToActivity.class, next.getClass());
        return (DevicesAuToActivity) next;
    }

    @Test
    public void j74_aDevicesScenesAreRunAndSwitchedInPlace() {
        familyWithASwitch("设备场景的家");
        saveScene("全开", false);
        saveScene("开了就开", true);
        DevicesAuToActivity screen = deviceScenes();
        assertEquals("智能开关1", ((TextView) screen.findViewById(R.id.tv_base_title)).getText().toString());
        assertEquals(Collections.singletonList("全开"), names(screen.findViewById(R.id.recyclerView_one)));
        assertEquals(Collections.singletonList("开了就开"), names(screen.findViewById(R.id.recyclerView_two)));

        tap(card(screen.findViewById(R.id.recyclerView_one), "全开").findViewById(R.id.ll_back));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog actions = ShadowDialog.getLatestDialog();
        assertEquals("全开", ((TextView) actions.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(AppSteps.texts(actions.findViewById(R.id.recyclerview)).contains("智能开关1"));
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean(device.getDevId()).getDps().get("1"));

        tap(card(screen.findViewById(R.id.recyclerView_two), "开了就开").findViewById(R.id.sb_default));
        assertFalse(scene("开了就开").isEnabled());
    }

    @Test
    public void deviceScenesRuleNothingShowsTheEmptyView() {
        familyWithASwitch("无场景的家");
        DevicesAuToActivity screen = deviceScenes();
        assertTrue(screen.findViewById(R.id.ll_empty).isShown());
        assertFalse(screen.findViewById(R.id.scrollView).isShown());
    }
}
