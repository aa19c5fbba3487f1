/*
 * Shows the devices and groups of either the whole selected home or one room in a drag-sortable
 * list, lets the user tick rows to remove devices or dismiss groups, and saves the new order.
 * initEventAndData reads the room id and any preselected device or group from the intent, then
 * refreshUI builds showDeviceList from the Tuya home data cache, sorts it and wires the adapter,
 * click and drag listeners. The two selection maps hold the ticked ids and drive both the title
 * count and the remove action in onViewClicked. Removals and the final save go through the SDK,
 * and each success posts a RefreshFamilyList event.
 */
package com.belrivan.smart.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.belrivan.smart.bean.MyDeviceAndGroupBean;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.DeviceSettingAdapter;
import com.belrivan.smart.utils.AdapterUtils;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.utils.ActivityUtils;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The injected EmptyPresenter is never called here; every SDK call is made from the activity
 * itself.
 */
public class DeviceSettingActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {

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
    @BindView(R.id.recyclerview_room_devices)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_remove_dev)
    TextView tvRemoveDev;
    @BindView(R.id.ll_remove)
    LinearLayout llRemove;

    /**
     * Rows in display order, handed to the adapter; drags, swipes and removals edit it in place
     * and then notify the adapter, and its order when the save button is tapped is the order that
     * gets saved.
     */
    private List<MyDeviceAndGroupBean> showDeviceList = new ArrayList<>();
    /**
     * Room whose items are listed; -1, the intent default, means the whole selected home and
     * switches both the load in refreshUI and the save in onViewClicked.
     */
    private long mRoomId;
    private DeviceSettingAdapter myAdapter;
    private ITuyaHomeDataManager dataInstance;
    /**
     * Ids passed in so that one row starts ticked; both are reset to empty after any successful
     * removal.
     */
    private String selectDevId;
    private String selectGroupId;
    private HomeBean selectHomeData;
    /**
     * Ticked device ids used as a set: values are always true, and the size of this map plus
     * isGroupSelect is the count shown in the title.
     */
    HashMap<String, Boolean> isDeviseSelect = new HashMap<>();
    /**
     * Ticked group ids as decimal strings, the form produced by getGroupId() + "" and parsed back
     * with Long.parseLong when dismissing.
     */
    HashMap<String, Boolean> isGroupSelect = new HashMap<>();

    @Override
    public int getLayout() {
        return R.layout.activity_devices_setting;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        // The right-hand title text becomes the save action handled in onViewClicked.
        tvBaseRight.setText("完成");
        tvBaseRight.setTextColor(getResources().getColor(R.color.baseColor));
        tvBaseRight.setVisibility(View.VISIBLE);

        // A missing roomId extra yields -1, the home-wide mode.
        mRoomId = getIntent().getLongExtra("roomId", -1);
        selectDevId = getIntent().getStringExtra("selectDevId");
        selectGroupId = getIntent().getStringExtra("selectGroupId");
        // Only one preselection is applied: a device id wins over a group id, and either one puts
        // the remove control in its active colour and sets the title to a count of one.
        if (!TextUtils.isEmpty(selectDevId)) {
            isDeviseSelect.put(selectDevId, true);
            tvRemoveDev.setTextColor(getResources().getColor(R.color.base_color));
            ivImage.setImageDrawable(getDrawable(R.mipmap.iv_delet_o));
            tvBaseTitle.setText("已选择1项");
        } else if (!TextUtils.isEmpty(selectGroupId)) {
            isGroupSelect.put(selectGroupId, true);
            tvRemoveDev.setTextColor(getResources().getColor(R.color.base_color));
            ivImage.setImageDrawable(getDrawable(R.mipmap.iv_delet_o));
            tvBaseTitle.setText("已选择1项");
        } else {
            // With nothing preselected the remove control is greyed and the plain title is shown;
            // refreshUI runs in every case.
            tvRemoveDev.setTextColor(getResources().getColor(R.color.bg_text_33));
            ivImage.setImageDrawable(getDrawable(R.mipmap.iv_delet_33));
            tvBaseTitle.setText("设备管理");
        }
        refreshUI();
    }

    /**
     * 刷新UI
     */
    private void refreshUI() {
        // Rows are only appended here, never cleared, so this expects showDeviceList to start
        // empty, as it does on the single call from initEventAndData.
        dataInstance = TuyaHomeSdk.getDataInstance();
        selectHomeData = dataInstance.getHomeBean(CacheUtil.getSelectHomeId());
        // Home mode lists every group and device of the home in one mixed list.
        if (mRoomId == -1) {
            List<GroupBean> groupList = selectHomeData.getGroupList();
            for (int i = 0; i < groupList.size(); i++) {
                GroupBean groupBean = groupList.get(i);
                // Each group is wrapped with isGrop true and both order fields copied, so either
                // sort key is available later.
                MyDeviceAndGroupBean myDeviceAndGroupBean = new MyDeviceAndGroupBean();
                myDeviceAndGroupBean.setGrop(true);
                myDeviceAndGroupBean.setGroupId(groupBean.getId());
                myDeviceAndGroupBean.setDisplayOrder(groupBean.getDisplayOrder());
                myDeviceAndGroupBean.setHomeDisplayOrder(groupBean.getHomeDisplayOrder());
                myDeviceAndGroupBean.setIconUrl(groupBean.getIconUrl());
                myDeviceAndGroupBean.setName(groupBean.getName());
                showDeviceList.add(myDeviceAndGroupBean);
            }
            List<DeviceBean> deviceList = selectHomeData.getDeviceList();
            for (int i = 0; i < deviceList.size(); i++) {
                DeviceBean deviceBean = deviceList.get(i);
                MyDeviceAndGroupBean myDeviceAndGroupBean = new MyDeviceAndGroupBean();
                myDeviceAndGroupBean.setGrop(false);
                myDeviceAndGroupBean.setDevId(deviceBean.getDevId());
                myDeviceAndGroupBean.setDisplayOrder(deviceBean.getDisplayOrder());
                myDeviceAndGroupBean.setHomeDisplayOrder(deviceBean.getHomeDisplayOrder());
                myDeviceAndGroupBean.setIconUrl(deviceBean.getIconUrl());
                myDeviceAndGroupBean.setName(deviceBean.getName());
                showDeviceList.add(myDeviceAndGroupBean);
            }
            // List.sort is stable, so rows with equal home display order keep insertion order,
            // groups ahead of devices; e.g. group G (3), device D (1), device E (3) end up D, G,
            // E.
            showDeviceList.sort(Comparator.comparing(MyDeviceAndGroupBean::getHomeDisplayOrder));
            Log.e("jdoe", "refreshUI:groupList " + showDeviceList.size());

        } else {
            // Room mode takes the room's devices, then its groups, and sorts by the per-room
            // display order instead.
            List<DeviceBean> roomDeviceList = dataInstance.getRoomDeviceList(mRoomId);
            for (int i = 0; i < roomDeviceList.size(); i++) {
                DeviceBean deviceBean = roomDeviceList.get(i);
                MyDeviceAndGroupBean myDeviceAndGroupBean = new MyDeviceAndGroupBean();
                myDeviceAndGroupBean.setGrop(false);
                myDeviceAndGroupBean.setDevId(deviceBean.getDevId());
                myDeviceAndGroupBean.setDisplayOrder(deviceBean.getDisplayOrder());
                myDeviceAndGroupBean.setHomeDisplayOrder(deviceBean.getHomeDisplayOrder());
                myDeviceAndGroupBean.setIconUrl(deviceBean.getIconUrl());
                myDeviceAndGroupBean.setName(deviceBean.getName());
                showDeviceList.add(myDeviceAndGroupBean);
            }
            List<GroupBean> roomGroupList = dataInstance.getRoomGroupList(mRoomId);
            for (int i = 0; i < roomGroupList.size(); i++) {
                GroupBean groupBean = roomGroupList.get(i);
                MyDeviceAndGroupBean myDeviceAndGroupBean = new MyDeviceAndGroupBean();
                myDeviceAndGroupBean.setGrop(true);
                myDeviceAndGroupBean.setGroupId(groupBean.getId());
                myDeviceAndGroupBean.setDisplayOrder(groupBean.getDisplayOrder());
                myDeviceAndGroupBean.setHomeDisplayOrder(groupBean.getHomeDisplayOrder());
                myDeviceAndGroupBean.setIconUrl(groupBean.getIconUrl());
                myDeviceAndGroupBean.setName(groupBean.getName());
                showDeviceList.add(myDeviceAndGroupBean);
            }
            // Also stable, so ties here put devices before groups, the reverse of home mode.
            showDeviceList.sort(Comparator.comparing(MyDeviceAndGroupBean::getDisplayOrder));
            Log.e("jdoe", "refreshUI:roomDeviceList " + showDeviceList.size());
        }
        Log.e("jdoe", "refreshUI: " + showDeviceList.size());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new DeviceSettingAdapter(R.layout.item_device_setting, showDeviceList);
        // The adapter gets a single preselected id; when no device id came in it gets the group
        // id, which may itself be null.
        if (TextUtils.isEmpty(selectDevId))
            myAdapter.setSelectDevId(selectGroupId);
        else
            myAdapter.setSelectDevId(selectDevId);
        recyclerView.setAdapter(myAdapter);
        // A long press starts a drag, handled by mItemMoveListener below.
        recyclerView.setLongPressDragEnabled(true);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes showDeviceList directly, so the list and the adapter must stay
                // in step.
                MyDeviceAndGroupBean myDeviceAndGroupBean = showDeviceList.get(position);
                CheckBox checkbox = view.findViewById(R.id.cb_checkbox);
                // The checkbox state before toggling picks the branch: a ticked box is unticked
                // and its id removed, an unticked one is ticked and its id added.
                boolean isCheck = checkbox.isChecked();
                checkbox.setChecked(!isCheck);
                if (isCheck) {
                    if (myDeviceAndGroupBean.isGrop()) {
                        // Group ids are turned into strings to match the map keys.
                        isGroupSelect.remove(myDeviceAndGroupBean.getGroupId() + "");
                    } else {
                        isDeviseSelect.remove(myDeviceAndGroupBean.getDevId());
                    }
                } else {
                    if (myDeviceAndGroupBean.isGrop()) {
                        isGroupSelect.put(myDeviceAndGroupBean.getGroupId() + "", true);
                    } else {
                        isDeviseSelect.put(myDeviceAndGroupBean.getDevId(), true);
                    }
                }
                // Title and remove control follow the combined count; e.g. two devices and one
                // group ticked shows a count of 3, and a count of zero restores the plain title
                // and grey icon.
                if (isDeviseSelect.size() <= 0 && isGroupSelect.size() <= 0) {
                    tvRemoveDev.setTextColor(getResources().getColor(R.color.bg_text_33));
                    ivImage.setImageDrawable(getDrawable(R.mipmap.iv_delet_33));
                    tvBaseTitle.setText("设备管理");
                } else {
                    tvRemoveDev.setTextColor(getResources().getColor(R.color.base_color));
                    ivImage.setImageDrawable(getDrawable(R.mipmap.iv_delet_o));
                    tvBaseTitle.setText("已选择" + (isGroupSelect.size() + isDeviseSelect.size()) + "项");
                }
            }
        });
        if (showDeviceList.size() <= 0) {
            // With nothing to list, an empty view with a hint takes the place of the rows.
            AdapterUtils.showEmptyView(myAdapter, this, recyclerView, "请先添加设备，可以调整列表显示顺序");
        }
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {

            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 此方法在Item拖拽交换位置时被调用。
                // 第一个参数是要交换为之的Item的ViewHolder，
                // 第二个参数是目标位置的Item的ViewHolder。

                // 得到当拖拽的viewHolder的Position
                int fromPosition = srcHolder.getAdapterPosition();
                // 拿到目标位置的item的Position
                int toPosition = targetHolder.getAdapterPosition();

                // The backing list is swapped first so the notified move and later lookups by
                // position see the same order; returning true accepts the move.
                Collections.swap(showDeviceList, fromPosition, toPosition);
                myAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 此方法在Item在侧滑删除时被调用。

                // 拿到当前删除的viewHolder的Position
                int adapterPosition = srcHolder.getAdapterPosition();
                // Swipe removal edits only the local list and the adapter; no SDK request is made.
                showDeviceList.remove(adapterPosition);
                myAdapter.notifyItemRemoved(adapterPosition);
            }
        };
        recyclerView.setOnItemMoveListener(mItemMoveListener);
    }

    @Override
    public void onBackPressed() {
        // The system back key and the back view share this exit path.
        ActivityUtils.back(this, 4);
    }

    @OnClick({R.id.ll_back, R.id.tv_base_right, R.id.ll_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ActivityUtils.back(this, 4);
                break;
            case R.id.ll_remove:
                // The confirmation dialog opens only when at least one row is ticked; otherwise
                // the tap does nothing.
                if (isDeviseSelect.size() > 0 || isGroupSelect.size() > 0)
                    DialogSheet.showWarntextDialog(this, "确认要移除设备或解散群组吗?", "设备移除后与其相关的自动化场景和一键执行场景将失效。", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // One SDK request is started per ticked id, devices first and then
                            // groups; each result is handled on its own, so some may succeed while
                            // others fail.
                            if (isDeviseSelect.size() > 0) {
                                // Iterates a copy of the keys, since success callbacks remove keys
                                // from this map.
                                for (String key : new ArrayList<>(isDeviseSelect.keySet())) {
                                    TuyaHomeSdk.newDeviceInstance(key).removeDevice(new IResultCallback() {
                                        @Override
                                        public void onError(String code, String error) {
                                            // A failed removal only shows the error; the id stays
                                            // ticked, so tapping remove again retries it.
                                            ToastUtil.showToast(error);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            // Drops only the rows whose device id matches this
                                            // key and its selection, then posts RefreshFamilyList
                                            // so other screens reload.
                                            showDeviceList.removeIf(myDeviceAndGroupBean -> key.equals(myDeviceAndGroupBean.getDevId()));
                                            // After this key is dropped the title is recounted
                                            // from both maps; e.g. with two devices and one group
                                            // ticked, the first success shows a count of 2.
                                            isDeviseSelect.remove(key);
                                            tvBaseTitle.setText(isDeviseSelect.size() + isGroupSelect.size() > 0 ? "已选择" + (isGroupSelect.size() + isDeviseSelect.size()) + "项" : "设备管理");
                                            selectGroupId = "";
                                            selectDevId = "";
                                            myAdapter.notifyDataSetChanged();
                                            EventBus.getDefault().post(new Event.RefreshFamilyList());
                                        }
                                    });
                                }
                            }
                            if (isGroupSelect.size() > 0) {
                                for (String key : new ArrayList<>(isGroupSelect.keySet())) {
                                    // Group keys are parsed back to the long id the SDK expects,
                                    // so they must be numeric strings.
                                    TuyaHomeSdk.newGroupInstance(Long.parseLong(key)).dismissGroup(new IResultCallback() {
                                        @Override
                                        public void onError(String code, String error) {
                                            ToastUtil.showToast(error);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            // Rows are matched by group id in the same string form
                                            // used as the key.
                                            showDeviceList.removeIf(myDeviceAndGroupBean -> key.equals(myDeviceAndGroupBean.getGroupId() + ""));
                                            isGroupSelect.remove(key);
                                            tvBaseTitle.setText(isDeviseSelect.size() + isGroupSelect.size() > 0 ? "已选择" + (isGroupSelect.size() + isDeviseSelect.size()) + "项" : "设备管理");
                                            selectGroupId = "";
                                            selectDevId = "";
                                            myAdapter.notifyDataSetChanged();
                                            EventBus.getDefault().post(new Event.RefreshFamilyList());
                                        }
                                    });
                                }
                            }
                        }
                    });
                break;
            case R.id.tv_base_right:
                // Saves the list as it stands after any drags: each row becomes an id plus a
                // device or group type, in list order.
                if (mRoomId == -1) {
                    List<DeviceAndGroupInHomeBean> deviceAndGroupInHomeBeans = new ArrayList<>();
                    for (int i = 0; i < showDeviceList.size(); i++) {
                        MyDeviceAndGroupBean myDeviceAndGroupBean = showDeviceList.get(i);
                        DeviceAndGroupInHomeBean deviceAndGroupInHomeBean = new DeviceAndGroupInHomeBean();
                        if (myDeviceAndGroupBean.isGrop()) {
                            deviceAndGroupInHomeBean.setBizId(myDeviceAndGroupBean.getGroupId() + "");
                            deviceAndGroupInHomeBean.setBizType(BizParentTypeEnum.GROUP.getType());
                        } else {
                            deviceAndGroupInHomeBean.setBizId(myDeviceAndGroupBean.getDevId());
                            deviceAndGroupInHomeBean.setBizType(BizParentTypeEnum.DEVICE.getType());
                        }
                        deviceAndGroupInHomeBeans.add(deviceAndGroupInHomeBean);
                    }
                    // The selected home id is used both to open the home instance and, as a
                    // string, as the sort target.
                    TuyaHomeSdk.newHomeInstance(CacheUtil.getSelectHomeId()).sortDevInHome(String.valueOf(CacheUtil.getSelectHomeId()), deviceAndGroupInHomeBeans, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            ToastUtil.showToast(error);
                        }

                        @Override
                        public void onSuccess() {
                            // On success a refresh event is posted and the screen closes; on
                            // failure it stays open with a toast.
                            EventBus.getDefault().post(new Event.RefreshFamilyList());
                            finish();
                        }
                    });
                } else {
                    List<DeviceAndGroupInRoomBean> deviceAndGroupInRoomBeans = new ArrayList<>();
                    for (int i = 0; i < showDeviceList.size(); i++) {
                        MyDeviceAndGroupBean myDeviceAndGroupBean = showDeviceList.get(i);
                        DeviceAndGroupInRoomBean deviceAndGroupInRoomBean = new DeviceAndGroupInRoomBean();
                        if (myDeviceAndGroupBean.isGrop()) {
                            deviceAndGroupInRoomBean.setId(myDeviceAndGroupBean.getGroupId() + "");
                            deviceAndGroupInRoomBean.setType(BizParentTypeEnum.GROUP.getType());
                        } else {
                            deviceAndGroupInRoomBean.setId(myDeviceAndGroupBean.getDevId());
                            deviceAndGroupInRoomBean.setType(BizParentTypeEnum.DEVICE.getType());
                        }
                        deviceAndGroupInRoomBeans.add(deviceAndGroupInRoomBean);
                    }
                    // Room mode sends the same ordered id and type list, in room beans, to the
                    // room instance.
                    TuyaHomeSdk.newRoomInstance(mRoomId).moveDevGroupListFromRoom(deviceAndGroupInRoomBeans, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            EventBus.getDefault().post(new Event.RefreshFamilyList());
                            finish();
                        }

                        @Override
                        public void onError(String code, String error) {
                            ToastUtil.showToast(error);
                            // This failure path also dismisses the waiting dialog.
                            closeWaiteDialog();
                        }
                    });
                }
                break;
        }
    }
}
