/*
 * Wraps the activity_revert_product layout, whose only child checked by id is the SimpleActionBar.
 * The inflate overloads inflate the layout, optionally add it to a parent, and call bind. If the
 * action bar's id is absent, bind throws a NullPointerException naming it, so an instance always
 * holds a non-null action bar and its LinearLayout root.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Result of a view binding for layout resource {@code R.layout.activity_revert_product}.
 * <p>
 * Properties:
 * <ul>
 * <li>Layout: {@code activity_revert_product.xml}</li>
 * </ul>
 */
public final class ActivityRevertProductBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  private ActivityRevertProductBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar simpleActionbar) {
    this.rootView = rootView;
    this.simpleActionbar = simpleActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevertProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevertProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_revert_product, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it before bind
    // checks the layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevertProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The single lookup either reaches the return or breaks to the throw, with id left on
    // simple_actionbar for the message.
    missingId: {
      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout.
      return new ActivityRevertProductBinding((LinearLayout) rootView, simpleActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
