/*
 * Exercises DevDataManager and GroupDataManager against a current home holding two devices: lookup
 * by raw id and by card id, what each manager sees after the current home changes, and the status
 * a card is built with. Each test starts from homeWithTwoSwitches, which makes a new current home
 * and adds lamp, then fan, so the list assertions depend on that order. The card helper runs the
 * online, status-tip and room hooks on a fresh HomeItemUIBean. Card ids from one manager are also
 * checked against the other manager.
 */
package com.tuya.smart.homepage.model.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belrivan.smart.AppSteps;
import com.tuya.smart.home.sdk.StandInStore;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.view.bean.BleOnlineStatus;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The home-page module's device and group sources, called as the module calls them: it lists and looks up
 * the current home's devices and groups by card id, and builds each card's status from the hooks.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDataManagerTest {
    /**
     * Reassigned before every test, so no test sees devices or groups made by another.
     */
    private HomeBean home;
    private DeviceBean lamp;
    private DeviceBean fan;

    /** The module's part: a card gets its online state, then its status tip and room from the hooks. */
    private static <T> HomeItemUIBean card(AbsHomeDataManager<T> manager, T data) {
        // A new card per call, so values set for one item never leak into another item's
        // assertions.
        HomeItemUIBean card = new HomeItemUIBean();
        card.setOnline(manager.isOnline(data));
        manager.updateUIBeanStatusTip(data, card);
        manager.updateDataRoomBelongs(card, data);
        return card;
    }

    @Before
    public void homeWithTwoSwitches() {
        // The new home becomes current; calling newCurrentHome again later switches the current
        // home away from this one.
        home = AppSteps.newCurrentHome();
        lamp = StandInStore.addSimulatedDevice(home.getHomeId());
        fan = StandInStore.addSimulatedDevice(home.getHomeId());
    }

    @Test
    public void devicesOfTheCurrentHomeAreFoundByIdAndCardId() {
        DevDataManager manager = new DevDataManager();
        // Both devices come back in the order they were added, lamp first.
        assertEquals(Arrays.asList(lamp, fan), manager.getOriginalDataList());
        assertSame(fan, manager.getOriginalDataById(fan.getDevId()));
        // An unknown id gives null rather than throwing.
        assertNull(manager.getOriginalDataById("no-such-device"));

        // The card id round-trips: parseClientId on it and getClientId on the device both give the
        // device id, and getClickOriginalData resolves it to the same instance.
        String uiId = manager.generateUIBeanID(fan);
        assertEquals(Arrays.asList(manager.generateUIBeanID(lamp), uiId), manager.generateIdList());
        assertTrue(manager.isThisID(uiId));
        assertEquals(fan.getDevId(), manager.parseClientId(uiId));
        assertEquals(fan.getDevId(), manager.getClientId(fan));
        assertSame(fan, manager.getClickOriginalData(uiId));
        assertNull(manager.getClickOriginalData(null));

        // After switching to a new, empty current home, the same manager instance lists nothing
        // and the old card id no longer resolves, so the test expects every call to read the
        // current home.
        AppSteps.family().setCurrentHomeId(AppSteps.newCurrentHome().getHomeId());
        assertTrue(manager.getOriginalDataList().isEmpty());
        assertNull(manager.getClickOriginalData(uiId));
    }

    @Test
    public void deviceCardShowsOnlineOfflineAndRoom() {
        // Only the lamp is put into the home's first room; the fan stays in none.
        long roomId = home.getRooms().get(0).getRoomId();
        TuyaHomeSdk.newRoomInstance(roomId).addDevice(lamp.getDevId(), AppSteps.done());
        fan.setIsOnline(false);
        DevDataManager manager = new DevDataManager();

        HomeItemUIBean lampCard = card(manager, lamp);
        assertTrue(lampCard.isOnline());
        // An online device gets an empty tip; the offline fan below gets the offline text instead.
        assertEquals("", lampCard.getStatusTip());
        assertEquals("客厅", lampCard.getRoomBelong());
        // The room list carries the room id the lamp was added to.
        assertEquals(Collections.singletonList(roomId), lampCard.getRoomBelongList());

        HomeItemUIBean fanCard = card(manager, fan);
        assertFalse(fanCard.isOnline());
        assertEquals("离线", fanCard.getStatusTip());
        // A device in no room gets an empty room name.
        assertEquals("", fanCard.getRoomBelong());
        assertFalse(manager.isUpdating(fan));
        assertEquals(BleOnlineStatus.INVISIBLE, manager.bleOnlineStatus(fan));

        assertTrue(manager.isDataLegal(fan));
        // Legality traced: named fan is legal, an empty name makes it illegal, and an icon URL
        // makes it legal again, so either a name or an icon is enough.
        fan.setName("");
        assertFalse(manager.isDataLegal(fan));
        fan.setIconUrl("https://icons.example/fan.png");
        assertTrue(manager.isDataLegal(fan));
    }

    @Test
    public void groupsOfTheCurrentHomeAreFoundByIdAndCardId() {
        GroupBean group = AppSteps.newGroup(home, lamp, fan);
        GroupDataManager manager = new GroupDataManager();
        assertEquals(Collections.singletonList(group), manager.getOriginalDataList());
        assertSame(group, manager.getOriginalDataById(group.getId()));
        assertNull(manager.getOriginalDataById(-1L));

        String uiId = manager.generateUIBeanID(group);
        assertEquals(Collections.singletonList(uiId), manager.generateIdList());
        assertTrue(manager.isThisID(uiId));
        // A device's card id is not taken as a group id, so the two managers' card ids do not
        // collide.
        assertFalse(manager.isThisID(new DevDataManager().generateUIBeanID(lamp)));
        assertEquals(group.getId(), manager.parseClientId(uiId));
        // The client id is the group's numeric id as text, while parseClientId gives the number
        // itself.
        assertEquals(String.valueOf(group.getId()), manager.getClientId(group));
        assertSame(group, manager.getClickOriginalData(uiId));
        assertNull(manager.getClickOriginalData(new DevDataManager().generateUIBeanID(lamp)));
    }

    @Test
    public void groupCardIsOnlineWhateverItsDevices() {
        GroupBean group = AppSteps.newGroup(home, lamp, fan);
        // Both members go offline, yet the group card below stays online with no tip.
        lamp.setIsOnline(false);
        fan.setIsOnline(false);
        GroupDataManager manager = new GroupDataManager();

        HomeItemUIBean card = card(manager, group);
        assertTrue(card.isOnline());
        assertEquals("", card.getStatusTip());
        assertEquals("", card.getRoomBelong());
        // A group in no room gets an empty room list as well as an empty name.
        assertTrue(card.getRoomBelongList().isEmpty());
        assertFalse(manager.isUpdating(group));
        assertEquals(0, manager.getErrorCode(group));
        assertEquals(BleOnlineStatus.INVISIBLE, manager.bleOnlineStatus(group));

        assertTrue(manager.isDataLegal(group));
        // Only with both name and icon cleared is the group illegal.
        group.setName("");
        group.setIconUrl("");
        assertFalse(manager.isDataLegal(group));
    }
}
