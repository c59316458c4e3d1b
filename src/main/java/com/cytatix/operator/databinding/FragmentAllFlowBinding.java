/*
 * Holds typed references to the views of the fragment_all_flow layout so callers need not look up
 * ids themselves. An instance comes from inflate, which builds the view tree from the layout and
 * passes it to bind, or from bind alone when the tree already exists. bind looks each view up
 * under the given root, throws at the first id it cannot find, and otherwise hands all found views
 * to the private constructor. Fields are final, so the binding keeps the views that existed at
 * bind time and never looks them up again.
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
 * Binds fragment_all_flow; every view listed is required, and the root must be a LinearLayout.
 */
public final class FragmentAllFlowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddFund;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivMoreType;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llMoreType;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final LinearLayout llType;

  /**
   * Declared as SmartRefreshLayout, so the view with id refresh_layout must be that class or a
   * subclass; a view of another class under this id makes bind fail with a ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvMoreType;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor only stores references and checks nothing.
   */
  private FragmentAllFlowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddFund,
      @NonNull ImageView ivDate, @NonNull ImageView ivMoreType, @NonNull ImageView ivType,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llMoreType, @NonNull LinearLayout llTwoDate,
      @NonNull LinearLayout llType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvMoreType, @NonNull TextView tvNoData,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAddFund = ivAddFund;
    this.ivDate = ivDate;
    this.ivMoreType = ivMoreType;
    this.ivType = ivType;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llMoreType = llMoreType;
    this.llTwoDate = llTwoDate;
    this.llType = llType;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvMoreType = tvMoreType;
    this.tvNoData = tvNoData;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from its layout_ attributes until a
   * container that adds it supplies them.
   */
  @NonNull
  public static FragmentAllFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies LayoutParams for the root,
   * and the view is added afterwards; when attachToParent is true, parent must be non-null, or the
   * addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentAllFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a view is missing, the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose descendants carry these ids, not only one built by inflate.
   */
  @NonNull
  public static FragmentAllFlowBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error code below; the return is reached only after all seventeen lookups
    // succeed, and because they run in order, with both iv_date and tv_type absent the message
    // names iv_date.
    missingId: {
      id = R.id.iv_add_fund;
      ImageView ivAddFund = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFund == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_more_type;
      ImageView ivMoreType = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreType == null) {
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

      id = R.id.ll_more_type;
      LinearLayout llMoreType = ViewBindings.findChildViewById(rootView, id);
      if (llMoreType == null) {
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

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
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

      id = R.id.tv_more_type;
      TextView tvMoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreType == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // None of the lookups checks the root's own type, so a root that is not a LinearLayout
      // throws ClassCastException here even when all seventeen children were found.
      return new FragmentAllFlowBinding((LinearLayout) rootView, ivAddFund, ivDate, ivMoreType,
          ivType, llDate, llFilter, llMoreType, llTwoDate, llType, refreshLayout, rvRecord, tvDate,
          tvDate1, tvDate2, tvMoreType, tvNoData, tvType);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/iv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
