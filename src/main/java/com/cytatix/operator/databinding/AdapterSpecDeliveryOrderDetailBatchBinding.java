/*
 * Gives a typed reference to the one required BatchDateView in the
 * adapter_spec_delivery_order_detail_batch layout, whose root is a LinearLayout. inflate builds
 * the tree and bind checks for that view before constructing the binding, throwing if it is
 * absent.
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

public final class AdapterSpecDeliveryOrderDetailBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BatchDateView bdBatchDate;

  @NonNull
  public final LinearLayout root;

  /**
   * Only bind calls this constructor; rootView and root receive the same LinearLayout.
   */
  private AdapterSpecDeliveryOrderDetailBatchBinding(@NonNull LinearLayout rootView,
      @NonNull BatchDateView bdBatchDate, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.bdBatchDate = bdBatchDate;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecDeliveryOrderDetailBatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecDeliveryOrderDetailBatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view to parent itself, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_spec_delivery_order_detail_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecDeliveryOrderDetailBatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.bd_batch_date;
      BatchDateView bdBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (bdBatchDate == null) {
        break missingId;
      }

      // root is the inflated root cast rather than a lookup, so it equals getRoot(); a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new AdapterSpecDeliveryOrderDetailBatchBinding((LinearLayout) rootView, bdBatchDate, root);
    }
    // Reached only when bd_batch_date is missing under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
