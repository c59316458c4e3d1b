/*
 * Gives typed access to the one list view in the activity_select_corporation layout. Both inflate
 * methods end in bind, and bind can also be called on a view tree the caller already has, so every
 * instance passes the same id check before its fields are set.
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

/**
 * Binds activity_select_corporation; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySelectCorporationBinding implements ViewBinding {
  /**
   * Set only by bind, which casts its argument, so a root of another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCorporation;

  private ActivitySelectCorporationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCorporation) {
    this.rootView = rootView;
    this.rvCorporation = rvCorporation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCorporationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCorporationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout parameters while
    // leaving the attach to the addView below; attachToParent true with a null parent makes that
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_corporation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCorporationBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_corporation;
      RecyclerView rvCorporation = ViewBindings.findChildViewById(rootView, id);
      if (rvCorporation == null) {
        break missingId;
      }

      return new ActivitySelectCorporationBinding((LinearLayout) rootView, rvCorporation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
