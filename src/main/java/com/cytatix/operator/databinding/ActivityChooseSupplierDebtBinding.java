/*
 * Binds the fourteen views of the choose-supplier-debt screen into one object of non-null fields,
 * including a CheckBox, a SmartRefreshLayout, a RecyclerView, a NumberTextView and the top bar.
 * inflate inflates the layout detached, attaches it only on request, and passes the root to bind;
 * bind can also take a root inflated elsewhere. bind resolves the ids one at a time, in the order
 * of the fields. It throws a NullPointerException naming the first id that is missing, so no
 * instance ever holds a null view. Unlike the customer-debt binding, it has no nested binding:
 * every field here is a plain view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_choose_supplier_debt; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityChooseSupplierDebtBinding implements ViewBinding {
  /**
   * The root handed to bind, kept with its LinearLayout type and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires the view with id cb_all_select to be a CheckBox; a view of another class fails
   * with ClassCastException at the lookup.
   */
  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LinearLayout llAll;

  /**
   * SmartRefreshLayout comes from an outside library, so the layout must declare that class for
   * this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RecyclerView rvDebtOrder;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvSingle;

  /**
   * The same requirement applies to tv_total_debt, which must be a NumberTextView.
   */
  @NonNull
  public final NumberTextView tvTotalDebt;

  /**
   * Private; bind calls it only after all fourteen lookups have returned non-null.
   */
  private ActivityChooseSupplierDebtBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull ImageView ivGuide, @NonNull LinearLayout llAll,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCalendar,
      @NonNull RecyclerView rvDebtOrder, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvNoData, @NonNull TextView tvOrderNumber, @NonNull TextView tvSingle,
      @NonNull NumberTextView tvTotalDebt) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.ivGuide = ivGuide;
    this.llAll = llAll;
    this.refreshLayout = refreshLayout;
    this.rlCalendar = rlCalendar;
    this.rvDebtOrder = rvDebtOrder;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvNoData = tvNoData;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSingle = tvSingle;
    this.tvTotalDebt = tvTotalDebt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSupplierDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSupplierDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root that bind searches. The
    // parent, when given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_choose_supplier_debt, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSupplierDebtBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // The lookup order decides the reported id: with both ll_all and tv_confirm absent, id stops
      // at R.id.ll_all and the message names ll_all.
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_calendar;
      RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = R.id.rv_debt_order;
      RecyclerView rvDebtOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvDebtOrder == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      // All fourteen children exist at this point, but the root cast can still fail with
      // ClassCastException if the top view is not a LinearLayout.
      return new ActivityChooseSupplierDebtBinding((LinearLayout) rootView, cbAllSelect, ivGuide,
          llAll, refreshLayout, rlCalendar, rvDebtOrder, topBar, tvConfirm, tvDate1, tvDate2,
          tvNoData, tvOrderNumber, tvSingle, tvTotalDebt);
    }
    // Reached only through a break, so id is the one whose lookup returned null; getResourceName
    // expands it to the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
