/*
 * Binds layout_bottom's five required children, a CheckBox, a LinearLayout, two TextViews and the
 * app's NumberTextView, to the LinearLayout root. inflate leads to bind, which checks ids in order
 * and throws a NullPointerException naming the first missing one. Only a complete set reaches the
 * private constructor, so every field of an instance is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

/**
 * Binds layout_bottom; every view listed is required, and the root must be a LinearLayout.
 */
public final class LayoutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * NumberTextView is an app class. The generic lookup assigns into a local of this type, so a
   * plain TextView under tv_total_debt would make bind throw ClassCastException.
   */
  @NonNull
  public final NumberTextView tvTotalDebt;

  /**
   * tvConfirm and tvOrderNumber are both TextViews and sit next to each other, so swapping them
   * would compile; order must follow bind's call.
   */
  private LayoutBottomBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAllSelect,
      @NonNull LinearLayout llAll, @NonNull TextView tvConfirm, @NonNull TextView tvOrderNumber,
      @NonNull NumberTextView tvTotalDebt) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.llAll = llAll;
    this.tvConfirm = tvConfirm;
    this.tvOrderNumber = tvOrderNumber;
    this.tvTotalDebt = tvTotalDebt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflated root is what gets bound; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with ll_all missing, cb_all_select passes, id holds R.id.ll_all at the break, and the
   * three later ids are skipped.
   */
  @NonNull
  public static LayoutBottomBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a non-LinearLayout root fails with
      // ClassCastException only when every view exists.
      return new LayoutBottomBinding((LinearLayout) rootView, cbAllSelect, llAll, tvConfirm,
          tvOrderNumber, tvTotalDebt);
    }
    // Converts the id that caused the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
