/*
 * Wraps the item_order_product_work_order layout, a LinearLayout root holding four TextViews, and
 * exposes those text views as final public fields. inflate builds the view tree and always
 * finishes through bind. bind looks up each child by id and throws if one is missing, so the
 * private constructor only ever receives resolved views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemOrderProductWorkOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPlannedQuantity;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemOrderProductWorkOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPlannedQuantity, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvOrderNo = tvOrderNo;
    this.tvPlannedQuantity = tvPlannedQuantity;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached, and its layout_ attributes have no
    // container to size against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView does that afterwards. parent is still passed
    // so that the layout params match its type, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_product_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductWorkOrderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The four lookups run in field order. For example, a layout that has tv_order_no and
    // tv_planned_quantity but lacks tv_status stops at the third step with id set to
    // R.id.tv_status.
    missingId: {
      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_planned_quantity;
      TextView tvPlannedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvPlannedQuantity == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type shows up as ClassCastException only when all
      // four children are present.
      return new ItemOrderProductWorkOrderBinding((LinearLayout) rootView, tvOrderNo,
          tvPlannedQuantity, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
