/*
 * Fragment base that adds a presenter to ScanBindingFragment, created and attached before the
 * parent's init hooks run and destroyed when the view goes.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

abstract public class ScanMvpBindingFragment<R extends ViewBinding, T extends Presenter> extends ScanBindingFragment<R> {
    public T presenter;

    /** The same presenter under the two other names that subclasses read. */
    public T mPresenter, mvpPresenter;

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Done before super.onActivityCreated so initViews, initContent and initData already see
        // the presenter; it is created even when inflation failed.
        presenter = mPresenter = mvpPresenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onActivityCreated(savedInstanceState);
    }

    abstract protected T createPresenter();


    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
