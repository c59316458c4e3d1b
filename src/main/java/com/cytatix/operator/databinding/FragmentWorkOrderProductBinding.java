/*
 * Holds typed references to the views of the fragment_work_order_product layout, so callers read
 * fields instead of calling findViewById. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree. bind looks up each of the 38 required child ids under
 * the root in a fixed order, and only when every lookup succeeds does it pass them all to the
 * constructor. A missing id stops binding with a NullPointerException naming that id, so a
 * returned instance never holds a null field. Each field is final and set once, and nothing is
 * shared between instances.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.dragView.DragView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWorkOrderProductBinding implements ViewBinding {
  /**
   * The layout's outermost view. It stays private and is handed out only through getRoot, typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ConstraintLayout clFactoryFilter;

  @NonNull
  public final LinearLayout clFilter;

  @NonNull
  public final ConstraintLayout clPrintFilter;

  @NonNull
  public final ConstraintLayout clStatusFilter;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivFactoryFilter;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPrintFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final ImageView ivStatusFilter;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMergeConfirm;

  @NonNull
  public final RelativeLayout llMultipleChoice;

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
  public final DragView slMerge;

  @NonNull
  public final TextView tvConfirmMerge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvFactoryFilter;

  @NonNull
  public final TextView tvMergeAction;

  @NonNull
  public final TextView tvPrintFilter;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvStatusFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDateLine;

  @NonNull
  public final View viewFactoryLine;

  @NonNull
  public final View viewPrintLine;

  private FragmentWorkOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull ConstraintLayout clFactoryFilter,
      @NonNull LinearLayout clFilter, @NonNull ConstraintLayout clPrintFilter,
      @NonNull ConstraintLayout clStatusFilter, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivAdd, @NonNull ImageView ivDate,
      @NonNull ImageView ivFactoryFilter, @NonNull ImageView ivMenu,
      @NonNull ImageView ivPrintFilter, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchBack, @NonNull ImageView ivStatusFilter,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llMergeConfirm, @NonNull RelativeLayout llMultipleChoice,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTwoDate,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvRecycler, @NonNull DragView slMerge,
      @NonNull TextView tvConfirmMerge, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvFactoryFilter,
      @NonNull TextView tvMergeAction, @NonNull TextView tvPrintFilter,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvStatusFilter,
      @NonNull TextView tvTitle, @NonNull View viewDateLine, @NonNull View viewFactoryLine,
      @NonNull View viewPrintLine) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.clFactoryFilter = clFactoryFilter;
    this.clFilter = clFilter;
    this.clPrintFilter = clPrintFilter;
    this.clStatusFilter = clStatusFilter;
    this.commonTabLayout = commonTabLayout;
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.ivDate = ivDate;
    this.ivFactoryFilter = ivFactoryFilter;
    this.ivMenu = ivMenu;
    this.ivPrintFilter = ivPrintFilter;
    this.ivSearch = ivSearch;
    this.ivSearchBack = ivSearchBack;
    this.ivStatusFilter = ivStatusFilter;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llMergeConfirm = llMergeConfirm;
    this.llMultipleChoice = llMultipleChoice;
    this.llSearch = llSearch;
    this.llTwoDate = llTwoDate;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvRecycler = rvRecycler;
    this.slMerge = slMerge;
    this.tvConfirmMerge = tvConfirmMerge;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvFactoryFilter = tvFactoryFilter;
    this.tvMergeAction = tvMergeAction;
    this.tvPrintFilter = tvPrintFilter;
    this.tvSelectedCount = tvSelectedCount;
    this.tvStatusFilter = tvStatusFilter;
    this.tvTitle = tvTitle;
    this.viewDateLine = viewDateLine;
    this.viewFactoryLine = viewFactoryLine;
    this.viewPrintLine = viewPrintLine;
  }

  /**
   * Returns the same root instance that bind received, so this is the view to place in whatever
   * container hosts the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes and leaves the root
   * detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentWorkOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout_ attributes become matching LayoutParams even though
   * inflation never attaches. Because of that, the value returned from inflation is the layout
   * root itself and not parent, which is what bind needs.
   */
  @NonNull
  public static FragmentWorkOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_order_product, parent, false);
    // Attaching happens here, after inflation, and only when requested. bind then runs on the
    // detached-or-attached root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate, as long as the root is a
   * ConstraintLayout and every required id exists below it.
   */
  @NonNull
  public static FragmentWorkOrderProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so a break carries the failing id out of
    // the block. Example: if cl_filter is absent, barrier_top and cl_factory_filter succeed and id
    // is set to R.id.cl_filter. That lookup returns null, the break skips the remaining 35
    // lookups, and the exception names cl_filter.
    missingId: {
      id = R.id.barrier_top;
      // findChildViewById searches below rootView, and its generic result is cast to the
      // variable's declared type at this assignment.
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.cl_factory_filter;
      ConstraintLayout clFactoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFactoryFilter == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      // If the view found under cl_filter is not a LinearLayout, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.cl_print_filter;
      ConstraintLayout clPrintFilter = ViewBindings.findChildViewById(rootView, id);
      if (clPrintFilter == null) {
        break missingId;
      }

      id = R.id.cl_status_filter;
      ConstraintLayout clStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (clStatusFilter == null) {
        break missingId;
      }

      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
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

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_print_filter;
      ImageView ivPrintFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintFilter == null) {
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

      id = R.id.ll_merge_confirm;
      LinearLayout llMergeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llMergeConfirm == null) {
        break missingId;
      }

      id = R.id.ll_multiple_choice;
      // The declared type here is RelativeLayout, so a view of another class under
      // ll_multiple_choice fails with ClassCastException at this line.
      RelativeLayout llMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleChoice == null) {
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

      id = R.id.sl_merge;
      DragView slMerge = ViewBindings.findChildViewById(rootView, id);
      if (slMerge == null) {
        break missingId;
      }

      id = R.id.tv_confirm_merge;
      TextView tvConfirmMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMerge == null) {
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

      id = R.id.tv_merge_action;
      TextView tvMergeAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeAction == null) {
        break missingId;
      }

      id = R.id.tv_print_filter;
      TextView tvPrintFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintFilter == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_status_filter;
      TextView tvStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_date_line;
      View viewDateLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDateLine == null) {
        break missingId;
      }

      id = R.id.view_factory_line;
      View viewFactoryLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFactoryLine == null) {
        break missingId;
      }

      id = R.id.view_print_line;
      View viewPrintLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPrintLine == null) {
        break missingId;
      }

      // Reached only when all 38 lookups have succeeded. The cast of rootView to ConstraintLayout
      // is not checked beforehand and throws ClassCastException if the layout root is of another
      // class.
      return new FragmentWorkOrderProductBinding((ConstraintLayout) rootView, barrierTop,
          clFactoryFilter, clFilter, clPrintFilter, clStatusFilter, commonTabLayout, etSearch,
          ivAdd, ivDate, ivFactoryFilter, ivMenu, ivPrintFilter, ivSearch, ivSearchBack,
          ivStatusFilter, llDate, llEmpty, llMergeConfirm, llMultipleChoice, llSearch, llTwoDate,
          refreshLayout, rlTop, rvRecycler, slMerge, tvConfirmMerge, tvDate, tvDate1, tvDate2,
          tvFactoryFilter, tvMergeAction, tvPrintFilter, tvSelectedCount, tvStatusFilter, tvTitle,
          viewDateLine, viewFactoryLine, viewPrintLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so in the earlier example the message ends in id/cl_filter.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate get either a fully
    // bound instance or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
