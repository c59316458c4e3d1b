/*
 * Binds a totals row: a RelativeLayout root with a plain title TextView and a tv_sub_title of the
 * app's NumberTextView type. inflate creates the root against an optional parent and passes it to
 * bind. bind looks up title, then tv_sub_title, and throws NullPointerException naming the first
 * id it cannot find. A binding is built only after both lookups succeed.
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
import com.cytatix.operator.widget.NumberTextView;

public final class ItemOfOperationDetailTotalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Must be a NumberTextView in the layout, since the assignment in bind casts to that type and
   * throws ClassCastException otherwise.
   */
  @NonNull
  public final NumberTextView tvSubTitle;

  private ItemOfOperationDetailTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title, @NonNull NumberTextView tvSubTitle) {
    this.rootView = rootView;
    this.title = title;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOperationDetailTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOperationDetailTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_of_operation_detail_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOperationDetailTotalBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so at a break id holds exactly the id that was
    // not found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      NumberTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new ItemOfOperationDetailTotalBinding((RelativeLayout) rootView, title, tvSubTitle);
    }
    // Turns the missing id into its resource name, so a missing tv_sub_title is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
