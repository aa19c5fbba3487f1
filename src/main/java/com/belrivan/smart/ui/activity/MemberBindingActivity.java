/*
 * Binds the user to a store staff member: the right-hand title button sends the trimmed staff
 * number to the presenter as store_staff_id, and the presenter answers through showSuccessData or
 * showErrorData. The number is kept in staffId between the click and the answer so the success
 * path can store it.
 */
package com.belrivan.smart.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.BindMemberActivityContract;
import com.belrivan.smart.presenter.activity.BindMemberActivityPresenter;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;

import java.util.HashMap;

/**
 * 会员绑定：输入门店店员编号绑定，成功后记下 store_staff_id
 */
public class MemberBindingActivity extends BaseActivity<BindMemberActivityPresenter> implements BindMemberActivityContract.View {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.et_staff_id)
    EditText etStaffId;

    /**
     * Written on each bind click and read back in showSuccessData; a second click before the
     * answer overwrites it.
     */
    private String staffId;

    @Override
    public int getLayout() {
        return R.layout.activity_member_binding;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("会员绑定");
        tvBaseRight.setText("绑定");
        tvBaseRight.setVisibility(View.VISIBLE);
        tvBaseRight.setTextColor(getResources().getColor(R.color.baseColor));
    }

    @OnClick({R.id.ll_back, R.id.tv_base_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_base_right:
                staffId = etStaffId.getText().toString().trim();
                // Blank or spaces-only input stops here with a toast and no request.
                if (TextUtils.isEmpty(staffId)) {
                    ToastUtil.showToast("请输入店员编号");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("store_staff_id", staffId);
                mPresenter.bindMember(map);
                break;
        }
    }

    @Override
    public void showSuccessData(String data) {
        ToastUtil.showToast("绑定成功");
        // Stores the number as an int, so the input "0042" is saved as 42.
        CacheUtil.saveIntData("store_staff_id", Integer.parseInt(staffId));
        finish();
    }

    @Override
    public void showErrorData(String error) {
        // Shows the presenter's message as given; the screen stays open for another try.
        ToastUtil.showToast(error);
    }
}
