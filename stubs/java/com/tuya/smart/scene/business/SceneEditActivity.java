// Stand-in for the vendor scene editor (not served by any registry): a name and, per device of the home, whether the scene switches it on or off
// and whether the device turning on starts it (an automation; without such a condition it is a tap-to-run scene); saving returns RESULT_OK.
package com.tuya.smart.scene.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.tuya.smart.commonbiz.bean.ClientParseBean;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SceneEditActivity extends Activity {
    private static final String EXTRA_HOME_ID = "homeId";
    private static final String EXTRA_SCENE_ID = "sceneId";
    private final List<Row> rows = new ArrayList<>();
    private long homeId;
    private SceneBean scene;
    private EditText name;
    private CheckBox onHome;

    private static class Row {
        DeviceBean device;
        String dpId;
        CheckBox chosen;
        CheckBox on;
        CheckBox when;
    }

    public static void start(Activity activity, long homeId, String sceneId, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SceneEditActivity.class)
                .putExtra(EXTRA_HOME_ID, homeId).putExtra(EXTRA_SCENE_ID, sceneId), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeId = getIntent().getLongExtra(EXTRA_HOME_ID, 0);
        String sceneId = getIntent().getStringExtra(EXTRA_SCENE_ID);
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(homeId, new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> result) {
                for (SceneBean s : result) {
                    if (s.getId().equals(sceneId)) {
                        scene = s;
                    }
                }
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        setTitle(scene == null ? "创建场景" : "编辑场景");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        name = new EditText(this);
        name.setHint("场景名称");
        onHome = new CheckBox(this);
        onHome.setText("在首页显示");
        content.addView(name);
        content.addView(onHome);
        if (scene != null) {
            name.setText(scene.getName());
            onHome.setChecked(scene.isStickyOnTop());
        }
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
        for (DeviceBean device : home == null ? Collections.<DeviceBean>emptyList() : home.getDeviceList()) {
            IDpParseBean switchDp = new ClientParseBean(device.getDps()).getSwitchDpParseBean();
            if (switchDp != null) {
                content.addView(row(device, switchDp.getDpId()));
            }
        }
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        content.addView(save);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    private LinearLayout row(DeviceBean device, String dpId) {
        Row row = new Row();
        row.device = device;
        row.dpId = dpId;
        row.chosen = new CheckBox(this);
        row.chosen.setText(device.getName());
        row.on = new CheckBox(this);
        row.on.setText("开启");
        row.on.setChecked(true);
        row.when = new CheckBox(this);
        row.when.setText("开启时触发");
        if (scene != null && scene.getActions() != null) {
            for (SceneTask task : scene.getActions()) {
                if (device.getDevId().equals(task.getEntityId()) && task.getExecutorProperty() != null) {
                    row.chosen.setChecked(true);
                    row.on.setChecked(Boolean.TRUE.equals(task.getExecutorProperty().get(dpId)));
                }
            }
        }
        if (scene != null && scene.getConditions() != null) {
            for (SceneCondition condition : scene.getConditions()) {
                row.when.setChecked(row.when.isChecked() || device.getDevId().equals(condition.getEntityId()));
            }
        }
        rows.add(row);
        LinearLayout layout = new LinearLayout(this);
        layout.addView(row.chosen);
        layout.addView(row.on);
        layout.addView(row.when);
        return layout;
    }

    private void save() {
        List<SceneTask> actions = new ArrayList<>();
        List<SceneCondition> conditions = new ArrayList<>();
        for (Row row : rows) {
            if (row.when.isChecked()) {
                SceneCondition condition = new SceneCondition();
                condition.setEntityType(1);
                condition.setEntityId(row.device.getDevId());
                condition.setEntitySubIds(row.dpId);
                condition.setIconUrl(row.device.getIconUrl());
                condition.setExpr(Collections.<Object>singletonList(Arrays.<Object>asList("$dp" + row.dpId, "==", true)));
                conditions.add(condition);
            }
            if (row.chosen.isChecked()) {
                SceneTask task = new SceneTask();
                task.setEntityId(row.device.getDevId());
                task.setEntityName(row.device.getName());
                task.setProductPic(row.device.getIconUrl());
                task.setExecutorProperty(Collections.<String, Object>singletonMap(row.dpId, row.on.isChecked()));
                task.setActionDisplayNew(Collections.singletonMap(row.dpId, Collections.singletonList(row.on.isChecked() ? "开启" : "关闭")));
                actions.add(task);
            }
        }
        String sceneName = name.getText().toString().trim();
        if (TextUtils.isEmpty(sceneName) || actions.isEmpty()) {
            Toast.makeText(this, TextUtils.isEmpty(sceneName) ? "请输入场景名称" : "请选择设备", Toast.LENGTH_SHORT).show();
            return;
        }
        SceneBean bean = scene == null ? new SceneBean() : scene;
        bean.setName(sceneName);
        bean.setStickyOnTop(onHome.isChecked());
        bean.setActions(actions);
        bean.setConditions(conditions.isEmpty() ? null : conditions);
        TuyaHomeSdk.getSceneManagerInstance().saveScene(homeId, bean, new ITuyaResultCallback<SceneBean>() {
            @Override
            public void onSuccess(SceneBean result) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(SceneEditActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
