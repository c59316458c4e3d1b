/*
 * Binds the activity_add_stock layout: an EditText, a RecyclerView, an action bar and a
 * total-stock label. Callers obtain an instance through inflate, which creates the tree from the
 * layout, or through bind on an existing root. bind checks each child in turn and throws a
 * NullPointerException that names the first id it cannot find. The binding is built only after all
 * four children are resolved, so each public field is non-null.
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

public final class ActivityAddStockBinding implements ViewBinding {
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

  private ActivityAddStockBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmpty,
      @NonNull RecyclerView recycler, @NonNull SimpleActionBar simpleActionbar,
      @NonNull TextView tvTotalStock) {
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
  public static ActivityAddStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add the returned root to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_add_stock, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStockBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so when control leaves the block early, id
    // identifies the view that is missing.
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

      // All four views were found, so the constructor receives non-null references only; a root
      // that is not a LinearLayout makes the cast throw.
      return new ActivityAddStockBinding((LinearLayout) rootView, etEmpty, recycler, simpleActionbar,
          tvTotalStock);
    }
    // Reports only the first missing id; a layout lacking both et_empty and recycler produces a
    // message about et_empty alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
