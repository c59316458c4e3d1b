/*
 * Gives callers typed, non-null references to the twenty-nine child views of the
 * activity_replenishment layout, together with its ConstraintLayout root. Inflating goes through
 * the three-argument inflate, which builds the tree, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each id in a fixed order, stops at the first missing one and
 * throws a NullPointerException naming it. Only when every lookup succeeds does it call the
 * private constructor, so an instance never has a null field, and no field is reassigned
 * afterward.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Result of a view binding for layout resource {@code R.layout.activity_replenishment}.
 * <p>
 * Properties:
 * <ul>
 * <li>Layout: {@code activity_replenishment.xml}</li>
 * </ul>
 */
public final class ActivityReplenishmentBinding implements ViewBinding {
  /**
   * Not looked up by id; this is the view handed to bind, cast to ConstraintLayout. getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivFiltrate;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Declared as the SmartRefreshLayout class, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvFiltrate;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTime;

  /**
   * This field and the other plain View fields accept a view of any class with the matching id;
   * for them bind checks only that the id is present.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewFiltrate;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewRank;

  @NonNull
  public final View viewSort;

  /**
   * Private, so instances come only from bind, which has already rejected a null for each of these
   * arguments.
   */
  private ActivityReplenishmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText etSearch, @NonNull TextView hint, @NonNull ImageView ivAll,
      @NonNull ImageView ivEmptyImage, @NonNull ImageView ivFiltrate, @NonNull ImageView ivRank,
      @NonNull ImageView ivSearchBack, @NonNull ImageView ivTime, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch, @NonNull LinearLayout llTime,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart, @NonNull TextView tvFiltrate,
      @NonNull TextView tvRank, @NonNull TextView tvSelectNum, @NonNull TextView tvTime,
      @NonNull View viewBottom, @NonNull View viewFiltrate, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewRank, @NonNull View viewSort) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.hint = hint;
    this.ivAll = ivAll;
    this.ivEmptyImage = ivEmptyImage;
    this.ivFiltrate = ivFiltrate;
    this.ivRank = ivRank;
    this.ivSearchBack = ivSearchBack;
    this.ivTime = ivTime;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.llTime = llTime;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvFiltrate = tvFiltrate;
    this.tvRank = tvRank;
    this.tvSelectNum = tvSelectNum;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
    this.viewFiltrate = viewFiltrate;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewRank = viewRank;
    this.viewSort = viewSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed in at construction, narrower than the View type that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityReplenishmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplenishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the layout params. Attaching is always false in this
    // call and is handled by hand below.
    View root = inflater.inflate(R.layout.activity_replenishment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it. Because
    // attaching happens before bind, the root stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplenishmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw below. The return inside is reached
    // only after all twenty-nine lookups have found their view.
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches below the root, and its generic result is cast to the type of
      // the variable. A view with this id but an unrelated class fails there with
      // ClassCastException instead of a null.
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_filtrate;
      ImageView ivFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (ivFiltrate == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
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

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // The variable's SmartRefreshLayout type is what makes the cast from the lookup's result
      // check the class; a plain View variable would accept any widget.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_filtrate;
      TextView tvFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltrate == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Looked up as plain View, so only a missing id, never a mismatched class, can fail this
      // step.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_filtrate;
      View viewFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (viewFiltrate == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_rank;
      View viewRank = ViewBindings.findChildViewById(rootView, id);
      if (viewRank == null) {
        break missingId;
      }

      // This is the last lookup. A layout missing several ids reports only the earliest in this
      // order: missing both ll_date and view_sort names ll_date.
      id = R.id.view_sort;
      View viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      // Reached only once all lookups succeed. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ActivityReplenishmentBinding((ConstraintLayout) rootView, etSearch, hint, ivAll,
          ivEmptyImage, ivFiltrate, ivRank, ivSearchBack, ivTime, llDate, llEmpty, llSearch, llTime,
          refreshLayout, rvList, topBar, tvCancel, tvConfirm, tvDateEnd, tvDateStart, tvFiltrate,
          tvRank, tvSelectNum, tvTime, viewBottom, viewFiltrate, viewLine1, viewLine2, viewRank,
          viewSort);
    }
    // id keeps the value from the failed lookup, and getResourceName renders it as
    // package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
