/*
 * Renders sale summary rows of two kinds in one list: type 0 year title rows and type 1 content
 * rows. The constructor flag sets the mode. True, as passed by SaleSummaryFragment, labels content
 * rows by month and gives title rows a year turnover line. False, as passed by
 * SaleParticularActivity, labels content rows by day. Profit figures in both kinds of row depend
 * on the 32L permission check.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SaleSummaryEntity;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;

import java.util.List;

@Deprecated
public class SaleSummaryAdapter extends BaseMultiItemQuickAdapter<SaleSummaryEntity, BaseViewHolder> {

    /**
     * Holds the constructor's isMonth argument; true means month mode.
     */
    private boolean mIsToday;


    SaleSummaryAdapter(List<SaleSummaryEntity> data, boolean isMonth) {
        super(data);
        mIsToday = isMonth;

        // type 1: content row, type 0: year title row
        addItemType(1, R.layout.item_of_sale_summary_content);
        addItemType(0, R.layout.item_of_sale_summary_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleSummaryEntity item) {
        // Rows are dispatched on their item type; a type other than 0 or 1 leaves the row unbound.
        switch (item.getItemType()) {
            case 0:
                // In month mode the title row shows the year and its turnover, and adds profit
                // only when the 32L permission is held. In day mode the turnover line is toggled
                // off instead.
                if (mIsToday) {
                    helper.setGone(R.id.ll_month_turnover, true);
                    helper.setText(R.id.tv_year, String.format(mContext.getString(R.string.format_year), item.year));
                    // 32L is the permission flag that decides whether profit is shown
                    if (PermissionUtils.hasProductPermission(32L)) {
                        helper.setText(R.id.tv_month_turnover, String.format(mContext.getString(R.string.sale_and_profit),
                                NumberFormatUtils.formatDecimal(item.receivable), NumberFormatUtils.formatDecimal(item.profit)));
                    } else {
                        helper.setText(R.id.tv_month_turnover, String.format(mContext.getString(R.string.format_sale),
                                NumberFormatUtils.formatDecimal(item.receivable)));
                    }
                } else {
                    helper.setGone(R.id.ll_month_turnover, false);
                }
                // The profit column header uses the same permission check as the profit cell in
                // content rows, so header and column stay in step.
                helper.setGone(R.id.tv_profit_title, PermissionUtils.hasProductPermission(32L));
                break;
            case 1:
                if (mIsToday) {
                    helper.setText(R.id.tv_time_unit, mContext.getString(R.string.month));
                    // Month mode labels the row by month and day mode by day; both values go
                    // through formatTimeField.
                    helper.setText(R.id.tv_time, NumberFormatUtils.formatTimeField(item.month));
                } else {
                    helper.setText(R.id.tv_time_unit, mContext.getString(R.string.day));
                    helper.setText(R.id.tv_time, NumberFormatUtils.formatTimeField(item.day));
                }

                helper.setText(R.id.tv_quantity, NumberFormatUtils.formatDecimal(item.quantity));
                helper.setText(R.id.tv_order_count, String.valueOf(item.orderCount));
                helper.setText(R.id.tv_receivable, NumberFormatUtils.formatDecimal(item.receivable));
                // Visibility is toggled before the text is set, and the profit text is written
                // whatever the permission check returns.
                helper.setGone(R.id.tv_profit, PermissionUtils.hasProductPermission(32L));
                helper.setText(R.id.tv_profit, NumberFormatUtils.formatDecimal(item.profit));
                break;
        }
    }
}
