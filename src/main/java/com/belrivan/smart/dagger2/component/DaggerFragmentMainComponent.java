/*
 * Implements FragmentMainComponent by wiring all providers and members injectors once at
 * construction, then delegating each inject call to the matching injector. The Builder collects a
 * FragmentMainModule and an AppComponent, refuses to build unless both are set, and passes itself
 * to the private constructor, which runs initialize. The module's Activity binding is cached per
 * component instance, so getActivity returns the same object on every call; the three presenter
 * providers get no caching here. Fragments share presenter providers: HomeFragment and
 * HomeDeviceFragment use one, MyFragment and MyFragment01 use another, and the remaining four use
 * the EmptyPresenter one.
 */
package com.belrivan.smart.dagger2.component;

import android.app.Activity;

import com.belrivan.smart.dagger2.module.FragmentMainModule;
import com.belrivan.smart.dagger2.module.FragmentMainModule_ProvideActivityFactory;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.presenter.activity.EmptyPresenter_Factory;
import com.belrivan.smart.presenter.fragment.HomeFragmentPresenter;
import com.belrivan.smart.presenter.fragment.HomeFragmentPresenter_Factory;
import com.belrivan.smart.presenter.fragment.MyFragmentPresenter;
import com.belrivan.smart.presenter.fragment.MyFragmentPresenter_Factory;
import com.belrivan.smart.ui.fragment.AutoFragment;
import com.belrivan.smart.ui.fragment.AutoFragment_MembersInjector;
import com.belrivan.smart.ui.fragment.GouwuFragment;
import com.belrivan.smart.ui.fragment.GouwuFragment_MembersInjector;
import com.belrivan.smart.ui.fragment.HomeDeviceFragment;
import com.belrivan.smart.ui.fragment.HomeDeviceFragment_MembersInjector;
import com.belrivan.smart.ui.fragment.HomeFragment;
import com.belrivan.smart.ui.fragment.HomeFragment_MembersInjector;
import com.belrivan.smart.ui.fragment.IntelligentFragment;
import com.belrivan.smart.ui.fragment.IntelligentFragment_MembersInjector;
import com.belrivan.smart.ui.fragment.MyFragment;
import com.belrivan.smart.ui.fragment.MyFragment01;
import com.belrivan.smart.ui.fragment.MyFragment01_MembersInjector;
import com.belrivan.smart.ui.fragment.MyFragment_MembersInjector;
import com.belrivan.smart.ui.fragment.OneKeyFragment;
import com.belrivan.smart.ui.fragment.OneKeyFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentMainComponent implements FragmentMainComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so the module's provide method runs at most once per
   * component instance.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Shared by the HomeFragment and HomeDeviceFragment injectors.
   */
  private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Shared by the MyFragment and MyFragment01 injectors.
   */
  private Provider<MyFragmentPresenter> myFragmentPresenterProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private MembersInjector<MyFragment01> myFragment01MembersInjector;

  /**
   * Shared by the IntelligentFragment, OneKeyFragment, AutoFragment and GouwuFragment injectors.
   */
  private Provider<EmptyPresenter> emptyPresenterProvider;

  private MembersInjector<IntelligentFragment> intelligentFragmentMembersInjector;

  private MembersInjector<HomeDeviceFragment> homeDeviceFragmentMembersInjector;

  private MembersInjector<OneKeyFragment> oneKeyFragmentMembersInjector;

  private MembersInjector<AutoFragment> autoFragmentMembersInjector;

  private MembersInjector<GouwuFragment> gouwuFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are present.
   */
  private DaggerFragmentMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider field must be assigned before any injector built from it,
   * because create receives the field's current value, and moving an injector above its provider
   * would hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the first result, so every later get() returns that same Activity.
    this.provideActivityProvider =
        DoubleCheck.provider(
            FragmentMainModule_ProvideActivityFactory.create(builder.fragmentMainModule));

    // The noOp members injector means the presenter gets no field injection after construction. No
    // DoubleCheck is added, so each get() returns whatever the factory produces.
    this.homeFragmentPresenterProvider =
        HomeFragmentPresenter_Factory.create(MembersInjectors.<HomeFragmentPresenter>noOp());

    // Must follow the assignment of homeFragmentPresenterProvider above, which it captures.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(homeFragmentPresenterProvider);

    this.myFragmentPresenterProvider =
        MyFragmentPresenter_Factory.create(MembersInjectors.<MyFragmentPresenter>noOp());

    this.myFragmentMembersInjector = MyFragment_MembersInjector.create(myFragmentPresenterProvider);

    // Reuses the MyFragment presenter provider rather than creating a second one.
    this.myFragment01MembersInjector =
        MyFragment01_MembersInjector.create(myFragmentPresenterProvider);

    this.emptyPresenterProvider =
        EmptyPresenter_Factory.create(MembersInjectors.<EmptyPresenter>noOp());

    this.intelligentFragmentMembersInjector =
        IntelligentFragment_MembersInjector.create(emptyPresenterProvider);

    // HomeDeviceFragment takes the same presenter type as HomeFragment, so it reuses that
    // provider.
    this.homeDeviceFragmentMembersInjector =
        HomeDeviceFragment_MembersInjector.create(homeFragmentPresenterProvider);

    this.oneKeyFragmentMembersInjector = OneKeyFragment_MembersInjector.create(emptyPresenterProvider);

    this.autoFragmentMembersInjector = AutoFragment_MembersInjector.create(emptyPresenterProvider);

    this.gouwuFragmentMembersInjector = GouwuFragment_MembersInjector.create(emptyPresenterProvider);
  }

  /**
   * The first call invokes the module once; later calls return the cached Activity.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Hands the fragment to its injector, which sets the fragment's injected fields from the
   * providers wired in initialize.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFragment fragment) {
    myFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFragment01 fragment) {
    myFragment01MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(IntelligentFragment fragment) {
    intelligentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeDeviceFragment fragment) {
    homeDeviceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OneKeyFragment fragment) {
    oneKeyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AutoFragment fragment) {
    autoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GouwuFragment fragment) {
    gouwuFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentMainModule fragmentMainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing type. For example, build with no
     * module set throws before initialize runs.
     */
    public FragmentMainComponent build() {
      if (fragmentMainModule == null) {
        throw new IllegalStateException(
            FragmentMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Both inputs are known to be non-null at this point, since the setters reject null and the
      // checks above reject unset fields.
      return new DaggerFragmentMainComponent(this);
    }

    /**
     * checkNotNull rejects null at the setter instead of at build. Calling the setter twice keeps
     * the last module.
     */
    public Builder fragmentMainModule(FragmentMainModule fragmentMainModule) {
      this.fragmentMainModule = Preconditions.checkNotNull(fragmentMainModule);
      return this;
    }

    /**
     * Null is rejected here as well, and a repeated call replaces the earlier component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
