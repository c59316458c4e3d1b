/*
 * Gives typed access to the views of the fragment_ship_order_list layout. inflate inflates the
 * layout and passes its root to bind, which finds each required child by id and hands them to the
 * private constructor. If a child cannot be found, bind throws naming the first missing id. The
 * root is stored twice, as rootView and as llRoot, and the root itself needs no lookup.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentShipOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Refers to the layout root itself, the same object as rootView and getRoot, not to a child
   * found by id.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFilterState;

  @NonNull
  public final RelativeLayout rlFilterWarehouse;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Only bind calls this, after every required lookup has succeeded, so no field is null.
   */
  private FragmentShipOrderListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDate,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter,
      @NonNull RelativeLayout llRoot, @NonNull LinearLayout llTwoDate,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFilterState, @NonNull RelativeLayout rlFilterWarehouse,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvState, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llRoot = llRoot;
    this.llTwoDate = llTwoDate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlFilterState = rlFilterState;
    this.rlFilterWarehouse = rlFilterWarehouse;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvState = tvState;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to the check below so that the
    // root, not the parent, is returned.
    View root = inflater.inflate(R.layout.fragment_ship_order_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipOrderListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break leaves this block with id holding the failed id, so control skips the return and
    // reaches the exception.
    missingId: {
      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // No lookup or id check here: the root is cast directly. If it is not a RelativeLayout,
      // ClassCastException is thrown at this point, after ll_filter is checked but before
      // ll_two_date. So a missing ll_date is reported first, while a missing ll_two_date is hidden
      // by the cast failure.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter_state;
      RelativeLayout rlFilterState = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterState == null) {
        break missingId;
      }

      id = R.id.rl_filter_warehouse;
      RelativeLayout rlFilterWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // rootView and llRoot receive the same object, so both fields and getRoot point to one view.
      return new FragmentShipOrderListBinding((RelativeLayout) rootView, ivDate, llDate, llFilter,
          llRoot, llTwoDate, recyclerView, refreshLayout, rlFilterState, rlFilterWarehouse, tvDate,
          tvDate1, tvDate2, tvState, tvWarehouse);
    }
    // The cast step for llRoot leaves id unchanged, so id here always names a child that was
    // looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
