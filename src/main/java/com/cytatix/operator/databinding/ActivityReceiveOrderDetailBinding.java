/*
 * Binds the receive-order detail layout: a LinearLayout root with eighteen required child views,
 * among them a SmartRefreshLayout, two RecyclerViews, two LinearLayouts and a guideline. inflate
 * builds the tree from R.layout.activity_receive_order_detail and hands it to bind. bind looks up
 * every id in a fixed order and either constructs the binding or throws a NullPointerException
 * naming the first one absent. The binding keeps no other state: every field is final and refers
 * to a view inside the root returned by getRoot.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityReceiveOrderDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guidelineContent;

  @NonNull
  public final ImageView ivObsolete;

  @NonNull
  public final ImageView ivRemark;

  /**
   * llContent and llOption are LinearLayouts found below the root, separate from rootView itself,
   * which findChildViewById does not examine.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOption;

  /**
   * ptrLayout and the two RecyclerViews are stored as found; this class sets no adapters, layout
   * managers or listeners on them.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvRemarkImage;

  @NonNull
  public final TextView tvEmptyProducts;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvObsolete;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvQualifiedQty;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnqualifiedQty;

  /**
   * Private; reachable only through bind, which passes eighteen non-null children in field order.
   */
  private ActivityReceiveOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineContent, @NonNull ImageView ivObsolete,
      @NonNull ImageView ivRemark, @NonNull LinearLayout llContent, @NonNull LinearLayout llOption,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView rvProducts,
      @NonNull RecyclerView rvRemarkImage, @NonNull TextView tvEmptyProducts,
      @NonNull TextView tvNum, @NonNull TextView tvObsolete, @NonNull TextView tvOrderNum,
      @NonNull TextView tvProductCount, @NonNull TextView tvQualifiedQty,
      @NonNull TextView tvRemark, @NonNull TextView tvStaffName, @NonNull TextView tvTime,
      @NonNull TextView tvUnqualifiedQty) {
    this.rootView = rootView;
    this.guidelineContent = guidelineContent;
    this.ivObsolete = ivObsolete;
    this.ivRemark = ivRemark;
    this.llContent = llContent;
    this.llOption = llOption;
    this.ptrLayout = ptrLayout;
    this.rvProducts = rvProducts;
    this.rvRemarkImage = rvRemarkImage;
    this.tvEmptyProducts = tvEmptyProducts;
    this.tvNum = tvNum;
    this.tvObsolete = tvObsolete;
    this.tvOrderNum = tvOrderNum;
    this.tvProductCount = tvProductCount;
    this.tvQualifiedQty = tvQualifiedQty;
    this.tvRemark = tvRemark;
    this.tvStaffName = tvStaffName;
    this.tvTime = tvTime;
    this.tvUnqualifiedQty = tvUnqualifiedQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout params from a
   * container at this point.
   */
  @NonNull
  public static ActivityReceiveOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which receives the root through addView after
   * inflation.
   */
  @NonNull
  public static ActivityReceiveOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root rather than parent,
    // which is what bind expects to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_receive_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a LinearLayout and it
   * contains all eighteen ids.
   */
  @NonNull
  public static ActivityReceiveOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error: with guideline_content and tv_time both absent, the
    // exception names guideline_content because it is looked up first.
    missingId: {
      id = R.id.guideline_content;
      Guideline guidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContent == null) {
        break missingId;
      }

      id = R.id.iv_obsolete;
      ImageView ivObsolete = ViewBindings.findChildViewById(rootView, id);
      if (ivObsolete == null) {
        break missingId;
      }

      // iv_remark and tv_remark are also ids in the rebate clear-debt layout; lookups search only
      // under this rootView, so they resolve to this tree's views.
      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      RecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.tv_empty_products;
      TextView tvEmptyProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyProducts == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_obsolete;
      TextView tvObsolete = ViewBindings.findChildViewById(rootView, id);
      if (tvObsolete == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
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

      id = R.id.tv_staff_name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unqualified_qty;
      TextView tvUnqualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedQty == null) {
        break missingId;
      }

      // Every local is non-null here; arguments must follow the constructor's parameter order,
      // since many share the TextView type and a swap would still compile.
      return new ActivityReceiveOrderDetailBinding((LinearLayout) rootView, guidelineContent,
          ivObsolete, ivRemark, llContent, llOption, ptrLayout, rvProducts, rvRemarkImage,
          tvEmptyProducts, tvNum, tvObsolete, tvOrderNum, tvProductCount, tvQualifiedQty, tvRemark,
          tvStaffName, tvTime, tvUnqualifiedQty);
    }
    // getResourceName gives the full name, for example package:id/tv_time, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
