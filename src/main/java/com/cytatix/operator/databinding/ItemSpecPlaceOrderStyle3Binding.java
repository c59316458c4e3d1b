/*
 * Wraps the item_spec_place_order_style_3 layout so callers reach its root LinearLayout and its
 * SpecTableView child through typed fields. Both inflate overloads end in bind, which looks the
 * child up once and fails at once if it is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.specTable.SpecTableView;

public final class ItemSpecPlaceOrderStyle3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpecTableView specTableView;

  private ItemSpecPlaceOrderStyle3Binding(@NonNull LinearLayout rootView,
      @NonNull SpecTableView specTableView) {
    this.rootView = rootView;
    this.specTableView = specTableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false lets parent supply layout params without adding the view. Attachment is
    // left to the explicit addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spec_place_order_style_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecPlaceOrderStyle3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still holding
    // the resource that was not found.
    missingId: {
      id = R.id.spec_table_view;
      SpecTableView specTableView = ViewBindings.findChildViewById(rootView, id);
      if (specTableView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSpecPlaceOrderStyle3Binding((LinearLayout) rootView, specTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
