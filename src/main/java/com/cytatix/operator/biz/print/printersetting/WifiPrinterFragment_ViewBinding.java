/*
 * Binds the same two ids as the Bluetooth printer fragment, tv_connected_device and lv_printers,
 * onto WifiPrinterFragment, and clears them on unbind.
 */
package com.cytatix.operator.biz.print.printersetting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class WifiPrinterFragment_ViewBinding implements Unbinder {
  private WifiPrinterFragment target;

  public WifiPrinterFragment_ViewBinding(WifiPrinterFragment target,
      View source) {
    this.target = target;

    target.tvConnectedDevice = Utils.findRequiredViewAsType(source, R.id.tv_connected_device, "field 'tvConnectedDevice'", TextView.class);
    target.lvPrinters = Utils.findRequiredViewAsType(source, R.id.lv_printers, "field 'lvPrinters'", ListView.class);
  }

  @Override
  public void unbind() {
    WifiPrinterFragment target = this.target;
    // this.target is nulled before the fields are cleared, so calling unbind twice throws here
    // rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConnectedDevice = null;
    target.lvPrinters = null;
  }
}
