/*
 * Wraps the price display layout's three SettingJumpItem rows and top bar. Inflation always ends
 * in bind, which fetches the four views in a fixed order. It stops at the first missing id with an
 * exception naming it, and otherwise builds the binding around a LinearLayout root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_show_price; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityShowPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup returns whatever view has this id, and the assignment's implicit cast fails with
   * ClassCastException if that view is not a SettingJumpItem.
   */
  @NonNull
  public final SettingJumpItem sjiLinePrice;

  @NonNull
  public final SettingJumpItem sjiSalePrice;

  @NonNull
  public final SettingJumpItem sjiTouristPrice;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityShowPriceBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem sjiLinePrice, @NonNull SettingJumpItem sjiSalePrice,
      @NonNull SettingJumpItem sjiTouristPrice, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.sjiLinePrice = sjiLinePrice;
    this.sjiSalePrice = sjiSalePrice;
    this.sjiTouristPrice = sjiTouristPrice;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned root the layout's own
    // LinearLayout, which bind then casts.
    View root = inflater.inflate(R.layout.activity_show_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPriceBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.sji_line_price;
      SettingJumpItem sjiLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiLinePrice == null) {
        break missingId;
      }

      id = R.id.sji_sale_price;
      SettingJumpItem sjiSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiSalePrice == null) {
        break missingId;
      }

      id = R.id.sji_tourist_price;
      SettingJumpItem sjiTouristPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiTouristPrice == null) {
        break missingId;
      }

      // R.id.top_bar is a single id constant, but the search is limited to this rootView, so other
      // layouts using the same id do not interfere.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityShowPriceBinding((LinearLayout) rootView, sjiLinePrice, sjiSalePrice,
          sjiTouristPrice, topBar);
    }
    // Reached only through a break, with id holding the value that failed. getResourceName may
    // itself throw Resources.NotFoundException if that id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
