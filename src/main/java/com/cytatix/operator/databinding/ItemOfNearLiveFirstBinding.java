/*
 * Wraps one inflated list item, a RelativeLayout root holding an image, an inner RelativeLayout
 * and two text views, in typed fields so callers skip repeated id lookups. Both inflate overloads
 * end in bind, which resolves every child once and throws if any is absent. A returned binding
 * therefore always holds all four views.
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

public final class ItemOfNearLiveFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvLiveName;

  private ItemOfNearLiveFirstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLive,
      @NonNull RelativeLayout rl, @NonNull TextView tvCorpName, @NonNull TextView tvLiveName) {
    this.rootView = rootView;
    this.ivLive = ivLive;
    this.rl = rl;
    this.tvCorpName = tvCorpName;
    this.tvLiveName = tvLiveName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfNearLiveFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent LayoutParams to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfNearLiveFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build LayoutParams of the parent's
    // type, and the add is done by hand. So attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_of_near_live_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNearLiveFirstBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new ItemOfNearLiveFirstBinding((RelativeLayout) rootView, ivLive, rl, tvCorpName,
          tvLiveName);
    }
    // If iv_live is found but rl is not, id still holds R.id.rl, so the message names rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
