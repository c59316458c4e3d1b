/*
 * Binds the activity_product_supplier layout to seven typed views: an image, a list, a top bar and
 * four text views. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required id beneath that root in a fixed order, and calls the private constructor
 * only after all seven are found. A failed lookup throws instead of returning a partial binding,
 * so callers can read every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_product_supplier; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityProductSupplierBinding implements ViewBinding {
  /**
   * Held privately and final, so the root passed to bind is the one getRoot always returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUnitPriceSymbol;

  private ActivityProductSupplierBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RecyclerView rvList, @NonNull SimpleActionBar topBar, @NonNull TextView tvAttr,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvUnitPriceSymbol) {
    // The constructor only stores references; bind is its sole caller and has already checked each
    // view, which is what the non-null annotations rely on.
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvAttr = tvAttr;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvUnitPriceSymbol = tvUnitPriceSymbol;
  }

  /**
   * Returns LinearLayout rather than the View declared by ViewBinding, so callers get the root's
   * real type with no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false here, but still sees parent so it can build matching
    // layout params; the view is added only on the next lines, which need a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSupplierBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      // If a view with this id exists but is not an ImageView, this assignment throws
      // ClassCastException instead of reaching the null check.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_symbol;
      TextView tvUnitPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceSymbol == null) {
        break missingId;
      }

      return new ActivityProductSupplierBinding((LinearLayout) rootView, ivImg, rvList, topBar,
          tvAttr, tvPrice, tvProductName, tvUnitPriceSymbol);
    }
    // If tv_price is the only missing view, the first four lookups succeed, id still holds
    // R.id.tv_price, and getResourceName makes the message end in ":id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
