// Stand-in for the vendor IoT SDK (not served by any registry): one scene: run (its device actions reach the simulated devices), enable, disable.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class Scene {
    private final String sceneId;

    Scene(String sceneId) {
        this.sceneId = sceneId;
    }

    static SceneBean find(String sceneId) {
        for (List<SceneBean> list : StandInStore.scenes.values()) {
            for (SceneBean scene : list) {
                if (scene.getId().equals(sceneId)) {
                    return scene;
                }
            }
        }
        return null;
    }

    /**
     * Runs the scene in-process in this stub: each action's dps are written straight onto the
     * stored device, and the callback fires before the method returns, whereas the Tuya SDK sends
     * the run request to its cloud and calls back later.
     */
    public void executeScene(IResultCallback callback) {
        SceneBean scene = find(sceneId);
        if (scene == null) {
            callback.onError("SCENE_NOT_EXIST", "场景不存在");
            return;
        }
        if (scene.getActions() != null) {
            for (SceneTask task : scene.getActions()) {
                DeviceBean device = StandInStore.devices.get(task.getEntityId());
                if (device != null && task.getExecutorProperty() != null) {
                    StandInStore.publish(device, task.getExecutorProperty());
                }
            }
        }
        callback.onSuccess();
    }

    public void enableScene(String sceneId, IResultCallback callback) {
        setEnabled(sceneId, true, callback);
    }

    public void disableScene(String sceneId, IResultCallback callback) {
        setEnabled(sceneId, false, callback);
    }

    private static void setEnabled(String sceneId, boolean enabled, IResultCallback callback) {
        SceneBean scene = find(sceneId);
        if (scene == null) {
            callback.onError("SCENE_NOT_EXIST", "场景不存在");
        } else {
            scene.setEnabled(enabled);
            callback.onSuccess();
        }
    }
}
