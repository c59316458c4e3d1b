/*
 * Binds the dialog_edit_batch_and_stock layout to four typed fields, one of them a
 * NewEditStockView found under editStockView. Callers get an instance from either inflate method
 * or from bind on a root that is already inflated. The private constructor runs only after all
 * four lookups return a view. A missing id ends with a NullPointerException that names it, and a
 * root that is not a LinearLayout fails the cast in bind.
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
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NewEditStockView;

public final class DialogEditBatchAndStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewEditStockView editStockView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSave;

  private DialogEditBatchAndStockBinding(@NonNull LinearLayout rootView,
      @NonNull NewEditStockView editStockView, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editStockView = editStockView;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static DialogEditBatchAndStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBatchAndStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_batch_and_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root itself whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogEditBatchAndStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run editStockView, et_remark, iv_close, tv_save; with both et_remark and tv_save
      // missing, the message names et_remark.
      id = R.id.editStockView;
      // The result is cast to NewEditStockView, so a view of another class under this id throws
      // ClassCastException.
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogEditBatchAndStockBinding((LinearLayout) rootView, editStockView, etRemark,
          ivClose, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
