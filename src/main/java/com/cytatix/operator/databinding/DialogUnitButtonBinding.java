/*
 * Holds typed, final references to the six child views of the dialog_unit_button layout: a numeric
 * EditText, a ConstraintLayout Group, an expand icon, two BoldTextViews and a unit text. inflate
 * builds the tree and passes its root to bind, which finds each id in a fixed order and throws at
 * the first one missing, so a returned binding never has null fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;

/**
 * Binds dialog_unit_button; every view listed is required, and the root must be a LinearLayout.
 */
public final class DialogUnitButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so bind finds it by id like the
   * others; bind does not touch the views it references.
   */
  @NonNull
  public final Group groupUnit;

  @NonNull
  public final ImageView ivExpand;

  /**
   * tvLeft and tvRight are typed BoldTextView, so a plain TextView under either id fails bind with
   * a ClassCastException.
   */
  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final TextView tvUnit;

  private DialogUnitButtonBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull Group groupUnit, @NonNull ImageView ivExpand, @NonNull BoldTextView tvLeft,
      @NonNull BoldTextView tvRight, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.groupUnit = groupUnit;
    this.ivExpand = ivExpand;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation is detached, so the binding's
   * root is this layout, not parent.
   */
  @NonNull
  public static DialogUnitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order is et_num, group_unit, iv_expand, tv_left, tv_right, tv_unit; if both
   * iv_expand and tv_unit are absent, the message ends in :id/iv_expand.
   */
  @NonNull
  public static DialogUnitButtonBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.group_unit;
      Group groupUnit = ViewBindings.findChildViewById(rootView, id);
      if (groupUnit == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BoldTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BoldTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new DialogUnitButtonBinding((LinearLayout) rootView, etNum, groupUnit, ivExpand,
          tvLeft, tvRight, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
