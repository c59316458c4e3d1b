/*
 * Binds the views of the pw_select_date_bottom layout into one object, with typed access to ten
 * views below a RelativeLayout root. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up each view by ID in a fixed order. It builds the object only when every lookup succeeds;
 * otherwise it throws, naming the first ID it could not find. All fields are final and set once in
 * the private constructor, so a binding keeps referring to the views it was built from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class PwSelectDateBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clDatePickerRoot;

  @NonNull
  public final FrameLayout flDatePicker;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbEndDate;

  @NonNull
  public final RadioButton rbStartDate;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvDateRang;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private PwSelectDateBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clDatePickerRoot, @NonNull FrameLayout flDatePicker,
      @NonNull LinearLayout llHint, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbEndDate, @NonNull RadioButton rbStartDate,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvDateRang, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clDatePickerRoot = clDatePickerRoot;
    this.flDatePicker = flDatePicker;
    this.llHint = llHint;
    this.radioGroup = radioGroup;
    this.rbEndDate = rbEndDate;
    this.rbStartDate = rbStartDate;
    this.rlTitle = rlTitle;
    this.rvDateRang = rvDateRang;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwSelectDateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwSelectDateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent still supplies layout params
    // for the root, while attaching is left to addView below, so that bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.pw_select_date_bottom, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwSelectDateBottomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // The lookups run in this order, so when several views are absent only the first is reported:
    // with both ll_hint and tv_cancel absent, the message names ll_hint.
    missingId: {
      id = R.id.cl_date_picker_root;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, in which case this first ID is the one reported.
      ConstraintLayout clDatePickerRoot = ViewBindings.findChildViewById(rootView, id);
      if (clDatePickerRoot == null) {
        break missingId;
      }

      id = R.id.fl_date_picker;
      FrameLayout flDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (flDatePicker == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_end_date;
      RadioButton rbEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rbEndDate == null) {
        break missingId;
      }

      id = R.id.rb_start_date;
      RadioButton rbStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rbStartDate == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_date_rang;
      RecyclerView rvDateRang = ViewBindings.findChildViewById(rootView, id);
      if (rvDateRang == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root view throws
      // ClassCastException here, after all lookups have succeeded.
      return new PwSelectDateBottomBinding((RelativeLayout) rootView, clDatePickerRoot,
          flDatePicker, llHint, radioGroup, rbEndDate, rbStartDate, rlTitle, rvDateRang, tvCancel,
          tvConfirm);
    }
    // id still holds the ID whose lookup failed, because each step sets it before searching;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
