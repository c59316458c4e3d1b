/*
 * Binds the share-store layout: a LinearLayout root holding a cancel image, a CommonTabLayout and
 * a ViewPager. The root is exposed twice, as the private rootView returned by getRoot and as the
 * public root field. bind looks up the three children by ID and throws, naming the first absent
 * ID, if any is missing.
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

public final class FragmentShareStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Same object as rootView. It is obtained by casting in bind rather than by an ID lookup, so it
   * can never be the reported missing view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentShareStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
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
  public static FragmentShareStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the view starts detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, the view bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_share_store, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareStoreBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // This cast runs after iv_cancel is found but before tab_layout is searched. A root that is
      // not a LinearLayout therefore fails with ClassCastException even when later children are
      // absent.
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

      // rootView and root are passed as the same object, so getRoot() and the root field always
      // agree.
      return new FragmentShareStoreBinding((LinearLayout) rootView, ivCancel, root, tabLayout,
          viewPager);
    }
    // id still holds the ID of the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
