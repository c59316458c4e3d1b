/*
 * Inflates the adapter_foot_settle_detail layout and wraps its root and twelve required child
 * views in one object with public final fields. Both inflate overloads end in bind. bind looks up
 * each child id in a fixed order and builds the object through the private constructor only when
 * every lookup succeeds. The first missing id stops the lookups and becomes a NullPointerException
 * naming that id's resource name, so a caller holding an instance can read any field without null
 * checks.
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
import com.cytatix.operator.widget.ScrollRecyclerView;

/**
 * Binds adapter_foot_settle_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterFootSettleDetailBinding implements ViewBinding {
  /**
   * Same object that bind received, held as a LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowMore2;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llShowMore2;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShowMore2;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private so that bind is the only way in; an instance therefore exists only when all twelve
   * views were found.
   */
  private AdapterFootSettleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowMore2, @NonNull LinearLayout llHandlerPerson,
      @NonNull LinearLayout llShowMore2, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llWarehouse, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull TextView tvDealTime, @NonNull TextView tvHandlerPerson, @NonNull TextView tvRemark,
      @NonNull TextView tvShowMore2, @NonNull TextView tvStore, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.ivShowMore2 = ivShowMore2;
    this.llHandlerPerson = llHandlerPerson;
    this.llShowMore2 = llShowMore2;
    this.llStore = llStore;
    this.llWarehouse = llWarehouse;
    this.rvRemarkImage = rvRemarkImage;
    this.tvDealTime = tvDealTime;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvRemark = tvRemark;
    this.tvShowMore2 = tvShowMore2;
    this.tvStore = tvStore;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFootSettleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so a
    // container that adds it later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFootSettleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes resolve against it, while false keeps
    // inflate from attaching; attachment happens only in the addView below.
    View root = inflater.inflate(R.layout.adapter_foot_settle_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFootSettleDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below, skipping the constructor call.
    missingId: {
      id = R.id.iv_show_more2;
      ImageView ivShowMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore2 == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_show_more2;
      LinearLayout llShowMore2 = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore2 == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      // The generic lookup casts to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException here rather than a NullPointerException.
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.tv_deal_time;
      TextView tvDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_show_more2;
      TextView tvShowMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore2 == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups pass, so a missing child is reported
      // before a root of the wrong type.
      return new AdapterFootSettleDetailBinding((LinearLayout) rootView, ivShowMore2,
          llHandlerPerson, llShowMore2, llStore, llWarehouse, rvRemarkImage, tvDealTime,
          tvHandlerPerson, tvRemark, tvShowMore2, tvStore, tvWarehouse);
    }
    // For example, if ll_store is absent the block exits with id still R.id.ll_store, and the
    // message is the fixed prefix followed by a name of the form package:id/ll_store.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
