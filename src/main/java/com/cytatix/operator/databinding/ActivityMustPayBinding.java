/*
 * Holds typed references to the two SwitchCompat views and the action bar of the activity_must_pay
 * layout, plus its LinearLayout root. The inflate overloads and bind share one path. bind looks
 * each child up by ID in a fixed order, throws for the first that is missing, and otherwise builds
 * the instance through the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityMustPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat scOldCustomer;

  @NonNull
  public final SwitchCompat scTourist;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityMustPayBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat scOldCustomer, @NonNull SwitchCompat scTourist,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.scOldCustomer = scOldCustomer;
    this.scTourist = scTourist;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMustPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMustPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is a separate step, so bind
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_must_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMustPayBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource ID.
    int id;
    // The order is sc_old_customer, sc_tourist, top_bar. With sc_tourist missing, the thrown
    // message names sc_tourist and top_bar is not checked.
    missingId: {
      id = R.id.sc_old_customer;
      SwitchCompat scOldCustomer = ViewBindings.findChildViewById(rootView, id);
      if (scOldCustomer == null) {
        break missingId;
      }

      id = R.id.sc_tourist;
      SwitchCompat scTourist = ViewBindings.findChildViewById(rootView, id);
      if (scTourist == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so it must be a LinearLayout.
      return new ActivityMustPayBinding((LinearLayout) rootView, scOldCustomer, scTourist, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
