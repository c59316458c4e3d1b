/*
 * View binding for activity_about. It holds the LinearLayout root and typed references to thirteen
 * child views: the update-version row, six SettingJumpItem entries and six TextViews. inflate
 * creates the layout and passes it to bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws naming the first view it could not find. Every field is
 * final and set once in the private constructor, so a binding always refers to the view tree it
 * was bound to.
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
import com.cytatix.operator.widget.SettingJumpItem;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlUpdateVersion;

  @NonNull
  public final SettingJumpItem sjiAccount;

  @NonNull
  public final SettingJumpItem sjiCurrentCorporation;

  @NonNull
  public final SettingJumpItem sjiCurrentUser;

  @NonNull
  public final SettingJumpItem sjiPort;

  @NonNull
  public final SettingJumpItem sjiRegisterNumber;

  @NonNull
  public final SettingJumpItem sjiVersionName;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Arguments follow the order of the lookups in bind, which is also the field order.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlUpdateVersion, @NonNull SettingJumpItem sjiAccount,
      @NonNull SettingJumpItem sjiCurrentCorporation, @NonNull SettingJumpItem sjiCurrentUser,
      @NonNull SettingJumpItem sjiPort, @NonNull SettingJumpItem sjiRegisterNumber,
      @NonNull SettingJumpItem sjiVersionName, @NonNull TextView tvBuildName,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvDeviceId, @NonNull TextView tvNewVersion,
      @NonNull TextView tvTermsOfService, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.rlUpdateVersion = rlUpdateVersion;
    this.sjiAccount = sjiAccount;
    this.sjiCurrentCorporation = sjiCurrentCorporation;
    this.sjiCurrentUser = sjiCurrentUser;
    this.sjiPort = sjiPort;
    this.sjiRegisterNumber = sjiRegisterNumber;
    this.sjiVersionName = sjiVersionName;
    this.tvBuildName = tvBuildName;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvDeviceId = tvDeviceId;
    this.tvNewVersion = tvNewVersion;
    this.tvTermsOfService = tvTermsOfService;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false even when attaching. That way the root still gets
   * layout params from parent, and it is then added by addView. Passing attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it identifies the first view that was
    // not found.
    int id;
    // Each lookup below breaks out of this labeled block on its first null result, which skips the
    // constructor call and falls through to the throw.
    missingId: {
      id = R.id.rl_update_version;
      // findChildViewById searches the views below rootView, not rootView itself.
      RelativeLayout rlUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateVersion == null) {
        break missingId;
      }

      id = R.id.sji_account;
      SettingJumpItem sjiAccount = ViewBindings.findChildViewById(rootView, id);
      if (sjiAccount == null) {
        break missingId;
      }

      id = R.id.sji_current_corporation;
      SettingJumpItem sjiCurrentCorporation = ViewBindings.findChildViewById(rootView, id);
      if (sjiCurrentCorporation == null) {
        break missingId;
      }

      id = R.id.sji_current_user;
      SettingJumpItem sjiCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (sjiCurrentUser == null) {
        break missingId;
      }

      id = R.id.sji_port;
      SettingJumpItem sjiPort = ViewBindings.findChildViewById(rootView, id);
      if (sjiPort == null) {
        break missingId;
      }

      id = R.id.sji_register_number;
      SettingJumpItem sjiRegisterNumber = ViewBindings.findChildViewById(rootView, id);
      if (sjiRegisterNumber == null) {
        break missingId;
      }

      id = R.id.sji_version_name;
      SettingJumpItem sjiVersionName = ViewBindings.findChildViewById(rootView, id);
      if (sjiVersionName == null) {
        break missingId;
      }

      id = R.id.tv_build_name;
      TextView tvBuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildName == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the view passed to bind
      // to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, rlUpdateVersion, sjiAccount,
          sjiCurrentCorporation, sjiCurrentUser, sjiPort, sjiRegisterNumber, sjiVersionName,
          tvBuildName, tvCheckUpdate, tvDeviceId, tvNewVersion, tvTermsOfService, tvVersionName);
    }
    // getResourceName gives the full resource name of the failing id. For example, if
    // rl_update_version and sji_account exist but sji_current_corporation is missing, the message
    // ends with that view's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
