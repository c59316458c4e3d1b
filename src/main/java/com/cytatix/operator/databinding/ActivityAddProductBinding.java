/*
 * Holds typed references to the views of the R.layout.activity_add_product layout so callers can
 * reach each widget through a final field instead of calling findViewById themselves. Control runs
 * one way: either inflate overload inflates the layout and hands its root to bind. bind looks up
 * every required id under that root, stopping at the first one that is absent. When every lookup
 * succeeds it passes the views to the private constructor, which stores them. The view under
 * R.id.product_volume is not stored directly; it is wrapped by ProductVolumeBinding.bind and kept
 * as a nested binding. When a lookup fails, bind throws a NullPointerException naming the missing
 * resource id, and no instance is built.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.AddProductEditStockView;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.KpSmartTable;
import com.cytatix.operator.widget.KpSpinner;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

/**
 * Implements ViewBinding, so getRoot is its only abstract method. Instances come only from the
 * static bind path because the constructor is private. Every field is final and assigned once in
 * that constructor, so a binding always points at the one view tree it was built from and is never
 * re-pointed at a new inflation.
 */
public final class ActivityAddProductBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed through getRoot. It is typed LinearLayout because bind
   * casts the root it is given to that class before constructing, so a layout whose top element is
   * some other ViewGroup fails with a ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddImageView addImageView;

  /**
   * Found under R.id.app_bar_layout and typed as the Material AppBarLayout. Callers that need
   * AppBarLayout-specific methods can use the field directly without a cast.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Both barrier fields are ConstraintLayout Barrier helpers. A Barrier is laid out from the views
   * it references and draws nothing itself. It must sit inside a ConstraintLayout in the tree, but
   * bind only checks that the id exists.
   */
  @NonNull
  public final Barrier barrieBottom;

  @NonNull
  public final Barrier barrieBottom2;

  /**
   * The seven CheckBox fields that follow are plain android.widget.CheckBox instances. Their
   * checked state lives in the views, not in this class, so reading it always reflects the live
   * widget.
   */
  @NonNull
  public final CheckBox cbBatchDate;

  @NonNull
  public final CheckBox cbBatchNumber;

  @NonNull
  public final CheckBox cbFixedAmount;

  @NonNull
  public final CheckBox cbFixedProportion;

  @NonNull
  public final CheckBox cbHotProduct;

  @NonNull
  public final CheckBox cbNewProduct;

  @NonNull
  public final CheckBox cbPromotionProduct;

  /**
   * Typed ConstraintLayout rather than LinearLayout. Bind's typed local assignment would throw
   * ClassCastException if the view under R.id.cl_about_ai were some other class.
   */
  @NonNull
  public final ConstraintLayout clAboutAi;

  /**
   * Typed ImageView although its prefix differs from the iv fields. The declared class, not the
   * name, decides what methods callers can use.
   */
  @NonNull
  public final ImageView delAiCopyHint;

  /**
   * The EditText fields below hold the live input widgets. Text read through them is whatever the
   * user has typed at the moment of the call; this class caches no values.
   */
  @NonNull
  public final EditText etCost;

  @NonNull
  public final EditText etDetailText;

  @NonNull
  public final EditText etExpiration;

  @NonNull
  public final EditText etFixedAmount;

  @NonNull
  public final EditText etFixedProportion;

  @NonNull
  public final EditText etLimitedPrice;

  @NonNull
  public final EditText etOrderQuantityThreshold;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final EditText etProductNumber;

  @NonNull
  public final EditText etProductWeight;

  @NonNull
  public final EditText etPurchasePrice;

  @NonNull
  public final EditText etRemark;

  /**
   * Unlike the neighbouring et fields, this one is the AddProductEditStockView class rather than
   * EditText. Code that treats every et field as an EditText must handle it separately, unless
   * that class extends EditText, which is not shown here.
   */
  @NonNull
  public final AddProductEditStockView etStockNumber;

  @NonNull
  public final EditText etStockWarning;

  @NonNull
  public final EditText etSubUnitRatio;

  @NonNull
  public final EditText etSubUnitStock;

  @NonNull
  public final EditText etVolumeFreight;

  /**
   * The three ib fields are declared as TextView, not ImageButton or ImageView. Any cast to a
   * button class would fail at runtime unless the inflated views really are of that class.
   */
  @NonNull
  public final TextView ibAlbum;

  @NonNull
  public final TextView ibCamera;

  @NonNull
  public final TextView ibScan;

  /**
   * The ImageView fields from here to ivWeightUnitShow each come from one id lookup in bind. A
   * missing one stops the whole bind, not just that field.
   */
  @NonNull
  public final ImageView ivAddAuxiliaryMaterial;

  @NonNull
  public final ImageView ivAddChildProduct;

  @NonNull
  public final ImageView ivCancelTfProductName;

  @NonNull
  public final ImageView ivDeductionHint;

  @NonNull
  public final ImageView ivExpirationUnit;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivHistoryProductRemark;

  @NonNull
  public final ImageView ivInventoryDeduction;

  @NonNull
  public final ImageView ivPriceType;

  @NonNull
  public final ImageView ivScanAuxiliaryMaterial;

  @NonNull
  public final ImageView ivScanChildProduct;

  @NonNull
  public final ImageView ivSmartHint;

  @NonNull
  public final ImageView ivSpecialPrice;

  @NonNull
  public final ImageView ivVolumeUnit;

  @NonNull
  public final ImageView ivWeightUnit;

  @NonNull
  public final ImageView ivWeightUnitShow;

  /**
   * Typed as the app's own KpSlidingTabLayout. The binding only stores the reference; any tab
   * setup has to be done by the caller after binding.
   */
  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  /**
   * Despite its ll prefix this is a ConstraintLayout. Code that adds children or layout params to
   * it must use ConstraintLayout.LayoutParams, not LinearLayout ones.
   */
  @NonNull
  public final ConstraintLayout llAiAdd;

  /**
   * Declared as plain View, so the lookup for R.id.ll_ai_add_line accepts any view class. Callers
   * get only the View API without a cast.
   */
  @NonNull
  public final View llAiAddLine;

  @NonNull
  public final LinearLayout llAiCopyHint;

  @NonNull
  public final LinearLayout llAiProducts;

  @NonNull
  public final LinearLayout llAuxiliaryMaterial;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llBatchNumber;

  @NonNull
  public final LinearLayout llBatchType;

  @NonNull
  public final LinearLayout llCombo;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llDeduction;

  @NonNull
  public final LinearLayout llDetailText;

  @NonNull
  public final LinearLayout llExpiration;

  @NonNull
  public final LinearLayout llFixedProportion;

  @NonNull
  public final LinearLayout llFreightCost;

  @NonNull
  public final LinearLayout llHotProduct;

  @NonNull
  public final LinearLayout llLimitedPrice;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNewProduct;

  @NonNull
  public final LinearLayout llOrderQuantityThreshold;

  @NonNull
  public final LinearLayout llProductNumber;

  @NonNull
  public final LinearLayout llProductVolume;

  @NonNull
  public final LinearLayout llProductWeight;

  @NonNull
  public final LinearLayout llPromotionProduct;

  @NonNull
  public final LinearLayout llPurchasePrice;

  @NonNull
  public final LinearLayout llRecommendProduct;

  @NonNull
  public final LinearLayout llRecommendProductType;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSaleInfo;

  @NonNull
  public final LinearLayout llSalesCommissions;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llSpecialPrice;

  @NonNull
  public final LinearLayout llStockInfo;

  @NonNull
  public final LinearLayout llStockWarning;

  @NonNull
  public final LinearLayout llSubUnitRatio;

  @NonNull
  public final LinearLayout llSubUnitStock;

  @NonNull
  public final LinearLayout llSupplySpec;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final LinearLayout llTfProductName;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final LinearLayout llVolumeFreight;

  /**
   * Typed as MultiplePriceView from the app's widget package. Like the other custom widgets it is
   * found by id only, so its own internals are set up by that class when it is inflated.
   */
  @NonNull
  public final MultiplePriceView multiplePriceView;

  /**
   * nameSpinner and numberSpinner are both KpSpinner and are looked up under ids named in
   * camelCase (R.id.nameSpinner, R.id.numberSpinner), unlike the snake_case ids used elsewhere.
   */
  @NonNull
  public final KpSpinner nameSpinner;

  @NonNull
  public final KpSpinner numberSpinner;

  /**
   * A nested binding, not a View. bind finds the view under R.id.product_volume and passes it to
   * ProductVolumeBinding.bind. Callers reach that sub-tree's views through this object and its own
   * getRoot.
   */
  @NonNull
  public final ProductVolumeBinding productVolume;

  /**
   * The only RecyclerView field typed as the androidx RecyclerView itself. The other rv fields are
   * the ScrollRecyclerView class.
   */
  @NonNull
  public final RecyclerView rvAiProducts;

  /**
   * Each ScrollRecyclerView field is found empty; adapters and layout managers are not set here,
   * so callers must attach them before any items show.
   */
  @NonNull
  public final ScrollRecyclerView rvAuxiliaryMaterial;

  @NonNull
  public final ScrollRecyclerView rvComboChildProduct;

  @NonNull
  public final ScrollRecyclerView rvCustom;

  @NonNull
  public final ScrollRecyclerView rvExtensionAttr;

  @NonNull
  public final ScrollRecyclerView rvPrice;

  @NonNull
  public final ScrollRecyclerView rvSpec;

  /**
   * The sc and switch fields are all androidx.appcompat SwitchCompat instances. Listeners and
   * checked state are left for the caller to configure.
   */
  @NonNull
  public final SwitchCompat scAllowSync;

  @NonNull
  public final SwitchCompat scBatch;

  @NonNull
  public final SwitchCompat scHalfProduct;

  @NonNull
  public final SwitchCompat scRecommendProduct;

  @NonNull
  public final SwitchCompat scSpecialPrice;

  /**
   * The NestedScrollView found under R.id.scroll_view. bind only checks that it is a descendant of
   * the root; which views it scrolls is decided by the layout, not by this class.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * seiSubUnit and seiUnit are both SettingEditItem. Because they share a type, swapping them in
   * the constructor call would still compile and would silently wire each field to the other's
   * view.
   */
  @NonNull
  public final SettingEditItem seiSubUnit;

  @NonNull
  public final SettingEditItem seiUnit;

  /**
   * The action bar is the app's SimpleActionBar found under R.id.simple_text_actionBar; the id
   * mixes snake_case with a camelCase tail.
   */
  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * The sj and sji fields are all SettingJumpItem. They are looked up in alphabetical order of
   * their ids, so sj_brand through sj_supplier are checked before any sji id.
   */
  @NonNull
  public final SettingJumpItem sjBrand;

  @NonNull
  public final SettingJumpItem sjCategory;

  @NonNull
  public final SettingJumpItem sjFactory;

  @NonNull
  public final SettingJumpItem sjSellingPoint;

  @NonNull
  public final SettingJumpItem sjSupplier;

  @NonNull
  public final SettingJumpItem sjiBarcode;

  @NonNull
  public final SettingJumpItem sjiCloudBuyPermission;

  @NonNull
  public final SettingJumpItem sjiGraphicDetails;

  @NonNull
  public final SettingJumpItem sjiInnerImage;

  @NonNull
  public final SettingJumpItem sjiMultiPrice;

  @NonNull
  public final SettingJumpItem sjiPriceType;

  @NonNull
  public final SettingJumpItem sjiProcess;

  @NonNull
  public final SettingJumpItem sjiSpecification;

  @NonNull
  public final SettingJumpItem sjiSpecificationNo;

  @NonNull
  public final SettingJumpItem sjiStorageLocation;

  @NonNull
  public final SettingJumpItem sjiSupplyOtherStore;

  /**
   * KpSmartTable found under R.id.smartTable. Like the other custom widgets, a class mismatch
   * under that id surfaces as a ClassCastException in bind, not as the missing-view exception.
   */
  @NonNull
  public final KpSmartTable smartTable;

  /**
   * Space here is androidx.legacy.widget.Space, not android.widget.Space. The view inflated under
   * R.id.space_1 must be that exact class, or a subclass, for bind's typed local to accept it.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final SwitchCompat switchAutoSoldOut;

  @NonNull
  public final SwitchCompat switchDisableCloudAutoDown;

  @NonNull
  public final SwitchCompat switchNoStockCloudSale;

  @NonNull
  public final SwitchCompat switchStoreOnline;

  /**
   * TagFlowLayout from the app's searchTagView package. Only the reference is stored; its tags and
   * adapter are left to the caller.
   */
  @NonNull
  public final TagFlowLayout tfProductName;

  @NonNull
  public final TextView tvAiProducts;

  @NonNull
  public final TextView tvBasicInfo;

  @NonNull
  public final TextView tvClear;

  /**
   * tvConfirm, tvSaveAndCopy and tvSaveAndPlacing are the app's BoldTextView class, while the
   * other tv fields are plain TextView. Code that assigns one kind to the other needs the declared
   * types to agree.
   */
  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final TextView tvCostUnit;

  @NonNull
  public final TextView tvDuplicate;

  @NonNull
  public final TextView tvExpirationUnit;

  @NonNull
  public final TextView tvFixedAmountUnit;

  @NonNull
  public final TextView tvFreightCost;

  @NonNull
  public final TextView tvFreightCostUnit;

  @NonNull
  public final TextView tvInventoryDeduction;

  @NonNull
  public final TextView tvLimitedPriceUnit;

  @NonNull
  public final TextView tvLookChange;

  @NonNull
  public final TextView tvOrderQuantityThresholdUnit;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPurchasePriceUnit;

  @NonNull
  public final TextView tvReferencePrice;

  @NonNull
  public final TextView tvSaleInfo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final BoldTextView tvSaveAndCopy;

  @NonNull
  public final BoldTextView tvSaveAndPlacing;

  @NonNull
  public final TextView tvSaveNew;

  @NonNull
  public final TextView tvSavePlacing;

  /**
   * Typed ImageView despite the tv prefix. TextView methods such as setText are not available on
   * this field.
   */
  @NonNull
  public final ImageView tvSmartStars;

  @NonNull
  public final TextView tvSmartTitle;

  @NonNull
  public final TextView tvStockInfo;

  @NonNull
  public final TextView tvStockWarningUnit;

  @NonNull
  public final TextView tvSubUnit;

  @NonNull
  public final TextView tvSubUnitRatioTitle;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeUnit;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightUnitShow;

  /**
   * The last field, declared as plain View. bind looks it up last, so if this id and an earlier id
   * are both missing, the exception names the earlier one.
   */
  @NonNull
  public final View viewCostUp;

  /**
   * Private, so construction goes only through bind. Parameters are positional and many share a
   * type (dozens of LinearLayout, TextView and SettingJumpItem), so the argument order in bind
   * must match this list exactly. Otherwise a view lands in the wrong field with no compile error.
   * No null checks run here; it relies on bind having checked each lookup.
   */
  private ActivityAddProductBinding(@NonNull LinearLayout rootView,
      @NonNull AddImageView addImageView, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrieBottom, @NonNull Barrier barrieBottom2, @NonNull CheckBox cbBatchDate,
      @NonNull CheckBox cbBatchNumber, @NonNull CheckBox cbFixedAmount,
      @NonNull CheckBox cbFixedProportion, @NonNull CheckBox cbHotProduct,
      @NonNull CheckBox cbNewProduct, @NonNull CheckBox cbPromotionProduct,
      @NonNull ConstraintLayout clAboutAi, @NonNull ImageView delAiCopyHint,
      @NonNull EditText etCost, @NonNull EditText etDetailText, @NonNull EditText etExpiration,
      @NonNull EditText etFixedAmount, @NonNull EditText etFixedProportion,
      @NonNull EditText etLimitedPrice, @NonNull EditText etOrderQuantityThreshold,
      @NonNull EditText etProductName, @NonNull EditText etProductNumber,
      @NonNull EditText etProductWeight, @NonNull EditText etPurchasePrice,
      @NonNull EditText etRemark, @NonNull AddProductEditStockView etStockNumber,
      @NonNull EditText etStockWarning, @NonNull EditText etSubUnitRatio,
      @NonNull EditText etSubUnitStock, @NonNull EditText etVolumeFreight, @NonNull TextView ibAlbum,
      @NonNull TextView ibCamera, @NonNull TextView ibScan,
      @NonNull ImageView ivAddAuxiliaryMaterial, @NonNull ImageView ivAddChildProduct,
      @NonNull ImageView ivCancelTfProductName, @NonNull ImageView ivDeductionHint,
      @NonNull ImageView ivExpirationUnit, @NonNull ImageView ivFull,
      @NonNull ImageView ivHistoryProductRemark, @NonNull ImageView ivInventoryDeduction,
      @NonNull ImageView ivPriceType, @NonNull ImageView ivScanAuxiliaryMaterial,
      @NonNull ImageView ivScanChildProduct, @NonNull ImageView ivSmartHint,
      @NonNull ImageView ivSpecialPrice, @NonNull ImageView ivVolumeUnit,
      @NonNull ImageView ivWeightUnit, @NonNull ImageView ivWeightUnitShow,
      @NonNull KpSlidingTabLayout kpSlidingTabLayout, @NonNull ConstraintLayout llAiAdd,
      @NonNull View llAiAddLine, @NonNull LinearLayout llAiCopyHint,
      @NonNull LinearLayout llAiProducts, @NonNull LinearLayout llAuxiliaryMaterial,
      @NonNull LinearLayout llBaseInfo, @NonNull LinearLayout llBatch,
      @NonNull LinearLayout llBatchDate, @NonNull LinearLayout llBatchNumber,
      @NonNull LinearLayout llBatchType, @NonNull LinearLayout llCombo, @NonNull LinearLayout llCost,
      @NonNull LinearLayout llDeduction, @NonNull LinearLayout llDetailText,
      @NonNull LinearLayout llExpiration, @NonNull LinearLayout llFixedProportion,
      @NonNull LinearLayout llFreightCost, @NonNull LinearLayout llHotProduct,
      @NonNull LinearLayout llLimitedPrice, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNewProduct, @NonNull LinearLayout llOrderQuantityThreshold,
      @NonNull LinearLayout llProductNumber, @NonNull LinearLayout llProductVolume,
      @NonNull LinearLayout llProductWeight, @NonNull LinearLayout llPromotionProduct,
      @NonNull LinearLayout llPurchasePrice, @NonNull LinearLayout llRecommendProduct,
      @NonNull LinearLayout llRecommendProductType, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSaleInfo, @NonNull LinearLayout llSalesCommissions,
      @NonNull LinearLayout llSpec, @NonNull LinearLayout llSpecialPrice,
      @NonNull LinearLayout llStockInfo, @NonNull LinearLayout llStockWarning,
      @NonNull LinearLayout llSubUnitRatio, @NonNull LinearLayout llSubUnitStock,
      @NonNull LinearLayout llSupplySpec, @NonNull LinearLayout llTable,
      @NonNull LinearLayout llTfProductName, @NonNull LinearLayout llVolume,
      @NonNull LinearLayout llVolumeFreight, @NonNull MultiplePriceView multiplePriceView,
      @NonNull KpSpinner nameSpinner, @NonNull KpSpinner numberSpinner,
      @NonNull ProductVolumeBinding productVolume, @NonNull RecyclerView rvAiProducts,
      @NonNull ScrollRecyclerView rvAuxiliaryMaterial,
      @NonNull ScrollRecyclerView rvComboChildProduct, @NonNull ScrollRecyclerView rvCustom,
      @NonNull ScrollRecyclerView rvExtensionAttr, @NonNull ScrollRecyclerView rvPrice,
      @NonNull ScrollRecyclerView rvSpec, @NonNull SwitchCompat scAllowSync,
      @NonNull SwitchCompat scBatch, @NonNull SwitchCompat scHalfProduct,
      @NonNull SwitchCompat scRecommendProduct, @NonNull SwitchCompat scSpecialPrice,
      @NonNull NestedScrollView scrollView, @NonNull SettingEditItem seiSubUnit,
      @NonNull SettingEditItem seiUnit, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull SettingJumpItem sjBrand, @NonNull SettingJumpItem sjCategory,
      @NonNull SettingJumpItem sjFactory, @NonNull SettingJumpItem sjSellingPoint,
      @NonNull SettingJumpItem sjSupplier, @NonNull SettingJumpItem sjiBarcode,
      @NonNull SettingJumpItem sjiCloudBuyPermission, @NonNull SettingJumpItem sjiGraphicDetails,
      @NonNull SettingJumpItem sjiInnerImage, @NonNull SettingJumpItem sjiMultiPrice,
      @NonNull SettingJumpItem sjiPriceType, @NonNull SettingJumpItem sjiProcess,
      @NonNull SettingJumpItem sjiSpecification, @NonNull SettingJumpItem sjiSpecificationNo,
      @NonNull SettingJumpItem sjiStorageLocation, @NonNull SettingJumpItem sjiSupplyOtherStore,
      @NonNull KpSmartTable smartTable, @NonNull Space space1,
      @NonNull SwitchCompat switchAutoSoldOut, @NonNull SwitchCompat switchDisableCloudAutoDown,
      @NonNull SwitchCompat switchNoStockCloudSale, @NonNull SwitchCompat switchStoreOnline,
      @NonNull TagFlowLayout tfProductName, @NonNull TextView tvAiProducts,
      @NonNull TextView tvBasicInfo, @NonNull TextView tvClear, @NonNull BoldTextView tvConfirm,
      @NonNull TextView tvCostUnit, @NonNull TextView tvDuplicate,
      @NonNull TextView tvExpirationUnit, @NonNull TextView tvFixedAmountUnit,
      @NonNull TextView tvFreightCost, @NonNull TextView tvFreightCostUnit,
      @NonNull TextView tvInventoryDeduction, @NonNull TextView tvLimitedPriceUnit,
      @NonNull TextView tvLookChange, @NonNull TextView tvOrderQuantityThresholdUnit,
      @NonNull TextView tvOtherInfo, @NonNull TextView tvPriceType,
      @NonNull TextView tvProductName, @NonNull TextView tvPurchasePriceUnit,
      @NonNull TextView tvReferencePrice, @NonNull TextView tvSaleInfo, @NonNull TextView tvSave,
      @NonNull BoldTextView tvSaveAndCopy, @NonNull BoldTextView tvSaveAndPlacing,
      @NonNull TextView tvSaveNew, @NonNull TextView tvSavePlacing, @NonNull ImageView tvSmartStars,
      @NonNull TextView tvSmartTitle, @NonNull TextView tvStockInfo,
      @NonNull TextView tvStockWarningUnit, @NonNull TextView tvSubUnit,
      @NonNull TextView tvSubUnitRatioTitle, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeUnit, @NonNull TextView tvWeightUnit,
      @NonNull TextView tvWeightUnitShow, @NonNull View viewCostUp) {
    // Plain assignments with no copying; each field aliases the same view object that lives in the
    // inflated tree. Changes made through a field show up on screen.
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.appBarLayout = appBarLayout;
    this.barrieBottom = barrieBottom;
    this.barrieBottom2 = barrieBottom2;
    this.cbBatchDate = cbBatchDate;
    this.cbBatchNumber = cbBatchNumber;
    this.cbFixedAmount = cbFixedAmount;
    this.cbFixedProportion = cbFixedProportion;
    this.cbHotProduct = cbHotProduct;
    this.cbNewProduct = cbNewProduct;
    this.cbPromotionProduct = cbPromotionProduct;
    this.clAboutAi = clAboutAi;
    this.delAiCopyHint = delAiCopyHint;
    this.etCost = etCost;
    this.etDetailText = etDetailText;
    this.etExpiration = etExpiration;
    this.etFixedAmount = etFixedAmount;
    this.etFixedProportion = etFixedProportion;
    this.etLimitedPrice = etLimitedPrice;
    this.etOrderQuantityThreshold = etOrderQuantityThreshold;
    this.etProductName = etProductName;
    this.etProductNumber = etProductNumber;
    this.etProductWeight = etProductWeight;
    this.etPurchasePrice = etPurchasePrice;
    this.etRemark = etRemark;
    // Stores the AddProductEditStockView found under R.id.et_stock_number, the one et parameter
    // whose type is not EditText.
    this.etStockNumber = etStockNumber;
    this.etStockWarning = etStockWarning;
    this.etSubUnitRatio = etSubUnitRatio;
    this.etSubUnitStock = etSubUnitStock;
    this.etVolumeFreight = etVolumeFreight;
    this.ibAlbum = ibAlbum;
    this.ibCamera = ibCamera;
    this.ibScan = ibScan;
    this.ivAddAuxiliaryMaterial = ivAddAuxiliaryMaterial;
    this.ivAddChildProduct = ivAddChildProduct;
    this.ivCancelTfProductName = ivCancelTfProductName;
    this.ivDeductionHint = ivDeductionHint;
    this.ivExpirationUnit = ivExpirationUnit;
    this.ivFull = ivFull;
    this.ivHistoryProductRemark = ivHistoryProductRemark;
    this.ivInventoryDeduction = ivInventoryDeduction;
    this.ivPriceType = ivPriceType;
    this.ivScanAuxiliaryMaterial = ivScanAuxiliaryMaterial;
    this.ivScanChildProduct = ivScanChildProduct;
    this.ivSmartHint = ivSmartHint;
    this.ivSpecialPrice = ivSpecialPrice;
    this.ivVolumeUnit = ivVolumeUnit;
    this.ivWeightUnit = ivWeightUnit;
    this.ivWeightUnitShow = ivWeightUnitShow;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.llAiAdd = llAiAdd;
    this.llAiAddLine = llAiAddLine;
    this.llAiCopyHint = llAiCopyHint;
    this.llAiProducts = llAiProducts;
    this.llAuxiliaryMaterial = llAuxiliaryMaterial;
    this.llBaseInfo = llBaseInfo;
    this.llBatch = llBatch;
    this.llBatchDate = llBatchDate;
    this.llBatchNumber = llBatchNumber;
    this.llBatchType = llBatchType;
    this.llCombo = llCombo;
    this.llCost = llCost;
    this.llDeduction = llDeduction;
    this.llDetailText = llDetailText;
    this.llExpiration = llExpiration;
    this.llFixedProportion = llFixedProportion;
    this.llFreightCost = llFreightCost;
    this.llHotProduct = llHotProduct;
    this.llLimitedPrice = llLimitedPrice;
    this.llName = llName;
    this.llNewProduct = llNewProduct;
    this.llOrderQuantityThreshold = llOrderQuantityThreshold;
    this.llProductNumber = llProductNumber;
    this.llProductVolume = llProductVolume;
    this.llProductWeight = llProductWeight;
    this.llPromotionProduct = llPromotionProduct;
    this.llPurchasePrice = llPurchasePrice;
    this.llRecommendProduct = llRecommendProduct;
    this.llRecommendProductType = llRecommendProductType;
    this.llRemark = llRemark;
    this.llSaleInfo = llSaleInfo;
    this.llSalesCommissions = llSalesCommissions;
    this.llSpec = llSpec;
    this.llSpecialPrice = llSpecialPrice;
    this.llStockInfo = llStockInfo;
    this.llStockWarning = llStockWarning;
    this.llSubUnitRatio = llSubUnitRatio;
    this.llSubUnitStock = llSubUnitStock;
    this.llSupplySpec = llSupplySpec;
    this.llTable = llTable;
    this.llTfProductName = llTfProductName;
    this.llVolume = llVolume;
    this.llVolumeFreight = llVolumeFreight;
    this.multiplePriceView = multiplePriceView;
    this.nameSpinner = nameSpinner;
    this.numberSpinner = numberSpinner;
    // Stores the nested ProductVolumeBinding built in bind, not the raw view found under
    // R.id.product_volume.
    this.productVolume = productVolume;
    this.rvAiProducts = rvAiProducts;
    this.rvAuxiliaryMaterial = rvAuxiliaryMaterial;
    this.rvComboChildProduct = rvComboChildProduct;
    this.rvCustom = rvCustom;
    this.rvExtensionAttr = rvExtensionAttr;
    this.rvPrice = rvPrice;
    this.rvSpec = rvSpec;
    this.scAllowSync = scAllowSync;
    this.scBatch = scBatch;
    this.scHalfProduct = scHalfProduct;
    this.scRecommendProduct = scRecommendProduct;
    this.scSpecialPrice = scSpecialPrice;
    this.scrollView = scrollView;
    this.seiSubUnit = seiSubUnit;
    this.seiUnit = seiUnit;
    this.simpleTextActionBar = simpleTextActionBar;
    this.sjBrand = sjBrand;
    this.sjCategory = sjCategory;
    this.sjFactory = sjFactory;
    this.sjSellingPoint = sjSellingPoint;
    this.sjSupplier = sjSupplier;
    this.sjiBarcode = sjiBarcode;
    this.sjiCloudBuyPermission = sjiCloudBuyPermission;
    this.sjiGraphicDetails = sjiGraphicDetails;
    this.sjiInnerImage = sjiInnerImage;
    this.sjiMultiPrice = sjiMultiPrice;
    this.sjiPriceType = sjiPriceType;
    this.sjiProcess = sjiProcess;
    this.sjiSpecification = sjiSpecification;
    this.sjiSpecificationNo = sjiSpecificationNo;
    this.sjiStorageLocation = sjiStorageLocation;
    this.sjiSupplyOtherStore = sjiSupplyOtherStore;
    this.smartTable = smartTable;
    this.space1 = space1;
    this.switchAutoSoldOut = switchAutoSoldOut;
    this.switchDisableCloudAutoDown = switchDisableCloudAutoDown;
    this.switchNoStockCloudSale = switchNoStockCloudSale;
    this.switchStoreOnline = switchStoreOnline;
    this.tfProductName = tfProductName;
    this.tvAiProducts = tvAiProducts;
    this.tvBasicInfo = tvBasicInfo;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvCostUnit = tvCostUnit;
    this.tvDuplicate = tvDuplicate;
    this.tvExpirationUnit = tvExpirationUnit;
    this.tvFixedAmountUnit = tvFixedAmountUnit;
    this.tvFreightCost = tvFreightCost;
    this.tvFreightCostUnit = tvFreightCostUnit;
    this.tvInventoryDeduction = tvInventoryDeduction;
    this.tvLimitedPriceUnit = tvLimitedPriceUnit;
    this.tvLookChange = tvLookChange;
    this.tvOrderQuantityThresholdUnit = tvOrderQuantityThresholdUnit;
    this.tvOtherInfo = tvOtherInfo;
    this.tvPriceType = tvPriceType;
    this.tvProductName = tvProductName;
    this.tvPurchasePriceUnit = tvPurchasePriceUnit;
    this.tvReferencePrice = tvReferencePrice;
    this.tvSaleInfo = tvSaleInfo;
    this.tvSave = tvSave;
    this.tvSaveAndCopy = tvSaveAndCopy;
    this.tvSaveAndPlacing = tvSaveAndPlacing;
    this.tvSaveNew = tvSaveNew;
    this.tvSavePlacing = tvSavePlacing;
    this.tvSmartStars = tvSmartStars;
    this.tvSmartTitle = tvSmartTitle;
    this.tvStockInfo = tvStockInfo;
    this.tvStockWarningUnit = tvStockWarningUnit;
    this.tvSubUnit = tvSubUnit;
    this.tvSubUnitRatioTitle = tvSubUnitRatioTitle;
    this.tvVolume = tvVolume;
    this.tvVolumeUnit = tvVolumeUnit;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightUnitShow = tvWeightUnitShow;
    // Last assignment. After this the object is fully built and every public field refers to a
    // view in the tree under rootView.
    this.viewCostUp = viewCostUp;
  }

  /**
   * Satisfies ViewBinding by returning the root narrowed to LinearLayout, which Java allows as a
   * covariant return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. After the three-argument inflate with
    // attachToParent true, it is the child that was added, not the parent.
    return rootView;
  }

  /**
   * Convenience overload for building the layout with no parent, for example before passing the
   * root to setContentView.
   */
  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater has no ViewGroup from which to generate
    // LayoutParams, so the root element's layout_width/layout_height attributes are not applied
    // until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. The parent, when given, supplies LayoutParams for the root
   * even when attachToParent is false, which is why list or fragment code passes it without
   * attaching.
   */
  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With attach true LayoutInflater returns the parent
    // instead of the new root, and bind would then search and cast the parent. The attach is done
    // separately just below.
    View root = inflater.inflate(R.layout.activity_add_product, parent, false);
    // Attach happens only after inflation and before binding. The views bind finds are therefore
    // already in the parent's hierarchy when the caller receives the binding.
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException
      // before any view is bound.
      parent.addView(root);
    }
    // Delegates all lookups to bind, so a missing id in the inflated layout surfaces from here as
    // bind's NullPointerException.
    return bind(root);
  }

  /**
   * Can also be used on a tree inflated elsewhere, as long as its root is a LinearLayout and every
   * required id exists beneath it. Lookups run in the order written, and the first null aborts the
   * rest.
   */
  @NonNull
  public static ActivityAddProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: each break jumps past the return at the end of the block to the throw after
    // it. Code after the block therefore runs only on failure, and the variable id still holds the
    // id whose lookup returned null.
    missingId: {
      // id is set before each search so that, after a break, it identifies the failing view. For
      // example, a layout lacking only add_image_view breaks here with id equal to
      // R.id.add_image_view.
      id = R.id.add_image_view;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. The result is assigned through an unchecked generic cast, so a view of the
      // wrong class under this id throws ClassCastException at this assignment instead of taking
      // the missing-id path.
      AddImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only way out of the sequence short of an exception. Every later
      // lookup is skipped once one is missing.
      if (addImageView == null) {
        // Leaves the labeled block with id still equal to R.id.add_image_view, so the exception
        // message names that id.
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrie_bottom;
      Barrier barrieBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrieBottom == null) {
        break missingId;
      }

      // Each remaining step repeats the pattern: set id, look up, break on null. If
      // barrie_bottom_2 is missing but all earlier ids exist, the first four lookups succeed and
      // the exception names barrie_bottom_2.
      id = R.id.barrie_bottom_2;
      Barrier barrieBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (barrieBottom2 == null) {
        break missingId;
      }

      id = R.id.cb_batch_date;
      CheckBox cbBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (cbBatchDate == null) {
        break missingId;
      }

      id = R.id.cb_batch_number;
      CheckBox cbBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (cbBatchNumber == null) {
        break missingId;
      }

      id = R.id.cb_fixed_amount;
      CheckBox cbFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (cbFixedAmount == null) {
        break missingId;
      }

      id = R.id.cb_fixed_proportion;
      CheckBox cbFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (cbFixedProportion == null) {
        break missingId;
      }

      id = R.id.cb_hot_product;
      CheckBox cbHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbHotProduct == null) {
        break missingId;
      }

      id = R.id.cb_new_product;
      CheckBox cbNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbNewProduct == null) {
        break missingId;
      }

      id = R.id.cb_promotion_product;
      CheckBox cbPromotionProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbPromotionProduct == null) {
        break missingId;
      }

      id = R.id.cl_about_ai;
      ConstraintLayout clAboutAi = ViewBindings.findChildViewById(rootView, id);
      if (clAboutAi == null) {
        break missingId;
      }

      id = R.id.del_ai_copy_hint;
      ImageView delAiCopyHint = ViewBindings.findChildViewById(rootView, id);
      if (delAiCopyHint == null) {
        break missingId;
      }

      id = R.id.et_cost;
      EditText etCost = ViewBindings.findChildViewById(rootView, id);
      if (etCost == null) {
        break missingId;
      }

      id = R.id.et_detail_text;
      EditText etDetailText = ViewBindings.findChildViewById(rootView, id);
      if (etDetailText == null) {
        break missingId;
      }

      id = R.id.et_expiration;
      EditText etExpiration = ViewBindings.findChildViewById(rootView, id);
      if (etExpiration == null) {
        break missingId;
      }

      id = R.id.et_fixed_amount;
      EditText etFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFixedAmount == null) {
        break missingId;
      }

      id = R.id.et_fixed_proportion;
      EditText etFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (etFixedProportion == null) {
        break missingId;
      }

      id = R.id.et_limited_price;
      EditText etLimitedPrice = ViewBindings.findChildViewById(rootView, id);
      if (etLimitedPrice == null) {
        break missingId;
      }

      id = R.id.et_order_quantity_threshold;
      EditText etOrderQuantityThreshold = ViewBindings.findChildViewById(rootView, id);
      if (etOrderQuantityThreshold == null) {
        break missingId;
      }

      id = R.id.et_product_name;
      EditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.et_product_number;
      EditText etProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProductNumber == null) {
        break missingId;
      }

      id = R.id.et_product_weight;
      EditText etProductWeight = ViewBindings.findChildViewById(rootView, id);
      if (etProductWeight == null) {
        break missingId;
      }

      id = R.id.et_purchase_price;
      EditText etPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (etPurchasePrice == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // Same pattern, but the local is AddProductEditStockView. A plain EditText placed under
      // R.id.et_stock_number would fail with ClassCastException here, not with the missing-view
      // exception.
      id = R.id.et_stock_number;
      // Worked case: if every id from add_image_view through et_stock_warning existed except
      // et_stock_number, the sequence stops at this step and every lookup after it is skipped.
      AddProductEditStockView etStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStockNumber == null) {
        break missingId;
      }

      id = R.id.et_stock_warning;
      EditText etStockWarning = ViewBindings.findChildViewById(rootView, id);
      if (etStockWarning == null) {
        break missingId;
      }

      id = R.id.et_sub_unit_ratio;
      EditText etSubUnitRatio = ViewBindings.findChildViewById(rootView, id);
      if (etSubUnitRatio == null) {
        break missingId;
      }

      id = R.id.et_sub_unit_stock;
      EditText etSubUnitStock = ViewBindings.findChildViewById(rootView, id);
      if (etSubUnitStock == null) {
        break missingId;
      }

      id = R.id.et_volume_freight;
      EditText etVolumeFreight = ViewBindings.findChildViewById(rootView, id);
      if (etVolumeFreight == null) {
        break missingId;
      }

      // The ib lookups assign into TextView locals, so any view class that extends TextView
      // satisfies them.
      id = R.id.ib_album;
      TextView ibAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ibAlbum == null) {
        break missingId;
      }

      id = R.id.ib_camera;
      TextView ibCamera = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera == null) {
        break missingId;
      }

      id = R.id.ib_scan;
      TextView ibScan = ViewBindings.findChildViewById(rootView, id);
      if (ibScan == null) {
        break missingId;
      }

      id = R.id.iv_add_auxiliary_material;
      ImageView ivAddAuxiliaryMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAuxiliaryMaterial == null) {
        break missingId;
      }

      id = R.id.iv_add_child_product;
      ImageView ivAddChildProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChildProduct == null) {
        break missingId;
      }

      id = R.id.iv_cancel_tf_product_name;
      ImageView ivCancelTfProductName = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelTfProductName == null) {
        break missingId;
      }

      id = R.id.iv_deduction_hint;
      ImageView ivDeductionHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDeductionHint == null) {
        break missingId;
      }

      id = R.id.iv_expiration_unit;
      ImageView ivExpirationUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivExpirationUnit == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_history_product_remark;
      ImageView ivHistoryProductRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryProductRemark == null) {
        break missingId;
      }

      id = R.id.iv_inventory_deduction;
      ImageView ivInventoryDeduction = ViewBindings.findChildViewById(rootView, id);
      if (ivInventoryDeduction == null) {
        break missingId;
      }

      id = R.id.iv_price_type;
      ImageView ivPriceType = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceType == null) {
        break missingId;
      }

      id = R.id.iv_scan_auxiliary_material;
      ImageView ivScanAuxiliaryMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAuxiliaryMaterial == null) {
        break missingId;
      }

      id = R.id.iv_scan_child_product;
      ImageView ivScanChildProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivScanChildProduct == null) {
        break missingId;
      }

      id = R.id.iv_smart_hint;
      ImageView ivSmartHint = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartHint == null) {
        break missingId;
      }

      id = R.id.iv_special_price;
      ImageView ivSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialPrice == null) {
        break missingId;
      }

      id = R.id.iv_volume_unit;
      ImageView ivVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeUnit == null) {
        break missingId;
      }

      id = R.id.iv_weight_unit;
      ImageView ivWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightUnit == null) {
        break missingId;
      }

      id = R.id.iv_weight_unit_show;
      ImageView ivWeightUnitShow = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightUnitShow == null) {
        break missingId;
      }

      // The id mixes snake_case and camelCase (kp_sliding_tabLayout); a rename in the layout must
      // keep this exact spelling or the lookup breaks out.
      id = R.id.kp_sliding_tabLayout;
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
        break missingId;
      }

      // The local is ConstraintLayout, matching the field. The layout must use that class or a
      // subclass under R.id.ll_ai_add.
      id = R.id.ll_ai_add;
      ConstraintLayout llAiAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAiAdd == null) {
        break missingId;
      }

      // Assigned to a plain View local, so any view class is accepted under R.id.ll_ai_add_line.
      // Only absence can fail this step.
      id = R.id.ll_ai_add_line;
      View llAiAddLine = ViewBindings.findChildViewById(rootView, id);
      if (llAiAddLine == null) {
        break missingId;
      }

      id = R.id.ll_ai_copy_hint;
      LinearLayout llAiCopyHint = ViewBindings.findChildViewById(rootView, id);
      if (llAiCopyHint == null) {
        break missingId;
      }

      id = R.id.ll_ai_products;
      LinearLayout llAiProducts = ViewBindings.findChildViewById(rootView, id);
      if (llAiProducts == null) {
        break missingId;
      }

      id = R.id.ll_auxiliary_material;
      LinearLayout llAuxiliaryMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliaryMaterial == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_batch;
      LinearLayout llBatch = ViewBindings.findChildViewById(rootView, id);
      if (llBatch == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_batch_number;
      LinearLayout llBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (llBatchNumber == null) {
        break missingId;
      }

      id = R.id.ll_batch_type;
      LinearLayout llBatchType = ViewBindings.findChildViewById(rootView, id);
      if (llBatchType == null) {
        break missingId;
      }

      id = R.id.ll_combo;
      LinearLayout llCombo = ViewBindings.findChildViewById(rootView, id);
      if (llCombo == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_deduction;
      LinearLayout llDeduction = ViewBindings.findChildViewById(rootView, id);
      if (llDeduction == null) {
        break missingId;
      }

      id = R.id.ll_detail_text;
      LinearLayout llDetailText = ViewBindings.findChildViewById(rootView, id);
      if (llDetailText == null) {
        break missingId;
      }

      id = R.id.ll_expiration;
      LinearLayout llExpiration = ViewBindings.findChildViewById(rootView, id);
      if (llExpiration == null) {
        break missingId;
      }

      id = R.id.ll_fixed_proportion;
      LinearLayout llFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (llFixedProportion == null) {
        break missingId;
      }

      id = R.id.ll_freight_cost;
      LinearLayout llFreightCost = ViewBindings.findChildViewById(rootView, id);
      if (llFreightCost == null) {
        break missingId;
      }

      id = R.id.ll_hot_product;
      LinearLayout llHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (llHotProduct == null) {
        break missingId;
      }

      id = R.id.ll_limited_price;
      LinearLayout llLimitedPrice = ViewBindings.findChildViewById(rootView, id);
      if (llLimitedPrice == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_new_product;
      LinearLayout llNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (llNewProduct == null) {
        break missingId;
      }

      id = R.id.ll_order_quantity_threshold;
      LinearLayout llOrderQuantityThreshold = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQuantityThreshold == null) {
        break missingId;
      }

      id = R.id.ll_product_number;
      LinearLayout llProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (llProductNumber == null) {
        break missingId;
      }

      id = R.id.ll_product_volume;
      LinearLayout llProductVolume = ViewBindings.findChildViewById(rootView, id);
      if (llProductVolume == null) {
        break missingId;
      }

      id = R.id.ll_product_weight;
      LinearLayout llProductWeight = ViewBindings.findChildViewById(rootView, id);
      if (llProductWeight == null) {
        break missingId;
      }

      id = R.id.ll_promotion_product;
      LinearLayout llPromotionProduct = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionProduct == null) {
        break missingId;
      }

      id = R.id.ll_purchase_price;
      LinearLayout llPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (llPurchasePrice == null) {
        break missingId;
      }

      id = R.id.ll_recommend_product;
      LinearLayout llRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendProduct == null) {
        break missingId;
      }

      id = R.id.ll_recommend_product_type;
      LinearLayout llRecommendProductType = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendProductType == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_sale_info;
      LinearLayout llSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSaleInfo == null) {
        break missingId;
      }

      id = R.id.ll_sales_commissions;
      LinearLayout llSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (llSalesCommissions == null) {
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = ViewBindings.findChildViewById(rootView, id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.ll_special_price;
      LinearLayout llSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialPrice == null) {
        break missingId;
      }

      id = R.id.ll_stock_info;
      LinearLayout llStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStockInfo == null) {
        break missingId;
      }

      id = R.id.ll_stock_warning;
      LinearLayout llStockWarning = ViewBindings.findChildViewById(rootView, id);
      if (llStockWarning == null) {
        break missingId;
      }

      id = R.id.ll_sub_unit_ratio;
      LinearLayout llSubUnitRatio = ViewBindings.findChildViewById(rootView, id);
      if (llSubUnitRatio == null) {
        break missingId;
      }

      id = R.id.ll_sub_unit_stock;
      LinearLayout llSubUnitStock = ViewBindings.findChildViewById(rootView, id);
      if (llSubUnitStock == null) {
        break missingId;
      }

      id = R.id.ll_supply_spec;
      LinearLayout llSupplySpec = ViewBindings.findChildViewById(rootView, id);
      if (llSupplySpec == null) {
        break missingId;
      }

      id = R.id.ll_table;
      LinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.ll_tf_product_name;
      LinearLayout llTfProductName = ViewBindings.findChildViewById(rootView, id);
      if (llTfProductName == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.ll_volume_freight;
      LinearLayout llVolumeFreight = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeFreight == null) {
        break missingId;
      }

      id = R.id.multiple_price_view;
      MultiplePriceView multiplePriceView = ViewBindings.findChildViewById(rootView, id);
      if (multiplePriceView == null) {
        break missingId;
      }

      // Lookups under the camelCase ids nameSpinner and numberSpinner follow. They are placed
      // between multiple_price_view and product_volume in this sequence.
      id = R.id.nameSpinner;
      KpSpinner nameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (nameSpinner == null) {
        break missingId;
      }

      id = R.id.numberSpinner;
      KpSpinner numberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (numberSpinner == null) {
        break missingId;
      }

      // The view under R.id.product_volume is held as a plain View because it is only the root of
      // a nested sub-tree handed to ProductVolumeBinding.bind.
      id = R.id.product_volume;
      // Only existence is checked here; the check on its class and its inner views happens in
      // ProductVolumeBinding.bind.
      View productVolume = ViewBindings.findChildViewById(rootView, id);
      if (productVolume == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws, such as its
      // own missing-view error, propagates out of this method before rv_ai_products and the later
      // ids are checked.
      ProductVolumeBinding binding_productVolume = ProductVolumeBinding.bind(productVolume);

      // Resumes the outer sequence after the nested binding is built. From here on, every failure
      // again reports an id from this layout.
      id = R.id.rv_ai_products;
      RecyclerView rvAiProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvAiProducts == null) {
        break missingId;
      }

      // The ScrollRecyclerView lookups follow; a plain RecyclerView under these ids would fail the
      // typed assignment unless it is that subclass.
      id = R.id.rv_auxiliary_material;
      ScrollRecyclerView rvAuxiliaryMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvAuxiliaryMaterial == null) {
        break missingId;
      }

      id = R.id.rv_combo_child_product;
      ScrollRecyclerView rvComboChildProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvComboChildProduct == null) {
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

      id = R.id.rv_price;
      ScrollRecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.rv_spec;
      ScrollRecyclerView rvSpec = ViewBindings.findChildViewById(rootView, id);
      if (rvSpec == null) {
        break missingId;
      }

      id = R.id.sc_allow_sync;
      SwitchCompat scAllowSync = ViewBindings.findChildViewById(rootView, id);
      if (scAllowSync == null) {
        break missingId;
      }

      id = R.id.sc_batch;
      SwitchCompat scBatch = ViewBindings.findChildViewById(rootView, id);
      if (scBatch == null) {
        break missingId;
      }

      id = R.id.sc_half_product;
      SwitchCompat scHalfProduct = ViewBindings.findChildViewById(rootView, id);
      if (scHalfProduct == null) {
        break missingId;
      }

      id = R.id.sc_recommend_product;
      SwitchCompat scRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (scRecommendProduct == null) {
        break missingId;
      }

      id = R.id.sc_special_price;
      SwitchCompat scSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (scSpecialPrice == null) {
        break missingId;
      }

      // The NestedScrollView is found like any other descendant. It does not need to be the root,
      // because the root is cast separately to LinearLayout at the end.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sei_sub_unit;
      SettingEditItem seiSubUnit = ViewBindings.findChildViewById(rootView, id);
      if (seiSubUnit == null) {
        break missingId;
      }

      id = R.id.sei_unit;
      SettingEditItem seiUnit = ViewBindings.findChildViewById(rootView, id);
      if (seiUnit == null) {
        break missingId;
      }

      // Another mixed-case id (simple_text_actionBar); the lookup matches on the integer id, so
      // the spelling must agree with the layout's declared id.
      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.sj_brand;
      SettingJumpItem sjBrand = ViewBindings.findChildViewById(rootView, id);
      if (sjBrand == null) {
        break missingId;
      }

      id = R.id.sj_category;
      SettingJumpItem sjCategory = ViewBindings.findChildViewById(rootView, id);
      if (sjCategory == null) {
        break missingId;
      }

      id = R.id.sj_factory;
      SettingJumpItem sjFactory = ViewBindings.findChildViewById(rootView, id);
      if (sjFactory == null) {
        break missingId;
      }

      id = R.id.sj_selling_point;
      SettingJumpItem sjSellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (sjSellingPoint == null) {
        break missingId;
      }

      id = R.id.sj_supplier;
      SettingJumpItem sjSupplier = ViewBindings.findChildViewById(rootView, id);
      if (sjSupplier == null) {
        break missingId;
      }

      id = R.id.sji_barcode;
      SettingJumpItem sjiBarcode = ViewBindings.findChildViewById(rootView, id);
      if (sjiBarcode == null) {
        break missingId;
      }

      id = R.id.sji_cloud_buy_permission;
      SettingJumpItem sjiCloudBuyPermission = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudBuyPermission == null) {
        break missingId;
      }

      id = R.id.sji_graphic_details;
      SettingJumpItem sjiGraphicDetails = ViewBindings.findChildViewById(rootView, id);
      if (sjiGraphicDetails == null) {
        break missingId;
      }

      id = R.id.sji_inner_image;
      SettingJumpItem sjiInnerImage = ViewBindings.findChildViewById(rootView, id);
      if (sjiInnerImage == null) {
        break missingId;
      }

      id = R.id.sji_multi_price;
      SettingJumpItem sjiMultiPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiMultiPrice == null) {
        break missingId;
      }

      id = R.id.sji_price_type;
      SettingJumpItem sjiPriceType = ViewBindings.findChildViewById(rootView, id);
      if (sjiPriceType == null) {
        break missingId;
      }

      id = R.id.sji_process;
      SettingJumpItem sjiProcess = ViewBindings.findChildViewById(rootView, id);
      if (sjiProcess == null) {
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

      id = R.id.smartTable;
      KpSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      // Requires androidx.legacy.widget.Space specifically; android.widget.Space under
      // R.id.space_1 would not satisfy this local's type.
      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.switch_auto_sold_out;
      SwitchCompat switchAutoSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoSoldOut == null) {
        break missingId;
      }

      id = R.id.switch_disable_cloud_auto_down;
      SwitchCompat switchDisableCloudAutoDown = ViewBindings.findChildViewById(rootView, id);
      if (switchDisableCloudAutoDown == null) {
        break missingId;
      }

      id = R.id.switch_no_stock_cloud_sale;
      SwitchCompat switchNoStockCloudSale = ViewBindings.findChildViewById(rootView, id);
      if (switchNoStockCloudSale == null) {
        break missingId;
      }

      id = R.id.switch_store_online;
      SwitchCompat switchStoreOnline = ViewBindings.findChildViewById(rootView, id);
      if (switchStoreOnline == null) {
        break missingId;
      }

      id = R.id.tf_product_name;
      TagFlowLayout tfProductName = ViewBindings.findChildViewById(rootView, id);
      if (tfProductName == null) {
        break missingId;
      }

      id = R.id.tv_ai_products;
      TextView tvAiProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvAiProducts == null) {
        break missingId;
      }

      id = R.id.tv_basic_info;
      TextView tvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // BoldTextView locals accept only that class or subclasses, while the plain TextView locals
      // also accept a BoldTextView if it extends TextView.
      id = R.id.tv_confirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cost_unit;
      TextView tvCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCostUnit == null) {
        break missingId;
      }

      id = R.id.tv_duplicate;
      TextView tvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tv_expiration_unit;
      TextView tvExpirationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationUnit == null) {
        break missingId;
      }

      id = R.id.tv_fixed_amount_unit;
      TextView tvFixedAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_freight_cost;
      TextView tvFreightCost = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightCost == null) {
        break missingId;
      }

      id = R.id.tv_freight_cost_unit;
      TextView tvFreightCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightCostUnit == null) {
        break missingId;
      }

      id = R.id.tv_inventory_deduction;
      TextView tvInventoryDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryDeduction == null) {
        break missingId;
      }

      id = R.id.tv_limited_price_unit;
      TextView tvLimitedPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_look_change;
      TextView tvLookChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLookChange == null) {
        break missingId;
      }

      id = R.id.tv_order_quantity_threshold_unit;
      TextView tvOrderQuantityThresholdUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuantityThresholdUnit == null) {
        break missingId;
      }

      id = R.id.tv_other_info;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_price_unit;
      TextView tvPurchasePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_reference_price;
      TextView tvReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_info;
      TextView tvSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleInfo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_and_copy;
      BoldTextView tvSaveAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndCopy == null) {
        break missingId;
      }

      id = R.id.tv_save_and_placing;
      BoldTextView tvSaveAndPlacing = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndPlacing == null) {
        break missingId;
      }

      id = R.id.tv_save_new;
      TextView tvSaveNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveNew == null) {
        break missingId;
      }

      id = R.id.tv_save_placing;
      TextView tvSavePlacing = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePlacing == null) {
        break missingId;
      }

      // Assigned to an ImageView local despite the tv prefix; a TextView under R.id.tv_smart_stars
      // would throw ClassCastException here.
      id = R.id.tv_smart_stars;
      ImageView tvSmartStars = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartStars == null) {
        break missingId;
      }

      id = R.id.tv_smart_title;
      TextView tvSmartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_info;
      TextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      id = R.id.tv_stock_warning_unit;
      TextView tvStockWarningUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStockWarningUnit == null) {
        break missingId;
      }

      id = R.id.tv_sub_unit;
      TextView tvSubUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubUnit == null) {
        break missingId;
      }

      id = R.id.tv_sub_unit_ratio_title;
      TextView tvSubUnitRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubUnitRatioTitle == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_unit;
      TextView tvVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit_show;
      TextView tvWeightUnitShow = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnitShow == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means no lookup returned null and every typed
      // assignment succeeded.
      id = R.id.view_cost_up;
      View viewCostUp = ViewBindings.findChildViewById(rootView, id);
      if (viewCostUp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all lookups. A tree whose root is another
      // class therefore fails with ClassCastException here, not with the missing-view message.
      // Arguments follow the constructor's parameter order exactly, with binding_productVolume in
      // the productVolume slot.
      return new ActivityAddProductBinding((LinearLayout) rootView, addImageView, appBarLayout,
          barrieBottom, barrieBottom2, cbBatchDate, cbBatchNumber, cbFixedAmount,
          cbFixedProportion, cbHotProduct, cbNewProduct, cbPromotionProduct, clAboutAi,
          delAiCopyHint, etCost, etDetailText, etExpiration, etFixedAmount, etFixedProportion,
          etLimitedPrice, etOrderQuantityThreshold, etProductName, etProductNumber, etProductWeight,
          etPurchasePrice, etRemark, etStockNumber, etStockWarning, etSubUnitRatio, etSubUnitStock,
          etVolumeFreight, ibAlbum, ibCamera, ibScan, ivAddAuxiliaryMaterial, ivAddChildProduct,
          ivCancelTfProductName, ivDeductionHint, ivExpirationUnit, ivFull, ivHistoryProductRemark,
          ivInventoryDeduction, ivPriceType, ivScanAuxiliaryMaterial, ivScanChildProduct,
          ivSmartHint, ivSpecialPrice, ivVolumeUnit, ivWeightUnit, ivWeightUnitShow,
          kpSlidingTabLayout, llAiAdd, llAiAddLine, llAiCopyHint, llAiProducts,
          llAuxiliaryMaterial, llBaseInfo, llBatch, llBatchDate, llBatchNumber, llBatchType,
          llCombo, llCost, llDeduction, llDetailText, llExpiration, llFixedProportion,
          llFreightCost, llHotProduct, llLimitedPrice, llName, llNewProduct,
          llOrderQuantityThreshold, llProductNumber, llProductVolume, llProductWeight,
          llPromotionProduct, llPurchasePrice, llRecommendProduct, llRecommendProductType, llRemark,
          llSaleInfo, llSalesCommissions, llSpec, llSpecialPrice, llStockInfo, llStockWarning,
          llSubUnitRatio, llSubUnitStock, llSupplySpec, llTable, llTfProductName, llVolume,
          llVolumeFreight, multiplePriceView, nameSpinner, numberSpinner, binding_productVolume,
          rvAiProducts, rvAuxiliaryMaterial, rvComboChildProduct, rvCustom, rvExtensionAttr,
          rvPrice, rvSpec, scAllowSync, scBatch, scHalfProduct, scRecommendProduct, scSpecialPrice,
          scrollView, seiSubUnit, seiUnit, simpleTextActionBar, sjBrand, sjCategory, sjFactory,
          sjSellingPoint, sjSupplier, sjiBarcode, sjiCloudBuyPermission, sjiGraphicDetails,
          sjiInnerImage, sjiMultiPrice, sjiPriceType, sjiProcess, sjiSpecification,
          sjiSpecificationNo, sjiStorageLocation, sjiSupplyOtherStore, smartTable, space1,
          switchAutoSoldOut, switchDisableCloudAutoDown, switchNoStockCloudSale, switchStoreOnline,
          tfProductName, tvAiProducts, tvBasicInfo, tvClear, tvConfirm, tvCostUnit, tvDuplicate,
          tvExpirationUnit, tvFixedAmountUnit, tvFreightCost, tvFreightCostUnit, tvInventoryDeduction,
          tvLimitedPriceUnit, tvLookChange, tvOrderQuantityThresholdUnit, tvOtherInfo, tvPriceType,
          tvProductName, tvPurchasePriceUnit, tvReferencePrice, tvSaleInfo, tvSave, tvSaveAndCopy,
          tvSaveAndPlacing, tvSaveNew, tvSavePlacing, tvSmartStars, tvSmartTitle, tvStockInfo,
          tvStockWarningUnit, tvSubUnit, tvSubUnitRatioTitle, tvVolume, tvVolumeUnit, tvWeightUnit,
          tvWeightUnitShow, viewCostUp);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns that integer into a name in package:type/entry form, for example one
    // ending in id/et_cost when et_cost is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. If several ids are absent, fixing the named one and
    // rerunning shows the next, because the lookups always run in the same order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
