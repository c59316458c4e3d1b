/*
 * Binds fragment_work_order_main to typed references for its search row, header and container
 * frames, tab strip, pager, divider and icon views. inflate builds the view tree without attaching
 * it, optionally adds it to the parent, then calls bind. bind resolves twelve children by id in a
 * fixed order and throws on the first one that is absent. The root is stored twice, as rootView
 * and as llRoot, so getRoot and llRoot give the same RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;

public final class FragmentWorkOrderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Not looked up by id: bind casts the root view into this field, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * Held as a plain View, so only base View methods are available through this field.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * llRoot.
   */
  private FragmentWorkOrderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flHeader, @NonNull ImageView ivExitSearch, @NonNull ImageView ivMenu,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearch, @NonNull RelativeLayout llRoot,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlTop,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull View viewLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.flContainer = flContainer;
    this.flHeader = flHeader;
    this.ivExitSearch = ivExitSearch;
    this.ivMenu = ivMenu;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.rlTop = rlTop;
    this.slidingTabLayout = slidingTabLayout;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkOrderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params; attaching happens by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.fragment_work_order_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here; the view is added before bind runs, so it stays attached if
      // bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkOrderMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each missing view breaks out of this block with id still set; falling through to the return
    // means all twelve lookups succeeded.
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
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

      // The root is taken directly instead of being looked up, and this cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last lookup; e.g. if only viewPager is absent, every earlier check passes and id is left
      // at R.id.viewPager for the message.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentWorkOrderMainBinding((RelativeLayout) rootView, cetSearch, flContainer,
          flHeader, ivExitSearch, ivMenu, ivScan, ivSearch, llRoot, llSearch, rlTop,
          slidingTabLayout, viewLine, viewPager);
    }
    // Turns the failing id into its resource name, so the exception names the exact layout entry
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
