/*
 * Gives typed access to the dialog_terms_service layout, whose RelativeLayout root holds two
 * BoldTextView buttons, a TextView and a plain View named viewInterval. inflate creates the tree
 * and hands it to bind. bind resolves the four ids under the root in a fixed order and throws on
 * the first one that is absent; otherwise it passes all four to the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;

public final class DialogTermsServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is declared as BoldTextView, so the view with this id must be that class or a subclass;
   * otherwise the assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final BoldTextView tvAgree;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final BoldTextView tvNoAgree;

  @NonNull
  public final View viewInterval;

  private DialogTermsServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldTextView tvAgree, @NonNull TextView tvLook, @NonNull BoldTextView tvNoAgree,
      @NonNull View viewInterval) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvLook = tvLook;
    this.tvNoAgree = tvNoAgree;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it still gets layout parameters from parent, and it is
    // attached below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_terms_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsServiceBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_agree;
      BoldTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_no_agree;
      BoldTextView tvNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgree == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      return new DialogTermsServiceBinding((RelativeLayout) rootView, tvAgree, tvLook, tvNoAgree,
          viewInterval);
    }
    // This is reached only through break; getResourceName maps id to a package:id/name string, so
    // a missing tv_look yields a message naming tv_look.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
