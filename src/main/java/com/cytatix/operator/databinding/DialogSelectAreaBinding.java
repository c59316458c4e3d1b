/*
 * Inflates or wraps the dialog_select_area layout and exposes its exit image, TabLayout, title
 * text and ViewPager as non-null fields next to the RelativeLayout root. inflate creates the view
 * tree and hands it to bind. bind resolves the four children in a fixed order and either returns a
 * complete binding or throws, naming the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytatix.operator.R;

public final class DialogSelectAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectAreaExit;

  @NonNull
  public final TabLayout selectAreaTab;

  @NonNull
  public final TextView selectAreaTitle;

  @NonNull
  public final ViewPager selectAreaViewPager;

  private DialogSelectAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectAreaExit, @NonNull TabLayout selectAreaTab,
      @NonNull TextView selectAreaTitle, @NonNull ViewPager selectAreaViewPager) {
    this.rootView = rootView;
    this.selectAreaExit = selectAreaExit;
    this.selectAreaTab = selectAreaTab;
    this.selectAreaTitle = selectAreaTitle;
    this.selectAreaViewPager = selectAreaViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the root's layout_* attributes are not applied, and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, and parent.addView below does the attaching. That
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_area_exit;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and it
      // returns null instead of throwing when the id is absent.
      ImageView selectAreaExit = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaExit == null) {
        break missingId;
      }

      id = R.id.select_area_tab;
      TabLayout selectAreaTab = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaTab == null) {
        break missingId;
      }

      id = R.id.select_area_title;
      TextView selectAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaTitle == null) {
        break missingId;
      }

      id = R.id.select_area_view_Pager;
      ViewPager selectAreaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a RelativeLayout, even when
      // all four children were found.
      return new DialogSelectAreaBinding((RelativeLayout) rootView, selectAreaExit, selectAreaTab,
          selectAreaTitle, selectAreaViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
