/*
 * Binds the debt-flow screen's views into fields of a DebtFlowActivity. The constructor looks up
 * each id under the given root view and writes the typed result into the activity, and unbind
 * later clears those same fields. No click listeners are attached, so unbinding only nulls fields.
 * unbind may run only once per binding; a second call throws.
 */
package com.cytatix.operator.biz.customer.debtflow;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DebtFlowActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and a null here is how a
     * repeated unbind is detected.
     */
    private DebtFlowActivity target;

    public DebtFlowActivity_ViewBinding(DebtFlowActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or if the view is not of the given
        // class. The quoted text names the field in that error.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'actionBar'", SimpleActionBar.class);
        target.rvDebtFlow = Utils.findRequiredViewAsType(source, R.id.rv_debt_flow, "field 'rvDebtFlow'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlCalendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar, "field 'rlCalendar'", RelativeLayout.class);
        target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
        target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.tvTotalReceivable = Utils.findRequiredViewAsType(source, R.id.tv_total_receivable, "field 'tvTotalReceivable'", TextView.class);
        target.tvTotalDebt = Utils.findRequiredViewAsType(source, R.id.tv_total_debt, "field 'tvTotalDebt'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    }

    @Override
    public void unbind() {
        // The activity is read into a local and the field is cleared before any work, so a second
        // unbind sees null and throws instead of clearing an already released activity again.
        DebtFlowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.rvDebtFlow = null;
        target.refreshLayout = null;
        target.rlCalendar = null;
        target.tvSingle = null;
        target.tvDate1 = null;
        target.tvDate2 = null;
        target.tvTotalReceivable = null;
        target.tvTotalDebt = null;
        target.tvNoData = null;
        target.llData = null;
        target.tvTitle1 = null;
    }
}
