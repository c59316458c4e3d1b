/*
 * Binds activity_batch_price_limit: a LinearLayout root with two EditTexts, two ImageViews, two
 * TextViews and two plain Views, each found by id. Callers either inflate a fresh tree or pass an
 * existing one to bind. Both paths run the same lookups, which fail with the name of the first
 * absent id, so a returned binding holds all eight child views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_batch_price_limit; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityBatchPriceLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFixed;

  @NonNull
  public final EditText etPercent;

  @NonNull
  public final ImageView ivFixed;

  @NonNull
  public final ImageView ivPercent;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  /**
   * viewFixed and viewPercent are declared as View, so the ids view_fixed and view_percent may sit
   * on any widget type.
   */
  @NonNull
  public final View viewFixed;

  @NonNull
  public final View viewPercent;

  /**
   * Private, so bind is the only place a binding is made, and every argument it gets has already
   * passed its null check.
   */
  private ActivityBatchPriceLimitBinding(@NonNull LinearLayout rootView, @NonNull EditText etFixed,
      @NonNull EditText etPercent, @NonNull ImageView ivFixed, @NonNull ImageView ivPercent,
      @NonNull TextView tvSave, @NonNull TextView tvTip, @NonNull View viewFixed,
      @NonNull View viewPercent) {
    this.rootView = rootView;
    this.etFixed = etFixed;
    this.etPercent = etPercent;
    this.ivFixed = ivFixed;
    this.ivPercent = ivPercent;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.viewFixed = viewFixed;
    this.viewPercent = viewPercent;
  }

  /**
   * Returns the same LinearLayout object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchPriceLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchPriceLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent; the add below is
    // skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_batch_price_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchPriceLimitBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id. If et_fixed and tv_tip are both missing, id still
      // holds et_fixed when the block is left, so that is the name reported.
      id = R.id.et_fixed;
      EditText etFixed = ViewBindings.findChildViewById(rootView, id);
      if (etFixed == null) {
        break missingId;
      }

      id = R.id.et_percent;
      EditText etPercent = ViewBindings.findChildViewById(rootView, id);
      if (etPercent == null) {
        break missingId;
      }

      id = R.id.iv_fixed;
      ImageView ivFixed = ViewBindings.findChildViewById(rootView, id);
      if (ivFixed == null) {
        break missingId;
      }

      id = R.id.iv_percent;
      ImageView ivPercent = ViewBindings.findChildViewById(rootView, id);
      if (ivPercent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_fixed;
      View viewFixed = ViewBindings.findChildViewById(rootView, id);
      if (viewFixed == null) {
        break missingId;
      }

      id = R.id.view_percent;
      View viewPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewPercent == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; it is applied only after all eight
      // children were found.
      return new ActivityBatchPriceLimitBinding((LinearLayout) rootView, etFixed, etPercent,
          ivFixed, ivPercent, tvSave, tvTip, viewFixed, viewPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
