/*
 * Wraps the activity_printer layout, holding its ConstraintLayout root and ten children: a sliding
 * tab layout, a LinearLayout, five SettingJumpItem rows, an action bar and two TextViews. The
 * inflate overloads create the tree and hand it to bind. bind resolves every child by id in a
 * fixed order before the private constructor stores them. An instance is obtained only through
 * inflate or bind, and the first absent child stops construction with an exception naming its id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final SettingJumpItem rlCloudPrinter;

  @NonNull
  public final SettingJumpItem rlLocalPrinter;

  @NonNull
  public final SettingJumpItem rlOrderTemplate;

  @NonNull
  public final SettingJumpItem rlPaperSize;

  @NonNull
  public final SettingJumpItem rlPrintMode;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRlOrderTemplateHint;

  /**
   * Private, so its only caller is bind, after every lookup has succeeded; that keeps each public
   * field non-null for the life of the binding.
   */
  private ActivityPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull KpSlidingTabLayout kpSlidingTabLayout, @NonNull LinearLayout llCommon,
      @NonNull SettingJumpItem rlCloudPrinter, @NonNull SettingJumpItem rlLocalPrinter,
      @NonNull SettingJumpItem rlOrderTemplate, @NonNull SettingJumpItem rlPaperSize,
      @NonNull SettingJumpItem rlPrintMode, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvPrint, @NonNull TextView tvRlOrderTemplateHint) {
    this.rootView = rootView;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.llCommon = llCommon;
    this.rlCloudPrinter = rlCloudPrinter;
    this.rlLocalPrinter = rlLocalPrinter;
    this.rlOrderTemplate = rlOrderTemplate;
    this.rlPaperSize = rlPaperSize;
    this.rlPrintMode = rlPrintMode;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvPrint = tvPrint;
    this.tvRlOrderTemplateHint = tvRlOrderTemplateHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed to inflate. That way the
    // returned view is always the inflated layout's root, never the parent.
    View root = inflater.inflate(R.layout.activity_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Checks run in this order: kp_sliding_tabLayout, ll_common, the five rl_ rows,
    // simple_text_actionBar, tv_print, tv_rl_order_template_hint. Since id is updated before each
    // lookup, if both ll_common and tv_print are missing, the message names ll_common only.
    missingId: {
      id = R.id.kp_sliding_tabLayout;
      // The generic lookup result is cast to the declared type at assignment. A view of another
      // class under this id therefore throws ClassCastException rather than reaching the
      // missing-view message.
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_common;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.rl_cloud_printer;
      SettingJumpItem rlCloudPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudPrinter == null) {
        break missingId;
      }

      id = R.id.rl_local_printer;
      SettingJumpItem rlLocalPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlLocalPrinter == null) {
        break missingId;
      }

      id = R.id.rl_order_template;
      SettingJumpItem rlOrderTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderTemplate == null) {
        break missingId;
      }

      id = R.id.rl_paper_size;
      SettingJumpItem rlPaperSize = ViewBindings.findChildViewById(rootView, id);
      if (rlPaperSize == null) {
        break missingId;
      }

      id = R.id.rl_print_mode;
      SettingJumpItem rlPrintMode = ViewBindings.findChildViewById(rootView, id);
      if (rlPrintMode == null) {
        break missingId;
      }

      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_rl_order_template_hint;
      TextView tvRlOrderTemplateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRlOrderTemplateHint == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityPrinterBinding((ConstraintLayout) rootView, kpSlidingTabLayout, llCommon,
          rlCloudPrinter, rlLocalPrinter, rlOrderTemplate, rlPaperSize, rlPrintMode,
          simpleTextActionBar, tvPrint, tvRlOrderTemplateHint);
    }
    // getResourceName yields the id in full package:type/entry form, which the message carries as
    // is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
