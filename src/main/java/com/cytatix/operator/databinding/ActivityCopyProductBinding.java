/*
 * Binds the views of the activity_copy_product layout, whose root is a RelativeLayout, to typed
 * public fields. The inflate overloads inflate that layout and pass the root to bind; bind also
 * accepts a view already inflated from it. bind resolves twenty required children by ID in a fixed
 * order and stops at the first one missing, reporting it by resource name. Only a fully resolved
 * set reaches the private constructor, so every field of a holder is non-null. The fields mix
 * platform views, ConstraintLayout and the project's ClearableEditText, NumberTextView, TabLayout
 * and SimpleActionBar widgets.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.TabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Each field's declared class is the type its lookup checks against, so changing a widget's class
 * in the layout needs the matching field type here, or binding fails with ClassCastException.
 */
public final class ActivityCopyProductBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cbCategoryFilter;

  @NonNull
  public final ConstraintLayout cbUpperCorpFilter;

  @NonNull
  public final ClearableEditText cetSearch;

  /**
   * Typed as LinearLayout, so the view with ID cl_filter must be a LinearLayout or a subclass of
   * it.
   */
  @NonNull
  public final LinearLayout clFilter;

  @NonNull
  public final ImageView ivCategoryFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivUpperCorpFilter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llUpperCorpFilter;

  @NonNull
  public final RelativeLayout lyTabLayout;

  @NonNull
  public final LinearLayout lyTop;

  /**
   * This is the TabLayout from com.cytatix.operator.widget, imported by that package.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCategoryFilter;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final NumberTextView tvProductNumber;

  @NonNull
  public final TextView tvUpperCorp;

  /**
   * Declared as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewUpperCorpLine;

  /**
   * Private, so callers obtain instances only through bind or inflate, which guarantee every
   * argument is non-null.
   */
  private ActivityCopyProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cbCategoryFilter, @NonNull ConstraintLayout cbUpperCorpFilter,
      @NonNull ClearableEditText cetSearch, @NonNull LinearLayout clFilter,
      @NonNull ImageView ivCategoryFilter, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSelect, @NonNull ImageView ivUpperCorpFilter,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llUpperCorpFilter, @NonNull RelativeLayout lyTabLayout,
      @NonNull LinearLayout lyTop, @NonNull TabLayout tabLayout, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvCategoryFilter, @NonNull TextView tvNext,
      @NonNull NumberTextView tvProductNumber, @NonNull TextView tvUpperCorp,
      @NonNull View viewUpperCorpLine) {
    this.rootView = rootView;
    this.cbCategoryFilter = cbCategoryFilter;
    this.cbUpperCorpFilter = cbUpperCorpFilter;
    this.cetSearch = cetSearch;
    this.clFilter = clFilter;
    this.ivCategoryFilter = ivCategoryFilter;
    this.ivSearch = ivSearch;
    this.ivSelect = ivSelect;
    this.ivUpperCorpFilter = ivUpperCorpFilter;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.llUpperCorpFilter = llUpperCorpFilter;
    this.lyTabLayout = lyTabLayout;
    this.lyTop = lyTop;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvCategoryFilter = tvCategoryFilter;
    this.tvNext = tvNext;
    this.tvProductNumber = tvProductNumber;
    this.tvUpperCorp = tvUpperCorp;
    this.viewUpperCorpLine = viewUpperCorpLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent and no
   * parent-built layout params.
   */
  @NonNull
  public static ActivityCopyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_copy_product, parent, false);
    // When true, parent must be non-null or addView throws; the root is attached before bind runs,
    // so a binding failure still leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout from a layout holding all twenty IDs. A
   * missing ID gives NullPointerException and a wrong root class gives ClassCastException at the
   * final cast.
   */
  @NonNull
  public static ActivityCopyProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw with id naming the
    // failed lookup.
    missingId: {
      id = R.id.cb_category_filter;
      // findChildViewById looks only beneath rootView, not at rootView itself; the result is cast
      // to the declared type at this assignment.
      ConstraintLayout cbCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbCategoryFilter == null) {
        break missingId;
      }

      id = R.id.cb_upper_corp_filter;
      ConstraintLayout cbUpperCorpFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbUpperCorpFilter == null) {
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

      id = R.id.iv_category_filter;
      ImageView ivCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_upper_corp_filter;
      ImageView ivUpperCorpFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivUpperCorpFilter == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_upper_corp_filter;
      LinearLayout llUpperCorpFilter = ViewBindings.findChildViewById(rootView, id);
      if (llUpperCorpFilter == null) {
        break missingId;
      }

      id = R.id.ly_tab_layout;
      RelativeLayout lyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyTabLayout == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_category_filter;
      TextView tvCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFilter == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      NumberTextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_upper_corp;
      TextView tvUpperCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperCorp == null) {
        break missingId;
      }

      id = R.id.view_upper_corp_line;
      View viewUpperCorpLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUpperCorpLine == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null views.
      return new ActivityCopyProductBinding((RelativeLayout) rootView, cbCategoryFilter,
          cbUpperCorpFilter, cetSearch, clFilter, ivCategoryFilter, ivSearch, ivSelect,
          ivUpperCorpFilter, llBottom, llSearch, llUpperCorpFilter, lyTabLayout, lyTop, tabLayout,
          topBar, tvCategoryFilter, tvNext, tvProductNumber, tvUpperCorp, viewUpperCorpLine);
    }
    // Example: if every lookup through tab_layout succeeds but top_bar is absent, id still equals
    // R.id.top_bar and the message ends in a full name of the form package:id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
