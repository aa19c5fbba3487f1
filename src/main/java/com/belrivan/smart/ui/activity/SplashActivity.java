/*
 * Entry screen that reads an optional deep-link URI and keeps or copies what it carries. It then
 * checks that the app key and secret are present in the manifest meta-data before routing onward.
 * initEventAndData handles the URI parameters first, then calls isInitAppkey. If the keys pass,
 * gotoLogin chooses the main or login screen from the SDK's login state; otherwise a dialog closes
 * the activity.
 */
package com.belrivan.smart.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.bean.AdBean;
import com.belrivan.smart.contract.SplashActivityContract;
import com.belrivan.smart.presenter.activity.SplashActivityPresenter;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ClipBoardUtil;
import com.belrivan.smart.utils.DialogUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.wrapper.api.TuyaWrapper;

public class SplashActivity extends BaseActivity<SplashActivityPresenter> implements SplashActivityContract.View {


    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    private String pid;
    private String type;
    private String product_id;

    @Override
    public void initEventAndData() {
        Log.e("devlog","initEventAndData: ");
        Uri uri = getIntent().getData();
        // Without a data URI the three parameters stay null and link handling is skipped entirely.
        if (uri != null){
           pid = uri.getQueryParameter("id");
           type = uri.getQueryParameter("type");
           product_id = uri.getQueryParameter("product_id");
            // "0" counts as absent, so a link with id=0 never overwrites a previously stored pid.
            if (!TextUtils.isEmpty(pid) && !"0".equals(pid)){
                CacheUtil.saveStringData("pid",pid);
            }
            if (!TextUtils.isEmpty(product_id) && !"0".equals(product_id)){
                // Example: product_id=42 puts the shop detail URL ending in /detail/42 on the
                // clipboard; an empty value or "0" copies nothing.
                ClipBoardUtil.toCopy("https://shop.example/detail/"+product_id);
            }
            Log.e("devlog","initEventAndData: scheme==pid=="+pid+"==type=="+type+"==product_id="+product_id);

        }

        boolean initAppkey = isInitAppkey();
        if (initAppkey) {
            gotoLogin();
        } else {
            showTipDialog();
        }
    }
    private boolean isInitAppkey(){
        // Clears the cached select_index and tourist entries on every launch, before the key check
        // runs.
        CacheUtil.remove("select_index","tourist");
        String appKey =getInfo("TUYA_SMART_APPKEY", SplashActivity.this) ;
        String secretKey =getInfo("TUYA_SMART_SECRET", SplashActivity.this);
        // The check rejects a value that is null, empty or the literal text "null", for either the
        // key or the secret.
        return !(
                TextUtils.equals("null",appKey)
                || TextUtils.equals("null",secretKey)
                || TextUtils.isEmpty(appKey)
                || TextUtils.isEmpty(secretKey)
        );
    }

    /**
     * Reads one string from the application's manifest meta-data. If the package lookup throws, it
     * returns an empty string, which isInitAppkey then treats as a missing key.
     */
    public static String getInfo(String metaData, Context context){
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(metaData);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void showSuccessAdData(AdBean rspEntity) {

    }

    @Override
    public void showErrorData(String msg) {

    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    public void gotoLogin() {
        // A logged-in user triggers the SDK wrapper's login hook before the main screen opens;
        // anyone else is sent to the login screen.
        if (TuyaHomeSdk.getUserInstance().isLogin()) {
            TuyaWrapper.onLogin();
            startActivity(new Intent(this, MainActivity.class));

        } else {
            startActivity(new Intent(this, LoginActivity.class));

        }
    }

    private void showTipDialog() {
        DialogUtil.simpleConfirmDialog(
                this,
                "appkey or appsecret is empty. \nPlease check your configuration",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the dialog closes the splash screen, so there is no route
                        // onward without valid keys.
                        SplashActivity.this.finish();
                    }
                }
        );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("devlog","onNewIntent: ");
    }
}
