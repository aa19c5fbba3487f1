// Stand-in for the vendor scene bundle (not served by any registry): opens the scene editor for a result.
package com.tuya.smart.scene.business.api;

import android.app.Activity;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.business.SceneEditActivity;

public interface ITuyaSceneBusinessService {
    default void addScene(Activity activity, long homeId, int requestCode) {
        SceneEditActivity.start(activity, homeId, null, requestCode);
    }

    default void editScene(Activity activity, long homeId, SceneBean scene, int requestCode) {
        SceneEditActivity.start(activity, homeId, scene.getId(), requestCode);
    }
}
