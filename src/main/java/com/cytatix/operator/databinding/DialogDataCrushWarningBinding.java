/*
 * Binds the dialog_data_crush_warning layout: a LinearLayout root with one ImageView and two
 * TextViews. inflate creates the tree and passes it to bind. bind resolves the three ids in order
 * and builds the binding only when all three exist, else it throws a NullPointerException naming
 * the id that failed.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class DialogDataCrushWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private DialogDataCrushWarningBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgree,
      @NonNull TextView tvAgreement, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataCrushWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataCrushWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens through addView below when
    // requested.
    View root = inflater.inflate(R.layout.dialog_data_crush_warning, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataCrushWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is iv_agree, tv_agreement, tv_content; with tv_agreement and tv_content both
      // missing, tv_agreement is the one reported.
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Needs a LinearLayout root for the cast to succeed.
      return new DialogDataCrushWarningBinding((LinearLayout) rootView, ivAgree, tvAgreement,
          tvContent);
    }
    // The message carries the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
