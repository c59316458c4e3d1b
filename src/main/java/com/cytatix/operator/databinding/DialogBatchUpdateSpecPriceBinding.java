/*
 * Binds the dialog_batch_update_spec_price layout: a LinearLayout root with a price input, a close
 * icon, a keyboard line view, a price title and a save text. inflate creates the view tree and
 * hands it to bind, which fetches the five children by ID and returns the binding, or throws
 * NullPointerException naming the first ID it cannot find.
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
import com.cytatix.operator.widget.NumberEditTextView;

public final class DialogBatchUpdateSpecPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, once all five views are known to be non-null, so every public field is
   * set on each instance.
   */
  private DialogBatchUpdateSpecPriceBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etPrice, @NonNull ImageView ivClose,
      @NonNull View keyboardBottomLine, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keyboardBottomLine = keyboardBottomLine;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchUpdateSpecPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchUpdateSpecPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its return value is the layout root itself rather
    // than the parent passed in.
    View root = inflater.inflate(R.layout.dialog_batch_update_spec_price, parent, false);
    // Attaching is done by hand after inflation; this needs a non-null parent whenever the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchUpdateSpecPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks proceed in a fixed order (et_price, iv_close, keyboard_bottom_line, tv_price_title,
      // tv_save), and the first null stops the search with id set to that view.
      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout throws ClassCastException even though
      // every child was found.
      return new DialogBatchUpdateSpecPriceBinding((LinearLayout) rootView, etPrice, ivClose,
          keyboardBottomLine, tvPriceTitle, tvSave);
    }
    // Reached only through a break, when id names the view that is missing; the resource name
    // appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
