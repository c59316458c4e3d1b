/*
 * Inflates adapter_quote_cart and exposes its LinearLayout root with four required children: a
 * NumberEditTextView, two ImageViews and a TextView. inflate defers to bind, which finds each id
 * in a fixed order and builds the binding only when all four are present. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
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
import com.cytatix.operator.widget.NumberEditTextView;

/**
 * Binds adapter_quote_cart; every view listed is required, and the root must be a LinearLayout.
 */
public final class AdapterQuoteCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etQuote;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and has already ruled out null for every argument.
   */
  private AdapterQuoteCartBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etQuote, @NonNull ImageView ivImage, @NonNull ImageView ivVideo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etQuote = etQuote;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuoteCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuoteCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout parameters;
    // the addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_quote_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuoteCartBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.et_quote;
      // A view under et_quote that is not a NumberEditTextView throws ClassCastException on this
      // assignment.
      NumberEditTextView etQuote = ViewBindings.findChildViewById(rootView, id);
      if (etQuote == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterQuoteCartBinding((LinearLayout) rootView, etQuote, ivImage, ivVideo,
          tvTitle);
    }
    // Example: if iv_video is the only absent id, the block exits after the ivImage lookup with id
    // equal to R.id.iv_video, and the message ends with package:id/iv_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
