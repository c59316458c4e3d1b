/*
 * Wraps one inflated dialog_add_batch layout and exposes its thirteen required child views as
 * final fields, among them NewEditStockView, SettingEditItem and NumberTextView widgets. inflate
 * builds the view tree and hands its root to bind. bind looks up each id in a fixed order and
 * either constructs the binding through the private constructor or throws naming the first id it
 * could not find. Because the constructor is private, every binding in use has passed all thirteen
 * lookups.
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
import androidx.viewbinding.ViewBinding;
import com.cytatix.operator.widget.SettingEditItem;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NewEditStockView;
import com.cytatix.operator.widget.NumberTextView;

/**
 * Binds dialog_add_batch; every view listed is required, and the root must be a LinearLayout.
 */
public final class DialogAddBatchBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewEditStockView editStockView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpireDateCalendar;

  @NonNull
  public final ImageView ivExpireDateClear;

  @NonNull
  public final ImageView ivProductionDateCalendar;

  @NonNull
  public final ImageView ivProductionDateClear;

  @NonNull
  public final LinearLayout llExpireDate;

  @NonNull
  public final LinearLayout llProductionDate;

  @NonNull
  public final SettingEditItem seiBatchNumber;

  @NonNull
  public final TextView tvExpireDate;

  /**
   * Declared as NumberTextView while tvExpireDate is a plain TextView, so the view under
   * tv_production_date must be of that class or a subclass.
   */
  @NonNull
  public final NumberTextView tvProductionDate;

  @NonNull
  public final TextView tvSave;

  /**
   * Private. Its arguments arrive from bind, already checked non-null and in the same order as the
   * lookups.
   */
  private DialogAddBatchBinding(@NonNull LinearLayout rootView,
      @NonNull NewEditStockView editStockView, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull ImageView ivExpireDateCalendar,
      @NonNull ImageView ivExpireDateClear, @NonNull ImageView ivProductionDateCalendar,
      @NonNull ImageView ivProductionDateClear, @NonNull LinearLayout llExpireDate,
      @NonNull LinearLayout llProductionDate, @NonNull SettingEditItem seiBatchNumber,
      @NonNull TextView tvExpireDate, @NonNull NumberTextView tvProductionDate,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editStockView = editStockView;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.ivExpireDateCalendar = ivExpireDateCalendar;
    this.ivExpireDateClear = ivExpireDateClear;
    this.ivProductionDateCalendar = ivProductionDateCalendar;
    this.ivProductionDateClear = ivProductionDateClear;
    this.llExpireDate = llExpireDate;
    this.llProductionDate = llProductionDate;
    this.seiBatchNumber = seiBatchNumber;
    this.tvExpireDate = tvExpireDate;
    this.tvProductionDate = tvProductionDate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached and without layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the return value is the layout root, not parent; attaching
    // happens by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_add_batch, parent, false);
    if (attachToParent) {
      // Runs before bind, so a bind failure still leaves the root inside parent. A null parent
      // with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBatchBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Every failed lookup breaks out of this block to the throw; a full pass ends in the return
    // inside it.
    missingId: {
      // This id is checked first, so a layout missing both edit_stock_view and tv_save reports
      // edit_stock_view.
      id = R.id.edit_stock_view;
      // The assignment casts to NewEditStockView, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      NewEditStockView editStockView = ViewBindings.findChildViewById(rootView, id);
      if (editStockView == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_expire_date_calendar;
      ImageView ivExpireDateCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivExpireDateCalendar == null) {
        break missingId;
      }

      id = R.id.iv_expire_date_clear;
      ImageView ivExpireDateClear = ViewBindings.findChildViewById(rootView, id);
      if (ivExpireDateClear == null) {
        break missingId;
      }

      id = R.id.iv_production_date_calendar;
      ImageView ivProductionDateCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivProductionDateCalendar == null) {
        break missingId;
      }

      id = R.id.iv_production_date_clear;
      ImageView ivProductionDateClear = ViewBindings.findChildViewById(rootView, id);
      if (ivProductionDateClear == null) {
        break missingId;
      }

      id = R.id.ll_expire_date;
      LinearLayout llExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpireDate == null) {
        break missingId;
      }

      id = R.id.ll_production_date;
      LinearLayout llProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (llProductionDate == null) {
        break missingId;
      }

      id = R.id.sei_batch_number;
      // The same holds for SettingEditItem: a view of another class under sei_batch_number fails
      // at this assignment, not at the null check.
      SettingEditItem seiBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (seiBatchNumber == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      NumberTextView tvProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast is unchecked; a root of another type throws ClassCastException only after
      // all thirteen children were found.
      return new DialogAddBatchBinding((LinearLayout) rootView, editStockView, etRemark, ivClose,
          ivExpireDateCalendar, ivExpireDateClear, ivProductionDateCalendar, ivProductionDateClear,
          llExpireDate, llProductionDate, seiBatchNumber, tvExpireDate, tvProductionDate, tvSave);
    }
    // The int id is resolved to a readable resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name; for example, it ends in id/tv_save when
    // only the save text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
