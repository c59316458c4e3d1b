/*
 * Binds the adapter_item_finance_flow layout, whose outermost view is a RelativeLayout, into final
 * fields for ten of its children. Both inflate overloads end in bind, which looks each child up by
 * id in a fixed order and either builds the instance or throws with the name of the first id it
 * could not find. tvExpense is typed as NumberTextView, so the layout needs that class under
 * tv_expense.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

/**
 * binding {@link R.layout.adapter_item_finance_flow}.
 */
public final class AdapterItemFinanceFlowBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind and returned by getRoot; unlike the other fields it is not
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFlowArrow;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final TextView tvAction;

  /**
   * A view of another class under tv_expense makes this assignment in bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final NumberTextView tvExpense;

  @NonNull
  public final TextView tvFlowNo;

  @NonNull
  public final TextView tvFlowTitle;

  @NonNull
  public final TextView tvFlowType;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all ten children already checked for null.
   */
  private AdapterItemFinanceFlowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivFlowArrow, @NonNull LinearLayout llExtraInfo, @NonNull TextView tvAction,
      @NonNull NumberTextView tvExpense, @NonNull TextView tvFlowNo, @NonNull TextView tvFlowTitle,
      @NonNull TextView tvFlowType, @NonNull TextView tvHandler, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivFlowArrow = ivFlowArrow;
    this.llExtraInfo = llExtraInfo;
    this.tvAction = tvAction;
    this.tvExpense = tvExpense;
    this.tvFlowNo = tvFlowNo;
    this.tvFlowTitle = tvFlowTitle;
    this.tvFlowType = tvFlowType;
    this.tvHandler = tvHandler;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemFinanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemFinanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated view itself comes back for bind; parent
    // still supplies layout params, and when attachToParent is true parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.adapter_item_finance_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemFinanceFlowBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which the code after the block reports when a lookup
    // fails.
    int id;
    // Any null lookup breaks out of this block to the throw; the return inside is reached only
    // when all ten views were found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_flow_arrow;
      ImageView ivFlowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowArrow == null) {
        break missingId;
      }

      id = R.id.ll_extra_info;
      LinearLayout llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_expense;
      NumberTextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_flow_no;
      TextView tvFlowNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowNo == null) {
        break missingId;
      }

      id = R.id.tv_flow_title;
      TextView tvFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_flow_type;
      TextView tvFlowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowType == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the outermost view is not a RelativeLayout.
      return new AdapterItemFinanceFlowBinding((RelativeLayout) rootView, ivArrow, ivFlowArrow,
          llExtraInfo, tvAction, tvExpense, tvFlowNo, tvFlowTitle, tvFlowType, tvHandler, tvTime);
    }
    // Converts the id to its resource name, e.g. a missing tv_time gives a message ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
