/*
 * Hosts the app's main screen: a ViewPager2 of four fragments driven by a custom bottom bar, with
 * swiping turned off so only the bar or code changes pages. On start it checks for an app update,
 * registers with EventBus, logs in again with the stored Tuya user id and, for non-tourists,
 * installs a handler for expired sessions. A successful login result saves a token, while a login
 * error triggers registration with the same uid. Each resume reads the clipboard and offers to
 * open shop detail links in the shop fragment, which also sees every key press first.
 */
package com.belrivan.smart.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.bean.LoginActivityBean;
import com.belrivan.smart.bean.RegistBean;
import com.belrivan.smart.bean.UpdateAPKBean;
import com.belrivan.smart.contract.MainActivityContract;
import com.belrivan.smart.presenter.activity.MainActivityPresenter;
import com.belrivan.smart.ui.fragment.GouwuFragment;
import com.belrivan.smart.ui.fragment.HomeFragment;
import com.belrivan.smart.ui.fragment.IntelligentFragment;
import com.belrivan.smart.ui.fragment.MyFragment;
import com.belrivan.smart.ui.view.bottomview.MeiTuanNavView;
import com.belrivan.smart.ui.view.webview.FragmentKeyDown;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ClipBoardUtil;
import com.belrivan.smart.utils.TuyaUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hzbf.msrlib.utils.GsonUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.hzbf.msrlib.view.promptview.PromptButton;
import com.hzbf.msrlib.view.promptview.PromptButtonListener;
import com.hzbf.msrlib.view.promptview.PromptDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.deviceconfig.api.ITuyaDeviceActiveListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.api.INeedLoginListener;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainActivityPresenter>
        implements MainActivityContract.View, ITuyaDeviceActiveListener {


    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    @BindView(R.id.mtv)
    MeiTuanNavView mtv;
    /**
     * Created on the first back press and reused for later ones.
     */
    private PromptDialog promptDialog;
    /**
     * The same instance sits at position 2 of mFragmentList, so ad links and key events reach the
     * fragment the adapter returns for the shop tab.
     */
    private GouwuFragment gouwuFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).
                fitsSystemWindows(false).
                statusBarDarkFont(true).
                transparentStatusBar().init();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Holds the uid sent to the presenter's login; showErrorData reads it back to register the
     * same user, so it stays empty if no Tuya user with a uid existed at start.
     */
    private HashMap<String, String> loginMap = new HashMap<>();

    @Override
    public void initEventAndData() {
        updateAPK();
        EventBus.getDefault().register(this);
        // Re-login runs only when the Tuya SDK still has a user with a non-empty uid; the outcome
        // arrives in showSuccessData(LoginActivityBean) or showErrorData.
        User user = TuyaUtil.getUser();
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            loginMap.put("uid", user.getUid());
            mPresenter.toLogin(loginMap);
        }

        initView();

        // Tourist sessions get no expired-session handler. For others, choice 0 in the dialog
        // clears the cache, shuts down the Tuya SDK and closes this screen; any other choice
        // clears the cache and opens LoginActivity instead.
        if (!CacheUtil.isTourist()) {
            TuyaHomeSdk.setOnNeedLoginListener(new INeedLoginListener() {
                @Override
                public void onNeedLogin(Context context) {
                    //密码已过期，请重新登录
                    DialogSheet.showWarnDialog_cancel(MainActivity.this, (index) -> {
                        if (index == 0) {
                            CacheUtil.clear();
                            TuyaHomeSdk.onDestroy();
                            MainActivity.this.finish();
                        } else {
                            CacheUtil.clear();
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            finish();
                        }

                    }, "密码已过期，请重新登录");

                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a matching link copied while the app was in the background is
        // offered as soon as the user returns.
        getClipboardData();
    }

    /**
     * Order must match the bar items built in initView: index 0 home, 1 intelligent, 2 shop, 3 my.
     */
    List<Fragment> mFragmentList = new ArrayList<>();


    private void initView() {


        gouwuFragment = new GouwuFragment();

        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new IntelligentFragment());
        mFragmentList.add(gouwuFragment);
        mFragmentList.add(new MyFragment());

        // A limit of 4 with four pages keeps every fragment alive while switching tabs, and
        // disabling user input leaves the bottom bar as the only way the user can change page.
        viewPager2.setOffscreenPageLimit(4);
        viewPager2.setUserInputEnabled(false);
        // The adapter returns the prebuilt instances rather than creating new ones, so the
        // gouwuFragment field and the shop page are the same object.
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

        ArrayList<MeiTuanNavView.NavBean> navDatas = new ArrayList<>();
        navDatas.add(new MeiTuanNavView.NavBean(R.drawable.iv_home, R.drawable.iv_home_select, "我的家"));
        navDatas.add(new MeiTuanNavView.NavBean(R.drawable.iv_zhineng, R.drawable.iv_zhineng_select, "智能"));
        navDatas.add(new MeiTuanNavView.NavBean(R.drawable.iv_gouwudai, R.drawable.iv_gouwudai_select, "商城"));
        navDatas.add(new MeiTuanNavView.NavBean(R.drawable.iv_me, R.drawable.iv_me_select, "我的"));
        // Selects index 0 so the bar starts in step with the pager's first page.
        mtv.setNavDatas(navDatas, 0);
        mtv.setOnItemClickLisenter(new MeiTuanNavView.OnItemClickLisenter() {
            @Override
            public void itemClick(int position) {
                viewPager2.setCurrentItem(position, false);
                // The shop tab opens a WeChat mini program instead of staying on page 2: after
                // sending the launch request, both the bar and the pager are put back to index 0.
                // For example, tapping 2 briefly shows page 2, then returns to the home page.
                if (position == 2) {

                    IWXAPI api = WXAPIFactory.createWXAPI(MainActivity.this, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                    mtv.setNavDatas(navDatas, 0);
                    viewPager2.setCurrentItem(0, false);


                }
            }
        });


    }

    private void getClipboardData() {
        // Posting to the decor view defers the read to a later pass of the main loop instead of
        // running it inside onResume.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String paste = ClipBoardUtil.paste();
                Log.e("AppDebug", "复制粘贴: " + paste);
                // An empty clipboard or text without the shop detail prefix changes nothing; a
                // match shows the dialog and then clears the clipboard, so the same link is not
                // offered again on the next resume.
                if (TextUtils.isEmpty(paste)) return;
                if (!paste.startsWith("https://shop.example/detail/")) {
                    return;
                }
                showAD(paste);
                ClipBoardUtil.clear();
            }
        });

    }

    private void showAD(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popupwindow_ad, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.show();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touching outside does not close the dialog; the close icon and the open button both
        // dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        dialogView.findViewById(R.id.bt_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the link to the shop fragment, then moves the pager and the bar to index 2
                // so the shop page shows with its tab highlighted; unlike a bar tap, nothing sends
                // the user back to index 0 here.
                if (gouwuFragment != null) {
                    gouwuFragment.showAd(url);
                    viewPager2.setCurrentItem(2);
                    mtv.updateStatus(2);
                }
                alertDialog.dismiss();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The shop fragment gets every key first; a key it used goes no further.
        FragmentKeyDown keyDownFragment = gouwuFragment;
        if (keyDownFragment != null && keyDownFragment.onFragmentKeyDown(keyCode, event)) {

            return true;
        }

        // Back never reaches the default handling: this branch always returns true, and the exit
        // alert is shown only when promptDialog.onBackPressed() returns true. Confirming finishes
        // the activity, cancelling dismisses the prompt.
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
        // Request 10000 refreshes home and devices whatever the result code; after that any result
        // other than RESULT_OK stops here, and only request 100 with RESULT_OK posts RefreshAuto.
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
            // The deep-link query parameters are only logged; each is null when absent from the
            // URI.
            Uri data = intent.getData();
            if (data != null) {
                String id = data.getQueryParameter("id");
                String type = data.getQueryParameter("type");
                String product_id = data.getQueryParameter("product_id");
                Log.e("AppDebug", "onNewIntent: " + id);
                Log.e("AppDebug", "onNewIntent: " + type);
                Log.e("AppDebug", "onNewIntent: " + product_id);
            }


            // Removing the token and returning to LoginActivity logs the user out.
            if (intent.getBooleanExtra("TAG_EXIT", false)) {
                CacheUtil.remove("token");
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshRoomList refresh) {

    }

    /**
     * A failed login falls back to registering the same uid through the presenter; that outcome
     * returns through showSuccessData(RegistBean) or showErrorRegistData.
     */
    @Override
    public void showErrorData(String resultError) {

        HashMap<String, String> map = new HashMap<>();
        map.put("uid", loginMap.get("uid"));
        mPresenter.toRegister(map);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.ShowTabbar event) {
        // Changes visibility only on a real transition: GONE to VISIBLE when show is true, VISIBLE
        // to GONE when it is false. A bar that is INVISIBLE is left untouched.
        boolean show = event.isShow;
        int visibility = mtv.getVisibility();
        if (visibility == View.GONE && show) {
            mtv.setVisibility(View.VISIBLE);
            return;
        }
        if (visibility == View.VISIBLE && !show) {
            mtv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Fetches update info from the URL in the belrivan.update.url system property, or the default
     * when it is unset, and lets CustomUpdateParser turn the reply into an UpdateEntity for
     * XUpdate's prompt.
     */
    private void updateAPK() {
        XUpdate.newBuild(this)
                .updateUrl(System.getProperty("belrivan.update.url", "https://shop.example/api/app_download"))
                .updateParser(new CustomUpdateParser())
                .promptThemeColor(getResources().getColor(R.color.baseColor)).promptButtonTextColor(Color.WHITE).promptTopResId(R.mipmap.bg_update_top).promptWidthRatio(0.75F)
                .update();
    }

    /**
     * Converts the update server's JSON into an UpdateEntity; both parseJson overloads delegate to
     * getParseResult, and isAsyncParser returning false marks the parser as synchronous.
     */
    public class CustomUpdateParser implements IUpdateParser {

        @Override
        public UpdateEntity parseJson(String json) throws Exception {
            return getParseResult(json);

        }

        @Nullable
        private UpdateEntity getParseResult(String json) {
            UpdateAPKBean updateAPKBean = GsonUtil.GsonToBean(json, UpdateAPKBean.class);
            // Null comes back for an unparsable body, a status other than 200, or an empty version
            // code or download URL, so XUpdate receives no entity.
            if (updateAPKBean != null && updateAPKBean.getStatus() == 200) {

                final UpdateAPKBean.DataBean data = updateAPKBean.getData();
                int versionCode = UpdateUtils.getVersionCode(MainActivity.this);
                String an_zhijia_v_code = data.getAn_zhijia_v_code();


                if (!TextUtils.isEmpty(an_zhijia_v_code) && !TextUtils.isEmpty(data.getAn_zhijia_app_url())) {

                    // hasUpdate compares the server's code with the installed one: server "12"
                    // against installed 10 gives true, against 12 gives false. Status "2" makes
                    // the update forced and not ignorable; any other status makes it ignorable and
                    // optional. A non-numeric code makes Integer.parseInt throw.
                    return new UpdateEntity()
                            .setHasUpdate(Integer.parseInt(an_zhijia_v_code) > versionCode)
                            .setIsIgnorable(data.getAn_update_status().equals("2") ? false : true)
                            .setForce(data.getAn_update_status().equals("2") ? true : false)
                            .setVersionCode(Integer.parseInt(an_zhijia_v_code))
                            .setVersionName(data.getAn_zhijia_v_name())
                            .setUpdateContent(data.getAn_zhijia_mod_cont())
                            .setDownloadUrl(data.getAn_zhijia_app_url())
                            .setSize(44 * 1024);

                }
            }
            return null;
        }

        @Override
        public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
            callback.onParseResult(getParseResult(json));
        }

        @Override
        public boolean isAsyncParser() {
            return false;
        }
    }

    @Override
    public void showSuccessData(RegistBean registBean) {

    }

    @Override
    public void showErrorRegistData(String resultError) {

    }

    @Override
    public void showSuccessData(LoginActivityBean loginActivityBean) {
        // Stores the token returned by the presenter's login through CacheUtil.
        CacheUtil.saveToken(loginActivityBean.getToken());



    }


    @Override
    public void onDevicesAdd(List<String> list) {
        Log.e("AppDebug:MainActivity", "onDevicesAdd: ");
    }

    @Override
    public void onRoomDataUpdate() {
        Log.e("AppDebug:MainActivity", "onRoomDataUpdate: ");
    }

    @Override
    public void onOpenDevicePanel(String devId) {
        //点击设备后跳转的面板显示，需要检查设备断网
        Log.e("AppDebug:MainActivity", "onOpenDevicePanel: " + devId);
        // Looks up the panel service through MicroContext's service manager and opens the panel
        // for the tapped device through it.
        AbsPanelCallerService panelCallerService = MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
        panelCallerService.goPanelWithCheckAndTip(this, devId);
    }

    @Override
    public void onExitConfigBiz() {
        Log.e("AppDebug:MainActivity", "onExitConfigBiz: ");
    }
}
