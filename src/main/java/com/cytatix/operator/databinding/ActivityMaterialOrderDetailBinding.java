/*
 * Binds the views of the activity_material_order_detail layout to typed final fields, so callers
 * can reach them without doing their own lookups. Callers either inflate the layout, optionally
 * adding it to a parent, or pass an already inflated root to bind. Both routes end in bind, which
 * looks up each required child by id in a fixed order and builds the instance through the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first id not
 * found, so a returned binding always has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances are immutable: every field is final and set once in the constructor, so a binding
 * stays tied to the single view tree it was built from.
 */
public final class ActivityMaterialOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guidelineContent;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llOption;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; it is found by id like the
   * other children, so it must sit below the root rather than be the root.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar simpleActionBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarehouse;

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
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityMaterialOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineContent, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivRemark,
      @NonNull LinearLayout llOption, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView recyclerView, @NonNull SimpleActionBar simpleActionBar,
      @NonNull TextView tvNum, @NonNull TextView tvNumText, @NonNull TextView tvOperator,
      @NonNull TextView tvOrderNum, @NonNull TextView tvPrintNumber, @NonNull TextView tvRemark,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvWarehouse,
      @NonNull View viewCenter, @NonNull View viewContent, @NonNull View viewHead,
      @NonNull View viewLine, @NonNull View viewRemark) {
    this.rootView = rootView;
    this.guidelineContent = guidelineContent;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivRemark = ivRemark;
    this.llOption = llOption;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.simpleActionBar = simpleActionBar;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.tvOperator = tvOperator;
    this.tvOrderNum = tvOrderNum;
    this.tvPrintNumber = tvPrintNumber;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvWarehouse = tvWarehouse;
    this.viewCenter = viewCenter;
    this.viewContent = viewContent;
    this.viewHead = viewHead;
    this.viewLine = viewLine;
    this.viewRemark = viewRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root is neither attached nor given layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityMaterialOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout
    // parameters from it, while attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_material_order_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step stores its id in id before the lookup, so after a break id holds exactly the id
    // that failed, and later ids are never tried.
    missingId: {
      // Lookups search the children of rootView, not the root itself; the first absent id in this
      // order is the one reported, even if several are missing.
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

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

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

      id = R.id.simpleActionBar;
      SimpleActionBar simpleActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionBar == null) {
        break missingId;
      }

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

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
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

      id = R.id.view_remark;
      View viewRemark = ViewBindings.findChildViewById(rootView, id);
      if (viewRemark == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of another type
      // passes the id checks and then fails with a ClassCastException.
      return new ActivityMaterialOrderDetailBinding((LinearLayout) rootView, guidelineContent,
          guidelineLeft, guidelineRight, ivRemark, llOption, ptrLayout, recyclerView,
          simpleActionBar, tvNum, tvNumText, tvOperator, tvOrderNum, tvPrintNumber, tvRemark,
          tvStatus, tvTime, tvWarehouse, viewCenter, viewContent, viewHead, viewLine, viewRemark);
    }
    // Reached only through a break. For example, if tv_time is absent, id holds R.id.tv_time,
    // getResourceName gives a package:type/entry name ending in id/tv_time, and the message reads
    // Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
