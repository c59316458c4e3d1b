/*
 * Binds the adapter_copy_product_setting_items_sub layout, which has one image view and two text
 * views under a LinearLayout root. Each inflate call builds the tree and forwards it to bind. bind
 * checks iv_select, tv_product_attr and tv_product_attr_remark in that order and throws at the
 * first one absent. A binding is constructed only when all three are present.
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

/**
 * Binds adapter_copy_product_setting_items_sub; every view listed is required, and the root must
 * be a LinearLayout.
 */
public final class AdapterCopyProductSettingItemsSubBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three public fields are descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvProductAttr;

  /**
   * A separate TextView from tvProductAttr, looked up under its own id, so each can hold different
   * text.
   */
  @NonNull
  public final TextView tvProductAttrRemark;

  /**
   * Private so that all three references have passed bind's null checks before an instance exists.
   */
  private AdapterCopyProductSettingItemsSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductAttrRemark) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvProductAttr = tvProductAttr;
    this.tvProductAttrRemark = tvProductAttrRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductSettingItemsSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyProductSettingItemsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params without attaching; the next
    // line attaches and needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_copy_product_setting_items_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductSettingItemsSubBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The order of the lookups decides which id a failure reports: with both text views absent,
    // the message names tv_product_attr, because it is checked first.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_attr_remark;
      TextView tvProductAttrRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttrRemark == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the cast throws ClassCastException when rootView
      // is not a LinearLayout.
      return new AdapterCopyProductSettingItemsSubBinding((LinearLayout) rootView, ivSelect,
          tvProductAttr, tvProductAttrRemark);
    }
    // For a missing tv_product_attr_remark, id still holds that id and the message ends in
    // id/tv_product_attr_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
