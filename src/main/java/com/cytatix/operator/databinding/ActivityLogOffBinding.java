/*
 * Binds the log-off layout and returns seven required views, one ImageView and six TextViews,
 * under a LinearLayout root. inflate builds the hierarchy and forwards its root to bind. bind
 * looks up each id in declared order and throws NullPointerException naming the first one that is
 * absent. A complete set yields a binding that holds final references to the found views.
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

/**
 * Binds activity_log_off; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityLogOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass with this id, EditText included, satisfies the
   * lookup, and callers see only TextView methods without a cast.
   */
  @NonNull
  public final TextView edtVerificationCode;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvServicePrivacy5;

  @NonNull
  public final TextView tvVerificationCodePhone;

  private ActivityLogOffBinding(@NonNull LinearLayout rootView,
      @NonNull TextView edtVerificationCode, @NonNull ImageView ivAgree,
      @NonNull TextView tvCorpName, @NonNull TextView tvGetVerificationCode,
      @NonNull TextView tvLogOff, @NonNull TextView tvServicePrivacy5,
      @NonNull TextView tvVerificationCodePhone) {
    this.rootView = rootView;
    this.edtVerificationCode = edtVerificationCode;
    this.ivAgree = ivAgree;
    this.tvCorpName = tvCorpName;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvLogOff = tvLogOff;
    this.tvServicePrivacy5 = tvServicePrivacy5;
    this.tvVerificationCodePhone = tvVerificationCodePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout root for bind; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.edt_verification_code;
      TextView edtVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerificationCode == null) {
        break missingId;
      }

      // Example: with edt_verification_code found but iv_agree missing, id is R.id.iv_agree at the
      // break and the exception message ends in id/iv_agree; the five later lookups never run.
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      TextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      // A view with this id that is not a TextView makes the generic lookup's cast throw
      // ClassCastException instead of the missing-view error.
      id = R.id.tv_service_privacy5;
      TextView tvServicePrivacy5 = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrivacy5 == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_phone;
      TextView tvVerificationCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodePhone == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so only a hierarchy with every child present
      // can fail on a root that is not a LinearLayout.
      return new ActivityLogOffBinding((LinearLayout) rootView, edtVerificationCode, ivAgree,
          tvCorpName, tvGetVerificationCode, tvLogOff, tvServicePrivacy5, tvVerificationCodePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
