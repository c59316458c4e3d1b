/*
 * Turns the activity_supplier_detail layout into a binding object holding 41 typed child views.
 * inflate creates the view tree and hands it to bind. bind resolves every id in the same order as
 * the fields are declared and stops at the first lookup that returns null. A successful pass feeds
 * all views to the private constructor in one call, so a binding either exists with every field
 * set or is never created. The only state is these final references, fixed at construction;
 * nothing is cached between calls, so each bind call repeats all 41 lookups against the view it is
 * given.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_supplier_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySupplierDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; it is private and exposed only through getRoot,
   * while the children are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Thirteen LinearLayout fields follow. A layout element under any of these ids that is not a
   * LinearLayout or subclass fails the assignment in bind with ClassCastException, not the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llStaffInfo;

  @NonNull
  public final LinearLayout llTurnover;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llWorkOrderInfo;

  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final LinearLayout lyClosingCost;

  @NonNull
  public final LinearLayout lyMoney;

  @NonNull
  public final LinearLayout lyMyBalance;

  @NonNull
  public final LinearLayout lyNearDeal;

  @NonNull
  public final LinearLayout lyNearDealAndClosingCost;

  @NonNull
  public final LinearLayout lyOrderDebt;

  @NonNull
  public final LinearLayout lyRemark;

  /**
   * Typed as plain View, so any widget class under record_line satisfies the lookup, and callers
   * get only View methods without casting.
   */
  @NonNull
  public final View recordLine;

  /**
   * Holds only the RecyclerView itself; attaching an adapter and layout manager is left to whoever
   * uses this binding.
   */
  @NonNull
  public final RecyclerView rvStaffRecycler;

  /**
   * First of seven SettingJumpItem fields, ending at sjiUniProductNum; each must be that project
   * widget or a subclass in the layout, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final SettingJumpItem sjiActualQtyGreater;

  @NonNull
  public final SettingJumpItem sjiOnlyBossView;

  @NonNull
  public final SettingJumpItem sjiProcess;

  @NonNull
  public final SettingJumpItem sjiReportCode;

  @NonNull
  public final SettingJumpItem sjiSupplierCategorySet;

  @NonNull
  public final SettingJumpItem sjiSupplierOfferSet;

  @NonNull
  public final SettingJumpItem sjiUniProductNum;

  /**
   * Bound as SimpleActionBar under top_bar; the same R.id.top_bar constant is bound as a different
   * class elsewhere, which works because each lookup is scoped to its own rootView.
   */
  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Fifteen TextView fields from here through tvSupplierStop are looked up one by one in
   * declaration order, so the earliest absent one is the id named in the error.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClearDebt;

  @NonNull
  public final TextView tvClosingCost;

  @NonNull
  public final TextView tvFinanceFlow;

  @NonNull
  public final TextView tvMyBalance;

  @NonNull
  public final TextView tvNearDeal;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderDebt;

  @NonNull
  public final TextView tvOrderDebtTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStaffTitle;

  @NonNull
  public final TextView tvSupplierFlag;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvSupplierPhone;

  @NonNull
  public final TextView tvSupplierStop;

  /**
   * The one NumberTextView in this layout; it is declared with that narrower type so its own API
   * is reachable without a cast, and a plain TextView in the layout would fail the lookup with
   * ClassCastException.
   */
  @NonNull
  public final NumberTextView tvTotalDebt;

  @NonNull
  public final TextView tvTurnover;

  /**
   * Like recordLine, any view class under view_line is accepted, and it is the last id checked, so
   * its absence is reported only after the other 40 are found.
   */
  @NonNull
  public final View viewLine;

  private ActivitySupplierDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llStaffInfo,
      @NonNull LinearLayout llTurnover, @NonNull LinearLayout llUserInfo,
      @NonNull LinearLayout llWorkOrderInfo, @NonNull LinearLayout lyAddress,
      @NonNull LinearLayout lyClosingCost, @NonNull LinearLayout lyMoney,
      @NonNull LinearLayout lyMyBalance, @NonNull LinearLayout lyNearDeal,
      @NonNull LinearLayout lyNearDealAndClosingCost, @NonNull LinearLayout lyOrderDebt,
      @NonNull LinearLayout lyRemark, @NonNull View recordLine,
      @NonNull RecyclerView rvStaffRecycler, @NonNull SettingJumpItem sjiActualQtyGreater,
      @NonNull SettingJumpItem sjiOnlyBossView, @NonNull SettingJumpItem sjiProcess,
      @NonNull SettingJumpItem sjiReportCode, @NonNull SettingJumpItem sjiSupplierCategorySet,
      @NonNull SettingJumpItem sjiSupplierOfferSet, @NonNull SettingJumpItem sjiUniProductNum,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAddress, @NonNull TextView tvClearDebt,
      @NonNull TextView tvClosingCost, @NonNull TextView tvFinanceFlow,
      @NonNull TextView tvMyBalance, @NonNull TextView tvNearDeal, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderDebt, @NonNull TextView tvOrderDebtTitle, @NonNull TextView tvRemark,
      @NonNull TextView tvStaffTitle, @NonNull TextView tvSupplierFlag,
      @NonNull TextView tvSupplierName, @NonNull TextView tvSupplierPhone,
      @NonNull TextView tvSupplierStop, @NonNull NumberTextView tvTotalDebt,
      @NonNull TextView tvTurnover, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llStaffInfo = llStaffInfo;
    this.llTurnover = llTurnover;
    this.llUserInfo = llUserInfo;
    this.llWorkOrderInfo = llWorkOrderInfo;
    this.lyAddress = lyAddress;
    this.lyClosingCost = lyClosingCost;
    this.lyMoney = lyMoney;
    this.lyMyBalance = lyMyBalance;
    this.lyNearDeal = lyNearDeal;
    this.lyNearDealAndClosingCost = lyNearDealAndClosingCost;
    this.lyOrderDebt = lyOrderDebt;
    this.lyRemark = lyRemark;
    this.recordLine = recordLine;
    this.rvStaffRecycler = rvStaffRecycler;
    this.sjiActualQtyGreater = sjiActualQtyGreater;
    this.sjiOnlyBossView = sjiOnlyBossView;
    this.sjiProcess = sjiProcess;
    this.sjiReportCode = sjiReportCode;
    this.sjiSupplierCategorySet = sjiSupplierCategorySet;
    this.sjiSupplierOfferSet = sjiSupplierOfferSet;
    this.sjiUniProductNum = sjiUniProductNum;
    this.topBar = topBar;
    this.tvAddress = tvAddress;
    this.tvClearDebt = tvClearDebt;
    this.tvClosingCost = tvClosingCost;
    this.tvFinanceFlow = tvFinanceFlow;
    this.tvMyBalance = tvMyBalance;
    this.tvNearDeal = tvNearDeal;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderDebt = tvOrderDebt;
    this.tvOrderDebtTitle = tvOrderDebtTitle;
    this.tvRemark = tvRemark;
    this.tvStaffTitle = tvStaffTitle;
    this.tvSupplierFlag = tvSupplierFlag;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierPhone = tvSupplierPhone;
    this.tvSupplierStop = tvSupplierStop;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTurnover = tvTurnover;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to bind, whether that came from inflate or from a caller who
    // inflated the layout elsewhere.
    return rootView;
  }

  @NonNull
  public static ActivitySupplierDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself, for example through
    // setContentView, and XML layout_* attributes on the root are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root's layout_* attributes become
    // LayoutParams for that parent type; attaching separately keeps the inflated root as the value
    // returned. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_supplier_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A break out of this labelled block jumps over the constructor call to the throw at the end,
    // with id left at the lookup that failed.
    missingId: {
      // Lookups search the descendants of rootView, not rootView itself, so an id placed on the
      // root LinearLayout would be reported as missing.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_staff_info;
      LinearLayout llStaffInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStaffInfo == null) {
        break missingId;
      }

      id = R.id.ll_turnover;
      LinearLayout llTurnover = ViewBindings.findChildViewById(rootView, id);
      if (llTurnover == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_work_order_info;
      LinearLayout llWorkOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderInfo == null) {
        break missingId;
      }

      id = R.id.ly_address;
      LinearLayout lyAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyAddress == null) {
        break missingId;
      }

      id = R.id.ly_closing_cost;
      LinearLayout lyClosingCost = ViewBindings.findChildViewById(rootView, id);
      if (lyClosingCost == null) {
        break missingId;
      }

      id = R.id.ly_money;
      LinearLayout lyMoney = ViewBindings.findChildViewById(rootView, id);
      if (lyMoney == null) {
        break missingId;
      }

      id = R.id.ly_my_balance;
      LinearLayout lyMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (lyMyBalance == null) {
        break missingId;
      }

      id = R.id.ly_near_deal;
      LinearLayout lyNearDeal = ViewBindings.findChildViewById(rootView, id);
      if (lyNearDeal == null) {
        break missingId;
      }

      id = R.id.ly_near_deal_and_closing_cost;
      LinearLayout lyNearDealAndClosingCost = ViewBindings.findChildViewById(rootView, id);
      if (lyNearDealAndClosingCost == null) {
        break missingId;
      }

      id = R.id.ly_order_debt;
      LinearLayout lyOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (lyOrderDebt == null) {
        break missingId;
      }

      id = R.id.ly_remark;
      LinearLayout lyRemark = ViewBindings.findChildViewById(rootView, id);
      if (lyRemark == null) {
        break missingId;
      }

      id = R.id.record_line;
      View recordLine = ViewBindings.findChildViewById(rootView, id);
      if (recordLine == null) {
        break missingId;
      }

      id = R.id.rv_staff_recycler;
      RecyclerView rvStaffRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffRecycler == null) {
        break missingId;
      }

      // Like the other lookups, the generic findChildViewById call casts to the declared type
      // without checking, so a wrong element class fails right here at assignment.
      id = R.id.sji_actual_qty_greater;
      SettingJumpItem sjiActualQtyGreater = ViewBindings.findChildViewById(rootView, id);
      if (sjiActualQtyGreater == null) {
        break missingId;
      }

      id = R.id.sji_only_boss_view;
      SettingJumpItem sjiOnlyBossView = ViewBindings.findChildViewById(rootView, id);
      if (sjiOnlyBossView == null) {
        break missingId;
      }

      id = R.id.sji_process;
      SettingJumpItem sjiProcess = ViewBindings.findChildViewById(rootView, id);
      if (sjiProcess == null) {
        break missingId;
      }

      id = R.id.sji_report_code;
      SettingJumpItem sjiReportCode = ViewBindings.findChildViewById(rootView, id);
      if (sjiReportCode == null) {
        break missingId;
      }

      id = R.id.sji_supplier_category_set;
      SettingJumpItem sjiSupplierCategorySet = ViewBindings.findChildViewById(rootView, id);
      if (sjiSupplierCategorySet == null) {
        break missingId;
      }

      id = R.id.sji_supplier_offer_set;
      SettingJumpItem sjiSupplierOfferSet = ViewBindings.findChildViewById(rootView, id);
      if (sjiSupplierOfferSet == null) {
        break missingId;
      }

      id = R.id.sji_uni_product_num;
      SettingJumpItem sjiUniProductNum = ViewBindings.findChildViewById(rootView, id);
      if (sjiUniProductNum == null) {
        break missingId;
      }

      // Order example: if both top_bar and tv_address were absent, top_bar is checked first, so
      // the message names top_bar and tv_address is never looked up.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_clear_debt;
      TextView tvClearDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvClearDebt == null) {
        break missingId;
      }

      id = R.id.tv_closing_cost;
      TextView tvClosingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingCost == null) {
        break missingId;
      }

      id = R.id.tv_finance_flow;
      TextView tvFinanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceFlow == null) {
        break missingId;
      }

      id = R.id.tv_my_balance;
      TextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalance == null) {
        break missingId;
      }

      id = R.id.tv_near_deal;
      TextView tvNearDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvNearDeal == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_debt;
      TextView tvOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDebt == null) {
        break missingId;
      }

      id = R.id.tv_order_debt_title;
      TextView tvOrderDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_staff_title;
      TextView tvStaffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffTitle == null) {
        break missingId;
      }

      id = R.id.tv_supplier_flag;
      TextView tvSupplierFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierFlag == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_supplier_phone;
      TextView tvSupplierPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierPhone == null) {
        break missingId;
      }

      id = R.id.tv_supplier_stop;
      TextView tvSupplierStop = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierStop == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      TextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null; the LinearLayout cast happens last, so
      // a wrong root type surfaces only on a tree that has every child.
      return new ActivitySupplierDetailBinding((LinearLayout) rootView, llBottom, llStaffInfo,
          llTurnover, llUserInfo, llWorkOrderInfo, lyAddress, lyClosingCost, lyMoney, lyMyBalance,
          lyNearDeal, lyNearDealAndClosingCost, lyOrderDebt, lyRemark, recordLine, rvStaffRecycler,
          sjiActualQtyGreater, sjiOnlyBossView, sjiProcess, sjiReportCode, sjiSupplierCategorySet,
          sjiSupplierOfferSet, sjiUniProductNum, topBar, tvAddress, tvClearDebt, tvClosingCost,
          tvFinanceFlow, tvMyBalance, tvNearDeal, tvOrderCount, tvOrderDebt, tvOrderDebtTitle,
          tvRemark, tvStaffTitle, tvSupplierFlag, tvSupplierName, tvSupplierPhone, tvSupplierStop,
          tvTotalDebt, tvTurnover, viewLine);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // id/ll_bottom, which can be searched for in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException, rather than a checked exception, keeps bind's signature free of throws
    // clauses; callers see it as a runtime failure at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
