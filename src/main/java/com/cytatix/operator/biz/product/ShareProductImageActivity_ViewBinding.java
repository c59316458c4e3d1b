/*
 * Wires a ShareProductImageActivity to its layout. The constructor finds eleven views by id and
 * assigns them to the activity's fields. It then attaches debounced click listeners to five views,
 * and every listener forwards to the activity's single onViewClicked method. The binding keeps its
 * own references to those five views, including the three rows that have no activity field, so
 * that unbind, called once after construction, can detach the listeners and null every field it
 * set.
 */
package com.cytatix.operator.biz.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class ShareProductImageActivity_ViewBinding implements Unbinder {
  private ShareProductImageActivity target;

  /**
   * These hold every clickable view so unbind can remove the listeners; unbind nulls the
   * activity's ivLeft and ivRight first, and the other three views never get an activity field.
   */
  private View ivLeftView;
  private View ivRightView;
  private View llCustomView;
  private View llSaveLocalView;
  private View llToWeChatView;

  /**
   * Lookups run in order and each throws if the id is absent from source or the view has the wrong
   * type, quoting the description string; fields assigned before a failure stay set.
   */
  public ShareProductImageActivity_ViewBinding(final ShareProductImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind clears it; because all five views share onViewClicked, the handler must tell
    // them apart from the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivFlowerCode = Utils.findRequiredViewAsType(source, R.id.iv_flower_code, "field 'ivFlowerCode'", ImageView.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.rootCode = Utils.findRequiredViewAsType(source, R.id.root_code, "field 'rootCode'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // ll_custom is looked up only to get a listener; no activity field is set, so llCustomView is
    // the sole reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onViewClicked'");
    llCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_local, "method 'onViewClicked'");
    llSaveLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_weChat, "method 'onViewClicked'");
    llToWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareProductImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivRight = null;
    target.ivImage = null;
    target.rlBody = null;
    target.tvStoreName = null;
    target.tvProductTitle = null;
    target.ivLogo = null;
    target.ivFlowerCode = null;
    target.ivProductImage = null;
    target.rootCode = null;
    target.rlRoot = null;

    // Listener removal uses the binding's own view references, so it still works after the
    // activity fields above are nulled and also covers the views that have no activity field.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llCustomView.setOnClickListener(null);
    llCustomView = null;
    llSaveLocalView.setOnClickListener(null);
    llSaveLocalView = null;
    llToWeChatView.setOnClickListener(null);
    llToWeChatView = null;
  }
}
