/*
 * View binding for activity_add_barcode. It holds a LinearLayout root with the barcode EditText,
 * the scan ImageView and a SimpleActionBar. inflate creates the layout and passes it to bind,
 * which finds the three children by id and throws if any of them is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityAddBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBarcode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  private ActivityAddBarcodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etBarcode,
      @NonNull ImageView ivScan, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.etBarcode = etBarcode;
    this.ivScan = ivScan;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching and then added by addView, so it takes layout params
   * from parent. attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityAddBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order et_barcode, iv_scan, simple_text_actionBar. The first null
    // breaks out with id still set to that view, so if only iv_scan is missing the exception names
    // iv_scan and simple_text_actionBar is never looked up.
    missingId: {
      id = R.id.et_barcode;
      EditText etBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etBarcode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // Reached only when all three views exist; the view passed to bind must be a LinearLayout or
      // the cast throws.
      return new ActivityAddBarcodeBinding((LinearLayout) rootView, etBarcode, ivScan,
          simpleTextActionBar);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
