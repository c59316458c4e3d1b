/*
 * Binds the activity_edit_warehouse layout to three typed fields: an EditText, a RecyclerView and
 * the top bar. inflate builds the tree and forwards its root to bind. bind looks each view up by
 * id and either returns a complete binding or throws, naming the first id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityEditWarehouseBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's outermost view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWarehouseName;

  @NonNull
  public final RecyclerView rvStaff;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityEditWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWarehouseName, @NonNull RecyclerView rvStaff,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.etWarehouseName = etWarehouseName;
    this.rvStaff = rvStaff;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater fit layout params to the container without
    // attaching. An attachToParent of true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_edit_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWarehouseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Views are checked in this order. If both et_warehouse_name and top_bar are missing, only
      // et_warehouse_name appears in the exception.
      id = R.id.et_warehouse_name;
      EditText etWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (etWarehouseName == null) {
        break missingId;
      }

      id = R.id.rv_staff;
      RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvStaff == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityEditWarehouseBinding((LinearLayout) rootView, etWarehouseName, rvStaff,
          topBar);
    }
    // The id left by the failed lookup is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
