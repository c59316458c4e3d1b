/*
 * Holds typed references to the views of the adapter_work_order_product_item layout, so callers
 * can reach each child without repeating id lookups. Callers get an instance in one of two ways:
 * inflate builds that layout and passes the result to bind, or bind is called directly on a view
 * that already exists. bind looks up every required child by id in a fixed order and throws an
 * exception naming the first id it cannot find, so a returned instance never holds a null view.
 * The root must be a SwipeMenuLayout, and that one object serves both as the root and as
 * swipeLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * All fields are final and set once in the private constructor, so instances can only come from
 * bind or from inflate, which delegates to bind.
 */
public final class AdapterWorkOrderProductItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to SwipeMenuLayout and stores it here, so this field and
   * swipeLayout hold the same object.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * findChildViewById searches the whole tree beneath the root, not only its direct children, so
   * this view can sit at any depth of the layout.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivUrgentStatus;

  @NonNull
  public final View line;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llAllPrint;

  @NonNull
  public final LinearLayout llCancelMerge;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llSampleOrder;

  /**
   * This is the ConstraintLayout with id root, found as a descendant. It is a different view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * This view is not looked up by id. bind assigns the outer root itself here, so it refers to the
   * same view as getRoot().
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  /**
   * A ConstraintLayout Group is a helper, and setting its visibility applies that visibility to
   * every view it references.
   */
  @NonNull
  public final Group top;

  @NonNull
  public final View topline;

  @NonNull
  public final TextView tvComboSourceTag;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvMergeDetail;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  /**
   * The declared type is the app's BoldTextView. If the layout declares tv_qty with another class,
   * the typed assignment in bind throws ClassCastException instead of reaching the missing-view
   * message.
   */
  @NonNull
  public final BoldTextView tvQty;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSampleOrder;

  @NonNull
  public final TextView tvSupplier;

  /**
   * Only bind calls this, after every lookup has returned non-null. The views are stored with no
   * further checks.
   */
  private AdapterWorkOrderProductItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull RoundedImageView ivImage,
      @NonNull ImageView ivMultiple, @NonNull ImageView ivUrgentStatus, @NonNull View line,
      @NonNull View lineRemark, @NonNull LinearLayout llAllPrint,
      @NonNull LinearLayout llCancelMerge, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llSampleOrder, @NonNull ConstraintLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull Group top, @NonNull View topline,
      @NonNull TextView tvComboSourceTag, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCustomerName, @NonNull TextView tvMergeDetail,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductName, @NonNull BoldTextView tvQty,
      @NonNull TextView tvQtyTitle, @NonNull TextView tvRemark, @NonNull TextView tvSampleOrder,
      @NonNull TextView tvSupplier) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.ivImage = ivImage;
    this.ivMultiple = ivMultiple;
    this.ivUrgentStatus = ivUrgentStatus;
    this.line = line;
    this.lineRemark = lineRemark;
    this.llAllPrint = llAllPrint;
    this.llCancelMerge = llCancelMerge;
    this.llDel = llDel;
    this.llSampleOrder = llSampleOrder;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.top = top;
    this.topline = topline;
    this.tvComboSourceTag = tvComboSourceTag;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvMergeDetail = tvMergeDetail;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvQty = tvQty;
    this.tvQtyTitle = tvQtyTitle;
    this.tvRemark = tvRemark;
    this.tvSampleOrder = tvSampleOrder;
    this.tvSupplier = tvSupplier;
  }

  /**
   * Returns the SwipeMenuLayout that was passed to bind, the same view held in swipeLayout.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static AdapterWorkOrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, yet parent is still passed so the inflater can build
    // layout params that match it.
    View root = inflater.inflate(R.layout.adapter_work_order_product_item, parent, false);
    // The view is added by hand only when asked. That call uses parent directly, so parent must be
    // non-null whenever attachToParent is true, or a NullPointerException results.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order written, so when both tv_remark and tv_supplier are absent,
   * the exception names tv_remark. A failed lookup ends the search at once, and the views after it
   * are never looked for.
   */
  @NonNull
  public static AdapterWorkOrderProductItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.card_root;
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_urgent_status;
      ImageView ivUrgentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUrgentStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_all_print;
      LinearLayout llAllPrint = ViewBindings.findChildViewById(rootView, id);
      if (llAllPrint == null) {
        break missingId;
      }

      id = R.id.ll_cancel_merge;
      LinearLayout llCancelMerge = ViewBindings.findChildViewById(rootView, id);
      if (llCancelMerge == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_sample_order;
      LinearLayout llSampleOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSampleOrder == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step has no null check and cannot lead
      // to the missing-view exception. A root that is not a SwipeMenuLayout throws
      // ClassCastException here instead.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.top;
      Group top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.tv_combo_source_tag;
      TextView tvComboSourceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvComboSourceTag == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_merge_detail;
      TextView tvMergeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      BoldTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_qty_title;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sample_order;
      TextView tvSampleOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleOrder == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeeded. The root is cast again for the
      // rootView field, which yields the same object already held in swipeLayout.
      return new AdapterWorkOrderProductItemBinding((SwipeMenuLayout) rootView, cardRoot, ivImage,
          ivMultiple, ivUrgentStatus, line, lineRemark, llAllPrint, llCancelMerge, llDel,
          llSampleOrder, root, swipeLayout, top, topline, tvComboSourceTag, tvCreateTime,
          tvCustomerName, tvMergeDetail, tvOrderNumber, tvOrderTime, tvProductAttr, tvProductName,
          tvQty, tvQtyTitle, tvRemark, tvSampleOrder, tvSupplier);
    }
    // This line runs only after a break, when id still holds the lookup that failed.
    // getResourceName turns that id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on the return value of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
