/*
 * Inflates or wraps the dialog_select_order_price_type layout and exposes eight child views: a
 * cancel image, a plain View, the RelativeLayout around the unit selector, a RecyclerView, a
 * SelectUnitView and three TextViews. bind is the one place where the fields are resolved. inflate
 * only creates the tree and, if asked, adds it to a parent before calling bind. Lookups run in a
 * fixed order; the first id missing from the tree stops the process and is reported in the
 * exception.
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
import com.cytatix.operator.widget.selectUnitView.SelectUnitView;

public final class DialogSelectOrderPriceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Typed as plain View, so any view class carrying the line_unit id satisfies the lookup.
   */
  @NonNull
  public final View lineUnit;

  @NonNull
  public final RelativeLayout rlSelectUnit;

  @NonNull
  public final RecyclerView rvPriceRecycler;

  /**
   * Resolved through the same generic lookup. If the view with this id is not a SelectUnitView,
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SelectUnitView selectUnitView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUnitTitle;

  /**
   * Private: bind is the only caller, and it passes a found view for every parameter.
   */
  private DialogSelectOrderPriceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull View lineUnit, @NonNull RelativeLayout rlSelectUnit,
      @NonNull RecyclerView rvPriceRecycler, @NonNull SelectUnitView selectUnitView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvUnitTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.lineUnit = lineUnit;
    this.rlSelectUnit = rlSelectUnit;
    this.rvPriceRecycler = rvPriceRecycler;
    this.selectUnitView = selectUnitView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvUnitTitle = tvUnitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOrderPriceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOrderPriceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Because attaching is done with addView afterwards, bind
    // receives the layout's own root, not parent.
    View root = inflater.inflate(R.layout.dialog_select_order_price_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOrderPriceTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if iv_cancel, line_unit and rl_select_unit are present but rv_price_recycler is
      // missing, the break leaves id equal to R.id.rv_price_recycler, and the later four ids are
      // never checked.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.line_unit;
      View lineUnit = ViewBindings.findChildViewById(rootView, id);
      if (lineUnit == null) {
        break missingId;
      }

      id = R.id.rl_select_unit;
      RelativeLayout rlSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectUnit == null) {
        break missingId;
      }

      id = R.id.rv_price_recycler;
      RecyclerView rvPriceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceRecycler == null) {
        break missingId;
      }

      id = R.id.select_unit_view;
      SelectUnitView selectUnitView = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      return new DialogSelectOrderPriceTypeBinding((LinearLayout) rootView, ivCancel, lineUnit,
          rlSelectUnit, rvPriceRecycler, selectUnitView, tvCancel, tvSure, tvUnitTitle);
    }
    // Runs only after a break. The message carries the resource name, such as
    // "<package>:id/tv_sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
