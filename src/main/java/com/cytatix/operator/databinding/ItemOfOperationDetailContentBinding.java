/*
 * Holds typed references to the five children of a detail row rooted in a LinearLayout, including
 * a quantity field of the app's NumberTextView type. inflate always hands its root to bind, which
 * searches each id in turn and throws at the first one not found. The private constructor is
 * reached only after every lookup succeeds, so all fields are non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

public final class ItemOfOperationDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvDesc;

  /**
   * The layout must place a NumberTextView, or a subclass of it, at tv_quantity, because the
   * assignment in bind casts the found view to that type.
   */
  @NonNull
  public final NumberTextView tvQuantity;

  private ItemOfOperationDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView ivArrow, @NonNull View topView,
      @NonNull TextView tvDesc, @NonNull NumberTextView tvQuantity) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivArrow = ivArrow;
    this.topView = topView;
    this.tvDesc = tvDesc;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOperationDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOperationDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_of_operation_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOperationDetailContentBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // Checks run from bottom_line to tv_quantity. For example, a layout lacking only tv_quantity
    // passes four lookups and then reports tv_quantity.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      // The generic lookup casts at this assignment, so a view of another class at this id throws
      // ClassCastException rather than a null.
      NumberTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ItemOfOperationDetailContentBinding((LinearLayout) rootView, bottomLine, ivArrow,
          topView, tvDesc, tvQuantity);
    }
    // Resolves the failing int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
