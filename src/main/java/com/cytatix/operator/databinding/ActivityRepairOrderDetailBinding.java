/*
 * Binds the views of the repair order detail screen's layout to typed, non-null fields so callers
 * can reach them without repeated lookups. A caller gets an instance either from one of the two
 * inflate methods, which build the view tree from the layout resource, or from bind, when the tree
 * already exists. Either way, bind looks up every required child by resource id under the given
 * root, in a fixed order. If any child is absent, bind throws, naming that id, so a partial
 * binding is never handed out. The instance holds only the view references.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Immutable holder of view references; every public field is final and is set once in the private
 * constructor, so an instance stays tied to the one view tree it was bound from.
 */
public final class ActivityRepairOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the inflated root
   * to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ConstraintLayout helpers (a barrier and three guidelines) are bound like any other child, so a
   * layout that drops one of them makes bind fail even though they draw nothing.
   */
  @NonNull
  public final Barrier barrierRemark;

  @NonNull
  public final Guideline guidelineContent;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivExpectedDateArrow;

  @NonNull
  public final ImageView ivLossHint;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatusArrow;

  @NonNull
  public final ImageView ivSupplierDateArrow;

  /**
   * Linear layouts that act as rows or groups; like every field here each is required, and its
   * presence is checked by id in bind.
   */
  @NonNull
  public final LinearLayout llExpectedDate;

  @NonNull
  public final LinearLayout llFactTotalAmount;

  @NonNull
  public final LinearLayout llLeftStat;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llReceiveStat;

  @NonNull
  public final LinearLayout llRelatedOrderDetail;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llSupplierDate;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final LinearLayout llTotalQty;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; bind requires it under the id
   * ptr_layout.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  /**
   * Two separate RecyclerViews, matched to the ids recycler_view and rv_remark_image; their
   * adapters and layout managers are not set here and must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvRemarkImage;

  /**
   * Custom widget type from the app's own widget package; the binding only stores the reference
   * found under setting_jump_related_order_detail.
   */
  @NonNull
  public final SettingJumpItem settingJumpRelatedOrderDetail;

  /**
   * Action bar widget whose layout id is the camelCase simpleActionBar, unlike the snake_case ids
   * used for the other fields.
   */
  @NonNull
  public final SimpleActionBar simpleActionBar;

  /**
   * Text views bound from ids of the form tv_*; nothing here sets their text, so they show
   * whatever the layout or later caller code puts in them.
   */
  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvExpectedDate;

  @NonNull
  public final TextView tvFactTotalAmount;

  @NonNull
  public final TextView tvLossQty;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvQualifiedQty;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvSupplierDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUnqualifiedQty;

  /**
   * Children declared as plain View, so the binding gives no type-specific API for them; callers
   * can only use View methods without a cast.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewRemark;

  /**
   * Reachable only from bind, which passes the root and every child in the same order as this
   * parameter list; adding or reordering a field means changing both places in step.
   */
  private ActivityRepairOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierRemark, @NonNull Guideline guidelineContent,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivExpectedDateArrow, @NonNull ImageView ivLossHint,
      @NonNull ImageView ivRemark, @NonNull ImageView ivStatus, @NonNull ImageView ivStatusArrow,
      @NonNull ImageView ivSupplierDateArrow, @NonNull LinearLayout llExpectedDate,
      @NonNull LinearLayout llFactTotalAmount, @NonNull LinearLayout llLeftStat,
      @NonNull LinearLayout llOption, @NonNull LinearLayout llReceiveStat,
      @NonNull LinearLayout llRelatedOrderDetail, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llSupplierDate, @NonNull LinearLayout llTotalAmount,
      @NonNull LinearLayout llTotalQty, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvRemarkImage,
      @NonNull SettingJumpItem settingJumpRelatedOrderDetail, @NonNull SimpleActionBar simpleActionBar,
      @NonNull TextView tvCustomer, @NonNull TextView tvExpectedDate,
      @NonNull TextView tvFactTotalAmount, @NonNull TextView tvLossQty, @NonNull TextView tvNum,
      @NonNull TextView tvNumText, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderType,
      @NonNull TextView tvPrintNumber, @NonNull TextView tvProcess, @NonNull TextView tvQualifiedQty,
      @NonNull TextView tvRemark, @NonNull TextView tvStaff, @NonNull TextView tvStatus,
      @NonNull TextView tvSupplier, @NonNull TextView tvSupplierDate, @NonNull TextView tvTime,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvUnqualifiedQty, @NonNull View viewCenter,
      @NonNull View viewContent, @NonNull View viewHead, @NonNull View viewLine,
      @NonNull View viewRemark) {
    // Plain field assignments; no view is changed or configured during construction.
    this.rootView = rootView;
    this.barrierRemark = barrierRemark;
    this.guidelineContent = guidelineContent;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivExpectedDateArrow = ivExpectedDateArrow;
    this.ivLossHint = ivLossHint;
    this.ivRemark = ivRemark;
    this.ivStatus = ivStatus;
    this.ivStatusArrow = ivStatusArrow;
    this.ivSupplierDateArrow = ivSupplierDateArrow;
    this.llExpectedDate = llExpectedDate;
    this.llFactTotalAmount = llFactTotalAmount;
    this.llLeftStat = llLeftStat;
    this.llOption = llOption;
    this.llReceiveStat = llReceiveStat;
    this.llRelatedOrderDetail = llRelatedOrderDetail;
    this.llStatus = llStatus;
    this.llSupplierDate = llSupplierDate;
    this.llTotalAmount = llTotalAmount;
    this.llTotalQty = llTotalQty;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.rvRemarkImage = rvRemarkImage;
    this.settingJumpRelatedOrderDetail = settingJumpRelatedOrderDetail;
    this.simpleActionBar = simpleActionBar;
    this.tvCustomer = tvCustomer;
    this.tvExpectedDate = tvExpectedDate;
    this.tvFactTotalAmount = tvFactTotalAmount;
    this.tvLossQty = tvLossQty;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderType = tvOrderType;
    this.tvPrintNumber = tvPrintNumber;
    this.tvProcess = tvProcess;
    this.tvQualifiedQty = tvQualifiedQty;
    this.tvRemark = tvRemark;
    this.tvStaff = tvStaff;
    this.tvStatus = tvStatus;
    this.tvSupplier = tvSupplier;
    this.tvSupplierDate = tvSupplierDate;
    this.tvTime = tvTime;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUnqualifiedQty = tvUnqualifiedQty;
    this.viewCenter = viewCenter;
    this.viewContent = viewContent;
    this.viewHead = viewHead;
    this.viewLine = viewLine;
    this.viewRemark = viewRemark;
  }

  /**
   * Returns the same LinearLayout that bind received (after its cast), which is also the view
   * returned by the layout inflater in the inflate methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root belongs to whoever attached it; this binding never adds or removes it from a
    // parent.
    return rootView;
  }

  /**
   * Convenience form for screens that set the root as their content themselves: passes a null
   * parent and no attach, so the root is inflated standalone.
   */
  @NonNull
  public static ActivityRepairOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for, so layout_*
    // attributes on the root element are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. Precondition: parent must be
   * non-null when attachToParent is true, because it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityRepairOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout's own root rather
    // than the parent, while still using parent, when given, to build layout params; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_repair_order_detail, parent, false);
    // Attaching before bind means the root is already in the parent even if bind later throws for
    // a missing child.
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    // bind does the lookups; the inflate methods add only the layout inflation and the optional
    // attach step.
    return bind(root);
  }

  /**
   * Works on any already built tree, such as one inflated elsewhere or included in a larger
   * layout. Each child is found by id among rootView's descendants, and the first one missing
   * aborts with a NullPointerException.
   */
  @NonNull
  public static ActivityRepairOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is set before each lookup and never
    // reset, after a break it still names the child that was not found.
    int id;
    // Labelled block: every failed lookup breaks out of it to the shared error path, and the only
    // normal exit is the return of a fully built binding at its end.
    missingId: {
      id = R.id.barrier_remark;
      // findChildViewById searches the descendants of rootView by id; a null result means no view
      // with that id exists under this root.
      Barrier barrierRemark = ViewBindings.findChildViewById(rootView, id);
      if (barrierRemark == null) {
        // Lookup stops at the first miss, so later ids are never checked; if several views are
        // missing, only the earliest in this order is reported.
        break missingId;
      }

      id = R.id.guideline_content;
      Guideline guidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContent == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_expected_date_arrow;
      ImageView ivExpectedDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpectedDateArrow == null) {
        break missingId;
      }

      id = R.id.iv_loss_hint;
      ImageView ivLossHint = ViewBindings.findChildViewById(rootView, id);
      if (ivLossHint == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_status_arrow;
      ImageView ivStatusArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusArrow == null) {
        break missingId;
      }

      id = R.id.iv_supplier_date_arrow;
      ImageView ivSupplierDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSupplierDateArrow == null) {
        break missingId;
      }

      id = R.id.ll_expected_date;
      LinearLayout llExpectedDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpectedDate == null) {
        break missingId;
      }

      id = R.id.ll_fact_total_amount;
      LinearLayout llFactTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llFactTotalAmount == null) {
        break missingId;
      }

      id = R.id.ll_left_stat;
      LinearLayout llLeftStat = ViewBindings.findChildViewById(rootView, id);
      if (llLeftStat == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_receive_stat;
      LinearLayout llReceiveStat = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveStat == null) {
        break missingId;
      }

      id = R.id.ll_related_order_detail;
      LinearLayout llRelatedOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_supplier_date;
      LinearLayout llSupplierDate = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierDate == null) {
        break missingId;
      }

      id = R.id.ll_total_amount;
      LinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
        break missingId;
      }

      id = R.id.ll_total_qty;
      LinearLayout llTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQty == null) {
        break missingId;
      }

      // Pull-to-refresh container; checked here in the same order as the fields are declared,
      // which keeps the error report predictable.
      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      RecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.setting_jump_related_order_detail;
      SettingJumpItem settingJumpRelatedOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (settingJumpRelatedOrderDetail == null) {
        break missingId;
      }

      // The action bar uses its camelCase id directly; renaming the id in the layout requires
      // changing this reference too.
      id = R.id.simpleActionBar;
      SimpleActionBar simpleActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionBar == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_expected_date;
      TextView tvExpectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDate == null) {
        break missingId;
      }

      id = R.id.tv_fact_total_amount;
      TextView tvFactTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFactTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_loss_qty;
      TextView tvLossQty = ViewBindings.findChildViewById(rootView, id);
      if (tvLossQty == null) {
        break missingId;
      }

      // Two similarly named ids, tv_num and tv_num_text, are looked up separately and bound to
      // different fields; both must be present.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_qualified_qty;
      TextView tvQualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQualifiedQty == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_supplier_date;
      TextView tvSupplierDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_unqualified_qty;
      TextView tvUnqualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedQty == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every local needed by the constructor is non-null.
      id = R.id.view_remark;
      View viewRemark = ViewBindings.findChildViewById(rootView, id);
      if (viewRemark == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // a ClassCastException, only after every child was found.
      return new ActivityRepairOrderDetailBinding((LinearLayout) rootView, barrierRemark,
          guidelineContent, guidelineLeft, guidelineRight, ivExpectedDateArrow, ivLossHint,
          ivRemark, ivStatus, ivStatusArrow, ivSupplierDateArrow, llExpectedDate, llFactTotalAmount,
          llLeftStat, llOption, llReceiveStat, llRelatedOrderDetail, llStatus, llSupplierDate,
          llTotalAmount, llTotalQty, ptrLayout, recyclerView, rvRemarkImage,
          settingJumpRelatedOrderDetail, simpleActionBar, tvCustomer, tvExpectedDate,
          tvFactTotalAmount, tvLossQty, tvNum, tvNumText, tvOrderNum, tvOrderType, tvPrintNumber,
          tvProcess, tvQualifiedQty, tvRemark, tvStaff, tvStatus, tvSupplier, tvSupplierDate,
          tvTime, tvTotalAmount, tvUnqualifiedQty, viewCenter, viewContent, viewHead, viewLine,
          viewRemark);
    }
    // Reached only through a break, so id names the missing child. For example, if tv_customer is
    // missing, every lookup from barrier_remark to simpleActionBar has already succeeded, id
    // equals R.id.tv_customer, and getResourceName turns it into a package:type/entry string such
    // as com.cytatix.operator:id/tv_customer.
    String missingId = rootView.getResources().getResourceName(id);
    // The readable resource name goes into the message so the failing id shows up directly in the
    // crash log, instead of a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
