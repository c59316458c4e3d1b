/*
 * Holds typed references to the views of the fragment_header_setting layout. Both inflate
 * overloads inflate the layout and end in bind. bind looks up each required child by id and throws
 * on the first one it does not find. Otherwise it passes the views and the root to the private
 * constructor, which alone sets the final fields.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds fragment_header_setting; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentHeaderSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvQrcodeHint;

  private FragmentHeaderSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull SwipeRecyclerView recyclerView,
      @NonNull TextView tvQrcodeHint) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tvQrcodeHint = tvQrcodeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root is left unattached and gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. An attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_header_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_hint;
      TextView tvQrcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeHint == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new FragmentHeaderSettingBinding((LinearLayout) rootView, llContent, recyclerView,
          tvQrcodeHint);
    }
    // If only recycler_view is absent, id still holds R.id.recycler_view and the message ends in
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
