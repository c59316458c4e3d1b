/*
 * Binds the activity_add_multi_warehouse_stock layout, a LinearLayout root with four required
 * children, to typed public fields. Inflation always ends in bind, which resolves et_empty,
 * recycler, simple_actionbar and tv_total_stock in that order. It then either builds the binding
 * or throws a NullPointerException naming the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityAddMultiWarehouseStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  @NonNull
  public final TextView tvTotalStock;

  private ActivityAddMultiWarehouseStockBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEmpty, @NonNull RecyclerView recycler,
      @NonNull SimpleActionBar simpleActionbar, @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.recycler = recycler;
    this.simpleActionbar = simpleActionbar;
    this.tvTotalStock = tvTotalStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMultiWarehouseStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMultiWarehouseStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when attachToParent is set, so the
    // view passed to bind is always the layout root itself.
    View root = inflater.inflate(R.layout.activity_add_multi_warehouse_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMultiWarehouseStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // With four lookups, a layout missing only tv_total_stock passes the first three and breaks
    // with id still holding tv_total_stock.
    missingId: {
      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; if the layout's root changes class, this line
      // throws ClassCastException.
      return new ActivityAddMultiWarehouseStockBinding((LinearLayout) rootView, etEmpty, recycler,
          simpleActionbar, tvTotalStock);
    }
    // Turns the numeric id into its full resource name, so the message reads as a layout id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
