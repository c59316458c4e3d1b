/*
 * Wraps an inflated history layout and holds typed references to its clear icon, tag flow area,
 * empty-history text and title. Either inflate overload builds the tree from
 * R.layout.history_view_layout and passes it to bind. bind looks up each required child by id in a
 * fixed order. It returns a new binding only when all four are found, and otherwise throws on the
 * first absent one. The fields are set once by the private constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

public final class HistoryViewLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClearRecent;

  @NonNull
  public final TagFlowLayout tagRecent;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final TextView tvTitle;

  private HistoryViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClearRecent,
      @NonNull TagFlowLayout tagRecent, @NonNull TextView tvNoHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClearRecent = ivClearRecent;
    this.tagRecent = tagRecent;
    this.tvNoHistory = tvNoHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from the
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.history_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_clear_recent;
      ImageView ivClearRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearRecent == null) {
        break missingId;
      }

      id = R.id.tag_recent;
      TagFlowLayout tagRecent = ViewBindings.findChildViewById(rootView, id);
      if (tagRecent == null) {
        break missingId;
      }

      id = R.id.tv_no_history;
      TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new HistoryViewLayoutBinding((LinearLayout) rootView, ivClearRecent, tagRecent,
          tvNoHistory, tvTitle);
    }
    // id still holds the last id tried. For example, if tag_recent is missing, the block is left
    // before tv_no_history is tried, so the message names tag_recent even if later views are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
