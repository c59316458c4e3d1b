/*
 * Inflates or wraps the dialog_scan_setting layout and holds typed references to its five named
 * child views and its RelativeLayout root. Both inflate overloads end in bind. bind looks up every
 * child by id and builds an instance only once all five are found, so a caller gets either a fully
 * filled object or an exception.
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

public final class DialogScanSettingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as RelativeLayout because bind casts the passed
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStripCodabarSwitch;

  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final TextView tvStripCodabar;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogScanSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStripCodabarSwitch, @NonNull BoldTextView tvLeft,
      @NonNull BoldTextView tvRight, @NonNull TextView tvStripCodabar,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivStripCodabarSwitch = ivStripCodabarSwitch;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvStripCodabar = tvStripCodabar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always declined here and done below instead, while a non-null parent still
    // supplies the root's layout params. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_scan_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names the
    // first view missing in this order.
    missingId: {
      id = R.id.iv_strip_codabar_switch;
      ImageView ivStripCodabarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivStripCodabarSwitch == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BoldTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BoldTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_strip_codabar;
      TextView tvStripCodabar = ViewBindings.findChildViewById(rootView, id);
      if (tvStripCodabar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogScanSettingBinding((RelativeLayout) rootView, ivStripCodabarSwitch, tvLeft,
          tvRight, tvStripCodabar, tvTitle);
    }
    // Example: if iv_strip_codabar_switch and tv_left exist but tv_right does not, id is
    // R.id.tv_right here and the message reads "Missing required view with ID:
    // <package>:id/tv_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
