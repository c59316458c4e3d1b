/*
 * Binds a SafeActivity to its layout. The phone and email texts and two oval icons become fields,
 * while the password and sjiWeChat setting items and the phone and email rows send clicks to
 * onViewClick. The two setting items are fields as well as click sources; the two rows are
 * click-only, so this binding holds the only references to them. unbind nulls the six activity
 * fields, detaches all four listeners, and throws on a repeat call.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  private View sjiPasswordView;

  private View sjiWeChatView;

  private View llPhoneView;

  private View llEmailView;

  public SafeActivity_ViewBinding(SafeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sji_password, "field 'sjiPassword' and method 'onViewClick'");
    target.sjiPassword = Utils.castView(view, R.id.sji_password, "field 'sjiPassword'", SettingJumpItem.class);
    sjiPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_we_chat, "field 'sjiWeChat' and method 'onViewClick'");
    target.sjiWeChat = Utils.castView(view, R.id.sji_we_chat, "field 'sjiWeChat'", SettingJumpItem.class);
    sjiWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivPhoneOval = Utils.findRequiredViewAsType(source, R.id.iv_phone_oval, "field 'ivPhoneOval'", ImageView.class);
    target.ivEmailOval = Utils.findRequiredViewAsType(source, R.id.iv_email_oval, "field 'ivEmailOval'", ImageView.class);
    // The phone row is looked up without a type and without a field, so any view under
    // R.id.ll_phone can serve as its click target.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClick'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onViewClick'");
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before this.target is nulled, so the fields can still be
    // cleared after the binding is marked as unbound.
    SafeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPhone = null;
    target.tvEmail = null;
    target.sjiPassword = null;
    target.sjiWeChat = null;
    target.ivPhoneOval = null;
    target.ivEmailOval = null;

    sjiPasswordView.setOnClickListener(null);
    sjiPasswordView = null;
    sjiWeChatView.setOnClickListener(null);
    sjiWeChatView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    // All four stored click views are set by the constructor, so none of them is null here on a
    // first unbind.
    llEmailView.setOnClickListener(null);
    llEmailView = null;
  }
}
