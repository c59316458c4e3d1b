/*
 * Exposes the five text fields of a sub work order row held in a LinearLayout, so list code can
 * fill in order number, planned quantity, print count, split process and status without repeated
 * lookups. inflate builds the row unattached, optionally adds it to a parent and calls bind. bind
 * resolves each label by id in that order and builds the binding only once all five are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemSubWorkOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPlannedQuantity;

  @NonNull
  public final TextView tvPrintCount;

  @NonNull
  public final TextView tvSplitProcess;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemSubWorkOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPlannedQuantity,
      @NonNull TextView tvPrintCount, @NonNull TextView tvSplitProcess,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvOrderNo = tvOrderNo;
    this.tvPlannedQuantity = tvPlannedQuantity;
    this.tvPrintCount = tvPrintCount;
    this.tvSplitProcess = tvSplitProcess;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubWorkOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubWorkOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row the parent's layout parameters while leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.item_sub_work_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubWorkOrderInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // A break from this labeled block skips the constructor and lands on the throw; e.g. if
    // tv_print_count is absent, the two earlier lookups have succeeded and id still holds
    // tv_print_count.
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

      id = R.id.tv_print_count;
      TextView tvPrintCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCount == null) {
        break missingId;
      }

      id = R.id.tv_split_process;
      TextView tvSplitProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitProcess == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // five labels were found.
      return new ItemSubWorkOrderInfoBinding((LinearLayout) rootView, tvOrderNo,
          tvPlannedQuantity, tvPrintCount, tvSplitProcess, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
