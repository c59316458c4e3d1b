/*
 * Turns the activity_invalid_bind_we_chat layout into a binding that holds six required views
 * under a LinearLayout root. Either inflate overload creates the views and delegates to bind, and
 * bind can also wrap a hierarchy inflated elsewhere. Lookups run in field order, and the first
 * missing id aborts with a NullPointerException carrying its resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_invalid_bind_we_chat; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityInvalidBindWeChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and assigned once in the private constructor, so a binding always refers to
   * the views it was built from.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivMiniLogo;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvMiniName;

  @NonNull
  public final TextView tvShare;

  private ActivityInvalidBindWeChatBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull ImageView ivInvalid, @NonNull ImageView ivMiniLogo,
      @NonNull TextView tvCorpName, @NonNull TextView tvMiniName, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivInvalid = ivInvalid;
    this.ivMiniLogo = ivMiniLogo;
    this.tvCorpName = tvCorpName;
    this.tvMiniName = tvMiniName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvalidBindWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvalidBindWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; attaching happens separately
    // so that bind receives that root, and a true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.activity_invalid_bind_we_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvalidBindWeChatBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.et_phone;
      // The result is cast to the variable's type, so an id bound to a view that is not an
      // EditText throws ClassCastException rather than returning null.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_invalid;
      ImageView ivInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.iv_mini_logo;
      ImageView ivMiniLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniLogo == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_mini_name;
      TextView tvMiniName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new ActivityInvalidBindWeChatBinding((LinearLayout) rootView, etPhone, ivInvalid,
          ivMiniLogo, tvCorpName, tvMiniName, tvShare);
    }
    // This is reached only through a break; getResourceName gives the package:id/entry form,
    // ending for example in id/iv_mini_logo when that lookup was the one to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
