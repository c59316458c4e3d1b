/*
 * Holds typed references to the views of the activity_customer_detail layout so callers reach them
 * through fields instead of repeated findViewById calls. Both inflate overloads build the view
 * tree from R.layout.activity_customer_detail and hand its root to bind, which is the only route
 * to the private constructor. bind searches the root's descendants for each required id in a fixed
 * order and stops at the first one that is absent, turning that id into a resource name for the
 * exception message. Once built, the binding's fields are final and never re-read from the tree,
 * so they keep pointing at the views found during bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_customer_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCustomerDetailBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to LinearLayout by the cast in bind, and reachable
   * only through getRoot. It is not looked up by id like the other fields, because bind takes it
   * as given rather than searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same order, alphabetical
   * by id name. Adding a view means adding it in all three places, and its lookup position decides
   * which view is reported when several are missing.
   */
  @NonNull
  public final FrameLayout flBottom;

  /**
   * The lookup for each iv_ id accepts ImageView or any subclass of it, since the only type check
   * is the cast made when bind assigns the lookup result.
   */
  @NonNull
  public final ImageView ivCloudChecked;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivQuotePrice;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * The ll fields are all typed LinearLayout, so the matching views in the layout must be
   * LinearLayout or a subclass. Changing, say, ll_remark to a FrameLayout in the layout would
   * still compile here but throw ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressContainer;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llCloudWarehouse;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llCustomerCategory;

  @NonNull
  public final LinearLayout llCustomerDetail;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llCustomerMoney;

  @NonNull
  public final LinearLayout llCustomerRecord;

  @NonNull
  public final LinearLayout llDefaultCustomer;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llInvalidBind;

  @NonNull
  public final LinearLayout llPhoneAndNo;

  @NonNull
  public final LinearLayout llProductsQuota;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSimpleOrderDebt;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llVisitCustomer;

  @NonNull
  public final LinearLayout llVisitNum;

  /**
   * The same type rule as the ll group applies here, checked against RelativeLayout at each rl_
   * lookup in bind.
   */
  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlClosingCost;

  @NonNull
  public final RelativeLayout rlNearDeal;

  @NonNull
  public final RelativeLayout rlOrderDebt;

  @NonNull
  public final RelativeLayout rlProducts;

  @NonNull
  public final RelativeLayout rlQuotePrice;

  @NonNull
  public final RelativeLayout rlTotalDebt;

  @NonNull
  public final RelativeLayout rlTurnover;

  /**
   * SwitchCompat comes from appcompat, so the view with id sc_cloud_open must be that class or a
   * subclass. A framework android.widget.Switch is not a SwitchCompat and would fail the cast in
   * bind.
   */
  @NonNull
  public final SwitchCompat scCloudOpen;

  /**
   * The seven sji fields share the SettingJumpItem type, and bind requires each of their ids to
   * resolve to a view assignable to it.
   */
  @NonNull
  public final SettingJumpItem sjiCloudOrderAddress;

  @NonNull
  public final SettingJumpItem sjiCloudWarehouse;

  @NonNull
  public final SettingJumpItem sjiCustomerPoint;

  @NonNull
  public final SettingJumpItem sjiDefaultPrice;

  @NonNull
  public final SettingJumpItem sjiHistoryOrder;

  @NonNull
  public final SettingJumpItem sjiReceiveAddress;

  @NonNull
  public final SettingJumpItem sjiRemind;

  /**
   * Typed as SimpleActionBar, so the top_bar view must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvClearDebt;

  @NonNull
  public final TextView tvClosingCostTime;

  @NonNull
  public final TextView tvCloudWarehouse;

  @NonNull
  public final TextView tvCompanyMembers;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNameTitle;

  @NonNull
  public final TextView tvCustomerCategory;

  @NonNull
  public final TextView tvDefaultCustomer;

  @NonNull
  public final TextView tvFinanceFlow;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvNearDealTime;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderDebt;

  @NonNull
  public final TextView tvOrderDebtTitle;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvQuotePrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSimpleOrderDebt;

  @NonNull
  public final TextView tvSimpleOrderDebtTitle;

  @NonNull
  public final TextView tvSimpleTotalDebt;

  @NonNull
  public final TextView tvStore;

  /**
   * This is the only field in the tv group typed NumberTextView rather than TextView. The
   * tv_total_debt view has to be a NumberTextView; any other view type there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final NumberTextView tvTotalDebt;

  @NonNull
  public final TextView tvTurnover;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNo;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvVisitNum;

  @NonNull
  public final TextView tvVisitorToCustomer;

  private ActivityCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivCloudChecked,
      @NonNull ImageView ivEditName, @NonNull ImageView ivNext, @NonNull ImageView ivQuotePrice,
      @NonNull ImageView ivUserHead, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddressContainer, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llCloudWarehouse, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llCustomerCategory,
      @NonNull LinearLayout llCustomerDetail, @NonNull LinearLayout llCustomerInfo,
      @NonNull LinearLayout llCustomerMoney, @NonNull LinearLayout llCustomerRecord,
      @NonNull LinearLayout llDefaultCustomer, @NonNull LinearLayout llHandlerPerson,
      @NonNull LinearLayout llInvalidBind, @NonNull LinearLayout llPhoneAndNo,
      @NonNull LinearLayout llProductsQuota, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSimpleOrderDebt, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llVisitCustomer, @NonNull LinearLayout llVisitNum,
      @NonNull RelativeLayout rlBalance, @NonNull RelativeLayout rlClosingCost,
      @NonNull RelativeLayout rlNearDeal, @NonNull RelativeLayout rlOrderDebt,
      @NonNull RelativeLayout rlProducts, @NonNull RelativeLayout rlQuotePrice,
      @NonNull RelativeLayout rlTotalDebt, @NonNull RelativeLayout rlTurnover,
      @NonNull SwitchCompat scCloudOpen, @NonNull SettingJumpItem sjiCloudOrderAddress,
      @NonNull SettingJumpItem sjiCloudWarehouse, @NonNull SettingJumpItem sjiCustomerPoint,
      @NonNull SettingJumpItem sjiDefaultPrice, @NonNull SettingJumpItem sjiHistoryOrder,
      @NonNull SettingJumpItem sjiReceiveAddress, @NonNull SettingJumpItem sjiRemind,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAddress, @NonNull TextView tvBalance,
      @NonNull TextView tvClearDebt, @NonNull TextView tvClosingCostTime,
      @NonNull TextView tvCloudWarehouse, @NonNull TextView tvCompanyMembers,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyNameTitle,
      @NonNull TextView tvCustomerCategory, @NonNull TextView tvDefaultCustomer,
      @NonNull TextView tvFinanceFlow, @NonNull TextView tvHandlerPerson,
      @NonNull TextView tvNearDealTime, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderDebt, @NonNull TextView tvOrderDebtTitle,
      @NonNull TextView tvProducts, @NonNull TextView tvQuotePrice, @NonNull TextView tvRemark,
      @NonNull TextView tvSimpleOrderDebt, @NonNull TextView tvSimpleOrderDebtTitle,
      @NonNull TextView tvSimpleTotalDebt, @NonNull TextView tvStore,
      @NonNull NumberTextView tvTotalDebt, @NonNull TextView tvTurnover,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNo, @NonNull TextView tvUserPhone,
      @NonNull TextView tvVisitNum, @NonNull TextView tvVisitorToCustomer) {
    // Plain stores with no validation. Each field keeps the reference it was given for the
    // binding's lifetime, even if that view is later removed from the tree or replaced.
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.ivCloudChecked = ivCloudChecked;
    this.ivEditName = ivEditName;
    this.ivNext = ivNext;
    this.ivQuotePrice = ivQuotePrice;
    this.ivUserHead = ivUserHead;
    this.llAddress = llAddress;
    this.llAddressContainer = llAddressContainer;
    this.llBottomMenu = llBottomMenu;
    this.llCloudWarehouse = llCloudWarehouse;
    this.llCompany = llCompany;
    this.llCustomer = llCustomer;
    this.llCustomerCategory = llCustomerCategory;
    this.llCustomerDetail = llCustomerDetail;
    this.llCustomerInfo = llCustomerInfo;
    this.llCustomerMoney = llCustomerMoney;
    this.llCustomerRecord = llCustomerRecord;
    this.llDefaultCustomer = llDefaultCustomer;
    this.llHandlerPerson = llHandlerPerson;
    this.llInvalidBind = llInvalidBind;
    this.llPhoneAndNo = llPhoneAndNo;
    this.llProductsQuota = llProductsQuota;
    this.llRemark = llRemark;
    this.llSimpleOrderDebt = llSimpleOrderDebt;
    this.llStore = llStore;
    this.llVisitCustomer = llVisitCustomer;
    this.llVisitNum = llVisitNum;
    this.rlBalance = rlBalance;
    this.rlClosingCost = rlClosingCost;
    this.rlNearDeal = rlNearDeal;
    this.rlOrderDebt = rlOrderDebt;
    this.rlProducts = rlProducts;
    this.rlQuotePrice = rlQuotePrice;
    this.rlTotalDebt = rlTotalDebt;
    this.rlTurnover = rlTurnover;
    this.scCloudOpen = scCloudOpen;
    this.sjiCloudOrderAddress = sjiCloudOrderAddress;
    this.sjiCloudWarehouse = sjiCloudWarehouse;
    this.sjiCustomerPoint = sjiCustomerPoint;
    this.sjiDefaultPrice = sjiDefaultPrice;
    this.sjiHistoryOrder = sjiHistoryOrder;
    this.sjiReceiveAddress = sjiReceiveAddress;
    this.sjiRemind = sjiRemind;
    this.topBar = topBar;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvClearDebt = tvClearDebt;
    this.tvClosingCostTime = tvClosingCostTime;
    this.tvCloudWarehouse = tvCloudWarehouse;
    this.tvCompanyMembers = tvCompanyMembers;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameTitle = tvCompanyNameTitle;
    this.tvCustomerCategory = tvCustomerCategory;
    this.tvDefaultCustomer = tvDefaultCustomer;
    this.tvFinanceFlow = tvFinanceFlow;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvNearDealTime = tvNearDealTime;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderDebt = tvOrderDebt;
    this.tvOrderDebtTitle = tvOrderDebtTitle;
    this.tvProducts = tvProducts;
    this.tvQuotePrice = tvQuotePrice;
    this.tvRemark = tvRemark;
    this.tvSimpleOrderDebt = tvSimpleOrderDebt;
    this.tvSimpleOrderDebtTitle = tvSimpleOrderDebtTitle;
    this.tvSimpleTotalDebt = tvSimpleTotalDebt;
    this.tvStore = tvStore;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTurnover = tvTurnover;
    this.tvUserName = tvUserName;
    this.tvUserNo = tvUserNo;
    this.tvUserPhone = tvUserPhone;
    this.tvVisitNum = tvVisitNum;
    // Each store is by parameter name, so the assignment order has no effect; only the argument
    // order at the constructor call in bind has to match the parameter list.
    this.tvVisitorToCustomer = tvVisitorToCustomer;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * layout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than doing a fresh lookup, so every call yields the same
    // object.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. With no parent to generate LayoutParams, the layout_
    // attributes on the XML root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, so the inflater returns the layout's own root rather
   * than the parent. When a parent is given, it still supplies the LayoutParams for that root.
   */
  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout, which bind
    // needs. Passing attachToParent straight into inflate would return the parent instead, and
    // bind would then search and cast the wrong view.
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null. A null parent throws
      // NullPointerException here, before any view lookup runs.
      parent.addView(root);
    }
    // Runs after addView, so if bind throws for a missing view, the inflated layout has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and builds the binding only when all are found.
   * The first id that resolves to nothing ends the search and becomes the exception message.
   */
  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the return. Reaching the code
    // after the block therefore always means a lookup returned null.
    missingId: {
      // Lookup order fixes which view is reported. If both iv_next and tv_store are absent, the
      // search stops at iv_next and the message names iv_next, never tv_store.
      id = R.id.fl_bottom;
      // ViewBindings.findChildViewById searches the root's children in index order, each with a
      // depth-first findViewById, and returns the first match. A root that is not a ViewGroup
      // makes it return null, so this first lookup fails and the message names fl_bottom. The
      // result is cast on assignment, so a view of the wrong type throws ClassCastException
      // instead of being treated as missing.
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_cloud_checked;
      // When two views share an id, the one reached first is bound: a match under a lower-indexed
      // child of the root wins, and within one child the earlier match in depth-first order wins.
      ImageView ivCloudChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudChecked == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_quote_price;
      ImageView ivQuotePrice = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotePrice == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_container;
      LinearLayout llAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_cloud_warehouse;
      LinearLayout llCloudWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_customer_category;
      LinearLayout llCustomerCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerCategory == null) {
        break missingId;
      }

      id = R.id.ll_customer_detail;
      LinearLayout llCustomerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetail == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_customer_money;
      LinearLayout llCustomerMoney = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerMoney == null) {
        break missingId;
      }

      id = R.id.ll_customer_record;
      LinearLayout llCustomerRecord = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerRecord == null) {
        break missingId;
      }

      id = R.id.ll_default_customer;
      LinearLayout llDefaultCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultCustomer == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_invalid_bind;
      LinearLayout llInvalidBind = ViewBindings.findChildViewById(rootView, id);
      if (llInvalidBind == null) {
        break missingId;
      }

      id = R.id.ll_phone_and_no;
      LinearLayout llPhoneAndNo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneAndNo == null) {
        break missingId;
      }

      id = R.id.ll_products_quota;
      LinearLayout llProductsQuota = ViewBindings.findChildViewById(rootView, id);
      if (llProductsQuota == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_simple_order_debt;
      LinearLayout llSimpleOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (llSimpleOrderDebt == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_visit_customer;
      LinearLayout llVisitCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llVisitCustomer == null) {
        break missingId;
      }

      id = R.id.ll_visit_num;
      LinearLayout llVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (llVisitNum == null) {
        break missingId;
      }

      // The RelativeLayout lookups start here. A failure from this point on can only name an rl_,
      // sc_, sji_, top_bar or tv_ view, because every fl_, iv_ and ll_ lookup has already passed.
      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_closing_cost;
      RelativeLayout rlClosingCost = ViewBindings.findChildViewById(rootView, id);
      if (rlClosingCost == null) {
        break missingId;
      }

      id = R.id.rl_near_deal;
      RelativeLayout rlNearDeal = ViewBindings.findChildViewById(rootView, id);
      if (rlNearDeal == null) {
        break missingId;
      }

      id = R.id.rl_order_debt;
      RelativeLayout rlOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderDebt == null) {
        break missingId;
      }

      id = R.id.rl_products;
      RelativeLayout rlProducts = ViewBindings.findChildViewById(rootView, id);
      if (rlProducts == null) {
        break missingId;
      }

      id = R.id.rl_quote_price;
      RelativeLayout rlQuotePrice = ViewBindings.findChildViewById(rootView, id);
      if (rlQuotePrice == null) {
        break missingId;
      }

      id = R.id.rl_total_debt;
      RelativeLayout rlTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalDebt == null) {
        break missingId;
      }

      id = R.id.rl_turnover;
      RelativeLayout rlTurnover = ViewBindings.findChildViewById(rootView, id);
      if (rlTurnover == null) {
        break missingId;
      }

      id = R.id.sc_cloud_open;
      SwitchCompat scCloudOpen = ViewBindings.findChildViewById(rootView, id);
      if (scCloudOpen == null) {
        break missingId;
      }

      id = R.id.sji_cloud_order_address;
      SettingJumpItem sjiCloudOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudOrderAddress == null) {
        break missingId;
      }

      id = R.id.sji_cloud_warehouse;
      SettingJumpItem sjiCloudWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.sji_customer_point;
      SettingJumpItem sjiCustomerPoint = ViewBindings.findChildViewById(rootView, id);
      if (sjiCustomerPoint == null) {
        break missingId;
      }

      id = R.id.sji_default_price;
      SettingJumpItem sjiDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultPrice == null) {
        break missingId;
      }

      id = R.id.sji_history_order;
      SettingJumpItem sjiHistoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjiHistoryOrder == null) {
        break missingId;
      }

      id = R.id.sji_receive_address;
      SettingJumpItem sjiReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiReceiveAddress == null) {
        break missingId;
      }

      id = R.id.sji_remind;
      SettingJumpItem sjiRemind = ViewBindings.findChildViewById(rootView, id);
      if (sjiRemind == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The root itself is never matched, because the search starts at its children. top_bar, like
      // every other id here, has to sit below the root.
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The tv_ lookups run from here to the end of the block. Reaching this line means every
      // non-tv view was found with the expected type.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_clear_debt;
      TextView tvClearDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvClearDebt == null) {
        break missingId;
      }

      id = R.id.tv_closing_cost_time;
      TextView tvClosingCostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingCostTime == null) {
        break missingId;
      }

      id = R.id.tv_cloud_warehouse;
      TextView tvCloudWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_company_members;
      TextView tvCompanyMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyMembers == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_title;
      TextView tvCompanyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_category;
      TextView tvCustomerCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCategory == null) {
        break missingId;
      }

      id = R.id.tv_default_customer;
      TextView tvDefaultCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCustomer == null) {
        break missingId;
      }

      id = R.id.tv_finance_flow;
      TextView tvFinanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceFlow == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_near_deal_time;
      TextView tvNearDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNearDealTime == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_debt;
      TextView tvOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDebt == null) {
        break missingId;
      }

      id = R.id.tv_order_debt_title;
      TextView tvOrderDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_products;
      TextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tv_quote_price;
      TextView tvQuotePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotePrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_simple_order_debt;
      TextView tvSimpleOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleOrderDebt == null) {
        break missingId;
      }

      id = R.id.tv_simple_order_debt_title;
      TextView tvSimpleOrderDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleOrderDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_simple_total_debt;
      TextView tvSimpleTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      // Assigning to NumberTextView performs the type check for tv_total_debt. This is the one tv_
      // lookup whose expected type is not TextView.
      NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      TextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_no;
      TextView tvUserNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNo == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_visit_num;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      id = R.id.tv_visitor_to_customer;
      // Last lookup. Only when this one also succeeds is every local non-null, which the
      // constructor relies on.
      TextView tvVisitorToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorToCustomer == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups have passed. A
      // ViewGroup root of another type that holds every child still throws ClassCastException at
      // this point rather than the missing-view exception. Arguments are positional and most share
      // a type, so swapping two TextViews such as tvOrderDebt and tvOrderDebtTitle would compile
      // and silently bind the wrong views.
      return new ActivityCustomerDetailBinding((LinearLayout) rootView, flBottom, ivCloudChecked,
          ivEditName, ivNext, ivQuotePrice, ivUserHead, llAddress, llAddressContainer, llBottomMenu,
          llCloudWarehouse, llCompany, llCustomer, llCustomerCategory, llCustomerDetail,
          llCustomerInfo, llCustomerMoney, llCustomerRecord, llDefaultCustomer, llHandlerPerson,
          llInvalidBind, llPhoneAndNo, llProductsQuota, llRemark, llSimpleOrderDebt, llStore,
          llVisitCustomer, llVisitNum, rlBalance, rlClosingCost, rlNearDeal, rlOrderDebt,
          rlProducts, rlQuotePrice, rlTotalDebt, rlTurnover, scCloudOpen, sjiCloudOrderAddress,
          sjiCloudWarehouse, sjiCustomerPoint, sjiDefaultPrice, sjiHistoryOrder, sjiReceiveAddress,
          sjiRemind, topBar, tvAddress, tvBalance, tvClearDebt, tvClosingCostTime, tvCloudWarehouse,
          tvCompanyMembers, tvCompanyName, tvCompanyNameTitle, tvCustomerCategory,
          tvDefaultCustomer, tvFinanceFlow, tvHandlerPerson, tvNearDealTime, tvOrderCount,
          tvOrderDebt, tvOrderDebtTitle, tvProducts, tvQuotePrice, tvRemark, tvSimpleOrderDebt,
          tvSimpleOrderDebtTitle, tvSimpleTotalDebt, tvStore, tvTotalDebt, tvTurnover, tvUserName,
          tvUserNo, tvUserPhone, tvVisitNum, tvVisitorToCustomer);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the form
    // package:type/entry, for example ending in id/ll_remark when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate callers are not forced to handle it.
    // On failure bind throws rather than returning null, so a returned binding always has every
    // field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
