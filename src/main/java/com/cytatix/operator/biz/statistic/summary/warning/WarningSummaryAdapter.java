/*
 * Binds each WarningSummary to one row of the layout chosen by the caller. The row shows the day,
 * formatted through formatTimeField as the sales rows are, and two counts taken from pushCount and
 * saleoutCount.
 */
package com.cytatix.operator.biz.statistic.summary.warning;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.WarningSummary;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

@Deprecated
public class WarningSummaryAdapter extends BaseQuickAdapter<WarningSummary, BaseViewHolder> {

    public WarningSummaryAdapter(int layoutResId, @Nullable List<WarningSummary> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningSummary item) {
        helper.setText(R.id.tv_time, NumberFormatUtils.formatTimeField(item.day));
        helper.setText(R.id.tv_warning_product_more, String.valueOf(item.pushCount));
        helper.setText(R.id.tv_warning_product_less, String.valueOf(item.saleoutCount));
    }

}
