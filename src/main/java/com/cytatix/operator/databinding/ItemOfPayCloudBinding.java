/*
 * Binds a pay cloud item whose root is a ConstraintLayout, giving typed access to one image, three
 * text views and the root again as clRoot. bind casts the root first, then resolves four children
 * by ID. It either returns the holder or throws, naming the first ID it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemOfPayCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a child; holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivSynthesizeChoose;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSymbol;

  private ItemOfPayCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivSynthesizeChoose,
      @NonNull TextView tvItemName, @NonNull TextView tvMoney, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivSynthesizeChoose = ivSynthesizeChoose;
    this.tvItemName = tvItemName;
    this.tvMoney = tvMoney;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfPayCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfPayCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns the item root; parent, when given, only shapes its
    // layout params, and adding it is done below.
    View root = inflater.inflate(R.layout.item_of_pay_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfPayCloudBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type fails with ClassCastException at
      // once, before any ID is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_synthesize_choose;
      ImageView ivSynthesizeChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivSynthesizeChoose == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new ItemOfPayCloudBinding((ConstraintLayout) rootView, clRoot, ivSynthesizeChoose,
          tvItemName, tvMoney, tvSymbol);
    }
    // id is the ID of the failed lookup. If tv_symbol alone is missing, the other three were found
    // and the message ends with tv_symbol's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
