/*
 * Binds a title row: a LinearLayout root holding a top_line View and a TextView. bind must find
 * both children, in that order, before it builds the binding; otherwise it throws
 * NullPointerException naming the first id it could not find. Both inflate overloads go through
 * bind.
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

public final class ItemOfOperationDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitle;

  private ItemOfOperationDetailTitleBinding(@NonNull LinearLayout rootView, @NonNull View topLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOperationDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root's layout_* attributes are not resolved
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOperationDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build matching LayoutParams; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_of_operation_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOperationDetailTitleBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // If top_line is missing, tv_title is never searched and the message names top_line.
    missingId: {
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemOfOperationDetailTitleBinding((LinearLayout) rootView, topLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
