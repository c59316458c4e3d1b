/*
 * Holds typed references to the three required child views of the fragment_auxiliary layout.
 * inflate builds the tree and calls bind; bind finds each child by id, throws on the first one it
 * cannot find, and otherwise constructs the binding around the LinearLayout root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds fragment_auxiliary; every view listed is required, and the root must be a LinearLayout.
 */
public final class FragmentAuxiliaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The action_bar lookup must return a SimpleActionBar or a subclass; a view of another class
   * under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSearch;

  private FragmentAuxiliaryBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ImageView ivAdd, @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuxiliaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with parent.addView
   * after inflation and not by the inflater.
   */
  @NonNull
  public static FragmentAuxiliaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auxiliary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuxiliaryBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookups run in the order action_bar, iv_add, iv_search, so if both images are missing the
    // message names iv_add.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all three
      // children were found.
      return new FragmentAuxiliaryBinding((LinearLayout) rootView, actionBar, ivAdd, ivSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
