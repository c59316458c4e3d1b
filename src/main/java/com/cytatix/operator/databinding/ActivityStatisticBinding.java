/*
 * Holds typed references to the views of the statistic layout, including a DrawerLayout, a
 * CommonTabLayout from the flyco tablayout library and a RadioGroup. All of them sit under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each id in a fixed order,
 * throws a NullPointerException naming the first absent one, and only then casts the root and
 * builds the binding. The class keeps no state beyond these final references, and it configures
 * none of the views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds activity_statistic; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityStatisticBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; the DrawerLayout below is a descendant of it, not the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  /**
   * Held as found; tabs, titles and listeners for this CommonTabLayout are left entirely to the
   * caller.
   */
  @NonNull
  public final CommonTabLayout commonTabLayout;

  /**
   * Found by id among the root's descendants, so code that opens or closes the drawer must go
   * through this field rather than getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llRank;

  /**
   * Only the group is bound; its RadioButtons have no fields here, so callers reach them through
   * the group or by their own lookups.
   */
  @NonNull
  public final RadioGroup rgStatistics;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * tvDate, ivDate and llDate share a suffix but come from three separate lookups; bind checks
   * each one and does not relate them.
   */
  @NonNull
  public final TextView tvDate;

  /**
   * Private; bind is the sole caller, and it passes only views it has already checked for null.
   */
  private ActivityStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull CommonTabLayout commonTabLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivCategory, @NonNull ImageView ivDate,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llRank, @NonNull RadioGroup rgStatistics,
      @NonNull TextView tvCancelSearch, @NonNull TextView tvCategoryName,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.commonTabLayout = commonTabLayout;
    this.drawerLayout = drawerLayout;
    this.ivCategory = ivCategory;
    this.ivDate = ivDate;
    this.llBottom = llBottom;
    this.llCategory = llCategory;
    this.llDate = llDate;
    this.llRank = llRank;
    this.rgStatistics = rgStatistics;
    this.tvCancelSearch = tvCancelSearch;
    this.tvCategoryName = tvCategoryName;
    this.tvDate = tvDate;
  }

  /**
   * Returns the stored LinearLayout unchanged on each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree; the caller must attach the returned root.
   */
  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself while still using parent
    // for its layout params.
    View root = inflater.inflate(R.layout.activity_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched, so an id set on rootView itself is reported as
   * missing.
   */
  @NonNull
  public static ActivityStatisticBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.common_tab_layout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      // Assigning to a DrawerLayout local means a different view class under drawer_layout throws
      // ClassCastException here, not the missing-view error.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.rg_statistics;
      RadioGroup rgStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rgStatistics == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Cast last, so a wrong root type surfaces only after all thirteen children were found.
      return new ActivityStatisticBinding((LinearLayout) rootView, cetSearch, commonTabLayout,
          drawerLayout, ivCategory, ivDate, llBottom, llCategory, llDate, llRank, rgStatistics,
          tvCancelSearch, tvCategoryName, tvDate);
    }
    // getResourceName maps the id kept from the failed lookup to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
