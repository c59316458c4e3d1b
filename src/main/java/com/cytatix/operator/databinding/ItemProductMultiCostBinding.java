/*
 * Binds a layout with a checkbox, a numeric input of the app's NumberEditTextView type and a text
 * label under a linear layout root. inflate creates the tree and hands it to bind, which finds the
 * three children by id in a fixed order. A binding is returned only when all three are found;
 * otherwise bind throws NullPointerException with the first missing id's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

public final class ItemProductMultiCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCost;

  /**
   * The lookup's generic result is assigned to NumberEditTextView, so a view with id et_cost of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  public final NumberEditTextView etCost;

  @NonNull
  public final TextView tvCostName;

  private ItemProductMultiCostBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCost,
      @NonNull NumberEditTextView etCost, @NonNull TextView tvCostName) {
    this.rootView = rootView;
    this.cbCost = cbCost;
    this.etCost = etCost;
    this.tvCostName = tvCostName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductMultiCostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductMultiCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView does it only when asked, and parent must
    // then not be null.
    View root = inflater.inflate(R.layout.item_product_multi_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductMultiCostBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Order is cb_cost, et_cost, tv_cost_name; with cb_cost found and et_cost absent, id is
    // R.id.et_cost and tv_cost_name is never looked up.
    missingId: {
      id = R.id.cb_cost;
      CheckBox cbCost = ViewBindings.findChildViewById(rootView, id);
      if (cbCost == null) {
        break missingId;
      }

      id = R.id.et_cost;
      NumberEditTextView etCost = ViewBindings.findChildViewById(rootView, id);
      if (etCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_name;
      TextView tvCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvCostName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemProductMultiCostBinding((LinearLayout) rootView, cbCost, etCost, tvCostName);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
