/*
 * Binds activity_search_node_category to four descendants: a ClearableEditText, an ImageView, a
 * RecyclerView and a TextView. inflate builds the tree, optionally adds it to a parent, and passes
 * its root to bind. bind looks each id up in alphabetical order and throws naming the first one it
 * cannot find. Otherwise it builds the binding with the root cast to LinearLayout.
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

/**
 * Binds activity_search_node_category; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySearchNodeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ClearableEditText comes from the app's widget package; the view with id cet_search must be of
   * that class or a subclass.
   */
  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivExitSearch;

  /**
   * Named listView but typed RecyclerView; the layout view with id list_view must be a
   * RecyclerView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so bind is the only way to create an instance, and it does so only when all four
   * views were found.
   */
  private ActivitySearchNodeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivExitSearch,
      @NonNull RecyclerView listView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivExitSearch = ivExitSearch;
    this.listView = listView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNodeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_node_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNodeCategoryBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A null lookup breaks out of this labeled block to the throw; the block otherwise exits only
    // through the return.
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast follows all four lookups, so a root of another class fails here with
      // ClassCastException.
      return new ActivitySearchNodeCategoryBinding((LinearLayout) rootView, cetSearch, ivExitSearch,
          listView, tvEmpty);
    }
    // id holds the first failing lookup; for example, if only tv_empty is absent, the message ends
    // in com.cytatix.operator:id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
