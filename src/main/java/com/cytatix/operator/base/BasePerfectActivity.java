/*
 * Fixes the setup order for presenter-based activities: create and attach the presenter, then run
 * initData, initView and afterInitView. initContent is final, so subclasses customize setup only
 * through these hooks.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

/**
 * desc   : 不希望处理presenter的创建和销毁，请继承{@link BaseBizActivity}
 */
public abstract class BasePerfectActivity<T extends Presenter> extends BaseBizActivity {

  public T presenter;

  @Override
  protected final void initContent(@Nullable Bundle savedInstanceState) {
    presenter = createPresenter();
    if (presenter != null) {
      presenter.attachView(this);
    }

    initData();
    initView();
    afterInitView();
  }

  protected abstract T createPresenter();

  protected abstract void initView();

  /**
   * view初始化之后的回调，用于部分渲染UI的数据初始化
   */
  protected void afterInitView() {

  }

  protected void initData() {

  }

  @CallSuper
  @Override
  protected void onReleaseResources() {
    super.onReleaseResources();
    // The presenter is destroyed after the base release has dismissed the loading dialog.
    if (presenter != null) {
      presenter.onDestroy();
    }
  }

}
