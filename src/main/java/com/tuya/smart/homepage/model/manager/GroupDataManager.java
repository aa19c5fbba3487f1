/*
 * Supplies the home page with the groups of the current home and adapts each GroupBean to the
 * hooks of AbsHomeDataManager. Every lookup starts from getOriginalDataList, which rebuilds a list
 * from the SDK's home data on each call, with own groups first and then shared ones.
 * getOriginalDataById and getClickOriginalData search that list by numeric group id; the latter
 * first checks and parses a UI id through ConfigUtil. The other overrides either report fixed
 * state for groups (online, not updating, error code 0, no category) or read plain fields. The
 * parse-bean hooks delegate to mDeviceService when it is present.
 */
package com.tuya.smart.homepage.model.manager;

import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.homepage.utils.ConfigUtil;
import com.tuya.smart.homepage.view.bean.BleOnlineStatus;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

public class GroupDataManager extends AbsHomeDataManager<GroupBean> {
    private static final String TAG = "GroupDataManager";


    @Override
    public List<GroupBean> getOriginalDataList() {
        // A new list is built on every call, so each caller gets its own copy. With no HomeBean
        // for the current home id the result is empty rather than null.
        List<GroupBean> groupList = new CopyOnWriteArrayList<>();
        HomeBean homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(mAbsFamilyService.getCurrentHomeId());
        if (null != homeBean) {
            groupList.addAll(homeBean.getGroupList());
            groupList.addAll(homeBean.getSharedGroupList());
        }
        return groupList;
    }

