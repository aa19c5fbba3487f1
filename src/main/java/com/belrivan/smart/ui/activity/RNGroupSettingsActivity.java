/*
 * Shows the settings screen for one device group. The group id is read from the launching Intent
 * once; every resume then pulls the group, its member devices and its room from the SDK's home
 * data manager and fills the header views. Taps on the bound rows are routed by view id to screens
 * for the group's basic info, device list, automation and sharing, or to a confirmation sheet that
 * dismisses the group through the SDK. Destroying the screen posts a refresh event on the default
 * EventBus. groupId is the shared state read by the refresh and by most click branches.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.utils.GlideEngine;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.panel.base.activity.DevBaseInfoActivity;
import com.tuya.smart.panel.base.presenter.PanelMorePresenter;
import com.tuya.smart.panel.group.activity.GroupDeviceListActivity;
import com.tuya.smart.panel.group.wifi.GroupWifiDeviceListActivity;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RNGroupSettingsActivity
        extends BaseActivity<EmptyPresenter>
        implements EmptyContract.View {
    private boolean isRefresh = false;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.ll_my_data)
    LinearLayout llMyData;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.ll_device_detail)
    LinearLayout llDeviceDetail;
    @BindView(R.id.ll_auto)
    LinearLayout llAuto;
    @BindView(R.id.ll_gongxiang)
    LinearLayout llGongxiang;
    @BindView(R.id.tv_remove_group)
    TextView tvRemoveGroup;

    /**
     * Fetched again from TuyaHomeSdk on every refreshUI call; groups, member lists and rooms are
     * all looked up in it by groupId.
     */
    private ITuyaHomeDataManager dataInstance;
    /**
     * Snapshot from the most recent refreshUI; the info and device-list click branches read its
     * name, product id and standard flag, so they act on whatever the last resume loaded.
     */
    private GroupBean groupBean;
    /**
     * Holds -1 when the Intent carried no group id; initEventAndData then closes the screen.
     */
    private long groupId;
    private GlideEngine glideEngine;

    @Override
    public void initEventAndData() {
        // The launcher must store the id under the panel library's
        // PanelMorePresenter.EXTRA_PANEL_GROUP_ID key; the -1 default marks a missing extra.
        groupId = getIntent().getLongExtra(PanelMorePresenter.EXTRA_PANEL_GROUP_ID, -1);
        if (groupId == -1) {
            ToastUtil.showToast("未找到群组信息");
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume rather than once at creation lets renames, icon changes or
        // membership edits made in the screens opened below show up when the user returns.
        super.onResume();
        refreshUI();
    }

    /**
     * Rebuilds the header from the data manager: member count, icon, name and room, all looked up
     * by groupId.
     */
    private void refreshUI() {
        dataInstance = TuyaHomeSdk.getDataInstance();
        groupBean = dataInstance.getGroupBean(groupId);
        List groupDeviceList=dataInstance.getGroupDeviceList(groupId);
        // Appending an empty string turns the int count into text; passing the bare int would make
        // setText treat it as a string resource id.
        tvGroupNum.setText(groupDeviceList.size() + "");
        glideEngine = GlideEngine.createGlideEngine();
        glideEngine.loadImage(this, groupBean.getIconUrl(), ivIcon);
        tvName.setText(groupBean.getName());
        RoomBean roomBean = dataInstance.getGroupRoomBean(groupId);
        // A group with no room returns no room bean, so the room line is hidden instead of keeping
        // text from an earlier refresh.
        if (roomBean != null) {
            tvRoom.setText("房间：" + roomBean.getName());
            tvRoom.setVisibility(View.VISIBLE);
        } else {
            tvRoom.setVisibility(View.GONE);
        }
    }

    @Override
    public void initInject() {
        this.getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_rn_device_group;
    }


    /**
     * One handler for all six tappable views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.ll_back, R.id.ll_my_data, R.id.ll_device_detail, R.id.ll_auto, R.id.ll_gongxiang, R.id.tv_remove_group})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_my_data:
                // Opens the panel library's basic-info screen in group mode: the literal keys
                // carry the group id and a true group flag, and the name extra is added only when
                // a group was loaded.
                intent = new Intent(this, DevBaseInfoActivity.class);
                intent.putExtra("extra_panel_group_id", groupId);
                intent.putExtra("extra_is_group", true);
                if (groupBean != null) {
                    intent.putExtra(PanelMorePresenter.EXTRA_PANEL_NAME, groupBean.getName());
                }
                startActivity(intent);
                break;
            case R.id.ll_device_detail:
                // The list opens only when the SDK knows the group's product; otherwise the tap
                // does nothing. Standard groups go to the Wi-Fi group list with the id as an
                // extra, and all others go to the editable group device list.
                String productId = groupBean.getProductId();
                if (TuyaHomeSdk.getDataInstance().getProductBean(productId) != null) {
                    if (groupBean.isStandard()) {
                        intent = new Intent(RNGroupSettingsActivity.this, GroupWifiDeviceListActivity.class);
                        intent.putExtra("extra_group_id", groupId);
                        startActivity(intent);
                    } else {
                        GroupDeviceListActivity.startEdit(RNGroupSettingsActivity.this, groupId);
                    }
                }

                break;
            case R.id.ll_auto:
                intent = new Intent(this, DevicesAuToActivity.class);
                // Both the automation and sharing screens take the id as a string under devicesId,
                // so the long is converted by concatenation. The automation screen also gets the
                // displayed name, trimmed.
                intent.putExtra("devicesId", groupId + "");
                intent.putExtra("tvName", tvName.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ll_gongxiang:
                intent=new Intent(this,DevicesSharedActivity.class);
                intent.putExtra("devicesId",groupId + "");
                startActivity(intent);
                break;
            case R.id.tv_remove_group:
                // Dismissal starts only after the user confirms in the warning sheet; whichever
                // position is clicked, the same dismiss call runs.
                DialogSheet.showWarntextDialog(this, "提示", "确定要解散该群组吗？", new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        TuyaHomeSdk.newGroupInstance(groupId).dismissGroup(new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                // A failure only shows the SDK's error message in a toast, and the
                                // screen stays open.
                                ToastUtil.showToast(error);
                            }

                            @Override
                            public void onSuccess() {
                                // On success the group no longer exists, so the user is sent to
                                // the main screen and this one is finished instead of resuming
                                // onto a missing group.
                                startActivity(new Intent(RNGroupSettingsActivity.this, MainActivity.class));
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not anything changed, so listeners reload home and
        // device data.
        EventBus.getDefault().post(new Event.RefreshHomeAndDevices());
    }
}
