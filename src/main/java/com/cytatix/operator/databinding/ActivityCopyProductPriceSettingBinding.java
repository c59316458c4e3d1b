/*
 * Binds R.layout.activity_copy_product_price_setting: a nested IncludeKeyboardViewBinding, a
 * bottom row, a RecyclerView and four text views under a LinearLayout root. inflate hands the root
 * to bind, which resolves ids in order. For the keyboard include it finds the include's root and
 * binds it through IncludeKeyboardViewBinding before moving on. The finished binding therefore
 * exposes the included keyboard layout as its own binding object rather than as a raw View.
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
import com.cytatix.operator.widget.BoldTextView;

/**
 * Binds activity_copy_product_price_setting; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCopyProductPriceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the layout included under keyboard_wrap, created from that include's root view
   * during bind.
   */
  @NonNull
  public final IncludeKeyboardViewBinding keyboardWrap;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvPriceSetting;

  @NonNull
  public final TextView tvNoSet;

  @NonNull
  public final TextView tvNumPrecision;

  /**
   * BoldTextView from the app's widget package. The generic lookup in bind casts to it, so a plain
   * TextView under tv_ok throws ClassCastException.
   */
  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the nested keyboard binding, not a View, as its second argument.
   */
  private ActivityCopyProductPriceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeKeyboardViewBinding keyboardWrap, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvPriceSetting, @NonNull TextView tvNoSet,
      @NonNull TextView tvNumPrecision, @NonNull BoldTextView tvOk, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.keyboardWrap = keyboardWrap;
    this.llBottom = llBottom;
    this.rvPriceSetting = rvPriceSetting;
    this.tvNoSet = tvNoSet;
    this.tvNumPrecision = tvNumPrecision;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root itself for bind. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_copy_product_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If keyboard_wrap is found but ll_bottom is not, the nested keyboard bind has already run when
   * the break happens, and the message names ll_bottom.
   */
  @NonNull
  public static ActivityCopyProductPriceSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.keyboard_wrap;
      // Found as a plain View because only the include's root is needed to build the nested
      // binding.
      View keyboardWrap = ViewBindings.findChildViewById(rootView, id);
      if (keyboardWrap == null) {
        break missingId;
      }
      // Called right after the null check and before any later lookup, so it runs whenever
      // keyboard_wrap exists, even if this outer bind later throws.
      IncludeKeyboardViewBinding binding_keyboardWrap = IncludeKeyboardViewBinding.bind(keyboardWrap);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only once all seven lookups are non-null. The LinearLayout cast on the root is the
      // one assumption these checks do not cover.
      return new ActivityCopyProductPriceSettingBinding((LinearLayout) rootView,
          binding_keyboardWrap, llBottom, rvPriceSetting, tvNoSet, tvNumPrecision, tvOk, tvTips);
    }
    // id still holds the lookup that returned null, so the resource name is that of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
