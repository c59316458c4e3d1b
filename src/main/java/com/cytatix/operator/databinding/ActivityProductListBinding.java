/*
 * Gives typed access to the product list layout, whose LinearLayout root contains an action bar, a
 * CommonTabLayout, three image views, a tips RelativeLayout and a FrameLayout container. inflate
 * expands the layout and passes the root to bind. bind resolves the seven children by id in a
 * fixed order, and the first absent one aborts with an exception naming it. bind then exposes the
 * root both through getRoot and through the public root field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityProductListBinding implements ViewBinding {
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
  public final ImageView ivTips;

  @NonNull
  public final RelativeLayout lyCopyProductTips;

  @NonNull
  public final FrameLayout productListFragment;

  /**
   * Same object as rootView; it is exposed publicly here, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Private: instances come only from bind, with all eight references already non-null.
   */
  private ActivityProductListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSearch, @NonNull ImageView ivTips,
      @NonNull RelativeLayout lyCopyProductTips, @NonNull FrameLayout productListFragment,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.commonTabLayout = commonTabLayout;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.ivTips = ivTips;
    this.lyCopyProductTips = lyCopyProductTips;
    this.productListFragment = productListFragment;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root instead of the parent, which
    // is what bind needs. The explicit addView then does the attaching, and it requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups, from action_bar through product_list_fragment, each overwriting id first. If,
    // say, iv_add and everything before it are found but iv_search is not, control breaks out with
    // id equal to R.id.iv_search.
    missingId: {
      id = R.id.action_bar;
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

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ly_copy_product_tips;
      RelativeLayout lyCopyProductTips = ViewBindings.findChildViewById(rootView, id);
      if (lyCopyProductTips == null) {
        break missingId;
      }

      id = R.id.product_list_fragment;
      FrameLayout productListFragment = ViewBindings.findChildViewById(rootView, id);
      if (productListFragment == null) {
        break missingId;
      }

      // Taken from the root rather than by lookup, since findChildViewById does not examine the
      // root view itself. This cast runs only after every child was found, so a layout with a
      // wrong root type and an absent child reports the absent child first.
      LinearLayout root = (LinearLayout) rootView;

      // rootView is cast again here and passed alongside root, so both fields hold the same
      // LinearLayout.
      return new ActivityProductListBinding((LinearLayout) rootView, actionBar, commonTabLayout,
          ivAdd, ivSearch, ivTips, lyCopyProductTips, productListFragment, root);
    }
    // Looks up the resource name of the failing id and throws it as a NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
