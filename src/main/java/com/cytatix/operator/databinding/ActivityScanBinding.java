/*
 * Holds typed references to seven descendants of the activity_scan layout: one Button, one
 * ImageView, two layouts and three TextViews. inflate builds the tree and passes its root to bind.
 * bind finds each view by id in alphabetical order and throws at the first one that is absent.
 * Otherwise it calls the private constructor with the views and the root cast to LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_scan; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivScanSetting;

  /**
   * A LinearLayout found by its own id inside the root, distinct from rootView even though both
   * have that type.
   */
  @NonNull
  public final LinearLayout rim;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTorch;

  /**
   * Only bind calls this. The three TextView parameters are adjacent, so swapping tvGallery,
   * tvHint or tvTorch in that call would still compile.
   */
  private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView ivScanSetting, @NonNull LinearLayout rim, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvGallery, @NonNull TextView tvHint, @NonNull TextView tvTorch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivScanSetting = ivScanSetting;
    this.rim = rim;
    this.rlTop = rlTop;
    this.tvGallery = tvGallery;
    this.tvHint = tvHint;
    this.tvTorch = tvTorch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, and a given parent only supplies its
    // LayoutParams; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A null lookup breaks to the throw below; otherwise the block is left only through the
    // return.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_scan_setting;
      ImageView ivScanSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSetting == null) {
        break missingId;
      }

      id = R.id.rim;
      LinearLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_torch;
      TextView tvTorch = ViewBindings.findChildViewById(rootView, id);
      if (tvTorch == null) {
        break missingId;
      }

      // The root is cast after all seven lookups, so a root that is not a LinearLayout gives a
      // ClassCastException rather than the missing-view message.
      return new ActivityScanBinding((LinearLayout) rootView, btnBack, ivScanSetting, rim, rlTop,
          tvGallery, tvHint, tvTorch);
    }
    // id holds the failed lookup; for example, if tv_gallery was found but tv_hint was not, the
    // message ends in com.cytatix.operator:id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
