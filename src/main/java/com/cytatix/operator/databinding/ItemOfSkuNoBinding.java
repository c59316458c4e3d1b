/*
 * Binds the item_of_sku_no layout to typed fields: a LinearLayout root holding the app's
 * SuperEditText and a title TextView. inflate builds the view tree and passes it to bind. bind
 * finds both children by id, first et_sku_no and then tv_sku_title, and throws a
 * NullPointerException naming the first absent id.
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
import com.cytatix.operator.widget.SuperEditText;

public final class ItemOfSkuNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperEditText etSkuNo;

  @NonNull
  public final TextView tvSkuTitle;

  private ItemOfSkuNoBinding(@NonNull LinearLayout rootView, @NonNull SuperEditText etSkuNo,
      @NonNull TextView tvSkuTitle) {
    this.rootView = rootView;
    this.etSkuNo = etSkuNo;
    this.tvSkuTitle = tvSkuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSkuNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSkuNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater take the root's layout parameters
    // from the parent. With attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_of_sku_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSkuNoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view's id.
    missingId: {
      id = R.id.et_sku_no;
      SuperEditText etSkuNo = ViewBindings.findChildViewById(rootView, id);
      if (etSkuNo == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      return new ItemOfSkuNoBinding((LinearLayout) rootView, etSkuNo, tvSkuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
