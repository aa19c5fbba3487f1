/*
 * Lets the user pick devices and create a group from them. On start it reads the device, mesh,
 * product and group ids from the Intent. It then asks the SDK for devices of the selected home
 * that can join a group with that id and product, and lists them so that a tap toggles an item's
 * checked flag. Pressing the right title text gathers the checked device ids and asks for a group
 * name prefilled from the source device. It creates the group in the home from CacheUtil, posts a
 * refresh event with the new group id and opens MainActivity. showList is shared by the adapter,
 * the query callback and both handlers.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.GroupSettingAdapter;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupSettingActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {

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
    @BindView(R.id.l_des)
    LinearLayout lDes;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Adapter over showList; both use one list instance, so edits to showList appear after
     * notifyDataSetChanged.
     */
    private GroupSettingAdapter myAdapter;
    private String devicesId, meshId,productId;
    /**
     * Candidate devices for the group; refilled by the query callback and read by the tap and save
     * handlers.
     */
    List<GroupDeviceBean> showList = new ArrayList<>();
    private long  groupId;
    private DeviceBean deviceBean;

    @Override
    public int getLayout() {
        return R.layout.activity_group_setting;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("选择设备");
        tvBaseRight.setText("保存");
        tvBaseRight.setVisibility(View.VISIBLE);
        tvBaseRight.setTextColor(getResources().getColor(R.color.baseColor));
        devicesId=getIntent().getStringExtra("devicesId");
        meshId=getIntent().getStringExtra("meshId");
        productId=getIntent().getStringExtra("productId");
        // -1 when the Intent carries no groupId; the value is passed as is to
        // queryDeviceListToAddGroup.
        groupId=getIntent().getLongExtra("groupId",-1L);
        // Looked up only to prefill the group name dialog.
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devicesId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new GroupSettingAdapter(R.layout.item_device_setting, showList);
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GroupDeviceBean bean = showList.get(position);
                // A tap flips the item's checked flag in place and redraws the whole list.
                bean.setChecked(!bean.isChecked());
                myAdapter.notifyDataSetChanged();
            }
        });
        TuyaHomeSdk.newHomeInstance(CacheUtil.getSelectHomeId()).queryDeviceListToAddGroup(groupId, productId, new ITuyaResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceBean> result) {
                // Replaces rather than appends, so a repeated query does not duplicate entries.
                showList.clear();
                showList.addAll(result);
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.showToast(errorMessage);
            }
        });
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_base_right, R.id.l_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_base_right:
                // Collects the device ids of checked rows in list order, e.g. rows 0 and 2 checked
                // give a list of two ids.
                List<String> selectedDeviceIds = new ArrayList<>();
                for (int i = 0; i < showList.size(); i++) {
                    if (showList.get(i).isChecked()) {
                        selectedDeviceIds.add(showList.get(i).getDeviceBean().getDevId());
                    }
                }
                // Without at least one checked device no name dialog is shown.
                if (selectedDeviceIds.size() <= 0) {
                    ToastUtil.showToast("请先选择设备");
                    return;
                }
                // The default name is the source device's name followed by the literal suffix 群组;
                // whatever the user confirms is passed to createGroup.
                DialogSheet.showEdittextDialog(this, "请输入群组名称", deviceBean.getName() + "群组", new DialogSheet.OnSheetEditClickListener() {
                    @Override
                    public void onEditClick(String name) {
                        TuyaHomeSdk.newHomeInstance(CacheUtil.getSelectHomeId()).createGroup(productId, name,
                                selectedDeviceIds, new ITuyaResultCallback<Long>() {

                                    @Override
                                    public void onSuccess(Long groupId) {
                                        Event.RefreshHomeAndDevices model = new Event.RefreshHomeAndDevices();
                                        model.groupId = groupId;
                                        EventBus.getDefault().post(model);
                                        // MainActivity is started without finishing this activity.
                                        startActivity(new Intent(GroupSettingActivity.this, MainActivity.class));
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        ToastUtil.showToast(errorMessage);
                                    }
                                });
                    }
                });
                break;
        }
    }




}
