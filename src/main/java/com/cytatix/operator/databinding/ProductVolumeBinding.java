/*
 * Binds the product volume layout, exposing three EditText fields found under the inflated root.
 * inflate creates the view tree and passes it to bind, which checks each id and builds the binding
 * only when all three are present. Values typed into the fields are not read or checked here;
 * callers use the exposed references for that.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds product_volume; every view listed is required, and the root must be a LinearLayout.
 */
public final class ProductVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three EditText fields follow alphabetical order (height, length, width), the same order
   * used by the constructor parameters and the bind lookups. Since all three share a type, a
   * mismatched order would compile and bind the wrong fields.
   */
  @NonNull
  public final EditText etProductHeight;

  @NonNull
  public final EditText etProductLength;

  @NonNull
  public final EditText etProductWidth;

  private ProductVolumeBinding(@NonNull LinearLayout rootView, @NonNull EditText etProductHeight,
      @NonNull EditText etProductLength, @NonNull EditText etProductWidth) {
    this.rootView = rootView;
    this.etProductHeight = etProductHeight;
    this.etProductLength = etProductLength;
    this.etProductWidth = etProductWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // attachToParent true then adds the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.product_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductVolumeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // If et_product_height is absent, the block exits at once and the other two ids are never
      // looked up.
      id = R.id.et_product_height;
      EditText etProductHeight = ViewBindings.findChildViewById(rootView, id);
      if (etProductHeight == null) {
        break missingId;
      }

      id = R.id.et_product_length;
      EditText etProductLength = ViewBindings.findChildViewById(rootView, id);
      if (etProductLength == null) {
        break missingId;
      }

      id = R.id.et_product_width;
      EditText etProductWidth = ViewBindings.findChildViewById(rootView, id);
      if (etProductWidth == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed, so any other root type
      // throws ClassCastException here.
      return new ProductVolumeBinding((LinearLayout) rootView, etProductHeight, etProductLength,
          etProductWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
