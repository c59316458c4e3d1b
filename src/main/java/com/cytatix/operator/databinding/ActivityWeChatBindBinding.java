/*
 * Wraps the activity_we_chat_bind view tree, exposing its TextView and WebView as final fields.
 * inflate inflates the layout, optionally attaches it to a parent, and calls bind, which resolves
 * tv_start and then wv_wechat and builds the object only when both exist, otherwise throwing a
 * NullPointerException naming the absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_we_chat_bind; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityWeChatBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final WebView wvWechat;

  private ActivityWeChatBindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStart,
      @NonNull WebView wvWechat) {
    this.rootView = rootView;
    this.tvStart = tvStart;
    this.wvWechat = wvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeChatBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeChatBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; a true attachToParent with
    // a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.activity_we_chat_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeChatBindBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.wv_wechat;
      // The WebView is only located here; no settings or content are applied to it, so configuring
      // it is left to the caller.
      WebView wvWechat = ViewBindings.findChildViewById(rootView, id);
      if (wvWechat == null) {
        break missingId;
      }

      return new ActivityWeChatBindBinding((LinearLayout) rootView, tvStart, wvWechat);
    }
    // Only a break reaches this line; the message carries the resource name of the id that failed,
    // for example one ending in id/wv_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
