/*
 * Wraps activity_have_corporation_login in a holder of one ImageView and one TextView, both
 * required. Inflation goes through inflate into bind, which looks up each id and builds the
 * binding only when both exist. Otherwise it throws a NullPointerException that names the missing
 * id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_have_corporation_login; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityHaveCorporationLoginBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast once all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCorporationLogo;

  @NonNull
  public final TextView tvCorporationName;

  /**
   * Called only from bind, so both view arguments are already known to be non-null.
   */
  private ActivityHaveCorporationLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCorporationLogo, @NonNull TextView tvCorporationName) {
    this.rootView = rootView;
    this.ivCorporationLogo = ivCorporationLogo;
    this.tvCorporationName = tvCorporationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHaveCorporationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaveCorporationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent. The optional addView below
    // attaches instead, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_have_corporation_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaveCorporationLoginBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // iv_corporation_logo is checked first, so if both views are missing the message names it, not
    // tv_corporation_name.
    missingId: {
      id = R.id.iv_corporation_logo;
      ImageView ivCorporationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorporationLogo == null) {
        break missingId;
      }

      id = R.id.tv_corporation_name;
      TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationName == null) {
        break missingId;
      }

      return new ActivityHaveCorporationLoginBinding((LinearLayout) rootView, ivCorporationLogo,
          tvCorporationName);
    }
    // id still holds the lookup that failed, since each branch breaks right after setting and
    // testing it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
