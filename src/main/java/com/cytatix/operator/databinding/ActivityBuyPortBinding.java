/*
 * Gives typed access to eleven TextViews of the activity_buy_port layout under a LinearLayout
 * root. inflate creates the view tree from R.layout.activity_buy_port and hands its root to bind.
 * bind can also be called directly on an already inflated view; it resolves each TextView by id
 * and passes all eleven to the private constructor. Lookups run in a fixed order, alphabetical by
 * id name. The first one that comes back null aborts the whole binding with a
 * NullPointerException, so a half-filled instance is never returned.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_buy_port; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityBuyPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPortIntroduce;

  @NonNull
  public final TextView tvPortName;

  @NonNull
  public final TextView tvPortNumber;

  @NonNull
  public final TextView tvPortPrice;

  @NonNull
  public final TextView tvPortUnit;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Only bind calls this, after every argument has been checked for null, so the public fields can
   * be read without null checks.
   */
  private ActivityBuyPortBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvCorpName, @NonNull TextView tvNext, @NonNull TextView tvPortIntroduce,
      @NonNull TextView tvPortName, @NonNull TextView tvPortNumber, @NonNull TextView tvPortPrice,
      @NonNull TextView tvPortUnit, @NonNull TextView tvSub, @NonNull TextView tvSymbol,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvCorpName = tvCorpName;
    this.tvNext = tvNext;
    this.tvPortIntroduce = tvPortIntroduce;
    this.tvPortName = tvPortName;
    this.tvPortNumber = tvPortNumber;
    this.tvPortPrice = tvPortPrice;
    this.tvPortUnit = tvPortUnit;
    this.tvSub = tvSub;
    this.tvSymbol = tvSymbol;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no LayoutParams from a
    // container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but false for attaching; attaching is done below only when
    // asked, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_buy_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPortBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The order of checks decides which id is reported: with both tv_next and tv_sub missing, the
    // break happens at tv_next, so only tv_next appears in the exception.
    missingId: {
      id = R.id.tv_add;
      // findChildViewById is generic, so the assignment casts; a view with this id that is not a
      // TextView throws ClassCastException here instead of the missing-view error.
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_port_introduce;
      TextView tvPortIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPortIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_port_name;
      TextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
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

      id = R.id.tv_port_unit;
      TextView tvPortUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPortUnit == null) {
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

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      return new ActivityBuyPortBinding((LinearLayout) rootView, tvAdd, tvCorpName, tvNext,
          tvPortIntroduce, tvPortName, tvPortNumber, tvPortPrice, tvPortUnit, tvSub, tvSymbol,
          tvTotalMoney);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with something like id/tv_port_price rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
