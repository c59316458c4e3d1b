/*
 * Gives typed access to the item_spec_place_order_style_2 layout: a ScrollRecyclerView and a
 * TextView under a LinearLayout root. Both inflate overloads parse the layout and pass its root to
 * bind, which looks up rv_spec1 and then tv_spec_title and builds the binding, or throws naming
 * the first id it could not find.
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
import com.cytatix.operator.widget.ScrollRecyclerView;

public final class ItemSpecPlaceOrderStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollRecyclerView rvSpec1;

  @NonNull
  public final TextView tvSpecTitle;

  private ItemSpecPlaceOrderStyle2Binding(@NonNull LinearLayout rootView,
      @NonNull ScrollRecyclerView rvSpec1, @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.rvSpec1 = rvSpec1;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself and parent only sets
    // its layout params.
    View root = inflater.inflate(R.layout.item_spec_place_order_style_2, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle2Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Example: if rv_spec1 is absent, the block breaks before tv_spec_title is searched, so the
    // message names rv_spec1 even if the title is missing too.
    missingId: {
      id = R.id.rv_spec1;
      ScrollRecyclerView rvSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSpec1 == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      return new ItemSpecPlaceOrderStyle2Binding((LinearLayout) rootView, rvSpec1, tvSpecTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
