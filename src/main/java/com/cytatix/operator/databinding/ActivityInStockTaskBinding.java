/*
 * Wraps activity_in_stock_task in a holder of twenty-five required views: a SimpleActionBar, an
 * AppBarLayout, a ClearableEditText, a RecyclerView, a SwitchCompat, a ConstraintLayout, four
 * ImageViews, three LinearLayouts and twelve TextViews. inflate builds the tree and passes it to
 * bind. bind resolves the ids one by one in alphabetical order and constructs the binding only
 * after all twenty-five are found. The first absent id ends bind with a NullPointerException that
 * names it, so a returned binding holds no null field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds activity_in_stock_task; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityInStockTaskBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view passed to bind, cast to LinearLayout after the last
   * child lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * AppBarLayout from the Material library; bind casts the found view to this type on assignment.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ClearableEditText, not a plain EditText. Code that swaps the widget in the layout must
   * change this field's type and the lookup in bind together.
   */
  @NonNull
  public final ClearableEditText etSearch;

  /**
   * One of four ImageViews; like every field here it is final and set once, from the lookup of
   * iv_empty_image in bind.
   */
  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as ConstraintLayout, although llRemark, llSearch and llWarehouse are LinearLayouts. bind
   * casts the view with id ll_sort to ConstraintLayout, so the layout must declare a
   * ConstraintLayout or subclass for it.
   */
  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SwitchCompat scAll;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvLabelPrinter;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvProductNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResidueStock;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Twenty-five views after the root, in the same order as the fields and the lookups in bind; the
   * single call at the end of bind must follow any change to this list.
   */
  private ActivityInStockTaskBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivEmptyImage,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSort, @NonNull ImageView ivTime,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout llSort, @NonNull LinearLayout llWarehouse,
      @NonNull RecyclerView rvProduct, @NonNull SwitchCompat scAll, @NonNull TextView tvCorpName,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvInStock,
      @NonNull TextView tvLabelPrinter, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvProductNumber, @NonNull TextView tvRemark,
      @NonNull TextView tvResidueStock, @NonNull TextView tvSort, @NonNull TextView tvStock,
      @NonNull TextView tvTime, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.etSearch = etSearch;
    this.ivEmptyImage = ivEmptyImage;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.ivTime = ivTime;
    this.llRemark = llRemark;
    this.llSearch = llSearch;
    this.llSort = llSort;
    this.llWarehouse = llWarehouse;
    this.rvProduct = rvProduct;
    this.scAll = scAll;
    this.tvCorpName = tvCorpName;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvInStock = tvInStock;
    this.tvLabelPrinter = tvLabelPrinter;
    this.tvOrderNumber = tvOrderNumber;
    this.tvProductNumber = tvProductNumber;
    this.tvRemark = tvRemark;
    this.tvResidueStock = tvResidueStock;
    this.tvSort = tvSort;
    this.tvStock = tvStock;
    this.tvTime = tvTime;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInStockTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached tree: no container, so no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInStockTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView below does it and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_in_stock_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInStockTaskBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookups run from action_bar, app_bar_layout and et_search on to tv_warehouse, in
    // alphabetical order of the id names. Each one sets id before searching, so the error always
    // names the first absent id in that order.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The local's type fixes the cast applied to the generic result. A view here that is not a
      // ClearableEditText throws ClassCastException, not the missing-view error.
      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // Cast to ConstraintLayout on assignment, unlike the LinearLayout lookups just before and
      // after it.
      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // Worked case: with the first twelve views found and sc_all absent, control breaks out here
      // with id set to R.id.sc_all, and the twelve TextView lookups that follow never run.
      id = R.id.sc_all;
      SwitchCompat scAll = ViewBindings.findChildViewById(rootView, id);
      if (scAll == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_in_stock;
      TextView tvInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvInStock == null) {
        break missingId;
      }

      id = R.id.tv_label_printer;
      TextView tvLabelPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPrinter == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_residue_stock;
      TextView tvResidueStock = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueStock == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; once it passes, the only step left that can fail is the cast of rootView to
      // LinearLayout.
      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. A swap between two TextViews would still
      // compile and would bind the wrong views to those fields.
      return new ActivityInStockTaskBinding((LinearLayout) rootView, actionBar, appBarLayout,
          etSearch, ivEmptyImage, ivSearch, ivSort, ivTime, llRemark, llSearch, llSort, llWarehouse,
          rvProduct, scAll, tvCorpName, tvHandlerPerson, tvInStock, tvLabelPrinter, tvOrderNumber,
          tvProductNumber, tvRemark, tvResidueStock, tvSort, tvStock, tvTime, tvWarehouse);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
