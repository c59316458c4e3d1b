/*
 * Wraps one inflated layout and keeps direct references to its image view, its two text views and
 * its root linear layout, so callers need no repeated lookups. Either inflate builds the view tree
 * and hands it to bind, or a caller passes an existing tree straight to bind. bind checks every
 * required child in turn and throws if one is absent, so any binding it returns has all fields
 * set.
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

public final class ItemProcessRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMultiple;

  /**
   * Same object as rootView under a public name; bind fills it by casting the root, not by an id
   * lookup, so it has no missing-view check.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private ItemProcessRouteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMultiple,
      @NonNull LinearLayout root, @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMultiple = ivMultiple;
    this.root = root;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while parent still supplies layout params;
    // attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_process_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessRouteBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id holds the last id tried, so a break leaves it naming the first missing child. Example:
    // iv_multiple and tv_remark found, tv_title absent, so id is R.id.tv_title at the throw.
    missingId: {
      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProcessRouteBinding((LinearLayout) rootView, ivMultiple, root, tvRemark,
          tvTitle);
    }
    // getResourceName yields the id's full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
