/*
 * Binds the dialog_distribution layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate methods inflate the layout and hand the root to bind. bind looks
 * up all twenty-one child views by id and only then calls the private constructor, so a returned
 * binding never holds a null field. The root must be a LinearLayout, because bind casts it. A
 * missing child stops the lookup with a NullPointerException that carries that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class DialogDistributionBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type; getRoot returns this same
   * object, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivAfter1 to ivAfter3 and ivBefore1 to ivBefore3 are each found under their own id, iv_after1
   * to iv_after3 and iv_before1 to iv_before3, so swapping two of them means changing both the id
   * and the field.
   */
  @NonNull
  public final ImageView ivAfter1;

  @NonNull
  public final ImageView ivAfter2;

  @NonNull
  public final ImageView ivAfter3;

  @NonNull
  public final ImageView ivBefore1;

  @NonNull
  public final ImageView ivBefore2;

  @NonNull
  public final ImageView ivBefore3;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Typed as plain View, so any view class placed under line_address passes the lookup in bind.
   */
  @NonNull
  public final View lineAddress;

  @NonNull
  public final View lineMode;

  @NonNull
  public final TextView tvAddressAfter;

  @NonNull
  public final TextView tvAddressBefore;

  @NonNull
  public final TextView tvAddressChange;

  @NonNull
  public final TextView tvChangeAddressTitle;

  @NonNull
  public final TextView tvChangeModeTitle;

  @NonNull
  public final TextView tvChangeRemarkTitle;

  @NonNull
  public final TextView tvModeAfter;

  @NonNull
  public final TextView tvModeBefore;

  @NonNull
  public final TextView tvModeChange;

  @NonNull
  public final TextView tvRemarkAfter;

  @NonNull
  public final TextView tvRemarkBefore;

  @NonNull
  public final TextView tvRemarkChange;

  /**
   * Private and without checks of its own; it relies on bind having rejected every null before
   * calling it, which makes bind the only way to build an instance.
   */
  private DialogDistributionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAfter1,
      @NonNull ImageView ivAfter2, @NonNull ImageView ivAfter3, @NonNull ImageView ivBefore1,
      @NonNull ImageView ivBefore2, @NonNull ImageView ivBefore3, @NonNull ImageView ivCancel,
      @NonNull View lineAddress, @NonNull View lineMode, @NonNull TextView tvAddressAfter,
      @NonNull TextView tvAddressBefore, @NonNull TextView tvAddressChange,
      @NonNull TextView tvChangeAddressTitle, @NonNull TextView tvChangeModeTitle,
      @NonNull TextView tvChangeRemarkTitle, @NonNull TextView tvModeAfter,
      @NonNull TextView tvModeBefore, @NonNull TextView tvModeChange,
      @NonNull TextView tvRemarkAfter, @NonNull TextView tvRemarkBefore,
      @NonNull TextView tvRemarkChange) {
    this.rootView = rootView;
    this.ivAfter1 = ivAfter1;
    this.ivAfter2 = ivAfter2;
    this.ivAfter3 = ivAfter3;
    this.ivBefore1 = ivBefore1;
    this.ivBefore2 = ivBefore2;
    this.ivBefore3 = ivBefore3;
    this.ivCancel = ivCancel;
    this.lineAddress = lineAddress;
    this.lineMode = lineMode;
    this.tvAddressAfter = tvAddressAfter;
    this.tvAddressBefore = tvAddressBefore;
    this.tvAddressChange = tvAddressChange;
    this.tvChangeAddressTitle = tvChangeAddressTitle;
    this.tvChangeModeTitle = tvChangeModeTitle;
    this.tvChangeRemarkTitle = tvChangeRemarkTitle;
    this.tvModeAfter = tvModeAfter;
    this.tvModeBefore = tvModeBefore;
    this.tvModeChange = tvModeChange;
    this.tvRemarkAfter = tvRemarkAfter;
    this.tvRemarkBefore = tvRemarkBefore;
    this.tvRemarkChange = tvRemarkChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static DialogDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets parent supply layout params while
    // bind still receives the inflated root; with true the inflater would return parent instead,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Lookups run in field order, so the first
   * missing id in that order is the one reported: with both iv_after2 and tv_mode_after absent,
   * the lookup stops at iv_after2 and the message names it.
   */
  @NonNull
  public static DialogDistributionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_after1;
      // findChildViewById searches beneath rootView and gives null when no view there has the id.
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException rather than giving null.
      ImageView ivAfter1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter1 == null) {
        break missingId;
      }

      id = R.id.iv_after2;
      ImageView ivAfter2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter2 == null) {
        break missingId;
      }

      id = R.id.iv_after3;
      ImageView ivAfter3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter3 == null) {
        break missingId;
      }

      id = R.id.iv_before1;
      ImageView ivBefore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore1 == null) {
        break missingId;
      }

      id = R.id.iv_before2;
      ImageView ivBefore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore2 == null) {
        break missingId;
      }

      id = R.id.iv_before3;
      ImageView ivBefore3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore3 == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.line_address;
      View lineAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineAddress == null) {
        break missingId;
      }

      // Like line_address, looked up as plain View, so no type check applies to it.
      id = R.id.line_mode;
      View lineMode = ViewBindings.findChildViewById(rootView, id);
      if (lineMode == null) {
        break missingId;
      }

      id = R.id.tv_address_after;
      TextView tvAddressAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAfter == null) {
        break missingId;
      }

      id = R.id.tv_address_before;
      TextView tvAddressBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBefore == null) {
        break missingId;
      }

      id = R.id.tv_address_change;
      TextView tvAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressChange == null) {
        break missingId;
      }

      id = R.id.tv_change_address_title;
      TextView tvChangeAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_mode_title;
      TextView tvChangeModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_remark_title;
      TextView tvChangeRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_mode_after;
      TextView tvModeAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvModeAfter == null) {
        break missingId;
      }

      id = R.id.tv_mode_before;
      TextView tvModeBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvModeBefore == null) {
        break missingId;
      }

      id = R.id.tv_mode_change;
      TextView tvModeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvModeChange == null) {
        break missingId;
      }

      id = R.id.tv_remark_after;
      TextView tvRemarkAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkAfter == null) {
        break missingId;
      }

      id = R.id.tv_remark_before;
      TextView tvRemarkBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkBefore == null) {
        break missingId;
      }

      id = R.id.tv_remark_change;
      TextView tvRemarkChange = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkChange == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; a root that is not a LinearLayout still
      // fails this cast with ClassCastException.
      return new DialogDistributionBinding((LinearLayout) rootView, ivAfter1, ivAfter2, ivAfter3,
          ivBefore1, ivBefore2, ivBefore3, ivCancel, lineAddress, lineMode, tvAddressAfter,
          tvAddressBefore, tvAddressChange, tvChangeAddressTitle, tvChangeModeTitle,
          tvChangeRemarkTitle, tvModeAfter, tvModeBefore, tvModeChange, tvRemarkAfter,
          tvRemarkBefore, tvRemarkChange);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
