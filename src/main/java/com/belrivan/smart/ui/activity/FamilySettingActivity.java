/*
 * Shows and edits one home through the Tuya home SDK. Setup picks the home id from the intent
 * extra, or from the cached selection when the extra is missing or 0. It then calls
 * RefreshFamilData, which loads the home detail and, only after that succeeds, calls
 * refrenMemberData to load the members. The role from the detail decides whether the bottom button
 * deletes or leaves the home, and whether the ownership transfer button is shown.
 * RefreshFamilyList events, including the ones this screen posts after a rename, run the whole
 * reload again. The location change goes out to another screen under request code 100 and returns
 * through onActivityResult.
 */
package com.belrivan.smart.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.belrivan.smart.ui.adapter.FamilyMemberAdapter;
import com.belrivan.smart.ui.adapter.FamilyOwnerAdapter;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.CommontUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.belrivan.smart.utils.TuyaUtil;
import com.hzbf.msrlib.utils.CommonUtils;
import com.hzbf.msrlib.utils.GsonUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilySettingActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {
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
    @BindView(R.id.tv_family_name)
    TextView tvFamilyName;
    @BindView(R.id.ll_family_name)
    LinearLayout llFamilyName;
    @BindView(R.id.ll_family_location)
    LinearLayout llFamilyLocation;
    @BindView(R.id.tv_family_roomsetting)
    TextView tvFamilyRoomsetting;
    @BindView(R.id.ll_room_setting)
    LinearLayout llRoomSetting;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_member)
    TextView tvAddMember;
    @BindView(R.id.bt_delet)
    Button btDelet;
    @BindView(R.id.tv_room_location)
    TextView tvRoomLocation;
    @BindView(R.id.bt_remove_owner)
    TextView btRemoveOwner;
    /**
     * A value of 0 here means no home was passed in, and setup then falls back to the cached
     * selection.
     */
    private long homeId;
    private FamilyMemberAdapter familyMemberAdapter;
    /**
     * Stays null until the first home detail arrives. The name and location click handlers do
     * nothing while it is null.
     */
    HomeBean mHomeBean;
    /**
     * This exact list object is shared with familyMemberAdapter. Refreshes clear and refill it in
     * place, so the adapter sees new data after notifyDataSetChanged.
     */
    List<MemberBean> memberBeanList = new ArrayList<>();
    private String mUid;
    /**
     * The current user's own membership id, taken from the member list, and used when leaving the
     * home.
     */
    private long memberId;
    /**
     * Stays 0 until the detail loads, so a tap on bt_delet before then takes the leave branch.
     */
    private int role;
    private Dialog bottomDialog;
    private FamilyOwnerAdapter familyOwnerAdapter;
    /**
     * Holds the members other than the current user, which are the candidates for ownership
     * transfer. The same list object is handed to FamilyOwnerAdapter.
     */
    List<MemberBean> showOwnerList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_family_setting;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("家庭设置");
        homeId = getIntent().getLongExtra("homeId", 0);
        if (homeId == 0) {
            homeId = CacheUtil.getSelectHomeId();
        }
        mUid = TuyaUtil.getUser().getUid();
        // Registered here and unregistered in onDestroy. The activity receives RefreshFamilyList
        // events through onRefresh.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        familyMemberAdapter = new FamilyMemberAdapter(R.layout.item_family_member, memberBeanList);
        recyclerView.setAdapter(familyMemberAdapter);
        RefreshFamilData();
    }

    private void RefreshFamilData() {
        // The result arrives asynchronously. Each success overwrites mHomeBean and role, and then
        // starts the member reload.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                mHomeBean = bean;
                role = bean.getRole();
                //角色2为家庭所有者
                // Views are null-checked since unbind clears them and this callback can arrive
                // later.
                if (null != btDelet) {
                    if (2 == role) {
                        btDelet.setText("删除家庭");
                    } else {
                        btDelet.setText("离开家庭");
                    }
                }
                if (null != tvFamilyName)
                    tvFamilyName.setText(bean.getName());
                if (null != tvFamilyRoomsetting)
                    tvFamilyRoomsetting.setText(bean.getRooms().size() + "个房间");
                if (null != tvRoomLocation)
                    tvRoomLocation.setText(bean.getGeoName());
                // Members are loaded only after role is set, because the transfer button's
                // visibility depends on it.
                refrenMemberData();//更新成员
            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }

    private void refrenMemberData() {
        // The list is cleared right away, but it is only refilled when the member query returns.
        showOwnerList.clear();
        TuyaHomeSdk.getMemberInstance().queryMemberList(homeId, new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> list) {
                if (null != memberBeanList) {
                    // Splits the result by uid. For example, with the list [me, A, B], memberId
                    // becomes my member id and showOwnerList becomes [A, B].
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getUid().equals(mUid)) {
                            memberId = list.get(i).getMemberId();
                        } else {
                            showOwnerList.add(list.get(i));
                        }
                    }
                    if (null != btRemoveOwner) {
                        // The transfer button is shown only to the owner (role 2), and only when
                        // at least one other member exists.
                        if (role == 2 && showOwnerList.size() > 0) {
                            btRemoveOwner.setVisibility(View.VISIBLE);
                        } else {
                            btRemoveOwner.setVisibility(View.GONE);
                        }
                    }
                    // The displayed list contains every member, the current user included, unlike
                    // showOwnerList.
                    memberBeanList.clear();
                    memberBeanList.addAll(list);
                }
                if (null != familyMemberAdapter)
                    familyMemberAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String error) {
                ToastUtil.showToast(error);
            }
        });
        // The listener is set again on every refresh, each time replacing the previous one. The
        // tapped position indexes memberBeanList, and the member is sent on as JSON together with
        // this user's role.
        if (null != familyMemberAdapter) {
            familyMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(FamilySettingActivity.this, FamilyMemberActivity.class);
                    intent.putExtra("memberBean", GsonUtil.GsonString(memberBeanList.get(position)));
                    intent.putExtra("role", role);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Runs on the main thread, so the views can be updated from the reload callbacks that follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshFamilyList event) {
        RefreshFamilData();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.bt_remove_owner, R.id.ll_back, R.id.tv_add_member, R.id.bt_delet, R.id.ll_family_name, R.id.ll_family_location, R.id.ll_room_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_delet:
                // The owner dissolves the whole home. Any other role removes only its own
                // membership, using the memberId found in the member list.
                if (2 == role) {
                    DialogSheet.showWarntextDialog(FamilySettingActivity.this, "确定要删除家庭吗？", "家庭删除后，所有成员会被删除、数据会被清空、已添加设备会被解绑和重置", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            TuyaHomeSdk.newHomeInstance(homeId).dismissHome(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    // The event is posted before finishing so that other
                                    // subscribers reload their home lists without the deleted
                                    // home.
                                    EventBus.getDefault().post(new Event.RefreshFamilyList());
                                    finish();
                                }

                                @Override
                                public void onError(String code, String error) {
                                    ToastUtil.showToast(error);
                                }
                            });
                        }
                    });
                } else {
                    DialogSheet.showWarntextDialog(FamilySettingActivity.this, "确定要离开家庭吗？", "离开后，将不能操作家里的设备和智能", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            TuyaHomeSdk.getMemberInstance().removeMember(memberId, new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    EventBus.getDefault().post(new Event.RefreshFamilyList());
                                    finish();
                                }

                                @Override
                                public void onError(String code, String error) {
                                    ToastUtil.showToast(error);
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.tv_add_member:
                CommonUtils.voidDoubleClick(tvAddMember);
                // Fetches the invitation text for this home and hands it to the share helper. On
                // failure, only a toast is shown.
                TuyaHomeSdk.getMemberInstance().getInvitationMessage(homeId, new ITuyaDataCallback<InviteMessageBean>() {
                    @Override
                    public void onSuccess(InviteMessageBean bean) {
                        CommontUtil.shareUtil(FamilySettingActivity.this, "添加成员", "家庭成员邀请码", bean.getInvitationMsgContent());
                    }

                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(error);
                    }
                });
                break;
            case R.id.ll_family_name://家庭名称
                // The edit dialog opens prefilled with the current name, once the home detail has
                // arrived.
                if (null == mHomeBean)
                    break;
                DialogSheet.showEdittextDialog(FamilySettingActivity.this, "家庭名称", mHomeBean.getName(), new DialogSheet.OnSheetEditClickListener() {

                    @Override
                    public void onEditClick(String edittext) {
                        // The new name is shown at once, and the onError callback restores the old
                        // name from mHomeBean.
                        tvFamilyName.setText(edittext);
                        // Only the name changes. The longitude, latitude and place name are sent
                        // again from the cached bean.
                        TuyaHomeSdk.newHomeInstance(homeId).updateHome(edittext, mHomeBean.getLon(), mHomeBean.getLat(), mHomeBean.getGeoName(), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                tvFamilyName.setText(mHomeBean.getName());
                                ToastUtil.showToast(error);
                            }

                            @Override
                            public void onSuccess() {
                                // The cached bean takes the new name only after the server accepts
                                // it. The posted event then also makes this screen reload.
                                mHomeBean.setName(edittext);
                                EventBus.getDefault().post(new Event.RefreshFamilyList());
                            }
                        });
                    }
                });
                break;
            case R.id.ll_family_location:
                if (null == mHomeBean)
                    break;
                Intent familylocation = new Intent(FamilySettingActivity.this, FamilyRoomLocationActivity.class);
                familylocation.putExtra("homeId", homeId);
                familylocation.putExtra("homeName", mHomeBean.getName());
                familylocation.putExtra("lat", mHomeBean.getLat());
                familylocation.putExtra("lon", mHomeBean.getLon());
                familylocation.putExtra("geoName", mHomeBean.getGeoName());
                // The result comes back to onActivityResult, where request code 100 selects the
                // location update.
                startActivityForResult(familylocation, 100);
                break;
            case R.id.bt_remove_owner:
                transferOwner();
                break;
            case R.id.ll_room_setting:
                Intent familyRoomList = new Intent(FamilySettingActivity.this, FamilyRoomListActivity.class);
                familyRoomList.putExtra("homeId", homeId);
                startActivity(familyRoomList);
                break;
        }
    }

    private void transferOwner() {
        // A new dialog and adapter are built on each tap. The field keeps the latest dialog so
        // that onDestroy and the transfer success can dismiss it.
        bottomDialog = new Dialog(this, R.style.DialogBottom);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_owner, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        familyOwnerAdapter = new FamilyOwnerAdapter(R.layout.dialog_recyclerview, showOwnerList);
        recyclerView.setAdapter(familyOwnerAdapter);
        familyOwnerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes showOwnerList, the same list that backs the dialog's adapter.
                MemberBean memberBean = showOwnerList.get(position);
                MemberWrapperBean.Builder builder = new MemberWrapperBean.Builder();
                builder.setAccount(memberBean.getAccount());
                builder.setAdmin(memberBean.isAdmin());
                builder.setAutoAccept(true);
                // The country code is fixed at "86", while the other values are copied from the
                // chosen member.
                builder.setCountryCode("86");
                builder.setHomeId(memberBean.getHomeId());
                builder.setMemberId(memberBean.getMemberId());
                //设为家庭所有者
                builder.setRole(2);
                builder.setUid(memberBean.getUid());
                // The update is sent only after the warning is confirmed; its success reloads the
                // home and closes the sheet.
                DialogSheet.showWarntextDialog(FamilySettingActivity.this, "转移所有权", "将家庭所有权移交至其他成员之后，你将不再是家庭所有者。", new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The builder is captured from the enclosing click, so the member is built
                        // only when the warning is confirmed.
                        TuyaHomeSdk.getMemberInstance().updateMember(builder.build(), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                ToastUtil.showToast(error);
                            }

                            @Override
                            public void onSuccess() {
                                // Reloading after the transfer refreshes role, so this user's
                                // delete button and transfer button change to match the new role.
                                RefreshFamilData();
                                bottomDialog.dismiss();
                            }
                        });
                    }
                });
            }
        });

        bottomDialog.setContentView(contentView);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The sheet sits at the bottom at full width, with half the screen height, for example 960
        // px on a 1920 px tall display.
        params.gravity = Gravity.BOTTOM;
        //宽度铺满
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //获取屏幕的高度
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        params.height = (int) (0.5 * metrics.heightPixels);
        //设置窗口的大小、位置
        window.setAttributes(params);
        bottomDialog.show();//显示
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops any later events from reaching this finished screen. Dismissing the
        // sheet stops its window from outliving the activity.
        EventBus.getDefault().unregister(this);
        if (bottomDialog != null)
            bottomDialog.dismiss();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, whatever its request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            String address = data.getStringExtra("address");
            double latitude = data.getDoubleExtra("latitude", 0f);
            double longitude = data.getDoubleExtra("longitude", 0f);
            // A 0 default on either coordinate is taken to mean no location was picked, and then
            // nothing is sent.
            if (0f != latitude && 0f != longitude) {
                // Keeps the current name and sends the new coordinates and address.
                TuyaHomeSdk.newHomeInstance(homeId).updateHome(mHomeBean.getName(), longitude, latitude, address, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(error);
                    }

                    @Override
                    public void onSuccess() {
                        // The cached bean and the label change only after success. RefreshWeather
                        // then lets subscribers reload weather for the new place.
                        mHomeBean.setLon(longitude);
                        mHomeBean.setLat(latitude);
                        mHomeBean.setGeoName(address);
                        tvRoomLocation.setText(address);
                        EventBus.getDefault().post(new Event.RefreshWeather());
                    }
                });
            }
        }
    }
}
