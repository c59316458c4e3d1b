/*
 * Wraps the adapter_stock_order_warehousing_product layout in a binding that exposes its
 * LinearLayout root and ten child views, including a BatchDateView and two ImageViews. Both
 * inflate overloads funnel into bind, so every binding that gets created has passed the same id
 * checks. When a child is absent, bind throws instead of returning a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BatchDateView;

/**
 * Binds adapter_stock_order_warehousing_product; every view listed is required, and the root must
 * be a LinearLayout.
 */
public final class AdapterStockOrderWarehousingProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the BatchDateView type, so the layout entry with id batch_view must be that class
   * or a subclass. The assignment in bind is generic, and a different class would surface there as
   * a ClassCastException, not as a missing-view error.
   */
  @NonNull
  public final BatchDateView batchView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUnitSymbol;

  /**
   * Keep the same order as the field declarations and the argument list in bind. Only batchView
   * has a type of its own, so a reordering mistake among the ImageViews or TextViews is not caught
   * by the compiler.
   */
  private AdapterStockOrderWarehousingProductBinding(@NonNull LinearLayout rootView,
      @NonNull BatchDateView batchView, @NonNull ImageView ivImg, @NonNull ImageView ivVideo,
      @NonNull TextView tvAssistUnit, @NonNull TextView tvAttr, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvRemark,
      @NonNull TextView tvUnitSymbol) {
    this.rootView = rootView;
    this.batchView = batchView;
    this.ivImg = ivImg;
    this.ivVideo = ivVideo;
    this.tvAssistUnit = tvAssistUnit;
    this.tvAttr = tvAttr;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRemark = tvRemark;
    this.tvUnitSymbol = tvUnitSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockOrderWarehousingProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockOrderWarehousingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent generate layout params for the row's root
    // while leaving the add to the next step, so the returned view is the layout root that bind
    // casts.
    View root = inflater.inflate(R.layout.adapter_stock_order_warehousing_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockOrderWarehousingProductBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A break skips the return at the end of the block and lands on the error path; since the
    // block otherwise always returns, the code after it runs only for a missing view.
    missingId: {
      id = R.id.batch_view;
      BatchDateView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_unit_symbol;
      TextView tvUnitSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSymbol == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a layout with both a wrong root type
      // and a missing child reports the missing child first.
      return new AdapterStockOrderWarehousingProductBinding((LinearLayout) rootView, batchView,
          ivImg, ivVideo, tvAssistUnit, tvAttr, tvLocation, tvName, tvNum, tvRemark, tvUnitSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
