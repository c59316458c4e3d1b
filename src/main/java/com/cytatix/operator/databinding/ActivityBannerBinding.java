/*
 * Wraps the activity_banner layout so callers reach its root and three child views as typed fields
 * rather than through their own lookups. Both inflate overloads end in bind, which looks each
 * required id up under the root, stops at the first one not found, and otherwise hands all views
 * to the private constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;

/**
 * Binds activity_banner; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCircleIndicator;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCircleIndicator, @NonNull TextView tvGo,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llCircleIndicator = llCircleIndicator;
    this.tvGo = tvGo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToParent is false here, so the inflater can still
    // give the root LayoutParams that fit that parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_banner, parent, false);
    if (attachToParent) {
      // Reached with a null parent only if attachToParent is true, which throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so with tv_go and view_pager both absent the error
      // names tv_go.
      id = R.id.ll_circle_indicator;
      LinearLayout llCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llCircleIndicator == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type, which fails here with ClassCastException.
      return new ActivityBannerBinding((LinearLayout) rootView, llCircleIndicator, tvGo, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
