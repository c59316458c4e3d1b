/*
 * Binds the activity_barcode layout, exposing its LinearLayout root and fourteen required
 * descendants as public final fields. The inflate overloads build the view tree and pass it to
 * bind. bind looks the ids up one by one in alphabetical order and jumps out of the labeled block
 * on the first miss to report that id; otherwise it calls the private constructor, so a returned
 * binding never has a null field.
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
 * Binds activity_barcode; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpec1;

  @NonNull
  public final ImageView ivSpec2;

  @NonNull
  public final ImageView ivSpec3;

  /**
   * Typed as plain View, so whatever widget carries R.id.line is accepted; the other fields need a
   * view of their declared type or a subclass.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSpec1;

  @NonNull
  public final LinearLayout llSpec2;

  @NonNull
  public final LinearLayout llSpec3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvUnit;

  /**
   * The view with R.id.sji_barcode_type must be a SettingJumpItem or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SettingJumpItem sjiBarcodeType;

  @NonNull
  public final TextView tvSpec1;

  @NonNull
  public final TextView tvSpec2;

  @NonNull
  public final TextView tvSpec3;

  private ActivityBarcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpec1,
      @NonNull ImageView ivSpec2, @NonNull ImageView ivSpec3, @NonNull View line,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llSpec1, @NonNull LinearLayout llSpec2,
      @NonNull LinearLayout llSpec3, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvUnit, @NonNull SettingJumpItem sjiBarcodeType,
      @NonNull TextView tvSpec1, @NonNull TextView tvSpec2, @NonNull TextView tvSpec3) {
    this.rootView = rootView;
    this.ivSpec1 = ivSpec1;
    this.ivSpec2 = ivSpec2;
    this.ivSpec3 = ivSpec3;
    this.line = line;
    this.llFilter = llFilter;
    this.llSpec1 = llSpec1;
    this.llSpec2 = llSpec2;
    this.llSpec3 = llSpec3;
    this.recyclerView = recyclerView;
    this.rvUnit = rvUnit;
    this.sjiBarcodeType = sjiBarcodeType;
    this.tvSpec1 = tvSpec1;
    this.tvSpec2 = tvSpec2;
    this.tvSpec3 = tvSpec3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is never added twice; the parent
    // still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_barcode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, including one not made by inflate, as long as it is a LinearLayout holding
   * every required id.
   */
  @NonNull
  public static ActivityBarcodeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_spec1;
      // The result type is inferred from the variable, so a view with this id but of another type
      // throws ClassCastException instead of returning null.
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.recycler_view;
      // recycler_view and rv_unit are looked up separately, and if either one is missing the
      // search stops at that id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.sji_barcode_type;
      SettingJumpItem sjiBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (sjiBarcodeType == null) {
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

      // This return is the only way out of the block without an exception; every break lands on
      // the failure code below.
      return new ActivityBarcodeBinding((LinearLayout) rootView, ivSpec1, ivSpec2, ivSpec3, line,
          llFilter, llSpec1, llSpec2, llSpec3, recyclerView, rvUnit, sjiBarcodeType, tvSpec1,
          tvSpec2, tvSpec3);
    }
    // Turns the int id into a readable name such as package:id/tv_spec2 for the message. The
    // missing view is reported as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
