/*
 * Builds a three-tab main screen on a Material BottomNavigationView, pairing each menu item with a
 * ViewPager2 page by giving it an id equal to its index. It shares the presenter, back-press
 * confirmation, activity-result events and device-panel handling of MainActivity, but does not
 * register with EventBus, reads no clipboard, runs no update check, and leaves every login and
 * registration callback empty.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.bean.LoginActivityBean;
import com.belrivan.smart.bean.RegistBean;
import com.belrivan.smart.contract.MainActivityContract;
import com.belrivan.smart.presenter.activity.MainActivityPresenter;
import com.belrivan.smart.ui.fragment.HomeFragment;
import com.belrivan.smart.ui.fragment.IntelligentFragment;
import com.belrivan.smart.ui.fragment.MyFragment;
import com.belrivan.smart.utils.CacheUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.hzbf.msrlib.view.promptview.PromptButton;
import com.hzbf.msrlib.view.promptview.PromptButtonListener;
import com.hzbf.msrlib.view.promptview.PromptDialog;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.deviceconfig.api.ITuyaDeviceActiveListener;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity01 extends BaseActivity<MainActivityPresenter> implements MainActivityContract.View, ITuyaDeviceActiveListener {


    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    /**
     * Created on the first back press and reused after that.
     */
    private PromptDialog promptDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_main01;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        initView();
    }


    List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * The fragment list order sets both page positions and menu ids: 0 home, 1 intelligent, 2 my.
     */
    private void initView() {
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new IntelligentFragment());
        mFragmentList.add(new MyFragment());

        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        // Each pass adds a menu item with group 0, id i and order i, so item id, order and page
        // index all match; a list longer than three gets no extra items from the default branch.
        for (int i = 0; i < mFragmentList.size(); i++) {
            switch (i) {
                case 0:
                    bottomNavigationView.getMenu().add(0, i, i, "首页").setShowAsAction(1);
                    // getItem(i) looks up by position and findItem(i) by id; both reach the same
                    // item here because id and order are equal.
                    bottomNavigationView.getMenu().getItem(i).setIcon(R.drawable.iv_home);
                    break;
                case 1:
                    bottomNavigationView.getMenu().add(0, i, i, "智能").setShowAsAction(1);
                    bottomNavigationView.getMenu().findItem(i).setIcon(R.drawable.iv_zhineng);
                    break;
                case 2:
                    bottomNavigationView.getMenu().add(0, i, i, "我的").setShowAsAction(1);
                    bottomNavigationView.getMenu().findItem(i).setIcon(R.drawable.iv_me);
                    break;
                default:
                    break;

            }

        }
        // Checks the first item so the bar agrees with the pager, which starts on page 0.
        bottomNavigationView.getMenu().getItem(0).setChecked(true);

        // Swiping is disabled, so the pager moves only through the listener below.
        viewPager2.setUserInputEnabled(false);
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragmentList.size();
            }
        });

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The item id is the page index, so id 1 moves to page 1 with no smooth scroll.
                // Returning true lets the view mark the tapped item as selected.
                switch (item.getItemId()) {
                    case 0:

                        viewPager2.setCurrentItem(0, false);
                        break;
                    case 1:
                        viewPager2.setCurrentItem(1, false);
                        break;
                    case 2:
                        viewPager2.setCurrentItem(2, false);
                        break;
                }


                return true;
            }
        });


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here: the exit alert appears only when
        // promptDialog.onBackPressed() returns true, confirm finishes the activity and cancel
        // dismisses the prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (promptDialog == null) {
                promptDialog = new PromptDialog(this);
            }
            PromptButton ok = new PromptButton("确定", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    finish();
                }
            });
            PromptButton cancel = new PromptButton("取消", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    promptDialog.dismissImmediately();
                }
            });
            ok.setTextColor(Color.parseColor("#fb7550"));
            cancel.setTextColor(Color.parseColor("#fb7550"));
            ok.setDelyClick(true);
            if (promptDialog.onBackPressed()) {
                promptDialog.showWarnAlert("请您确认是否退出？", cancel, ok);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10000 posts RefreshHomeAndDevices for any result code; any result other than
        // RESULT_OK then returns, and with RESULT_OK only request 100 posts RefreshAuto.
        if (requestCode == 10000) {
            EventBus.getDefault().post(new Event.RefreshHomeAndDevices());
        }
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }

        switch (requestCode) {
            case 100:
                EventBus.getDefault().post(new Event.RefreshAuto());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A TAG_EXIT extra removes the token and sends the user to LoginActivity, closing this
            // screen.
            if (intent.getBooleanExtra("TAG_EXIT", false)) {
                Log.e("AppDebug", "onNewIntent: xxxx");
                CacheUtil.remove("token");
                startActivity(new Intent(MainActivity01.this, LoginActivity.class));
                finish();
            }
        }

    }

    /**
     * Login and registration outcomes are ignored on this screen, which never calls the presenter;
     * nothing stores a token or registers a user here.
     */
    @Override
    public void showErrorData(String resultError) {

    }

    @Override
    public void showSuccessData(LoginActivityBean loginActivityBean) {

    }

    @Override
    public void showSuccessData(RegistBean registBean) {

    }

    @Override
    public void showErrorRegistData(String resultError) {

    }

    @Override
    public void onDevicesAdd(List<String> list) {
        Log.e("AppDebug", "onDevicesAdd: ");
    }

    @Override
    public void onRoomDataUpdate() {
        Log.e("AppDebug", "onRoomDataUpdate: ");
    }

    @Override
    public void onOpenDevicePanel(String devId) {
        //点击设备后跳转的面板显示，需要检查设备断网
        Log.e("AppDebug", "onOpenDevicePanel: " + devId);
        // Finds the panel caller service through MicroContext and opens the panel for the given
        // device id.
        AbsPanelCallerService panelCallerService = MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
        panelCallerService.goPanelWithCheckAndTip(this, devId);
    }

    @Override
    public void onExitConfigBiz() {
        Log.e("AppDebug", "onExitConfigBiz: ");
    }
}
