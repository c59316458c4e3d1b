/*
 * Looks up four views of a WeChatLoginActivity in a source view and assigns them to its fields:
 * the WebView, the corporation name text, the root layout and the SimpleActionBar. unbind nulls
 * the same four fields, so the activity no longer holds the views.
 */
package com.cytatix.operator.biz.login.wechat;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class WeChatLoginActivity_ViewBinding implements Unbinder {
  private WeChatLoginActivity target;

  /**
   * Each lookup fails with an error naming the field if the id is absent or the view has another
   * type.
   */
  public WeChatLoginActivity_ViewBinding(WeChatLoginActivity target, View source) {
    this.target = target;

    target.wvWeChat = Utils.findRequiredViewAsType(source, R.id.wv_wechat, "field 'wvWeChat'", WebView.class);
    target.tvCorpName = Utils.findRequiredViewAsType(source, R.id.tv_corporation_name, "field 'tvCorpName'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
  }

  @Override
  public void unbind() {
    WeChatLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWeChat = null;
    target.tvCorpName = null;
    target.llRoot = null;
    target.topBar = null;
  }
}
