/*
 * Turns the user-define layout into an object holding a list, a setting item and a top bar.
 * Inflate builds the tree and passes it to bind. Bind looks each view up by id, throws on the
 * first one missing, and otherwise casts the root and calls the private constructor.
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
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_user_define; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityUserDefineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUserDefine;

  /**
   * A project SettingJumpItem; the view under sji_customer_default_price must be of this class, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SettingJumpItem sjiCustomerDefaultPrice;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityUserDefineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUserDefine, @NonNull SettingJumpItem sjiCustomerDefaultPrice,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.rvUserDefine = rvUserDefine;
    this.sjiCustomerDefaultPrice = sjiCustomerDefaultPrice;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root below only on request; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_user_define, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDefineBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Checks rv_user_define, then sji_customer_default_price, then top_bar; if the list and top
    // bar are both missing, only rv_user_define is reported.
    missingId: {
      id = R.id.rv_user_define;
      RecyclerView rvUserDefine = ViewBindings.findChildViewById(rootView, id);
      if (rvUserDefine == null) {
        break missingId;
      }

      id = R.id.sji_customer_default_price;
      SettingJumpItem sjiCustomerDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiCustomerDefaultPrice == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast last, so a wrong root type
      // is reported only after every child is found.
      return new ActivityUserDefineBinding((LinearLayout) rootView, rvUserDefine,
          sjiCustomerDefaultPrice, topBar);
    }
    // getResourceName expands the stored id into its full name, for example
    // "<package>:id/top_bar", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
