/*
 * Binds the popup menu layout, whose root is a ConstraintLayout holding a card view and a
 * RecyclerView. inflate builds the tree from R.layout.menu_popupwindow and passes it to bind,
 * which resolves both children once. The fields are final, so a binding stays tied to the tree it
 * was made from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cytatix.operator.R;

public final class MenuPopupwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView artistRoot;

  @NonNull
  public final RecyclerView recyclerView;

  private MenuPopupwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView artistRoot, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.artistRoot = artistRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater; parent still supplies
    // layout params when it is present.
    View root = inflater.inflate(R.layout.menu_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopupwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.artist_root;
      // findChildViewById returns the view as the expected type, so if artist_root names a view of
      // another class, this assignment throws ClassCastException instead of taking the
      // missing-view path.
      MaterialCardView artistRoot = ViewBindings.findChildViewById(rootView, id);
      if (artistRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MenuPopupwindowBinding((ConstraintLayout) rootView, artistRoot, recyclerView);
    }
    // Reached only after a break; id then holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
