/*
 * Holds typed references to the views of the fragment_orderlist layout, so callers do not repeat
 * id lookups. Either inflate overload inflates the layout and hands the root to bind. bind can
 * also be called directly on a tree inflated elsewhere. It looks up each child by id in a fixed
 * order and passes all of them to the private constructor. Every field is final and set once, so a
 * binding stays tied to the one view tree it was built from. A null lookup stops bind before any
 * object is created, so a built binding never holds a null field.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The other views are
 * public final fields, most named after the id they were found by, for example tvStatisticsText
 * from R.id.tv_statistics_text.
 */
public final class FragmentOrderlistBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; it is the same object as llRoot, since bind passes the
   * root view into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivHandlerPerson;

  @NonNull
  public final ImageView ivMoreTab;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHandlerPerson;

  /**
   * Not found by an id lookup: bind puts the root view itself here, so llRoot and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final ConstraintLayout lyTabLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlStatistics;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * Typed as plain View, like storeLine, viewLine and viewLine2, so any view class under this id
   * is accepted and its assignment cannot fail a cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final View storeLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvStatisticsText;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind (directly or through inflate), which has already
   * checked every argument for null; the body just stores references and checks nothing itself.
   */
  private FragmentOrderlistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ClearableEditText cetSearch,
      @NonNull ImageView ivDate, @NonNull ImageView ivDrop, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivExitSearch, @NonNull ImageView ivHandlerPerson,
      @NonNull ImageView ivMoreTab, @NonNull ImageView ivStore, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llHandlerPerson, @NonNull RelativeLayout llRoot,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llStore, @NonNull LinearLayout llTip,
      @NonNull LinearLayout llTwoDate, @NonNull ConstraintLayout lyTabLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlStatistics, @NonNull RecyclerView rvOrder,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull View spaceView,
      @NonNull View storeLine, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvDesc, @NonNull TextView tvEmpty,
      @NonNull TextView tvExpand, @NonNull TextView tvHandlerPerson,
      @NonNull TextView tvStatisticsText, @NonNull TextView tvStore, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cetSearch = cetSearch;
    this.ivDate = ivDate;
    this.ivDrop = ivDrop;
    this.ivEmpty = ivEmpty;
    this.ivExitSearch = ivExitSearch;
    this.ivHandlerPerson = ivHandlerPerson;
    this.ivMoreTab = ivMoreTab;
    this.ivStore = ivStore;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llHandlerPerson = llHandlerPerson;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.llStore = llStore;
    this.llTip = llTip;
    this.llTwoDate = llTwoDate;
    this.lyTabLayout = lyTabLayout;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.rlStatistics = rlStatistics;
    this.rvOrder = rvOrder;
    this.slidingTabLayout = slidingTabLayout;
    this.spaceView = spaceView;
    this.storeLine = storeLine;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvExpand = tvExpand;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvStatisticsText = tvStatisticsText;
    this.tvStore = tvStore;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, which is the layout's top view when the binding came from
    // inflate.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * resolve against; the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params for the root, and attach is
    // always false; attaching separately below keeps the returned root the inflated view, whereas
    // LayoutInflater returns the parent when it attaches.
    View root = inflater.inflate(R.layout.fragment_orderlist, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids; rootView must be a RelativeLayout,
   * because it is cast for llRoot and again for the root field.
   */
  @NonNull
  public static FragmentOrderlistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Each step stores the id before its lookup, so at a break id holds the lookup that failed;
    // lookups run in field order, so if iv_date and tv_store are both missing, iv_date is
    // reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches rootView's descendants by id, and the result is cast to the
      // declared type on assignment, so a view with the right id but another class throws
      // ClassCastException instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_handler_person;
      ImageView ivHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivHandlerPerson == null) {
        break missingId;
      }

      id = R.id.iv_more_tab;
      ImageView ivMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTab == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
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

      // No lookup and no null check, so this step never breaks out; the cast throws
      // ClassCastException when rootView is not a RelativeLayout, and that is reached only if
      // every earlier lookup succeeded.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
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

      id = R.id.ly_tab_layout;
      ConstraintLayout lyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyTabLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_statistics;
      RelativeLayout rlStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rlStatistics == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.store_line;
      View storeLine = ViewBindings.findChildViewById(rootView, id);
      if (storeLine == null) {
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
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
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

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments must follow the constructor's
      // parameter order exactly, since many share a type, such as the nine TextViews, and a swap
      // between them would still compile.
      return new FragmentOrderlistBinding((RelativeLayout) rootView, appBarLayout, cetSearch,
          ivDate, ivDrop, ivEmpty, ivExitSearch, ivHandlerPerson, ivMoreTab, ivStore, llDate,
          llEmpty, llFilter, llHandlerPerson, llRoot, llSearch, llStore, llTip, llTwoDate,
          lyTabLayout, refreshLayout, rlSearch, rlStatistics, rvOrder, slidingTabLayout, spaceView,
          storeLine, tvDate, tvDate1, tvDate2, tvDesc, tvEmpty, tvExpand, tvHandlerPerson,
          tvStatisticsText, tvStore, viewLine, viewLine2, viewPager);
    }
    // Turns the int id into its full resource name so the message names the view, for example
    // com.cytatix.operator:id/tv_store when the tv_store lookup failed. Callers handling this case
    // must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so no partly filled object escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
