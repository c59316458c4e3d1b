/*
 * Wraps the views of the fragment_supplier_list layout as typed fields so callers need no
 * findViewById. An instance comes from inflate, which inflates the layout and hands its root to
 * bind, or from calling bind directly on an already-inflated view. bind looks up each required id
 * under the root in a fixed order and casts each result to its field's type. It then either builds
 * the binding from all of them or throws, naming the first id it could not find. Once built, the
 * binding only holds references; it creates no views and keeps no other state.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_supplier_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentSupplierListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the exact view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbAllSelect;

  /**
   * ClearableEditText is an app widget class; bind assigns whatever view carries cet_search to
   * this type, so the layout must declare that class or a subclass there.
   */
  @NonNull
  public final ClearableEditText cetSearch;

  /**
   * Library widget type; as with every field, a view of another class under this id makes bind
   * fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivExtend;

  @NonNull
  public final ImageView ivOnlyBossVisibleType;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSupplierType;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomMultipleChoice;

  @NonNull
  public final LinearLayout llCurrentSupplier;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llOnlyBossVisibleType;

  /**
   * Declared as ConstraintLayout, so the ll_sort view in the layout must be a ConstraintLayout or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final LinearLayout llSupplierType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSupplier;

  @NonNull
  public final RecyclerView rvTotal;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCancelChoose;

  @NonNull
  public final TextView tvCurrentSupplier;

  @NonNull
  public final TextView tvOnlyBossVisibleType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSupplierType;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineOnlyBossVisible;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * the fields are set once here and never reassigned.
   */
  private FragmentSupplierListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbAllSelect,
      @NonNull ClearableEditText cetSearch, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivExtend,
      @NonNull ImageView ivOnlyBossVisibleType, @NonNull ImageView ivSort,
      @NonNull ImageView ivSupplierType, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomMultipleChoice,
      @NonNull LinearLayout llCurrentSupplier, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llOnlyBossVisibleType,
      @NonNull ConstraintLayout llSort, @NonNull LinearLayout llSupplierType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSupplier,
      @NonNull RecyclerView rvTotal, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvCancelChoose, @NonNull TextView tvCurrentSupplier,
      @NonNull TextView tvOnlyBossVisibleType, @NonNull TextView tvSave,
      @NonNull TextView tvSelectCount, @NonNull TextView tvSort, @NonNull TextView tvSupplierType,
      @NonNull View viewLine, @NonNull View viewLineOnlyBossVisible) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbAllSelect = cbAllSelect;
    this.cetSearch = cetSearch;
    this.commonTabLayout = commonTabLayout;
    this.ivEmpty = ivEmpty;
    this.ivExtend = ivExtend;
    this.ivOnlyBossVisibleType = ivOnlyBossVisibleType;
    this.ivSort = ivSort;
    this.ivSupplierType = ivSupplierType;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llBottomMultipleChoice = llBottomMultipleChoice;
    this.llCurrentSupplier = llCurrentSupplier;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llOnlyBossVisibleType = llOnlyBossVisibleType;
    this.llSort = llSort;
    this.llSupplierType = llSupplierType;
    this.refreshLayout = refreshLayout;
    this.rvSupplier = rvSupplier;
    this.rvTotal = rvTotal;
    this.topBar = topBar;
    this.tvCancelChoose = tvCancelChoose;
    this.tvCurrentSupplier = tvCurrentSupplier;
    this.tvOnlyBossVisibleType = tvOnlyBossVisibleType;
    this.tvSave = tvSave;
    this.tvSelectCount = tvSelectCount;
    this.tvSort = tvSort;
    this.tvSupplierType = tvSupplierType;
    this.viewLine = viewLine;
    this.viewLineOnlyBossVisible = viewLineOnlyBossVisible;
  }

  /**
   * Returns the same LinearLayout that bind received; when the binding came from inflate, that is
   * the freshly inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params derived from
   * a parent and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSupplierListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so parent still supplies layout params
   * while the inflater returns the layout's own root instead of parent; attaching is then done by
   * hand. When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentSupplierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_supplier_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a lookup failure in bind throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when any of the 31 required ids is absent under rootView, and
   * ClassCastException when rootView is not a LinearLayout or a found view does not match its
   * field type.
   */
  @NonNull
  public static FragmentSupplierListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below and skips the
    // constructor call; the return inside runs only when all lookups succeed.
    missingId: {
      // Lookups run in the fixed order below, so if several views are missing only the earliest
      // one in this order is reported.
      id = R.id.app_bar_layout;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; the result is cast to the declared type at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      // Example: if the layout has app_bar_layout but lacks cb_all_select, id still holds
      // R.id.cb_all_select when the break fires, so the message names cb_all_select and no later
      // id is checked.
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.common_tab_layout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_extend;
      ImageView ivExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivExtend == null) {
        break missingId;
      }

      id = R.id.iv_only_boss_visible_type;
      ImageView ivOnlyBossVisibleType = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyBossVisibleType == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_supplier_type;
      ImageView ivSupplierType = ViewBindings.findChildViewById(rootView, id);
      if (ivSupplierType == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_multiple_choice;
      LinearLayout llBottomMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMultipleChoice == null) {
        break missingId;
      }

      id = R.id.ll_current_supplier;
      LinearLayout llCurrentSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentSupplier == null) {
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

      id = R.id.ll_only_boss_visible_type;
      LinearLayout llOnlyBossVisibleType = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyBossVisibleType == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_supplier_type;
      LinearLayout llSupplierType = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierType == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Looked up like any other child; bind sets no property on this or any other view it finds.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_supplier;
      RecyclerView rvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplier == null) {
        break missingId;
      }

      id = R.id.rv_total;
      RecyclerView rvTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvTotal == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_choose;
      TextView tvCancelChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChoose == null) {
        break missingId;
      }

      id = R.id.tv_current_supplier;
      TextView tvCurrentSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSupplier == null) {
        break missingId;
      }

      id = R.id.tv_only_boss_visible_type;
      TextView tvOnlyBossVisibleType = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyBossVisibleType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_supplier_type;
      TextView tvSupplierType = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_only_boss_visible;
      // Last lookup; if it passes, every local above is non-null, which the constructor's @NonNull
      // parameters rely on.
      View viewLineOnlyBossVisible = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOnlyBossVisible == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups pass, so a wrong root type
      // surfaces here as ClassCastException, not as a missing-view error.
      return new FragmentSupplierListBinding((LinearLayout) rootView, appBarLayout, cbAllSelect,
          cetSearch, commonTabLayout, ivEmpty, ivExtend, ivOnlyBossVisibleType, ivSort,
          ivSupplierType, llAllSelect, llBottom, llBottomMultipleChoice, llCurrentSupplier, llEmpty,
          llFilter, llOnlyBossVisibleType, llSort, llSupplierType, refreshLayout, rvSupplier,
          rvTotal, topBar, tvCancelChoose, tvCurrentSupplier, tvOnlyBossVisibleType, tvSave,
          tvSelectCount, tvSort, tvSupplierType, viewLine, viewLineOnlyBossVisible);
    }
    // Runs only after a break, with id holding the id that failed; getResourceName turns that
    // number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never constructed on this path; for the case traced above the message ends in
    // id/cb_all_select.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
