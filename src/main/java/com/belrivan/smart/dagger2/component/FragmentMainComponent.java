/*
 * Declares the fragment-level Dagger component, scoped with FragmentScope, which depends on
 * AppComponent and uses FragmentMainModule. DaggerFragmentMainComponent implements it. A fragment
 * calls the inject overload for its own type to receive its injected fields, and getActivity
 * returns the Activity bound in FragmentMainModule.
 */
package com.belrivan.smart.dagger2.component;

import android.app.Activity;

import com.belrivan.smart.dagger2.FragmentScope;
import com.belrivan.smart.dagger2.module.FragmentMainModule;
import com.belrivan.smart.ui.fragment.AutoFragment;
import com.belrivan.smart.ui.fragment.GouwuFragment;
import com.belrivan.smart.ui.fragment.HomeDeviceFragment;
import com.belrivan.smart.ui.fragment.HomeFragment;
import com.belrivan.smart.ui.fragment.IntelligentFragment;
import com.belrivan.smart.ui.fragment.MyFragment;
import com.belrivan.smart.ui.fragment.MyFragment01;
import com.belrivan.smart.ui.fragment.OneKeyFragment;

import dagger.Component;

/**
 * 功能：fragment依赖注册器
 */
@FragmentScope
@Component(dependencies = AppComponent.class,modules = FragmentMainModule.class)
public interface FragmentMainComponent {

//    注入HomeFragment
    void inject(HomeFragment fragment);
    /**
     * Overloads are chosen by compile-time type, so a new fragment type needs its own line here or
     * its subclass fields stay unset.
     */
    void inject(MyFragment fragment);
    void inject(MyFragment01 fragment);
    void inject(IntelligentFragment fragment);
    void inject(HomeDeviceFragment fragment);
    void inject(OneKeyFragment fragment);
    void inject(AutoFragment fragment);
    void inject(GouwuFragment fragment);

    /**
     * Bound in FragmentMainModule, because AppComponent exposes only MyApplication.
     */
    Activity getActivity();
}
