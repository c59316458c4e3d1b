/*
 * Inflates the activity_safe layout, or wraps an already inflated one, and collects eleven
 * required descendant views into public final fields. Both inflate overloads end in bind, the
 * single place where lookups happen. bind checks the ids one after another in a fixed sequence and
 * stops at the first one not found, throwing a NullPointerException that names it. Only when all
 * eleven resolve does it call the private constructor, so a returned binding never holds a null
 * view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_safe; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivitySafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmailOval;

  @NonNull
  public final ImageView ivPhoneOval;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout lyLogOff;

  @NonNull
  public final SettingJumpItem sjiLogOff;

  @NonNull
  public final SettingJumpItem sjiPassword;

  @NonNull
  public final SettingJumpItem sjiWeChat;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private and positional: the call in bind must pass arguments in exactly this order. Several
   * parameters share a type (two ImageViews, three LinearLayouts, three SettingJumpItems, two
   * TextViews), so swapping two of the same type still compiles and silently binds the wrong
   * views.
   */
  private ActivitySafeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmailOval,
      @NonNull ImageView ivPhoneOval, @NonNull LinearLayout llEmail, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout lyLogOff, @NonNull SettingJumpItem sjiLogOff,
      @NonNull SettingJumpItem sjiPassword, @NonNull SettingJumpItem sjiWeChat,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvEmail, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivEmailOval = ivEmailOval;
    this.ivPhoneOval = ivPhoneOval;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.lyLogOff = lyLogOff;
    this.sjiLogOff = sjiLogOff;
    this.sjiPassword = sjiPassword;
    this.sjiWeChat = sjiWeChat;
    this.topBar = topBar;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs. The parent
    // is passed only so the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    if (attachToParent) {
      // Manual attach; attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups follow this sequence, starting with iv_email_oval. When several views are absent,
      // only the first in the sequence is reported, and fixing it can expose the next one on a
      // later run.
      id = R.id.iv_email_oval;
      ImageView ivEmailOval = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailOval == null) {
        break missingId;
      }

      id = R.id.iv_phone_oval;
      ImageView ivPhoneOval = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneOval == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ly_log_off;
      LinearLayout lyLogOff = ViewBindings.findChildViewById(rootView, id);
      if (lyLogOff == null) {
        break missingId;
      }

      // ly_log_off and sji_log_off are separate ids checked independently, so the layout must
      // contain both.
      id = R.id.sji_log_off;
      SettingJumpItem sjiLogOff = ViewBindings.findChildViewById(rootView, id);
      if (sjiLogOff == null) {
        break missingId;
      }

      id = R.id.sji_password;
      SettingJumpItem sjiPassword = ViewBindings.findChildViewById(rootView, id);
      if (sjiPassword == null) {
        break missingId;
      }

      id = R.id.sji_we_chat;
      SettingJumpItem sjiWeChat = ViewBindings.findChildViewById(rootView, id);
      if (sjiWeChat == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Last lookup. Example: if only tv_phone is missing, the ten earlier lookups succeed, id
      // ends as R.id.tv_phone, and the error names tv_phone.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The LinearLayout cast runs only after
      // all eleven views are found.
      return new ActivitySafeBinding((LinearLayout) rootView, ivEmailOval, ivPhoneOval, llEmail,
          llPhone, lyLogOff, sjiLogOff, sjiPassword, sjiWeChat, topBar, tvEmail, tvPhone);
    }
    // getResourceName renders id in package:type/entry form, for example package:id/tv_phone,
    // giving a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
