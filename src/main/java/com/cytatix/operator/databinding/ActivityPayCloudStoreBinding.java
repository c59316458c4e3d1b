/*
 * Binds the activity_pay_cloud_store layout, a LinearLayout root holding a RecyclerView, a
 * SimpleActionBar and two TextViews, to public final fields. Calls flow from either inflate
 * overload into bind. bind can also be given a root that was inflated elsewhere. bind resolves the
 * four views in a fixed order and builds the binding only if none is missing; otherwise it throws
 * before any instance exists.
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
 * Binds activity_pay_cloud_store; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityPayCloudStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvPay;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private ActivityPayCloudStoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCorpName, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvCorpName = tvCorpName;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCloudStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCloudStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, not parent;
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_pay_cloud_store, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCloudStoreBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The generic lookup casts its result to SimpleActionBar, so a view of another class under
      // top_bar throws ClassCastException here instead of breaking out.
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed, so a missing child
      // is reported before a root of the wrong type.
      return new ActivityPayCloudStoreBinding((LinearLayout) rootView, rvList, topBar, tvCorpName,
          tvPay);
    }
    // Labels and local variables live in separate Java namespaces, so this String does not clash
    // with the missingId label. If rv_list exists but top_bar is missing, id still holds
    // R.id.top_bar and the message ends in <package>:id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
