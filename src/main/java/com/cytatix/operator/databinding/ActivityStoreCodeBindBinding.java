/*
 * Binds the store-code bind layout, a LinearLayout root, to fifteen final fields holding its
 * required image, row and text views. inflate builds the view tree and hands the root to bind, the
 * only caller of the private constructor. bind resolves every id in a fixed order and either
 * returns a binding whose fields are all non-null or throws a NullPointerException naming the
 * first id it could not find. No field changes after construction.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ActivityStoreCodeBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final RelativeLayout rlEnterPage;

  @NonNull
  public final RelativeLayout rlHandlerPerson;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvEnterPage;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvStoreCodeNumberHint;

  @NonNull
  public final TextView tvStoreCodeNumberUnit;

  @NonNull
  public final TextView tvStoreCodeSpec;

  private ActivityStoreCodeBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivNext1, @NonNull ImageView ivNext2,
      @NonNull RelativeLayout rlEnterPage, @NonNull RelativeLayout rlHandlerPerson,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvBind, @NonNull TextView tvEnterPage, @NonNull TextView tvHandlerPerson,
      @NonNull TextView tvStoreCodeNumberHint, @NonNull TextView tvStoreCodeNumberUnit,
      @NonNull TextView tvStoreCodeSpec) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivNext1 = ivNext1;
    this.ivNext2 = ivNext2;
    this.rlEnterPage = rlEnterPage;
    this.rlHandlerPerson = rlHandlerPerson;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBind = tvBind;
    this.tvEnterPage = tvEnterPage;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvStoreCodeNumberHint = tvStoreCodeNumberHint;
    this.tvStoreCodeNumberUnit = tvStoreCodeNumberUnit;
    this.tvStoreCodeSpec = tvStoreCodeSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCodeBindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false inflate the root standalone, without parent layout params; the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCodeBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off so inflate returns the layout root for bind; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_store_code_bind, parent, false);
    // A true flag calls parent.addView, so the parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCodeBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from iv_code to tv_store_code_spec and stop at the first null. For example, if
    // rl_handler_person is absent, four lookups pass, id is R.id.rl_handler_person when the block
    // is left, and the ten text views after it are not searched.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_next1;
      ImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_next2;
      ImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext2 == null) {
        break missingId;
      }

      id = R.id.rl_enter_page;
      RelativeLayout rlEnterPage = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterPage == null) {
        break missingId;
      }

      id = R.id.rl_handler_person;
      RelativeLayout rlHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_enter_page;
      TextView tvEnterPage = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPage == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_store_code_number_hint;
      TextView tvStoreCodeNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCodeNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_store_code_number_unit;
      TextView tvStoreCodeNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCodeNumberUnit == null) {
        break missingId;
      }

      id = R.id.tv_store_code_spec;
      TextView tvStoreCodeSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCodeSpec == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups found views; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityStoreCodeBindBinding((LinearLayout) rootView, ivCode, ivNext1, ivNext2,
          rlEnterPage, rlHandlerPerson, tv1, tv2, tv3, tv4, tvBind, tvEnterPage, tvHandlerPerson,
          tvStoreCodeNumberHint, tvStoreCodeNumberUnit, tvStoreCodeSpec);
    }
    // A missing view is reported as, e.g., "Missing required view with ID:
    // com.cytatix.operator:id/tv_bind".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no catch, and a mismatched layout fails when bind runs rather
    // than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
