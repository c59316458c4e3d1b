/*
 * Ties the inflated fragment_wifi_printer layout to typed references for its printer list and
 * connected-device label. Both inflate overloads end in bind. bind looks up each child by id and
 * builds an instance only when both are found, so each public field is non-null for the object's
 * whole life.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class FragmentWifiPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPrinters;

  @NonNull
  public final TextView tvConnectedDevice;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentWifiPrinterBinding(@NonNull LinearLayout rootView, @NonNull ListView lvPrinters,
      @NonNull TextView tvConnectedDevice) {
    this.rootView = rootView;
    this.lvPrinters = lvPrinters;
    this.tvConnectedDevice = tvConnectedDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from the
    // parent without adding the view; the next lines attach it only on request, and then need a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_wifi_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiPrinterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.lv_printers;
      ListView lvPrinters = ViewBindings.findChildViewById(rootView, id);
      if (lvPrinters == null) {
        break missingId;
      }

      id = R.id.tv_connected_device;
      TextView tvConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedDevice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new FragmentWifiPrinterBinding((LinearLayout) rootView, lvPrinters, tvConnectedDevice);
    }
    // id still holds the lookup that failed; e.g. a missing tv_connected_device gives a name like
    // com.cytatix.operator:id/tv_connected_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
