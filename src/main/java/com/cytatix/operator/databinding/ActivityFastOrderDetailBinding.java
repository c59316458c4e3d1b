/*
 * Wraps the activity_fast_order_detail tree, finding fifteen children by id and storing them as
 * final fields beside the LinearLayout root. The children include a SmartRefreshLayout, a
 * RecyclerView, two LinearLayouts and many TextViews. Either inflate overload builds the tree and
 * passes it to bind, and bind alone decides whether a binding exists, returning one only when
 * every id resolves. The fields never change after construction, so if a child view in the tree is
 * later replaced, the binding still holds the old reference.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_fast_order_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityFastOrderDetailBinding implements ViewBinding {
  /**
   * The same object bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llStoreName;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  /**
   * tvSave1 and tvSave are distinct views bound from tv_save1 and tv_save, and both must exist.
   */
  @NonNull
  public final TextView tvSave1;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserNameAndPhone;

  /**
   * Private, so the only path to an instance is bind, which has already checked each argument for
   * null.
   */
  private ActivityFastOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llStoreName,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvAddress, @NonNull TextView tvCompany, @NonNull TextView tvDelete,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvRemark, @NonNull TextView tvSave, @NonNull TextView tvSave1,
      @NonNull TextView tvStoreName, @NonNull TextView tvTime,
      @NonNull TextView tvUserNameAndPhone) {
    this.rootView = rootView;
    this.llHandlerPerson = llHandlerPerson;
    this.llStoreName = llStoreName;
    this.refreshLayout = refreshLayout;
    this.rvProduct = rvProduct;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvDelete = tvDelete;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvSave1 = tvSave1;
    this.tvStoreName = tvStoreName;
    this.tvTime = tvTime;
    this.tvUserNameAndPhone = tvUserNameAndPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the tree is created detached, and the root gets
    // no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is wanted. With true, the inflater would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_fast_order_detail, parent, false);
    if (attachToParent) {
      // parent is @Nullable but is dereferenced when attachToParent is true, so that pair of
      // arguments throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastOrderDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookups run in field order, ll_handler_person first and tv_user_name_and_phone last. For
    // example, if tv_remark is absent, the nine ids before it are found, id holds tv_remark when
    // the break fires, and the five later ids are never searched.
    missingId: {
      id = R.id.ll_handler_person;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when rootView is not a ViewGroup, so a bare View fails at the first id.
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_store_name;
      LinearLayout llStoreName = ViewBindings.findChildViewById(rootView, id);
      if (llStoreName == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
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

      id = R.id.tv_save1;
      TextView tvSave1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave1 == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name_and_phone;
      TextView tvUserNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameAndPhone == null) {
        break missingId;
      }

      return new ActivityFastOrderDetailBinding((LinearLayout) rootView, llHandlerPerson,
          llStoreName, refreshLayout, rvProduct, tvAddress, tvCompany, tvDelete, tvHandlerPerson,
          tvOrderNumber, tvRemark, tvSave, tvSave1, tvStoreName, tvTime, tvUserNameAndPhone);
    }
    // getResourceName turns the int id into its package:type/entry name, so for the example above
    // the message ends in id/tv_remark rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
