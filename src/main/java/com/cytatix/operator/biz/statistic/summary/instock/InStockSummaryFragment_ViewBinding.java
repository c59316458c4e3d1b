/*
 * Gives the in-stock summary fragment its list and no-data label from the inflated view, and
 * unbind removes both references. Each lookup throws if its id is missing or the view has the
 * wrong type. unbind may be called once; after that, target is null and another call throws.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class InStockSummaryFragment_ViewBinding implements Unbinder {
    private InStockSummaryFragment target;

    public InStockSummaryFragment_ViewBinding(InStockSummaryFragment target, View source) {
        this.target = target;

        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InStockSummaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoData = null;
        target.rvSummary = null;
    }
}
