/*
 * Holds references to a store-code layout whose root is a HorizontalScrollView, with an ImageView,
 * an inner LinearLayout and two TextViews. inflate creates the layout without attaching it,
 * optionally adds it to a parent, and passes it to bind. bind looks the four children up by id in
 * order and throws naming the first missing one.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * A view binding for the `view_store_code.xml` layout file.
 */
public final class ViewStoreCodeBinding implements ViewBinding {
  /**
   * Cast from the view given to bind. getRoot returns this scroll view, not rootCode.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView ivCode1;

  /**
   * A LinearLayout found by id below the root, so it is a different object from rootView despite
   * its name.
   */
  @NonNull
  public final LinearLayout rootCode;

  @NonNull
  public final TextView storeName1;

  @NonNull
  public final TextView tvStaffName1;

  private ViewStoreCodeBinding(@NonNull HorizontalScrollView rootView, @NonNull ImageView ivCode1,
      @NonNull LinearLayout rootCode, @NonNull TextView storeName1,
      @NonNull TextView tvStaffName1) {
    this.rootView = rootView;
    this.ivCode1 = ivCode1;
    this.rootCode = rootCode;
    this.storeName1 = storeName1;
    this.tvStaffName1 = tvStaffName1;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_store_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if store_name1 is absent, iv_code1 and
    // root_code are found, id becomes R.id.store_name1, and tv_staff_name1 is never searched.
    missingId: {
      id = R.id.iv_code1;
      ImageView ivCode1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCode1 == null) {
        break missingId;
      }

      id = R.id.root_code;
      LinearLayout rootCode = ViewBindings.findChildViewById(rootView, id);
      if (rootCode == null) {
        break missingId;
      }

      id = R.id.store_name1;
      TextView storeName1 = ViewBindings.findChildViewById(rootView, id);
      if (storeName1 == null) {
        break missingId;
      }

      id = R.id.tv_staff_name1;
      TextView tvStaffName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a HorizontalScrollView, even when
      // all four children were found.
      return new ViewStoreCodeBinding((HorizontalScrollView) rootView, ivCode1, rootCode,
          storeName1, tvStaffName1);
    }
    // Resolves the failed id to its resource name for the message. An id unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
