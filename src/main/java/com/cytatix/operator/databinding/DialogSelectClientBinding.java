/*
 * Wraps the dialog_select_client layout, whose ConstraintLayout root holds a cancel image, a
 * CommonTabLayout and a ViewPager. Callers reach bind either directly with an existing view or
 * through inflate. bind checks the three ids in order and builds the instance only when none is
 * missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;

public final class DialogSelectClientBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager vpList;

  private DialogSelectClientBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager vpList) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tabLayout = tabLayout;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and attaching happens afterwards, so bind gets the layout's own
    // root. With true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_select_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so every field of the new instance is
      // non-null.
      return new DialogSelectClientBinding((ConstraintLayout) rootView, ivCancel, tabLayout,
          vpList);
    }
    // getResourceName turns the numeric id into a "package:id/name" string. For a missing vp_list,
    // the message ends in id/vp_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
