/*
 * Binds the operate record detail layout to its ScrollRecyclerView and TextView under a
 * ConstraintLayout root. inflate builds the tree from R.layout.item_operate_record_detail and
 * hands it to bind, which finds both children by id and wraps them with the root. bind also
 * accepts a view inflated elsewhere.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;

public final class ItemOperateRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final TextView tvOperaText;

  private ItemOperateRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull TextView tvOperaText) {
    this.rootView = rootView;
    this.rvRemarkImage = rvRemarkImage;
    this.tvOperaText = tvOperaText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperateRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperateRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_operate_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperateRecordDetailBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the id of the view that was not found.
    int id;
    // rv_remark_image is checked before tv_opera_text, so if both are absent the message names
    // rv_remark_image.
    missingId: {
      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.tv_opera_text;
      TextView tvOperaText = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaText == null) {
        break missingId;
      }

      return new ItemOperateRecordDetailBinding((ConstraintLayout) rootView, rvRemarkImage,
          tvOperaText);
    }
    // Reached only by breaking out of the block; the NullPointerException carries the resource
    // name of the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
