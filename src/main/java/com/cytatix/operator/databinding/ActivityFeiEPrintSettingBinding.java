/*
 * Binds the print-setting layout to typed fields. `inflate` builds the view tree from
 * `activity_fei_e_print_setting` and hands its root to `bind`. `bind` finds the three
 * `SettingJumpItem` rows and the `SimpleActionBar` by ID, then passes them with the root to the
 * private constructor. Any lookup that fails ends in an exception, so every field of a returned
 * instance is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityFeiEPrintSettingBinding implements ViewBinding {
  /**
   * Holds the view passed to `bind`; it is kept private and exposed only through `getRoot`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingJumpItem rlOrderTemplate;

  @NonNull
  public final SettingJumpItem rlQrCode;

  @NonNull
  public final SettingJumpItem rlServicePrinter;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * Private, so instances come only from `bind` after every lookup has succeeded.
   */
  private ActivityFeiEPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem rlOrderTemplate, @NonNull SettingJumpItem rlQrCode,
      @NonNull SettingJumpItem rlServicePrinter, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.rlOrderTemplate = rlOrderTemplate;
    this.rlQrCode = rlQrCode;
    this.rlServicePrinter = rlServicePrinter;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeiEPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so a non-null parent can still supply layout params; the
   * root is then added by hand only when `attachToParent` is true. With `attachToParent` false,
   * the parent may be null and nothing is added.
   */
  @NonNull
  public static ActivityFeiEPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fei_e_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeiEPrintSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rl_order_template;
      SettingJumpItem rlOrderTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderTemplate == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      SettingJumpItem rlQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.rl_service_printer;
      SettingJumpItem rlServicePrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlServicePrinter == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `LinearLayout`; any other root type makes
      // `bind` throw `ClassCastException`.
      return new ActivityFeiEPrintSettingBinding((LinearLayout) rootView, rlOrderTemplate, rlQrCode,
          rlServicePrinter, simpleTextActionBar);
    }
    // Reached only through a break, so `id` holds the first ID whose lookup returned null. For
    // example, if `rl_qr_code` is absent, the message names it and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
