/*
 * Binds the views of the adapter_item_customer layout into one object whose final fields give
 * typed access to each required child. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind, and both routes end in bind. bind
 * looks up every child by id in a fixed order, then either returns a fully populated instance or
 * throws naming the first id it could not find. The outermost view must be a SwipeMenuLayout, and
 * the private constructor sets every field once.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * binding {@link R.layout.adapter_item_customer}.
 */
public final class AdapterItemCustomerBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind gets it by casting the view it
   * receives rather than by an id lookup, so it is the same object as swipeLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * The three Barrier fields hold ConstraintLayout helpers; bind requires them like every other
   * child, so a layout without one of these ids makes bind throw.
   */
  @NonNull
  public final Barrier barrierAddress;

  @NonNull
  public final Barrier barrierCompany;

  @NonNull
  public final Barrier barrierPhone;

  @NonNull
  public final ConstraintLayout body;

  /**
   * Typed as a plain View, as is ivOrderPlacing, so callers get only View methods on it without a
   * cast.
   */
  @NonNull
  public final View disabled;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCloudChecked;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final View ivOrderPlacing;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final FrameLayout rlAvatar;

  /**
   * A child ConstraintLayout found under the id root; it is a different view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as rootView; bind fills both from casts of the one view it receives.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TagFlowLayout tfPointRule;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFilterType;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderPlacing;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so every instance comes from bind, which has checked each child argument for null
   * before calling it.
   */
  private AdapterItemCustomerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Barrier barrierAddress, @NonNull Barrier barrierCompany,
      @NonNull Barrier barrierPhone, @NonNull ConstraintLayout body, @NonNull View disabled,
      @NonNull TextView empty, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivCloudChecked, @NonNull ImageView ivMultiple,
      @NonNull View ivOrderPlacing, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDel,
      @NonNull FrameLayout rlAvatar, @NonNull ConstraintLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TagFlowLayout tfPointRule,
      @NonNull TextView tvAddress, @NonNull TextView tvCompany, @NonNull TextView tvFilterType,
      @NonNull TextView tvHandler, @NonNull TextView tvName, @NonNull TextView tvOrderPlacing,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.barrierAddress = barrierAddress;
    this.barrierCompany = barrierCompany;
    this.barrierPhone = barrierPhone;
    this.body = body;
    this.disabled = disabled;
    this.empty = empty;
    this.ivAvatar = ivAvatar;
    this.ivCloudChecked = ivCloudChecked;
    this.ivMultiple = ivMultiple;
    this.ivOrderPlacing = ivOrderPlacing;
    this.llBottom = llBottom;
    this.llDel = llDel;
    this.rlAvatar = rlAvatar;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tfPointRule = tfPointRule;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvFilterType = tvFilterType;
    this.tvHandler = tvHandler;
    this.tvName = tvName;
    this.tvOrderPlacing = tvOrderPlacing;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the view passed to bind, typed as SwipeMenuLayout rather than View.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns the parent rather than the new
    // view when it attaches; a given parent still supplies layout params. Attaching is then done
    // by hand, so attachToParent true needs a non-null parent, or addView is called on null and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCustomerBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, and the return inside is
    // reached only when every lookup succeeded.
    missingId: {
      id = R.id.barrier_address;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when nothing matches. Lookups stop at the first null, e.g. a
      // layout lacking both tv_company and tv_phone reports only tv_company.
      Barrier barrierAddress = ViewBindings.findChildViewById(rootView, id);
      if (barrierAddress == null) {
        break missingId;
      }

      id = R.id.barrier_company;
      Barrier barrierCompany = ViewBindings.findChildViewById(rootView, id);
      if (barrierCompany == null) {
        break missingId;
      }

      id = R.id.barrier_phone;
      Barrier barrierPhone = ViewBindings.findChildViewById(rootView, id);
      if (barrierPhone == null) {
        break missingId;
      }

      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.disabled;
      View disabled = ViewBindings.findChildViewById(rootView, id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cloud_checked;
      ImageView ivCloudChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudChecked == null) {
        break missingId;
      }

      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_order_placing;
      View ivOrderPlacing = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPlacing == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      FrameLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The outermost view is cast rather than searched for; a root of another type throws
      // ClassCastException here, and only once the lookups above have succeeded.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tf_point_rule;
      TagFlowLayout tfPointRule = ViewBindings.findChildViewById(rootView, id);
      if (tfPointRule == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_filter_type;
      TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_placing;
      TextView tvOrderPlacing = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlacing == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new AdapterItemCustomerBinding((SwipeMenuLayout) rootView, barrierAddress,
          barrierCompany, barrierPhone, body, disabled, empty, ivAvatar, ivCloudChecked,
          ivMultiple, ivOrderPlacing, llBottom, llDel, rlAvatar, root, swipeLayout, tfPointRule,
          tvAddress, tvCompany, tvFilterType, tvHandler, tvName, tvOrderPlacing, tvPhone);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message ends in
    // id/ followed by the missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
