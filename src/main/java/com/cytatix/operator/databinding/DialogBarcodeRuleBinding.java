/*
 * Gives typed access to the seven views of the dialog_barcode_rule layout, rooted at a
 * ConstraintLayout. Callers inflate or bind once, then use the public fields. inflate always
 * routes through bind, so both paths apply the same checks. bind stops at the first id it cannot
 * find and throws with that id's resource name, so a successful return means every field is set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class DialogBarcodeRuleBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned as-is by getRoot; it is distinct from
   * llBarcodeRuleContent, which is a ConstraintLayout found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llBarcodeRuleContent;

  @NonNull
  public final RelativeLayout rlBarcodeRuleTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEmpty;

  private DialogBarcodeRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout llBarcodeRuleContent,
      @NonNull RelativeLayout rlBarcodeRuleTitle, @NonNull RecyclerView rvContent,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBarcodeRuleContent = llBarcodeRuleContent;
    this.rlBarcodeRuleTitle = rlBarcodeRuleTitle;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  /**
   * Returns the same root on each call; no new view is created here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, which leaves the root without layout
   * params from a container.
   */
  @NonNull
  public static DialogBarcodeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarcodeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_barcode_rule, parent, false);
    // When attachToParent is true, parent must be non-null for this call to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarcodeRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so if both tv_title and v_empty are absent, only tv_title is
    // reported, because the block exits at its check.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches the root's descendants, not the root itself, so an id set on
      // the root view never satisfies any of these lookups.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_barcode_rule_content;
      ConstraintLayout llBarcodeRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (llBarcodeRuleContent == null) {
        break missingId;
      }

      id = R.id.rl_barcode_rule_title;
      RelativeLayout rlBarcodeRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBarcodeRuleTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // here even though all ids were found.
      return new DialogBarcodeRuleBinding((ConstraintLayout) rootView, ivClose,
          llBarcodeRuleContent, rlBarcodeRuleTitle, rvContent, tvConfirm, tvTitle, vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
