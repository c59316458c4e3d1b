/*
 * Exposes typed references to the child views of R.layout.activity_offline_order_detail, so screen
 * code reads fields instead of searching the view tree. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and then hand the root to bind. bind is the only caller of the
 * private constructor. It resolves each id under the root in the order written and throws as soon
 * as one is absent; otherwise it casts the root to LinearLayout and passes every found view to the
 * constructor. All fields are final and assigned once there, so an instance never holds a partial
 * set of views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_offline_order_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityOfflineOrderDetailBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; its LinearLayout type comes from the
   * cast bind applies before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view bind found for the matching id. Because bind throws
   * before construction when any lookup returns null, none of them is null in a built instance.
   */
  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ImageView ivWarehouse;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llArrears;

  @NonNull
  public final LinearLayout llBatchRule;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExtendInfo;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final LinearLayout llSendTime;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * Declared as RelativeLayout, so the rl_remark view must be that class or a subclass. A view of
   * another class fails with ClassCastException during bind, not with the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * This is the androidx.legacy Space, a separate class from android.widget.Space, so the layout
   * must use this one for the space id to pass bind's cast.
   */
  @NonNull
  public final Space space;

  /**
   * Typed as plain View, so any view class under space_view is accepted; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View spaceView;

  /**
   * Project action bar widget; the top_bar view must be a SimpleActionBar or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArrears;

  @NonNull
  public final TextView tvBatchRule;

  @NonNull
  public final TextView tvCopyOrder;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvProductMoney;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvReceivable;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private, so bind is the sole way to construct a binding. Its parameter order must match the
   * argument list in bind's return, since many neighbouring parameters share a type and a swap
   * would still compile while wiring fields to the wrong views.
   */
  private ActivityOfflineOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivMore, @NonNull ImageView ivShowMore,
      @NonNull ImageView ivWarehouse, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llArrears, @NonNull LinearLayout llBatchRule,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCustomerInfo,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llExtendInfo,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llOrderStatus,
      @NonNull LinearLayout llProfit, @NonNull LinearLayout llSendTime,
      @NonNull LinearLayout llShowMore, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llWarehouse, @NonNull RelativeLayout rlRemark,
      @NonNull RecyclerView rvProduct, @NonNull Space space, @NonNull View spaceView,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAddress, @NonNull TextView tvArrears,
      @NonNull TextView tvBatchRule, @NonNull TextView tvCopyOrder, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDelete, @NonNull TextView tvDiscount, @NonNull TextView tvEdit,
      @NonNull TextView tvEditAddress, @NonNull TextView tvFreight,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPhone, @NonNull TextView tvPrint,
      @NonNull TextView tvPrintNumber, @NonNull TextView tvProductMoney, @NonNull TextView tvProfit,
      @NonNull TextView tvReceivable, @NonNull TextView tvReceive, @NonNull TextView tvRefund,
      @NonNull TextView tvRemark, @NonNull TextView tvReturn, @NonNull TextView tvSendTime,
      @NonNull TextView tvShowMore, @NonNull TextView tvStore, @NonNull TextView tvTime,
      @NonNull TextView tvTotal, @NonNull TextView tvUserName, @NonNull TextView tvWarehouse) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // rejected nulls before this call.
    this.rootView = rootView;
    this.ivCustomer = ivCustomer;
    this.ivMore = ivMore;
    this.ivShowMore = ivShowMore;
    this.ivWarehouse = ivWarehouse;
    this.llAddress = llAddress;
    this.llArrears = llArrears;
    this.llBatchRule = llBatchRule;
    this.llBottom = llBottom;
    this.llCustomerInfo = llCustomerInfo;
    this.llDiscount = llDiscount;
    this.llExtendInfo = llExtendInfo;
    this.llHandlerPerson = llHandlerPerson;
    this.llOrderStatus = llOrderStatus;
    this.llProfit = llProfit;
    this.llSendTime = llSendTime;
    this.llShowMore = llShowMore;
    this.llStore = llStore;
    this.llWarehouse = llWarehouse;
    this.rlRemark = rlRemark;
    this.rvProduct = rvProduct;
    this.space = space;
    this.spaceView = spaceView;
    this.topBar = topBar;
    this.tvAddress = tvAddress;
    this.tvArrears = tvArrears;
    this.tvBatchRule = tvBatchRule;
    this.tvCopyOrder = tvCopyOrder;
    this.tvCreateTime = tvCreateTime;
    this.tvDelete = tvDelete;
    this.tvDiscount = tvDiscount;
    this.tvEdit = tvEdit;
    this.tvEditAddress = tvEditAddress;
    this.tvFreight = tvFreight;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPhone = tvPhone;
    this.tvPrint = tvPrint;
    this.tvPrintNumber = tvPrintNumber;
    this.tvProductMoney = tvProductMoney;
    this.tvProfit = tvProfit;
    this.tvReceivable = tvReceivable;
    this.tvReceive = tvReceive;
    this.tvRefund = tvRefund;
    this.tvRemark = tvRemark;
    this.tvReturn = tvReturn;
    this.tvSendTime = tvSendTime;
    this.tvShowMore = tvShowMore;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvUserName = tvUserName;
    this.tvWarehouse = tvWarehouse;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater creates no
   * LayoutParams for the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityOfflineOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * by addView below.
   */
  @NonNull
  public static ActivityOfflineOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the inflater derives the root's LayoutParams from
    // parent but returns the inflated root itself. Attaching through the inflater would return
    // parent instead, and bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.activity_offline_order_detail, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so the LayoutParams generated from parent above stay on the
      // root when it is added.
      parent.addView(root);
    }
    // Binding happens after attachment, so if a required view is absent the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Resolves every required id below rootView and builds the binding from them, or throws
   * NullPointerException naming the first id found absent.
   */
  @NonNull
  public static ActivityOfflineOrderDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Labeled block used as a forward jump: each null lookup breaks out past the return to the
    // shared throw at the end, while the successful path returns from inside the block.
    missingId: {
      id = R.id.iv_customer;
      // findChildViewById is generic, so assigning its result to an ImageView inserts a cast. A
      // view with this id but an unrelated class throws ClassCastException here rather than taking
      // the missing-view path.
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.iv_warehouse;
      ImageView ivWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouse == null) {
        break missingId;
      }

      // Lookups run in the order written and stop at the first null. For example, if both
      // ll_address and tv_phone are absent, id still holds R.id.ll_address at the break, tv_phone
      // is never searched, and only ll_address is named in the message.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_arrears;
      LinearLayout llArrears = ViewBindings.findChildViewById(rootView, id);
      if (llArrears == null) {
        break missingId;
      }

      id = R.id.ll_batch_rule;
      LinearLayout llBatchRule = ViewBindings.findChildViewById(rootView, id);
      if (llBatchRule == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_extend_info;
      LinearLayout llExtendInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtendInfo == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout llProfit = ViewBindings.findChildViewById(rootView, id);
      if (llProfit == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSendTime == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      // From here the declared types differ from the ImageView and LinearLayout checks above. Each
      // assignment also checks the found view against RelativeLayout, RecyclerView, Space, View or
      // SimpleActionBar in turn.
      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The remaining lookups all assign to TextView, so a TextView subclass such as Button or
      // EditText under one of these ids also passes.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrears;
      TextView tvArrears = ViewBindings.findChildViewById(rootView, id);
      if (tvArrears == null) {
        break missingId;
      }

      id = R.id.tv_batch_rule;
      TextView tvBatchRule = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchRule == null) {
        break missingId;
      }

      id = R.id.tv_copy_order;
      TextView tvCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      id = R.id.tv_product_money;
      TextView tvProductMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvProductMoney == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      TextView tvReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivable == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Final lookup; once it returns non-null, every required child has been found and only the
      // root's own cast remains.
      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityOfflineOrderDetailBinding((LinearLayout) rootView, ivCustomer, ivMore,
          ivShowMore, ivWarehouse, llAddress, llArrears, llBatchRule, llBottom, llCustomerInfo,
          llDiscount, llExtendInfo, llHandlerPerson, llOrderStatus, llProfit, llSendTime,
          llShowMore, llStore, llWarehouse, rlRemark, rvProduct, space, spaceView, topBar,
          tvAddress, tvArrears, tvBatchRule, tvCopyOrder, tvCreateTime, tvDelete, tvDiscount,
          tvEdit, tvEditAddress, tvFreight, tvHandlerPerson, tvOrderNumber, tvOrderStatus, tvPhone,
          tvPrint, tvPrintNumber, tvProductMoney, tvProfit, tvReceivable, tvReceive, tvRefund,
          tvRemark, tvReturn, tvSendTime, tvShowMore, tvStore, tvTime, tvTotal, tvUserName,
          tvWarehouse);
    }
    // Only reachable through a break, so id is the resource whose lookup returned null;
    // getResourceName renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind and inflate need
    // no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
