/*
 * Binds an order pay record row: inflate loads the layout, and bind resolves its children and
 * returns a holder whose nine public view fields are fixed after construction. bind looks up eight
 * children by ID, stops at the first absent one and throws a NullPointerException naming it, so a
 * returned binding never holds a null view. The root must be a ConstraintLayout, and the root
 * field is that same root view rather than a child.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

public final class ItemOfOrderPayRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View empty;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final View line;

  /**
   * Identical to rootView; bind fills both from one cast of the passed view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvMoneyChar;

  @NonNull
  public final TextView tvPayWay;

  private ItemOfOrderPayRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View empty,
      @NonNull ImageView ivOval, @NonNull View line, @NonNull ConstraintLayout root,
      @NonNull TextView tvDate, @NonNull TextView tvHandlerPerson, @NonNull NumberTextView tvMoney,
      @NonNull TextView tvMoneyChar, @NonNull TextView tvPayWay) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivOval = ivOval;
    this.line = line;
    this.root = root;
    this.tvDate = tvDate;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvMoney = tvMoney;
    this.tvMoneyChar = tvMoneyChar;
    this.tvPayWay = tvPayWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind; after inflate with attach, this is the child that was added
    // to the parent.
    return rootView;
  }

  @NonNull
  public static ItemOfOrderPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for it while the
    // returned view stays the row root; the add, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.item_of_order_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderPayRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_oval;
      // findChildViewById is generic, so a child with this ID that is not an ImageView causes a
      // ClassCastException at this assignment rather than a null.
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_char;
      TextView tvMoneyChar = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyChar == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      return new ItemOfOrderPayRecordBinding((ConstraintLayout) rootView, empty, ivOval, line, root,
          tvDate, tvHandlerPerson, tvMoney, tvMoneyChar, tvPayWay);
    }
    // Reached only through a break. id is the ID from the failed lookup, so if tv_money is absent
    // the message ends with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
