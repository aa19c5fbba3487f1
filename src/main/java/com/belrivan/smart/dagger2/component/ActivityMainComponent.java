/*
 * Declares the activity-level Dagger component, which fills the injected fields of each listed
 * activity type. It is scoped with ActivityScope and draws on two sources: the application object
 * exposed by AppComponent and the bindings of ActivityMainModule. An activity needs an instance of
 * this component built with both an AppComponent and an ActivityMainModule. It must call its own
 * inject overload before it touches any injected field. getActivity hands the module's Activity
 * binding to code that holds the component.
 */
package com.belrivan.smart.dagger2.component;

import android.app.Activity;

import com.belrivan.smart.dagger2.ActivityScope;
import com.belrivan.smart.dagger2.module.ActivityMainModule;
import com.belrivan.smart.ui.activity.AccountConfirmActivity;
import com.belrivan.smart.ui.activity.BindMemberActivity;
import com.belrivan.smart.ui.activity.BindMobileActivity;
import com.belrivan.smart.ui.activity.ChangeMobileActivity;
import com.belrivan.smart.ui.activity.ChangePasswordActivity;
import com.belrivan.smart.ui.activity.CountryListActivity;
import com.belrivan.smart.ui.activity.DeleteCountActivity;
import com.belrivan.smart.ui.activity.DeviceInformationActivity;
import com.belrivan.smart.ui.activity.DeviceRoomSetting;
import com.belrivan.smart.ui.activity.DeviceSettingActivity;
import com.belrivan.smart.ui.activity.DevicesAuToActivity;
import com.belrivan.smart.ui.activity.DevicesSharedActivity;
import com.belrivan.smart.ui.activity.FamilyAddActivity;
import com.belrivan.smart.ui.activity.FamilyAddRoomActivity;
import com.belrivan.smart.ui.activity.FamilyAddRoomForResoutActivity;
import com.belrivan.smart.ui.activity.FamilyIndexActivity;
import com.belrivan.smart.ui.activity.FamilyMemberActivity;
import com.belrivan.smart.ui.activity.FamilyRoomListActivity;
import com.belrivan.smart.ui.activity.FamilyRoomLocationActivity;
import com.belrivan.smart.ui.activity.FamilyRoomSettingActivity;
import com.belrivan.smart.ui.activity.FamilySettingActivity;
import com.belrivan.smart.ui.activity.ForgetPasswordActivity;
import com.belrivan.smart.ui.activity.GroupSettingActivity;
import com.belrivan.smart.ui.activity.JoinFamilyActivityMy;
import com.belrivan.smart.ui.activity.LoginActivity;
import com.belrivan.smart.ui.activity.LoginToActivity;
import com.belrivan.smart.ui.activity.MainActivity;
import com.belrivan.smart.ui.activity.MainActivity01;
import com.belrivan.smart.ui.activity.MemberBindingActivity;
import com.belrivan.smart.ui.activity.ModifyPhoneActivity;
import com.belrivan.smart.ui.activity.MyAccountActivity;
import com.belrivan.smart.ui.activity.MyAccountSecurity;
import com.belrivan.smart.ui.activity.MyBaseActivity;
import com.belrivan.smart.ui.activity.RNDeviceDataActivity;
import com.belrivan.smart.ui.activity.RNDeviceSettingsActivity;
import com.belrivan.smart.ui.activity.RNGroupSettingsActivity;
import com.belrivan.smart.ui.activity.RegistActivity;
import com.belrivan.smart.ui.activity.SettingsActivity;
import com.belrivan.smart.ui.activity.SharedAddActivity;
import com.belrivan.smart.ui.activity.SplashActivity;
import com.belrivan.smart.ui.activity.WeatherDetailActivity;

import dagger.Component;

/**
 * Bindings marked ActivityScope are cached once per component instance, so building a new
 * component per activity gives each activity its own copies. From the parent, only AppComponent's
 * provision methods are visible, and here that is just the qualified MyApplication.
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = ActivityMainModule.class)
public interface ActivityMainComponent {

    /**
     * Dagger picks the overload by the argument's compile-time type. It injects only the members
     * declared by that type and its supertypes, so a field declared in a subclass stays unset when
     * the call passes a supertype reference.
     */
    void inject(MainActivity activity);
    void inject(LoginActivity activity);
    void inject(SplashActivity activity);
    void inject(RegistActivity activity);
    void inject(ForgetPasswordActivity activity);
    void inject(BindMobileActivity activity);
    void inject(AccountConfirmActivity activity);
    void inject(FamilyIndexActivity activity);
    void inject(JoinFamilyActivityMy activity);
    void inject(FamilyMemberActivity activity);
    void inject(FamilySettingActivity activity);
    void inject(FamilyAddActivity activity);
    void inject(RNDeviceDataActivity activity);
    void inject(GroupSettingActivity activity);
    void inject(FamilyAddRoomActivity activity);
    void inject(FamilyAddRoomForResoutActivity activity);
    void inject(FamilyRoomListActivity activity);
    void inject(FamilyRoomSettingActivity activity);
    void inject(FamilyRoomLocationActivity activity);
    void inject(DeviceRoomSetting activity);
    void inject(BindMemberActivity activity);
    void inject(MyAccountActivity activity);
    void inject(MyAccountSecurity activity);
    void inject(ChangeMobileActivity activity);
    void inject(ModifyPhoneActivity activity);
    void inject(ChangePasswordActivity activity);
    void inject(SettingsActivity activity);
    void inject(RNGroupSettingsActivity activity);
    void inject(RNDeviceSettingsActivity activity);
    /**
     * Each activity type with injected fields needs its own line here. Without one, the inject
     * call either fails to compile or resolves to a supertype overload and leaves the subclass's
     * own fields unset.
     */
    void inject(CountryListActivity activity);

    void inject(DeleteCountActivity activity);
    void inject(DeviceInformationActivity activity);
    void inject(MainActivity01 activity);

    void inject(DevicesAuToActivity activity);
    void inject(MemberBindingActivity activity);

    void inject(LoginToActivity activity);

    void inject(DevicesSharedActivity activity);

    void inject(DeviceSettingActivity activity);
    void inject(SharedAddActivity activity);
    void inject(WeatherDetailActivity activity);
    /**
     * If an activity type has no overload of its own but extends MyBaseActivity, a call with it
     * resolves here and fills only the fields visible from MyBaseActivity.
     */
    void inject(MyBaseActivity activity);

    /**
     * Provision method: the Activity cannot come from AppComponent, which exposes only
     * MyApplication, so ActivityMainModule has to bind it.
     */
    Activity getActivity();


}
