/*
 * Holds twenty-two child views of activity_corp_upgrade under a LinearLayout root: two ImageViews,
 * a RelativeLayout and nineteen TextViews. inflate builds the tree and passes it to bind. bind
 * searches for each id in declaration order and either hands all of them to the private
 * constructor or throws at the first one that is absent. Several ids, such as tv_add and
 * tv_total_money, also appear in ActivityCorpOpenOfficialBinding. Each binding searches only its
 * own root, so the same id in two layouts yields unrelated views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_corp_upgrade; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityCorpUpgradeBinding implements ViewBinding {
  /**
   * Private, with access through getRoot. The public view fields all lie below it in the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two ImageViews and the RelativeLayout are looked up before any TextView. If one of them is
   * missing, the error names it and the remaining lookups are skipped.
   */
  @NonNull
  public final ImageView ivPcChoose;

  @NonNull
  public final ImageView ivSynthesizeChoose;

  @NonNull
  public final RelativeLayout rlSynthesize;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvCorpVersion;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPcIntroduce;

  @NonNull
  public final TextView tvPcPrice;

  @NonNull
  public final TextView tvPcProductName;

  @NonNull
  public final TextView tvPortIntroduce;

  @NonNull
  public final TextView tvPortNumber;

  @NonNull
  public final TextView tvPortPrice;

  @NonNull
  public final TextView tvPortProductName;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvSymbol;

  /**
   * The five Synthesize TextViews are separate required fields. Dropping any one id from the
   * layout fails bind for the whole binding, not just that field.
   */
  @NonNull
  public final TextView tvSynthesizeIntroduce;

  @NonNull
  public final TextView tvSynthesizeName;

  @NonNull
  public final TextView tvSynthesizePrice;

  @NonNull
  public final TextView tvSynthesizeSubtitle;

  @NonNull
  public final TextView tvSynthesizeSymbol;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Field order and parameter order match. Every argument is a view, and nineteen share the
   * TextView type, so the call in bind must keep the same sequence or fields receive the wrong
   * views.
   */
  private ActivityCorpUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPcChoose,
      @NonNull ImageView ivSynthesizeChoose, @NonNull RelativeLayout rlSynthesize,
      @NonNull TextView tvAdd, @NonNull TextView tvCorpName, @NonNull TextView tvCorpVersion,
      @NonNull TextView tvNext, @NonNull TextView tvPcIntroduce, @NonNull TextView tvPcPrice,
      @NonNull TextView tvPcProductName, @NonNull TextView tvPortIntroduce,
      @NonNull TextView tvPortNumber, @NonNull TextView tvPortPrice,
      @NonNull TextView tvPortProductName, @NonNull TextView tvSub, @NonNull TextView tvSymbol,
      @NonNull TextView tvSynthesizeIntroduce, @NonNull TextView tvSynthesizeName,
      @NonNull TextView tvSynthesizePrice, @NonNull TextView tvSynthesizeSubtitle,
      @NonNull TextView tvSynthesizeSymbol, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivPcChoose = ivPcChoose;
    this.ivSynthesizeChoose = ivSynthesizeChoose;
    this.rlSynthesize = rlSynthesize;
    this.tvAdd = tvAdd;
    this.tvCorpName = tvCorpName;
    this.tvCorpVersion = tvCorpVersion;
    this.tvNext = tvNext;
    this.tvPcIntroduce = tvPcIntroduce;
    this.tvPcPrice = tvPcPrice;
    this.tvPcProductName = tvPcProductName;
    this.tvPortIntroduce = tvPortIntroduce;
    this.tvPortNumber = tvPortNumber;
    this.tvPortPrice = tvPortPrice;
    this.tvPortProductName = tvPortProductName;
    this.tvSub = tvSub;
    this.tvSymbol = tvSymbol;
    this.tvSynthesizeIntroduce = tvSynthesizeIntroduce;
    this.tvSynthesizeName = tvSynthesizeName;
    this.tvSynthesizePrice = tvSynthesizePrice;
    this.tvSynthesizeSubtitle = tvSynthesizeSubtitle;
    this.tvSynthesizeSymbol = tvSynthesizeSymbol;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always returns the instance captured at construction.
    return rootView;
  }

  @NonNull
  public static ActivityCorpUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no layout parameters, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A non-null parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_corp_upgrade, parent, false);
    if (attachToParent) {
      // Adds the root to parent only on request, which requires parent to be non-null in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root containing all twenty-two ids, including one inflated outside these inflate
   * methods.
   */
  @NonNull
  public static ActivityCorpUpgradeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The block ends either with the return inside it or with a break to the throw after it. No
    // path leaves it with some fields unset.
    missingId: {
      id = R.id.iv_pc_choose;
      ImageView ivPcChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivPcChoose == null) {
        break missingId;
      }

      id = R.id.iv_synthesize_choose;
      ImageView ivSynthesizeChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivSynthesizeChoose == null) {
        break missingId;
      }

      // Example: if both ImageViews are found but rl_synthesize is missing, id is
      // R.id.rl_synthesize at the break, and none of the nineteen TextViews is searched.
      id = R.id.rl_synthesize;
      RelativeLayout rlSynthesize = ViewBindings.findChildViewById(rootView, id);
      if (rlSynthesize == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_corp_version;
      TextView tvCorpVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpVersion == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pc_introduce;
      TextView tvPcIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPcIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_pc_price;
      TextView tvPcPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPcPrice == null) {
        break missingId;
      }

      id = R.id.tv_pc_product_name;
      TextView tvPcProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcProductName == null) {
        break missingId;
      }

      id = R.id.tv_port_introduce;
      TextView tvPortIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPortIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_port_number;
      TextView tvPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNumber == null) {
        break missingId;
      }

      id = R.id.tv_port_price;
      TextView tvPortPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPortPrice == null) {
        break missingId;
      }

      id = R.id.tv_port_product_name;
      TextView tvPortProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortProductName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_synthesize_introduce;
      TextView tvSynthesizeIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizeIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_synthesize_name;
      TextView tvSynthesizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizeName == null) {
        break missingId;
      }

      id = R.id.tv_synthesize_price;
      TextView tvSynthesizePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizePrice == null) {
        break missingId;
      }

      id = R.id.tv_synthesize_subtitle;
      TextView tvSynthesizeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_synthesize_symbol;
      TextView tvSynthesizeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizeSymbol == null) {
        break missingId;
      }

      // The last of the twenty-two checks. After it, every local passed to the constructor is
      // known to be non-null.
      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The LinearLayout cast follows all lookups, so a missing view is reported first, and a root
      // of another type fails here with ClassCastException.
      return new ActivityCorpUpgradeBinding((LinearLayout) rootView, ivPcChoose, ivSynthesizeChoose,
          rlSynthesize, tvAdd, tvCorpName, tvCorpVersion, tvNext, tvPcIntroduce, tvPcPrice,
          tvPcProductName, tvPortIntroduce, tvPortNumber, tvPortPrice, tvPortProductName, tvSub,
          tvSymbol, tvSynthesizeIntroduce, tvSynthesizeName, tvSynthesizePrice,
          tvSynthesizeSubtitle, tvSynthesizeSymbol, tvTotalMoney);
    }
    // Turns the failing id into its package:type/name string, for example one ending in
    // id/tv_total_money, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
