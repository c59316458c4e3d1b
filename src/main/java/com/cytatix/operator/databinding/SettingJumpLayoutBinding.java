/*
 * Binds the setting_jump_layout layout, exposing an ImageView, two TextViews and the
 * RelativeLayout root itself. Callers inflate it or pass a view to bind, which looks up three
 * views by ID and throws a NullPointerException naming the first one missing. Unlike the other
 * fields, rlContent is not looked up but taken from the root, so rlContent and getRoot return the
 * same object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class SettingJumpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvSettingText;

  @NonNull
  public final TextView tvTitle;

  private SettingJumpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightIcon, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvSettingText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.rlContent = rlContent;
    this.tvSettingText = tvSettingText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingJumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingJumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so bind receives the inflated root, with the parent used only for layout
    // params; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.setting_jump_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingJumpLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Only three IDs are searched; the order iv_right_icon, tv_setting_text, tv_title decides
    // which one is reported when several are absent.
    missingId: {
      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast directly and id is
      // left unchanged. A root that is not a RelativeLayout throws ClassCastException here, before
      // tv_setting_text is checked.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_setting_text;
      TextView tvSettingText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SettingJumpLayoutBinding((RelativeLayout) rootView, ivRightIcon, rlContent,
          tvSettingText, tvTitle);
    }
    // Only iv_right_icon, tv_setting_text or tv_title can be named here, because rl_content is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
