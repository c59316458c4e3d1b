/*
 * Holds typed references to the views of the activity_add_staff layout so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads inflate that layout and
 * hand its root to bind. bind resolves every id one at a time in a fixed order and wraps the root
 * of each of the five included layouts in that layout's own binding type. Only after the last
 * lookup succeeds does it call the private constructor. The first id that cannot be found ends
 * bind with an exception naming that id, so a binding object exists only when every view is
 * present.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_add_staff; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityAddStaffBinding implements ViewBinding {
  /**
   * Set once from the view handed to bind, after the cast to LinearLayout. It is private and read
   * through getRoot, while the view fields below are public and final. The binding holds every
   * view strongly, so keeping it after the layout is gone keeps the whole tree in memory.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAddProduct;

  @NonNull
  public final CheckBox cbAllFlow;

  @NonNull
  public final CheckBox cbArrearageAllowOrder;

  @NonNull
  public final CheckBox cbAuxiliary;

  @NonNull
  public final CheckBox cbCloudShow;

  @NonNull
  public final CheckBox cbConfirmInventoryOrder;

  @NonNull
  public final CheckBox cbConfirmPurchaseOrder;

  @NonNull
  public final CheckBox cbConfirmStock;

  @NonNull
  public final CheckBox cbCost;

  @NonNull
  public final CheckBox cbCreateOrder;

  @NonNull
  public final CheckBox cbCustomerRecharge;

  @NonNull
  public final CheckBox cbCustomerRefund;

  @NonNull
  public final CheckBox cbCustomerSettlement;

  @NonNull
  public final CheckBox cbCustomerTimeLimit;

  @NonNull
  public final CheckBox cbCustomerUpdateHandler;

  @NonNull
  public final CheckBox cbCustomerUpdateQuote;

  @NonNull
  public final CheckBox cbCustomersFinance;

  @NonNull
  public final CheckBox cbDelInventoryOrder;

  @NonNull
  public final CheckBox cbDelProduct;

  @NonNull
  public final CheckBox cbDeleteCustomer;

  @NonNull
  public final CheckBox cbDeleteDraft;

  @NonNull
  public final CheckBox cbDelivery;

  @NonNull
  public final CheckBox cbEditCost;

  @NonNull
  public final CheckBox cbEditCustomer;

  @NonNull
  public final CheckBox cbEditFlow;

  @NonNull
  public final CheckBox cbEditOrder;

  @NonNull
  public final CheckBox cbEditProduct;

  @NonNull
  public final CheckBox cbEditStock;

  @NonNull
  public final CheckBox cbFlow;

  /**
   * cbIgnoreLimitPrice and cbIgnoreLimitPrice2 are separate CheckBoxes under separate ids,
   * cb_ignore_limit_price and cb_ignore_limit_price2. The same pairing appears for the ImageViews
   * and LinearLayouts with those names, and bind checks each of the six at its own step.
   */
  @NonNull
  public final CheckBox cbIgnoreLimitPrice;

  @NonNull
  public final CheckBox cbIgnoreLimitPrice2;

  @NonNull
  public final CheckBox cbInStock;

  @NonNull
  public final CheckBox cbIncomeFlow;

  @NonNull
  public final CheckBox cbInnerImage;

  @NonNull
  public final CheckBox cbInvalidFlow;

  @NonNull
  public final CheckBox cbInvalidOrder;

  @NonNull
  public final CheckBox cbInventory;

  @NonNull
  public final CheckBox cbInventoryProfitAndLoss;

  @NonNull
  public final CheckBox cbJointMall;

  @NonNull
  public final CheckBox cbLookOtherOrder;

  @NonNull
  public final CheckBox cbMergeInventoryOrder;

  @NonNull
  public final CheckBox cbMinusStock;

  @NonNull
  public final CheckBox cbMonitor;

  @NonNull
  public final CheckBox cbMonitorCustomerRemind;

  @NonNull
  public final CheckBox cbMultiPriceSetting;

  @NonNull
  public final CheckBox cbNotLoginShopAdmin;

  @NonNull
  public final CheckBox cbOrderDiscount;

  @NonNull
  public final CheckBox cbOrderLoss;

  @NonNull
  public final CheckBox cbOrderReceive;

  @NonNull
  public final CheckBox cbOrderReceiveUpdateHandler;

  @NonNull
  public final CheckBox cbOrderStatistics;

  @NonNull
  public final CheckBox cbOrderUpdateHandler;

  @NonNull
  public final CheckBox cbPayFlow;

  @NonNull
  public final CheckBox cbPayMoney;

  @NonNull
  public final CheckBox cbPcImportAndExport;

  @NonNull
  public final CheckBox cbPrice;

  @NonNull
  public final CheckBox cbPrintSetting;

  @NonNull
  public final CheckBox cbProductBacklog;

  @NonNull
  public final CheckBox cbProductExpire;

  @NonNull
  public final CheckBox cbProductOutOfStock;

  @NonNull
  public final CheckBox cbProfit;

  @NonNull
  public final CheckBox cbPurchase;

  @NonNull
  public final CheckBox cbRank;

  @NonNull
  public final CheckBox cbRankAchievement;

  @NonNull
  public final CheckBox cbRankCustomer;

  @NonNull
  public final CheckBox cbRankProduct;

  @NonNull
  public final CheckBox cbRankStore;

  @NonNull
  public final CheckBox cbRefund;

  @NonNull
  public final CheckBox cbReimbursementToRemind;

  @NonNull
  public final CheckBox cbRemark;

  @NonNull
  public final CheckBox cbSalesCommissions;

  @NonNull
  public final CheckBox cbStockEdit;

  @NonNull
  public final CheckBox cbStockInvalid;

  @NonNull
  public final CheckBox cbSum;

  @NonNull
  public final CheckBox cbTransfer;

  @NonNull
  public final CheckBox cbTransferEdit;

  @NonNull
  public final CheckBox cbTransferInvalid;

  @NonNull
  public final CheckBox cbUpdateOrderTime;

  @NonNull
  public final CheckBox cbUpdatePrice;

  @NonNull
  public final CheckBox cbUpdateReceiveTime;

  @NonNull
  public final CheckBox cbViewCustomer;

  @NonNull
  public final CheckBox cbViewCustomerDebtRecord;

  @NonNull
  public final CheckBox cbViewOtherDeliveryOrder;

  @NonNull
  public final CheckBox cbViewOtherFlow;

  @NonNull
  public final CheckBox cbVisitorsPrice;

  @NonNull
  public final CheckBox cbWorkOrder;

  @NonNull
  public final CheckBox cbWorkOrderActualGtPlanned;

  @NonNull
  public final CheckBox cbWorkOrderEditCompleted;

  @NonNull
  public final CheckBox cbWorkOrderPrice;

  @NonNull
  public final CheckBox cbWorkOrderPrintOrder;

  @NonNull
  public final CheckBox cbWorkOrderPrintReplenishmentOrder;

  /**
   * etName is the only EditText. Like every view field it is final and set only in the
   * constructor, so it keeps pointing at the view found during bind. A view swapped into the
   * hierarchy afterwards is not reflected here, and reaching it needs a new bind.
   */
  @NonNull
  public final EditText etName;

  /**
   * The ImageView fields run from here to ivViewCustomerPhone. bind looks them up right after
   * etName and before the first LinearLayout.
   */
  @NonNull
  public final ImageView ivCostHint;

  @NonNull
  public final ImageView ivIgnoreLimitPrice;

  @NonNull
  public final ImageView ivIgnoreLimitPrice2;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivRemarkHint;

  @NonNull
  public final ImageView ivSmallReceiveAuthority;

  @NonNull
  public final ImageView ivStaffStore;

  @NonNull
  public final ImageView ivStaffWarehouse;

  @NonNull
  public final ImageView ivViewCustomerPhone;

  /**
   * The LinearLayout fields run from here to llWorkOrderType, except llBossPermission, which has a
   * binding type. Many share a suffix with a CheckBox above, such as llAddProduct and
   * cbAddProduct, but each is found under its own id and neither is derived from the other.
   */
  @NonNull
  public final LinearLayout llAddProduct;

  @NonNull
  public final LinearLayout llAllFlow;

  @NonNull
  public final LinearLayout llAllFlowDetail;

  @NonNull
  public final LinearLayout llArrearageAllowOrder;

  @NonNull
  public final LinearLayout llAuxiliary;

  /**
   * Unlike its LinearLayout neighbours, this field is a LayoutLlBossPermissionBinding. The view
   * with id ll_boss_permission is the root of an included layout, and bind wraps it instead of
   * storing the view, so the views inside that include are reached through this binding's own
   * fields.
   */
  @NonNull
  public final LayoutLlBossPermissionBinding llBossPermission;

  @NonNull
  public final LinearLayout llCloudShow;

  @NonNull
  public final LinearLayout llConfirmInventoryOrder;

  @NonNull
  public final LinearLayout llConfirmPurchaseOrder;

  @NonNull
  public final LinearLayout llConfirmStock;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llCreateOrder;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llCustomerFinance;

  @NonNull
  public final LinearLayout llCustomerRecharge;

  @NonNull
  public final LinearLayout llCustomerRefund;

  @NonNull
  public final LinearLayout llCustomerSettlement;

  @NonNull
  public final LinearLayout llCustomerTimeLimit;

  @NonNull
  public final LinearLayout llCustomerUpdateHandler;

  @NonNull
  public final LinearLayout llCustomerUpdateQuote;

  @NonNull
  public final LinearLayout llDelInventoryOrder;

  @NonNull
  public final LinearLayout llDelProduct;

  @NonNull
  public final LinearLayout llDeleteCustomer;

  @NonNull
  public final LinearLayout llDeleteDraft;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llDeliveryDetail;

  @NonNull
  public final LinearLayout llEditCost;

  @NonNull
  public final LinearLayout llEditCustomer;

  @NonNull
  public final LinearLayout llEditCustomerDetail;

  @NonNull
  public final LinearLayout llEditFlow;

  @NonNull
  public final LinearLayout llEditOrder;

  @NonNull
  public final LinearLayout llEditOrderDetail;

  @NonNull
  public final LinearLayout llEditProduct;

  @NonNull
  public final LinearLayout llEditStock;

  @NonNull
  public final LinearLayout llFlow;

  @NonNull
  public final LinearLayout llFund;

  @NonNull
  public final LinearLayout llFundDetail;

  @NonNull
  public final LinearLayout llIgnoreLimitPrice;

  @NonNull
  public final LinearLayout llIgnoreLimitPrice2;

  @NonNull
  public final LinearLayout llInStock;

  @NonNull
  public final LinearLayout llInStockDetail;

  @NonNull
  public final LinearLayout llIncomeFlow;

  @NonNull
  public final LinearLayout llInnerImage;

  @NonNull
  public final LinearLayout llInvalidFlow;

  @NonNull
  public final LinearLayout llInvalidOrder;

  @NonNull
  public final LinearLayout llInvalidOrderDetail;

  @NonNull
  public final LinearLayout llInventory;

  @NonNull
  public final LinearLayout llInventoryOrderDetail;

  @NonNull
  public final LinearLayout llInventoryProfitAndLoss;

  @NonNull
  public final LinearLayout llJointMall;

  @NonNull
  public final LinearLayout llMergeInventoryOrder;

  @NonNull
  public final LinearLayout llMinusStock;

  @NonNull
  public final LinearLayout llMinusStockType;

  @NonNull
  public final LinearLayout llMonitor;

  @NonNull
  public final LinearLayout llMonitorCustomerRemind;

  @NonNull
  public final LinearLayout llMonitorDetail;

  @NonNull
  public final LinearLayout llMultiPriceSetting;

  @NonNull
  public final LinearLayout llNotLoginShopAdmin;

  @NonNull
  public final LinearLayout llOrderDiscount;

  @NonNull
  public final LinearLayout llOrderLoss;

  @NonNull
  public final LinearLayout llOrderReceive;

  @NonNull
  public final LinearLayout llOrderReceiveUpdateHandler;

  @NonNull
  public final LinearLayout llOrderStatistics;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llOrderUpdateHandler;

  @NonNull
  public final LinearLayout llPayFlow;

  @NonNull
  public final LinearLayout llPayMoney;

  @NonNull
  public final LinearLayout llPcImportAndExport;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceType;

  @NonNull
  public final LinearLayout llPrintSetting;

  @NonNull
  public final LinearLayout llProductAndComm;

  @NonNull
  public final LinearLayout llProductBacklog;

  @NonNull
  public final LinearLayout llProductExpire;

  @NonNull
  public final LinearLayout llProductOutOfStock;

  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llPurchaseDetail;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llRankAchievement;

  @NonNull
  public final LinearLayout llRankCustomer;

  @NonNull
  public final LinearLayout llRankDetail;

  @NonNull
  public final LinearLayout llRankProduct;

  @NonNull
  public final LinearLayout llRankStore;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llReimbursementToRemind;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llSalesCommissions;

  @NonNull
  public final LinearLayout llSmallReceiveAuthority;

  @NonNull
  public final LinearLayout llStaffStore;

  @NonNull
  public final LinearLayout llStaffWarehouse;

  @NonNull
  public final LinearLayout llStatisticsDetail;

  @NonNull
  public final LinearLayout llStockEdit;

  @NonNull
  public final LinearLayout llStockInvalid;

  @NonNull
  public final LinearLayout llStoreAndWarehouse;

  @NonNull
  public final LinearLayout llSum;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llTransferDetail;

  @NonNull
  public final LinearLayout llTransferEdit;

  @NonNull
  public final LinearLayout llTransferInvalid;

  @NonNull
  public final LinearLayout llUpdateOrderTime;

  @NonNull
  public final LinearLayout llUpdatePrice;

  @NonNull
  public final LinearLayout llUpdateReceiveTime;

  @NonNull
  public final LinearLayout llViewCustomer;

  @NonNull
  public final LinearLayout llViewCustomerDebtRecord;

  @NonNull
  public final LinearLayout llViewCustomerDebtRecordDetail;

  @NonNull
  public final LinearLayout llViewCustomerPhone;

  @NonNull
  public final LinearLayout llViewOrder;

  @NonNull
  public final LinearLayout llViewOtherDeliveryOrder;

  @NonNull
  public final LinearLayout llViewOtherFlow;

  @NonNull
  public final LinearLayout llVisitorsPrice;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final LinearLayout llWarehouseDetail;

  @NonNull
  public final LinearLayout llWorkOrder;

  @NonNull
  public final LinearLayout llWorkOrderActualGtPlanned;

  @NonNull
  public final LinearLayout llWorkOrderDetail;

  @NonNull
  public final LinearLayout llWorkOrderEditCompleted;

  @NonNull
  public final LinearLayout llWorkOrderPrice;

  @NonNull
  public final LinearLayout llWorkOrderPrintOrder;

  @NonNull
  public final LinearLayout llWorkOrderPrintReplenishmentOrder;

  @NonNull
  public final LinearLayout llWorkOrderType;

  /**
   * The four permission fields, like llBossPermission, hold bindings for included layouts rather
   * than views. bind finds the root of each include by its id and passes it to that binding type's
   * bind, so the inner views are reached through, for example, permissionRepairOrder, not through
   * this class.
   */
  @NonNull
  public final LayoutStaffEditOrderPermissionBinding permissionEditOrder;

  @NonNull
  public final LayoutStaffInvalidOrderPermissionBinding permissionInvalidOrder;

  @NonNull
  public final LayoutPermissionRepairOrderBinding permissionRepairOrder;

  @NonNull
  public final LayoutPermissionSupplierFlowBinding permissionSupplierFlow;

  /**
   * The SwitchCompat fields run from scFund to scWarehouse. The declared type is the appcompat
   * switch, so a view under one of these ids must be a SwitchCompat or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat scFund;

  @NonNull
  public final SwitchCompat scLive;

  @NonNull
  public final SwitchCompat scRebate;

  @NonNull
  public final SwitchCompat scSale;

  @NonNull
  public final SwitchCompat scStatistics;

  @NonNull
  public final SwitchCompat scWarehouse;

  /**
   * The NestedScrollView is looked up below the root like the other views, so it is a descendant
   * of the LinearLayout root and not the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * setAccount, setEmail and setPhone are MultiLineEditTextView widgets from this app's widget
   * package. bind only checks that a view exists under each id and can be assigned to that type,
   * and it sets none of their state.
   */
  @NonNull
  public final MultiLineEditTextView setAccount;

  @NonNull
  public final MultiLineEditTextView setEmail;

  @NonNull
  public final MultiLineEditTextView setPhone;

  /**
   * The action bar and sjRole are also app widgets. The binding exposes them as found and
   * configures nothing on them.
   */
  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final SettingJumpItem sjRole;

  /**
   * The TextView fields run from here to tvWorkOrderType, which is both the last field and the
   * last id bind resolves.
   */
  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMinusStockType;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvSmallReceiveAuthority;

  @NonNull
  public final TextView tvStaffStore;

  @NonNull
  public final TextView tvStaffWarehouse;

  @NonNull
  public final TextView tvVerified;

  @NonNull
  public final TextView tvViewCustomerPhone;

  @NonNull
  public final TextView tvViewOrderHint;

  @NonNull
  public final TextView tvWorkOrderType;

  private ActivityAddStaffBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAddProduct,
      @NonNull CheckBox cbAllFlow, @NonNull CheckBox cbArrearageAllowOrder,
      @NonNull CheckBox cbAuxiliary, @NonNull CheckBox cbCloudShow,
      @NonNull CheckBox cbConfirmInventoryOrder, @NonNull CheckBox cbConfirmPurchaseOrder,
      @NonNull CheckBox cbConfirmStock, @NonNull CheckBox cbCost, @NonNull CheckBox cbCreateOrder,
      @NonNull CheckBox cbCustomerRecharge, @NonNull CheckBox cbCustomerRefund,
      @NonNull CheckBox cbCustomerSettlement, @NonNull CheckBox cbCustomerTimeLimit,
      @NonNull CheckBox cbCustomerUpdateHandler, @NonNull CheckBox cbCustomerUpdateQuote,
      @NonNull CheckBox cbCustomersFinance, @NonNull CheckBox cbDelInventoryOrder,
      @NonNull CheckBox cbDelProduct, @NonNull CheckBox cbDeleteCustomer,
      @NonNull CheckBox cbDeleteDraft, @NonNull CheckBox cbDelivery, @NonNull CheckBox cbEditCost,
      @NonNull CheckBox cbEditCustomer, @NonNull CheckBox cbEditFlow, @NonNull CheckBox cbEditOrder,
      @NonNull CheckBox cbEditProduct, @NonNull CheckBox cbEditStock, @NonNull CheckBox cbFlow,
      @NonNull CheckBox cbIgnoreLimitPrice, @NonNull CheckBox cbIgnoreLimitPrice2,
      @NonNull CheckBox cbInStock, @NonNull CheckBox cbIncomeFlow, @NonNull CheckBox cbInnerImage,
      @NonNull CheckBox cbInvalidFlow, @NonNull CheckBox cbInvalidOrder,
      @NonNull CheckBox cbInventory, @NonNull CheckBox cbInventoryProfitAndLoss,
      @NonNull CheckBox cbJointMall, @NonNull CheckBox cbLookOtherOrder,
      @NonNull CheckBox cbMergeInventoryOrder, @NonNull CheckBox cbMinusStock,
      @NonNull CheckBox cbMonitor, @NonNull CheckBox cbMonitorCustomerRemind,
      @NonNull CheckBox cbMultiPriceSetting, @NonNull CheckBox cbNotLoginShopAdmin,
      @NonNull CheckBox cbOrderDiscount, @NonNull CheckBox cbOrderLoss,
      @NonNull CheckBox cbOrderReceive, @NonNull CheckBox cbOrderReceiveUpdateHandler,
      @NonNull CheckBox cbOrderStatistics, @NonNull CheckBox cbOrderUpdateHandler,
      @NonNull CheckBox cbPayFlow, @NonNull CheckBox cbPayMoney,
      @NonNull CheckBox cbPcImportAndExport, @NonNull CheckBox cbPrice,
      @NonNull CheckBox cbPrintSetting, @NonNull CheckBox cbProductBacklog,
      @NonNull CheckBox cbProductExpire, @NonNull CheckBox cbProductOutOfStock,
      @NonNull CheckBox cbProfit, @NonNull CheckBox cbPurchase, @NonNull CheckBox cbRank,
      @NonNull CheckBox cbRankAchievement, @NonNull CheckBox cbRankCustomer,
      @NonNull CheckBox cbRankProduct, @NonNull CheckBox cbRankStore, @NonNull CheckBox cbRefund,
      @NonNull CheckBox cbReimbursementToRemind, @NonNull CheckBox cbRemark,
      @NonNull CheckBox cbSalesCommissions, @NonNull CheckBox cbStockEdit,
      @NonNull CheckBox cbStockInvalid, @NonNull CheckBox cbSum, @NonNull CheckBox cbTransfer,
      @NonNull CheckBox cbTransferEdit, @NonNull CheckBox cbTransferInvalid,
      @NonNull CheckBox cbUpdateOrderTime, @NonNull CheckBox cbUpdatePrice,
      @NonNull CheckBox cbUpdateReceiveTime, @NonNull CheckBox cbViewCustomer,
      @NonNull CheckBox cbViewCustomerDebtRecord, @NonNull CheckBox cbViewOtherDeliveryOrder,
      @NonNull CheckBox cbViewOtherFlow, @NonNull CheckBox cbVisitorsPrice,
      @NonNull CheckBox cbWorkOrder, @NonNull CheckBox cbWorkOrderActualGtPlanned,
      @NonNull CheckBox cbWorkOrderEditCompleted, @NonNull CheckBox cbWorkOrderPrice,
      @NonNull CheckBox cbWorkOrderPrintOrder, @NonNull CheckBox cbWorkOrderPrintReplenishmentOrder,
      @NonNull EditText etName, @NonNull ImageView ivCostHint,
      @NonNull ImageView ivIgnoreLimitPrice, @NonNull ImageView ivIgnoreLimitPrice2,
      @NonNull ImageView ivNotice, @NonNull ImageView ivRemarkHint,
      @NonNull ImageView ivSmallReceiveAuthority, @NonNull ImageView ivStaffStore,
      @NonNull ImageView ivStaffWarehouse, @NonNull ImageView ivViewCustomerPhone,
      @NonNull LinearLayout llAddProduct, @NonNull LinearLayout llAllFlow,
      @NonNull LinearLayout llAllFlowDetail, @NonNull LinearLayout llArrearageAllowOrder,
      @NonNull LinearLayout llAuxiliary, @NonNull LayoutLlBossPermissionBinding llBossPermission,
      @NonNull LinearLayout llCloudShow, @NonNull LinearLayout llConfirmInventoryOrder,
      @NonNull LinearLayout llConfirmPurchaseOrder, @NonNull LinearLayout llConfirmStock,
      @NonNull LinearLayout llCost, @NonNull LinearLayout llCreateOrder,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llCustomerFinance,
      @NonNull LinearLayout llCustomerRecharge, @NonNull LinearLayout llCustomerRefund,
      @NonNull LinearLayout llCustomerSettlement, @NonNull LinearLayout llCustomerTimeLimit,
      @NonNull LinearLayout llCustomerUpdateHandler, @NonNull LinearLayout llCustomerUpdateQuote,
      @NonNull LinearLayout llDelInventoryOrder, @NonNull LinearLayout llDelProduct,
      @NonNull LinearLayout llDeleteCustomer, @NonNull LinearLayout llDeleteDraft,
      @NonNull LinearLayout llDelivery, @NonNull LinearLayout llDeliveryDetail,
      @NonNull LinearLayout llEditCost, @NonNull LinearLayout llEditCustomer,
      @NonNull LinearLayout llEditCustomerDetail, @NonNull LinearLayout llEditFlow,
      @NonNull LinearLayout llEditOrder, @NonNull LinearLayout llEditOrderDetail,
      @NonNull LinearLayout llEditProduct, @NonNull LinearLayout llEditStock,
      @NonNull LinearLayout llFlow, @NonNull LinearLayout llFund,
      @NonNull LinearLayout llFundDetail, @NonNull LinearLayout llIgnoreLimitPrice,
      @NonNull LinearLayout llIgnoreLimitPrice2, @NonNull LinearLayout llInStock,
      @NonNull LinearLayout llInStockDetail, @NonNull LinearLayout llIncomeFlow,
      @NonNull LinearLayout llInnerImage, @NonNull LinearLayout llInvalidFlow,
      @NonNull LinearLayout llInvalidOrder, @NonNull LinearLayout llInvalidOrderDetail,
      @NonNull LinearLayout llInventory, @NonNull LinearLayout llInventoryOrderDetail,
      @NonNull LinearLayout llInventoryProfitAndLoss, @NonNull LinearLayout llJointMall,
      @NonNull LinearLayout llMergeInventoryOrder, @NonNull LinearLayout llMinusStock,
      @NonNull LinearLayout llMinusStockType, @NonNull LinearLayout llMonitor,
      @NonNull LinearLayout llMonitorCustomerRemind, @NonNull LinearLayout llMonitorDetail,
      @NonNull LinearLayout llMultiPriceSetting, @NonNull LinearLayout llNotLoginShopAdmin,
      @NonNull LinearLayout llOrderDiscount, @NonNull LinearLayout llOrderLoss,
      @NonNull LinearLayout llOrderReceive, @NonNull LinearLayout llOrderReceiveUpdateHandler,
      @NonNull LinearLayout llOrderStatistics, @NonNull LinearLayout llOrderType,
      @NonNull LinearLayout llOrderUpdateHandler, @NonNull LinearLayout llPayFlow,
      @NonNull LinearLayout llPayMoney, @NonNull LinearLayout llPcImportAndExport,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceType,
      @NonNull LinearLayout llPrintSetting, @NonNull LinearLayout llProductAndComm,
      @NonNull LinearLayout llProductBacklog, @NonNull LinearLayout llProductExpire,
      @NonNull LinearLayout llProductOutOfStock, @NonNull LinearLayout llProfit,
      @NonNull LinearLayout llPurchase, @NonNull LinearLayout llPurchaseDetail,
      @NonNull LinearLayout llRank, @NonNull LinearLayout llRankAchievement,
      @NonNull LinearLayout llRankCustomer, @NonNull LinearLayout llRankDetail,
      @NonNull LinearLayout llRankProduct, @NonNull LinearLayout llRankStore,
      @NonNull LinearLayout llRefund, @NonNull LinearLayout llReimbursementToRemind,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llSale,
      @NonNull LinearLayout llSalesCommissions, @NonNull LinearLayout llSmallReceiveAuthority,
      @NonNull LinearLayout llStaffStore, @NonNull LinearLayout llStaffWarehouse,
      @NonNull LinearLayout llStatisticsDetail, @NonNull LinearLayout llStockEdit,
      @NonNull LinearLayout llStockInvalid, @NonNull LinearLayout llStoreAndWarehouse,
      @NonNull LinearLayout llSum, @NonNull LinearLayout llTransfer,
      @NonNull LinearLayout llTransferDetail, @NonNull LinearLayout llTransferEdit,
      @NonNull LinearLayout llTransferInvalid, @NonNull LinearLayout llUpdateOrderTime,
      @NonNull LinearLayout llUpdatePrice, @NonNull LinearLayout llUpdateReceiveTime,
      @NonNull LinearLayout llViewCustomer, @NonNull LinearLayout llViewCustomerDebtRecord,
      @NonNull LinearLayout llViewCustomerDebtRecordDetail,
      @NonNull LinearLayout llViewCustomerPhone, @NonNull LinearLayout llViewOrder,
      @NonNull LinearLayout llViewOtherDeliveryOrder, @NonNull LinearLayout llViewOtherFlow,
      @NonNull LinearLayout llVisitorsPrice, @NonNull LinearLayout llWarehouse,
      @NonNull LinearLayout llWarehouseDetail, @NonNull LinearLayout llWorkOrder,
      @NonNull LinearLayout llWorkOrderActualGtPlanned, @NonNull LinearLayout llWorkOrderDetail,
      @NonNull LinearLayout llWorkOrderEditCompleted, @NonNull LinearLayout llWorkOrderPrice,
      @NonNull LinearLayout llWorkOrderPrintOrder,
      @NonNull LinearLayout llWorkOrderPrintReplenishmentOrder,
      @NonNull LinearLayout llWorkOrderType,
      @NonNull LayoutStaffEditOrderPermissionBinding permissionEditOrder,
      @NonNull LayoutStaffInvalidOrderPermissionBinding permissionInvalidOrder,
      @NonNull LayoutPermissionRepairOrderBinding permissionRepairOrder,
      @NonNull LayoutPermissionSupplierFlowBinding permissionSupplierFlow,
      @NonNull SwitchCompat scFund, @NonNull SwitchCompat scLive, @NonNull SwitchCompat scRebate,
      @NonNull SwitchCompat scSale, @NonNull SwitchCompat scStatistics,
      @NonNull SwitchCompat scWarehouse, @NonNull NestedScrollView scrollView,
      @NonNull MultiLineEditTextView setAccount, @NonNull MultiLineEditTextView setEmail,
      @NonNull MultiLineEditTextView setPhone, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull SettingJumpItem sjRole, @NonNull TextView tvHint, @NonNull TextView tvMinusStockType,
      @NonNull TextView tvOrderType, @NonNull TextView tvPriceType,
      @NonNull TextView tvSmallReceiveAuthority, @NonNull TextView tvStaffStore,
      @NonNull TextView tvStaffWarehouse, @NonNull TextView tvVerified,
      @NonNull TextView tvViewCustomerPhone, @NonNull TextView tvViewOrderHint,
      @NonNull TextView tvWorkOrderType) {
    // Stores the root and each view as given. Nothing is checked or changed here, because bind has
    // done all the checking before the call.
    this.rootView = rootView;
    this.cbAddProduct = cbAddProduct;
    this.cbAllFlow = cbAllFlow;
    this.cbArrearageAllowOrder = cbArrearageAllowOrder;
    this.cbAuxiliary = cbAuxiliary;
    this.cbCloudShow = cbCloudShow;
    this.cbConfirmInventoryOrder = cbConfirmInventoryOrder;
    this.cbConfirmPurchaseOrder = cbConfirmPurchaseOrder;
    this.cbConfirmStock = cbConfirmStock;
    this.cbCost = cbCost;
    this.cbCreateOrder = cbCreateOrder;
    this.cbCustomerRecharge = cbCustomerRecharge;
    this.cbCustomerRefund = cbCustomerRefund;
    this.cbCustomerSettlement = cbCustomerSettlement;
    this.cbCustomerTimeLimit = cbCustomerTimeLimit;
    this.cbCustomerUpdateHandler = cbCustomerUpdateHandler;
    this.cbCustomerUpdateQuote = cbCustomerUpdateQuote;
    this.cbCustomersFinance = cbCustomersFinance;
    this.cbDelInventoryOrder = cbDelInventoryOrder;
    this.cbDelProduct = cbDelProduct;
    this.cbDeleteCustomer = cbDeleteCustomer;
    this.cbDeleteDraft = cbDeleteDraft;
    this.cbDelivery = cbDelivery;
    this.cbEditCost = cbEditCost;
    this.cbEditCustomer = cbEditCustomer;
    this.cbEditFlow = cbEditFlow;
    this.cbEditOrder = cbEditOrder;
    this.cbEditProduct = cbEditProduct;
    this.cbEditStock = cbEditStock;
    this.cbFlow = cbFlow;
    this.cbIgnoreLimitPrice = cbIgnoreLimitPrice;
    this.cbIgnoreLimitPrice2 = cbIgnoreLimitPrice2;
    this.cbInStock = cbInStock;
    this.cbIncomeFlow = cbIncomeFlow;
    this.cbInnerImage = cbInnerImage;
    this.cbInvalidFlow = cbInvalidFlow;
    this.cbInvalidOrder = cbInvalidOrder;
    this.cbInventory = cbInventory;
    this.cbInventoryProfitAndLoss = cbInventoryProfitAndLoss;
    this.cbJointMall = cbJointMall;
    this.cbLookOtherOrder = cbLookOtherOrder;
    this.cbMergeInventoryOrder = cbMergeInventoryOrder;
    this.cbMinusStock = cbMinusStock;
    this.cbMonitor = cbMonitor;
    this.cbMonitorCustomerRemind = cbMonitorCustomerRemind;
    this.cbMultiPriceSetting = cbMultiPriceSetting;
    this.cbNotLoginShopAdmin = cbNotLoginShopAdmin;
    this.cbOrderDiscount = cbOrderDiscount;
    this.cbOrderLoss = cbOrderLoss;
    this.cbOrderReceive = cbOrderReceive;
    this.cbOrderReceiveUpdateHandler = cbOrderReceiveUpdateHandler;
    this.cbOrderStatistics = cbOrderStatistics;
    this.cbOrderUpdateHandler = cbOrderUpdateHandler;
    this.cbPayFlow = cbPayFlow;
    this.cbPayMoney = cbPayMoney;
    this.cbPcImportAndExport = cbPcImportAndExport;
    this.cbPrice = cbPrice;
    this.cbPrintSetting = cbPrintSetting;
    this.cbProductBacklog = cbProductBacklog;
    this.cbProductExpire = cbProductExpire;
    this.cbProductOutOfStock = cbProductOutOfStock;
    this.cbProfit = cbProfit;
    this.cbPurchase = cbPurchase;
    this.cbRank = cbRank;
    this.cbRankAchievement = cbRankAchievement;
    this.cbRankCustomer = cbRankCustomer;
    this.cbRankProduct = cbRankProduct;
    this.cbRankStore = cbRankStore;
    this.cbRefund = cbRefund;
    this.cbReimbursementToRemind = cbReimbursementToRemind;
    this.cbRemark = cbRemark;
    this.cbSalesCommissions = cbSalesCommissions;
    this.cbStockEdit = cbStockEdit;
    this.cbStockInvalid = cbStockInvalid;
    this.cbSum = cbSum;
    this.cbTransfer = cbTransfer;
    this.cbTransferEdit = cbTransferEdit;
    this.cbTransferInvalid = cbTransferInvalid;
    this.cbUpdateOrderTime = cbUpdateOrderTime;
    this.cbUpdatePrice = cbUpdatePrice;
    this.cbUpdateReceiveTime = cbUpdateReceiveTime;
    this.cbViewCustomer = cbViewCustomer;
    this.cbViewCustomerDebtRecord = cbViewCustomerDebtRecord;
    this.cbViewOtherDeliveryOrder = cbViewOtherDeliveryOrder;
    this.cbViewOtherFlow = cbViewOtherFlow;
    this.cbVisitorsPrice = cbVisitorsPrice;
    this.cbWorkOrder = cbWorkOrder;
    this.cbWorkOrderActualGtPlanned = cbWorkOrderActualGtPlanned;
    this.cbWorkOrderEditCompleted = cbWorkOrderEditCompleted;
    this.cbWorkOrderPrice = cbWorkOrderPrice;
    this.cbWorkOrderPrintOrder = cbWorkOrderPrintOrder;
    this.cbWorkOrderPrintReplenishmentOrder = cbWorkOrderPrintReplenishmentOrder;
    this.etName = etName;
    this.ivCostHint = ivCostHint;
    this.ivIgnoreLimitPrice = ivIgnoreLimitPrice;
    this.ivIgnoreLimitPrice2 = ivIgnoreLimitPrice2;
    this.ivNotice = ivNotice;
    this.ivRemarkHint = ivRemarkHint;
    this.ivSmallReceiveAuthority = ivSmallReceiveAuthority;
    this.ivStaffStore = ivStaffStore;
    this.ivStaffWarehouse = ivStaffWarehouse;
    this.ivViewCustomerPhone = ivViewCustomerPhone;
    this.llAddProduct = llAddProduct;
    this.llAllFlow = llAllFlow;
    this.llAllFlowDetail = llAllFlowDetail;
    this.llArrearageAllowOrder = llArrearageAllowOrder;
    this.llAuxiliary = llAuxiliary;
    // The nested binding built in bind is stored here, not the included view it wraps.
    this.llBossPermission = llBossPermission;
    this.llCloudShow = llCloudShow;
    this.llConfirmInventoryOrder = llConfirmInventoryOrder;
    this.llConfirmPurchaseOrder = llConfirmPurchaseOrder;
    this.llConfirmStock = llConfirmStock;
    this.llCost = llCost;
    this.llCreateOrder = llCreateOrder;
    this.llCustomer = llCustomer;
    this.llCustomerFinance = llCustomerFinance;
    this.llCustomerRecharge = llCustomerRecharge;
    this.llCustomerRefund = llCustomerRefund;
    this.llCustomerSettlement = llCustomerSettlement;
    this.llCustomerTimeLimit = llCustomerTimeLimit;
    this.llCustomerUpdateHandler = llCustomerUpdateHandler;
    this.llCustomerUpdateQuote = llCustomerUpdateQuote;
    this.llDelInventoryOrder = llDelInventoryOrder;
    this.llDelProduct = llDelProduct;
    this.llDeleteCustomer = llDeleteCustomer;
    this.llDeleteDraft = llDeleteDraft;
    this.llDelivery = llDelivery;
    this.llDeliveryDetail = llDeliveryDetail;
    this.llEditCost = llEditCost;
    this.llEditCustomer = llEditCustomer;
    this.llEditCustomerDetail = llEditCustomerDetail;
    this.llEditFlow = llEditFlow;
    this.llEditOrder = llEditOrder;
    this.llEditOrderDetail = llEditOrderDetail;
    this.llEditProduct = llEditProduct;
    this.llEditStock = llEditStock;
    this.llFlow = llFlow;
    this.llFund = llFund;
    this.llFundDetail = llFundDetail;
    this.llIgnoreLimitPrice = llIgnoreLimitPrice;
    this.llIgnoreLimitPrice2 = llIgnoreLimitPrice2;
    this.llInStock = llInStock;
    this.llInStockDetail = llInStockDetail;
    this.llIncomeFlow = llIncomeFlow;
    this.llInnerImage = llInnerImage;
    this.llInvalidFlow = llInvalidFlow;
    this.llInvalidOrder = llInvalidOrder;
    this.llInvalidOrderDetail = llInvalidOrderDetail;
    this.llInventory = llInventory;
    this.llInventoryOrderDetail = llInventoryOrderDetail;
    this.llInventoryProfitAndLoss = llInventoryProfitAndLoss;
    this.llJointMall = llJointMall;
    this.llMergeInventoryOrder = llMergeInventoryOrder;
    this.llMinusStock = llMinusStock;
    this.llMinusStockType = llMinusStockType;
    this.llMonitor = llMonitor;
    this.llMonitorCustomerRemind = llMonitorCustomerRemind;
    this.llMonitorDetail = llMonitorDetail;
    this.llMultiPriceSetting = llMultiPriceSetting;
    this.llNotLoginShopAdmin = llNotLoginShopAdmin;
    this.llOrderDiscount = llOrderDiscount;
    this.llOrderLoss = llOrderLoss;
    this.llOrderReceive = llOrderReceive;
    this.llOrderReceiveUpdateHandler = llOrderReceiveUpdateHandler;
    this.llOrderStatistics = llOrderStatistics;
    this.llOrderType = llOrderType;
    this.llOrderUpdateHandler = llOrderUpdateHandler;
    this.llPayFlow = llPayFlow;
    this.llPayMoney = llPayMoney;
    this.llPcImportAndExport = llPcImportAndExport;
    this.llPrice = llPrice;
    this.llPriceType = llPriceType;
    this.llPrintSetting = llPrintSetting;
    this.llProductAndComm = llProductAndComm;
    this.llProductBacklog = llProductBacklog;
    this.llProductExpire = llProductExpire;
    this.llProductOutOfStock = llProductOutOfStock;
    this.llProfit = llProfit;
    this.llPurchase = llPurchase;
    this.llPurchaseDetail = llPurchaseDetail;
    this.llRank = llRank;
    this.llRankAchievement = llRankAchievement;
    this.llRankCustomer = llRankCustomer;
    this.llRankDetail = llRankDetail;
    this.llRankProduct = llRankProduct;
    this.llRankStore = llRankStore;
    this.llRefund = llRefund;
    this.llReimbursementToRemind = llReimbursementToRemind;
    this.llRemark = llRemark;
    this.llSale = llSale;
    this.llSalesCommissions = llSalesCommissions;
    this.llSmallReceiveAuthority = llSmallReceiveAuthority;
    this.llStaffStore = llStaffStore;
    this.llStaffWarehouse = llStaffWarehouse;
    this.llStatisticsDetail = llStatisticsDetail;
    this.llStockEdit = llStockEdit;
    this.llStockInvalid = llStockInvalid;
    this.llStoreAndWarehouse = llStoreAndWarehouse;
    this.llSum = llSum;
    this.llTransfer = llTransfer;
    this.llTransferDetail = llTransferDetail;
    this.llTransferEdit = llTransferEdit;
    this.llTransferInvalid = llTransferInvalid;
    this.llUpdateOrderTime = llUpdateOrderTime;
    this.llUpdatePrice = llUpdatePrice;
    this.llUpdateReceiveTime = llUpdateReceiveTime;
    this.llViewCustomer = llViewCustomer;
    this.llViewCustomerDebtRecord = llViewCustomerDebtRecord;
    this.llViewCustomerDebtRecordDetail = llViewCustomerDebtRecordDetail;
    this.llViewCustomerPhone = llViewCustomerPhone;
    this.llViewOrder = llViewOrder;
    this.llViewOtherDeliveryOrder = llViewOtherDeliveryOrder;
    this.llViewOtherFlow = llViewOtherFlow;
    this.llVisitorsPrice = llVisitorsPrice;
    this.llWarehouse = llWarehouse;
    this.llWarehouseDetail = llWarehouseDetail;
    this.llWorkOrder = llWorkOrder;
    this.llWorkOrderActualGtPlanned = llWorkOrderActualGtPlanned;
    this.llWorkOrderDetail = llWorkOrderDetail;
    this.llWorkOrderEditCompleted = llWorkOrderEditCompleted;
    this.llWorkOrderPrice = llWorkOrderPrice;
    this.llWorkOrderPrintOrder = llWorkOrderPrintOrder;
    this.llWorkOrderPrintReplenishmentOrder = llWorkOrderPrintReplenishmentOrder;
    this.llWorkOrderType = llWorkOrderType;
    // The same applies to the four permission includes: each field receives the binding that bind
    // built from that include's root.
    this.permissionEditOrder = permissionEditOrder;
    this.permissionInvalidOrder = permissionInvalidOrder;
    this.permissionRepairOrder = permissionRepairOrder;
    this.permissionSupplierFlow = permissionSupplierFlow;
    this.scFund = scFund;
    this.scLive = scLive;
    this.scRebate = scRebate;
    this.scSale = scSale;
    this.scStatistics = scStatistics;
    this.scWarehouse = scWarehouse;
    this.scrollView = scrollView;
    this.setAccount = setAccount;
    this.setEmail = setEmail;
    this.setPhone = setPhone;
    this.simpleTextActionBar = simpleTextActionBar;
    this.sjRole = sjRole;
    this.tvHint = tvHint;
    this.tvMinusStockType = tvMinusStockType;
    this.tvOrderType = tvOrderType;
    this.tvPriceType = tvPriceType;
    this.tvSmallReceiveAuthority = tvSmallReceiveAuthority;
    this.tvStaffStore = tvStaffStore;
    this.tvStaffWarehouse = tvStaffWarehouse;
    this.tvVerified = tvVerified;
    this.tvViewCustomerPhone = tvViewCustomerPhone;
    this.tvViewOrderHint = tvViewOrderHint;
    // After this last assignment every public field is set, and because all are final the object
    // never changes them again.
    this.tvWorkOrderType = tvWorkOrderType;
  }

  /**
   * Returns the view bind received, typed as LinearLayout. Every other view field is a descendant
   * of it, so attaching this one view shows the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent the inflater
   * builds no layout params for the root, so layout_ attributes on the root of activity_add_staff
   * are left for the container it is later added to.
   */
  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with attachToParent true
   * parent.addView is called on it.
   */
  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants the view attached. When
    // LayoutInflater.inflate attaches, it returns the parent instead of the new view, and bind
    // needs the layout's own root. Passing parent still lets the inflater create layout params
    // from it.
    View root = inflater.inflate(R.layout.activity_add_staff, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating, which gives the same tree as attaching during inflate
      // but keeps root pointing at the layout's root. This runs before bind, so if bind then
      // throws, the root remains added to parent.
      parent.addView(root);
    }
    // Any missing id makes this throw, so neither inflate overload ever returns a partial binding.
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree. It neither inflates nor attaches anything and
   * only reads the tree under rootView. rootView must be the LinearLayout root of
   * activity_add_staff, or the cast at the end fails.
   */
  @NonNull
  public static ActivityAddStaffBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The labeled block replaces a chain of nested ifs. Each failed lookup breaks out of it, which
    // skips the return, and control falls through to the throw after the block. Only the path on
    // which every view is found reaches the return inside the block.
    missingId: {
      // Each step has the same three parts: set id, look the view up by it, break on null. id is
      // set before the lookup so that after a break it still holds the id that failed.
      id = R.id.cb_add_product;
      // findChildViewById is generic in its return type, so the view found is cast to the declared
      // CheckBox on assignment. A view with this id but of another class does not produce null. It
      // fails here with ClassCastException instead of the missing-view error.
      CheckBox cbAddProduct = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout has no view with id cb_add_product, this is the first check that
      // fails. The break leaves id equal to R.id.cb_add_product, the exception names
      // cb_add_product, and no other id is tried.
      if (cbAddProduct == null) {
        break missingId;
      }

      // From here on, every earlier view has already been found. A layout missing both cb_all_flow
      // and cb_cost reports only cb_all_flow, because the block is left at the first failure. The
      // later gap only shows on a following run.
      id = R.id.cb_all_flow;
      CheckBox cbAllFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbAllFlow == null) {
        break missingId;
      }

      id = R.id.cb_arrearage_allow_order;
      CheckBox cbArrearageAllowOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbArrearageAllowOrder == null) {
        break missingId;
      }

      id = R.id.cb_auxiliary;
      CheckBox cbAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (cbAuxiliary == null) {
        break missingId;
      }

      id = R.id.cb_cloud_show;
      CheckBox cbCloudShow = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudShow == null) {
        break missingId;
      }

      id = R.id.cb_confirm_inventory_order;
      CheckBox cbConfirmInventoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmInventoryOrder == null) {
        break missingId;
      }

      id = R.id.cb_confirm_purchase_order;
      CheckBox cbConfirmPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.cb_confirm_stock;
      CheckBox cbConfirmStock = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmStock == null) {
        break missingId;
      }

      // Example: with cb_cost missing, the lookups from cb_add_product through cb_confirm_stock
      // succeed, then id is set to R.id.cb_cost and the lookup returns null. The break leaves id
      // at R.id.cb_cost, so the message ends in id/cb_cost.
      id = R.id.cb_cost;
      CheckBox cbCost = ViewBindings.findChildViewById(rootView, id);
      if (cbCost == null) {
        break missingId;
      }

      id = R.id.cb_create_order;
      CheckBox cbCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbCreateOrder == null) {
        break missingId;
      }

      id = R.id.cb_customer_recharge;
      CheckBox cbCustomerRecharge = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomerRecharge == null) {
        break missingId;
      }

      id = R.id.cb_customer_refund;
      CheckBox cbCustomerRefund = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomerRefund == null) {
        break missingId;
      }

      id = R.id.cb_customer_settlement;
      CheckBox cbCustomerSettlement = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomerSettlement == null) {
        break missingId;
      }

      id = R.id.cb_customer_time_limit;
      CheckBox cbCustomerTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomerTimeLimit == null) {
        break missingId;
      }

      id = R.id.cb_customer_update_handler;
      CheckBox cbCustomerUpdateHandler = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomerUpdateHandler == null) {
        break missingId;
      }

      id = R.id.cb_customer_update_quote;
      CheckBox cbCustomerUpdateQuote = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomerUpdateQuote == null) {
        break missingId;
      }

      id = R.id.cb_customers_finance;
      CheckBox cbCustomersFinance = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomersFinance == null) {
        break missingId;
      }

      id = R.id.cb_del_inventory_order;
      CheckBox cbDelInventoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbDelInventoryOrder == null) {
        break missingId;
      }

      id = R.id.cb_del_product;
      CheckBox cbDelProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbDelProduct == null) {
        break missingId;
      }

      id = R.id.cb_delete_customer;
      CheckBox cbDeleteCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteCustomer == null) {
        break missingId;
      }

      id = R.id.cb_delete_draft;
      CheckBox cbDeleteDraft = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteDraft == null) {
        break missingId;
      }

      id = R.id.cb_delivery;
      CheckBox cbDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbDelivery == null) {
        break missingId;
      }

      id = R.id.cb_edit_cost;
      CheckBox cbEditCost = ViewBindings.findChildViewById(rootView, id);
      if (cbEditCost == null) {
        break missingId;
      }

      id = R.id.cb_edit_customer;
      CheckBox cbEditCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbEditCustomer == null) {
        break missingId;
      }

      id = R.id.cb_edit_flow;
      CheckBox cbEditFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbEditFlow == null) {
        break missingId;
      }

      id = R.id.cb_edit_order;
      CheckBox cbEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbEditOrder == null) {
        break missingId;
      }

      id = R.id.cb_edit_product;
      CheckBox cbEditProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbEditProduct == null) {
        break missingId;
      }

      id = R.id.cb_edit_stock;
      CheckBox cbEditStock = ViewBindings.findChildViewById(rootView, id);
      if (cbEditStock == null) {
        break missingId;
      }

      id = R.id.cb_flow;
      CheckBox cbFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbFlow == null) {
        break missingId;
      }

      id = R.id.cb_ignore_limit_price;
      CheckBox cbIgnoreLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnoreLimitPrice == null) {
        break missingId;
      }

      // cb_ignore_limit_price2 is a separate id from cb_ignore_limit_price above. Both must exist,
      // and removing either from the layout makes bind fail at that id's own step.
      id = R.id.cb_ignore_limit_price2;
      CheckBox cbIgnoreLimitPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnoreLimitPrice2 == null) {
        break missingId;
      }

      id = R.id.cb_in_stock;
      CheckBox cbInStock = ViewBindings.findChildViewById(rootView, id);
      if (cbInStock == null) {
        break missingId;
      }

      id = R.id.cb_income_flow;
      CheckBox cbIncomeFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbIncomeFlow == null) {
        break missingId;
      }

      id = R.id.cb_inner_image;
      CheckBox cbInnerImage = ViewBindings.findChildViewById(rootView, id);
      if (cbInnerImage == null) {
        break missingId;
      }

      id = R.id.cb_invalid_flow;
      CheckBox cbInvalidFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbInvalidFlow == null) {
        break missingId;
      }

      id = R.id.cb_invalid_order;
      CheckBox cbInvalidOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbInvalidOrder == null) {
        break missingId;
      }

      id = R.id.cb_inventory;
      CheckBox cbInventory = ViewBindings.findChildViewById(rootView, id);
      if (cbInventory == null) {
        break missingId;
      }

      id = R.id.cb_inventory_profit_and_loss;
      CheckBox cbInventoryProfitAndLoss = ViewBindings.findChildViewById(rootView, id);
      if (cbInventoryProfitAndLoss == null) {
        break missingId;
      }

      id = R.id.cb_joint_mall;
      CheckBox cbJointMall = ViewBindings.findChildViewById(rootView, id);
      if (cbJointMall == null) {
        break missingId;
      }

      id = R.id.cb_look_other_order;
      CheckBox cbLookOtherOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbLookOtherOrder == null) {
        break missingId;
      }

      id = R.id.cb_merge_inventory_order;
      CheckBox cbMergeInventoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbMergeInventoryOrder == null) {
        break missingId;
      }

      id = R.id.cb_minus_stock;
      CheckBox cbMinusStock = ViewBindings.findChildViewById(rootView, id);
      if (cbMinusStock == null) {
        break missingId;
      }

      id = R.id.cb_monitor;
      CheckBox cbMonitor = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitor == null) {
        break missingId;
      }

      id = R.id.cb_monitor_customer_remind;
      CheckBox cbMonitorCustomerRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitorCustomerRemind == null) {
        break missingId;
      }

      id = R.id.cb_multi_price_setting;
      CheckBox cbMultiPriceSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbMultiPriceSetting == null) {
        break missingId;
      }

      id = R.id.cb_not_login_shop_admin;
      CheckBox cbNotLoginShopAdmin = ViewBindings.findChildViewById(rootView, id);
      if (cbNotLoginShopAdmin == null) {
        break missingId;
      }

      id = R.id.cb_order_discount;
      CheckBox cbOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderDiscount == null) {
        break missingId;
      }

      id = R.id.cb_order_loss;
      CheckBox cbOrderLoss = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderLoss == null) {
        break missingId;
      }

      id = R.id.cb_order_receive;
      CheckBox cbOrderReceive = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderReceive == null) {
        break missingId;
      }

      id = R.id.cb_order_receive_update_handler;
      CheckBox cbOrderReceiveUpdateHandler = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderReceiveUpdateHandler == null) {
        break missingId;
      }

      id = R.id.cb_order_statistics;
      CheckBox cbOrderStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderStatistics == null) {
        break missingId;
      }

      id = R.id.cb_order_update_handler;
      CheckBox cbOrderUpdateHandler = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderUpdateHandler == null) {
        break missingId;
      }

      id = R.id.cb_pay_flow;
      CheckBox cbPayFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbPayFlow == null) {
        break missingId;
      }

      id = R.id.cb_pay_money;
      CheckBox cbPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (cbPayMoney == null) {
        break missingId;
      }

      id = R.id.cb_pc_import_and_export;
      CheckBox cbPcImportAndExport = ViewBindings.findChildViewById(rootView, id);
      if (cbPcImportAndExport == null) {
        break missingId;
      }

      id = R.id.cb_price;
      CheckBox cbPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbPrice == null) {
        break missingId;
      }

      id = R.id.cb_print_setting;
      CheckBox cbPrintSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintSetting == null) {
        break missingId;
      }

      id = R.id.cb_product_backlog;
      CheckBox cbProductBacklog = ViewBindings.findChildViewById(rootView, id);
      if (cbProductBacklog == null) {
        break missingId;
      }

      id = R.id.cb_product_expire;
      CheckBox cbProductExpire = ViewBindings.findChildViewById(rootView, id);
      if (cbProductExpire == null) {
        break missingId;
      }

      id = R.id.cb_product_out_of_stock;
      CheckBox cbProductOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (cbProductOutOfStock == null) {
        break missingId;
      }

      id = R.id.cb_profit;
      CheckBox cbProfit = ViewBindings.findChildViewById(rootView, id);
      if (cbProfit == null) {
        break missingId;
      }

      id = R.id.cb_purchase;
      CheckBox cbPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cbPurchase == null) {
        break missingId;
      }

      id = R.id.cb_rank;
      CheckBox cbRank = ViewBindings.findChildViewById(rootView, id);
      if (cbRank == null) {
        break missingId;
      }

      id = R.id.cb_rank_achievement;
      CheckBox cbRankAchievement = ViewBindings.findChildViewById(rootView, id);
      if (cbRankAchievement == null) {
        break missingId;
      }

      id = R.id.cb_rank_customer;
      CheckBox cbRankCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbRankCustomer == null) {
        break missingId;
      }

      id = R.id.cb_rank_product;
      CheckBox cbRankProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbRankProduct == null) {
        break missingId;
      }

      id = R.id.cb_rank_store;
      CheckBox cbRankStore = ViewBindings.findChildViewById(rootView, id);
      if (cbRankStore == null) {
        break missingId;
      }

      id = R.id.cb_refund;
      CheckBox cbRefund = ViewBindings.findChildViewById(rootView, id);
      if (cbRefund == null) {
        break missingId;
      }

      id = R.id.cb_reimbursement_to_remind;
      CheckBox cbReimbursementToRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbReimbursementToRemind == null) {
        break missingId;
      }

      id = R.id.cb_remark;
      CheckBox cbRemark = ViewBindings.findChildViewById(rootView, id);
      if (cbRemark == null) {
        break missingId;
      }

      id = R.id.cb_sales_commissions;
      CheckBox cbSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (cbSalesCommissions == null) {
        break missingId;
      }

      id = R.id.cb_stock_edit;
      CheckBox cbStockEdit = ViewBindings.findChildViewById(rootView, id);
      if (cbStockEdit == null) {
        break missingId;
      }

      id = R.id.cb_stock_invalid;
      CheckBox cbStockInvalid = ViewBindings.findChildViewById(rootView, id);
      if (cbStockInvalid == null) {
        break missingId;
      }

      id = R.id.cb_sum;
      CheckBox cbSum = ViewBindings.findChildViewById(rootView, id);
      if (cbSum == null) {
        break missingId;
      }

      id = R.id.cb_transfer;
      CheckBox cbTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cbTransfer == null) {
        break missingId;
      }

      id = R.id.cb_transfer_edit;
      CheckBox cbTransferEdit = ViewBindings.findChildViewById(rootView, id);
      if (cbTransferEdit == null) {
        break missingId;
      }

      id = R.id.cb_transfer_invalid;
      CheckBox cbTransferInvalid = ViewBindings.findChildViewById(rootView, id);
      if (cbTransferInvalid == null) {
        break missingId;
      }

      id = R.id.cb_update_order_time;
      CheckBox cbUpdateOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdateOrderTime == null) {
        break missingId;
      }

      id = R.id.cb_update_price;
      CheckBox cbUpdatePrice = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdatePrice == null) {
        break missingId;
      }

      id = R.id.cb_update_receive_time;
      CheckBox cbUpdateReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdateReceiveTime == null) {
        break missingId;
      }

      id = R.id.cb_view_customer;
      CheckBox cbViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbViewCustomer == null) {
        break missingId;
      }

      id = R.id.cb_view_customer_debt_record;
      CheckBox cbViewCustomerDebtRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbViewCustomerDebtRecord == null) {
        break missingId;
      }

      id = R.id.cb_view_other_delivery_order;
      CheckBox cbViewOtherDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbViewOtherDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.cb_view_other_flow;
      CheckBox cbViewOtherFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbViewOtherFlow == null) {
        break missingId;
      }

      id = R.id.cb_visitors_price;
      CheckBox cbVisitorsPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbVisitorsPrice == null) {
        break missingId;
      }

      // cb_work_order is followed by five more ids beginning with cb_work_order_. Lookups compare
      // resource ids, not names, so the shared prefix has no effect and each must be present under
      // its own id.
      id = R.id.cb_work_order;
      CheckBox cbWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbWorkOrder == null) {
        break missingId;
      }

      id = R.id.cb_work_order_actual_gt_planned;
      CheckBox cbWorkOrderActualGtPlanned = ViewBindings.findChildViewById(rootView, id);
      if (cbWorkOrderActualGtPlanned == null) {
        break missingId;
      }

      id = R.id.cb_work_order_edit_completed;
      CheckBox cbWorkOrderEditCompleted = ViewBindings.findChildViewById(rootView, id);
      if (cbWorkOrderEditCompleted == null) {
        break missingId;
      }

      id = R.id.cb_work_order_price;
      CheckBox cbWorkOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbWorkOrderPrice == null) {
        break missingId;
      }

      id = R.id.cb_work_order_print_order;
      CheckBox cbWorkOrderPrintOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbWorkOrderPrintOrder == null) {
        break missingId;
      }

      id = R.id.cb_work_order_print_replenishment_order;
      CheckBox cbWorkOrderPrintReplenishmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbWorkOrderPrintReplenishmentOrder == null) {
        break missingId;
      }

      // The CheckBox lookups end here. From this point the type changes from group to group, and
      // each local's declared type decides the cast, so this view must be an EditText.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // ImageView lookups run from here to iv_view_customer_phone.
      id = R.id.iv_cost_hint;
      ImageView ivCostHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCostHint == null) {
        break missingId;
      }

      id = R.id.iv_ignore_limit_price;
      ImageView ivIgnoreLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivIgnoreLimitPrice == null) {
        break missingId;
      }

      id = R.id.iv_ignore_limit_price2;
      ImageView ivIgnoreLimitPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIgnoreLimitPrice2 == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_remark_hint;
      ImageView ivRemarkHint = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkHint == null) {
        break missingId;
      }

      id = R.id.iv_small_receive_authority;
      ImageView ivSmallReceiveAuthority = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallReceiveAuthority == null) {
        break missingId;
      }

      id = R.id.iv_staff_store;
      ImageView ivStaffStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffStore == null) {
        break missingId;
      }

      id = R.id.iv_staff_warehouse;
      ImageView ivStaffWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffWarehouse == null) {
        break missingId;
      }

      id = R.id.iv_view_customer_phone;
      ImageView ivViewCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCustomerPhone == null) {
        break missingId;
      }

      // LinearLayout lookups start here and run to ll_work_order_type, with only the
      // ll_boss_permission include in between.
      id = R.id.ll_add_product;
      LinearLayout llAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (llAddProduct == null) {
        break missingId;
      }

      id = R.id.ll_all_flow;
      LinearLayout llAllFlow = ViewBindings.findChildViewById(rootView, id);
      if (llAllFlow == null) {
        break missingId;
      }

      id = R.id.ll_all_flow_detail;
      LinearLayout llAllFlowDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAllFlowDetail == null) {
        break missingId;
      }

      id = R.id.ll_arrearage_allow_order;
      LinearLayout llArrearageAllowOrder = ViewBindings.findChildViewById(rootView, id);
      if (llArrearageAllowOrder == null) {
        break missingId;
      }

      id = R.id.ll_auxiliary;
      LinearLayout llAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliary == null) {
        break missingId;
      }

      // ll_boss_permission is read as a plain View because it is the root of an included layout.
      // It is not kept as a view but handed to its own binding at the next step.
      id = R.id.ll_boss_permission;
      // findChildViewById searches rootView's children and everything below them, and findViewById
      // returns the first match it meets. If an id here also appears inside an include, the view
      // bound depends on the order of the children in the layout.
      View llBossPermission = ViewBindings.findChildViewById(rootView, id);
      if (llBossPermission == null) {
        break missingId;
      }
      // The include's binding is created as soon as its root is found, before the remaining
      // lookups, so LayoutLlBossPermissionBinding.bind runs at this point, before ll_cloud_show is
      // looked up. If a later id is missing, this binding is dropped with everything else bind
      // built.
      LayoutLlBossPermissionBinding binding_llBossPermission = LayoutLlBossPermissionBinding.bind(llBossPermission);

      // LinearLayout lookups resume after the include.
      id = R.id.ll_cloud_show;
      LinearLayout llCloudShow = ViewBindings.findChildViewById(rootView, id);
      if (llCloudShow == null) {
        break missingId;
      }

      id = R.id.ll_confirm_inventory_order;
      LinearLayout llConfirmInventoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmInventoryOrder == null) {
        break missingId;
      }

      id = R.id.ll_confirm_purchase_order;
      LinearLayout llConfirmPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.ll_confirm_stock;
      LinearLayout llConfirmStock = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmStock == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_create_order;
      LinearLayout llCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (llCreateOrder == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_customer_finance;
      LinearLayout llCustomerFinance = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerFinance == null) {
        break missingId;
      }

      id = R.id.ll_customer_recharge;
      LinearLayout llCustomerRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerRecharge == null) {
        break missingId;
      }

      id = R.id.ll_customer_refund;
      LinearLayout llCustomerRefund = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerRefund == null) {
        break missingId;
      }

      id = R.id.ll_customer_settlement;
      LinearLayout llCustomerSettlement = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerSettlement == null) {
        break missingId;
      }

      id = R.id.ll_customer_time_limit;
      LinearLayout llCustomerTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTimeLimit == null) {
        break missingId;
      }

      id = R.id.ll_customer_update_handler;
      LinearLayout llCustomerUpdateHandler = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerUpdateHandler == null) {
        break missingId;
      }

      id = R.id.ll_customer_update_quote;
      LinearLayout llCustomerUpdateQuote = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerUpdateQuote == null) {
        break missingId;
      }

      id = R.id.ll_del_inventory_order;
      LinearLayout llDelInventoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (llDelInventoryOrder == null) {
        break missingId;
      }

      id = R.id.ll_del_product;
      LinearLayout llDelProduct = ViewBindings.findChildViewById(rootView, id);
      if (llDelProduct == null) {
        break missingId;
      }

      id = R.id.ll_delete_customer;
      LinearLayout llDeleteCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteCustomer == null) {
        break missingId;
      }

      id = R.id.ll_delete_draft;
      LinearLayout llDeleteDraft = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteDraft == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_delivery_detail;
      LinearLayout llDeliveryDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.ll_edit_cost;
      LinearLayout llEditCost = ViewBindings.findChildViewById(rootView, id);
      if (llEditCost == null) {
        break missingId;
      }

      id = R.id.ll_edit_customer;
      LinearLayout llEditCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llEditCustomer == null) {
        break missingId;
      }

      id = R.id.ll_edit_customer_detail;
      LinearLayout llEditCustomerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llEditCustomerDetail == null) {
        break missingId;
      }

      id = R.id.ll_edit_flow;
      LinearLayout llEditFlow = ViewBindings.findChildViewById(rootView, id);
      if (llEditFlow == null) {
        break missingId;
      }

      id = R.id.ll_edit_order;
      LinearLayout llEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (llEditOrder == null) {
        break missingId;
      }

      id = R.id.ll_edit_order_detail;
      LinearLayout llEditOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llEditOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_edit_product;
      LinearLayout llEditProduct = ViewBindings.findChildViewById(rootView, id);
      if (llEditProduct == null) {
        break missingId;
      }

      id = R.id.ll_edit_stock;
      LinearLayout llEditStock = ViewBindings.findChildViewById(rootView, id);
      if (llEditStock == null) {
        break missingId;
      }

      id = R.id.ll_flow;
      LinearLayout llFlow = ViewBindings.findChildViewById(rootView, id);
      if (llFlow == null) {
        break missingId;
      }

      id = R.id.ll_fund;
      LinearLayout llFund = ViewBindings.findChildViewById(rootView, id);
      if (llFund == null) {
        break missingId;
      }

      id = R.id.ll_fund_detail;
      LinearLayout llFundDetail = ViewBindings.findChildViewById(rootView, id);
      if (llFundDetail == null) {
        break missingId;
      }

      id = R.id.ll_ignore_limit_price;
      LinearLayout llIgnoreLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (llIgnoreLimitPrice == null) {
        break missingId;
      }

      id = R.id.ll_ignore_limit_price2;
      LinearLayout llIgnoreLimitPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llIgnoreLimitPrice2 == null) {
        break missingId;
      }

      id = R.id.ll_in_stock;
      LinearLayout llInStock = ViewBindings.findChildViewById(rootView, id);
      if (llInStock == null) {
        break missingId;
      }

      id = R.id.ll_in_stock_detail;
      LinearLayout llInStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInStockDetail == null) {
        break missingId;
      }

      id = R.id.ll_income_flow;
      LinearLayout llIncomeFlow = ViewBindings.findChildViewById(rootView, id);
      if (llIncomeFlow == null) {
        break missingId;
      }

      id = R.id.ll_inner_image;
      LinearLayout llInnerImage = ViewBindings.findChildViewById(rootView, id);
      if (llInnerImage == null) {
        break missingId;
      }

      id = R.id.ll_invalid_flow;
      LinearLayout llInvalidFlow = ViewBindings.findChildViewById(rootView, id);
      if (llInvalidFlow == null) {
        break missingId;
      }

      id = R.id.ll_invalid_order;
      LinearLayout llInvalidOrder = ViewBindings.findChildViewById(rootView, id);
      if (llInvalidOrder == null) {
        break missingId;
      }

      id = R.id.ll_invalid_order_detail;
      LinearLayout llInvalidOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInvalidOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_inventory;
      LinearLayout llInventory = ViewBindings.findChildViewById(rootView, id);
      if (llInventory == null) {
        break missingId;
      }

      id = R.id.ll_inventory_order_detail;
      LinearLayout llInventoryOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInventoryOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_inventory_profit_and_loss;
      LinearLayout llInventoryProfitAndLoss = ViewBindings.findChildViewById(rootView, id);
      if (llInventoryProfitAndLoss == null) {
        break missingId;
      }

      id = R.id.ll_joint_mall;
      LinearLayout llJointMall = ViewBindings.findChildViewById(rootView, id);
      if (llJointMall == null) {
        break missingId;
      }

      id = R.id.ll_merge_inventory_order;
      LinearLayout llMergeInventoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMergeInventoryOrder == null) {
        break missingId;
      }

      // ll_minus_stock_type and tv_minus_stock_type, which is looked up near the end, are found
      // independently, and bind sets nothing up between them.
      id = R.id.ll_minus_stock;
      LinearLayout llMinusStock = ViewBindings.findChildViewById(rootView, id);
      if (llMinusStock == null) {
        break missingId;
      }

      id = R.id.ll_minus_stock_type;
      LinearLayout llMinusStockType = ViewBindings.findChildViewById(rootView, id);
      if (llMinusStockType == null) {
        break missingId;
      }

      id = R.id.ll_monitor;
      LinearLayout llMonitor = ViewBindings.findChildViewById(rootView, id);
      if (llMonitor == null) {
        break missingId;
      }

      id = R.id.ll_monitor_customer_remind;
      LinearLayout llMonitorCustomerRemind = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorCustomerRemind == null) {
        break missingId;
      }

      id = R.id.ll_monitor_detail;
      LinearLayout llMonitorDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorDetail == null) {
        break missingId;
      }

      id = R.id.ll_multi_price_setting;
      LinearLayout llMultiPriceSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMultiPriceSetting == null) {
        break missingId;
      }

      id = R.id.ll_not_login_shop_admin;
      LinearLayout llNotLoginShopAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llNotLoginShopAdmin == null) {
        break missingId;
      }

      id = R.id.ll_order_discount;
      LinearLayout llOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDiscount == null) {
        break missingId;
      }

      id = R.id.ll_order_loss;
      LinearLayout llOrderLoss = ViewBindings.findChildViewById(rootView, id);
      if (llOrderLoss == null) {
        break missingId;
      }

      id = R.id.ll_order_receive;
      LinearLayout llOrderReceive = ViewBindings.findChildViewById(rootView, id);
      if (llOrderReceive == null) {
        break missingId;
      }

      id = R.id.ll_order_receive_update_handler;
      LinearLayout llOrderReceiveUpdateHandler = ViewBindings.findChildViewById(rootView, id);
      if (llOrderReceiveUpdateHandler == null) {
        break missingId;
      }

      id = R.id.ll_order_statistics;
      LinearLayout llOrderStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatistics == null) {
        break missingId;
      }

      id = R.id.ll_order_type;
      LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
        break missingId;
      }

      id = R.id.ll_order_update_handler;
      LinearLayout llOrderUpdateHandler = ViewBindings.findChildViewById(rootView, id);
      if (llOrderUpdateHandler == null) {
        break missingId;
      }

      id = R.id.ll_pay_flow;
      LinearLayout llPayFlow = ViewBindings.findChildViewById(rootView, id);
      if (llPayFlow == null) {
        break missingId;
      }

      id = R.id.ll_pay_money;
      LinearLayout llPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (llPayMoney == null) {
        break missingId;
      }

      id = R.id.ll_pc_import_and_export;
      LinearLayout llPcImportAndExport = ViewBindings.findChildViewById(rootView, id);
      if (llPcImportAndExport == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_type;
      LinearLayout llPriceType = ViewBindings.findChildViewById(rootView, id);
      if (llPriceType == null) {
        break missingId;
      }

      id = R.id.ll_print_setting;
      LinearLayout llPrintSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPrintSetting == null) {
        break missingId;
      }

      id = R.id.ll_product_and_comm;
      LinearLayout llProductAndComm = ViewBindings.findChildViewById(rootView, id);
      if (llProductAndComm == null) {
        break missingId;
      }

      id = R.id.ll_product_backlog;
      LinearLayout llProductBacklog = ViewBindings.findChildViewById(rootView, id);
      if (llProductBacklog == null) {
        break missingId;
      }

      id = R.id.ll_product_expire;
      LinearLayout llProductExpire = ViewBindings.findChildViewById(rootView, id);
      if (llProductExpire == null) {
        break missingId;
      }

      id = R.id.ll_product_out_of_stock;
      LinearLayout llProductOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (llProductOutOfStock == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout llProfit = ViewBindings.findChildViewById(rootView, id);
      if (llProfit == null) {
        break missingId;
      }

      id = R.id.ll_purchase;
      LinearLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.ll_purchase_detail;
      LinearLayout llPurchaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseDetail == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_rank_achievement;
      LinearLayout llRankAchievement = ViewBindings.findChildViewById(rootView, id);
      if (llRankAchievement == null) {
        break missingId;
      }

      id = R.id.ll_rank_customer;
      LinearLayout llRankCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llRankCustomer == null) {
        break missingId;
      }

      id = R.id.ll_rank_detail;
      LinearLayout llRankDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRankDetail == null) {
        break missingId;
      }

      id = R.id.ll_rank_product;
      LinearLayout llRankProduct = ViewBindings.findChildViewById(rootView, id);
      if (llRankProduct == null) {
        break missingId;
      }

      id = R.id.ll_rank_store;
      LinearLayout llRankStore = ViewBindings.findChildViewById(rootView, id);
      if (llRankStore == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.ll_reimbursement_to_remind;
      LinearLayout llReimbursementToRemind = ViewBindings.findChildViewById(rootView, id);
      if (llReimbursementToRemind == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.ll_sales_commissions;
      LinearLayout llSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (llSalesCommissions == null) {
        break missingId;
      }

      id = R.id.ll_small_receive_authority;
      LinearLayout llSmallReceiveAuthority = ViewBindings.findChildViewById(rootView, id);
      if (llSmallReceiveAuthority == null) {
        break missingId;
      }

      id = R.id.ll_staff_store;
      LinearLayout llStaffStore = ViewBindings.findChildViewById(rootView, id);
      if (llStaffStore == null) {
        break missingId;
      }

      id = R.id.ll_staff_warehouse;
      LinearLayout llStaffWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llStaffWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_statistics_detail;
      LinearLayout llStatisticsDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStatisticsDetail == null) {
        break missingId;
      }

      id = R.id.ll_stock_edit;
      LinearLayout llStockEdit = ViewBindings.findChildViewById(rootView, id);
      if (llStockEdit == null) {
        break missingId;
      }

      id = R.id.ll_stock_invalid;
      LinearLayout llStockInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llStockInvalid == null) {
        break missingId;
      }

      id = R.id.ll_store_and_warehouse;
      LinearLayout llStoreAndWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llStoreAndWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_sum;
      LinearLayout llSum = ViewBindings.findChildViewById(rootView, id);
      if (llSum == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.ll_transfer_detail;
      LinearLayout llTransferDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTransferDetail == null) {
        break missingId;
      }

      id = R.id.ll_transfer_edit;
      LinearLayout llTransferEdit = ViewBindings.findChildViewById(rootView, id);
      if (llTransferEdit == null) {
        break missingId;
      }

      id = R.id.ll_transfer_invalid;
      LinearLayout llTransferInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llTransferInvalid == null) {
        break missingId;
      }

      id = R.id.ll_update_order_time;
      LinearLayout llUpdateOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_update_price;
      LinearLayout llUpdatePrice = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatePrice == null) {
        break missingId;
      }

      id = R.id.ll_update_receive_time;
      LinearLayout llUpdateReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateReceiveTime == null) {
        break missingId;
      }

      id = R.id.ll_view_customer;
      LinearLayout llViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llViewCustomer == null) {
        break missingId;
      }

      id = R.id.ll_view_customer_debt_record;
      LinearLayout llViewCustomerDebtRecord = ViewBindings.findChildViewById(rootView, id);
      if (llViewCustomerDebtRecord == null) {
        break missingId;
      }

      id = R.id.ll_view_customer_debt_record_detail;
      LinearLayout llViewCustomerDebtRecordDetail = ViewBindings.findChildViewById(rootView, id);
      if (llViewCustomerDebtRecordDetail == null) {
        break missingId;
      }

      id = R.id.ll_view_customer_phone;
      LinearLayout llViewCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (llViewCustomerPhone == null) {
        break missingId;
      }

      id = R.id.ll_view_order;
      LinearLayout llViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (llViewOrder == null) {
        break missingId;
      }

      id = R.id.ll_view_other_delivery_order;
      LinearLayout llViewOtherDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (llViewOtherDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.ll_view_other_flow;
      LinearLayout llViewOtherFlow = ViewBindings.findChildViewById(rootView, id);
      if (llViewOtherFlow == null) {
        break missingId;
      }

      id = R.id.ll_visitors_price;
      LinearLayout llVisitorsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorsPrice == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_warehouse_detail;
      LinearLayout llWarehouseDetail = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouseDetail == null) {
        break missingId;
      }

      id = R.id.ll_work_order;
      LinearLayout llWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrder == null) {
        break missingId;
      }

      id = R.id.ll_work_order_actual_gt_planned;
      LinearLayout llWorkOrderActualGtPlanned = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderActualGtPlanned == null) {
        break missingId;
      }

      id = R.id.ll_work_order_detail;
      LinearLayout llWorkOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_work_order_edit_completed;
      LinearLayout llWorkOrderEditCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderEditCompleted == null) {
        break missingId;
      }

      id = R.id.ll_work_order_price;
      LinearLayout llWorkOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderPrice == null) {
        break missingId;
      }

      id = R.id.ll_work_order_print_order;
      LinearLayout llWorkOrderPrintOrder = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderPrintOrder == null) {
        break missingId;
      }

      id = R.id.ll_work_order_print_replenishment_order;
      LinearLayout llWorkOrderPrintReplenishmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderPrintReplenishmentOrder == null) {
        break missingId;
      }

      // This is the last LinearLayout, and the include roots follow.
      id = R.id.ll_work_order_type;
      LinearLayout llWorkOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderType == null) {
        break missingId;
      }

      // permission_edit_order is the first of four include roots in a row. Like
      // ll_boss_permission, each is found as a View and then wrapped in its own binding.
      id = R.id.permission_edit_order;
      View permissionEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (permissionEditOrder == null) {
        break missingId;
      }
      // Each nested bind runs right after its root is found. The four nested bindings are
      // therefore built one after another, before the switches are looked up.
      LayoutStaffEditOrderPermissionBinding binding_permissionEditOrder = LayoutStaffEditOrderPermissionBinding.bind(permissionEditOrder);

      id = R.id.permission_invalid_order;
      View permissionInvalidOrder = ViewBindings.findChildViewById(rootView, id);
      if (permissionInvalidOrder == null) {
        break missingId;
      }
      LayoutStaffInvalidOrderPermissionBinding binding_permissionInvalidOrder = LayoutStaffInvalidOrderPermissionBinding.bind(permissionInvalidOrder);

      id = R.id.permission_repair_order;
      View permissionRepairOrder = ViewBindings.findChildViewById(rootView, id);
      if (permissionRepairOrder == null) {
        break missingId;
      }
      LayoutPermissionRepairOrderBinding binding_permissionRepairOrder = LayoutPermissionRepairOrderBinding.bind(permissionRepairOrder);

      // permission_supplier_flow is the last include. Its binding goes to the constructor in the
      // position of permissionSupplierFlow.
      id = R.id.permission_supplier_flow;
      View permissionSupplierFlow = ViewBindings.findChildViewById(rootView, id);
      if (permissionSupplierFlow == null) {
        break missingId;
      }
      LayoutPermissionSupplierFlowBinding binding_permissionSupplierFlow = LayoutPermissionSupplierFlowBinding.bind(permissionSupplierFlow);

      // SwitchCompat lookups run from here to sc_warehouse.
      id = R.id.sc_fund;
      SwitchCompat scFund = ViewBindings.findChildViewById(rootView, id);
      if (scFund == null) {
        break missingId;
      }

      id = R.id.sc_live;
      SwitchCompat scLive = ViewBindings.findChildViewById(rootView, id);
      if (scLive == null) {
        break missingId;
      }

      id = R.id.sc_rebate;
      SwitchCompat scRebate = ViewBindings.findChildViewById(rootView, id);
      if (scRebate == null) {
        break missingId;
      }

      id = R.id.sc_sale;
      SwitchCompat scSale = ViewBindings.findChildViewById(rootView, id);
      if (scSale == null) {
        break missingId;
      }

      id = R.id.sc_statistics;
      SwitchCompat scStatistics = ViewBindings.findChildViewById(rootView, id);
      if (scStatistics == null) {
        break missingId;
      }

      id = R.id.sc_warehouse;
      SwitchCompat scWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (scWarehouse == null) {
        break missingId;
      }

      // scroll_view cannot match rootView itself, because findChildViewById searches only
      // rootView's children and what lies beneath them.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // set_account, set_email and set_phone are the MultiLineEditTextView widgets, and the cast
      // to that type happens on each assignment.
      id = R.id.set_account;
      MultiLineEditTextView setAccount = ViewBindings.findChildViewById(rootView, id);
      if (setAccount == null) {
        break missingId;
      }

      id = R.id.set_email;
      MultiLineEditTextView setEmail = ViewBindings.findChildViewById(rootView, id);
      if (setEmail == null) {
        break missingId;
      }

      id = R.id.set_phone;
      MultiLineEditTextView setPhone = ViewBindings.findChildViewById(rootView, id);
      if (setPhone == null) {
        break missingId;
      }

      // simple_text_action_bar and sj_role are the two remaining app widgets.
      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.sj_role;
      SettingJumpItem sjRole = ViewBindings.findChildViewById(rootView, id);
      if (sjRole == null) {
        break missingId;
      }

      // TextView lookups run from here to tv_work_order_type.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_minus_stock_type;
      TextView tvMinusStockType = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusStockType == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_small_receive_authority;
      TextView tvSmallReceiveAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallReceiveAuthority == null) {
        break missingId;
      }

      id = R.id.tv_staff_store;
      TextView tvStaffStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffStore == null) {
        break missingId;
      }

      id = R.id.tv_staff_warehouse;
      TextView tvStaffWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_verified;
      TextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.tv_view_customer_phone;
      TextView tvViewCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_view_order_hint;
      TextView tvViewOrderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrderHint == null) {
        break missingId;
      }

      // tv_work_order_type is the last lookup, and passing this check means every view of the
      // layout has been found.
      id = R.id.tv_work_order_type;
      TextView tvWorkOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderType == null) {
        break missingId;
      }

      // rootView is cast only after all lookups. A tree with a wrong root type and a missing child
      // therefore reports the missing child first, while a complete tree whose root is not a
      // LinearLayout throws ClassCastException here. The five included layouts are passed as their
      // binding_ locals, not as views, in the constructor's parameter order.
      return new ActivityAddStaffBinding((LinearLayout) rootView, cbAddProduct, cbAllFlow,
          cbArrearageAllowOrder, cbAuxiliary, cbCloudShow, cbConfirmInventoryOrder,
          cbConfirmPurchaseOrder, cbConfirmStock, cbCost, cbCreateOrder, cbCustomerRecharge,
          cbCustomerRefund, cbCustomerSettlement, cbCustomerTimeLimit, cbCustomerUpdateHandler,
          cbCustomerUpdateQuote, cbCustomersFinance, cbDelInventoryOrder, cbDelProduct,
          cbDeleteCustomer, cbDeleteDraft, cbDelivery, cbEditCost, cbEditCustomer, cbEditFlow,
          cbEditOrder, cbEditProduct, cbEditStock, cbFlow, cbIgnoreLimitPrice, cbIgnoreLimitPrice2,
          cbInStock, cbIncomeFlow, cbInnerImage, cbInvalidFlow, cbInvalidOrder, cbInventory,
          cbInventoryProfitAndLoss, cbJointMall, cbLookOtherOrder, cbMergeInventoryOrder,
          cbMinusStock, cbMonitor, cbMonitorCustomerRemind, cbMultiPriceSetting,
          cbNotLoginShopAdmin, cbOrderDiscount, cbOrderLoss, cbOrderReceive,
          cbOrderReceiveUpdateHandler, cbOrderStatistics, cbOrderUpdateHandler, cbPayFlow,
          cbPayMoney, cbPcImportAndExport, cbPrice, cbPrintSetting, cbProductBacklog,
          cbProductExpire, cbProductOutOfStock, cbProfit, cbPurchase, cbRank, cbRankAchievement,
          cbRankCustomer, cbRankProduct, cbRankStore, cbRefund, cbReimbursementToRemind, cbRemark,
          cbSalesCommissions, cbStockEdit, cbStockInvalid, cbSum, cbTransfer, cbTransferEdit,
          cbTransferInvalid, cbUpdateOrderTime, cbUpdatePrice, cbUpdateReceiveTime, cbViewCustomer,
          cbViewCustomerDebtRecord, cbViewOtherDeliveryOrder, cbViewOtherFlow, cbVisitorsPrice,
          cbWorkOrder, cbWorkOrderActualGtPlanned, cbWorkOrderEditCompleted, cbWorkOrderPrice,
          cbWorkOrderPrintOrder, cbWorkOrderPrintReplenishmentOrder, etName, ivCostHint,
          ivIgnoreLimitPrice, ivIgnoreLimitPrice2, ivNotice, ivRemarkHint, ivSmallReceiveAuthority,
          ivStaffStore, ivStaffWarehouse, ivViewCustomerPhone, llAddProduct, llAllFlow,
          llAllFlowDetail, llArrearageAllowOrder, llAuxiliary, binding_llBossPermission,
          llCloudShow, llConfirmInventoryOrder, llConfirmPurchaseOrder, llConfirmStock, llCost,
          llCreateOrder, llCustomer, llCustomerFinance, llCustomerRecharge, llCustomerRefund,
          llCustomerSettlement, llCustomerTimeLimit, llCustomerUpdateHandler, llCustomerUpdateQuote,
          llDelInventoryOrder, llDelProduct, llDeleteCustomer, llDeleteDraft, llDelivery,
          llDeliveryDetail, llEditCost, llEditCustomer, llEditCustomerDetail, llEditFlow,
          llEditOrder, llEditOrderDetail, llEditProduct, llEditStock, llFlow, llFund, llFundDetail,
          llIgnoreLimitPrice, llIgnoreLimitPrice2, llInStock, llInStockDetail, llIncomeFlow,
          llInnerImage, llInvalidFlow, llInvalidOrder, llInvalidOrderDetail, llInventory,
          llInventoryOrderDetail, llInventoryProfitAndLoss, llJointMall, llMergeInventoryOrder,
          llMinusStock, llMinusStockType, llMonitor, llMonitorCustomerRemind, llMonitorDetail,
          llMultiPriceSetting, llNotLoginShopAdmin, llOrderDiscount, llOrderLoss, llOrderReceive,
          llOrderReceiveUpdateHandler, llOrderStatistics, llOrderType, llOrderUpdateHandler,
          llPayFlow, llPayMoney, llPcImportAndExport, llPrice, llPriceType, llPrintSetting,
          llProductAndComm, llProductBacklog, llProductExpire, llProductOutOfStock, llProfit,
          llPurchase, llPurchaseDetail, llRank, llRankAchievement, llRankCustomer, llRankDetail,
          llRankProduct, llRankStore, llRefund, llReimbursementToRemind, llRemark, llSale,
          llSalesCommissions, llSmallReceiveAuthority, llStaffStore, llStaffWarehouse,
          llStatisticsDetail, llStockEdit, llStockInvalid, llStoreAndWarehouse, llSum, llTransfer,
          llTransferDetail, llTransferEdit, llTransferInvalid, llUpdateOrderTime, llUpdatePrice,
          llUpdateReceiveTime, llViewCustomer, llViewCustomerDebtRecord,
          llViewCustomerDebtRecordDetail, llViewCustomerPhone, llViewOrder,
          llViewOtherDeliveryOrder, llViewOtherFlow, llVisitorsPrice, llWarehouse,
          llWarehouseDetail, llWorkOrder, llWorkOrderActualGtPlanned, llWorkOrderDetail,
          llWorkOrderEditCompleted, llWorkOrderPrice, llWorkOrderPrintOrder,
          llWorkOrderPrintReplenishmentOrder, llWorkOrderType, binding_permissionEditOrder,
          binding_permissionInvalidOrder, binding_permissionRepairOrder,
          binding_permissionSupplierFlow, scFund, scLive, scRebate, scSale, scStatistics,
          scWarehouse, scrollView, setAccount, setEmail, setPhone, simpleTextActionBar, sjRole,
          tvHint, tvMinusStockType, tvOrderType, tvPriceType, tvSmallReceiveAuthority, tvStaffStore,
          tvStaffWarehouse, tvVerified, tvViewCustomerPhone, tvViewOrderHint, tvWorkOrderType);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName turns it into
    // a full name of the form package:id/name, for example one ending in id/cb_cost. This String
    // shares the name missingId with the block label, which Java allows because labels and
    // variables are kept apart.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying that name. It goes
    // straight to the caller of bind or inflate, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
