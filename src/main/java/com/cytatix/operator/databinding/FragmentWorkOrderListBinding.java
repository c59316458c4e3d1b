/*
 * Binds the fragment_work_order_list layout to typed references for its app bar, search row, date
 * views, four filter groups, tab strip, summary, refresh container and list. inflate always
 * inflates without attaching, optionally adds the root to the parent, then passes it to bind. bind
 * resolves 32 child views in a fixed order and fails on the first one that is absent. The
 * constructor is private and called only from bind, so each public field of a returned instance is
 * non-null and final, and callers can use them without checks.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.summary.SummaryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWorkOrderListBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot, kept apart from the 32 children that bind finds beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are declared in name order, and the constructor and bind walk them in that same order.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clFactoryFilter;

  @NonNull
  public final CoordinatorLayout clListContent;

  @NonNull
  public final ConstraintLayout clProcessFilter;

  @NonNull
  public final ConstraintLayout clSplitFilter;

  @NonNull
  public final ConstraintLayout clStaffFilter;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivFactoryFilter;

  @NonNull
  public final ImageView ivProcessFilter;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final ImageView ivSplitFilter;

  @NonNull
  public final ImageView ivStaffFilter;

  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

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
  public final SummaryView summaryView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvFactoryFilter;

  @NonNull
  public final TextView tvProcessFilter;

  @NonNull
  public final TextView tvSplitFilter;

  @NonNull
  public final TextView tvStaffFilter;

  /**
   * Argument order here must match the call at the end of bind. Adjacent parameters of the same
   * type, such as tvDate1 and tvDate2, would still compile if swapped but would bind the wrong
   * views.
   */
  private FragmentWorkOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clFactoryFilter,
      @NonNull CoordinatorLayout clListContent, @NonNull ConstraintLayout clProcessFilter,
      @NonNull ConstraintLayout clSplitFilter, @NonNull ConstraintLayout clStaffFilter,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivDate,
      @NonNull ImageView ivFactoryFilter, @NonNull ImageView ivProcessFilter,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearchBack, @NonNull ImageView ivSplitFilter,
      @NonNull ImageView ivStaffFilter, @NonNull KpSlidingTabLayout kpSlidingTabLayout,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llEmpty,
      @NonNull ConstraintLayout llFilter, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTwoDate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvRecycler,
      @NonNull SimpleActionBar simpleActionBar, @NonNull SummaryView summaryView,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvFactoryFilter, @NonNull TextView tvProcessFilter,
      @NonNull TextView tvSplitFilter, @NonNull TextView tvStaffFilter) {
    // Plain field stores; nothing in the view hierarchy is touched while the binding is built.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clFactoryFilter = clFactoryFilter;
    this.clListContent = clListContent;
    this.clProcessFilter = clProcessFilter;
    this.clSplitFilter = clSplitFilter;
    this.clStaffFilter = clStaffFilter;
    this.etSearch = etSearch;
    this.ivDate = ivDate;
    this.ivFactoryFilter = ivFactoryFilter;
    this.ivProcessFilter = ivProcessFilter;
    this.ivScan = ivScan;
    this.ivSearchBack = ivSearchBack;
    this.ivSplitFilter = ivSplitFilter;
    this.ivStaffFilter = ivStaffFilter;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.llTwoDate = llTwoDate;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvRecycler = rvRecycler;
    this.simpleActionBar = simpleActionBar;
    this.summaryView = summaryView;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvFactoryFilter = tvFactoryFilter;
    this.tvProcessFilter = tvProcessFilter;
    this.tvSplitFilter = tvSplitFilter;
    this.tvStaffFilter = tvStaffFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view bind received, already narrowed to RelativeLayout by its cast.
    return rootView;
  }

  @NonNull
  public static FragmentWorkOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater only borrows the parent's layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_work_order_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent. The root is added
      // before bind runs, so if bind throws, the view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkOrderListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set;
    // reaching the return at its end means all 32 lookups succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.app_bar_layout;
      // Assigning the result to a typed local casts it, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-id message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_factory_filter;
      ConstraintLayout clFactoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFactoryFilter == null) {
        break missingId;
      }

      id = R.id.cl_list_content;
      CoordinatorLayout clListContent = ViewBindings.findChildViewById(rootView, id);
      if (clListContent == null) {
        break missingId;
      }

      id = R.id.cl_process_filter;
      ConstraintLayout clProcessFilter = ViewBindings.findChildViewById(rootView, id);
      if (clProcessFilter == null) {
        break missingId;
      }

      id = R.id.cl_split_filter;
      ConstraintLayout clSplitFilter = ViewBindings.findChildViewById(rootView, id);
      if (clSplitFilter == null) {
        break missingId;
      }

      id = R.id.cl_staff_filter;
      ConstraintLayout clStaffFilter = ViewBindings.findChildViewById(rootView, id);
      if (clStaffFilter == null) {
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

      id = R.id.iv_factory_filter;
      ImageView ivFactoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFactoryFilter == null) {
        break missingId;
      }

      id = R.id.iv_process_filter;
      ImageView ivProcessFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessFilter == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_split_filter;
      ImageView ivSplitFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitFilter == null) {
        break missingId;
      }

      id = R.id.iv_staff_filter;
      ImageView ivStaffFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffFilter == null) {
        break missingId;
      }

      id = R.id.kp_sliding_tabLayout;
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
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
      // ll_filter is read as a ConstraintLayout here, matching its field type; a different class
      // under this id fails with ClassCastException.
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

      id = R.id.simple_actionBar;
      SimpleActionBar simpleActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionBar == null) {
        break missingId;
      }

      id = R.id.summary_view;
      SummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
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

      id = R.id.tv_factory_filter;
      TextView tvFactoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryFilter == null) {
        break missingId;
      }

      id = R.id.tv_process_filter;
      TextView tvProcessFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessFilter == null) {
        break missingId;
      }

      id = R.id.tv_split_filter;
      TextView tvSplitFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitFilter == null) {
        break missingId;
      }

      id = R.id.tv_staff_filter;
      TextView tvStaffFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffFilter == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; a layout with another top element fails at this
      // cast even after every child was found.
      return new FragmentWorkOrderListBinding((RelativeLayout) rootView, appBarLayout,
          clFactoryFilter, clListContent, clProcessFilter, clSplitFilter, clStaffFilter, etSearch,
          ivDate, ivFactoryFilter, ivProcessFilter, ivScan, ivSearchBack, ivSplitFilter,
          ivStaffFilter, kpSlidingTabLayout, llDate, llEmpty, llFilter, llSearch, llTwoDate,
          refreshLayout, rlTop, rvRecycler, simpleActionBar, summaryView, tvDate, tvDate1, tvDate2,
          tvFactoryFilter, tvProcessFilter, tvSplitFilter, tvStaffFilter);
    }
    // E.g. if only tv_date2 is absent, the checks pass tv_date and tv_date1, break with id set to
    // R.id.tv_date2, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so the failure points at the layout entry rather
    // than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
