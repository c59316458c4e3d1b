/*
 * Gives typed access to the nineteen child views of activity_combo_delivery_operation. These
 * include a NumberEditTextView, add and subtract ImageViews, product image and text views, a
 * RecyclerView and a SettingJumpItem. Either inflate overload ends in bind. bind resolves the ids
 * one by one and stops at the first that is absent, so a partly filled binding never exists. The
 * fields are final and set only in the private constructor, so a binding stays fixed to the view
 * tree it was built from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;

/**
 * Binds activity_combo_delivery_operation; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityComboDeliveryOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NumberEditTextView: a view of another class with this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final NumberEditTextView etProductNumber;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivSubduction;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SettingJumpItem sjComboDetail;

  @NonNull
  public final TextView tvCannotShipped;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvExcludeStock;

  @NonNull
  public final TextView tvOverhang;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStock;

  /**
   * Nineteen child views plus the root, all checked non-null by bind. The argument order must
   * match the call in bind, since many parameters share the TextView type and a swap would still
   * compile.
   */
  private ActivityComboDeliveryOperationBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etProductNumber, @NonNull FrameLayout flImage,
      @NonNull ImageView ivAdd, @NonNull ImageView ivProductImage, @NonNull ImageView ivSubduction,
      @NonNull View lineRemark, @NonNull LinearLayout llQty, @NonNull RecyclerView recyclerView,
      @NonNull SettingJumpItem sjComboDetail, @NonNull TextView tvCannotShipped,
      @NonNull TextView tvClearAll, @NonNull TextView tvExcludeStock, @NonNull TextView tvOverhang,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductHint,
      @NonNull TextView tvProductName, @NonNull TextView tvRemark, @NonNull TextView tvSave,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.etProductNumber = etProductNumber;
    this.flImage = flImage;
    this.ivAdd = ivAdd;
    this.ivProductImage = ivProductImage;
    this.ivSubduction = ivSubduction;
    this.lineRemark = lineRemark;
    this.llQty = llQty;
    this.recyclerView = recyclerView;
    this.sjComboDetail = sjComboDetail;
    this.tvCannotShipped = tvCannotShipped;
    this.tvClearAll = tvClearAll;
    this.tvExcludeStock = tvExcludeStock;
    this.tvOverhang = tvOverhang;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant return: callers get a LinearLayout without casting, while code using the
    // ViewBinding interface still sees a View.
    return rootView;
  }

  @NonNull
  public static ActivityComboDeliveryOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and its layout_ attributes
    // get no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComboDeliveryOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting LayoutParams. Attach stays
    // false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_combo_delivery_operation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComboDeliveryOperationBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. Reordering the steps changes which
      // view the error names when several are missing.
      id = R.id.et_product_number;
      NumberEditTextView etProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProductNumber == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_subduction;
      ImageView ivSubduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSubduction == null) {
        break missingId;
      }

      id = R.id.line_remark;
      // Any view class with this id passes, since the variable is plain View. For the typed
      // lookups, a wrong class throws ClassCastException at the assignment instead of reaching the
      // null check.
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sj_combo_detail;
      // SettingJumpItem is a project widget, so the view with id sj_combo_detail must be that
      // class or a subclass.
      SettingJumpItem sjComboDetail = ViewBindings.findChildViewById(rootView, id);
      if (sjComboDetail == null) {
        break missingId;
      }

      id = R.id.tv_cannot_shipped;
      TextView tvCannotShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvCannotShipped == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_exclude_stock;
      TextView tvExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (tvExcludeStock == null) {
        break missingId;
      }

      id = R.id.tv_overhang;
      TextView tvOverhang = ViewBindings.findChildViewById(rootView, id);
      if (tvOverhang == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_hint;
      TextView tvProductHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductHint == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Last lookup: a missing tv_stock is reported only when all eighteen earlier views were
      // found.
      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root throws ClassCastException
      // after all lookups succeed.
      return new ActivityComboDeliveryOperationBinding((LinearLayout) rootView, etProductNumber,
          flImage, ivAdd, ivProductImage, ivSubduction, lineRemark, llQty, recyclerView,
          sjComboDetail, tvCannotShipped, tvClearAll, tvExcludeStock, tvOverhang, tvProductAttr,
          tvProductHint, tvProductName, tvRemark, tvSave, tvStock);
    }
    // Only reached through a break. Example: if iv_add and tv_save are both missing, id is
    // R.id.iv_add, and the message names iv_add alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
