/*
 * Wraps the activity_process_detail layout: a ConstraintLayout root plus nine children. These are
 * an ImageView, a LinearLayout, a nested ConstraintLayout, a RecyclerView, an action bar and four
 * TextViews. Either inflate overload creates the tree and calls bind, which resolves each child by
 * id in alphabetical order of the ids and passes them all to the private constructor. A missing
 * child stops the lookups and raises an exception naming it, so a returned binding always has
 * every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityProcessDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final ConstraintLayout llProcess;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoVerificationRequired;

  @NonNull
  public final TextView tvProcessName;

  /**
   * Private; only bind calls it, and only after all nine views were found.
   */
  private ActivityProcessDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llAdd, @NonNull ConstraintLayout llProcess,
      @NonNull RecyclerView rvRecycler, @NonNull SimpleActionBar topBar, @NonNull TextView tvAdd,
      @NonNull TextView tvNoData, @NonNull TextView tvNoVerificationRequired,
      @NonNull TextView tvProcessName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llAdd = llAdd;
    this.llProcess = llProcess;
    this.rvRecycler = rvRecycler;
    this.topBar = topBar;
    this.tvAdd = tvAdd;
    this.tvNoData = tvNoData;
    this.tvNoVerificationRequired = tvNoVerificationRequired;
    this.tvProcessName = tvProcessName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params. Attaching is done
    // by hand so that inflate's return value is always this layout's own root.
    View root = inflater.inflate(R.layout.activity_process_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so at any break it names the failing view. For a layout
    // lacking both tv_add and tv_no_data, only tv_add is reported, as it is checked first.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_process;
      // The lookup result is cast to ConstraintLayout at assignment. The ll_process view must be
      // one, or a ClassCastException is thrown before the null check.
      ConstraintLayout llProcess = ViewBindings.findChildViewById(rootView, id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_verification_required;
      TextView tvNoVerificationRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVerificationRequired == null) {
        break missingId;
      }

      id = R.id.tv_process_name;
      TextView tvProcessName = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessName == null) {
        break missingId;
      }

      // All nine lookups passed; the root cast needs the top view to be a ConstraintLayout.
      return new ActivityProcessDetailBinding((ConstraintLayout) rootView, ivEdit, llAdd,
          llProcess, rvRecycler, topBar, tvAdd, tvNoData, tvNoVerificationRequired, tvProcessName);
    }
    // The id resolves to its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
