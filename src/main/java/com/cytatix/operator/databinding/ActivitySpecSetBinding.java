/*
 * Binds the activity_spec_set tree and exposes six of its children: a ClearableEditText, two
 * RecyclerViews, an action bar and two text views. Each inflate overload inflates the layout
 * without attaching, attaches it by hand when asked, and passes the root to bind. bind finds each
 * child by id in a fixed order and builds an instance only when none is missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binds activity_spec_set; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivitySpecSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so an instance exists only through bind, and only with all six views present.
   */
  private ActivitySpecSetBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvSearchResult, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.recyclerView = recyclerView;
    this.rvSearchResult = rvSearchResult;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecSetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root is unattached and its layout params come from
    // whatever container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflate returns the layout's root; the attach step below adds it
    // to parent when requested.
    View root = inflater.inflate(R.layout.activity_spec_set, parent, false);
    // A true value with a null parent throws NullPointerException at addView before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecSetBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cet_search;
      // The result is cast to ClearableEditText at this assignment, so a view with this id of
      // another class throws ClassCastException rather than being treated as missing.
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // recycler_view and rv_search_result are separate ids, each bound to its own RecyclerView
      // field, and both must be present.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivitySpecSetBinding((LinearLayout) rootView, cetSearch, recyclerView,
          rvSearchResult, topBar, tvCancel, tvSave);
    }
    // If only tv_save is absent, id still holds tv_save at the break, so getResourceName returns
    // that id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
