/*
 * Looks up the three views of the QR-code login screen inside the given root view and stores them
 * into the activity's fields, then clears those fields again on unbind. No click handlers are
 * attached here.
 */
package com.cytatix.operator.biz.login.kp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class KPLoginActivity_ViewBinding implements Unbinder {
  private KPLoginActivity target;

  public KPLoginActivity_ViewBinding(KPLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rlScanSuccess = Utils.findRequiredViewAsType(source, R.id.rl_scan_success, "field 'rlScanSuccess'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    KPLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvInfo = null;
    target.rlScanSuccess = null;
  }
}
