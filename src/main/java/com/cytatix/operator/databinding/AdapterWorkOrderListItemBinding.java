/*
 * Binds the adapter_work_order_list_item layout to typed fields for a list row whose root is a
 * SwipeMenuLayout. Each inflate overload inflates without attaching, optionally adds the view to
 * parent, then hands it to bind. bind looks up sixteen required descendants in a fixed order and
 * fails on the first one that is absent. A binding returned by bind has every field non-null, and
 * the fields never change after construction.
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

public final class AdapterWorkOrderListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Group gpProcessInfo;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivProcessStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSampleOrder;

  /**
   * Despite its name this is a ConstraintLayout found among the descendants, not the binding's
   * root. getRoot returns the SwipeMenuLayout instead.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as rootView, since bind casts the root itself into this field.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final View topline;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvProcessInfo;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSpecName;

  @NonNull
  public final BoldTextView tvQty;

  /**
   * Only bind calls this, after every view has been found, so the non-null annotations hold.
   */
  private AdapterWorkOrderListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Group gpProcessInfo, @NonNull RoundedImageView ivImage,
      @NonNull ImageView ivProcessStatus, @NonNull ImageView ivStatus, @NonNull View line,
      @NonNull LinearLayout llSampleOrder, @NonNull ConstraintLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull View topline, @NonNull TextView tvCustomerName,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvProcessInfo, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductName, @NonNull TextView tvProductSpecName,
      @NonNull BoldTextView tvQty) {
    this.rootView = rootView;
    this.gpProcessInfo = gpProcessInfo;
    this.ivImage = ivImage;
    this.ivProcessStatus = ivProcessStatus;
    this.ivStatus = ivStatus;
    this.line = line;
    this.llSampleOrder = llSampleOrder;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.topline = topline;
    this.tvCustomerName = tvCustomerName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvProcessInfo = tvProcessInfo;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvProductSpecName = tvProductSpecName;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent for layout params
    // while still returning the layout root, which bind requires.
    View root = inflater.inflate(R.layout.adapter_work_order_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkOrderListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is reported below.
    int id;
    // id always holds the most recent lookup, so after a break it names the first view that was
    // absent. For example, with gp_process_info present and iv_image absent, id is R.id.iv_image
    // when control leaves the block.
    missingId: {
      id = R.id.gp_process_info;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself, and returns null when nothing matches. If the match's class differs
      // from the declared type, the assignment throws ClassCastException instead.
      Group gpProcessInfo = ViewBindings.findChildViewById(rootView, id);
      if (gpProcessInfo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_process_status;
      ImageView ivProcessStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessStatus == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The swipe layout is the root, which findChildViewById would not match, so it is taken by
      // cast. A layout root of another type fails here with ClassCastException.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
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

      id = R.id.tv_process_info;
      TextView tvProcessInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessInfo == null) {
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

      id = R.id.tv_product_spec_name;
      TextView tvProductSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpecName == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      BoldTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as swipeLayout. The argument order must follow
      // the constructor's parameter order, because many arguments share the TextView type and a
      // swap would still compile.
      return new AdapterWorkOrderListItemBinding((SwipeMenuLayout) rootView, gpProcessInfo, ivImage,
          ivProcessStatus, ivStatus, line, llSampleOrder, root, swipeLayout, topline,
          tvCustomerName, tvOrderNumber, tvOrderTime, tvProcessInfo, tvProductAttr, tvProductName,
          tvProductSpecName, tvQty);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
