/*
 * Binds the activity_electronic_bill layout, whose root must be a ConstraintLayout, to eighteen
 * typed fields. These include a SubsamplingScaleImageView and two of the app's own widgets,
 * SimpleActionBar and ShareOrderView. inflate creates the tree and passes its root to bind. bind
 * resolves each id in field order and hands every view to the private constructor, so a returned
 * binding never holds a null field. If any lookup fails, the resource name of that first missing
 * id goes into a NullPointerException and no binding is created.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ShareOrderView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityElectronicBillBinding implements ViewBinding {
  /**
   * Stored after bind casts its argument to ConstraintLayout, so a layout with any other root
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under iv_img must be a SubsamplingScaleImageView, not a plain ImageView. If it has
   * the wrong class, the assignment in bind throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final SubsamplingScaleImageView ivImg;

  @NonNull
  public final ImageView ivMiniProgram;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMiniProgram;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvMiniProgram;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ShareOrderView viewShareOrder;

  /**
   * Called only from bind once all eighteen lookups are non-null. Each argument is stored
   * unchanged, and nothing else is computed here.
   */
  private ActivityElectronicBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView ivImg, @NonNull ImageView ivMiniProgram,
      @NonNull ImageView ivSave, @NonNull ImageView ivShare, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llMiniProgram,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llShare, @NonNull LinearLayout llSwitch,
      @NonNull RelativeLayout rlBody, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvMiniProgram, @NonNull TextView tvSave, @NonNull TextView tvShare,
      @NonNull TextView tvSwitch, @NonNull TextView tvTip, @NonNull ShareOrderView viewShareOrder) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivMiniProgram = ivMiniProgram;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivSwitch = ivSwitch;
    this.llBottom = llBottom;
    this.llMiniProgram = llMiniProgram;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llSwitch = llSwitch;
    this.rlBody = rlBody;
    this.topBar = topBar;
    this.tvMiniProgram = tvMiniProgram;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvSwitch = tvSwitch;
    this.tvTip = tvTip;
    this.viewShareOrder = viewShareOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call. Whether it is already attached depends on the
    // attachToParent value given to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityElectronicBillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes are dropped and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The false flag
    // keeps the inflater from attaching the view, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_electronic_bill, parent, false);
    // When this is true, parent.addView runs, so a null parent is allowed only when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree, not just one from inflate, provided all eighteen ids are found
   * from rootView with the expected classes.
   */
  @NonNull
  public static ActivityElectronicBillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Any break out of this block jumps straight to the exception code after it; only a complete
    // run reaches the return inside.
    missingId: {
      // Lookups follow field order, so with several ids missing only the earliest is reported. For
      // example, if iv_save and tv_tip are both absent, the message names iv_save.
      id = R.id.iv_img;
      SubsamplingScaleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_mini_program;
      ImageView ivMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniProgram == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_mini_program;
      LinearLayout llMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (llMiniProgram == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_mini_program;
      TextView tvMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniProgram == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_share_order;
      ShareOrderView viewShareOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewShareOrder == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so the ConstraintLayout cast of the root is the
      // one check still able to fail.
      return new ActivityElectronicBillBinding((ConstraintLayout) rootView, ivImg, ivMiniProgram,
          ivSave, ivShare, ivSwitch, llBottom, llMiniProgram, llSave, llShare, llSwitch, rlBody,
          topBar, tvMiniProgram, tvSave, tvShare, tvSwitch, tvTip, viewShareOrder);
    }
    // Maps the id kept from the failed step to its resource name. For example, a missing
    // view_share_order gives a name ending in id/view_share_order.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with null fields, surfaces a mismatched layout
    // at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
