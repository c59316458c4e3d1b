/*
 * Inflates the view from getLayoutId. Once the activity is created, it sets hostActivity and the
 * presenter, then calls initView, initData and onAfterInit. Both entry points are final, so
 * subclasses plug in only through the abstract methods and hooks.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public abstract class BasePerfectFragment<T extends Presenter> extends BaseFragment {

  protected T presenter;
  protected FragmentActivity hostActivity;

  @Override
  public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // When inflation failed, none of the setup runs, so presenter and hostActivity stay null; the
    // host activity is finished and a short message is shown.
    if (!inflateFailed) {
      hostActivity = getActivity();
      presenter = createPresenter();
      if (presenter != null) {
        presenter.attachView(this);
      }

      initView();
      initData();
      onAfterInit();
    } else {
      // 如果异常，退出页面
      this.getActivity().finish();
      // 给用户提示
      this.showToastMessage("inflate xml error!");
    }
  }

  @Override
  public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (presenter != null) {
      presenter.onDestroy();
    }
  }

  protected abstract int getLayoutId();

  protected abstract T createPresenter();

  protected abstract void initView();

  protected void onAfterInit() {

  }

  protected abstract void initData();

}
