/*
 * Inflates the activity_work_order_verify layout, or takes a view that already holds it, and keeps
 * its child views for a fixed set of ids in typed public final fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads end in bind. bind looks each id up
 * under the given root in a fixed order and only then calls the private constructor, so a binding
 * exists only when every lookup has found a view. The first failed lookup ends bind with a
 * NullPointerException naming that id, and no binding is returned. The fields and getRoot all
 * point into the one view tree that was bound, and the object keeps no other state.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding through getRoot. Every field is final and the constructor is private, so
 * instances come only from bind and their references never change after construction, though the
 * views they point to stay mutable.
 */
public final class ActivityWorkOrderVerifyBinding implements ViewBinding {
  /**
   * The top view that bind received, kept as a ConstraintLayout after the cast in bind, and
   * private so that it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final CheckBox cbAutoCheckNext;

  /**
   * This field and the other NumberEditTextView fields are held by that widget class, so the views
   * at their ids in the layout must be instances of it for bind to succeed.
   */
  @NonNull
  public final NumberEditTextView etActualAuxiliaryQty;

  @NonNull
  public final NumberEditTextView etAuxQty;

  /**
   * Held as a plain EditText, unlike the neighbouring et fields, so only EditText members are
   * reachable through it.
   */
  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final NumberEditTextView etUnqualifiedQty;

  /**
   * Held as RoundedImageView rather than ImageView, so a layout element at iv_image of any other
   * class makes bind fail at this lookup.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivPriceDetail;

  @NonNull
  public final ImageView ivQtyDetail;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivUnqualifiedQtyDetail;

  @NonNull
  public final LinearLayout llActualQty;

  @NonNull
  public final LinearLayout llAutoCheck;

  @NonNull
  public final LinearLayout llAutoCheckNext;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceValue;

  @NonNull
  public final LinearLayout llQty;

  /**
   * Pairs such as llQty and llQtyValue are separate views with their own ids and their own lookups
   * in bind. One being found says nothing about the other.
   */
  @NonNull
  public final LinearLayout llQtyValue;

  @NonNull
  public final LinearLayout llUnqualifiedQty;

  @NonNull
  public final LinearLayout llUnqualifiedQtyValue;

  @NonNull
  public final RelativeLayout rlActualAuxiliaryQty;

  @NonNull
  public final RelativeLayout rlFactoryRemark;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final ScrollRecyclerView rvFactoryRemarkImage;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The SettingJumpItem fields only store references to the views found at their ids; their
   * behaviour comes from that widget class.
   */
  @NonNull
  public final SettingJumpItem sjiCompletionTime;

  @NonNull
  public final SettingJumpItem sjiFactoryNext;

  @NonNull
  public final SettingJumpItem sjiStartTimeNext;

  @NonNull
  public final SettingJumpItem sjiWarehouse;

  /**
   * Like every field, this points into the tree that getRoot returns, so changes made through it
   * show in that tree.
   */
  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvActualAuxiliaryQtyUnit;

  @NonNull
  public final TextView tvActualQtyTitle;

  @NonNull
  public final TextView tvAutoCheckNext;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFactoryRemark;

  @NonNull
  public final TextView tvFactoryRemarkTitle;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvProcessName;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSpecName;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvUnqualifiedQtyTitle;

  @NonNull
  public final TextView tvUnqualifiedQtyUnit;

