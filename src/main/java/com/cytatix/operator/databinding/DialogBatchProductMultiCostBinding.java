/*
 * Collects ten views of the dialog_batch_product_multi_cost layout, under a ConstraintLayout root,
 * into one holder with final fields. inflate creates the layout and delegates to bind, and bind
 * can also be used on its own for a view that is already inflated. Each lookup in bind must
 * succeed in turn. The first failure aborts with a NullPointerException carrying that view's
 * resource name, so no partly filled instance can exist.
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

public final class DialogBatchProductMultiCostBinding implements ViewBinding {
  /**
   * Kept private, so callers reach it only through getRoot, which is what the ViewBinding
   * interface exposes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and set once by the private constructor, so they point to the same
   * views for the binding's whole life.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llBottom;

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
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private DialogBatchProductMultiCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RelativeLayout header,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llBottom, @NonNull LinearLayout llKeyboard,
      @NonNull RecyclerView rvCost, @NonNull TextView tvConfirm, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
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
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogBatchProductMultiCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchProductMultiCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_batch_product_multi_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchProductMultiCostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Leaving this labelled block is the only way to reach the throw below; a full pass returns
    // from inside it.
    missingId: {
      // Assigning id before each lookup keeps it in step with the view just searched, which the
      // error message relies on.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.header;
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type,
      // such as llBottom and llKeyboard, would compile yet bind them to the wrong fields.
      return new DialogBatchProductMultiCostBinding((ConstraintLayout) rootView, bottomContainer,
          header, ivCancel, llBottom, llKeyboard, rvCost, tvConfirm, tvEmpty, tvTitle, viewDivider);
    }
    // getResourceName gives the package:type/entry form, so a missing rv_cost is reported by its
    // entry name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
