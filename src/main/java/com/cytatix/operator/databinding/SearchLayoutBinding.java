/*
 * Binds the search_layout layout to ten typed view fields below a LinearLayout root, including a
 * ClearableEditText and a RoundedImageView from outside the platform widget set. Callers use
 * inflate or pass an inflated view to bind. bind looks up every view by ID in a fixed order and
 * creates the binding only when all of them are present. A missing view stops the lookups and
 * produces a NullPointerException naming its resource. References are final, so each binding keeps
 * the views it was built from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImageSearch;

  @NonNull
  public final FrameLayout flDel;

  /**
   * Group is a ConstraintLayout helper view; like every other field, it must exist in the layout
   * or bind fails.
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
  public final ImageView ivSearch;

  /**
   * Declared as RoundedImageView, so the view at iv_search_image must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final RoundedImageView ivSearchImage;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ClearableEditText searchEdit;

  /**
   * Private, so a binding exists only after bind has found all ten views; the argument order must
   * match the call in bind.
   */
  private SearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImageSearch, @NonNull FrameLayout flDel,
      @NonNull Group groupSearchImage, @NonNull ImageView ivDrop, @NonNull ImageView ivLeftSearch,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull RoundedImageView ivSearchImage, @NonNull RelativeLayout rlSearch,
      @NonNull ClearableEditText searchEdit) {
    this.rootView = rootView;
    this.clImageSearch = clImageSearch;
    this.flDel = flDel;
    this.groupSearchImage = groupSearchImage;
    this.ivDrop = ivDrop;
    this.ivLeftSearch = ivLeftSearch;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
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
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // The lookups run in this order and stop at the first null, so with both iv_scan and
    // search_edit absent, only iv_scan is named.
    missingId: {
      id = R.id.cl_image_search;
      // findChildViewById returns null for every ID when rootView is not a ViewGroup, so in that
      // case this first ID is the one reported.
      ConstraintLayout clImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (clImageSearch == null) {
        break missingId;
      }

      id = R.id.fl_del;
      FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_image;
      // findChildViewById is generic, so if the view at this ID exists but is not a
      // RoundedImageView, this assignment throws ClassCastException instead of the missing-view
      // exception.
      RoundedImageView ivSearchImage = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException once all lookups have passed.
      return new SearchLayoutBinding((LinearLayout) rootView, clImageSearch, flDel,
          groupSearchImage, ivDrop, ivLeftSearch, ivScan, ivSearch, ivSearchImage, rlSearch,
          searchEdit);
    }
    // id was set just before the failing lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
