/*
 * Binds R.layout.activity_common_search to typed fields: a category filter, an EditText, a history
 * view, a cancel icon, a category row and its label, plus a nested LayoutSearchBinding for the
 * included search layout. Inflation goes through bind, which resolves each id in turn and either
 * builds the binding or throws an exception naming the first absent id. The nested binding is
 * created inside bind from a view in the same tree, so outer and inner fields refer to one
 * hierarchy.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.HistoryView;
import com.cytatix.operator.widget.categoryFilterView.CategoryFilterView;

/**
 * Binds activity_common_search; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCommonSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoryFilterView categoryFilter;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final HistoryView historyView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llCategoryFilter;

  /**
   * Holds the binding of the layout included under id search. It is built from that include's root
   * view, not from this class's root.
   */
  @NonNull
  public final LayoutSearchBinding search;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Receives the nested binding object rather than the raw search View, so callers reach the
   * included views through search.
   */
  private ActivityCommonSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryFilterView categoryFilter, @NonNull EditText etEmpty,
      @NonNull HistoryView historyView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llCategoryFilter, @NonNull LayoutSearchBinding search,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.categoryFilter = categoryFilter;
    this.etEmpty = etEmpty;
    this.historyView = historyView;
    this.ivCancel = ivCancel;
    this.llCategoryFilter = llCategoryFilter;
    this.search = search;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout-parameter resolution during inflate. Attaching happens in
   * the addView below, so bind always gets the layout root.
   */
  @NonNull
  public static ActivityCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Differs from a flat lookup only at the search entry, which is found as a plain View and then
   * wrapped. With category_filter through ll_category_filter present but search absent, id is
   * R.id.search at the break and the message names it.
   */
  @NonNull
  public static ActivityCommonSearchBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.category_filter;
      CategoryFilterView categoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilter == null) {
        break missingId;
      }

      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.history_view;
      HistoryView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_category_filter;
      LinearLayout llCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryFilter == null) {
        break missingId;
      }

      id = R.id.search;
      // Fetched as View rather than a specific class, because only the include's root is needed to
      // bind the inner layout.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // Runs before tv_category_name is checked, so the inner bind still happens even when that
      // later view turns out to be missing and the whole call throws.
      LayoutSearchBinding binding_search = LayoutSearchBinding.bind(search);

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root cast to LinearLayout is unchecked by the lookups; any other root type throws
      // ClassCastException here.
      return new ActivityCommonSearchBinding((LinearLayout) rootView, categoryFilter, etEmpty,
          historyView, ivCancel, llCategoryFilter, binding_search, tvCategoryName);
    }
    // Reached only by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
