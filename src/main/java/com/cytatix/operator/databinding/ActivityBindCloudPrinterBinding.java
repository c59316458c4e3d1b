/*
 * Binds activity_bind_cloud_printer to a LinearLayout root and seventeen required descendants.
 * These range from CheckBoxes and EditTexts to two SwitchCompats, a MultiLineEditTextView and a
 * SimpleActionBar. inflate creates the tree and hands it to bind. bind searches each id in
 * alphabetical order and remembers the current id, so a null result can break out of the labeled
 * block and be reported by name. When all seventeen are found, the private constructor stores them
 * in public final fields, none of them null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_bind_cloud_printer; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityBindCloudPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSingle;

  @NonNull
  public final CheckBox cbTwo;

  @NonNull
  public final EditText etCheckNo;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final EditText etDeviceNo;

  @NonNull
  public final ImageView ivScan;

  /**
   * Declared as View, so any widget type may carry line_check_no; every other field requires its
   * stated class.
   */
  @NonNull
  public final View lineCheckNo;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final LinearLayout llSingle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * SwitchCompat comes from AppCompat. A plain android.widget.Switch with this id is not a
   * SwitchCompat and would make bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat scPaperCut;

  @NonNull
  public final SwitchCompat scRotate;

  /**
   * The view with id sei_printing_density must be a MultiLineEditTextView or a subclass.
   */
  @NonNull
  public final MultiLineEditTextView seiPrintingDensity;

  @NonNull
  public final SimpleActionBar simpleActionBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSingle;

  /**
   * Private, reached only from bind with seventeen checked views and the cast root.
   */
  private ActivityBindCloudPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSingle, @NonNull CheckBox cbTwo, @NonNull EditText etCheckNo,
      @NonNull EditText etDeviceName, @NonNull EditText etDeviceNo, @NonNull ImageView ivScan,
      @NonNull View lineCheckNo, @NonNull LinearLayout llExtraInfo, @NonNull LinearLayout llSingle,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTwo, @NonNull SwitchCompat scPaperCut,
      @NonNull SwitchCompat scRotate, @NonNull MultiLineEditTextView seiPrintingDensity,
      @NonNull SimpleActionBar simpleActionBar, @NonNull TextView tvSave,
      @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.cbSingle = cbSingle;
    this.cbTwo = cbTwo;
    this.etCheckNo = etCheckNo;
    this.etDeviceName = etDeviceName;
    this.etDeviceNo = etDeviceNo;
    this.ivScan = ivScan;
    this.lineCheckNo = lineCheckNo;
    this.llExtraInfo = llExtraInfo;
    this.llSingle = llSingle;
    this.llTop = llTop;
    this.llTwo = llTwo;
    this.scPaperCut = scPaperCut;
    this.scRotate = scRotate;
    this.seiPrintingDensity = seiPrintingDensity;
    this.simpleActionBar = simpleActionBar;
    this.tvSave = tvSave;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller must add getRoot to a window or container.
   */
  @NonNull
  public static ActivityBindCloudPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCloudPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches here; the parent only informs the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_bind_cloud_printer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCloudPrinterBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // With cb_two and sc_rotate both missing, cb_single is found and then cb_two fails. id keeps
      // cb_two, and the check of sc_rotate is never reached.
      id = R.id.cb_single;
      CheckBox cbSingle = ViewBindings.findChildViewById(rootView, id);
      if (cbSingle == null) {
        break missingId;
      }

      id = R.id.cb_two;
      CheckBox cbTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbTwo == null) {
        break missingId;
      }

      id = R.id.et_check_no;
      EditText etCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (etCheckNo == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      EditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.et_device_no;
      EditText etDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceNo == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.line_check_no;
      View lineCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (lineCheckNo == null) {
        break missingId;
      }

      id = R.id.ll_extra_info;
      LinearLayout llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      // ll_single, ll_top and ll_two are three separate lookups, and each must resolve to a
      // LinearLayout.
      id = R.id.ll_single;
      LinearLayout llSingle = ViewBindings.findChildViewById(rootView, id);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.sc_paper_cut;
      SwitchCompat scPaperCut = ViewBindings.findChildViewById(rootView, id);
      if (scPaperCut == null) {
        break missingId;
      }

      id = R.id.sc_rotate;
      SwitchCompat scRotate = ViewBindings.findChildViewById(rootView, id);
      if (scRotate == null) {
        break missingId;
      }

      id = R.id.sei_printing_density;
      MultiLineEditTextView seiPrintingDensity = ViewBindings.findChildViewById(rootView, id);
      if (seiPrintingDensity == null) {
        break missingId;
      }

      id = R.id.simple_action_bar;
      SimpleActionBar simpleActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionBar == null) {
        break missingId;
      }

      // tv_save also appears in other layouts, but the search is confined to this root, so only a
      // tv_save under it counts.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      // The root is cast only now, after all seventeen children have resolved, so a missing child
      // always outranks a wrong root type in the error.
      return new ActivityBindCloudPrinterBinding((LinearLayout) rootView, cbSingle, cbTwo,
          etCheckNo, etDeviceName, etDeviceNo, ivScan, lineCheckNo, llExtraInfo, llSingle, llTop,
          llTwo, scPaperCut, scRotate, seiPrintingDensity, simpleActionBar, tvSave, tvSingle);
    }
    // id still holds the lookup that returned null; getResourceName expands it into a form like
    // package:id/ll_extra_info.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with an unchecked NullPointerException, so callers need no try
    // block, but a bad layout crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
