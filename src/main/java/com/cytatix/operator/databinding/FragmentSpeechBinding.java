/*
 * Maps the fragment_speech layout onto two required views, both typed as plain View, so any widget
 * class under those ids is accepted. Both inflate overloads pass the inflated root to bind, which
 * builds the object.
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

/**
 * Binds fragment_speech; every view listed is required, and the root must be a LinearLayout.
 */
public final class FragmentSpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so the lookup for this field can fail only when the view is absent, never on
   * its type.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vUserWord;

  private FragmentSpeechBinding(@NonNull LinearLayout rootView, @NonNull View vEmpty,
      @NonNull View vUserWord) {
    this.rootView = rootView;
    this.vEmpty = vEmpty;
    this.vUserWord = vUserWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens separately, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_speech, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeechBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_user_word;
      View vUserWord = ViewBindings.findChildViewById(rootView, id);
      if (vUserWord == null) {
        break missingId;
      }

      // The LinearLayout cast is the only type check this bind can fail on.
      return new FragmentSpeechBinding((LinearLayout) rootView, vEmpty, vUserWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
