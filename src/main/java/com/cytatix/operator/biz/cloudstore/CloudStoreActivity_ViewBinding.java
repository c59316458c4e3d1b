/*
 * Binds CloudStoreActivity's view fields and click handling to a layout root. The constructor
 * looks up each id with Utils.findRequiredView or findRequiredViewAsType, which fail when a view
 * is missing or has the wrong type. It assigns the activity's fields and keeps each clickable view
 * in a field of its own. All six clickable views get a DebouncingOnClickListener that forwards to
 * onViewClicked, so every click goes through one switch keyed on the view id. unbind reverses all
 * of this once, nulling the activity's fields and detaching every stored listener.
 */
package com.cytatix.operator.biz.cloudstore;

import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class CloudStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private CloudStoreActivity target;

  private View viewSjLinkman;

  private View viewSjTelephone;

  private View viewSjAnnouncement;

  /**
   * The three share entries have no field in the activity, so these references are how unbind
   * reaches their listeners.
   */
  private View viewLlCustom;

  private View viewLlToWechat;

  private View viewLlToWechatTimeline;

  public CloudStoreActivity_ViewBinding(CloudStoreActivity target, View source) {
    this.target = target;

    View view;
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.sj_linkman, "field 'sjLinkman' and method 'onViewClicked'");
    target.sjLinkman = Utils.castView(view, R.id.sj_linkman, "field 'sjLinkman'", SettingJumpItem.class);
    viewSjLinkman = view;
    // The debouncing listener drops clicks that arrive too close together, so one tap does not
    // start the same editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_telephone, "field 'sjTelephone' and method 'onViewClicked'");
    target.sjTelephone = Utils.castView(view, R.id.sj_telephone, "field 'sjTelephone'", SettingJumpItem.class);
    viewSjTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_announcement, "field 'sjAnnouncement' and method 'onViewClicked'");
    target.sjAnnouncement = Utils.castView(view, R.id.sj_announcement, "field 'sjAnnouncement'", SettingJumpItem.class);
    viewSjAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.storeName1 = Utils.findRequiredViewAsType(source, R.id.store_name1, "field 'storeName1'", TextView.class);
    target.tvStaffName1 = Utils.findRequiredViewAsType(source, R.id.tv_staff_name1, "field 'tvStaffName1'", TextView.class);
    target.ivCode1 = Utils.findRequiredViewAsType(source, R.id.iv_code1, "field 'ivCode1'", ImageView.class);
    target.rootCode = Utils.findRequiredViewAsType(source, R.id.root_code, "field 'rootCode'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Bound for the click only; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onViewClicked'");
    viewLlCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_wechat, "method 'onViewClicked'");
    viewLlToWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_wechat_timeline, "method 'onViewClicked'");
    viewLlToWechatTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CloudStoreActivity target = this.target;
    // A second unbind fails fast here instead of working on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the guard above trips on any repeat call.
    this.target = null;

    target.simpleTextActionBar = null;
    target.sjLinkman = null;
    target.sjTelephone = null;
    target.sjAnnouncement = null;
    target.storeName = null;
    target.tvStaffName = null;
    target.ivCode = null;
    target.storeName1 = null;
    target.tvStaffName1 = null;
    target.ivCode1 = null;
    target.rootCode = null;
    target.scrollView = null;

    // Removing the listeners drops their reference to the activity, which each of them holds
    // through target.
    viewSjLinkman.setOnClickListener(null);
    viewSjLinkman = null;
    viewSjTelephone.setOnClickListener(null);
    viewSjTelephone = null;
    viewSjAnnouncement.setOnClickListener(null);
    viewSjAnnouncement = null;
    viewLlCustom.setOnClickListener(null);
    viewLlCustom = null;
    viewLlToWechat.setOnClickListener(null);
    viewLlToWechat = null;
    viewLlToWechatTimeline.setOnClickListener(null);
    viewLlToWechatTimeline = null;
  }
}
