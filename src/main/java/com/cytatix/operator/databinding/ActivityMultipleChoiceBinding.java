/*
 * Exposes the activity_multiple_choice layout's action bar and fragment container alongside its
 * LinearLayout root. Inflation always passes through bind, which fails with a NullPointerException
 * naming whichever of the two IDs is not found first.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Private; instances are built only by bind once both children are known to be present.
   */
  private ActivityMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so this gets back the layout root rather
    // than parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleChoiceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource ID.
    int id;
    // If action_bar is absent, fragment_container is never looked up and id still holds
    // R.id.action_bar when the block is left.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityMultipleChoiceBinding((LinearLayout) rootView, actionBar,
          fragmentContainer);
    }
    // Converts the int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
