/*
 * Holds typed, final references to the views of the staff manager list layout so screen code can
 * reach them without its own findViewById calls. Both inflate overloads build the view tree and
 * hand its root to bind. bind can also be called on a tree inflated elsewhere. It looks up each
 * required child by id in a fixed order, throws on the first one that is absent, and only then
 * casts the root and calls the private constructor. No state is kept beyond these references, so a
 * built binding never changes which views it points to.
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

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds activity_staff_manager_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityStaffManagerListBinding implements ViewBinding {
  /**
   * The exact view passed to bind, narrowed to LinearLayout; every public field below is a
   * descendant of it, never the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's ClearableEditText, so a layout that puts another view class under
   * cet_search fails in bind with ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlDelStaff;

  @NonNull
  public final RelativeLayout rlNormal;

  /**
   * Only the view is held; nothing in this class sets an adapter or layout manager, so the caller
   * must supply both before any rows can appear.
   */
  @NonNull
  public final RecyclerView staffRecyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelStaffWarning;

  @NonNull
  public final TextView tvDeleteHint;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStaffRole;

  /**
   * Like every field here, final and set once in the constructor, so reassigning the view means
   * building a new binding.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * argument for null before calling this.
   */
  private ActivityStaffManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull RoundedImageView headImage,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlDelStaff,
      @NonNull RelativeLayout rlNormal, @NonNull RecyclerView staffRecyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvDelStaffWarning,
      @NonNull TextView tvDeleteHint, @NonNull TextView tvEmpty, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvStaffRole, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.headImage = headImage;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rlDelStaff = rlDelStaff;
    this.rlNormal = rlNormal;
    this.staffRecyclerView = staffRecyclerView;
    this.tvCancel = tvCancel;
    this.tvDelStaffWarning = tvDelStaffWarning;
    this.tvDeleteHint = tvDeleteHint;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStaffRole = tvStaffRole;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout on every call; narrowing the return type from View lets callers
   * use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and false, so the root gets no layout params from a parent
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityStaffManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityStaffManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent, which bind needs;
    // a non-null parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_staff_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown while the root is already attached to parent.
    return bind(root);
  }

  /**
   * findChildViewById searches the root's children and their descendants but not the root, so an
   * id placed on the root view itself is reported as missing.
   */
  @NonNull
  public static ActivityStaffManagerListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Any break leaves this labelled block and lands on the throw below; the only other way out is
    // the return at its end, so control never falls through.
    missingId: {
      id = R.id.cet_search;
      // The lookup's generic result is assigned to a typed local, so a view of the wrong class
      // under this id throws ClassCastException on this line.
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.head_image;
      RoundedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_del_staff;
      RelativeLayout rlDelStaff = ViewBindings.findChildViewById(rootView, id);
      if (rlDelStaff == null) {
        break missingId;
      }

      id = R.id.rl_normal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.staff_recycler_view;
      RecyclerView staffRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (staffRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_del_staff_warning;
      TextView tvDelStaffWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDelStaffWarning == null) {
        break missingId;
      }

      id = R.id.tv_delete_hint;
      TextView tvDeleteHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteHint == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_staff_role;
      TextView tvStaffRole = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffRole == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes only after every child was found, so a root that is not a LinearLayout
      // throws ClassCastException even though all ids resolved.
      return new ActivityStaffManagerListBinding((LinearLayout) rootView, cetSearch, headImage,
          ivAdd, ivBack, ivSearch, llSearch, rlDelStaff, rlNormal, staffRecyclerView, tvCancel,
          tvDelStaffWarning, tvDeleteHint, tvEmpty, tvName, tvPhone, tvStaffRole, tvTitle);
    }
    // Turns the numeric id into its full resource name; for example, if only tv_title were absent,
    // id still holds R.id.tv_title and the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
