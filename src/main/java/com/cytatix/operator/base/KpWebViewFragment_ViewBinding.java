/*
 * Binds KpWebViewFragment's action bar, web view and progress bar fields to views found by ID
 * under a source view, and clears them on unbind. The constructor throws if any of the three IDs
 * is missing or has another type.
 */
package com.cytatix.operator.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class KpWebViewFragment_ViewBinding implements Unbinder {
  private KpWebViewFragment target;

  public KpWebViewFragment_ViewBinding(KpWebViewFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    KpWebViewFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.webView = null;
    target.mProgressBar = null;
  }
}
