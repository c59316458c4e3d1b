/*
 * Wraps an inflated activity_edit_stock layout, holding its root LinearLayout and twelve named
 * children, one of which is itself a nested binding. Both inflate methods end in bind. bind looks
 * up each child by id in a fixed order and stops at the first one that is absent. One child, found
 * under R.id.save, is not stored as a raw view: it is handed to
 * CommonSaveKeyboardViewBinding.bind, and that binding is stored in the save field. The private
 * constructor only copies the resolved references, so a binding exists only once every lookup has
 * succeeded.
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
import com.cytatix.operator.widget.EditStockView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_edit_stock; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityEditStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditStockView etStock;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Holds a binding built from the included view, not the view itself, so its children are reached
   * through this object.
   */
  @NonNull
  public final CommonSaveKeyboardViewBinding save;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvRealQuantity;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Takes the nested save binding in the position where the other children take views; the
   * argument order must match the call at the end of bind.
   */
  private ActivityEditStockBinding(@NonNull LinearLayout rootView, @NonNull EditStockView etStock,
      @NonNull ImageView ivEdit, @NonNull ImageView ivHistory, @NonNull View line,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llTop,
      @NonNull CommonSaveKeyboardViewBinding save, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvRealQuantity, @NonNull TextView tvRemark, @NonNull TextView tvSpec,
      @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.etStock = etStock;
    this.ivEdit = ivEdit;
    this.ivHistory = ivHistory;
    this.line = line;
    this.llRemark = llRemark;
    this.llTop = llTop;
    this.save = save;
    this.topBar = topBar;
    this.tvRealQuantity = tvRealQuantity;
    this.tvRemark = tvRemark;
    this.tvSpec = tvSpec;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, even when a parent is given, so the attach step below is
    // the only place the view is added.
    View root = inflater.inflate(R.layout.activity_edit_stock, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStockBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so the first absent id wins. For example, if both
      // iv_history and tv_spec are absent, id still holds R.id.iv_history when the break fires,
      // and only iv_history is reported.
      id = R.id.et_stock;
      EditStockView etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.save;
      // Fetched as a plain View because the field type is the nested binding, which is built from
      // this view.
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      // Runs before top_bar and the later ids are checked, so anything this call raises appears
      // before a later missing id would be reported.
      CommonSaveKeyboardViewBinding binding_save = CommonSaveKeyboardViewBinding.bind(save);

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_real_quantity;
      TextView tvRealQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvRealQuantity == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityEditStockBinding((LinearLayout) rootView, etStock, ivEdit, ivHistory, line,
          llRemark, llTop, binding_save, topBar, tvRealQuantity, tvRemark, tvSpec, tvWarehouseName);
    }
    // Names the id that was last assigned, which is the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
