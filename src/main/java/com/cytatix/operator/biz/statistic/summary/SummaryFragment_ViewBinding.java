/*
 * Connects the summary screen's layout to its fragment. The constructor pulls the sale, in-stock
 * and warning text views, the profit row and its divider, the stock block and the refresh
 * container into the fragment's fields. It then attaches click handlers to the two warning-product
 * rows. Both handlers forward to one onClick method, which receives the clicked row and so must
 * tell them apart itself. unbind reverses all of this once: it clears the fields and detaches both
 * listeners, and a second call throws.
 */
package com.cytatix.operator.biz.statistic.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SummaryFragment's views and wires both warning-product rows to its onClick handler.
 */
public class SummaryFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind, so a repeated unbind finds null and
     * throws instead of clearing twice.
     */
    private SummaryFragment target;

    /**
     * Keeps the clickable rows so unbind can remove their listeners; each listener captures the
     * fragment, and a row still holding one would keep the fragment reachable.
     */
    private View warningProductMoreView;
    private View warningProductLessView;

    public SummaryFragment_ViewBinding(final SummaryFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
        target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
        target.tvSaleQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sale_quantity, "field 'tvSaleQuantity'", TextView.class);
        target.tvSaleOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_count, "field 'tvSaleOrderCount'", TextView.class);
        target.tvSaleProfit = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit, "field 'tvSaleProfit'", TextView.class);
        target.tvInStockMoney = Utils.findRequiredViewAsType(source, R.id.tv_in_stock_money, "field 'tvInStockMoney'", TextView.class);
        target.tvInStockQuantity = Utils.findRequiredViewAsType(source, R.id.tv_in_stock_quantity, "field 'tvInStockQuantity'", TextView.class);
        target.tvInStockOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_in_stock_order_count, "field 'tvInStockOrderCount'", TextView.class);
        // These fields hold the warning text views, which are separate from the
        // ll_warning_product_* views that take the clicks below.
        target.tvWarningProductMore = Utils.findRequiredViewAsType(source, R.id.tv_warning_product_more, "field 'tvWarningProductMore'", TextView.class);
        target.tvWarningProductLess = Utils.findRequiredViewAsType(source, R.id.tv_warning_product_less, "field 'tvWarningProductLess'", TextView.class);
        // findRequiredView returns an untyped View with no type check, so the fragment's field
        // must be declared as View.
        target.saleProfitLine = Utils.findRequiredView(source, R.id.sale_profit_line, "field 'saleProfitLine'");
        target.llSaleProfit = Utils.findRequiredViewAsType(source, R.id.ll_sale_profit, "field 'llSaleProfit'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llStock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'llStock'", LinearLayout.class);

        View view;
        // The description string names the method rather than a field, so a missing row is
        // reported as a failed binding of onClick.
        view = Utils.findRequiredView(source, R.id.ll_warning_product_more, "method 'onClick'");
        warningProductMoreView = view;
        // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
        // quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_warning_product_less, "method 'onClick'");
        warningProductLessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SummaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.commonTabLayout = null;
        target.tvSaleMoney = null;
        target.tvSaleQuantity = null;
        target.tvSaleOrderCount = null;
        target.tvSaleProfit = null;
        target.tvInStockMoney = null;
        target.tvInStockQuantity = null;
        target.tvInStockOrderCount = null;
        target.tvWarningProductMore = null;
        target.tvWarningProductLess = null;
        target.saleProfitLine = null;
        target.llSaleProfit = null;
        target.refreshLayout = null;
        target.llStock = null;

        // Clearing the listener drops the anonymous handler and with it the captured fragment.
        // This relies on both rows having been bound, which the constructor ensures or else throws
        // before the binding exists.
        warningProductMoreView.setOnClickListener(null);
        warningProductMoreView = null;
        warningProductLessView.setOnClickListener(null);
        warningProductLessView = null;
    }
}
