/*
 * Maps the views of the fragment_product_detail layout onto public final fields, so callers reach
 * each one by its type instead of by an id lookup. A caller gets an instance from one of the
 * inflate methods, which build the view tree and pass it to bind, or by calling bind directly on a
 * tree that already exists. bind looks up each required child id in a fixed order, stops at the
 * first one that is absent, and throws with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor. The root itself must be a NestedScrollView and is
 * exposed twice, through getRoot and as scrollView.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.KpSmartTable;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.specTable.SpecTableView;

/**
 * An instance holds only references into the one tree that was passed to bind. Binding a different
 * tree needs a new call to bind.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot. bind gets it by casting the
   * view it was given, so it is the same object as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final FrameLayout frameStock;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llSmartTable;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final LinearLayout llSupplySpec;

  /**
   * These ScrollRecyclerView fields and rvUnit come from the same generic lookup, and only the
   * declared type differs. The lookup's result is cast on assignment, so a view with a matching id
   * but an incompatible class fails in bind with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final ScrollRecyclerView rvCustom;

  @NonNull
  public final ScrollRecyclerView rvExtensionAttr;

  @NonNull
  public final ScrollRecyclerView rvSpec;

  /**
   * Declared as a plain RecyclerView, unlike the three lists above. Code that reads it gets only
   * the RecyclerView API, even if the layout holds a subclass.
   */
  @NonNull
  public final RecyclerView rvUnit;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Uses the sj prefix rather than the sji prefix of the fields below. It is filled by the same
   * kind of lookup, from R.id.sj_supplier.
   */
  @NonNull
  public final SettingJumpItem sjSupplier;

  @NonNull
  public final SettingJumpItem sjiAllowSync;

  @NonNull
  public final SettingJumpItem sjiAutoSoldOut;

  @NonNull
  public final SettingJumpItem sjiBarcode;

  @NonNull
  public final SettingJumpItem sjiBatch;

  @NonNull
  public final SettingJumpItem sjiBindRfid;

  @NonNull
  public final SettingJumpItem sjiBrand;

  @NonNull
  public final SettingJumpItem sjiCategory;

  @NonNull
  public final SettingJumpItem sjiCloudBuyPermission;

  @NonNull
  public final SettingJumpItem sjiCloudRecommend;

  @NonNull
  public final SettingJumpItem sjiCost;

  @NonNull
  public final SettingJumpItem sjiCreateTime;

  @NonNull
  public final SettingJumpItem sjiDetailText;

  @NonNull
  public final SettingJumpItem sjiDisableCloudAutoDown;

  @NonNull
  public final SettingJumpItem sjiExpiration;

  @NonNull
  public final SettingJumpItem sjiFactory;

  @NonNull
  public final SettingJumpItem sjiFreightCost;

  @NonNull
  public final SettingJumpItem sjiFreightPrice;

  @NonNull
  public final SettingJumpItem sjiGraphicDetails;

  @NonNull
  public final SettingJumpItem sjiHalfProduct;

  @NonNull
  public final SettingJumpItem sjiInnerImage;

  @NonNull
  public final SettingJumpItem sjiLimitPrice;

  @NonNull
  public final SettingJumpItem sjiMultiPrice;

  @NonNull
  public final SettingJumpItem sjiOpenCloudSale;

  @NonNull
  public final SettingJumpItem sjiOrderQuantityThreshold;

  @NonNull
  public final SettingJumpItem sjiProcess;

  @NonNull
  public final SettingJumpItem sjiPurchasePrice;

  @NonNull
  public final SettingJumpItem sjiSalesCommissions;

  @NonNull
  public final SettingJumpItem sjiSellingPoint;

  @NonNull
  public final SettingJumpItem sjiSource;

  @NonNull
  public final SettingJumpItem sjiSpecialPrice;

  @NonNull
  public final SettingJumpItem sjiSpecification;

  @NonNull
  public final SettingJumpItem sjiSpecificationNo;

  @NonNull
  public final SettingJumpItem sjiStandardPrice;

  @NonNull
  public final SettingJumpItem sjiStockFlow;

  @NonNull
  public final SettingJumpItem sjiStockWarning;

  @NonNull
  public final SettingJumpItem sjiStorageLocation;

  @NonNull
  public final SettingJumpItem sjiSupplyOtherStore;

  @NonNull
  public final SettingJumpItem sjiVolume;

  @NonNull
  public final SettingJumpItem sjiWeight;

  /**
   * Looked up under R.id.smartTable, the only id in this class written in camel case. Renaming it
   * in the layout changes the generated R constant that bind refers to.
   */
  @NonNull
  public final KpSmartTable smartTable;

  @NonNull
  public final SpecTableView specTableView;

  /**
   * The four TextView fields are the last lookups in bind, so they are reported as missing only
   * when every view before them was found.
   */
  @NonNull
  public final TextView tvLookChange;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvSaleInfo;

  @NonNull
  public final TextView tvStockInfo;

  /**
   * Private, so bind is the only way to build an instance. It receives views that bind has already
   * checked for null and only stores them. Adding a view means adding a field, a parameter here,
   * an assignment below, a lookup in bind and an argument in bind's final call.
   */
  private FragmentProductDetailBinding(@NonNull NestedScrollView rootView, @NonNull EditText etEmpty,
      @NonNull FrameLayout frameStock, @NonNull ImageView ivFull, @NonNull LinearLayout llBaseInfo,
      @NonNull LinearLayout llSmartTable, @NonNull LinearLayout llSpec, @NonNull LinearLayout llStock,
      @NonNull LinearLayout llSupplySpec, @NonNull ScrollRecyclerView rvCustom,
      @NonNull ScrollRecyclerView rvExtensionAttr, @NonNull ScrollRecyclerView rvSpec,
      @NonNull RecyclerView rvUnit, @NonNull NestedScrollView scrollView,
      @NonNull SettingJumpItem sjSupplier, @NonNull SettingJumpItem sjiAllowSync,
      @NonNull SettingJumpItem sjiAutoSoldOut, @NonNull SettingJumpItem sjiBarcode,
      @NonNull SettingJumpItem sjiBatch, @NonNull SettingJumpItem sjiBindRfid,
      @NonNull SettingJumpItem sjiBrand, @NonNull SettingJumpItem sjiCategory,
      @NonNull SettingJumpItem sjiCloudBuyPermission, @NonNull SettingJumpItem sjiCloudRecommend,
      @NonNull SettingJumpItem sjiCost, @NonNull SettingJumpItem sjiCreateTime,
      @NonNull SettingJumpItem sjiDetailText, @NonNull SettingJumpItem sjiDisableCloudAutoDown,
      @NonNull SettingJumpItem sjiExpiration, @NonNull SettingJumpItem sjiFactory,
      @NonNull SettingJumpItem sjiFreightCost, @NonNull SettingJumpItem sjiFreightPrice,
      @NonNull SettingJumpItem sjiGraphicDetails, @NonNull SettingJumpItem sjiHalfProduct,
      @NonNull SettingJumpItem sjiInnerImage, @NonNull SettingJumpItem sjiLimitPrice,
      @NonNull SettingJumpItem sjiMultiPrice, @NonNull SettingJumpItem sjiOpenCloudSale,
      @NonNull SettingJumpItem sjiOrderQuantityThreshold, @NonNull SettingJumpItem sjiProcess,
      @NonNull SettingJumpItem sjiPurchasePrice, @NonNull SettingJumpItem sjiSalesCommissions,
      @NonNull SettingJumpItem sjiSellingPoint, @NonNull SettingJumpItem sjiSource,
      @NonNull SettingJumpItem sjiSpecialPrice, @NonNull SettingJumpItem sjiSpecification,
      @NonNull SettingJumpItem sjiSpecificationNo, @NonNull SettingJumpItem sjiStandardPrice,
      @NonNull SettingJumpItem sjiStockFlow, @NonNull SettingJumpItem sjiStockWarning,
      @NonNull SettingJumpItem sjiStorageLocation, @NonNull SettingJumpItem sjiSupplyOtherStore,
      @NonNull SettingJumpItem sjiVolume, @NonNull SettingJumpItem sjiWeight,
      @NonNull KpSmartTable smartTable, @NonNull SpecTableView specTableView,
      @NonNull TextView tvLookChange, @NonNull TextView tvOtherInfo, @NonNull TextView tvSaleInfo,
      @NonNull TextView tvStockInfo) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.frameStock = frameStock;
    this.ivFull = ivFull;
    this.llBaseInfo = llBaseInfo;
    this.llSmartTable = llSmartTable;
    this.llSpec = llSpec;
    this.llStock = llStock;
    this.llSupplySpec = llSupplySpec;
    this.rvCustom = rvCustom;
    this.rvExtensionAttr = rvExtensionAttr;
    this.rvSpec = rvSpec;
    this.rvUnit = rvUnit;
    this.scrollView = scrollView;
    this.sjSupplier = sjSupplier;
    this.sjiAllowSync = sjiAllowSync;
    this.sjiAutoSoldOut = sjiAutoSoldOut;
    this.sjiBarcode = sjiBarcode;
    this.sjiBatch = sjiBatch;
    this.sjiBindRfid = sjiBindRfid;
    this.sjiBrand = sjiBrand;
    this.sjiCategory = sjiCategory;
    this.sjiCloudBuyPermission = sjiCloudBuyPermission;
    this.sjiCloudRecommend = sjiCloudRecommend;
    this.sjiCost = sjiCost;
    this.sjiCreateTime = sjiCreateTime;
    this.sjiDetailText = sjiDetailText;
    this.sjiDisableCloudAutoDown = sjiDisableCloudAutoDown;
    this.sjiExpiration = sjiExpiration;
    this.sjiFactory = sjiFactory;
    this.sjiFreightCost = sjiFreightCost;
    this.sjiFreightPrice = sjiFreightPrice;
    this.sjiGraphicDetails = sjiGraphicDetails;
    this.sjiHalfProduct = sjiHalfProduct;
    this.sjiInnerImage = sjiInnerImage;
    this.sjiLimitPrice = sjiLimitPrice;
    this.sjiMultiPrice = sjiMultiPrice;
    this.sjiOpenCloudSale = sjiOpenCloudSale;
    this.sjiOrderQuantityThreshold = sjiOrderQuantityThreshold;
    this.sjiProcess = sjiProcess;
    this.sjiPurchasePrice = sjiPurchasePrice;
    this.sjiSalesCommissions = sjiSalesCommissions;
    this.sjiSellingPoint = sjiSellingPoint;
    this.sjiSource = sjiSource;
    this.sjiSpecialPrice = sjiSpecialPrice;
    this.sjiSpecification = sjiSpecification;
    this.sjiSpecificationNo = sjiSpecificationNo;
    this.sjiStandardPrice = sjiStandardPrice;
    this.sjiStockFlow = sjiStockFlow;
    this.sjiStockWarning = sjiStockWarning;
    this.sjiStorageLocation = sjiStorageLocation;
    this.sjiSupplyOtherStore = sjiSupplyOtherStore;
    this.sjiVolume = sjiVolume;
    this.sjiWeight = sjiWeight;
    this.smartTable = smartTable;
    this.specTableView = specTableView;
    this.tvLookChange = tvLookChange;
    this.tvOtherInfo = tvOtherInfo;
    this.tvSaleInfo = tvSaleInfo;
    this.tvStockInfo = tvStockInfo;
  }

  /**
   * Returns the root as its concrete NestedScrollView type. Java allows this because an override
   * may narrow the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a tree with no parent. It passes null and false, so the root gets no
   * layout params from a container and is attached nowhere; the caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_product_detail and binds it. parent may be null only when attachToParent is
   * false, because attaching calls parent.addView, and a null parent there throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted. With a non-null parent, the
    // inflater still builds layout params for the root from that parent. The attach is then done
    // by hand, so this call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Binds an existing tree, such as one inflated elsewhere. rootView must be a NestedScrollView
   * and must contain every required id among its descendants; otherwise this throws instead of
   * returning a partial binding.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // id is assigned before each lookup, so on a break it still holds the id just searched. Order
    // decides which view is reported: if both et_empty and sji_cost are absent, the lookup of
    // et_empty runs first and breaks, and the error names et_empty.
    missingId: {
      id = R.id.et_empty;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. A view whose id matched only the root would therefore not be found by these
      // lookups.
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.frame_stock;
      FrameLayout frameStock = ViewBindings.findChildViewById(rootView, id);
      if (frameStock == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_smartTable;
      LinearLayout llSmartTable = ViewBindings.findChildViewById(rootView, id);
      if (llSmartTable == null) {
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = ViewBindings.findChildViewById(rootView, id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.ll_supply_spec;
      LinearLayout llSupplySpec = ViewBindings.findChildViewById(rootView, id);
      if (llSupplySpec == null) {
        break missingId;
      }

      id = R.id.rv_custom;
      ScrollRecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.rv_extension_attr;
      ScrollRecyclerView rvExtensionAttr = ViewBindings.findChildViewById(rootView, id);
      if (rvExtensionAttr == null) {
        break missingId;
      }

      id = R.id.rv_spec;
      ScrollRecyclerView rvSpec = ViewBindings.findChildViewById(rootView, id);
      if (rvSpec == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, because the child search would not return the root.
      // The cast runs after the twelve lookups above it. A tree missing one of those views reports
      // a missing id, while a tree that has them all but whose root is not a NestedScrollView
      // fails here with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The remaining item lookups run in alphabetical order of their ids. This order only decides
      // which id is reported when several views are missing; the field each view lands in is fixed
      // by the argument list in the final constructor call.
      id = R.id.sj_supplier;
      SettingJumpItem sjSupplier = ViewBindings.findChildViewById(rootView, id);
      if (sjSupplier == null) {
        break missingId;
      }

      id = R.id.sji_allow_sync;
      SettingJumpItem sjiAllowSync = ViewBindings.findChildViewById(rootView, id);
      if (sjiAllowSync == null) {
        break missingId;
      }

      id = R.id.sji_auto_sold_out;
      SettingJumpItem sjiAutoSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (sjiAutoSoldOut == null) {
        break missingId;
      }

      id = R.id.sji_barcode;
      SettingJumpItem sjiBarcode = ViewBindings.findChildViewById(rootView, id);
      if (sjiBarcode == null) {
        break missingId;
      }

      id = R.id.sji_batch;
      SettingJumpItem sjiBatch = ViewBindings.findChildViewById(rootView, id);
      if (sjiBatch == null) {
        break missingId;
      }

      id = R.id.sji_bind_rfid;
      SettingJumpItem sjiBindRfid = ViewBindings.findChildViewById(rootView, id);
      if (sjiBindRfid == null) {
        break missingId;
      }

      id = R.id.sji_brand;
      SettingJumpItem sjiBrand = ViewBindings.findChildViewById(rootView, id);
      if (sjiBrand == null) {
        break missingId;
      }

      id = R.id.sji_category;
      SettingJumpItem sjiCategory = ViewBindings.findChildViewById(rootView, id);
      if (sjiCategory == null) {
        break missingId;
      }

      id = R.id.sji_cloud_buy_permission;
      SettingJumpItem sjiCloudBuyPermission = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudBuyPermission == null) {
        break missingId;
      }

      id = R.id.sji_cloud_recommend;
      SettingJumpItem sjiCloudRecommend = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudRecommend == null) {
        break missingId;
      }

      id = R.id.sji_cost;
      SettingJumpItem sjiCost = ViewBindings.findChildViewById(rootView, id);
      if (sjiCost == null) {
        break missingId;
      }

      id = R.id.sji_create_time;
      SettingJumpItem sjiCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (sjiCreateTime == null) {
        break missingId;
      }

      id = R.id.sji_detail_text;
      SettingJumpItem sjiDetailText = ViewBindings.findChildViewById(rootView, id);
      if (sjiDetailText == null) {
        break missingId;
      }

      id = R.id.sji_disable_cloud_auto_down;
      SettingJumpItem sjiDisableCloudAutoDown = ViewBindings.findChildViewById(rootView, id);
      if (sjiDisableCloudAutoDown == null) {
        break missingId;
      }

      id = R.id.sji_expiration;
      SettingJumpItem sjiExpiration = ViewBindings.findChildViewById(rootView, id);
      if (sjiExpiration == null) {
        break missingId;
      }

      id = R.id.sji_factory;
      SettingJumpItem sjiFactory = ViewBindings.findChildViewById(rootView, id);
      if (sjiFactory == null) {
        break missingId;
      }

      id = R.id.sji_freight_cost;
      SettingJumpItem sjiFreightCost = ViewBindings.findChildViewById(rootView, id);
      if (sjiFreightCost == null) {
        break missingId;
      }

      id = R.id.sji_freight_price;
      SettingJumpItem sjiFreightPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiFreightPrice == null) {
        break missingId;
      }

      id = R.id.sji_graphic_details;
      SettingJumpItem sjiGraphicDetails = ViewBindings.findChildViewById(rootView, id);
      if (sjiGraphicDetails == null) {
        break missingId;
      }

      id = R.id.sji_half_product;
      SettingJumpItem sjiHalfProduct = ViewBindings.findChildViewById(rootView, id);
      if (sjiHalfProduct == null) {
        break missingId;
      }

      id = R.id.sji_inner_image;
      SettingJumpItem sjiInnerImage = ViewBindings.findChildViewById(rootView, id);
      if (sjiInnerImage == null) {
        break missingId;
      }

      id = R.id.sji_limit_price;
      SettingJumpItem sjiLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiLimitPrice == null) {
        break missingId;
      }

      id = R.id.sji_multi_price;
      SettingJumpItem sjiMultiPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiMultiPrice == null) {
        break missingId;
      }

      id = R.id.sji_open_cloud_sale;
      SettingJumpItem sjiOpenCloudSale = ViewBindings.findChildViewById(rootView, id);
      if (sjiOpenCloudSale == null) {
        break missingId;
      }

      id = R.id.sji_order_quantity_threshold;
      SettingJumpItem sjiOrderQuantityThreshold = ViewBindings.findChildViewById(rootView, id);
      if (sjiOrderQuantityThreshold == null) {
        break missingId;
      }

      id = R.id.sji_process;
      SettingJumpItem sjiProcess = ViewBindings.findChildViewById(rootView, id);
      if (sjiProcess == null) {
        break missingId;
      }

      id = R.id.sji_purchase_price;
      SettingJumpItem sjiPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiPurchasePrice == null) {
        break missingId;
      }

      id = R.id.sji_sales_commissions;
      SettingJumpItem sjiSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (sjiSalesCommissions == null) {
        break missingId;
      }

      id = R.id.sji_selling_point;
      SettingJumpItem sjiSellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (sjiSellingPoint == null) {
        break missingId;
      }

      id = R.id.sji_source;
      SettingJumpItem sjiSource = ViewBindings.findChildViewById(rootView, id);
      if (sjiSource == null) {
        break missingId;
      }

      id = R.id.sji_special_price;
      SettingJumpItem sjiSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiSpecialPrice == null) {
        break missingId;
      }

      id = R.id.sji_specification;
      SettingJumpItem sjiSpecification = ViewBindings.findChildViewById(rootView, id);
      if (sjiSpecification == null) {
        break missingId;
      }

      id = R.id.sji_specification_no;
      SettingJumpItem sjiSpecificationNo = ViewBindings.findChildViewById(rootView, id);
      if (sjiSpecificationNo == null) {
        break missingId;
      }

      id = R.id.sji_standard_price;
      SettingJumpItem sjiStandardPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiStandardPrice == null) {
        break missingId;
      }

      id = R.id.sji_stock_flow;
      SettingJumpItem sjiStockFlow = ViewBindings.findChildViewById(rootView, id);
      if (sjiStockFlow == null) {
        break missingId;
      }

      id = R.id.sji_stock_warning;
      SettingJumpItem sjiStockWarning = ViewBindings.findChildViewById(rootView, id);
      if (sjiStockWarning == null) {
        break missingId;
      }

      id = R.id.sji_storage_location;
      SettingJumpItem sjiStorageLocation = ViewBindings.findChildViewById(rootView, id);
      if (sjiStorageLocation == null) {
        break missingId;
      }

      id = R.id.sji_supply_other_store;
      SettingJumpItem sjiSupplyOtherStore = ViewBindings.findChildViewById(rootView, id);
      if (sjiSupplyOtherStore == null) {
        break missingId;
      }

      id = R.id.sji_volume;
      SettingJumpItem sjiVolume = ViewBindings.findChildViewById(rootView, id);
      if (sjiVolume == null) {
        break missingId;
      }

      id = R.id.sji_weight;
      SettingJumpItem sjiWeight = ViewBindings.findChildViewById(rootView, id);
      if (sjiWeight == null) {
        break missingId;
      }

      // Same pattern as the other lookups, but the id keeps its camel-case spelling. A missing
      // view is reported under the entry name smartTable.
      id = R.id.smartTable;
      KpSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.spec_table_view;
      SpecTableView specTableView = ViewBindings.findChildViewById(rootView, id);
      if (specTableView == null) {
        break missingId;
      }

      id = R.id.tv_look_change;
      TextView tvLookChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLookChange == null) {
        break missingId;
      }

      id = R.id.tv_other_info;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_sale_info;
      TextView tvSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleInfo == null) {
        break missingId;
      }

      id = R.id.tv_stock_info;
      TextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the first argument,
      // and scrollView is the same object, so getRoot and scrollView agree. Arguments are
      // positional: swapping two of the same type, such as two SettingJumpItem values, would still
      // compile but would bind the wrong views to those fields.
      return new FragmentProductDetailBinding((NestedScrollView) rootView, etEmpty, frameStock,
          ivFull, llBaseInfo, llSmartTable, llSpec, llStock, llSupplySpec, rvCustom,
          rvExtensionAttr, rvSpec, rvUnit, scrollView, sjSupplier, sjiAllowSync, sjiAutoSoldOut,
          sjiBarcode, sjiBatch, sjiBindRfid, sjiBrand, sjiCategory, sjiCloudBuyPermission,
          sjiCloudRecommend, sjiCost, sjiCreateTime, sjiDetailText, sjiDisableCloudAutoDown,
          sjiExpiration, sjiFactory, sjiFreightCost, sjiFreightPrice, sjiGraphicDetails,
          sjiHalfProduct, sjiInnerImage, sjiLimitPrice, sjiMultiPrice, sjiOpenCloudSale,
          sjiOrderQuantityThreshold, sjiProcess, sjiPurchasePrice, sjiSalesCommissions,
          sjiSellingPoint, sjiSource, sjiSpecialPrice, sjiSpecification, sjiSpecificationNo,
          sjiStandardPrice, sjiStockFlow, sjiStockWarning, sjiStorageLocation, sjiSupplyOtherStore,
          sjiVolume, sjiWeight, smartTable, specTableView, tvLookChange, tvOtherInfo, tvSaleInfo,
          tvStockInfo);
    }
    // Runs only after a break from the block. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing sji_cost is reported with a name ending in id/sji_cost
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, and no partial binding is returned. A caller binding a
    // tree of uncertain shape must catch it or make sure the layout defines every id looked up
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
