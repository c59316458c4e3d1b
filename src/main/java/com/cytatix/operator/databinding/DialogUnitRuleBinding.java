/*
 * Holds typed, final references to the five child views of the dialog_unit_rule layout: two
 * EditTexts for the offer and order units, and the cancel, save and title texts. inflate builds
 * the tree and passes its root to bind, which finds each id in a fixed order and constructs the
 * binding only if none is missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds dialog_unit_rule; every view listed is required, and the root must be a LinearLayout.
 */
public final class DialogUnitRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reading or writing the unit text is left to callers; bind sets no input type, text or listener
   * on either EditText.
   */
  @NonNull
  public final EditText etOfferUnit;

  @NonNull
  public final EditText etOrderUnit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogUnitRuleBinding(@NonNull LinearLayout rootView, @NonNull EditText etOfferUnit,
      @NonNull EditText etOrderUnit, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etOfferUnit = etOfferUnit;
    this.etOrderUnit = etOrderUnit;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind gets this layout's root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unit_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitRuleBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The checks stop at the first absent id; if et_order_unit and tv_title are both missing, the
    // exception names et_order_unit because it comes before tv_title.
    missingId: {
      id = R.id.et_offer_unit;
      EditText etOfferUnit = ViewBindings.findChildViewById(rootView, id);
      if (etOfferUnit == null) {
        break missingId;
      }

      id = R.id.et_order_unit;
      EditText etOrderUnit = ViewBindings.findChildViewById(rootView, id);
      if (etOrderUnit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // Runs only after all five ids resolve; a root of any type other than LinearLayout fails
      // here with a ClassCastException.
      return new DialogUnitRuleBinding((LinearLayout) rootView, etOfferUnit, etOrderUnit, tvCancel,
          tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
