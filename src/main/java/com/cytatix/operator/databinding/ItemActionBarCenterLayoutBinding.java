/*
 * Binds a centered action-bar item layout, exposing its root, a customer container, and title and
 * subtitle texts. inflate builds the tree from R.layout.item_action_bar_center_layout, and bind
 * resolves the children. llCenterOnclick is not looked up by id: it is the root view itself, so
 * getRoot and llCenterOnclick return the same object. A missing child aborts bind with a
 * NullPointerException naming the first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemActionBarCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout instance as rootView, so a listener or property set through either field
   * affects the one view.
   */
  @NonNull
  public final RelativeLayout llCenterOnclick;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemActionBarCenterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llCenterOnclick, @NonNull LinearLayout llCustomer,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCenterOnclick = llCenterOnclick;
    this.llCustomer = llCustomer;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBarCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBarCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_bar_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBarCenterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // There is no id check here because the root is this view. A root that is not a
      // RelativeLayout fails with ClassCastException before any lookup, so no resource name is
      // reported in that case.
      RelativeLayout llCenterOnclick = (RelativeLayout) rootView;

      // The first assignment to id must come before any break, because Java's definite-assignment
      // rule would reject reading id below otherwise.
      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first two arguments are the same view cast twice.
      return new ItemActionBarCenterLayoutBinding((RelativeLayout) rootView, llCenterOnclick,
          llCustomer, tvSubTitle, tvTitle);
    }
    // For example, a missing tv_sub_title gives a name ending in id/tv_sub_title, and tv_title is
    // then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
