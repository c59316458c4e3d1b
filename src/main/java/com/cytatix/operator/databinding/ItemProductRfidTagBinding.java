/*
 * Binds a layout whose linear layout root holds an image view and two text views, and exposes the
 * root a second time as llRoot. inflate creates the tree and calls bind, which finds the image and
 * text views by id in order and casts the root. A binding is returned only when all three lookups
 * succeed; otherwise bind throws NullPointerException naming the first missing id.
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

public final class ItemProductRfidTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Refers to the same object as rootView; bind takes it by casting the root rather than by an id
   * lookup, so it needs no missing-view check.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTagNo;

  private ItemProductRfidTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llRoot, @NonNull TextView tvIndex, @NonNull TextView tvTagNo) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llRoot = llRoot;
    this.tvIndex = tvIndex;
    this.tvTagNo = tvTagNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRfidTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRfidTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false hands attaching to addView, which runs only when attachToParent is true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_product_rfid_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRfidTagBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id always holds the child being sought. Example: iv_check found, tv_index absent, so id is
    // R.id.tv_index at the throw and tv_tag_no is never looked up.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_tag_no;
      TextView tvTagNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNo == null) {
        break missingId;
      }

      return new ItemProductRfidTagBinding((LinearLayout) rootView, ivCheck, llRoot, tvIndex,
          tvTagNo);
    }
    // Full resource name of the missing id, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
