/*
 * Exposes seven child views of dialog_filter_right_time as fields: the start and end date wraps,
 * the clear, confirm and title text views, a bottom bar and a plain view. inflate creates the tree
 * and forwards it to bind, which checks each id in turn and constructs the binding only if all are
 * found. Instances cannot be made any other way, since the constructor is private.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds dialog_filter_right_time; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogFilterRightTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout lyEndDateWrap;

  @NonNull
  public final LinearLayout lyStartDateWrap;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Three arguments are LinearLayouts and three are TextViews, so bind must pass them in exactly
   * this order; the compiler would not catch a swap.
   */
  private DialogFilterRightTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout lyEndDateWrap,
      @NonNull LinearLayout lyStartDateWrap, @NonNull TextView tvClear, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.lyEndDateWrap = lyEndDateWrap;
    this.lyStartDateWrap = lyStartDateWrap;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterRightTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterRightTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent; attachment is
    // handled by the next check.
    View root = inflater.inflate(R.layout.dialog_filter_right_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterRightTimeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The end date is looked up before the start date, following declaration order, so if both
      // wraps are missing ly_end_date_wrap is reported.
      id = R.id.ly_end_date_wrap;
      LinearLayout lyEndDateWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyEndDateWrap == null) {
        break missingId;
      }

      id = R.id.ly_start_date_wrap;
      LinearLayout lyStartDateWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyStartDateWrap == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All seven views are non-null here. The root cast is the last check and fails with
      // ClassCastException for a non-LinearLayout root.
      return new DialogFilterRightTimeBinding((LinearLayout) rootView, llBottom, lyEndDateWrap,
          lyStartDateWrap, tvClear, tvConfirm, tvTitle, view);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
