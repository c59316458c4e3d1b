/*
 * Turns the fragment_drawer_menu layout into one object that holds typed references to its
 * LinearLayout root and 53 required child views of several classes, including the project's Banner
 * widget. The inflate overloads produce a root and pass it to bind. bind makes one lookup per id
 * under that root, in alphabetical order of the id names, and leaves its labeled block at the
 * first failure so it can throw with that id's name. Only when every lookup succeeds does bind
 * call the private constructor, which copies each reference into a final field once, so the
 * binding never changes which views it points at.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.banner.Banner;

/**
 * Binds fragment_drawer_menu; every view listed is required, and the root must be a LinearLayout.
 */
public final class FragmentDrawerMenuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the child found under rl_root is a separate view, held in
   * rlRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's Banner widget, so the view under banner must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clOption;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final ImageView ivDownloadTask;

  @NonNull
  public final ImageView ivIndustry;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSelectCorp;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llDownloadTask;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llIndustryOperation;

  @NonNull
  public final LinearLayout llMenus;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final RelativeLayout rlIndustry;

  @NonNull
  public final RelativeLayout rlMarketing;

  @NonNull
  public final RelativeLayout rlMarketingTouch;

  @NonNull
  public final RelativeLayout rlPayState;

  /**
   * A RelativeLayout found below the root by the id rl_root; it is not the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCorporationName;

  @NonNull
  public final TextView tvDownloadTaskCount;

  @NonNull
  public final TextView tvFund;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvJointMall;

  @NonNull
  public final TextView tvLoans;

  @NonNull
  public final TextView tvMarketing;

  @NonNull
  public final TextView tvMaterialRequisition;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSaleAuthority;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvStaffRole;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvSupply;

  @NonNull
  public final TextView tvUpgradeExt;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvWorkOrder;

  /**
   * Declared as a plain View, so any view class under view_msg passes, and only its absence stops
   * binding.
   */
  @NonNull
  public final View viewMsg;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument order of the call in bind, because many parameters share a type and a swap would
   * still compile.
   */
  private FragmentDrawerMenuBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clOption, @NonNull FrameLayout flStatus,
      @NonNull ImageView ivDownloadTask, @NonNull ImageView ivIndustry, @NonNull ImageView ivMsg,
      @NonNull ImageView ivNext, @NonNull ImageView ivScan, @NonNull ImageView ivSelectCorp,
      @NonNull ImageView ivService, @NonNull ImageView ivSetting, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llDownloadTask,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llIndustryOperation,
      @NonNull LinearLayout llMenus, @NonNull LinearLayout llService,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llVersion,
      @NonNull RelativeLayout rlIndustry, @NonNull RelativeLayout rlMarketing,
      @NonNull RelativeLayout rlMarketingTouch, @NonNull RelativeLayout rlPayState,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAlbum,
      @NonNull TextView tvCorporationName, @NonNull TextView tvDownloadTaskCount,
      @NonNull TextView tvFund, @NonNull TextView tvIndustry, @NonNull TextView tvJointMall,
      @NonNull TextView tvLoans, @NonNull TextView tvMarketing,
      @NonNull TextView tvMaterialRequisition, @NonNull TextView tvMsg,
      @NonNull TextView tvOperation, @NonNull TextView tvPayState, @NonNull TextView tvPort,
      @NonNull TextView tvProduct, @NonNull TextView tvRebate, @NonNull TextView tvReward,
      @NonNull TextView tvSaleAuthority, @NonNull TextView tvStaffName,
      @NonNull TextView tvStaffRole, @NonNull TextView tvStatistics, @NonNull TextView tvStore,
      @NonNull TextView tvSupply, @NonNull TextView tvUpgradeExt, @NonNull TextView tvValidity,
      @NonNull TextView tvVersion, @NonNull TextView tvWarehouse, @NonNull TextView tvWorkOrder,
      @NonNull View viewMsg) {
    // Plain assignments with no checks; the @NonNull promises rest on bind having rejected every
    // null lookup first.
    this.rootView = rootView;
    this.banner = banner;
    this.clOption = clOption;
    this.flStatus = flStatus;
    this.ivDownloadTask = ivDownloadTask;
    this.ivIndustry = ivIndustry;
    this.ivMsg = ivMsg;
    this.ivNext = ivNext;
    this.ivScan = ivScan;
    this.ivSelectCorp = ivSelectCorp;
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.ivUserAvatar = ivUserAvatar;
    this.llCode = llCode;
    this.llDownloadTask = llDownloadTask;
    this.llHelp = llHelp;
    this.llIndustryOperation = llIndustryOperation;
    this.llMenus = llMenus;
    this.llService = llService;
    this.llSetting = llSetting;
    this.llVersion = llVersion;
    this.rlIndustry = rlIndustry;
    this.rlMarketing = rlMarketing;
    this.rlMarketingTouch = rlMarketingTouch;
    this.rlPayState = rlPayState;
    this.rlRoot = rlRoot;
    this.tvAlbum = tvAlbum;
    this.tvCorporationName = tvCorporationName;
    this.tvDownloadTaskCount = tvDownloadTaskCount;
    this.tvFund = tvFund;
    this.tvIndustry = tvIndustry;
    this.tvJointMall = tvJointMall;
    this.tvLoans = tvLoans;
    this.tvMarketing = tvMarketing;
    this.tvMaterialRequisition = tvMaterialRequisition;
    this.tvMsg = tvMsg;
    this.tvOperation = tvOperation;
    this.tvPayState = tvPayState;
    this.tvPort = tvPort;
    this.tvProduct = tvProduct;
    this.tvRebate = tvRebate;
    this.tvReward = tvReward;
    this.tvSaleAuthority = tvSaleAuthority;
    this.tvStaffName = tvStaffName;
    this.tvStaffRole = tvStaffRole;
    this.tvStatistics = tvStatistics;
    this.tvStore = tvStore;
    this.tvSupply = tvSupply;
    this.tvUpgradeExt = tvUpgradeExt;
    this.tvValidity = tvValidity;
    this.tvVersion = tvVersion;
    this.tvWarehouse = tvWarehouse;
    this.tvWorkOrder = tvWorkOrder;
    this.viewMsg = viewMsg;
  }

  /**
   * Narrows the View declared by ViewBinding to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root. The root's XML layout_
    // attributes are therefore dropped, and it gets whatever defaults its later container assigns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent's
    // type while still returning the new root. With true it would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_drawer_menu, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout and binds its children without inflating
   * again.
   */
  @NonNull
  public static FragmentDrawerMenuBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Any break jumps straight past the return to the code after this block, so a partly filled
    // binding is never created.
    missingId: {
      id = R.id.banner;
      // The generic library result is cast to Banner at this assignment, so a view of a different
      // class under this id throws ClassCastException instead of taking the break.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_option;
      // ConstraintLayout here is the androidx class, so a different layout class placed under
      // cl_option fails this assignment's cast.
      ConstraintLayout clOption = ViewBindings.findChildViewById(rootView, id);
      if (clOption == null) {
        break missingId;
      }

      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.iv_download_task;
      // Each of the nine ImageView lookups accepts ImageView or any subclass of it under its id.
      ImageView ivDownloadTask = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadTask == null) {
        break missingId;
      }

      id = R.id.iv_industry;
      ImageView ivIndustry = ViewBindings.findChildViewById(rootView, id);
      if (ivIndustry == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_select_corp;
      ImageView ivSelectCorp = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCorp == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_code;
      // The order within a run does not change which views get bound; it only decides which id is
      // reported when several are absent.
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_download_task;
      LinearLayout llDownloadTask = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadTask == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_industry_operation;
      LinearLayout llIndustryOperation = ViewBindings.findChildViewById(rootView, id);
      if (llIndustryOperation == null) {
        break missingId;
      }

      id = R.id.ll_menus;
      LinearLayout llMenus = ViewBindings.findChildViewById(rootView, id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.rl_industry;
      // The five RelativeLayout lookups, like all the others, search beneath rootView. If the
      // layout repeats an id, only one match is bound.
      RelativeLayout rlIndustry = ViewBindings.findChildViewById(rootView, id);
      if (rlIndustry == null) {
        break missingId;
      }

      id = R.id.rl_marketing;
      RelativeLayout rlMarketing = ViewBindings.findChildViewById(rootView, id);
      if (rlMarketing == null) {
        break missingId;
      }

      id = R.id.rl_marketing_touch;
      RelativeLayout rlMarketingTouch = ViewBindings.findChildViewById(rootView, id);
      if (rlMarketingTouch == null) {
        break missingId;
      }

      id = R.id.rl_pay_state;
      RelativeLayout rlPayState = ViewBindings.findChildViewById(rootView, id);
      if (rlPayState == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_album;
      // The 27 TextView lookups form the longest run. Button and EditText are TextView subclasses,
      // so either would pass the cast under one of these ids.
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_corporation_name;
      TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationName == null) {
        break missingId;
      }

      id = R.id.tv_download_task_count;
      TextView tvDownloadTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_fund;
      TextView tvFund = ViewBindings.findChildViewById(rootView, id);
      if (tvFund == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_joint_mall;
      TextView tvJointMall = ViewBindings.findChildViewById(rootView, id);
      if (tvJointMall == null) {
        break missingId;
      }

      id = R.id.tv_loans;
      TextView tvLoans = ViewBindings.findChildViewById(rootView, id);
      if (tvLoans == null) {
        break missingId;
      }

      id = R.id.tv_marketing;
      TextView tvMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketing == null) {
        break missingId;
      }

      id = R.id.tv_material_requisition;
      TextView tvMaterialRequisition = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialRequisition == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      // tv_msg, iv_msg and view_msg are three separate ids, and each must be present on its own.
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_port;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_rebate;
      TextView tvRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_sale_authority;
      TextView tvSaleAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAuthority == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tv_staff_role;
      TextView tvStaffRole = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffRole == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_supply;
      TextView tvSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvSupply == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_ext;
      TextView tvUpgradeExt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeExt == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_work_order;
      TextView tvWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrder == null) {
        break missingId;
      }

      id = R.id.view_msg;
      // This is the last of the 53 lookups, so a layout missing only view_msg fails after every
      // other view has been found.
      View viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      // Arguments are positional, and 27 TextView arguments sit together, so putting two in the
      // wrong order would compile and bind each field to the other's view. The rootView cast runs
      // only here, so a missing child is reported before a root that is not a LinearLayout.
      return new FragmentDrawerMenuBinding((LinearLayout) rootView, banner, clOption, flStatus,
          ivDownloadTask, ivIndustry, ivMsg, ivNext, ivScan, ivSelectCorp, ivService, ivSetting,
          ivUserAvatar, llCode, llDownloadTask, llHelp, llIndustryOperation, llMenus, llService,
          llSetting, llVersion, rlIndustry, rlMarketing, rlMarketingTouch, rlPayState, rlRoot,
          tvAlbum, tvCorporationName, tvDownloadTaskCount, tvFund, tvIndustry, tvJointMall, tvLoans,
          tvMarketing, tvMaterialRequisition, tvMsg, tvOperation, tvPayState, tvPort, tvProduct,
          tvRebate, tvReward, tvSaleAuthority, tvStaffName, tvStaffRole, tvStatistics, tvStore,
          tvSupply, tvUpgradeExt, tvValidity, tvVersion, tvWarehouse, tvWorkOrder, viewMsg);
    }
    // Reached only by a break. With banner through tv_work_order all found and view_msg missing,
    // id still holds the view_msg id, and getResourceName gives a name in the form
    // package:id/view_msg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
