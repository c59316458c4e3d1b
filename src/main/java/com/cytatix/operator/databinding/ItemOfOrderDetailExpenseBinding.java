/*
 * Binds the TextViews tv_expense and tv_expense_type of R.layout.item_of_order_detail_expense,
 * whose root is a ConstraintLayout. inflate builds the tree and passes it to bind, which finds
 * each child by id, tv_expense first, before calling the private constructor. If either view is
 * absent, bind throws a NullPointerException with that id's resource name.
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

public final class ItemOfOrderDetailExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvExpenseType;

  /**
   * Private, so only bind creates instances, and only after both views are found.
   */
  private ItemOfOrderDetailExpenseBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemOfOrderDetailExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderDetailExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so that inflate returns the row itself; addView attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_order_detail_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderDetailExpenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If tv_expense is missing, tv_expense_type is never searched, and id still holds
    // R.id.tv_expense for the message.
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

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout;
      // it runs only after both lookups succeed.
      return new ItemOfOrderDetailExpenseBinding((ConstraintLayout) rootView, tvExpense,
          tvExpenseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised rather than null returned, so bind's @NonNull result always
    // holds both views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
