/*
 * Inflates the activity_rfid_bluetooth_device layout, or wraps an already inflated one, and
 * collects four required descendant views into final fields. Both inflate overloads end in bind.
 * bind looks the ids up in a fixed order and builds the instance only when all four are found;
 * otherwise it throws a NullPointerException naming the first absent id. A binding holds nothing
 * but these references, and they never change after construction.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_rfid_bluetooth_device; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityRfidBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvDevices;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvConnectedDevice;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all four
   * lookups returned non-null views.
   */
  private ActivityRfidBluetoothDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvDevices, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvConnectedDevice, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.lvDevices = lvDevices;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvConnectedDevice = tvConnectedDevice;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfidBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the view gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfidBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout's own root rather than
    // parent, which is what bind must receive. The parent, if any, still supplies layout params,
    // and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_rfid_bluetooth_device, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a caller asking to attach must pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfidBluetoothDeviceBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.lv_devices;
      ListView lvDevices = ViewBindings.findChildViewById(rootView, id);
      if (lvDevices == null) {
        break missingId;
      }

      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_connected_device;
      TextView tvConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedDevice == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a root of the wrong type fails with
      // ClassCastException only when no view is missing.
      return new ActivityRfidBluetoothDeviceBinding((LinearLayout) rootView, lvDevices,
          simpleTextActionBar, tvConnectedDevice, tvEmpty);
    }
    // Example: if lv_devices is found but simple_text_action_bar is not, id still holds
    // R.id.simple_text_action_bar. getResourceName turns it into the
    // package:id/simple_text_action_bar form, and that text is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
