// Stand-in for the vendor device panel (not served by any registry): shows the dps of a device (or of a group's first device), toggles the boolean ones, and opens the app's settings route.
package com.tuya.smart.panelcaller;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.api.router.InfoPageActivity;
import com.tuya.smart.commonbiz.bean.ClientParseBean;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.model.DpStatusModel;
import com.tuya.smart.homepage.presenter.GroupDpsDeal;
import com.tuya.smart.homepage.utils.ConfigUtil;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.utils.FamilyToastUtil;
import com.tuya.smart.wrapper.api.TuyaWrapper;

public class PanelActivity extends InfoPageActivity {
    public static final String EXTRA_DEV_ID = "devId";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_IS_ADMIN = "isAdmin";
    private DpStatusModel model;
    private LinearLayout dpViews;
    private DeviceBean device;
    private GroupBean group;
    private boolean isAdmin;

    @Override
    protected String pageTitle() {
        device = TuyaHomeSdk.getDataInstance().getDeviceBean(getIntent().getStringExtra(EXTRA_DEV_ID));
        group = TuyaHomeSdk.getDataInstance().getGroupBean(getIntent().getLongExtra(EXTRA_GROUP_ID, -1));
        return device != null ? device.getName() : group != null ? group.getName() : "设备面板";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new DpStatusModel(this);
        isAdmin = getIntent().getBooleanExtra(EXTRA_IS_ADMIN, false);
        dpViews = new LinearLayout(this);
        dpViews.setOrientation(LinearLayout.VERTICAL);
        content.addView(dpViews);
        Button settings = new Button(this);
        settings.setText("设置");
        settings.setEnabled(device != null || group != null && isAdmin);
        settings.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            if (device != null) {
                bundle.putString("selectDevId", device.getDevId());
                bundle.putString("productId", device.getProductId());
                TuyaWrapper.route(this, "panelMore", bundle);
            } else {
                bundle.putLong("extra_panel_group_id", group.getId());
                TuyaWrapper.route(this, "groupPanelMore", bundle);
            }
        });
        content.addView(settings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDps();
    }

    private void showDps() {
        dpViews.removeAllViews();
        String uiId = device != null ? ConfigUtil.generateUIBeanID(device) : group != null ? ConfigUtil.generateUIBeanID(group) : null;
        IClientParseBean parseBean = model.getDeviceParseBean(uiId);
        if (!(parseBean instanceof ClientParseBean)) {
            return;
        }
        for (IDpParseBean dp : ((ClientParseBean) parseBean).getDpParseBeans()) {
            if ("bool".equals(dp.getType())) {
                CheckBox box = new CheckBox(this);
                box.setText("dp " + dp.getDpId());
                box.setChecked((Boolean) dp.getCurDpValue());
                box.setOnCheckedChangeListener((b, checked) -> {
                    if (group != null) {
                        new GroupDpsDeal(this, model, dp.getDps(), uiId, isAdmin).onDeal(group);
                    } else if (model.requestDpOperate(uiId, dp.getDps()) == -2) {
                        FamilyToastUtil.showFaimlyToast(this, com.tuyasmart.stencil.R.string.env_wrong_tip);
                    }
                    showDps();
                });
                dpViews.addView(box);
            } else {
                TextView text = new TextView(this);
                text.setText("dp " + dp.getDpId() + ": " + dp.getCurDpValue());
                dpViews.addView(text);
            }
        }
    }
}
