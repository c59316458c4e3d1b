/*
 * Binds the item_work_order_sku_detail layout: a SKU name, a value with its title and unit, two
 * numeric inputs with a unit label for the auxiliary one, their containers and a divider. The
 * inflate overloads hand the created tree to bind. Bind finds ten children by id in a fixed order
 * and stores them, with the root LinearLayout, in final public fields. If any required child is
 * missing, bind throws, so a returned instance always has every reference set.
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
import com.cytatix.operator.widget.NumberEditTextView;

public final class ItemWorkOrderSkuDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's NumberEditTextView. If the layout declares another class for this id,
   * the assignment in bind fails with a ClassCastException instead of returning null.
   */
  @NonNull
  public final NumberEditTextView etAuxiliaryValue;

  @NonNull
  public final NumberEditTextView etValue;

  @NonNull
  public final LinearLayout llAuxiliaryValue;

  @NonNull
  public final LinearLayout llEditValues;

  @NonNull
  public final TextView tvAuxiliaryValueUnit;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTitle;

  @NonNull
  public final TextView tvValueUnit;

  /**
   * Typed as plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View vSkuDivider;

  private ItemWorkOrderSkuDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAuxiliaryValue, @NonNull NumberEditTextView etValue,
      @NonNull LinearLayout llAuxiliaryValue, @NonNull LinearLayout llEditValues,
      @NonNull TextView tvAuxiliaryValueUnit, @NonNull TextView tvSkuName, @NonNull TextView tvValue,
      @NonNull TextView tvValueTitle, @NonNull TextView tvValueUnit, @NonNull View vSkuDivider) {
    this.rootView = rootView;
    this.etAuxiliaryValue = etAuxiliaryValue;
    this.etValue = etValue;
    this.llAuxiliaryValue = llAuxiliaryValue;
    this.llEditValues = llEditValues;
    this.tvAuxiliaryValueUnit = tvAuxiliaryValueUnit;
    this.tvSkuName = tvSkuName;
    this.tvValue = tvValue;
    this.tvValueTitle = tvValueTitle;
    this.tvValueUnit = tvValueUnit;
    this.vSkuDivider = vSkuDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderSkuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until something adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderSkuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The optional addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_order_sku_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderSkuDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Ten lookups run one after another. If, say, ll_edit_values is absent, the two numeric inputs
    // and ll_auxiliary_value are found first, and the exception then names ll_edit_values.
    missingId: {
      id = R.id.et_auxiliary_value;
      NumberEditTextView etAuxiliaryValue = ViewBindings.findChildViewById(rootView, id);
      if (etAuxiliaryValue == null) {
        break missingId;
      }

      id = R.id.et_value;
      NumberEditTextView etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ll_auxiliary_value;
      LinearLayout llAuxiliaryValue = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliaryValue == null) {
        break missingId;
      }

      id = R.id.ll_edit_values;
      LinearLayout llEditValues = ViewBindings.findChildViewById(rootView, id);
      if (llEditValues == null) {
        break missingId;
      }

      id = R.id.tv_auxiliary_value_unit;
      TextView tvAuxiliaryValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxiliaryValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_title;
      TextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      id = R.id.v_sku_divider;
      View vSkuDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSkuDivider == null) {
        break missingId;
      }

      // The arguments follow the field order. The cast requires the layout's root element to be a
      // LinearLayout, or it throws a ClassCastException.
      return new ItemWorkOrderSkuDetailBinding((LinearLayout) rootView, etAuxiliaryValue, etValue,
          llAuxiliaryValue, llEditValues, tvAuxiliaryValueUnit, tvSkuName, tvValue, tvValueTitle,
          tvValueUnit, vSkuDivider);
    }
    // Turning the id into its resource name makes the error identify which of the ten views the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
