/*
 * Binds the print-preview layout to typed fields for its eleven child views: an `ImageView`, five
 * `LinearLayout`s, an `AVLoadingIndicatorView`, a `SubTitleActionBar`, a `TextView` and two
 * `WebView`s. `inflate` builds the tree from `activity_finance_print_preview` and hands the root
 * to `bind`. `bind` looks up the children one by one in a fixed order and constructs an instance
 * only once all eleven are found. The first failed lookup stops `bind` and throws with that view's
 * resource name, so callers never receive a binding with a null field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityFinancePrintPreviewBinding implements ViewBinding {
  /**
   * The root is typed `RelativeLayout`, and `getRoot` returns it as that type rather than as a
   * plain `View`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCorpLogo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCloudPrint;

  @NonNull
  public final LinearLayout llLocalPrint;

  @NonNull
  public final LinearLayout llSaveAlbum;

  @NonNull
  public final LinearLayout llToWechat;

  @NonNull
  public final AVLoadingIndicatorView pb;

  @NonNull
  public final SubTitleActionBar simpleActionbar;

  @NonNull
  public final TextView tvClickReload;

  /**
   * `webInvisible` and `webView` are separate `WebView` instances bound to the IDs `web_invisible`
   * and `web_view`; `bind` fails if either one is absent.
   */
  @NonNull
  public final WebView webInvisible;

  @NonNull
  public final WebView webView;

  private ActivityFinancePrintPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCorpLogo, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCloudPrint, @NonNull LinearLayout llLocalPrint,
      @NonNull LinearLayout llSaveAlbum, @NonNull LinearLayout llToWechat,
      @NonNull AVLoadingIndicatorView pb, @NonNull SubTitleActionBar simpleActionbar,
      @NonNull TextView tvClickReload, @NonNull WebView webInvisible, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivCorpLogo = ivCorpLogo;
    this.llBottom = llBottom;
    this.llCloudPrint = llCloudPrint;
    this.llLocalPrint = llLocalPrint;
    this.llSaveAlbum = llSaveAlbum;
    this.llToWechat = llToWechat;
    this.pb = pb;
    this.simpleActionbar = simpleActionbar;
    this.tvClickReload = tvClickReload;
    this.webInvisible = webInvisible;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancePrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and then added to `parent` only when `attachToParent` is true. A
   * non-null parent still lets the inflater build layout params for the root.
   */
  @NonNull
  public static ActivityFinancePrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_finance_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancePrintPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // exception. The order of the lookups decides which ID is reported when several are missing:
    // with both `ll_cloud_print` and `web_view` absent, the message names `ll_cloud_print`.
    missingId: {
      id = R.id.iv_corp_logo;
      ImageView ivCorpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpLogo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cloud_print;
      LinearLayout llCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (llCloudPrint == null) {
        break missingId;
      }

      id = R.id.ll_local_print;
      LinearLayout llLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPrint == null) {
        break missingId;
      }

      id = R.id.ll_save_album;
      LinearLayout llSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAlbum == null) {
        break missingId;
      }

      id = R.id.ll_to_wechat;
      LinearLayout llToWechat = ViewBindings.findChildViewById(rootView, id);
      if (llToWechat == null) {
        break missingId;
      }

      id = R.id.pb;
      AVLoadingIndicatorView pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SubTitleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      id = R.id.tv_click_reload;
      TextView tvClickReload = ViewBindings.findChildViewById(rootView, id);
      if (tvClickReload == null) {
        break missingId;
      }

      id = R.id.web_invisible;
      WebView webInvisible = ViewBindings.findChildViewById(rootView, id);
      if (webInvisible == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `RelativeLayout`; any other type throws
      // `ClassCastException`.
      return new ActivityFinancePrintPreviewBinding((RelativeLayout) rootView, ivCorpLogo, llBottom,
          llCloudPrint, llLocalPrint, llSaveAlbum, llToWechat, pb, simpleActionbar, tvClickReload,
          webInvisible, webView);
    }
    // `id` still holds the ID of the lookup that broke out, so `getResourceName` turns it into the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
