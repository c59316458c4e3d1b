/*
 * Binds the joint-mall customer layout, exposing the ClearableEditText, ImageView, LinearLayout
 * and SimpleActionBar it needs under a LinearLayout root. inflate creates the views and defers to
 * bind. bind resolves the four ids in order and throws NullPointerException naming the first one
 * that is absent. The two project widget types are reached only through the lookup's cast.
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

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_joint_mall_customer; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityJointMallCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id cet_search must be a ClearableEditText or a subclass; otherwise bind throws
   * ClassCastException.
   */
  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityJointMallCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSearch, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJointMallCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJointMallCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout's root rather than parent;
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_joint_mall_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJointMallCustomerBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // Example: if every id before top_bar resolves but this one does not, id is R.id.top_bar
      // when the break runs, so the error names id/top_bar.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast runs only after all four lookups, so a missing child is reported before a wrong
      // root type.
      return new ActivityJointMallCustomerBinding((LinearLayout) rootView, cetSearch, ivBack,
          llSearch, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
