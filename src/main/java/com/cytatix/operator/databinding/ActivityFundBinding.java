/*
 * Wraps the activity_fund layout in a holder with one final field per required view. Both inflate
 * methods build the view tree and pass it to bind, which can also be called directly on a tree
 * inflated elsewhere. bind looks up eight descendants by id and calls the private constructor only
 * when all of them are present, so a returned binding never holds a null view. The first absent id
 * ends the lookup with a NullPointerException that names it.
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
import com.cytatix.operator.widget.ClearableEditText;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds activity_fund; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after every argument has passed its null check; it copies references
   * and does no checking of its own.
   */
  private ActivityFundBinding(@NonNull LinearLayout rootView, @NonNull ClearableEditText cetSearch,
      @NonNull CommonTabLayout commonTabLayout, @NonNull ImageView ivExitSearch,
      @NonNull ImageView ivMenu, @NonNull ImageView ivMore, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlTab, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.commonTabLayout = commonTabLayout;
    this.ivExitSearch = ivExitSearch;
    this.ivMenu = ivMenu;
    this.ivMore = ivMore;
    this.llSearch = llSearch;
    this.rlTab = rlTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a root with no container: no parent is given for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asks for it. The parent is still passed so
    // the root gets layout params from it, and the add happens separately below. A true
    // attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A failed lookup breaks out of this block and skips the return. Example: if cet_search is
    // found but common_tab_layout is not, control reaches the throw with id equal to
    // R.id.common_tab_layout.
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

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every child was found, so a root of
      // another class throws ClassCastException instead of the missing-view error.
      return new ActivityFundBinding((LinearLayout) rootView, cetSearch, commonTabLayout,
          ivExitSearch, ivMenu, ivMore, llSearch, rlTab, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
