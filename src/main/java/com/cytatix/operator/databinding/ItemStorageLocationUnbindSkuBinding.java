/*
 * Binds a SKU row with a selection icon and a name label inside a LinearLayout, giving callers the
 * two child views plus the root. inflate creates the row unattached, optionally adds it to a
 * parent and passes it to bind. bind finds the icon and label by id and takes the root field from
 * the root view itself. If either child is absent, it throws a NullPointerException naming
 * whichever lookup failed first.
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

public final class ItemStorageLocationUnbindSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Same instance as getRoot, taken by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSkuName;

  private ItemStorageLocationUnbindSkuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout root, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.root = root;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageLocationUnbindSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageLocationUnbindSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout parameters here; attachToParent true requires it to
    // be non-null.
    View root = inflater.inflate(R.layout.item_storage_location_unbind_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageLocationUnbindSkuBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, before tv_sku_name
      // is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      return new ItemStorageLocationUnbindSkuBinding((LinearLayout) rootView, ivSelect, root,
          tvSkuName);
    }
    // id names the failed lookup: iv_select if the first check broke out, tv_sku_name if only the
    // label was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
