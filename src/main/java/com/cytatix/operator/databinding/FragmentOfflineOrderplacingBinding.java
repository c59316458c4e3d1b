/*
 * Wraps a view tree for the fragment_offline_orderplacing layout and exposes its required child
 * views as public final fields. Both inflate overloads build the tree with the inflater and then
 * hand its root to bind. bind is the only caller of the private constructor, so every instance
 * comes out of bind with all references filled in. bind looks each id up in a fixed order and
 * stops at the first one absent, turning that into a NullPointerException that names the id. The
 * object holds no other state and only carries the references found once.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;

/**
 * Binds fragment_offline_orderplacing; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentOfflineOrderplacingBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and reached through getRoot; it is the same object given to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGift;

  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPriceUnit;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final View lineGift;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llPriceTitle;

  @NonNull
  public final LinearLayout llPriceUnit;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final OrderPlacingSpecView specView;

  @NonNull
  public final TextView tvAccumulativeTotal;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvQtyTotal;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvRemark;

  private FragmentOfflineOrderplacingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbGift, @NonNull NumberEditTextView etAuxQty,
      @NonNull NumberEditTextView etDiscount, @NonNull EditText etEmpty,
      @NonNull NumberEditTextView etPrice, @NonNull NumberEditTextView etQty,
      @NonNull ImageView ivHistory, @NonNull ImageView ivPriceUnit, @NonNull ImageView ivQtyUnit,
      @NonNull View lineGift, @NonNull LinearLayout llAddRemark, @NonNull LinearLayout llGift,
      @NonNull LinearLayout llPriceTitle, @NonNull LinearLayout llPriceUnit,
      @NonNull LinearLayout llQty, @NonNull LinearLayout llQtyUnit,
      @NonNull RelativeLayout rlAuxQty, @NonNull RelativeLayout rlDiscount,
      @NonNull RelativeLayout rlPrice, @NonNull OrderPlacingSpecView specView,
      @NonNull TextView tvAccumulativeTotal, @NonNull TextView tvAuxQtyTitle,
      @NonNull TextView tvAuxQtyUnit, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvQtyTotal, @NonNull TextView tvQtyUnit, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.cbGift = cbGift;
    this.etAuxQty = etAuxQty;
    this.etDiscount = etDiscount;
    this.etEmpty = etEmpty;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.ivHistory = ivHistory;
    this.ivPriceUnit = ivPriceUnit;
    this.ivQtyUnit = ivQtyUnit;
    this.lineGift = lineGift;
    this.llAddRemark = llAddRemark;
    this.llGift = llGift;
    this.llPriceTitle = llPriceTitle;
    this.llPriceUnit = llPriceUnit;
    this.llQty = llQty;
    this.llQtyUnit = llQtyUnit;
    this.rlAuxQty = rlAuxQty;
    this.rlDiscount = rlDiscount;
    this.rlPrice = rlPrice;
    this.specView = specView;
    this.tvAccumulativeTotal = tvAccumulativeTotal;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvQtyTotal = tvQtyTotal;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemark = tvRemark;
  }

  /**
   * Returns the view that bind received; the narrowed LinearLayout return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root element get no
   * LayoutParams from a container, and the tree stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentOfflineOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called on it
   * directly; with parent null and false this matches the one-argument overload.
   */
  @NonNull
  public static FragmentOfflineOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching is wanted, lets the inflater use parent only to
    // create LayoutParams for the root. Attaching is done below so that bind always receives the
    // inflated root rather than parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_offline_orderplacing, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then fails on a missing id, the new tree is already attached
      // to parent when the exception leaves.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding all the ids below, whether it was
   * inflated here or elsewhere. Each lookup uses ViewBindings.findChildViewById, which searches
   * the root's descendants and not the root itself, and which finds nothing if the root is not a
   * ViewGroup; such a root fails at the first id.
   */
  @NonNull
  public static FragmentOfflineOrderplacingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the throw
    // below; finishing every lookup returns from inside the block, so the throw is reached only on
    // a miss.
    missingId: {
      // Ids are checked in alphabetical order of their names, not in layout order: if both
      // et_price and tv_remark are absent, the message names et_price, because the block is left
      // before tv_remark is looked up.
      id = R.id.cb_gift;
      // The result type is inferred from the variable, so a view that exists under this id but is
      // not a CheckBox fails here with ClassCastException instead of reaching the missing-id
      // message.
      CheckBox cbGift = ViewBindings.findChildViewById(rootView, id);
      if (cbGift == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_discount;
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_empty;
      // etEmpty is typed as a plain EditText, unlike the NumberEditTextView fields beside it, so
      // any EditText under et_empty passes this lookup.
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_price_unit;
      ImageView ivPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUnit == null) {
        break missingId;
      }

      id = R.id.iv_qty_unit;
      ImageView ivQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyUnit == null) {
        break missingId;
      }

      id = R.id.line_gift;
      View lineGift = ViewBindings.findChildViewById(rootView, id);
      if (lineGift == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_price_title;
      LinearLayout llPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTitle == null) {
        break missingId;
      }

      id = R.id.ll_price_unit;
      LinearLayout llPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llPriceUnit == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_qty_unit;
      LinearLayout llQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llQtyUnit == null) {
        break missingId;
      }

      id = R.id.rl_aux_qty;
      RelativeLayout rlAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxQty == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.spec_view;
      // The view under spec_view must be an OrderPlacingSpecView for this assignment to succeed;
      // null here only means that no descendant carries the id.
      OrderPlacingSpecView specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.tv_accumulative_total;
      TextView tvAccumulativeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulativeTotal == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_title;
      TextView tvAuxQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_qty_total;
      TextView tvQtyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTotal == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // This cast is where the LinearLayout root requirement is enforced. It runs only after every
      // lookup succeeds, so a wrong root type with all ids present surfaces as ClassCastException,
      // not as the missing-id error.
      return new FragmentOfflineOrderplacingBinding((LinearLayout) rootView, cbGift, etAuxQty,
          etDiscount, etEmpty, etPrice, etQty, ivHistory, ivPriceUnit, ivQtyUnit, lineGift,
          llAddRemark, llGift, llPriceTitle, llPriceUnit, llQty, llQtyUnit, rlAuxQty, rlDiscount,
          rlPrice, specView, tvAccumulativeTotal, tvAuxQtyTitle, tvAuxQtyUnit, tvPrice, tvPriceUnit,
          tvQtyTotal, tvQtyUnit, tvRemark);
    }
    // getResourceName renders the failed id in package:type/entry form, so a missing et_price
    // gives a message ending in ":id/et_price".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so callers that catch
    // by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
