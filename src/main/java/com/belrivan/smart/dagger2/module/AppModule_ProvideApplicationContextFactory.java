/*
 * Adapts AppModule.provideApplicationContext into a Factory and checks on every get that the
 * module returned a non-null value.
 */
package com.belrivan.smart.dagger2.module;

import com.belrivan.smart.application.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the application held by AppModule. It sits in the module's package because
 * provideApplicationContext() is package-private.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // injection.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerAppComponent calls this and wraps the result in DoubleCheck, so get runs only once per
   * component.
   */
  public static Factory<MyApplication> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
