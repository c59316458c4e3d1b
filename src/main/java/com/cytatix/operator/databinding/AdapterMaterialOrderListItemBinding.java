/*
 * Binds the material order list item layout to typed fields, so each view is found once instead of
 * on every use. The inflate overloads inflate the layout and pass the result to bind. bind
 * resolves each child by id in a fixed order and constructs the binding only after all of them are
 * found. Otherwise it throws, naming the first missing id. The top view is a SwipeMenuLayout, held
 * both as the private root and as the public swipeLayout field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

public final class AdapterMaterialOrderListItemBinding implements ViewBinding {
  /**
   * The SwipeMenuLayout at the top of the tree, which getRoot returns.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llServicePrint;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final View topline;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusObsolete;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNumber;

  /**
   * Typed as NumberTextView, so the view with id tv_qty must be that class, or the assignment in
   * bind fails.
   */
  @NonNull
  public final NumberTextView tvQty;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Reached only from bind, which has already checked each argument for null.
   */
  private AdapterMaterialOrderListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull View lineRemark, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llServicePrint, @NonNull ConstraintLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull View topline, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatusObsolete,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPrint, @NonNull TextView tvPrintNumber,
      @NonNull NumberTextView tvQty, @NonNull TextView tvRemark, @NonNull TextView tvTotalText,
      @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.lineRemark = lineRemark;
    this.llPrint = llPrint;
    this.llServicePrint = llServicePrint;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.topline = topline;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusObsolete = tvOrderStatusObsolete;
    this.tvOrderTime = tvOrderTime;
    this.tvPrint = tvPrint;
    this.tvPrintNumber = tvPrintNumber;
    this.tvQty = tvQty;
    this.tvRemark = tvRemark;
    this.tvTotalText = tvTotalText;
    this.tvWarehouseName = tvWarehouseName;
  }

  /**
   * Exposes the root as SwipeMenuLayout, so callers can reach its own methods without casting.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach.
   */
  @NonNull
  public static AdapterMaterialOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise the root is added to
   * it.
   */
  @NonNull
  public static AdapterMaterialOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root. parent only informs
    // layout params.
    View root = inflater.inflate(R.layout.adapter_material_order_list_item, parent, false);
    // An explicit addView replaces the inflater's attach option, so the root is added exactly once
    // and only on request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree inflated from adapter_material_order_list_item. Lookups stop at the first id not
   * found under rootView.
   */
  @NonNull
  public static AdapterMaterialOrderListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break leaves this block with id set to the failed lookup, and the statements after it
    // turn that id into an error.
    missingId: {
      // Order matters for error reporting. If line_remark and tv_warehouse_name are both absent,
      // only line_remark is named.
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

      // The root is cast here rather than searched for. A root of any other class throws
      // ClassCastException, not the missing-view exception.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_obsolete;
      TextView tvOrderStatusObsolete = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusObsolete == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      NumberTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // Runs only after all the lookups succeed. The root is passed once as rootView and once as
      // swipeLayout.
      return new AdapterMaterialOrderListItemBinding((SwipeMenuLayout) rootView, lineRemark,
          llPrint, llServicePrint, root, swipeMenuLayout, topline, tvOrderNo, tvOrderStatus,
          tvOrderStatusObsolete, tvOrderTime, tvPrint, tvPrintNumber, tvQty, tvRemark, tvTotalText,
          tvWarehouseName);
    }
    // Maps the id to its full name, for example com.cytatix.operator:id/tv_qty.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the caller gets either a complete instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
