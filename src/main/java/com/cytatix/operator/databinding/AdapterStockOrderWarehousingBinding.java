/*
 * Turns the adapter_stock_order_warehousing layout into an object that holds its root and eight
 * child views. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated view to bind. Both paths end in bind, which looks up each child by id and only
 * then calls the private constructor. A binding is immutable after construction, so it can be kept
 * in a view holder and reused for as long as its views live.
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

/**
 * Binds adapter_stock_order_warehousing; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterStockOrderWarehousingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout, not a view found by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvOrderInvalid;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvWarehousingNum;

  @NonNull
  public final TextView tvWarehousingNumFormat;

  /**
   * Arguments are positional and seven of them are TextViews, so swapping two of them still
   * compiles but wires each field to the wrong view; keep the order the same as in the call in
   * bind.
   */
  private AdapterStockOrderWarehousingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCompleted, @NonNull TextView tvCorpName,
      @NonNull TextView tvOrderInvalid, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderTime, @NonNull TextView tvWarehouse,
      @NonNull TextView tvWarehousingNum, @NonNull TextView tvWarehousingNumFormat) {
    this.rootView = rootView;
    this.ivCompleted = ivCompleted;
    this.tvCorpName = tvCorpName;
    this.tvOrderInvalid = tvOrderInvalid;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvWarehouse = tvWarehouse;
    this.tvWarehousingNum = tvWarehousingNum;
    this.tvWarehousingNumFormat = tvWarehousingNumFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have no parent to resolve against, so
    // LayoutInflater drops them; use the three-argument form when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. The parent only supplies
    // layout params, and adding the view by hand afterwards keeps root as the layout's own top
    // view, which is what bind needs, rather than the parent that an attaching inflate would
    // return. A true flag with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_stock_order_warehousing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockOrderWarehousingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_order_invalid;
      TextView tvOrderInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInvalid == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_num;
      TextView tvWarehousingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingNum == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_num_format;
      TextView tvWarehousingNumFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingNumFormat == null) {
        break missingId;
      }

      return new AdapterStockOrderWarehousingBinding((LinearLayout) rootView, ivCompleted,
          tvCorpName, tvOrderInvalid, tvOrderNumber, tvOrderTime, tvWarehouse, tvWarehousingNum,
          tvWarehousingNumFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