  /**
   * Private, so bind is the only way to build a binding. The parameters follow the same
   * alphabetical field order as the lookups in bind, and many share a type, so a reordered
   * argument would still compile but put the wrong view in a field.
   */
  private ActivityWorkOrderVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull CheckBox cbAutoCheckNext,
      @NonNull NumberEditTextView etActualAuxiliaryQty, @NonNull NumberEditTextView etAuxQty,
      @NonNull EditText etEmpty, @NonNull NumberEditTextView etPrice,
      @NonNull NumberEditTextView etQty, @NonNull NumberEditTextView etUnqualifiedQty,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivPriceDetail,
      @NonNull ImageView ivQtyDetail, @NonNull ImageView ivRemark,
      @NonNull ImageView ivUnqualifiedQtyDetail, @NonNull LinearLayout llActualQty,
      @NonNull LinearLayout llAutoCheck, @NonNull LinearLayout llAutoCheckNext,
      @NonNull LinearLayout llAuxQty, @NonNull LinearLayout llBottom, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llPriceValue, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llQtyValue, @NonNull LinearLayout llUnqualifiedQty,
      @NonNull LinearLayout llUnqualifiedQtyValue, @NonNull RelativeLayout rlActualAuxiliaryQty,
      @NonNull RelativeLayout rlFactoryRemark, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvFactoryRemarkImage, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull NestedScrollView scrollView, @NonNull SettingJumpItem sjiCompletionTime,
      @NonNull SettingJumpItem sjiFactoryNext, @NonNull SettingJumpItem sjiStartTimeNext,
      @NonNull SettingJumpItem sjiWarehouse, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvActualAuxiliaryQtyUnit, @NonNull TextView tvActualQtyTitle,
      @NonNull TextView tvAutoCheckNext, @NonNull TextView tvAuxQtyTitle,
      @NonNull TextView tvAuxQtyUnit, @NonNull TextView tvCommit, @NonNull TextView tvFactoryRemark,
      @NonNull TextView tvFactoryRemarkTitle, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvProcessName,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSpecName, @NonNull TextView tvQtyTitle,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvUnqualifiedQtyTitle, @NonNull TextView tvUnqualifiedQtyUnit) {
    // Plain reference assignments with no checks; correctness rests on bind having already passed
    // non-null views of the declared types.
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.cbAutoCheckNext = cbAutoCheckNext;
    this.etActualAuxiliaryQty = etActualAuxiliaryQty;
    this.etAuxQty = etAuxQty;
    this.etEmpty = etEmpty;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.etUnqualifiedQty = etUnqualifiedQty;
    this.ivImage = ivImage;
    this.ivPriceDetail = ivPriceDetail;
    this.ivQtyDetail = ivQtyDetail;
    this.ivRemark = ivRemark;
    this.ivUnqualifiedQtyDetail = ivUnqualifiedQtyDetail;
    this.llActualQty = llActualQty;
    this.llAutoCheck = llAutoCheck;
    this.llAutoCheckNext = llAutoCheckNext;
    this.llAuxQty = llAuxQty;
    this.llBottom = llBottom;
    this.llPrice = llPrice;
    this.llPriceValue = llPriceValue;
    this.llQty = llQty;
    this.llQtyValue = llQtyValue;
    this.llUnqualifiedQty = llUnqualifiedQty;
    this.llUnqualifiedQtyValue = llUnqualifiedQtyValue;
    this.rlActualAuxiliaryQty = rlActualAuxiliaryQty;
    this.rlFactoryRemark = rlFactoryRemark;
    this.rlRemark = rlRemark;
    this.rvFactoryRemarkImage = rvFactoryRemarkImage;
    this.rvRemarkImage = rvRemarkImage;
    this.scrollView = scrollView;
    this.sjiCompletionTime = sjiCompletionTime;
    this.sjiFactoryNext = sjiFactoryNext;
    this.sjiStartTimeNext = sjiStartTimeNext;
    this.sjiWarehouse = sjiWarehouse;
    this.topBar = topBar;
    this.tvActualAuxiliaryQtyUnit = tvActualAuxiliaryQtyUnit;
    this.tvActualQtyTitle = tvActualQtyTitle;
    this.tvAutoCheckNext = tvAutoCheckNext;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvCommit = tvCommit;
    this.tvFactoryRemark = tvFactoryRemark;
    this.tvFactoryRemarkTitle = tvFactoryRemarkTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProcessName = tvProcessName;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvProductSpecName = tvProductSpecName;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvUnqualifiedQtyTitle = tvUnqualifiedQtyTitle;
    this.tvUnqualifiedQtyUnit = tvUnqualifiedQtyUnit;
  }

  /**
   * Returns the same view object that was passed to bind, typed as ConstraintLayout. Every public
   * field was found beneath it, so this is the view to attach or display to show all of them.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout's root gets no layout params from a
    // container and stays unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true the method calls
   * parent.addView.
   */
  @NonNull
  public static ActivityWorkOrderVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and the call returns the inflated root itself, which bind needs,
    // rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_work_order_verify, parent, false);
    // Attaching afterwards with addView gives the same placement as attaching during inflation,
    // while root stays the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout, whether it came from inflate or was
   * inflated elsewhere. Lookups follow the field order, so if both et_price and tv_commit are
   * absent the exception names et_price, because its lookup comes first and breaks out before
   * tv_commit is tried.
   */
  @NonNull
  public static ActivityWorkOrderVerifyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block at the first missing view; its id is reported below.
    int id;
    // The labeled block lets any failed check jump straight to the throw with a plain break. id is
    // declared above the label so it stays in scope after the block, where the view locals
    // declared inside no longer exist.
    missingId: {
      // Each step stores the id it is about to look up before calling findChildViewById. After a
      // break, id then names the lookup that failed and not the one before it.
      id = R.id.barrier_top;
      // findChildViewById is generic, so the declared type of this local works as the cast. A view
      // of another class at this id throws ClassCastException here, before the null check is
      // reached.
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found beneath rootView. The break skips every
      // later lookup and the constructor call.
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.cb_auto_check_next;
      CheckBox cbAutoCheckNext = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoCheckNext == null) {
        break missingId;
      }

      id = R.id.et_actual_auxiliary_qty;
      NumberEditTextView etActualAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (etActualAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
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

      id = R.id.et_unqualified_qty;
      NumberEditTextView etUnqualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (etUnqualifiedQty == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_price_detail;
      ImageView ivPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceDetail == null) {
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

      id = R.id.iv_unqualified_qty_detail;
      ImageView ivUnqualifiedQtyDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivUnqualifiedQtyDetail == null) {
        break missingId;
      }

      // The container lookups are checked the same way as the leaf views. Finding a container is
      // not taken as proof that the views inside it exist, so each child id still gets its own
      // lookup.
      id = R.id.ll_actual_qty;
      LinearLayout llActualQty = ViewBindings.findChildViewById(rootView, id);
      if (llActualQty == null) {
        break missingId;
      }

      id = R.id.ll_auto_check;
      LinearLayout llAutoCheck = ViewBindings.findChildViewById(rootView, id);
      if (llAutoCheck == null) {
        break missingId;
      }

      id = R.id.ll_auto_check_next;
      LinearLayout llAutoCheckNext = ViewBindings.findChildViewById(rootView, id);
      if (llAutoCheckNext == null) {
        break missingId;
      }

      id = R.id.ll_aux_qty;
      LinearLayout llAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (llAuxQty == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_value;
      LinearLayout llPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (llPriceValue == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_qty_value;
      LinearLayout llQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (llQtyValue == null) {
        break missingId;
      }

      id = R.id.ll_unqualified_qty;
      LinearLayout llUnqualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (llUnqualifiedQty == null) {
        break missingId;
      }

      id = R.id.ll_unqualified_qty_value;
      LinearLayout llUnqualifiedQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (llUnqualifiedQtyValue == null) {
        break missingId;
      }

      id = R.id.rl_actual_auxiliary_qty;
      RelativeLayout rlActualAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (rlActualAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.rl_factory_remark;
      RelativeLayout rlFactoryRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlFactoryRemark == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_factory_remark_image;
      ScrollRecyclerView rvFactoryRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvFactoryRemarkImage == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sji_completion_time;
      SettingJumpItem sjiCompletionTime = ViewBindings.findChildViewById(rootView, id);
      if (sjiCompletionTime == null) {
        break missingId;
      }

      id = R.id.sji_factory_next;
      SettingJumpItem sjiFactoryNext = ViewBindings.findChildViewById(rootView, id);
      if (sjiFactoryNext == null) {
        break missingId;
      }

      id = R.id.sji_start_time_next;
      SettingJumpItem sjiStartTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (sjiStartTimeNext == null) {
        break missingId;
      }

      id = R.id.sji_warehouse;
      SettingJumpItem sjiWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjiWarehouse == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_actual_auxiliary_qty_unit;
      TextView tvActualAuxiliaryQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAuxiliaryQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_actual_qty_title;
      TextView tvActualQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActualQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_auto_check_next;
      TextView tvAutoCheckNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCheckNext == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_title;
      TextView tvAuxQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_factory_remark;
      TextView tvFactoryRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryRemark == null) {
        break missingId;
      }

      id = R.id.tv_factory_remark_title;
      TextView tvFactoryRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_process_name;
      TextView tvProcessName = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessName == null) {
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

      id = R.id.tv_product_spec_name;
      TextView tvProductSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpecName == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_unqualified_qty_title;
      TextView tvUnqualifiedQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedQtyTitle == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every earlier check passed, so all locals
      // handed to the constructor are non-null.
      id = R.id.tv_unqualified_qty_unit;
      TextView tvUnqualifiedQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedQtyUnit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a layout whose top
      // element is another class fails here with ClassCastException instead of the missing-view
      // message. The arguments must stay in the constructor's parameter order.
      return new ActivityWorkOrderVerifyBinding((ConstraintLayout) rootView, barrierTop,
          cbAutoCheckNext, etActualAuxiliaryQty, etAuxQty, etEmpty, etPrice, etQty,
          etUnqualifiedQty, ivImage, ivPriceDetail, ivQtyDetail, ivRemark, ivUnqualifiedQtyDetail,
          llActualQty, llAutoCheck, llAutoCheckNext, llAuxQty, llBottom, llPrice, llPriceValue,
          llQty, llQtyValue, llUnqualifiedQty, llUnqualifiedQtyValue, rlActualAuxiliaryQty,
          rlFactoryRemark, rlRemark, rvFactoryRemarkImage, rvRemarkImage, scrollView,
          sjiCompletionTime, sjiFactoryNext, sjiStartTimeNext, sjiWarehouse, topBar,
          tvActualAuxiliaryQtyUnit, tvActualQtyTitle, tvAutoCheckNext, tvAuxQtyTitle, tvAuxQtyUnit,
          tvCommit, tvFactoryRemark, tvFactoryRemarkTitle, tvPriceTitle, tvPriceUnit,
          tvProcessName, tvProductAttr, tvProductName, tvProductSpecName, tvQtyTitle, tvQtyUnit,
          tvRemark, tvRemarkTitle, tvUnqualifiedQtyTitle, tvUnqualifiedQtyUnit);
    }
    // Only reached after a break out of the block above, so id holds the first resource id whose
    // lookup came back null. getResourceName turns it into the full package:type/entry form. For
    // example, a missing barrier_top gives the message "Missing required view with ID:
    // com.cytatix.operator:id/barrier_top".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller never receives a partly filled binding: either
    // every field is set or no object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
