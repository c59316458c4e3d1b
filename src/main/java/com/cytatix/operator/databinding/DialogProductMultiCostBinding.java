/*
 * Binds the multi-cost product dialog layout, whose root is a ConstraintLayout. It exposes a
 * header RelativeLayout with cancel icon and title, a cost RecyclerView with an empty-state label,
 * a total label, a confirm label, two bottom LinearLayouts, a keyboard LinearLayout and a divider.
 * inflate reads R.layout.dialog_product_multi_cost and passes the root to bind, which resolves all
 * eleven child views or throws, so a binding always has every field set. The fields are final, so
 * one binding stays tied to one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class DialogProductMultiCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomContainer and llBottom are separate fields backed by different ids, so each refers to
   * its own LinearLayout in the tree.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Exposed as a LinearLayout only; what it contains is defined by the layout resource, not by
   * this class.
   */
  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final RecyclerView rvCost;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * A plain View under view_divider; no narrower type is required for the lookup to pass.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind supplies the arguments only after all eleven lookups have returned non-null
   * views.
   */
  private DialogProductMultiCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RelativeLayout header,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llBottom, @NonNull LinearLayout llKeyboard,
      @NonNull RecyclerView rvCost, @NonNull TextView tvConfirm, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.header = header;
    this.ivCancel = ivCancel;
    this.llBottom = llBottom;
    this.llKeyboard = llKeyboard;
    this.rvCost = rvCost;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductMultiCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the caller chooses the container
    // for getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductMultiCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; addView below does that, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_product_multi_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductMultiCostBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before it searches. A null result breaks out of the block with id
    // naming that view and skips the constructor.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.header;
      // The result is cast to RelativeLayout here. A view of another class with the header id
      // would throw ClassCastException instead of reaching the null check.
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.rv_cost;
      // The RecyclerView is returned as is; attaching an adapter and a layout manager is left to
      // callers.
      RecyclerView rvCost = ViewBindings.findChildViewById(rootView, id);
      if (rvCost == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Even when all eleven children are found, a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new DialogProductMultiCostBinding((ConstraintLayout) rootView, bottomContainer, header,
          ivCancel, llBottom, llKeyboard, rvCost, tvConfirm, tvEmpty, tvTitle, tvTotal,
          viewDivider);
    }
    // If every view up to tv_total is found and view_divider is missing, id is R.id.view_divider
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
