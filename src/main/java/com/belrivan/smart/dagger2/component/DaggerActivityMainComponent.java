/*
 * Builds one object graph for the activity screens. The Builder collects an ActivityMainModule and
 * an AppComponent, and build checks that both are set. The private constructor then runs
 * initialize, which creates a cached Activity provider, a set of presenter providers and one
 * members injector for each activity type. Each inject overload passes its activity to the
 * matching injector, which fills that activity's injected members from the presenter provider
 * chosen in initialize. Several screens share one presenter provider, so the presenter type a
 * screen receives is fixed in initialize, not by the screen's name. All fields are assigned once
 * during construction and only read afterwards.
 */
package com.belrivan.smart.dagger2.component;

import android.app.Activity;

import com.belrivan.smart.dagger2.component.AppComponent;
import com.belrivan.smart.dagger2.module.ActivityMainModule;
import com.belrivan.smart.dagger2.module.ActivityMainModule_ProvideActivityFactory;
import com.belrivan.smart.presenter.activity.AccontActivityPresenter;
import com.belrivan.smart.presenter.activity.AccontActivityPresenter_Factory;
import com.belrivan.smart.presenter.activity.AccountConfirmActivityPresenter;
import com.belrivan.smart.presenter.activity.AccountConfirmActivityPresenter_Factory;
import com.belrivan.smart.presenter.activity.BindMemberActivityPresenter;
import com.belrivan.smart.presenter.activity.BindMemberActivityPresenter_Factory;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.presenter.activity.EmptyPresenter_Factory;
import com.belrivan.smart.presenter.activity.LoginActivityPresenter;
import com.belrivan.smart.presenter.activity.LoginActivityPresenter_Factory;
import com.belrivan.smart.presenter.activity.MainActivityPresenter;
import com.belrivan.smart.presenter.activity.MainActivityPresenter_Factory;
import com.belrivan.smart.presenter.activity.SplashActivityPresenter;
import com.belrivan.smart.presenter.activity.SplashActivityPresenter_Factory;
import com.belrivan.smart.ui.activity.AccountConfirmActivity;
import com.belrivan.smart.ui.activity.AccountConfirmActivity_MembersInjector;
import com.belrivan.smart.ui.activity.BindMemberActivity;
import com.belrivan.smart.ui.activity.BindMemberActivity_MembersInjector;
import com.belrivan.smart.ui.activity.BindMobileActivity;
import com.belrivan.smart.ui.activity.BindMobileActivity_MembersInjector;
import com.belrivan.smart.ui.activity.ChangeMobileActivity;
import com.belrivan.smart.ui.activity.ChangeMobileActivity_MembersInjector;
import com.belrivan.smart.ui.activity.ChangePasswordActivity;
import com.belrivan.smart.ui.activity.ChangePasswordActivity_MembersInjector;
import com.belrivan.smart.ui.activity.CountryListActivity;
import com.belrivan.smart.ui.activity.CountryListActivity_MembersInjector;
import com.belrivan.smart.ui.activity.DeleteCountActivity;
import com.belrivan.smart.ui.activity.DeleteCountActivity_MembersInjector;
import com.belrivan.smart.ui.activity.DeviceInformationActivity;
import com.belrivan.smart.ui.activity.DeviceInformationActivity_MembersInjector;
import com.belrivan.smart.ui.activity.DeviceRoomSetting;
import com.belrivan.smart.ui.activity.DeviceRoomSetting_MembersInjector;
import com.belrivan.smart.ui.activity.DeviceSettingActivity;
import com.belrivan.smart.ui.activity.DeviceSettingActivity_MembersInjector;
import com.belrivan.smart.ui.activity.DevicesAuToActivity;
import com.belrivan.smart.ui.activity.DevicesAuToActivity_MembersInjector;
import com.belrivan.smart.ui.activity.DevicesSharedActivity;
import com.belrivan.smart.ui.activity.DevicesSharedActivity_MembersInjector;
import com.belrivan.smart.ui.activity.FamilyAddActivity;
import com.belrivan.smart.ui.activity.FamilyAddActivity_MembersInjector;
import com.belrivan.smart.ui.activity.FamilyAddRoomActivity;
import com.belrivan.smart.ui.activity.FamilyAddRoomActivity_MembersInjector;
import com.belrivan.smart.ui.activity.FamilyAddRoomForResoutActivity;
import com.belrivan.smart.ui.activity.FamilyAddRoomForResoutActivity_MembersInjector;
import com.belrivan.smart.ui.activity.FamilyIndexActivity;
import com.belrivan.smart.ui.activity.FamilyIndexActivity_MembersInjector;
import com.belrivan.smart.ui.activity.FamilyMemberActivity;
import com.belrivan.smart.ui.activity.FamilyMemberActivity_MembersInjector;
import com.belrivan.smart.ui.activity.FamilyRoomListActivity;
import com.belrivan.smart.ui.activity.FamilyRoomListActivity_MembersInjector;
import com.belrivan.smart.ui.activity.FamilyRoomLocationActivity;
import com.belrivan.smart.ui.activity.FamilyRoomLocationActivity_MembersInjector;
import com.belrivan.smart.ui.activity.FamilyRoomSettingActivity;
import com.belrivan.smart.ui.activity.FamilyRoomSettingActivity_MembersInjector;
import com.belrivan.smart.ui.activity.FamilySettingActivity;
import com.belrivan.smart.ui.activity.FamilySettingActivity_MembersInjector;
import com.belrivan.smart.ui.activity.ForgetPasswordActivity;
import com.belrivan.smart.ui.activity.ForgetPasswordActivity_MembersInjector;
import com.belrivan.smart.ui.activity.GroupSettingActivity;
import com.belrivan.smart.ui.activity.GroupSettingActivity_MembersInjector;
import com.belrivan.smart.ui.activity.JoinFamilyActivityMy;
import com.belrivan.smart.ui.activity.JoinFamilyActivityMy_MembersInjector;
import com.belrivan.smart.ui.activity.LoginActivity;
import com.belrivan.smart.ui.activity.LoginActivity_MembersInjector;
import com.belrivan.smart.ui.activity.LoginToActivity;
import com.belrivan.smart.ui.activity.LoginToActivity_MembersInjector;
import com.belrivan.smart.ui.activity.MainActivity;
import com.belrivan.smart.ui.activity.MainActivity01;
import com.belrivan.smart.ui.activity.MainActivity01_MembersInjector;
import com.belrivan.smart.ui.activity.MainActivity_MembersInjector;
import com.belrivan.smart.ui.activity.MemberBindingActivity;
import com.belrivan.smart.ui.activity.MemberBindingActivity_MembersInjector;
import com.belrivan.smart.ui.activity.ModifyPhoneActivity;
import com.belrivan.smart.ui.activity.ModifyPhoneActivity_MembersInjector;
import com.belrivan.smart.ui.activity.MyAccountActivity;
import com.belrivan.smart.ui.activity.MyAccountActivity_MembersInjector;
import com.belrivan.smart.ui.activity.MyAccountSecurity;
import com.belrivan.smart.ui.activity.MyAccountSecurity_MembersInjector;
import com.belrivan.smart.ui.activity.MyBaseActivity;
import com.belrivan.smart.ui.activity.MyBaseActivity_MembersInjector;
import com.belrivan.smart.ui.activity.RNDeviceDataActivity;
import com.belrivan.smart.ui.activity.RNDeviceDataActivity_MembersInjector;
import com.belrivan.smart.ui.activity.RNDeviceSettingsActivity;
import com.belrivan.smart.ui.activity.RNDeviceSettingsActivity_MembersInjector;
import com.belrivan.smart.ui.activity.RNGroupSettingsActivity;
import com.belrivan.smart.ui.activity.RNGroupSettingsActivity_MembersInjector;
import com.belrivan.smart.ui.activity.RegistActivity;
import com.belrivan.smart.ui.activity.RegistActivity_MembersInjector;
import com.belrivan.smart.ui.activity.SettingsActivity;
import com.belrivan.smart.ui.activity.SettingsActivity_MembersInjector;
import com.belrivan.smart.ui.activity.SharedAddActivity;
import com.belrivan.smart.ui.activity.SharedAddActivity_MembersInjector;
import com.belrivan.smart.ui.activity.SplashActivity;
import com.belrivan.smart.ui.activity.SplashActivity_MembersInjector;
import com.belrivan.smart.ui.activity.WeatherDetailActivity;
import com.belrivan.smart.ui.activity.WeatherDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityMainComponent with one provider or injector field per binding. None of the
 * fields is final, but initialize fills every one from the constructor, so the component is fully
 * wired before build returns it.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityMainComponent implements ActivityMainComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so the module's Activity is produced on the first get
   * and the same instance is returned on every later call, including calls from other threads.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Shared by two injectors, MainActivity and MainActivity01, so both screens draw their presenter
   * from the same source.
   */
  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<MainActivity01> mainActivity01MembersInjector;

  /**
   * Used only by the SplashActivity injector.
   */
  private Provider<SplashActivityPresenter> splashActivityPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Shared by six injectors: LoginActivity, LoginToActivity, RegistActivity, CountryListActivity,
   * ChangePasswordActivity and ForgetPasswordActivity all take their presenter from this provider.
   */
  private Provider<LoginActivityPresenter> loginActivityPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<LoginToActivity> loginToActivityMembersInjector;

  private MembersInjector<RegistActivity> registActivityMembersInjector;

  private MembersInjector<CountryListActivity> countryListActivityMembersInjector;

  /**
   * Used only by the AccountConfirmActivity injector.
   */
  private Provider<AccountConfirmActivityPresenter> accountConfirmActivityPresenterProvider;

  private MembersInjector<AccountConfirmActivity> accountConfirmActivityMembersInjector;

  /**
   * The most widely shared provider: 28 injectors assigned in initialize take EmptyPresenter from
   * it, so replacing it changes the presenter type for every one of those screens at once.
   */
  private Provider<EmptyPresenter> emptyPresenterProvider;

  private MembersInjector<FamilyIndexActivity> familyIndexActivityMembersInjector;

  private MembersInjector<FamilySettingActivity> familySettingActivityMembersInjector;

  private MembersInjector<FamilyRoomListActivity> familyRoomListActivityMembersInjector;

  private MembersInjector<FamilyAddRoomActivity> familyAddRoomActivityMembersInjector;

  private MembersInjector<FamilyRoomSettingActivity> familyRoomSettingActivityMembersInjector;

  private MembersInjector<FamilyAddActivity> familyAddActivityMembersInjector;

  private MembersInjector<FamilyAddRoomForResoutActivity>
      familyAddRoomForResoutActivityMembersInjector;

  /**
   * Used only by the MyAccountActivity injector; MyAccountSecurity, ModifyPhoneActivity,
   * ChangeMobileActivity and BindMobileActivity are wired to emptyPresenterProvider instead.
   */
  private Provider<AccontActivityPresenter> accontActivityPresenterProvider;

  private MembersInjector<MyAccountActivity> myAccountActivityMembersInjector;

  private MembersInjector<DeviceSettingActivity> deviceSettingActivityMembersInjector;

  private MembersInjector<JoinFamilyActivityMy> joinFamilyActivityMyMembersInjector;

  private MembersInjector<MyAccountSecurity> myAccountSecurityMembersInjector;

  private MembersInjector<DeleteCountActivity> deleteCountActivityMembersInjector;

  private MembersInjector<ModifyPhoneActivity> modifyPhoneActivityMembersInjector;

  private MembersInjector<ChangeMobileActivity> changeMobileActivityMembersInjector;

  private MembersInjector<BindMobileActivity> bindMobileActivityMembersInjector;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  private MembersInjector<FamilyRoomLocationActivity> familyRoomLocationActivityMembersInjector;

  private MembersInjector<WeatherDetailActivity> weatherDetailActivityMembersInjector;

  private MembersInjector<FamilyMemberActivity> familyMemberActivityMembersInjector;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private MembersInjector<RNDeviceSettingsActivity> rNDeviceSettingsActivityMembersInjector;

  private MembersInjector<RNDeviceDataActivity> rNDeviceDataActivityMembersInjector;

  private MembersInjector<DeviceRoomSetting> deviceRoomSettingMembersInjector;

  private MembersInjector<DeviceInformationActivity> deviceInformationActivityMembersInjector;

  private MembersInjector<DevicesAuToActivity> devicesAuToActivityMembersInjector;

  private MembersInjector<DevicesSharedActivity> devicesSharedActivityMembersInjector;

  private MembersInjector<SharedAddActivity> sharedAddActivityMembersInjector;

  private MembersInjector<GroupSettingActivity> groupSettingActivityMembersInjector;

  private MembersInjector<MyBaseActivity> myBaseActivityMembersInjector;

  private MembersInjector<RNGroupSettingsActivity> rNGroupSettingsActivityMembersInjector;

  /**
   * Shared by the MemberBindingActivity and BindMemberActivity injectors.
   */
  private Provider<BindMemberActivityPresenter> bindMemberActivityPresenterProvider;

  private MembersInjector<MemberBindingActivity> memberBindingActivityMembersInjector;

  private MembersInjector<BindMemberActivity> bindMemberActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or
   * AppComponent, so initialize can read builder.activityMainModule without checking it again.
   */
  private DaggerActivityMainComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and nothing is shared between builders. Two builds
   * therefore give two independent graphs, each with its own cached Activity.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each injector's create receives the provider object held in the field at
   * that moment, so every presenter provider is assigned above its first user; moving one below
   * its users would pass null. Each presenter factory gets a noOp members injector, so presenters
   * receive no field injection after construction.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory reads the module handed to the builder, and DoubleCheck adds the caching, so the
    // module's provide method runs at most once per component instance.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityMainModule_ProvideActivityFactory.create(builder.activityMainModule));

    // Not wrapped in DoubleCheck, so this component adds no caching of its own for presenters.
    // Every injection asks the factory again, unlike the Activity provider above.
    this.mainActivityPresenterProvider =
        MainActivityPresenter_Factory.create(MembersInjectors.<MainActivityPresenter>noOp());

    // This provider must already be assigned, because the injector keeps the reference it is given
    // here.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainActivityPresenterProvider);

    // Reuses mainActivityPresenterProvider instead of creating a second main presenter provider.
    this.mainActivity01MembersInjector =
        MainActivity01_MembersInjector.create(mainActivityPresenterProvider);

    this.splashActivityPresenterProvider =
        SplashActivityPresenter_Factory.create(MembersInjectors.<SplashActivityPresenter>noOp());

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashActivityPresenterProvider);

    // Assigned before the six login-backed injectors, the last two of which come much further
    // down.
    this.loginActivityPresenterProvider =
        LoginActivityPresenter_Factory.create(MembersInjectors.<LoginActivityPresenter>noOp());

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginActivityPresenterProvider);

    // RegistActivity and CountryListActivity below reuse the login presenter provider too, as do
    // ChangePasswordActivity and ForgetPasswordActivity later on.
    this.loginToActivityMembersInjector =
        LoginToActivity_MembersInjector.create(loginActivityPresenterProvider);

    this.registActivityMembersInjector =
        RegistActivity_MembersInjector.create(loginActivityPresenterProvider);

    this.countryListActivityMembersInjector =
        CountryListActivity_MembersInjector.create(loginActivityPresenterProvider);

    // Like the other presenter factories, it gets a noOp injector typed to its own presenter
    // class.
    this.accountConfirmActivityPresenterProvider =
        AccountConfirmActivityPresenter_Factory.create(
            MembersInjectors.<AccountConfirmActivityPresenter>noOp());

    this.accountConfirmActivityMembersInjector =
        AccountConfirmActivity_MembersInjector.create(accountConfirmActivityPresenterProvider);

    // Created once and handed to each emptyPresenterProvider user below; every one of those
    // injectors holds this same provider object.
    this.emptyPresenterProvider = EmptyPresenter_Factory.create(MembersInjectors.<EmptyPresenter>noOp());

    this.familyIndexActivityMembersInjector =
        FamilyIndexActivity_MembersInjector.create(emptyPresenterProvider);

    this.familySettingActivityMembersInjector =
        FamilySettingActivity_MembersInjector.create(emptyPresenterProvider);

    this.familyRoomListActivityMembersInjector =
        FamilyRoomListActivity_MembersInjector.create(emptyPresenterProvider);

    this.familyAddRoomActivityMembersInjector =
        FamilyAddRoomActivity_MembersInjector.create(emptyPresenterProvider);

    this.familyRoomSettingActivityMembersInjector =
        FamilyRoomSettingActivity_MembersInjector.create(emptyPresenterProvider);

    this.familyAddActivityMembersInjector =
        FamilyAddActivity_MembersInjector.create(emptyPresenterProvider);

    this.familyAddRoomForResoutActivityMembersInjector =
        FamilyAddRoomForResoutActivity_MembersInjector.create(emptyPresenterProvider);

    // Assigned just before its only user, MyAccountActivity.
    this.accontActivityPresenterProvider =
        AccontActivityPresenter_Factory.create(MembersInjectors.<AccontActivityPresenter>noOp());

    this.myAccountActivityMembersInjector =
        MyAccountActivity_MembersInjector.create(accontActivityPresenterProvider);

    // Back on emptyPresenterProvider, unlike the account screen just above.
    this.deviceSettingActivityMembersInjector =
        DeviceSettingActivity_MembersInjector.create(emptyPresenterProvider);

    this.joinFamilyActivityMyMembersInjector =
        JoinFamilyActivityMy_MembersInjector.create(emptyPresenterProvider);

    this.myAccountSecurityMembersInjector =
        MyAccountSecurity_MembersInjector.create(emptyPresenterProvider);

    this.deleteCountActivityMembersInjector =
        DeleteCountActivity_MembersInjector.create(emptyPresenterProvider);

    this.modifyPhoneActivityMembersInjector =
        ModifyPhoneActivity_MembersInjector.create(emptyPresenterProvider);

    this.changeMobileActivityMembersInjector =
        ChangeMobileActivity_MembersInjector.create(emptyPresenterProvider);

    this.bindMobileActivityMembersInjector =
        BindMobileActivity_MembersInjector.create(emptyPresenterProvider);

    // Wired to the login presenter provider rather than emptyPresenterProvider, unlike the screens
    // around it; ForgetPasswordActivity below is wired the same way.
    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(loginActivityPresenterProvider);

    this.forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(loginActivityPresenterProvider);

    // From here to RNGroupSettingsActivity every injector uses emptyPresenterProvider.
    this.familyRoomLocationActivityMembersInjector =
        FamilyRoomLocationActivity_MembersInjector.create(emptyPresenterProvider);

    this.weatherDetailActivityMembersInjector =
        WeatherDetailActivity_MembersInjector.create(emptyPresenterProvider);

    this.familyMemberActivityMembersInjector =
        FamilyMemberActivity_MembersInjector.create(emptyPresenterProvider);

    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(emptyPresenterProvider);

    this.rNDeviceSettingsActivityMembersInjector =
        RNDeviceSettingsActivity_MembersInjector.create(emptyPresenterProvider);

    this.rNDeviceDataActivityMembersInjector =
        RNDeviceDataActivity_MembersInjector.create(emptyPresenterProvider);

    this.deviceRoomSettingMembersInjector =
        DeviceRoomSetting_MembersInjector.create(emptyPresenterProvider);

    this.deviceInformationActivityMembersInjector =
        DeviceInformationActivity_MembersInjector.create(emptyPresenterProvider);

    this.devicesAuToActivityMembersInjector =
        DevicesAuToActivity_MembersInjector.create(emptyPresenterProvider);

    this.devicesSharedActivityMembersInjector =
        DevicesSharedActivity_MembersInjector.create(emptyPresenterProvider);

    this.sharedAddActivityMembersInjector =
        SharedAddActivity_MembersInjector.create(emptyPresenterProvider);

    this.groupSettingActivityMembersInjector =
        GroupSettingActivity_MembersInjector.create(emptyPresenterProvider);

    // MyBaseActivity gets its own injector entry like any concrete screen.
    this.myBaseActivityMembersInjector =
        MyBaseActivity_MembersInjector.create(emptyPresenterProvider);

    this.rNGroupSettingsActivityMembersInjector =
        RNGroupSettingsActivity_MembersInjector.create(emptyPresenterProvider);

    // Assigned last among the presenter providers, but still before the two injectors that use it.
    this.bindMemberActivityPresenterProvider =
        BindMemberActivityPresenter_Factory.create(
            MembersInjectors.<BindMemberActivityPresenter>noOp());

    this.memberBindingActivityMembersInjector =
        MemberBindingActivity_MembersInjector.create(bindMemberActivityPresenterProvider);

    this.bindMemberActivityMembersInjector =
        BindMemberActivity_MembersInjector.create(bindMemberActivityPresenterProvider);
  }

  /**
   * The first call makes the DoubleCheck wrapper invoke the module's provide method through its
   * factory; every later call returns that same Activity instead of asking the module again.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload only hands the instance to its stored injector. Java picks the overload
   * from the argument's declared type at compile time, not its runtime class, so the caller's
   * variable type decides which injector runs.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(MainActivity01 mainActivity01) {
    // Uses the same presenter provider as inject(MainActivity).
    mainActivity01MembersInjector.injectMembers(mainActivity01);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Backed by the splash presenter provider, which no other overload uses.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Backed by the login presenter provider shared with five other screens.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * LoginToActivity goes to that class's own injector, backed by the login presenter provider.
   */
  @Override
  public void inject(LoginToActivity loginToActivity) {
    loginToActivityMembersInjector.injectMembers(loginToActivity);
  }

  @Override
  public void inject(RegistActivity registActivity) {
    // Goes through its own injector, which draws from the login presenter provider.
    registActivityMembersInjector.injectMembers(registActivity);
  }

  @Override
  public void inject(CountryListActivity countryListActivity) {
    // Also backed by the login presenter provider, not by a presenter of its own.
    countryListActivityMembersInjector.injectMembers(countryListActivity);
  }

  @Override
  public void inject(AccountConfirmActivity accountConfirmActivity) {
    // The only overload backed by the account-confirm presenter provider.
    accountConfirmActivityMembersInjector.injectMembers(accountConfirmActivity);
  }

  @Override
  public void inject(FamilyIndexActivity familyIndexActivity) {
    // First of the family screens backed by emptyPresenterProvider.
    familyIndexActivityMembersInjector.injectMembers(familyIndexActivity);
  }

  @Override
  public void inject(FamilySettingActivity familySettingActivity) {
    // Backed by emptyPresenterProvider.
    familySettingActivityMembersInjector.injectMembers(familySettingActivity);
  }

  @Override
  public void inject(FamilyRoomListActivity familyRoomListActivity) {
    // Backed by emptyPresenterProvider.
    familyRoomListActivityMembersInjector.injectMembers(familyRoomListActivity);
  }

  @Override
  public void inject(FamilyAddRoomActivity familyAddRoomActivity) {
    // Backed by emptyPresenterProvider, like FamilyAddRoomForResoutActivity below.
    familyAddRoomActivityMembersInjector.injectMembers(familyAddRoomActivity);
  }

  @Override
  public void inject(FamilyRoomSettingActivity familyRoomSettingActivity) {
    // Backed by emptyPresenterProvider.
    familyRoomSettingActivityMembersInjector.injectMembers(familyRoomSettingActivity);
  }

  @Override
  public void inject(FamilyAddActivity familyAddActivity) {
    // Backed by emptyPresenterProvider.
    familyAddActivityMembersInjector.injectMembers(familyAddActivity);
  }

  @Override
  public void inject(FamilyAddRoomForResoutActivity familyAddRoomForResoutActivity) {
    // Has its own injector field even though it shares emptyPresenterProvider with
    // FamilyAddRoomActivity.
    familyAddRoomForResoutActivityMembersInjector.injectMembers(familyAddRoomForResoutActivity);
  }

  @Override
  public void inject(MyAccountActivity myAccountActivity) {
    // The only overload backed by the account presenter provider.
    myAccountActivityMembersInjector.injectMembers(myAccountActivity);
  }

  @Override
  public void inject(DeviceSettingActivity deviceSettingActivity) {
    // Backed by emptyPresenterProvider.
    deviceSettingActivityMembersInjector.injectMembers(deviceSettingActivity);
  }

  @Override
  public void inject(JoinFamilyActivityMy joinFamilyActivityMy) {
    // Backed by emptyPresenterProvider.
    joinFamilyActivityMyMembersInjector.injectMembers(joinFamilyActivityMy);
  }

  @Override
  public void inject(MyAccountSecurity myAccountSecurity) {
    // Uses emptyPresenterProvider, not the account presenter provider that MyAccountActivity uses.
    myAccountSecurityMembersInjector.injectMembers(myAccountSecurity);
  }

  @Override
  public void inject(DeleteCountActivity deleteCountActivity) {
    // Backed by emptyPresenterProvider.
    deleteCountActivityMembersInjector.injectMembers(deleteCountActivity);
  }

  @Override
  public void inject(ModifyPhoneActivity modifyPhoneActivity) {
    // Backed by emptyPresenterProvider.
    modifyPhoneActivityMembersInjector.injectMembers(modifyPhoneActivity);
  }

  @Override
  public void inject(ChangeMobileActivity changeMobileActivity) {
    // Backed by emptyPresenterProvider.
    changeMobileActivityMembersInjector.injectMembers(changeMobileActivity);
  }

  @Override
  public void inject(BindMobileActivity bindMobileActivity) {
    // Backed by emptyPresenterProvider.
    bindMobileActivityMembersInjector.injectMembers(bindMobileActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    // Backed by the login presenter provider.
    changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    // Backed by the login presenter provider, the same as ChangePasswordActivity.
    forgetPasswordActivityMembersInjector.injectMembers(forgetPasswordActivity);
  }

  @Override
  public void inject(FamilyRoomLocationActivity familyRoomLocationActivity) {
    // Backed by emptyPresenterProvider.
    familyRoomLocationActivityMembersInjector.injectMembers(familyRoomLocationActivity);
  }

  @Override
  public void inject(WeatherDetailActivity weatherDetailActivity) {
    // Backed by emptyPresenterProvider.
    weatherDetailActivityMembersInjector.injectMembers(weatherDetailActivity);
  }

  @Override
  public void inject(FamilyMemberActivity familyMemberActivity) {
    // Backed by emptyPresenterProvider, not by the bind-member presenter used by the two binding
    // screens.
    familyMemberActivityMembersInjector.injectMembers(familyMemberActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    // Backed by emptyPresenterProvider.
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(RNDeviceSettingsActivity rNDeviceSettingsActivity) {
    // Backed by emptyPresenterProvider.
    rNDeviceSettingsActivityMembersInjector.injectMembers(rNDeviceSettingsActivity);
  }

  @Override
  public void inject(RNDeviceDataActivity rNDeviceDataActivity) {
    // Backed by emptyPresenterProvider.
    rNDeviceDataActivityMembersInjector.injectMembers(rNDeviceDataActivity);
  }

  @Override
  public void inject(DeviceRoomSetting deviceRoomSetting) {
    // Backed by emptyPresenterProvider.
    deviceRoomSettingMembersInjector.injectMembers(deviceRoomSetting);
  }

  @Override
  public void inject(DeviceInformationActivity deviceInformationActivity) {
    // Backed by emptyPresenterProvider.
    deviceInformationActivityMembersInjector.injectMembers(deviceInformationActivity);
  }

  @Override
  public void inject(DevicesAuToActivity devicesAuToActivity) {
    // Backed by emptyPresenterProvider.
    devicesAuToActivityMembersInjector.injectMembers(devicesAuToActivity);
  }

  @Override
  public void inject(DevicesSharedActivity devicesSharedActivity) {
    // Backed by emptyPresenterProvider.
    devicesSharedActivityMembersInjector.injectMembers(devicesSharedActivity);
  }

  @Override
  public void inject(SharedAddActivity sharedAddActivity) {
    // Backed by emptyPresenterProvider.
    sharedAddActivityMembersInjector.injectMembers(sharedAddActivity);
  }

  @Override
  public void inject(GroupSettingActivity groupSettingActivity) {
    // Backed by emptyPresenterProvider, the same as the RNGroupSettingsActivity overload.
    groupSettingActivityMembersInjector.injectMembers(groupSettingActivity);
  }

  @Override
  public void inject(MyBaseActivity myBaseActivity) {
    // Chosen only when the argument's declared type is exactly MyBaseActivity, because overloads
    // resolve at compile time.
    myBaseActivityMembersInjector.injectMembers(myBaseActivity);
  }

  @Override
  public void inject(RNGroupSettingsActivity rNGroupSettingsActivity) {
    // Last of the emptyPresenterProvider screens.
    rNGroupSettingsActivityMembersInjector.injectMembers(rNGroupSettingsActivity);
  }

  @Override
  public void inject(MemberBindingActivity memberBindingActivity) {
    // Shares the bind-member presenter provider with inject(BindMemberActivity).
    memberBindingActivityMembersInjector.injectMembers(memberBindingActivity);
  }

  @Override
  public void inject(BindMemberActivity bindMemberActivity) {
    // Backed by the bind-member presenter provider.
    bindMemberActivityMembersInjector.injectMembers(bindMemberActivity);
  }

  /**
   * Collects the two required dependencies. Setters may be called in any order and more than once,
   * and the last value wins, but build fails until both have been set.
   */
  public static final class Builder {
    /**
     * Read by initialize to create the factory behind the cached Activity provider.
     */
    private ActivityMainModule activityMainModule;

    /**
     * Required by build alongside the module; left null until appComponent is called.
     */
    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {}

    /**
     * The checks run in a fixed order, so when neither dependency is set the exception names
     * ActivityMainModule first. Each successful call constructs a new, independent component and
     * returns it as the interface type.
     */
    public ActivityMainComponent build() {
      if (activityMainModule == null) {
        throw new IllegalStateException(
            ActivityMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityMainComponent(this);
    }

    public Builder activityMainModule(ActivityMainModule activityMainModule) {
      // checkNotNull throws NullPointerException on null, so a null never reaches this field, and
      // build's null check only catches a setter that was never called.
      this.activityMainModule = Preconditions.checkNotNull(activityMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rule as the module setter: a null argument throws here, and a non-null value replaces
      // any earlier one.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
