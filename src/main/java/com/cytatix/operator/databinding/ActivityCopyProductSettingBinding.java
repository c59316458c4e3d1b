/*
 * Holds the views of activity_copy_product_setting (a RecyclerView, a BoldTextView and a TextView)
 * as final fields, along with the LinearLayout root. Both inflate overloads end in bind. bind
 * looks up each id below the root in a fixed order. It either builds the binding through the
 * private constructor or throws at the first id it cannot find, so a caller gets every field or
 * none.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;

/**
 * Binds activity_copy_product_setting; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCopyProductSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSettingList;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the three
   * views is null.
   */
  private ActivityCopyProductSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSettingList, @NonNull BoldTextView tvOk, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.rvSettingList = rvSettingList;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view. The next line adds it only when asked, and a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.activity_copy_product_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_setting_list;
      RecyclerView rvSettingList = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingList == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      // Example: if rv_setting_list is found but tv_ok is not, the break leaves id at R.id.tv_ok,
      // and tv_reset is never looked up.
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing view is reported before a
      // root of the wrong type can fail here with ClassCastException.
      return new ActivityCopyProductSettingBinding((LinearLayout) rootView, rvSettingList, tvOk,
          tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
