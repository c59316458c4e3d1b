/*
 * Gives typed, non-null access to the eight child views of the search layout, including a
 * ConstraintLayout Group and the app's ClearableEditText. Both inflate overloads produce the tree
 * from R.layout.layout_search and pass its root to bind. bind resolves each child once and stores
 * them in a holder whose fields are final. Callers that inflate the layout themselves can call
 * bind on the root directly.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;

/**
 * Binds layout_search; every view listed is required, and the root must be a LinearLayout.
 */
public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImageSearch;

  /**
   * A ConstraintLayout Group is itself a View with an id, so bind finds it the same way as the
   * others. It must still exist in the tree or bind fails.
   */
  @NonNull
  public final Group groupSearchImage;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivLeftSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearchImage;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Typed as the app's ClearableEditText, so a search_edit of another class makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final ClearableEditText searchEdit;

  private LayoutSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImageSearch, @NonNull Group groupSearchImage,
      @NonNull ImageView ivDrop, @NonNull ImageView ivLeftSearch, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearchImage, @NonNull RelativeLayout rlSearch,
      @NonNull ClearableEditText searchEdit) {
    this.rootView = rootView;
    this.clImageSearch = clImageSearch;
    this.groupSearchImage = groupSearchImage;
    this.ivDrop = ivDrop;
    this.ivLeftSearch = ivLeftSearch;
    this.ivScan = ivScan;
    this.ivSearchImage = ivSearchImage;
    this.rlSearch = rlSearch;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added with addView afterwards when attachToParent is
   * true. parent may therefore be null only when the flag is false.
   */
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in field order, and the first null stops the block. For example, with
   * iv_scan and search_edit both absent, the message names iv_scan. Views already found are simply
   * discarded.
   */
  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cl_image_search;
      ConstraintLayout clImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (clImageSearch == null) {
        break missingId;
      }

      id = R.id.group_search_image;
      Group groupSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchImage == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_left_search;
      ImageView ivLeftSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search_image;
      ImageView ivSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchImage == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.search_edit;
      ClearableEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // The root cast runs after all lookups succeed, so a root that is not a LinearLayout gives a
      // ClassCastException rather than the missing-view error.
      return new LayoutSearchBinding((LinearLayout) rootView, clImageSearch, groupSearchImage,
          ivDrop, ivLeftSearch, ivScan, ivSearchImage, rlSearch, searchEdit);
    }
    // Only break missingId leads here; id is the failing lookup, which getResourceName converts to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
