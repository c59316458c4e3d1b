/*
 * Binds the three views of the activity_product_multiple_share layout: an action bar, a
 * CommonTabLayout and a ViewPager. inflate creates the layout and passes its root to bind, which
 * finds each view or throws, so a binding that bind returns has all three fields set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityProductMultipleShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private ActivityProductMultipleShareBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductMultipleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductMultipleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so this call returns the layout root itself; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_product_multiple_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductMultipleShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error then names.
    int id;
    missingId: {
      // Lookups run in this order, so if simpleTextActionBar and view_pager are both absent, only
      // simpleTextActionBar is named in the error.
      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The top view of the layout must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityProductMultipleShareBinding((LinearLayout) rootView, simpleTextActionBar,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
