/*
 * Wraps the activity_goods_category layout in a holder of nine required views, including a
 * SwipeRecyclerView and a SimpleActionBar alongside the framework widgets. Inflation goes through
 * inflate, which delegates to bind. bind resolves each id against the tree and builds the binding
 * only once all nine are found. The fields are final, so a binding stays tied to the tree it was
 * bound to.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds activity_goods_category; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityGoodsCategoryBinding implements ViewBinding {
  /**
   * getRoot returns this reference unchanged; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llParentCategory;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final SwipeRecyclerView rvGoodsCategory;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvChildCategoryTitle;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so bind is the only way to obtain an instance, and its null checks cannot be
   * bypassed.
   */
  private ActivityGoodsCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivImage, @NonNull LinearLayout llParentCategory,
      @NonNull RelativeLayout rlImage, @NonNull SwipeRecyclerView rvGoodsCategory,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCategoryName,
      @NonNull TextView tvChildCategoryTitle, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.llParentCategory = llParentCategory;
    this.rlImage = rlImage;
    this.rvGoodsCategory = rvGoodsCategory;
    this.topBar = topBar;
    this.tvCategoryName = tvCategoryName;
    this.tvChildCategoryTitle = tvChildCategoryTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the inflater never attaches. addView
    // below does that, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCategoryBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Ids are tried in alphabetical order of their names, iv_edit through tv_upload. With several
    // views absent, the reported one is the first in that order: if both iv_image and tv_upload
    // are missing, the message names iv_image.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_parent_category;
      LinearLayout llParentCategory = ViewBindings.findChildViewById(rootView, id);
      if (llParentCategory == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rv_goods_category;
      // findChildViewById is generic, so the assignment casts the result to SwipeRecyclerView. A
      // view with this id but of another class throws ClassCastException here rather than taking
      // the missing-view path.
      SwipeRecyclerView rvGoodsCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsCategory == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_child_category_title;
      TextView tvChildCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ActivityGoodsCategoryBinding((LinearLayout) rootView, ivEdit, ivImage,
          llParentCategory, rlImage, rvGoodsCategory, topBar, tvCategoryName, tvChildCategoryTitle,
          tvUpload);
    }
    // getResourceName turns the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
