/*
 * Gives typed access to the receive-money-way layout's two required children, a SwipeRecyclerView
 * and a SimpleActionBar, under a LinearLayout root. The inflate overloads build the tree and defer
 * to bind, which finds both views or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityReceiveMoneyWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvReceiveWay;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Private; bind is the only caller, after both lookups returned non-null.
   */
  private ActivityReceiveMoneyWayBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvReceiveWay, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.rvReceiveWay = rvReceiveWay;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveMoneyWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveMoneyWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because the root is then added to it with addView.
    View root = inflater.inflate(R.layout.activity_receive_money_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveMoneyWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // rv_receive_way is checked before top_bar, so a layout lacking both reports rv_receive_way.
    missingId: {
      id = R.id.rv_receive_way;
      SwipeRecyclerView rvReceiveWay = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveWay == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityReceiveMoneyWayBinding((LinearLayout) rootView, rvReceiveWay, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
