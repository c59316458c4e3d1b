/*
 * Binds the adapter_copy_product_setting_items layout: a LinearLayout root that holds one
 * RecyclerView. The inflate overloads funnel into bind. bind fetches rv_setting_items, then either
 * wraps it with the root or throws naming the missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds adapter_copy_product_setting_items; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterCopyProductSettingItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Starts with no adapter or layout manager from this class; whoever holds the binding must set
   * both before the list shows rows.
   */
  @NonNull
  public final RecyclerView rvSettingItems;

  /**
   * Callable only from bind, after the RecyclerView lookup returned non-null.
   */
  private AdapterCopyProductSettingItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSettingItems) {
    this.rootView = rootView;
    this.rvSettingItems = rvSettingItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductSettingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyProductSettingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the next line, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_copy_product_setting_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductSettingItemsBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_setting_items;
      // Yields null when rootView is not a ViewGroup or lacks this id among its descendants;
      // either case leads to the throw below.
      RecyclerView rvSettingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingItems == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found; another root type throws
      // ClassCastException.
      return new AdapterCopyProductSettingItemsBinding((LinearLayout) rootView, rvSettingItems);
    }
    // The only id that can reach here is R.id.rv_setting_items, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
