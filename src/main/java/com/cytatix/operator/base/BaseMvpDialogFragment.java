/*
 * Pairs a view binding with a presenter in a dialog fragment. onCreateView stores the binding from
 * createBinding and returns its root. onActivityCreated then creates and attaches the presenter
 * and runs onPreInit, initViews and onPostInit in that order, so initViews can use both.
 * onDestroyView dismisses the loading dialog, destroys the presenter and disposes the
 * subscriptions.
 */
package com.cytatix.operator.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.LoadingDialogFactory;

import io.reactivex.disposables.CompositeDisposable;

import app.logger.AppLog;

public abstract class BaseMvpDialogFragment<T extends ViewBinding, U extends Presenter> extends DialogFragment implements BaseView {

  protected T binding;
  protected U presenter;
  private Dialog loadingDialog;
  private CompositeDisposable disposables;

  protected int screenWidth = CorpSettingUtils.getCorpAttrCount();
  protected int screenHeight = CorpSettingUtils.getProductSettingCount();

  private void disposeDisposables() {
    if (disposables != null) {
      disposables.dispose();
    }
  }

  /**
   * Only isDetached is checked, and any exception from show or dismiss is logged and swallowed.
   */
  public void toggleDialog(Dialog dialog, boolean enable) {
    try {
      if (dialog != null && !isDetached()) {
        if (enable && !dialog.isShowing()) {
          dialog.show();
        } else if (!enable) {
          dialog.dismiss();
        }
      }
    } catch (Exception e) {
      AppLog.logException(e);
    }
  }

  /**
   * The loading dialog is separate from this fragment's own dialog. It is built once from
   * getActivity() and reused, and an empty message hides its tip row.
   */
  public void showLoadingDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
    if (loadingDialog == null) {
      loadingDialog = LoadingDialogFactory.createLoadingDialog(getActivity(), msg, false);
    }

    TextView tipTextView = loadingDialog.findViewById(R.id.tipTextView);
    tipTextView.setText(msg);
    tipTextView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);

    // Passing false later never resets an earlier true.
    if (cancelable) {
      loadingDialog.setCancelable(true);
      loadingDialog.setOnCancelListener(onCancelListener);
    }

    toggleDialog(loadingDialog, true);
  }

  @CallSuper
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // This runs after super, so the binding from onCreateView already exists when attachView is
    // called.
    presenter = createPresenter();
    if (presenter != null) {
      presenter.attachView(this);
    }

    onPreInit();
    initViews();
    onPostInit();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // createBinding must not return null, because getRoot is called on the result right away.
    binding = createBinding(inflater, container, savedInstanceState);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    // The field keeps its reference after onDestroy; a recreated view replaces it in
    // onActivityCreated.
    if (presenter != null) {
      presenter.onDestroy();
    }
    disposeDisposables();
  }

  /**
   * 子类需要重写该方法以创建合适的presenter
   *
   * @return 绑定presenter
   */
  protected abstract U createPresenter();

  /**
   * 初始化界面入口，子类需继承该方法返回自己所持有的布局
   *
   * @param inflater {@link LayoutInflater}
   * @param container {@link ViewGroup}
   * @param savedInstanceState {@link Bundle}
   * @return 自己的布局
   */
  protected abstract T createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  /**
   * Empty hooks around initViews; onPreInit runs after the presenter is attached.
   */
  protected void onPreInit() {

  }

  /**
   * 页面初始化入口，在此进行界面加载初始化操作
   */
  protected abstract void initViews();

  protected void onPostInit() {

  }

  @Override
  public void showToast(String msg) {
    showLoadingDialog(msg, false, null);
  }

  public void showToastRes(@StringRes int res) {
    ToastUtil.showShortToast(res);
  }

  public void showToastMessage(String msg) {
    ToastUtil.showShortToastText(msg);
  }

  @Override
  public Context getContext2() {
    return getContext();
  }

  @Override
  public void showMessage(String msg) {
    showToastMessage(msg);
  }

  @Override
  public void showErrorCode(int errorCode) {
    // Zero maps to an empty message, which hides the tip row.
    showToast(errorCode != 0 ? getString(errorCode) : "");
  }

  @Override
  public void hideLoading() {
    dismiss();
  }

  @Override
  public void hideKeyboard() {
    toggleDialog(loadingDialog, false);
  }

}
