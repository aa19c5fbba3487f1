/*
 * Shows the devices and device groups of the selected home, or of one room, as a list or a
 * two-column grid, and opens a control panel on tap or the settings screen on long press.
 * newInstance stores the room id in the arguments, and initLazyData reads it back, subscribes to
 * EventBus and calls refreshDevicesList. refreshDevicesList rebuilds showDeviceList from the home
 * SDK's local data, and showRecyclerView then builds a new adapter over that same list. Two
 * EventBus events re-run either the full rebuild or only the layout choice, and the subscription
 * ends in onDestroy.
 */
package com.belrivan.smart.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseNetFragment;
import com.belrivan.smart.bean.MyDeviceAndGroupBean;
import com.belrivan.smart.contract.HomeFragmentContract;
import com.belrivan.smart.presenter.fragment.HomeFragmentPresenter;
import com.belrivan.smart.ui.activity.DeviceSettingActivity;
import com.belrivan.smart.ui.adapter.RoomDeviceListAdapter;
import com.belrivan.smart.ui.view.GridAverageGapItemDecoration;
import com.belrivan.smart.utils.CacheUtil;
import com.hzbf.msrlib.utils.ActivityUtils;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.deviceconfig.api.ITuyaDeviceActiveListener;
import com.tuya.smart.deviceconfig.api.TuyaDeviceActivatorManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDeviceFragment extends BaseNetFragment<HomeFragmentPresenter> implements HomeFragmentContract.View {
    /**
     * Replaced by a new instance on every showRecyclerView call, always backed by the shared
     * showDeviceList.
     */
    private RoomDeviceListAdapter showDeviceAdapter;
    /**
     * One list instance that is cleared and refilled in place; the click listeners index it by
     * adapter position, so it must always hold exactly what the adapter shows.
     */
    private List<MyDeviceAndGroupBean> showDeviceList = new ArrayList<MyDeviceAndGroupBean>();
    private ITuyaHomeDataManager dataInstance;
    private HomeBean selectHomeData;//当前选中的家庭详细信息
    /**
     * -1 selects the whole-home view; any other value is a room id. If the fragment has no
     * arguments it stays 0 and the room branch is used.
     */
    long mRoomId;//当前房间id
    /**
     * Pass -1 for the whole-home page. The value is read back from the "roomId" argument in
     * initLazyData.
     */
    public static HomeDeviceFragment newInstance(long roomId){
        HomeDeviceFragment homeDeviceFragment = new HomeDeviceFragment();
        Bundle bundle =new Bundle();
        bundle.putLong("roomId",roomId);
        homeDeviceFragment.setArguments(bundle);
        return homeDeviceFragment;
    }
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_add_device)
    Button btAddDevice;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home_device, null);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initLazyData() {
        // Subscribes before the first load; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments!=null){
            // A missing key yields -1, which means the whole-home view.
            mRoomId = arguments.getLong("roomId",-1);
        }
        refreshDevicesList();
    }
    /**
     * Filled on each long press before vibrating.
     */
    private Vibrator vibrator;
    /**
     * Reads the cached selected home id and takes that home's data from the SDK data instance. The
     * whole-home branch runs only when mRoomId is -1 and the home is found; otherwise the room
     * lists are read with mRoomId, so a missing home with id -1 also lands in the room branch.
     */
    private void refreshDevicesList(){
        dataInstance = TuyaHomeSdk.getDataInstance();
        selectHomeData = dataInstance.getHomeBean(CacheUtil.getSelectHomeId());
        // Clearing first keeps repeated refreshes from duplicating entries.
        showDeviceList.clear();
        if (mRoomId==-1&&selectHomeData!=null){
            //全屋
            List<GroupBean> groupBeans = selectHomeData.getGroupList();
            // Groups are added before devices, so the stable sort below keeps groups ahead of
            // devices that share a homeDisplayOrder.
            for (int i=0;i<groupBeans.size();i++){
                GroupBean groupBean = groupBeans.get(i);
                MyDeviceAndGroupBean bean = new MyDeviceAndGroupBean();
                bean.setGrop(true);
                bean.setGroupId(groupBean.getId());
                bean.setDisplayOrder(groupBean.getDisplayOrder());
                bean.setHomeDisplayOrder(groupBean.getHomeDisplayOrder());
                bean.setIconUrl(groupBean.getIconUrl());
                bean.setName(groupBean.getName());
                showDeviceList.add(bean);
            }
            List<DeviceBean> deviceBeans = selectHomeData.getDeviceList();
            //共享的设备列表（未使用）
            selectHomeData.getSharedDeviceList();
            // Devices carry a devId and no groupId, so the click handlers branch on isGrop to
            // choose the id.
            for (int i = 0; i< deviceBeans.size(); i++){
                DeviceBean deviceBean = deviceBeans.get(i);
                MyDeviceAndGroupBean bean = new MyDeviceAndGroupBean();
                bean.setGrop(false);
                bean.setDevId(deviceBean.getDevId());
                bean.setDisplayOrder(deviceBean.getDisplayOrder());
                bean.setHomeDisplayOrder(deviceBean.getHomeDisplayOrder());
                bean.setIconUrl(deviceBean.getIconUrl());
                bean.setName(deviceBean.getName());
                showDeviceList.add(bean);
            }
            //全屋用homeDisplayOrder排序
            showDeviceList.sort(Comparator.comparing(MyDeviceAndGroupBean::getHomeDisplayOrder));
        }else {
            //房间
            List<DeviceBean> deviceBeans = dataInstance.getRoomDeviceList(mRoomId);
            // In a room, devices are added before groups, so with equal display orders the devices
            // come first.
            for (int i = 0; i< deviceBeans.size(); i++){
                DeviceBean deviceBean = deviceBeans.get(i);
                MyDeviceAndGroupBean bean = new MyDeviceAndGroupBean();
                bean.setGrop(false);
                bean.setDevId(deviceBean.getDevId());
                bean.setDisplayOrder(deviceBean.getDisplayOrder());
                bean.setHomeDisplayOrder(deviceBean.getHomeDisplayOrder());
                bean.setIconUrl(deviceBean.getIconUrl());
                bean.setName(deviceBean.getName());
                showDeviceList.add(bean);
            }
            List<GroupBean> groupBeans = dataInstance.getRoomGroupList(mRoomId);
            for (int i = 0; i< groupBeans.size(); i++){
                GroupBean groupBean = groupBeans.get(i);
                MyDeviceAndGroupBean bean = new MyDeviceAndGroupBean();
                bean.setGrop(true);
                bean.setGroupId(groupBean.getId());
                bean.setDisplayOrder(groupBean.getDisplayOrder());
                bean.setHomeDisplayOrder(groupBean.getHomeDisplayOrder());
                bean.setIconUrl(groupBean.getIconUrl());
                bean.setName(groupBean.getName());
                showDeviceList.add(bean);
            }
            //房间用displayOrder排序
            showDeviceList.sort(Comparator.comparing(MyDeviceAndGroupBean::getDisplayOrder));
        }
        // Rebuilds the adapter so the refilled list is shown in the current layout mode.
        showRecyclerView();
    }

    /**
     * Exposes the room id this page was created for, -1 for the whole home.
     */
    public long getmRoomId() {
        return mRoomId;
    }

    /**
     * The cached grid flag picks both the layout manager and the item layout. Creating a new
     * adapter and re-attaching listeners on each call lets a mode switch take effect without
     * reloading data.
     */
    private void showRecyclerView(){
        if (CacheUtil.getGongge()){
            //宫格
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity,2));
            showDeviceAdapter = new RoomDeviceListAdapter(R.layout.item_room_device_gongge,showDeviceList);
            // Guard so switching to grid more than once does not stack several gap decorations.
            if (recyclerView.getItemDecorationCount()==0){
                recyclerView.addItemDecoration(new GridAverageGapItemDecoration(10,4,15));
            }
        }else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            showDeviceAdapter = new RoomDeviceListAdapter(R.layout.item_room_device,showDeviceList);
            // The grid gap decoration, if grid mode added it, does not belong to the list.
            if (recyclerView.getItemDecorationCount()>0){
                recyclerView.removeItemDecorationAt(0);
            }
        }
        recyclerView.setAdapter(showDeviceAdapter);
        // The panel service is looked up at click time. Groups open with their group id plus a
        // manager flag taken from the selected home's role, and devices open with their device id.
        showDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AbsPanelCallerService panelCaller = MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                //判断是设备还是设备组
                if (showDeviceList.get(position).isGrop()){
                    //设备组
                    int role = selectHomeData.getRole();
                    // 是否是管理员
                    boolean isManager = (role == 1 || role == 2);
                    panelCaller.goPanelWithCheckAndTip(mActivity, showDeviceList.get(position).getGroupId(), isManager);
                }else {
                    //设备
                    panelCaller.goPanelWithCheckAndTip(mActivity, showDeviceList.get(position).getDevId());
                }
            }
        });
        showDeviceAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A 100 ms vibration acknowledges the long press before the settings screen opens.
                vibrator = (Vibrator) mActivity.getSystemService(mActivity.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                Intent intent = new Intent(mActivity, DeviceSettingActivity.class);
                MyDeviceAndGroupBean bean = showDeviceList.get(position);
                if (bean.isGrop()){
                    // The group id is passed as a String under "selectGroupId", and the device id
                    // under "selectDevId". The settings screen tells the two cases apart by which
                    // extra is present.
                    intent.putExtra("selectGroupId",String.valueOf(bean.getGroupId()));
                }else {
                    intent.putExtra("selectDevId",bean.getDevId());
                }
                // Always sent, so the settings screen also gets -1 for the whole-home page.
                intent.putExtra("roomId",mRoomId);
                ActivityUtils.startActivity(mActivity,intent, 3,false);
                // Returning true marks the long press as handled.
                return true;
            }
        });

        // Only the empty placeholder is toggled; the RecyclerView itself stays visible.
        if (showDeviceList.size()<=0){
            llEmpty.setVisibility(View.VISIBLE);
        }else {
            llEmpty.setVisibility(View.GONE);
        }
    }
    /**
     * Delivered on the main thread, so it can touch the RecyclerView directly. It re-reads the SDK
     * data and then redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshRoomDevicesList refresh) {
        refreshDevicesList();
    }
    /**
     * Re-lays out the current list in the mode now stored in the cache, without re-reading home
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshDevicesShowGG refresh) {
        showRecyclerView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLazyData.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.bt_add_device)
    public void onViewClicked() {
        toAddDevice();
    }

    /**
     * Starts the SDK device activation flow for the cached selected home. When the flow reports a
     * device, its panel opens through the same panel service used for taps. None of these
     * callbacks changes showDeviceList; the list updates only when refreshDevicesList runs again,
     * for example on RefreshRoomDevicesList.
     */
    private void toAddDevice(){
        TuyaDeviceActivatorManager.startDeviceActiveAction(getActivity(),CacheUtil.getSelectHomeId(), new ITuyaDeviceActiveListener() {
            @Override
            public void onRoomDataUpdate() {
            }
            @Override
            public void onOpenDevicePanel(String devId) {
                Log.e("HomeDeviceFragment","xxxonOpenDevicePanel: "+devId);
                AbsPanelCallerService panelCaller = MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                panelCaller.goPanelWithCheckAndTip(mActivity,devId);

            }

            @Override
            public void onExitConfigBiz() {
                Log.e("HomeDeviceFragment","xxxxonExitConfigBiz: ");

            }

            @Override
            public void onDevicesAdd(List<String> list) {

            }
        });
    }
}
