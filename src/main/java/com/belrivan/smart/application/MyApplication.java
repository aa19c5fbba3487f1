/*
 * Boots the app process. onCreate stores the instance as a static singleton, builds the
 * application-wide Dagger component, then initialises MMKV, the Tuya home SDK, the Tuya panel
 * wrapper and XUpdate, in that order. The static getters return null until onCreate has run. A
 * static block registers the default pull-to-refresh header before any SmartRefreshLayout exists.
 */
package com.belrivan.smart.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import com.belrivan.smart.dagger2.component.AppComponent;
import com.belrivan.smart.dagger2.component.DaggerAppComponent;
import com.belrivan.smart.dagger2.module.AppModule;
import com.belrivan.smart.ui.activity.RNDeviceSettingsActivity;
import com.belrivan.smart.ui.activity.RNGroupSettingsActivity;
import com.belrivan.smart.ui.activity.SplashActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.tencent.mmkv.MMKV;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.wrapper.api.TuyaWrapper;
import com.xuexiang.xupdate.XUpdate;

public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Holds the component built in onCreate. BaseActivity and BaseNetFragment read it through
     * getAppComponent when they build their own components.
     */
    private static AppComponent appComponent;

    static {
        // 下拉刷新头部（没有头部时刷新不会结束）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before any other step, so code reached from the later init calls can
        // already use getInstance or getContext.
        instance = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        MMKV.initialize(this);
        // The SDK's app key and secret are looked up by name through SplashActivity.getInfo.
        TuyaHomeSdk.init(this, SplashActivity.getInfo("TUYA_SMART_APPKEY", this), SplashActivity.getInfo("TUYA_SMART_SECRET", this));
        // 面板“设置”入口：设备进 RNDeviceSettingsActivity（selectDevId、productId），群组进 RNGroupSettingsActivity（extra_panel_group_id）
        TuyaWrapper.init(this, (context, target, bundle) -> {
            // The target string picks the screen and the panel's bundle is passed on as intent
            // extras; any other target is ignored.
            if ("panelMore".equals(target)) {
                context.startActivity(new Intent(context, RNDeviceSettingsActivity.class).putExtras(bundle));
            } else if ("groupPanelMore".equals(target)) {
                context.startActivity(new Intent(context, RNGroupSettingsActivity.class).putExtras(bundle));
            }
        });
        // XUpdate fetches its update information through OkHttpUpdateHttpService.
        XUpdate.get().setIUpdateHttpService(new OkHttpUpdateHttpService()).init(this);
    }
}
