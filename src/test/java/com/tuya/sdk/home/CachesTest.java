/*
 * Tests of three caches. HomeCache maps ids to homes and hands out list snapshots. RoomCache is a
 * singleton whose putRooms replaces all rooms and whose display orders are updated in place.
 * HgwBeanCacheManager drops empty ids and null beans.
 */
package com.tuya.sdk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.tuya.sdk.hardware.HgwBeanCacheManager;
import com.tuya.sdk.home.bean.RoomResponseBean;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CachesTest {

    /**
     * Builds a room with only its id and display order set.
     */
    private static RoomBean room(long id, int order) {
        RoomBean room = new RoomBean();
        room.setRoomId(id);
        room.setDisplayOrder(order);
        return room;
    }

    @Test
    public void homeCacheKeepsHomesAndHandsOutSnapshots() {
        HomeCache cache = new HomeCache();
        HomeBean home = new HomeBean();
        cache.putHome(7, home);
        assertSame(home, cache.getHome(7));

        // getHomes returns a separate list. Clearing it leaves the cache intact, and later puts do
        // not show up in it.
        List<HomeBean> snapshot = cache.getHomes();
        snapshot.clear();
        assertEquals(1, cache.getHomes().size());
        cache.putHome(8, new HomeBean());
        assertEquals(0, snapshot.size());

        cache.removeHome(7);
        assertNull(cache.getHome(7));

        cache.clear();
        assertNull(cache.getHome(8));
        assertEquals(0, cache.getHomes().size());
    }

    @Test
    public void roomCacheReplacesAllAndUpdatesOrdersInPlace() {
        // A singleton whose state outlives this test. Each putRooms call with a list replaces all
        // earlier rooms, so earlier contents do not affect the counts.
        RoomCache cache = RoomCache.getInstance();
        cache.putRooms(Arrays.asList(room(1, 0), room(2, 0)));
        // A null list is ignored, and the two rooms stay.
        cache.putRooms(null);
        assertEquals(2, cache.getRooms().size());
        cache.putRooms(Arrays.asList(room(3, 0)));
        assertNull(cache.getRoom(1L));
        assertEquals(1, cache.getRooms().size());

        RoomResponseBean order = new RoomResponseBean();
        order.setId(3);
        order.setDisplayOrder(5);
        // An order for an id that is not cached is skipped and adds no room.
        RoomResponseBean unknown = new RoomResponseBean();
        unknown.setId(99);
        cache.updateDisplayOrders(new ArrayList<>(Arrays.asList(order, unknown)));
        assertEquals(5, cache.getRoom(3L).getDisplayOrder());
        assertNull(cache.getRoom(99L));
    }

    @Test
    public void gatewayCacheDropsEmptyIdsAndNullBeans() {
        HgwBeanCacheManager cache = new HgwBeanCacheManager();
        HgwBean bean = new HgwBean();
        // An empty id and a null bean are both dropped, which the direct read of hgwBeans
        // confirms.
        cache.putHgwBean("", bean);
        cache.putHgwBean("gw1", null);
        assertEquals(0, cache.hgwBeans.size());
        cache.putHgwBean("gw1", bean);
        assertSame(bean, cache.getHgwBean("gw1"));
        // A null id returns null.
        assertNull(cache.getHgwBean(null));
        cache.removeHgwBean("gw1");
        assertNull(cache.getHgwBean("gw1"));
    }
}
