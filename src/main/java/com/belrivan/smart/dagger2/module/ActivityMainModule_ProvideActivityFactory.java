package com.belrivan.smart.dagger2.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's activity. The component wraps it in DoubleCheck, which gives the
 * per-activity scope.
 */
public final class ActivityMainModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityMainModule module;

  public ActivityMainModule_ProvideActivityFactory(ActivityMainModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityMainModule module) {
    return new ActivityMainModule_ProvideActivityFactory(module);
  }
}
