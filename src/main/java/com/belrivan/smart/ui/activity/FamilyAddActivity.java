/*
 * Collects a home name, an optional map location and a set of room names, then creates the home
 * through Tuya's home manager. homeBeanList starts with six preset rooms, all selected, and
 * tapping a row toggles its selection. FamilyAddRoomForResoutActivity (request code 100) adds
 * extra rooms, already selected. FamilyRoomLocationActivity (request code 101) supplies the
 * address, latitude and longitude. Saving posts a RefreshFamilyList event on EventBus and closes
 * the screen only when creation succeeds.
 */
package com.belrivan.smart.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.belrivan.smart.bean.HomeBean;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.FamilyAddAdapter;
import com.belrivan.smart.utils.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FamilyAddActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {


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
    @BindView(R.id.et_family_name)
    EditText etFamilyName;
    @BindView(R.id.et_family_location)
    TextView etFamilyLocation;
    @BindView(R.id.tv_add_home)
    TextView tvAddHome;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FamilyAddAdapter familyAddAdapter;
    /**
     * These are the coordinates and address passed to createHome; they keep their initial values
     * unless a location result returns with code 101.
     */
    double lon = 0;
    double lat = 0;
    String geoName = "";
    /**
     * Selection state is kept in each HomeBean rather than in the adapter, and saving reads it
     * from this list.
     */
    List<HomeBean> homeBeanList = new ArrayList<HomeBean>();

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("创建家庭");
        tvBaseRight.setText("保存");
        tvBaseRight.setTextColor(getResources().getColor(R.color.baseColor));
        tvBaseRight.setVisibility(View.VISIBLE);
        homeBeanList.add(new HomeBean(true, "客厅"));
        homeBeanList.add(new HomeBean(true, "主卧"));
        homeBeanList.add(new HomeBean(true, "次卧"));
        homeBeanList.add(new HomeBean(true, "餐厅"));
        homeBeanList.add(new HomeBean(true, "厨房"));
        homeBeanList.add(new HomeBean(true, "书房"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        familyAddAdapter = new FamilyAddAdapter(R.layout.item_home_check, homeBeanList);
        recyclerView.setAdapter(familyAddAdapter);
        // Flips both the bean's select flag and the row's checkbox directly, so the row updates
        // without notifying the adapter; for example, tapping a selected preset sets both to
        // false, and tapping it again restores true.
        familyAddAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                boolean isSelected = homeBeanList.get(position).isSelect();
                // view is the tapped row, so the checkbox is looked up inside that row only.
                CheckBox checkBox = view.findViewById(R.id.checkbox);
                if (isSelected) {
                    checkBox.setChecked(false);
                    homeBeanList.get(position).setSelect(false);
                } else {
                    checkBox.setChecked(true);
                    homeBeanList.get(position).setSelect(true);
                }
            }

        });
    }


    @Override
    public int getLayout() {
        return R.layout.activity_family_add;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_base_right, R.id.tv_add_home,R.id.et_family_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_base_right:
                // The name is trimmed, so a name made only of spaces counts as empty and is
                // rejected.
                String familyName = etFamilyName.getText().toString().trim();
                if (TextUtils.isEmpty(familyName)) {
                    ToastUtil.showToast("家庭名称不能为空");
                    return;
                }
                // Only selected rooms are sent, in list order; for example, deselecting two of the
                // six presets sends four names.
                List<String> roomNames = new ArrayList<>();
                for (int i = 0; i < homeBeanList.size(); i++) {
                    HomeBean homeBean = homeBeanList.get(i);
                    if (homeBean.isSelect()) {
                        roomNames.add(homeBean.getName());
                    }
                }

                // If every room is deselected, no request is made and a message is shown instead.
                if (roomNames.size() > 0) {
                    TuyaHomeSdk.getHomeManagerInstance().createHome(familyName, lon, lat, geoName, roomNames, new ITuyaHomeResultCallback() {
                        @Override
                        public void onSuccess(com.tuya.smart.home.sdk.bean.HomeBean bean) {
                            // The event lets other screens reload their home list before this one
                            // closes; on error the screen stays open and keeps what the user
                            // entered.
                            EventBus.getDefault().post(new Event.RefreshFamilyList());
                            finish();
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            ToastUtil.showToast(errorMsg);
                        }
                    });
                } else {
                    ToastUtil.showToast("没有设置房间");
                }
                break;
            case R.id.tv_add_home:
                // Request code 100 returns a room name, which is added as a selected room.
                startActivityForResult(new Intent(this, FamilyAddRoomForResoutActivity.class), 100);
                break;
            case R.id.et_family_location:
                startActivityForResult(new Intent(this, FamilyRoomLocationActivity.class), 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both codes, so cancelling either screen
        // leaves the rooms and the location unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                String homeName = data.getStringExtra("homeName");
                homeBeanList.add(new HomeBean(true, homeName));
                // The new room is appended at the end of the list, and the adapter is then told
                // that its data changed.
                familyAddAdapter.notifyDataSetChanged();
            } else if (requestCode == 101) {
                geoName = data.getStringExtra("address");
                // A missing coordinate extra falls back to 0.
                lat =  data.getDoubleExtra("latitude",0);
                lon =  data.getDoubleExtra("longitude",0);
                etFamilyLocation.setText(geoName);
            }

        }
    }

}
