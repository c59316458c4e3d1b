/*
 * Binds in-stock summary entries to one of two layouts, chosen by item type. mIsToday switches the
 * labels between month rows with filled year headers (InStockSummaryFragment passes true) and day
 * rows (InStockParticularActivity passes false).
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

@Deprecated
public class InStockSummaryAdapter extends BaseMultiItemQuickAdapter<InStockSummary.InStockSummaryEntity,
    BaseViewHolder> {

    /**
     * When true, rows show months and year headers show the year and its total; when false, rows
     * show days.
     */
    private boolean mIsToday;

    InStockSummaryAdapter(List<InStockSummary.InStockSummaryEntity> data, boolean isToday) {
        super(data);
        this.mIsToday = isToday;
        // item type 1: month/day row, item type 0: year header
        addItemType(1, R.layout
                .item_of_in_stock_summary_content);
        addItemType(0, R.layout
                .item_of_in_stock_summary_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, InStockSummary.InStockSummaryEntity item) {
        // The callers assign each entity's type before the list is shown. A type with no case here
        // gets no text bound.
        switch (item.getItemType()) {
            case 1:
                // Example: an entity with month 3 in today mode shows the month unit text and
                // formatInteger(3). In the other mode, its day value is shown instead.
                if (mIsToday) {
                    helper.setText(R.id.tv_time_unit, mContext.getString(R.string.month));
                    helper.setText(R.id.tv_time, NumberFormatUtils.formatInteger(item.month));
                } else {
                    helper.setText(R.id.tv_time_unit, mContext.getString(R.string.day));
                    helper.setText(R.id.tv_time, NumberFormatUtils.formatInteger(item.day));
                }
                helper.setText(R.id.tv_in_stock_money, NumberFormatUtils.formatDecimal(item.payableAmount));
                helper.setText(R.id.tv_in_stock_quantity, NumberFormatUtils.formatDecimal(item.quantity));
                helper.setText(R.id.tv_in_stock_order_count, String.valueOf(item.orderCount));
                break;
            case 0:
                // In today mode, ll_month_turnover is set gone and the year and total amount are
                // written. Otherwise the header only has that view made visible, and no text is
                // set.
                if (mIsToday) {
                    helper.setGone(R.id.ll_month_turnover, true);
                    helper.setText(R.id.tv_year, String.format(mContext.getString(R.string.format_year), item.year));
                    helper.setText(R.id.tv_month_turnover, String.format(mContext.getString(R.string
                            .format_in_stock_money), NumberFormatUtils.formatDecimal(item.payableAmount)));
                } else {
                    helper.setGone(R.id.ll_month_turnover, false);
                }
                break;
        }

    }
}
