/*
 * Holds typed references to the views of the dialog_balance_deduct_bottom layout. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up four child views by id and
 * builds an instance only if every lookup succeeds; otherwise it throws, naming the first absent
 * id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

public final class DialogBalanceDeductBottomBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, with the type narrowed to LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, never null in a built instance, since bind throws before
   * reaching the constructor whenever a lookup fails.
   */
  @NonNull
  public final NumberEditTextView etAmount;

  @NonNull
  public final NumberEditTextView etRatio;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final TextView tvSave;

  private DialogBalanceDeductBottomBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAmount, @NonNull NumberEditTextView etRatio,
      @NonNull View keyboardBottomLine, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etRatio = etRatio;
    this.keyboardBottomLine = keyboardBottomLine;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalanceDeductBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalanceDeductBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; adding the view, when
    // asked, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_balance_deduct_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalanceDeductBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      id = R.id.et_amount;
      NumberEditTextView etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_ratio;
      NumberEditTextView etRatio = ViewBindings.findChildViewById(rootView, id);
      if (etRatio == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even when
      // all four ids were found.
      return new DialogBalanceDeductBottomBinding((LinearLayout) rootView, etAmount, etRatio,
          keyboardBottomLine, tvSave);
    }
    // Reports the readable resource name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
