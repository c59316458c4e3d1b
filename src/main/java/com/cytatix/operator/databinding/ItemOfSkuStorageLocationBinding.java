/*
 * Binds the item_of_sku_storage_location layout to typed fields: a LinearLayout root with an
 * ImageView and two TextViews. bind finds iv_arrow, tv_sku_title and tv_storage_location below the
 * root in that order and throws naming the first missing id. The root is exposed twice, through
 * getRoot and through llRoot, so both refer to the same LinearLayout.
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

public final class ItemOfSkuStorageLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same object as rootView, assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSkuTitle;

  @NonNull
  public final TextView tvStorageLocation;

  private ItemOfSkuStorageLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llRoot, @NonNull TextView tvSkuTitle,
      @NonNull TextView tvStorageLocation) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llRoot = llRoot;
    this.tvSkuTitle = tvSkuTitle;
    this.tvStorageLocation = tvStorageLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSkuStorageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSkuStorageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_of_sku_storage_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSkuStorageLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // llRoot takes the root view directly, so it needs no null check and can never trigger the
      // missing-id path.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_sku_title;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      id = R.id.tv_storage_location;
      TextView tvStorageLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageLocation == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, giving the binding two references to one
      // view.
      return new ItemOfSkuStorageLocationBinding((LinearLayout) rootView, ivArrow, llRoot,
          tvSkuTitle, tvStorageLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
