/*
 * Creates and attaches the presenter before the superclass's onActivityCreated runs, and destroys
 * it before super.onDestroyView.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * desc   : 处理presenter的创建和销毁
 */
public abstract class BaseMvpBindingFragment<T extends ViewBinding, U extends Presenter> extends BaseBindingFragment<T> {

  public U presenter;

  /** The same presenter under the two other names that subclasses read. */
  public U mPresenter, mvpPresenter;

  @CallSuper
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // Each onActivityCreated builds a new presenter, so a recreated view gets a fresh one after
    // the old one was destroyed.
    presenter = mPresenter = mvpPresenter = createPresenter();
    if (presenter != null) {
      presenter.attachView(this);
    }
    super.onActivityCreated(savedInstanceState);
  }

  @CallSuper
  @Override
  public void onDestroyView() {
    if (presenter != null) {
      presenter.onDestroy();
    }
    super.onDestroyView();
  }

  /**
   * 子类需要重写该方法以创建合适的presenter
   *
   * @return 绑定presenter
   */
  protected abstract U createPresenter();

}
