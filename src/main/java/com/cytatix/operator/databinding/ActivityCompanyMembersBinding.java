/*
 * Binds R.layout.activity_company_members: two RecyclerViews, a SimpleActionBar and two TextViews
 * under a LinearLayout root. Both inflate overloads funnel into bind, which checks each id in
 * order, breaks to a shared error path at the first null, and otherwise builds the binding through
 * the private constructor. The fields are final and exposed directly, so callers read them without
 * getters.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_company_members; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCompanyMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * SimpleActionBar from the app's actionBar widget package, stored as found with no setup here.
   */
  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvRecommendHint;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private constructor; the argument order must match the call in bind, since all five views
   * after the root are passed by position.
   */
  private ActivityCompanyMembersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMembers, @NonNull RecyclerView rvRecommend,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvRecommendHint,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.rvMembers = rvMembers;
    this.rvRecommend = rvRecommend;
    this.topBar = topBar;
    this.tvRecommendHint = tvRecommendHint;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind sees the inflated layout root instead of the parent. The later
    // addView requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_company_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up rv_members, rv_recommend, top_bar, tv_recommend_hint and tv_total in that order. If
   * the first three resolve and tv_recommend_hint does not, id holds R.id.tv_recommend_hint and
   * the exception names it.
   */
  @NonNull
  public static ActivityCompanyMembersBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // A view under top_bar that is not a SimpleActionBar throws ClassCastException from the
      // implicit generic cast, not the missing-view error below.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_recommend_hint;
      TextView tvRecommendHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendHint == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Both RecyclerViews are distinct objects here, because each was looked up under its own id.
      return new ActivityCompanyMembersBinding((LinearLayout) rootView, rvMembers, rvRecommend,
          topBar, tvRecommendHint, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
