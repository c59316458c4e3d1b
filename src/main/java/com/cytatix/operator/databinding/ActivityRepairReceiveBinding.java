/*
 * Gives callers typed, non-null references to the views of the activity_repair_receive layout as
 * fields, so they need not look each one up. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each of the seventeen child views by id in a fixed order and
 * passes them, with the root, to the private constructor. If any id is absent, bind stops at the
 * first one and throws a NullPointerException naming it, so no instance can exist with a missing
 * view. An instance holds no other state, and its fields never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Implementing ViewBinding lets code that handles any binding reach the root view through getRoot
 * without knowing this class.
 */
public final class ActivityRepairReceiveBinding implements ViewBinding {
  /**
   * The top view of the layout. bind does not look it up by id; it takes the view it was given and
   * casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvRemarkImage;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOrderRemark;

  @NonNull
  public final TextView tvProductCountTitle;

  @NonNull
  public final TextView tvQualifiedTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnqualifiedTotal;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null before calling it.
   */
  private ActivityRepairReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivRemark, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearchBack, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvRemarkImage,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvOrderRemark,
      @NonNull TextView tvProductCountTitle, @NonNull TextView tvQualifiedTotal,
      @NonNull TextView tvTotal, @NonNull TextView tvUnqualifiedTotal) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivRemark = ivRemark;
    this.ivScan = ivScan;
    this.ivSearchBack = ivSearchBack;
    this.llRemark = llRemark;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.rvRemarkImage = rvRemarkImage;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvOrderRemark = tvOrderRemark;
    this.tvProductCountTitle = tvProductCountTitle;
    this.tvQualifiedTotal = tvQualifiedTotal;
    this.tvTotal = tvTotal;
    this.tvUnqualifiedTotal = tvUnqualifiedTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityRepairReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always false here and is done by hand below, before bind runs.
    View root = inflater.inflate(R.layout.activity_repair_receive, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Since addView runs before bind, a layout missing a required view is already
    // attached when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairReceiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup below breaks out of this labelled block on null. Only when all seventeen succeed
    // is the return reached; any break skips the return and falls through to the throw after the
    // block.
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches the root's descendants, and its result is cast to the declared
      // type. A view with this id but an incompatible class therefore fails with
      // ClassCastException, not with the missing-view exception.
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both iv_remark and tv_hint were absent, the message
      // would name iv_remark, because it is reached first.
      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      RecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_order_remark;
      TextView tvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemark == null) {
        break missingId;
      }

      id = R.id.tv_product_count_title;
      TextView tvProductCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_qualified_total;
      TextView tvQualifiedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQualifiedTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_unqualified_total;
      TextView tvUnqualifiedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedTotal == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, and it runs only after every
      // child has been found.
      return new ActivityRepairReceiveBinding((LinearLayout) rootView, etSearch, ivRemark, ivScan,
          ivSearchBack, llRemark, llSearch, recyclerView, rlTop, rvRemarkImage, simpleTextActionBar,
          tvConfirm, tvHint, tvOrderRemark, tvProductCountTitle, tvQualifiedTotal, tvTotal,
          tvUnqualifiedTotal);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
