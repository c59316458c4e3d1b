/*
 * Maps the activity_port_manager layout onto typed fields for a root LinearLayout and seven child
 * views, including a SmartRefreshLayout and a RecyclerView. The inflate overloads build the tree
 * and pass its root to bind. bind finds each child by id in order and constructs the binding only
 * when none is missing. The instance holds references only and does no setup on the views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPortManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * bind only checks that this view exists; giving the refresh layout and the list any behaviour
   * is left to the code that uses the binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPort;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvBuyPort;

  @NonNull
  public final TextView tvNeedRenew;

  private ActivityPortManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPort,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvBuyPort,
      @NonNull TextView tvNeedRenew) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refreshLayout;
    this.rvPort = rvPort;
    this.topBar = topBar;
    this.tvBuyPort = tvBuyPort;
    this.tvNeedRenew = tvNeedRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which is what bind expects. parent
    // only supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_port_manager, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id always holds the most recent lookup, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_port;
      // The assignment casts the result to RecyclerView, so a different view class under rv_port
      // fails here with ClassCastException.
      RecyclerView rvPort = ViewBindings.findChildViewById(rootView, id);
      if (rvPort == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_buy_port;
      TextView tvBuyPort = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPort == null) {
        break missingId;
      }

      id = R.id.tv_need_renew;
      TextView tvNeedRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedRenew == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; a root other than LinearLayout
      // fails the cast.
      return new ActivityPortManagerBinding((LinearLayout) rootView, flBottom, ivEmpty,
          refreshLayout, rvPort, topBar, tvBuyPort, tvNeedRenew);
    }
    // The int id is converted to its resource name so the exception text identifies the missing
    // view, e.g. fl_bottom if it is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
