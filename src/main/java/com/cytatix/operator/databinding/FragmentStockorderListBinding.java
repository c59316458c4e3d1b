/*
 * Binds the stock-order list layout to typed fields, so a screen can reach its app bar, filter
 * rows, refresh container, order list and empty-state views without its own lookups. Both inflate
 * overloads build the view tree from R.layout.fragment_stockorder_list and pass it to bind. bind
 * resolves each view by ID and hands them, with the root, to the private constructor. The object
 * holds no other state than these final fields, which are set once, so a binding stays tied to the
 * one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockorderListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View handlerLine;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivHandlerPerson;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWarehouse;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHandlerPerson;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child with this ID.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  /**
   * Typed as the cn.carbs ExpandableTextView rather than a plain TextView, so callers get that
   * widget's own API without casting.
   */
  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvStatisticsText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View warehouseLine;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentStockorderListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull View handlerLine, @NonNull ImageView ivDate, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivHandlerPerson, @NonNull ImageView ivStatus, @NonNull ImageView ivWarehouse,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTwoDate,
      @NonNull LinearLayout llWarehouse, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrder, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull ExpandableTextView tvDesc, @NonNull TextView tvEmpty,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvStatisticsText,
      @NonNull TextView tvStatus, @NonNull TextView tvWarehouse, @NonNull View viewLine,
      @NonNull View warehouseLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.handlerLine = handlerLine;
    this.ivDate = ivDate;
    this.ivEmpty = ivEmpty;
    this.ivHandlerPerson = ivHandlerPerson;
    this.ivStatus = ivStatus;
    this.ivWarehouse = ivWarehouse;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llHandlerPerson = llHandlerPerson;
    this.llRoot = llRoot;
    this.llStatus = llStatus;
    this.llTwoDate = llTwoDate;
    this.llWarehouse = llWarehouse;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvStatisticsText = tvStatisticsText;
    this.tvStatus = tvStatus;
    this.tvWarehouse = tvWarehouse;
    this.viewLine = viewLine;
    this.warehouseLine = warehouseLine;
  }

  /**
   * Returns the exact LinearLayout reference that bind received, so adding it to a container moves
   * the bound views along with it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater builds no layout params from the root element's
   * layout_ attributes until some container adds the view.
   */
  @NonNull
  public static FragmentStockorderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockorderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so parent only supplies layout params for the
    // root. Attaching, if requested, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_stockorder_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown while
    // the root is already added to parent.
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and stops at the first one missing. For example, if the layout
   * lacks R.id.iv_status, the lookups for app_bar_layout through iv_handler_person succeed, then
   * the break leaves id holding R.id.iv_status and the exception names that ID. A rootView that is
   * not a LinearLayout fails with a ClassCastException once the lookups reach the llRoot cast.
   */
  @NonNull
  public static FragmentStockorderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each break skips the return and jumps to the error code below. Declaring id
    // outside the block keeps the failing ID readable there.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.handler_line;
      View handlerLine = ViewBindings.findChildViewById(rootView, id);
      if (handlerLine == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_handler_person;
      ImageView ivHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivHandlerPerson == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_warehouse;
      ImageView ivWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      // The root itself is used here rather than a child lookup, so no null check follows.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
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

      id = R.id.tv_desc;
      ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_statistics_text;
      TextView tvStatisticsText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.warehouse_line;
      View warehouseLine = ViewBindings.findChildViewById(rootView, id);
      if (warehouseLine == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each constructor argument is
      // non-null.
      return new FragmentStockorderListBinding((LinearLayout) rootView, appBarLayout, handlerLine,
          ivDate, ivEmpty, ivHandlerPerson, ivStatus, ivWarehouse, llDate, llEmpty, llFilter,
          llHandlerPerson, llRoot, llStatus, llTwoDate, llWarehouse, refreshLayout, rvOrder, tvDate,
          tvDate1, tvDate2, tvDesc, tvEmpty, tvHandlerPerson, tvStatisticsText, tvStatus,
          tvWarehouse, viewLine, warehouseLine);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows the layout
    // ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the inflated layout lacks a required view, not that a null
    // argument was passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
