/*
 * Adds a named room to a home through the Tuya home SDK. initEventAndData reads the home id from
 * the launching intent, shows a save action in the title bar and fills a label row with ten preset
 * room names; tapping a label copies its text into the name field. Save trims the name, rejects an
 * empty one and calls addRoom on that home. On success it posts room-list and family-list refresh
 * events on the default EventBus and closes; on failure it shows the SDK's error text and stays
 * open.
 */
package com.belrivan.smart.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.utils.CommonUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加房间
 */
public class FamilyAddRoomActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {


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
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.et_room_name)
    EditText etRoomName;

    /**
     * 传入的家庭 id
     */
    private long homeId;

    @Override
    public void initInject() {
        // The activity component sets mPresenter through FamilyAddRoomActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_family_addroom;
    }

    @Override
    public void initEventAndData() {
        // If the intent has no "homeId" extra, the id is 0, and that 0 is later passed to
        // newHomeInstance.
        homeId = getIntent().getLongExtra("homeId",0);
        tvBaseRight.setText("保存");
        tvBaseRight.setVisibility(View.VISIBLE);
        tvBaseRight.setTextColor(getResources().getColor(R.color.baseColor));
        tvBaseTitle.setText("添加房间");
        ArrayList<String> labels = new ArrayList<>();
        labels.add("客厅");
        labels.add("主卧");
        labels.add("次卧");
        labels.add("餐厅");
        labels.add("厨房");
        labels.add("书房");
        labels.add("玄关");
        labels.add("阳台");
        labels.add("儿童房");
        labels.add("衣帽间");
        labelsView.setLabels(labels);
        // Pre-fills the first preset so save works without any typing.
        etRoomName.setText("客厅");
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int positionInList) {
               // data is the label's string from the list, so a tap replaces anything already
               // typed.
               etRoomName.setText(data.toString());
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_base_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
               finish();
                break;
            case R.id.tv_base_right:
                // This runs before the name is checked, so it runs even when the name is then
                // rejected.
                CommonUtils.voidDoubleClick(tvBaseRight);
                //保存
                final String roomName = etRoomName.getText().toString().trim();
                // The name is trimmed first, so input made only of spaces, such as "   ", becomes
                // "" and is rejected here.
                if(TextUtils.isEmpty(roomName)){
                    ToastUtil.showToast("名称不能为空");
                    return;
                }
                TuyaHomeSdk.newHomeInstance(homeId).addRoom(roomName, new ITuyaRoomResultCallback() {
                    @Override
                    public void onSuccess(RoomBean bean) {
                        // Both events are posted before finish so screens that listen for them can
                        // reload the room and family lists.
                        EventBus.getDefault().post(new Event.RefreshRoomList());
                        EventBus.getDefault().post(new Event.RefreshFamilyList());
                        finish();
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        // The screen stays open on error so the user can change the name and save
                        // again.
                        ToastUtil.showToast(error);
                    }
                });
                break;
        }
    }
}
