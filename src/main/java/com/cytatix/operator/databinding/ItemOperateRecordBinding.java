/*
 * Binds the operate record layout to nine typed views under a ConstraintLayout root. inflate
 * creates the tree from R.layout.item_operate_record and passes its root to bind. bind looks up
 * eight children by id and reuses the root itself for the root field. Two fields are typed as
 * plain View, and rvDetail is a ScrollRecyclerView. bind can also take a view inflated elsewhere,
 * and a missing child ends in an exception naming it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;

public final class ItemOperateRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View empty;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final View line;

  /**
   * Refers to the same object as rootView, so getRoot and root give the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollRecyclerView rvDetail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOperaType;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvSubOrderNo;

  private ItemOperateRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View empty,
      @NonNull ImageView ivOval, @NonNull View line, @NonNull ConstraintLayout root,
      @NonNull ScrollRecyclerView rvDetail, @NonNull TextView tvDate,
      @NonNull TextView tvOperaType, @NonNull TextView tvPersonName,
      @NonNull TextView tvSubOrderNo) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivOval = ivOval;
    this.line = line;
    this.root = root;
    this.rvDetail = rvDetail;
    this.tvDate = tvDate;
    this.tvOperaType = tvOperaType;
    this.tvPersonName = tvPersonName;
    this.tvSubOrderNo = tvSubOrderNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the item's own ConstraintLayout, not parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_operate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperateRecordBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the id of the view that was not found.
    int id;
    // Lookups run in declaration order and stop at the first miss, so each call reports at most
    // one missing id.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // root is not looked up by id but is the root view cast directly; this cast throws
      // ClassCastException if the root is not a ConstraintLayout, before rv_detail is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_detail;
      ScrollRecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_opera_type;
      TextView tvOperaType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaType == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_sub_orderNo;
      TextView tvSubOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOrderNo == null) {
        break missingId;
      }

      return new ItemOperateRecordBinding((ConstraintLayout) rootView, empty, ivOval, line, root,
          rvDetail, tvDate, tvOperaType, tvPersonName, tvSubOrderNo);
    }
    // getResourceName turns id into a readable name, so the message points at the exact view
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
