/*
 * Maps the dialog_other_cost layout onto typed fields: two image views, a RecyclerView, a
 * LinearLayout, three text views and one plain view under a ConstraintLayout root. inflate builds
 * the view tree and passes its root to bind. bind resolves the eight children one after another
 * and constructs the binding only if every lookup succeeds. A layout edit that removes or renames
 * any of these ids therefore surfaces as an exception at bind time rather than as a null field
 * later.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class DialogOtherCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewBottom;

  private DialogOtherCostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSetting, @NonNull RecyclerView listView,
      @NonNull LinearLayout llKeyboard, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivSetting = ivSetting;
    this.listView = listView;
    this.llKeyboard = llKeyboard;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no container to supply LayoutParams, so its layout_
   * attributes take effect only once it is added somewhere.
   */
  @NonNull
  public static DialogOtherCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_other_cost, parent, false);
    // Adding to parent after inflation, rather than letting the inflater attach, keeps root
    // pointing at the layout's own top view for bind. A null parent with attachToParent true
    // throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherCostBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // The ids are checked in the listed order, so with iv_cancel and iv_setting present but
    // list_view missing, the third lookup breaks out with id equal to R.id.list_view.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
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

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DialogOtherCostBinding((ConstraintLayout) rootView, ivCancel, ivSetting, listView,
          llKeyboard, tvConfirm, tvTitle, tvTotal, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
