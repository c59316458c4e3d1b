/*
 * Binds the activity_repair_order_work_order_select layout, whose root is a RelativeLayout, giving
 * typed final fields for a ClearableEditText, an ImageView, three LinearLayouts, a
 * SmartRefreshLayout, a top RelativeLayout, a RecyclerView, an action bar and two text views.
 * Callers get an instance from inflate or bind, because the constructor is private. inflate builds
 * the tree from the layout and passes its root to bind, which resolves all eleven required
 * children in a fixed order. It returns a binding only if every child is present; otherwise it
 * throws, naming the first missing ID. The binding keeps only these references and no other state.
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
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRepairOrderWorkOrderSelectBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other two bindings, because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as the SmartRefreshLayout library class, so callers can use its refresh methods without
   * casting.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SimpleActionBar simpleActionBar;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityRepairOrderWorkOrderSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivSearchBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvRecycler, @NonNull SimpleActionBar simpleActionBar,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchBack = ivSearchBack;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvRecycler = rvRecycler;
    this.simpleActionBar = simpleActionBar;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither given layout
   * params nor attached.
   */
  @NonNull
  public static ActivityRepairOrderWorkOrderSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairOrderWorkOrderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return this layout's root rather
    // than parent; attaching happens by hand afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repair_order_work_order_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairOrderWorkOrderSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call, with id left at the
    // ID that failed.
    missingId: {
      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The same ID name is used in the spec-detail layout, but the lookup is limited to rootView,
      // so each binding gets the bar from its own tree.
      id = R.id.simple_action_bar;
      SimpleActionBar simpleActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionBar == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new ActivityRepairOrderWorkOrderSelectBinding((RelativeLayout) rootView, etSearch,
          ivSearchBack, llBottom, llEmpty, llSearch, refreshLayout, rlTop, rvRecycler,
          simpleActionBar, tvSelectedCount, tvSure);
    }
    // Example: if ten lookups succeed and only tv_sure is missing, id holds R.id.tv_sure, and the
    // NullPointerException message reads "Missing required view with ID: " followed by
    // package:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
