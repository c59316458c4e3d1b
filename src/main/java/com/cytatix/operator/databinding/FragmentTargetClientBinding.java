/*
 * Gives typed access to the four required views of fragment_target_client: inflate creates the
 * layout and passes its root to bind, which looks up each id in turn and either constructs the
 * binding or throws, naming the first id not found.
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
import com.cytatix.operator.widget.ClearableEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_target_client; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentTargetClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private FragmentTargetClientBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTargetClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent while the
    // layout's own root is returned; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_target_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing id, and ClassCastException if rootView is not a
   * LinearLayout or a found view's class doesn't match its field.
   */
  @NonNull
  public static FragmentTargetClientBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Example: with cet_search present and iv_empty absent, the break leaves id at
      // R.id.iv_empty, so that name is reported and refresh_layout and rv_list are never looked
      // up.
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentTargetClientBinding((LinearLayout) rootView, cetSearch, ivEmpty,
          refreshLayout, rvList);
    }
    // Reached only through a break; resolves the failing id to its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
