/*
 * Binds the seven required child views of activity_flow_detail_print_preview, whose root is a
 * ConstraintLayout. Either inflate call hands the root to bind, which looks up each id in a fixed
 * order and throws on the first one missing. Only a complete set reaches the private constructor,
 * so every public field is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityFlowDetailPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPrint;

  /**
   * rbEn and rbZh are looked up separately from rgStyle, so callers can check or set either button
   * directly.
   */
  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbZh;

  @NonNull
  public final RadioGroup rgStyle;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvPrint;

  /**
   * Positional parameters; the order in bind's constructor call must match this list exactly.
   */
  private ActivityFlowDetailPrintPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPrint, @NonNull RadioButton rbEn, @NonNull RadioButton rbZh,
      @NonNull RadioGroup rgStyle, @NonNull SimpleActionBar topBar, @NonNull TextView tvCloudPrint,
      @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.llPrint = llPrint;
    this.rbEn = rbEn;
    this.rbZh = rbZh;
    this.rgStyle = rgStyle;
    this.topBar = topBar;
    this.tvCloudPrint = tvCloudPrint;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowDetailPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowDetailPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below so that the returned
    // view is this layout's root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flow_detail_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowDetailPrintPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Same break-out pattern, with id holding the lookup that failed. For example, with rb_zh
    // absent the message names rb_zh, and rg_style is never looked up.
    missingId: {
      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.rb_en;
      RadioButton rbEn = ViewBindings.findChildViewById(rootView, id);
      if (rbEn == null) {
        break missingId;
      }

      id = R.id.rb_zh;
      RadioButton rbZh = ViewBindings.findChildViewById(rootView, id);
      if (rbZh == null) {
        break missingId;
      }

      id = R.id.rg_style;
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cloud_print;
      TextView tvCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPrint == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root class throws ClassCastException
      // at this cast.
      return new ActivityFlowDetailPrintPreviewBinding((ConstraintLayout) rootView, llPrint, rbEn,
          rbZh, rgStyle, topBar, tvCloudPrint, tvPrint);
    }
    // Converts the failed id to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
