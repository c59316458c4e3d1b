/*
 * Binds a swipeable cost row whose root is a SwipeMenuLayout that also serves as swipeLayout,
 * along with a cost-name text and a delete text. inflate builds it from R.layout.item_cost_detail
 * and passes it to bind. bind takes the root as the swipe layout without lookup, then finds the
 * two texts by id in order. It throws, naming the first missing one, if either is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SwipeMenuLayout;

public final class ItemCostDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Same object as rootView, so getRoot and swipeLayout refer to one view.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvCostName;

  @NonNull
  public final TextView tvDelete;

  private ItemCostDetailBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvCostName,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.tvCostName = tvCostName;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cost_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No id is needed here. A root that is not a SwipeMenuLayout throws ClassCastException
      // before id is assigned, so no resource name is reported.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_cost_name;
      // id is set just before this lookup, so a break here reports tv_cost_name.
      TextView tvCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvCostName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The first two arguments are the same root cast twice.
      return new ItemCostDetailBinding((SwipeMenuLayout) rootView, swipeLayout, tvCostName,
          tvDelete);
    }
    // For example, with tv_cost_name present and tv_delete absent, the message ends in
    // id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
