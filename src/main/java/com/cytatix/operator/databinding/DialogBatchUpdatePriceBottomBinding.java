/*
 * Inflates the dialog_batch_update_price_bottom layout and keeps final references to its
 * LinearLayout root and eleven child views found by ID. Both inflate overloads end in bind, which
 * looks up every ID once and either returns an instance with every field set or throws, so a
 * half-filled binding never reaches a caller. The fields are assigned only in the private
 * constructor and never change, so each binding stays tied to the one view tree it was built from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

public final class DialogBatchUpdatePriceBottomBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, so the ViewBinding contract is the only way to get
   * the top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind can build an instance, and only after it has confirmed that every
   * view exists; each argument is stored as given.
   */
  private DialogBatchUpdatePriceBottomBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etPrice,
      @NonNull View keyboardBottomLine, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPrice, @NonNull RelativeLayout rlDiscount,
      @NonNull SegmentTabLayout tabLayout, @NonNull TextView tvPriceType,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBottom = llBottom;
    this.llPrice = llPrice;
    this.rlDiscount = rlDiscount;
    this.tabLayout = tabLayout;
    this.tvPriceType = tvPriceType;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which holds because bind casts the root
   * to LinearLayout before it constructs anything.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no layout params from
   * a container.
   */
  @NonNull
  public static DialogBatchUpdatePriceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchUpdatePriceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the inflated root, and bind needs the root; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_batch_update_price_bottom, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in declaration order, and each step writes the ID into id before the
   * lookup, so when a lookup returns null the break leaves id holding exactly that view's ID.
   */
  @NonNull
  public static DialogBatchUpdatePriceBottomBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only path to the exception below; reaching the end
    // of the block always returns.
    missingId: {
      id = R.id.et_discount;
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogBatchUpdatePriceBottomBinding((LinearLayout) rootView, etDiscount, etPrice,
          keyboardBottomLine, llBottom, llPrice, rlDiscount, tabLayout, tvPriceType, tvPriceUnit,
          tvSave, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // as a name ending in id/tv_save when that lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
