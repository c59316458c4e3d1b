/*
 * Binds the adapter_item_order_product_detail_batch layout, a LinearLayout root with one required
 * BatchDateView child under the id batchDateView. Both inflate overloads end in bind, which
 * returns the instance or throws NullPointerException naming batchDateView when no such view is
 * found below the root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BatchDateView;

/**
 * binding {@link R.layout.adapter_item_order_product_detail_batch}.
 */
public final class AdapterItemOrderProductDetailBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BatchDateView batchDateView;

  private AdapterItemOrderProductDetailBatchBinding(@NonNull LinearLayout rootView,
      @NonNull BatchDateView batchDateView) {
    this.rootView = rootView;
    this.batchDateView = batchDateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemOrderProductDetailBatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemOrderProductDetailBatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout itself is returned to bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_item_order_product_detail_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemOrderProductDetailBatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.batchDateView;
      // Searches the children of rootView and their descendants, never rootView itself, so a root
      // carrying this id does not count.
      BatchDateView batchDateView = ViewBindings.findChildViewById(rootView, id);
      if (batchDateView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AdapterItemOrderProductDetailBatchBinding((LinearLayout) rootView, batchDateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
