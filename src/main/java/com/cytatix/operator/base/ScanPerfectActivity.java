/*
 * Base activity that, inside ScanActivity's initContent, creates and attaches a presenter and then
 * runs prepareData, initView and bindListeners in that order; the presenter is destroyed after
 * ScanActivity's own onReleaseResources has run.
 */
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
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        activity = this;
        // createPresenter may return null; then attachView is skipped here and onDestroy in
        // onReleaseResources.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }

        // These hooks run after attachView, so initView and the listeners can already call the
        // presenter.
        prepareData();
        initView();
        bindListeners();
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    protected abstract T createPresenter();

    protected abstract void initView();

    protected void prepareData() {
    }

    protected void bindListeners() {
    }
}
