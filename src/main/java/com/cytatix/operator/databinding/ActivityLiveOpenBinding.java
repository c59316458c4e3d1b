/*
 * Binds the live-open layout: eleven required views, among them two RecyclerViews, one
 * LinearLayout and eight TextViews, under a LinearLayout root. Both inflate overloads end in bind,
 * which resolves ids in the order the fields are declared. bind stops at the first id not found
 * and throws a NullPointerException carrying its resource name. Only a complete set produces a
 * binding, whose fields are final and assigned once in the private constructor.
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

/**
 * Binds activity_live_open; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityLiveOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Only the RecyclerView itself is exposed; the binding sets no adapter or layout manager, so
   * callers must attach those before items show.
   */
  @NonNull
  public final RecyclerView rvLiveAdvantage;

  @NonNull
  public final RecyclerView rvLiveProduct;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvExpireHint;

  @NonNull
  public final TextView tvLiveIntroduce;

  @NonNull
  public final TextView tvLiveOpen;

  @NonNull
  public final TextView tvLiveRenew;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTrial;

  private ActivityLiveOpenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTime,
      @NonNull RecyclerView rvLiveAdvantage, @NonNull RecyclerView rvLiveProduct,
      @NonNull TextView tvContract, @NonNull TextView tvCorpName, @NonNull TextView tvExpireHint,
      @NonNull TextView tvLiveIntroduce, @NonNull TextView tvLiveOpen,
      @NonNull TextView tvLiveRenew, @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTrial) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.rvLiveAdvantage = rvLiveAdvantage;
    this.rvLiveProduct = rvLiveProduct;
    this.tvContract = tvContract;
    this.tvCorpName = tvCorpName;
    this.tvExpireHint = tvExpireHint;
    this.tvLiveIntroduce = tvLiveIntroduce;
    this.tvLiveOpen = tvLiveOpen;
    this.tvLiveRenew = tvLiveRenew;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTrial = tvLiveTrial;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root instead of parent, which is what bind expects; a
    // true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveOpenBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rv_live_advantage;
      // A view with this id must be a RecyclerView or a subclass; a different type fails the cast
      // inferred from the variable with ClassCastException.
      RecyclerView rvLiveAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveAdvantage == null) {
        break missingId;
      }

      // Example: if rv_live_product were missing, ll_time and rv_live_advantage resolve, id
      // becomes R.id.rv_live_product, the break runs, and the remaining eight ids are never looked
      // up.
      id = R.id.rv_live_product;
      RecyclerView rvLiveProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveProduct == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_expire_hint;
      TextView tvExpireHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireHint == null) {
        break missingId;
      }

      id = R.id.tv_live_introduce;
      TextView tvLiveIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_live_open;
      TextView tvLiveOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOpen == null) {
        break missingId;
      }

      id = R.id.tv_live_renew;
      TextView tvLiveRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRenew == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_trial;
      TextView tvLiveTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTrial == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new ActivityLiveOpenBinding((LinearLayout) rootView, llTime, rvLiveAdvantage,
          rvLiveProduct, tvContract, tvCorpName, tvExpireHint, tvLiveIntroduce, tvLiveOpen,
          tvLiveRenew, tvLiveTime, tvLiveTrial);
    }
    // getResourceName returns the package:type/entry form, so the message ends in id/ plus the
    // missing entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
