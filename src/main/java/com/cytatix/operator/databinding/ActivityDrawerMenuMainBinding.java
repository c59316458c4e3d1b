/*
 * Inflates or wraps the drawer screen's layout and exposes the drawer root and its content
 * container. Both inflate overloads end in bind, which checks that ll_content exists and throws a
 * NullPointerException naming the id when it does not.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_drawer_menu_main. The root is the DrawerLayout itself (id drawer_layout), so
 * drawerLayout and getRoot are the same view; llContent holds the screen's content.
 */
public final class ActivityDrawerMenuMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llContent;

  private ActivityDrawerMenuMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawerMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawerMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so root is always the
    // layout's own DrawerLayout rather than the parent, which bind then casts.
    View root = inflater.inflate(R.layout.activity_drawer_menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawerMenuMainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path, with id
    // still holding the id that was looked up and not found.
    missingId: {
      // The root carries drawer_layout; findChildViewById looks only below it.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_content;
      // Returns null when no view below the root has this id.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      return new ActivityDrawerMenuMainBinding((DrawerLayout) rootView, drawerLayout, llContent);
    }
    // getResourceName gives the id's full resource name, so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
