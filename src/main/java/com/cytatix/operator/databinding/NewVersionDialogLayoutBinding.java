/*
 * Binds the new-version dialog layout, turning its two buttons, a dividing view and two text views
 * into typed final fields. Inflation delegates to bind, which resolves the five children in a
 * fixed order before calling the private constructor. A returned binding therefore always has
 * every field set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class NewVersionDialogLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout; bind casts to that type, so a root of any
   * other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelButton;

  @NonNull
  public final Button dialogOkButton;

  /**
   * Typed only as View, so the lookup accepts any view class at that id.
   */
  @NonNull
  public final View dialogVerticalSplit;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVersionTips;

  private NewVersionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelButton, @NonNull Button dialogOkButton,
      @NonNull View dialogVerticalSplit, @NonNull TextView tvNewVersion,
      @NonNull TextView tvNewVersionTips) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogOkButton = dialogOkButton;
    this.dialogVerticalSplit = dialogVerticalSplit;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionTips = tvNewVersionTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflating rather than by the inflater, so attachToParent
   * true with a null parent throws NullPointerException.
   */
  @NonNull
  public static NewVersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_version_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVersionDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw, with id left on the view that was missing. For example,
    // if only tv_new_version is absent, the three lookups before it succeed and the message names
    // tv_new_version.
    missingId: {
      id = R.id.dialog_cancel_button;
      Button dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_ok_button;
      Button dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_vertical_split;
      View dialogVerticalSplit = ViewBindings.findChildViewById(rootView, id);
      if (dialogVerticalSplit == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tips;
      TextView tvNewVersionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTips == null) {
        break missingId;
      }

      return new NewVersionDialogLayoutBinding((LinearLayout) rootView, dialogCancelButton,
          dialogOkButton, dialogVerticalSplit, tvNewVersion, tvNewVersionTips);
    }
    // Reached only through a break, so id has always been assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
