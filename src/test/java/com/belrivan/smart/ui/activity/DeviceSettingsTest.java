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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tuya.smart.api.router.InfoPageActivity;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.panel.base.activity.DevBaseInfoActivity;
import com.tuya.smart.panel.base.activity.NetworkCheckActivity;
import com.tuya.smart.panel.base.presenter.PanelMorePresenter;
import com.tuya.smart.panel.group.wifi.GroupWifiDeviceListActivity;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.panelcaller.PanelActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J35–J49: device management from the home tab, and the settings pages of a device or a group, reached through the
 * panel's 设置 entry.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    private MainActivity main;
    private long home;

    @Test
    public void j35RemovesTheSelectedDevicesAndDismissesTheSelectedGroups() {
        String first = signInAndPair("客厅").get(0);
        String second = pair();
        String third = pair();
        long group = newGroup("全屋开关", second, third);
        refreshHomeTab();

        AppSteps.forgetStarted();
        clickRow(homeList(), "智能开关1", true);
        Activity manage = AppSteps.follow();
        assertEquals(first, manage.getIntent().getStringExtra("selectDevId"));
        assertEquals("已选择1项", title(manage));
        clickRow(list(manage), "全屋开关", false);
        assertEquals("已选择2项", title(manage));

        AppSteps.click(manage, R.id.ll_remove);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要移除设备或解散群组吗?", shadowOf(warning).getTitle().toString());
        confirm(warning);

        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean(first));
        assertNull(TuyaHomeSdk.getDataInstance().getGroupBean(group));
        assertEquals("智能开关2\n智能开关3\n", names(list(manage)));
        assertEquals("智能开关2\n智能开关3\n", AppSteps.texts(homeList()));
    }

    @Test
    public void j36DraggedRowsGiveTheHomeItsNewOrder() {
        signInAndPair("客厅");
        String second = pair();
        String third = pair();
        homeTabMenu(R.id.ll_device_setting);
        Activity manage = AppSteps.follow();
        assertEquals(-1, manage.getIntent().getLongExtra("roomId", 0));
        assertEquals("设备管理", title(manage));
        assertEquals("智能开关1\n智能开关2\n智能开关3\n", names(list(manage)));

        drag(list(manage), 2, 1);
        drag(list(manage), 1, 0);
        AppSteps.click(manage, R.id.tv_base_right);

        assertTrue(manage.isFinishing());
        assertEquals(0, TuyaHomeSdk.getDataInstance().getDeviceBean(third).getHomeDisplayOrder());
        assertEquals(2, TuyaHomeSdk.getDataInstance().getDeviceBean(second).getHomeDisplayOrder());
        assertEquals("智能开关3\n智能开关1\n智能开关2\n", AppSteps.texts(homeList()));
    }

    @Test
    public void deviceManagementRules() {
        AppSteps.signInNew();
        home = newHome("客厅");
        main = AppSteps.start(MainActivity.class);

        // nothing in the home: the hint; nothing selected: no warning
        homeTabMenu(R.id.ll_device_setting);
        Activity manage = AppSteps.follow();
        assertTrue(AppSteps.texts(manage).contains("请先添加设备，可以调整列表显示顺序"));
        AppSteps.click(manage, R.id.ll_remove);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // in a room (its tab, then 设备管理): a row ticked and unticked again brings the title back; the order saved is the room's
        String first = pair();
        String second = pair();
        long room = roomId("客厅");
        moveToRoom(room, first);
        moveToRoom(room, second);
        refreshHomeTab();
        clickText(homeTab().getView().findViewById(R.id.magic_indicator), "客厅");
        homeTabMenu(R.id.ll_device_setting);
        manage = AppSteps.follow();
        assertEquals(room, manage.getIntent().getLongExtra("roomId", 0));
        clickRow(list(manage), "智能开关2", false);
        assertEquals("已选择1项", title(manage));
        clickRow(list(manage), "智能开关2", false);
        assertEquals("设备管理", title(manage));
        AppSteps.click(manage, R.id.ll_remove);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        drag(list(manage), 1, 0);
        AppSteps.click(manage, R.id.tv_base_right);
        assertTrue(manage.isFinishing());
        assertEquals(second, TuyaHomeSdk.getDataInstance().getRoomDeviceList(room).get(0).getDevId());
        assertEquals("智能开关2\n客厅\n智能开关1\n客厅\n", AppSteps.texts(homeList()));
    }

    @Test
    public void j37PuttingADeviceIntoARoomShowsOnItsPages() {
        String devId = signInAndPair("客厅", "卧室").get(0);
        Activity hub = settings(devId);
        AppSteps.click(hub, R.id.ll_my_data);
        Activity data = AppSteps.follow();
        assertFalse(data.findViewById(R.id.tv_room).isShown());

        Activity rooms = chooseRoom(data, "卧室");
        assertEquals(Activity.RESULT_OK, shadowOf(rooms).getResultCode());
        assertTrue(rooms.isFinishing());
        assertEquals("卧室", TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId).getName());
        shadowOf(data).receiveResult(rooms.getIntent(), Activity.RESULT_OK, null);
        assertEquals("卧室", textOf(data, R.id.tv_room));
        assertEquals("房间：卧室", textOf(hub, R.id.tv_room));

        chooseRoom(data, "客厅");
        assertEquals("房间：客厅", textOf(hub, R.id.tv_room));
        assertEquals(Collections.emptyList(), TuyaHomeSdk.getDataInstance().getRoomDeviceList(roomId("卧室")));
        chooseRoom(data, "客厅");
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId));
        assertFalse(hub.findViewById(R.id.tv_room).isShown());
    }

    @Test
    public void j38TheShareListShowsWhoHasTheDeviceAndStopsSharing() {
        String phone = registerPhoneAccount();
        String devId = signInAndPair("客厅").get(0);
        share(devId, phone);
        Activity hub = settings(devId);
        AppSteps.click(hub, R.id.ll_gongxiang);
        Activity shared = AppSteps.follow();
        assertEquals(devId, shared.getIntent().getStringExtra("devicesId"));
        assertTrue(AppSteps.texts(shared.findViewById(R.id.recyclerView)).contains(phone + "\n" + phone + "\n"));

        View delete = find(shared.findViewById(R.id.recyclerView), "删除");
        ((View) delete.getParent()).performClick();
        AppSteps.idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认不再共享给 " + phone + "?", shadowOf(ask).getMessage().toString());
        confirm(ask);
        assertEquals(Collections.emptyList(), shareList(devId));
        assertTrue(shared.findViewById(R.id.textView_msg).isShown());
    }

    @Test
    public void j39SharingWithAnotherAccount() {
        String phone = registerPhoneAccount();
        String devId = signInAndPair("客厅").get(0);
        Activity hub = settings(devId);
        AppSteps.click(hub, R.id.ll_gongxiang);
        Activity shared = AppSteps.follow();
        assertTrue(shared.findViewById(R.id.textView_msg).isShown());

        AppSteps.click(shared, R.id.tv_add_shared);
        Activity add = AppSteps.follow();
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        AppSteps.click(add, R.id.tv_base_right);
        assertEquals("共享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        shadowOf(shared).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        AppSteps.idle();

        assertEquals(1, shareList(devId).size());
        assertTrue(AppSteps.texts(shared.findViewById(R.id.recyclerView)).contains(phone));
        assertFalse(shared.findViewById(R.id.textView_msg).isShown());
    }

    @Test
    public void sharingRules() {
        String phone = registerPhoneAccount();
        String devId = signInAndPair("客厅").get(0);
        share(devId, phone);
        Activity hub = settings(devId);
        AppSteps.click(hub, R.id.ll_gongxiang);
        AppSteps.click(AppSteps.follow(), R.id.tv_add_shared);
        Activity add = AppSteps.follow();
        EditText field = add.findViewById(R.id.et_phone);

        AppSteps.click(add, R.id.tv_base_right);
        assertEquals("请输入对方手机号", ShadowToast.getTextOfLatestToast());
        field.setText("100" + phone.substring(3));
        AppSteps.click(add, R.id.tv_base_right);
        assertEquals("该账号未注册", ShadowToast.getTextOfLatestToast());
        field.setText(phone);
        AppSteps.click(add, R.id.tv_base_right);
        assertEquals("已共享给该账号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, shareList(devId).size());
    }

    @Test
    public void j40DeviceInformation() {
        String devId = signInAndPair("客厅").get(0);
        moveToRoom(roomId("客厅"), devId);
        AppSteps.click(settings(devId), R.id.ll_device_detail);
        Activity info = AppSteps.follow();
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        assertEquals(devId, textOf(info, R.id.tv_dev_id));
        assertEquals(device.getProductId(), textOf(info, R.id.tv_product_id));
        assertEquals("客厅", textOf(info, R.id.tv_room));
        assertEquals("在线", textOf(info, R.id.tv_online));

        AppSteps.click(info, R.id.ll_dev_id);
        assertEquals(devId, ClipBoardUtil.paste());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j41TheSettingsHubShowsTheDeviceAndOpensItsPages() {
        List<String> paired = signInAndPair("客厅");
        String devId = pair();
        moveToRoom(roomId("客厅"), devId);
        Activity panel = AppSteps.start(PanelActivity.class, new Intent(main, PanelActivity.class).putExtra(PanelActivity.EXTRA_DEV_ID, devId));
        clickText(panel.getWindow().getDecorView(), "设置");
        Intent route = AppSteps.nextStarted();
        assertEquals(RNDeviceSettingsActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(devId, route.getStringExtra("selectDevId"));
        assertEquals(TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getProductId(), route.getStringExtra("productId"));
        Activity hub = AppSteps.start(RNDeviceSettingsActivity.class, route);
        assertEquals("智能开关2", textOf(hub, R.id.tv_name));
        assertEquals("房间：客厅", textOf(hub, R.id.tv_room));
        assertFalse(settings(paired.get(0)).findViewById(R.id.tv_room).isShown());

        AppSteps.forgetStarted();
        AppSteps.click(hub, R.id.ll_auto);
        Intent auto = AppSteps.nextStarted();
        assertEquals(DevicesAuToActivity.class.getName(), auto.getComponent().getClassName());
        assertEquals(devId, auto.getStringExtra("devicesId"));
        assertEquals("智能开关2", auto.getStringExtra("tvName"));
        AppSteps.click(hub, R.id.ll_create_home);
        AppSteps.click(hub, R.id.ll_shengji);
        assertNull(AppSteps.nextStarted());
    }

    @Test
    public void j42ANewNameAndIconShowOnTheDevicePages() throws Exception {
        String devId = signInAndPair("客厅").get(0);
        pair();
        Activity hub = settings(devId);
        AppSteps.click(hub, R.id.ll_my_data);
        Activity data = AppSteps.follow();
        assertEquals("智能开关1", textOf(data, R.id.tv_name));

        AppSteps.click(data, R.id.ll_name);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("重命名", shadowOf(rename).getTitle().toString());
        EditText name = findEdit(rename.getWindow().getDecorView());
        assertEquals("智能开关1", name.getText().toString());
        name.setText("客厅灯");
        confirm(rename);
        assertEquals("客厅灯", TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getName());
        assertEquals("客厅灯", textOf(data, R.id.tv_name));
        assertEquals("客厅灯", textOf(hub, R.id.tv_name));
        assertEquals("客厅灯\n智能开关2\n", AppSteps.texts(homeList()));

        AppSteps.forgetStarted();
        AppSteps.click(data, R.id.ll_icon);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择");
        assertTrue(AppSteps.nextStarted().getComponent().getClassName().startsWith("com.luck.picture.lib"));
        LocalMedia picked = new LocalMedia();
        picked.setCutPath("/sdcard/icon_cut.png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        AppSteps.idle();
        assertEquals("file:///sdcard/icon_cut.png", TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getIconUrl());
    }

    @Test
    public void j43FeedbackOpensForTheDevice() {
        String devId = signInAndPair("客厅").get(0);
        AppSteps.click(settings(devId), R.id.ll_fankui);
        Activity feedback = AppSteps.follow();
        assertTrue(feedback instanceof InfoPageActivity);
        assertEquals("问题反馈", feedback.getTitle().toString());
        assertEquals(devId, feedback.getIntent().getStringExtra("devId"));
        assertEquals("智能开关1", feedback.getIntent().getStringExtra("name"));
    }

    @Test
    public void j44NetworkCheckRunsForTheDevice() {
        String devId = signInAndPair("客厅").get(0);
        AppSteps.click(settings(devId), R.id.ll_check_net);
        Activity check = AppSteps.follow();
        assertTrue(check instanceof NetworkCheckActivity);
        assertTrue(AppSteps.texts(check).contains("智能开关1 网络正常"));
    }

    @Test
    public void j45UnbindingOrResettingRemovesTheDevice() {
        String first = signInAndPair("客厅").get(0);
        String second = pair();
        String third = pair();

        Activity hub = settings(first);
        removeBy(hub, "解除绑定", "确定要解绑设备吗？");
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean(first));
        assertTrue(hub.isFinishing());
        assertEquals(MainActivity.class.getName(), AppSteps.nextStarted().getComponent().getClassName());

        hub = settings(second);
        removeBy(hub, "解绑并清除数据", "确定要解绑并清除数据吗？");
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean(second));
        assertEquals(Collections.singletonList(TuyaHomeSdk.getDataInstance().getDeviceBean(third)),
                TuyaHomeSdk.getDataInstance().getHomeBean(home).getDeviceList());
        assertEquals("智能开关3\n", AppSteps.texts(homeList()));
    }

    @Test
    public void devicePageRules() {
        String devId = signInAndPair("客厅").get(0);

        // no device id: the hub closes
        Activity hub = AppSteps.start(RNDeviceSettingsActivity.class);
        assertEquals("获取设备失败", ShadowToast.getTextOfLatestToast());
        assertTrue(hub.isFinishing());

        // room screen: nothing chosen saves nothing; no current home closes it
        AppSteps.click(settings(devId), R.id.ll_my_data);
        Activity data = AppSteps.follow();
        AppSteps.click(data, R.id.ll_location);
        Activity rooms = AppSteps.follow();
        AppSteps.click(rooms, R.id.tv_base_right);
        assertFalse(rooms.isFinishing());
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId));
        CacheUtil.remove("homeId");
        AppSteps.click(data, R.id.ll_location);
        rooms = AppSteps.follow();
        assertEquals("请先选择家庭", ShadowToast.getTextOfLatestToast());
        assertTrue(rooms.isFinishing());

        // the unbind warning cancelled keeps the device
        hub = settings(devId);
        AppSteps.click(hub, R.id.tv_remove_dev);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解除绑定");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppSteps.idle();
        assertEquals(devId, TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getDevId());
        assertFalse(hub.isFinishing());
    }

    @Test
    public void j38AGroupsShareListAddsAndStopsSharing() {
        String phone = registerPhoneAccount();
        String first = signInAndPair("客厅").get(0);
        long group = newGroup("全屋开关", first, pair());
        AppSteps.click(groupSettings(group), R.id.ll_gongxiang);
        Activity shared = AppSteps.follow();
        assertEquals(String.valueOf(group), shared.getIntent().getStringExtra("devicesId"));
        assertTrue(shared.findViewById(R.id.textView_msg).isShown());

        AppSteps.click(shared, R.id.tv_add_shared);
        Activity add = AppSteps.follow();
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        AppSteps.click(add, R.id.tv_base_right);
        assertEquals("共享成功", ShadowToast.getTextOfLatestToast());
        shadowOf(shared).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        AppSteps.idle();
        assertTrue(AppSteps.texts(shared.findViewById(R.id.recyclerView)).contains(phone + "\n" + phone + "\n"));

        ((View) find(shared.findViewById(R.id.recyclerView), "删除").getParent()).performClick();
        AppSteps.idle();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Collections.emptyList(), shareList(String.valueOf(group)));
        assertTrue(shared.findViewById(R.id.textView_msg).isShown());
    }

    @Test
    public void j46TheGroupHubShowsTheGroupAndOpensItsPages() {
        String first = signInAndPair("客厅").get(0);
        long group = newGroup("全屋开关", first, pair());
        DeviceAndGroupInRoomBean inRoom = new DeviceAndGroupInRoomBean();
        inRoom.setId(String.valueOf(group));
        inRoom.setType(BizParentTypeEnum.GROUP.getType());
        TuyaHomeSdk.newRoomInstance(roomId("客厅")).moveDevGroupListFromRoom(Collections.singletonList(inRoom), failOnError());

        Activity hub = groupSettings(group);
        assertEquals("全屋开关", textOf(hub, R.id.tv_name));
        assertEquals("2", textOf(hub, R.id.tv_group_num));
        assertEquals("房间：客厅", textOf(hub, R.id.tv_room));

        AppSteps.click(hub, R.id.ll_my_data);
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

    @Test
    public void j47CreatingAGroupFromTheDevicesHub() {
        String first = signInAndPair("客厅").get(0);
        String second = pair();
        AppSteps.click(settings(first), R.id.ll_create_group);
        Activity choose = AppSteps.follow();
        assertEquals(first, choose.getIntent().getStringExtra("devicesId"));
        assertEquals(-1, choose.getIntent().getLongExtra("groupId", 0));
        RecyclerView devices = choose.findViewById(R.id.recyclerView);
        assertEquals("智能开关1\n智能开关2\n", names(devices));

        clickRow(devices, "智能开关1", false);
        clickRow(devices, "智能开关2", false);
        AppSteps.click(choose, R.id.tv_base_right);
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请输入群组名称", shadowOf(name).getTitle().toString());
        EditText field = findEdit(name.getWindow().getDecorView());
        assertEquals("智能开关1群组", field.getText().toString());
        field.setText("客厅灯组");
        confirm(name);

        List<GroupBean> groups = TuyaHomeSdk.getDataInstance().getHomeBean(home).getGroupList();
        assertEquals(1, groups.size());
        assertEquals("客厅灯组", groups.get(0).getName());
        List<String> members = new ArrayList<>();
        for (DeviceBean d : TuyaHomeSdk.getDataInstance().getGroupDeviceList(groups.get(0).getId())) {
            members.add(d.getDevId());
        }
        assertEquals(Arrays.asList(first, second), members);
        Intent one = AppSteps.nextStarted();
        Intent other = AppSteps.nextStarted();
        Intent panel = PanelActivity.class.getName().equals(one.getComponent().getClassName()) ? one : other;
        assertEquals(MainActivity.class.getName(), (panel == one ? other : one).getComponent().getClassName());
        assertEquals(groups.get(0).getId(), panel.getLongExtra(PanelActivity.EXTRA_GROUP_ID, 0));
        assertTrue(AppSteps.texts(homeList()).startsWith("智能开关1\n智能开关2\n客厅灯组\n"));
    }

    @Test
    public void j48DismissingAGroupKeepsItsDevices() {
        String first = signInAndPair("客厅").get(0);
        String second = pair();
        long group = newGroup("全屋开关", first, second);
        Activity hub = groupSettings(group);
        AppSteps.click(hub, R.id.tv_remove_group);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要解散该群组吗？", shadowOf(ask).getMessage().toString());
        confirm(ask);

        assertNull(TuyaHomeSdk.getDataInstance().getGroupBean(group));
        assertEquals(2, TuyaHomeSdk.getDataInstance().getHomeBean(home).getDeviceList().size());
        assertTrue(hub.isFinishing());
        assertEquals(MainActivity.class.getName(), AppSteps.nextStarted().getComponent().getClassName());
    }

    @Test
    public void j49TheGroupsMemberDevices() {
        String first = signInAndPair("客厅").get(0);
        pair();
        String third = pair();
        long group = newGroup("全屋开关", first, third);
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
        AppSteps.click(choose, R.id.tv_base_right);
        assertEquals("请先选择设备", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), TuyaHomeSdk.getDataInstance().getHomeBean(home).getGroupList());

        // the group hub without a group id closes
        Activity hub = Robolectric.buildActivity(RNGroupSettingsActivity.class).create().get();
        assertEquals("未找到群组信息", ShadowToast.getTextOfLatestToast());
        assertTrue(hub.isFinishing());
    }

    // ---- steps

    /** A new account with one home (rooms as given) on the home tab, and one device paired through it. */
    private List<String> signInAndPair(String... rooms) {
        AppSteps.signInNew();
        home = newHome(rooms);
        main = AppSteps.start(MainActivity.class);
        return new ArrayList<>(Collections.singletonList(pair()));
    }

    private static long newHome(String... rooms) {
        long[] id = new long[1];
        TuyaHomeSdk.getHomeManagerInstance().createHome("阳光家园", 0, 0, "", Arrays.asList(rooms), new ITuyaHomeResultCallback() {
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

    private HomeFragment homeTab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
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

    /** Pairs one device as the user does: the home tab's add entry, then 完成 on the pairing result page. */
    private String pair() {
        AppSteps.forgetStarted();
        homeTab().getView().findViewById(R.id.tv_base_right_iv).performClick();
        AppSteps.idle();
        Activity result = AppSteps.follow();
        clickText(result.getWindow().getDecorView(), "完成");
        AppSteps.forgetStarted();
        return result.getIntent().getStringExtra("devId");
    }

    /** Pull-to-refresh on the home tab. */
    private void refreshHomeTab() {
        ((SmartRefreshLayout) homeTab().getView().findViewById(R.id.refreshLayout)).autoRefresh(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps an entry of the home tab's settings pop-up. */
    private void homeTabMenu(int id) {
        AppSteps.forgetStarted();
        homeTab().getView().findViewById(R.id.iv_setting).performClick();
        AppSteps.idle();
        try {
            Field f = HomeFragment.class.getDeclaredField("mSettingPopupWindow");
            f.setAccessible(true);
            ((PopupWindow) f.get(homeTab())).getContentView().findViewById(id).performClick();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppSteps.idle();
    }

    /** The device's settings hub, through the panel's 设置 entry and the route the app registers. */
    private Activity settings(String devId) {
        Activity panel = AppSteps.start(PanelActivity.class, new Intent(main, PanelActivity.class).putExtra(PanelActivity.EXTRA_DEV_ID, devId));
        AppSteps.forgetStarted();
        clickText(panel.getWindow().getDecorView(), "设置");
        return AppSteps.follow();
    }

    /** The group's settings hub, through the group panel's 设置 entry (as its manager) and the route the app registers. */
    private Activity groupSettings(long groupId) {
        Activity panel = AppSteps.start(PanelActivity.class, new Intent(main, PanelActivity.class)
                .putExtra(PanelActivity.EXTRA_GROUP_ID, groupId).putExtra(PanelActivity.EXTRA_IS_ADMIN, true));
        AppSteps.forgetStarted();
        clickText(panel.getWindow().getDecorView(), "设置");
        return AppSteps.follow();
    }

    private long roomId(String name) {
        for (RoomBean room : TuyaHomeSdk.getDataInstance().getHomeRoomList(home)) {
            if (room.getName().equals(name)) {
                return room.getRoomId();
            }
        }
        throw new AssertionError("no room " + name);
    }

    private static void moveToRoom(long roomId, String devId) {
        TuyaHomeSdk.newRoomInstance(roomId).addDevice(devId, failOnError());
    }

    private static IResultCallback failOnError() {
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

    private long newGroup(String name, String... devIds) {
        long[] id = new long[1];
        String product = TuyaHomeSdk.getDataInstance().getDeviceBean(devIds[0]).getProductId();
        TuyaHomeSdk.newHomeInstance(home).createGroup(product, name, Arrays.asList(devIds), new ITuyaResultCallback<Long>() {
            @Override
            public void onSuccess(Long groupId) {
                id[0] = groupId;
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        return id[0];
    }

    /** Opens the room screen from the device data page, ticks the room and saves. */
    private static Activity chooseRoom(Activity data, String room) {
        AppSteps.forgetStarted();
        AppSteps.click(data, R.id.ll_location);
        Activity rooms = AppSteps.follow();
        clickRow(rooms.findViewById(R.id.recyclerView), room, false);
        AppSteps.click(rooms, R.id.tv_base_right);
        return rooms;
    }

    /** A second account, registered with a mobile number; the signed-in account stays. */
    private static String registerPhoneAccount() {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        TuyaHomeSdk.getUserInstance().getValidateCode("86", phone, new IValidateCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        TuyaHomeSdk.getUserInstance().registerAccountWithPhone("86", phone, "secret12", AppSteps.lastCode(), new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        return phone;
    }

    private void share(String devId, String phone) {
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(home, "86", phone, Collections.singletonList(devId), new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
    }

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

    private static void removeBy(Activity hub, String choice, String warning) {
        AppSteps.forgetStarted();
        AppSteps.click(hub, R.id.tv_remove_dev);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(warning, shadowOf(ask).getTitle().toString());
        confirm(ask);
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppSteps.idle();
    }

    private static RecyclerView list(Activity manage) {
        return manage.findViewById(R.id.recyclerview_room_devices);
    }

    private static String title(Activity screen) {
        return textOf(screen, R.id.tv_base_title);
    }

    private static String textOf(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The names of the rows, in order. */
    private static String names(RecyclerView list) {
        AppSteps.idle();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()).append('\n');
        }
        return out.toString();
    }

    /** What the list's drag does when the row at from is dropped on the row at to. */
    private static void drag(RecyclerView list, int from, int to) {
        try {
            Field helper = SwipeRecyclerView.class.getDeclaredField("mItemTouchHelper");
            helper.setAccessible(true);
            ((DefaultItemTouchHelper) helper.get(list)).getOnItemMoveListener()
                    .onItemMove(list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppSteps.idle();
    }

    private static void clickRow(RecyclerView list, String text, boolean longPress) {
        AppSteps.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppSteps.texts(row).contains(text + "\n")) {
                if (longPress) {
                    row.performLongClick();
                } else {
                    row.performClick();
                }
                AppSteps.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in\n" + AppSteps.texts(list));
    }

    private static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in\n" + AppSteps.texts(root));
        }
        view.performClick();
        AppSteps.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
