/*
 * Gives typed, non-null access to the views of the fragment_material_order layout, so callers do
 * not look each one up by ID. Both inflate overloads end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind resolves twenty-two child views in a fixed order. It
 * either returns an instance holding all of them or throws, naming the first view it could not
 * find. The fields are final once set, and getRoot hands back the same root view that bind
 * received.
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

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMaterialOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it receives to RelativeLayout after its
   * lookups succeed, so binding a view of another class throws ClassCastException and no instance
   * is created.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clReceiverFilter;

  @NonNull
  public final ConstraintLayout clStatusFilter;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivReceiverFilter;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final ImageView ivStatusFilter;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Typed as ConstraintLayout, the same type bind requests for ll_filter, whatever the name's
   * prefix suggests.
   */
  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SimpleActionBar simpleActionBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvReceiverFilter;

  @NonNull
  public final TextView tvStatusFilter;

  /**
   * Private and called only from bind, after every lookup has returned non-null, so each public
   * field of an instance refers to a view found in the bound hierarchy.
   */
  private FragmentMaterialOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clReceiverFilter,
      @NonNull ConstraintLayout clStatusFilter, @NonNull ClearableEditText etSearch,
      @NonNull ImageView ivDate, @NonNull ImageView ivReceiverFilter, @NonNull ImageView ivSearchBack,
      @NonNull ImageView ivStatusFilter, @NonNull LinearLayout llDate, @NonNull LinearLayout llEmpty,
      @NonNull ConstraintLayout llFilter, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTwoDate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvRecycler,
      @NonNull SimpleActionBar simpleActionBar, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvReceiverFilter,
      @NonNull TextView tvStatusFilter) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clReceiverFilter = clReceiverFilter;
    this.clStatusFilter = clStatusFilter;
    this.etSearch = etSearch;
    this.ivDate = ivDate;
    this.ivReceiverFilter = ivReceiverFilter;
    this.ivSearchBack = ivSearchBack;
    this.ivStatusFilter = ivStatusFilter;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.llTwoDate = llTwoDate;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvRecycler = rvRecycler;
    this.simpleActionBar = simpleActionBar;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvReceiverFilter = tvReceiverFilter;
    this.tvStatusFilter = tvStatusFilter;
  }

  /**
   * Returns exactly the view passed to bind, already typed as RelativeLayout through a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMaterialOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is passed only so LayoutInflater can build layout
    // parameters for the root, and attaching false makes the returned view the layout root rather
    // than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_material_order, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView by its ID, then casts rootView to RelativeLayout.
   * It works on any inflated instance of this layout, not only on views produced by inflate.
   */
  @NonNull
  public static FragmentMaterialOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // The labeled block stands in for early exits: every failed lookup breaks out to the throw
    // after the block, and only passing all the checks reaches the return.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById is generic, so its result type is inferred from the variable. A view
      // with this ID but an incompatible class throws ClassCastException at this assignment rather
      // than yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_receiver_filter;
      ConstraintLayout clReceiverFilter = ViewBindings.findChildViewById(rootView, id);
      if (clReceiverFilter == null) {
        break missingId;
      }

      id = R.id.cl_status_filter;
      ConstraintLayout clStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (clStatusFilter == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_receiver_filter;
      ImageView ivReceiverFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverFilter == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_status_filter;
      ImageView ivStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusFilter == null) {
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
      ConstraintLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Example: if the layout has no refresh_layout view, the thirteen lookups before this one
      // succeed, id now holds R.id.refresh_layout, and the break skips the eight lookups after it.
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

      id = R.id.simple_action_bar;
      SimpleActionBar simpleActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionBar == null) {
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

      id = R.id.tv_receiver_filter;
      TextView tvReceiverFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFilter == null) {
        break missingId;
      }

      id = R.id.tv_status_filter;
      TextView tvStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFilter == null) {
        break missingId;
      }

      // All lookups have succeeded. The root cast is the last check and throws ClassCastException
      // if the bound view is not a RelativeLayout.
      return new FragmentMaterialOrderBinding((RelativeLayout) rootView, appBarLayout,
          clReceiverFilter, clStatusFilter, etSearch, ivDate, ivReceiverFilter, ivSearchBack,
          ivStatusFilter, llDate, llEmpty, llFilter, llSearch, llTwoDate, refreshLayout, rlTop,
          rvRecycler, simpleActionBar, tvDate, tvDate1, tvDate2, tvReceiverFilter, tvStatusFilter);
    }
    // id still holds the ID of the failed lookup, so the message gives its full resource name, of
    // the form package:id/refresh_layout in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
