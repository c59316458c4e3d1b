/*
 * Binds the views of the fragment_shop_order layout to typed, non-null fields so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes the root
 * to bind. bind looks up each required child by ID in a fixed order. It either builds the binding
 * from the found views or throws a NullPointerException naming the first ID it could not find. A
 * binding exists only after every lookup succeeds, so its fields are never null.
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

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The root is kept private and exposed only through getRoot, while every child view is a public
 * final field set once in the constructor.
 */
public final class FragmentShopOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMinProgram;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ConstraintLayout lyTabLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShopOrder;

  @NonNull
  public final CommonTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMinProgram;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance; bind passes only views it has already
   * checked for null.
   */
  private FragmentShopOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivExitSearch, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llMinProgram, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout lyTabLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvShopOrder, @NonNull CommonTabLayout slidingTabLayout,
      @NonNull TextView tvEmpty, @NonNull TextView tvMinProgram, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivEmpty = ivEmpty;
    this.ivExitSearch = ivExitSearch;
    this.llEmpty = llEmpty;
    this.llMinProgram = llMinProgram;
    this.llSearch = llSearch;
    this.lyTabLayout = lyTabLayout;
    this.refreshLayout = refreshLayout;
    this.rvShopOrder = rvShopOrder;
    this.slidingTabLayout = slidingTabLayout;
    this.tvEmpty = tvEmpty;
    this.tvMinProgram = tvMinProgram;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view passed to bind, cast to LinearLayout there, which a fragment would
    // return as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is left detached, and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null or the addView call below
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor and falls through to
    // the exception below.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported, even if later
      // ones are also absent.
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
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

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_min_program;
      LinearLayout llMinProgram = ViewBindings.findChildViewById(rootView, id);
      if (llMinProgram == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      id = R.id.rv_shop_order;
      RecyclerView rvShopOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvShopOrder == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      CommonTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_min_program;
      TextView tvMinProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvMinProgram == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentShopOrderBinding((LinearLayout) rootView, cetSearch, ivEmpty, ivExitSearch,
          llEmpty, llMinProgram, llSearch, lyTabLayout, refreshLayout, rvShopOrder,
          slidingTabLayout, tvEmpty, tvMinProgram, viewLine);
    }
    // getResourceName gives the full package:type/entry form. For example, if iv_empty were
    // absent, id would be R.id.iv_empty and the message would end with the package name followed
    // by :id/iv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
