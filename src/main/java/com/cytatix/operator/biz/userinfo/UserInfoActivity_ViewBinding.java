/*
 * Connects a UserInfoActivity to its layout. The constructor looks up each required view by id and
 * stores it on the activity, and it routes clicks on the name item and on the head row to the
 * activity's onViewCLick. Both clickable views are also kept here, so unbind can detach their
 * listeners after it nulls the activity's fields. unbind may run only once.
 */
package com.cytatix.operator.biz.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View sjiNameView;

  private View rlHeadView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
    // The name item is both a field and a click source, so it is fetched once as a plain View and
    // then cast. The description string names both, so a missing id or a wrong type reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.sji_name, "field 'sjiName' and method 'onViewCLick'");
    target.sjiName = Utils.castView(view, R.id.sji_name, "field 'sjiName'", SettingJumpItem.class);
    sjiNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    target.tvStaffRole = Utils.findRequiredViewAsType(source, R.id.tv_staff_role, "field 'tvStaffRole'", TextView.class);
    target.tvStaffAccount = Utils.findRequiredViewAsType(source, R.id.tv_staff_account, "field 'tvStaffAccount'", TextView.class);
    target.llPermission = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'llPermission'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    // The head row has no field on the activity, so this binding holds the only reference that can
    // later clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewCLick'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivUserHead = null;
    target.sjiName = null;
    target.tvStaffRole = null;
    target.tvStaffAccount = null;
    target.llPermission = null;
    target.llAccount = null;

    // Each listener still holds the activity captured at construction. Detaching the listeners
    // stops later clicks from reaching an unbound activity.
    sjiNameView.setOnClickListener(null);
    sjiNameView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
  }
}
