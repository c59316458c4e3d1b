/*
 * Binds CustomerStatisticFragment's refresh layout, customer ranking list, history view and
 * empty-state image through Butter Knife. The constructor looks each one up by id in source and
 * assigns it to the fragment, and unbind nulls them all. No listeners are attached, so unbind only
 * has fields to clear.
 */
package com.cytatix.operator.biz.statistic.customer;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.HistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerStatisticFragment_ViewBinding implements Unbinder {
    private CustomerStatisticFragment target;

    public CustomerStatisticFragment_ViewBinding(CustomerStatisticFragment target, View source) {
        // A missing or mistyped view makes findRequiredViewAsType throw with the quoted field
        // name, leaving any earlier fields already assigned.
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvCustomerRank = Utils.findRequiredViewAsType(source, R.id.rv_customer_rank, "field 'rvCustomerRank'", RecyclerView.class);
        target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", HistoryView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        CustomerStatisticFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target first makes a second unbind fail at the check above.
        this.target = null;

        target.refreshLayout = null;
        target.rvCustomerRank = null;
        target.historyView = null;
        target.ivEmpty = null;
    }
}
