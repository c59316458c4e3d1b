/*
 * Binds the split-order spec item layout: a LinearLayout root holding two AddSubEditView steppers,
 * an auxiliary-quantity row and three text views. inflate produces
 * R.layout.adapter_split_order_spec and delegates to bind. bind resolves all six children by id
 * and throws a NullPointerException naming the first one absent, so an instance exists only with
 * every field set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddSubEditView;

/**
 * <pre>
 *  @des         描述: 拆单页面商品规格
 * </pre>
 */
public final class AdapterSplitOrderSpecBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the product binding, this class has no separate public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddSubEditView addSubView;

  @NonNull
  public final AddSubEditView addSubViewAux;

  @NonNull
  public final LinearLayout llAuxQuantity;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvSpecName;

  private AdapterSplitOrderSpecBinding(@NonNull LinearLayout rootView,
      @NonNull AddSubEditView addSubView, @NonNull AddSubEditView addSubViewAux,
      @NonNull LinearLayout llAuxQuantity, @NonNull TextView tvAuxUnit, @NonNull TextView tvBatch,
      @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.llAuxQuantity = llAuxQuantity;
    this.tvAuxUnit = tvAuxUnit;
    this.tvBatch = tvBatch;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSplitOrderSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent. Inflating with attachToRoot false keeps
   * the inflated LinearLayout as the value passed to bind, while still letting the parent supply
   * layout params.
   */
  @NonNull
  public static AdapterSplitOrderSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_split_order_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSplitOrderSpecBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves the failing id here for the message
    // below. Lookups run in field order, starting at add_sub_view.
    missingId: {
      id = R.id.add_sub_view;
      AddSubEditView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.add_sub_view_aux;
      AddSubEditView addSubViewAux = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAux == null) {
        break missingId;
      }

      id = R.id.ll_aux_quantity;
      LinearLayout llAuxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llAuxQuantity == null) {
        break missingId;
      }

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a view whose type is not
      // LinearLayout.
      return new AdapterSplitOrderSpecBinding((LinearLayout) rootView, addSubView, addSubViewAux,
          llAuxQuantity, tvAuxUnit, tvBatch, tvSpecName);
    }
    // Reports the resource name rather than the raw int; for example, a missing tv_spec_name shows
    // its ":id/tv_spec_name" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
