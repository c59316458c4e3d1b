/*
 * Binds the dialog_discounts_bottom layout: its discounts child, an included layout wrapped in its
 * own LayoutDiscountsBinding, plus a line view and a save text view. inflate creates the tree and
 * calls bind. bind finds discounts, binds it, then finds the other two views before building the
 * instance.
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

/**
 * Binds dialog_discounts_bottom; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogDiscountsBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding rather than the raw view, so callers reach the included layout's
   * children through it.
   */
  @NonNull
  public final LayoutDiscountsBinding discounts;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final TextView tvSave;

  private DialogDiscountsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDiscountsBinding discounts, @NonNull View keyboardBottomLine,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.discounts = discounts;
    this.keyboardBottomLine = keyboardBottomLine;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_discounts_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountsBottomBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.discounts;
      // Looked up as a plain View because only its id is needed here; its contents are typed by
      // the nested binding below.
      View discounts = ViewBindings.findChildViewById(rootView, id);
      if (discounts == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before
      // keyboard_bottom_line or tv_save are checked.
      LayoutDiscountsBinding binding_discounts = LayoutDiscountsBinding.bind(discounts);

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

      return new DialogDiscountsBottomBinding((LinearLayout) rootView, binding_discounts,
          keyboardBottomLine, tvSave);
    }
    // Here id is one of discounts, keyboard_bottom_line or tv_save, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
