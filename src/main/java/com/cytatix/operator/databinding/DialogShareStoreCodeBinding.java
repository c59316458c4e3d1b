/*
 * Inflates or wraps the dialog_share_store_code layout and exposes its cancel image,
 * CommonTabLayout and ViewPager, together with the LinearLayout root. bind resolves the children
 * by id in order and throws, naming the first absent one.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;

public final class DialogShareStoreCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching, so root and
   * getRoot() return the identical LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private DialogShareStoreCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout root, @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareStoreCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareStoreCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. parent.addView below does that when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_share_store_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareStoreCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root element cannot be found by its
      // own id; casting rootView supplies it instead. This cast throws ClassCastException when the
      // root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogShareStoreCodeBinding((LinearLayout) rootView, ivCancel, root, tabLayout,
          viewPager);
    }
    // If tab_layout is missing, id still holds R.id.tab_layout at the break, because the root cast
    // between the lookups does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
