package com.belrivan.smart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.tuya.smart.home.sdk.StandInStore;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J62–J66: the rooms of a family: list, order, delete, add, rename, and which devices belong to a room.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyRoomsTest {
    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    // ---- steps of this class

    private static long createHome(String... rooms) {
        long[] id = new long[1];
        TuyaHomeSdk.getHomeManagerInstance().createHome("房间的家", 0, 0, "", Arrays.asList(rooms), new ITuyaHomeResultCallback() {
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

    private static List<String> roomNames(long homeId) {
        List<String> names = new ArrayList<>();
        for (RoomBean r : TuyaHomeSdk.getDataInstance().getHomeRoomList(homeId)) {
            names.add(r.getName());
        }
        return names;
    }

    private static RoomBean room(long homeId, String name) {
        for (RoomBean r : TuyaHomeSdk.getDataInstance().getHomeRoomList(homeId)) {
            if (r.getName().equals(name)) {
                return r;
            }
        }
        return null;
    }

    private static FamilyRoomListActivity roomList(long homeId) {
        return AppSteps.start(FamilyRoomListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyRoomListActivity.class)
                        .putExtra("homeId", homeId));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Class<T> screen) {
        Activity next = AppSteps.follow();
        assertEquals(screen, next.getClass());
        return (T) next;
    }

    private static void layout(RecyclerView list) {
        AppSteps.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The row of the list that shows the text, laid out as on a phone screen. */
    private static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppSteps.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + AppSteps.texts(list));
    }

    /** The shown rows' names (tv_name), top to bottom. */
    private static List<String> names(RecyclerView list) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static void tap(View view) {
        view.performClick();
        AppSteps.idle();
    }

    /** One step of a long-press drag: the row at from is dragged over the row at to. */
    private static void drag(SwipeRecyclerView list, int from, int to) throws Exception {
        layout(list);
        Field helper = SwipeRecyclerView.class.getDeclaredField("mItemTouchHelper");
        helper.setAccessible(true);
        ((DefaultItemTouchHelper) helper.get(list)).getOnItemMoveListener()
                .onItemMove(list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        layout(list);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppSteps.idle();
    }

    private static void answerEdit(String expectedStart, String text) {
        EditText edit = editText(dialog().getWindow().getDecorView());
        assertEquals(expectedStart, edit.getText().toString());
        edit.setText(text);
        confirm();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static SwipeRecyclerView rooms(FamilyRoomListActivity list) {
        return list.findViewById(R.id.recyclerView);
    }

    // ---- jobs

    @Test
    public void j62_roomsAreListedFromTheFamilySettingsAndTheDraggedOrderIsSaved() throws Exception {
        AppSteps.signInNew();
        long home = createHome("客厅", "主卧", "次卧");
        TuyaHomeSdk.newRoomInstance(room(home, "主卧").getRoomId()).addDevice(StandInStore.addSimulatedDevice(home).getDevId(), done());
        FamilySettingActivity settings = AppSteps.start(FamilySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilySettingActivity.class).putExtra("homeId", home));
        AppSteps.forgetStarted();
        AppSteps.click(settings, R.id.ll_room_setting);
        FamilyRoomListActivity list = follow(FamilyRoomListActivity.class);
        assertEquals("房间管理", text(list, R.id.tv_base_title));
        assertEquals(Arrays.asList("客厅", "主卧", "次卧"), names(rooms(list)));
        assertTrue(AppSteps.texts(row(rooms(list), "主卧")).contains("1个设备"));

        AppSteps.click(list, R.id.tv_base_right_iv);
        assertTrue(list.findViewById(R.id.tv_base_right).isShown());
        assertFalse(list.findViewById(R.id.tv_add_room).isShown());
        drag(rooms(list), 2, 1);
        drag(rooms(list), 1, 0);
        assertEquals(Arrays.asList("次卧", "客厅", "主卧"), names(rooms(list)));
        AppSteps.click(list, R.id.tv_base_right);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("次卧", "客厅", "主卧"), roomNames(home));
        assertTrue(list.findViewById(R.id.tv_add_room).isShown());
    }

    private static IResultCallback done() {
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

    @Test
    public void roomListRulesEditModeGatesDeleteAndOpenAndBackLeavesItUnsaved() throws Exception {
        AppSteps.signInNew();
        long home = createHome("客厅", "主卧");
        FamilyRoomListActivity list = roomList(home);
        AlertDialog before = dialog();
        tap(row(rooms(list), "主卧").findViewById(R.id.ll_delet));
        assertEquals(before, dialog());

        AppSteps.click(list, R.id.tv_base_right_iv);
        AppSteps.forgetStarted();
        tap(row(rooms(list), "主卧").findViewById(R.id.ll_linear));
        assertNull(AppSteps.nextStarted());
        drag(rooms(list), 1, 0);

        AppSteps.click(list, R.id.ll_back);
        assertFalse(list.isFinishing());
        assertTrue(list.findViewById(R.id.tv_add_room).isShown());
        assertEquals(Arrays.asList("客厅", "主卧"), roomNames(home));
        AppSteps.click(list, R.id.ll_back);
        assertTrue(list.isFinishing());
    }

    @Test
    public void j63_aRoomIsDeletedInEditMode() {
        AppSteps.signInNew();
        long home = createHome("客厅", "主卧", "次卧");
        FamilyRoomListActivity list = roomList(home);
        AppSteps.click(list, R.id.tv_base_right_iv);
        tap(row(rooms(list), "主卧").findViewById(R.id.ll_delet));
        assertEquals("确认删除\"主卧\"?", shadowOf(dialog()).getTitle().toString());
        assertEquals("房间里的设备不会被删除", shadowOf(dialog()).getMessage().toString());
        confirm();
        assertEquals(Arrays.asList("客厅", "次卧"), names(rooms(list)));
        assertEquals(Arrays.asList("客厅", "次卧"), roomNames(home));
    }

    @Test
    public void j64_aRoomIsAddedFromAPresetLabel() {
        AppSteps.signInNew();
        long home = createHome("客厅");
        FamilyRoomListActivity list = roomList(home);
        AppSteps.forgetStarted();
        AppSteps.click(list, R.id.tv_add_room);
        FamilyAddRoomActivity add = follow(FamilyAddRoomActivity.class);
        assertEquals("客厅", text(add, R.id.et_room_name));
        ViewGroup labels = add.findViewById(R.id.labels);
        for (int i = 0; i < labels.getChildCount(); i++) {
            if ("儿童房".equals(((TextView) labels.getChildAt(i)).getText().toString())) {
                tap(labels.getChildAt(i));
            }
        }
        assertEquals("儿童房", text(add, R.id.et_room_name));
        AppSteps.click(add, R.id.tv_base_right);
        assertTrue(add.isFinishing());
        assertEquals(Arrays.asList("客厅", "儿童房"), roomNames(home));
        assertEquals(Arrays.asList("客厅", "儿童房"), names(rooms(list)));
    }

    @Test
    public void addRoomRuleTheNameMustNotBeEmpty() {
        AppSteps.signInNew();
        long home = createHome("客厅");
        FamilyAddRoomActivity add = AppSteps.start(FamilyAddRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyAddRoomActivity.class).putExtra("homeId", home));
        ((EditText) add.findViewById(R.id.et_room_name)).setText("  ");
        AppSteps.click(add, R.id.tv_base_right);
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(Arrays.asList("客厅"), roomNames(home));
    }

    @Test
    public void j65_aRoomIsRenamedTwiceEachDialogStartingFromTheCurrentName() {
        AppSteps.signInNew();
        long home = createHome("客厅", "主卧");
        FamilyRoomListActivity list = roomList(home);
        AppSteps.forgetStarted();
        tap(row(rooms(list), "客厅").findViewById(R.id.ll_linear));
        FamilyRoomSettingActivity settings = follow(FamilyRoomSettingActivity.class);
        assertEquals(room(home, "客厅").getRoomId(), settings.getIntent().getLongExtra("roomId", 0));
        assertEquals("客厅", text(settings, R.id.tv_room_name));

        AppSteps.click(settings, R.id.tv_room_name);
        assertEquals("房间名称", shadowOf(dialog()).getTitle().toString());
        answerEdit("客厅", "起居室");
        assertEquals("起居室", text(settings, R.id.tv_room_name));
        AppSteps.click(settings, R.id.tv_room_name);
        answerEdit("起居室", "大客厅");
        assertEquals("大客厅", text(settings, R.id.tv_room_name));
        assertEquals(Arrays.asList("大客厅", "主卧"), roomNames(home));
        assertEquals(Arrays.asList("大客厅", "主卧"), names(rooms(list)));
    }

    @Test
    public void j66_theChosenDevicesBecomeTheRoomsDevices() {
        AppSteps.signInNew();
        long home = createHome("客厅", "主卧");
        DeviceBean first = StandInStore.addSimulatedDevice(home);
        DeviceBean second = StandInStore.addSimulatedDevice(home);
        StandInStore.addSimulatedDevice(home);
        TuyaHomeSdk.newRoomInstance(room(home, "客厅").getRoomId()).addDevice(first.getDevId(), done());
        TuyaHomeSdk.newRoomInstance(room(home, "主卧").getRoomId()).addDevice(second.getDevId(), done());
        FamilyRoomListActivity list = roomList(home);
        AppSteps.forgetStarted();
        tap(row(rooms(list), "客厅").findViewById(R.id.ll_linear));
        FamilyRoomSettingActivity settings = follow(FamilyRoomSettingActivity.class);
        RecyclerView in = settings.findViewById(R.id.recyclerview_room_devices);
        RecyclerView out = settings.findViewById(R.id.recyclerview_notroom_devices);
        assertEquals(Arrays.asList("智能开关1"), names(in));
        assertEquals(Arrays.asList("智能开关2", "智能开关3"), names(out));
        assertTrue(AppSteps.texts(row(out, "智能开关2")).contains("主卧"));

        tap(row(out, "智能开关2").findViewById(R.id.ll_add));
        tap(row(in, "智能开关1").findViewById(R.id.ll_delet));
        assertEquals(Arrays.asList("智能开关2"), names(in));
        assertTrue(AppSteps.texts(row(in, "智能开关2")).contains("将从主卧位置移除"));
        AppSteps.click(settings, R.id.tv_base_right);
        assertTrue(settings.isFinishing());
        assertEquals(Arrays.asList(second), room(home, "客厅").getDeviceList());
        assertTrue(room(home, "主卧").getDeviceList().isEmpty());
        assertTrue(AppSteps.texts(row(rooms(list), "客厅")).contains("1个设备"));
        assertFalse(AppSteps.texts(row(rooms(list), "主卧")).contains("个设备"));
    }
}
