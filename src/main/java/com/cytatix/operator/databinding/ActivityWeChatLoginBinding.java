/*
 * Wraps the activity_we_chat_login view tree so that an inner LinearLayout, the action bar, a
 * TextView and a WebView are exposed as typed final fields. inflate inflates the layout without
 * attaching it, adds it to the parent only on request, and delegates to bind. bind resolves the
 * four ids in alphabetical order and either constructs the object or throws a NullPointerException
 * naming the first missing id.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_we_chat_login; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityWeChatLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCorporationName;

  @NonNull
  public final WebView wvWechat;

  private ActivityWeChatLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCorporationName,
      @NonNull WebView wvWechat) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.topBar = topBar;
    this.tvCorporationName = tvCorporationName;
    this.wvWechat = wvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeChatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeChatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root for bind; parent is used only for
    // layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.activity_we_chat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeChatLoginBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ll_root;
      // findChildViewById looks only below the root, so ll_root is matched among descendants; an
      // id placed on the root view itself would not be found here and would end in the
      // missing-view error.
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_corporation_name;
      TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationName == null) {
        break missingId;
      }

      id = R.id.wv_wechat;
      WebView wvWechat = ViewBindings.findChildViewById(rootView, id);
      if (wvWechat == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all four lookups, so a missing child is reported
      // before a wrong root type.
      return new ActivityWeChatLoginBinding((LinearLayout) rootView, llRoot, topBar,
          tvCorporationName, wvWechat);
    }
    // id holds the failing value at this point, so the message names the first unresolved view,
    // for example one ending in id/tv_corporation_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
