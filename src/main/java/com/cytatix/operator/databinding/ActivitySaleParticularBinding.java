/*
 * Inflates the activity_sale_particular layout, or wraps an already inflated one, and exposes a
 * RecyclerView, a TextView and a nested LayoutSaleBinding for the view with id sale. Both inflate
 * overloads end in bind. bind resolves the ids in order and hands the sale view to
 * LayoutSaleBinding.bind. It throws a NullPointerException naming the first absent id, or returns
 * a binding with all three fields set.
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
 * Binds activity_sale_particular; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySaleParticularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSaleParticular;

  /**
   * Holds a binding for the view under id sale, giving access to that view's own children instead
   * of a plain View.
   */
  @NonNull
  public final LayoutSaleBinding sale;

  @NonNull
  public final TextView tvNoData;

  private ActivitySaleParticularBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSaleParticular, @NonNull LayoutSaleBinding sale,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvSaleParticular = rvSaleParticular;
    this.sale = sale;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleParticularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleParticularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; attaching follows
    // manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sale_particular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleParticularBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_sale_particular;
      RecyclerView rvSaleParticular = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleParticular == null) {
        break missingId;
      }

      id = R.id.sale;
      // Found as a plain View because its contents are bound by LayoutSaleBinding.bind just below.
      View sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }
      // Any exception from this call leaves bind unchanged and happens before tv_no_data is
      // checked.
      LayoutSaleBinding binding_sale = LayoutSaleBinding.bind(sale);

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when both lookups and the nested bind succeeded; the root cast is checked
      // last.
      return new ActivitySaleParticularBinding((LinearLayout) rootView, rvSaleParticular,
          binding_sale, tvNoData);
    }
    // id names whichever of rv_sale_particular, sale or tv_no_data was not found, rendered as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
