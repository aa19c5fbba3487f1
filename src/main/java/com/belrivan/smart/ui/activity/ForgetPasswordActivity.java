/*
 * Collects the account for a password reset, either a phone number or an email address, and hands
 * it to ChangePasswordActivity. The field is prefilled from the signed-in SDK user, and a text
 * watcher classifies every edit into mAccountType and enables Next only for an email or a number
 * longer than seven characters. A country picker started for a result replaces the shown country
 * and the dialing code passed on. On Next, a +86 phone number must be exactly 11 characters before
 * the extras are sent.
 */
package com.belrivan.smart.ui.activity;

import android.app.Activity;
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
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class ForgetPasswordActivity extends BaseActivity<LoginActivityPresenter> implements LoginActivityContract.View, TextWatcher {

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


    /**
     * Request code that onActivityResult matches to recognise the country picker's answer.
     */
    private static final int REQUEST_COUNTRY_CODE = 998;

    /**
     * 1 for a phone number, 0 for an email; starts as phone and is changed only by
     * afterTextChanged.
     */
    private int mAccountType = 1;

    /**
     * Default country label and dialing code until the picker returns another; selectCode is what
     * is passed on as an extra.
     */
    private String selectCountryName = "中国";
    private String selectCode = "86";

    @Override
    public int getLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initEventAndData() {
        mCountryName.setText(selectCountryName + " +" + selectCode);
        mNextStepBtn.setEnabled(false);
        mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
        // Added before the prefill below, so setting the text runs afterTextChanged and the button
        // state matches the prefilled account.
        mEtAccount.addTextChangedListener(this);
        User user=TuyaHomeSdk.getUserInstance().getUser();
        if (user!=null){
            String number=user.getMobile();
            if (!TextUtils.isEmpty(number)&&number.contains("-")){
                // Keeps only what follows the first '-', so a mobile stored as "86-13800138000" is
                // shown as "13800138000".
                mEtAccount.setText(user.getMobile().substring(user.getMobile().indexOf("-")+1));
            }else if (!TextUtils.isEmpty(number)){
                // Without a '-' the whole mobile is used; the email is used only when no mobile is
                // set.
                mEtAccount.setText(user.getMobile());
            }else if (!TextUtils.isEmpty(user.getEmail())){
                mEtAccount.setText(user.getEmail());
            }
        }
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }




    @OnClick({R.id.ll_back, R.id.bt_next,R.id.rl_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_country:  //选择国家
                startActivityForResult(new Intent(ForgetPasswordActivity.this, CountryListActivity.class), REQUEST_COUNTRY_CODE);
                break;
            case R.id.bt_next:   //下一步

                //用户输入的是手机号 并且是中国地区手机号 验证长度是否正确
                if (mAccountType == 1 && mCountryName.getText().toString().contains("+86") && mEtAccount.getText().length() != 11) {
                    // Reached for a numeric account when the country label contains "+86" and the
                    // text is not 11 characters long, e.g. a 10-digit number under the default
                    // country.
                    ToastUtil.showToast("手机号码输入错误");
                    return;
                }

                // Both branches start ChangePasswordActivity with the same three extras; only the
                // mAccountType value they carry differs.
                if (mAccountType == 0) { //邮箱

                    Intent intentCode = new Intent(this, ChangePasswordActivity.class);
                    intentCode.putExtra("selectCode", selectCode);
                    intentCode.putExtra("registName", mEtAccount.getText().toString().trim());
                    intentCode.putExtra("mAccountType", mAccountType);
                    startActivity(intentCode);

                } else if (mAccountType == 1) {  //手机

                    Intent intentCode = new Intent(this, ChangePasswordActivity.class);
                    intentCode.putExtra("selectCode", selectCode);
                    intentCode.putExtra("registName", mEtAccount.getText().toString().trim());
                    intentCode.putExtra("mAccountType", mAccountType);
                    startActivity(intentCode);

                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here, leaving the previous country and code in place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 选择国家
        if (requestCode == REQUEST_COUNTRY_CODE) {
            selectCountryName = data.getStringExtra("COUNTRY_NAME");
            selectCode = data.getStringExtra("PHONE_CODE");
            mCountryName.setText(selectCountryName + " +" + selectCode);
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String name = mEtAccount.getText().toString();
        // Empty text disables Next but leaves mAccountType at its last value.
        if (TextUtils.isEmpty(name)) {
            mNextStepBtn.setEnabled(false);
            mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
        } else if(ValidatorUtil.isEmail(name)){//判断是否为邮箱;
            mAccountType = 0;
            mNextStepBtn.setEnabled(true);
            mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector));
        }else {
            //判断是否为数字
            try {
                // Long.valueOf is the number test: "13800138000" parses and, being 11 characters
                // (more than 7), enables Next with type 1, while "1234567" parses but stays
                // disabled. Text that is neither an email nor a long, including digits too large
                // for a long, falls to the catch and disables Next without changing the type.
                Long.valueOf(name);
                mAccountType = 1;
                if (name.length()>7){//判断是否为手机号;
                    mNextStepBtn.setEnabled(true);
                    mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector));
                }else{
                    mNextStepBtn.setEnabled(false);
                    mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
                }
            }catch (Exception e){
                mNextStepBtn.setEnabled(false);
                mNextStepBtn.setBackground(getResources().getDrawable(R.drawable.button_selector_gay));
            }
        }
    }
}
