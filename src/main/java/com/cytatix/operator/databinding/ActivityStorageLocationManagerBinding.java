/*
 * Binds the storage-location manager layout, rooted in a LinearLayout, to final fields for its
 * eleven required child views. inflate creates the view tree and passes its root to bind. bind
 * resolves each id in declaration order and returns a populated instance through the private
 * constructor, or throws naming the first view it could not find. Every field is set once and
 * holds a non-null view for the life of the binding.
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

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStorageLocationManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivWarehouse;

  @NonNull
  public final LinearLayout llBottomMultipleChoice;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * Resolved from the id refreshLayout, written in camelCase unlike the other ids here such as
   * rv_recycler, so a rename in the layout must keep that exact spelling.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Only bind calls this, and only after all lookups succeeded; the argument order must match the
   * call at the end of bind.
   */
  private ActivityStorageLocationManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivWarehouse,
      @NonNull LinearLayout llBottomMultipleChoice, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llWarehouse,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecycler,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvSave, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivWarehouse = ivWarehouse;
    this.llBottomMultipleChoice = llBottomMultipleChoice;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llWarehouse = llWarehouse;
    this.refreshLayout = refreshLayout;
    this.rvRecycler = rvRecycler;
    this.topBar = topBar;
    this.tvSave = tvSave;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageLocationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated standalone, without parent layout params, and
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageLocationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so that inflate returns the layout root, which bind needs; the
    // parent, if any, only supplies layout params, and a true flag requires it to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_storage_location_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageLocationManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from cet_search to tv_warehouse and stop at the first null. For example, with
    // ll_filter absent, four lookups pass, id holds R.id.ll_filter at the break, and rv_recycler,
    // top_bar and the rest are never searched.
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_warehouse;
      ImageView ivWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_bottom_multiple_choice;
      LinearLayout llBottomMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMultipleChoice == null) {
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

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Runs only when all lookups found a view; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new ActivityStorageLocationManagerBinding((LinearLayout) rootView, cetSearch,
          ivWarehouse, llBottomMultipleChoice, llEmpty, llFilter, llWarehouse, refreshLayout,
          rvRecycler, topBar, tvSave, tvWarehouse);
    }
    // Builds the message from the resource name, e.g. "com.cytatix.operator:id/cet_search" when the
    // search field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure appears when bind runs rather than at a later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
