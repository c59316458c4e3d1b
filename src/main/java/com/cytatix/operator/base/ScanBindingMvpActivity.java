/*
 * Activity base that adds a presenter and a view binding on top of ScanActivity's scanner setup.
 * initContent runs the scanner setup first, creates and attaches the presenter, then sets the
 * binding's root as content and calls initData, initView and onBindingReady in that order;
 * onReleaseResources destroys the presenter.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

public abstract class ScanBindingMvpActivity<R extends ViewBinding, T extends Presenter> extends ScanActivity {
    public R binding;
    public T presenter;

    /** The same presenter under the two other names that subclasses read. */
    public T mPresenter, mvpPresenter;
    protected FragmentActivity activity;

    protected abstract T createPresenter();

    protected abstract R createBinding();

    protected abstract void initView();


    protected void onBindingReady() {

    }

    @CallSuper
    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        activity = this;
        // The presenter is attached before the binding exists, so attachView must not reach for
        // views.
        presenter = mPresenter = mvpPresenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        binding = createBinding();
        setRootView(binding.getRoot());
        initData();
        initView();

        onBindingReady();
    }

    protected void initData() {

    }

    protected void setRootView(View rootView) {
        setContentView(rootView);
    }

    @CallSuper
    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }
}
