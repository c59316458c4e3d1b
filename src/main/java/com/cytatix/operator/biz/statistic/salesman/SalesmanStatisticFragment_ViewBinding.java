/*
 * Copies views from an inflated layout into the salesman statistic fragment's fields: the refresh
 * container, rank list, history widget and empty-state image. unbind later clears those same
 * fields, and it can run only once per instance.
 */
package com.cytatix.operator.biz.statistic.salesman;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.HistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesmanStatisticFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; null afterwards marks the bindings
     * as cleared.
     */
    private SalesmanStatisticFragment target;

    public SalesmanStatisticFragment_ViewBinding(SalesmanStatisticFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so a layout change shows up at bind time.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvSalesmanRank = Utils.findRequiredViewAsType(source, R.id.rv_salesman_rank, "field 'rvSalesmanRank'", RecyclerView.class);
        target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", HistoryView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        SalesmanStatisticFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvSalesmanRank = null;
        target.historyView = null;
        target.ivEmpty = null;
    }
}
