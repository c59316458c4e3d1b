/*
 * Gives typed access to the activity_cloud_setting view tree: 57 child views, mostly SwitchCompat
 * toggles and SettingJumpItem rows, plus row layouts, image views, text views and a
 * NestedScrollView. inflate creates the tree detached and hands its root to bind, which walks the
 * ids in alphabetical order, one findChildViewById call each, and leaves its labelled block at the
 * first absent view to throw with that id. Only when all 57 are found does the private constructor
 * copy them into final public fields, so every field of a built binding refers to a view below the
 * root.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

/**
 * Binds activity_cloud_setting; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCloudSettingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as the LinearLayout bind cast it to; the binding adds no
   * listeners and holds no state beyond these references.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two ImageViews come first in lookup order, so a layout missing either fails before any row
   * or switch is checked.
   */
  @NonNull
  public final ImageView ivCloudCustomArrow;

  /**
   * ivShopDecorationNext and llShopDecoration are found independently; bind checks that each
   * exists but not that one lies inside the other.
   */
  @NonNull
  public final ImageView ivShopDecorationNext;

  /**
   * Eleven LinearLayout rows, ll_auto_sold_out through ll_tourist_purchased, are looked up in
   * sequence with one TextView among them; a missing row stops bind before the RelativeLayout and
   * switch lookups.
   */
  @NonNull
  public final LinearLayout llAutoSoldOut;

  /**
   * llBalanceDeduction and llPointDeduction are distinct from the switches scUseBalanceDeduction
   * and scUsePointDeduction; each must be present on its own for bind to pass.
   */
  @NonNull
  public final LinearLayout llBalanceDeduction;

  @NonNull
  public final LinearLayout llBuyNumberLimitBySpec;

  @NonNull
  public final LinearLayout llDefaultQty;

  @NonNull
  public final LinearLayout llOldCustomerBoardPrice;

  @NonNull
  public final LinearLayout llPointDeduction;

  @NonNull
  public final LinearLayout llPurchaseLimit;

  @NonNull
  public final LinearLayout llShopDecoration;

  /**
   * Despite the ll prefix this is a TextView; a LinearLayout placed under
   * ll_shop_decoration_status would make the lookup throw ClassCastException instead of reporting
   * a missing view.
   */
  @NonNull
  public final TextView llShopDecorationStatus;

  @NonNull
  public final LinearLayout llShowStock;

  @NonNull
  public final LinearLayout llStockType;

  @NonNull
  public final LinearLayout llTouristPurchased;

  @NonNull
  public final RelativeLayout rlBuyNumberLimit;

  @NonNull
  public final RelativeLayout rlMustPay;

  /**
   * Thirteen sc_ switches, all SwitchCompat, are checked in alphabetical order from
   * sc_auto_shelves to sc_use_point_deduction.
   */
  @NonNull
  public final SwitchCompat scAutoShelves;

  @NonNull
  public final SwitchCompat scAutoSoldOut;

  /**
   * scBuyNumberLimit and scBuyNumberLimitBySpec are looked up separately; sc_buy_number_limit is a
   * prefix of the other id, so it sorts and is checked first.
   */
  @NonNull
  public final SwitchCompat scBuyNumberLimit;

  @NonNull
  public final SwitchCompat scBuyNumberLimitBySpec;

  @NonNull
  public final SwitchCompat scBuyPermissions;

  @NonNull
  public final SwitchCompat scCloudStoreEnable;

  @NonNull
  public final SwitchCompat scDownloadImg;

  @NonNull
  public final SwitchCompat scHideOrderRemark;

  @NonNull
  public final SwitchCompat scMustHaveProduct;

  @NonNull
  public final SwitchCompat scShowStock;

  @NonNull
  public final SwitchCompat scStoreEntrance;

  @NonNull
  public final SwitchCompat scUseBalanceDeduction;

  @NonNull
  public final SwitchCompat scUsePointDeduction;

  /**
   * The NestedScrollView is looked up like any child; views inside it are still found because the
   * search covers the whole subtree below the root, not only direct children.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Sixteen sj_ rows and two sji_ rows are all SettingJumpItem; the sj_ ids sort before sji_, so
   * sj_watermark is checked before sji_cloud_custom.
   */
  @NonNull
  public final SettingJumpItem sjAnnouncement;

  /**
   * sj_auto_sold_out_whitelist, ll_auto_sold_out and sc_auto_sold_out share a prefix but are three
   * unrelated lookups of three different types.
   */
  @NonNull
  public final SettingJumpItem sjAutoSoldOutWhitelist;

  @NonNull
  public final SettingJumpItem sjCloudWarehouse;

  @NonNull
  public final SettingJumpItem sjDefaultExpressType;

  @NonNull
  public final SettingJumpItem sjDisplayType;

  @NonNull
  public final SettingJumpItem sjJointMall;

  @NonNull
  public final SettingJumpItem sjLinkman;

  @NonNull
  public final SettingJumpItem sjLowestOrderplacingAmount;

  @NonNull
  public final SettingJumpItem sjOrderFollowName;

  @NonNull
  public final SettingJumpItem sjPointDeductionRatio;

  @NonNull
  public final SettingJumpItem sjShippingConfig;

  @NonNull
  public final SettingJumpItem sjShopShowAttr;

  @NonNull
  public final SettingJumpItem sjShopShowOrderCount;

  @NonNull
  public final SettingJumpItem sjShopShowPrice;

  @NonNull
  public final SettingJumpItem sjSortType;

  @NonNull
  public final SettingJumpItem sjWatermark;

  @NonNull
  public final SettingJumpItem sjiCloudCustom;

  @NonNull
  public final SettingJumpItem sjiStockTitle;

  @NonNull
  public final SwitchCompat switchTourist;

  @NonNull
  public final SwitchCompat switchUseLastPrice;

  /**
   * Seven TextViews close the lookup order, from tv_cloud_status to tv_stock_type; tv_stock_type
   * is the last view checked before the binding is built.
   */
  @NonNull
  public final TextView tvCloudStatus;

  @NonNull
  public final TextView tvContactSalesman;

  @NonNull
  public final TextView tvDefaultQty;

  @NonNull
  public final TextView tvJointMallTitle;

  @NonNull
  public final TextView tvMustPayHint;

  @NonNull
  public final TextView tvShopDecorationContact;

  @NonNull
  public final TextView tvStockType;

  /**
   * Takes 57 view parameters after the root, in the same order bind passes them; long runs of
   * SwitchCompat and SettingJumpItem parameters mean a swapped pair compiles and silently binds a
   * field to the wrong view.
   */
  private ActivityCloudSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloudCustomArrow, @NonNull ImageView ivShopDecorationNext,
      @NonNull LinearLayout llAutoSoldOut, @NonNull LinearLayout llBalanceDeduction,
      @NonNull LinearLayout llBuyNumberLimitBySpec, @NonNull LinearLayout llDefaultQty,
      @NonNull LinearLayout llOldCustomerBoardPrice, @NonNull LinearLayout llPointDeduction,
      @NonNull LinearLayout llPurchaseLimit, @NonNull LinearLayout llShopDecoration,
      @NonNull TextView llShopDecorationStatus, @NonNull LinearLayout llShowStock,
      @NonNull LinearLayout llStockType, @NonNull LinearLayout llTouristPurchased,
      @NonNull RelativeLayout rlBuyNumberLimit, @NonNull RelativeLayout rlMustPay,
      @NonNull SwitchCompat scAutoShelves, @NonNull SwitchCompat scAutoSoldOut,
      @NonNull SwitchCompat scBuyNumberLimit, @NonNull SwitchCompat scBuyNumberLimitBySpec,
      @NonNull SwitchCompat scBuyPermissions, @NonNull SwitchCompat scCloudStoreEnable,
      @NonNull SwitchCompat scDownloadImg, @NonNull SwitchCompat scHideOrderRemark,
      @NonNull SwitchCompat scMustHaveProduct, @NonNull SwitchCompat scShowStock,
      @NonNull SwitchCompat scStoreEntrance, @NonNull SwitchCompat scUseBalanceDeduction,
      @NonNull SwitchCompat scUsePointDeduction, @NonNull NestedScrollView scrollView,
      @NonNull SettingJumpItem sjAnnouncement, @NonNull SettingJumpItem sjAutoSoldOutWhitelist,
      @NonNull SettingJumpItem sjCloudWarehouse, @NonNull SettingJumpItem sjDefaultExpressType,
      @NonNull SettingJumpItem sjDisplayType, @NonNull SettingJumpItem sjJointMall,
      @NonNull SettingJumpItem sjLinkman, @NonNull SettingJumpItem sjLowestOrderplacingAmount,
      @NonNull SettingJumpItem sjOrderFollowName, @NonNull SettingJumpItem sjPointDeductionRatio,
      @NonNull SettingJumpItem sjShippingConfig, @NonNull SettingJumpItem sjShopShowAttr,
      @NonNull SettingJumpItem sjShopShowOrderCount, @NonNull SettingJumpItem sjShopShowPrice,
      @NonNull SettingJumpItem sjSortType, @NonNull SettingJumpItem sjWatermark,
      @NonNull SettingJumpItem sjiCloudCustom, @NonNull SettingJumpItem sjiStockTitle,
      @NonNull SwitchCompat switchTourist, @NonNull SwitchCompat switchUseLastPrice,
      @NonNull TextView tvCloudStatus, @NonNull TextView tvContactSalesman,
      @NonNull TextView tvDefaultQty, @NonNull TextView tvJointMallTitle,
      @NonNull TextView tvMustPayHint, @NonNull TextView tvShopDecorationContact,
      @NonNull TextView tvStockType) {
    // Plain assignments with no view calls, so constructing the binding never changes the tree.
    this.rootView = rootView;
    this.ivCloudCustomArrow = ivCloudCustomArrow;
    this.ivShopDecorationNext = ivShopDecorationNext;
    this.llAutoSoldOut = llAutoSoldOut;
    this.llBalanceDeduction = llBalanceDeduction;
    this.llBuyNumberLimitBySpec = llBuyNumberLimitBySpec;
    this.llDefaultQty = llDefaultQty;
    this.llOldCustomerBoardPrice = llOldCustomerBoardPrice;
    this.llPointDeduction = llPointDeduction;
    this.llPurchaseLimit = llPurchaseLimit;
    this.llShopDecoration = llShopDecoration;
    this.llShopDecorationStatus = llShopDecorationStatus;
    this.llShowStock = llShowStock;
    this.llStockType = llStockType;
    this.llTouristPurchased = llTouristPurchased;
    this.rlBuyNumberLimit = rlBuyNumberLimit;
    this.rlMustPay = rlMustPay;
    this.scAutoShelves = scAutoShelves;
    this.scAutoSoldOut = scAutoSoldOut;
    this.scBuyNumberLimit = scBuyNumberLimit;
    this.scBuyNumberLimitBySpec = scBuyNumberLimitBySpec;
    this.scBuyPermissions = scBuyPermissions;
    this.scCloudStoreEnable = scCloudStoreEnable;
    this.scDownloadImg = scDownloadImg;
    this.scHideOrderRemark = scHideOrderRemark;
    this.scMustHaveProduct = scMustHaveProduct;
    this.scShowStock = scShowStock;
    this.scStoreEntrance = scStoreEntrance;
    this.scUseBalanceDeduction = scUseBalanceDeduction;
    this.scUsePointDeduction = scUsePointDeduction;
    this.scrollView = scrollView;
    this.sjAnnouncement = sjAnnouncement;
    this.sjAutoSoldOutWhitelist = sjAutoSoldOutWhitelist;
    this.sjCloudWarehouse = sjCloudWarehouse;
    this.sjDefaultExpressType = sjDefaultExpressType;
    this.sjDisplayType = sjDisplayType;
    this.sjJointMall = sjJointMall;
    this.sjLinkman = sjLinkman;
    this.sjLowestOrderplacingAmount = sjLowestOrderplacingAmount;
    this.sjOrderFollowName = sjOrderFollowName;
    this.sjPointDeductionRatio = sjPointDeductionRatio;
    this.sjShippingConfig = sjShippingConfig;
    this.sjShopShowAttr = sjShopShowAttr;
    this.sjShopShowOrderCount = sjShopShowOrderCount;
    this.sjShopShowPrice = sjShopShowPrice;
    this.sjSortType = sjSortType;
    this.sjWatermark = sjWatermark;
    this.sjiCloudCustom = sjiCloudCustom;
    this.sjiStockTitle = sjiStockTitle;
    this.switchTourist = switchTourist;
    this.switchUseLastPrice = switchUseLastPrice;
    this.tvCloudStatus = tvCloudStatus;
    this.tvContactSalesman = tvContactSalesman;
    this.tvDefaultQty = tvDefaultQty;
    this.tvJointMallTitle = tvJointMallTitle;
    this.tvMustPayHint = tvMustPayHint;
    this.tvShopDecorationContact = tvShopDecorationContact;
    // Fields are final, so a binding cannot be pointed at a new tree after construction; a fresh
    // inflate or bind is needed for that.
    this.tvStockType = tvStockType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without re-inflating; repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root therefore gets no layout parameters
    // built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind expects; true
    // would make it return parent. Passing parent still lets the inflater build layout parameters
    // for it.
    View root = inflater.inflate(R.layout.activity_cloud_setting, parent, false);
    // Manual attach happens before bind, so a missing view throws with the incomplete tree already
    // added to parent; parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns bind's result directly; any exception from bind propagates out of inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each break jumps past the return to the throw after the block; id is set before every
    // findChildViewById call, so at the throw it holds exactly the id that failed. The label and
    // the String local after the block share the name missingId, which Java allows because labels
    // and variables live in separate namespaces.
    missingId: {
      id = R.id.iv_cloud_custom_arrow;
      // findChildViewById returns null for an id absent below rootView; its generic return is cast
      // where it is assigned, so a wrong view class throws ClassCastException at this line rather
      // than breaking out.
      ImageView ivCloudCustomArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudCustomArrow == null) {
        break missingId;
      }

      id = R.id.iv_shop_decoration_next;
      ImageView ivShopDecorationNext = ViewBindings.findChildViewById(rootView, id);
      if (ivShopDecorationNext == null) {
        break missingId;
      }

      id = R.id.ll_auto_sold_out;
      // First of the LinearLayout rows; from here to ll_tourist_purchased a failure reports a row
      // id rather than an image id.
      LinearLayout llAutoSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSoldOut == null) {
        break missingId;
      }

      id = R.id.ll_balance_deduction;
      LinearLayout llBalanceDeduction = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceDeduction == null) {
        break missingId;
      }

      id = R.id.ll_buy_number_limit_by_spec;
      LinearLayout llBuyNumberLimitBySpec = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNumberLimitBySpec == null) {
        break missingId;
      }

      id = R.id.ll_default_qty;
      LinearLayout llDefaultQty = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultQty == null) {
        break missingId;
      }

      id = R.id.ll_old_customer_board_price;
      LinearLayout llOldCustomerBoardPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOldCustomerBoardPrice == null) {
        break missingId;
      }

      id = R.id.ll_point_deduction;
      LinearLayout llPointDeduction = ViewBindings.findChildViewById(rootView, id);
      if (llPointDeduction == null) {
        break missingId;
      }

      id = R.id.ll_purchase_limit;
      LinearLayout llPurchaseLimit = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseLimit == null) {
        break missingId;
      }

      id = R.id.ll_shop_decoration;
      LinearLayout llShopDecoration = ViewBindings.findChildViewById(rootView, id);
      if (llShopDecoration == null) {
        break missingId;
      }

      id = R.id.ll_shop_decoration_status;
      // The only lookup whose field prefix disagrees with its type: the target is TextView, so a
      // wrong view under ll_shop_decoration_status fails on the cast, not on null.
      TextView llShopDecorationStatus = ViewBindings.findChildViewById(rootView, id);
      if (llShopDecorationStatus == null) {
        break missingId;
      }

      id = R.id.ll_show_stock;
      LinearLayout llShowStock = ViewBindings.findChildViewById(rootView, id);
      if (llShowStock == null) {
        break missingId;
      }

      id = R.id.ll_stock_type;
      LinearLayout llStockType = ViewBindings.findChildViewById(rootView, id);
      if (llStockType == null) {
        break missingId;
      }

      id = R.id.ll_tourist_purchased;
      LinearLayout llTouristPurchased = ViewBindings.findChildViewById(rootView, id);
      if (llTouristPurchased == null) {
        break missingId;
      }

      id = R.id.rl_buy_number_limit;
      // rl_buy_number_limit and rl_must_pay are RelativeLayouts; their ids sort between ll_ and
      // sc_, which fixes their place in the sequence.
      RelativeLayout rlBuyNumberLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyNumberLimit == null) {
        break missingId;
      }

      id = R.id.rl_must_pay;
      RelativeLayout rlMustPay = ViewBindings.findChildViewById(rootView, id);
      if (rlMustPay == null) {
        break missingId;
      }

      id = R.id.sc_auto_shelves;
      // First of the thirteen sc_ switches; each must be a SwitchCompat or subclass or its
      // assignment throws ClassCastException.
      SwitchCompat scAutoShelves = ViewBindings.findChildViewById(rootView, id);
      if (scAutoShelves == null) {
        break missingId;
      }

      id = R.id.sc_auto_sold_out;
      SwitchCompat scAutoSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (scAutoSoldOut == null) {
        break missingId;
      }

      id = R.id.sc_buy_number_limit;
      SwitchCompat scBuyNumberLimit = ViewBindings.findChildViewById(rootView, id);
      if (scBuyNumberLimit == null) {
        break missingId;
      }

      id = R.id.sc_buy_number_limit_by_spec;
      SwitchCompat scBuyNumberLimitBySpec = ViewBindings.findChildViewById(rootView, id);
      if (scBuyNumberLimitBySpec == null) {
        break missingId;
      }

      id = R.id.sc_buy_permissions;
      SwitchCompat scBuyPermissions = ViewBindings.findChildViewById(rootView, id);
      if (scBuyPermissions == null) {
        break missingId;
      }

      id = R.id.sc_cloud_store_enable;
      SwitchCompat scCloudStoreEnable = ViewBindings.findChildViewById(rootView, id);
      if (scCloudStoreEnable == null) {
        break missingId;
      }

      id = R.id.sc_download_img;
      SwitchCompat scDownloadImg = ViewBindings.findChildViewById(rootView, id);
      if (scDownloadImg == null) {
        break missingId;
      }

      id = R.id.sc_hide_order_remark;
      SwitchCompat scHideOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (scHideOrderRemark == null) {
        break missingId;
      }

      id = R.id.sc_must_have_product;
      SwitchCompat scMustHaveProduct = ViewBindings.findChildViewById(rootView, id);
      if (scMustHaveProduct == null) {
        break missingId;
      }

      id = R.id.sc_show_stock;
      SwitchCompat scShowStock = ViewBindings.findChildViewById(rootView, id);
      if (scShowStock == null) {
        break missingId;
      }

      id = R.id.sc_store_entrance;
      SwitchCompat scStoreEntrance = ViewBindings.findChildViewById(rootView, id);
      if (scStoreEntrance == null) {
        break missingId;
      }

      id = R.id.sc_use_balance_deduction;
      SwitchCompat scUseBalanceDeduction = ViewBindings.findChildViewById(rootView, id);
      if (scUseBalanceDeduction == null) {
        break missingId;
      }

      id = R.id.sc_use_point_deduction;
      SwitchCompat scUsePointDeduction = ViewBindings.findChildViewById(rootView, id);
      if (scUsePointDeduction == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Looked up between the sc_ switches and the sj_ rows because scroll_view sorts after
      // sc_use_point_deduction; a missing scroll_view is reported only if all thirteen sc_
      // switches were found.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sj_announcement;
      // First of the sixteen sj_ rows, all typed as the app's SettingJumpItem widget.
      SettingJumpItem sjAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (sjAnnouncement == null) {
        break missingId;
      }

      id = R.id.sj_auto_sold_out_whitelist;
      SettingJumpItem sjAutoSoldOutWhitelist = ViewBindings.findChildViewById(rootView, id);
      if (sjAutoSoldOutWhitelist == null) {
        break missingId;
      }

      id = R.id.sj_cloud_warehouse;
      SettingJumpItem sjCloudWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.sj_default_express_type;
      SettingJumpItem sjDefaultExpressType = ViewBindings.findChildViewById(rootView, id);
      if (sjDefaultExpressType == null) {
        break missingId;
      }

      id = R.id.sj_display_type;
      SettingJumpItem sjDisplayType = ViewBindings.findChildViewById(rootView, id);
      if (sjDisplayType == null) {
        break missingId;
      }

      id = R.id.sj_joint_mall;
      SettingJumpItem sjJointMall = ViewBindings.findChildViewById(rootView, id);
      if (sjJointMall == null) {
        break missingId;
      }

      id = R.id.sj_linkman;
      SettingJumpItem sjLinkman = ViewBindings.findChildViewById(rootView, id);
      if (sjLinkman == null) {
        break missingId;
      }

      id = R.id.sj_lowest_orderplacing_amount;
      SettingJumpItem sjLowestOrderplacingAmount = ViewBindings.findChildViewById(rootView, id);
      if (sjLowestOrderplacingAmount == null) {
        break missingId;
      }

      id = R.id.sj_order_follow_name;
      SettingJumpItem sjOrderFollowName = ViewBindings.findChildViewById(rootView, id);
      if (sjOrderFollowName == null) {
        break missingId;
      }

      id = R.id.sj_point_deduction_ratio;
      SettingJumpItem sjPointDeductionRatio = ViewBindings.findChildViewById(rootView, id);
      if (sjPointDeductionRatio == null) {
        break missingId;
      }

      id = R.id.sj_shipping_config;
      SettingJumpItem sjShippingConfig = ViewBindings.findChildViewById(rootView, id);
      if (sjShippingConfig == null) {
        break missingId;
      }

      id = R.id.sj_shop_show_attr;
      SettingJumpItem sjShopShowAttr = ViewBindings.findChildViewById(rootView, id);
      if (sjShopShowAttr == null) {
        break missingId;
      }

      id = R.id.sj_shop_show_order_count;
      SettingJumpItem sjShopShowOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (sjShopShowOrderCount == null) {
        break missingId;
      }

      id = R.id.sj_shop_show_price;
      SettingJumpItem sjShopShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjShopShowPrice == null) {
        break missingId;
      }

      id = R.id.sj_sort_type;
      SettingJumpItem sjSortType = ViewBindings.findChildViewById(rootView, id);
      if (sjSortType == null) {
        break missingId;
      }

      id = R.id.sj_watermark;
      SettingJumpItem sjWatermark = ViewBindings.findChildViewById(rootView, id);
      if (sjWatermark == null) {
        break missingId;
      }

      id = R.id.sji_cloud_custom;
      // sji_cloud_custom and sji_stock_title are the last SettingJumpItem lookups; by this point
      // 46 views have been found.
      SettingJumpItem sjiCloudCustom = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudCustom == null) {
        break missingId;
      }

      id = R.id.sji_stock_title;
      SettingJumpItem sjiStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (sjiStockTitle == null) {
        break missingId;
      }

      id = R.id.switch_tourist;
      // switch_tourist sorts after sji_stock_title because w follows j, so it is checked late even
      // though it is the same SwitchCompat type as the sc_ fields; switch_use_last_price follows
      // it.
      SwitchCompat switchTourist = ViewBindings.findChildViewById(rootView, id);
      if (switchTourist == null) {
        break missingId;
      }

      id = R.id.switch_use_last_price;
      SwitchCompat switchUseLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (switchUseLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_cloud_status;
      // tv_cloud_status starts the last seven lookups; a tree missing only tv_stock_type still
      // performs all 56 earlier searches before failing.
      TextView tvCloudStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStatus == null) {
        break missingId;
      }

      id = R.id.tv_contact_salesman;
      TextView tvContactSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSalesman == null) {
        break missingId;
      }

      id = R.id.tv_default_qty;
      TextView tvDefaultQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultQty == null) {
        break missingId;
      }

      id = R.id.tv_joint_mall_title;
      // tv_joint_mall_title is a separate TextView from the sj_joint_mall row found earlier; bind
      // requires both.
      TextView tvJointMallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJointMallTitle == null) {
        break missingId;
      }

      id = R.id.tv_must_pay_hint;
      TextView tvMustPayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMustPayHint == null) {
        break missingId;
      }

      id = R.id.tv_shop_decoration_contact;
      TextView tvShopDecorationContact = ViewBindings.findChildViewById(rootView, id);
      if (tvShopDecorationContact == null) {
        break missingId;
      }

      id = R.id.tv_stock_type;
      // The final lookup; passing it means all 57 views exist with the expected types.
      TextView tvStockType = ViewBindings.findChildViewById(rootView, id);
      if (tvStockType == null) {
        break missingId;
      }

      // The root is cast only here, after the 57 lookups, so a root that is not a LinearLayout
      // throws ClassCastException even though every child is present.
      return new ActivityCloudSettingBinding((LinearLayout) rootView, ivCloudCustomArrow,
          ivShopDecorationNext, llAutoSoldOut, llBalanceDeduction, llBuyNumberLimitBySpec,
          llDefaultQty, llOldCustomerBoardPrice, llPointDeduction, llPurchaseLimit,
          llShopDecoration, llShopDecorationStatus, llShowStock, llStockType, llTouristPurchased,
          rlBuyNumberLimit, rlMustPay, scAutoShelves, scAutoSoldOut, scBuyNumberLimit,
          scBuyNumberLimitBySpec, scBuyPermissions, scCloudStoreEnable, scDownloadImg,
          scHideOrderRemark, scMustHaveProduct, scShowStock, scStoreEntrance, scUseBalanceDeduction,
          scUsePointDeduction, scrollView, sjAnnouncement, sjAutoSoldOutWhitelist, sjCloudWarehouse,
          sjDefaultExpressType, sjDisplayType, sjJointMall, sjLinkman, sjLowestOrderplacingAmount,
          sjOrderFollowName, sjPointDeductionRatio, sjShippingConfig, sjShopShowAttr,
          sjShopShowOrderCount, sjShopShowPrice, sjSortType, sjWatermark, sjiCloudCustom,
          sjiStockTitle, switchTourist, switchUseLastPrice, tvCloudStatus, tvContactSalesman,
          tvDefaultQty, tvJointMallTitle, tvMustPayHint, tvShopDecorationContact, tvStockType);
    }
    // Resolves the failed id to package:id/name; a tree lacking sj_watermark, for example, yields
    // a message ending in id/sj_watermark.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a resource or state exception; callers that need
    // to tell a mismatched layout apart must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
