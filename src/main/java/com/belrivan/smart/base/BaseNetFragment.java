/*
 * Base for fragments that load data once per view. onCreateView inflates and binds the subclass
 * view, injects and attaches the presenter, and resets the load flag. The first onResume after
 * each new view calls initLazyData, and every onPause calls onInvisible. The wait dialog is handed
 * to the host activity when it is a BaseView, and the login jump clears the task and finishes that
 * activity.
 */
package com.belrivan.smart.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.belrivan.smart.application.MyApplication;
import com.belrivan.smart.dagger2.component.DaggerFragmentMainComponent;
import com.belrivan.smart.dagger2.component.FragmentMainComponent;
import com.belrivan.smart.dagger2.module.FragmentMainModule;
import com.belrivan.smart.ui.activity.LoginActivity;

/**
 * Fragment 基类：initLazyData 在每个视图第一次可见（首次 onResume）时执行一次
 */
public abstract class BaseNetFragment<T extends BasePresenter> extends Fragment implements BaseView {

    public T mPresenter;
    protected Activity mActivity;
    private Unbinder mUnbinder;
    private boolean isLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host context that is not an Activity throws ClassCastException here; toLogin and the
        // dialog methods depend on this field.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater);
        mUnbinder = BaseActivity.bind(this, view);
        // The flag is reset for every new view, so a fragment whose view is destroyed and
        // recreated loads its data again.
        isLoaded = false;
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            // The flag is set first, so later resumes of the same view, such as coming back from
            // another activity, skip the load.
            initLazyData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, not only the first; the base onInvisible does nothing.
        onInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Unbound here rather than in onDestroy because the fragment can outlive its view.
        mUnbinder.unbind();
    }

    protected FragmentMainComponent getFragmentComponent() {
        return DaggerFragmentMainComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentMainModule(new FragmentMainModule(this))
                .build();
    }

    @Override
    public void showWaiteDialog(String msg) {
        // Does nothing when the host is not a BaseView.
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).showWaiteDialog(msg);
        }
    }

    @Override
    public void closeWaiteDialog() {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).closeWaiteDialog();
        }
    }

    @Override
    public void toLogin() {
        startActivity(new Intent(mActivity, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Finishes the host activity, since a fragment cannot finish itself.
        mActivity.finish();
    }

    protected abstract View initView(LayoutInflater inflater);

    protected abstract void initInject();

    protected abstract void initLazyData();

    protected void onInvisible() {
    }
}
