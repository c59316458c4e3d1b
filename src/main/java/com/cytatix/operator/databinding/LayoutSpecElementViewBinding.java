/*
 * Holds typed references to the views of the spec element layout: a ConstraintLayout root with a
 * RecyclerView, a KpHorizontalScrollView2, a TagFlowLayout and a title TextView. Both inflate
 * overloads build the view tree and then hand it to bind, which also accepts a tree created
 * elsewhere. bind resolves all four children before the private constructor runs, so a returned
 * instance never holds a null child, and getRoot returns the view bind received.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView2;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

public final class LayoutSpecElementViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KpHorizontalScrollView2 scrollRecyclerView;

  @NonNull
  public final TagFlowLayout tfSpec;

  @NonNull
  public final TextView tvSpecTitle;

  private LayoutSpecElementViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull KpHorizontalScrollView2 scrollRecyclerView,
      @NonNull TagFlowLayout tfSpec, @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollRecyclerView = scrollRecyclerView;
    this.tfSpec = tfSpec;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecElementViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied until a caller adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecElementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for that container. Attachment is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spec_element_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecElementViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each miss leaves the block with id still set to the id just tried. For example, if
    // recycler_view is found but scroll_recycler_view is not, the message names
    // scroll_recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_recycler_view;
      KpHorizontalScrollView2 scrollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollRecyclerView == null) {
        break missingId;
      }

      id = R.id.tf_spec;
      TagFlowLayout tfSpec = ViewBindings.findChildViewById(rootView, id);
      if (tfSpec == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even after all
      // four children were found.
      return new LayoutSpecElementViewBinding((ConstraintLayout) rootView, recyclerView,
          scrollRecyclerView, tfSpec, tvSpecTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
