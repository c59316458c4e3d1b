/*
 * Gives typed access to the item_menu_spinner layout's four children: a TextView held in the field
 * ivHistory, an ImageView, and two plain Views named space1 and space2. inflate builds the tree
 * and hands its root to bind, which checks the ids in a fixed order: iv_history, iv_icon, space1,
 * space2. The first absent one stops the search and is named in the exception, so the binding is
 * only built when all four are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemMenuSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView even though the id reads iv_history. bind assigns the found view to this
   * type, so a view of another type under that id fails there.
   */
  @NonNull
  public final TextView ivHistory;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  private ItemMenuSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView ivHistory,
      @NonNull ImageView ivIcon, @NonNull View space1, @NonNull View space2) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.ivIcon = ivIcon;
    this.space1 = space1;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_history;
      TextView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // space1 and space2 are looked up as plain View, so any widget type under these ids is
      // accepted.
      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      return new ItemMenuSpinnerBinding((LinearLayout) rootView, ivHistory, ivIcon, space1, space2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
