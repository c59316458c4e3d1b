/*
 * Binds the product-detail header layout, which carries 28 child views: four ImageViews, four
 * LinearLayouts, a RelativeLayout, a SettingJumpItem, two plain Views and sixteen TextViews.
 * inflate creates the view tree and passes its root to bind, which resolves every id in a fixed
 * sequence and calls the private constructor once with all of them. A single missing id stops the
 * lookups and raises an exception naming that id, so no partly filled binding is ever returned.
 * The instance only stores references; reading and updating the views is left to callers.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

/**
 * Binds product_detail_title_layout; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ProductDetailTitleLayoutBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind. getRoot returns it typed as LinearLayout, narrowing the
   * View return type of the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivJointMallIcon;

  @NonNull
  public final ImageView ivLastArrow;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Typed as plain View, so a widget of any class with id line satisfies bind. Callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llLastPrice;

  @NonNull
  public final LinearLayout llLastWorkOrder;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Declared with the app's SettingJumpItem type, and the generic lookup result is assigned to
   * that type. The view with id setting_jump_detail must therefore be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SettingJumpItem settingJumpDetail;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvLastText;

  @NonNull
  public final TextView tvLastWorkOrder;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLookSupplier;

  @NonNull
  public final TextView tvOffLine;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductIndex;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitRatio;

  /**
   * A plain View like line, so no particular widget class is required for v_joint_mall_border.
   */
  @NonNull
  public final View vJointMallBorder;

  /**
   * Private and reached only from bind, so each field receives a checked non-null view. The
   * argument order must match the field order exactly, because sixteen parameters share the
   * TextView type and a swap would still compile.
   */
  private ProductDetailTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivJointMallIcon,
      @NonNull ImageView ivLastArrow, @NonNull ImageView ivVideo, @NonNull View line,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llLastPrice,
      @NonNull LinearLayout llLastWorkOrder, @NonNull LinearLayout llPrice,
      @NonNull RelativeLayout rlTop, @NonNull SettingJumpItem settingJumpDetail,
      @NonNull TextView tvCombo, @NonNull TextView tvLastText, @NonNull TextView tvLastWorkOrder,
      @NonNull TextView tvLocation, @NonNull TextView tvLookSupplier, @NonNull TextView tvOffLine,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceType, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductIndex,
      @NonNull TextView tvRecommend, @NonNull TextView tvRemark, @NonNull TextView tvSpecial,
      @NonNull TextView tvTitle, @NonNull TextView tvUnitRatio, @NonNull View vJointMallBorder) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivJointMallIcon = ivJointMallIcon;
    this.ivLastArrow = ivLastArrow;
    this.ivVideo = ivVideo;
    this.line = line;
    this.llDetail = llDetail;
    this.llLastPrice = llLastPrice;
    this.llLastWorkOrder = llLastWorkOrder;
    this.llPrice = llPrice;
    this.rlTop = rlTop;
    this.settingJumpDetail = settingJumpDetail;
    this.tvCombo = tvCombo;
    this.tvLastText = tvLastText;
    this.tvLastWorkOrder = tvLastWorkOrder;
    this.tvLocation = tvLocation;
    this.tvLookSupplier = tvLookSupplier;
    this.tvOffLine = tvOffLine;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductAttr = tvProductAttr;
    this.tvProductIndex = tvProductIndex;
    this.tvRecommend = tvRecommend;
    this.tvRemark = tvRemark;
    this.tvSpecial = tvSpecial;
    this.tvTitle = tvTitle;
    this.tvUnitRatio = tvUnitRatio;
    this.vJointMallBorder = vJointMallBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * product_detail_title_layout is inflated without attaching. When attachToParent is true, the
   * root is added as the last child of parent, so parent must then be non-null.
   */
  @NonNull
  public static ProductDetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs up to 28 lookups before returning. Each failure exits at once, so no id after the
   * first gap is ever looked up.
   */
  @NonNull
  public static ProductDetailTitleLayoutBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical field order, starting here. The order only affects which id an
      // error reports when several are absent: with iv_video and tv_title both missing, the
      // message names iv_video.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_joint_mall_icon;
      ImageView ivJointMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJointMallIcon == null) {
        break missingId;
      }

      id = R.id.iv_last_arrow;
      ImageView ivLastArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLastArrow == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.line;
      // With a plain View target, this check fails only when the id is absent, never because of
      // the view's class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_last_price;
      LinearLayout llLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (llLastPrice == null) {
        break missingId;
      }

      id = R.id.ll_last_work_order;
      LinearLayout llLastWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (llLastWorkOrder == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.setting_jump_detail;
      SettingJumpItem settingJumpDetail = ViewBindings.findChildViewById(rootView, id);
      if (settingJumpDetail == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_last_text;
      TextView tvLastText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastText == null) {
        break missingId;
      }

      id = R.id.tv_last_work_order;
      TextView tvLastWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWorkOrder == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_look_supplier;
      TextView tvLookSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvLookSupplier == null) {
        break missingId;
      }

      id = R.id.tv_off_line;
      TextView tvOffLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOffLine == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_index;
      TextView tvProductIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIndex == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_ratio;
      TextView tvUnitRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitRatio == null) {
        break missingId;
      }

      id = R.id.v_joint_mall_border;
      View vJointMallBorder = ViewBindings.findChildViewById(rootView, id);
      if (vJointMallBorder == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root that holds all 28 ids throws
      // ClassCastException here rather than the missing-view error.
      return new ProductDetailTitleLayoutBinding((LinearLayout) rootView, ivImage, ivJointMallIcon,
          ivLastArrow, ivVideo, line, llDetail, llLastPrice, llLastWorkOrder, llPrice, rlTop,
          settingJumpDetail, tvCombo, tvLastText, tvLastWorkOrder, tvLocation, tvLookSupplier,
          tvOffLine, tvPrice, tvPriceType, tvPriceUnit, tvProductAttr, tvProductIndex, tvRecommend,
          tvRemark, tvSpecial, tvTitle, tvUnitRatio, vJointMallBorder);
    }
    // Reached only through a break. id is the value assigned just before the failed lookup, turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever gets a binding with a null field, which the NonNull
    // annotation on every field relies on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
