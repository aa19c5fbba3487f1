// Stand-in for the vendor IoT SDK (not served by any registry): the scenes and automations of a home.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SceneManager {
    static List<SceneBean> scenes(long homeId) {
        return StandInStore.scenes.computeIfAbsent(homeId, k -> new ArrayList<>());
    }

    /**
     * Answers from memory before returning in this stub, whereas the Tuya SDK fetches the scene
     * list from its cloud and calls back later.
     */
    public void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
        callback.onSuccess(new ArrayList<>(scenes(homeId)));
    }

    public void getDevSceneList(long homeId, String devId, ITuyaResultCallback<List<SceneBean>> callback) {
        List<SceneBean> list = new ArrayList<>();
        for (SceneBean scene : scenes(homeId)) {
            List<String> entities = new ArrayList<>();
            if (scene.getActions() != null) {
                for (SceneTask task : scene.getActions()) {
                    entities.add(task.getEntityId());
                }
            }
            if (scene.getConditions() != null) {
                for (SceneCondition condition : scene.getConditions()) {
                    entities.add(condition.getEntityId());
                }
            }
            if (entities.contains(devId)) {
                list.add(scene);
            }
        }
        callback.onSuccess(list);
    }

    public void sortSceneList(long homeId, List<String> sceneIds, IResultCallback callback) {
        List<SceneBean> list = scenes(homeId);
        List<SceneBean> sorted = new ArrayList<>();
        for (String id : sceneIds) {
            for (SceneBean scene : list) {
                if (scene.getId().equals(id)) {
                    sorted.add(scene);
                }
            }
        }
        list.removeAll(sorted);
        sorted.addAll(list);
        list.clear();
        list.addAll(sorted);
        callback.onSuccess();
    }

    /** Scene editor: adds the scene (no id yet) or replaces the one with its id. */
    public void saveScene(long homeId, SceneBean scene, ITuyaResultCallback<SceneBean> callback) {
        List<SceneBean> list = scenes(homeId);
        if (scene.getId() == null) {
            scene.setId("scene" + StandInStore.nextId());
            scene.setEnabled(true);
            list.add(scene);
        } else {
            SceneBean old = Scene.find(scene.getId());
            if (old == null || !list.contains(old)) {
                callback.onError("SCENE_NOT_EXIST", "场景不存在");
                return;
            }
            list.set(list.indexOf(old), scene);
        }
        if (scene.getDisplayColor() == null) {
            scene.setDisplayColor(String.format(Locale.ROOT, "%06X", scene.getId().hashCode() & 0xFFFFFF));
        }
        callback.onSuccess(scene);
    }
}
