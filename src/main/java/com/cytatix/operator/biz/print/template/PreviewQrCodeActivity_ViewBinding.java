/*
 * Binds the QR preview screen's image view and change button into PreviewQrCodeActivity, and
 * clears both on unbind.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class PreviewQrCodeActivity_ViewBinding implements Unbinder {
  private PreviewQrCodeActivity target;

  public PreviewQrCodeActivity_ViewBinding(PreviewQrCodeActivity target, View source) {
    this.target = target;

    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // Only the button field is set; no click listener is attached to it here, so unbind has no
    // listener to remove.
    target.btnChangeQrcode = Utils.findRequiredViewAsType(source, R.id.btn_change_qrcode, "field 'btnChangeQrcode'", Button.class);
  }

  @Override
  public void unbind() {
    PreviewQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes a repeated unbind throw instead of clearing the fields
    // twice.
    this.target = null;

    target.ivQrcode = null;
    target.btnChangeQrcode = null;
  }
}
