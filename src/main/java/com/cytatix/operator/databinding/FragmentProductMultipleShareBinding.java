/*
 * Gives typed access to eight views of the fragment_product_multiple_share layout, whose root is a
 * RelativeLayout; one of them is a RoundedImageView from the roundedimageview library. Both
 * inflate overloads end in bind, which resolves the children in the order they are declared. bind
 * stops at the first child that is absent and throws an exception naming its resource. On success
 * it hands all references to the private constructor, so a live instance always has every field
 * set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentProductMultipleShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivCard;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llShareImage;

  @NonNull
  public final LinearLayout llShareSave;

  @NonNull
  public final LinearLayout llShareUrl;

  @NonNull
  public final LinearLayout llShareWechatTimeline;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvClickRetry;

  private FragmentProductMultipleShareBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivCard, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llShareImage, @NonNull LinearLayout llShareSave,
      @NonNull LinearLayout llShareUrl, @NonNull LinearLayout llShareWechatTimeline,
      @NonNull ProgressBar pb, @NonNull TextView tvClickRetry) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.llBottom = llBottom;
    this.llShareImage = llShareImage;
    this.llShareSave = llShareSave;
    this.llShareUrl = llShareUrl;
    this.llShareWechatTimeline = llShareWechatTimeline;
    this.pb = pb;
    this.tvClickRetry = tvClickRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductMultipleShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no container-specific layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductMultipleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent. With a non-null parent, the inflater still derives the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_product_multiple_share, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductMultipleShareBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the missing view.
    // For example, if every view up to ll_share_url is found but ll_share_wechat_timeline is
    // absent, the message names ll_share_wechat_timeline.
    missingId: {
      id = R.id.iv_card;
      RoundedImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_share_image;
      LinearLayout llShareImage = ViewBindings.findChildViewById(rootView, id);
      if (llShareImage == null) {
        break missingId;
      }

      id = R.id.ll_share_save;
      LinearLayout llShareSave = ViewBindings.findChildViewById(rootView, id);
      if (llShareSave == null) {
        break missingId;
      }

      id = R.id.ll_share_url;
      LinearLayout llShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (llShareUrl == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat_timeline;
      LinearLayout llShareWechatTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechatTimeline == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_click_retry;
      TextView tvClickRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvClickRetry == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the bound root to be a
      // RelativeLayout.
      return new FragmentProductMultipleShareBinding((RelativeLayout) rootView, ivCard, llBottom,
          llShareImage, llShareSave, llShareUrl, llShareWechatTimeline, pb, tvClickRetry);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
