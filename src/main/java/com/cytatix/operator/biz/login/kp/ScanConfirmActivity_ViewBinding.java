/*
 * Attaches debounced click listeners to the confirm and cancel views of the scan-confirm screen
 * and keeps each view so unbind can detach it; it writes no fields of the activity.
 */
package com.cytatix.operator.biz.login.kp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

/**
 * Binds only click handlers. Both buttons call onClick, which must tell them apart by view id.
 */
public class ScanConfirmActivity_ViewBinding implements Unbinder {
  private ScanConfirmActivity target;

  private View confirmView;

  private View cancelView;

  /**
   * The target parameter is final because both anonymous listeners capture it and forward clicks
   * to it.
   */
  public ScanConfirmActivity_ViewBinding(final ScanConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the captured activity reference that the view would otherwise
    // keep alive.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
