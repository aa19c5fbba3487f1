/*
 * Shows which users a single device is shared with and lets the user add or revoke those shares
 * through the Tuya device-share API. The device id arrives as the "devicesId" intent extra in
 * initEventAndData, which binds showList to the adapter and then calls refreshSharedList.
 * refreshSharedList is the one place where showList is refilled and the data and empty panels are
 * switched. Adding opens SharedAddActivity with request code 100 and reloads when that code
 * returns. Revoking goes through the swipe menu, a confirmation dialog and disableDevShare, which
 * reloads on success.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.DevicesSharedAdapter;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.utils.CommonUtils;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.utils.DensityUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DevicesSharedActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {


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
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.tv_add_shared)
    TextView tvAddShared;
    @BindView(R.id.textView_msg)
    TextView textViewMsg;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    /**
     * Built once over showList, so every change to showList must be followed by a notify call for
     * the rows to match.
     */
    private DevicesSharedAdapter myAdapter;

    /**
     * Read from the intent extra before the first query, and used by every share query, add and
     * revoke, so a missing extra leaves it null for all of them.
     */
    private String devicesId;
    /**
     * Cleared and refilled in place rather than reassigned, and the swipe-menu listener indexes it
     * by adapter position, so its order must match the rows on screen.
     */
    private List<SharedUserInfoBean> showList = new ArrayList<>();

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设备共享");
        devicesId = getIntent().getStringExtra("devicesId");
        // The string resource is run through Html.fromHtml so that any markup in it renders as
        // styled text.
        tvText.setText(Html.fromHtml(getString(R.string.devices_shared)));
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The menu creator and its click listener are field initialisers, so they already exist
        // when this method runs.
        swipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        swipeRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        myAdapter = new DevicesSharedAdapter(R.layout.item_shared_devices, showList);
        swipeRecyclerView.setAdapter(myAdapter);

        // Runs after the adapter is set, so the query callback always has an adapter to notify.
        refreshSharedList();
    }

    /**
     * Asks the SDK for the users this device is shared with and replaces showList with the answer;
     * on error, the list and the panels are left as they were and only the message is shown.
     */
    private void refreshSharedList() {
        TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(devicesId, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.showToast(errorMessage);
            }

            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                // The list is cleared before the null check, so a null result empties it; for
                // example, 3 shown users followed by a null result leaves 0 rows and shows the
                // empty panel.
                showList.clear();
                if (result != null) {
                    showList.addAll(result);
                }
                myAdapter.notifyDataSetChanged();
                // One or more entries shows the data panel and hides the empty one; a null or
                // empty result does the reverse.
                if (result != null && result.size() > 0) {
                    llData.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                } else {
                    llData.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_devices_shared;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * One handler serves the three bound clickable views and dispatches on the view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_text, R.id.tv_add_shared})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_text:
                CommonUtils.voidDoubleClick(tvText);
                CommonUtils.voidDoubleClick(tvAddShared);
                startActivity(new Intent(this, FamilySettingActivity.class));
                break;
            case R.id.tv_add_shared:
                CommonUtils.voidDoubleClick(tvAddShared);
                CommonUtils.voidDoubleClick(tvText);
                Intent intent = new Intent(this, SharedAddActivity.class);
                intent.putExtra("devicesId", devicesId);
                // Request code 100 is what onActivityResult checks before reloading the list.
                startActivityForResult(intent, 100);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode, so the list is queried again even when
        // SharedAddActivity returns cancelled.
        if (requestCode == 100) {
            refreshSharedList();
        }
    }

    /**
     * 侧滑菜单
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each row gets exactly one right-side item, a full-height entry 60dp wide converted
            // to pixels, so it always sits at menu position 0.
            SwipeMenuItem deleteItem = new SwipeMenuItem(DevicesSharedActivity.this);
            deleteItem.setText("删除");
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setTextColor(getResources().getColor(R.color.white)).
                    setWidth(DensityUtil.dip2px(DevicesSharedActivity.this, 60)).
                    setBackgroundColor(getResources().getColor(R.color.baseColor));
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * 侧滑菜单item点击
     */
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu closes before anything else, so the row slides back whether or not the user
            // confirms.
            menuBridge.closeMenu();
            int menuPosition = menuBridge.getPosition();
            // The bean is taken now, so the revoke call inside the dialog callback targets this
            // row even if showList is refilled before the user confirms.
            SharedUserInfoBean sharedUserInfoBean = showList.get(adapterPosition);
            // Position 0 is the only item onCreateMenu adds, the delete entry.
            if (menuPosition == 0) {
                DialogSheet.showWarntextDialog(DevicesSharedActivity.this, "提示", "确认不再共享给 " + showList.get(adapterPosition).getRemarkName() + "?", new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // Revokes the share for the member id of the captured bean; success
                        // reloads the whole list from the server instead of removing the row
                        // locally, and failure only shows the error text.
                        TuyaHomeSdk.getDeviceShareInstance().disableDevShare(devicesId, sharedUserInfoBean.getMemeberId(), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                ToastUtil.showToast(error);
                            }

                            @Override
                            public void onSuccess() {
                                refreshSharedList();
                            }
                        });
                    }
                });
            }
        }
    };
}
