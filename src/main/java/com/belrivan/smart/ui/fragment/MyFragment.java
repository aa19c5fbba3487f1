/*
 * Shows the account page: a fixed three-image banner, the user's name, nickname and avatar,
 * order-status badge counts, collection and coupon totals, and a set of entries that open web
 * pages, SDK routes or native screens. Butter Knife binds the views and sends every click into one
 * switch. On each resume the injected presenter is asked for account data, and it is also asked
 * for customer-service contacts until one has been stored; it answers through showSuccessData and
 * showSuccessKeFu. The stored contact lives in keFuBean and is read later by the contact entry.
 * Every entry except exit first checks whether the cached user is a tourist and, if so, offers a
 * login instead.
 */
package com.belrivan.smart.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseNetFragment;
import com.belrivan.smart.bean.BannerBean;
import com.belrivan.smart.bean.KeFuBean;
import com.belrivan.smart.bean.MeData;
import com.belrivan.smart.contract.MyFragmentContract;
import com.belrivan.smart.presenter.fragment.MyFragmentPresenter;
import com.belrivan.smart.ui.activity.LoginActivity;
import com.belrivan.smart.ui.activity.MyAccountActivity;
import com.belrivan.smart.ui.activity.SettingsActivity;
import com.belrivan.smart.ui.view.ShapedImageView;
import com.belrivan.smart.ui.view.webview.WebViewCommonActivity;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.belrivan.smart.utils.TuyaUtil;
import com.hzbf.msrlib.utils.CommonUtils;
import com.hzbf.msrlib.view.CircleBitmapTarget;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Implements the view side of the contract; mPresenter is not declared here, so it comes from the
 * base class through the presenter type parameter.
 */
public class MyFragment extends BaseNetFragment<MyFragmentPresenter> implements MyFragmentContract.View {

