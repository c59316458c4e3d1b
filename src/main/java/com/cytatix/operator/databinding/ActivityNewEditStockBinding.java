/*
 * Gives typed access to the activity_new_edit_stock layout's six children under a LinearLayout
 * root: an EditText, a NewEditStockView, an inner LinearLayout, two TextViews and a BoldTextView.
 * Either inflate overload leads to bind, which resolves all six by ID. It stops at the first
 * absent one with a NullPointerException naming it, and otherwise passes them to the private
 * constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NewEditStockView;

public final class ActivityNewEditStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  /**
   * Held as the app's NewEditStockView, not EditText, so bind's et_stock lookup is cast to that
   * type on assignment.
   */
  @NonNull
  public final NewEditStockView etStock;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvRealityStock;

  @NonNull
  public final BoldTextView tvSave;

  /**
   * Only bind constructs instances, so every field is non-null once an instance exists.
   */
  private ActivityNewEditStockBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull NewEditStockView etStock, @NonNull LinearLayout llStock,
      @NonNull TextView tvAvailableStock, @NonNull TextView tvRealityStock,
      @NonNull BoldTextView tvSave) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etStock = etStock;
    this.llStock = llStock;
    this.tvAvailableStock = tvAvailableStock;
    this.tvRealityStock = tvRealityStock;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEditStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEditStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. Adding it
    // to parent happens afterwards, only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_new_edit_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEditStockBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource ID.
    int id;
    // Lookups follow the order et_remark, et_stock, ll_stock, tv_available_stock,
    // tv_reality_stock, tv_save. A layout lacking both ll_stock and tv_save reports ll_stock
    // alone.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_stock;
      NewEditStockView etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.tv_available_stock;
      TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tv_reality_stock;
      TextView tvRealityStock = ViewBindings.findChildViewById(rootView, id);
      if (tvRealityStock == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ActivityNewEditStockBinding((LinearLayout) rootView, etRemark, etStock, llStock,
          tvAvailableStock, tvRealityStock, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
