/*
 * Binds the activity_specification_category tree and exposes twelve of its children: a search
 * field, three image views, three linear layouts, a RecyclerView, an action bar and three text
 * views. Both inflate overloads inflate the layout without attaching, optionally add it to a
 * parent, and hand the root to bind. bind looks up each child by id in a fixed order and returns
 * an instance only when all twelve are present. The root stays private and is reached through
 * getRoot.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_specification_category; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySpecificationCategoryBinding implements ViewBinding {
  /**
   * The only field not looked up by id; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so it always refers to the
   * view found during bind.
   */
  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout lyConfirmWrap;

  @NonNull
  public final LinearLayout lySaveWrap;

  @NonNull
  public final RecyclerView rvSpecificationCategory;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters are positional, and several share a type (three ImageViews, three LinearLayouts,
   * three TextViews), so the call in bind must keep this exact order for each field to get the
   * right view.
   */
  private ActivitySpecificationCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivEdit,
      @NonNull ImageView ivExitSearch, @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout lyConfirmWrap, @NonNull LinearLayout lySaveWrap,
      @NonNull RecyclerView rvSpecificationCategory, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvEmpty, @NonNull TextView tvPreview, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivEdit = ivEdit;
    this.ivExitSearch = ivExitSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.lyConfirmWrap = lyConfirmWrap;
    this.lySaveWrap = lySaveWrap;
    this.rvSpecificationCategory = rvSpecificationCategory;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
    this.tvPreview = tvPreview;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecificationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecificationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout's root, not the parent; that root is
    // what bind searches.
    View root = inflater.inflate(R.layout.activity_specification_category, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecificationCategoryBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cet_search;
      // findChildViewById searches below rootView and returns null when no descendant has this id;
      // a view of another class throws ClassCastException at this assignment instead.
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // ly_confirm_wrap and ly_save_wrap are required like every other view here; if either is
      // missing, bind throws.
      id = R.id.ly_confirm_wrap;
      LinearLayout lyConfirmWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyConfirmWrap == null) {
        break missingId;
      }

      id = R.id.ly_save_wrap;
      LinearLayout lySaveWrap = ViewBindings.findChildViewById(rootView, id);
      if (lySaveWrap == null) {
        break missingId;
      }

      id = R.id.rv_specification_category;
      RecyclerView rvSpecificationCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecificationCategory == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed, so a root that is not a LinearLayout is found
      // only after every child has been located.
      return new ActivitySpecificationCategoryBinding((LinearLayout) rootView, cetSearch, ivEdit,
          ivExitSearch, ivSearch, llSearch, lyConfirmWrap, lySaveWrap, rvSpecificationCategory,
          topBar, tvEmpty, tvPreview, tvSave);
    }
    // Only a break reaches here; with both iv_search and tv_empty missing, id holds iv_search, the
    // earlier lookup, so the message names iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
