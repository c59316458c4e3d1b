/*
 * Binds the purchase QR screen. The phone text is stored in a field and is clickable, the hint, QR
 * image and scan-result layout are fields only, and the return view is clickable only. Both clicks
 * go to onViewClick, which branches on view id. unbind nulls the fields and detaches both
 * listeners, and the two clickable views are kept until then for that purpose.
 */
package com.cytatix.operator.biz.login.selectcorporation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class BuyPortActivity_ViewBinding implements Unbinder {
  private BuyPortActivity target;

  private View phoneView;

  private View returnView;

  public BuyPortActivity_ViewBinding(final BuyPortActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so the exception raised for a missing
    // view says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvRechargeHint = Utils.findRequiredViewAsType(source, R.id.tv_recharge_hint, "field 'tvRechargeHint'", TextView.class);
    target.ivFlow = Utils.findRequiredViewAsType(source, R.id.iv_flower, "field 'ivFlow'", ImageView.class);
    target.llScanResult = Utils.findRequiredViewAsType(source, R.id.ll_scan_result, "field 'llScanResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyPortActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvRechargeHint = null;
    target.ivFlow = null;
    target.llScanResult = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
