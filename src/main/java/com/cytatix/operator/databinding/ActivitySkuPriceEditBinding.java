/*
 * Gathers fifteen required views of the SKU price editing layout into one object. Both inflate
 * overloads create the view tree and hand its root to bind, which walks the ids in a fixed order
 * inside a labeled block. The first lookup that returns null breaks out to an exception naming
 * that id. Only when all fifteen are found does the private constructor store them. Beyond these
 * final view references the binding has no state, and it sets no adapter, listener or text.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

/**
 * Binds activity_sku_price_edit; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySkuPriceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpec1;

  @NonNull
  public final ImageView ivSpec2;

  @NonNull
  public final ImageView ivSpec3;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSpec1;

  @NonNull
  public final LinearLayout llSpec2;

  @NonNull
  public final LinearLayout llSpec3;

  /**
   * Both RecyclerView fields are handed out bare, with no adapter or layout manager, so the caller
   * must attach those before the lists show anything.
   */
  @NonNull
  public final RecyclerView rvSkuPrice;

  @NonNull
  public final RecyclerView rvUnit;

  /**
   * The lookup accepts whatever view the id resolves to, and the assignment's implicit cast throws
   * ClassCastException if it is not a SettingJumpItem.
   */
  @NonNull
  public final SettingJumpItem sjiSalesCommissions;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSpec1;

  @NonNull
  public final TextView tvSpec2;

  @NonNull
  public final TextView tvSpec3;

  @NonNull
  public final TextView tvVolumeSet;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivitySkuPriceEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpec1,
      @NonNull ImageView ivSpec2, @NonNull ImageView ivSpec3, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSpec1, @NonNull LinearLayout llSpec2, @NonNull LinearLayout llSpec3,
      @NonNull RecyclerView rvSkuPrice, @NonNull RecyclerView rvUnit,
      @NonNull SettingJumpItem sjiSalesCommissions, @NonNull TextView tvSave,
      @NonNull TextView tvSpec1, @NonNull TextView tvSpec2, @NonNull TextView tvSpec3,
      @NonNull TextView tvVolumeSet) {
    this.rootView = rootView;
    this.ivSpec1 = ivSpec1;
    this.ivSpec2 = ivSpec2;
    this.ivSpec3 = ivSpec3;
    this.llFilter = llFilter;
    this.llSpec1 = llSpec1;
    this.llSpec2 = llSpec2;
    this.llSpec3 = llSpec3;
    this.rvSkuPrice = rvSkuPrice;
    this.rvUnit = rvUnit;
    this.sjiSalesCommissions = sjiSalesCommissions;
    this.tvSave = tvSave;
    this.tvSpec1 = tvSpec1;
    this.tvSpec2 = tvSpec2;
    this.tvSpec3 = tvSpec3;
    this.tvVolumeSet = tvVolumeSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkuPriceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root keeps no layout params from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkuPriceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false. An attached inflate would return the
    // parent instead, and bind would then search and cast that.
    View root = inflater.inflate(R.layout.activity_sku_price_edit, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkuPriceEditBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The lookup order fixes which id is reported: if both iv_spec2 and tv_save are absent,
    // iv_spec2 is checked first, so it is the one named.
    missingId: {
      id = R.id.iv_spec1;
      ImageView ivSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec1 == null) {
        break missingId;
      }

      id = R.id.iv_spec2;
      ImageView ivSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec2 == null) {
        break missingId;
      }

      id = R.id.iv_spec3;
      ImageView ivSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec3 == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_spec1;
      LinearLayout llSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec1 == null) {
        break missingId;
      }

      id = R.id.ll_spec2;
      LinearLayout llSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec2 == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec3 == null) {
        break missingId;
      }

      id = R.id.rv_sku_price;
      // findChildViewById's result type follows the variable it is assigned to, so each local's
      // declared type is the type the layout must provide for that id.
      RecyclerView rvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuPrice == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.sji_sales_commissions;
      SettingJumpItem sjiSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (sjiSalesCommissions == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_spec1;
      TextView tvSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec1 == null) {
        break missingId;
      }

      id = R.id.tv_spec2;
      TextView tvSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec2 == null) {
        break missingId;
      }

      id = R.id.tv_spec3;
      TextView tvSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec3 == null) {
        break missingId;
      }

      id = R.id.tv_volume_set;
      TextView tvVolumeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeSet == null) {
        break missingId;
      }

      return new ActivitySkuPriceEditBinding((LinearLayout) rootView, ivSpec1, ivSpec2, ivSpec3,
          llFilter, llSpec1, llSpec2, llSpec3, rvSkuPrice, rvUnit, sjiSalesCommissions, tvSave,
          tvSpec1, tvSpec2, tvSpec3, tvVolumeSet);
    }
    // Converts the failed id into its resource name for the message. If the id has no resource
    // entry, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
