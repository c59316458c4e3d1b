/*
 * Binds the dialog_modify_stock_bottom layout, rooted in a LinearLayout, to four typed views, one
 * of them a custom EditStockView. inflate creates the views and returns bind(root). bind confirms
 * that each required child exists before the private constructor stores it. Callers reach the
 * views through public final fields that never change after construction.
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
import com.cytatix.operator.widget.EditStockView;

public final class DialogModifyStockBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final EditStockView etStock;

  @NonNull
  public final TextView tvRealQuantity;

  @NonNull
  public final TextView tvSave;

  /**
   * Assigns every field exactly once; only bind calls it, and only after all four lookups have
   * succeeded.
   */
  private DialogModifyStockBottomBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmpty,
      @NonNull EditStockView etStock, @NonNull TextView tvRealQuantity, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.etStock = etStock;
    this.tvRealQuantity = tvRealQuantity;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyStockBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyStockBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own LinearLayout root instead of the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_modify_stock_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static DialogModifyStockBottomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.et_stock;
      // The lookup result is typed by the variable, so the view under et_stock must be an
      // EditStockView, or the assignment throws ClassCastException instead of taking the
      // missing-view path.
      EditStockView etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.tv_real_quantity;
      TextView tvRealQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvRealQuantity == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogModifyStockBottomBinding((LinearLayout) rootView, etEmpty, etStock,
          tvRealQuantity, tvSave);
    }
    // When all four views are found this line is skipped. If only tv_save is missing, id equals
    // R.id.tv_save and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
