/*
 * Gives typed, named access to the views of the product settings layout, so screen code can use
 * them without doing its own id lookups. The inflate overloads build the view tree from the layout
 * resource, optionally add it to a parent, and pass the root to bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only when all of them are found,
 * so every public field of a returned binding is non-null. If any lookup fails, bind stops at that
 * id and throws a NullPointerException that names it by its resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingItemView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityProductSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbBatchDate and cbBatchNumber are the only CheckBox fields. Like every field here, they are
   * final and assigned once in the constructor, so a binding never swaps one view for another.
   */
  @NonNull
  public final CheckBox cbBatchDate;

  @NonNull
  public final CheckBox cbBatchNumber;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSpecialOfferQuestion;

  /**
   * The LinearLayout fields from here on are containers found by their own ids under the root. The
   * binding only holds them and sets no visibility or content on them.
   */
  @NonNull
  public final LinearLayout llAutoSync;

  @NonNull
  public final LinearLayout llAuxiliaryUnit;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llBatchDetail;

  @NonNull
  public final LinearLayout llBatchManager;

  @NonNull
  public final LinearLayout llBatchNumber;

  @NonNull
  public final LinearLayout llBusinessGroup;

  @NonNull
  public final LinearLayout llCheckGroup;

  @NonNull
  public final LinearLayout llOperationGroup;

  @NonNull
  public final LinearLayout llProductSettingExtra;

  @NonNull
  public final LinearLayout llSalesCommissions;

  @NonNull
  public final LinearLayout llSpecialOffer;

  /**
   * rbOperationIntercept, rbOperationTip and rgOperation are each found by their own id from the
   * root, so bind does not depend on the buttons being children of the group.
   */
  @NonNull
  public final RadioButton rbOperationIntercept;

  @NonNull
  public final RadioButton rbOperationTip;

  @NonNull
  public final RadioGroup rgOperation;

  /**
   * The SwitchCompat fields only hold the toggles. Reading or writing their checked state and
   * listening for changes is left to callers.
   */
  @NonNull
  public final SwitchCompat scAutoSync;

  @NonNull
  public final SwitchCompat scAuxiliaryMainUnitRatio;

  @NonNull
  public final SwitchCompat scAuxiliaryUnit;

  @NonNull
  public final SwitchCompat scBatchManagement;

  @NonNull
  public final SwitchCompat scCheckProductName;

  @NonNull
  public final SwitchCompat scCombo;

  @NonNull
  public final SwitchCompat scExpirationDate;

  @NonNull
  public final SwitchCompat scGoodsNumber;

  @NonNull
  public final SwitchCompat scMultiSpecStorageLocation;

  @NonNull
  public final SwitchCompat scMultipleUnit;

  @NonNull
  public final SwitchCompat scRememberLastProductInfo;

  @NonNull
  public final SwitchCompat scSalesCommissions;

  @NonNull
  public final SwitchCompat scSameBarcode;

  @NonNull
  public final SwitchCompat scSameNo;

  @NonNull
  public final SwitchCompat scSearchShowHistory;

  @NonNull
  public final SwitchCompat scSpecialOffer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * If the view carrying this id is of another class, the generic lookup's cast fails at the
   * assignment in bind with a ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final SettingJumpItem sjiAuxiliaryCategory;

  /**
   * Although it shares the sji prefix with its neighbours, this field is typed SettingItemView
   * rather than SettingJumpItem, and bind looks it up with that type.
   */
  @NonNull
  public final SettingItemView sjiDefaultUnitRule;

  @NonNull
  public final SettingJumpItem sjiProductCategory;

  @NonNull
  public final SettingJumpItem sjiProductSpec;

  @NonNull
  public final SettingJumpItem sjiUserDefinedAttribute;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvBusiness;

  /**
   * Private, so bind is the only way to get a binding, and bind has checked every argument for
   * null before calling. The parameter order must match the argument list at the end of bind: many
   * neighbouring parameters share a type, so a swap would still compile and would silently bind
   * the wrong view.
   */
  private ActivityProductSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBatchDate,
      @NonNull CheckBox cbBatchNumber, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivSpecialOfferQuestion, @NonNull LinearLayout llAutoSync,
      @NonNull LinearLayout llAuxiliaryUnit, @NonNull LinearLayout llBatchDate,
      @NonNull LinearLayout llBatchDetail, @NonNull LinearLayout llBatchManager,
      @NonNull LinearLayout llBatchNumber, @NonNull LinearLayout llBusinessGroup,
      @NonNull LinearLayout llCheckGroup, @NonNull LinearLayout llOperationGroup,
      @NonNull LinearLayout llProductSettingExtra, @NonNull LinearLayout llSalesCommissions,
      @NonNull LinearLayout llSpecialOffer, @NonNull RadioButton rbOperationIntercept,
      @NonNull RadioButton rbOperationTip, @NonNull RadioGroup rgOperation,
      @NonNull SwitchCompat scAutoSync, @NonNull SwitchCompat scAuxiliaryMainUnitRatio,
      @NonNull SwitchCompat scAuxiliaryUnit, @NonNull SwitchCompat scBatchManagement,
      @NonNull SwitchCompat scCheckProductName, @NonNull SwitchCompat scCombo,
      @NonNull SwitchCompat scExpirationDate, @NonNull SwitchCompat scGoodsNumber,
      @NonNull SwitchCompat scMultiSpecStorageLocation, @NonNull SwitchCompat scMultipleUnit,
      @NonNull SwitchCompat scRememberLastProductInfo, @NonNull SwitchCompat scSalesCommissions,
      @NonNull SwitchCompat scSameBarcode, @NonNull SwitchCompat scSameNo,
      @NonNull SwitchCompat scSearchShowHistory, @NonNull SwitchCompat scSpecialOffer,
      @NonNull ScrollView scrollView, @NonNull SettingJumpItem sjiAuxiliaryCategory,
      @NonNull SettingItemView sjiDefaultUnitRule, @NonNull SettingJumpItem sjiProductCategory,
      @NonNull SettingJumpItem sjiProductSpec, @NonNull SettingJumpItem sjiUserDefinedAttribute,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvBusiness) {
    // Plain field stores with no checks or side effects; the non-null guarantee comes entirely
    // from bind.
    this.rootView = rootView;
    this.cbBatchDate = cbBatchDate;
    this.cbBatchNumber = cbBatchNumber;
    this.ivQuestion = ivQuestion;
    this.ivSpecialOfferQuestion = ivSpecialOfferQuestion;
    this.llAutoSync = llAutoSync;
    this.llAuxiliaryUnit = llAuxiliaryUnit;
    this.llBatchDate = llBatchDate;
    this.llBatchDetail = llBatchDetail;
    this.llBatchManager = llBatchManager;
    this.llBatchNumber = llBatchNumber;
    this.llBusinessGroup = llBusinessGroup;
    this.llCheckGroup = llCheckGroup;
    this.llOperationGroup = llOperationGroup;
    this.llProductSettingExtra = llProductSettingExtra;
    this.llSalesCommissions = llSalesCommissions;
    this.llSpecialOffer = llSpecialOffer;
    this.rbOperationIntercept = rbOperationIntercept;
    this.rbOperationTip = rbOperationTip;
    this.rgOperation = rgOperation;
    this.scAutoSync = scAutoSync;
    this.scAuxiliaryMainUnitRatio = scAuxiliaryMainUnitRatio;
    this.scAuxiliaryUnit = scAuxiliaryUnit;
    this.scBatchManagement = scBatchManagement;
    this.scCheckProductName = scCheckProductName;
    this.scCombo = scCombo;
    this.scExpirationDate = scExpirationDate;
    this.scGoodsNumber = scGoodsNumber;
    this.scMultiSpecStorageLocation = scMultiSpecStorageLocation;
    this.scMultipleUnit = scMultipleUnit;
    this.scRememberLastProductInfo = scRememberLastProductInfo;
    this.scSalesCommissions = scSalesCommissions;
    this.scSameBarcode = scSameBarcode;
    this.scSameNo = scSameNo;
    this.scSearchShowHistory = scSearchShowHistory;
    this.scSpecialOffer = scSpecialOffer;
    this.scrollView = scrollView;
    this.sjiAuxiliaryCategory = sjiAuxiliaryCategory;
    this.sjiDefaultUnitRule = sjiDefaultUnitRule;
    this.sjiProductCategory = sjiProductCategory;
    this.sjiProductSpec = sjiProductSpec;
    this.sjiUserDefinedAttribute = sjiUserDefinedAttribute;
    this.topBar = topBar;
    this.tvBusiness = tvBusiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind. On the inflate paths this is the inflated layout
    // root itself, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityProductSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. The parent is still passed so that the root's layout params are generated for that
    // container type.
    View root = inflater.inflate(R.layout.activity_product_setting, parent, false);
    // Attaching is done by hand afterwards. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityProductSettingBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id still in "id".
    int id;
    // The labeled block gives the lookups one shared failure exit. Each break jumps past the
    // return to the exception code below, and the block can only finish by returning, so control
    // reaches that code only on a failed lookup.
    missingId: {
      // Lookups run in this listed order and stop at the first null. For example, with both
      // iv_question and tv_business absent from the layout, the exception names iv_question only,
      // because the tv_business lookup is never reached.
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

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_special_offer_question;
      ImageView ivSpecialOfferQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialOfferQuestion == null) {
        break missingId;
      }

      id = R.id.ll_auto_sync;
      LinearLayout llAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSync == null) {
        break missingId;
      }

      id = R.id.ll_auxiliary_unit;
      LinearLayout llAuxiliaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliaryUnit == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_batch_detail;
      LinearLayout llBatchDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDetail == null) {
        break missingId;
      }

      id = R.id.ll_batch_manager;
      LinearLayout llBatchManager = ViewBindings.findChildViewById(rootView, id);
      if (llBatchManager == null) {
        break missingId;
      }

      id = R.id.ll_batch_number;
      LinearLayout llBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (llBatchNumber == null) {
        break missingId;
      }

      id = R.id.ll_business_group;
      LinearLayout llBusinessGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessGroup == null) {
        break missingId;
      }

      id = R.id.ll_check_group;
      LinearLayout llCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCheckGroup == null) {
        break missingId;
      }

      id = R.id.ll_operation_group;
      LinearLayout llOperationGroup = ViewBindings.findChildViewById(rootView, id);
      if (llOperationGroup == null) {
        break missingId;
      }

      id = R.id.ll_product_setting_extra;
      LinearLayout llProductSettingExtra = ViewBindings.findChildViewById(rootView, id);
      if (llProductSettingExtra == null) {
        break missingId;
      }

      id = R.id.ll_sales_commissions;
      LinearLayout llSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (llSalesCommissions == null) {
        break missingId;
      }

      id = R.id.ll_special_offer;
      LinearLayout llSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialOffer == null) {
        break missingId;
      }

      id = R.id.rb_operation_intercept;
      RadioButton rbOperationIntercept = ViewBindings.findChildViewById(rootView, id);
      if (rbOperationIntercept == null) {
        break missingId;
      }

      id = R.id.rb_operation_tip;
      RadioButton rbOperationTip = ViewBindings.findChildViewById(rootView, id);
      if (rbOperationTip == null) {
        break missingId;
      }

      id = R.id.rg_operation;
      RadioGroup rgOperation = ViewBindings.findChildViewById(rootView, id);
      if (rgOperation == null) {
        break missingId;
      }

      id = R.id.sc_auto_sync;
      SwitchCompat scAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (scAutoSync == null) {
        break missingId;
      }

      id = R.id.sc_auxiliary_main_unit_ratio;
      SwitchCompat scAuxiliaryMainUnitRatio = ViewBindings.findChildViewById(rootView, id);
      if (scAuxiliaryMainUnitRatio == null) {
        break missingId;
      }

      id = R.id.sc_auxiliary_unit;
      SwitchCompat scAuxiliaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (scAuxiliaryUnit == null) {
        break missingId;
      }

      id = R.id.sc_batch_management;
      SwitchCompat scBatchManagement = ViewBindings.findChildViewById(rootView, id);
      if (scBatchManagement == null) {
        break missingId;
      }

      id = R.id.sc_check_product_name;
      SwitchCompat scCheckProductName = ViewBindings.findChildViewById(rootView, id);
      if (scCheckProductName == null) {
        break missingId;
      }

      id = R.id.sc_combo;
      SwitchCompat scCombo = ViewBindings.findChildViewById(rootView, id);
      if (scCombo == null) {
        break missingId;
      }

      id = R.id.sc_expiration_date;
      SwitchCompat scExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (scExpirationDate == null) {
        break missingId;
      }

      id = R.id.sc_goods_number;
      SwitchCompat scGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (scGoodsNumber == null) {
        break missingId;
      }

      id = R.id.sc_multi_spec_storage_location;
      SwitchCompat scMultiSpecStorageLocation = ViewBindings.findChildViewById(rootView, id);
      if (scMultiSpecStorageLocation == null) {
        break missingId;
      }

      id = R.id.sc_multiple_unit;
      SwitchCompat scMultipleUnit = ViewBindings.findChildViewById(rootView, id);
      if (scMultipleUnit == null) {
        break missingId;
      }

      id = R.id.sc_remember_last_product_info;
      SwitchCompat scRememberLastProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (scRememberLastProductInfo == null) {
        break missingId;
      }

      id = R.id.sc_sales_commissions;
      SwitchCompat scSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (scSalesCommissions == null) {
        break missingId;
      }

      id = R.id.sc_same_barcode;
      SwitchCompat scSameBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scSameBarcode == null) {
        break missingId;
      }

      id = R.id.sc_same_no;
      SwitchCompat scSameNo = ViewBindings.findChildViewById(rootView, id);
      if (scSameNo == null) {
        break missingId;
      }

      id = R.id.sc_search_show_history;
      SwitchCompat scSearchShowHistory = ViewBindings.findChildViewById(rootView, id);
      if (scSearchShowHistory == null) {
        break missingId;
      }

      id = R.id.sc_special_offer;
      SwitchCompat scSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (scSpecialOffer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sji_auxiliary_category;
      SettingJumpItem sjiAuxiliaryCategory = ViewBindings.findChildViewById(rootView, id);
      if (sjiAuxiliaryCategory == null) {
        break missingId;
      }

      // Assigned to a SettingItemView variable, so the layout's view with this id must be of that
      // class or a subclass; otherwise the assignment throws ClassCastException.
      id = R.id.sji_default_unit_rule;
      SettingItemView sjiDefaultUnitRule = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultUnitRule == null) {
        break missingId;
      }

      id = R.id.sji_product_category;
      SettingJumpItem sjiProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (sjiProductCategory == null) {
        break missingId;
      }

      id = R.id.sji_product_spec;
      SettingJumpItem sjiProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (sjiProductSpec == null) {
        break missingId;
      }

      id = R.id.sji_user_defined_attribute;
      SettingJumpItem sjiUserDefinedAttribute = ViewBindings.findChildViewById(rootView, id);
      if (sjiUserDefinedAttribute == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Last of the 43 child lookups; reaching the return below means every one of them found its
      // view.
      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // LinearLayout. Any other root type throws ClassCastException here, after all the child
      // lookups have already succeeded.
      return new ActivityProductSettingBinding((LinearLayout) rootView, cbBatchDate, cbBatchNumber,
          ivQuestion, ivSpecialOfferQuestion, llAutoSync, llAuxiliaryUnit, llBatchDate,
          llBatchDetail, llBatchManager, llBatchNumber, llBusinessGroup, llCheckGroup,
          llOperationGroup, llProductSettingExtra, llSalesCommissions, llSpecialOffer,
          rbOperationIntercept, rbOperationTip, rgOperation, scAutoSync, scAuxiliaryMainUnitRatio,
          scAuxiliaryUnit, scBatchManagement, scCheckProductName, scCombo, scExpirationDate,
          scGoodsNumber, scMultiSpecStorageLocation, scMultipleUnit, scRememberLastProductInfo,
          scSalesCommissions, scSameBarcode, scSameNo, scSearchShowHistory, scSpecialOffer,
          scrollView, sjiAuxiliaryCategory, sjiDefaultUnitRule, sjiProductCategory, sjiProductSpec,
          sjiUserDefinedAttribute, topBar, tvBusiness);
    }
    // Reached only through a break. The local variable shares its name with the block label, which
    // Java allows because labels and variables live in separate namespaces. getResourceName turns
    // the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
