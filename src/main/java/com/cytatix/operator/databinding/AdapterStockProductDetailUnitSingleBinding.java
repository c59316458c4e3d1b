/*
 * Wraps one inflated adapter_stock_product_detail_unit_single layout and exposes its thirteen
 * named child views as final fields, so callers need no findViewById calls of their own. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find. It then either builds the binding through the private constructor or
 * throws an exception naming that id. Instances come only from bind, so every field refers to a
 * view that was present under the root when the binding was built.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

/**
 * Binds adapter_stock_product_detail_unit_single; every view listed is required, and the root must
 * be a LinearLayout.
 */
public final class AdapterStockProductDetailUnitSingleBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAssistUnit;

  @NonNull
  public final EditText etUnit1;

  @NonNull
  public final ImageView ivFoldUp;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final RelativeLayout lyAssistUnit;

  @NonNull
  public final LinearLayout lyBatchWrap;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvBatchNo;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final NumberTextView tvProductionDate;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUnit1;

  /**
   * Declared only as View, so a widget of any type with id v_fold_up satisfies the lookup.
   */
  @NonNull
  public final View vFoldUp;

  /**
   * Private, so an instance can only be obtained through bind, which has already checked that
   * every argument is non-null.
   */
  private AdapterStockProductDetailUnitSingleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAssistUnit, @NonNull EditText etUnit1, @NonNull ImageView ivFoldUp,
      @NonNull LinearLayout llBody, @NonNull RelativeLayout lyAssistUnit,
      @NonNull LinearLayout lyBatchWrap, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvBatchNo, @NonNull TextView tvExpiryDate,
      @NonNull NumberTextView tvProductionDate, @NonNull TextView tvStock,
      @NonNull TextView tvUnit1, @NonNull View vFoldUp) {
    this.rootView = rootView;
    this.etAssistUnit = etAssistUnit;
    this.etUnit1 = etUnit1;
    this.ivFoldUp = ivFoldUp;
    this.llBody = llBody;
    this.lyAssistUnit = lyAssistUnit;
    this.lyBatchWrap = lyBatchWrap;
    this.tvAssistUnit = tvAssistUnit;
    this.tvBatchNo = tvBatchNo;
    this.tvExpiryDate = tvExpiryDate;
    this.tvProductionDate = tvProductionDate;
    this.tvStock = tvStock;
    this.tvUnit1 = tvUnit1;
    this.vFoldUp = vFoldUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root itself on every call; this is the view to place on screen.
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailUnitSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no parent to build LayoutParams
    // from; use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailUnitSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root gets layout parameters suited to it. Attach stays
    // false and is done by hand below, so the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_unit_single, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here. The root is added before bind runs, so
      // if bind then throws for a missing child, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailUnitSingleBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and success returns from
    // inside. The code after the block therefore runs only on failure.
    missingId: {
      // Lookups run in this fixed order. If both tv_batch_no and tv_stock are absent, the break
      // happens at tv_batch_no and the message names only that id.
      id = R.id.et_assist_unit;
      EditText etAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (etAssistUnit == null) {
        break missingId;
      }

      id = R.id.et_unit1;
      EditText etUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit1 == null) {
        break missingId;
      }

      id = R.id.iv_fold_up;
      ImageView ivFoldUp = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldUp == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ly_assist_unit;
      RelativeLayout lyAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyAssistUnit == null) {
        break missingId;
      }

      id = R.id.ly_batch_wrap;
      LinearLayout lyBatchWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyBatchWrap == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_no;
      TextView tvBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNo == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      // A view with this id that is not a NumberTextView makes this assignment throw
      // ClassCastException instead of producing the missing-view message.
      NumberTextView tvProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.v_fold_up;
      View vFoldUp = ViewBindings.findChildViewById(rootView, id);
      if (vFoldUp == null) {
        break missingId;
      }

      // Casts the root without a check, so a root that is not a LinearLayout throws
      // ClassCastException here even after every child was found.
      return new AdapterStockProductDetailUnitSingleBinding((LinearLayout) rootView, etAssistUnit,
          etUnit1, ivFoldUp, llBody, lyAssistUnit, lyBatchWrap, tvAssistUnit, tvBatchNo,
          tvExpiryDate, tvProductionDate, tvStock, tvUnit1, vFoldUp);
    }
    // Reached only through a break; getResourceName turns the saved int id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to recover from a layout lacking one of
    // these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
