// Stand-in for the vendor IoT SDK (not served by any registry): the entry points; everything answers from StandInStore, on the calling thread (the home list on the main thread just after).
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.sdk.api.INeedLoginListener;
import com.tuya.smart.sdk.api.ITuyaDevice;

public class TuyaHomeSdk {
    private static final UserApi USER = new UserApi();
    private static final HomeManager HOME_MANAGER = new HomeManager();
    private static final ITuyaHomeDataManager DATA = new DataManager();
    private static final SceneManager SCENE_MANAGER = new SceneManager();
    private static final Member MEMBER = new Member();
    private static final DeviceShare DEVICE_SHARE = new DeviceShare();

    private static final ITuyaMqttPlugin.MqttServer MQTT = new ITuyaMqttPlugin.MqttServer();

    private static Application application;
    private static INeedLoginListener needLoginListener;

    /** Starts the SDK's plugins; the keys are the app's own (the stand-in cloud takes any). */
    public static void init(Application application, String appKey, String appSecret) {
        TuyaHomeSdk.application = application;
        PluginManager.register(ITuyaMqttPlugin.class, () -> MQTT);
    }

    static void needLogin() {
        if (needLoginListener != null) {
            needLoginListener.onNeedLogin(application);
        }
    }

    public static UserApi getUserInstance() {
        return USER;
    }

    public static HomeManager getHomeManagerInstance() {
        return HOME_MANAGER;
    }

    public static Home newHomeInstance(long homeId) {
        return new Home(homeId);
    }

    public static ITuyaHomeDataManager getDataInstance() {
        return DATA;
    }

    public static Room newRoomInstance(long roomId) {
        return new Room(roomId);
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new Device(devId);
    }

    public static Group newGroupInstance(long groupId) {
        return new Group(groupId);
    }

    public static SceneManager getSceneManagerInstance() {
        return SCENE_MANAGER;
    }

    public static Scene newSceneInstance(String sceneId) {
        return new Scene(sceneId);
    }

    public static Member getMemberInstance() {
        return MEMBER;
    }

    public static DeviceShare getDeviceShareInstance() {
        return DEVICE_SHARE;
    }

    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        needLoginListener = listener;
    }

    /**
     * Empty in this stub, so nothing is released. The real SDK's onDestroy, called when the app
     * exits, frees the SDK's resources.
     */
    public static void onDestroy() {
    }
}
