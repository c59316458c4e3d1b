package com.cytatix.operator.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity基类.
 */
public abstract class ScanPerfectActivity<T extends BasePresenter> extends ScanActivity implements BaseView {

    public T presenter;
    protected Activity activity;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        activity = this;
        // createPresenter may return null; then attachView is skipped here and detachView in
        // onActivityDestroy.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }

        // These run after attachView, in this order, so prepareData, initView and bindListeners
        // can use the presenter.
        prepareData();
        initView();
        bindListeners();
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
    }

    protected abstract T createPresenter();

    protected abstract void initView();

    protected void prepareData() {
    }

    protected void bindListeners() {
    }
}
