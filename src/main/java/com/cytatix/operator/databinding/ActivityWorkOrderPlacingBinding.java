/*
 * Binds the views of the activity_work_order_placing layout to typed, non-null fields so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind. Both paths end in bind, which looks
 * up each required child by id in a fixed order and calls the private constructor only when every
 * lookup has found a view. If any lookup returns null, bind throws instead of returning, so no
 * instance ever holds a missing view. The private root is exposed through getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;

/**
 * Holds no state beyond the root and one reference per required view, all assigned once in the
 * constructor and final afterwards.
 */
public final class ActivityWorkOrderPlacingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class; a root of any other
   * class makes bind throw ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null in every built instance: the constructor is private, and
   * bind reaches it only after all lookups have succeeded.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbJumpProcess;

  @NonNull
  public final CheckBox cbMultiSku;

  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final CheckBox cbUrgent;

  @NonNull
  public final ConstraintLayout clPrice;

  /**
   * Project widget type: bind assigns the found view to a local of this type, so a view with this
   * id but of an unrelated class fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final NumberEditTextView etAuxiliaryQty;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivCommonRemark;

  @NonNull
  public final ImageView ivMorePrintType;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final ImageView ivWarehouseDrop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llJumpProcess;

  @NonNull
  public final LinearLayout llMultiSku;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final LinearLayout llUrgent;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final RelativeLayout rlAuxiliaryQty;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final ScrollRecyclerView rvSkuRecycler;

  @NonNull
  public final SettingJumpItem sjiCompletionTime;

  @NonNull
  public final SettingJumpItem sjiHandler;

  @NonNull
  public final SettingJumpItem sjiProcess;

  @NonNull
  public final OrderPlacingSpecView specView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAuxiliaryQtyUnit;

  @NonNull
  public final TextView tvJumpProcess;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPrintType;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvScheduleStatus;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvWorkOrderRemark;

  /**
   * Private so that bind is the only way to build an instance; it stores each argument in its
   * field, in parameter order, with no checks of its own.
   */
  private ActivityWorkOrderPlacingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbJumpProcess,
      @NonNull CheckBox cbMultiSku, @NonNull CheckBox cbPrint, @NonNull CheckBox cbUrgent,
      @NonNull ConstraintLayout clPrice, @NonNull NumberEditTextView etAuxiliaryQty,
      @NonNull EditText etEmpty, @NonNull NumberEditTextView etPrice,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivCommonRemark,
      @NonNull ImageView ivMorePrintType, @NonNull ImageView ivQtyUnit,
      @NonNull ImageView ivWarehouseDrop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llJumpProcess, @NonNull LinearLayout llMultiSku,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llQty, @NonNull LinearLayout llQtyUnit,
      @NonNull LinearLayout llStock, @NonNull LinearLayout llUrgent,
      @NonNull ProductDetailView pdView, @NonNull RelativeLayout rlAuxiliaryQty,
      @NonNull RelativeLayout rlRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull ScrollRecyclerView rvSkuRecycler, @NonNull SettingJumpItem sjiCompletionTime,
      @NonNull SettingJumpItem sjiHandler, @NonNull SettingJumpItem sjiProcess,
      @NonNull OrderPlacingSpecView specView, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvAuxiliaryQtyUnit, @NonNull TextView tvJumpProcess,
      @NonNull TextView tvLastPrice, @NonNull TextView tvPriceTitle, @NonNull TextView tvPrintType,
      @NonNull TextView tvQtyTitle, @NonNull TextView tvQtyUnit, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvSave, @NonNull TextView tvSchedule, @NonNull TextView tvScheduleStatus,
      @NonNull TextView tvTotalStock, @NonNull TextView tvWorkOrderRemark) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbJumpProcess = cbJumpProcess;
    this.cbMultiSku = cbMultiSku;
    this.cbPrint = cbPrint;
    this.cbUrgent = cbUrgent;
    this.clPrice = clPrice;
    this.etAuxiliaryQty = etAuxiliaryQty;
    this.etEmpty = etEmpty;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.ivCommonRemark = ivCommonRemark;
    this.ivMorePrintType = ivMorePrintType;
    this.ivQtyUnit = ivQtyUnit;
    this.ivWarehouseDrop = ivWarehouseDrop;
    this.llBottom = llBottom;
    this.llJumpProcess = llJumpProcess;
    this.llMultiSku = llMultiSku;
    this.llPrint = llPrint;
    this.llQty = llQty;
    this.llQtyUnit = llQtyUnit;
    this.llStock = llStock;
    this.llUrgent = llUrgent;
    this.pdView = pdView;
    this.rlAuxiliaryQty = rlAuxiliaryQty;
    this.rlRemark = rlRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.rvSkuRecycler = rvSkuRecycler;
    this.sjiCompletionTime = sjiCompletionTime;
    this.sjiHandler = sjiHandler;
    this.sjiProcess = sjiProcess;
    this.specView = specView;
    this.topBar = topBar;
    this.tvAuxiliaryQtyUnit = tvAuxiliaryQtyUnit;
    this.tvJumpProcess = tvJumpProcess;
    this.tvLastPrice = tvLastPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPrintType = tvPrintType;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSave = tvSave;
    this.tvSchedule = tvSchedule;
    this.tvScheduleStatus = tvScheduleStatus;
    this.tvTotalStock = tvTotalStock;
    this.tvWorkOrderRemark = tvWorkOrderRemark;
  }

  /**
   * Satisfies ViewBinding by returning the same object bind received, already narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to turn them into
   * LayoutParams, and the root is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityWorkOrderPlacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly with no check.
   */
  @NonNull
  public static ActivityWorkOrderPlacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is requested. With a non-null parent the inflater
    // still uses it to build LayoutParams for the root, and it returns the layout's own root,
    // which bind needs. Passing true would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.activity_work_order_placing, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the new root is already inside
      // parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated layouts get the same missing-view check
    // as roots passed to bind directly.
    return bind(root);
  }

  /**
   * Looks up all 45 required child views by id, one after another. The first null stops the
   * search, so later views are not looked up and only one missing id is reported, even if several
   * are absent.
   */
  @NonNull
  public static ActivityWorkOrderPlacingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the later local String share the name missingId, but Java keeps labels in a
    // separate namespace, so they do not clash.
    missingId: {
      // id is set before each lookup, not after, so at any break it names exactly the view that
      // was not found. Example: if cb_print is absent, the search passes app_bar_layout,
      // cb_jump_process and cb_multi_sku, sets id to cb_print, gets null, breaks, and the message
      // names cb_print.
      id = R.id.app_bar_layout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null for an absent id. If rootView is not a ViewGroup, every lookup is
      // null, so bind throws here naming app_bar_layout. The generic result is cast to the local's
      // declared type.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_jump_process;
      CheckBox cbJumpProcess = ViewBindings.findChildViewById(rootView, id);
      if (cbJumpProcess == null) {
        break missingId;
      }

      id = R.id.cb_multi_sku;
      CheckBox cbMultiSku = ViewBindings.findChildViewById(rootView, id);
      if (cbMultiSku == null) {
        break missingId;
      }

      id = R.id.cb_print;
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.cb_urgent;
      CheckBox cbUrgent = ViewBindings.findChildViewById(rootView, id);
      if (cbUrgent == null) {
        break missingId;
      }

      // A nested ConstraintLayout is looked up like any other child; only the root's class is
      // fixed by the cast below.
      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.et_auxiliary_qty;
      NumberEditTextView etAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_common_remark;
      ImageView ivCommonRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonRemark == null) {
        break missingId;
      }

      id = R.id.iv_more_print_type;
      ImageView ivMorePrintType = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePrintType == null) {
        break missingId;
      }

      id = R.id.iv_qty_unit;
      ImageView ivQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyUnit == null) {
        break missingId;
      }

      id = R.id.iv_warehouse_drop;
      ImageView ivWarehouseDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouseDrop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_jump_process;
      LinearLayout llJumpProcess = ViewBindings.findChildViewById(rootView, id);
      if (llJumpProcess == null) {
        break missingId;
      }

      id = R.id.ll_multi_sku;
      LinearLayout llMultiSku = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSku == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_qty_unit;
      LinearLayout llQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llQtyUnit == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.ll_urgent;
      LinearLayout llUrgent = ViewBindings.findChildViewById(rootView, id);
      if (llUrgent == null) {
        break missingId;
      }

      id = R.id.pd_view;
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      id = R.id.rl_auxiliary_qty;
      RelativeLayout rlAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.rv_sku_recycler;
      ScrollRecyclerView rvSkuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuRecycler == null) {
        break missingId;
      }

      id = R.id.sji_completion_time;
      SettingJumpItem sjiCompletionTime = ViewBindings.findChildViewById(rootView, id);
      if (sjiCompletionTime == null) {
        break missingId;
      }

      id = R.id.sji_handler;
      SettingJumpItem sjiHandler = ViewBindings.findChildViewById(rootView, id);
      if (sjiHandler == null) {
        break missingId;
      }

      id = R.id.sji_process;
      SettingJumpItem sjiProcess = ViewBindings.findChildViewById(rootView, id);
      if (sjiProcess == null) {
        break missingId;
      }

      id = R.id.spec_view;
      OrderPlacingSpecView specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_auxiliary_qty_unit;
      TextView tvAuxiliaryQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxiliaryQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_jump_process;
      TextView tvJumpProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpProcess == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_print_type;
      TextView tvPrintType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintType == null) {
        break missingId;
      }

      id = R.id.tv_qty_title;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_schedule_status;
      TextView tvScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // Last lookup; passing this check means every field of the binding is found, so execution
      // falls through to the constructor call.
      id = R.id.tv_work_order_remark;
      TextView tvWorkOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderRemark == null) {
        break missingId;
      }

      // The root cast runs only now, after all lookups. Arguments must stay in the constructor's
      // parameter order: many share a type, such as the four CheckBoxes and the many TextViews, so
      // a swap would still compile but wire the wrong view to a field.
      return new ActivityWorkOrderPlacingBinding((ConstraintLayout) rootView, appBarLayout,
          cbJumpProcess, cbMultiSku, cbPrint, cbUrgent, clPrice, etAuxiliaryQty, etEmpty, etPrice,
          etQty, ivCommonRemark, ivMorePrintType, ivQtyUnit, ivWarehouseDrop, llBottom,
          llJumpProcess, llMultiSku, llPrint, llQty, llQtyUnit, llStock, llUrgent, pdView,
          rlAuxiliaryQty, rlRemark, rvRemarkImage, rvSkuRecycler, sjiCompletionTime, sjiHandler,
          sjiProcess, specView, topBar, tvAuxiliaryQtyUnit, tvJumpProcess, tvLastPrice,
          tvPriceTitle, tvPrintType, tvQtyTitle, tvQtyUnit, tvRemarkTitle, tvSave, tvSchedule,
          tvScheduleStatus, tvTotalStock, tvWorkOrderRemark);
    }
    // Reached only through a break, so `id` still holds the id of the missing view.
    // getResourceName gives a "package:type/entry" form, for example
    // "com.cytatix.operator:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // The only exit other than the return above, so a caller gets either a fully populated binding
    // or this exception, never a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
