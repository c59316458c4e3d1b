/*
 * Gives typed access to the activity_cloud_order_multiple_select view tree: a select-all CheckBox
 * and its row, an action bar and two TextViews. inflate creates the tree detached, and bind looks
 * up the five children by id, building the binding only when all are found and otherwise throwing
 * with the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_cloud_order_multiple_select; every view listed is required, and the root must be
 * a LinearLayout.
 */
public final class ActivityCloudOrderMultipleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbAllSelect and llAllSelect are found independently; bind checks that each exists but not how
   * they are nested.
   */
  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final LinearLayout llAllSelect;

  /**
   * The field name follows the id simple_text_action_bar, but the view must be a SimpleActionBar
   * or subclass for the lookup to pass.
   */
  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvBatchConfirm;

  @NonNull
  public final TextView tvSelectCount;

  private ActivityCloudOrderMultipleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull LinearLayout llAllSelect,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvBatchConfirm,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.llAllSelect = llAllSelect;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvBatchConfirm = tvBatchConfirm;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudOrderMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudOrderMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root; attaching with addView
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cloud_order_multiple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudOrderMultipleSelectBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // cb_all_select is checked first and tv_select_count last; with several views absent, the
      // earliest in this order is the one reported.
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_batch_confirm;
      TextView tvBatchConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last check, made only after all five lookups pass.
      return new ActivityCloudOrderMultipleSelectBinding((LinearLayout) rootView, cbAllSelect,
          llAllSelect, simpleTextActionBar, tvBatchConfirm, tvSelectCount);
    }
    // A missing tv_batch_confirm gives a message ending in id/tv_batch_confirm, built from
    // getResourceName's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
