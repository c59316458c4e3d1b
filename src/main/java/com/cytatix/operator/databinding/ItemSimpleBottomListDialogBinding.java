/*
 * Gives typed access to the item_simple_bottom_list_dialog layout, whose root is a RelativeLayout
 * holding one TextView. Both inflate overloads parse the layout and hand its root to bind, which
 * looks up text_view and builds the binding, or throws a NullPointerException naming that id.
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

public final class ItemSimpleBottomListDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot hands callers a RelativeLayout without a cast on their
   * side.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  private ItemSimpleBottomListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleBottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleBottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the result is the layout
    // root.
    View root = inflater.inflate(R.layout.item_simple_bottom_list_dialog, parent, false);
    // A true attachToParent with a null parent throws at the addView call below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleBottomListDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemSimpleBottomListDialogBinding((RelativeLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
