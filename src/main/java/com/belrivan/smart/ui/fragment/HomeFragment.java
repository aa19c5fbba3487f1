/*
 * Drives the home screen: it loads the user's homes from the Tuya SDK, picks the selected one, and
 * fills a weather strip, a row of pinned scenes and a ViewPager2 of per-room device pages with a
 * MagicIndicator tab bar. Data flows from refreshFamily, which resolves selectHome, to
 * refreshHomeAndDevice, which rebuilds the parallel page and title lists and then the pager
 * adapter and indicator once the home detail arrives. CacheUtil keeps the selected home id and the
 * last selected page across rebuilds. Pull-to-refresh, clicks and EventBus events (registered in
 * initLazyData, unregistered in onDestroyView) re-enter this chain, and tourist users are sent to
 * a login prompt instead of editing actions.
 */
package com.belrivan.smart.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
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
import com.belrivan.smart.contract.HomeFragmentContract;
import com.belrivan.smart.presenter.fragment.HomeFragmentPresenter;
import com.belrivan.smart.ui.activity.DeviceSettingActivity;
import com.belrivan.smart.ui.activity.FamilyIndexActivity;
import com.belrivan.smart.ui.activity.FamilyRoomListActivity;
import com.belrivan.smart.ui.activity.LoginActivity;
import com.belrivan.smart.ui.activity.WeatherDetailActivity;
import com.belrivan.smart.ui.adapter.DialogRecyclerViewAdapter;
import com.belrivan.smart.ui.adapter.FamilySelectAdapter;
import com.belrivan.smart.ui.adapter.HomeAutoAdapter;
import com.belrivan.smart.ui.adapter.WeatherAdapter;
import com.belrivan.smart.ui.view.ScaleTransitionPagerTitleView;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.GlideEngine;
import com.belrivan.smart.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.hzbf.msrlib.utils.DensityUtil;
import com.hzbf.msrlib.utils.ScreenUtils;
import com.hzbf.msrlib.view.DialogSheet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.deviceconfig.api.ITuyaDeviceActiveListener;
import com.tuya.smart.deviceconfig.api.TuyaDeviceActivatorManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.DashBoardBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.WeatherBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.IGetHomeWetherCallBack;
import com.tuya.smart.home.sdk.callback.IIGetHomeWetherSketchCallBack;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * Description: 首页Fragment
 */
public class HomeFragment extends BaseNetFragment<HomeFragmentPresenter> implements HomeFragmentContract.View {

