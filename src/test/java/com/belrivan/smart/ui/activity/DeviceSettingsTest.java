/*
 * Robolectric tests that drive the app's device and group management screens through their real
 * taps and dialogs, with the Backend rule behind the SDK, and check both the shown text and the
 * SDK's cached data. Most tests start with signInAndPair, which fills the shared fields main and
 * home. The helpers below read those fields, so they only work after a sign-in. Navigation is
 * chained: a helper taps a view, and AppSteps.follow() or nextStarted() hands back the activity or
 * intent that tap started. AppSteps.forgetStarted() is called before the taps whose started
 * activity is read back.
 */
package com.belrivan.smart.ui.activity;

import static com.belrivan.smart.AppSteps.answerEdit;
import static com.belrivan.smart.AppSteps.cancel;
import static com.belrivan.smart.AppSteps.choose;
import static com.belrivan.smart.AppSteps.confirm;
import static com.belrivan.smart.AppSteps.createHome;
import static com.belrivan.smart.AppSteps.dialog;
import static com.belrivan.smart.AppSteps.dialogMessage;
import static com.belrivan.smart.AppSteps.dialogTitle;
import static com.belrivan.smart.AppSteps.done;
import static com.belrivan.smart.AppSteps.drag;
import static com.belrivan.smart.AppSteps.fragment;
import static com.belrivan.smart.AppSteps.moveToRoom;
import static com.belrivan.smart.AppSteps.names;
import static com.belrivan.smart.AppSteps.newGroup;
import static com.belrivan.smart.AppSteps.pairDevice;
import static com.belrivan.smart.AppSteps.refreshHomeTab;
import static com.belrivan.smart.AppSteps.registerPhoneAccount;
import static com.belrivan.smart.AppSteps.roomId;
import static com.belrivan.smart.AppSteps.row;
import static com.belrivan.smart.AppSteps.tap;
import static com.belrivan.smart.AppSteps.tapText;
import static com.belrivan.smart.AppSteps.text;
import static com.belrivan.smart.AppSteps.toast;
import static com.belrivan.smart.AppSteps.toldAfterClick;
import static com.belrivan.smart.AppSteps.type;
import static com.belrivan.smart.AppSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.ui.fragment.HomeDeviceFragment;
import com.belrivan.smart.ui.fragment.HomeFragment;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ClipBoardUtil;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tuya.smart.api.router.InfoPageActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.panel.base.activity.DevBaseInfoActivity;
import com.tuya.smart.panel.base.activity.NetworkCheckActivity;
import com.tuya.smart.panel.base.presenter.PanelMorePresenter;
import com.tuya.smart.panel.group.wifi.GroupWifiDeviceListActivity;
import com.tuya.smart.panelcaller.PanelActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Device management from the home tab, and the settings pages of a device or a group, reached through the
 * panel's 设置 entry.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    /**
     * main and home are set by signInAndPair, or directly in deviceManagementRules. pair, homeTab,
     * settings, share and the other helpers read them, so a helper used before any sign-in sees a
     * null activity and home id 0.
     */
    private MainActivity main;
    private long home;

    /**
     * The group holds the second and third devices. Removing the long-pressed first device
     * together with the group deletes the device and dismisses the group, but the group's two
     * member devices stay in both lists.
     */
    @Test
    public void removesTheSelectedDevicesAndDismissesTheSelectedGroups() {
        String first = signInAndPair("客厅").get(0);
        String second = pair();
        String third = pair();
        long group = newGroup(home, "全屋开关", second, third);
        refreshHomeTab(main);

        // Cleared so that follow() returns the management screen the long click opens.
        AppSteps.forgetStarted();
        row(homeList(), "智能开关1").performLongClick();
        // Lets the work posted by the long click run before the started activity is read.
        AppSteps.idle();
        Activity manage = AppSteps.follow();
        assertEquals(first, manage.getIntent().getStringExtra("selectDevId"));
        assertEquals("已选择1项", title(manage));
        tap(row(list(manage), "全屋开关"));
        assertEquals("已选择2项", title(manage));

        // Confirming empties the selection, which is why the title later drops the "已选择N项" count
        // and shows "设备管理" again.
        AppSteps.click(manage, R.id.ll_remove);
        assertEquals("确认要移除设备或解散群组吗?", dialogTitle());
        confirm();

        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean(first));
        assertNull(TuyaHomeSdk.getDataInstance().getGroupBean(group));
        assertEquals(Arrays.asList("智能开关2", "智能开关3"), names(list(manage)));
        assertEquals("设备管理", title(manage));
        assertEquals("智能开关2\n智能开关3\n", AppSteps.texts(homeList()));
    }

    /**
     * Trace of the drags: rows 1,2,3 with index 2 moved to 1 give 1,3,2, then index 1 moved to 0
     * gives 3,1,2. Saving stores that as home display orders third=0, first=1, second=2, which the
     * home list then shows.
     */
    @Test
    public void draggedRowsGiveTheHomeItsNewOrder() throws Exception {
        signInAndPair("客厅");
        String second = pair();
        String third = pair();
        homeTabMenu(R.id.ll_device_setting);
        Activity manage = AppSteps.follow();
        // Opened from the home tab's default page, the screen gets roomId -1. The room case below
        // passes the real room id instead.
        assertEquals(-1, manage.getIntent().getLongExtra("roomId", 0));
        assertEquals("设备管理", title(manage));
        assertEquals(Arrays.asList("智能开关1", "智能开关2", "智能开关3"), names(list(manage)));

        drag(list(manage), 2, 1);
        drag(list(manage), 1, 0);
        AppSteps.click(manage, R.id.tv_base_right);

        assertTrue(manage.isFinishing());
        assertEquals(0, TuyaHomeSdk.getDataInstance().getDeviceBean(third).getHomeDisplayOrder());
        assertEquals(2, TuyaHomeSdk.getDataInstance().getDeviceBean(second).getHomeDisplayOrder());
        assertEquals("智能开关3\n智能开关1\n智能开关2\n", AppSteps.texts(homeList()));
    }

    /**
     * Signs in by hand rather than through signInAndPair, because the first check needs a home
     * with no device at all.
     */
    @Test
    public void deviceManagementRules() throws Exception {
        AppSteps.signInNew();
        home = createHome("阳光家园", "客厅").getHomeId();
        main = AppSteps.start(MainActivity.class);

        // nothing in the home: the hint; nothing selected: no warning
        homeTabMenu(R.id.ll_device_setting);
        Activity manage = AppSteps.follow();
        assertTrue(AppSteps.texts(manage).contains("请先添加设备，可以调整列表显示顺序"));
        AppSteps.click(manage, R.id.ll_remove);
        assertNull(dialog());

        // in a room (its tab, then 设备管理): a row ticked and unticked again brings the title back; the order saved is the room's
        String first = pair();
        String second = pair();
        long room = roomId(home, "客厅");
        moveToRoom(room, first);
        moveToRoom(room, second);
        refreshHomeTab(main);
        // Switching the home tab to the 客厅 page scopes the 设备管理 menu entry to that room. It is
        // also the page homeList later picks, since that page is the resumed one.
        tapText(homeTab().getView().findViewById(R.id.magic_indicator), "客厅");
        homeTabMenu(R.id.ll_device_setting);
        manage = AppSteps.follow();
        assertEquals(room, manage.getIntent().getLongExtra("roomId", 0));
        tap(row(list(manage), "智能开关2"));
        assertEquals("已选择1项", title(manage));
        tap(row(list(manage), "智能开关2"));
        assertEquals("设备管理", title(manage));
        AppSteps.click(manage, R.id.ll_remove);
        assertNull(dialog());

        // Moves 智能开关2 above 智能开关1. Saving then writes the room's order, so the room device list
        // begins with the second device.
        drag(list(manage), 1, 0);
        AppSteps.click(manage, R.id.tv_base_right);
        assertTrue(manage.isFinishing());
        assertEquals(second, TuyaHomeSdk.getDataInstance().getRoomDeviceList(room).get(0).getDevId());
        // On the room page each row yields two lines, the name and then the room, so two devices
        // give four lines.
        assertEquals("智能开关2\n客厅\n智能开关1\n客厅\n", AppSteps.texts(homeList()));
    }

    /**
     * Choosing the room the device is already in takes it out of every room. 卧室 then 客厅 moves the
     * device, and 客厅 a second time leaves getDeviceRoomBean null and hides the hub's room line.
     */
    @Test
    public void puttingADeviceIntoARoomShowsOnItsPages() {
        String devId = signInAndPair("客厅", "卧室").get(0);
        Activity hub = settings(devId);
        AppSteps.click(hub, R.id.ll_my_data);
        Activity data = AppSteps.follow();
        // The new device is in no room yet, so the data page hides its room line.
        assertFalse(data.findViewById(R.id.tv_room).isShown());

        Activity rooms = chooseRoom(data, "卧室");
        assertEquals(Activity.RESULT_OK, shadowOf(rooms).getResultCode());
        assertTrue(rooms.isFinishing());
        assertEquals("卧室", TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId).getName());
        // The result is fed to the data page by hand through receiveResult, with the rooms
        // screen's own intent as the request, so the data page can refresh tv_room.
        shadowOf(data).receiveResult(rooms.getIntent(), Activity.RESULT_OK, null);
        assertEquals("卧室", text(data, R.id.tv_room));
        // The hub got no result yet already shows the new room with its "房间：" prefix.
        assertEquals("房间：卧室", text(hub, R.id.tv_room));

        // Later calls skip receiveResult and check only the hub and the SDK.
        chooseRoom(data, "客厅");
        assertEquals("房间：客厅", text(hub, R.id.tv_room));
        assertEquals(Collections.emptyList(), TuyaHomeSdk.getDataInstance().getRoomDeviceList(roomId(home, "卧室")));
        chooseRoom(data, "客厅");
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId));
        assertFalse(hub.findViewById(R.id.tv_room).isShown());
    }

    /**
     * The share is made straight through the SDK by share(), so the share page opens on an
     * existing entry. That row's text holds the phone on two lines in a row.
     */
    @Test
    public void theShareListShowsWhoHasTheDeviceAndStopsSharing() {
        String phone = registerPhoneAccount("secret12");
        String devId = signInAndPair("客厅").get(0);
        share(devId, phone);
        Activity hub = settings(devId);
        Activity shared = sharePage(hub);
        assertEquals(devId, shared.getIntent().getStringExtra("devicesId"));
        assertTrue(AppSteps.texts(shared.findViewById(R.id.recyclerView)).contains(phone + "\n" + phone + "\n"));

        // The tap goes to the parent view of the 删除 label rather than to the label itself.
        tap((View) withText(shared.findViewById(R.id.recyclerView), "删除").getParent());
        assertEquals("确认不再共享给 " + phone + "?", dialogMessage());
        confirm();
        assertEquals(Collections.emptyList(), shareList(devId));
        // textView_msg is the empty-list message. It shows again once the last share is gone.
        assertTrue(shared.findViewById(R.id.textView_msg).isShown());
    }

    /**
     * Starts from an empty share list, adds the share through the add page, and forwards that
     * page's actual result code to the share page. idle() then lets the list reload before it is
     * checked.
     */
    @Test
    public void sharingWithAnotherAccount() {
        String phone = registerPhoneAccount("secret12");
        String devId = signInAndPair("客厅").get(0);
        Activity hub = settings(devId);
        Activity shared = sharePage(hub);
        assertTrue(shared.findViewById(R.id.textView_msg).isShown());

        AppSteps.click(shared, R.id.tv_add_shared);
        Activity add = AppSteps.follow();
        type(add, R.id.et_phone, phone);
        assertEquals("共享成功", toldAfterClick(add, R.id.tv_base_right));
        assertTrue(add.isFinishing());
        shadowOf(shared).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        AppSteps.idle();

        assertEquals(1, shareList(devId).size());
        assertTrue(AppSteps.texts(shared.findViewById(R.id.recyclerView)).contains(phone));
        assertFalse(shared.findViewById(R.id.textView_msg).isShown());
    }

    /**
     * Three rejections are checked in order: empty input, an unregistered number and an
     * already-shared account. The unregistered number keeps the registered phone's tail but
     * replaces its first three characters with "100". The page stays open and the share count
     * stays at the one made by share().
     */
    @Test
    public void sharingRules() {
        String phone = registerPhoneAccount("secret12");
        String devId = signInAndPair("客厅").get(0);
        share(devId, phone);
        Activity hub = settings(devId);
        AppSteps.click(sharePage(hub), R.id.tv_add_shared);
        Activity add = AppSteps.follow();
        assertEquals("请输入对方手机号", toldAfterClick(add, R.id.tv_base_right));
        type(add, R.id.et_phone, "100" + phone.substring(3));
        assertEquals("该账号未注册", toldAfterClick(add, R.id.tv_base_right));
        type(add, R.id.et_phone, phone);
        assertEquals("已共享给该账号", toldAfterClick(add, R.id.tv_base_right));
        assertFalse(add.isFinishing());
        assertEquals(1, shareList(devId).size());
    }

    /**
     * The info page shows the device id, product id, room and online state. Tapping the id row
     * copies the id and toasts "已复制".
     */
    @Test
    public void deviceInformation() {
        String devId = signInAndPair("客厅").get(0);
        moveToRoom(roomId(home, "客厅"), devId);
        AppSteps.click(settings(devId), R.id.ll_device_detail);
        Activity info = AppSteps.follow();
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        assertEquals(devId, text(info, R.id.tv_dev_id));
        assertEquals(device.getProductId(), text(info, R.id.tv_product_id));
        assertEquals("客厅", text(info, R.id.tv_room));
        assertEquals("在线", text(info, R.id.tv_online));

        AppSteps.click(info, R.id.ll_dev_id);
        assertEquals(devId, ClipBoardUtil.paste());
        assertEquals("已复制", toast());
    }

    /**
     * Here the panel's 设置 tap is read with nextStarted() instead of follow(), so the route's class
     * and extras (selectDevId, productId) can be checked before the hub is started from that same
     * intent.
     */
    @Test
    public void theSettingsHubShowsTheDeviceAndOpensItsPages() {
        List<String> paired = signInAndPair("客厅");
        String devId = pair();
        moveToRoom(roomId(home, "客厅"), devId);
        Activity panel = AppSteps.start(PanelActivity.class, new Intent(main, PanelActivity.class).putExtra(PanelActivity.EXTRA_DEV_ID, devId));
        tapText(panel.getWindow().getDecorView(), "设置");
        Intent route = AppSteps.nextStarted();
        assertEquals(RNDeviceSettingsActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(devId, route.getStringExtra("selectDevId"));
        assertEquals(TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getProductId(), route.getStringExtra("productId"));
        Activity hub = AppSteps.start(RNDeviceSettingsActivity.class, route);
        assertEquals("智能开关2", text(hub, R.id.tv_name));
        assertEquals("房间：客厅", text(hub, R.id.tv_room));
        // The first device was never put into a room, so its hub hides the room line.
        assertFalse(settings(paired.get(0)).findViewById(R.id.tv_room).isShown());

        AppSteps.forgetStarted();
        AppSteps.click(hub, R.id.ll_auto);
        Intent auto = AppSteps.nextStarted();
        assertEquals(DevicesAuToActivity.class.getName(), auto.getComponent().getClassName());
        assertEquals(devId, auto.getStringExtra("devicesId"));
        assertEquals("智能开关2", auto.getStringExtra("tvName"));
        // After the ll_auto intent is taken, neither of these two taps starts an activity, so
        // nothing more is queued.
        AppSteps.click(hub, R.id.ll_create_home);
        AppSteps.click(hub, R.id.ll_shengji);
        assertNull(AppSteps.nextStarted());
    }

    /**
     * A rename through the dialog reaches the SDK, the data page, the hub and the home list. A new
     * icon picked through the album option becomes the device's icon URL.
     */
    @Test
    public void aNewNameAndIconShowOnTheDevicePages() throws Exception {
        String devId = signInAndPair("客厅").get(0);
        pair();
        Activity hub = settings(devId);
        AppSteps.click(hub, R.id.ll_my_data);
        Activity data = AppSteps.follow();
        assertEquals("智能开关1", text(data, R.id.tv_name));

        AppSteps.click(data, R.id.ll_name);
        assertEquals("重命名", dialogTitle());
        answerEdit("智能开关1", "客厅灯");
        assertEquals("客厅灯", TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getName());
        assertEquals("客厅灯", text(data, R.id.tv_name));
        assertEquals("客厅灯", text(hub, R.id.tv_name));
        assertEquals("客厅灯\n智能开关2\n", AppSteps.texts(homeList()));

        AppSteps.forgetStarted();
        AppSteps.click(data, R.id.ll_icon);
        choose("从手机相册选择");
        assertTrue(AppSteps.nextStarted().getComponent().getClassName().startsWith("com.luck.picture.lib"));
        LocalMedia picked = new LocalMedia();
        picked.setCutPath("/sdcard/icon_cut.png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        AppSteps.idle();
        assertEquals("file:///sdcard/icon_cut.png", TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getIconUrl());
    }

    /**
     * The page is built with a controller so the test can drive it through pause, stop and
     * destroy. The assertion is that a later rename made straight through the SDK is the name that
     * stays.
     */
    @Test
    public void theClosedDevicePageNoLongerFollowsTheDevice() {
        String devId = signInAndPair("客厅").get(0);
        ActivityController<RNDeviceDataActivity> page = Robolectric.buildActivity(RNDeviceDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RNDeviceDataActivity.class).putExtra("devicesId", devId)).setup();
        AppSteps.click(page.get(), R.id.ll_name);
        answerEdit("智能开关1", "客厅灯");
        page.pause().stop().destroy();

        TuyaHomeSdk.newDeviceInstance(devId).renameDevice("卧室灯", AppSteps.done());
        assertEquals("卧室灯", TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getName());
    }

    @Test
    public void feedbackOpensForTheDevice() {
        String devId = signInAndPair("客厅").get(0);
        AppSteps.click(settings(devId), R.id.ll_fankui);
        Activity feedback = AppSteps.follow();
        assertTrue(feedback instanceof InfoPageActivity);
        assertEquals("问题反馈", feedback.getTitle().toString());
        assertEquals(devId, feedback.getIntent().getStringExtra("devId"));
        assertEquals("智能开关1", feedback.getIntent().getStringExtra("name"));
    }

    @Test
    public void networkCheckRunsForTheDevice() {
        String devId = signInAndPair("客厅").get(0);
        AppSteps.click(settings(devId), R.id.ll_check_net);
        Activity check = AppSteps.follow();
        assertTrue(check instanceof NetworkCheckActivity);
        assertTrue(AppSteps.texts(check).contains("智能开关1 网络正常"));
    }

    /**
     * 解除绑定 closes the hub and starts MainActivity. 解绑并清除数据 also deletes the device, leaving only
     * the third device in the home and on the home tab.
     */
    @Test
    public void unbindingOrResettingRemovesTheDevice() {
        String first = signInAndPair("客厅").get(0);
        String second = pair();
        String third = pair();

        Activity hub = settings(first);
        removeBy(hub, "解除绑定", "确定要解绑设备吗？");
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean(first));
        assertTrue(hub.isFinishing());
        // removeBy cleared the started list before its click, and the option dialog starts
        // nothing, so the first started intent is the one after confirming.
        assertEquals(MainActivity.class.getName(), AppSteps.nextStarted().getComponent().getClassName());

        hub = settings(second);
        removeBy(hub, "解绑并清除数据", "确定要解绑并清除数据吗？");
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean(second));
        assertEquals(Collections.singletonList(TuyaHomeSdk.getDataInstance().getDeviceBean(third)),
                TuyaHomeSdk.getDataInstance().getHomeBean(home).getDeviceList());
        assertEquals("智能开关3\n", AppSteps.texts(homeList()));
    }

    /**
     * Started without any extras, the hub toasts and finishes.
     */
    @Test
    public void devicePageRules() {
        String devId = signInAndPair("客厅").get(0);

        // no device id: the hub closes
        Activity hub = AppSteps.start(RNDeviceSettingsActivity.class);
        assertEquals("获取设备失败", toast());
        assertTrue(hub.isFinishing());

        // room screen: nothing chosen saves nothing; no current home closes it
        AppSteps.click(settings(devId), R.id.ll_my_data);
        Activity data = AppSteps.follow();
        AppSteps.click(data, R.id.ll_location);
        Activity rooms = AppSteps.follow();
        // Saving with no room ticked neither closes the screen nor assigns a room.
        AppSteps.click(rooms, R.id.tv_base_right);
        assertFalse(rooms.isFinishing());
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId));
        // With the cached "homeId" entry removed, the room screen toasts "请先选择家庭" and finishes as
        // soon as it opens.
        CacheUtil.remove("homeId");
        AppSteps.click(data, R.id.ll_location);
        rooms = AppSteps.follow();
        assertEquals("请先选择家庭", toast());
        assertTrue(rooms.isFinishing());

        // the unbind warning cancelled keeps the device
        hub = settings(devId);
        AppSteps.click(hub, R.id.tv_remove_dev);
        choose("解除绑定");
        cancel();
        assertEquals(devId, TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getDevId());
        assertFalse(hub.isFinishing());
    }

    /**
     * For a group, the share page gets the group id as a decimal string in devicesId, and the
     * share list is queried with that same string.
     */
    @Test
    public void aGroupsShareListAddsAndStopsSharing() {
        String phone = registerPhoneAccount("secret12");
        String first = signInAndPair("客厅").get(0);
        long group = newGroup(home, "全屋开关", first, pair());
        Activity shared = sharePage(groupSettings(group));
        assertEquals(String.valueOf(group), shared.getIntent().getStringExtra("devicesId"));
        assertTrue(shared.findViewById(R.id.textView_msg).isShown());

        AppSteps.click(shared, R.id.tv_add_shared);
        Activity add = AppSteps.follow();
        type(add, R.id.et_phone, phone);
        assertEquals("共享成功", toldAfterClick(add, R.id.tv_base_right));
        shadowOf(shared).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        AppSteps.idle();
        assertTrue(AppSteps.texts(shared.findViewById(R.id.recyclerView)).contains(phone + "\n" + phone + "\n"));

        tap((View) withText(shared.findViewById(R.id.recyclerView), "删除").getParent());
        confirm();
        assertEquals(Collections.emptyList(), shareList(String.valueOf(group)));
        assertTrue(shared.findViewById(R.id.textView_msg).isShown());
    }

    @Test
    public void theGroupHubShowsTheGroupAndOpensItsPages() {
        String first = signInAndPair("客厅").get(0);
        long group = newGroup(home, "全屋开关", first, pair());
        // Typed as BizParentTypeEnum.GROUP so the room move treats the id as a group, which puts
        // the group in 客厅 for the hub's room line.
        DeviceAndGroupInRoomBean inRoom = new DeviceAndGroupInRoomBean();
        inRoom.setId(String.valueOf(group));
        inRoom.setType(BizParentTypeEnum.GROUP.getType());
        TuyaHomeSdk.newRoomInstance(roomId(home, "客厅")).moveDevGroupListFromRoom(Collections.singletonList(inRoom), done());

        Activity hub = groupSettings(group);
        assertEquals("全屋开关", text(hub, R.id.tv_name));
        // tv_group_num shows the member count, here the two devices given to newGroup.
        assertEquals("2", text(hub, R.id.tv_group_num));
        assertEquals("房间：客厅", text(hub, R.id.tv_room));

        AppSteps.click(hub, R.id.ll_my_data);
        // ll_my_data opens the panel library's base-info page for the group. It passes the group
        // id, an is-group flag and the name as extras instead of a device id.
        Intent info = AppSteps.nextStarted();
        assertEquals(DevBaseInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(group, info.getLongExtra("extra_panel_group_id", 0));
        assertTrue(info.getBooleanExtra("extra_is_group", false));
        assertEquals("全屋开关", info.getStringExtra(PanelMorePresenter.EXTRA_PANEL_NAME));
        AppSteps.click(hub, R.id.ll_auto);
        Intent auto = AppSteps.nextStarted();
        assertEquals(DevicesAuToActivity.class.getName(), auto.getComponent().getClassName());
        assertEquals(String.valueOf(group), auto.getStringExtra("devicesId"));
        assertEquals("全屋开关", auto.getStringExtra("tvName"));
    }

    /**
     * The chooser is opened with the hub's device as devicesId and groupId -1. Ticking both
     * devices and naming the group creates exactly one group with both members in order.
     */
    @Test
    public void creatingAGroupFromTheDevicesHub() {
        String first = signInAndPair("客厅").get(0);
        String second = pair();
        AppSteps.click(settings(first), R.id.ll_create_group);
        Activity choose = AppSteps.follow();
        assertEquals(first, choose.getIntent().getStringExtra("devicesId"));
        assertEquals(-1, choose.getIntent().getLongExtra("groupId", 0));
        RecyclerView devices = choose.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("智能开关1", "智能开关2"), names(devices));

        tap(row(devices, "智能开关1"));
        tap(row(devices, "智能开关2"));
        AppSteps.click(choose, R.id.tv_base_right);
        assertEquals("请输入群组名称", dialogTitle());
        answerEdit("智能开关1群组", "客厅灯组");

        List<GroupBean> groups = TuyaHomeSdk.getDataInstance().getHomeBean(home).getGroupList();
        assertEquals(1, groups.size());
        assertEquals("客厅灯组", groups.get(0).getName());
        List<String> members = new ArrayList<>();
        for (DeviceBean d : TuyaHomeSdk.getDataInstance().getGroupDeviceList(groups.get(0).getId())) {
            members.add(d.getDevId());
        }
        assertEquals(Arrays.asList(first, second), members);
        // Creating the group starts two activities. The panel is told apart by class name, so the
        // check doesn't depend on which of the two started first.
        Intent one = AppSteps.nextStarted();
        Intent other = AppSteps.nextStarted();
        Intent panel = PanelActivity.class.getName().equals(one.getComponent().getClassName()) ? one : other;
        assertEquals(MainActivity.class.getName(), (panel == one ? other : one).getComponent().getClassName());
        assertEquals(groups.get(0).getId(), panel.getLongExtra(PanelActivity.EXTRA_GROUP_ID, 0));
        // After creation the home list shows the two devices first and then the new group's row.
        assertTrue(AppSteps.texts(homeList()).startsWith("智能开关1\n智能开关2\n客厅灯组\n"));
    }

    /**
     * Dismissing the group deletes only the group: both devices remain in the home, and the hub
     * closes and returns to MainActivity.
     */
    @Test
    public void dismissingAGroupKeepsItsDevices() {
        String first = signInAndPair("客厅").get(0);
        String second = pair();
        long group = newGroup(home, "全屋开关", first, second);
        Activity hub = groupSettings(group);
        AppSteps.click(hub, R.id.tv_remove_group);
        assertEquals("确定要解散该群组吗？", dialogMessage());
        confirm();

        assertNull(TuyaHomeSdk.getDataInstance().getGroupBean(group));
        assertEquals(2, TuyaHomeSdk.getDataInstance().getHomeBean(home).getDeviceList().size());
        assertTrue(hub.isFinishing());
        assertEquals(MainActivity.class.getName(), AppSteps.nextStarted().getComponent().getClassName());
    }

    /**
     * The middle device is left out of the group, so the member page must list 智能开关1 and 智能开关3 but
     * not 智能开关2.
     */
    @Test
    public void theGroupsMemberDevices() {
        String first = signInAndPair("客厅").get(0);
        pair();
        String third = pair();
        long group = newGroup(home, "全屋开关", first, third);
        AppSteps.click(groupSettings(group), R.id.ll_device_detail);
        Activity members = AppSteps.follow();
        assertTrue(members instanceof GroupWifiDeviceListActivity);
        assertEquals(group, members.getIntent().getLongExtra("extra_group_id", 0));
        String shown = AppSteps.texts(members);
        assertTrue(shown, shown.contains("智能开关1\n智能开关3\n") && !shown.contains("智能开关2"));
    }

    @Test
    public void groupPageRules() {
        signInAndPair("客厅");
        String second = pair();

        // nothing ticked: no group
        AppSteps.click(settings(second), R.id.ll_create_group);
        Activity choose = AppSteps.follow();
        assertEquals("请先选择设备", toldAfterClick(choose, R.id.tv_base_right));
        assertEquals(Collections.emptyList(), TuyaHomeSdk.getDataInstance().getHomeBean(home).getGroupList());

        // the group hub without a group id closes
        Activity hub = Robolectric.buildActivity(RNGroupSettingsActivity.class).create().get();
        assertEquals("未找到群组信息", toast());
        assertTrue(hub.isFinishing());
    }

    // ---- steps

    /** A new account with one home (rooms as given) on the home tab, and one device paired through it. */
    private List<String> signInAndPair(String... rooms) {
        AppSteps.signInNew();
        home = createHome("阳光家园", rooms).getHomeId();
        main = AppSteps.start(MainActivity.class);
        return new ArrayList<>(Collections.singletonList(pair()));
    }

    private HomeFragment homeTab() {
        return fragment(main, HomeFragment.class);
    }

    /** Pairs one device through the home tab's add entry. */
    private String pair() {
        return pairDevice(main);
    }

    /** The list of the home tab's current page. */
    private RecyclerView homeList() {
        AppSteps.idle();
        for (Fragment f : homeTab().getChildFragmentManager().getFragments()) {
            if (f instanceof HomeDeviceFragment && f.isResumed()) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no device page");
    }

    /** Taps an entry of the home tab's settings pop-up. */
    private void homeTabMenu(int id) {
        // Cleared before the taps so a following follow() returns the screen the menu entry
        // opened.
        AppSteps.forgetStarted();
        tap(homeTab().getView().findViewById(R.id.iv_setting));
        try {
            Field f = HomeFragment.class.getDeclaredField("mSettingPopupWindow");
            f.setAccessible(true);
            tap(((PopupWindow) f.get(homeTab())).getContentView().findViewById(id));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The device's settings hub, through the panel's 设置 entry and the route the app registers. */
    private Activity settings(String devId) {
        return settingsThrough(new Intent(main, PanelActivity.class).putExtra(PanelActivity.EXTRA_DEV_ID, devId));
    }

    /** The group's settings hub, through the group panel's 设置 entry (as its manager) and the route the app registers. */
    private Activity groupSettings(long groupId) {
        return settingsThrough(new Intent(main, PanelActivity.class)
                .putExtra(PanelActivity.EXTRA_GROUP_ID, groupId).putExtra(PanelActivity.EXTRA_IS_ADMIN, true));
    }

    /** The settings hub the panel of the intent opens on 设置. */
    private static Activity settingsThrough(Intent panel) {
        Activity shown = AppSteps.start(PanelActivity.class, panel);
        AppSteps.forgetStarted();
        tapText(shown.getWindow().getDecorView(), "设置");
        return AppSteps.follow();
    }

    /** The share page of the settings hub (共享设备). */
    private static Activity sharePage(Activity hub) {
        AppSteps.click(hub, R.id.ll_gongxiang);
        return AppSteps.follow();
    }

    /** Opens the room screen from the device data page, ticks the room and saves. */
    private static Activity chooseRoom(Activity data, String room) {
        AppSteps.forgetStarted();
        AppSteps.click(data, R.id.ll_location);
        Activity rooms = AppSteps.follow();
        tap(row(rooms.findViewById(R.id.recyclerView), room));
        AppSteps.click(rooms, R.id.tv_base_right);
        return rooms;
    }

    /**
     * Creates the share through the SDK in the current home, without going through any screen.
     */
    private void share(String devId, String phone) {
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(home, "86", phone, Collections.singletonList(devId), AppSteps.answered());
    }

    /**
     * Returns the list as soon as the query call returns, so it holds the users only if the
     * callback has run by then. An error callback fails the test.
     */
    private static List<SharedUserInfoBean> shareList(String devId) {
        List<SharedUserInfoBean> list = new ArrayList<>();
        TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(devId, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                list.addAll(result);
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        return list;
    }

    /**
     * Opens the hub's remove menu, picks the given option, checks the warning dialog's title and
     * confirms. The started list is cleared first so the caller can read what the removal started.
     */
    private static void removeBy(Activity hub, String choice, String warning) {
        AppSteps.forgetStarted();
        AppSteps.click(hub, R.id.tv_remove_dev);
        choose(choice);
        assertEquals(warning, dialogTitle());
        confirm();
    }

    /**
     * The management screen's list, a SwipeRecyclerView, which drag() reorders.
     */
    private static SwipeRecyclerView list(Activity manage) {
        return manage.findViewById(R.id.recyclerview_room_devices);
    }

    /**
     * The title bar text. On the management screen it switches between "设备管理" and the "已选择N项"
     * selection count.
     */
    private static String title(Activity screen) {
        return text(screen, R.id.tv_base_title);
    }
}
