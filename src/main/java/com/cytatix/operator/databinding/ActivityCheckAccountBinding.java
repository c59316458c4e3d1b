/*
 * Binds the activity_check_account layout: one EditText, one SimpleActionBar and four TextViews
 * under a LinearLayout root. The inflate overloads build the tree and call bind. bind checks the
 * six views one after another and constructs the binding only when every lookup succeeds. Any
 * missing view aborts with a NullPointerException carrying that view's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_check_account; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCheckAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvOtherAccount;

  /**
   * Parameter order matches the lookup order in bind; the constructor only stores references and
   * does no checks of its own.
   */
  private ActivityCheckAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etCheckCode,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCommit,
      @NonNull TextView tvCurrentAccount, @NonNull TextView tvGetCheckCode,
      @NonNull TextView tvOtherAccount) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.topBar = topBar;
    this.tvCommit = tvCommit;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvOtherAccount = tvOtherAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no LayoutParams from a container, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_account, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but this branch dereferences it, so attachToParent true needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckAccountBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Example: a layout lacking tv_get_check_code passes the first four lookups and breaks with id
    // set to R.id.tv_get_check_code; tv_other_account is never searched.
    missingId: {
      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_current_account;
      TextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_other_account;
      TextView tvOtherAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAccount == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // even though all six children were found.
      return new ActivityCheckAccountBinding((LinearLayout) rootView, etCheckCode, topBar, tvCommit,
          tvCurrentAccount, tvGetCheckCode, tvOtherAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
