/*
 * Wraps a view tree from layout activity_data_crush_detail and exposes nine required child views,
 * one of them a LinearLayout with id root, alongside the bound LinearLayout root view. inflate
 * creates the tree and passes it to bind. bind looks up each id in turn and throws on the first
 * one not found; otherwise it fills the final fields through the private constructor.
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

/**
 * Binds activity_data_crush_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityDataCrushDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  /**
   * Typed as plain View, so any widget class with this id passes the cast.
   */
  @NonNull
  public final View lineSelectDate;

  @NonNull
  public final LinearLayout llSelectDate;

  /**
   * Found by R.id.root inside the tree; getRoot returns rootView, the view given to bind, not this
   * field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private ActivityDataCrushDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull View lineSelectDate, @NonNull LinearLayout llSelectDate, @NonNull LinearLayout root,
      @NonNull TextView tvAccount, @NonNull TextView tvDate, @NonNull TextView tvSmsCode,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.lineSelectDate = lineSelectDate;
    this.llSelectDate = llSelectDate;
    this.root = root;
    this.tvAccount = tvAccount;
    this.tvDate = tvDate;
    this.tvSmsCode = tvSmsCode;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCrushDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCrushDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local named root is the inflated layout root, not the root field. attach is false so
    // that inflate returns it rather than parent, and parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_data_crush_detail, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids alphabetically, from et_code to tv_title; if line_select_date and root are both
   * absent, the message names line_select_date.
   */
  @NonNull
  public static ActivityDataCrushDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.line_select_date;
      View lineSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (lineSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      // Checked like any other child: if the layout has no view with id root, bind throws even
      // though rootView itself exists.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; a rootView that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new ActivityDataCrushDetailBinding((LinearLayout) rootView, etCode, lineSelectDate,
          llSelectDate, root, tvAccount, tvDate, tvSmsCode, tvSure, tvTitle);
    }
    // The failed id becomes "package:id/name", for example ending ":id/tv_sms_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
