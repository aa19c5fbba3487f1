/*
 * Lets the user pick which room of the currently selected home a device belongs to, then saves
 * that choice through the Tuya home SDK. On start it reads the device id from the intent, looks up
 * the device's current room and the home's room list, and shows the rooms in a list where tapping
 * a row toggles the single selection. The save button compares the room the device started in with
 * the selected one and adds, removes or moves the device. Any success posts a refresh event,
 * returns RESULT_OK and closes the screen, and a room id of 0 stands for "no room" throughout.
 */
package com.belrivan.smart.ui.activity;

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
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.DevicesRoomListAdapter;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceRoomSetting extends BaseActivity<EmptyPresenter> implements EmptyContract.View {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Device id taken from the "devicesId" intent extra; every SDK room call uses it.
     */
    private String devicesId;
    private RoomBean deviceRoomBean;
    List<RoomBean> roomBeanList=new ArrayList<>();
    /**
     * Room currently chosen in the list, 0 when none; row taps change it and save reads it.
     */
    private long selectRoomId=0L;
    /**
     * Room the device was in when the screen opened, 0 if it had none; save compares it with
     * selectRoomId to choose between add, remove or move.
     */
    private long oldRoomId=0L;

    @Override
    public void initEventAndData() {
        // Turns the shared title bar's right-hand text into the save button, which onViewClicked
        // handles.
        tvBaseRight.setText("保存");
        tvBaseRight.setTextColor(getResources().getColor(R.color.baseColor));
        tvBaseRight.setVisibility(View.VISIBLE);
        // Must be read before refreshUI, which looks up the device's room with it.
        devicesId=getIntent().getStringExtra("devicesId");
        refreshUI();

    }

    private void refreshUI() {
        ITuyaHomeDataManager dataInstance = TuyaHomeSdk.getDataInstance();
        // A null bean leaves both room ids at 0, so the device is treated as being in no room.
        deviceRoomBean = dataInstance.getDeviceRoomBean(devicesId);
        if(deviceRoomBean!=null) {
            selectRoomId=deviceRoomBean.getRoomId();
            oldRoomId=deviceRoomBean.getRoomId();
        }

        long selectHomeId = CacheUtil.getSelectHomeId();
        // Without a selected home there is no room list to show, so the screen shows a toast and
        // closes before the list is built.
        if(selectHomeId==0){
            ToastUtil.showToast("请先选择家庭");
            finish();
            return;
        }

        List<RoomBean> homeRoomList = dataInstance.getHomeRoomList(selectHomeId);
        // The list is cleared and refilled in place because the adapter below is given this same
        // list object.
        if(roomBeanList!=null){
            roomBeanList.clear();
            roomBeanList.addAll(homeRoomList);
        }

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DevicesRoomListAdapter myAdapter=new DevicesRoomListAdapter(R.layout.item_home_check,roomBeanList);
        // Passes the starting selection so that the device's current room shows as chosen.
        myAdapter.setSelectRoomId(selectRoomId);
        recyclerView.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the checkbox in the tapped row before the list is redrawn: unchecked
                // selects that row's room, and checked clears the selection. For example, with
                // room 7 selected, tapping room 9 selects 9, and tapping 9 again sets the
                // selection to 0.
                CheckBox checkbox = view.findViewById(R.id.checkbox);
                if(!checkbox.isChecked()){
                    selectRoomId=roomBeanList.get(position).getRoomId();
                }else {
                    selectRoomId=0;
                }
                myAdapter.setSelectRoomId(selectRoomId);
                // Redraws every row so that the previously chosen row loses its check as well.
                myAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_device_room;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_base_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_base_right:
                // The four cases come from the pair (oldRoomId, selectRoomId): both 0 does nothing
                // and leaves the screen open; 0 then X adds the device to X; X then 0 removes it
                // from X; X then Y adds it to Y.
                if (oldRoomId == 0L) {
                    if (selectRoomId == 0L) {
                        //无事发生
                    } else {
                        //添加至房间
                        TuyaHomeSdk.newRoomInstance(selectRoomId).addDevice(devicesId, new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                // On failure the SDK's error text is shown and the screen stays
                                // open, so the user can try again.
                                ToastUtil.showToast(error);
                            }

                            @Override
                            public void onSuccess() {
                                // Tells other screens to reload homes and devices, then hands
                                // RESULT_OK back to the caller before closing.
                                EventBus.getDefault().post(new Event.RefreshHomeAndDevices());
                                setResult(RESULT_OK);
                                finish();

                            }
                        });
                    }
                } else {
                    if (selectRoomId == 0L) {
                        //移除房间
                        TuyaHomeSdk.newRoomInstance(oldRoomId).removeDevice(devicesId, new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                ToastUtil.showToast(error);
                            }

                            @Override
                            public void onSuccess() {
                                EventBus.getDefault().post(new Event.RefreshHomeAndDevices());
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    } else {
                        //移动房间
                        TuyaHomeSdk.newRoomInstance(selectRoomId).addDevice(devicesId, new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                ToastUtil.showToast(error);
                            }

                            @Override
                            public void onSuccess() {
                                EventBus.getDefault().post(new Event.RefreshHomeAndDevices());
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                }
                break;


        }
    }
}
