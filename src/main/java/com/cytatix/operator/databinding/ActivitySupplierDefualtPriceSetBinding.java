/*
 * Inflates or wraps the activity_supplier_defualt_price_set layout and resolves six child views
 * into typed final fields. Both inflate overloads build the view tree and then delegate to bind.
 * bind looks each id up in a fixed order and either builds the binding through the private
 * constructor or throws, naming the first absent id. Once built, every field points at a view
 * inside the tree that getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;

/**
 * Binds activity_supplier_defualt_price_set; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySupplierDefualtPriceSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Holds the binding for the included view found under keyboard_wrap, not the raw view, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final IncludeKeyboardViewBinding keyboardWrap;

  @NonNull
  public final RecyclerView rvPriceSetting;

  @NonNull
  public final TextView tvNoSet;

  @NonNull
  public final TextView tvNumPrecision;

  @NonNull
  public final BoldTextView tvOk;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivitySupplierDefualtPriceSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuestion, @NonNull IncludeKeyboardViewBinding keyboardWrap,
      @NonNull RecyclerView rvPriceSetting, @NonNull TextView tvNoSet,
      @NonNull TextView tvNumPrecision, @NonNull BoldTextView tvOk) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.keyboardWrap = keyboardWrap;
    this.rvPriceSetting = rvPriceSetting;
    this.tvNoSet = tvNoSet;
    this.tvNumPrecision = tvNumPrecision;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierDefualtPriceSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes produce no LayoutParams, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierDefualtPriceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so layout params resolve against it, but attaches separately; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_supplier_defualt_price_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierDefualtPriceSetBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A break from any lookup skips the return and falls through to the throw below, with id still
    // holding the failed lookup; lookups search below rootView, never rootView itself.
    missingId: {
      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.keyboard_wrap;
      View keyboardWrap = ViewBindings.findChildViewById(rootView, id);
      if (keyboardWrap == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything thrown while binding the include surfaces
      // before rv_price_setting and the rest are checked.
      IncludeKeyboardViewBinding binding_keyboardWrap = IncludeKeyboardViewBinding.bind(keyboardWrap);

      id = R.id.rv_price_setting;
      RecyclerView rvPriceSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceSetting == null) {
        break missingId;
      }

      id = R.id.tv_no_set;
      TextView tvNoSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSet == null) {
        break missingId;
      }

      id = R.id.tv_num_precision;
      TextView tvNumPrecision = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPrecision == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast runs only after all six views are found, so a root of the wrong type shows up as
      // ClassCastException rather than the missing-view message.
      return new ActivitySupplierDefualtPriceSetBinding((LinearLayout) rootView, ivQuestion,
          binding_keyboardWrap, rvPriceSetting, tvNoSet, tvNumPrecision, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
