/*
 * Binds the activity_spec_repair_receive tree and exposes eleven of its children: an action bar, a
 * product image, a RecyclerView and eight text views. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the root to bind. bind finds each child by id in a
 * fixed order, stops at the first one it cannot find, and otherwise calls the private constructor
 * with every view. Callers read the views through the public final fields and the root through
 * getRoot.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_spec_repair_receive; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySpecRepairReceiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and cannot be reassigned, so the
   * binding always points at the views found during bind.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQualifiedTotal;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUnqualifiedTotal;

  /**
   * Eight of these parameters are TextViews and are matched by position only, so the argument
   * order in bind must follow this parameter order or text views end up in the wrong fields.
   */
  private ActivitySpecRepairReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ImageView ivProductImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull TextView tvLocation,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductName,
      @NonNull TextView tvQualifiedTotal, @NonNull TextView tvRemark, @NonNull TextView tvSave,
      @NonNull TextView tvUnqualifiedTotal) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivProductImage = ivProductImage;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvLocation = tvLocation;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvQualifiedTotal = tvQualifiedTotal;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvUnqualifiedTotal = tvUnqualifiedTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecRepairReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the caller to place the returned root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecRepairReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root; with true it would return the
    // parent, and bind would then search the parent instead.
    View root = inflater.inflate(R.layout.activity_spec_repair_receive, parent, false);
    // parent must be non-null whenever this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecRepairReceiveBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the children of rootView and their descendants, so an id
      // carried by the root itself is not matched.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      // A view with this id of a class other than ImageView throws ClassCastException at this
      // assignment instead of failing the null check.
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_qualified_total;
      TextView tvQualifiedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQualifiedTotal == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_unqualified_total;
      TextView tvUnqualifiedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedTotal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivitySpecRepairReceiveBinding((LinearLayout) rootView, actionBar,
          ivProductImage, recyclerView, tvCancel, tvLocation, tvProductAttr, tvProductName,
          tvQualifiedTotal, tvRemark, tvSave, tvUnqualifiedTotal);
    }
    // The message names whichever id was being looked up at the failing break; if tv_product_name
    // and tv_save are both missing, it names tv_product_name, which comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
