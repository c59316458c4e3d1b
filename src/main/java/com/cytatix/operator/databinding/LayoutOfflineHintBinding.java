/*
 * Inflates or wraps the layout_offline_hint view tree and exposes its LinearLayout root, two
 * nested LinearLayouts and two TextViews. Callers either go through an inflate overload, which
 * ends in bind, or call bind directly on an existing view. Either way, the returned object holds
 * non-null references to all four children, or no object is returned.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class LayoutOfflineHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNetworkHint;

  private LayoutOfflineHintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNetwork, @NonNull LinearLayout llOffline,
      @NonNull TextView tvHint, @NonNull TextView tvNetworkHint) {
    this.rootView = rootView;
    this.llNetwork = llNetwork;
    this.llOffline = llOffline;
    this.tvHint = tvHint;
    this.tvNetworkHint = tvNetworkHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so the parent, if given, only supplies layout
    // params. The explicit addView below attaches when asked.
    View root = inflater.inflate(R.layout.layout_offline_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineHintBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order, and each sets id before searching. The block is left
    // at the first null, so if ll_offline and tv_hint were both absent, only ll_offline is named
    // in the error.
    missingId: {
      id = R.id.ll_network;
      LinearLayout llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }

      id = R.id.ll_offline;
      LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_network_hint;
      TextView tvNetworkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkHint == null) {
        break missingId;
      }

      return new LayoutOfflineHintBinding((LinearLayout) rootView, llNetwork, llOffline, tvHint,
          tvNetworkHint);
    }
    // The resource name is resolved only on failure, turning the numeric id into a readable name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
