/*
 * Turns an activity_merge_delivery_task view tree into typed references to its search field, list,
 * refresh container and text views. inflate creates the tree and hands it to bind. bind looks up
 * ten ids one at a time, stops at the first one that is absent and reports it, and otherwise
 * passes every found view to the private constructor. The fields are final references to the views
 * shown on screen, so changes made through them appear directly in the UI.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_merge_delivery_task; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityMergeDeliveryTaskBinding implements ViewBinding {
  /**
   * The same object getRoot returns; the cast in bind ensures it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivSearchBack;

  /**
   * A nested LinearLayout found by the ll_search id; it is a separate view from rootView even
   * though both have the same class.
   */
  @NonNull
  public final LinearLayout llSearch;

  /**
   * Found with the declared SmartRefreshLayout type, so the view carrying ptr_layout must be that
   * library class or one of its subclasses.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvBatchDeliveryOrder;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvPrint;

  private ActivityMergeDeliveryTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivSearchBack,
      @NonNull LinearLayout llSearch, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView recyclerView, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvBatchDeliveryOrder, @NonNull TextView tvCloudPrint,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchBack = ivSearchBack;
    this.llSearch = llSearch;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvBatchDeliveryOrder = tvBatchDeliveryOrder;
    this.tvCloudPrint = tvCloudPrint;
    this.tvFilterTitle = tvFilterTitle;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeDeliveryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeDeliveryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params; attach is false here even when
    // the caller asked to attach.
    View root = inflater.inflate(R.layout.activity_merge_delivery_task, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after attaching, so on failure the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMergeDeliveryTaskBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each lookup first writes its id and then tests the result. A null result breaks to the code
    // below the block while id still names the missing view; any later lookups are skipped.
    missingId: {
      id = R.id.et_search;
      // The result is cast to ClearableEditText when it is assigned, so a view with this id but
      // another class throws ClassCastException instead of being treated as missing.
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_batch_delivery_order;
      TextView tvBatchDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.tv_cloud_print;
      TextView tvCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPrint == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // Runs only after all ten lookups have found a view. For example, if only tv_print is
      // missing, the nine earlier views are found and then discarded when the block is exited.
      return new ActivityMergeDeliveryTaskBinding((LinearLayout) rootView, etSearch, ivSearchBack,
          llSearch, ptrLayout, recyclerView, simpleTextActionBar, tvBatchDeliveryOrder,
          tvCloudPrint, tvFilterTitle, tvPrint);
    }
    // Turns the integer id into its resource name, such as package:id/tv_print, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
