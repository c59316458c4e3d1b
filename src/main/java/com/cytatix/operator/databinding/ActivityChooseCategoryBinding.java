/*
 * Binds the activity_choose_category layout, giving typed access to ten views under a LinearLayout
 * root. Among them are a SwipeRecyclerView, a TagFlowLayout, a SubTitleActionBar and a
 * BoldTextView, alongside plain TextViews, LinearLayouts and an ImageView. The inflate overloads
 * create the tree and hand the root to bind, which resolves each id in alphabetical order and
 * builds the binding only if every one is present. The first absent view aborts with a
 * NullPointerException that names its id, so callers never see a partly filled instance.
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
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds activity_choose_category; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityChooseCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCopyProductBottom;

  @NonNull
  public final LinearLayout llProductBottom;

  /**
   * Typed SwipeRecyclerView, so the rv_category view must be that class or a subclass; a plain
   * RecyclerView under this id would fail the cast in bind.
   */
  @NonNull
  public final SwipeRecyclerView rvCategory;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final SubTitleActionBar topBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopyProductHelp;

  /**
   * tvOk is typed BoldTextView while the other tv_ fields are TextView, so only a BoldTextView or
   * a subclass under tv_ok passes bind.
   */
  @NonNull
  public final BoldTextView tvOk;

  /**
   * Private, and reached only from bind after all ten views are found, which keeps the public
   * fields non-null.
   */
  private ActivityChooseCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llCopyProductBottom, @NonNull LinearLayout llProductBottom,
      @NonNull SwipeRecyclerView rvCategory, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull SubTitleActionBar topBar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvCopyProductHelp, @NonNull BoldTextView tvOk) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llCopyProductBottom = llCopyProductBottom;
    this.llProductBottom = llProductBottom;
    this.rvCategory = rvCategory;
    this.tagFlowLayout = tagFlowLayout;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCopyProductHelp = tvCopyProductHelp;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because inflate with true returns parent, not the layout root that bind
    // needs. addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCategoryBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Example: with tv_cancel and tv_ok both missing, the checks break at tv_cancel, the later
    // lookups never run, and only tv_cancel is reported.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_copy_product_bottom;
      LinearLayout llCopyProductBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCopyProductBottom == null) {
        break missingId;
      }

      id = R.id.ll_product_bottom;
      LinearLayout llProductBottom = ViewBindings.findChildViewById(rootView, id);
      if (llProductBottom == null) {
        break missingId;
      }

      id = R.id.rv_category;
      SwipeRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SubTitleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy_product_help;
      TextView tvCopyProductHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyProductHelp == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      // The generic lookup casts on assignment, so a view under tv_ok of another class throws
      // ClassCastException here rather than breaking out.
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityChooseCategoryBinding((LinearLayout) rootView, ivSearch,
          llCopyProductBottom, llProductBottom, rvCategory, tagFlowLayout, topBar, tvCancel,
          tvConfirm, tvCopyProductHelp, tvOk);
    }
    // Reached only by a break; getResourceName turns the int id into its full type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
