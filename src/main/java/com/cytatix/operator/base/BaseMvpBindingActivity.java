/*
 * Creates and attaches the presenter before super.initContent runs, and destroys it only after the
 * superclass has released its resources.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * desc   : 处理presenter的创建和销毁
 */
public abstract class BaseMvpBindingActivity<T extends ViewBinding, U extends Presenter> extends BaseBindingActivity<T> {

  public U presenter;

  /** The same presenter under the other names that subclasses read. */
  public U mPresenter, mvpPresenter, basePresenter;

  @Override
  protected void initContent(@Nullable Bundle savedInstanceState) {
    // A null presenter is allowed: all four fields stay null, and attaching and destroying are
    // skipped.
    presenter = mPresenter = mvpPresenter = basePresenter = createPresenter();
    if (presenter != null) {
      presenter.attachView(this);
    }
    super.initContent(savedInstanceState);
  }

  @CallSuper
  @Override
  protected void onReleaseResources() {
    super.onReleaseResources();
    if (presenter != null) {
      presenter.onDestroy();
    }
  }

  /**
   * 子类需要重写该方法以创建合适的presenter
   *
   * @return 绑定presenter
   */
  protected abstract U createPresenter();

}
