/*
 * Binds the dialog_sales_commissions layout to typed fields for its ten child views under a
 * LinearLayout root. The inflate overloads build the view tree and hand it to bind. Bind resolves
 * the ten ids in a fixed alphabetical order and stops at the first one that is absent. If all are
 * found, it passes them to the private constructor; otherwise it throws. Every field is final and
 * set only there, so a returned binding always refers to the same views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;

public final class DialogSalesCommissionsBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etFixedProportion;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFixedAmount;

  @NonNull
  public final ImageView ivFixedProportion;

  @NonNull
  public final ImageView ivPriceType;

  @NonNull
  public final LinearLayout llFixedAmount;

  @NonNull
  public final LinearLayout llFixedProportion;

  @NonNull
  public final LinearLayout llFixedProportionFoot;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final BoldTextView tvSave;

  private DialogSalesCommissionsBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etFixedProportion, @NonNull ImageView ivClose,
      @NonNull ImageView ivFixedAmount, @NonNull ImageView ivFixedProportion,
      @NonNull ImageView ivPriceType, @NonNull LinearLayout llFixedAmount,
      @NonNull LinearLayout llFixedProportion, @NonNull LinearLayout llFixedProportionFoot,
      @NonNull TextView tvPriceType, @NonNull BoldTextView tvSave) {
    this.rootView = rootView;
    this.etFixedProportion = etFixedProportion;
    this.ivClose = ivClose;
    this.ivFixedAmount = ivFixedAmount;
    this.ivFixedProportion = ivFixedProportion;
    this.ivPriceType = ivPriceType;
    this.llFixedAmount = llFixedAmount;
    this.llFixedProportion = llFixedProportion;
    this.llFixedProportionFoot = llFixedProportionFoot;
    this.tvPriceType = tvPriceType;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalesCommissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalesCommissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToRoot is always false so the returned View is the layout root, not the parent.
    // Attachment, when requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sales_commissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any addView, so if it throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogSalesCommissionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if et_fixed_proportion through iv_price_type resolve but ll_fixed_amount does not,
    // id is R.id.ll_fixed_amount at the break. The five views found so far are dropped, and the
    // message names ll_fixed_amount.
    missingId: {
      id = R.id.et_fixed_proportion;
      // The generic result type comes from this variable, so a view of a different class under the
      // id fails with ClassCastException rather than reaching the null check.
      NumberEditTextView etFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (etFixedProportion == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fixed_amount;
      ImageView ivFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivFixedAmount == null) {
        break missingId;
      }

      id = R.id.iv_fixed_proportion;
      ImageView ivFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (ivFixedProportion == null) {
        break missingId;
      }

      id = R.id.iv_price_type;
      ImageView ivPriceType = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceType == null) {
        break missingId;
      }

      id = R.id.ll_fixed_amount;
      LinearLayout llFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (llFixedAmount == null) {
        break missingId;
      }

      id = R.id.ll_fixed_proportion;
      LinearLayout llFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (llFixedProportion == null) {
        break missingId;
      }

      id = R.id.ll_fixed_proportion_foot;
      LinearLayout llFixedProportionFoot = ViewBindings.findChildViewById(rootView, id);
      if (llFixedProportionFoot == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new DialogSalesCommissionsBinding((LinearLayout) rootView, etFixedProportion, ivClose,
          ivFixedAmount, ivFixedProportion, ivPriceType, llFixedAmount, llFixedProportion,
          llFixedProportionFoot, tvPriceType, tvSave);
    }
    // Resolves the failing id to its resource name through the root's Resources for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result and never yields a
    // half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
