/*
 * Binds activity_bind_account: a LinearLayout root with two EditTexts, a LinearLayout, a
 * SimpleActionBar and three TextViews, all required. Both inflate overloads lead to bind. Its
 * labeled block looks each id up and breaks out on the first null so the message names that id;
 * otherwise it builds the binding.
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
 * Binds activity_bind_account; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final LinearLayout llChangeBind;

  /**
   * The view with id top_bar must be a SimpleActionBar or a subclass; a different type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final TextView tvGetCheckCode;

  private ActivityBindAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etCheckCode, @NonNull LinearLayout llChangeBind,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCommit,
      @NonNull TextView tvCurrentAccount, @NonNull TextView tvGetCheckCode) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCheckCode = etCheckCode;
    this.llChangeBind = llChangeBind;
    this.topBar = topBar;
    this.tvCommit = tvCommit;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvGetCheckCode = tvGetCheckCode;
  }

  /**
   * Always the LinearLayout passed to bind, fixed at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with false lets the parent supply LayoutParams without
    // attaching; the optional add follows.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent ends here in NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's children and their subtrees and returns
   * null when nothing matches, which the checks below rely on.
   */
  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // et_account comes first alphabetically, so it is the name reported whenever it is missing,
      // whatever else is absent.
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.ll_change_bind;
      LinearLayout llChangeBind = ViewBindings.findChildViewById(rootView, id);
      if (llChangeBind == null) {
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

      // Arguments follow the constructor order, which matches the lookup order; the root cast is
      // the last check bind makes.
      return new ActivityBindAccountBinding((LinearLayout) rootView, etAccount, etCheckCode,
          llChangeBind, topBar, tvCommit, tvCurrentAccount, tvGetCheckCode);
    }
    // Turns id, still set to the failing lookup, into a name like package:id/tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
