/*
 * Binds the views of the activity_product_multiple_choice_new layout to typed fields, so callers
 * can reach them without their own findViewById calls. Either inflate overload creates the layout
 * and passes its root to bind. bind looks up nineteen child ids in turn and throws at the first
 * one that is absent, and it can also be called directly on a root inflated elsewhere. Each bind
 * call searches the tree again and returns a new binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.dragView.DragView;

public final class ActivityProductMultipleChoiceNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final DragView dvBatch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAllSelect;

  /**
   * The view with id ll_batch_button must be a RelativeLayout or a subclass of it; otherwise bind
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout llBatchButton;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlListContainer;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvBatchDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Only bind calls this constructor, after all lookups have passed, so it just stores its
   * arguments and checks nothing.
   */
  private ActivityProductMultipleChoiceNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull ClearableEditText cetSearch,
      @NonNull DragView dvBatch, @NonNull ImageView ivBack, @NonNull ImageView ivDrop,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llAllSelect,
      @NonNull RelativeLayout llBatchButton, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottom1, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlListContainer, @NonNull RelativeLayout rlSearch,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvBatch, @NonNull TextView tvBatchDelete,
      @NonNull TextView tvSave, @NonNull TextView tvSelectCount,
      @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.cetSearch = cetSearch;
    this.dvBatch = dvBatch;
    this.ivBack = ivBack;
    this.ivDrop = ivDrop;
    this.ivSearch = ivSearch;
    this.llAllSelect = llAllSelect;
    this.llBatchButton = llBatchButton;
    this.llBottom = llBottom;
    this.llBottom1 = llBottom1;
    this.llSearch = llSearch;
    this.rlListContainer = rlListContainer;
    this.rlSearch = rlSearch;
    this.topBar = topBar;
    this.tvBatch = tvBatch;
    this.tvBatchDelete = tvBatchDelete;
    this.tvSave = tvSave;
    this.tvSelectCount = tvSelectCount;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductMultipleChoiceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is returned detached, and
    // the layout_ attributes on its top view do not become layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductMultipleChoiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so this call returns the
    // layout root itself and not parent; a non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_product_multiple_choice_new, parent, false);
    // Attaching is done here, after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductMultipleChoiceNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error then names.
    int id;
    missingId: {
      // Ids are checked in this order: if cb_all_select and tv_save were both absent, only
      // cb_all_select would be reported, because the first failure leaves the block.
      id = R.id.cb_all_select;
      // The lookup is generic and does not check the view's class, so a view of the wrong class
      // under this id throws ClassCastException at this assignment rather than returning null.
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.dv_batch;
      DragView dvBatch = ViewBindings.findChildViewById(rootView, id);
      if (dvBatch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_batch_button;
      RelativeLayout llBatchButton = ViewBindings.findChildViewById(rootView, id);
      if (llBatchButton == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_list_container;
      RelativeLayout rlListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlListContainer == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_batch_delete;
      TextView tvBatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups succeed; the cast requires the
      // layout's top view to be a LinearLayout.
      return new ActivityProductMultipleChoiceNewBinding((LinearLayout) rootView, cbAllSelect,
          cetSearch, dvBatch, ivBack, ivDrop, ivSearch, llAllSelect, llBatchButton, llBottom,
          llBottom1, llSearch, rlListContainer, rlSearch, topBar, tvBatch, tvBatchDelete, tvSave,
          tvSelectCount, tvSelectedCount);
    }
    // id still holds the value of the lookup that failed, and it is turned back into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.cytatix.operator:id/tv_save" when
    // tv_save is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
