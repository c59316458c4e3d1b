/*
 * Collects typed references to the ten required views of dialog_invite_supplier: two ImageViews,
 * three LinearLayouts, a ProgressBar and four TextViews. Every instance is created by bind,
 * reached directly or after either inflate overload. bind searches the root's descendants in a
 * fixed order and stops at the first absent id. The resulting object holds these final references
 * and adds no behaviour to the views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds dialog_invite_supplier; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogInviteSupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRqCode;

  @NonNull
  public final LinearLayout lySaveAlbum;

  @NonNull
  public final LinearLayout lyShareView;

  @NonNull
  public final LinearLayout lyToWechat;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private, so every instance comes from bind after all ten lookups succeeded. The argument order
   * must match the call at the end of bind: the four TextView parameters sit side by side, so a
   * swap would compile and silently put the wrong view in a field.
   */
  private DialogInviteSupplierBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivRqCode, @NonNull LinearLayout lySaveAlbum,
      @NonNull LinearLayout lyShareView, @NonNull LinearLayout lyToWechat,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhone, @NonNull TextView tvCorpName, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivRqCode = ivRqCode;
    this.lySaveAlbum = lySaveAlbum;
    this.lyShareView = lyShareView;
    this.lyToWechat = lyToWechat;
    this.pbLoading = pbLoading;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvCorpName = tvCorpName;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for adding the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done by hand below so the method can return the
    // inflated root instead of parent.
    View root = inflater.inflate(R.layout.dialog_invite_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteSupplierBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookups run top to bottom. If both iv_rq_code and tv_retry are absent, the break at
    // iv_rq_code leaves id at R.id.iv_rq_code, and only that name is reported.
    missingId: {
      id = R.id.iv_cancel;
      // findChildViewById searches below rootView rather than rootView itself, and returns null
      // when rootView is not a ViewGroup; that sends control to the throw with iv_cancel.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_rq_code;
      ImageView ivRqCode = ViewBindings.findChildViewById(rootView, id);
      if (ivRqCode == null) {
        break missingId;
      }

      id = R.id.ly_save_album;
      LinearLayout lySaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lySaveAlbum == null) {
        break missingId;
      }

      id = R.id.ly_share_view;
      LinearLayout lyShareView = ViewBindings.findChildViewById(rootView, id);
      if (lyShareView == null) {
        break missingId;
      }

      id = R.id.ly_to_wechat;
      LinearLayout lyToWechat = ViewBindings.findChildViewById(rootView, id);
      if (lyToWechat == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all ten views are found, so a wrongly typed root
      // surfaces as ClassCastException rather than as the missing-view error.
      return new DialogInviteSupplierBinding((LinearLayout) rootView, ivCancel, ivRqCode,
          lySaveAlbum, lyShareView, lyToWechat, pbLoading, tvContactName, tvContactPhone,
          tvCorpName, tvRetry);
    }
    // getResourceName returns the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
