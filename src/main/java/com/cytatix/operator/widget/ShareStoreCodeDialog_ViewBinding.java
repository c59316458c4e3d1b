/*
 * Binds the dialog's views by id into its fields and routes clicks on seven views to its single
 * onViewClicked method. The constructor keeps each clickable view so unbind can remove its
 * listener, and unbind clears the dialog's view fields and this binding's own references; it may
 * run only once.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class ShareStoreCodeDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ShareStoreCodeDialog target;

  /**
   * The clickable views are held only so unbind can detach their listeners.
   */
  private View viewRoot;

  private View viewIvCancel;

  private View viewLlStaffName;

  private View viewLlCustom;

  private View viewLlToWechat;

  private View viewLlToWechatTimeline;

  private View viewLlBody;

  public ShareStoreCodeDialog_ViewBinding(ShareStoreCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.storeName1 = Utils.findRequiredViewAsType(source, R.id.store_name1, "field 'storeName1'", TextView.class);
    target.tvStaffName1 = Utils.findRequiredViewAsType(source, R.id.tv_staff_name1, "field 'tvStaffName1'", TextView.class);
    target.ivCode1 = Utils.findRequiredViewAsType(source, R.id.iv_code1, "field 'ivCode1'", ImageView.class);
    target.rootCode = Utils.findRequiredViewAsType(source, R.id.root_code, "field 'rootCode'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Each clickable view gets a debouncing listener, which drops a click arriving right after
    // another, then forwards the clicked view so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staff_name, "method 'onViewClicked'");
    viewLlStaffName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onViewClicked'");
    viewLlCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_wechat, "method 'onViewClicked'");
    viewLlToWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_wechat_timeline, "method 'onViewClicked'");
    viewLlToWechatTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_body, "method 'onViewClicked'");
    viewLlBody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareStoreCodeDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the dialog's view fields are null, so code running later, such as the save
    // task's rootCode check, sees null.
    target.storeName = null;
    target.tvStaffName = null;
    target.ivCode = null;
    target.storeName1 = null;
    target.tvStaffName1 = null;
    target.ivCode1 = null;
    target.rootCode = null;
    target.line = null;

    // Detaching listeners stops late clicks from reaching a dialog whose views are released.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewLlStaffName.setOnClickListener(null);
    viewLlStaffName = null;
    viewLlCustom.setOnClickListener(null);
    viewLlCustom = null;
    viewLlToWechat.setOnClickListener(null);
    viewLlToWechat = null;
    viewLlToWechatTimeline.setOnClickListener(null);
    viewLlToWechatTimeline = null;
    viewLlBody.setOnClickListener(null);
    viewLlBody = null;
  }
}
