/*
 * Looks up each of FinanceFlowActivity's bound views in the source view and stores it in the
 * matching field, then nulls them all again in unbind. The constructor must run before the
 * activity touches these fields, and unbind may run only once per binding. No click listeners are
 * set here, so unbind has only fields to clear.
 */
package com.cytatix.operator.biz.customer.financeflow;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinanceFlowActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private FinanceFlowActivity target;

  public FinanceFlowActivity_ViewBinding(FinanceFlowActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'",
        SimpleActionBar.class);
    target.rvReconciliation = Utils.findRequiredViewAsType(source, R.id.rv_reconciliation, "field 'rvReconciliation'",
        RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
        SmartRefreshLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvDateStartDebt = Utils.findRequiredViewAsType(source, R.id.tv_date_start_debt, "field 'tvDateStartDebt'",
        TextView.class);
    target.tvDateEndDebt = Utils.findRequiredViewAsType(source, R.id.tv_date_end_debt, "field 'tvDateEndDebt'",
        TextView.class);
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceFlowActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind call hits the check above and throws instead
    // of running again.
    this.target = null;

    target.topBar = null;
    target.rvReconciliation = null;
    target.refreshLayout = null;
    target.llDate = null;
    target.tvDate = null;
    target.ivDate = null;
    target.tvNoData = null;
    target.tvDateStartDebt = null;
    target.tvDateEndDebt = null;
    target.llSummary = null;
    target.llData = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
  }
}
