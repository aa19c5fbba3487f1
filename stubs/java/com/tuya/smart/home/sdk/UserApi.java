// Stand-in for the vendor IoT SDK (not served by any registry): accounts and sign-in; verification codes go to the log instead of SMS / e-mail.
package com.tuya.smart.home.sdk;

import android.net.Uri;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;

import java.io.File;

public class UserApi {
    public User getUser() {
        return StandInStore.current;
    }

    public boolean isLogin() {
        return StandInStore.current != null;
    }

    public void loginWithPhonePassword(String countryCode, String phone, String password, ILoginCallback callback) {
        login(countryCode + "-" + phone, password, callback);
    }

    public void loginWithEmail(String countryCode, String email, String password, ILoginCallback callback) {
        login(email, password, callback);
    }

    private void login(String account, String password, ILoginCallback callback) {
        User user = StandInStore.user(account);
        if (user == null) {
            callback.onError("USER_NOT_EXIST", "账号不存在");
        } else if (!StandInStore.passwords.get(user.getUid()).equals(password)) {
            callback.onError("PASSWORD_WRONG", "密码错误");
        } else {
            StandInStore.current = user;
            callback.onSuccess(user);
        }
    }

    public void loginByWechat(String countryCode, String code, ILoginCallback callback) {
        User user = StandInStore.wechatUsers.get(code);
        if (user == null) {
            user = newUser(countryCode, "wx" + StandInStore.nextId(), "");
            user.setNickName("微信用户");
            StandInStore.wechatUsers.put(code, user);
        }
        StandInStore.current = user;
        callback.onSuccess(user);
    }

    public void getValidateCode(String countryCode, String phone, IValidateCallback callback) {
        StandInStore.sendCode(countryCode + "-" + phone);
        callback.onSuccess();
    }

    public void getEmailValidateCode(String countryCode, String email, IValidateCallback callback) {
        if (StandInStore.user(email) == null) {
            callback.onError("USER_NOT_EXIST", "账号不存在");
            return;
        }
        StandInStore.sendCode(email);
        callback.onSuccess();
    }

    public void getRegisterEmailValidateCode(String countryCode, String email, IResultCallback callback) {
        StandInStore.sendCode(email);
        callback.onSuccess();
    }

    public void registerAccountWithPhone(String countryCode, String phone, String password, String code, IRegisterCallback callback) {
        String account = countryCode + "-" + phone;
        if (checkNew(account, code, callback)) {
            User user = newUser(countryCode, phone, password);
            user.setMobile(account);
            callback.onSuccess(user);
        }
    }

    public void registerAccountWithEmail(String countryCode, String email, String password, String code, IRegisterCallback callback) {
        if (checkNew(email, code, callback)) {
            User user = newUser(countryCode, email, password);
            user.setEmail(email);
            callback.onSuccess(user);
        }
    }

    private boolean checkNew(String account, String code, IRegisterCallback callback) {
        if (StandInStore.user(account) != null) {
            callback.onError("USER_EXIST", "账户已存在");
            return false;
        }
        if (!StandInStore.checkCode(account, code)) {
            callback.onError("CODE_WRONG", "验证码错误");
            return false;
        }
        return true;
    }

    private User newUser(String countryCode, String username, String password) {
        User user = new User();
        user.setUid("uid" + StandInStore.nextId());
        user.setMobile("");
        user.setUsername(username);
        user.setNickName(username);
        user.setPhoneCode(countryCode);
        user.setTempUnit(TempUnitEnum.Celsius.getType());
        StandInStore.users.add(user);
        StandInStore.passwords.put(user.getUid(), password);
        return user;
    }

    public void resetPhonePassword(String countryCode, String phone, String code, String newPassword, IResetPasswordCallback callback) {
        resetPassword(countryCode + "-" + phone, code, newPassword, callback);
    }

    public void resetEmailPassword(String countryCode, String email, String code, String newPassword, IResetPasswordCallback callback) {
        resetPassword(email, code, newPassword, callback);
    }

    private void resetPassword(String account, String code, String newPassword, IResetPasswordCallback callback) {
        User user = StandInStore.user(account);
        if (user == null) {
            callback.onError("USER_NOT_EXIST", "账号不存在");
        } else if (!StandInStore.checkCode(account, code)) {
            callback.onError("CODE_WRONG", "验证码错误");
        } else {
            StandInStore.passwords.put(user.getUid(), newPassword);
            // a new password ends the account's session
            boolean signedIn = user == StandInStore.current;
            if (signedIn) {
                StandInStore.current = null;
            }
            callback.onSuccess();
            if (signedIn) {
                TuyaHomeSdk.needLogin();
            }
        }
    }

    public void logout(ILogoutCallback callback) {
        StandInStore.current = null;
        callback.onSuccess();
    }

    public void cancelAccount(IResultCallback callback) {
        String uid = StandInStore.current.getUid();
        StandInStore.users.remove(StandInStore.current);
        StandInStore.passwords.remove(uid);
        StandInStore.wechatUsers.values().remove(StandInStore.current);
        StandInStore.members.removeIf(m -> m.getUid().equals(uid));
        StandInStore.shares.removeIf(s -> s.uid.equals(uid));
        StandInStore.current = null;
        callback.onSuccess();
    }

    public void reRickName(String nickName, IReNickNameCallback callback) {
        StandInStore.current.setNickName(nickName);
        callback.onSuccess();
    }

    public void uploadUserAvatar(File image, IBooleanCallback callback) {
        if (!image.isFile()) {
            callback.onError("FILE_NOT_EXIST", "图片不存在");
            return;
        }
        // The avatar becomes the local file's URI, and no image is sent anywhere. The real SDK
        // uploads the image to the cloud.
        StandInStore.current.setHeadPic(Uri.fromFile(image).toString());
        callback.onSuccess();
    }

    public void setTempUnit(TempUnitEnum unit, IResultCallback callback) {
        StandInStore.current.setTempUnit(unit.getType());
        callback.onSuccess();
    }

    public void updateUserInfo(IResultCallback callback) {
        if (StandInStore.current == null) {
            callback.onError("NOT_LOGIN", "未登录");
        } else {
            callback.onSuccess();
        }
    }

    public void queryAllBizDomains(IQurryDomainCallback callback) {
        if (StandInStore.current == null) {
            callback.onError("NOT_LOGIN", "未登录");
        } else {
            callback.onSuccess("");
        }
    }
}
