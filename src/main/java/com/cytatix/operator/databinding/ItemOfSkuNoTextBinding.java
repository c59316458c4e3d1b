/*
 * Binds the item_of_sku_no_text layout to typed fields: a LinearLayout root with the app's
 * NumberTextView and a title TextView. The inflate overloads create the views and call bind. bind
 * resolves tv_sku_no, then tv_sku_title, below the root, and either returns the binding or reports
 * the first id it could not resolve.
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
import com.cytatix.operator.widget.NumberTextView;

public final class ItemOfSkuNoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberTextView tvSkuNo;

  @NonNull
  public final TextView tvSkuTitle;

  private ItemOfSkuNoTextBinding(@NonNull LinearLayout rootView, @NonNull NumberTextView tvSkuNo,
      @NonNull TextView tvSkuTitle) {
    this.rootView = rootView;
    this.tvSkuNo = tvSkuNo;
    this.tvSkuTitle = tvSkuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSkuNoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSkuNoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_sku_no_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSkuNoTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sku_no;
      NumberTextView tvSkuNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNo == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      return new ItemOfSkuNoTextBinding((LinearLayout) rootView, tvSkuNo, tvSkuTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
