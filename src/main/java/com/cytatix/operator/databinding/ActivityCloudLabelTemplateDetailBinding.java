/*
 * Gives typed access to the activity_cloud_label_template_detail view tree: seven CheckBoxes, an
 * EditText, a ConstraintLayout Group, two image views, five row layouts, three SettingJumpItem
 * rows, a SwitchCompat, an action bar, four text views and one untyped View. inflate creates the
 * tree detached and passes its root to bind, which looks up the 26 children by id in a fixed order
 * and stops at the first one it cannot find. Only when every lookup succeeds does the private
 * constructor store them, so a binding built by bind holds no null field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_cloud_label_template_detail; every view listed is required, and the root must be
 * a LinearLayout.
 */
public final class ActivityCloudLabelTemplateDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type spares callers a cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAttr;

  @NonNull
  public final CheckBox cbCode;

  @NonNull
  public final CheckBox cbPrice;

  @NonNull
  public final CheckBox cbProductName;

  @NonNull
  public final CheckBox cbProductNo;

  @NonNull
  public final CheckBox cbSpec;

  @NonNull
  public final CheckBox cbUnit;

  @NonNull
  public final EditText etName;

  /**
   * A Group is a ConstraintLayout helper that is itself a View, so it is found by id like any
   * other child and must sit below the root for bind to succeed.
   */
  @NonNull
  public final Group groupSpec;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final ImageView ivPrintFieldName;

  @NonNull
  public final LinearLayout llAttr;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProductName;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final SettingJumpItem sjiBarcodeType;

  @NonNull
  public final SettingJumpItem sjiLabelRow;

  @NonNull
  public final SettingJumpItem sjiSize;

  /**
   * Declared SwitchCompat despite the tb prefix; the view under tb_print_field_name must be a
   * SwitchCompat or subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat tbPrintFieldName;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvCodeHint;

  @NonNull
  public final TextView tvNameLine;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as plain View, so whatever class sits under view_line7 satisfies the lookup and no cast
   * can fail for it.
   */
  @NonNull
  public final View viewLine7;

  /**
   * Parameters must stay in the same order as the arguments in bind; seven CheckBoxes and several
   * other same-typed runs mean a swapped pair still compiles and silently wires one field to the
   * other's view.
   */
  private ActivityCloudLabelTemplateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAttr, @NonNull CheckBox cbCode, @NonNull CheckBox cbPrice,
      @NonNull CheckBox cbProductName, @NonNull CheckBox cbProductNo, @NonNull CheckBox cbSpec,
      @NonNull CheckBox cbUnit, @NonNull EditText etName, @NonNull Group groupSpec,
      @NonNull ImageView ivNameArrow, @NonNull ImageView ivPrintFieldName,
      @NonNull LinearLayout llAttr, @NonNull LinearLayout llPreview, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llProductName, @NonNull LinearLayout llUnit,
      @NonNull SettingJumpItem sjiBarcodeType, @NonNull SettingJumpItem sjiLabelRow,
      @NonNull SettingJumpItem sjiSize, @NonNull SwitchCompat tbPrintFieldName,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAttr, @NonNull TextView tvCodeHint,
      @NonNull TextView tvNameLine, @NonNull TextView tvPrice, @NonNull View viewLine7) {
    this.rootView = rootView;
    this.cbAttr = cbAttr;
    this.cbCode = cbCode;
    this.cbPrice = cbPrice;
    this.cbProductName = cbProductName;
    this.cbProductNo = cbProductNo;
    this.cbSpec = cbSpec;
    this.cbUnit = cbUnit;
    this.etName = etName;
    this.groupSpec = groupSpec;
    this.ivNameArrow = ivNameArrow;
    this.ivPrintFieldName = ivPrintFieldName;
    this.llAttr = llAttr;
    this.llPreview = llPreview;
    this.llPrice = llPrice;
    this.llProductName = llProductName;
    this.llUnit = llUnit;
    this.sjiBarcodeType = sjiBarcodeType;
    this.sjiLabelRow = sjiLabelRow;
    this.sjiSize = sjiSize;
    this.tbPrintFieldName = tbPrintFieldName;
    this.topBar = topBar;
    this.tvAttr = tvAttr;
    this.tvCodeHint = tvCodeHint;
    this.tvNameLine = tvNameLine;
    this.tvPrice = tvPrice;
    this.viewLine7 = viewLine7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudLabelTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root receives no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudLabelTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root and not parent; parent is
    // still passed so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.activity_cloud_label_template_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when it throws the incomplete tree is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudLabelTemplateDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookups follow the alphabetical order of the ids, which decides the reported id: if both
    // cb_price and tv_price are absent, the break happens at cb_price and tv_price is never
    // checked.
    missingId: {
      id = R.id.cb_attr;
      CheckBox cbAttr = ViewBindings.findChildViewById(rootView, id);
      if (cbAttr == null) {
        break missingId;
      }

      id = R.id.cb_code;
      CheckBox cbCode = ViewBindings.findChildViewById(rootView, id);
      if (cbCode == null) {
        break missingId;
      }

      id = R.id.cb_price;
      CheckBox cbPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbPrice == null) {
        break missingId;
      }

      id = R.id.cb_product_name;
      CheckBox cbProductName = ViewBindings.findChildViewById(rootView, id);
      if (cbProductName == null) {
        break missingId;
      }

      id = R.id.cb_product_no;
      CheckBox cbProductNo = ViewBindings.findChildViewById(rootView, id);
      if (cbProductNo == null) {
        break missingId;
      }

      id = R.id.cb_spec;
      CheckBox cbSpec = ViewBindings.findChildViewById(rootView, id);
      if (cbSpec == null) {
        break missingId;
      }

      id = R.id.cb_unit;
      CheckBox cbUnit = ViewBindings.findChildViewById(rootView, id);
      if (cbUnit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.group_spec;
      // Group goes through the same generic lookup, so a view of another class under group_spec
      // throws ClassCastException at this assignment.
      Group groupSpec = ViewBindings.findChildViewById(rootView, id);
      if (groupSpec == null) {
        break missingId;
      }

      id = R.id.iv_name_arrow;
      ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_print_field_name;
      ImageView ivPrintFieldName = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintFieldName == null) {
        break missingId;
      }

      id = R.id.ll_attr;
      LinearLayout llAttr = ViewBindings.findChildViewById(rootView, id);
      if (llAttr == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_product_name;
      LinearLayout llProductName = ViewBindings.findChildViewById(rootView, id);
      if (llProductName == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.sji_barcode_type;
      SettingJumpItem sjiBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (sjiBarcodeType == null) {
        break missingId;
      }

      id = R.id.sji_label_row;
      SettingJumpItem sjiLabelRow = ViewBindings.findChildViewById(rootView, id);
      if (sjiLabelRow == null) {
        break missingId;
      }

      id = R.id.sji_size;
      SettingJumpItem sjiSize = ViewBindings.findChildViewById(rootView, id);
      if (sjiSize == null) {
        break missingId;
      }

      id = R.id.tb_print_field_name;
      SwitchCompat tbPrintFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tbPrintFieldName == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // R.id.top_bar is the same constant the label template binding uses; the search is confined
      // to rootView, so only this tree's action bar is returned.
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tv_code_hint;
      TextView tvCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_name_line;
      TextView tvNameLine = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLine == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_line7;
      // No type can fail here; only a missing view_line7 reaches the throw.
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      // All 26 found views plus the cast root go to the constructor; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new ActivityCloudLabelTemplateDetailBinding((LinearLayout) rootView, cbAttr, cbCode,
          cbPrice, cbProductName, cbProductNo, cbSpec, cbUnit, etName, groupSpec, ivNameArrow,
          ivPrintFieldName, llAttr, llPreview, llPrice, llProductName, llUnit, sjiBarcodeType,
          sjiLabelRow, sjiSize, tbPrintFieldName, topBar, tvAttr, tvCodeHint, tvNameLine, tvPrice,
          viewLine7);
    }
    // For a missing et_name, getResourceName yields package:id/et_name and the exception message
    // ends with that text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers catching a resource or cast
    // exception will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
