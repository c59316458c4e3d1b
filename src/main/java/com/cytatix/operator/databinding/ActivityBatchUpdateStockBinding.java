/*
 * Binds activity_batch_update_stock, giving callers the LinearLayout root and ten required
 * descendants, among them a HorizontalScrollView, a RelativeLayout and a SubTitleActionBar.
 * inflate builds the hierarchy and calls bind. bind walks the ids in alphabetical order and keeps
 * the current one in id; on the first null it jumps out of the labeled block and throws with that
 * id's resource name. When every id resolves, the private constructor stores the views as they
 * are.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

/**
 * Binds activity_batch_update_stock; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityBatchUpdateStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final HorizontalScrollView hsSpec3;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llSpec3;

  @NonNull
  public final RelativeLayout rlBody;

  /**
   * The view carrying top_bar must be a SubTitleActionBar or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SubTitleActionBar topBar;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalStock;

  /**
   * Called only from bind, after all ten lookups returned non-null views.
   */
  private ActivityBatchUpdateStockBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmpty,
      @NonNull HorizontalScrollView hsSpec3, @NonNull ImageView ivHistory,
      @NonNull LinearLayout llAddRemark, @NonNull LinearLayout llSpec3,
      @NonNull RelativeLayout rlBody, @NonNull SubTitleActionBar topBar, @NonNull TextView tvRemark,
      @NonNull TextView tvSave, @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.hsSpec3 = hsSpec3;
    this.ivHistory = ivHistory;
    this.llAddRemark = llAddRemark;
    this.llSpec3 = llSpec3;
    this.rlBody = rlBody;
    this.topBar = topBar;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvTotalStock = tvTotalStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until it is
   * placed in a container.
   */
  @NonNull
  public static ActivityBatchUpdateStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchUpdateStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. The false argument keeps the inflater from adding
    // the root, which the branch below does instead when asked.
    View root = inflater.inflate(R.layout.activity_batch_update_stock, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding these ids, for example a tree inflated elsewhere, but the root must
   * also be a LinearLayout.
   */
  @NonNull
  public static ActivityBatchUpdateStockBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.hs_spec3;
      // hs_spec3 is second in the search, so if it and ll_spec3 are both missing the error names
      // hs_spec3.
      HorizontalScrollView hsSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (hsSpec3 == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec3 == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SubTitleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // Eleven references go in: the cast root first, then the ten children in the same
      // alphabetical order as the lookups.
      return new ActivityBatchUpdateStockBinding((LinearLayout) rootView, etEmpty, hsSpec3,
          ivHistory, llAddRemark, llSpec3, rlBody, topBar, tvRemark, tvSave, tvTotalStock);
    }
    // Builds the message from a resource name like package:id/rl_body, which names the view more
    // clearly than the raw int would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
