/*
 * Inflates the activity_label_print_setting layout, or wraps a view tree already built from it,
 * and exposes the LinearLayout root and eight child views as typed final fields. Both inflate
 * overloads end in bind, which looks each child up by id in a fixed order and passes all of them
 * to the private constructor. An instance therefore exists only once every lookup has succeeded.
 * On the first null lookup, bind throws a NullPointerException naming that id rather than
 * returning a partly filled object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityLabelPrintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingJumpItem rlBarcodeRule;

  @NonNull
  public final SettingJumpItem rlLabelPrintType;

  @NonNull
  public final SettingJumpItem rlLabelTemplate;

  @NonNull
  public final SettingJumpItem rlPrinter;

  @NonNull
  public final SettingJumpItem rlType;

  @NonNull
  public final SwitchCompat scShoppingcartLabelSetting;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvShoppingcartLabelSetting;

  private ActivityLabelPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem rlBarcodeRule, @NonNull SettingJumpItem rlLabelPrintType,
      @NonNull SettingJumpItem rlLabelTemplate, @NonNull SettingJumpItem rlPrinter,
      @NonNull SettingJumpItem rlType, @NonNull SwitchCompat scShoppingcartLabelSetting,
      @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvShoppingcartLabelSetting) {
    this.rootView = rootView;
    this.rlBarcodeRule = rlBarcodeRule;
    this.rlLabelPrintType = rlLabelPrintType;
    this.rlLabelTemplate = rlLabelTemplate;
    this.rlPrinter = rlPrinter;
    this.rlType = rlType;
    this.scShoppingcartLabelSetting = scShoppingcartLabelSetting;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvShoppingcartLabelSetting = tvShoppingcartLabelSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and is not
    // attached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is passed only so the
    // inflater can build layout params for its type, and the view is attached by hand below.
    View root = inflater.inflate(R.layout.activity_label_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelPrintSettingBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it holds the first missing one. For example, if
    // rl_barcode_rule and rl_label_print_type are found but rl_label_template is not, the message
    // names rl_label_template and the later ids are never looked up.
    int id;
    missingId: {
      id = R.id.rl_barcode_rule;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException.
      SettingJumpItem rlBarcodeRule = ViewBindings.findChildViewById(rootView, id);
      if (rlBarcodeRule == null) {
        break missingId;
      }

      id = R.id.rl_label_print_type;
      SettingJumpItem rlLabelPrintType = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelPrintType == null) {
        break missingId;
      }

      id = R.id.rl_label_template;
      SettingJumpItem rlLabelTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelTemplate == null) {
        break missingId;
      }

      id = R.id.rl_printer;
      SettingJumpItem rlPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlPrinter == null) {
        break missingId;
      }

      id = R.id.rl_type;
      SettingJumpItem rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.sc_shoppingcart_label_setting;
      SwitchCompat scShoppingcartLabelSetting = ViewBindings.findChildViewById(rootView, id);
      if (scShoppingcartLabelSetting == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_shoppingcart_label_setting;
      TextView tvShoppingcartLabelSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingcartLabelSetting == null) {
        break missingId;
      }

      return new ActivityLabelPrintSettingBinding((LinearLayout) rootView, rlBarcodeRule,
          rlLabelPrintType, rlLabelTemplate, rlPrinter, rlType, scShoppingcartLabelSetting,
          simpleTextActionBar, tvShoppingcartLabelSetting);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
