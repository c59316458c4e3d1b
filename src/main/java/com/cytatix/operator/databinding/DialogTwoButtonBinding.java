/*
 * Maps the dialog_two_button layout onto final fields: a RelativeLayout root with its title,
 * content area, close icon and two button views. Control runs from inflate to bind to the private
 * constructor. bind can also wrap a tree inflated elsewhere, as long as all eight ids are present
 * under it. The fields never change after construction, so one binding stays tied to the same view
 * tree.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;

public final class DialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * closeSpaceView and viewInterval are plain Views, so bind accepts a view of any type for those
   * two ids.
   */
  @NonNull
  public final View closeSpaceView;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewInterval;

  /**
   * This is called only from bind, once all eight lookups have succeeded.
   */
  private DialogTwoButtonBinding(@NonNull RelativeLayout rootView, @NonNull View closeSpaceView,
      @NonNull ImageView ivTopClose, @NonNull FrameLayout lyContent, @NonNull TextView tvContent,
      @NonNull BoldTextView tvLeft, @NonNull BoldTextView tvRight, @NonNull BoldTextView tvTitle,
      @NonNull View viewInterval) {
    this.rootView = rootView;
    this.closeSpaceView = closeSpaceView;
    this.ivTopClose = ivTopClose;
    this.lyContent = lyContent;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false gives the root its layout parameters. The
    // explicit addView below attaches it only on request and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with id holding the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the block is left at the first miss; with ly_content and
      // tv_left both missing, ly_content is the one reported.
      id = R.id.close_space_view;
      View closeSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (closeSpaceView == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ly_content;
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BoldTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BoldTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // eight views were found.
      return new DialogTwoButtonBinding((RelativeLayout) rootView, closeSpaceView, ivTopClose,
          lyContent, tvContent, tvLeft, tvRight, tvTitle, viewInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
