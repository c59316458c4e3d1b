/*
 * Gives typed access to the views of the fragment_ship_list layout, so callers do not have to look
 * views up one at a time. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or they call bind on a root that is already inflated. bind finds each
 * child view by id under that root, checking them in a fixed order. Once every one is found, it
 * passes them with the root to the private constructor. The first id that cannot be found stops
 * construction with an exception naming that resource, so no half-filled instance is ever
 * returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every view field is final and assigned once in the constructor, so an instance never changes
 * after bind returns it.
 */
public final class FragmentShipListBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind casts the root it was given to
   * RelativeLayout only after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbAllSelect;

  /**
   * Holds a ConstraintLayout, not a CheckBox; bind looks it up with that type, so the layout must
   * declare this id on a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cbStoreFilter;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMergeDelivery;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMergeDelivery;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a LinearLayout, not a RelativeLayout; bind resolves it with that type.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final ShadowLayout slBatch;

  @NonNull
  public final TextView tvBatchDeliveryOrder;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvMergeDelivery;

  @NonNull
  public final TextView tvMergerPicking;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvStatisticsText;

  @NonNull
  public final TextView tvStoreFilter;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewStoreLine;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * of a constructed instance refers to a real view.
   */
  private FragmentShipListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbAllSelect,
      @NonNull ConstraintLayout cbStoreFilter, @NonNull ConstraintLayout clFilter,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivDate,
      @NonNull ImageView ivFilter, @NonNull ImageView ivMergeDelivery,
      @NonNull ImageView ivSearchBack, @NonNull View lineBottom, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llMergeDelivery, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTip, @NonNull LinearLayout llTwoDate,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlTop,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull ShadowLayout slBatch,
      @NonNull TextView tvBatchDeliveryOrder, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull ExpandableTextView tvDesc,
      @NonNull TextView tvMergeDelivery, @NonNull TextView tvMergerPicking,
      @NonNull TextView tvSelectCount, @NonNull TextView tvStatisticsText,
      @NonNull TextView tvStoreFilter, @NonNull View viewLine, @NonNull View viewStoreLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbAllSelect = cbAllSelect;
    this.cbStoreFilter = cbStoreFilter;
    this.clFilter = clFilter;
    this.etSearch = etSearch;
    this.ivDate = ivDate;
    this.ivFilter = ivFilter;
    this.ivMergeDelivery = ivMergeDelivery;
    this.ivSearchBack = ivSearchBack;
    this.lineBottom = lineBottom;
    this.llAllSelect = llAllSelect;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llMergeDelivery = llMergeDelivery;
    this.llSearch = llSearch;
    this.llTip = llTip;
    this.llTwoDate = llTwoDate;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.simpleTextActionBar = simpleTextActionBar;
    this.slBatch = slBatch;
    this.tvBatchDeliveryOrder = tvBatchDeliveryOrder;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDesc = tvDesc;
    this.tvMergeDelivery = tvMergeDelivery;
    this.tvMergerPicking = tvMergerPicking;
    this.tvSelectCount = tvSelectCount;
    this.tvStatisticsText = tvStatisticsText;
    this.tvStoreFilter = tvStoreFilter;
    this.viewLine = viewLine;
    this.viewStoreLine = viewStoreLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received, which makes it the view a fragment should
    // hand back as its content.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentShipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while
    // attachToRoot is false so that this call returns the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_ship_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, and it resolves children from the root alone, so both paths
    // give the same bindings.
    return bind(root);
  }

  @NonNull
  public static FragmentShipListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any break leaves this labeled block and skips the return, so control falls through to the
    // exception below with id still holding the id that failed.
    missingId: {
      // id is set before each lookup, so when a lookup returns null, id names exactly that view.
      id = R.id.app_bar_layout;
      // findChildViewById searches the descendants of rootView. The result type is inferred from
      // the variable, so a view with this id but an unrelated class fails with ClassCastException
      // here, not with the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cb_store_filter;
      ConstraintLayout cbStoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbStoreFilter == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      // ClearableEditText is a project widget; the view with this id must be that class or a
      // subclass.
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

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_merge_delivery;
      ImageView ivMergeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivMergeDelivery == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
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

      id = R.id.ll_merge_delivery;
      LinearLayout llMergeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llMergeDelivery == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      // A SmartRefreshLayout from the refresh library is expected under this id.
      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling, so the resource name used in any error message keeps
      // it too.
      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.sl_batch;
      ShadowLayout slBatch = ViewBindings.findChildViewById(rootView, id);
      if (slBatch == null) {
        break missingId;
      }

      id = R.id.tv_batch_delivery_order;
      TextView tvBatchDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeliveryOrder == null) {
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

      // Must be the library ExpandableTextView, not a plain TextView.
      id = R.id.tv_desc;
      ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_merge_delivery;
      TextView tvMergeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_merger_picking;
      TextView tvMergerPicking = ViewBindings.findChildViewById(rootView, id);
      if (tvMergerPicking == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_statistics_text;
      TextView tvStatisticsText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsText == null) {
        break missingId;
      }

      id = R.id.tv_store_filter;
      TextView tvStoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreFilter == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last lookup. The order of these checks decides which id is reported: if both
      // et_search and tv_desc are absent, the message names et_search, because that check comes
      // first.
      id = R.id.view_store_line;
      View viewStoreLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreLine == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast here throws ClassCastException if
      // the root is not a RelativeLayout, even though all children were found.
      return new FragmentShipListBinding((RelativeLayout) rootView, appBarLayout, cbAllSelect,
          cbStoreFilter, clFilter, etSearch, ivDate, ivFilter, ivMergeDelivery, ivSearchBack,
          lineBottom, llAllSelect, llDate, llEmpty, llMergeDelivery, llSearch, llTip, llTwoDate,
          ptrLayout, recyclerView, rlBottom, rlTop, simpleTextActionBar, slBatch,
          tvBatchDeliveryOrder, tvDate, tvDate1, tvDate2, tvDesc, tvMergeDelivery,
          tvMergerPicking, tvSelectCount, tvStatisticsText, tvStoreFilter, viewLine, viewStoreLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals that the layout lacks a view this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
