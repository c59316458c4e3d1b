/*
 * Gives typed access to an ImageView, a LinearLayout and a RecyclerView inside the
 * activity_scan_effect layout. inflate builds the tree, optionally adds it to a parent, and then
 * calls bind. bind looks the three views up by id and throws naming the first absent one.
 * Otherwise it constructs the binding with the root cast to LinearLayout.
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

/**
 * Binds activity_scan_effect; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityScanEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExtraSwitch;

  /**
   * A child LinearLayout with its own id, separate from rootView.
   */
  @NonNull
  public final LinearLayout llExtraSwitch;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRecycler;

  private ActivityScanEffectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExtraSwitch, @NonNull LinearLayout llExtraSwitch,
      @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.ivExtraSwitch = ivExtraSwitch;
    this.llExtraSwitch = llExtraSwitch;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; parent only supplies LayoutParams and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanEffectBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run iv_extra_switch, then ll_extra_switch, then rv_recycler; bind stops at the
      // first failure, and the later ids are not checked.
      id = R.id.iv_extra_switch;
      ImageView ivExtraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraSwitch == null) {
        break missingId;
      }

      id = R.id.ll_extra_switch;
      LinearLayout llExtraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llExtraSwitch == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The root is cast after all three lookups succeed, so a root of another class fails here
      // with ClassCastException.
      return new ActivityScanEffectBinding((LinearLayout) rootView, ivExtraSwitch, llExtraSwitch,
          rvRecycler);
    }
    // For example, if only the RecyclerView is missing, the message ends in
    // com.cytatix.operator:id/rv_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
