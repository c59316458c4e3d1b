/*
 * Holds typed, final references to the six child views of the dialog_stock_count_rfid_setting
 * layout: the EPC prefix row and its switch icon, two RecyclerViews, and the cancel and confirm
 * texts. inflate builds the view tree and hands its root to bind, which finds each id in turn and
 * throws at the first one that is absent. The two RecyclerViews are only located here; no adapter
 * or layout manager is set, so callers must attach those before the lists show anything.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds dialog_stock_count_rfid_setting; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogStockCountRfidSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEpcPrefixSwitch;

  @NonNull
  public final RelativeLayout rlEpcPrefix;

  @NonNull
  public final RecyclerView rvMatchMethod;

  @NonNull
  public final RecyclerView rvReadMethod;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogStockCountRfidSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEpcPrefixSwitch, @NonNull RelativeLayout rlEpcPrefix,
      @NonNull RecyclerView rvMatchMethod, @NonNull RecyclerView rvReadMethod,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivEpcPrefixSwitch = ivEpcPrefixSwitch;
    this.rlEpcPrefix = rlEpcPrefix;
    this.rvMatchMethod = rvMatchMethod;
    this.rvReadMethod = rvReadMethod;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockCountRfidSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root
    // element's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent true need a non-null parent; the layout is inflated detached
   * and then added, so the binding's root is the dialog layout, not parent.
   */
  @NonNull
  public static DialogStockCountRfidSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stock_count_rfid_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field-name order: iv_epc_prefix_switch, rl_epc_prefix, rv_match_method,
   * rv_read_method, tv_cancel, tv_confirm. If rv_read_method and tv_confirm are both missing, the
   * thrown message names rv_read_method.
   */
  @NonNull
  public static DialogStockCountRfidSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_epc_prefix_switch;
      ImageView ivEpcPrefixSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivEpcPrefixSwitch == null) {
        break missingId;
      }

      id = R.id.rl_epc_prefix;
      RelativeLayout rlEpcPrefix = ViewBindings.findChildViewById(rootView, id);
      if (rlEpcPrefix == null) {
        break missingId;
      }

      id = R.id.rv_match_method;
      RecyclerView rvMatchMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchMethod == null) {
        break missingId;
      }

      id = R.id.rv_read_method;
      RecyclerView rvReadMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvReadMethod == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new DialogStockCountRfidSettingBinding((LinearLayout) rootView, ivEpcPrefixSwitch,
          rlEpcPrefix, rvMatchMethod, rvReadMethod, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
