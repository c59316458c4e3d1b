/*
 * Binds the scanner screen. It stores the barcode view, torch label, hint text and top bar in the
 * activity's fields. The torch label, back button and gallery label are all routed to the
 * activity's onClick through debounced listeners, so that method must tell them apart by view id.
 * The three clickable views are kept here so unbind can remove their listeners after nulling the
 * fields.
 */
package com.cytatix.operator.common.scan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.cytatix.operator.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * Back button and gallery views have no activity field, so these references are the only way
   * unbind can reach them.
   */
  private View viewBtnBack;

  private View viewTvTorch;

  private View viewTvGallery;

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    // The torch view is both a field and a click target. It is fetched once, cast into the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_torch, "field 'tvTorch' and method 'onClick'");
    target.tvTorch = Utils.castView(view, R.id.tv_torch, "field 'tvTorch'", TextView.class);
    viewTvTorch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    // The back and gallery listeners forward to the same onClick as the torch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onClick'");
    viewTvGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // A repeated unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScannerView = null;
    target.tvTorch = null;
    target.tvHint = null;
    target.rlTop = null;

    // Removing each listener drops its reference to the activity captured as final target.
    viewTvTorch.setOnClickListener(null);
    viewTvTorch = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvGallery.setOnClickListener(null);
    viewTvGallery = null;
  }
}
