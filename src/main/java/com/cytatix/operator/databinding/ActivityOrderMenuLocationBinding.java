/*
 * Gives typed access to the swipe recycler in the order menu location layout, rooted at a
 * LinearLayout. The inflate overloads build the tree and pass it to bind, which does the single
 * required lookup. bind then either returns the binding or throws with the missing id's resource
 * name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds activity_order_menu_location; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityOrderMenuLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvRecycler;

  private ActivityOrderMenuLocationBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvRecycler) {
    this.rootView = rootView;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderMenuLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMenuLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent;
    // parent, if given, still decides the root's layout params.
    View root = inflater.inflate(R.layout.activity_order_menu_location, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMenuLocationBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_recycler;
      SwipeRecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityOrderMenuLocationBinding((LinearLayout) rootView, rvRecycler);
    }
    // There is only one lookup, so id here is always rv_recycler and the message names that view
    // by its full resource name, in the form package:id/rv_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
