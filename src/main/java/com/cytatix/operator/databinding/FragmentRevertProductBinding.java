/*
 * Maps the fragment_revert_product layout onto fifteen final view fields, among them a
 * SmartRefreshLayout from an outside library, a RecyclerView and a CheckBox. Both inflate
 * overloads pass the inflated root to bind. Bind resolves the ids one after another and calls the
 * constructor only when every lookup has returned a view. Any failure ends in an exception, never
 * in a partly filled binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_revert_product; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentRevertProductBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. Every public field below is a view that bind found under this
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Typed as SmartRefreshLayout, so the view under ptr_layout must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFilterDate;

  @NonNull
  public final RelativeLayout rlFilterStaff;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvSure;

  /**
   * Called only from bind, and only once every lookup has returned a non-null view.
   */
  private FragmentRevertProductBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFilter,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlFilterDate, @NonNull RelativeLayout rlFilterStaff,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvSelectCount,
      @NonNull TextView tvSingle, @NonNull TextView tvStaffName, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.rlFilterDate = rlFilterDate;
    this.rlFilterStaff = rlFilterStaff;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvSelectCount = tvSelectCount;
    this.tvSingle = tvSingle;
    this.tvStaffName = tvStaffName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentRevertProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevertProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's root rather than the
    // parent. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_revert_product, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which id the error names when several are missing.
   */
  @NonNull
  public static FragmentRevertProductBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Breaking from this labeled block skips the return, so reaching the lines after it means one
    // of the lookups came back null.
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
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

      id = R.id.rl_filter_date;
      RelativeLayout rlFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterDate == null) {
        break missingId;
      }

      id = R.id.rl_filter_staff;
      RelativeLayout rlFilterStaff = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterStaff == null) {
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

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The LinearLayout cast is checked last, after all fifteen views have been found.
      return new FragmentRevertProductBinding((LinearLayout) rootView, cbAllSelect, llAllSelect,
          llBottom, llEmpty, llFilter, ptrLayout, recyclerView, rlFilterDate, rlFilterStaff,
          tvDate1, tvDate2, tvSelectCount, tvSingle, tvStaffName, tvSure);
    }
    // For example, if ll_filter is absent, id still holds R.id.ll_filter, and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
