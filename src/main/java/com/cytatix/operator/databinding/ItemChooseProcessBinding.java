/*
 * Binds a single-text row: a LinearLayout root holding one TextView found by id. inflate builds it
 * from R.layout.item_choose_process and calls bind. bind either returns a binding with that text
 * view or throws a NullPointerException naming tv_process_type.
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

public final class ItemChooseProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProcessType;

  /**
   * Private so that bind, which checks the text view for null, is the only way in.
   */
  private ItemChooseProcessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProcessType) {
    this.rootView = rootView;
    this.tvProcessType = tvProcessType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; whether the root is attached depends solely on
    // attachToParent.
    View root = inflater.inflate(R.layout.item_choose_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_process_type;
      // The single lookup; with only one required view, any failure always names tv_process_type.
      TextView tvProcessType = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemChooseProcessBinding((LinearLayout) rootView, tvProcessType);
    }
    // Converts the id into its readable resource name; for example, the name ends in
    // id/tv_process_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
