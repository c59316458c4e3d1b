/*
 * Binds the select-process screen layout so callers reach its views through fields instead of
 * repeated lookups. An instance comes from inflate, which builds the tree from
 * R.layout.activity_select_process and passes its root to bind, or from bind on a tree that is
 * already inflated. bind looks up thirteen child views by ID in a fixed order and stops at the
 * first one absent, naming it in a NullPointerException. Only when every lookup succeeds does it
 * call the private constructor, and after that the object just holds the final view references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivitySelectProcessBinding implements ViewBinding {
  /**
   * This is the inflated root itself; bind casts the given view to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clRouteSection;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final RecyclerView rvRecyclerSelected;

  @NonNull
  public final RecyclerView rvRouteRecycler;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final BoldTextView tvProcessTitle;

  @NonNull
  public final TextView tvRouteShowMore;

  @NonNull
  public final BoldTextView tvRouteTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final BoldTextView tvSelectedProcessTitle;

  @NonNull
  public final TextView tvShowMore;

  private ActivitySelectProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clRouteSection,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvRecycler,
      @NonNull RecyclerView rvRecyclerSelected, @NonNull RecyclerView rvRouteRecycler,
      @NonNull SimpleActionBar topBar, @NonNull BoldTextView tvProcessTitle,
      @NonNull TextView tvRouteShowMore, @NonNull BoldTextView tvRouteTitle, @NonNull TextView tvSave,
      @NonNull BoldTextView tvSelectedProcessTitle, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clRouteSection = clRouteSection;
    this.llBottom = llBottom;
    this.rvRecycler = rvRecycler;
    this.rvRecyclerSelected = rvRecyclerSelected;
    this.rvRouteRecycler = rvRouteRecycler;
    this.topBar = topBar;
    this.tvProcessTitle = tvProcessTitle;
    this.tvRouteShowMore = tvRouteShowMore;
    this.tvRouteTitle = tvRouteTitle;
    this.tvSave = tvSave;
    this.tvSelectedProcessTitle = tvSelectedProcessTitle;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere,
    // so the caller must place getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater only uses parent to build the root's layout
    // params; passing true would make inflate return parent instead of the inflated root, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_select_process, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view
    // not found; for example, if tv_route_title is absent, the tv_save and later checks never run
    // and the error names tv_route_title.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_route_section;
      ConstraintLayout clRouteSection = ViewBindings.findChildViewById(rootView, id);
      if (clRouteSection == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.rv_recycler_selected;
      RecyclerView rvRecyclerSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerSelected == null) {
        break missingId;
      }

      id = R.id.rv_route_recycler;
      RecyclerView rvRouteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteRecycler == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_process_title;
      BoldTextView tvProcessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTitle == null) {
        break missingId;
      }

      id = R.id.tv_route_show_more;
      TextView tvRouteShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteShowMore == null) {
        break missingId;
      }

      id = R.id.tv_route_title;
      BoldTextView tvRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_selected_process_title;
      BoldTextView tvSelectedProcessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedProcessTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view, so every argument is non-null.
      return new ActivitySelectProcessBinding((ConstraintLayout) rootView, appBarLayout,
          clRouteSection, llBottom, rvRecycler, rvRecyclerSelected, rvRouteRecycler, topBar,
          tvProcessTitle, tvRouteShowMore, tvRouteTitle, tvSave, tvSelectedProcessTitle,
          tvShowMore);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
