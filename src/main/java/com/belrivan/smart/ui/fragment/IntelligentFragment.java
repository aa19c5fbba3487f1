/*
 * Shows the smart-scene screen: two tabbed pages under a title strip, a label with the selected
 * home's name, and header buttons that open a home picker or start scene creation. initLazyData
 * sizes the status-bar spacer, registers with EventBus and loads homes through refreshFamily. It
 * then builds the pager and title strip from mFragmentList and mRoomList, which must be filled
 * first. Picking a home in the popup stores its id in CacheUtil and posts RefreshFamilyList, which
 * comes back through onRefresh into refreshFamily. onDestroyView undoes the EventBus registration
 * made in initLazyData.
 */
package com.belrivan.smart.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseNetFragment;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.activity.FamilyIndexActivity;
import com.belrivan.smart.ui.activity.LoginActivity;
import com.belrivan.smart.ui.adapter.FamilySelectAdapter;
import com.belrivan.smart.ui.view.ScaleTransitionPagerTitleView;
import com.belrivan.smart.ui.view.ViewPager2Helper;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.hzbf.msrlib.utils.ScreenUtils;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能
 * A simple {@link Fragment} subclass.
 */
public class IntelligentFragment extends BaseNetFragment<EmptyPresenter> implements EmptyContract.View {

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
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager2)
    ViewPager2 mViewPager;
    @BindView(R.id.tv_family_name)
    TextView tvFamilyName;
    @BindView(R.id.view)
    View barView;
    /**
     * Pages shown by the pager, in the same order as the titles in mRoomList. The adapter hands
     * out these exact instances rather than creating new ones.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * A new popup is created each time the home picker opens. The item handler, the manage-row
     * handler and onDestroyView dismiss it.
     */
    private PopupWindow mPopupWindow;
    private View mPopupView;
    /**
     * Filled asynchronously by the refreshFamily query callback, so it stays null until the first
     * successful response. The picker reads whatever it holds when opened.
     */
    private List<HomeBean> mHomeList;
    /**
     * Tab titles. Index i titles page i of mFragmentList, and the title strip's adapter reads both
     * its size and its entries.
     */
    List<String> mRoomList = new ArrayList<>();
    /**
     * Cached home data, used to look up the selected HomeBean by id for the name label.
     */
    private ITuyaHomeDataManager dataInstance;
    private FamilySelectAdapter familySelectAdapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    public IntelligentFragment() {
        // Required empty public constructor
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_intelligent, null);
    }

    @Override
    protected void initInject() {
        // Injection supplies mPresenter through the members injector.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initLazyData() {
        // Makes the spacer view exactly as tall as the status bar, so the header sits below it.
        ViewGroup.LayoutParams params = barView.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight_(getActivity());
        barView.setLayoutParams(params);

        // Lets onRefresh receive RefreshFamilyList posts, including the one this fragment sends
        // after a home is picked.
        EventBus.getDefault().register(this);

        refreshFamily();

        // Titles must be in place before initMagicIndicator runs, because its navigator reads the
        // tab count from this list.
        mRoomList.add("一键执行");
        mRoomList.add("自动化");

        // Clearing before adding keeps exactly two pages in the list if this method runs again.
        mFragmentList.clear();

        mFragmentList.add(new OneKeyFragment());
        mFragmentList.add(new AutoFragment());

        // A limit equal to the page count (2) keeps both pages alive while the user swipes between
        // them.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragmentList.size();
            }
        });
        initMagicIndicator();
    }

    /**
     * Starts an asynchronous home-list query whose result lands in mHomeList, and separately
     * updates the label from the cached data instance. The label lookup does not wait for the
     * query; it uses whatever HomeBean the data instance already holds for the stored id.
     */
    private void refreshFamily() {
        dataInstance = TuyaHomeSdk.getDataInstance();
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                mHomeList = homeBeans;
            }

            @Override
            public void onError(String errorCode, String error) {
                // A failure only shows the message, and mHomeList keeps its previous value.
                ToastUtil.showToast(error);
            }
        });
        // An id of 0 means no home is selected, so the label stays unchanged. A missing HomeBean
        // for a nonzero id also leaves it unchanged.
        if (CacheUtil.getSelectHomeId() != 0) {
            HomeBean homeBean = dataInstance.getHomeBean(CacheUtil.getSelectHomeId());
            if (homeBean != null) {
                tvFamilyName.setText(homeBean.getName());
            }
        }
    }

    /**
     * Both header buttons first stop tourists with a dialog whose confirmation opens LoginActivity
     * and finishes the host activity. The left button then opens the home picker. The right button
     * needs a selected home, otherwise it sends the user to FamilyIndexActivity; with a home, it
     * asks the scene service to start scene creation for that home.
     */
    @OnClick({R.id.ll_back, R.id.tv_base_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                if (CacheUtil.isTourist()) {
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                    // Returning here skips the picker; without it a tourist would get both the
                    // dialog and the popup.
                    return;
                }
                showSelectFamilyDialog();
                break;
            case R.id.tv_base_right_iv:
                if (CacheUtil.isTourist()) {
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                    return;
                }
                // 0 stands for no selected home, and scene creation needs a home id.
                if (CacheUtil.getSelectHomeId() == 0) {
                    ToastUtil.showToast("请先创建家庭");
                    startActivity(new Intent(mActivity, FamilyIndexActivity.class));
                    return;
                }
                // The service is looked up at click time and may be null, in which case the click
                // does nothing more.
                ITuyaSceneBusinessService sceneInstance = MicroContext.findServiceByInterface(ITuyaSceneBusinessService.class.getName());
                if (sceneInstance != null && CacheUtil.getSelectHomeId() > 0) {
                    sceneInstance.addScene(mActivity, CacheUtil.getSelectHomeId(), 100);//创建智能场景
                    // Replaces the transition so the next screen slides up from the bottom.
                    mActivity.overridePendingTransition(R.anim.slide_bottom_to_top, R.anim.slide_none_medium_time);
                }
                break;
        }
    }

    /**
     * Builds a full-width popup listing mHomeList, anchors it to the top of the activity's decor
     * view, and dims the window to half alpha while it shows. The divider is visible only when at
     * least one home is loaded. However the popup closes, the dismiss listener restores full alpha
     * and dark status-bar text.
     */
    private void showSelectFamilyDialog() {
        mPopupView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_family_select, null);
        //设置view，PopupWindow宽度MATCH_PARENT，高度自适应
        mPopupWindow = new PopupWindow(
                mPopupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView = mPopupView.findViewById(R.id.recyclerView_manage);
        View view_line = mPopupView.findViewById(R.id.view_line);
        // The popup is dismissed before FamilyIndexActivity opens, so the dismiss listener undoes
        // the dimming and status-bar changes.
        mPopupView.findViewById(R.id.ll_family_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                startActivity(new Intent(mActivity, FamilyIndexActivity.class));

            }
        });
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        if (mHomeList != null && mHomeList.size() > 0) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
        }
        familySelectAdapter = new FamilySelectAdapter(R.layout.item_select_family, mHomeList);
        recyclerView.setAdapter(familySelectAdapter);
        familySelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mPopupWindow.dismiss();
                // For example, tapping position 1 stores the id of mHomeList.get(1), shows its
                // name, drops the cached select_index entry and posts RefreshFamilyList. This
                // fragment's onRefresh then runs refreshFamily again.
                CacheUtil.saveSelectHomeId(mHomeList.get(position).getHomeId());
                tvFamilyName.setText(mHomeList.get(position).getName());
                CacheUtil.remove("select_index");
                EventBus.getDefault().post(new Event.RefreshFamilyList());
            }
        });

        // Outside touch plus focus let a tap outside the content dismiss the popup.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With clipping off the window may extend past the screen bounds, so it can reach up under
        // the status bar.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.TopAnimation);
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        // Dimming is applied after the popup is shown, and the dismiss listener set below is what
        // reverts it.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕透明度
                backgroundAlpha(1.0f);
                ImmersionBar.with(IntelligentFragment.this)
                        .statusBarDarkFont(true) //默认为false，支持2种 1：状态栏亮色且黑色字体 2：所有情况下状态栏透明且黑色字体
                        .transparentStatusBar() //透明状态栏，不写默认透明色
                        .init();
            }
        });
        // Adjusts the status bar and the content margins now that the popup is showing.
        updatePopupView();

    }

    /**
     * 背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just its background: 0.5 while the
        // picker shows and 1.0 after.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Builds a tab strip whose titles come from mRoomList and whose title clicks switch
     * mViewPager, then ties strip and pager together through ViewPager2Helper.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of an exception.
                return mRoomList == null ? 0 : mRoomList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mRoomList.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9e9e9e"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00c853"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.baseColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so each title switches to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws a fixed 20dp line under the selected title whatever the title's
                // width, 4dp tall with a 6dp corner radius.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 6));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.baseColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(magicIndicator, mViewPager);

    }

    /**
     * Switches the status bar to light text while the popup shows. Then, after layout, sets
     * margins on the popup content so it clears the navigation bar for the current rotation.
     */
    private void updatePopupView() {
        final int navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        final int navigationBarWidth = ImmersionBar.getNavigationBarWidth(this);
        // The navigation bar sizes are read before this check, so the posted task uses the values
        // captured at this point.
        if (mPopupView != null) {

            ImmersionBar.with(this)
                    .statusBarDarkFont(false) //默认为false，支持2种 1：状态栏亮色且黑色字体 2：所有情况下状态栏透明且黑色字体
                    .transparentStatusBar() //透明状态栏，不写默认透明色
                    .init();
            final View view = mPopupView.findViewById(R.id.rlContent);
            // Posting defers the margin change until the popup view has been attached.
            mPopupView.post(() -> {
                // 根据屏幕方向决定内容区域避开导航栏的边距
                boolean isNavigationAtBottom = false;
                boolean isNavigationAtRight = false;
                int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
                switch (rotation) {
                    case Surface.ROTATION_90:// 横屏 导航栏在右边
                        isNavigationAtRight = true;
                        break;
                    case Surface.ROTATION_270:// 横屏 导航栏在左边
                        break;
                    default:// 竖屏
                        isNavigationAtBottom = true;
                        break;
                }
                // The cast requires the content view's parent to be a FrameLayout; any other
                // parent type makes it throw.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                // Portrait uses the bar height as the bottom margin, and ROTATION_90 uses the bar
                // width as the right margin. ROTATION_270 uses the width as the left margin, or
                // the right margin on EMUI 3.x. For example, rotation 270 on a non-EMUI device
                // with a 48px-wide bar gives margins (48, 0, 0, 0).
                if (isNavigationAtBottom) {
                    layoutParams.setMargins(0, 0, 0, navigationBarHeight);
                } else if (isNavigationAtRight) {
                    layoutParams.setMargins(0, 0, navigationBarWidth, 0);
                } else {
                    if (OSUtils.isEMUI3_x()) {
                        layoutParams.setMargins(0, 0, navigationBarWidth, 0);
                    } else {
                        layoutParams.setMargins(navigationBarWidth, 0, 0, 0);
                    }
                }
                view.setLayoutParams(layoutParams);
            });
        }
    }


    /**
     * Nothing is stopped when the fragment is hidden; the EventBus registration stays until
     * onDestroyView.
     */
    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in initLazyData.
        EventBus.getDefault().unregister(this);
        // A popup left open would leak its window and keep the activity dimmed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Delivered on the main thread because refreshFamily updates tvFamilyName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshFamilyList refreshFamilyList) {
        refreshFamily();
    }
}
