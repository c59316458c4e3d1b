/*
 * Wraps the fragment_product_record layout, a RelativeLayout root with fifteen views. These
 * include two RecyclerViews, a SmartRefreshLayout and the project's SimpleActionBar. Callers
 * inflate through either overload or call bind on an existing tree; both routes reach bind, which
 * resolves the views one by one in declaration order. The first view that cannot be found ends
 * binding with an exception naming its resource. When all are present, the private constructor
 * stores them in final fields, so callers can use any field without a null check.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentProductRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView ivCategoryDrop;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivExtend;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChooseCategory;

  @NonNull
  public final LinearLayout llChooseDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChooseDate;

  @NonNull
  public final RecyclerView rvTotal;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  private FragmentProductRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyContent, @NonNull ImageView ivCategoryDrop, @NonNull ImageView ivDrop,
      @NonNull ImageView ivExtend, @NonNull View line, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llChooseCategory, @NonNull LinearLayout llChooseDate,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlChooseDate, @NonNull RecyclerView rvTotal,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvCategory,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.ivCategoryDrop = ivCategoryDrop;
    this.ivDrop = ivDrop;
    this.ivExtend = ivExtend;
    this.line = line;
    this.llBottom = llBottom;
    this.llChooseCategory = llChooseCategory;
    this.llChooseDate = llChooseDate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlChooseDate = rlChooseDate;
    this.rvTotal = rvTotal;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller owns placing getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params that suit the
    // parent while still returning the layout's own root. Attaching happens on the next line
    // instead.
    View root = inflater.inflate(R.layout.fragment_product_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers must supply a parent when
      // asking to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, and each one writes id first. After a break, id
    // names exactly the view that was missing. For example, if the lookups through ll_choose_date
    // succeed but recycler_view is absent, the exception names recycler_view and the later ids are
    // never checked.
    missingId: {
      id = R.id.empty_content;
      TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.iv_category_drop;
      ImageView ivCategoryDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryDrop == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_extend;
      ImageView ivExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivExtend == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_choose_category;
      LinearLayout llChooseCategory = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCategory == null) {
        break missingId;
      }

      id = R.id.ll_choose_date;
      LinearLayout llChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The resource id here is spelled refreshLayout, unlike the underscore style of most ids in
      // this layout.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_choose_date;
      RelativeLayout rlChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseDate == null) {
        break missingId;
      }

      id = R.id.rv_total;
      RecyclerView rvTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvTotal == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned views. The cast requires the bound
      // root to be a RelativeLayout.
      return new FragmentProductRecordBinding((RelativeLayout) rootView, emptyContent,
          ivCategoryDrop, ivDrop, ivExtend, line, llBottom, llChooseCategory, llChooseDate,
          recyclerView, refreshLayout, rlChooseDate, rvTotal, simpleTextActionBar, tvCategory,
          tvDate);
    }
    // Looks up the resource name of the id left by the break so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
