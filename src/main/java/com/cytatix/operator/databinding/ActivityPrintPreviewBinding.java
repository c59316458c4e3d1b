/*
 * Binds the activity_print_preview layout to a ProgressBar, a SimpleActionBar and a WebView under
 * a LinearLayout root. Both inflate overloads route into bind, which can also be called on a root
 * that was inflated elsewhere. bind resolves the three children in order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_print_preview; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  @NonNull
  public final WebView webView;

  /**
   * Private and reachable only through bind, which guarantees each argument is non-null.
   */
  private ActivityPrintPreviewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull SimpleActionBar simpleActionbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pb = pb;
    this.simpleActionbar = simpleActionbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // why attaching is done separately.
    View root = inflater.inflate(R.layout.activity_print_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintPreviewBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The generic lookup casts to WebView; a view of another class under web_view throws
      // ClassCastException rather than breaking out.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPrintPreviewBinding((LinearLayout) rootView, pb, simpleActionbar, webView);
    }
    // Example: if pb is present and simple_actionbar absent, id is R.id.simple_actionbar and
    // web_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
