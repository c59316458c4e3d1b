/*
 * Binds the WebView and start TextView of a WeChatBindActivity to its fields from a root view, and
 * clears both fields again when unbind is called.
 */
package com.cytatix.operator.biz.login.wechat;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class WeChatBindActivity_ViewBinding implements Unbinder {
  private WeChatBindActivity target;

  public WeChatBindActivity_ViewBinding(WeChatBindActivity target, View source) {
    this.target = target;

    target.wvWechat = Utils.findRequiredViewAsType(source, R.id.wv_wechat, "field 'wvWechat'", WebView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
  }

  @Override
  public void unbind() {
    WeChatBindActivity target = this.target;
    // A second unbind call is rejected, because the first call already dropped the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWechat = null;
    target.tvStart = null;
  }
}
