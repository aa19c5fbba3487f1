package com.belrivan.smart.dagger2.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's activity. The component wraps it in DoubleCheck, which gives the
 * fragment scope.
 */
public final class FragmentMainModule_ProvideActivityFactory implements Factory<Activity> {
  private final FragmentMainModule module;

  public FragmentMainModule_ProvideActivityFactory(FragmentMainModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentMainModule module) {
    return new FragmentMainModule_ProvideActivityFactory(module);
  }
}
