/*
 * Holds typed references to the views of the rework cart fragment layout, so callers can reach
 * each view without repeated id searches. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass the new root to bind, or by calling bind directly
 * on a root that was inflated elsewhere. bind looks up each required child by id in a fixed order.
 * It then either builds the object through the private constructor or throws, naming the first id
 * it could not find. The object holds no state beyond these final view references, each set once
 * at construction.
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

/**
 * Instances exist only through bind, because the constructor is private. Every public field is
 * non-null once an instance exists, since bind refuses to build one while any view is missing.
 */
public final class FragmentReworkCartBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; the same object is also published as clContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnNext;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContent;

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
  public final LinearLayout llBottomTotal;

  @NonNull
  public final LinearLayout llOrderState;

  @NonNull
  public final LinearLayout llTotalAmount;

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
  public final TextView tvSort;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountText;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final View viewSort;

  @NonNull
  public final View viewSortLine;

  /**
   * Only stores the references and does no checks, because bind has already confirmed that each
   * view was found before calling it.
   */
  private FragmentReworkCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView btnNext, @NonNull ConstraintLayout clContent,
      @NonNull CoordinatorLayout clContent2, @NonNull ClassicsHeader classicsHeader,
      @NonNull Group groupBottom, @NonNull Group groupSort, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSort, @NonNull LinearLayout llAdd, @NonNull LinearLayout llBottomTotal,
      @NonNull LinearLayout llOrderState, @NonNull LinearLayout llTotalAmount,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddProductToShopping, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvHint, @NonNull TextView tvItemTotal, @NonNull TextView tvOrderState,
      @NonNull TextView tvSort, @NonNull TextView tvTotal, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountText, @NonNull TextView tvTotalText, @NonNull View viewBgTop,
      @NonNull View viewSort, @NonNull View viewSortLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.clContent = clContent;
    this.clContent2 = clContent2;
    this.classicsHeader = classicsHeader;
    this.groupBottom = groupBottom;
    this.groupSort = groupSort;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.llAdd = llAdd;
    this.llBottomTotal = llBottomTotal;
    this.llOrderState = llOrderState;
    this.llTotalAmount = llTotalAmount;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvAddProductToShopping = tvAddProductToShopping;
    this.tvCancelOrder = tvCancelOrder;
    this.tvHint = tvHint;
    this.tvItemTotal = tvItemTotal;
    this.tvOrderState = tvOrderState;
    this.tvSort = tvSort;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountText = tvTotalAmountText;
    this.tvTotalText = tvTotalText;
    this.viewBgTop = viewBgTop;
    this.viewSort = viewSort;
    this.viewSortLine = viewSortLine;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than plain View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching. The root then gets no layout params
   * from a parent, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentReworkCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. Passing null together with true fails there with a NullPointerException.
   */
  @NonNull
  public static FragmentReworkCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach, so the
    // returned view is the layout root rather than the parent. A non-null parent still supplies
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_rework_cart, parent, false);
    // The root is attached by hand after inflation so that bind still gets the layout root. An
    // attached inflate would return the parent, and bind would then cast and search the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches this layout, including a root inflated by other
   * means. It does no inflation and attaches nothing.
   */
  @NonNull
  public static FragmentReworkCartBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a miss reports the id of the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block. Control skips the return and lands on
    // the throw below, with id still holding the view that was not found.
    missingId: {
      id = R.id.action_bar;
      // A null result means no view with this id exists in the hierarchy under rootView.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root serves as clContent, so no lookup is needed. This cast throws ClassCastException
      // if the root of the given hierarchy is not a ConstraintLayout, before any later lookup
      // runs.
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

      id = R.id.ll_bottom_total;
      LinearLayout llBottomTotal = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTotal == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.ll_total_amount;
      LinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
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

      // If tv_hint and a later view such as tv_total are both absent, bind stops here and names
      // only tv_hint; the later lookups never run.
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

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_text;
      TextView tvTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountText == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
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

      // Reached only when every lookup above succeeded. The root is cast again for the private
      // rootView field, so that field refers to the same object as clContent.
      return new FragmentReworkCartBinding((ConstraintLayout) rootView, actionBar, appBarLayout,
          btnNext, clContent, clContent2, classicsHeader, groupBottom, groupSort, ivSearch, ivSort,
          llAdd, llBottomTotal, llOrderState, llTotalAmount, ptrLayout, recyclerView,
          tvAddProductToShopping, tvCancelOrder, tvHint, tvItemTotal, tvOrderState, tvSort, tvTotal,
          tvTotalAmount, tvTotalAmountText, tvTotalText, viewBgTop, viewSort, viewSortLine);
    }
    // getResourceName turns the numeric id into its readable resource name, ending in id/ followed
    // by the entry, so the message points at the layout entry instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view as a NullPointerException at bind time, instead
    // of a later null dereference wherever the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
