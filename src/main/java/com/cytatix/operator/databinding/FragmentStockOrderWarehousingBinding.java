/*
 * Holds typed references to the SmartRefreshLayout, RecyclerView, SlidingTabLayout and ViewPager
 * of fragment_stock_order_warehousing. inflate creates the tree, optionally attaches it, then
 * delegates to bind. bind checks the four ids in alphabetical order of id name and builds the
 * binding only when every one resolves, so a returned binding never holds a missing view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_stock_order_warehousing; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentStockOrderWarehousingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind, which has already checked every view, is the only code that builds an
   * instance; the four views arrive in field declaration order.
   */
  private FragmentStockOrderWarehousingBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView rvOrder,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ptrLayout = ptrLayout;
    this.rvOrder = rvOrder;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Binding runs after the optional addView, so the lookups search the same subtree whether or
    // not it is attached.
    View root = inflater.inflate(R.layout.fragment_stock_order_warehousing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockOrderWarehousingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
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

      // Last child check. Once view_pager resolves, only the root cast to LinearLayout can still
      // fail, and it fails with a ClassCastException rather than the missing-view error.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentStockOrderWarehousingBinding((LinearLayout) rootView, ptrLayout, rvOrder,
          slidingTabLayout, viewPager);
    }
    // A lookup that finds a view of the wrong class throws ClassCastException at its assignment
    // and never reaches here, because the generic result is cast to the local's declared type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
