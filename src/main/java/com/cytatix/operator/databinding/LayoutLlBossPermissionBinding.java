/*
 * Binds layout_ll_boss_permission's single RecyclerView to its LinearLayout root. inflate builds
 * the tree and calls bind, which throws a NullPointerException naming rv_boss_permission if that
 * view is absent. Otherwise bind returns an instance from the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds layout_ll_boss_permission; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class LayoutLlBossPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBossPermission;

  /**
   * Private, so every instance comes from bind with the RecyclerView already checked.
   */
  private LayoutLlBossPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBossPermission) {
    this.rootView = rootView;
    this.rvBossPermission = rvBossPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLlBossPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLlBossPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the layout's own; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ll_boss_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, any failure names rv_boss_permission; the id variable still
   * records it so the shared error path below works unchanged.
   */
  @NonNull
  public static LayoutLlBossPermissionBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_boss_permission;
      RecyclerView rvBossPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvBossPermission == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a non-LinearLayout root throws ClassCastException
      // only once the RecyclerView is found.
      return new LayoutLlBossPermissionBinding((LinearLayout) rootView, rvBossPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
