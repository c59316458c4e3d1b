/*
 * Binds the template preview's action bar, WebView and loading indicator into
 * PreviewTemplateActivity, and clears all three on unbind.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class PreviewTemplateActivity_ViewBinding implements Unbinder {
  private PreviewTemplateActivity target;

  public PreviewTemplateActivity_ViewBinding(PreviewTemplateActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simple_actionbar, "field 'actionBar'", SimpleActionBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // loadingView is taken as a plain View with no type check, so the pb id may point to any kind
    // of view.
    target.loadingView = Utils.findRequiredView(source, R.id.pb, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    PreviewTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    // Only the field is nulled; the WebView itself is not stopped or destroyed here.
    target.webView = null;
    target.loadingView = null;
  }
}
