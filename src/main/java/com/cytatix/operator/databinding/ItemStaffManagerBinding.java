/*
 * Binds the item_staff_manager list row, whose root is a SwipeMenuLayout holding an avatar, a
 * selection mark, an inner RelativeLayout, a delete TextView and five text fields. inflate
 * produces the tree and passes it to bind. bind resolves eight child ids in a fixed order and
 * reuses the root itself for swipeLayout. The binding is built only after every lookup succeeds,
 * so each public field is non-null once construction returns.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemStaffManagerBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView ivSelected;

  /**
   * The inner RelativeLayout with id root; it is distinct from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by searching, so both
   * refer to the swipe container.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStaffOrderAuth;

  @NonNull
  public final TextView tvStaffRole;

  @NonNull
  public final TextView tvStaffWorkOrderAuth;

  private ItemStaffManagerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RoundedImageView headImage, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout root, @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvDel,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvStaffOrderAuth,
      @NonNull TextView tvStaffRole, @NonNull TextView tvStaffWorkOrderAuth) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.ivSelected = ivSelected;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStaffOrderAuth = tvStaffOrderAuth;
    this.tvStaffRole = tvStaffRole;
    this.tvStaffWorkOrderAuth = tvStaffWorkOrderAuth;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent provide layout params without adding the row. Attachment then
    // happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_staff_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffManagerBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report exactly which view was
    // missing.
    int id;
    missingId: {
      id = R.id.head_image;
      RoundedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The search covers only views beneath rootView, so this finds the inner RelativeLayout and
      // never matches the swipe root itself.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // No lookup and no id change here. The cast throws ClassCastException if the root is not a
      // SwipeMenuLayout, before any later view is checked.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      // From here the lookups resume in order. If, say, tv_phone is the first absent view, the
      // break leaves id at R.id.tv_phone and the message names it.
      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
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

      id = R.id.tv_staff_order_auth;
      TextView tvStaffOrderAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffOrderAuth == null) {
        break missingId;
      }

      id = R.id.tv_staff_role;
      TextView tvStaffRole = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffRole == null) {
        break missingId;
      }

      id = R.id.tv_staff_work_order_auth;
      TextView tvStaffWorkOrderAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffWorkOrderAuth == null) {
        break missingId;
      }

      return new ItemStaffManagerBinding((SwipeMenuLayout) rootView, headImage, ivSelected, root,
          swipeLayout, tvDel, tvName, tvPhone, tvStaffOrderAuth, tvStaffRole, tvStaffWorkOrderAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
