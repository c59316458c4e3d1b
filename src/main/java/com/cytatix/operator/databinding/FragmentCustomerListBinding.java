/*
 * Holds typed references to the twenty-three required views of the fragment_customer_list layout,
 * under a LinearLayout root. Both inflate overloads create the tree and hand it to bind. bind
 * looks up each child by id in the order the constructor takes them, then builds the binding in a
 * single constructor call. Because the first absent view aborts the whole lookup with a
 * NullPointerException, any binding that exists has every public field non-null. No field is
 * reassigned after construction, so the references stay tied to the tree returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.summary.SummaryView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCustomerListBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which is the single way callers get the inflated tree from
   * this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSort3;

  @NonNull
  public final LinearLayout llCurrentCustomer;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final ConstraintLayout llPrice;

  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rlFilterMore;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final SummaryView summaryView;

  @NonNull
  public final TextView tvCancelChoose;

  @NonNull
  public final TextView tvCurrentCustomer;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSort;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Also a plain View, so this lookup cannot fail on class, only on absence.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so a binding can only be built by bind, once all twenty-three views are in hand;
   * arguments must stay in the same order as the fields.
   */
  private FragmentCustomerListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivEmptyImage, @NonNull ImageView ivPrice, @NonNull ImageView ivSort,
      @NonNull ImageView ivSort3, @NonNull LinearLayout llCurrentCustomer,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFilter,
      @NonNull ConstraintLayout llPrice, @NonNull ConstraintLayout llSort,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rlFilterMore,
      @NonNull RecyclerView rvCustomer, @NonNull SummaryView summaryView,
      @NonNull TextView tvCancelChoose, @NonNull TextView tvCurrentCustomer,
      @NonNull TextView tvFilter, @NonNull TextView tvPrice, @NonNull TextView tvSort,
      @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivAvatar = ivAvatar;
    this.ivEmptyImage = ivEmptyImage;
    this.ivPrice = ivPrice;
    this.ivSort = ivSort;
    this.ivSort3 = ivSort3;
    this.llCurrentCustomer = llCurrentCustomer;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llPrice = llPrice;
    this.llSort = llSort;
    this.refreshLayout = refreshLayout;
    this.rlFilterMore = rlFilterMore;
    this.rvCustomer = rvCustomer;
    this.summaryView = summaryView;
    this.tvCancelChoose = tvCancelChoose;
    this.tvCurrentCustomer = tvCurrentCustomer;
    this.tvFilter = tvFilter;
    this.tvPrice = tvPrice;
    this.tvSort = tvSort;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; a non-null parent
    // still lets the inflater compute layout params for it.
    View root = inflater.inflate(R.layout.fragment_customer_list, parent, false);
    // Callers asking to attach must pass a non-null parent, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup stores its id before searching, so on break the id is that of the first missing
    // view. Example: with app_bar_layout and iv_avatar present and iv_empty_image absent, id is
    // R.id.iv_empty_image and the twenty later ids are never checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The result type is inferred from the variable, so a view found under this id that is not
      // this class raises a ClassCastException at the assignment rather than a missing-view error.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_sort3;
      ImageView ivSort3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort3 == null) {
        break missingId;
      }

      id = R.id.ll_current_customer;
      LinearLayout llCurrentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentCustomer == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_price;
      ConstraintLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      // The same id name is looked up by the rank binding below, so the two layouts share it.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter_more;
      ConstraintLayout rlFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterMore == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.summary_view;
      SummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.tv_cancel_choose;
      TextView tvCancelChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChoose == null) {
        break missingId;
      }

      id = R.id.tv_current_customer;
      TextView tvCurrentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCustomer == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // As a plain View, this lookup matches whatever class sits under the id.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; otherwise this cast throws even though every child
      // was found.
      return new FragmentCustomerListBinding((LinearLayout) rootView, appBarLayout, ivAvatar,
          ivEmptyImage, ivPrice, ivSort, ivSort3, llCurrentCustomer, llEmpty, llFilter, llPrice,
          llSort, refreshLayout, rlFilterMore, rvCustomer, summaryView, tvCancelChoose,
          tvCurrentCustomer, tvFilter, tvPrice, tvSort, view, viewLine);
    }
    // Converts the stored numeric id into its package:type/entry resource name, so the exception
    // text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
