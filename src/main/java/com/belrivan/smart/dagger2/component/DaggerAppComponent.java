/*
 * Builds the application-wide component from an AppModule, and getContext returns the application
 * object. The builder refuses to build without a module. initialize wraps the module's factory in
 * DoubleCheck, so the provide method runs at most once per component.
 */
package com.belrivan.smart.dagger2.component;

import com.belrivan.smart.application.MyApplication;
import com.belrivan.smart.dagger2.module.AppModule;
import com.belrivan.smart.dagger2.module.AppModule_ProvideApplicationContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. The application binding is @Singleton, so it is cached once per
 * component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApplication> provideApplicationContextProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
  }

  @Override
  public MyApplication getContext() {
    // The first call runs the module's provider under a lock; later calls return the stored value.
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        // Fails at build time rather than on the first getContext, so MyApplication.onCreate must
        // pass its AppModule.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with a NullPointerException, before build is reached.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
