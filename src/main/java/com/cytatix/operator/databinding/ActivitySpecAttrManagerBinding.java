/*
 * Gives typed access to the activity_spec_attr_manager layout: a LinearLayout root over a
 * ClearableEditText, an ImageView, two RecyclerViews, a SimpleActionBar and two TextViews.
 * Instances come from inflate, which always hands its root to bind, or from bind on a root built
 * elsewhere. bind looks up the seven ids in order and either returns a binding with every field
 * set or throws on the first one missing.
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

public final class ActivitySpecAttrManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSpecName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivitySpecAttrManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivEdit,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvSearchResult,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCancel, @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivEdit = ivEdit;
    this.recyclerView = recyclerView;
    this.rvSearchResult = rvSearchResult;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecAttrManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root free to be added to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecAttrManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so LayoutInflater returns the inflated root instead of the
    // parent; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_spec_attr_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecAttrManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The recycler_view id also appears in the storage-location layout. Since findChildViewById
      // searches only below this root, the lookup stays within this tree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is a second RecyclerView, so the two lists are told apart only by id; swapping the
      // ids in the layout would swap the fields with no error.
      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      return new ActivitySpecAttrManagerBinding((LinearLayout) rootView, cetSearch, ivEdit,
          recyclerView, rvSearchResult, topBar, tvCancel, tvSpecName);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in
    // id/tv_cancel when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
