/*
 * Lets the user choose which of a home's devices and groups belong to one room, reorder them,
 * rename the room and save. initEventAndData reads homeId, roomId and roomName from the intent. It
 * splits the home's devices and groups into in-room and not-in-room lists and wraps each entry in
 * a MyDeviceAndGroupBean. The two lists are shown in separate views, and their add and delete
 * buttons move entries between the backing lists. Saving sends the in-room list in its current
 * order to the room, reloads the home detail, posts refresh events and finishes; renaming updates
 * the room directly and posts a room-list refresh.
 */
package com.belrivan.smart.ui.activity;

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.bean.MyDeviceAndGroupBean;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.RoomDeviceSettingAdapter;
import com.belrivan.smart.ui.adapter.RoomNotDeviceSettingAdapter;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 房间设置
 */
public class FamilyRoomSettingActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {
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
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.recyclerview_room_devices)
    SwipeRecyclerView recyclerviewRoomDevices;
    @BindView(R.id.recyclerview_notroom_devices)
    RecyclerView recyclerviewNotroomDevices;

    /**
     * Both default to 0 when the intent lacks them.
     */
    private long homeId, roomId;
    private String roomName;
    private RoomDeviceSettingAdapter roomDeviceAdapter;
    private RoomNotDeviceSettingAdapter roomNotDeviceAdapter;
    /**
     * Raw SDK beans split by room membership; they only feed the wrapper lists below and are not
     * changed after loading.
     */
    List<DeviceBean> roomDeviceOk = new ArrayList<>(), roomDeviceNO = new ArrayList<>();
    List<GroupBean> roomGroupOk = new ArrayList<>(), roomGroupNO = new ArrayList<>();

    /**
     * Backing lists of the two adapters: Ok is the in-room list, whose order is the save order,
     * and No holds the rest. Every move edits these lists in place and then notifies the matching
     * adapter.
     */
    List<MyDeviceAndGroupBean> myDeviceAndGroupBeansOk = new ArrayList<>(), myDeviceAndGroupBeansNo = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_room_setting;
    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void initEventAndData() {
        // The right-hand title text becomes the save button that onViewClicked handles.
        tvBaseTitle.setText("房间设置");
        tvBaseRight.setText("保存");
        tvBaseRight.setVisibility(View.VISIBLE);
        homeId = getIntent().getLongExtra("homeId", 0L);
        roomId = getIntent().getLongExtra("roomId", 0L);
        // roomName is shown as read and also seeds the rename dialog.
        roomName = getIntent().getStringExtra("roomName");
        tvRoomName.setText(roomName);
        // roomBean is used without a null check whenever the home has at least one device or
        // group, so getRoomBean must find roomId.
        ITuyaHomeDataManager manager = TuyaHomeSdk.getDataInstance();
        RoomBean roomBean = manager.getRoomBean(roomId);
        List<DeviceBean> homeDevices = manager.getHomeDeviceList(homeId);
        List<GroupBean> homeGroup = manager.getHomeGroupList(homeId);
        // When the home has neither devices nor groups, all four lists stay empty and both views
        // show nothing.
        if ((null != homeDevices && homeDevices.size() > 0) || (null != homeGroup && homeGroup.size() > 0)) {
            // roomDevices and roomGroup are sized without null checks, so the room bean must
            // supply non-null lists.
            List<DeviceBean> roomDevices = roomBean.getDeviceList();
            List<GroupBean> roomGroup = roomBean.getGroupList();
            // Example: home devices A, B and C with room device B give roomDeviceNO = A, C and
            // roomDeviceOk = B. The room's id list is rebuilt for every home device, so the cost
            // grows with home size times room size.
            if (roomDevices.size() > 0) {
                List<DeviceBean> deviceList = homeDevices.stream()
                        .filter(
                                homeDevice ->
                                        !roomDevices.stream()
                                                .map(DeviceBean::getDevId).collect(Collectors.toList()).contains(homeDevice.getDevId()))
                        .collect(Collectors.toList());
                roomDeviceNO.addAll(deviceList);
                roomDeviceOk.addAll(roomDevices);
            }
            if (roomGroup.size() > 0) {
                List<GroupBean> groupList = homeGroup.stream()
                        .filter(
                                homeGroupBean ->
                                        !roomGroup.stream()
                                                .map(GroupBean::getId).collect(Collectors.toList()).contains(homeGroupBean.getId()))
                        .collect(Collectors.toList());
                roomGroupNO.addAll(groupList);
                roomGroupOk.addAll(roomGroup);
            }
            // When the room has no devices, every home device goes to the not-in-room side; the
            // null check covers a home that has only groups.
            if (roomDevices.size() <= 0 && null != homeDevices) {
                roomDeviceNO.addAll(homeDevices);
            }
            if (roomGroup.size() <= 0 && null != homeGroup) {
                roomGroupNO.addAll(homeGroup);
            }
        }
        // Groups are wrapped before devices, so the not-in-room list shows all groups first, each
        // block in SDK order.
        for (int i = 0; i < roomGroupNO.size(); i++) {
            GroupBean groupBean = roomGroupNO.get(i);
            MyDeviceAndGroupBean bean = new MyDeviceAndGroupBean();
            bean.setGrop(true);
            bean.setGroupId(groupBean.getId());
            bean.setDisplayOrder(groupBean.getDisplayOrder());
            bean.setHomeDisplayOrder(groupBean.getHomeDisplayOrder());
            bean.setIconUrl(groupBean.getIconUrl());
            bean.setName(groupBean.getName());
            myDeviceAndGroupBeansNo.add(bean);
        }
        for (int i = 0; i < roomDeviceNO.size(); i++) {
            DeviceBean deviceBean = roomDeviceNO.get(i);
            MyDeviceAndGroupBean bean = new MyDeviceAndGroupBean();
            bean.setGrop(false);
            bean.setDevId(deviceBean.getDevId());
            bean.setDisplayOrder(deviceBean.getDisplayOrder());
            bean.setHomeDisplayOrder(deviceBean.getHomeDisplayOrder());
            bean.setIconUrl(deviceBean.getIconUrl());
            bean.setName(deviceBean.getName());
            myDeviceAndGroupBeansNo.add(bean);
        }
        // In-room wrappers are built the same way and then sorted by displayOrder below; List.sort
        // is stable, so the group-then-device build order survives only among equal display
        // orders.
        for (int i = 0; i < roomGroupOk.size(); i++) {
            GroupBean groupBean = roomGroupOk.get(i);
            MyDeviceAndGroupBean bean = new MyDeviceAndGroupBean();
            bean.setGrop(true);
            bean.setGroupId(groupBean.getId());
            bean.setDisplayOrder(groupBean.getDisplayOrder());
            bean.setHomeDisplayOrder(groupBean.getHomeDisplayOrder());
            bean.setIconUrl(groupBean.getIconUrl());
            bean.setName(groupBean.getName());
            myDeviceAndGroupBeansOk.add(bean);
        }
        for (int i = 0; i < roomDeviceOk.size(); i++) {
            DeviceBean deviceBean = roomDeviceOk.get(i);
            MyDeviceAndGroupBean bean = new MyDeviceAndGroupBean();
            bean.setGrop(false);
            bean.setDevId(deviceBean.getDevId());
            bean.setDisplayOrder(deviceBean.getDisplayOrder());
            bean.setHomeDisplayOrder(deviceBean.getHomeDisplayOrder());
            bean.setIconUrl(deviceBean.getIconUrl());
            bean.setName(deviceBean.getName());
            myDeviceAndGroupBeansOk.add(bean);
        }

        // Sorting happens once, at load; later drags and adds do not re-sort, so the saved order
        // is the order on screen.
        myDeviceAndGroupBeansOk.sort(Comparator.comparing(MyDeviceAndGroupBean::getDisplayOrder));

        recyclerviewRoomDevices.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewNotroomDevices.setLayoutManager(new LinearLayoutManager(this));
        // Only the in-room adapter is given roomId; the not-in-room adapter gets just its list.
        roomDeviceAdapter = new RoomDeviceSettingAdapter(R.layout.item_roomdevices_ok, myDeviceAndGroupBeansOk, roomId);
        recyclerviewRoomDevices.setAdapter(roomDeviceAdapter);
        roomNotDeviceAdapter = new RoomNotDeviceSettingAdapter(R.layout.item_roomdevices_no, myDeviceAndGroupBeansNo);
        recyclerviewNotroomDevices.setAdapter(roomNotDeviceAdapter);

        //开启长按拖拽
        recyclerviewRoomDevices.setLongPressDragEnabled(true);
        // Each drag step swaps the source and target entries in the backing list before notifying
        // the move. This keeps the list order equal to what is shown, which is the order save
        // sends.
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            // 当Item被拖拽的时候。
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // 更新数据源
                Collections.swap(myDeviceAndGroupBeansOk, fromPosition, toPosition);
                roomDeviceAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            // 当Item被滑动的时候。
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int adapterPosition = srcHolder.getAdapterPosition();
                myDeviceAndGroupBeansOk.remove(adapterPosition);
                roomDeviceAdapter.notifyItemRemoved(adapterPosition);
            }
        };
        recyclerviewRoomDevices.setOnItemMoveListener(mItemMoveListener);// 监听拖拽，更新UI。
        // Only taps on ll_delet inside a row reach the listener below; the row itself is not
        // registered.
        roomDeviceAdapter.addChildClickViewIds(R.id.ll_delet);
        roomDeviceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_delet:
                        // The tapped entry is appended to the end of the not-in-room list and then
                        // removed by position, so it must be read before the remove.
                        myDeviceAndGroupBeansNo.add(myDeviceAndGroupBeansOk.get(position));
                        roomNotDeviceAdapter.notifyDataSetChanged();
                        myDeviceAndGroupBeansOk.remove(position);
                        roomDeviceAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
        roomNotDeviceAdapter.addChildClickViewIds(R.id.ll_add);
        roomNotDeviceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_add:
                        // The entry is appended to the end of the in-room list, so a newly added
                        // item saves after the existing ones unless it is dragged.
                        myDeviceAndGroupBeansOk.add(myDeviceAndGroupBeansNo.get(position));
                        roomDeviceAdapter.notifyDataSetChanged();
                        myDeviceAndGroupBeansNo.remove(position);
                        roomNotDeviceAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_base_right, R.id.tv_room_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back discards every pending add, remove and reorder, since only the save branch
                // sends them.
                finish();
                break;
            case R.id.tv_base_right:
                // Converts the in-room list, in its current order, into id and type pairs. Groups
                // use their numeric id as a string with the GROUP type; devices use their device
                // id with the DEVICE type.
                List<DeviceAndGroupInRoomBean> beans = new ArrayList<>();
                for (int i = 0; i < myDeviceAndGroupBeansOk.size(); i++) {
                    MyDeviceAndGroupBean myDeviceAndGroupBean = myDeviceAndGroupBeansOk.get(i);
                    DeviceAndGroupInRoomBean deviceAndGroupInRoomBean = new DeviceAndGroupInRoomBean();
                    if (myDeviceAndGroupBean.isGrop()) {
                        // For example, group id 42 becomes the id string "42".
                        deviceAndGroupInRoomBean.setId(myDeviceAndGroupBean.getGroupId() + "");
                        deviceAndGroupInRoomBean.setType(BizParentTypeEnum.GROUP.getType());
                    } else {
                        deviceAndGroupInRoomBean.setId(myDeviceAndGroupBean.getDevId());
                        deviceAndGroupInRoomBean.setType(BizParentTypeEnum.DEVICE.getType());
                    }
                    beans.add(deviceAndGroupInRoomBean);
                }
                showWaiteDialog("加载中...");
                // The waiting dialog shown above is closed on every path: on a move error, on a
                // home-detail error and on home-detail success.
                TuyaHomeSdk.newRoomInstance(roomId).moveDevGroupListFromRoom(beans, new IResultCallback() {
                    // On a move error nothing changes locally, so save can be tried again with the
                    // same list.
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ToastUtil.showToast(errorMessage);
                        closeWaiteDialog();
                    }

                    @Override
                    public void onSuccess() {
                        // Reloads the home detail before posting refresh events and finishing. If
                        // that reload fails, the screen stays open even though the move already
                        // succeeded.
                        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
                            @Override
                            public void onSuccess(HomeBean bean) {
                                closeWaiteDialog();
                                EventBus.getDefault().post(new Event.RefreshFamilyList());
                                EventBus.getDefault().post(new Event.RefreshRoomList());
                                FamilyRoomSettingActivity.this.finish();
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                ToastUtil.showToast(errorMsg);
                                closeWaiteDialog();
                            }
                        });
                    }
                });

                break;
            case R.id.tv_room_name:
                // The dialog starts from the current name; roomName follows each successful rename.
                DialogSheet.showEdittextDialog(this, "房间名称", roomName, new DialogSheet.OnSheetEditClickListener() {
                    @Override
                    public void onEditClick(String editText) {
                        TuyaHomeSdk.newRoomInstance(roomId).updateRoom(editText, new IResultCallback() {
                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                ToastUtil.showToast(errorMessage);
                            }

                            @Override
                            public void onSuccess() {
                                roomName = editText;
                                // Only the room list is refreshed here, whereas save also
                                // refreshes the family list.
                                tvRoomName.setText(editText);
                                EventBus.getDefault().post(new Event.RefreshRoomList());
                            }
                        });
                    }
                });
                break;
        }
    }
}
