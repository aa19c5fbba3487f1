/*
 * Gives every screen the same start-up and tear-down. onCreate sets the subclass layout, binds
 * views, styles the status bar, lets the subclass inject its presenter and attaches it, and only
 * then calls initEventAndData; onDestroy undoes this. It also provides the BaseView actions: a
 * shared wait dialog and a jump to login that clears the task.
 */
package com.belrivan.smart.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.belrivan.smart.R;
import com.belrivan.smart.application.MyApplication;
import com.belrivan.smart.dagger2.component.ActivityMainComponent;
import com.belrivan.smart.dagger2.component.DaggerActivityMainComponent;
import com.belrivan.smart.dagger2.module.ActivityMainModule;
import com.belrivan.smart.ui.activity.LoginActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.InvocationTargetException;

/**
 * 页面基类：布局、ButterKnife 绑定、Dagger 注入、Presenter 绑定
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * The subclass sets this during initInject. It may stay null, and each use in this class
     * checks for that.
     */
    public T mPresenter;
    private Unbinder mUnbinder;
    /**
     * Created on the first showWaiteDialog and reused after that. It is made non-cancelable, so
     * the back key cannot dismiss it.
     */
    private ProgressDialog waiteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding looks views up in the decor view, so it must come after setContentView.
        mUnbinder = bind(this, getWindow().getDecorView());
        initImmersionBar();
        // Injection runs before attachView and initEventAndData, so mPresenter is already in place
        // when the subclass setup code runs.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    /**
     * 与 ButterKnife.bind 相同：按类名找生成的 _ViewBinding，找不到时向父类查找
     */
    static Unbinder bind(Object target, View source) {
        // Walks from the runtime class up through its superclasses and stops before the first
        // class whose name starts with "android"; if no class has a binding, it returns
        // Unbinder.EMPTY. For CountryListActivity the first lookup finds
        // CountryListActivity_ViewBinding.
        for (Class<?> cls = target.getClass(); !cls.getName().startsWith("android"); cls = cls.getSuperclass()) {
            try {
                // The binding class needs a constructor that takes exactly the class being tried
                // plus a View. Without one, getConstructor throws NoSuchMethodException, which the
                // last catch turns into a RuntimeException.
                return (Unbinder) Class.forName(cls.getName() + "_ViewBinding")
                        .getConstructor(cls, View.class).newInstance(target, source);
            } catch (ClassNotFoundException e) {
                // 父类继续查找
            } catch (InvocationTargetException e) {
                // Unwraps the error thrown inside the binding constructor, such as a required view
                // missing from the layout, so the real cause surfaces.
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return Unbinder.EMPTY;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    protected ActivityMainComponent getActivityComponent() {
        return DaggerActivityMainComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityMainModule(new ActivityMainModule(this))
                .build();
    }

    @Override
    public void showWaiteDialog(String msg) {
        if (waiteDialog == null) {
            waiteDialog = new ProgressDialog(this);
            waiteDialog.setCancelable(false);
        }
        waiteDialog.setMessage(msg);
        waiteDialog.show();
    }

    @Override
    public void closeWaiteDialog() {
        // Does nothing if no dialog was ever created or it is already hidden.
        if (waiteDialog != null && waiteDialog.isShowing()) {
            waiteDialog.dismiss();
        }
    }

    @Override
    public void toLogin() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back
        // on the login screen leaves the app instead of returning here.
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window is torn down, because a dialog still showing on a destroyed
        // activity leaks its window.
        closeWaiteDialog();
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // bind always returns a non-null Unbinder, including EMPTY, so no null check is needed
        // here.
        mUnbinder.unbind();
    }

    public abstract int getLayout();

    public abstract void initInject();

    public abstract void initEventAndData();
}
