/*
 * Binds a two-view row made of an agreement icon and an agreement text inside a LinearLayout root.
 * The inflate overloads build it from R.layout.item_agreement_confirm. bind then looks up the icon
 * and then the text, and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing view.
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

public final class ItemAgreementConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Stores references only; the views stay owned by the inflated tree.
   */
  private ItemAgreementConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgree,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching under this method's
    // control while still using parent for layout params.
    View root = inflater.inflate(R.layout.item_agreement_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreementConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_agree;
      // Looked up first, so an absent icon is reported even if the text is also missing.
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Reached only with both views non-null.
      return new ItemAgreementConfirmBinding((LinearLayout) rootView, ivAgree, tvAgreement);
    }
    // For example, with the icon present but tv_agreement absent, id still equals
    // R.id.tv_agreement, and the message ends in id/tv_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
