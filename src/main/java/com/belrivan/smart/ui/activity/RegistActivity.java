/*
 * Collects the sign-up account and, as the user types, classifies it as e-mail or phone number,
 * enabling the next button only for plausible input. A country picker launched for a result
 * updates the shown country name and dialing code. On next, a phone account shown with +86 must
 * have exactly eleven digits; then the account, code and account type go to the confirmation
 * screen. The activity registers itself as the input's TextWatcher, so after setup
 * afterTextChanged is the only place mAccountType and the button state change.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.LoginActivityContract;
import com.belrivan.smart.presenter.activity.LoginActivityPresenter;
import com.belrivan.smart.utils.ToastUtil;
import com.tuya.smart.android.common.utils.ValidatorUtil;

public class RegistActivity extends BaseActivity<LoginActivityPresenter> implements LoginActivityContract.View, TextWatcher {
    /**
     * Lets onActivityResult recognise the country picker's reply.
     */
    private static final int REQUEST_COUNTRY_CODE = 998;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.country_name_hint)
    TextView countryNameHint;
    @BindView(R.id.country_name)
    TextView mCountryName;
    @BindView(R.id.rl_country)
    LinearLayout rlCountry;
    @BindView(R.id.user_name)
    EditText mEtAccount;
    @BindView(R.id.bt_next)
    Button mNextStepBtn;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tops)
    RelativeLayout tops;
    // 0 = e-mail, 1 = phone number
    private int mAccountType = 1;
    /**
     * Shown until the picker returns a choice; selectCode is passed on as the dialing code.
     */
    private String selectCountryName = "中国";
    private String selectCode = "86";

    @Override
    public void initEventAndData() {
        // The field starts empty, so the button begins disabled and grey; the watcher added next
        // takes over from here.
        mCountryName.setText(selectCountryName + " +" + selectCode);
        mNextStepBtn.setEnabled(false);
        mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
        mEtAccount.addTextChangedListener(this);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_regist;
    }

    @OnClick({R.id.ll_back, R.id.rl_country, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_country:
                startActivityForResult(new Intent(this, CountryListActivity.class), REQUEST_COUNTRY_CODE);
                break;
            case R.id.bt_next:
                // Only phone accounts whose country text contains +86 get the exact-length rule.
                // For example, an 8-digit entry passes the watcher's more-than-seven check but is
                // rejected here with a toast, while an 11-digit one continues.
                if (mAccountType == 1 && mCountryName.getText().toString().contains("+86") && mEtAccount.getText().length() != 11) {
                    ToastUtil.showToast("手机号码输入错误");
                    return;
                }
                // The two branches send identical extras; they differ only in the mAccountType
                // value passed along.
                if (mAccountType == 0) {
                    Intent intent = new Intent(this, AccountConfirmActivity.class);
                    intent.putExtra("selectCode", selectCode);
                    intent.putExtra("registName", mEtAccount.getText().toString().trim());
                    intent.putExtra("mAccountType", mAccountType);
                    startActivity(intent);
                } else if (mAccountType == 1) {
                    Intent intent = new Intent(this, AccountConfirmActivity.class);
                    intent.putExtra("selectCode", selectCode);
                    intent.putExtra("registName", mEtAccount.getText().toString().trim());
                    intent.putExtra("mAccountType", mAccountType);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous country and code in place.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_COUNTRY_CODE:
                // The picker must return COUNTRY_NAME and PHONE_CODE extras; both are shown
                // together as name plus code.
                selectCountryName = data.getStringExtra("COUNTRY_NAME");
                selectCode = data.getStringExtra("PHONE_CODE");
                mCountryName.setText(selectCountryName + " +" + selectCode);
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String account = mEtAccount.getText().toString();
        // Clearing the field disables the button but leaves mAccountType as it was.
        if (TextUtils.isEmpty(account)) {
            mNextStepBtn.setEnabled(false);
            mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
            return;
        }

        // E-mail is tested first, so input that validates as an address is never treated as a
        // phone number.
        if (ValidatorUtil.isEmail(account)) {
            mAccountType = 0;
            mNextStepBtn.setEnabled(true);
            mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector));
        } else {
            try {
                // only numeric input counts as a phone number
                Long.valueOf(account);
                mAccountType = 1;
                // More than seven characters enables next: 8 passes and 7 does not. The 11-digit
                // mainland rule is checked only on click.
                if (account.length() > 7) {
                    mNextStepBtn.setEnabled(true);
                    mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector));
                } else {
                    mNextStepBtn.setEnabled(false);
                    mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
                }
            } catch (Exception e) {
                // Only the button is disabled here; mAccountType keeps its previous value.
                mNextStepBtn.setEnabled(false);
                mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
            }
        }
    }

}