    /**
     * Spacer whose height is set to the status bar height in initLazyData, so the content below
     * starts under the status bar.
     */
    @BindView(R.id.view)
    View barView;
    @BindView(R.id.tv_family_name)
    TextView tvFamilyName;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.view_pager2)
    ViewPager2 mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.bt_add_family)
    Button btAddFamily;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_weather_des)
    TextView tvWeatherDes;
    @BindView(R.id.iv_weather_icon)
    ImageView ivWeatherIcon;
    @BindView(R.id.recyclerView_weather)
    RecyclerView recyclerViewWeather;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_weather_action)
    LinearLayout llWeatherAction;
    @BindView(R.id.recyclerView_auto)
    RecyclerView recyclerViewAuto;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /**
     * Parallel to mRoomList: index i of each list describes the same page. Index 0 is always the
     * all-devices page (room id -1) and rooms follow in the order the home detail returns them.
     * Both lists are cleared and refilled in place, and the pager adapter and indicator read them
     * live.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    List<String> mRoomList = new ArrayList<>();
    /**
     * Last list returned by queryHomeList; it stays null until the first success and also backs
     * the family selection popup.
     */
    List<HomeBean> mHomeList;
    private CommonNavigator commonNavigator;
    /**
     * Kept so the next initMagicIndicator call can unregister it before registering a new one.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private View mPopupView;
    private PopupWindow mPopupWindow;
    private PopupWindow mSettingPopupWindow;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private FamilySelectAdapter familySelectAdapter;
    /**
     * Home whose weather, scenes and rooms are shown. It is null until a non-empty home list
     * arrives, and an empty list later leaves the previous value in place.
     */
    HomeBean selectHome;
    private WeatherAdapter weatherAdapter;
    /**
     * Request options for the weather detail call; only the tempUnit key is set, to 1 or 2.
     */
    private Map<String, Object> units;
    private User user;
    private GlideEngine glideEngine;
    private HomeAutoAdapter homeAutoAdapter;

    /**
     * Backing list of homeAutoAdapter. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the same object.
     */
    private List<SceneBean> showActionList = new ArrayList<>();
    /**
     * Backing list of weatherAdapter, refilled in place by refreshWea.
     */
    List<DashBoardBean> weatherList = new ArrayList<>(); // 天气集合
    private Dialog bottomDialog;
    private DialogRecyclerViewAdapter dialogRecyclerViewAdapter;


    @Override
    protected View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initLazyData() {
        // Sizes the spacer to the status bar height before any content is shown.
        ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight_(getActivity());
        barView.setLayoutParams(layoutParams);
        // Tourists get the empty view with the add-family button instead of the refreshable
        // content.
        if (CacheUtil.isTourist()) {
            refreshLayout.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // Subscribes the @Subscribe handlers below; each registration must be matched by the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Local manager for the weather row; it shadows the layoutManager field, which is used
        // only by the family popup.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        recyclerViewWeather.setLayoutManager(layoutManager);
        // The adapter holds weatherList itself, so later clear, addAll and notifyDataSetChanged
        // calls update the row without a new adapter.
        weatherAdapter = new WeatherAdapter(R.layout.item_weather, weatherList);
        recyclerViewWeather.setAdapter(weatherAdapter);

        recyclerViewAuto.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        homeAutoAdapter = new HomeAutoAdapter(R.layout.item_home_one_key, showActionList);
        recyclerViewAuto.setAdapter(homeAutoAdapter);

        // The listener is installed before the first load, so a pull during that load starts
        // another refreshFamily.
        setPullRefresher();
        refreshFamily();
        // refreshFamily returns at once and its callback arrives later, so this tourist check runs
        // first and the callback can then override the visibility based on how many homes were
        // returned.
        if (CacheUtil.isTourist()) {
            refreshLayout.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the label to the placeholder, then asks the SDK for all homes. On success it chooses
     * the home whose id matches the cached id, or the first home if none match. Example: cached id
     * 42 with homes [7, 42] selects 42; cached id 99 selects 7. It then rebuilds the rest of the
     * screen through refreshHomeAndDevice.
     */
    private void refreshFamily() {
        tvFamilyName.setText("待添加家庭");
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                mHomeList = list;
                long selectHomeId = CacheUtil.getSelectHomeId();
                boolean contains = false;
                if (list != null && list.size() > 0) {
                    // The loop does not stop at the first match; with duplicate ids the last
                    // matching home wins, and each match repeats the cache write and service
                    // update.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getHomeId() == selectHomeId) {
                            selectHome = list.get(i);
                            CacheUtil.saveSelectHomeId(selectHome.getHomeId());
                            tvFamilyName.setText(selectHome.getName());
                            // The family bundle service is told the same home id, so bundle
                            // screens opened later work on the home shown here.
                            AbsBizBundleFamilyService service = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
                            service.setCurrentHomeId(selectHome.getHomeId());
                            contains = true;
                        }
                    }
                    // Covers a first launch (cached id unset) and a cached home that no longer
                    // exists.
                    if (!contains) {
                        selectHome = list.get(0);
                        CacheUtil.saveSelectHomeId(selectHome.getHomeId());
                        tvFamilyName.setText(selectHome.getName());
                        AbsBizBundleFamilyService service = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
                        service.setCurrentHomeId(selectHome.getHomeId());
                    }
                }
                // Content is shown only when at least one home exists; otherwise the empty view
                // invites the user to add one.
                if (mHomeList != null && mHomeList.size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
                // Called even for an empty list; with selectHome still null it only clears the
                // page lists.
                refreshHomeAndDevice();
            }

            @Override
            public void onError(String code, String error) {
                // On failure the empty view is shown, and selectHome and the existing pages are
                // left as they were.
                Log.e("HomeLog", "HomeFragment_onError: " + error);
                refreshLayout.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Rebuilds the pages for selectHome. It clears both lists, refreshes weather and scenes, adds
     * the all-devices page, then appends one page per room from the home detail before installing
     * a new adapter and tab bar. Example: rooms "Kitchen" and "Bed" give pages [all devices (-1),
     * Kitchen, Bed] with titles at matching indices.
     */
    public void refreshHomeAndDevice() {
        mFragmentList.clear();
        mRoomList.clear();
        // With no selected home the lists stay empty and no new adapter or indicator is built.
        if (selectHome != null) {
            refreshWea(selectHome);
            refreshAuto();
            mFragmentList.add(HomeDeviceFragment.newInstance(-1L));
            mRoomList.add("所有设备");
            // The settings button appears only once a home is selected, which lets the settings
            // popup read selectHome.
            ivSetting.setVisibility(View.VISIBLE);
            // The detail arrives asynchronously; until then the lists hold only the all-devices
            // entry while the old adapter may still show more pages.
            TuyaHomeSdk.newHomeInstance(selectHome.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean homeBean) {
                    List<RoomBean> rooms = homeBean.getRooms();
                    if (rooms != null && rooms.size() > 0) {
                        for (RoomBean room : rooms) {
                            HomeDeviceFragment homeDeviceFragment = HomeDeviceFragment.newInstance(room.getRoomId());
                            mFragmentList.add(homeDeviceFragment);
                            mRoomList.add(room.getName());
                        }
                    }

                    // Every page stays created off screen. ViewPager2 rejects a limit of 0, but
                    // the size here is at least 1 because of the all-devices page.
                    mViewPager.setOffscreenPageLimit(mFragmentList.size());
                    // A fresh adapter is installed each rebuild; it returns the prebuilt fragments
                    // from mFragmentList instead of creating new ones.
                    mViewPager.setAdapter(new FragmentStateAdapter(HomeFragment.this) {
                        @Override
                        public Fragment createFragment(int position) {
                            return mFragmentList.get(position);
                        }

                        @Override
                        public int getItemCount() {
                            return mFragmentList.size();
                        }
                    });
                    // Read before initMagicIndicator registers the callback that writes this value
                    // on every page selection.
                    int selectIndex = CacheUtil.getSelectIndex();
                    initMagicIndicator();
                    // Index 0 is skipped because a new adapter starts on page 0. ViewPager2 clamps
                    // the index to the page count, so a saved 4 with three pages lands on the last
                    // page. On any exception the saved index is dropped, so the next rebuild
                    // starts on page 0.
                    if (selectIndex != 0) {
                        try {
                            mViewPager.setCurrentItem(selectIndex, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CacheUtil.remove("select_index");
                        }
                    }
                }

                @Override
                public void onError(String code, String error) {
                    // With no room data, the pager is rebuilt with only the all-devices page and a
                    // one-tab indicator.
                    ToastUtil.showToast(error);
                    mViewPager.setAdapter(new FragmentStateAdapter(HomeFragment.this) {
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
            });
        }
    }

    /**
     * Main-thread handler that re-reads the pinned scenes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshAuto refreshAuto) {
        refreshAuto();
    }

    /**
     * Fetches the scenes of the cached home and keeps those with no conditions that are pinned to
     * the top. Example: three scenes where one has conditions, one is unpinned and one is
     * unconditioned and pinned leave a single card. A cached id of 0 means no home is selected, so
     * nothing is fetched.
     */
    private void refreshAuto() {
        long selectHomeId = CacheUtil.getSelectHomeId();
        if (selectHomeId == 0) {
            return;
        }
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(CacheUtil.getSelectHomeId(), new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> list) {
                showActionList.clear();
                showActionList.addAll(list.stream().filter(sceneBean -> sceneBean.getConditions() == null && sceneBean.isStickyOnTop()).collect(Collectors.toList()));
                homeAutoAdapter.notifyDataSetChanged();
            }

            // Errors are ignored and the previous cards stay.
            @Override
            public void onError(String code, String error) {

            }
        });

        // Set on every call; it replaces the adapter's single click listener, so taps still run
        // once.
        homeAutoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //Controlled the scenario
                SceneBean sceneBean = showActionList.get(position);
                // The scene runs on the cloud side first; the dialog listing its actions appears
                // only after the run succeeds.
                TuyaHomeSdk.newSceneInstance(sceneBean.getId()).executeScene(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        showDialogRecyclerSheet(mActivity, sceneBean.getName(), sceneBean.getActions());
                    }

                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(error);
                    }
                });
            }
        });
    }

    /**
     * Shows weather only when both longitude and latitude are non-zero; a home with either at 0
     * hides the weather block. The user's temperature unit is passed as 1 when it is 1 and as 2
     * for any other value. Two independent requests fill the icon and condition text and the
     * detail row.
     */
    private void refreshWea(HomeBean homeBean) {
        if (0 != homeBean.getLon() && 0 != homeBean.getLat()) {
            llWeatherAction.setVisibility(View.VISIBLE);
            units = new HashMap<>();
            user = TuyaHomeSdk.getUserInstance().getUser();
            if (user.getTempUnit() == 1) {
                units.put("tempUnit", 1);
            } else {
                units.put("tempUnit", 2);
            }
            // The sketch call fills only the icon and the condition text; its failures are
            // ignored.
            TuyaHomeSdk.newHomeInstance(homeBean.getHomeId()).getHomeWeatherSketch(homeBean.getLon(), homeBean.getLat(), new IIGetHomeWetherSketchCallBack() {
                @Override
                public void onSuccess(WeatherBean weatherBean) {
                    // A new engine is created on each success to load the icon URL into the view.
                    glideEngine = GlideEngine.createGlideEngine();
                    glideEngine.loadImage(mActivity, weatherBean.getIconUrl(), ivWeatherIcon);
                    tvWeatherDes.setText(weatherBean.getCondition());
                }

                @Override
                public void onFailure(String code, String error) {

                }
            });


            // The detail call fills the horizontal row; on failure the previous entries stay.
            TuyaHomeSdk.newHomeInstance(homeBean.getHomeId()).getHomeWeatherDetail(3, units, new IGetHomeWetherCallBack() {
                @Override
                public void onSuccess(List<DashBoardBean> list) {
                    weatherList.clear();
                    weatherList.addAll(list);
                    weatherAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String code, String error) {

                }
            });
        } else {
            llWeatherAction.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new navigator on each call from the current mRoomList, one scaled title per page.
     * Tapping a title moves the pager to that index, and the indicator is a 20dp by 4dp rounded
     * line.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#fafafa"));
        commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The null check is defensive; the field is initialised at declaration.
                return mRoomList == null ? 0 : mRoomList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(mRoomList.get(index));
                scaleTransitionPagerTitleView.setTextSize(17);
                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#9e9e9e"));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#00c853"));
                // This second call replaces the selected color set just above, so selected titles
                // use baseColor.
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.baseColor));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, whatever the title
                // width.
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
        // The indicator has no pager of its own, so scroll and selection events are forwarded to
        // it here. The selected page is saved for the next rebuild. The callback of the previous
        // rebuild is removed first, so each event is forwarded once.
        if (pageChangeCallback != null) {
            mViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
                // The saved index is read back by refreshHomeAndDevice to restore the page after
                // the next rebuild.
                CacheUtil.saveSelectIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        };
        mViewPager.registerOnPageChangeCallback(pageChangeCallback);
    }


    /**
     * Dispatches the header and empty-view taps. Add family, add device and switch home show a
     * login prompt to tourists, while settings and weather details are not gated.
     */
    @OnClick({R.id.iv_setting, R.id.bt_add_family, R.id.ll_weather_action, R.id.tv_base_right_iv, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                showSettingPopu();
                break;
            case R.id.bt_add_family:
                if (CacheUtil.isTourist()) {
                    // Confirming opens the login screen and finishes the host activity, so back
                    // does not return to the tourist session.
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    startActivity(new Intent(mActivity, FamilyIndexActivity.class));
                }
                break;
            case R.id.ll_weather_action:
                startActivity(new Intent(mActivity, WeatherDetailActivity.class));
                break;
            case R.id.tv_base_right_iv:
                if (CacheUtil.isTourist()) {
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    toAddDevice();
                }
                break;
            case R.id.ll_back:
                if (CacheUtil.isTourist()) {
                    DialogSheet.showWarntextDialog(mActivity, "提示", "游客不能操作，是否进行登录或者注册？", new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            mActivity.finish();
                        }
                    });
                } else {
                    showSelectFamilyDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new settings popup on each tap, anchored under the settings icon, and dims the
     * activity window to half alpha until it is dismissed. Its entries toggle grid or list
     * display, open device settings for the current page's room, and open the room list of
     * selectHome.
     */
    private void showSettingPopu() {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popu_setting, null);
        mSettingPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置宽度
        mSettingPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置高度
        mSettingPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 是否获取焦点
        mSettingPopupWindow.setFocusable(true);

        // 设置是否能点击外面
        mSettingPopupWindow.setOutsideTouchable(true);
        // 设置背景
        mSettingPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_round));
        // 关闭事件
        mSettingPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                backgroundAlpha(1f);
            }
        });

        // The label names the mode the tap switches to, not the current one.
        TextView tvGongge = contentView.findViewById(R.id.tv_gongge);
        if (CacheUtil.getGongge()) {
            tvGongge.setText("列表显示");
        } else {
            tvGongge.setText("宫格显示");
        }

        contentView.findViewById(R.id.ll_gongge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the cached flag and then posts an event so subscribers can redraw in the
                // new mode.
                CacheUtil.setGongge(!CacheUtil.getGongge());
                EventBus.getDefault().post(new Event.RefreshDevicesShowGG());
                mSettingPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_device_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = mViewPager.getCurrentItem();
                // While a reload has cleared the pages and the home detail has not arrived, the
                // shown page has no entry yet, so the tap does nothing until the pages are rebuilt.
                if (currentItem >= mFragmentList.size()) {
                    return;
                }
                // The cast holds because refreshHomeAndDevice adds only HomeDeviceFragment
                // instances; on the all-devices page the room id passed on is -1.
                HomeDeviceFragment homeDeviceFragment = (HomeDeviceFragment) mFragmentList.get(currentItem);
                long roomId = homeDeviceFragment.getmRoomId();
                Intent intent = new Intent(mActivity, DeviceSettingActivity.class);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                mSettingPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_room_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, FamilyRoomListActivity.class);
                // Reachable only after the settings icon is shown, which happens once selectHome
                // is set.
                intent.putExtra("homeId", selectHome.getHomeId());
                startActivity(intent);
                mSettingPopupWindow.dismiss();
            }
        });

        // Shifted 100 px to the left of the icon, then the window behind is dimmed.
        mSettingPopupWindow.showAsDropDown(ivSetting, -100, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Without a home (null or id 0) the user is sent to create one. Otherwise the Tuya pairing
     * flow starts for the selected home; when devices are added the pages are rebuilt and the
     * panel of the first new device id opens.
     */
    private void toAddDevice() {
        if (selectHome == null || selectHome.getHomeId() == 0) {
            ToastUtil.showToast("请先创建家庭");
            startActivity(new Intent(mActivity, FamilyIndexActivity.class));
        } else {
            TuyaDeviceActivatorManager.startDeviceActiveAction(getActivity(), selectHome.getHomeId(), new ITuyaDeviceActiveListener() {
                @Override
                public void onDevicesAdd(List<String> list) {
                    // A null or empty list means nothing was paired, so neither the rebuild nor
                    // the panel happens.
                    if (list != null && list.size() > 0) {
                        refreshHomeAndDevice();
                        AbsPanelCallerService service = MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                        service.goPanelWithCheckAndTip(mActivity, list.get(0));
                    }
                }

                @Override
                public void onOpenDevicePanel(String devId) {
                    Log.e("HomeLog", "onOpenDevicePanel: " + devId);
                    AbsPanelCallerService service = MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                    service.goPanelWithCheckAndTip(mActivity, devId);
                }

                @Override
                public void onExitConfigBiz() {
                    Log.e("HomeLogmm", "onExitConfigBiz: ");
                }

                @Override
                public void onRoomDataUpdate() {

                }
            });
        }
    }

    /**
     * Builds a new full-width popup at the top of the window listing mHomeList, with a link to
     * family management. Picking a home stores it, drops the saved page index so the new home
     * opens on all devices, and posts RefreshFamilyList; this fragment handles that event with
     * refreshFamily, which re-queries and matches the newly cached id.
     */
    private void showSelectFamilyDialog() {

        mPopupView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_family_select, null);
        mPopupWindow = new PopupWindow(mPopupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        recyclerView = mPopupView.findViewById(R.id.recyclerView_manage);
        View view = mPopupView.findViewById(R.id.view_line);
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
            // The divider under the list appears only when there is at least one home.
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // mHomeList may still be null here if no home list has arrived yet.
        familySelectAdapter = new FamilySelectAdapter(R.layout.item_select_family, mHomeList);
        recyclerView.setAdapter(familySelectAdapter);
        familySelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mPopupWindow.dismiss();
                selectHome = mHomeList.get(position);
                CacheUtil.saveSelectHomeId(selectHome.getHomeId());
                tvFamilyName.setText(selectHome.getName());
                CacheUtil.remove("select_index");
                Log.e("HomeLog", "onItemClick: 删除缓存");
                EventBus.getDefault().post(new Event.RefreshFamilyList());
            }
        });

        // 设置是否可以接收点击外部触摸焦点，如果设置此项为 true 则当弹窗界面外的其他区域接收到触摸事件会消费掉该事件
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Lets the popup take the soft keyboard and resize for it.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 配合隐藏虚拟导航栏使用
        mPopupWindow.setClippingEnabled(false);
        // Slide-in style for a popup anchored at the top edge.
        mPopupWindow.setAnimationStyle(R.style.TopAnimation);
        // Shown over the decor view at the top; the dismiss listener below restores full alpha and
        // dark status bar text, undoing the dimming and the light text set by updatePopupView.
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // 设置状态栏字体的黑白（需导入 ImmersionBar 库）
                ImmersionBar.with(HomeFragment.this)
                        .statusBarDarkFont(true)
                        .transparentStatusBar()
                        .init();
            }
        });
        // Called after showing, so the margin adjustment applies to the visible popup.
        updatePopupView();
    }

    /**
     * Sets alpha on the whole activity window: 0.5 dims everything behind the popup and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0~1.0
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Pads the popup content away from the navigation bar based on display rotation: portrait adds
     * a bottom margin of the bar height, rotation 90 a right margin of the bar width, and rotation
     * 270 a left margin (right on EMUI 3.x). The cast requires rlContent's parent to be a
     * FrameLayout. Nothing happens when no popup view exists.
     */
    private void updatePopupView() {
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        int navigationBarWidth = ImmersionBar.getNavigationBarWidth(this);
        if (mPopupView != null) {
            // 因为弹窗默认是被状态栏遮住的，所以 setClippingEnabled(false) 放开遮挡范围，这个时候状态栏文字颜色会变成白色，所以要为状态栏文字变色
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .transparentStatusBar()
                    .init();
            // 根据屏幕方向调整弹窗内容的边距，避开导航栏
            final View view = mPopupView.findViewById(R.id.rlContent);
            // Posted so the margins are applied on the UI thread after the popup shown just before
            // this call has been attached.
            mPopupView.post(() -> {
                int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
                boolean isNotchX = false;
                boolean isNotchY = false;
                // Example: a phone held upright reports ROTATION_0, goes to the default branch and
                // gets only a bottom margin.
                switch (rotation) {
                    case Surface.ROTATION_90:// 横屏 左边是刘海or挖孔
                        isNotchX = true;

                        break;
                    case Surface.ROTATION_270:// 横屏 右边是刘海or挖孔

                        break;
                    default:// 竖屏
                        isNotchY = true;

                        break;
                }

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
                if (isNotchY) {
                    layoutParams.setMargins(0, 0, 0, navigationBarHeight);
                } else if (isNotchX) {
                    layoutParams.setMargins(0, 0, navigationBarWidth, 0);
                } else {
                    // emui3.x 特殊处理，需要加一个导航栏宽度的 rightMargin 值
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
     * Shows a centred dialog, 85% of the screen width, listing the actions of the scene just run;
     * for example a 1080 px wide screen gives a 918 px wide dialog. Up to three actions wrap their
     * height and more use a fixed 350dp with scrolling. With a null or empty list the dialog is
     * built but not shown, and a toast is shown instead.
     */
    public void showDialogRecyclerSheet(Context context, String title, List<SceneTask> list) {
        // The adapter starts on this empty list; actions are copied into it one at a time below so
        // each row animates in.
        List<SceneTask> srcList = new ArrayList<>();
        bottomDialog = new Dialog(context, R.style.CenterBottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_text, null);

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        RecyclerView recyclerView_dialog = view.findViewById(R.id.recyclerview);
        dialogRecyclerViewAdapter = new DialogRecyclerViewAdapter(R.layout.dialog_recyclerview, srcList);
        dialogRecyclerViewAdapter.setAnimationEnable(true);
        dialogRecyclerViewAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerView_dialog.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_dialog.setAdapter(dialogRecyclerViewAdapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> bottomDialog.dismiss());
        bottomDialog.setContentView(view);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = (int)(metrics.widthPixels * 0.85);
        if (list != null && list.size() > 0) {
            if (list.size() <= 3) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setLayout(width, DensityUtil.dp2px(350));
            }
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            bottomDialog.show();

            // 逐条添加动作，形成依次出现的动画
            Handler handler = new Handler();
            // A one-element array serves as the counter because the anonymous Runnable can only
            // capture effectively final locals.
            int i[] = {0};
            // The first row appears after 50 ms and each further one 150 ms later; four actions
            // appear at 50, 200, 350 and 500 ms. The runnable stops re-posting once every action
            // is added. The no-argument Handler uses the looper of the calling thread, here the
            // main thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (i[0] < list.size()) {
                        srcList.add(list.get(i[0]));
                        dialogRecyclerViewAdapter.notifyDataSetChanged();
                        i[0]++;
                        handler.postDelayed(this, 150);
                    }
                }
            }, 50);
        } else {
            ToastUtil.showToast("没有可操作的设备，请在智能中设置");
        }
    }

    /**
     * 刷新
     */
    private void setPullRefresher() {
        // Pull-to-refresh reloads everything from the home list down; the header closes after 1.5
        // s whatever the load result.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshFamily();
                refreshLayout.finishRefresh(1500);
            }
        });
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initLazyData so no events reach a destroyed view.
        EventBus.getDefault().unregister(this);
        // A popup left open would leak its window and keep the activity dimmed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mSettingPopupWindow != null && mSettingPopupWindow.isShowing()) {
            mSettingPopupWindow.dismiss();
        }
    }

    /**
     * Posted after a family choice, so the screen reloads with the newly cached home id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshFamilyList refreshFamilyList) {
        refreshFamily();
    }

    /**
     * Reloads the weather for the current selectHome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshWeather refreshWeather) {
        refreshWea(selectHome);
    }

    /**
     * Rebuilds the pages, and for a non-zero groupId opens that group's panel. The manager flag is
     * true only for home roles 1 and 2. Any exception, such as no cached home bean for the id, is
     * printed and the panel is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshHomeAndDevices event) {
        refreshHomeAndDevice();
        if (event.groupId.longValue() != 0L) {
            try {
                int role = TuyaHomeSdk.getDataInstance().getHomeBean(CacheUtil.getSelectHomeId()).getRole();
                boolean mangerAuthority = role == 1 || role == 2;
                AbsPanelCallerService service = MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                service.goPanelWithCheckAndTip(mActivity, event.groupId.longValue(), mangerAuthority);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
