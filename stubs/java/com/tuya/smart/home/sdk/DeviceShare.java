// Stand-in for the vendor IoT SDK (not served by any registry): sharing devices with other registered accounts.
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.android.common.utils.ValidatorUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class DeviceShare {
    /**
     * In this stub the account is looked up among accounts held in memory and the callback runs
     * before the method returns, unlike the Tuya SDK, which sends the share request to its cloud
     * and answers later.
     */
    public void addShareWithHomeId(long homeId, String countryCode, String account, List<String> devIds, ITuyaResultCallback<SharedUserInfoBean> callback) {
        User user = StandInStore.user(ValidatorUtil.isEmail(account) ? account : countryCode + "-" + account);
        if (user == null) {
            callback.onError("USER_NOT_EXIST", "该账号未注册");
            return;
        }
        if (user == StandInStore.current) {
            callback.onError("SHARE_SELF", "不能共享给自己");
            return;
        }
        for (String devId : devIds) {
            if (!StandInStore.devices.containsKey(devId) && !isGroupOf(homeId, devId)) {
                callback.onError("DEVICE_NOT_EXIST", "设备不存在");
                return;
            }
            for (StandInStore.Share s : StandInStore.shares) {
                if (s.devId.equals(devId) && s.uid.equals(user.getUid())) {
                    callback.onError("SHARE_EXIST", "已共享给该账号");
                    return;
                }
            }
        }
        SharedUserInfoBean info = new SharedUserInfoBean();
        info.setMemeberId(StandInStore.nextId());
        info.setRemarkName(user.getNickName());
        info.setMobile(user.getUsername());
        info.setIconUrl(user.getHeadPic());
        for (String devId : devIds) {
            StandInStore.shares.add(new StandInStore.Share(devId, user.getUid(), info));
        }
        callback.onSuccess(info);
    }

    /** A group of the home is shared under its id as a device is. */
    private static boolean isGroupOf(long homeId, String id) {
        HomeBean home = StandInStore.homes.get(homeId);
        return home != null && home.getGroupList().stream().anyMatch(g -> String.valueOf(g.getId()).equals(id));
    }

    public void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
        List<SharedUserInfoBean> list = new ArrayList<>();
        for (StandInStore.Share s : StandInStore.shares) {
            if (s.devId.equals(devId)) {
                list.add(s.info);
            }
        }
        callback.onSuccess(list);
    }

    public void disableDevShare(String devId, long memberId, IResultCallback callback) {
        StandInStore.shares.removeIf(s -> s.devId.equals(devId) && s.info.getMemeberId() == memberId);
        callback.onSuccess();
    }
}
