package com.belrivan.smart.dagger2.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.belrivan.smart.dagger2.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Makes the host activity of the fragment passed in at construction available within one fragment
 * scope.
 */
@Module
public class FragmentMainModule {

    private Fragment fragment;

    public FragmentMainModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }

}
