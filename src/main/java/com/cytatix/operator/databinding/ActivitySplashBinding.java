/*
 * Holds typed references to the five views of the activity_splash layout under a FrameLayout root,
 * among them an advertisement image and its container, the logo and two text views. Either inflate
 * overload leads into bind, which resolves each id in turn and constructs the binding only when
 * every view is present. A missing view ends in a NullPointerException naming that id, so a layout
 * that drops or renames one of these ids fails at bind rather than later, when a field is used.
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

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, the type fixed by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdvertise;

  @NonNull
  public final RelativeLayout rlAdvertise;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView tvDelayPrompt;

  @NonNull
  public final TextView tvVersionName;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdvertise,
      @NonNull RelativeLayout rlAdvertise, @NonNull ImageView splashLogo,
      @NonNull TextView tvDelayPrompt, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ivAdvertise = ivAdvertise;
    this.rlAdvertise = rlAdvertise;
    this.splashLogo = splashLogo;
    this.tvDelayPrompt = tvDelayPrompt;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the combination that never touches
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached after inflation only on request, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Checked in the order iv_advertise, rl_advertise, splash_logo, tv_delay_prompt,
    // tv_version_name; the first null ends the block with id still set to that view.
    missingId: {
      id = R.id.iv_advertise;
      ImageView ivAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertise == null) {
        break missingId;
      }

      id = R.id.rl_advertise;
      RelativeLayout rlAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvertise == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.tv_delay_prompt;
      TextView tvDelayPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayPrompt == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, ivAdvertise, rlAdvertise, splashLogo,
          tvDelayPrompt, tvVersionName);
    }
    // Reports the full resource name, e.g. "com.cytatix.operator:id/tv_version_name", so the missing
    // layout entry is visible in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
