/*
 * Binds the fragment_material layout, whose root is a ConstraintLayout, to one field per required
 * view. inflate creates the tree and bind walks 28 child IDs in a fixed order, stopping at the
 * first absent one and throwing an exception that names it. Only when every lookup succeeds does
 * bind call the private constructor, so all public fields are non-null for the binding's lifetime.
 * The root itself is reachable twice, through getRoot() and the clContent field, and needs no
 * lookup.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentMaterialBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot() gives callers the ConstraintLayout API without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Barrier and the two Group fields are ConstraintLayout helpers; they extend View, so they are
   * found and null-checked like any child, and ConstraintLayout applies a Group's visibility to
   * the views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnNext;

  /**
   * Points at the root itself, not a child: bind fills it from rootView, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A distinct CoordinatorLayout child found by the cl_content2 ID, unlike clContent, which is the
   * root.
   */
  @NonNull
  public final CoordinatorLayout clContent2;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final Group groupSort;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llOrderState;

  /**
   * The SmartRefreshLayout and its ClassicsHeader are kept as separate fields, and both must be
   * present for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddProductToShopping;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvItemTotal;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductText;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalText;

  /**
   * The four fields typed as plain View only need to exist; a view of any class with the right ID
   * satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final View viewSort;

  @NonNull
  public final View viewSortLine;

  /**
   * Private: the only caller is bind, after all 28 child lookups have succeeded.
   */
  private FragmentMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrier, @NonNull TextView btnNext, @NonNull ConstraintLayout clContent,
      @NonNull CoordinatorLayout clContent2, @NonNull ClassicsHeader classicsHeader,
      @NonNull Group groupBottom, @NonNull Group groupSort, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSort, @NonNull LinearLayout llAdd, @NonNull LinearLayout llOrderState,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddProductToShopping, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvHint, @NonNull TextView tvItemTotal, @NonNull TextView tvOrderState,
      @NonNull TextView tvProduct, @NonNull TextView tvProductText, @NonNull TextView tvSort,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalText, @NonNull View viewBg,
      @NonNull View viewBgTop, @NonNull View viewSort, @NonNull View viewSortLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.btnNext = btnNext;
    this.clContent = clContent;
    this.clContent2 = clContent2;
    this.classicsHeader = classicsHeader;
    this.groupBottom = groupBottom;
    this.groupSort = groupSort;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.llAdd = llAdd;
    this.llOrderState = llOrderState;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvAddProductToShopping = tvAddProductToShopping;
    this.tvCancelOrder = tvCancelOrder;
    this.tvHint = tvHint;
    this.tvItemTotal = tvItemTotal;
    this.tvOrderState = tvOrderState;
    this.tvProduct = tvProduct;
    this.tvProductText = tvProductText;
    this.tvSort = tvSort;
    this.tvTotal = tvTotal;
    this.tvTotalText = tvTotalText;
    this.viewBg = viewBg;
    this.viewBgTop = viewBgTop;
    this.viewSort = viewSort;
    this.viewSortLine = viewSortLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_material, parent, false);
    if (attachToParent) {
      // addView(View) appends the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order, and id tracks the current one so the throw after the block
    // names the first absent view. For example, if tv_hint and view_bg are both missing, the
    // message names tv_hint, because it is checked earlier.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The typed lookup relies on a generic cast: if the view with this ID is not a Barrier, the
      // assignment throws ClassCastException instead of the missing-view exception.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // clContent comes from casting the root, so it needs no lookup or null check and id is not
      // changed for it.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.cl_content2;
      CoordinatorLayout clContent2 = ViewBindings.findChildViewById(rootView, id);
      if (clContent2 == null) {
        break missingId;
      }

      id = R.id.classics_header;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.group_sort;
      Group groupSort = ViewBindings.findChildViewById(rootView, id);
      if (groupSort == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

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

      id = R.id.tv_add_product_to_shopping;
      TextView tvAddProductToShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductToShopping == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_item_total;
      TextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotal == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_text;
      TextView tvProductText = ViewBindings.findChildViewById(rootView, id);
      if (tvProductText == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // view_bg and the three View lookups after it accept any View subclass, so for them only
      // absence, never type, can fail.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.view_sort;
      View viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      id = R.id.view_sort_line;
      View viewSortLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSortLine == null) {
        break missingId;
      }

      // rootView and clContent are both passed, which is the same ConstraintLayout twice; reaching
      // this line means every lookup returned non-null.
      return new FragmentMaterialBinding((ConstraintLayout) rootView, actionBar, appBarLayout,
          barrier, btnNext, clContent, clContent2, classicsHeader, groupBottom, groupSort, ivSearch,
          ivSort, llAdd, llOrderState, ptrLayout, recyclerView, tvAddProductToShopping,
          tvCancelOrder, tvHint, tvItemTotal, tvOrderState, tvProduct, tvProductText, tvSort,
          tvTotal, tvTotalText, viewBg, viewBgTop, viewSort, viewSortLine);
    }
    // getResourceName gives the package:type/name form of the failed ID, and the
    // NullPointerException carries it. A layout missing a required view therefore fails at bind
    // time, not at the first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
