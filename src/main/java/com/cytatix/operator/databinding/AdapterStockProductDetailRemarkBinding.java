/*
 * Binds the adapter_stock_product_detail_remark layout, whose only required child is an EditText,
 * to a final field next to its LinearLayout root. inflate delegates to bind, which either returns
 * the binding or throws naming et_remark.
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
 * Binds adapter_stock_product_detail_remark; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterStockProductDetailRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stays the same EditText instance for as long as this binding lives; this class copies none of
   * the text typed into it.
   */
  @NonNull
  public final EditText etRemark;

  private AdapterStockProductDetailRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRemark) {
    this.rootView = rootView;
    this.etRemark = etRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_remark, parent, false);
    // Reached only when attachToParent is true; a null parent then throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailRemarkBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // If rootView is not a ViewGroup, the child lookup finds nothing, so a leaf view passed in by
    // mistake is reported as a missing et_remark rather than as a bad root.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      return new AdapterStockProductDetailRemarkBinding((LinearLayout) rootView, etRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
