/*
 * Exposes the 18 required views of fragment_transfer_order_list as typed fields. inflate creates
 * the layout and passes it to bind, which resolves each id in a fixed order and casts it to its
 * field type. The first id that resolves to nothing ends the lookups and produces an exception
 * naming it; otherwise the private constructor receives every view along with the LinearLayout
 * root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_transfer_order_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentTransferOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout; the cl_bar view must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivIn;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final ImageView ivOut;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTwoDate;

  /**
   * Bound from the ptr_layout id; the field type requires that view to be a SmartRefreshLayout or
   * a subclass.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOut;

  /**
   * Called only by bind, after all 18 lookups return non-null; each field is assigned once.
   */
  private FragmentTransferOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull ImageView ivDate, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivIn, @NonNull ImageView ivOperator, @NonNull ImageView ivOut,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTwoDate,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvEmpty, @NonNull TextView tvIn, @NonNull TextView tvOperator,
      @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.ivDate = ivDate;
    this.ivEmpty = ivEmpty;
    this.ivIn = ivIn;
    this.ivOperator = ivOperator;
    this.ivOut = ivOut;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llTwoDate = llTwoDate;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvEmpty = tvEmpty;
    this.tvIn = tvIn;
    this.tvOperator = tvOperator;
    this.tvOut = tvOut;
  }

  /**
   * Returns the same view passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the root in a
   * hierarchy and no parent layout params apply.
   */
  @NonNull
  public static FragmentTransferOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root, not parent, is returned, while parent
   * still supplies layout params; attaching is done here only when requested, and then parent must
   * be non-null.
   */
  @NonNull
  public static FragmentTransferOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transfer_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id, and ClassCastException if rootView is
   * not a LinearLayout or a found view has the wrong class.
   */
  @NonNull
  public static FragmentTransferOrderListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the throw; reaching the return means every
    // view was found.
    missingId: {
      // Lookups follow this fixed order. Example: with cl_bar found but iv_date missing, the break
      // leaves id at R.id.iv_date, so the error names iv_date and iv_empty onward are never
      // checked.
      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_in;
      ImageView ivIn = ViewBindings.findChildViewById(rootView, id);
      if (ivIn == null) {
        break missingId;
      }

      id = R.id.iv_operator;
      ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.iv_out;
      ImageView ivOut = ViewBindings.findChildViewById(rootView, id);
      if (ivOut == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a wrong root type throws
      // ClassCastException here.
      return new FragmentTransferOrderListBinding((LinearLayout) rootView, clBar, ivDate, ivEmpty,
          ivIn, ivOperator, ivOut, llDate, llEmpty, llTwoDate, ptrLayout, recyclerView, tvDate,
          tvDate1, tvDate2, tvEmpty, tvIn, tvOperator, tvOut);
    }
    // Reached only by a break; getResourceName resolves the failed id to package:type/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
