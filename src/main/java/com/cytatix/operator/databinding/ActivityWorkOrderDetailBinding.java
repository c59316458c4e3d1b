/*
 * Wraps the activity_work_order_detail view tree in one object holding 69 required child views
 * plus the root, so callers reach each widget through a typed field instead of repeated lookups.
 * An inflate overload inflates the layout and hands the root to bind; bind can also be called on a
 * tree inflated elsewhere. bind resolves every id in alphabetical order and calls the private
 * constructor only after all 69 lookups succeed; otherwise it throws a NullPointerException naming
 * the first id it could not find. The public fields are final and set once and are never looked up
 * again, so views swapped into the tree later are not seen.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_work_order_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityWorkOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Twenty-five ImageView fields follow, from ivCommonFactoryRemark to ivStatus. Because they
   * share one type, the compiler cannot catch two of them being swapped in the constructor call,
   * so their positions in the parameter list and in bind's argument list must stay aligned.
   */
  @NonNull
  public final ImageView ivCommonFactoryRemark;

  @NonNull
  public final ImageView ivCommonProcessRemark;

  @NonNull
  public final ImageView ivDetailCommonRemark;

  @NonNull
  public final ImageView ivFactoryRemark;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivProcessActualQty;

  @NonNull
  public final ImageView ivProcessActualQtyDetail;

  @NonNull
  public final ImageView ivProcessAuxiliaryQty;

  @NonNull
  public final ImageView ivProcessCompletionTime;

  @NonNull
  public final ImageView ivProcessFactory;

  @NonNull
  public final ImageView ivProcessHistoryPrice;

  @NonNull
  public final ImageView ivProcessLossQtyDetail;

  @NonNull
  public final ImageView ivProcessPlannedQty;

  @NonNull
  public final ImageView ivProcessPlannedQtyDetail;

  @NonNull
  public final ImageView ivProcessPrice;

  @NonNull
  public final ImageView ivProcessPriceDetail;

  @NonNull
  public final ImageView ivProcessRemark;

  @NonNull
  public final ImageView ivProcessStartTime;

  @NonNull
  public final ImageView ivProcessUnqualifiedQty;

  @NonNull
  public final ImageView ivProcessUnqualifiedQtyDetail;

  @NonNull
  public final ImageView ivQtyDetail;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivRework;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed as KpSlidingTabLayout, so the layout must declare that class, or a subclass, for
   * kp_sliding_tab_layout; a different view with the same id makes bind throw ClassCastException.
   */
  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  /**
   * Nine LinearLayout fields, from llAssignDetail to llSubDetail, follow; each must be a view
   * inside the root, separate from the root even though it has the root's type.
   */
  @NonNull
  public final LinearLayout llAssignDetail;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llExtraConfigDetail;

  @NonNull
  public final LinearLayout llOrderSourceNo;

  @NonNull
  public final LinearLayout llProcessAuxiliaryQty;

  @NonNull
  public final LinearLayout llProcessPrice;

  @NonNull
  public final LinearLayout llSampleOrder;

  @NonNull
  public final LinearLayout llSubDetail;

  /**
   * rvFactoryRemarkImage and rvProcessRemarkImage are plain RecyclerView references; nothing here
   * sets an adapter or layout manager on them, so the caller must do that.
   */
  @NonNull
  public final RecyclerView rvFactoryRemarkImage;

  @NonNull
  public final RecyclerView rvProcessRemarkImage;

  /**
   * Declared as ScrollRecyclerView rather than RecyclerView, so the rv_remark_image element in the
   * layout has to be that class or a subclass of it.
   */
  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  /**
   * Both SettingJumpItem fields impose the same class requirement on their ids as the other custom
   * widget types here.
   */
  @NonNull
  public final SettingJumpItem settingJumpExtraConfig;

  @NonNull
  public final SettingJumpItem settingJumpSubWorkOrderInfo;

  /**
   * top_bar must be a SimpleActionBar inside this root; other bindings use the same id name, but
   * each one resolves it only within its own tree.
   */
  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Twenty-eight text fields start here. Most are plain TextView, while tvPrice, tvPriceTitle,
   * tvProductPrice, tvProductPriceTitle and tvProductSpecName are BoldTextView and tvQty is
   * NumberTextView.
   */
  @NonNull
  public final TextView tvCompletionTime;

  @NonNull
  public final TextView tvCustomerInfo;

  @NonNull
  public final TextView tvFactoryRemark;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderSourceNo;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * As a distinct declared type, BoldTextView requires tv_price to inflate as that class, and
   * callers get the field already typed without a cast at the call site.
   */
  @NonNull
  public final BoldTextView tvPrice;

  @NonNull
  public final BoldTextView tvPriceTitle;

  @NonNull
  public final TextView tvProcessActualQty;

  @NonNull
  public final TextView tvProcessAuxiliaryQty;

  @NonNull
  public final TextView tvProcessAuxiliaryTitle;

  @NonNull
  public final TextView tvProcessCompletionTime;

  @NonNull
  public final TextView tvProcessFactory;

  @NonNull
  public final TextView tvProcessLossQty;

  @NonNull
  public final TextView tvProcessPlannedQty;

  @NonNull
  public final TextView tvProcessPrice;

  @NonNull
  public final TextView tvProcessRemark;

  @NonNull
  public final TextView tvProcessStartTime;

  @NonNull
  public final TextView tvProcessUnqualifiedQty;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final BoldTextView tvProductPrice;

  @NonNull
  public final BoldTextView tvProductPriceTitle;

  @NonNull
  public final BoldTextView tvProductSpecName;

  /**
   * tvQty is the only NumberTextView here; if the layout turns tv_qty into another text class,
   * bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NumberTextView tvQty;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReportOperatorName;

  @NonNull
  public final TextView tvReworkStatus;

  /**
   * Private and without checks: it stores the 70 references as given, so it relies on bind having
   * rejected every null and on the arguments arriving in parameter order.
   */
  private ActivityWorkOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommonFactoryRemark, @NonNull ImageView ivCommonProcessRemark,
      @NonNull ImageView ivDetailCommonRemark, @NonNull ImageView ivFactoryRemark,
      @NonNull ImageView ivImage, @NonNull ImageView ivProcessActualQty,
      @NonNull ImageView ivProcessActualQtyDetail, @NonNull ImageView ivProcessAuxiliaryQty,
      @NonNull ImageView ivProcessCompletionTime, @NonNull ImageView ivProcessFactory,
      @NonNull ImageView ivProcessHistoryPrice, @NonNull ImageView ivProcessLossQtyDetail,
      @NonNull ImageView ivProcessPlannedQty, @NonNull ImageView ivProcessPlannedQtyDetail,
      @NonNull ImageView ivProcessPrice, @NonNull ImageView ivProcessPriceDetail,
      @NonNull ImageView ivProcessRemark, @NonNull ImageView ivProcessStartTime,
      @NonNull ImageView ivProcessUnqualifiedQty, @NonNull ImageView ivProcessUnqualifiedQtyDetail,
      @NonNull ImageView ivQtyDetail, @NonNull ImageView ivRemark, @NonNull ImageView ivRework,
      @NonNull ImageView ivScan, @NonNull ImageView ivStatus,
      @NonNull KpSlidingTabLayout kpSlidingTabLayout, @NonNull LinearLayout llAssignDetail,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCustomerInfo,
      @NonNull LinearLayout llExtraConfigDetail, @NonNull LinearLayout llOrderSourceNo,
      @NonNull LinearLayout llProcessAuxiliaryQty, @NonNull LinearLayout llProcessPrice,
      @NonNull LinearLayout llSampleOrder, @NonNull LinearLayout llSubDetail,
      @NonNull RecyclerView rvFactoryRemarkImage, @NonNull RecyclerView rvProcessRemarkImage,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull SettingJumpItem settingJumpExtraConfig,
      @NonNull SettingJumpItem settingJumpSubWorkOrderInfo, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvCompletionTime, @NonNull TextView tvCustomerInfo,
      @NonNull TextView tvFactoryRemark, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderSourceNo, @NonNull TextView tvOrderStatus,
      @NonNull BoldTextView tvPrice, @NonNull BoldTextView tvPriceTitle,
      @NonNull TextView tvProcessActualQty, @NonNull TextView tvProcessAuxiliaryQty,
      @NonNull TextView tvProcessAuxiliaryTitle, @NonNull TextView tvProcessCompletionTime,
      @NonNull TextView tvProcessFactory, @NonNull TextView tvProcessLossQty,
      @NonNull TextView tvProcessPlannedQty, @NonNull TextView tvProcessPrice,
      @NonNull TextView tvProcessRemark, @NonNull TextView tvProcessStartTime,
      @NonNull TextView tvProcessUnqualifiedQty, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductName, @NonNull BoldTextView tvProductPrice,
      @NonNull BoldTextView tvProductPriceTitle, @NonNull BoldTextView tvProductSpecName,
      @NonNull NumberTextView tvQty, @NonNull TextView tvRemark,
      @NonNull TextView tvReportOperatorName, @NonNull TextView tvReworkStatus) {
    // Plain field stores with no wrapping, so each field holds the very view object in the tree,
    // and changes made through a field show on screen directly.
    this.rootView = rootView;
    this.ivCommonFactoryRemark = ivCommonFactoryRemark;
    this.ivCommonProcessRemark = ivCommonProcessRemark;
    this.ivDetailCommonRemark = ivDetailCommonRemark;
    this.ivFactoryRemark = ivFactoryRemark;
    this.ivImage = ivImage;
    this.ivProcessActualQty = ivProcessActualQty;
    this.ivProcessActualQtyDetail = ivProcessActualQtyDetail;
    this.ivProcessAuxiliaryQty = ivProcessAuxiliaryQty;
    this.ivProcessCompletionTime = ivProcessCompletionTime;
    this.ivProcessFactory = ivProcessFactory;
    this.ivProcessHistoryPrice = ivProcessHistoryPrice;
    this.ivProcessLossQtyDetail = ivProcessLossQtyDetail;
    this.ivProcessPlannedQty = ivProcessPlannedQty;
    this.ivProcessPlannedQtyDetail = ivProcessPlannedQtyDetail;
    this.ivProcessPrice = ivProcessPrice;
    this.ivProcessPriceDetail = ivProcessPriceDetail;
    this.ivProcessRemark = ivProcessRemark;
    this.ivProcessStartTime = ivProcessStartTime;
    this.ivProcessUnqualifiedQty = ivProcessUnqualifiedQty;
    this.ivProcessUnqualifiedQtyDetail = ivProcessUnqualifiedQtyDetail;
    this.ivQtyDetail = ivQtyDetail;
    this.ivRemark = ivRemark;
    this.ivRework = ivRework;
    this.ivScan = ivScan;
    this.ivStatus = ivStatus;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.llAssignDetail = llAssignDetail;
    this.llBottom = llBottom;
    this.llCustomerInfo = llCustomerInfo;
    this.llExtraConfigDetail = llExtraConfigDetail;
    this.llOrderSourceNo = llOrderSourceNo;
    this.llProcessAuxiliaryQty = llProcessAuxiliaryQty;
    this.llProcessPrice = llProcessPrice;
    this.llSampleOrder = llSampleOrder;
    this.llSubDetail = llSubDetail;
    this.rvFactoryRemarkImage = rvFactoryRemarkImage;
    this.rvProcessRemarkImage = rvProcessRemarkImage;
    this.rvRemarkImage = rvRemarkImage;
    this.settingJumpExtraConfig = settingJumpExtraConfig;
    this.settingJumpSubWorkOrderInfo = settingJumpSubWorkOrderInfo;
    this.topBar = topBar;
    this.tvCompletionTime = tvCompletionTime;
    this.tvCustomerInfo = tvCustomerInfo;
    this.tvFactoryRemark = tvFactoryRemark;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderSourceNo = tvOrderSourceNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProcessActualQty = tvProcessActualQty;
    this.tvProcessAuxiliaryQty = tvProcessAuxiliaryQty;
    this.tvProcessAuxiliaryTitle = tvProcessAuxiliaryTitle;
    this.tvProcessCompletionTime = tvProcessCompletionTime;
    this.tvProcessFactory = tvProcessFactory;
    this.tvProcessLossQty = tvProcessLossQty;
    this.tvProcessPlannedQty = tvProcessPlannedQty;
    this.tvProcessPrice = tvProcessPrice;
    this.tvProcessRemark = tvProcessRemark;
    this.tvProcessStartTime = tvProcessStartTime;
    this.tvProcessUnqualifiedQty = tvProcessUnqualifiedQty;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceTitle = tvProductPriceTitle;
    this.tvProductSpecName = tvProductSpecName;
    this.tvQty = tvQty;
    this.tvRemark = tvRemark;
    this.tvReportOperatorName = tvReportOperatorName;
    this.tvReworkStatus = tvReworkStatus;
  }

  /**
   * Overrides ViewBinding's View-returning method with the narrower LinearLayout type, so a caller
   * can pass the result straight to setContentView or use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have nothing to resolve against and
   * nothing is attached; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent, which is what
    // bind must receive; parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_work_order_detail, parent, false);
    // Attachment is manual and happens after inflation; a null parent with attachToParent true
    // throws NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup walks the root's children again, so one call to bind performs 69 separate tree
   * searches before it can return.
   */
  @NonNull
  public static ActivityWorkOrderDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, starting with iv_common_factory_remark. If
      // that id and tv_qty were both absent, the break here would fire first and the message would
      // name iv_common_factory_remark.
      id = R.id.iv_common_factory_remark;
      ImageView ivCommonFactoryRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonFactoryRemark == null) {
        break missingId;
      }

      id = R.id.iv_common_process_remark;
      ImageView ivCommonProcessRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonProcessRemark == null) {
        break missingId;
      }

      id = R.id.iv_detail_common_remark;
      ImageView ivDetailCommonRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailCommonRemark == null) {
        break missingId;
      }

      id = R.id.iv_factory_remark;
      ImageView ivFactoryRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivFactoryRemark == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_process_actual_qty;
      ImageView ivProcessActualQty = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessActualQty == null) {
        break missingId;
      }

      id = R.id.iv_process_actual_qty_detail;
      ImageView ivProcessActualQtyDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessActualQtyDetail == null) {
        break missingId;
      }

      id = R.id.iv_process_auxiliary_qty;
      ImageView ivProcessAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.iv_process_completion_time;
      ImageView ivProcessCompletionTime = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessCompletionTime == null) {
        break missingId;
      }

      id = R.id.iv_process_factory;
      ImageView ivProcessFactory = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessFactory == null) {
        break missingId;
      }

      id = R.id.iv_process_history_price;
      ImageView ivProcessHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessHistoryPrice == null) {
        break missingId;
      }

      id = R.id.iv_process_loss_qty_detail;
      ImageView ivProcessLossQtyDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessLossQtyDetail == null) {
        break missingId;
      }

      id = R.id.iv_process_planned_qty;
      ImageView ivProcessPlannedQty = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessPlannedQty == null) {
        break missingId;
      }

      id = R.id.iv_process_planned_qty_detail;
      ImageView ivProcessPlannedQtyDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessPlannedQtyDetail == null) {
        break missingId;
      }

      id = R.id.iv_process_price;
      ImageView ivProcessPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessPrice == null) {
        break missingId;
      }

      id = R.id.iv_process_price_detail;
      ImageView ivProcessPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessPriceDetail == null) {
        break missingId;
      }

      id = R.id.iv_process_remark;
      ImageView ivProcessRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessRemark == null) {
        break missingId;
      }

      id = R.id.iv_process_start_time;
      ImageView ivProcessStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessStartTime == null) {
        break missingId;
      }

      id = R.id.iv_process_unqualified_qty;
      ImageView ivProcessUnqualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessUnqualifiedQty == null) {
        break missingId;
      }

      id = R.id.iv_process_unqualified_qty_detail;
      ImageView ivProcessUnqualifiedQtyDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessUnqualifiedQtyDetail == null) {
        break missingId;
      }

      id = R.id.iv_qty_detail;
      ImageView ivQtyDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyDetail == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_rework;
      ImageView ivRework = ViewBindings.findChildViewById(rootView, id);
      if (ivRework == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Assigning the generic result to a KpSlidingTabLayout local performs a checked cast, so a
      // wrong widget class fails right here and never reaches the missing-id message.
      id = R.id.kp_sliding_tab_layout;
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
        break missingId;
      }

      // If two children of the root both contain ll_assign_detail, findChildViewById returns the
      // match under the earlier child, so a duplicate id binds to that first match without any
      // error.
      id = R.id.ll_assign_detail;
      LinearLayout llAssignDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAssignDetail == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_extra_config_detail;
      LinearLayout llExtraConfigDetail = ViewBindings.findChildViewById(rootView, id);
      if (llExtraConfigDetail == null) {
        break missingId;
      }

      id = R.id.ll_order_source_no;
      LinearLayout llOrderSourceNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSourceNo == null) {
        break missingId;
      }

      id = R.id.ll_process_auxiliary_qty;
      LinearLayout llProcessAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (llProcessAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.ll_process_price;
      LinearLayout llProcessPrice = ViewBindings.findChildViewById(rootView, id);
      if (llProcessPrice == null) {
        break missingId;
      }

      id = R.id.ll_sample_order;
      LinearLayout llSampleOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSampleOrder == null) {
        break missingId;
      }

      id = R.id.ll_sub_detail;
      LinearLayout llSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSubDetail == null) {
        break missingId;
      }

      // These ids are matched as RecyclerView, so any RecyclerView subclass placed in the layout
      // also passes this step.
      id = R.id.rv_factory_remark_image;
      RecyclerView rvFactoryRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvFactoryRemarkImage == null) {
        break missingId;
      }

      id = R.id.rv_process_remark_image;
      RecyclerView rvProcessRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvProcessRemarkImage == null) {
        break missingId;
      }

      // rv_remark_image is checked after the two other rv ids; its ScrollRecyclerView local makes
      // the cast fail if the layout declares a plain RecyclerView there.
      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      // The two setting_jump lookups come between the rv ids and top_bar in the sequence, so a
      // missing setting_jump view hides any missing id that comes later, such as top_bar.
      id = R.id.setting_jump_extra_config;
      SettingJumpItem settingJumpExtraConfig = ViewBindings.findChildViewById(rootView, id);
      if (settingJumpExtraConfig == null) {
        break missingId;
      }

      id = R.id.setting_jump_sub_work_order_info;
      SettingJumpItem settingJumpSubWorkOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingJumpSubWorkOrderInfo == null) {
        break missingId;
      }

      // Reached only after forty earlier ids have resolved, so the message names top_bar only when
      // none of those earlier views is absent.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_completion_time;
      TextView tvCompletionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionTime == null) {
        break missingId;
      }

      id = R.id.tv_customer_info;
      TextView tvCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_factory_remark;
      TextView tvFactoryRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryRemark == null) {
        break missingId;
      }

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

      id = R.id.tv_price;
      BoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      BoldTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_process_actual_qty;
      TextView tvProcessActualQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessActualQty == null) {
        break missingId;
      }

      id = R.id.tv_process_auxiliary_qty;
      TextView tvProcessAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.tv_process_auxiliary_title;
      TextView tvProcessAuxiliaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessAuxiliaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_process_completion_time;
      TextView tvProcessCompletionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessCompletionTime == null) {
        break missingId;
      }

      id = R.id.tv_process_factory;
      TextView tvProcessFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessFactory == null) {
        break missingId;
      }

      id = R.id.tv_process_loss_qty;
      TextView tvProcessLossQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessLossQty == null) {
        break missingId;
      }

      id = R.id.tv_process_planned_qty;
      TextView tvProcessPlannedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessPlannedQty == null) {
        break missingId;
      }

      id = R.id.tv_process_price;
      TextView tvProcessPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessPrice == null) {
        break missingId;
      }

      id = R.id.tv_process_remark;
      TextView tvProcessRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessRemark == null) {
        break missingId;
      }

      id = R.id.tv_process_start_time;
      TextView tvProcessStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessStartTime == null) {
        break missingId;
      }

      id = R.id.tv_process_unqualified_qty;
      TextView tvProcessUnqualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessUnqualifiedQty == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      BoldTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price_title;
      BoldTextView tvProductPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_spec_name;
      BoldTextView tvProductSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpecName == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      NumberTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_report_operator_name;
      TextView tvReportOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportOperatorName == null) {
        break missingId;
      }

      // The last of the 69 lookups; once it passes, every id has resolved and the block is left
      // only through the return below.
      id = R.id.tv_rework_status;
      TextView tvReworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReworkStatus == null) {
        break missingId;
      }

      // The cast of rootView happens here, after all the lookups, so a root that is not a
      // LinearLayout raises ClassCastException only for a tree that already has every required
      // child. The argument list must keep the constructor's parameter order exactly.
      return new ActivityWorkOrderDetailBinding((LinearLayout) rootView, ivCommonFactoryRemark,
          ivCommonProcessRemark, ivDetailCommonRemark, ivFactoryRemark, ivImage, ivProcessActualQty,
          ivProcessActualQtyDetail, ivProcessAuxiliaryQty, ivProcessCompletionTime,
          ivProcessFactory, ivProcessHistoryPrice, ivProcessLossQtyDetail, ivProcessPlannedQty,
          ivProcessPlannedQtyDetail, ivProcessPrice, ivProcessPriceDetail, ivProcessRemark,
          ivProcessStartTime, ivProcessUnqualifiedQty, ivProcessUnqualifiedQtyDetail, ivQtyDetail,
          ivRemark, ivRework, ivScan, ivStatus, kpSlidingTabLayout, llAssignDetail, llBottom,
          llCustomerInfo, llExtraConfigDetail, llOrderSourceNo, llProcessAuxiliaryQty,
          llProcessPrice, llSampleOrder, llSubDetail, rvFactoryRemarkImage, rvProcessRemarkImage,
          rvRemarkImage, settingJumpExtraConfig, settingJumpSubWorkOrderInfo, topBar,
          tvCompletionTime, tvCustomerInfo, tvFactoryRemark, tvOrderNumber, tvOrderSourceNo,
          tvOrderStatus, tvPrice, tvPriceTitle, tvProcessActualQty, tvProcessAuxiliaryQty,
          tvProcessAuxiliaryTitle, tvProcessCompletionTime, tvProcessFactory, tvProcessLossQty,
          tvProcessPlannedQty, tvProcessPrice, tvProcessRemark, tvProcessStartTime,
          tvProcessUnqualifiedQty, tvProductAttr, tvProductName, tvProductPrice,
          tvProductPriceTitle, tvProductSpecName, tvQty, tvRemark, tvReportOperatorName,
          tvReworkStatus);
    }
    // Only a break reaches this point, and id still holds the value that failed; getResourceName
    // converts it to package:type/entry form, so a missing tv_rework_status yields a message
    // ending in id/tv_rework_status.
    String missingId = rootView.getResources().getResourceName(id);
    // The label missingId and this String share a name without conflict because Java keeps labels
    // and variables in separate namespaces. The error arrives as a NullPointerException even
    // though nothing was dereferenced, so a handler must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