    @Override
    public GroupBean getOriginalDataById(Object clientId) {
        // The cast unboxes clientId, so it must be a Long, as parseClientId boxes its result; any
        // other type throws ClassCastException.
        long groupId = (long) clientId;
        List<GroupBean> groupList = getOriginalDataList();
        // Below API 24 there are no streams, so a linear scan returns the first bean with this id.
        // The stream branch's merge function keeps the later bean, so an own group and a shared
        // group with one id resolve to the shared one there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            for (GroupBean bean : groupList) {
                if (groupId == bean.getId()) {
                    return bean;
                }
            }
        } else {
            Map<Long, GroupBean> groupBeanMap = groupList.stream()
                    .collect(
                            Collectors.toMap(GroupBean::getId, Function.identity(), (exist, replace) -> replace));
            return groupBeanMap.get(groupId);
        }
        // Reached only by the pre-N loop when no group matches; the map branch returns null itself
        // for a missing id.
        return null;
    }

    @Override
    public String generateUIBeanID(GroupBean data) {
        return ConfigUtil.generateUIBeanID(data);
    }

    @Override
    public List<String> generateIdList() {
        List<GroupBean> list = getOriginalDataList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // IDs come out in the same order as getOriginalDataList: own groups, then shared
            // groups.
            return list.stream().map(data -> generateUIBeanID(data)).collect(Collectors.toList());
        } else {
            List<String> ids = new ArrayList<>();
            for (GroupBean bean : list) {
                ids.add(generateUIBeanID(bean));
            }
            return ids;
        }
    }

    @Override
    protected String getCategory(GroupBean data) {
        // Groups carry no category, so the base class receives null.
        return null;
    }

    @Override
    protected String getIconUrl(GroupBean data) {
        return data.getIconUrl();
    }

    @Override
    protected int getRoomSortId(GroupBean data) {
        // A null group sorts as 0. Room ordering reads displayOrder, while the all-clients
        // ordering below reads homeDisplayOrder.
        return null == data ? 0 : data.getDisplayOrder();
    }

    @Override
    protected int getAllClientSortId(GroupBean data) {
        return null == data ? 0 : data.getHomeDisplayOrder();
    }

    @Override
    protected boolean isClientBLEAndOffline(GroupBean data) {
        // Groups get no BLE offline or mesh handling. Together with isOnline true, isUpdating
        // false and error code 0, these hooks never report a group as offline, updating or
        // faulted.
        return false;
    }

    @Override
    protected boolean isMeshDevice(GroupBean data) {
        return false;
    }

    @Override
    protected boolean isShare(GroupBean data) {
        return data.isShare();
    }

    @Override
    protected boolean isOnline(GroupBean data) {
        return true;
    }

    @Override
    protected boolean isUpdating(GroupBean data) {
        return false;
    }

    @Override
    protected long getErrorCode(GroupBean data) {
        return 0;
    }

    @Override
    protected String getTitle(GroupBean data) {
        return data.getName();
    }

    @Override
    protected long getActiveTime(GroupBean data) {
        return data.getTime();
    }

    @Override
    public GroupBean getClickOriginalData(String uiId) {
        // A null or non-group UI id yields null before any parsing, so parseGroupIdFromUIBeanId
        // only sees group ids.
        if (uiId == null || !isThisID(uiId)) {
            return null;
        }
        long groupId = ConfigUtil.parseGroupIdFromUIBeanId(uiId);
        List<GroupBean> groupList = getOriginalDataList();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            for (GroupBean bean : groupList) {
                if (groupId == bean.getId()) {
                    return bean;
                }
            }
        } else {
            Map<Long, GroupBean> groupBeanMap = groupList.stream()
                    .collect(
                            Collectors.toMap(GroupBean::getId, Function.identity(), (exist, replace) -> replace));
            return groupBeanMap.get(groupId);
        }
        return null;
    }

    @Override
    protected void updateDataRoomBelongs(HomeItemUIBean newUIBean, GroupBean data) {
        // The room list is cleared first so that a group in no room ends with an empty list and an
        // empty room name instead of stale values.
        newUIBean.getRoomBelongList().clear();
        RoomBean roomBean = TuyaHomeSdk.getDataInstance().getGroupRoomBean(data.getId());
        if (roomBean != null) {
            newUIBean.getRoomBelongList().add(roomBean.getRoomId());
            newUIBean.setRoomBelong(roomBean.getName());
        } else {
            newUIBean.setRoomBelong("");
        }
    }

    @Override
    protected void updateHomeBeanByDpsChange(GroupBean originalBean, IClientParseBean deviceDpParseBean, HomeItemUIBean homeItemUIBean) {
        // Both updates read only the parse bean; the original bean is not consulted.
        updateHomeItemDpsInfo(deviceDpParseBean, homeItemUIBean);
        updateHomeItemDisplayDps(deviceDpParseBean, homeItemUIBean);
    }

    @Override
    protected void updateUIBeanStatusTip(GroupBean originalData, HomeItemUIBean itemBean) {
        // BLE mesh groups get an empty status tip; all other groups use the base class's tip.
        if (isBleMeshGroup(originalData)) {
            itemBean.setStatusTip("");
        } else {
            super.updateUIBeanStatusTip(originalData, itemBean);
        }
    }

    @Override
    public boolean isThisID(String uiId) {
        return ConfigUtil.isGroup(uiId);
    }

    @Override
    public String getClientId(GroupBean data) {
        return ConfigUtil.getClientId(data);
    }

    @Override
    public Object parseClientId(String uiId) {
        return ConfigUtil.parseGroupIdFromUIBeanId(uiId);
    }

    @Override
    protected IClientParseBean updateDeviceParseBean(GroupBean data) {
        // Without a device service no parse bean can be built, and null is returned.
        if (mDeviceService != null) {
            return mDeviceService.updateGroupParseData(data);
        }
        return null;
    }

    @Override
    protected IClientParseBean getDeviceParseBean(GroupBean data) {
        if (mDeviceService != null) {
            return mDeviceService.getDeviceParse(data.getId());
        }
        return null;
    }

    @Override
    protected boolean isDataLegal(GroupBean originalData) {
        // 这里拦截一些合法性的数据，目前拦截IconUrl与name都为空的数据
        if (originalData == null
                || TextUtils.isEmpty(originalData.getName())
                        && TextUtils.isEmpty(originalData.getIconUrl())) {
            // && binds tighter than ||, so a group is rejected when it is null or when both fields
            // are empty. For example, an empty name with a non-empty icon URL is kept.
            return false;
        }
        return true;
    }

    @Override
    protected BleOnlineStatus bleOnlineStatus(GroupBean originalData) {
        // Groups never show a BLE online indicator.
        return BleOnlineStatus.INVISIBLE;
    }
}