    /**
     * Butter Knife fills these fields from the inflated layout, so each id has to exist in
     * fragment_my or binding fails; none of them is marked optional.
     */
    @BindView(R.id.ll_mycount)
    LinearLayout llMycount;
    @BindView(R.id.rl_waitPlay)
    RelativeLayout rlWaitPlay;
    @BindView(R.id.rl_waitShipped)
    RelativeLayout rlWaitShipped;
    @BindView(R.id.rl_waitShip)
    RelativeLayout rlWaitShip;
    @BindView(R.id.rl_orderFinish)
    RelativeLayout rlOrderFinish;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_all_order)
    LinearLayout llAllOrder;
    @BindView(R.id.bt_exit)
    Button btExit;
    @BindView(R.id.tv_number_faifahuo)
    TextView tvNumberFaifahuo;
    @BindView(R.id.tv_number_daizhifu)
    TextView tvNumberDaizhifu;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_family)
    RelativeLayout llFamily;
    @BindView(R.id.ll_issue)
    RelativeLayout llIssue;
    @BindView(R.id.ll_message)
    RelativeLayout llMessage;
    @BindView(R.id.ll_setting)
    RelativeLayout llSetting;
    @BindView(R.id.head_iv)
    ShapedImageView headIv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_yifahuo)
    TextView tvYiFahuo;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_number_xiaoxi)
    TextView tvNumberXiaoxi;
    @BindView(R.id.tv_member_des)
    TextView tvMemberDes;
    /**
     * Customer-service contact picked at random from the presenter's list; it stays null until a
     * non-empty list arrives, and while it is null onResume keeps requesting one and the contact
     * entry shows a no-contact toast.
     */
    private KeFuBean keFuBean;

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflating with a null root returns the layout's own root view unattached, and the root's
        // XML layout params are not resolved against any parent.
        return inflater.inflate(R.layout.fragment_my, null);
    }

    @Override
    protected void initInject() {
        // Injection supplies mPresenter, which onResume uses at once, so this has to have run
        // before the fragment resumes.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initLazyData() {
        // The banner list is built from three fixed entries rather than fetched, so its content
        // never changes between visits.
        List<BannerBean> list = new ArrayList<>();
            BannerBean bannerBean = new BannerBean("http://git.example/banner/1.png", "好", R.drawable.one);
            BannerBean bannerBean2 = new BannerBean("http://git.example/banner/2.png", "好", R.drawable.one2);
            BannerBean bannerBean3 = new BannerBean("http://git.example/banner/3.png", "好", R.drawable.one3);
        list.add(bannerBean);
        list.add(bannerBean2);
        list.add(bannerBean3);

        // With three fixed entries the size is 3, so the banner is always made visible here; the
        // check only gates visibility if the list ever comes from elsewhere.
        if (list.size() > 0) {
            banner.setVisibility(View.VISIBLE);
        }
        // Rounds the banner container; each image is also rounded separately in onBindView below.
        banner.setBannerRound(15);
        banner.setIndicatorSelectedColorRes(R.color.baseColor1);
        // The adapter takes the list, adds the lifecycle observer so the banner follows the
        // fragment's lifecycle, and uses a circle indicator drawn with the host activity as
        // context.
        banner.setAdapter(new BannerImageAdapter<BannerBean>(list) {

            // Glide loads whatever getId() returns for the entry, not the URL string passed first
            // to the constructor, and rounds each image with a 30-pixel corner radius.
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data.getId())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(mActivity))
                .setOnBannerListener(new OnBannerListener<BannerBean>() {
                    // Banner clicks are received here with the tapped entry and its index.
                    @Override
                    public void OnBannerClick(BannerBean data, int position) {

                    }
                });
    }

    /**
     * Runs on every return to this page, so the account figures and user header are refreshed each
     * time rather than only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        // An empty parameter map is sent; the answer comes back later through showSuccessData or
        // showErrorData.
        mPresenter.getMeData(new HashMap<String, String>());
        // Once showSuccessKeFu has stored a contact, later resumes skip this request for the rest
        // of the fragment's life; an empty or null reply leaves it null, so the request repeats
        // next time.
        if (keFuBean == null) {
            mPresenter.getKeFu(new HashMap<String, String>());
        }
        // The user name from TuyaUtil goes into the phone text view.
        tvPhone.setText(TuyaUtil.getUserName());
        String nickName = TuyaUtil.getNickName();
        // An empty or null nickname shows a prompt inviting the user to set one instead of a blank
        // name.
        if (TextUtils.isEmpty(nickName)) {
            tvName.setText("点此设置昵称");
        } else {
            tvName.setText(nickName);
        }
        // The avatar is loaded only for a non-empty URL; otherwise headIv keeps whatever image it
        // already has. CircleBitmapTarget receives the decoded bitmap for headIv.
        if (!TextUtils.isEmpty(TuyaUtil.getHeadUrl())) {
            Glide.with(this).asBitmap().load(TuyaUtil.getHeadUrl()).into(new CircleBitmapTarget(headIv));
        }
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Every listed id is routed into this one method; an id missing from the switch below would be
     * bound but do nothing.
     */
    @OnClick({R.id.rl_waitPlay, R.id.rl_waitShipped, R.id.rl_waitShip, R.id.rl_orderFinish,
            R.id.ll_all_order, R.id.bt_exit, R.id.ll_mycount, R.id.rl_address, R.id.rl_kefu, R.id.rl_help
            , R.id.ll_message, R.id.ll_setting, R.id.ll_issue, R.id.ll_family, R.id.ll_collection, R.id.ll_coupon})
    public void onViewClicked(View view) {
        // Apart from exit, every case follows the same shape: a tourist gets a warning dialog,
        // anyone else gets the page for that entry.
        switch (view.getId()) {
            case R.id.ll_all_order://全部订单
                // Tourist path: the dialog's listener ignores the tapped position, so any choice
                // opens LoginActivity.
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            // The host activity is finished after starting login, so the user
                            // cannot go back to this page as a tourist.
                            mActivity.finish();
                        }
                    });
                } else {
                    // Web entries all open WebViewCommonActivity with the target address in the
                    // url extra; each case passes its own fixed address.
                    Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                    intent.putExtra("url", "https://shop.example/order/list/0?souce=schedule");
                    startActivity(intent);
                }
                break;
            case R.id.ll_collection://我的收藏
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                    intent.putExtra("url", "https://shop.example/collection?souce=schedule");
                    startActivity(intent);
                }
                break;
            case R.id.ll_coupon://我的优惠券
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                    intent.putExtra("url", "https://shop.example/user/user_coupon?souce=schedule");
                    startActivity(intent);
                }
                break;
            // Family management goes through the SDK's URL router instead of a web page.
            case R.id.ll_family://设备家庭管理
                // Only this case and the issue case pass their view to voidDoubleClick, and they
                // do so before the tourist check.
                CommonUtils.voidDoubleClick(llFamily);
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    UrlRouter.execute(UrlRouter.makeBuilder(mActivity, "family_manage"));
                }
                break;
            case R.id.ll_issue:
                CommonUtils.voidDoubleClick(llIssue);
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    // The domain query must succeed before the help centre route opens; the
                    // returned domain string itself is not used.
                    TuyaHomeSdk.getUserInstance().queryAllBizDomains(new IQurryDomainCallback() {
                        @Override
                        public void onSuccess(String domain) {
                            UrlRouter.execute(UrlRouter.makeBuilder(mActivity, "helpCenter"));
                        }

                        @Override
                        public void onError(String code, String error) {
                            // On failure the SDK's error text is shown as a toast and nothing
                            // opens.
                            ToastUtil.showToast(error);
                        }
                    });

                }
                break;
            case R.id.ll_message://消息中心
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    // The message centre is opened by building a UrlBuilder directly and passing
                    // it to the router.
                    UrlRouter.execute(new UrlBuilder(mActivity, "messageCenter"));
                }
                break;
            case R.id.ll_mycount://我的账户
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    startActivity(new Intent(mActivity, MyAccountActivity.class));
                }
                break;
            case R.id.ll_setting://设置
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    startActivity(new Intent(mActivity, SettingsActivity.class));
                }
                break;
            case R.id.rl_waitPlay://待支付
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                    intent.putExtra("url", "https://shop.example/order/list/0?souce=schedule");
                    startActivity(intent);
                }
                break;
            case R.id.rl_waitShipped://待发货
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                    intent.putExtra("url", "https://shop.example/order/list/1?souce=schedule");
                    startActivity(intent);
                }
                break;
            case R.id.rl_waitShip://待收货
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                    intent.putExtra("url", "https://shop.example/order/list/2?souce=schedule");
                    startActivity(intent);
                }
                break;
            case R.id.rl_orderFinish://已完成
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                    intent.putExtra("url", "https://shop.example/order/list/4?souce=schedule");
                    startActivity(intent);
                }
                break;
            case R.id.rl_address://地址管理
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                    intent.putExtra("url", "https://shop.example/user/add_manage?souce=schedule");
                    startActivity(intent);
                }
                break;
            case R.id.rl_help://帮助中心
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                    intent.putExtra("url", "https://shop.example/news_list?souce=schedule");
                    startActivity(intent);
                }
                break;
            case R.id.rl_kefu://联系客服
                if (CacheUtil.isTourist()){
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    // Returning here leaves the whole click handler, which has the same effect as
                    // the break at the end of the case.
                    if (null == keFuBean) {
                        ToastUtil.showToast("暂无联系方式");
                        return;
                    }
                    // These locals are captured by the anonymous listeners below, so they must
                    // stay effectively final.
                    String weixin = keFuBean.getWeixin();
                    String mobile = keFuBean.getMobile();
                    // Three layouts are possible. With both values the sheet has two items:
                    // position 0 copies the WeChat id and any other position dials the phone. With
                    // only one value the sheet has a single item. With neither, no sheet and no
                    // message appear.
                    if (!TextUtils.isEmpty(weixin) && !TextUtils.isEmpty(mobile)) {
                        DialogSheet.showDialogSheet(mActivity, new DialogSheet.OnSheetClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (position == 0) {
                                    // The clipboard service is fetched at tap time from the
                                    // activity; ClipboardManager.setText stores the WeChat id as
                                    // plain text.
                                    ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setText(weixin);
                                    ToastUtil.showToast("复制成功");
                                } else {
                                    CommonUtils.callPhone(mActivity, mobile);
                                }
                            }
                        }, "点击复制客服微信号", "电话: " + mobile);
                    } else if (!TextUtils.isEmpty(weixin)) {
                        DialogSheet.showDialogSheet(mActivity, new DialogSheet.OnSheetClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (position == 0) {
                                    ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setText(weixin);
                                    ToastUtil.showToast("复制成功");
                                }
                            }
                        }, "微信号:" + weixin);
                    } else if (!TextUtils.isEmpty(mobile)) {
                        DialogSheet.showDialogSheet(mActivity, new DialogSheet.OnSheetClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                CommonUtils.callPhone(mActivity, mobile);
                            }
                        }, "电话:" + mobile);
                    }
                }
                break;
            // A tourist leaves at once without the server logout call, because only the local
            // cache is cleared.
            case R.id.bt_exit://退出
                if (CacheUtil.isTourist()){
                    CacheUtil.clear();
                    mActivity.finish();
                } else {
                    // A logged-in user must confirm first; the listener ignores the position, so
                    // any item choice starts the logout.
                    DialogSheet.showWarnDialog(mActivity, new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Logout is asynchronous; the cache is cleared, the SDK torn down and
                            // the activity finished only after the server reports success.
                            TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
                                @Override
                                public void onSuccess() {
                                    CacheUtil.clear();
                                    TuyaHomeSdk.onDestroy();
                                    mActivity.finish();
                                }

                                @Override
                                public void onError(String code, String error) {
                                    // On failure the session and cache are left as they were and
                                    // only the error text is shown.
                                    ToastUtil.showToast(error);
                                }
                            });
                        }
                    }, "您是否退出账号");
                }
                break;
        }
    }

    /**
     * Fills the account figures from the presenter's reply; each order badge is shown only for a
     * count above zero. For example, an unpaid count of 3 shows "3", while 0 or a negative value
     * hides the badge with GONE.
     */
    @Override
    public void showSuccessData(MeData data) {
        try {
            // The staff id is saved to CacheUtil first, so it is stored even if a later step
            // throws.
            CacheUtil.saveIntData("store_staff_id", data.getStore_staff_id());
            // Collection and coupon totals are set before the order counts, so they still update
            // when orderStatusNum is null and the badge code throws.
            tvCollect.setText(String.valueOf(data.getProductRelation()));
            tvCoupon.setText(String.valueOf(data.getCouponCount()));
            // A null status object makes the next call throw; the catch below then skips all three
            // badge updates, leaving the previous badges on screen.
            MeData.OrderStatusNumBean orderStatusNum = data.getOrderStatusNum();
            int unpaid_count = orderStatusNum.getUnpaid_count();
            if (unpaid_count > 0) {
                tvNumberDaizhifu.setText(String.valueOf(unpaid_count));
                tvNumberDaizhifu.setVisibility(View.VISIBLE);
            } else {
                tvNumberDaizhifu.setVisibility(View.GONE);
            }
            int unshipped_count = orderStatusNum.getUnshipped_count();
            if (unshipped_count > 0) {
                tvNumberFaifahuo.setText(String.valueOf(unshipped_count));
                tvNumberFaifahuo.setVisibility(View.VISIBLE);
            } else {
                tvNumberFaifahuo.setVisibility(View.GONE);
            }

            int received_count = orderStatusNum.getReceived_count();
            if (received_count > 0) {
                tvYiFahuo.setText(String.valueOf(received_count));
                tvYiFahuo.setVisibility(View.VISIBLE);
            } else {
                tvYiFahuo.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any exception is only printed, so a malformed reply leaves the screen partly updated
            // with no message to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorData(String errorMsg) {

    }

    /**
     * Picks one contact from the list, so each fragment instance may show a different one.
     */
    @Override
    public void showSuccessKeFu(List<KeFuBean> list) {
        if (list != null && list.size() > 0) {
            // nextInt(size) returns a value from 0 to size minus 1; for a list of 3 that is index
            // 0, 1 or 2, each equally likely. A null or empty list leaves keFuBean unchanged.
            keFuBean = list.get(new Random().nextInt(list.size()));
        }
    }

    HashMap<String, String> bannerMap = new HashMap<>();
}
