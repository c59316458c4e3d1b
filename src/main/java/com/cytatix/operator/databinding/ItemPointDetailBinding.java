/*
 * Gives typed access to the item_point_detail layout. It is a ConstraintLayout root holding an
 * inner ConstraintLayout named body, a plain View named empty and six text views, one of them a
 * NumberTextView. Instances come only from inflate or bind: inflate inflates the layout, adds it
 * to a parent if asked, then delegates to bind. bind resolves the eight children in a fixed order.
 * It either builds the binding with all of them or throws, naming the first id it could not find,
 * so no field is ever null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

public final class ItemPointDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup, and callers get
   * no widget-specific methods on it.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvOrderNum;

  /**
   * The view under tv_points is assigned to NumberTextView. A different class at that id fails
   * with ClassCastException during bind rather than with the missing-view error.
   */
  @NonNull
  public final NumberTextView tvPoints;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemPointDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull View empty, @NonNull TextView tvCustomer,
      @NonNull TextView tvOrderNum, @NonNull NumberTextView tvPoints, @NonNull TextView tvRemark,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.body = body;
    this.empty = empty;
    this.tvCustomer = tvCustomer;
    this.tvOrderNum = tvOrderNum;
    this.tvPoints = tvPoints;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment happens through addView. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field order. For example, if body, empty and tv_customer exist but
    // tv_order_num does not, the fourth step breaks out with id equal to R.id.tv_order_num.
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_points;
      NumberTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a root of the wrong type surfaces only
      // once every child is present.
      return new ItemPointDetailBinding((ConstraintLayout) rootView, body, empty, tvCustomer,
          tvOrderNum, tvPoints, tvRemark, tvTime, tvTitle);
    }
    // Only reached through a break, so id always names a view that was actually looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
