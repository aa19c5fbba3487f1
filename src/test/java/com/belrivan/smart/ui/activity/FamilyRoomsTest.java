/*
 * Robolectric UI tests that drive a family's room screens through the AppSteps helpers, then check
 * both what the screens show and what TuyaHomeSdk's data instance holds afterwards. Each test
 * signs in a new account and creates a home whose rooms are listed in the order given to
 * createHome. The private steps read names and room beans back from that home's room list, or open
 * the room list directly for a home id. Before a click that should start an activity, a test calls
 * AppSteps.forgetStarted, so that follow or nextStarted only sees what that click started. The
 * tests cover listing, drag reordering saved on confirm, edit-mode gating, deletion, adding from a
 * preset label, renaming, and choosing a room's devices.
 */
package com.belrivan.smart.ui.activity;

import static com.belrivan.smart.AppSteps.answerEdit;
import static com.belrivan.smart.AppSteps.confirm;
import static com.belrivan.smart.AppSteps.createHome;
import static com.belrivan.smart.AppSteps.dialog;
import static com.belrivan.smart.AppSteps.done;
import static com.belrivan.smart.AppSteps.drag;
import static com.belrivan.smart.AppSteps.follow;
import static com.belrivan.smart.AppSteps.labelOf;
import static com.belrivan.smart.AppSteps.names;
import static com.belrivan.smart.AppSteps.row;
import static com.belrivan.smart.AppSteps.tap;
import static com.belrivan.smart.AppSteps.text;
import static com.belrivan.smart.AppSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.tuya.smart.home.sdk.StandInStore;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rooms of a family: list, order, delete, add, rename, and which devices belong to a room.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyRoomsTest {
    /**
     * JUnit applies this AppSteps.Backend rule around every test in the class, and all SDK calls
     * made by the tests and screens go through it.
     */
    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    // ---- steps of this class

    private static List<String> roomNames(long homeId) {
        // Names come back in the order getHomeRoomList returns them, so tests can compare the
        // saved order directly, for example [客厅, 主卧, 次卧] right after creation.
        List<String> names = new ArrayList<>();
        for (RoomBean r : TuyaHomeSdk.getDataInstance().getHomeRoomList(homeId)) {
            names.add(r.getName());
        }
        return names;
    }

    /**
     * Returns the first room whose name equals the given one, or null if none matches. Callers
     * dereference the result at once, so they only pass names they created.
     */
    private static RoomBean room(long homeId, String name) {
        for (RoomBean r : TuyaHomeSdk.getDataInstance().getHomeRoomList(homeId)) {
            if (r.getName().equals(name)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Starts the room list straight from an intent carrying the home id under "homeId", the same
     * extra the first test's settings screen is started with. This skips the navigation from the
     * settings screen.
     */
    private static FamilyRoomListActivity roomList(long homeId) {
        return AppSteps.start(FamilyRoomListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyRoomListActivity.class)
                        .putExtra("homeId", homeId));
    }

    /**
     * The room list is the SwipeRecyclerView with id recyclerView; names and row look up rows
     * inside it.
     */
    private static SwipeRecyclerView rooms(FamilyRoomListActivity list) {
        return list.findViewById(R.id.recyclerView);
    }

    // ---- tests

    @Test
    public void roomsAreListedFromTheFamilySettingsAndTheDraggedOrderIsSaved() throws Exception {
        AppSteps.signInNew();
        long home = createHome("房间的家", "客厅", "主卧", "次卧").getHomeId();
        // One simulated device is put into 主卧 before any screen opens, so that room's row should
        // show 1个设备. done() supplies addDevice's completion callback.
        TuyaHomeSdk.newRoomInstance(room(home, "主卧").getRoomId()).addDevice(StandInStore.addSimulatedDevice(home).getDevId(), done());
        FamilySettingActivity settings = AppSteps.start(FamilySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilySettingActivity.class).putExtra("homeId", home));
        // Clears the started-activity record, so follow below picks up only the activity started
        // by the room-setting click.
        AppSteps.forgetStarted();
        AppSteps.click(settings, R.id.ll_room_setting);
        FamilyRoomListActivity list = follow(FamilyRoomListActivity.class);
        assertEquals("房间管理", text(list, R.id.tv_base_title));
        assertEquals(Arrays.asList("客厅", "主卧", "次卧"), names(rooms(list)));
        assertTrue(AppSteps.texts(row(rooms(list), "主卧")).contains("1个设备"));

        // The right icon switches the list into edit mode: the save text appears and the add-room
        // button hides.
        AppSteps.click(list, R.id.tv_base_right_iv);
        assertTrue(list.findViewById(R.id.tv_base_right).isShown());
        assertFalse(list.findViewById(R.id.tv_add_room).isShown());
        // Two drags bring 次卧 to the top. Dragging 2 to 1 turns [客厅, 主卧, 次卧] into [客厅, 次卧, 主卧], and
        // dragging 1 to 0 then gives [次卧, 客厅, 主卧].
        drag(rooms(list), 2, 1);
        drag(rooms(list), 1, 0);
        assertEquals(Arrays.asList("次卧", "客厅", "主卧"), names(rooms(list)));
        // Saving shows the toast and stores the new order, which is checked against the SDK data
        // rather than the view. Saving also ends edit mode, so the add button shows again.
        AppSteps.click(list, R.id.tv_base_right);
        assertEquals("保存成功", toast());
        assertEquals(Arrays.asList("次卧", "客厅", "主卧"), roomNames(home));
        assertTrue(list.findViewById(R.id.tv_add_room).isShown());
    }

    @Test
    public void roomListRulesEditModeGatesDeleteAndOpenAndBackLeavesItUnsaved() throws Exception {
        AppSteps.signInNew();
        long home = createHome("房间的家", "客厅", "主卧").getHomeId();
        FamilyRoomListActivity list = roomList(home);
        // Captures the latest dialog first. A delete tap outside edit mode must leave it
        // unchanged, a check that also holds when it is null.
        AlertDialog before = dialog();
        tap(row(rooms(list), "主卧").findViewById(R.id.ll_delet));
        assertEquals(before, dialog());

        AppSteps.click(list, R.id.tv_base_right_iv);
        AppSteps.forgetStarted();
        // In edit mode, tapping a row's body starts no activity.
        tap(row(rooms(list), "主卧").findViewById(R.id.ll_linear));
        assertNull(AppSteps.nextStarted());
        // This drag is never saved. The first back press only leaves edit mode, so the stored
        // order stays [客厅, 主卧].
        drag(rooms(list), 1, 0);

        AppSteps.click(list, R.id.ll_back);
        assertFalse(list.isFinishing());
        assertTrue(list.findViewById(R.id.tv_add_room).isShown());
        assertEquals(Arrays.asList("客厅", "主卧"), roomNames(home));
        // Only a second back press, made outside edit mode, finishes the activity.
        AppSteps.click(list, R.id.ll_back);
        assertTrue(list.isFinishing());
    }

    @Test
    public void aRoomIsDeletedInEditMode() {
        AppSteps.signInNew();
        long home = createHome("房间的家", "客厅", "主卧", "次卧").getHomeId();
        FamilyRoomListActivity list = roomList(home);
        AppSteps.click(list, R.id.tv_base_right_iv);
        tap(row(rooms(list), "主卧").findViewById(R.id.ll_delet));
        // The title quotes the room being deleted, and the message says its devices are kept.
        assertEquals("确认删除\"主卧\"?", shadowOf(dialog()).getTitle().toString());
        assertEquals("房间里的设备不会被删除", shadowOf(dialog()).getMessage().toString());
        // After confirming, both the view and the stored rooms lose 主卧, and the remaining rooms
        // keep their relative order.
        confirm();
        assertEquals(Arrays.asList("客厅", "次卧"), names(rooms(list)));
        assertEquals(Arrays.asList("客厅", "次卧"), roomNames(home));
    }

    @Test
    public void aRoomIsAddedFromAPresetLabel() {
        AppSteps.signInNew();
        long home = createHome("房间的家", "客厅").getHomeId();
        FamilyRoomListActivity list = roomList(home);
        AppSteps.forgetStarted();
        AppSteps.click(list, R.id.tv_add_room);
        FamilyAddRoomActivity add = follow(FamilyAddRoomActivity.class);
        // The add screen starts with 客厅 as its default name, and tapping a preset label replaces
        // the name field.
        assertEquals("客厅", text(add, R.id.et_room_name));
        tap(labelOf(add, "儿童房"));
        assertEquals("儿童房", text(add, R.id.et_room_name));
        // Saving finishes the add screen and appends the new room after the existing one, both in
        // the SDK data and in the room list that is still open.
        AppSteps.click(add, R.id.tv_base_right);
        assertTrue(add.isFinishing());
        assertEquals(Arrays.asList("客厅", "儿童房"), roomNames(home));
        assertEquals(Arrays.asList("客厅", "儿童房"), names(rooms(list)));
    }

    @Test
    public void addRoomRuleTheNameMustNotBeEmpty() {
        AppSteps.signInNew();
        long home = createHome("房间的家", "客厅").getHomeId();
        FamilyAddRoomActivity add = AppSteps.start(FamilyAddRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyAddRoomActivity.class).putExtra("homeId", home));
        ((EditText) add.findViewById(R.id.et_room_name)).setText("  ");
        // A name of only spaces counts as empty. Saving then shows the toast, keeps the screen
        // open and adds no room.
        AppSteps.click(add, R.id.tv_base_right);
        assertEquals("名称不能为空", toast());
        assertFalse(add.isFinishing());
        assertEquals(Arrays.asList("客厅"), roomNames(home));
    }

    @Test
    public void aRoomIsRenamedTwiceEachDialogStartingFromTheCurrentName() {
        AppSteps.signInNew();
        long home = createHome("房间的家", "客厅", "主卧").getHomeId();
        FamilyRoomListActivity list = roomList(home);
        AppSteps.forgetStarted();
        tap(row(rooms(list), "客厅").findViewById(R.id.ll_linear));
        FamilyRoomSettingActivity settings = follow(FamilyRoomSettingActivity.class);
        // The settings screen is started with the tapped room's id under "roomId".
        assertEquals(room(home, "客厅").getRoomId(), settings.getIntent().getLongExtra("roomId", 0));
        assertEquals("客厅", text(settings, R.id.tv_room_name));

        AppSteps.click(settings, R.id.tv_room_name);
        assertEquals("房间名称", shadowOf(dialog()).getTitle().toString());
        // answerEdit takes the text the edit dialog should show and the text to enter. The second
        // call expects 起居室, which shows that each dialog starts from the current name rather than
        // the original one.
        answerEdit("客厅", "起居室");
        assertEquals("起居室", text(settings, R.id.tv_room_name));
        AppSteps.click(settings, R.id.tv_room_name);
        answerEdit("起居室", "大客厅");
        assertEquals("大客厅", text(settings, R.id.tv_room_name));
        // The final name is stored, keeps the room's position, and appears in the list activity
        // without reopening it.
        assertEquals(Arrays.asList("大客厅", "主卧"), roomNames(home));
        assertEquals(Arrays.asList("大客厅", "主卧"), names(rooms(list)));
    }

    @Test
    public void theChosenDevicesBecomeTheRoomsDevices() {
        AppSteps.signInNew();
        long home = createHome("房间的家", "客厅", "主卧").getHomeId();
        // Three simulated devices are added; the assertions below show them as 智能开关1 to 智能开关3. The
        // first goes into 客厅, the second into 主卧, and the third stays unassigned.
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
        // The list of devices not in this room holds both the unassigned device and the one in 主卧,
        // whose row names its current room.
        assertEquals(Arrays.asList("智能开关2", "智能开关3"), names(out));
        assertTrue(AppSteps.texts(row(out, "智能开关2")).contains("主卧"));

        // Adding 智能开关2 and removing 智能开关1 only changes the lists on screen. The moved device's row
        // warns that it will leave 主卧.
        tap(row(out, "智能开关2").findViewById(R.id.ll_add));
        tap(row(in, "智能开关1").findViewById(R.id.ll_delet));
        assertEquals(Arrays.asList("智能开关2"), names(in));
        assertTrue(AppSteps.texts(row(in, "智能开关2")).contains("将从主卧位置移除"));
        // Saving replaces 客厅's devices with exactly the chosen one and takes it out of 主卧, which
        // ends empty. The list then shows a device count only for 客厅.
        AppSteps.click(settings, R.id.tv_base_right);
        assertTrue(settings.isFinishing());
        assertEquals(Arrays.asList(second), room(home, "客厅").getDeviceList());
        assertTrue(room(home, "主卧").getDeviceList().isEmpty());
        assertTrue(AppSteps.texts(row(rooms(list), "客厅")).contains("1个设备"));
        assertFalse(AppSteps.texts(row(rooms(list), "主卧")).contains("个设备"));
    }
}
