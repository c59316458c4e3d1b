/*
 * Binds the date picker popup layout. It holds references to two ConstraintLayouts, two
 * FrameLayouts, an inner LinearLayout, a RecyclerView, an imported CommonTabLayout and two
 * TextViews. inflate creates the tree and hands the root to bind, which resolves the nine ids in
 * order. bind constructs the binding only when each id is present and otherwise throws with the
 * first missing one. The object holds nothing beyond these final references, so calling bind again
 * on the same root yields an equivalent binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds pw_date_picker; every view listed is required, and the root must be a LinearLayout.
 */
public final class PwDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDatePicker;

  @NonNull
  public final ConstraintLayout clRang;

  @NonNull
  public final FrameLayout flEndTime;

  @NonNull
  public final FrameLayout flStartTime;

  /**
   * The child with id root, which is a different field from rootView. The LinearLayout cast in
   * bind applies only to rootView; this field's type is enforced by its own assignment.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvRang;

  /**
   * Typed as the imported CommonTabLayout, so the view with id tab_layout must be that class or a
   * subclass, or assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameter order is alphabetical by field name, matching the order bind resolves them. The two
   * ConstraintLayouts, two FrameLayouts and two TextViews share types in pairs, so swapping either
   * member of a pair would still compile.
   */
  private PwDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDatePicker, @NonNull ConstraintLayout clRang,
      @NonNull FrameLayout flEndTime, @NonNull FrameLayout flStartTime, @NonNull LinearLayout root,
      @NonNull RecyclerView rvRang, @NonNull CommonTabLayout tabLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clDatePicker = clDatePicker;
    this.clRang = clRang;
    this.flEndTime = flEndTime;
    this.flStartTime = flStartTime;
    this.root = root;
    this.rvRang = rvRang;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both overloads inflate with attachToRoot false. In the no-parent overload, parent is null
    // and attachToParent is false, so nothing is added.
    View root = inflater.inflate(R.layout.pw_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwDatePickerBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cl_date_picker;
      ConstraintLayout clDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (clDatePicker == null) {
        break missingId;
      }

      id = R.id.cl_rang;
      ConstraintLayout clRang = ViewBindings.findChildViewById(rootView, id);
      if (clRang == null) {
        break missingId;
      }

      id = R.id.fl_end_time;
      FrameLayout flEndTime = ViewBindings.findChildViewById(rootView, id);
      if (flEndTime == null) {
        break missingId;
      }

      id = R.id.fl_start_time;
      FrameLayout flStartTime = ViewBindings.findChildViewById(rootView, id);
      if (flStartTime == null) {
        break missingId;
      }

      // R.id.root is looked up under rootView like any other id. If it is absent but rv_rang is
      // present, the error names root because root is checked first.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_rang;
      RecyclerView rvRang = ViewBindings.findChildViewById(rootView, id);
      if (rvRang == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // All nine references are passed in declaration order after the root cast, which throws
      // ClassCastException for a root that is not a LinearLayout.
      return new PwDatePickerBinding((LinearLayout) rootView, clDatePicker, clRang, flEndTime,
          flStartTime, root, rvRang, tabLayout, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
