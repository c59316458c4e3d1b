/*
 * Wraps an inflated activity_edit_shop_notice layout, holding its root LinearLayout, a
 * MultiLineEditTextView and a SimpleActionBar. Both inflate methods route into bind, which
 * resolves each child by id once and then returns a binding with every field set. bind can also
 * take a view that was inflated elsewhere, as long as it contains both ids.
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
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_edit_shop_notice; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityEditShopNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiLineEditTextView etNotice;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private ActivityEditShopNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull MultiLineEditTextView etNotice, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.etNotice = etNotice;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditShopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditShopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view to it is done separately below.
    View root = inflater.inflate(R.layout.activity_edit_shop_notice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditShopNoticeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // et_notice is checked first, so when both ids are absent, the error names et_notice.
      id = R.id.et_notice;
      MultiLineEditTextView etNotice = ViewBindings.findChildViewById(rootView, id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ActivityEditShopNoticeBinding((LinearLayout) rootView, etNotice,
          simpleTextActionBar);
    }
    // getResourceName gives the package:type/entry form of the id that was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
