/*
 * Collects typed references to fourteen child views of fragment_offline_order_list and to its
 * LinearLayout root. The views mix framework, androidx, third-party and this app's widget classes.
 * Inflating passes through the three-argument inflate, which may attach the root and then calls
 * bind. bind resolves every id in a fixed order, throws naming the first one it cannot find, and
 * otherwise builds the instance through the private constructor. Nothing is looked up again after
 * that.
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
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_offline_order_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentOfflineOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.action_bar; only the id and the class matter to bind, not the field name.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * Declared as plain View, so any view class with the space_view id satisfies bind.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExpand;

  /**
   * androidx ViewPager; this class only finds it and sets up no adapter or link to
   * slidingTabLayout.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and unchecked: it relies on bind having verified every argument. Parameters of the
   * same type could be swapped without a compile error.
   */
  private FragmentOfflineOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ClearableEditText cetSearch,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivExitSearch, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrder, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull View spaceView, @NonNull TextView tvDesc, @NonNull TextView tvEmpty,
      @NonNull TextView tvExpand, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cetSearch = cetSearch;
    this.ivEmpty = ivEmpty;
    this.ivExitSearch = ivExitSearch;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.slidingTabLayout = slidingTabLayout;
    this.spaceView = spaceView;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvExpand = tvExpand;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make the inflater return the parent
    // rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_offline_order_list, parent, false);
    // An attachToParent of true needs a non-null parent. The root is added before bind runs, so if
    // bind throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineOrderListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical order of field names: action_bar is checked first, view_pager
      // last.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup: passing this check means no break happened and all fourteen views exist.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after every lookup. With a missing child, the missing-ID error is
      // thrown even if the root is also not a LinearLayout.
      return new FragmentOfflineOrderListBinding((LinearLayout) rootView, actionBar, cetSearch,
          ivEmpty, ivExitSearch, llEmpty, llSearch, refreshLayout, rvOrder, slidingTabLayout,
          spaceView, tvDesc, tvEmpty, tvExpand, viewPager);
    }
    // Example: when only tv_expand is absent, the break leaves id at R.id.tv_expand and the
    // message ends in id/tv_expand.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message is the only detail telling which of the fourteen views was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
