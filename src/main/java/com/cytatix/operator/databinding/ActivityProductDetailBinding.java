/*
 * Binds the product detail layout to typed fields: an AppBarLayout, a sliding tab layout, an
 * action bar, a ProductDetailView, a FragmentContainerView and an included menu layout. The
 * included menu layout is exposed as its own ProductDetailMenuLayoutBinding, not as a raw View.
 * inflate creates the tree and passes the root to bind. bind looks up each child in a fixed order,
 * wraps the included one, and throws with the resource name of the first view it cannot find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  @NonNull
  public final SimpleActionBar orderPlacingActionbar;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final FragmentContainerView productDetailFragment;

  /**
   * Holds the binding built over the included menu layout, so its inner views are reached through
   * this object rather than through this class.
   */
  @NonNull
  public final ProductDetailMenuLayoutBinding productDetailMenuLayout;

  /**
   * Private, so the only route to an instance is bind, after every lookup has succeeded.
   */
  private ActivityProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull KpSlidingTabLayout kpSlidingTabLayout,
      @NonNull SimpleActionBar orderPlacingActionbar, @NonNull ProductDetailView pdView,
      @NonNull FragmentContainerView productDetailFragment,
      @NonNull ProductDetailMenuLayoutBinding productDetailMenuLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.productDetailFragment = productDetailFragment;
    this.productDetailMenuLayout = productDetailMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while a non-null
    // parent still provides layout params. When attachToParent is true, parent has to be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Six lookups run in order, from app_bar_layout to product_detail_menu_layout. Each one sets
    // id first, so a break leaves id pointing at the view that was not found; for example, a
    // layout lacking pd_view fails with R.id.pd_view after the first three succeed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.kp_sliding_tabLayout;
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.order_placing_actionbar;
      SimpleActionBar orderPlacingActionbar = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacingActionbar == null) {
        break missingId;
      }

      id = R.id.pd_view;
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      id = R.id.product_detail_fragment;
      FragmentContainerView productDetailFragment = ViewBindings.findChildViewById(rootView, id);
      if (productDetailFragment == null) {
        break missingId;
      }

      id = R.id.product_detail_menu_layout;
      // The included layout is fetched as a plain View because only its own binding knows its
      // inner structure.
      View productDetailMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMenuLayout == null) {
        break missingId;
      }
      // Delegates to ProductDetailMenuLayoutBinding.bind to wrap the included view, and the result
      // is what the public field stores. This runs only after the null check above, so bind is
      // never given a null view.
      ProductDetailMenuLayoutBinding binding_productDetailMenuLayout = ProductDetailMenuLayoutBinding.bind(productDetailMenuLayout);

      // Casting rootView to LinearLayout requires the layout root to be of that type.
      return new ActivityProductDetailBinding((LinearLayout) rootView, appBarLayout,
          kpSlidingTabLayout, orderPlacingActionbar, pdView, productDetailFragment,
          binding_productDetailMenuLayout);
    }
    // Resolves the failing id to its resource name so the thrown message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
