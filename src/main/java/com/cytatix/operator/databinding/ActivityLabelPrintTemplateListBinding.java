/*
 * Binds the activity_label_print_template_list layout to a holder with a RelativeLayout root, a
 * RecyclerView and a SubTitleActionBar. Either inflate overload builds the tree and hands it to
 * bind. bind must find both children before the constructor runs, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

public final class ActivityLabelPrintTemplateListBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SubTitleActionBar simpleTextActionBar;

  private ActivityLabelPrintTemplateListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SubTitleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelPrintTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelPrintTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_label_print_template_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelPrintTemplateListBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the error path after it.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      // The same id is bound as a SimpleActionBar in the label print setting layout. Here the view
      // under it must be a SubTitleActionBar, because the lookup is scoped to this root and cast
      // to this type.
      SubTitleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityLabelPrintTemplateListBinding((RelativeLayout) rootView, recyclerView,
          simpleTextActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
