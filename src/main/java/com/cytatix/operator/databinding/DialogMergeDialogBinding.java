/*
 * Binds the dialog_merge_dialog layout to typed fields for its RelativeLayout root and seven child
 * views. inflate builds the view tree and passes the root to bind, which looks up each child by ID
 * in a fixed order. bind calls the private constructor only when all seven exist, so a binding
 * never holds a null field, and a missing child makes bind throw before any instance is made.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogMergeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final View viewInterval;

  /**
   * Private, so bind is the only way to create an instance, and every field has passed its lookup
   * first.
   */
  private DialogMergeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAgree,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvAgreement,
      @NonNull BoldTextView tvLeft, @NonNull TextView tvName, @NonNull BoldTextView tvRight,
      @NonNull View viewInterval) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.ivHead = ivHead;
    this.tvAgreement = tvAgreement;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMergeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not applied; whoever adds
    // getRoot() to a hierarchy supplies the layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMergeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. attachToRoot is false so that inflate returns
    // this layout's root rather than the parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_merge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergeDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed. If iv_agree and
    // iv_head exist but tv_agreement does not, the message names tv_agreement and the four later
    // IDs are never searched.
    missingId: {
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BoldTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BoldTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a RelativeLayout passes every lookup and then
      // throws ClassCastException.
      return new DialogMergeDialogBinding((RelativeLayout) rootView, ivAgree, ivHead, tvAgreement,
          tvLeft, tvName, tvRight, viewInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
