/*
 * Binds the item_stock_count_rfid_validation_barcode row, a LinearLayout root with one barcode
 * TextView. inflate builds the tree and calls bind, which needs only that one child to exist.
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

public final class ItemStockCountRfidValidationBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBarcode;

  private ItemStockCountRfidValidationBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView tvBarcode) {
    this.rootView = rootView;
    this.root = root;
    this.tvBarcode = tvBarcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockCountRfidValidationBarcodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockCountRfidValidationBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout params. addView below attaches when asked
    // and fails if parent is null.
    View root = inflater.inflate(R.layout.item_stock_count_rfid_validation_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockCountRfidValidationBarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is ever assigned, so a wrong root type surfaces as
      // ClassCastException rather than as the named missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      return new ItemStockCountRfidValidationBarcodeBinding((LinearLayout) rootView, root,
          tvBarcode);
    }
    // Only reachable after the tv_barcode lookup failed, so id always holds that resource here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
