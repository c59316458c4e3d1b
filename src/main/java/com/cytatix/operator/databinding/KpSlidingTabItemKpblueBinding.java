/*
 * Wraps the kp_sliding_tab_item_kpblue layout, a lone AppCompatTextView that is both the root and
 * the title. Bind needs only a null check and a cast, and both inflate overloads go through it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;

public final class KpSlidingTabItemKpblueBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private KpSlidingTabItemKpblueBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KpSlidingTabItemKpblueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpSlidingTabItemKpblueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching. addView attaches on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.kp_sliding_tab_item_kpblue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpSlidingTabItemKpblueBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts and yield a binding whose fields are
    // all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself gives the title view, so getRoot and tvTitle return the same object.
    // A root that is not an AppCompatTextView throws a ClassCastException.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;

    return new KpSlidingTabItemKpblueBinding((AppCompatTextView) rootView, tvTitle);
  }
}
