/*
 * Binds a warning-summary fragment's empty-state text and summary list by view id through Butter
 * Knife, and nulls both fields again on unbind.
 */
package com.cytatix.operator.biz.statistic.summary.warning;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class WarningSummaryFragment_ViewBinding implements Unbinder {
    private WarningSummaryFragment target;

    public WarningSummaryFragment_ViewBinding(WarningSummaryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so construction fails instead of leaving a null field.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WarningSummaryFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoData = null;
        target.rvSummary = null;
    }
}
