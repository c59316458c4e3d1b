/*
 * Gives typed access to the two child views of the activity_specification_template layout, a list
 * view and an action bar, under a LinearLayout root. Both inflate overloads end in bind, which
 * finds each view by id and either builds the instance or throws, naming the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivitySpecificationTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  private ActivitySpecificationTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecificationTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecificationTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation and only on request; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_specification_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecificationTemplateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // recycler_view is checked before simple_text_actionBar, so if both are missing the message
    // names recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivitySpecificationTemplateBinding((LinearLayout) rootView, recyclerView,
          simpleTextActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
