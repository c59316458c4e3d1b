/*
 * Holds direct references to each view of the cart item layout, so calling code can read and set
 * them without repeated id lookups. Both inflate overloads turn the layout resource into a view
 * tree and pass it to bind. bind fetches each required child by id in a fixed order, builds one
 * instance through the private constructor, and throws as soon as any child is absent. The top of
 * the tree is a SwipeMenuLayout, and the same object is returned by getRoot and held in the
 * swipeLayout field. Instances keep no other state, and only bind creates them.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.SwipeMenuLayout;

public final class AdapterMaterialCartItemBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and exposed through getRoot with its concrete type.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final AddSubView addSubViewAux;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group groupRemark;

  @NonNull
  public final Guideline guideIvImg;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Not looked up by id: bind passes the cast root view for this field as well, so it is the same
   * object as rootView.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalLengthAndWeight;

  @NonNull
  public final TextView tvUnderstock;

  @NonNull
  public final TextView tvUnit;

  private AdapterMaterialCartItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AddSubView addSubView, @NonNull AddSubView addSubViewAux,
      @NonNull Barrier barrier, @NonNull Group groupRemark, @NonNull Guideline guideIvImg,
      @NonNull ImageView ivProductImage, @NonNull View lineRemark,
      @NonNull ConstraintLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvAuxUnit, @NonNull TextView tvDel, @NonNull TextView tvLocation,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductHint,
      @NonNull TextView tvProductName, @NonNull TextView tvProductSort,
      @NonNull TextView tvRemark, @NonNull TextView tvTotalLengthAndWeight,
      @NonNull TextView tvUnderstock, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.barrier = barrier;
    this.groupRemark = groupRemark;
    this.guideIvImg = guideIvImg;
    this.ivProductImage = ivProductImage;
    this.lineRemark = lineRemark;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvAuxUnit = tvAuxUnit;
    this.tvDel = tvDel;
    this.tvLocation = tvLocation;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvRemark = tvRemark;
    this.tvTotalLengthAndWeight = tvTotalLengthAndWeight;
    this.tvUnderstock = tvUnderstock;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the top view as a SwipeMenuLayout rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the inflater has no container from which to create
   * layout params for the root.
   */
  @NonNull
  public static AdapterMaterialCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static AdapterMaterialCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. Passing parent still lets the inflater create layout params
    // suited to it, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_material_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root may already
    // be inside parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. Each found child is assigned to its declared
   * type, so a view of another class with a matching id fails at that assignment with
   * ClassCastException.
   */
  @NonNull
  public static AdapterMaterialCartItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out of it. The block is left normally only through
    // the return, so code after it runs only when id holds a missing view's id.
    missingId: {
      // Lookups run in this fixed order. If add_sub_view and tv_unit are both missing, only
      // add_sub_view is reported, because it is checked first.
      id = R.id.add_sub_view;
      AddSubView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.add_sub_view_aux;
      AddSubView addSubViewAux = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAux == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_remark;
      Group groupRemark = ViewBindings.findChildViewById(rootView, id);
      if (groupRemark == null) {
        break missingId;
      }

      id = R.id.guide_iv_img;
      Guideline guideIvImg = ViewBindings.findChildViewById(rootView, id);
      if (guideIvImg == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // This cast comes after the lookups above. If rootView is not a SwipeMenuLayout, it throws
      // ClassCastException instead of the missing-view error.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_hint;
      TextView tvProductHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductHint == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_sort;
      TextView tvProductSort = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSort == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total_length_and_weight;
      TextView tvTotalLengthAndWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLengthAndWeight == null) {
        break missingId;
      }

      id = R.id.tv_understock;
      TextView tvUnderstock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstock == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as swipeLayout.
      return new AdapterMaterialCartItemBinding((SwipeMenuLayout) rootView, addSubView,
          addSubViewAux, barrier, groupRemark, guideIvImg, ivProductImage, lineRemark, root,
          swipeMenuLayout, tvAuxUnit, tvDel, tvLocation, tvProductAttr, tvProductHint,
          tvProductName, tvProductSort, tvRemark, tvTotalLengthAndWeight, tvUnderstock, tvUnit);
    }
    // Converts the numeric id into its full resource name, for example
    // com.cytatix.operator:id/tv_unit, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a fully populated instance or
    // this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
