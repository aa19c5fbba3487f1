/*
 * Exposes the MyApplication instance passed to the constructor as a singleton binding, marked with
 * the ContextLife "Application" annotation.
 */
package com.belrivan.smart.dagger2.module;

import com.belrivan.smart.application.MyApplication;
import com.belrivan.smart.dagger2.ContextLife;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @ContextLife("Application")
    @Singleton
    MyApplication provideApplicationContext(){
        return application;
    }

}
