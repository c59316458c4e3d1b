/*
 * Wraps the inflated storage-location detail layout, whose root is a RelativeLayout, and holds a
 * direct final reference to each of its twenty required child views. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor. bind looks the views up one at a
 * time in a fixed order and either returns a fully populated binding or throws, so no instance
 * exists with a missing view. After construction the fields are never reassigned, and getRoot
 * hands back the same root view that bind received.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.cytatix.operator.widget.dragView.DragView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStorageLocationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final DragView dvMultiSelect;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMultiSelectBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAddProduct;

  @NonNull
  public final RelativeLayout rlMultiSelect;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final DragView slAddProduct;

  @NonNull
  public final SubTitleActionBar topBar;

  /**
   * Declared as a LinearLayout despite its prefix; bind assigns the lookup result to this type, so
   * the element with id tv_add_product must be a LinearLayout or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvAddProduct;

  @NonNull
  public final TextView tvBatchDelete;

  @NonNull
  public final TextView tvMultiSelect;

  @NonNull
  public final TextView tvSelectCount;

  private ActivityStorageLocationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull DragView dvMultiSelect,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchBack, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llMultiSelectBottom,
      @NonNull LinearLayout llSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlAddProduct, @NonNull RelativeLayout rlMultiSelect,
      @NonNull RecyclerView rvProduct, @NonNull DragView slAddProduct,
      @NonNull SubTitleActionBar topBar, @NonNull LinearLayout tvAddProduct,
      @NonNull TextView tvBatchDelete, @NonNull TextView tvMultiSelect,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.dvMultiSelect = dvMultiSelect;
    this.etSearch = etSearch;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivSearchBack = ivSearchBack;
    this.llAllSelect = llAllSelect;
    this.llEmpty = llEmpty;
    this.llMultiSelectBottom = llMultiSelectBottom;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rlAddProduct = rlAddProduct;
    this.rlMultiSelect = rlMultiSelect;
    this.rvProduct = rvProduct;
    this.slAddProduct = slAddProduct;
    this.topBar = topBar;
    this.tvAddProduct = tvAddProduct;
    this.tvBatchDelete = tvBatchDelete;
    this.tvMultiSelect = tvMultiSelect;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root standalone, with no layout params taken from a
    // parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_storage_location_detail, parent, false);
    // A true flag calls parent.addView, so a non-null parent is required whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root in both cases, never the parent, so the lookups search the
    // layout itself.
    return bind(root);
  }

  @NonNull
  public static ActivityStorageLocationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, which is what lets the code after the block name
    // exactly the view that was null. Lookups run from cb_all_select to tv_select_count; for
    // example, if only rv_product is absent, thirteen lookups succeed, the fourteenth leaves id at
    // R.id.rv_product and breaks, and the views after it are never searched.
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.dv_multi_select;
      DragView dvMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (dvMultiSelect == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_multi_select_bottom;
      LinearLayout llMultiSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSelectBottom == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_product;
      RelativeLayout rlAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlAddProduct == null) {
        break missingId;
      }

      id = R.id.rl_multi_select;
      RelativeLayout rlMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlMultiSelect == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.sl_add_product;
      DragView slAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (slAddProduct == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SubTitleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_product;
      LinearLayout tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tv_batch_delete;
      TextView tvBatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDelete == null) {
        break missingId;
      }

      id = R.id.tv_multi_select;
      TextView tvMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; a root that is not a RelativeLayout
      // fails this cast with ClassCastException instead of the missing-view error.
      return new ActivityStorageLocationDetailBinding((RelativeLayout) rootView, cbAllSelect,
          dvMultiSelect, etSearch, ivScan, ivSearch, ivSearchBack, llAllSelect, llEmpty,
          llMultiSelectBottom, llSearch, refreshLayout, rlAddProduct, rlMultiSelect, rvProduct,
          slAddProduct, topBar, tvAddProduct, tvBatchDelete, tvMultiSelect, tvSelectCount);
    }
    // Turns the numeric id into its full name, e.g. "com.cytatix.operator:id/cb_all_select", so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no catch, and a layout mismatch surfaces at
    // inflate or bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
