/*
 * Binds the dialog_order_product_work_order layout, a LinearLayout holding a RecyclerView, a
 * cancel text view, a title and a view named vEmpty. Both inflate overloads funnel into bind. bind
 * resolves the four children by id and either returns a fully populated binding or throws for the
 * first one it cannot find.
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

/**
 * 工单弹窗
 */
public final class DialogOrderProductWorkOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEmpty;

  /**
   * Private; instances come only from bind, so all four public fields are non-null.
   */
  private DialogOrderProductWorkOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerView, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderProductWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderProductWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching happens below, so the returned view is
    // always the inflated root.
    View root = inflater.inflate(R.layout.dialog_order_product_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderProductWorkOrderBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Leaving this block means a lookup returned null, because the block's only normal exit is the
    // return at its end.
    missingId: {
      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      return new DialogOrderProductWorkOrderBinding((LinearLayout) rootView, rvRecyclerView,
          tvCancel, tvTitle, vEmpty);
    }
    // Turns the failing id into a readable resource name; reached only through a break from the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
