/*
 * Wraps one inflated checkout screen layout, R.layout.activity_checkout, in an object that holds a
 * typed, non-null reference to each view the screen code uses, so each view is looked up by id
 * only once. Either inflate method builds the view tree and passes its root to bind. Bind then
 * looks up every id in a fixed sequence and stops at the first one it cannot find. If all lookups
 * succeed, it hands the results positionally to a private constructor that stores them in public
 * final fields. If any is missing, it throws an exception naming that id instead of returning a
 * partly filled binding. The caller keeps the returned object and reads its fields; getRoot gives
 * the view to install as the screen's content.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Instances exist only through bind, because the constructor is private and bind calls it only
 * after every lookup has returned a non-null view, so each field is guaranteed non-null for the
 * object's whole life. The fields are final and never reassigned, so a binding stays tied to the
 * one view tree it was built from; inflating the layout again needs a new binding.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type comes from the ViewBinding
   * interface; it is the same object bind received, cast to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as SwitchCompat even though the next five checkable fields are plain CheckBox, so the
   * view at this id must be a SwitchCompat or a subclass of it, otherwise bind fails at its
   * assignment with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat cbCustomerBalance;

  /**
   * This and the four fields after it are typed CheckBox; any layout change that swaps one of
   * these views for a different widget class also needs the type here, in the constructor and in
   * bind changed together.
   */
  @NonNull
  public final CheckBox cbDeliverSurfaceOrderPrint;

  @NonNull
  public final CheckBox cbLocalPrint;

  @NonNull
  public final CheckBox cbPrintType;

  @NonNull
  public final CheckBox cbSampleOrder;

  @NonNull
  public final CheckBox cbUrgent;

  /**
   * Typed as plain View, so bind accepts any widget at this id and the next one; code using these
   * fields can rely only on View methods such as visibility and layout parameters.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final View empty1;

  /**
   * This and the four fields after it use the project's own NumberEditTextView widget, so the
   * layout must declare that exact class (or a subclass) at each of their ids for bind's
   * assignment cast to succeed.
   */
  @NonNull
  public final NumberEditTextView etCustomOrderNo;

  @NonNull
  public final NumberEditTextView etFreight;

  @NonNull
  public final NumberEditTextView etPoints;

  @NonNull
  public final NumberEditTextView etReceivable;

  @NonNull
  public final NumberEditTextView etReceived;

  /**
   * The four ImageView fields starting here accept any ImageView subclass that the layout places
   * at their ids.
   */
  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivDiscountHint;

  @NonNull
  public final ImageView ivMorePrintType;

  @NonNull
  public final ImageView ivOrderDateIcon;

  /**
   * This and the ten fields after it are plain View references, so as with the two fields above,
   * bind checks only that a view exists at each id, not what kind it is.
   */
  @NonNull
  public final View lineBatchDeliverWay;

  @NonNull
  public final View lineDeliveryDate;

  @NonNull
  public final View lineHandler;

  @NonNull
  public final View lineHandlerDocument;

  @NonNull
  public final View lineHandlerDriver;

  @NonNull
  public final View lineHandlerReceive;

  @NonNull
  public final View lineHandlerShipper;

  @NonNull
  public final View lineInputExpress;

  @NonNull
  public final View linePurchaseOrderLabel;

  @NonNull
  public final View lineReceiveAddress;

  @NonNull
  public final View lineRemark;

  /**
   * The LinearLayout fields from here through llWorkOrderInfo are all required; removing any of
   * their ids from the layout makes bind throw, even if the screen code never touches that field.
   */
  @NonNull
  public final LinearLayout llBatchDeliverWay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomPrint;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llCustomerBalance;

  @NonNull
  public final LinearLayout llDeliverSurfaceOrderPrint;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llInputReceivable;

  @NonNull
  public final LinearLayout llLastDebt;

  @NonNull
  public final LinearLayout llLocalPrint;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llPrintType;

  @NonNull
  public final LinearLayout llPurchaseOrderLabel;

  @NonNull
  public final LinearLayout llReceived;

  @NonNull
  public final LinearLayout llSampleOrder;

  @NonNull
  public final LinearLayout llScrollRootView;

  @NonNull
  public final LinearLayout llUrgent;

  @NonNull
  public final LinearLayout llWorkOrderInfo;

  /**
   * Typed ConstraintLayout, so the view at this id must be a ConstraintLayout for bind's cast to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout rlPoints;

  /**
   * Must be a NestedScrollView or subclass at this id; a plain ScrollView would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Uses the project's SimpleActionBar widget; its id in bind is written in a different naming
   * style from the other ids, so a rename of the resource must be matched exactly in bind.
   */
  @NonNull
  public final SimpleActionBar selectCustomerActionBar;

  /**
   * The SettingJumpItem fields from here through sjWarehouse all require that custom widget class
   * at their ids.
   */
  @NonNull
  public final SettingJumpItem sjDeliveryDate;

  @NonNull
  public final SettingJumpItem sjHandler;

  @NonNull
  public final SettingJumpItem sjHandlerDocument;

  @NonNull
  public final SettingJumpItem sjHandlerDriver;

  @NonNull
  public final SettingJumpItem sjHandlerReceive;

  @NonNull
  public final SettingJumpItem sjHandlerShipper;

  @NonNull
  public final SettingJumpItem sjInputExpress;

  @NonNull
  public final SettingJumpItem sjReceiveAddress;

  @NonNull
  public final SettingJumpItem sjRemark;

  @NonNull
  public final SettingJumpItem sjStore;

  @NonNull
  public final SettingJumpItem sjWarehouse;

  /**
   * Typed SwitchCompat like cbCustomerBalance, so this id also needs a SwitchCompat-compatible
   * view.
   */
  @NonNull
  public final SwitchCompat tbPurchaseOrderLabel;

  /**
   * The TextView fields that follow accept TextView or any subclass, except the few declared as
   * NumberTextView, which require that narrower class.
   */
  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvBatchDeliverWay;

  @NonNull
  public final TextView tvBatchDeliverWayHint;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDeductibleMoney;

  /**
   * Narrower than the TextView fields around it, so the layout must place a NumberTextView here;
   * the same holds for tvLastDebt and tvUseCustomerBalanceValue.
   */
  @NonNull
  public final NumberTextView tvDeductiblePoints;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvDeductionMoney;

  @NonNull
  public final TextView tvDeliverSurfaceOrder;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvInt;

  /**
   * Like tvDeductiblePoints, this field needs a NumberTextView at its id for bind's assignment to
   * succeed.
   */
  @NonNull
  public final NumberTextView tvLastDebt;

  @NonNull
  public final TextView tvLastDebtTitle;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDateHint;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPrintType;

  @NonNull
  public final TextView tvPurchaseOrderLabel;

  @NonNull
  public final TextView tvResidueCustomerBalance;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvScanPay;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalPoints;

  /**
   * Last field, and the last argument bind passes; a new field must be added in step to the field
   * list, the constructor parameters, the constructor body and bind.
   */
  @NonNull
  public final NumberTextView tvUseCustomerBalanceValue;

  /**
   * Takes one argument per field in the same order as the field list, and bind supplies them
   * positionally; many neighbouring parameters share a type (View, LinearLayout, TextView,
   * SettingJumpItem), so swapping two of them in bind would still compile but leave fields
   * pointing at the wrong views.
   */
  private ActivityCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat cbCustomerBalance, @NonNull CheckBox cbDeliverSurfaceOrderPrint,
      @NonNull CheckBox cbLocalPrint, @NonNull CheckBox cbPrintType, @NonNull CheckBox cbSampleOrder,
      @NonNull CheckBox cbUrgent, @NonNull View empty, @NonNull View empty1,
      @NonNull NumberEditTextView etCustomOrderNo, @NonNull NumberEditTextView etFreight,
      @NonNull NumberEditTextView etPoints, @NonNull NumberEditTextView etReceivable,
      @NonNull NumberEditTextView etReceived, @NonNull ImageView ivDiscount,
      @NonNull ImageView ivDiscountHint, @NonNull ImageView ivMorePrintType,
      @NonNull ImageView ivOrderDateIcon, @NonNull View lineBatchDeliverWay,
      @NonNull View lineDeliveryDate, @NonNull View lineHandler,
      @NonNull View lineHandlerDocument, @NonNull View lineHandlerDriver,
      @NonNull View lineHandlerReceive, @NonNull View lineHandlerShipper,
      @NonNull View lineInputExpress, @NonNull View linePurchaseOrderLabel,
      @NonNull View lineReceiveAddress, @NonNull View lineRemark,
      @NonNull LinearLayout llBatchDeliverWay, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomPrint, @NonNull LinearLayout llCustomer,
      @NonNull LinearLayout llCustomerBalance, @NonNull LinearLayout llDeliverSurfaceOrderPrint,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llFreight,
      @NonNull LinearLayout llInputReceivable, @NonNull LinearLayout llLastDebt,
      @NonNull LinearLayout llLocalPrint, @NonNull LinearLayout llOrderDate,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llPrintType, @NonNull LinearLayout llPurchaseOrderLabel,
      @NonNull LinearLayout llReceived, @NonNull LinearLayout llSampleOrder,
      @NonNull LinearLayout llScrollRootView, @NonNull LinearLayout llUrgent,
      @NonNull LinearLayout llWorkOrderInfo, @NonNull ConstraintLayout rlPoints,
      @NonNull NestedScrollView scrollView, @NonNull SimpleActionBar selectCustomerActionBar,
      @NonNull SettingJumpItem sjDeliveryDate, @NonNull SettingJumpItem sjHandler,
      @NonNull SettingJumpItem sjHandlerDocument, @NonNull SettingJumpItem sjHandlerDriver,
      @NonNull SettingJumpItem sjHandlerReceive, @NonNull SettingJumpItem sjHandlerShipper,
      @NonNull SettingJumpItem sjInputExpress, @NonNull SettingJumpItem sjReceiveAddress,
      @NonNull SettingJumpItem sjRemark, @NonNull SettingJumpItem sjStore,
      @NonNull SettingJumpItem sjWarehouse, @NonNull SwitchCompat tbPurchaseOrderLabel,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvBatchDeliverWay,
      @NonNull TextView tvBatchDeliverWayHint, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDeductibleMoney, @NonNull NumberTextView tvDeductiblePoints,
      @NonNull TextView tvDeduction, @NonNull TextView tvDeductionMoney,
      @NonNull TextView tvDeliverSurfaceOrder, @NonNull TextView tvDiscount, @NonNull TextView tvInt,
      @NonNull NumberTextView tvLastDebt, @NonNull TextView tvLastDebtTitle,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderDateHint, @NonNull TextView tvPayType,
      @NonNull TextView tvPoints, @NonNull TextView tvPrintType,
      @NonNull TextView tvPurchaseOrderLabel, @NonNull TextView tvResidueCustomerBalance,
      @NonNull TextView tvSave, @NonNull TextView tvSaveDraft, @NonNull TextView tvScanPay,
      @NonNull TextView tvSetting, @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalPoints,
      @NonNull NumberTextView tvUseCustomerBalanceValue) {
    // Each assignment copies one reference unchanged; the @NonNull annotations are not checked at
    // runtime, so the non-null guarantee comes from bind's checks rather than from this body.
    this.rootView = rootView;
    this.cbCustomerBalance = cbCustomerBalance;
    this.cbDeliverSurfaceOrderPrint = cbDeliverSurfaceOrderPrint;
    this.cbLocalPrint = cbLocalPrint;
    this.cbPrintType = cbPrintType;
    this.cbSampleOrder = cbSampleOrder;
    this.cbUrgent = cbUrgent;
    this.empty = empty;
    this.empty1 = empty1;
    this.etCustomOrderNo = etCustomOrderNo;
    this.etFreight = etFreight;
    this.etPoints = etPoints;
    this.etReceivable = etReceivable;
    this.etReceived = etReceived;
    this.ivDiscount = ivDiscount;
    this.ivDiscountHint = ivDiscountHint;
    this.ivMorePrintType = ivMorePrintType;
    this.ivOrderDateIcon = ivOrderDateIcon;
    this.lineBatchDeliverWay = lineBatchDeliverWay;
    this.lineDeliveryDate = lineDeliveryDate;
    this.lineHandler = lineHandler;
    this.lineHandlerDocument = lineHandlerDocument;
    this.lineHandlerDriver = lineHandlerDriver;
    this.lineHandlerReceive = lineHandlerReceive;
    this.lineHandlerShipper = lineHandlerShipper;
    this.lineInputExpress = lineInputExpress;
    this.linePurchaseOrderLabel = linePurchaseOrderLabel;
    this.lineReceiveAddress = lineReceiveAddress;
    this.lineRemark = lineRemark;
    this.llBatchDeliverWay = llBatchDeliverWay;
    this.llBottom = llBottom;
    this.llBottomPrint = llBottomPrint;
    this.llCustomer = llCustomer;
    this.llCustomerBalance = llCustomerBalance;
    this.llDeliverSurfaceOrderPrint = llDeliverSurfaceOrderPrint;
    this.llDiscount = llDiscount;
    this.llFreight = llFreight;
    this.llInputReceivable = llInputReceivable;
    this.llLastDebt = llLastDebt;
    this.llLocalPrint = llLocalPrint;
    this.llOrderDate = llOrderDate;
    this.llPayType = llPayType;
    this.llPoints = llPoints;
    this.llPrintType = llPrintType;
    this.llPurchaseOrderLabel = llPurchaseOrderLabel;
    this.llReceived = llReceived;
    this.llSampleOrder = llSampleOrder;
    this.llScrollRootView = llScrollRootView;
    this.llUrgent = llUrgent;
    this.llWorkOrderInfo = llWorkOrderInfo;
    this.rlPoints = rlPoints;
    this.scrollView = scrollView;
    this.selectCustomerActionBar = selectCustomerActionBar;
    this.sjDeliveryDate = sjDeliveryDate;
    this.sjHandler = sjHandler;
    this.sjHandlerDocument = sjHandlerDocument;
    this.sjHandlerDriver = sjHandlerDriver;
    this.sjHandlerReceive = sjHandlerReceive;
    this.sjHandlerShipper = sjHandlerShipper;
    this.sjInputExpress = sjInputExpress;
    this.sjReceiveAddress = sjReceiveAddress;
    this.sjRemark = sjRemark;
    this.sjStore = sjStore;
    this.sjWarehouse = sjWarehouse;
    this.tbPurchaseOrderLabel = tbPurchaseOrderLabel;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBatchDeliverWay = tvBatchDeliverWay;
    this.tvBatchDeliverWayHint = tvBatchDeliverWayHint;
    this.tvCustomerName = tvCustomerName;
    this.tvDeductibleMoney = tvDeductibleMoney;
    this.tvDeductiblePoints = tvDeductiblePoints;
    this.tvDeduction = tvDeduction;
    this.tvDeductionMoney = tvDeductionMoney;
    this.tvDeliverSurfaceOrder = tvDeliverSurfaceOrder;
    this.tvDiscount = tvDiscount;
    this.tvInt = tvInt;
    this.tvLastDebt = tvLastDebt;
    this.tvLastDebtTitle = tvLastDebtTitle;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDateHint = tvOrderDateHint;
    this.tvPayType = tvPayType;
    this.tvPoints = tvPoints;
    this.tvPrintType = tvPrintType;
    this.tvPurchaseOrderLabel = tvPurchaseOrderLabel;
    this.tvResidueCustomerBalance = tvResidueCustomerBalance;
    this.tvSave = tvSave;
    this.tvSaveDraft = tvSaveDraft;
    this.tvScanPay = tvScanPay;
    this.tvSetting = tvSetting;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalPoints = tvTotalPoints;
    // Constructor ends once every final field is assigned, which Java requires before the object
    // can be used.
    this.tvUseCustomerBalanceValue = tvUseCustomerBalanceValue;
  }

  /**
   * Returns the root LinearLayout of the layout, not the parent passed to inflate; this is the
   * view a screen installs as its content or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent yet: the root is created without a parent, so
   * attributes on it that rely on parent-supplied layout params take default values until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch in the
    // three-argument form is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the checkout layout and binds it in one call; attachToParent controls only whether
   * the new root is appended to parent afterwards.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, because LayoutInflater.inflate returns the parent instead
    // of the new view when it attaches, and bind needs the layout's own root; passing parent still
    // lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      // Appends the root as the parent's last child, which matches what attaching during inflation
      // would have done, while root still refers to the inflated view.
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing-view failure in bind occurs with the new
    // view already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view tree, for example one built by a framework, not only one
   * from inflate; the view passed in must be the layout's root LinearLayout, and every listed id
   * must resolve beneath it to a view of the declared type.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // A labeled block lets any failed lookup jump straight to the error path below with a single
    // break, skipping all later lookups and the constructor call; the label shares its name with
    // the local String below without conflict, because Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // Setting id before the lookup means that when a break happens, id still holds the one that
      // failed, which is what the error message reports.
      id = R.id.cb_customer_balance;
      // findChildViewById returns null when no view with this id is found under rootView; its
      // generic return type is checked only at this typed assignment, so a view of the wrong class
      // fails here with ClassCastException instead of null.
      SwitchCompat cbCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      // The first null ends binding; for example, if this lookup and the next four succeed but
      // cb_urgent is absent, control breaks with id equal to R.id.cb_urgent and none of the
      // remaining lookups run.
      if (cbCustomerBalance == null) {
        break missingId;
      }

      id = R.id.cb_deliver_surface_order_print;
      CheckBox cbDeliverSurfaceOrderPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbDeliverSurfaceOrderPrint == null) {
        break missingId;
      }

      id = R.id.cb_local_print;
      CheckBox cbLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbLocalPrint == null) {
        break missingId;
      }

      id = R.id.cb_print_type;
      CheckBox cbPrintType = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintType == null) {
        break missingId;
      }

      id = R.id.cb_sample_order;
      CheckBox cbSampleOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbSampleOrder == null) {
        break missingId;
      }

      id = R.id.cb_urgent;
      CheckBox cbUrgent = ViewBindings.findChildViewById(rootView, id);
      if (cbUrgent == null) {
        break missingId;
      }

      // Only existence is checked for this plain View and for the other View-typed lookups; any
      // widget class with this id satisfies them.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty1;
      View empty1 = ViewBindings.findChildViewById(rootView, id);
      if (empty1 == null) {
        break missingId;
      }

      id = R.id.et_custom_order_no;
      NumberEditTextView etCustomOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (etCustomOrderNo == null) {
        break missingId;
      }

      id = R.id.et_freight;
      NumberEditTextView etFreight = ViewBindings.findChildViewById(rootView, id);
      if (etFreight == null) {
        break missingId;
      }

      id = R.id.et_points;
      NumberEditTextView etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.et_receivable;
      NumberEditTextView etReceivable = ViewBindings.findChildViewById(rootView, id);
      if (etReceivable == null) {
        break missingId;
      }

      id = R.id.et_received;
      NumberEditTextView etReceived = ViewBindings.findChildViewById(rootView, id);
      if (etReceived == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_discount_hint;
      ImageView ivDiscountHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountHint == null) {
        break missingId;
      }

      id = R.id.iv_more_print_type;
      ImageView ivMorePrintType = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePrintType == null) {
        break missingId;
      }

      id = R.id.iv_order_date_icon;
      ImageView ivOrderDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDateIcon == null) {
        break missingId;
      }

      id = R.id.line_batch_deliver_way;
      View lineBatchDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (lineBatchDeliverWay == null) {
        break missingId;
      }

      id = R.id.line_delivery_date;
      View lineDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (lineDeliveryDate == null) {
        break missingId;
      }

      id = R.id.line_handler;
      View lineHandler = ViewBindings.findChildViewById(rootView, id);
      if (lineHandler == null) {
        break missingId;
      }

      id = R.id.line_handler_document;
      View lineHandlerDocument = ViewBindings.findChildViewById(rootView, id);
      if (lineHandlerDocument == null) {
        break missingId;
      }

      id = R.id.line_handler_driver;
      View lineHandlerDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineHandlerDriver == null) {
        break missingId;
      }

      id = R.id.line_handler_receive;
      View lineHandlerReceive = ViewBindings.findChildViewById(rootView, id);
      if (lineHandlerReceive == null) {
        break missingId;
      }

      id = R.id.line_handler_shipper;
      View lineHandlerShipper = ViewBindings.findChildViewById(rootView, id);
      if (lineHandlerShipper == null) {
        break missingId;
      }

      id = R.id.line_input_express;
      View lineInputExpress = ViewBindings.findChildViewById(rootView, id);
      if (lineInputExpress == null) {
        break missingId;
      }

      id = R.id.line_purchase_order_label;
      View linePurchaseOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (linePurchaseOrderLabel == null) {
        break missingId;
      }

      id = R.id.line_receive_address;
      View lineReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineReceiveAddress == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so the first missing id in this sequence is
      // the one reported, even when several are absent.
      id = R.id.ll_batch_deliver_way;
      LinearLayout llBatchDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDeliverWay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_print;
      LinearLayout llBottomPrint = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPrint == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_customer_balance;
      LinearLayout llCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerBalance == null) {
        break missingId;
      }

      id = R.id.ll_deliver_surface_order_print;
      LinearLayout llDeliverSurfaceOrderPrint = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverSurfaceOrderPrint == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_freight;
      LinearLayout llFreight = ViewBindings.findChildViewById(rootView, id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.ll_input_receivable;
      LinearLayout llInputReceivable = ViewBindings.findChildViewById(rootView, id);
      if (llInputReceivable == null) {
        break missingId;
      }

      id = R.id.ll_last_debt;
      LinearLayout llLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (llLastDebt == null) {
        break missingId;
      }

      id = R.id.ll_local_print;
      LinearLayout llLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPrint == null) {
        break missingId;
      }

      id = R.id.ll_order_date;
      LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_print_type;
      LinearLayout llPrintType = ViewBindings.findChildViewById(rootView, id);
      if (llPrintType == null) {
        break missingId;
      }

      id = R.id.ll_purchase_order_label;
      LinearLayout llPurchaseOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseOrderLabel == null) {
        break missingId;
      }

      id = R.id.ll_received;
      LinearLayout llReceived = ViewBindings.findChildViewById(rootView, id);
      if (llReceived == null) {
        break missingId;
      }

      id = R.id.ll_sample_order;
      LinearLayout llSampleOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSampleOrder == null) {
        break missingId;
      }

      id = R.id.ll_scroll_root_view;
      LinearLayout llScrollRootView = ViewBindings.findChildViewById(rootView, id);
      if (llScrollRootView == null) {
        break missingId;
      }

      id = R.id.ll_urgent;
      LinearLayout llUrgent = ViewBindings.findChildViewById(rootView, id);
      if (llUrgent == null) {
        break missingId;
      }

      id = R.id.ll_work_order_info;
      LinearLayout llWorkOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderInfo == null) {
        break missingId;
      }

      id = R.id.rl_points;
      ConstraintLayout rlPoints = ViewBindings.findChildViewById(rootView, id);
      if (rlPoints == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This id is referenced by its camelCase resource name; the failure message below would show
      // that name exactly as written.
      id = R.id.selectCustomerActionBar;
      SimpleActionBar selectCustomerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerActionBar == null) {
        break missingId;
      }

      id = R.id.sj_delivery_date;
      SettingJumpItem sjDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (sjDeliveryDate == null) {
        break missingId;
      }

      id = R.id.sj_handler;
      SettingJumpItem sjHandler = ViewBindings.findChildViewById(rootView, id);
      if (sjHandler == null) {
        break missingId;
      }

      id = R.id.sj_handler_document;
      SettingJumpItem sjHandlerDocument = ViewBindings.findChildViewById(rootView, id);
      if (sjHandlerDocument == null) {
        break missingId;
      }

      id = R.id.sj_handler_driver;
      SettingJumpItem sjHandlerDriver = ViewBindings.findChildViewById(rootView, id);
      if (sjHandlerDriver == null) {
        break missingId;
      }

      id = R.id.sj_handler_receive;
      SettingJumpItem sjHandlerReceive = ViewBindings.findChildViewById(rootView, id);
      if (sjHandlerReceive == null) {
        break missingId;
      }

      id = R.id.sj_handler_shipper;
      SettingJumpItem sjHandlerShipper = ViewBindings.findChildViewById(rootView, id);
      if (sjHandlerShipper == null) {
        break missingId;
      }

      id = R.id.sj_input_express;
      SettingJumpItem sjInputExpress = ViewBindings.findChildViewById(rootView, id);
      if (sjInputExpress == null) {
        break missingId;
      }

      id = R.id.sj_receive_address;
      SettingJumpItem sjReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjReceiveAddress == null) {
        break missingId;
      }

      id = R.id.sj_remark;
      SettingJumpItem sjRemark = ViewBindings.findChildViewById(rootView, id);
      if (sjRemark == null) {
        break missingId;
      }

      id = R.id.sj_store;
      SettingJumpItem sjStore = ViewBindings.findChildViewById(rootView, id);
      if (sjStore == null) {
        break missingId;
      }

      id = R.id.sj_warehouse;
      SettingJumpItem sjWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjWarehouse == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view exception, if the layout puts a plain
      // CheckBox at this id, since only SwitchCompat is accepted.
      id = R.id.tb_purchase_order_label;
      SwitchCompat tbPurchaseOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tbPurchaseOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_batch_deliver_way;
      TextView tvBatchDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeliverWay == null) {
        break missingId;
      }

      id = R.id.tv_batch_deliver_way_hint;
      TextView tvBatchDeliverWayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeliverWayHint == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_deductible_money;
      TextView tvDeductibleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductibleMoney == null) {
        break missingId;
      }

      id = R.id.tv_deductible_points;
      NumberTextView tvDeductiblePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductiblePoints == null) {
        break missingId;
      }

      id = R.id.tv_deduction;
      TextView tvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.tv_deduction_money;
      TextView tvDeductionMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductionMoney == null) {
        break missingId;
      }

      id = R.id.tv_deliver_surface_order;
      TextView tvDeliverSurfaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverSurfaceOrder == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_int;
      TextView tvInt = ViewBindings.findChildViewById(rootView, id);
      if (tvInt == null) {
        break missingId;
      }

      id = R.id.tv_last_debt;
      NumberTextView tvLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebt == null) {
        break missingId;
      }

      id = R.id.tv_last_debt_title;
      TextView tvLastDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_date_hint;
      TextView tvOrderDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateHint == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_print_type;
      TextView tvPrintType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintType == null) {
        break missingId;
      }

      id = R.id.tv_purchase_order_label;
      TextView tvPurchaseOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_residue_customer_balance;
      TextView tvResidueCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueCustomerBalance == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.tv_scan_pay;
      TextView tvScanPay = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPay == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every one of the preceding lookups produced
      // a non-null view of the required type.
      id = R.id.tv_use_customer_balance_value;
      NumberTextView tvUseCustomerBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCustomerBalanceValue == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout, which is checked only here, after all
      // child lookups; a different root type therefore passes every lookup and then throws
      // ClassCastException.
      return new ActivityCheckoutBinding((LinearLayout) rootView, cbCustomerBalance,
          cbDeliverSurfaceOrderPrint, cbLocalPrint, cbPrintType, cbSampleOrder, cbUrgent, empty,
          empty1, etCustomOrderNo, etFreight, etPoints, etReceivable, etReceived, ivDiscount,
          ivDiscountHint, ivMorePrintType, ivOrderDateIcon, lineBatchDeliverWay, lineDeliveryDate,
          lineHandler, lineHandlerDocument, lineHandlerDriver, lineHandlerReceive,
          lineHandlerShipper, lineInputExpress, linePurchaseOrderLabel, lineReceiveAddress,
          lineRemark, llBatchDeliverWay, llBottom, llBottomPrint, llCustomer, llCustomerBalance,
          llDeliverSurfaceOrderPrint, llDiscount, llFreight, llInputReceivable, llLastDebt,
          llLocalPrint, llOrderDate, llPayType, llPoints, llPrintType, llPurchaseOrderLabel,
          llReceived, llSampleOrder, llScrollRootView, llUrgent, llWorkOrderInfo, rlPoints,
          scrollView, selectCustomerActionBar, sjDeliveryDate, sjHandler, sjHandlerDocument,
          sjHandlerDriver, sjHandlerReceive, sjHandlerShipper, sjInputExpress, sjReceiveAddress,
          sjRemark, sjStore, sjWarehouse, tbPurchaseOrderLabel, tvAvailableBalance, tvBatchDeliverWay,
          tvBatchDeliverWayHint, tvCustomerName, tvDeductibleMoney, tvDeductiblePoints, tvDeduction,
          tvDeductionMoney, tvDeliverSurfaceOrder, tvDiscount, tvInt, tvLastDebt, tvLastDebtTitle,
          tvOrderDate, tvOrderDateHint, tvPayType, tvPoints, tvPrintType, tvPurchaseOrderLabel,
          tvResidueCustomerBalance, tvSave, tvSaveDraft, tvScanPay, tvSetting, tvTotalMoney,
          tvTotalPoints, tvUseCustomerBalanceValue);
    }
    // Reached only through a break, so id is the first id that found no view; getResourceName
    // turns it into a package:type/entry string such as <package>:id/cb_urgent for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers always get either a
    // complete binding or an exception, never a binding with some views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
