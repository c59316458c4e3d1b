/*
 * Gives typed, non-null access to fifteen views of the activity_settle_record layout: a refresh
 * container, a list, and date, type and handler-person rows with their icons and labels. bind
 * looks the ids up one at a time in alphabetical order, stops at the first one it cannot find and
 * builds the object only after all fifteen are present. Both inflate methods end in bind, so each
 * path applies the same check.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_settle_record; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySettleRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivHandlerPerson;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final LinearLayout llType;

  /**
   * Must be a SmartRefreshLayout from the smartrefresh library; a view with this id of any other
   * class ends bind with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSettle;

  /**
   * tv_date, tv_date1 and tv_date2 are three separate ids, each looked up on its own, so the
   * layout must hold all three.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvType;

  /**
   * Private and called only from bind, which passes each view after its null check, so no field of
   * a finished instance is null.
   */
  private ActivitySettleRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDate,
      @NonNull ImageView ivHandlerPerson, @NonNull ImageView ivType, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llHandlerPerson,
      @NonNull LinearLayout llTwoDate, @NonNull LinearLayout llType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSettle,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.ivHandlerPerson = ivHandlerPerson;
    this.ivType = ivType;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llHandlerPerson = llHandlerPerson;
    this.llTwoDate = llTwoDate;
    this.llType = llType;
    this.refreshLayout = refreshLayout;
    this.rvSettle = rvSettle;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settle_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettleRecordBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Because bind stops at the first miss, the reported id depends on this order: with both
      // ll_type and tv_date absent, the ll_type step breaks out first and tv_date is never
      // searched, so the message names ll_type.
      id = R.id.iv_date;
      // Only children of rootView are searched; if two views share this id, the first one reached
      // in the search is bound and the other is ignored.
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_handler_person;
      ImageView ivHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivHandlerPerson == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_settle;
      RecyclerView rvSettle = ViewBindings.findChildViewById(rootView, id);
      if (rvSettle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a root of the wrong class
      // that is also missing a child reports the missing child, not the cast.
      return new ActivitySettleRecordBinding((LinearLayout) rootView, ivDate, ivHandlerPerson,
          ivType, llDate, llFilter, llHandlerPerson, llTwoDate, llType, refreshLayout, rvSettle,
          tvDate, tvDate1, tvDate2, tvHandlerPerson, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here signals a layout without a required id; if the id itself were
    // unknown to the resources, getResourceName would throw Resources.NotFoundException first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
