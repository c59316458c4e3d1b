/*
 * Looks up the connected-device label and the printer list in the fragment's root view and stores
 * them in the fragment's fields. Unbind later clears those fields so the fragment stops holding
 * the views.
 */
package com.cytatix.operator.biz.print.printersetting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class BtPrinterFragment_ViewBinding implements Unbinder {
  private BtPrinterFragment target;

  public BtPrinterFragment_ViewBinding(BtPrinterFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming tvConnectedDevice if the layout lacks this id or the
    // view there is not a TextView.
    target.tvConnectedDevice = Utils.findRequiredViewAsType(source, R.id.tv_connected_device, "field 'tvConnectedDevice'", TextView.class);
    target.lvPrinters = Utils.findRequiredViewAsType(source, R.id.lv_printers, "field 'lvPrinters'", ListView.class);
  }

  @Override
  public void unbind() {
    BtPrinterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConnectedDevice = null;
    target.lvPrinters = null;
  }
}
