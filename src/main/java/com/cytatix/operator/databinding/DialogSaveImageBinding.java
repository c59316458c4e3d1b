/*
 * Binds the dialog_save_image layout, whose LinearLayout root holds two plain View separators and
 * three text views, to final fields. The inflate overloads delegate to bind. Bind looks up the
 * five ids in order, throws naming the first one absent, and otherwise builds the binding through
 * the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class DialogSaveImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id and shareLine without a
   * class mismatch.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View shareLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvSaveShareImage;

  private DialogSaveImageBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View shareLine, @NonNull TextView tvCancel, @NonNull TextView tvSaveImage,
      @NonNull TextView tvSaveShareImage) {
    this.rootView = rootView;
    this.line = line;
    this.shareLine = shareLine;
    this.tvCancel = tvCancel;
    this.tvSaveImage = tvSaveImage;
    this.tvSaveShareImage = tvSaveShareImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToRoot stays false so root is the LinearLayout itself. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_save_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if line resolves but share_line does not, id is R.id.share_line at the break, and
    // the three text views are never looked up.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.share_line;
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_save_share_image;
      TextView tvSaveShareImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveShareImage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout, matching getRoot.
      return new DialogSaveImageBinding((LinearLayout) rootView, line, shareLine, tvCancel,
          tvSaveImage, tvSaveShareImage);
    }
    // Converts the failing numeric id into its resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
