/*
 * Holds thirteen child views of activity_corp_manger under a LinearLayout root: two ImageViews, a
 * LinearLayout, seven SettingJumpItems, a SimpleActionBar and two TextViews. inflate creates the
 * view tree and hands it to bind. bind resolves each id in declaration order and jumps to a single
 * error path as soon as one lookup returns null. Only a complete set of views reaches the private
 * constructor, so every public field of a binding is filled.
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
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_corp_manger; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityCorpMangerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout, so callers get it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivOpened;

  @NonNull
  public final LinearLayout llOpen;

  /**
   * The seven SettingJumpItem fields are each found by their own id, so their order in the layout
   * does not matter. Removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final SettingJumpItem sjCorpIdentify;

  @NonNull
  public final SettingJumpItem sjiCorpInfo;

  @NonNull
  public final SettingJumpItem sjiPort;

  @NonNull
  public final SettingJumpItem sjiStorageLocationManager;

  @NonNull
  public final SettingJumpItem sjiStoreCodeBind;

  @NonNull
  public final SettingJumpItem sjiStoreManger;

  @NonNull
  public final SettingJumpItem sjiWarehouseManger;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvOpened;

  @NonNull
  public final TextView tvPayState;

  private ActivityCorpMangerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpen,
      @NonNull ImageView ivOpened, @NonNull LinearLayout llOpen,
      @NonNull SettingJumpItem sjCorpIdentify, @NonNull SettingJumpItem sjiCorpInfo,
      @NonNull SettingJumpItem sjiPort, @NonNull SettingJumpItem sjiStorageLocationManager,
      @NonNull SettingJumpItem sjiStoreCodeBind, @NonNull SettingJumpItem sjiStoreManger,
      @NonNull SettingJumpItem sjiWarehouseManger, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvOpened, @NonNull TextView tvPayState) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
    this.ivOpened = ivOpened;
    this.llOpen = llOpen;
    this.sjCorpIdentify = sjCorpIdentify;
    this.sjiCorpInfo = sjiCorpInfo;
    this.sjiPort = sjiPort;
    this.sjiStorageLocationManager = sjiStorageLocationManager;
    this.sjiStoreCodeBind = sjiStoreCodeBind;
    this.sjiStoreManger = sjiStoreManger;
    this.sjiWarehouseManger = sjiWarehouseManger;
    this.topBar = topBar;
    this.tvOpened = tvOpened;
    this.tvPayState = tvPayState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityCorpMangerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_corp_manger, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. This call is the only place the view
      // gets added, because the inflate above was told not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a root view inflated some other way, as long as that tree contains all
   * thirteen ids.
   */
  @NonNull
  public static ActivityCorpMangerBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each failed check breaks to the code after this block, while success returns from inside it.
    // The throw below is therefore reached only when a view is missing.
    missingId: {
      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_opened;
      ImageView ivOpened = ViewBindings.findChildViewById(rootView, id);
      if (ivOpened == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.sj_corp_identify;
      SettingJumpItem sjCorpIdentify = ViewBindings.findChildViewById(rootView, id);
      if (sjCorpIdentify == null) {
        break missingId;
      }

      id = R.id.sji_corp_info;
      SettingJumpItem sjiCorpInfo = ViewBindings.findChildViewById(rootView, id);
      if (sjiCorpInfo == null) {
        break missingId;
      }

      id = R.id.sji_port;
      SettingJumpItem sjiPort = ViewBindings.findChildViewById(rootView, id);
      if (sjiPort == null) {
        break missingId;
      }

      id = R.id.sji_storage_location_manager;
      SettingJumpItem sjiStorageLocationManager = ViewBindings.findChildViewById(rootView, id);
      if (sjiStorageLocationManager == null) {
        break missingId;
      }

      id = R.id.sji_store_code_bind;
      SettingJumpItem sjiStoreCodeBind = ViewBindings.findChildViewById(rootView, id);
      if (sjiStoreCodeBind == null) {
        break missingId;
      }

      id = R.id.sji_store_manger;
      SettingJumpItem sjiStoreManger = ViewBindings.findChildViewById(rootView, id);
      if (sjiStoreManger == null) {
        break missingId;
      }

      id = R.id.sji_warehouse_manger;
      SettingJumpItem sjiWarehouseManger = ViewBindings.findChildViewById(rootView, id);
      if (sjiWarehouseManger == null) {
        break missingId;
      }

      // Example: if every earlier lookup succeeds but top_bar is absent, id is R.id.top_bar when
      // the break happens, and tv_opened and tv_pay_state are never searched.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_opened;
      TextView tvOpened = ViewBindings.findChildViewById(rootView, id);
      if (tvOpened == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      // The cast happens only after all thirteen lookups succeed. A layout that lacks a view
      // reports that first, and a root of another type fails here with ClassCastException.
      return new ActivityCorpMangerBinding((LinearLayout) rootView, ivOpen, ivOpened, llOpen,
          sjCorpIdentify, sjiCorpInfo, sjiPort, sjiStorageLocationManager, sjiStoreCodeBind,
          sjiStoreManger, sjiWarehouseManger, topBar, tvOpened, tvPayState);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id, for example one ending in id/iv_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
