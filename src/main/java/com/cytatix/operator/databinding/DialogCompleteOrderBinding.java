/*
 * Binds the dialog_complete_order layout, which has a RelativeLayout root and ten id-tagged views:
 * two FrameLayout sections, a RecyclerView, a SettingJumpItem, two plain TextViews, three
 * BoldTextViews and a View. inflate creates the tree and passes it to bind. bind fetches each id
 * in alphabetical order of its name and stops at the first missing one, throwing a
 * NullPointerException with that id's resource name. Only when all ten are found does it call the
 * private constructor, so every public field of a returned binding is set once and never null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.SettingJumpItem;

public final class DialogCompleteOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; its RelativeLayout type means bind rejects a layout with any other root
   * through the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCompleteTypeSection;

  @NonNull
  public final FrameLayout flWarehouseSection;

  @NonNull
  public final RecyclerView rvCompleteType;

  /**
   * Typed as SettingJumpItem, so the view under sji_warehouse must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SettingJumpItem sjiWarehouse;

  @NonNull
  public final TextView tvCompleteTypeSectionTitle;

  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final TextView tvWarehouseSectionTitle;

  /**
   * Plain View, so any widget under view_interval satisfies bind.
   */
  @NonNull
  public final View viewInterval;

  /**
   * Private and only called from bind, after all ten lookups have returned non-null views.
   */
  private DialogCompleteOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCompleteTypeSection, @NonNull FrameLayout flWarehouseSection,
      @NonNull RecyclerView rvCompleteType, @NonNull SettingJumpItem sjiWarehouse,
      @NonNull TextView tvCompleteTypeSectionTitle, @NonNull BoldTextView tvLeft,
      @NonNull BoldTextView tvRight, @NonNull BoldTextView tvTitle,
      @NonNull TextView tvWarehouseSectionTitle, @NonNull View viewInterval) {
    this.rootView = rootView;
    this.flCompleteTypeSection = flCompleteTypeSection;
    this.flWarehouseSection = flWarehouseSection;
    this.rvCompleteType = rvCompleteType;
    this.sjiWarehouse = sjiWarehouse;
    this.tvCompleteTypeSectionTitle = tvCompleteTypeSectionTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvWarehouseSectionTitle = tvWarehouseSectionTitle;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build the root's layout params; the false flag leaves attaching to
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_complete_order, parent, false);
    if (attachToParent) {
      // Runs only for a true attachToParent, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ten lookups run in a fixed alphabetical order, which decides the reported id: if
      // fl_warehouse_section and tv_title are both missing, fl_warehouse_section is the one named.
      id = R.id.fl_complete_type_section;
      FrameLayout flCompleteTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (flCompleteTypeSection == null) {
        break missingId;
      }

      id = R.id.fl_warehouse_section;
      FrameLayout flWarehouseSection = ViewBindings.findChildViewById(rootView, id);
      if (flWarehouseSection == null) {
        break missingId;
      }

      id = R.id.rv_complete_type;
      RecyclerView rvCompleteType = ViewBindings.findChildViewById(rootView, id);
      if (rvCompleteType == null) {
        break missingId;
      }

      id = R.id.sji_warehouse;
      // findChildViewById returns the type of the target variable, so a view of another class
      // under sji_warehouse throws ClassCastException here instead of reaching the missing-id
      // path.
      SettingJumpItem sjiWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjiWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_complete_type_section_title;
      TextView tvCompleteTypeSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTypeSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BoldTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BoldTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_section_title;
      TextView tvWarehouseSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseSectionTitle == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // All ten views are non-null at this point; the cast of rootView still needs a
      // RelativeLayout root.
      return new DialogCompleteOrderBinding((RelativeLayout) rootView, flCompleteTypeSection,
          flWarehouseSection, rvCompleteType, sjiWarehouse, tvCompleteTypeSectionTitle, tvLeft,
          tvRight, tvTitle, tvWarehouseSectionTitle, viewInterval);
    }
    // id holds the id that caused the break, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
