/*
 * Holds typed references to the views of the stock editing layout, so callers read fields instead
 * of searching by id. Either inflate overload creates the layout and passes its root to bind,
 * which looks up thirteen child views in a fixed order and builds the instance through the private
 * constructor. bind can also be called on a root that was inflated elsewhere. Every field is final
 * and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

public final class NewEditStockViewLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed through getRoot, while each child
   * view is a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etDiffSubStock;

  @NonNull
  public final NumberEditTextView etMiddleStock;

  @NonNull
  public final NumberEditTextView etMiddleSubStock;

  @NonNull
  public final NumberEditTextView etSimpleStock;

  @NonNull
  public final LinearLayout llDiff;

  @NonNull
  public final LinearLayout llDiffSub;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llSimple;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TextView tvDiffSubName;

  @NonNull
  public final TextView tvMiddleSubName;

  @NonNull
  public final TextView tvMiddleUnitName;

  @NonNull
  public final TextView tvSimpleUnitName;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * lets each field keep its non-null promise.
   */
  private NewEditStockViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiffSubStock, @NonNull NumberEditTextView etMiddleStock,
      @NonNull NumberEditTextView etMiddleSubStock, @NonNull NumberEditTextView etSimpleStock,
      @NonNull LinearLayout llDiff, @NonNull LinearLayout llDiffSub, @NonNull LinearLayout llMiddle,
      @NonNull LinearLayout llSimple, @NonNull RecyclerView rvUnit,
      @NonNull TextView tvDiffSubName, @NonNull TextView tvMiddleSubName,
      @NonNull TextView tvMiddleUnitName, @NonNull TextView tvSimpleUnitName) {
    this.rootView = rootView;
    this.etDiffSubStock = etDiffSubStock;
    this.etMiddleStock = etMiddleStock;
    this.etMiddleSubStock = etMiddleSubStock;
    this.etSimpleStock = etSimpleStock;
    this.llDiff = llDiff;
    this.llDiffSub = llDiffSub;
    this.llMiddle = llMiddle;
    this.llSimple = llSimple;
    this.rvUnit = rvUnit;
    this.tvDiffSubName = tvDiffSubName;
    this.tvMiddleSubName = tvMiddleSubName;
    this.tvMiddleUnitName = tvMiddleUnitName;
    this.tvSimpleUnitName = tvSimpleUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static NewEditStockViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added afterwards with addView when
   * attachToParent is true. A null parent with attachToParent true therefore throws
   * NullPointerException. Passing a parent with attachToParent false still lets the inflater build
   * layout parameters suited to that parent.
   */
  @NonNull
  public static NewEditStockViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_edit_stock_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEditStockViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw below, where id still
    // holds the lookup that failed. Lookups run in this order and stop at the first missing view,
    // so only that one is reported. For example, if ll_diff and rv_unit are both absent, the four
    // edit-field lookups succeed, id is R.id.ll_diff at the break, and the message names ll_diff
    // only.
    missingId: {
      id = R.id.et_diff_sub_stock;
      NumberEditTextView etDiffSubStock = ViewBindings.findChildViewById(rootView, id);
      if (etDiffSubStock == null) {
        break missingId;
      }

      id = R.id.et_middle_stock;
      NumberEditTextView etMiddleStock = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleStock == null) {
        break missingId;
      }

      id = R.id.et_middle_sub_stock;
      NumberEditTextView etMiddleSubStock = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleSubStock == null) {
        break missingId;
      }

      id = R.id.et_simple_stock;
      NumberEditTextView etSimpleStock = ViewBindings.findChildViewById(rootView, id);
      if (etSimpleStock == null) {
        break missingId;
      }

      id = R.id.ll_diff;
      LinearLayout llDiff = ViewBindings.findChildViewById(rootView, id);
      if (llDiff == null) {
        break missingId;
      }

      id = R.id.ll_diff_sub;
      LinearLayout llDiffSub = ViewBindings.findChildViewById(rootView, id);
      if (llDiffSub == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_simple;
      LinearLayout llSimple = ViewBindings.findChildViewById(rootView, id);
      if (llSimple == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.tv_diff_sub_name;
      TextView tvDiffSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffSubName == null) {
        break missingId;
      }

      id = R.id.tv_middle_sub_name;
      TextView tvMiddleSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleSubName == null) {
        break missingId;
      }

      id = R.id.tv_middle_unit_name;
      TextView tvMiddleUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleUnitName == null) {
        break missingId;
      }

      id = R.id.tv_simple_unit_name;
      TextView tvSimpleUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleUnitName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; this is reached only
      // after every child lookup has succeeded.
      return new NewEditStockViewLayoutBinding((LinearLayout) rootView, etDiffSubStock,
          etMiddleStock, etMiddleSubStock, etSimpleStock, llDiff, llDiffSub, llMiddle, llSimple,
          rvUnit, tvDiffSubName, tvMiddleSubName, tvMiddleUnitName, tvSimpleUnitName);
    }
    // Turns the failed numeric id into its resource name, so the error names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
