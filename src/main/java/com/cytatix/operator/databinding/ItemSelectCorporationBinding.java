/*
 * Gives typed access to the views of the item_select_corporation layout: a RoundedImageView, an
 * ImageView, an inner LinearLayout and a TextView, under a LinearLayout root. Both inflate
 * overloads parse the layout and route its root into bind, which looks up the four ids in a fixed
 * order and builds the binding only if every one is found, otherwise throwing with the first
 * missing id's name.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSelectCorporationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCorporationLogo;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout lyWrap;

  @NonNull
  public final TextView tvCorporationName;

  private ItemSelectCorporationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCorporationLogo, @NonNull ImageView ivSelected,
      @NonNull LinearLayout lyWrap, @NonNull TextView tvCorporationName) {
    this.rootView = rootView;
    this.ivCorporationLogo = ivCorporationLogo;
    this.ivSelected = ivSelected;
    this.lyWrap = lyWrap;
    this.tvCorporationName = tvCorporationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCorporationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCorporationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_select_corporation, parent, false);
    // attachToParent true requires a non-null parent, since it is dereferenced by addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCorporationBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Example: with ly_wrap absent, iv_corporation_logo and iv_selected are found first, then the
    // block breaks with id at R.id.ly_wrap, and tv_corporation_name is never searched.
    missingId: {
      id = R.id.iv_corporation_logo;
      RoundedImageView ivCorporationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorporationLogo == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ly_wrap;
      LinearLayout lyWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyWrap == null) {
        break missingId;
      }

      id = R.id.tv_corporation_name;
      TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSelectCorporationBinding((LinearLayout) rootView, ivCorporationLogo,
          ivSelected, lyWrap, tvCorporationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
