/*
 * Connects an AddRemarkActivity to its inflated layout. The constructor stores the action bar, the
 * multi-line remark editor and the scan icon in the activity's fields and sends taps on iv_scan to
 * onViewClicked. unbind nulls those fields and detaches the listener, and a second call throws.
 */
package com.cytatix.operator.biz.shoppingCart.addremark;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class AddRemarkActivity_ViewBinding implements Unbinder {
  private AddRemarkActivity target;
  /**
   * Private handle on the scan icon, so unbind can clear its listener once target.ivScan is
   * already null.
   */
  private View ivScanView;

  public AddRemarkActivity_ViewBinding(AddRemarkActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'topBar'", SimpleActionBar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", MultiLineEditTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddRemarkActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.topBar = null;
    target.etRemark = null;
    target.ivScan = null;

    // The anonymous listener holds the activity through the captured target, so removing it
    // releases that reference.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
