package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding activity with a presenter: the presenter is created (and attached when it is a
 * {@link Presenter}) before the views are set up, and destroyed with the screen.
 */
public abstract class BaseMvpActivity<T extends ViewBinding, P> extends BaseBindingActivity<T> {

    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter instanceof Presenter) {
            ((Presenter<BaseView>) mPresenter).attachView(this);
        }
        super.initContent(savedInstanceState);
    }

    @CallSuper
    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        if (mPresenter instanceof Presenter) {
            ((Presenter<?>) mPresenter).onDestroy();
        }
    }
}
