/*
 * Binds an other cost row whose root is a ConstraintLayout, holding seven views: an editable money
 * field, a Guideline, an arrow image, three text views and one plain View. bind resolves them by
 * ID in a fixed order and builds the holder when all exist. Otherwise it throws, naming the first
 * ID it did not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

public final class ItemOfOtherCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberEditTextView etMoney;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is looked up and exposed like any other
   * child.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAllocation;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final View viewPrice;

  private ItemOfOtherCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditTextView etMoney, @NonNull Guideline guidelineLeft,
      @NonNull ImageView ivArrow, @NonNull TextView tvAllocation, @NonNull TextView tvPayType,
      @NonNull TextView tvTypeName, @NonNull View viewPrice) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.guidelineLeft = guidelineLeft;
    this.ivArrow = ivArrow;
    this.tvAllocation = tvAllocation;
    this.tvPayType = tvPayType;
    this.tvTypeName = tvTypeName;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind; no public field refers to it.
    return rootView;
  }

  @NonNull
  public static ItemOfOtherCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOtherCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so parent only sets layout
    // params and the row root is what bind receives.
    View root = inflater.inflate(R.layout.item_of_other_cost, parent, false);
    if (attachToParent) {
      // Needs parent non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOtherCostBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_allocation;
      TextView tvAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocation == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // The root is cast here, after all seven lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException only once every child was found.
      return new ItemOfOtherCostBinding((ConstraintLayout) rootView, etMoney, guidelineLeft,
          ivArrow, tvAllocation, tvPayType, tvTypeName, viewPrice);
    }
    // id keeps the failed lookup's ID. If et_money is missing, no later ID is checked and the
    // message ends with et_money's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
