/*
 * Holds direct references to the fifteen views of the adapter_allot_shopping_cart_item layout, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up the fourteen children by id in a fixed order and stops at the
 * first one that is absent. The private constructor runs only after every lookup succeeds, so each
 * public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.AddSubView;

/**
 * Binds adapter_allot_shopping_cart_item; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterAllotShoppingCartItemBinding implements ViewBinding {
  /**
   * The outer view handed to bind and returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final AddSubEditView addSubViewAux;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references
   * rather than acting as a container.
   */
  @NonNull
  public final Group groupRemark;

  @NonNull
  public final ImageView ivProductImage;

  /**
   * Found by the id root among the descendants of rootView; the lookup never matches rootView
   * itself, so this is a nested view distinct from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAuxUnit;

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
  public final TextView tvUnderstock;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so that instances come only from bind after all lookups have passed; it stores the
   * references without checking them again.
   */
  private AdapterAllotShoppingCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull AddSubView addSubView, @NonNull AddSubEditView addSubViewAux,
      @NonNull Group groupRemark, @NonNull ImageView ivProductImage, @NonNull LinearLayout root,
      @NonNull TextView tvAuxUnit, @NonNull TextView tvLocation, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductHint, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSort, @NonNull TextView tvRemark, @NonNull TextView tvUnderstock,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.groupRemark = groupRemark;
    this.ivProductImage = ivProductImage;
    this.root = root;
    this.tvAuxUnit = tvAuxUnit;
    this.tvLocation = tvLocation;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvRemark = tvRemark;
    this.tvUnderstock = tvUnderstock;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAllotShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no parent-derived layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAllotShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false so the inflater can build layout params from parent, while
    // attaching is left to the next step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_allot_shopping_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree of this layout, including one inflated elsewhere, and either returns a fully
   * populated binding or throws.
   */
  @NonNull
  public static AdapterAllotShoppingCartItemBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view that failed;
    // the label may share its name with the later String local because labels live in their own
    // namespace.
    missingId: {
      id = R.id.add_sub_view;
      // findChildViewById searches only the children of rootView and returns null when rootView is
      // not a ViewGroup, so in that case this first lookup already fails.
      AddSubView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.add_sub_view_aux;
      AddSubEditView addSubViewAux = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAux == null) {
        break missingId;
      }

      id = R.id.group_remark;
      Group groupRemark = ViewBindings.findChildViewById(rootView, id);
      if (groupRemark == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast still throws ClassCastException
      // if rootView is some other ViewGroup holding these ids.
      return new AdapterAllotShoppingCartItemBinding((LinearLayout) rootView, addSubView,
          addSubViewAux, groupRemark, ivProductImage, root, tvAuxUnit, tvLocation, tvProductAttr,
          tvProductHint, tvProductName, tvProductSort, tvRemark, tvUnderstock, tvUnit);
    }
    // getResourceName turns the int into a package:type/entry name, so if tv_location were the
    // first absent view the message would end in id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
