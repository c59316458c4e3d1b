/*
 * Looks up the sale summary fragment's list and no-data label in the inflated view and stores them
 * in the fragment; unbind nulls both. A missing id or mismatched view type throws during
 * construction, and calling unbind after the bindings are cleared throws IllegalStateException.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class SaleSummaryFragment_ViewBinding implements Unbinder {
    private SaleSummaryFragment target;

    public SaleSummaryFragment_ViewBinding(SaleSummaryFragment target, View source) {
        this.target = target;

        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SaleSummaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoData = null;
        target.rvSummary = null;
    }
}
