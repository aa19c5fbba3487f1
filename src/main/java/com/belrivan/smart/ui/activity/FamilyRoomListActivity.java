/*
 * Lists the rooms of one home and lets the user delete rooms, reorder them by dragging, add a
 * room, or open a room's settings. The screen has a browse mode and an edit mode, kept in isEdit.
 * Edit mode enables long-press dragging and deletion, and the done button sends the current list
 * order to the SDK with sortRoom. roomBeanList holds the rows: SDK reloads, deletions and drag
 * swaps all change it in place and then notify the adapter. The list is reloaded from the SDK when
 * the screen starts and whenever a RefreshRoomList event arrives.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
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
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.FamilyRoomListAdapter;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyRoomListActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View{
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_add_room)
    TextView tvAddRoom;

    /**
     * The same list object is given to the adapter at creation and is never replaced, only
     * cleared, refilled, swapped or shortened.
     */
    List<RoomBean> roomBeanList = new ArrayList<>();

    private FamilyRoomListAdapter familyRoomListAdapter;
    /**
     * Read from the "homeId" intent extra; it is 0 when the extra is missing.
     */
    private long homeId;
    /**
     * Rebuilt from scratch on each save, in the list's current display order.
     */
    List<Long> idList;
    /**
     * Row taps depend on this flag: deletion works only when it is true, and opening room settings
     * only when it is false.
     */
    private boolean isEdit = false;//true编辑  false不编辑
    @Override
    public int getLayout() {
        return R.layout.activity_room_list;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("房间管理");
        tvBaseRight.setText("完成");
        homeId = getIntent().getLongExtra("homeId", 0);
        // Registered before the first refresh and unregistered in onDestroy, so refresh events are
        // received while the screen exists.
        EventBus.getDefault().register(this);
        tvBaseRightIv.setImageResource(R.mipmap.iv_paixu);
        tvBaseRightIv.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter must exist before RefreshRoomList runs, because that method returns before
        // attaching any listener when the adapter is null.
        familyRoomListAdapter = new FamilyRoomListAdapter(R.layout.item_room_setting, roomBeanList);
        recyclerView.setAdapter(familyRoomListAdapter);
        RefreshRoomList();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the list and views can be touched
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshRoomList refreshRoomList){
        RefreshRoomList();
    }

    /**
     * Replaces the list contents with the SDK's rooms for homeId, then attaches the row
     * child-click and drag listeners. Every call reattaches them, including the call made after a
     * failed save.
     */
    private void RefreshRoomList() {
        List<RoomBean> homeRoomList = TuyaHomeSdk.getDataInstance().getHomeRoomList(homeId);
        if(roomBeanList!=null){
            roomBeanList.clear();
            roomBeanList.addAll(homeRoomList);
        }
        if(familyRoomListAdapter!=null){
            familyRoomListAdapter.notifyDataSetChanged();
        }

        if(familyRoomListAdapter==null)return;
        // Only these two child views in each row report clicks to the listener below.
        familyRoomListAdapter.addChildClickViewIds(R.id.ll_delet, R.id.ll_linear);
        familyRoomListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.ll_delet){
                    if(!isEdit)return;
                    // The room is the one at the tapped position; its row is found again when the
                    // removal succeeds, as rows may have moved meanwhile.
                    RoomBean roomBean = roomBeanList.get(position);
                    // Nothing is removed until the user picks the sheet's item; the second text is
                    // shown with the warning.
                    DialogSheet.showWarntextDialog(FamilyRoomListActivity.this, "确认删除\"" + roomBean.getName() + "\"?", "房间里的设备不会被删除",new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            TuyaHomeSdk.newHomeInstance(homeId).removeRoom(roomBean.getRoomId(), new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    // The change is applied locally by removing the room's row,
                                    // not by reloading from the SDK.
                                    EventBus.getDefault().post(new Event.RefreshFamilyList());
                                    // indexOf returns -1 if the room is no longer in the list, for
                                    // example after a reload; in that case nothing is removed or
                                    // notified.
                                    int row = roomBeanList.indexOf(roomBean);
                                    if (row >= 0) {
                                        roomBeanList.remove(row);
                                        familyRoomListAdapter.notifyItemRemoved(row);
                                    }
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                    // On failure the list is left unchanged and only the SDK's
                                    // message is shown.
                                    ToastUtil.showToast(errorMessage);
                                }
                            });
                        }
                    });
                }else if(view.getId()==R.id.ll_linear){
                    // Outside edit mode, the tap opens the room's settings screen and passes the
                    // home id, room id and room name as extras.
                    if(isEdit)return;
                    Intent intent = new Intent(FamilyRoomListActivity.this, FamilyRoomSettingActivity.class);
                    intent.putExtra("homeId", homeId);
                    intent.putExtra("roomId", roomBeanList.get(position).getRoomId());
                    intent.putExtra("roomName", roomBeanList.get(position).getName());
                    startActivity(intent);
                }
            }
        });
        /**
         * 监听拖拽，更新UI。
         */
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // Each callback swaps exactly the two positions it receives, so the list keeps
                // matching the screen. Example: moving row 0 onto row 1 turns [A, B, C] into [B,
                // A, C]. Returning true accepts the move.
                Collections.swap(roomBeanList, fromPosition, toPosition);
                familyRoomListAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // Removes the row from the local list and the adapter only; no SDK call is made
                // here.
                int position = srcHolder.getAdapterPosition();
                roomBeanList.remove(position);
                familyRoomListAdapter.notifyItemRemoved(position);
            }
        };
        recyclerView.setOnItemMoveListener(mItemMoveListener);

    }

    /**
     * All four bound views share this handler, and the switch picks the action by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_base_right_iv, R.id.tv_base_right, R.id.tv_add_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back in edit mode leaves edit mode without saving. Any dragged order stays in
                // the local list until the next reload.
                if(isEdit){
                    isEdit = false;
                    tvBaseRightIv.setVisibility(View.VISIBLE);
                    tvBaseRight.setVisibility(View.GONE);
                    recyclerView.setLongPressDragEnabled(false);
                    tvAddRoom.setVisibility(View.VISIBLE);
                    if(familyRoomListAdapter!=null){
                        familyRoomListAdapter.setIsEdit(isEdit);
                        familyRoomListAdapter.notifyDataSetChanged();
                    }
                }else{
                    finish();
                }
                break;
            case R.id.tv_add_room:
                Intent intent = new Intent(this, FamilyAddRoomActivity.class);
                intent.putExtra("homeId", homeId);
                startActivity(intent);
                break;
            case R.id.tv_base_right_iv:
                // The sort icon toggles edit mode. Edit mode hides the icon and the add-room
                // button, shows the done text and enables dragging. Leaving edit mode reverses all
                // of this, and the adapter is told to redraw its rows for the new mode.
                if (isEdit) {
                    isEdit = false;
                    tvBaseRightIv.setVisibility(View.VISIBLE);
                    tvBaseRight.setVisibility(View.GONE);
                    recyclerView.setLongPressDragEnabled(false);
                    tvAddRoom.setVisibility(View.VISIBLE);
                }else{
                    isEdit = true;
                    tvBaseRightIv.setVisibility(View.GONE);
                    tvBaseRight.setVisibility(View.VISIBLE);
                    recyclerView.setLongPressDragEnabled(true);
                    tvAddRoom.setVisibility(View.GONE);
                }
                if(familyRoomListAdapter!=null){
                    familyRoomListAdapter.setIsEdit(isEdit);
                    familyRoomListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_base_right:
                // The ids follow the current row order. Example: after dragging, rooms with ids 11
                // and 12 shown as [12, 11] give idList [12, 11].
                idList = new ArrayList<>();
                if (roomBeanList.size()>0){
                    for (int i = 0; i < roomBeanList.size(); i++) {
                        idList.add(roomBeanList.get(i).getRoomId());
                    }
                }
                // With no rooms, no request is sent and the screen stays in edit mode.
                if(idList.size()<=0)return;
                TuyaHomeSdk.newHomeInstance(homeId).sortRoom(idList, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast("保存成功");
                        isEdit = false;
                        tvBaseRightIv.setVisibility(View.VISIBLE);
                        tvBaseRight.setVisibility(View.GONE);
                        recyclerView.setLongPressDragEnabled(false);
                        tvAddRoom.setVisibility(View.VISIBLE);
                        if(familyRoomListAdapter!=null){
                            familyRoomListAdapter.setIsEdit(isEdit);
                            familyRoomListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ToastUtil.showToast(errorMessage);
                        isEdit = false;
                        tvBaseRightIv.setVisibility(View.VISIBLE);
                        tvBaseRight.setVisibility(View.GONE);
                        recyclerView.setLongPressDragEnabled(false);
                        tvAddRoom.setVisibility(View.VISIBLE);
                        if(familyRoomListAdapter!=null){
                            familyRoomListAdapter.setIsEdit(isEdit);
                            familyRoomListAdapter.notifyDataSetChanged();
                        }
                        RefreshRoomList();
                    }
                });

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isEdit){
                isEdit = false;
                tvBaseRightIv.setVisibility(View.VISIBLE);
                tvBaseRight.setVisibility(View.GONE);
                recyclerView.setLongPressDragEnabled(false);
                tvAddRoom.setVisibility(View.VISIBLE);
                if (familyRoomListAdapter != null) {
                    familyRoomListAdapter.setIsEdit(isEdit);
                    familyRoomListAdapter.notifyDataSetChanged();
                }
            }else{
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
