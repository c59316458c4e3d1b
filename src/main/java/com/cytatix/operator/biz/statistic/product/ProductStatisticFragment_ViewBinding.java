/*
 * Binds ProductStatisticFragment's refresh layout, product ranking list, data container, history
 * view and empty-state image through Butter Knife. The constructor resolves each id in source,
 * casts it to the stated class and stores it on the fragment, and unbind nulls the same five
 * fields. No click handlers are wired, so nothing else needs detaching.
 */
package com.cytatix.operator.biz.statistic.product;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.HistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductStatisticFragment_ViewBinding implements Unbinder {
    private ProductStatisticFragment target;

    public ProductStatisticFragment_ViewBinding(ProductStatisticFragment target, View source) {
        // Kept only for unbind; a null here means the fields were already cleared.
        this.target = target;

        // A missing id or a view of the wrong class throws here, naming the field in the message;
        // fields bound before the failure stay set.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvProductRank = Utils.findRequiredViewAsType(source, R.id.rv_product_rank, "field 'rvProductRank'", RecyclerView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", HistoryView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductStatisticFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields so a repeated unbind throws IllegalStateException instead of
        // running twice.
        this.target = null;

        target.refreshLayout = null;
        target.rvProductRank = null;
        target.llData = null;
        target.historyView = null;
        target.ivEmpty = null;
    }
}
