/*
 * Gives typed access to the fourteen child views of the activity_sku_storage_location layout,
 * whose root is a LinearLayout. The children are three numbered ImageView, LinearLayout and
 * TextView triples, two more LinearLayouts, a RecyclerView, a SimpleActionBar and a plain View.
 * Callers get an instance through inflate, which always routes to bind, or call bind on a root
 * they inflated themselves. bind checks the fourteen ids in a fixed order and either returns a
 * binding with no null field or throws a NullPointerException naming the first id it could not
 * find.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivitySkuStorageLocationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpec1;

  @NonNull
  public final ImageView ivSpec2;

  @NonNull
  public final ImageView ivSpec3;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSpec1;

  @NonNull
  public final LinearLayout llSpec2;

  @NonNull
  public final LinearLayout llSpec3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvSpec1;

  @NonNull
  public final TextView tvSpec2;

  @NonNull
  public final TextView tvSpec3;

  /**
   * Declared as a plain View, so bind accepts any view type under the v_filter_divider id.
   */
  @NonNull
  public final View vFilterDivider;

  private ActivitySkuStorageLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSpec1, @NonNull ImageView ivSpec2, @NonNull ImageView ivSpec3,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFilter, @NonNull LinearLayout llSpec1,
      @NonNull LinearLayout llSpec2, @NonNull LinearLayout llSpec3,
      @NonNull RecyclerView recyclerView, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvSpec1, @NonNull TextView tvSpec2, @NonNull TextView tvSpec3,
      @NonNull View vFilterDivider) {
    this.rootView = rootView;
    this.ivSpec1 = ivSpec1;
    this.ivSpec2 = ivSpec2;
    this.ivSpec3 = ivSpec3;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llSpec1 = llSpec1;
    this.llSpec2 = llSpec2;
    this.llSpec3 = llSpec3;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvSpec1 = tvSpec1;
    this.tvSpec2 = tvSpec2;
    this.tvSpec3 = tvSpec3;
    this.vFilterDivider = vFilterDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkuStorageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the inflated root gets no parent-derived layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkuStorageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so bind always receives the inflated root
    // itself rather than the parent; the attach happens below.
    View root = inflater.inflate(R.layout.activity_sku_storage_location, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException, so callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkuStorageLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with one break
    // instead of repeating the throw fourteen times.
    missingId: {
      id = R.id.iv_spec1;
      ImageView ivSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec1 == null) {
        break missingId;
      }

      id = R.id.iv_spec2;
      ImageView ivSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec2 == null) {
        break missingId;
      }

      id = R.id.iv_spec3;
      ImageView ivSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec3 == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_spec1;
      LinearLayout llSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec1 == null) {
        break missingId;
      }

      id = R.id.ll_spec2;
      LinearLayout llSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec2 == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec3 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // findChildViewById is generic, so its result is cast to SimpleActionBar at this assignment;
      // a different view type under top_bar fails with ClassCastException rather than yielding
      // null.
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_spec1;
      TextView tvSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec1 == null) {
        break missingId;
      }

      id = R.id.tv_spec2;
      TextView tvSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec2 == null) {
        break missingId;
      }

      id = R.id.tv_spec3;
      TextView tvSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec3 == null) {
        break missingId;
      }

      id = R.id.v_filter_divider;
      View vFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFilterDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivitySkuStorageLocationBinding((LinearLayout) rootView, ivSpec1, ivSpec2,
          ivSpec3, llEmpty, llFilter, llSpec1, llSpec2, llSpec3, recyclerView, topBar, tvSpec1,
          tvSpec2, tvSpec3, vFilterDivider);
    }
    // Because id is reassigned before each lookup, it holds the failing id here. For example, if
    // both ll_empty and top_bar are absent, ll_empty is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
