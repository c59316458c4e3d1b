/*
 * Looks up each view the balance flow screen needs in the given root view by resource id, casts it
 * to the expected widget type, and stores it in the matching field of the activity. The
 * constructor fills all seventeen fields at once, and unbind later nulls the same fields so the
 * activity stops holding the views. Each binding can be unbound once: a second call finds the
 * target already cleared and throws.
 */
package com.cytatix.operator.biz.customer.balanceflow;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceFlowActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private BalanceFlowActivity target;

  public BalanceFlowActivity_ViewBinding(BalanceFlowActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class, so binding fails on a layout that lacks any of these ids.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'actionBar'",
        SimpleActionBar.class);
    target.rvBalanceFlow = Utils.findRequiredViewAsType(source, R.id.rv_balance_flow, "field 'rvBalanceFlow'",
        RecyclerView.class);
    target.refreshLayout = Utils
        .findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlCalendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar, "field 'rlCalendar'", RelativeLayout.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvTotalExpense = Utils.findRequiredViewAsType(source, R.id.tv_total_expense, "field 'tvTotalExpense'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTotalFlow = Utils.findRequiredViewAsType(source, R.id.tv_total_flow, "field 'tvTotalFlow'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the field can be cleared first, before the views are
    // released through the local.
    BalanceFlowActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before nulling the view fields means any later unbind call hits the
    // exception above.
    this.target = null;

    target.actionBar = null;
    target.rvBalanceFlow = null;
    target.refreshLayout = null;
    target.rlCalendar = null;
    target.tvSingle = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvTotalIncome = null;
    target.tvTotalExpense = null;
    target.tvType = null;
    target.tvNoData = null;
    target.tvTotalFlow = null;
    target.ivType = null;
    target.llData = null;
    target.llSummary = null;
    target.llType = null;
    target.llTop = null;
  }
}
