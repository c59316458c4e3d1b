/*
 * Inflates or wraps a LinearLayout-rooted layout and holds its two TextViews, tvExcel and tvImage.
 * inflate builds the tree and bind fills the fields, throwing if either view is absent.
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

public final class DialogShareWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExcel;

  @NonNull
  public final TextView tvImage;

  /**
   * Reached only from bind, after both lookups return non-null views.
   */
  private DialogShareWechatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExcel,
      @NonNull TextView tvImage) {
    this.rootView = rootView;
    this.tvExcel = tvExcel;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so bind always receives this layout's root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_share_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWechatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_excel;
      TextView tvExcel = ViewBindings.findChildViewById(rootView, id);
      if (tvExcel == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new DialogShareWechatBinding((LinearLayout) rootView, tvExcel, tvImage);
    }
    // If tv_excel is absent, tv_image is never looked up, and the message names id/tv_excel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
