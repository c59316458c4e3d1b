/*
 * Holds twenty-seven child views of activity_corp_service under a LinearLayout root: an ImageView,
 * a plain View, four LinearLayouts, a RelativeLayout, a RecyclerView and nineteen TextViews.
 * inflate creates the tree and always passes it to bind. bind resolves the ids in declaration
 * order and either constructs the binding with all of them or throws for the first id it cannot
 * find. After construction, every field points at a view inside the root returned by getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_corp_service; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityCorpServiceBinding implements ViewBinding {
  /**
   * Private and read only through getRoot. Every public field below is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPort;

  /**
   * Typed as plain View, so only View methods are available without a cast. Any view class in the
   * layout satisfies this lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llBuyCloud;

  @NonNull
  public final LinearLayout llPc;

  @NonNull
  public final LinearLayout llPort;

  @NonNull
  public final RelativeLayout rlLive;

  /**
   * Only found here. Setting up the RecyclerView's adapter or layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvPort;

  @NonNull
  public final TextView tvBuyCloud;

  @NonNull
  public final TextView tvBuyMorePort;

  @NonNull
  public final TextView tvBuyPc;

  @NonNull
  public final TextView tvCloudExpireTime;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvCorpVersion;

  @NonNull
  public final TextView tvExpireHint;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvFeeCorp;

  @NonNull
  public final TextView tvLiveOperate;

  @NonNull
  public final TextView tvLiveSubTitle;

  @NonNull
  public final TextView tvOpenOfficial;

  @NonNull
  public final TextView tvOrderRecord;

  @NonNull
  public final TextView tvPcStatus;

  @NonNull
  public final TextView tvPortNumber;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvTrial;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Parameter order matches field order. Many arguments share the TextView type, so an argument
   * moved in the call from bind would still compile but fill the wrong field.
   */
  private ActivityCorpServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPort,
      @NonNull View line, @NonNull LinearLayout llButton, @NonNull LinearLayout llBuyCloud,
      @NonNull LinearLayout llPc, @NonNull LinearLayout llPort, @NonNull RelativeLayout rlLive,
      @NonNull RecyclerView rvPort, @NonNull TextView tvBuyCloud, @NonNull TextView tvBuyMorePort,
      @NonNull TextView tvBuyPc, @NonNull TextView tvCloudExpireTime, @NonNull TextView tvCorpName,
      @NonNull TextView tvCorpVersion, @NonNull TextView tvExpireHint,
      @NonNull TextView tvExpireTime, @NonNull TextView tvFeeCorp, @NonNull TextView tvLiveOperate,
      @NonNull TextView tvLiveSubTitle, @NonNull TextView tvOpenOfficial,
      @NonNull TextView tvOrderRecord, @NonNull TextView tvPcStatus, @NonNull TextView tvPortNumber,
      @NonNull TextView tvRenew, @NonNull TextView tvServicePhone, @NonNull TextView tvTrial,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.ivPort = ivPort;
    this.line = line;
    this.llButton = llButton;
    this.llBuyCloud = llBuyCloud;
    this.llPc = llPc;
    this.llPort = llPort;
    this.rlLive = rlLive;
    this.rvPort = rvPort;
    this.tvBuyCloud = tvBuyCloud;
    this.tvBuyMorePort = tvBuyMorePort;
    this.tvBuyPc = tvBuyPc;
    this.tvCloudExpireTime = tvCloudExpireTime;
    this.tvCorpName = tvCorpName;
    this.tvCorpVersion = tvCorpVersion;
    this.tvExpireHint = tvExpireHint;
    this.tvExpireTime = tvExpireTime;
    this.tvFeeCorp = tvFeeCorp;
    this.tvLiveOperate = tvLiveOperate;
    this.tvLiveSubTitle = tvLiveSubTitle;
    this.tvOpenOfficial = tvOpenOfficial;
    this.tvOrderRecord = tvOrderRecord;
    this.tvPcStatus = tvPcStatus;
    this.tvPortNumber = tvPortNumber;
    this.tvRenew = tvRenew;
    this.tvServicePhone = tvServicePhone;
    this.tvTrial = tvTrial;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored LinearLayout. No lookup is repeated.
    return rootView;
  }

  @NonNull
  public static ActivityCorpServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the inflater from attaching. When parent is given, it still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_corp_service, parent, false);
    if (attachToParent) {
      // The only place the root is added to parent. This requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains all twenty-seven ids, not only one created by the inflate
   * methods here.
   */
  @NonNull
  public static ActivityCorpServiceBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Success returns from inside this block, and every failed check breaks out to the throw. Code
    // placed after the block runs only on failure.
    missingId: {
      id = R.id.iv_port;
      ImageView ivPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPort == null) {
        break missingId;
      }

      // This id is checked before any layout or TextView, so a layout that lacks it fails here
      // with id naming line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_buy_cloud;
      LinearLayout llBuyCloud = ViewBindings.findChildViewById(rootView, id);
      if (llBuyCloud == null) {
        break missingId;
      }

      id = R.id.ll_pc;
      LinearLayout llPc = ViewBindings.findChildViewById(rootView, id);
      if (llPc == null) {
        break missingId;
      }

      id = R.id.ll_port;
      LinearLayout llPort = ViewBindings.findChildViewById(rootView, id);
      if (llPort == null) {
        break missingId;
      }

      id = R.id.rl_live;
      RelativeLayout rlLive = ViewBindings.findChildViewById(rootView, id);
      if (rlLive == null) {
        break missingId;
      }

      // Example: if everything from iv_port through rl_live is found but rv_port is missing, id
      // becomes R.id.rv_port. The error names rv_port, and the nineteen TextView lookups never
      // run.
      id = R.id.rv_port;
      RecyclerView rvPort = ViewBindings.findChildViewById(rootView, id);
      if (rvPort == null) {
        break missingId;
      }

      id = R.id.tv_buy_cloud;
      TextView tvBuyCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCloud == null) {
        break missingId;
      }

      id = R.id.tv_buy_more_port;
      TextView tvBuyMorePort = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyMorePort == null) {
        break missingId;
      }

      id = R.id.tv_buy_pc;
      TextView tvBuyPc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPc == null) {
        break missingId;
      }

      id = R.id.tv_cloud_expire_time;
      TextView tvCloudExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_corp_version;
      TextView tvCorpVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpVersion == null) {
        break missingId;
      }

      id = R.id.tv_expire_hint;
      TextView tvExpireHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireHint == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_fee_corp;
      TextView tvFeeCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeCorp == null) {
        break missingId;
      }

      id = R.id.tv_live_operate;
      TextView tvLiveOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOperate == null) {
        break missingId;
      }

      id = R.id.tv_live_sub_title;
      TextView tvLiveSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_official;
      TextView tvOpenOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOfficial == null) {
        break missingId;
      }

      id = R.id.tv_order_record;
      TextView tvOrderRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRecord == null) {
        break missingId;
      }

      id = R.id.tv_pc_status;
      TextView tvPcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPcStatus == null) {
        break missingId;
      }

      id = R.id.tv_port_number;
      TextView tvPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNumber == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_service_phone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_trial;
      TextView tvTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial == null) {
        break missingId;
      }

      // The final lookup. Passing this check guarantees the constructor below gets twenty-seven
      // non-null views.
      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast to LinearLayout is deferred until every lookup passes, so a missing view is
      // reported before a wrong root type can raise ClassCastException.
      return new ActivityCorpServiceBinding((LinearLayout) rootView, ivPort, line, llButton,
          llBuyCloud, llPc, llPort, rlLive, rvPort, tvBuyCloud, tvBuyMorePort, tvBuyPc,
          tvCloudExpireTime, tvCorpName, tvCorpVersion, tvExpireHint, tvExpireTime, tvFeeCorp,
          tvLiveOperate, tvLiveSubTitle, tvOpenOfficial, tvOrderRecord, tvPcStatus, tvPortNumber,
          tvRenew, tvServicePhone, tvTrial, tvUpgrade);
    }
    // Converts the failing id into a package:type/name string for the message, for example one
    // ending in id/tv_renew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
