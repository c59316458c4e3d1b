/*
 * Holds thirty-one child views of activity_corp_open_official under a LinearLayout root: three
 * ImageViews, two LinearLayouts, three RelativeLayouts and twenty-three TextViews. Both inflate
 * overloads feed the new tree into bind. bind looks up every id in the same order as the fields
 * are declared. The private constructor runs only once all thirty-one lookups have returned a
 * view. Otherwise bind stops at the first absent id and throws a NullPointerException that names
 * it, so a binding never holds a null field.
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
 * Binds activity_corp_open_official; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCorpOpenOfficialBinding implements ViewBinding {
  /**
   * Stored privately and returned by getRoot. The other views are public final fields that callers
   * read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageViews and layouts come first in the lookup order, so a missing one of these is
   * reported before any TextView is searched.
   */
  @NonNull
  public final ImageView ivPcChoose;

  @NonNull
  public final ImageView ivVersionChoose1;

  @NonNull
  public final ImageView ivVersionChoose2;

  @NonNull
  public final LinearLayout llCostlyService;

  @NonNull
  public final LinearLayout llMoreVersion;

  @NonNull
  public final RelativeLayout rlMoreVersion;

  /**
   * rlVersion1 and rlVersion2 are separate required fields. The layout must define both ids, not
   * just one, or bind throws.
   */
  @NonNull
  public final RelativeLayout rlVersion1;

  @NonNull
  public final RelativeLayout rlVersion2;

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

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvVersionIntroduce;

  /**
   * The fields with suffixes 1 and 2 are independent references. The binding keeps no list or link
   * between them, so code that treats them as a pair must name each one.
   */
  @NonNull
  public final TextView tvVersionName1;

  @NonNull
  public final TextView tvVersionName2;

  @NonNull
  public final TextView tvVersionPrice1;

  @NonNull
  public final TextView tvVersionPrice2;

  @NonNull
  public final TextView tvVersionSubtitle1;

  @NonNull
  public final TextView tvVersionSubtitle2;

  @NonNull
  public final TextView tvVersionSymbol1;

  @NonNull
  public final TextView tvVersionSymbol2;

  /**
   * Takes thirty-two arguments in the same order as the fields. Every parameter is a view type, so
   * two swapped arguments of the same type would still compile. Keep the argument list in bind
   * aligned with this one.
   */
  private ActivityCorpOpenOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPcChoose, @NonNull ImageView ivVersionChoose1,
      @NonNull ImageView ivVersionChoose2, @NonNull LinearLayout llCostlyService,
      @NonNull LinearLayout llMoreVersion, @NonNull RelativeLayout rlMoreVersion,
      @NonNull RelativeLayout rlVersion1, @NonNull RelativeLayout rlVersion2,
      @NonNull TextView tvAdd, @NonNull TextView tvCorpName, @NonNull TextView tvCorpVersion,
      @NonNull TextView tvNext, @NonNull TextView tvPcIntroduce, @NonNull TextView tvPcPrice,
      @NonNull TextView tvPcProductName, @NonNull TextView tvPortIntroduce,
      @NonNull TextView tvPortNumber, @NonNull TextView tvPortPrice,
      @NonNull TextView tvPortProductName, @NonNull TextView tvSub, @NonNull TextView tvSymbol,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvVersionIntroduce,
      @NonNull TextView tvVersionName1, @NonNull TextView tvVersionName2,
      @NonNull TextView tvVersionPrice1, @NonNull TextView tvVersionPrice2,
      @NonNull TextView tvVersionSubtitle1, @NonNull TextView tvVersionSubtitle2,
      @NonNull TextView tvVersionSymbol1, @NonNull TextView tvVersionSymbol2) {
    this.rootView = rootView;
    this.ivPcChoose = ivPcChoose;
    this.ivVersionChoose1 = ivVersionChoose1;
    this.ivVersionChoose2 = ivVersionChoose2;
    this.llCostlyService = llCostlyService;
    this.llMoreVersion = llMoreVersion;
    this.rlMoreVersion = rlMoreVersion;
    this.rlVersion1 = rlVersion1;
    this.rlVersion2 = rlVersion2;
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
    this.tvTotalMoney = tvTotalMoney;
    this.tvVersionIntroduce = tvVersionIntroduce;
    this.tvVersionName1 = tvVersionName1;
    this.tvVersionName2 = tvVersionName2;
    this.tvVersionPrice1 = tvVersionPrice1;
    this.tvVersionPrice2 = tvVersionPrice2;
    this.tvVersionSubtitle1 = tvVersionSubtitle1;
    this.tvVersionSubtitle2 = tvVersionSubtitle2;
    this.tvVersionSymbol1 = tvVersionSymbol1;
    this.tvVersionSymbol2 = tvVersionSymbol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call. It is fixed when bind constructs the binding.
    return rootView;
  }

  @NonNull
  public static ActivityCorpOpenOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to turn them into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpOpenOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when parent is given. parent only supplies layout
    // parameters, and the explicit add below decides whether the view joins it.
    View root = inflater.inflate(R.layout.activity_corp_open_official, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on this call, after the tree has already been
      // inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is a separate search below rootView, so one call performs up to thirty-one
   * searches. Calling it once and keeping the result avoids repeating that work.
   */
  @NonNull
  public static ActivityCorpOpenOfficialBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The labelled block has two exits. The return inside it for success, or a break to the throw
    // that follows it.
    missingId: {
      id = R.id.iv_pc_choose;
      ImageView ivPcChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivPcChoose == null) {
        break missingId;
      }

      id = R.id.iv_version_choose1;
      ImageView ivVersionChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionChoose1 == null) {
        break missingId;
      }

      id = R.id.iv_version_choose2;
      ImageView ivVersionChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionChoose2 == null) {
        break missingId;
      }

      id = R.id.ll_costly_service;
      LinearLayout llCostlyService = ViewBindings.findChildViewById(rootView, id);
      if (llCostlyService == null) {
        break missingId;
      }

      id = R.id.ll_more_version;
      LinearLayout llMoreVersion = ViewBindings.findChildViewById(rootView, id);
      if (llMoreVersion == null) {
        break missingId;
      }

      id = R.id.rl_more_version;
      RelativeLayout rlMoreVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreVersion == null) {
        break missingId;
      }

      id = R.id.rl_version1;
      RelativeLayout rlVersion1 = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion1 == null) {
        break missingId;
      }

      // Example: if rl_version1 is found but rl_version2 is missing, this check breaks with id
      // equal to R.id.rl_version2, and all twenty-three TextView lookups are skipped.
      id = R.id.rl_version2;
      RelativeLayout rlVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion2 == null) {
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

      // tv_total_money comes after tv_symbol. If both are missing, only tv_symbol appears in the
      // error, because the search stops at the first failure.
      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_version_introduce;
      TextView tvVersionIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_version_name1;
      TextView tvVersionName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName1 == null) {
        break missingId;
      }

      id = R.id.tv_version_name2;
      TextView tvVersionName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName2 == null) {
        break missingId;
      }

      id = R.id.tv_version_price1;
      TextView tvVersionPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_version_price2;
      TextView tvVersionPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_version_subtitle1;
      TextView tvVersionSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_version_subtitle2;
      TextView tvVersionSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_version_symbol1;
      TextView tvVersionSymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSymbol1 == null) {
        break missingId;
      }

      // The last check in the chain. Reaching the return below means all thirty-one views were
      // found.
      id = R.id.tv_version_symbol2;
      TextView tvVersionSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSymbol2 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every view is confirmed, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new ActivityCorpOpenOfficialBinding((LinearLayout) rootView, ivPcChoose,
          ivVersionChoose1, ivVersionChoose2, llCostlyService, llMoreVersion, rlMoreVersion,
          rlVersion1, rlVersion2, tvAdd, tvCorpName, tvCorpVersion, tvNext, tvPcIntroduce,
          tvPcPrice, tvPcProductName, tvPortIntroduce, tvPortNumber, tvPortPrice, tvPortProductName,
          tvSub, tvSymbol, tvTotalMoney, tvVersionIntroduce, tvVersionName1, tvVersionName2,
          tvVersionPrice1, tvVersionPrice2, tvVersionSubtitle1, tvVersionSubtitle2,
          tvVersionSymbol1, tvVersionSymbol2);
    }
    // Converts the numeric id from the failed lookup into a package:type/name string, for example
    // one ending in id/tv_next, so the exception text identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
