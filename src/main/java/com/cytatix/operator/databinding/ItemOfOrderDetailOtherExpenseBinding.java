/*
 * Binds the TextViews tv_expense and tv_expense_type of
 * R.layout.item_of_order_detail_other_expense, whose root is a ConstraintLayout. The R.id
 * constants are shared by every layout that declares those names, so which tree gets bound depends
 * on the layout resource inflated, or on the view given to bind. inflate hands the new tree to
 * bind, which checks each id in turn and builds the object through the private constructor, or
 * throws a NullPointerException naming the first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemOfOrderDetailOtherExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvExpenseType;

  /**
   * Private; the two views always arrive already checked for null by bind.
   */
  private ItemOfOrderDetailOtherExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExpense, @NonNull TextView tvExpenseType) {
    this.rootView = rootView;
    this.tvExpense = tvExpense;
    this.tvExpenseType = tvExpenseType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOrderDetailOtherExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderDetailOtherExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the result is the row root; a non-null parent only
    // supplies LayoutParams until addView attaches the row.
    View root = inflater.inflate(R.layout.item_of_order_detail_other_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderDetailOtherExpenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is written before each lookup, so when tv_expense_type alone is missing, the break leaves
    // id at R.id.tv_expense_type and the message names it.
    missingId: {
      id = R.id.tv_expense;
      TextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_expense_type;
      TextView tvExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseType == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast then requires a ConstraintLayout root, or
      // throws ClassCastException.
      return new ItemOfOrderDetailOtherExpenseBinding((ConstraintLayout) rootView, tvExpense,
          tvExpenseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
