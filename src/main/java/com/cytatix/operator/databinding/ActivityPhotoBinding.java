/*
 * Binds the photo screen layout. inflate builds R.layout.activity_photo and passes its root to
 * bind, which finds the PhotoView and the action bar by id and throws naming the first one
 * missing. The root is exposed twice, through getRoot and through the public field root, and both
 * refer to the same RelativeLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView ivPhotoTouch;

  /**
   * The same object as rootView: bind takes it from the root view itself instead of looking it up
   * by id, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  private ActivityPhotoBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView ivPhotoTouch,
      @NonNull RelativeLayout root, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.ivPhotoTouch = ivPhotoTouch;
    this.root = root;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_photo_touch;
      PhotoView ivPhotoTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoTouch == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, and it runs
      // before the action bar lookup, so a wrong root type fails here even when the action bar is
      // also absent.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      return new ActivityPhotoBinding((RelativeLayout) rootView, ivPhotoTouch, root,
          simpleTextActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
