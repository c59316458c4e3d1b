/*
 * Binds the customer company detail layout to typed fields: eight SettingJumpItem rows, several
 * number and bold text views, a bottom FrameLayout and an action bar. inflate builds the tree from
 * R.layout.activity_customer_company_detail and gives the root to bind. bind checks all eighteen
 * required children one after another and constructs the binding only when every one is present.
 * The first absent child stops the process with a NullPointerException that carries its resource
 * name. After construction, every field refers to a view inside getRoot() and never changes.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityCustomerCompanyDetailBinding implements ViewBinding {
  /**
   * Holds the layout root. bind casts the root to LinearLayout, so the layout's top element must
   * be that type or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * The eight SettingJumpItem fields share one type and are told apart only by the id each was
   * found under in bind.
   */
  @NonNull
  public final SettingJumpItem sjiAssociationMembers;

  @NonNull
  public final SettingJumpItem sjiBalance;

  @NonNull
  public final SettingJumpItem sjiCloudOrderAddress;

  @NonNull
  public final SettingJumpItem sjiDefaultPrice;

  @NonNull
  public final SettingJumpItem sjiHistoryOrder;

  @NonNull
  public final SettingJumpItem sjiNearDeal;

  @NonNull
  public final SettingJumpItem sjiOrderDebt;

  @NonNull
  public final SettingJumpItem sjiTotalDebt;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * The five NumberTextView fields are likewise distinguished only by id. A wrong id in bind would
   * silently bind a different number view of the same type.
   */
  @NonNull
  public final NumberTextView tvBalance;

  @NonNull
  public final BoldTextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyTag;

  @NonNull
  public final BoldTextView tvFinanceFlow;

  @NonNull
  public final NumberTextView tvOrderCount;

  @NonNull
  public final NumberTextView tvOrderDebt;

  @NonNull
  public final NumberTextView tvTotalDebt;

  @NonNull
  public final NumberTextView tvTurnover;

  /**
   * Private, so it is reachable only from bind, after all eighteen views were confirmed non-null.
   * Many arguments share a type (eight SettingJumpItem, five NumberTextView, two BoldTextView), so
   * reordering arguments still compiles. Each one must line up with the assignment below it, or a
   * field would refer to the wrong view.
   */
  private ActivityCustomerCompanyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull SettingJumpItem sjiAssociationMembers,
      @NonNull SettingJumpItem sjiBalance, @NonNull SettingJumpItem sjiCloudOrderAddress,
      @NonNull SettingJumpItem sjiDefaultPrice, @NonNull SettingJumpItem sjiHistoryOrder,
      @NonNull SettingJumpItem sjiNearDeal, @NonNull SettingJumpItem sjiOrderDebt,
      @NonNull SettingJumpItem sjiTotalDebt, @NonNull SimpleActionBar topBar,
      @NonNull NumberTextView tvBalance, @NonNull BoldTextView tvCompanyName,
      @NonNull TextView tvCompanyTag, @NonNull BoldTextView tvFinanceFlow,
      @NonNull NumberTextView tvOrderCount, @NonNull NumberTextView tvOrderDebt,
      @NonNull NumberTextView tvTotalDebt, @NonNull NumberTextView tvTurnover) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.sjiAssociationMembers = sjiAssociationMembers;
    this.sjiBalance = sjiBalance;
    this.sjiCloudOrderAddress = sjiCloudOrderAddress;
    this.sjiDefaultPrice = sjiDefaultPrice;
    this.sjiHistoryOrder = sjiHistoryOrder;
    this.sjiNearDeal = sjiNearDeal;
    this.sjiOrderDebt = sjiOrderDebt;
    this.sjiTotalDebt = sjiTotalDebt;
    this.topBar = topBar;
    this.tvBalance = tvBalance;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyTag = tvCompanyTag;
    this.tvFinanceFlow = tvFinanceFlow;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderDebt = tvOrderDebt;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTurnover = tvTurnover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The caller must then attach getRoot() and receives no layout params
   * from a container.
   */
  @NonNull
  public static ActivityCustomerCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityCustomerCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned view as the layout root for bind.
    // Inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.activity_customer_company_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCompanyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in this fixed order, so with several views missing only the earliest is
    // reported. For example, if sji_balance and tv_turnover are both absent, the message names
    // sji_balance. Restoring it then exposes tv_turnover on the next bind.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.sji_association_members;
      SettingJumpItem sjiAssociationMembers = ViewBindings.findChildViewById(rootView, id);
      if (sjiAssociationMembers == null) {
        break missingId;
      }

      id = R.id.sji_balance;
      SettingJumpItem sjiBalance = ViewBindings.findChildViewById(rootView, id);
      if (sjiBalance == null) {
        break missingId;
      }

      id = R.id.sji_cloud_order_address;
      SettingJumpItem sjiCloudOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudOrderAddress == null) {
        break missingId;
      }

      id = R.id.sji_default_price;
      SettingJumpItem sjiDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultPrice == null) {
        break missingId;
      }

      id = R.id.sji_history_order;
      SettingJumpItem sjiHistoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjiHistoryOrder == null) {
        break missingId;
      }

      id = R.id.sji_near_deal;
      SettingJumpItem sjiNearDeal = ViewBindings.findChildViewById(rootView, id);
      if (sjiNearDeal == null) {
        break missingId;
      }

      id = R.id.sji_order_debt;
      SettingJumpItem sjiOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (sjiOrderDebt == null) {
        break missingId;
      }

      id = R.id.sji_total_debt;
      SettingJumpItem sjiTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (sjiTotalDebt == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      NumberTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      BoldTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_tag;
      TextView tvCompanyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTag == null) {
        break missingId;
      }

      id = R.id.tv_finance_flow;
      BoldTextView tvFinanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceFlow == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      NumberTextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_debt;
      NumberTextView tvOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDebt == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      NumberTextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new ActivityCustomerCompanyDetailBinding((LinearLayout) rootView, flBottom,
          sjiAssociationMembers, sjiBalance, sjiCloudOrderAddress, sjiDefaultPrice, sjiHistoryOrder,
          sjiNearDeal, sjiOrderDebt, sjiTotalDebt, topBar, tvBalance, tvCompanyName, tvCompanyTag,
          tvFinanceFlow, tvOrderCount, tvOrderDebt, tvTotalDebt, tvTurnover);
    }
    // getResourceName turns the stored int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
