/*
 * Process-wide cache of RoomBean objects keyed by room id, reached through the singleton from
 * getInstance. putRooms replaces the whole contents from a list. updateDisplayOrders then writes
 * new display orders into rooms already cached, so it only affects rooms loaded earlier.
 */
package com.tuya.sdk.home;

import com.tuya.sdk.home.bean.RoomResponseBean;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoomCache {
    public static volatile RoomCache INSTANCE;

    public ConcurrentHashMap<Long, RoomBean> rooms = new ConcurrentHashMap<>();

    public static RoomCache getInstance() {
        if (INSTANCE == null) {
            synchronized (RoomCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RoomCache();
                }
            }
        }
        return INSTANCE;
    }

    public void putRoom(Long roomId, RoomBean room) {
        rooms.put(roomId, room);
    }


    /**
     * Copies the current values into a new list, a snapshot that later map changes do not touch.
     */
    public List<RoomBean> getRooms() {
        return new CopyOnWriteArrayList<>(rooms.values());
    }

    public RoomBean getRoom(Long roomId) {
        return rooms.get(roomId);
    }

    public void removeRoom(long roomId) {
        rooms.remove(roomId);
    }

    public void clear() {
        rooms.clear();
    }

    public void putRooms(List<RoomBean> roomList) {
        if (roomList == null) {
            return;
        }
        // Clearing first leaves the map holding only the given list, dropping rooms absent from
        // it.
        clear();
        for (int i = 0, size = roomList.size(); i < size; i++) {
            RoomBean room = roomList.get(i);
            rooms.put(room.getRoomId(), room);
        }
    }

    public void updateDisplayOrders(ArrayList<RoomResponseBean> disOrders) {
        for (RoomResponseBean bean : disOrders) {
            RoomBean cacheRoom = RoomCache.getInstance().getRoom(bean.getId());
            // Ids with no cached room are skipped rather than added, so display orders never
            // create entries.
            if (cacheRoom != null) {
                cacheRoom.setDisplayOrder(bean.getDisplayOrder());
            }
        }
    }
}
