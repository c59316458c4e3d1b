/*
 * Gives the settings screen layout typed access to its views, so callers avoid repeated id
 * lookups. Both inflate overloads build the tree from R.layout.activity_setting, attach it to a
 * parent if asked, and pass the root to bind. bind finds every required child by id in a fixed
 * order. It either returns one binding with all twenty-six public view fields set or throws an
 * exception naming the first id it could not find. The root must be a LinearLayout, because bind
 * casts it to one.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Instances exist only through bind, directly or through inflate. A caller either gets every view
 * resolved or gets an exception, never a partly filled binding.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. This is the same View object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, it is assigned once in the constructor and holds the view whose
   * id matched during bind.
   */
  @NonNull
  public final LinearLayout llBossPermission;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SettingJumpItem sjiAbout;

  @NonNull
  public final SettingJumpItem sjiBillsPrinterSetting;

  @NonNull
  public final SettingJumpItem sjiCloudSetting;

  @NonNull
  public final SettingJumpItem sjiCorpManger;

  @NonNull
  public final SettingJumpItem sjiCustomerSetting;

  @NonNull
  public final SettingJumpItem sjiDataSecurity;

  @NonNull
  public final SettingJumpItem sjiDeliverPrinterSetting;

  @NonNull
  public final SettingJumpItem sjiElectronicBillingTemplateSetting;

  @NonNull
  public final SettingJumpItem sjiHelpCenter;

  @NonNull
  public final SettingJumpItem sjiLabelPrinterSetting;

  @NonNull
  public final SettingJumpItem sjiLanguage;

  @NonNull
  public final SettingJumpItem sjiMoreSetting;

  @NonNull
  public final SettingJumpItem sjiProductSetting;

  @NonNull
  public final SettingJumpItem sjiSafe;

  @NonNull
  public final SettingJumpItem sjiSaleOrderSetting;

  @NonNull
  public final SettingJumpItem sjiStaffManager;

  @NonNull
  public final SettingJumpItem sjiVoiceBroadcast;

  @NonNull
  public final SettingJumpItem sjiWarehouseSetting;

  @NonNull
  public final SettingJumpItem sjiWorkOrderManage;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPersonalInformationCollection;

  @NonNull
  public final TextView tvSelectCorp;

  @NonNull
  public final TextView tvTermsOfService;

  /**
   * Only bind calls this, with every argument already null-checked. The parameter order must match
   * the argument order in bind's constructor call, because several adjacent parameters share the
   * type SettingJumpItem and a swap would still compile.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBossPermission, @NonNull ScrollView scrollView,
      @NonNull SettingJumpItem sjiAbout, @NonNull SettingJumpItem sjiBillsPrinterSetting,
      @NonNull SettingJumpItem sjiCloudSetting, @NonNull SettingJumpItem sjiCorpManger,
      @NonNull SettingJumpItem sjiCustomerSetting, @NonNull SettingJumpItem sjiDataSecurity,
      @NonNull SettingJumpItem sjiDeliverPrinterSetting,
      @NonNull SettingJumpItem sjiElectronicBillingTemplateSetting,
      @NonNull SettingJumpItem sjiHelpCenter, @NonNull SettingJumpItem sjiLabelPrinterSetting,
      @NonNull SettingJumpItem sjiLanguage, @NonNull SettingJumpItem sjiMoreSetting,
      @NonNull SettingJumpItem sjiProductSetting, @NonNull SettingJumpItem sjiSafe,
      @NonNull SettingJumpItem sjiSaleOrderSetting, @NonNull SettingJumpItem sjiStaffManager,
      @NonNull SettingJumpItem sjiVoiceBroadcast, @NonNull SettingJumpItem sjiWarehouseSetting,
      @NonNull SettingJumpItem sjiWorkOrderManage, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvExit, @NonNull TextView tvPersonalInformationCollection,
      @NonNull TextView tvSelectCorp, @NonNull TextView tvTermsOfService) {
    this.rootView = rootView;
    this.llBossPermission = llBossPermission;
    this.scrollView = scrollView;
    this.sjiAbout = sjiAbout;
    this.sjiBillsPrinterSetting = sjiBillsPrinterSetting;
    this.sjiCloudSetting = sjiCloudSetting;
    this.sjiCorpManger = sjiCorpManger;
    this.sjiCustomerSetting = sjiCustomerSetting;
    this.sjiDataSecurity = sjiDataSecurity;
    this.sjiDeliverPrinterSetting = sjiDeliverPrinterSetting;
    this.sjiElectronicBillingTemplateSetting = sjiElectronicBillingTemplateSetting;
    this.sjiHelpCenter = sjiHelpCenter;
    this.sjiLabelPrinterSetting = sjiLabelPrinterSetting;
    this.sjiLanguage = sjiLanguage;
    this.sjiMoreSetting = sjiMoreSetting;
    this.sjiProductSetting = sjiProductSetting;
    this.sjiSafe = sjiSafe;
    this.sjiSaleOrderSetting = sjiSaleOrderSetting;
    this.sjiStaffManager = sjiStaffManager;
    this.sjiVoiceBroadcast = sjiVoiceBroadcast;
    this.sjiWarehouseSetting = sjiWarehouseSetting;
    this.sjiWorkOrderManage = sjiWorkOrderManage;
    this.topBar = topBar;
    this.tvExit = tvExit;
    this.tvPersonalInformationCollection = tvPersonalInformationCollection;
    this.tvSelectCorp = tvSelectCorp;
    this.tvTermsOfService = tvTermsOfService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was bound, so an activity can pass it straight to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root gets no layout params from a parent
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, so the inflater returns the layout's own root rather than the parent,
    // and that root is what bind checks.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind, so if bind then throws, the view is
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, for example one produced by inflate or one created
   * elsewhere from this layout.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block replaces nested ifs. id is set before each lookup, so when a null result
    // breaks out, id still holds the id that failed. The label shares its name with the String
    // declared after the block, but labels and variables live in separate namespaces.
    missingId: {
      id = R.id.ll_boss_permission;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // these ids must sit below the root.
      LinearLayout llBossPermission = ViewBindings.findChildViewById(rootView, id);
      if (llBossPermission == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If several views are missing, only the first one in this
      // sequence is reported. For example, if sji_safe and tv_exit are both absent, the error
      // names sji_safe.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sji_about;
      SettingJumpItem sjiAbout = ViewBindings.findChildViewById(rootView, id);
      if (sjiAbout == null) {
        break missingId;
      }

      id = R.id.sji_bills_printer_setting;
      SettingJumpItem sjiBillsPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiBillsPrinterSetting == null) {
        break missingId;
      }

      id = R.id.sji_cloud_setting;
      SettingJumpItem sjiCloudSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudSetting == null) {
        break missingId;
      }

      id = R.id.sji_corp_manger;
      SettingJumpItem sjiCorpManger = ViewBindings.findChildViewById(rootView, id);
      if (sjiCorpManger == null) {
        break missingId;
      }

      id = R.id.sji_customer_setting;
      SettingJumpItem sjiCustomerSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiCustomerSetting == null) {
        break missingId;
      }

      id = R.id.sji_data_security;
      SettingJumpItem sjiDataSecurity = ViewBindings.findChildViewById(rootView, id);
      if (sjiDataSecurity == null) {
        break missingId;
      }

      id = R.id.sji_deliver_printer_setting;
      SettingJumpItem sjiDeliverPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiDeliverPrinterSetting == null) {
        break missingId;
      }

      id = R.id.sji_electronic_billing_template_setting;
      SettingJumpItem sjiElectronicBillingTemplateSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiElectronicBillingTemplateSetting == null) {
        break missingId;
      }

      id = R.id.sji_help_center;
      SettingJumpItem sjiHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (sjiHelpCenter == null) {
        break missingId;
      }

      id = R.id.sji_label_printer_setting;
      SettingJumpItem sjiLabelPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiLabelPrinterSetting == null) {
        break missingId;
      }

      id = R.id.sji_language;
      SettingJumpItem sjiLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sjiLanguage == null) {
        break missingId;
      }

      id = R.id.sji_more_setting;
      SettingJumpItem sjiMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiMoreSetting == null) {
        break missingId;
      }

      id = R.id.sji_product_setting;
      SettingJumpItem sjiProductSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiProductSetting == null) {
        break missingId;
      }

      id = R.id.sji_safe;
      SettingJumpItem sjiSafe = ViewBindings.findChildViewById(rootView, id);
      if (sjiSafe == null) {
        break missingId;
      }

      id = R.id.sji_sale_order_setting;
      SettingJumpItem sjiSaleOrderSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiSaleOrderSetting == null) {
        break missingId;
      }

      id = R.id.sji_staff_manager;
      SettingJumpItem sjiStaffManager = ViewBindings.findChildViewById(rootView, id);
      if (sjiStaffManager == null) {
        break missingId;
      }

      id = R.id.sji_voice_broadcast;
      SettingJumpItem sjiVoiceBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (sjiVoiceBroadcast == null) {
        break missingId;
      }

      id = R.id.sji_warehouse_setting;
      SettingJumpItem sjiWarehouseSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiWarehouseSetting == null) {
        break missingId;
      }

      id = R.id.sji_work_order_manage;
      SettingJumpItem sjiWorkOrderManage = ViewBindings.findChildViewById(rootView, id);
      if (sjiWorkOrderManage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_personal_information_collection;
      TextView tvPersonalInformationCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInformationCollection == null) {
        break missingId;
      }

      id = R.id.tv_select_corp;
      TextView tvSelectCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCorp == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      // This is reached only when all twenty-six lookups succeed. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, llBossPermission, scrollView,
          sjiAbout, sjiBillsPrinterSetting, sjiCloudSetting, sjiCorpManger, sjiCustomerSetting,
          sjiDataSecurity, sjiDeliverPrinterSetting, sjiElectronicBillingTemplateSetting,
          sjiHelpCenter, sjiLabelPrinterSetting, sjiLanguage, sjiMoreSetting, sjiProductSetting,
          sjiSafe, sjiSaleOrderSetting, sjiStaffManager, sjiVoiceBroadcast, sjiWarehouseSetting,
          sjiWorkOrderManage, topBar, tvExit, tvPersonalInformationCollection, tvSelectCorp,
          tvTermsOfService);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, for
    // example com.cytatix.operator:id/tv_exit. The id comes from R, so it is expected to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the readable name points straight to the layout entry that
    // does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
