/*
 * Holds typed references to the seven required views of the fragment_common_shopping_cart layout.
 * inflate builds the tree and calls bind, which finds each view under the root in declaration
 * order. bind throws NullPointerException naming the first id it cannot find, and otherwise passes
 * every view to the private constructor. The constructor stores them as final fields, and getRoot
 * exposes the LinearLayout root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds fragment_common_shopping_cart; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentCommonShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class placed under the id line passes the lookup and no
   * ClassCastException can come from it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  /**
   * Requires SwipeRecyclerView or a subclass, which is stricter than the plain RecyclerView that
   * the allot shopping-cart binding expects for the same recycler_view id.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout llFilter, so each filter container's class in
   * the layout has to match its own field.
   */
  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvProductCount;

  /**
   * Private so that only bind, after finding every view, creates instances.
   */
  private FragmentCommonShoppingCartBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llFilter, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull SwipeRecyclerView recyclerView, @NonNull RelativeLayout rlFilter,
      @NonNull TextView tvFilter, @NonNull TextView tvProductCount) {
    this.rootView = rootView;
    this.line = line;
    this.llFilter = llFilter;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.rlFilter = rlFilter;
    this.tvFilter = tvFilter;
    this.tvProductCount = tvProductCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no LayoutParams from the layout
    // yet.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent serves only to build LayoutParams;
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentCommonShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws while the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCommonShoppingCartBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookups run in the order line, ll_filter, ptr_layout, recycler_view, rl_filter, tv_filter,
    // tv_product_count; when several are missing, only the earliest in that order is named.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      // Only this cast checks the root's type, throwing ClassCastException for a root other than
      // LinearLayout.
      return new FragmentCommonShoppingCartBinding((LinearLayout) rootView, line, llFilter,
          ptrLayout, recyclerView, rlFilter, tvFilter, tvProductCount);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
