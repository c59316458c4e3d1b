/*
 * Inflates or wraps the activity_factory layout and exposes three children as non-null fields
 * beside the LinearLayout root: a ClearableEditText, a RecyclerView and a SimpleActionBar. inflate
 * delegates to bind, which resolves the children in field order and stops at the first gap with an
 * exception naming that id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_factory; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityFactoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityFactoryBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull RecyclerView rvBrand,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.rvBrand = rvBrand;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFactoryBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return and falling
    // through to the throw below. When all three lookups succeed the method returns from inside
    // the block, so the throw is reached only when a view is absent.
    missingId: {
      id = R.id.cet_search;
      // The found view is cast to the declared type on assignment, so a view with id cet_search of
      // another class throws ClassCastException rather than the missing-view error.
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a root that is not a LinearLayout, with
      // every child present, fails here with ClassCastException.
      return new ActivityFactoryBinding((LinearLayout) rootView, cetSearch, rvBrand, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
