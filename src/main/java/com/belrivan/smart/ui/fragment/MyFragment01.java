/*
 * Shows the current user's nickname, mobile number and avatar on a profile page, and sends taps on
 * its rows to other screens. The user comes from TuyaUtil. The text is refreshed on every resume,
 * and the nickname falls back to the username when it is empty. The settings and avatar taps first
 * check CacheUtil.isTourist(). For a tourist they offer a dialog that leads to LoginActivity;
 * otherwise they open SettingsActivity or MyAccountActivity. The family, message and help entries
 * open through UrlRouter by route name. The help entry only opens after a domain query succeeds.
 * The presenter comes from the Dagger fragment component, and the views come from
 * MyFragment01_ViewBinding.
 */
package com.belrivan.smart.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseNetFragment;
import com.belrivan.smart.bean.KeFuBean;
import com.belrivan.smart.bean.MeData;
import com.belrivan.smart.contract.MyFragmentContract;
import com.belrivan.smart.presenter.fragment.MyFragmentPresenter;
import com.belrivan.smart.ui.activity.LoginActivity;
import com.belrivan.smart.ui.activity.MyAccountActivity;
import com.belrivan.smart.ui.activity.SettingsActivity;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.belrivan.smart.utils.TuyaUtil;
import com.hzbf.msrlib.utils.CommonUtils;
import com.hzbf.msrlib.view.CircleBitmapTarget;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFragment01 extends BaseNetFragment<MyFragmentPresenter> implements MyFragmentContract.View {

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_member_des)
    TextView tvMemberDes;
    @BindView(R.id.ll_all_order)
    LinearLayout llAllOrder;
    @BindView(R.id.other_one)
    ImageView otherOne;
    @BindView(R.id.rl_other_one)
    RelativeLayout rlOtherOne;
    @BindView(R.id.other_two)
    ImageView otherTwo;
    @BindView(R.id.rl_other_two)
    RelativeLayout rlOtherTwo;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_family_setting)
    LinearLayout llFamilySetting;
    @BindView(R.id.ll_fankui)
    LinearLayout llFankui;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;

    /**
     * Holds the user read by the last refresh. When TuyaUtil returns null, the refresh stops early
     * and the text views keep whatever they showed before.
     */
    private User user;

    @Override
    protected View initView(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved against a container
        // at inflation time.
        return inflater.inflate(R.layout.fragment_my01, null);
    }

    @Override
    protected void initInject() {
        // The component hands this fragment to MyFragment01_MembersInjector, which assigns
        // mPresenter. The presenter is not set until this has run.
        getFragmentComponent().inject(this);
    }

    /**
     * Runs the same steps as onResume. For example, with a nickname of "" and a username of
     * "alice", tvNickName shows "alice".
     */
    private void refreshUserInfo() {
        user = TuyaUtil.getUser();
        if (user == null) {
            return;
        }
        String nickName = user.getNickName();
        if (TextUtils.isEmpty(nickName)) {
            String username = user.getUsername();
            tvNickName.setText(username);
        } else {
            tvNickName.setText(nickName);
        }
        tvUserId.setText(user.getMobile());
        // The user was already checked above, so only the avatar URL decides this. With an empty
        // URL, the previous image stays in place.
        if (user != null && !TextUtils.isEmpty(user.getHeadPic())) {
            // Glide.with(this) ties the request to this fragment's lifecycle. The decoded bitmap
            // is handed to a CircleBitmapTarget built around ivHeadIcon.
            Glide.with(this).asBitmap().load(user.getHeadPic()).into(new CircleBitmapTarget(ivHeadIcon));
        }
    }

    @Override
    protected void initLazyData() {

    }

    @Override
    public void showSuccessData(MeData meData) {

    }

    @Override
    public void showSuccessKeFu(List<KeFuBean> kefuList) {

    }

    @Override
    public void showErrorData(String msg) {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read again on every resume, so changes made on the account screen show up
        // when the user returns here.
        user = TuyaUtil.getUser();
        if (user == null) {
            return;
        }
        String nickName = user.getNickName();
        if (TextUtils.isEmpty(nickName)) {
            String username = user.getUsername();
            tvNickName.setText(username);
        } else {
            tvNickName.setText(nickName);
        }
        tvUserId.setText(user.getMobile());
        if (user != null && !TextUtils.isEmpty(user.getHeadPic())) {
            Glide.with(this).asBitmap().load(user.getHeadPic()).into(new CircleBitmapTarget(ivHeadIcon));
        }
    }

    /**
     * ButterKnife sends every id in this list here through debounced listeners. An id that has no
     * case in the switch does nothing.
     */
    @OnClick({R.id.iv_setting, R.id.iv_head_icon, R.id.ll_all_order, R.id.rl_other_one, R.id.rl_other_two,
            R.id.ll_message, R.id.ll_family_setting, R.id.ll_fankui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                CommonUtils.voidDoubleClick(ivSetting);
                // Tourists get a warning dialog instead of the settings screen. The onItemClick
                // callback ignores which, so any item it reports opens the login screen.
                if (CacheUtil.isTourist()) {
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int which) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            // Finishing the host activity takes it off the back stack, so pressing
                            // back from login does not return to it.
                            mActivity.finish();
                        }
                    });
                } else {
                    startActivity(new Intent(mActivity, SettingsActivity.class));
                }

                break;
            case R.id.iv_head_icon:
                CommonUtils.voidDoubleClick(ivHeadIcon);
                if (CacheUtil.isTourist()) {
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int which) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    startActivity(new Intent(mActivity, MyAccountActivity.class));
                }
                break;
            case R.id.ll_family_setting:

                CommonUtils.voidDoubleClick(llFamilySetting);
                // "family_manage" is resolved by UrlRouter. Unlike the settings and avatar taps,
                // there is no tourist check here.
                UrlRouter.execute(UrlRouter.makeBuilder(mActivity, "family_manage"));
                break;
            case R.id.ll_fankui:
                CommonUtils.voidDoubleClick(llFankui);
                // The help center opens only when queryAllBizDomains reports success, and the
                // returned string is not used. On failure, the SDK's error text is shown as a
                // toast and nothing opens.
                TuyaHomeSdk.getUserInstance().queryAllBizDomains(new IQurryDomainCallback() {
                    @Override
                    public void onSuccess(String s) {
                        UrlRouter.execute(UrlRouter.makeBuilder(mActivity, "helpCenter"));
                    }

                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(error);
                    }
                });
                break;
            case R.id.ll_message:
                CommonUtils.voidDoubleClick(llMessage);
                // This builds the route with the UrlBuilder constructor rather than makeBuilder.
                // Either way, the screen is chosen by the route name.
                UrlRouter.execute(new UrlBuilder(mActivity, "messageCenter"));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy(), taking the fragment off the default EventBus.
        EventBus.getDefault().unregister(this);
    }
}
