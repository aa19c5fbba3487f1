/*
 * Robolectric UI tests for families: the family list, creating and joining a family, the settings
 * screen, members and their roles, ownership transfer, deleting and leaving, and the location
 * picker built on the AMap map. Tests drive the screens with the AppSteps helpers and verify
 * results through TuyaHomeSdk queries, whose callbacks store into one-element arrays or lists that
 * the steps read right after the call. Several tests use two accounts. signIn with a code from
 * newCode gives an account that can be signed into again later, while signInNew gives a fresh
 * account. ownerAndGuest builds a home, has a second account join it with the invitation code,
 * then switches back to the owner. Activity results are delivered by hand through Robolectric's
 * receiveResult instead of running the started screen.
 */
package com.belrivan.smart.ui.activity;

import static com.belrivan.smart.AppSteps.answerEdit;
import static com.belrivan.smart.AppSteps.confirm;
import static com.belrivan.smart.AppSteps.createHome;
import static com.belrivan.smart.AppSteps.dialog;
import static com.belrivan.smart.AppSteps.follow;
import static com.belrivan.smart.AppSteps.inFragment;
import static com.belrivan.smart.AppSteps.labelOf;
import static com.belrivan.smart.AppSteps.row;
import static com.belrivan.smart.AppSteps.signIn;
import static com.belrivan.smart.AppSteps.tap;
import static com.belrivan.smart.AppSteps.text;
import static com.belrivan.smart.AppSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.belrivan.smart.AppSteps;
import com.belrivan.smart.R;
import com.belrivan.smart.ui.fragment.HomeFragment;
import com.belrivan.smart.ui.fragment.MyFragment;
import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.router.InfoPageActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Families, their settings, members and location, as the owner and as a second account.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    /**
     * JUnit applies this AppSteps.Backend rule around every test, and all SDK calls made by the
     * tests and screens go through it.
     */
    @Rule
    public AppSteps.Backend backend = new AppSteps.Backend();

    // ---- steps of this class

    private static String newCode() {
        // The nanosecond clock makes repeated calls give different codes, so an owner signed in
        // with one is a new account. Keeping the code lets a test sign that same account in again
        // later.
        return "family-" + System.nanoTime();
    }

    private static String invitationCode(long homeId) {
        // The one-element array lets the anonymous callback hand back its result. The value is
        // read as soon as getInvitationMessage returns, so the callback must already have run by
        // then, or null is returned.
        String[] code = new String[1];
        TuyaHomeSdk.getMemberInstance().getInvitationMessage(homeId, new ITuyaDataCallback<InviteMessageBean>() {
            @Override
            public void onSuccess(InviteMessageBean bean) {
                code[0] = bean.getInvitationMsgContent();
            }

            @Override
            public void onError(String code, String error) {
                // Any backend error fails the calling test immediately.
                throw new AssertionError(error);
            }
        });
        return code[0];
    }

    /** The signed-in account joins the home with its invitation code. */
    private static void join(long homeId) {
        // Fetches the home's code and joins with it as whoever is signed in at that moment; done()
        // supplies the completion callback.
        TuyaHomeSdk.getHomeManagerInstance().joinHomeByInviteCode(invitationCode(homeId), AppSteps.done());
    }

    private static List<HomeBean> myHomes() {
        List<HomeBean> mine = new ArrayList<>();
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homes) {
                mine.addAll(homes);
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        // Calls AppSteps.idle before returning the list that onSuccess fills. The other query
        // steps here do not.
        AppSteps.idle();
        return mine;
    }

    private static List<String> myHomeNames() {
        // Names come back in the order queryHomeList gives the homes.
        List<String> names = new ArrayList<>();
        for (HomeBean h : myHomes()) {
            names.add(h.getName());
        }
        return names;
    }

    private static MemberBean member(long homeId, String uid) {
        // Keeps the last member whose uid matches, or null when the account is not in the home.
        // The remove and leave tests rely on that null.
        MemberBean[] found = new MemberBean[1];
        TuyaHomeSdk.getMemberInstance().queryMemberList(homeId, new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> list) {
                for (MemberBean m : list) {
                    if (m.getUid().equals(uid)) {
                        found[0] = m;
                    }
                }
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        return found[0];
    }

    /** From the family list (家庭管理) to the settings of the named family. */
    private static FamilySettingActivity openSettings(String homeName) {
        // Opens the family list, clears the started-activity record, taps the row with the given
        // name, and follows the settings activity that the tap starts.
        FamilyIndexActivity index = AppSteps.start(FamilyIndexActivity.class);
        AppSteps.forgetStarted();
        tap(row(index.findViewById(R.id.recyclerView), homeName));
        return follow(FamilySettingActivity.class);
    }

    private static RecyclerView members(FamilySettingActivity settings) {
        // On the settings screen, recyclerView holds the member rows, which are found by account
        // username.
        return settings.findViewById(R.id.recyclerView);
    }

    // ---- tests

    @Test
    public void theHomeTabsFamilyPopupOpensTheFamilyListAndARowItsSettings() {
        AppSteps.signInNew();
        createHome("海边的家", "客厅", "主卧");
        long second = createHome("山里的家", "客厅", "主卧").getHomeId();
        MainActivity main = AppSteps.start(MainActivity.class);
        AppSteps.forgetStarted();
        // The home tab's back button opens a popup window, and its family-manage item starts the
        // family list.
        tap(inFragment(main, HomeFragment.class, R.id.ll_back));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_family_manage));
        FamilyIndexActivity index = follow(FamilyIndexActivity.class);
        assertEquals("家庭管理", text(index, R.id.tv_base_title));
        String list = AppSteps.texts(index.findViewById(R.id.recyclerView));
        assertTrue(list, list.contains("海边的家") && list.contains("山里的家"));

        // Tapping the second home's row must start FamilySettingActivity with that home's id under
        // "homeId".
        tap(row(index.findViewById(R.id.recyclerView), "山里的家"));
        Intent settings = AppSteps.nextStarted();
        assertEquals(FamilySettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(second, settings.getLongExtra("homeId", 0));
    }

    @Test
    public void createAFamilyFromTheEmptyHomeTabWithAnAddedRoomAndALocation() {
        AppSteps.signInNew();
        MainActivity main = AppSteps.start(MainActivity.class);
        AppSteps.forgetStarted();
        // For the new account, the home tab's add-family button starts the family list, and its
        // create button starts the add screen.
        tap(inFragment(main, HomeFragment.class, R.id.bt_add_family));
        FamilyIndexActivity index = follow(FamilyIndexActivity.class);
        AppSteps.click(index, R.id.tv_create_family);
        FamilyAddActivity add = follow(FamilyAddActivity.class);
        RecyclerView rooms = add.findViewById(R.id.recyclerView);
        // Tapping the 书房 preset row deselects it. The saved rooms therefore end up as 客厅, 主卧, 次卧,
        // 餐厅, 厨房 plus the added 阳台.
        tap(row(rooms, "书房"));

        AppSteps.click(add, R.id.tv_add_home);
        // Robolectric records the room-picker intent without launching it, so the test starts the
        // picker from that intent and hands the picker's result back to add as the reply to that
        // request.
        Intent roomRequest = AppSteps.nextStarted();
        FamilyAddRoomForResoutActivity picker = AppSteps.start(FamilyAddRoomForResoutActivity.class, roomRequest);
        assertEquals("客厅", text(picker, R.id.et_room_name));
        tap(labelOf(picker, "阳台"));
        AppSteps.click(picker, R.id.tv_base_right);
        assertTrue(picker.isFinishing());
        shadowOf(add).receiveResult(roomRequest, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // The location picker is not run here. A result carrying address, latitude and longitude
        // is delivered directly, and the address shows in the location field.
        AppSteps.click(add, R.id.et_family_location);
        Intent locationRequest = AppSteps.nextStarted();
        assertEquals(FamilyRoomLocationActivity.class.getName(), locationRequest.getComponent().getClassName());
        shadowOf(add).receiveResult(locationRequest, Activity.RESULT_OK, new Intent().putExtra("address", "外滩")
                .putExtra("latitude", 31.24).putExtra("longitude", 121.49));
        assertEquals("外滩", text(add, R.id.et_family_location));

        ((EditText) add.findViewById(R.id.et_family_name)).setText("  江边的家 ");
        // The name was typed with surrounding spaces and is saved trimmed as 江边的家. Saving finishes
        // the add screen and updates the family list that is still open.
        AppSteps.click(add, R.id.tv_base_right);
        assertTrue(add.isFinishing());
        assertTrue(AppSteps.texts(index.findViewById(R.id.recyclerView)).contains("江边的家"));
        // The new account owns only this home, so the first entry of myHomes is the home just
        // created.
        HomeBean home = myHomes().get(0);
        assertEquals("江边的家", home.getName());
        assertEquals("外滩", home.getGeoName());
        assertEquals(31.24, home.getLat(), 1e-9);
        assertEquals(121.49, home.getLon(), 1e-9);
        List<String> roomNames = new ArrayList<>();
        for (RoomBean r : home.getRooms()) {
            roomNames.add(r.getName());
        }
        assertEquals(Arrays.asList("客厅", "主卧", "次卧", "餐厅", "厨房", "阳台"), roomNames);
    }

    @Test
    public void createFamilyRulesNameRoomsAndTheAddedRoomsName() {
        AppSteps.signInNew();
        FamilyAddActivity add = AppSteps.start(FamilyAddActivity.class);
        ((EditText) add.findViewById(R.id.et_family_name)).setText("   ");
        // A family name of only spaces is rejected with 家庭名称不能为空.
        AppSteps.click(add, R.id.tv_base_right);
        assertEquals("家庭名称不能为空", toast());

        ((EditText) add.findViewById(R.id.et_family_name)).setText("空房子");
        RecyclerView rooms = add.findViewById(R.id.recyclerView);
        // Tapping all six preset rows deselects every one. Saving then reports 没有设置房间, keeps the
        // screen open and creates no home.
        for (String room : new String[]{"客厅", "主卧", "次卧", "餐厅", "厨房", "书房"}) {
            tap(row(rooms, room));
        }
        AppSteps.click(add, R.id.tv_base_right);
        assertEquals("没有设置房间", toast());
        assertFalse(add.isFinishing());
        assertTrue(myHomeNames().isEmpty());

        // Even when started without an intent, the room picker rejects a blank name and stays
        // open.
        FamilyAddRoomForResoutActivity picker = AppSteps.start(FamilyAddRoomForResoutActivity.class);
        ((EditText) picker.findViewById(R.id.et_room_name)).setText(" ");
        AppSteps.click(picker, R.id.tv_base_right);
        assertEquals("名称不能为空", toast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void aSecondAccountJoinsWithTheInvitationCode() {
        // The owner signs in with a code that can be reused, creates the home and fetches its
        // invitation code. The guest is then signed in as a separate new account.
        signIn(newCode());
        long home = createHome("合租屋", "客厅", "主卧").getHomeId();
        String code = invitationCode(home);
        User guest = AppSteps.signInNew();
        FamilyIndexActivity index = AppSteps.start(FamilyIndexActivity.class);
        AppSteps.forgetStarted();
        AppSteps.click(index, R.id.tv_join_family);
        JoinFamilyActivityMy join = follow(JoinFamilyActivityMy.class);
        ((EditText) join.findViewById(R.id.et_code)).setText(code);
        AppSteps.click(join, R.id.tv_base_right);
        assertEquals("加入成功", toast());
        assertTrue(join.isFinishing());
        assertTrue(AppSteps.texts(index.findViewById(R.id.recyclerView)).contains("合租屋"));
        // The joined guest has role 0, which the screens show as 普通成员.
        assertEquals(0, member(home, guest.getUid()).getRole());
    }

    @Test
    public void joinRulesEmptyWrongAndAlreadyUsedCode() {
        signIn(newCode());
        long home = createHome("自己的家", "客厅", "主卧").getHomeId();
        JoinFamilyActivityMy join = AppSteps.start(JoinFamilyActivityMy.class);
        // An empty code, an unknown code and the signed-in owner's own home code each give a
        // different toast. Because of that, the join screen never finishes.
        AppSteps.click(join, R.id.tv_base_right);
        assertEquals("请输入邀请码", toast());

        ((EditText) join.findViewById(R.id.et_code)).setText("NO-SUCH-CODE");
        AppSteps.click(join, R.id.tv_base_right);
        assertEquals("邀请码无效", toast());

        ((EditText) join.findViewById(R.id.et_code)).setText(invitationCode(home));
        AppSteps.click(join, R.id.tv_base_right);
        assertEquals("你已是该家庭成员", toast());
        assertFalse(join.isFinishing());
    }

    @Test
    public void settingsShowTheFamilyAndItsMembersAndRenameIt() {
        // ownerAndGuest leaves the owner signed in, so the settings screen below shows the owner's
        // view.
        User[] users = ownerAndGuest("老房子");
        User owner = users[0];
        User guest = users[1];
        long home = homeId("老房子");
        FamilyIndexActivity index = AppSteps.start(FamilyIndexActivity.class);
        AppSteps.forgetStarted();
        tap(row(index.findViewById(R.id.recyclerView), "老房子"));
        FamilySettingActivity settings = follow(FamilySettingActivity.class);
        assertEquals("老房子", text(settings, R.id.tv_family_name));
        // The room count text reflects the two rooms created by ownerAndGuest.
        assertEquals("2个房间", text(settings, R.id.tv_family_roomsetting));
        assertEquals("删除家庭", text(settings, R.id.bt_delet));
        assertTrue(AppSteps.texts(row(members(settings), owner.getUsername())).contains("家庭所有者"));
        assertTrue(AppSteps.texts(row(members(settings), guest.getUsername())).contains("普通成员"));

        AppSteps.click(settings, R.id.ll_family_name);
        assertEquals("家庭名称", shadowOf(dialog()).getTitle().toString());
        // The new name is shown on the screen, stored in the SDK data and shown in the family
        // list, without reopening anything.
        answerEdit("老房子", "新房子");
        assertEquals("新房子", text(settings, R.id.tv_family_name));
        assertEquals("新房子", TuyaHomeSdk.getDataInstance().getHomeBean(home).getName());
        assertTrue(AppSteps.texts(index.findViewById(R.id.recyclerView)).contains("新房子"));
    }

    @Test
    public void aPickedLocationIsSavedAndShown() {
        AppSteps.signInNew();
        long home = createHome("有地址的家", "客厅", "主卧").getHomeId();
        FamilySettingActivity settings = openSettings("有地址的家");
        AppSteps.click(settings, R.id.ll_family_location);
        Intent picker = AppSteps.nextStarted();
        assertEquals(FamilyRoomLocationActivity.class.getName(), picker.getComponent().getClassName());
        // The picker request carries the home's id and its current name.
        assertEquals(home, picker.getLongExtra("homeId", 0));
        assertEquals("有地址的家", picker.getStringExtra("homeName"));

        // A result delivered to settings stores the place name and coordinates and leaves the
        // family name unchanged.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", "广州塔")
                .putExtra("latitude", 23.1065).putExtra("longitude", 113.3245));
        assertEquals("广州塔", text(settings, R.id.tv_room_location));
        HomeBean saved = TuyaHomeSdk.getDataInstance().getHomeBean(home);
        assertEquals("有地址的家", saved.getName());
        assertEquals("广州塔", saved.getGeoName());
        assertEquals(23.1065, saved.getLat(), 1e-9);
        assertEquals(113.3245, saved.getLon(), 1e-9);

        // a rename afterwards keeps the new place
        AppSteps.click(settings, R.id.ll_family_name);
        answerEdit("有地址的家", "塔边的家");
        assertEquals("广州塔", TuyaHomeSdk.getDataInstance().getHomeBean(home).getGeoName());
        assertEquals(23.1065, TuyaHomeSdk.getDataInstance().getHomeBean(home).getLat(), 1e-9);
    }

    @Test
    public void locationRulesAMovingMapNoCoordinatesOrCancelledChangeNothing() {
        AppSteps.signInNew();
        long home = createHome("没有地址的家", "客厅", "主卧").getHomeId();
        FamilySettingActivity settings = openSettings("没有地址的家");
        AppSteps.click(settings, R.id.ll_family_location);
        Intent request = AppSteps.nextStarted();
        FamilyRoomLocationActivity picker = AppSteps.start(FamilyRoomLocationActivity.class, request);
        // the map reports that it has started moving (a drag): the address is pending until it stops
        picker.onCameraChange(null);
        // While the address is pending, confirming shows 正在获取位置 and keeps the picker open.
        AppSteps.click(picker, R.id.tv_ok);
        assertEquals("正在获取位置", toast());
        assertFalse(picker.isFinishing());

        // A result with latitude 0.0 is treated as having no coordinates. Neither it nor the
        // cancelled result changes the shown location or the stored place name, which stay empty.
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("address", "零点")
                .putExtra("latitude", 0.0).putExtra("longitude", 113.3));
        shadowOf(settings).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("", text(settings, R.id.tv_room_location));
        assertEquals("", TuyaHomeSdk.getDataInstance().getHomeBean(home).getGeoName());
    }

    /** The device's location fix is at the Bund. */
    private static void fixAtTheBund() {
        // Grants both location permissions, enables the GPS provider and sets its last known fix
        // to 31.24, 121.49, timestamped now.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2400);
        fix.setLongitude(121.4900);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void thePickerReturnsThePlaceAtTheDevicesFix() {
        AppSteps.signInNew();
        fixAtTheBund();

        FamilyRoomLocationActivity picker = AppSteps.start(FamilyRoomLocationActivity.class);
        // After idling, the picker shows the place it found for the fix. Confirming finishes it
        // with RESULT_OK and an intent holding the address, city name, city code and coordinates.
        AppSteps.idle();
        assertEquals("外滩", text(picker, R.id.tv_address_title));
        assertEquals("上海市", text(picker, R.id.tv_city));
        AppSteps.click(picker, R.id.tv_ok);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("外滩", result.getStringExtra("address"));
        assertEquals("上海市", result.getStringExtra("cityName"));
        assertEquals("021", result.getStringExtra("cityCode"));
        assertEquals(31.24, result.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(121.49, result.getDoubleExtra("longitude", 0), 1e-6);
    }

    @Test
    public void aLaterFixKeepsThePlaceTheUserMovedTo() {
        AppSteps.signInNew();
        fixAtTheBund();
        FamilyRoomLocationActivity picker = AppSteps.start(FamilyRoomLocationActivity.class);
        AppSteps.idle();
        assertEquals("外滩", text(picker, R.id.tv_address_title));

        // mapView is read directly from the activity. Moving the camera to another point and
        // idling makes the picker show the place there.
        AMap map = picker.mapView.getMap();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2317, 121.4752), 15));
        AppSteps.idle();
        assertEquals("人民广场", text(picker, R.id.tv_address_title));
        // Enabling my-location after the move must not snap the address back to the device's fix.
        map.setMyLocationEnabled(true);
        AppSteps.idle();
        assertEquals("人民广场", text(picker, R.id.tv_address_title));
    }

    @Test
    public void settingsOfAGoneHomeOpenNothing() {
        AppSteps.signInNew();
        long home = createHome("拆掉的家", "客厅").getHomeId();
        // The home is dismissed before its settings open. After that, the name and location clicks
        // open no dialog and start no activity.
        TuyaHomeSdk.newHomeInstance(home).dismissHome(AppSteps.done());
        FamilySettingActivity settings = AppSteps.start(FamilySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilySettingActivity.class).putExtra("homeId", home));
        AppSteps.forgetStarted();
        AppSteps.click(settings, R.id.ll_family_name);
        AppSteps.click(settings, R.id.ll_family_location);
        assertNull(dialog());
        assertNull(AppSteps.nextStarted());
    }

    @Test
    public void addMemberSharesTheFamilysInvitationCode() {
        AppSteps.signInNew();
        long home = createHome("邀请的家", "客厅", "主卧").getHomeId();
        FamilySettingActivity settings = openSettings("邀请的家");
        // Add member starts a chooser titled 添加成员. It wraps a share intent whose subject is
        // 家庭成员邀请码 and whose text equals the home's invitation code as fetched by this class.
        AppSteps.click(settings, R.id.tv_add_member);
        Intent chooser = AppSteps.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("添加成员", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("家庭成员邀请码", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(invitationCode(home), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The owner and a joined second account; the owner is signed in again at the end. */
    private static User[] ownerAndGuest(String homeName) {
        // The owner's code is kept so that signIn can switch back to the owner after the guest has
        // joined. The array holds the owner first and the guest second.
        String ownerCode = newCode();
        User owner = signIn(ownerCode);
        long home = createHome(homeName, "客厅", "主卧").getHomeId();
        User guest = AppSteps.signInNew();
        join(home);
        signIn(ownerCode);
        return new User[]{owner, guest};
    }

    private static long homeId(String name) {
        // Looks through the signed-in account's homes for the given name. An unknown name fails
        // the test, using the name as the message.
        for (HomeBean h : myHomes()) {
            if (h.getName().equals(name)) {
                return h.getHomeId();
            }
        }
        throw new AssertionError(name);
    }

    private static FamilyMemberActivity openMember(FamilySettingActivity settings, String account) {
        // Clears the started-activity record, taps the member row for the account and follows the
        // member activity that the tap starts.
        AppSteps.forgetStarted();
        tap(row(members(settings), account));
        return follow(FamilyMemberActivity.class);
    }

    @Test
    public void theOwnerRenamesAMember() {
        User[] users = ownerAndGuest("改名的家");
        long home = homeId("改名的家");
        FamilySettingActivity settings = openSettings("改名的家");
        FamilyMemberActivity member = openMember(settings, users[1].getUsername());
        // The guest's nickname starts as 微信用户, and the account field shows the username.
        assertEquals("微信用户", text(member, R.id.tv_name));
        assertEquals(users[1].getUsername(), text(member, R.id.tv_count));
        assertEquals("普通成员", text(member, R.id.tv_member_des));

        AppSteps.click(member, R.id.ll_nicheng);
        // The new nickname is shown on the screen, stored for the guest's uid and listed in the
        // settings screen that is still open.
        answerEdit("微信用户", "小明");
        assertEquals("小明", text(member, R.id.tv_name));
        assertEquals("小明", member(home, users[1].getUid()).getNickName());
        assertTrue(AppSteps.texts(members(settings)).contains("小明"));
    }

    @Test
    public void memberRulesEmptyNameAndWhatEachViewerMayDo() {
        User[] users = ownerAndGuest("规矩的家");
        FamilySettingActivity settings = openSettings("规矩的家");
        FamilyMemberActivity guestSeenByOwner = openMember(settings, users[1].getUsername());
        // When the owner views a guest, both the remove button and the more icon are shown.
        assertTrue(guestSeenByOwner.findViewById(R.id.tv_remove_member).isShown());
        assertTrue(guestSeenByOwner.findViewById(R.id.iv_more).isShown());
        AppSteps.click(guestSeenByOwner, R.id.ll_nicheng);
        // An empty name is refused with 请输入名称, and the old name stays.
        answerEdit("微信用户", "");
        assertEquals("请输入名称", toast());
        assertEquals("微信用户", text(guestSeenByOwner, R.id.tv_name));

        // When the owner views their own row, both controls are hidden.
        FamilyMemberActivity ownerSeenByOwner = openMember(settings, users[0].getUsername());
        assertFalse(ownerSeenByOwner.findViewById(R.id.tv_remove_member).isShown());
        assertFalse(ownerSeenByOwner.findViewById(R.id.iv_more).isShown());

        // Copies the intent of the guest's screen and sets "role" to 0, the viewer's role. An
        // ordinary member sees no remove button, and clicking the role row opens no dialog.
        Intent asOrdinary = new Intent(guestSeenByOwner.getIntent()).putExtra("role", 0);
        FamilyMemberActivity byOrdinary = AppSteps.start(FamilyMemberActivity.class, asOrdinary);
        assertFalse(byOrdinary.findViewById(R.id.tv_remove_member).isShown());
        Dialog before = ShadowDialog.getLatestDialog();
        AppSteps.click(byOrdinary, R.id.ll_role);
        assertEquals(before, ShadowDialog.getLatestDialog());

        // With "role" 1 the viewer sees the remove button but not the more icon.
        FamilyMemberActivity byAdmin = AppSteps.start(FamilyMemberActivity.class, new Intent(asOrdinary).putExtra("role", 1));
        assertTrue(byAdmin.findViewById(R.id.tv_remove_member).isShown());
        assertFalse(byAdmin.findViewById(R.id.iv_more).isShown());
    }

    @Test
    public void theOwnerMakesAMemberAdminAndBack() {
        User[] users = ownerAndGuest("分工的家");
        long home = homeId("分工的家");
        FamilyMemberActivity member = openMember(openSettings("分工的家"), users[1].getUsername());
        AppSteps.click(member, R.id.ll_role);
        // The role dialog's admin item sets role 1, which isAdmin also reports. Its member item
        // sets the role back to 0.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_admin));
        assertEquals("管理员", text(member, R.id.tv_member_des));
        assertEquals(1, member(home, users[1].getUid()).getRole());
        assertTrue(member(home, users[1].getUid()).isAdmin());

        AppSteps.click(member, R.id.ll_role);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_member));
        assertEquals("普通成员", text(member, R.id.tv_member_des));
        assertEquals(0, member(home, users[1].getUid()).getRole());
    }

    @Test
    public void theOwnerRemovesAMember() {
        User[] users = ownerAndGuest("散伙的家");
        long home = homeId("散伙的家");
        FamilySettingActivity settings = openSettings("散伙的家");
        FamilyMemberActivity member = openMember(settings, users[1].getUsername());
        // Confirming removal finishes the member screen.
        AppSteps.click(member, R.id.tv_remove_member);
        assertEquals("确定要删除成员吗？", shadowOf(dialog()).getTitle().toString());
        confirm();
        assertTrue(member.isFinishing());
        // member returns null once the guest is gone, and the settings list drops the guest
        // without reopening.
        assertNull(member(home, users[1].getUid()));
        assertFalse(AppSteps.texts(members(settings)).contains(users[1].getUsername()));
    }

    @Test
    public void theOwnerTransfersOwnershipToAMember() {
        User[] users = ownerAndGuest("传承的家");
        long home = homeId("传承的家");
        FamilySettingActivity settings = openSettings("传承的家");
        // The owner sees the transfer button, which opens a sheet listing the members.
        assertTrue(settings.findViewById(R.id.bt_remove_owner).isShown());
        AppSteps.click(settings, R.id.bt_remove_owner);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(row(sheet.findViewById(R.id.recyclerView), users[1].getUsername()));
        assertEquals("转移所有权", shadowOf(dialog()).getTitle().toString());
        // Cancelling the confirm dialog leaves the owner at role 2.
        AppSteps.cancel();
        assertEquals(2, member(home, users[0].getUid()).getRole());

        // Tapping the guest again in the sheet, which is still open, and confirming swaps the
        // roles: the guest gets 2 and the former owner 1. The sheet then closes, and settings
        // switch to a member's view with 离开家庭 and no transfer button.
        tap(row(sheet.findViewById(R.id.recyclerView), users[1].getUsername()));
        confirm();
        assertEquals(2, member(home, users[1].getUid()).getRole());
        assertEquals(1, member(home, users[0].getUid()).getRole());
        assertFalse(sheet.isShowing());
        assertEquals("离开家庭", text(settings, R.id.bt_delet));
        assertFalse(settings.findViewById(R.id.bt_remove_owner).isShown());
    }

    @Test
    public void theOwnerDeletesTheFamily() {
        AppSteps.signInNew();
        createHome("要拆的家", "客厅", "主卧");
        FamilyIndexActivity index = AppSteps.start(FamilyIndexActivity.class);
        AppSteps.forgetStarted();
        tap(row(index.findViewById(R.id.recyclerView), "要拆的家"));
        FamilySettingActivity settings = follow(FamilySettingActivity.class);
        AppSteps.click(settings, R.id.bt_delet);
        assertEquals("确定要删除家庭吗？", shadowOf(dialog()).getTitle().toString());
        // Confirming deletes the home, finishes settings and removes the home from both the
        // account's homes and the family list.
        confirm();
        assertTrue(settings.isFinishing());
        assertFalse(myHomeNames().contains("要拆的家"));
        assertFalse(AppSteps.texts(index.findViewById(R.id.recyclerView)).contains("要拆的家"));
    }

    @Test
    public void aMemberLeavesTheFamily() {
        String ownerCode = newCode();
        User owner = signIn(ownerCode);
        long home = createHome("暂住的家", "客厅", "主卧").getHomeId();
        User guest = AppSteps.signInNew();
        // The guest stays signed in after joining, so its settings screen offers 离开家庭 instead of
        // deletion.
        join(home);
        FamilySettingActivity settings = openSettings("暂住的家");
        assertEquals("离开家庭", text(settings, R.id.bt_delet));
        AppSteps.click(settings, R.id.bt_delet);
        assertEquals("确定要离开家庭吗？", shadowOf(dialog()).getTitle().toString());
        // Leaving removes only the guest's membership; the owner is still a member afterwards.
        confirm();
        assertTrue(settings.isFinishing());
        assertFalse(myHomeNames().contains("暂住的家"));
        assertNull(member(home, guest.getUid()));
        assertNotNull(member(home, owner.getUid()));
    }

    @Test
    public void myTabOpensTheFamilyManagementPage() {
        AppSteps.signInNew();
        MainActivity main = AppSteps.start(MainActivity.class);
        AppSteps.forgetStarted();
        // The My tab's family item starts InfoPageActivity titled 家庭管理, not FamilyIndexActivity.
        tap(inFragment(main, MyFragment.class, R.id.ll_family));
        InfoPageActivity page = follow(InfoPageActivity.class);
        assertEquals("家庭管理", page.getTitle().toString());
    }
}
