/*
 * Maps the activity_preview_qrcode layout onto a root RelativeLayout, a button, an image view and
 * an action bar. The inflate overloads build the tree and hand it to bind, which resolves the
 * three child ids in order and throws on the first missing one.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityPreviewQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangeQrcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  private ActivityPreviewQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangeQrcode, @NonNull ImageView ivQrcode,
      @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.btnChangeQrcode = btnChangeQrcode;
    this.ivQrcode = ivQrcode;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; the optional addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup leaves this block early, with id set to that view's id.
    missingId: {
      id = R.id.btn_change_qrcode;
      Button btnChangeQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // Built only after all three views are found; the root must be a RelativeLayout, or this
      // cast throws.
      return new ActivityPreviewQrcodeBinding((RelativeLayout) rootView, btnChangeQrcode, ivQrcode,
          simpleTextActionBar);
    }
    // If btn_change_qrcode is absent, the message names it, and the other two are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
