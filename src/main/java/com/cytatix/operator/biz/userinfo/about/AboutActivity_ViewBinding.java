/*
 * Looks up by id the eight views an AboutActivity needs and assigns them to its fields, and unbind
 * nulls them again. No click listeners are attached, so unbind only clears fields and checks that
 * it runs once.
 */
package com.cytatix.operator.biz.userinfo.about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or if the view is not of the
    // given class. The quoted string names the field in that error, so a layout without
    // R.id.sji_version_name fails with a message naming field 'sjiVersionName'.
    target.sjiVersionName = Utils.findRequiredViewAsType(source, R.id.sji_version_name, "field 'sjiVersionName'", SettingJumpItem.class);
    target.sjiCurrentCorporation = Utils.findRequiredViewAsType(source, R.id.sji_current_corporation, "field 'sjiCurrentCorporation'", SettingJumpItem.class);
    target.sjiRegisterNumber = Utils.findRequiredViewAsType(source, R.id.sji_register_number, "field 'sjiRegisterNumber'", SettingJumpItem.class);
    target.sjiCurrentUser = Utils.findRequiredViewAsType(source, R.id.sji_current_user, "field 'sjiCurrentUser'", SettingJumpItem.class);
    target.sjiAccount = Utils.findRequiredViewAsType(source, R.id.sji_account, "field 'sjiAccount'", SettingJumpItem.class);
    target.rlUpdateVersion = Utils.findRequiredViewAsType(source, R.id.rl_update_version, "field 'rlUpdateVersion'", RelativeLayout.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later unbind call reaches the null check and
    // throws.
    this.target = null;

    target.sjiVersionName = null;
    target.sjiCurrentCorporation = null;
    target.sjiRegisterNumber = null;
    target.sjiCurrentUser = null;
    target.sjiAccount = null;
    target.rlUpdateVersion = null;
    target.tvNewVersion = null;
    target.tvDeviceId = null;
  }
}
