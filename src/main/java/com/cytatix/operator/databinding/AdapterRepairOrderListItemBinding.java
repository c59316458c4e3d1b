/*
 * Binds the views of a list row whose outermost view is a SwipeMenuLayout, exposing 19 references
 * through final fields. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind performs eighteen id lookups in a fixed order and takes swipeLayout straight from the
 * root with no lookup. It then builds the instance through the private constructor. The first
 * missing child stops bind with a NullPointerException naming that id. getRoot and swipeLayout
 * return the same object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

public final class AdapterRepairOrderListItemBinding implements ViewBinding {
  /**
   * This is the same object as swipeLayout. getRoot narrows its declared return type to
   * SwipeMenuLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * A ConstraintLayout Barrier follows the outermost edge of the views it references, so it shifts
   * when their text or visibility changes.
   */
  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llQtyRow;

  @NonNull
  public final LinearLayout llServicePrint;

  /**
   * This ConstraintLayout is nested under the swipe root and found by R.id.root. It is not the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A public alias of the root view, set by a cast in bind rather than a lookup, so it can never
   * cause a missing-id error.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final View topline;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvProcessName;

  @NonNull
  public final NumberTextView tvQty;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final NumberTextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalText;

  /**
   * rootView and swipeLayout receive the same reference from bind. Many parameters share a type,
   * so the argument order must match bind's call exactly.
   */
  private AdapterRepairOrderListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Barrier barrierStatus, @NonNull ImageView ivStatus, @NonNull View lineRemark,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llQtyRow,
      @NonNull LinearLayout llServicePrint, @NonNull ConstraintLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull View topline, @NonNull TextView tvAmountText,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView tvProcessName,
      @NonNull NumberTextView tvQty, @NonNull TextView tvRemark, @NonNull TextView tvStatus,
      @NonNull TextView tvSupplierName, @NonNull NumberTextView tvTotalAmount,
      @NonNull TextView tvTotalText) {
    this.rootView = rootView;
    this.barrierStatus = barrierStatus;
    this.ivStatus = ivStatus;
    this.lineRemark = lineRemark;
    this.llPrint = llPrint;
    this.llQtyRow = llQtyRow;
    this.llServicePrint = llServicePrint;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.topline = topline;
    this.tvAmountText = tvAmountText;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvProcessName = tvProcessName;
    this.tvQty = tvQty;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvSupplierName = tvSupplierName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalText = tvTotalText;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRepairOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRepairOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the swipe root itself, while parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.adapter_repair_order_list_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRepairOrderListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it holding the failing id. Example: if
    // barrier_status, iv_status and line_remark resolve but ll_print does not, id equals
    // R.id.ll_print when the block ends.
    missingId: {
      id = R.id.barrier_status;
      Barrier barrierStatus = ViewBindings.findChildViewById(rootView, id);
      if (barrierStatus == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_qty_row;
      LinearLayout llQtyRow = ViewBindings.findChildViewById(rootView, id);
      if (llQtyRow == null) {
        break missingId;
      }

      id = R.id.ll_service_print;
      LinearLayout llServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (llServicePrint == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // No lookup is made here, because the root itself is the swipe layout. The cast runs partway
      // through the lookups, so a root of any other type throws ClassCastException here, before
      // topline and the later ids are checked.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.tv_amount_text;
      TextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_process_name;
      TextView tvProcessName = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessName == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      // The result is cast to NumberTextView on assignment. A view with this id but of a different
      // class throws ClassCastException instead of reaching the missing-id path.
      NumberTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      NumberTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      // This repeats the earlier cast of rootView, so it cannot fail here. It is reached only
      // after all eighteen lookups returned non-null.
      return new AdapterRepairOrderListItemBinding((SwipeMenuLayout) rootView, barrierStatus,
          ivStatus, lineRemark, llPrint, llQtyRow, llServicePrint, root, swipeLayout, topline,
          tvAmountText, tvOrderNo, tvOrderTime, tvProcessName, tvQty, tvRemark, tvStatus,
          tvSupplierName, tvTotalAmount, tvTotalText);
    }
    // The numeric id that ended the block is resolved to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
