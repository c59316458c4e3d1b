/*
 * Binds the ten views of the choose-port screen into non-null public fields: two ImageViews, a
 * RecyclerView, a NumberTextView and six TextViews. An instance comes from inflate followed by
 * bind, and bind may also run on a root inflated elsewhere. bind tries the ids in the order the
 * fields are declared. On the first miss it converts that id to its resource name and throws, so
 * no partly filled instance can exist. The root is then cast to LinearLayout and stored for
 * getRoot.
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
import com.cytatix.operator.widget.NumberTextView;

/**
 * Binds activity_choose_port; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityChoosePortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvPort;

  @NonNull
  public final TextView tvChosen;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as NumberTextView, so the view with id tv_money must be that class or a subclass;
   * otherwise bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvMoneyBottomSymbol;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvPortNumber;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Only bind calls this, after its null checks.
   */
  private ActivityChoosePortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvPort, @NonNull TextView tvChosen,
      @NonNull TextView tvDesc, @NonNull NumberTextView tvMoney,
      @NonNull TextView tvMoneyBottomSymbol, @NonNull TextView tvMoneySymbol,
      @NonNull TextView tvPortNumber, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivEmpty = ivEmpty;
    this.rvPort = rvPort;
    this.tvChosen = tvChosen;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyBottomSymbol = tvMoneyBottomSymbol;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvPortNumber = tvPortNumber;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout parameters while inflate
    // still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_choose_port, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePortBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup. If iv_choose and iv_empty are present but rv_port
      // is not, id ends at R.id.rv_port and that name is reported.
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_port;
      RecyclerView rvPort = ViewBindings.findChildViewById(rootView, id);
      if (rvPort == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_bottom_symbol;
      TextView tvMoneyBottomSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyBottomSymbol == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_port_number;
      TextView tvPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // All ten children are present here, but the root cast can still throw ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ActivityChoosePortBinding((LinearLayout) rootView, ivChoose, ivEmpty, rvPort,
          tvChosen, tvDesc, tvMoney, tvMoneyBottomSymbol, tvMoneySymbol, tvPortNumber,
          tvTotalMoney);
    }
    // Runs only after a break; the message carries the full package:type/entry name of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
