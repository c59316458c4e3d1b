/*
 * Inflates or wraps the layout_share_cloud_store view tree and exposes its LinearLayout root plus
 * seven children: two plain Views, a RoundedImageView from the roundedimageview library, a nested
 * LinearLayout and three TextViews. inflate resolves the layout against an optional parent and
 * hands the root to bind, which looks every child up in a fixed order. The binding is immutable
 * once built, and callers read the public final fields directly.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutShareCloudStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field. It can hold any
   * view class the layout uses under this id.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final View bgLine;

  @NonNull
  public final RoundedImageView ivCloudStore;

  @NonNull
  public final LinearLayout llCloudStore;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCloudStoreName;

  @NonNull
  public final TextView tvPhone;

  private LayoutShareCloudStoreBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull View bgLine, @NonNull RoundedImageView ivCloudStore,
      @NonNull LinearLayout llCloudStore, @NonNull TextView tvAddress,
      @NonNull TextView tvCloudStoreName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgLine = bgLine;
    this.ivCloudStore = ivCloudStore;
    this.llCloudStore = llCloudStore;
    this.tvAddress = tvAddress;
    this.tvCloudStoreName = tvCloudStoreName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareCloudStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareCloudStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told never to attach, so layout params come from the parent while attachment
    // stays under attachToParent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_share_cloud_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareCloudStoreBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups stop at the first null, leaving id set to that child. With bg present and
    // bg_line absent, the search ends after two lookups and the message names bg_line.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg_line;
      View bgLine = ViewBindings.findChildViewById(rootView, id);
      if (bgLine == null) {
        break missingId;
      }

      id = R.id.iv_cloud_store;
      RoundedImageView ivCloudStore = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudStore == null) {
        break missingId;
      }

      id = R.id.ll_cloud_store;
      LinearLayout llCloudStore = ViewBindings.findChildViewById(rootView, id);
      if (llCloudStore == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cloud_store_name;
      TextView tvCloudStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStoreName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new LayoutShareCloudStoreBinding((LinearLayout) rootView, bg, bgLine, ivCloudStore,
          llCloudStore, tvAddress, tvCloudStoreName, tvPhone);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the
    // NullPointerException states which layout child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
