/*
 * Receives WeChat SDK callbacks. onCreate builds the API client and passes the launching intent to
 * it, which calls back into onReq or onResp on this handler. onResp closes the activity for a
 * mini-program launch result, for a cancel or denial, and for any other code. On success it
 * exchanges the WeChat auth code for a Tuya login, then opens MainActivity and posts an ExitLogin
 * event.
 */
package com.belrivan.smart.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.ui.activity.MainActivity;
import com.belrivan.smart.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        try {
            // No content view is set, so when the intent can't be handled the activity is closed
            // rather than left empty on screen.
            if(!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("devlog","onResp: ");
        // Handled before the errCode switch, so the ERR_OK branch, which casts to SendAuth.Resp,
        // only sees other response types.
        if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp)resp;
            String extraData = launchMiniProResp.extMsg;
            Log.e("devlog小程序==", String.valueOf(extraData));
            finish();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                String code = ((SendAuth.Resp) resp).code;

                // The login runs asynchronously. The activity finishes on the next step, before
                // either callback arrives. onSuccess then starts MainActivity using this activity
                // as context.
                TuyaHomeSdk.getUserInstance().loginByWechat("86", code, new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                        EventBus.getDefault().post(new Event.ExitLogin());
                    }
                    @Override
                    public void onError(String errorCode, String error) {
                        Log.e("devlog", "onErrorxxxx: "+error+"---"+errorCode);
                        // Shows the SDK's error text as a toast; ToastUtil also covers being
                        // called off the main thread.
                        ToastUtil.showToast(error);
                    }
                });
                finish();
                break;
            default:
                finish();
                break;
        }

    }
}
