/*
 * Wraps an activity_merge_stock_count view tree and gives typed access to its refresh container,
 * list, confirm text and selected-count text. inflate creates the tree and calls bind. bind looks
 * up the four ids in order and creates an instance only if all of them are found; otherwise it
 * throws a NullPointerException naming the first missing id.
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
 * Binds activity_merge_stock_count; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityMergeStockCountBinding implements ViewBinding {
  /**
   * The value getRoot returns; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Private, so bind is the only caller and every stored view has already been found.
   */
  private ActivityMergeStockCountBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvConfirm, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeStockCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeStockCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the add below is a separate step
    // that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merge_stock_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional add, so a failed lookup leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMergeStockCountBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The first null lookup breaks out with id still set. For example, if ptr_layout is missing,
    // the other three ids are never searched and the error reports ptr_layout.
    missingId: {
      id = R.id.ptr_layout;
      // Assigning the result to a SmartRefreshLayout local casts it, so a view with the matching
      // id but a different class throws ClassCastException.
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // Reached only after all four views are found; throws ClassCastException if the root is not
      // a LinearLayout.
      return new ActivityMergeStockCountBinding((LinearLayout) rootView, ptrLayout, recyclerView,
          tvConfirm, tvSelectedCount);
    }
    // Converts the id to package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
