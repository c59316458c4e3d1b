/*
 * Wraps the inflated activity_order_detail tree and keeps 96 required descendants as public final
 * fields: image views, layout rows, text views, a SmartRefreshLayout, two recycler views, a
 * SimpleActionBar and a ShareOrderView. Both inflate overloads hand the new root to bind. bind
 * looks each id up in a fixed alphabetical order and stops at the first one that is absent. Only
 * when all 96 lookups succeed does bind cast the root and call the private constructor, so a
 * returned binding never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.ShareOrderView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_order_detail; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Set from the root that bind received, cast only after every child lookup has succeeded;
   * exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image views come first in both field order and lookup order; bind checks these eight before
   * any layout row or text view.
   */
  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivTakeTheir;

  @NonNull
  public final ImageView ivWarehouse;

  @NonNull
  public final ImageView ivWarehouseUp;

  /**
   * The ll-prefixed fields are LinearLayout except llOrderNumber; all of them go through the same
   * fail-fast lookup as the image views.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llArrears;

  @NonNull
  public final LinearLayout llBatchRule;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayout llCreatorTitle;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDriverTitle;

  @NonNull
  public final LinearLayout llExtendInfo;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llLowerOrderNumber;

  @NonNull
  public final LinearLayout llOrderCustomNumber;

  /**
   * Declared as ConstraintLayout, unlike its ll neighbours; if ll_order_number in the layout
   * changes class, this field's type must change with it or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llOrderNumber;

  @NonNull
  public final LinearLayout llOrderSourceNo;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final LinearLayout llReceived;

  @NonNull
  public final LinearLayout llReceiver;

  @NonNull
  public final LinearLayout llRoughAmount;

  @NonNull
  public final LinearLayout llSampleOrder;

  @NonNull
  public final LinearLayout llScheduleStatus;

  @NonNull
  public final LinearLayout llSendTime;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShipperTitle;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llUsePoint;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final LinearLayout llWarehouseUp;

  /**
   * Shares R.id.refresh_layout with ActivityOperateRecordBinding; each bind searches only its own
   * root, so the shared id picks the view from the tree being bound.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * Typed as the platform RecyclerView, while rvRemarkImage uses ScrollRecyclerView; each cast in
   * bind checks its own type independently.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  /**
   * Held as plain View, so any widget with id space_view satisfies the lookup; the type check can
   * never fail for this field.
   */
  @NonNull
  public final View spaceView;

  /**
   * Typed SimpleActionBar and found under R.id.top_bar, whereas
   * ActivityOfflineScanCodeProductBinding looks its bar up under R.id.action_bar.
   */
  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Text view fields make up 47 of the 96; they are looked up after the action bar and before the
   * two trailing non-text views.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArrears;

  @NonNull
  public final TextView tvBatchRule;

  @NonNull
  public final TextView tvChangeCustomer;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreatorTitle;

  @NonNull
  public final TextView tvCreatorValue;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDriverTitle;

  @NonNull
  public final TextView tvDriverValue;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvLowerOrderNumber;

  @NonNull
  public final TextView tvOrderCustomNumber;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderSourceNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointDetail;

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
  public final TextView tvReceived;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvRefreshCost;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRoughAmount;

  @NonNull
  public final TextView tvScheduleStatus;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShipperTitle;

  @NonNull
  public final TextView tvShipperValue;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUsePoint;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvWarehouseUp;

  /**
   * Another plain View field like spaceView, so only its presence is checked, never its class.
   */
  @NonNull
  public final View vReceiverLine;

  /**
   * The view under view_share_order must be a ShareOrderView or a subclass of it, because bind
   * casts to this type on assignment.
   */
  @NonNull
  public final ShareOrderView viewShareOrder;

  /**
   * Private, so bind is the only way to obtain an instance; it takes the 96 views in field order
   * and performs no checks of its own, relying on bind having rejected every null.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCustomer,
      @NonNull ImageView ivEye, @NonNull ImageView ivRemark, @NonNull ImageView ivShowMore,
      @NonNull ImageView ivStore, @NonNull ImageView ivTakeTheir, @NonNull ImageView ivWarehouse,
      @NonNull ImageView ivWarehouseUp, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llArrears, @NonNull LinearLayout llBatchRule,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCreateTime,
      @NonNull LinearLayout llCreatorTitle, @NonNull LinearLayout llCustomerInfo,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llDriverTitle,
      @NonNull LinearLayout llExtendInfo, @NonNull LinearLayout llFreight,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llLowerOrderNumber,
      @NonNull LinearLayout llOrderCustomNumber, @NonNull ConstraintLayout llOrderNumber,
      @NonNull LinearLayout llOrderSourceNo, @NonNull LinearLayout llOrderStatus,
      @NonNull LinearLayout llPoint, @NonNull LinearLayout llProfit,
      @NonNull LinearLayout llReceived, @NonNull LinearLayout llReceiver,
      @NonNull LinearLayout llRoughAmount, @NonNull LinearLayout llSampleOrder,
      @NonNull LinearLayout llScheduleStatus, @NonNull LinearLayout llSendTime,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShipperTitle,
      @NonNull LinearLayout llShowMore, @NonNull LinearLayout llStore, @NonNull LinearLayout llTip,
      @NonNull LinearLayout llUsePoint, @NonNull LinearLayout llWarehouse,
      @NonNull LinearLayout llWarehouseUp, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRemark, @NonNull RecyclerView rvProduct,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull View spaceView,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAddress, @NonNull TextView tvArrears,
      @NonNull TextView tvBatchRule, @NonNull TextView tvChangeCustomer,
      @NonNull TextView tvCopyAddress, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreatorTitle, @NonNull TextView tvCreatorValue,
      @NonNull TextView tvDiscount, @NonNull TextView tvDriverTitle,
      @NonNull TextView tvDriverValue, @NonNull TextView tvEditAddress, @NonNull TextView tvExpress,
      @NonNull TextView tvFreight, @NonNull TextView tvHandlerPerson,
      @NonNull TextView tvLowerOrderNumber, @NonNull TextView tvOrderCustomNumber,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderSourceNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPhone, @NonNull TextView tvPoint,
      @NonNull TextView tvPointDetail, @NonNull TextView tvPrintNumber,
      @NonNull TextView tvProductMoney, @NonNull TextView tvProfit, @NonNull TextView tvReceivable,
      @NonNull TextView tvReceive, @NonNull TextView tvReceived, @NonNull TextView tvReceiverName,
      @NonNull TextView tvReceiverPhone, @NonNull TextView tvRefreshCost,
      @NonNull TextView tvRemark, @NonNull TextView tvRoughAmount,
      @NonNull TextView tvScheduleStatus, @NonNull TextView tvSendTime, @NonNull TextView tvShare,
      @NonNull TextView tvShipperTitle, @NonNull TextView tvShipperValue,
      @NonNull TextView tvShowMore, @NonNull TextView tvStore, @NonNull TextView tvTime,
      @NonNull TextView tvTotal, @NonNull TextView tvUsePoint, @NonNull TextView tvUserName,
      @NonNull TextView tvWarehouse, @NonNull TextView tvWarehouseUp, @NonNull View vReceiverLine,
      @NonNull ShareOrderView viewShareOrder) {
    // Plain field assignments; every field is final, so callers can read these views but cannot
    // replace them after construction.
    this.rootView = rootView;
    this.ivCustomer = ivCustomer;
    this.ivEye = ivEye;
    this.ivRemark = ivRemark;
    this.ivShowMore = ivShowMore;
    this.ivStore = ivStore;
    this.ivTakeTheir = ivTakeTheir;
    this.ivWarehouse = ivWarehouse;
    this.ivWarehouseUp = ivWarehouseUp;
    this.llAddress = llAddress;
    this.llArrears = llArrears;
    this.llBatchRule = llBatchRule;
    this.llBottom = llBottom;
    this.llCreateTime = llCreateTime;
    this.llCreatorTitle = llCreatorTitle;
    this.llCustomerInfo = llCustomerInfo;
    this.llDiscount = llDiscount;
    this.llDriverTitle = llDriverTitle;
    this.llExtendInfo = llExtendInfo;
    this.llFreight = llFreight;
    this.llHandlerPerson = llHandlerPerson;
    this.llLowerOrderNumber = llLowerOrderNumber;
    this.llOrderCustomNumber = llOrderCustomNumber;
    this.llOrderNumber = llOrderNumber;
    this.llOrderSourceNo = llOrderSourceNo;
    this.llOrderStatus = llOrderStatus;
    this.llPoint = llPoint;
    this.llProfit = llProfit;
    this.llReceived = llReceived;
    this.llReceiver = llReceiver;
    this.llRoughAmount = llRoughAmount;
    this.llSampleOrder = llSampleOrder;
    this.llScheduleStatus = llScheduleStatus;
    this.llSendTime = llSendTime;
    this.llShare = llShare;
    this.llShipperTitle = llShipperTitle;
    this.llShowMore = llShowMore;
    this.llStore = llStore;
    this.llTip = llTip;
    this.llUsePoint = llUsePoint;
    this.llWarehouse = llWarehouse;
    this.llWarehouseUp = llWarehouseUp;
    this.refreshLayout = refreshLayout;
    this.rlRemark = rlRemark;
    this.rvProduct = rvProduct;
    this.rvRemarkImage = rvRemarkImage;
    this.spaceView = spaceView;
    this.topBar = topBar;
    this.tvAddress = tvAddress;
    this.tvArrears = tvArrears;
    this.tvBatchRule = tvBatchRule;
    this.tvChangeCustomer = tvChangeCustomer;
    this.tvCopyAddress = tvCopyAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvCreatorTitle = tvCreatorTitle;
    this.tvCreatorValue = tvCreatorValue;
    this.tvDiscount = tvDiscount;
    this.tvDriverTitle = tvDriverTitle;
    this.tvDriverValue = tvDriverValue;
    this.tvEditAddress = tvEditAddress;
    this.tvExpress = tvExpress;
    this.tvFreight = tvFreight;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvLowerOrderNumber = tvLowerOrderNumber;
    this.tvOrderCustomNumber = tvOrderCustomNumber;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderSourceNo = tvOrderSourceNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPhone = tvPhone;
    this.tvPoint = tvPoint;
    this.tvPointDetail = tvPointDetail;
    this.tvPrintNumber = tvPrintNumber;
    this.tvProductMoney = tvProductMoney;
    this.tvProfit = tvProfit;
    this.tvReceivable = tvReceivable;
    this.tvReceive = tvReceive;
    this.tvReceived = tvReceived;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvRefreshCost = tvRefreshCost;
    this.tvRemark = tvRemark;
    this.tvRoughAmount = tvRoughAmount;
    this.tvScheduleStatus = tvScheduleStatus;
    this.tvSendTime = tvSendTime;
    this.tvShare = tvShare;
    this.tvShipperTitle = tvShipperTitle;
    this.tvShipperValue = tvShipperValue;
    this.tvShowMore = tvShowMore;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvUsePoint = tvUsePoint;
    this.tvUserName = tvUserName;
    this.tvWarehouse = tvWarehouse;
    this.tvWarehouseUp = tvWarehouseUp;
    this.vReceiverLine = vReceiverLine;
    this.viewShareOrder = viewShareOrder;
  }

  /**
   * Returns the LinearLayout that bind received, narrowed from the View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: parent null and attachToParent false, so the inflater applies no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached before bind runs, so when attachToParent is true and bind throws, the
   * incomplete root has already been added to parent.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params here,
    // and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Requires a non-null parent: true with parent null throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a root inflated elsewhere, as long as it contains all 96 ids
   * with matching view classes.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; control never falls
    // off the end of the block because its last statement returns.
    missingId: {
      // Lookups run in alphabetical field order, starting here; for example, with iv_eye and
      // tv_total both absent, bind breaks at iv_eye, the second check, and never reaches tv_total.
      id = R.id.iv_customer;
      // findChildViewById searches below rootView, not rootView itself, and the assignment casts
      // its generic result to ImageView, so a matching id on another widget class throws
      // ClassCastException instead of breaking.
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.iv_take_their;
      ImageView ivTakeTheir = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeTheir == null) {
        break missingId;
      }

      id = R.id.iv_warehouse;
      ImageView ivWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouse == null) {
        break missingId;
      }

      id = R.id.iv_warehouse_up;
      ImageView ivWarehouseUp = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouseUp == null) {
        break missingId;
      }

      // Row layouts start here; a missing ll_address after the eight image views were found leaves
      // id equal to R.id.ll_address, and the message ends with id/ll_address.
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

      id = R.id.ll_create_time;
      LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      // If a TextView carried ll_creator_title, the LinearLayout cast on this assignment would
      // throw ClassCastException before the null check runs.
      id = R.id.ll_creator_title;
      LinearLayout llCreatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCreatorTitle == null) {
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

      id = R.id.ll_driver_title;
      LinearLayout llDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDriverTitle == null) {
        break missingId;
      }

      id = R.id.ll_extend_info;
      LinearLayout llExtendInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtendInfo == null) {
        break missingId;
      }

      id = R.id.ll_freight;
      LinearLayout llFreight = ViewBindings.findChildViewById(rootView, id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_lower_order_number;
      LinearLayout llLowerOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llLowerOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_custom_number;
      LinearLayout llOrderCustomNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCustomNumber == null) {
        break missingId;
      }

      // The one ll lookup typed ConstraintLayout; the assignment casts to it, so a LinearLayout
      // with this id throws ClassCastException here.
      id = R.id.ll_order_number;
      ConstraintLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_source_no;
      LinearLayout llOrderSourceNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSourceNo == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      // ll_point and ll_use_point are both required, as are tv_point, tv_point_detail and
      // tv_use_point later on; the absence of any one fails the whole bind.
      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout llProfit = ViewBindings.findChildViewById(rootView, id);
      if (llProfit == null) {
        break missingId;
      }

      id = R.id.ll_received;
      LinearLayout llReceived = ViewBindings.findChildViewById(rootView, id);
      if (llReceived == null) {
        break missingId;
      }

      id = R.id.ll_receiver;
      LinearLayout llReceiver = ViewBindings.findChildViewById(rootView, id);
      if (llReceiver == null) {
        break missingId;
      }

      id = R.id.ll_rough_amount;
      LinearLayout llRoughAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRoughAmount == null) {
        break missingId;
      }

      // Lookup is by id, not by visibility, so a row that is invisible or gone is still found and
      // counts as present.
      id = R.id.ll_sample_order;
      LinearLayout llSampleOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSampleOrder == null) {
        break missingId;
      }

      id = R.id.ll_schedule_status;
      LinearLayout llScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleStatus == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSendTime == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_shipper_title;
      LinearLayout llShipperTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShipperTitle == null) {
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

      // Each break leaves id at the value set just before it; if ll_tip is the first absent id,
      // the message names ll_tip even when later ids such as tv_remark are also missing.
      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_use_point;
      LinearLayout llUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (llUsePoint == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      // The 41st lookup, closing the row group of 33; after it come the refresh layout, remark
      // row, recycler views, spacer and action bar.
      id = R.id.ll_warehouse_up;
      LinearLayout llWarehouseUp = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouseUp == null) {
        break missingId;
      }

      // Lookup is scoped to this root, so the refresh_layout id shared with other layouts resolves
      // to the view in this tree.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The remark area spans iv_remark, rl_remark, rv_remark_image and tv_remark; rl_remark is
      // the only RelativeLayout field, so this cast appears at no other step.
      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      // Cast to RecyclerView on assignment, so any view whose class is RecyclerView or extends it
      // is accepted under rv_product.
      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // Narrower cast than rv_product: the view under rv_remark_image must be a ScrollRecyclerView
      // or a subclass of it.
      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      // No cast narrower than View is applied, so this step can only break out on absence, never
      // throw ClassCastException.
      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // The 47th lookup; a missing top_bar means every image view, row, recycler view and the
      // spacer were already found.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Text views, the largest group, run from here through tv_warehouse_up in alphabetical
      // order, which matches the constructor's parameter order.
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

      id = R.id.tv_change_customer;
      TextView tvChangeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCustomer == null) {
        break missingId;
      }

      id = R.id.tv_copy_address;
      TextView tvCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      // Create and send times are split: ll_create_time and ll_send_time were found among the
      // rows, tv_create_time here and tv_send_time later.
      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_creator_title;
      TextView tvCreatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorTitle == null) {
        break missingId;
      }

      id = R.id.tv_creator_value;
      TextView tvCreatorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorValue == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_driver_title;
      TextView tvDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverTitle == null) {
        break missingId;
      }

      // Creator, driver and shipper each use a row plus a title and a value text view, and all of
      // them are looked up independently.
      id = R.id.tv_driver_value;
      TextView tvDriverValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverValue == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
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

      id = R.id.tv_lower_order_number;
      TextView tvLowerOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_custom_number;
      TextView tvOrderCustomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCustomNumber == null) {
        break missingId;
      }

      // Alphabetical order puts tv_order_number after tv_order_custom_number; if both are absent,
      // the message names tv_order_custom_number because it is checked first.
      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_source_no;
      TextView tvOrderSourceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSourceNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // tv_phone and tv_receiver_phone are separate required ids, found 21st and 31st within the
      // text view group.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_detail;
      TextView tvPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetail == null) {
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

      // tv_receivable, tv_receive and tv_received are three separate ids checked in that order, so
      // a missing tv_receivable is reported ahead of the other two.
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

      // Its row, ll_received, was found much earlier, because the ll and tv groups are checked
      // separately rather than row by row.
      id = R.id.tv_received;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_phone;
      TextView tvReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tv_refresh_cost;
      TextView tvRefreshCost = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshCost == null) {
        break missingId;
      }

      // id is reassigned before each lookup; moving the assignment after findChildViewById would
      // make a failure here report the previous view's name.
      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Amount text views such as tv_product_money, tv_receivable, tv_rough_amount and tv_total
      // are all mandatory; bind gives no way to leave one out of the layout.
      id = R.id.tv_rough_amount;
      TextView tvRoughAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoughAmount == null) {
        break missingId;
      }

      id = R.id.tv_schedule_status;
      TextView tvScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStatus == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // Share views are spread out: ll_share among the rows, tv_share here and view_share_order as
      // the final lookup.
      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_shipper_title;
      TextView tvShipperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipper_value;
      TextView tvShipperValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperValue == null) {
        break missingId;
      }

      // The show-more views are split across three groups: iv_show_more among the image views,
      // ll_show_more among the rows, and tv_show_more here.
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

      // tv_time is its own id, distinct from tv_create_time and tv_send_time, and alphabetical
      // order places it right after tv_store.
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

      id = R.id.tv_use_point;
      TextView tvUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePoint == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Warehouse views follow one pattern: iv_warehouse, ll_warehouse and tv_warehouse, each
      // followed immediately by its _up twin.
      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Last text view; after it, only v_receiver_line and view_share_order remain to be checked.
      id = R.id.tv_warehouse_up;
      TextView tvWarehouseUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseUp == null) {
        break missingId;
      }

      // The 95th lookup, reached only after 94 ids have been found.
      id = R.id.v_receiver_line;
      View vReceiverLine = ViewBindings.findChildViewById(rootView, id);
      if (vReceiverLine == null) {
        break missingId;
      }

      // Final lookup; if view_share_order is absent, id still equals R.id.view_share_order at the
      // break, so the message names it.
      id = R.id.view_share_order;
      ShareOrderView viewShareOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewShareOrder == null) {
        break missingId;
      }

      // Reached only when all 96 lookups succeeded, so every argument is non-null; the root cast
      // runs only now, so a root of the wrong class is detected after the full child search.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, ivCustomer, ivEye, ivRemark,
          ivShowMore, ivStore, ivTakeTheir, ivWarehouse, ivWarehouseUp, llAddress, llArrears,
          llBatchRule, llBottom, llCreateTime, llCreatorTitle, llCustomerInfo, llDiscount,
          llDriverTitle, llExtendInfo, llFreight, llHandlerPerson, llLowerOrderNumber,
          llOrderCustomNumber, llOrderNumber, llOrderSourceNo, llOrderStatus, llPoint, llProfit,
          llReceived, llReceiver, llRoughAmount, llSampleOrder, llScheduleStatus, llSendTime,
          llShare, llShipperTitle, llShowMore, llStore, llTip, llUsePoint, llWarehouse,
          llWarehouseUp, refreshLayout, rlRemark, rvProduct, rvRemarkImage, spaceView, topBar,
          tvAddress, tvArrears, tvBatchRule, tvChangeCustomer, tvCopyAddress, tvCreateTime,
          tvCreatorTitle, tvCreatorValue, tvDiscount, tvDriverTitle, tvDriverValue, tvEditAddress,
          tvExpress, tvFreight, tvHandlerPerson, tvLowerOrderNumber, tvOrderCustomNumber,
          tvOrderNumber, tvOrderSourceNo, tvOrderStatus, tvPhone, tvPoint, tvPointDetail,
          tvPrintNumber, tvProductMoney, tvProfit, tvReceivable, tvReceive, tvReceived,
          tvReceiverName, tvReceiverPhone, tvRefreshCost, tvRemark, tvRoughAmount, tvScheduleStatus,
          tvSendTime, tvShare, tvShipperTitle, tvShipperValue, tvShowMore, tvStore, tvTime, tvTotal,
          tvUsePoint, tvUserName, tvWarehouse, tvWarehouseUp, vReceiverLine, viewShareOrder);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry name, for example one ending in id/ll_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so inflate and other callers need no throws clause; the
    // message prefix is fixed and only the resource name varies.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
