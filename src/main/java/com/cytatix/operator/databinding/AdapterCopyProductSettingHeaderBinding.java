/*
 * Binds the adapter_copy_product_setting_header layout, whose only required child is a single
 * title TextView under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * either finds that child and returns the binding, or throws naming its id.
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

/**
 * Binds adapter_copy_product_setting_header; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterCopyProductSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that the only path to an instance is bind, after tv_title has been found.
   */
  private AdapterCopyProductSettingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyProductSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the next line calls addView on it.
    View root = inflater.inflate(R.layout.adapter_copy_product_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductSettingHeaderBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Only the descendants of rootView are searched, so a tv_title id on the root itself would
      // not count.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is done only after the child is found, and fails with ClassCastException for a
      // non-LinearLayout root.
      return new AdapterCopyProductSettingHeaderBinding((LinearLayout) rootView, tvTitle);
    }
    // id can only be R.id.tv_title here, the single lookup this method makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
