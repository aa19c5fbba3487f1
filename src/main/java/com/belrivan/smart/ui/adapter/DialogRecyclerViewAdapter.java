/*
 * Binds each scene task to a row showing the task's entity name, a description built from its
 * action display map, and a device icon. The icon URL comes from the SDK's local device data,
 * looked up by entity id, and falls back to the task's product picture. The row container is
 * forced visible on each bind.
 */
package com.belrivan.smart.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.GlideEngine;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class DialogRecyclerViewAdapter extends BaseQuickAdapter<SceneTask, BaseViewHolder> {
    private GlideEngine glideEngine;
    private ITuyaHomeDataManager dataInstance;

    public DialogRecyclerViewAdapter(int layoutResId, @Nullable List<SceneTask> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SceneTask sceneTask) {
        baseViewHolder.setText(R.id.tv_name,sceneTask.getEntityName());

        Map<String, List<String>> actionDisplayNew = sceneTask.getActionDisplayNew();
        // Each key overwrites tv_des, so the row shows only the values of the last key the map
        // yields, joined with ", ". For example, values [On, 50%] become "On, 50%". With no map,
        // the entity name is repeated as the description.
        if (actionDisplayNew != null) {

            Set<String> keys = actionDisplayNew.keySet();
            for (String key : keys) {
                List<String> values = actionDisplayNew.get(key);
                baseViewHolder.setText(R.id.tv_des,values.stream().map(Object::toString).collect(Collectors.joining(", ")));
            }
        }else {

            baseViewHolder.setText(R.id.tv_des,sceneTask.getEntityName());
        }

        glideEngine = GlideEngine.createGlideEngine();

        ImageView imageView = baseViewHolder.getView(R.id.iv_image);
        dataInstance = TuyaHomeSdk.getDataInstance();


        // Fall back to the product picture when the device is not found locally
        String iconUrl;
        // A null device bean throws NullPointerException on getIconUrl, which lands in the catch
        // and selects the product picture.
        try {
            DeviceBean deviceBean = dataInstance.getDeviceBean(sceneTask.getEntityId());
            iconUrl = deviceBean.getIconUrl();
        } catch (Exception e) {
            iconUrl = sceneTask.getProductPic();
        }
        glideEngine.loadImage(getContext(),iconUrl,imageView);


        View ll = baseViewHolder.findView(R.id.ll);
        ll.setVisibility(View.VISIBLE);

    }
}
