/*
 * Builds a typed holder for the edit-combine-stock screen, whose root is a LinearLayout. It holds
 * a remark field, a numeric stock input, a divider, an action bar, three text labels and a nested
 * save-keyboard binding. The inflate overloads and bind follow the same flow as the other screen
 * holders: inflate the layout, optionally attach it, then resolve each child by ID in a fixed
 * order. The first ID that is not found ends the process with a NullPointerException naming that
 * ID.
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
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityEditCombineStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final NumberEditTextView etStock;

  @NonNull
  public final View line;

  @NonNull
  public final CommonSaveKeyboardViewBinding save;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCombineAvailableStock;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final BoldTextView tvWarehouseName;

  /**
   * Receives the nested save binding, not the raw view, so callers reach the keyboard's children
   * through the save field.
   */
  private ActivityEditCombineStockBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRemark, @NonNull NumberEditTextView etStock, @NonNull View line,
      @NonNull CommonSaveKeyboardViewBinding save, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvCombineAvailableStock, @NonNull TextView tvUnitName,
      @NonNull BoldTextView tvWarehouseName) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etStock = etStock;
    this.line = line;
    this.save = save;
    this.topBar = topBar;
    this.tvCombineAvailableStock = tvCombineAvailableStock;
    this.tvUnitName = tvUnitName;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCombineStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCombineStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_combine_stock, parent, false);
    // A true attachToParent with a null parent fails at addView, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCombineStockBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path below, with id
    // still holding that lookup's resource ID.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_stock;
      NumberEditTextView etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.save;
      // The save view is only checked for presence here. Its children are resolved by
      // CommonSaveKeyboardViewBinding.bind on the next line.
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      // Called before top_bar and the text views are looked up, so anything this nested bind
      // throws surfaces ahead of a later missing ID in this layout.
      CommonSaveKeyboardViewBinding bindingSave = CommonSaveKeyboardViewBinding.bind(save);

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_combine_available_Stock;
      TextView tvCombineAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineAvailableStock == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      BoldTextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // All eight lookups passed at this point. The root must be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new ActivityEditCombineStockBinding((LinearLayout) rootView, etRemark, etStock, line,
          bindingSave, topBar, tvCombineAvailableStock, tvUnitName, tvWarehouseName);
    }
    // The ID left in id is the one whose lookup broke out of the block. Its resource name becomes
    // the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
