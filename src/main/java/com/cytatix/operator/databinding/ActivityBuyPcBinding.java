/*
 * Holds typed references to the views of the activity_buy_pc layout. inflate builds the view tree
 * and passes its root to bind, which looks up eight required children by id in a fixed order and
 * hands them with the root to the private constructor. bind also accepts a tree inflated
 * elsewhere, and getRoot returns that root, which must be a LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;

/**
 * Fields are final and set only by the constructor, so each binding refers to exactly one view
 * tree.
 */
public final class ActivityBuyPcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPcPrice;

  @NonNull
  public final RelativeLayout rlPc;

  @NonNull
  public final BoldTextView tvCorpName;

  @NonNull
  public final BoldTextView tvOpen;

  @NonNull
  public final TextView tvPcIntroduce;

  @NonNull
  public final BoldTextView tvPcName;

  @NonNull
  public final NumberTextView tvPcPrice;

  @NonNull
  public final NumberTextView tvPcSymbol;

  /**
   * Only bind calls this, after each of the eight lookups has returned a non-null view.
   */
  private ActivityBuyPcBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPcPrice,
      @NonNull RelativeLayout rlPc, @NonNull BoldTextView tvCorpName, @NonNull BoldTextView tvOpen,
      @NonNull TextView tvPcIntroduce, @NonNull BoldTextView tvPcName,
      @NonNull NumberTextView tvPcPrice, @NonNull NumberTextView tvPcSymbol) {
    this.rootView = rootView;
    this.llPcPrice = llPcPrice;
    this.rlPc = rlPc;
    this.tvCorpName = tvCorpName;
    this.tvOpen = tvOpen;
    this.tvPcIntroduce = tvPcIntroduce;
    this.tvPcName = tvPcName;
    this.tvPcPrice = tvPcPrice;
    this.tvPcSymbol = tvPcSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_buy_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPcBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.ll_pc_price;
      LinearLayout llPcPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPcPrice == null) {
        break missingId;
      }

      id = R.id.rl_pc;
      RelativeLayout rlPc = ViewBindings.findChildViewById(rootView, id);
      if (rlPc == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      BoldTextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_pc_introduce;
      TextView tvPcIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPcIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_pc_name;
      BoldTextView tvPcName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcName == null) {
        break missingId;
      }

      id = R.id.tv_pc_price;
      NumberTextView tvPcPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPcPrice == null) {
        break missingId;
      }

      id = R.id.tv_pc_symbol;
      NumberTextView tvPcSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPcSymbol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns; it runs
      // only after all eight children were found.
      return new ActivityBuyPcBinding((LinearLayout) rootView, llPcPrice, rlPc, tvCorpName, tvOpen,
          tvPcIntroduce, tvPcName, tvPcPrice, tvPcSymbol);
    }
    // Reached only through a break, so id holds the missing view's id. Its resource name has the
    // form "package:id/entry", for example "com.cytatix.operator:id/tv_open".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
