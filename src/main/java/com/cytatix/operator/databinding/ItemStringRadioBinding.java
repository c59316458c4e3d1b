/*
 * Binds a list item made of a FrameLayout around one TextView label. inflate creates the item
 * without attaching it, optionally adds it to a parent and hands it to bind, which finds the label
 * by id and constructs the binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemStringRadioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemStringRadioName;

  private ItemStringRadioBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemStringRadioName) {
    this.rootView = rootView;
    this.itemStringRadioName = itemStringRadioName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by inflate so the returned view is always the
    // FrameLayout item; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_string_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringRadioBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.item_string_radio_name;
      // With a single lookup, any failure reports item_string_radio_name.
      TextView itemStringRadioName = ViewBindings.findChildViewById(rootView, id);
      if (itemStringRadioName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the label is found, so a wrong root type shows
      // up as ClassCastException, not the missing-view message.
      return new ItemStringRadioBinding((FrameLayout) rootView, itemStringRadioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
