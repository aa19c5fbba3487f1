/*
 * Root singleton component built from AppModule; the activity and fragment components depend on it
 * for the application object.
 */
package com.belrivan.smart.dagger2.component;

import com.belrivan.smart.application.MyApplication;
import com.belrivan.smart.dagger2.ContextLife;
import com.belrivan.smart.dagger2.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * The qualifier must match the one on AppModule's binding, or no binding is found.
     */
    @ContextLife("Application")
    MyApplication getContext();
}
