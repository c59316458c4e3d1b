/*
 * Gathers twenty-two required views of the spec delivery operation layout into one object.
 * Construction always runs through bind. Both inflate overloads produce the view tree, attaching
 * it by hand, and bind then looks up each id in a fixed order inside a labeled block. The first
 * null result breaks out to a single throw that names the missing id, and a complete set reaches
 * the private constructor, which only stores the references. The binding has no behaviour of its
 * own and sets no text, listeners or adapters on the views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_spec_delivery_operation; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySpecDeliveryOperationBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns the same LinearLayout each
   * time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * A CheckBox reference only. Its checked state lives on the view and is not mirrored anywhere in
   * the binding.
   */
  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Typed as plain View, so any widget under this id satisfies the lookup, and only its presence
   * is checked.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Handed out without an adapter or layout manager; whatever fills the list is set by the caller
   * on this reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOverhang;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvSurplusQty;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivitySpecDeliveryOperationBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CheckBox cbAllSelect,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivVideo, @NonNull View lineBottom,
      @NonNull View lineRemark, @NonNull LinearLayout llAllSelect, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPrice, @NonNull RecyclerView recyclerView, @NonNull TextView tvAmount,
      @NonNull TextView tvCancel, @NonNull TextView tvLocation, @NonNull TextView tvOverhang,
      @NonNull TextView tvPrice, @NonNull TextView tvProductAttr, @NonNull TextView tvProductName,
      @NonNull TextView tvRemark, @NonNull TextView tvSave, @NonNull TextView tvStock,
      @NonNull TextView tvSurplusQty, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbAllSelect = cbAllSelect;
    this.ivProductImage = ivProductImage;
    this.ivVideo = ivVideo;
    this.lineBottom = lineBottom;
    this.lineRemark = lineRemark;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llPrice = llPrice;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvLocation = tvLocation;
    this.tvOverhang = tvOverhang;
    this.tvPrice = tvPrice;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvStock = tvStock;
    this.tvSurplusQty = tvSurplusQty;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Narrows ViewBinding's getRoot return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecDeliveryOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecDeliveryOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so the inflater returns the layout root itself. With attach true
    // it would return the parent, and bind would search from there.
    View root = inflater.inflate(R.layout.activity_spec_delivery_operation, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException from addView, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecDeliveryOperationBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookups are ordered by id name, and that order decides the report: with tv_cancel and
    // tv_stock both absent, tv_cancel is checked first and named in the message.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Each local's declared type is what findChildViewById's result is cast to. A view of
      // another class under this id therefore throws ClassCastException rather than breaking out.
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // Unlike the typed lookups, a View local accepts any view class, so this check fails only
      // when the id is absent.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_overhang;
      TextView tvOverhang = ViewBindings.findChildViewById(rootView, id);
      if (tvOverhang == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_surplus_qty;
      TextView tvSurplusQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusQty == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after all twenty-two lookups succeed, so a
      // wrong root type is reported only when no id is missing.
      return new ActivitySpecDeliveryOperationBinding((LinearLayout) rootView, actionBar,
          cbAllSelect, ivProductImage, ivVideo, lineBottom, lineRemark, llAllSelect, llBottom,
          llPrice, recyclerView, tvAmount, tvCancel, tvLocation, tvOverhang, tvPrice, tvProductAttr,
          tvProductName, tvRemark, tvSave, tvStock, tvSurplusQty, tvTotalAmount);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName throws
    // Resources.NotFoundException if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
