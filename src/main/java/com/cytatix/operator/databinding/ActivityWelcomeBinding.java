/*
 * Binds the welcome screen layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind finds four required children and wraps them, with the
 * root, in one holder whose fields are final. Callers use getRoot as the content view and the
 * public fields to reach the children.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundedImageView ivStaffLogo;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final TextView tvStaffWelcome;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RoundedImageView ivStaffLogo, @NonNull LinearLayout llAd,
      @NonNull TextView tvStaffWelcome) {
    this.rootView = rootView;
    this.container = container;
    this.ivStaffLogo = ivStaffLogo;
    this.llAd = llAd;
    this.tvStaffWelcome = tvStaffWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root are not applied against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is left to addView below, so bind always receives
    // the inflated root itself rather than the parent. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_staff_logo;
      RoundedImageView ivStaffLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffLogo == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.tv_staff_welcome;
      TextView tvStaffWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffWelcome == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; binding a view of any other type throws
      // ClassCastException.
      return new ActivityWelcomeBinding((FrameLayout) rootView, container, ivStaffLogo, llAd,
          tvStaffWelcome);
    }
    // Reached only by a break, so id still holds the last ID tried. For example, if container is
    // found but iv_staff_logo is not, the message names iv_staff_logo in the package:id/name form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
