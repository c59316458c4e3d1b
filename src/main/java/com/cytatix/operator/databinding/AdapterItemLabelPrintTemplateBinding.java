/*
 * Binds the adapter_item_label_print_template layout: a RelativeLayout root holding a CheckBox and
 * a TextView. bind looks up check, casts the root to fill rlContent, then looks up
 * tv_template_name; the first failing lookup ends in a NullPointerException naming its id.
 * rlContent and rootView are the same object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * binding {@link R.layout.adapter_item_label_print_template}.
 */
public final class AdapterItemLabelPrintTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout needs a CheckBox under the id check; another class there makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTemplateName;

  private AdapterItemLabelPrintTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox check, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.check = check;
    this.rlContent = rlContent;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLabelPrintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLabelPrintTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout itself is returned for bind; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_label_print_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLabelPrintTemplateBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the throw below can name it.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Cast between the two lookups, so a missing check is reported first, while a wrong root
      // type is reported before a missing tv_template_name.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      return new AdapterItemLabelPrintTemplateBinding((RelativeLayout) rootView, check, rlContent,
          tvTemplateName);
    }
    // E.g. with check present and tv_template_name absent, the message ends in
    // id/tv_template_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
