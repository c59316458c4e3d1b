/*
 * Binds R.layout.activity_contract_list: an ImageView, a SmartRefreshLayout and a RecyclerView
 * inside a LinearLayout root. inflate creates the view tree and passes its root to bind. bind
 * either fills all three fields or throws with the resource name of the first id it could not
 * find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_contract_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityContractListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like the others; bind fails if iv_empty is absent, even though the layout may keep
   * this view hidden.
   */
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvElectronic;

  private ActivityContractListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvElectronic) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refreshLayout;
    this.rvElectronic = rvElectronic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root. addView then attaches it
    // when asked.
    View root = inflater.inflate(R.layout.activity_contract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups in order. For example, with iv_empty present and refresh_layout missing,
   * rv_electronic is never searched for, and the message names refresh_layout.
   */
  @NonNull
  public static ActivityContractListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_electronic;
      RecyclerView rvElectronic = ViewBindings.findChildViewById(rootView, id);
      if (rvElectronic == null) {
        break missingId;
      }

      // The positional argument order matches the constructor: root, ivEmpty, refreshLayout,
      // rvElectronic.
      return new ActivityContractListBinding((LinearLayout) rootView, ivEmpty, refreshLayout,
          rvElectronic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
