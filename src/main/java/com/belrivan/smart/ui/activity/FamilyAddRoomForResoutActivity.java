/*
 * Lets the user pick or type a room name and returns it to the calling screen as an activity
 * result, without creating a room. It uses the same layout and ten presets as
 * FamilyAddRoomActivity, with the name field pre-filled with the first one. Confirm trims the
 * name, rejects an empty one, then sets RESULT_OK with the name in an intent extra and finishes.
 * Back finishes without a result, so the caller gets Android's default RESULT_CANCELED with no
 * data.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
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
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 添加房间
 */
public class FamilyAddRoomForResoutActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {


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


    @Override
    public void initInject() {
        // The activity component sets mPresenter through
        // FamilyAddRoomForResoutActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_family_addroom;
    }

    @Override
    public void initEventAndData() {
        tvBaseRight.setText("确认");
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
        // Pre-filling means confirm returns "客厅" if the user changes nothing.
        etRoomName.setText("客厅");
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int positionInList) {
               etRoomName.setText(data.toString());
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_base_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
               // No setResult is called on this path, so the caller sees a cancelled result.
               finish();
                break;
            case R.id.tv_base_right:
                //保存
                final String roomName = etRoomName.getText().toString().trim();
                // Whitespace-only input trims to "" and shows the toast; the screen stays open.
                if(TextUtils.isEmpty(roomName)){
                    ToastUtil.showToast("名称不能为空");
                    return;
                }
                // Unlike FamilyAddRoomActivity, this runs only after the name has passed the
                // check.
                CommonUtils.voidDoubleClick(tvBaseRight);
                Intent intent = new Intent();
                // The room name travels under the key "homeName", so the caller must read that
                // key.
                intent.putExtra("homeName",roomName);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
