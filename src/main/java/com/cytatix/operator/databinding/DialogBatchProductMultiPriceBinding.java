/*
 * Binds the ten views of the dialog_batch_product_multi_price layout, under a ConstraintLayout
 * root, to public final fields. Both inflate overloads produce the root and delegate to bind. bind
 * checks the ids one by one and either returns a fully populated instance or throws, naming the
 * first absent id. The ids and field names match those of the multi-cost dialog binding; only the
 * class and the inflated layout differ.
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

public final class DialogBatchProductMultiPriceBinding implements ViewBinding {
  /**
   * The only view not looked up by id: it is the view passed to bind, cast and stored as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Named rvCost because the id looked up for it is rv_cost, even in this price layout.
   */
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
   * Reached only from bind, after all ten lookups returned non-null views.
   */
  private DialogBatchProductMultiPriceBinding(@NonNull ConstraintLayout rootView,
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
   * Convenience overload with a null parent and no attach.
   */
  @NonNull
  public static DialogBatchProductMultiPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchProductMultiPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent is, so inflate returns the layout's own
    // root for bind rather than the parent, which inflating with attachToRoot true would return.
    View root = inflater.inflate(R.layout.dialog_batch_product_multi_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchProductMultiPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block exits early at the first null lookup, leaving id set to that lookup's id for the
    // message built after it.
    missingId: {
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
      // As with each lookup, the requested type is inferred from the variable, so a view of
      // another class under this id fails with ClassCastException rather than at this null check.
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

      // Casting to ConstraintLayout requires the layout's root to be of that type.
      return new DialogBatchProductMultiPriceBinding((ConstraintLayout) rootView, bottomContainer,
          header, ivCancel, llBottom, llKeyboard, rvCost, tvConfirm, tvEmpty, tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
