/*
 * Binds the views of the stock count layout to typed fields, so a screen can reach them without
 * repeated id lookups. A caller either calls inflate, which always inflates detached and then
 * optionally adds the root to the parent, or passes an already inflated root to bind. bind looks
 * up each of thirty-six child views by id in a fixed order and builds the object only once every
 * lookup succeeds. The first absent view ends the search and raises an exception naming that id.
 * All fields are final, so the object keeps the views found at bind time for its whole life.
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

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Holds the root layout plus one final reference per required child view. The constructor is
 * private, so instances come only from bind, either directly or through inflate.
 */
public final class FragmentStockCountBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is kept private and exposed through getRoot, which narrows
   * the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cbStateFilter;

  @NonNull
  public final RelativeLayout cbTimeFilter;

  @NonNull
  public final ConstraintLayout cbWarehouseFilter;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final LinearLayout clFilter;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMergeStockCount;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStateFilter;

  @NonNull
  public final ImageView ivTimeFilter;

  @NonNull
  public final LinearLayout llAddStockCountOrder;

  @NonNull
  public final LinearLayout llMergeStockCount;

  @NonNull
  public final LinearLayout llMultipleChoice;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTimeFilter;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final ShadowLayout slMergeStockCount;

  @NonNull
  public final TextView tvAddProductToShopping;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMergeStockCount;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStateFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarehouseFilter;

  /**
   * This and the two line views below are plain View with no subtype, so only generic View
   * operations such as visibility or background apply without a cast.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewStoreLine;

  @NonNull
  public final View viewTimeLine;

  /**
   * Stores each view without checking it. The non-null guarantee comes from bind, which rejects
   * any missing view before calling here.
   */
  private FragmentStockCountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cbStateFilter, @NonNull RelativeLayout cbTimeFilter,
      @NonNull ConstraintLayout cbWarehouseFilter, @NonNull ClearableEditText cetSearch,
      @NonNull LinearLayout clFilter, @NonNull ClassicsHeader classicsHeader,
      @NonNull CommonTabLayout commonTabLayout, @NonNull ImageView ivAdd,
      @NonNull ImageView ivExitSearch, @NonNull ImageView ivFilter, @NonNull ImageView ivMenu,
      @NonNull ImageView ivMergeStockCount, @NonNull ImageView ivSearch,
      @NonNull ImageView ivStateFilter, @NonNull ImageView ivTimeFilter,
      @NonNull LinearLayout llAddStockCountOrder, @NonNull LinearLayout llMergeStockCount,
      @NonNull LinearLayout llMultipleChoice, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTimeFilter, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RelativeLayout rlTab, @NonNull RecyclerView rvOrder,
      @NonNull ShadowLayout slMergeStockCount, @NonNull TextView tvAddProductToShopping,
      @NonNull TextView tvConfirm, @NonNull TextView tvEndTime,
      @NonNull TextView tvMergeStockCount, @NonNull TextView tvSelectCount,
      @NonNull TextView tvStartTime, @NonNull TextView tvStateFilter, @NonNull TextView tvTitle,
      @NonNull TextView tvWarehouseFilter, @NonNull View viewBottomLine,
      @NonNull View viewStoreLine, @NonNull View viewTimeLine) {
    // The NonNull annotations only document the contract; nothing in this constructor enforces it.
    this.rootView = rootView;
    this.cbStateFilter = cbStateFilter;
    this.cbTimeFilter = cbTimeFilter;
    this.cbWarehouseFilter = cbWarehouseFilter;
    this.cetSearch = cetSearch;
    this.clFilter = clFilter;
    this.classicsHeader = classicsHeader;
    this.commonTabLayout = commonTabLayout;
    this.ivAdd = ivAdd;
    this.ivExitSearch = ivExitSearch;
    this.ivFilter = ivFilter;
    this.ivMenu = ivMenu;
    this.ivMergeStockCount = ivMergeStockCount;
    this.ivSearch = ivSearch;
    this.ivStateFilter = ivStateFilter;
    this.ivTimeFilter = ivTimeFilter;
    this.llAddStockCountOrder = llAddStockCountOrder;
    this.llMergeStockCount = llMergeStockCount;
    this.llMultipleChoice = llMultipleChoice;
    this.llSearch = llSearch;
    this.llTimeFilter = llTimeFilter;
    this.ptrLayout = ptrLayout;
    this.rlTab = rlTab;
    this.rvOrder = rvOrder;
    this.slMergeStockCount = slMergeStockCount;
    this.tvAddProductToShopping = tvAddProductToShopping;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvMergeStockCount = tvMergeStockCount;
    this.tvSelectCount = tvSelectCount;
    this.tvStartTime = tvStartTime;
    this.tvStateFilter = tvStateFilter;
    this.tvTitle = tvTitle;
    this.tvWarehouseFilter = tvWarehouseFilter;
    this.viewBottomLine = viewBottomLine;
    this.viewStoreLine = viewStoreLine;
    this.viewTimeLine = viewTimeLine;
  }

  /**
   * Satisfies ViewBinding with a covariant return, so callers get the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container,
   * and the returned view is detached.
   */
  @NonNull
  public static FragmentStockCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches manually afterwards. LayoutInflater
   * returns the parent instead of the new root when it attaches, and bind must receive the layout
   * root.
   */
  @NonNull
  public static FragmentStockCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here still lets the root's layout params be built from that parent, even
    // though the view is not attached yet.
    View root = inflater.inflate(R.layout.fragment_stock_count, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation succeeds. The parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // The full id check also runs on a freshly inflated layout, so a layout that lacks any
    // expected id fails here with the same exception bind throws.
    return bind(root);
  }

  /**
   * Returns a binding only if every expected child is present under rootView. rootView must be
   * this layout's LinearLayout root, because it is cast without a check once all lookups pass.
   */
  @NonNull
  public static FragmentStockCountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The label shares its name with the local string declared after the block. Labels and
    // variables live in separate namespaces in Java, so both compile.
    missingId: {
      id = R.id.cb_state_filter;
      // findChildViewById searches only the descendants of rootView, never rootView itself, so
      // these views may sit at any depth below the root.
      ConstraintLayout cbStateFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbStateFilter == null) {
        break missingId;
      }

      id = R.id.cb_time_filter;
      RelativeLayout cbTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeFilter == null) {
        break missingId;
      }

      id = R.id.cb_warehouse_filter;
      ConstraintLayout cbWarehouseFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbWarehouseFilter == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      LinearLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.classics_header;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_merge_stock_count;
      ImageView ivMergeStockCount = ViewBindings.findChildViewById(rootView, id);
      if (ivMergeStockCount == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_state_filter;
      ImageView ivStateFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivStateFilter == null) {
        break missingId;
      }

      id = R.id.iv_time_filter;
      ImageView ivTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeFilter == null) {
        break missingId;
      }

      id = R.id.ll_add_stock_count_order;
      LinearLayout llAddStockCountOrder = ViewBindings.findChildViewById(rootView, id);
      if (llAddStockCountOrder == null) {
        break missingId;
      }

      id = R.id.ll_merge_stock_count;
      LinearLayout llMergeStockCount = ViewBindings.findChildViewById(rootView, id);
      if (llMergeStockCount == null) {
        break missingId;
      }

      id = R.id.ll_multiple_choice;
      LinearLayout llMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleChoice == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_time_filter;
      LinearLayout llTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFilter == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.sl_merge_stock_count;
      ShadowLayout slMergeStockCount = ViewBindings.findChildViewById(rootView, id);
      if (slMergeStockCount == null) {
        break missingId;
      }

      id = R.id.tv_add_product_to_shopping;
      TextView tvAddProductToShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductToShopping == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_merge_stock_count;
      TextView tvMergeStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeStockCount == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_state_filter;
      TextView tvStateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStateFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_filter;
      TextView tvWarehouseFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseFilter == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_store_line;
      View viewStoreLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreLine == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all thirty-six views were found,
      // in the same order as the constructor's parameters.
      id = R.id.view_time_line;
      View viewTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeLine == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup. A root of another type
      // therefore throws ClassCastException rather than the missing-view error.
      return new FragmentStockCountBinding((LinearLayout) rootView, cbStateFilter, cbTimeFilter,
          cbWarehouseFilter, cetSearch, clFilter, classicsHeader, commonTabLayout, ivAdd,
          ivExitSearch, ivFilter, ivMenu, ivMergeStockCount, ivSearch, ivStateFilter, ivTimeFilter,
          llAddStockCountOrder, llMergeStockCount, llMultipleChoice, llSearch, llTimeFilter,
          ptrLayout, rlTab, rvOrder, slMergeStockCount, tvAddProductToShopping, tvConfirm,
          tvEndTime, tvMergeStockCount, tvSelectCount, tvStartTime, tvStateFilter, tvTitle,
          tvWarehouseFilter, viewBottomLine, viewStoreLine, viewTimeLine);
    }
    // This is reached only through a break. id still holds the failing lookup; for example, if
    // tv_title is absent, id equals R.id.tv_title. getResourceName turns that number into its full
    // package:type/entry name, so the message names the entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. The
    // exception is unchecked, so inflate passes it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
