/*
 * Binds the adapter_item_history layout, a RelativeLayout root holding a TextView under tv_name.
 * Both inflate overloads end in bind, which casts the root, looks up that one child and throws
 * naming tv_name when it is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * binding {@link R.layout.adapter_item_history}.
 */
public final class AdapterItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final TextView tvName;

  private AdapterItemHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the new view, not the parent, comes back; attaching
    // through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookup, so a root of another type throws ClassCastException even when
      // tv_name is present.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterItemHistoryBinding((RelativeLayout) rootView, listItem, tvName);
    }
    // tv_name is the only lookup, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
