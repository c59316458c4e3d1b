/*
 * Binds the fragment_offline_product_detail view tree and exposes its required views as public
 * final fields, including the RecyclerView rvUnit and the KpSmartTable, SettingJumpItem and
 * SpecTableView widgets. inflate builds the tree and delegates to bind. bind looks up each id in
 * turn and either calls the private constructor with every reference or throws for the first id it
 * cannot find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.KpSmartTable;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.specTable.SpecTableView;

/**
 * Binds fragment_offline_product_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentOfflineProductDetailBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned by getRoot; the other fields are all views found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llMultiSpecDefaultPrice;

  @NonNull
  public final LinearLayout llMultiSpecDiffPrice;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final SettingJumpItem sjStandardPrice;

  @NonNull
  public final KpSmartTable smartTable;

  @NonNull
  public final SpecTableView specTableView;

  @NonNull
  public final TextView tvCost;

  /**
   * Reached only from bind, once all ten lookups have returned non-null views.
   */
  private FragmentOfflineProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEmpty, @NonNull ImageView ivFull, @NonNull LinearLayout llCost,
      @NonNull LinearLayout llMultiSpecDefaultPrice, @NonNull LinearLayout llMultiSpecDiffPrice,
      @NonNull RecyclerView rvUnit, @NonNull SettingJumpItem sjStandardPrice,
      @NonNull KpSmartTable smartTable, @NonNull SpecTableView specTableView,
      @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.ivFull = ivFull;
    this.llCost = llCost;
    this.llMultiSpecDefaultPrice = llMultiSpecDefaultPrice;
    this.llMultiSpecDiffPrice = llMultiSpecDiffPrice;
    this.rvUnit = rvUnit;
    this.sjStandardPrice = sjStandardPrice;
    this.smartTable = smartTable;
    this.specTableView = specTableView;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so that bind receives the inflated root itself;
    // parent, when given, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_offline_product_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, provided its root is a LinearLayout and each id below
   * exists somewhere beneath it with a compatible type.
   */
  @NonNull
  public static FragmentOfflineProductDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of name, so if iv_full and tv_cost are both absent,
      // the error names iv_full.
      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_multi_spec_default_price;
      LinearLayout llMultiSpecDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSpecDefaultPrice == null) {
        break missingId;
      }

      id = R.id.ll_multi_spec_diff_price;
      LinearLayout llMultiSpecDiffPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSpecDiffPrice == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      // A view found under rv_unit that is not a RecyclerView makes this assignment throw
      // ClassCastException instead of the missing-id error.
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.sj_standard_price;
      SettingJumpItem sjStandardPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjStandardPrice == null) {
        break missingId;
      }

      id = R.id.smart_table;
      KpSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.spec_table_view;
      SpecTableView specTableView = ViewBindings.findChildViewById(rootView, id);
      if (specTableView == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every id is found, so a root of another type is
      // reported here as ClassCastException.
      return new FragmentOfflineProductDetailBinding((LinearLayout) rootView, etEmpty, ivFull,
          llCost, llMultiSpecDefaultPrice, llMultiSpecDiffPrice, rvUnit, sjStandardPrice,
          smartTable, specTableView, tvCost);
    }
    // Reached only through a break, with id holding the id whose lookup returned null;
    // getResourceName gives it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
