/*
 * Supplies the Activity given at construction to the Dagger graph under the activity scope, so
 * activity-scoped objects can have it injected.
 */
package com.belrivan.smart.dagger2.module;

import android.app.Activity;

import com.belrivan.smart.dagger2.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityMainModule {

    private Activity mActivity;

    public ActivityMainModule(Activity activity){
        mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }

}
