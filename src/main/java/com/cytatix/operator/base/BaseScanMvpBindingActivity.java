/*
 * Adds a presenter to the view-binding scan activity. The presenter is created and attached before
 * the parent sets the content view and runs initData, initViews and onViewsReady, so those hooks
 * can use it. It is released through onDestroy when resources are released.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 基于MVP模式 & 绑定组件的Activity
 *
 */
public abstract class BaseScanMvpBindingActivity<R extends ViewBinding, T extends Presenter> extends BaseScanBindingActivity<R> {

    public T presenter;

    @Override
    protected void setClickListeners(View.OnClickListener clickListener, View... clickViews) {
        // A null array or null entries are skipped, so callers can pass optional views.
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(clickListener);
                }
            }
        }
    }


    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        // Must run before super.initContent, because that call triggers the init hooks that may
        // read presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.initContent(savedInstanceState);
    }


    @CallSuper
    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // createPresenter may return null, which leaves the activity without a presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }


    /**
     * 需要覆盖的创建具体presenter实例的方法
     *
     * @return T 返回具体实现继承Presenter的mpv层中的Presenter实现类
     */
    protected abstract T createPresenter();
}
