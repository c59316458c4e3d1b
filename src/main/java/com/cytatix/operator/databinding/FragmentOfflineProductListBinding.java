/*
 * Binds the fragment_offline_product_list view tree and exposes the action bar, filter view,
 * RecyclerView, body layout and the batch views as public final fields. inflate inflates the
 * layout and passes the root to bind. bind checks each id and builds the instance only when all
 * six are present; otherwise it throws for the first id missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds fragment_offline_product_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentOfflineProductListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final TextView btBatch;

  @NonNull
  public final ProductListFilterView productListFilterView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final ShadowLayout slBatch;

  /**
   * Private, so instances come only from bind, after each view has been checked against null.
   */
  private FragmentOfflineProductListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull TextView btBatch,
      @NonNull ProductListFilterView productListFilterView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBody, @NonNull ShadowLayout slBatch) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btBatch = btBatch;
    this.productListFilterView = productListFilterView;
    this.recyclerView = recyclerView;
    this.rlBody = rlBody;
    this.slBatch = slBatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, which bind needs;
    // attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_offline_product_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineProductListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so a missing action_bar is reported before anything
      // else, even if later ids are absent too.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bt_batch;
      TextView btBatch = ViewBindings.findChildViewById(rootView, id);
      if (btBatch == null) {
        break missingId;
      }

      id = R.id.product_list_filter_view;
      ProductListFilterView productListFilterView = ViewBindings.findChildViewById(rootView, id);
      if (productListFilterView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.sl_batch;
      ShadowLayout slBatch = ViewBindings.findChildViewById(rootView, id);
      if (slBatch == null) {
        break missingId;
      }

      // Casting here enforces the LinearLayout root; another root type with all ids present fails
      // as ClassCastException rather than with the missing-id message.
      return new FragmentOfflineProductListBinding((LinearLayout) rootView, actionBar, btBatch,
          productListFilterView, recyclerView, rlBody, slBatch);
    }
    // id is the last id assigned before the break, the one whose lookup returned null, rendered by
    // getResourceName in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
