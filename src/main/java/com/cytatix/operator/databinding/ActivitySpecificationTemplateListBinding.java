/*
 * Binds the activity_specification_template_list layout, a LinearLayout root holding a list view
 * and an action bar, to two final fields. inflate builds the view tree and forwards it to bind,
 * which can also be called on its own for a tree inflated elsewhere. The ids have the same names
 * as those in the template layout, because R.id constants are shared across layouts; only the
 * layout resource differs.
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

public final class ActivitySpecificationTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  private ActivitySpecificationTemplateListBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySpecificationTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecificationTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root is the separate step below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_specification_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecificationTemplateListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // With the list present but the action bar missing, id holds simple_text_actionBar at the
    // break.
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

      // Only reached with both views found, and the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivitySpecificationTemplateListBinding((LinearLayout) rootView, recyclerView,
          simpleTextActionBar);
    }
    // The message carries the resource name, such as
    // "com.cytatix.operator:id/simple_text_actionBar", not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
