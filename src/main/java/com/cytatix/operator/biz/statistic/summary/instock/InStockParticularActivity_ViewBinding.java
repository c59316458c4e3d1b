/*
 * Fills the in-stock particular activity's fields from its inflated content view: headline
 * figures, a title, the quantity caption, the profit row with its divider, the detail list and a
 * no-data label. Several in-stock fields are looked up under tv_sale_* and sale_profit_* ids, so
 * the activity's layout has to define those sale-named ids. unbind nulls every field once and
 * throws on a second call.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class InStockParticularActivity_ViewBinding implements Unbinder {
    private InStockParticularActivity target;

    public InStockParticularActivity_ViewBinding(InStockParticularActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_sale_title, "field 'tvTitle'", TextView.class);
        target.tvInStockMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvInStockMoney'", TextView.class);
        target.tvInStockQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sale_quantity, "field 'tvInStockQuantity'", TextView.class);
        target.inStockQuantityTitle = Utils.findRequiredViewAsType(source, R.id.tv_sale_quantity_title, "field 'inStockQuantityTitle'", TextView.class);
        target.tvInStockOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_count, "field 'tvInStockOrderCount'", TextView.class);
        // Looked up without a type check, so any view with this id is accepted and the field must
        // be declared as View.
        target.inStockProfitLine = Utils.findRequiredView(source, R.id.sale_profit_line, "field 'inStockProfitLine'");
        target.llInStockProfit = Utils.findRequiredViewAsType(source, R.id.ll_sale_profit, "field 'llInStockProfit'", LinearLayout.class);
        target.rvInStockParticular = Utils.findRequiredViewAsType(source, R.id.rv_in_stock_particular, "field 'rvInStockParticular'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the instance field; with the null check, a
        // repeat unbind throws rather than passing silently.
        InStockParticularActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvInStockMoney = null;
        target.tvInStockQuantity = null;
        target.inStockQuantityTitle = null;
        target.tvInStockOrderCount = null;
        target.inStockProfitLine = null;
        target.llInStockProfit = null;
        target.rvInStockParticular = null;
        target.tvNoData = null;
    }
}
