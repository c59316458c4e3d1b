/*
 * Holds typed references to the sixteen required views of the fragment_copy_product_detail layout.
 * inflate builds the tree with the inflater and calls bind, which resolves each view under the
 * root in a fixed order. bind throws at the first missing id and otherwise passes all sixteen to
 * the private constructor. Many fields share the type SettingJumpItem, so bind checks only that
 * each id exists with a compatible class, not that the right view sits under the right id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * Binds fragment_copy_product_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentCopyProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an EditText or a subclass, because the lookup result is cast to this field's type.
   */
  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final LinearLayout llSmartTable;

  @NonNull
  public final LinearLayout lyAttrWarp;

  @NonNull
  public final RecyclerView rvUnit;

  /**
   * This field and the eight sji fields after it are all SettingJumpItem, so if the views under
   * two of these ids are swapped in the layout, the binding still succeeds without error.
   */
  @NonNull
  public final SettingJumpItem sjiBarcode;

  @NonNull
  public final SettingJumpItem sjiBrand;

  @NonNull
  public final SettingJumpItem sjiExpiration;

  @NonNull
  public final SettingJumpItem sjiFactory;

  @NonNull
  public final SettingJumpItem sjiGoodsNumber;

  @NonNull
  public final SettingJumpItem sjiGraphicDetails;

  @NonNull
  public final SettingJumpItem sjiSpecification;

  @NonNull
  public final SettingJumpItem sjiVolume;

  @NonNull
  public final SettingJumpItem sjiWeight;

  /**
   * Requires the project class KpSmartTable or a subclass under smart_table; a different class
   * throws ClassCastException.
   */
  @NonNull
  public final KpSmartTable smartTable;

  @NonNull
  public final SpecTableView specTableView;

  /**
   * Private so that instances exist only after bind has found all sixteen views; the constructor
   * stores them without checks.
   */
  private FragmentCopyProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEmpty, @NonNull ImageView ivFull, @NonNull LinearLayout llSmartTable,
      @NonNull LinearLayout lyAttrWarp, @NonNull RecyclerView rvUnit,
      @NonNull SettingJumpItem sjiBarcode, @NonNull SettingJumpItem sjiBrand,
      @NonNull SettingJumpItem sjiExpiration, @NonNull SettingJumpItem sjiFactory,
      @NonNull SettingJumpItem sjiGoodsNumber, @NonNull SettingJumpItem sjiGraphicDetails,
      @NonNull SettingJumpItem sjiSpecification, @NonNull SettingJumpItem sjiVolume,
      @NonNull SettingJumpItem sjiWeight, @NonNull KpSmartTable smartTable,
      @NonNull SpecTableView specTableView) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.ivFull = ivFull;
    this.llSmartTable = llSmartTable;
    this.lyAttrWarp = lyAttrWarp;
    this.rvUnit = rvUnit;
    this.sjiBarcode = sjiBarcode;
    this.sjiBrand = sjiBrand;
    this.sjiExpiration = sjiExpiration;
    this.sjiFactory = sjiFactory;
    this.sjiGoodsNumber = sjiGoodsNumber;
    this.sjiGraphicDetails = sjiGraphicDetails;
    this.sjiSpecification = sjiSpecification;
    this.sjiVolume = sjiVolume;
    this.sjiWeight = sjiWeight;
    this.smartTable = smartTable;
    this.specTableView = specTableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes create no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done with addView after inflation, not by the inflater; attachToParent true
   * therefore needs a non-null parent, or a NullPointerException follows.
   */
  @NonNull
  public static FragmentCopyProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_copy_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws only after the root has already been added to parent when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static FragmentCopyProductDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break exits with that id; if sji_volume is
    // the first missing view, the thirteenth lookup breaks and the message names sji_volume.
    missingId: {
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

      id = R.id.ll_smart_table;
      LinearLayout llSmartTable = ViewBindings.findChildViewById(rootView, id);
      if (llSmartTable == null) {
        break missingId;
      }

      id = R.id.ly_attr_warp;
      LinearLayout lyAttrWarp = ViewBindings.findChildViewById(rootView, id);
      if (lyAttrWarp == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.sji_barcode;
      SettingJumpItem sjiBarcode = ViewBindings.findChildViewById(rootView, id);
      if (sjiBarcode == null) {
        break missingId;
      }

      id = R.id.sji_brand;
      SettingJumpItem sjiBrand = ViewBindings.findChildViewById(rootView, id);
      if (sjiBrand == null) {
        break missingId;
      }

      id = R.id.sji_expiration;
      SettingJumpItem sjiExpiration = ViewBindings.findChildViewById(rootView, id);
      if (sjiExpiration == null) {
        break missingId;
      }

      id = R.id.sji_factory;
      SettingJumpItem sjiFactory = ViewBindings.findChildViewById(rootView, id);
      if (sjiFactory == null) {
        break missingId;
      }

      id = R.id.sji_goods_number;
      SettingJumpItem sjiGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (sjiGoodsNumber == null) {
        break missingId;
      }

      id = R.id.sji_graphic_details;
      SettingJumpItem sjiGraphicDetails = ViewBindings.findChildViewById(rootView, id);
      if (sjiGraphicDetails == null) {
        break missingId;
      }

      id = R.id.sji_specification;
      SettingJumpItem sjiSpecification = ViewBindings.findChildViewById(rootView, id);
      if (sjiSpecification == null) {
        break missingId;
      }

      id = R.id.sji_volume;
      SettingJumpItem sjiVolume = ViewBindings.findChildViewById(rootView, id);
      if (sjiVolume == null) {
        break missingId;
      }

      id = R.id.sji_weight;
      SettingJumpItem sjiWeight = ViewBindings.findChildViewById(rootView, id);
      if (sjiWeight == null) {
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

      // The cast is the only check on the root's own type; a root that is not a LinearLayout
      // throws ClassCastException.
      return new FragmentCopyProductDetailBinding((LinearLayout) rootView, etEmpty, ivFull,
          llSmartTable, lyAttrWarp, rvUnit, sjiBarcode, sjiBrand, sjiExpiration, sjiFactory,
          sjiGoodsNumber, sjiGraphicDetails, sjiSpecification, sjiVolume, sjiWeight, smartTable,
          specTableView);
    }
    // The message uses the full package:type/entry resource name so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
