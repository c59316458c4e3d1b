/*
 * Holds typed references to the three required views of the fragment_column_setting layout.
 * inflate creates the tree from the layout and hands it to bind. bind resolves tab_layout,
 * tv_remain_width and view_pager in that order under the root and throws on the first one missing.
 * Otherwise it builds the binding.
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

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds fragment_column_setting; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentColumnSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Requires CommonTabLayout or a subclass under tab_layout; a different class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvRemainWidth;

  /**
   * Requires the androidx ViewPager class or a subclass; a ViewPager2 placed under this id would
   * not match.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentColumnSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvRemainWidth,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvRemainWidth = tvRemainWidth;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColumnSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies LayoutParams, because the inflater is told not to attach; if
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentColumnSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_column_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColumnSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // If view_pager alone is missing, the first two lookups pass and the final error names
    // view_pager, because id still holds its value.
    missingId: {
      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_remain_width;
      TextView tvRemainWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainWidth == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentColumnSettingBinding((LinearLayout) rootView, tabLayout, tvRemainWidth,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
