/*
 * Binds a layout with a constraint layout root that holds two plain views, an image, a
 * ScrollRecyclerView and three text views. It also exposes the root a second time as root. inflate
 * builds the tree and passes it to bind, which looks up the seven children by id in a fixed order
 * and casts the root. A binding exists only after every lookup succeeds; the first failure makes
 * bind throw NullPointerException with that id's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;

public final class ItemRepairOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final ImageView ivOval;

  /**
   * Like empty, typed as plain View, so any view class with id line satisfies bind.
   */
  @NonNull
  public final View line;

  /**
   * The same object as rootView; bind casts the root into it instead of looking it up, so it has
   * no missing-view check.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Assigned from a lookup typed as the app's ScrollRecyclerView, so a view of another class with
   * id rv_detail makes bind throw ClassCastException.
   */
  @NonNull
  public final ScrollRecyclerView rvDetail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOperaType;

  @NonNull
  public final TextView tvPersonName;

  private ItemRepairOperationBinding(@NonNull ConstraintLayout rootView, @NonNull View empty,
      @NonNull ImageView ivOval, @NonNull View line, @NonNull ConstraintLayout root,
      @NonNull ScrollRecyclerView rvDetail, @NonNull TextView tvDate,
      @NonNull TextView tvOperaType, @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivOval = ivOval;
    this.line = line;
    this.root = root;
    this.rvDetail = rvDetail;
    this.tvDate = tvDate;
    this.tvOperaType = tvOperaType;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params; addView
    // attaches only when attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.item_repair_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairOperationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id marks the lookup in progress, so the message names the first child not found. Example:
    // empty, iv_oval and line found but rv_detail absent, so id is R.id.rv_detail and the three
    // text views are never looked up.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; it sits between lookups
      // but does not change id.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_detail;
      ScrollRecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_opera_type;
      TextView tvOperaType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaType == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      // rootView and root are the same object passed twice.
      return new ItemRepairOperationBinding((ConstraintLayout) rootView, empty, ivOval, line, root,
          rvDetail, tvDate, tvOperaType, tvPersonName);
    }
    // getResourceName turns the failed id into its full "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
