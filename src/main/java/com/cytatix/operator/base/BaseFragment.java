/*
 * Guards view creation, shares one loading dialog and collects Rx subscriptions for the fragment's
 * view. The final onCreateView calls the abstract createContentView. If that throws, the exception
 * is logged, inflateFailed is set and the default view is returned, so subclasses can check the
 * flag later. After super, onDestroyView dismisses and drops the dialog, clears the subscriptions
 * and logs an event, in that order.
 */
package com.cytatix.operator.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.LoadingDialogFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.logger.AppLog;

public abstract class BaseFragment extends Fragment implements BaseView {

  private Dialog loadingDialog;
  private CompositeDisposable disposables;
  public int statusCode = -1;

  protected int screenWidth = CorpSettingUtils.getCorpAttrCount();
  protected int screenHeight = CorpSettingUtils.getProductSettingCount();
  // 是否出现异常，避免inflate失败引起白屏，导致局部功能异常
  protected boolean inflateFailed = false;

  /**
   * clear() disposes the current subscriptions but keeps the container open for new ones, unlike
   * dispose().
   */
  private void disposeDisposables() {
    if (disposables != null) {
      disposables.clear();
    }
  }

  /**
   * The only lifecycle guard is isDetached; exceptions from show or dismiss are logged and
   * swallowed.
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
   * The tip text is always set, even when empty, and the dialog is built from getActivity() on
   * first use, so the first call must come while the fragment is attached.
   */
  public void showLoadingDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
    if (loadingDialog == null) {
      loadingDialog = LoadingDialogFactory.createLoadingDialog(getActivity(), msg, false);
    }

    TextView tipTextView = loadingDialog.findViewById(R.id.tipTextView);
    tipTextView.setText(msg);
    tipTextView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);

    // Passing false later never resets an earlier true, so the dialog keeps the earlier cancel
    // listener.
    if (cancelable) {
      loadingDialog.setCancelable(true);
      loadingDialog.setOnCancelListener(onCancelListener);
    }

    toggleDialog(loadingDialog, true);
  }

  @Override
  public void hideLoading() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  /**
   * The container is created on first use. onDestroyView clears it, and it stays usable for
   * subscriptions added by a recreated view.
   */
  public void addDisposable(Disposable disposable) {
    if (disposables == null) {
      disposables = new CompositeDisposable();
    }
    disposables.add(disposable);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Logs the concrete subclass's simple name; onDestroyView logs the same name through logEvent.
    NoOpHelper.logEventWithParam(getContext(), getClass().getSimpleName());
  }

  @Nullable
  @Override
  public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View contentView = null;
    try {
      contentView = createContentView(inflater, container, savedInstanceState);
    } catch (Exception e) {
      inflateFailed = true;
      AppLog.logException(e);
    }
    // Fragment's default onCreateView returns null unless a layout id was given to its
    // constructor, so a failed or null createContentView usually leaves the fragment without a
    // view.
    return null == contentView ? super.onCreateView(inflater, container, savedInstanceState) : contentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    disposeDisposables();
    NoOpHelper.logEvent(getContext(), getClass().getSimpleName());
  }

  public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

  public boolean interceptKeyDown(int keyCode, KeyEvent event) {
    return false;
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
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public void hideKeyboard() {
    toggleDialog(loadingDialog, false);
  }

  /**
   * Callers must pass a valid string resource id, because getString throws
   * Resources.NotFoundException for an unknown one.
   */
  @Override
  public void showErrorCode(int errorCode) {
    String msg = getString(errorCode);
    showToast(msg);
  }

  public boolean isLoadingShowing() {
    return loadingDialog != null && loadingDialog.isShowing();
  }

}
