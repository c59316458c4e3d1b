/*
 * Binds the fragment_main_product_list layout. inflate builds the tree under a LinearLayout root,
 * and bind resolves the action bar, tab layout, two image views and the fragment container by ID
 * before building the binding. A lookup that returns null stops the chain and raises an exception
 * naming that ID. The root is exposed twice, as getRoot() and as the public root field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class FragmentMainProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FragmentContainerView productListFragment;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this view is
   * never looked up or null-checked.
   */
  @NonNull
  public final LinearLayout root;

  private FragmentMainProductListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSearch,
      @NonNull FragmentContainerView productListFragment, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.commonTabLayout = commonTabLayout;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.productListFragment = productListFragment;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh tree, so two bindings made through inflate never share views.
    View root = inflater.inflate(R.layout.fragment_main_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainProductListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the root's children, not the root itself, so the root's own ID
      // would not satisfy this lookup.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.product_list_fragment;
      FragmentContainerView productListFragment = ViewBindings.findChildViewById(rootView, id);
      if (productListFragment == null) {
        break missingId;
      }

      // Cast here and again in the constructor call, so both root references point to one view,
      // and both require the root to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new FragmentMainProductListBinding((LinearLayout) rootView, actionBar,
          commonTabLayout, ivAdd, ivSearch, productListFragment, root);
    }
    // Reached only through a break, with id holding the check that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
