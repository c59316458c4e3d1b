/*
 * Holds typed references to the five children of one detail row rooted in a LinearLayout: two
 * plain Views, an arrow ImageView and two text views. Callers get an instance only through inflate
 * or bind. bind looks each id up in a fixed order and stops at the first absent one, so the
 * constructor never receives null. The fields are final, so a binding stays tied to the views it
 * was built from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemOfOperationDetailContent2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get the generic View API such as visibility and no
   * widget-specific methods.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  private ItemOfOperationDetailContent2Binding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView ivArrow, @NonNull View topView,
      @NonNull TextView tvContent, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivArrow = ivArrow;
    this.topView = topView;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOperationDetailContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOperationDetailContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_of_operation_detail_content2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOperationDetailContent2Binding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // The lookup order decides which id is reported when several are missing. If both iv_arrow and
    // tv_desc are absent, only iv_arrow is named, because the block is left at the first failure.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemOfOperationDetailContent2Binding((LinearLayout) rootView, bottomLine, ivArrow,
          topView, tvContent, tvDesc);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
