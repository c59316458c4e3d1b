/*
 * Binds activity_quote_multiple_choice, exposing only its action bar besides the root. The inflate
 * overloads create the tree and call bind. bind requires the single action_bar id beneath the root
 * and otherwise throws, so a returned binding always holds both views.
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
 * Binds activity_quote_multiple_choice; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityQuoteMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  private ActivityQuoteMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false even when a parent is given, so the parent only shapes the
    // layout params; the explicit addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quote_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteMultipleChoiceBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // This is the only required id, so a failure message from this method always names
      // action_bar.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The cast runs only after the lookup has succeeded; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityQuoteMultipleChoiceBinding((LinearLayout) rootView, actionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
