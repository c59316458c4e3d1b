/*
 * Turns the fragment_copy_product_list layout into one object that holds typed references to its
 * root and four child views. Both inflate overloads end in bind. bind looks up each required id
 * beneath the root in turn and then either builds the instance through the private constructor or
 * throws, naming the first id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_copy_product_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentCopyProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvNotifyImmediately;

  private FragmentCopyProductListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvNotifyImmediately) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.ptrLayout = ptrLayout;
    this.rvProduct = rvProduct;
    this.tvNotifyImmediately = tvNotifyImmediately;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent, which is
    // the view bind needs. parent still supplies the layout params, and the optional attach is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_copy_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyProductListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ll_empty;
      // The library call is generic, so its result is cast to LinearLayout at this assignment. A
      // view of another class under this id throws ClassCastException rather than taking the
      // break.
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_notify_immediately;
      TextView tvNotifyImmediately = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyImmediately == null) {
        break missingId;
      }

      // This root cast runs only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentCopyProductListBinding((LinearLayout) rootView, llEmpty, ptrLayout,
          rvProduct, tvNotifyImmediately);
    }
    // Reached only by a break. If ll_empty is found but ptr_layout is not, id still holds the
    // ptr_layout id, and getResourceName gives a full name in the form package:id/ptr_layout for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
