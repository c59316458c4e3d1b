/*
 * Binds one SaleFlow to a list row. It shows the customer, the company only when present, the
 * completion time, the remark only when present, the price and quantity with their optional unit
 * names, and the receivable and profit. Money and quantity decimal scales are read from the sale
 * manager once, when the adapter is created.
 */
package com.cytatix.operator.biz.statistic.saleflow;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;

import java.util.List;

@Deprecated
public class SaleFlowAdapter extends BaseQuickAdapter<SaleFlow, BaseViewHolder> {

    /**
     * Read once per adapter instance, so a later change to the scales shows only in a newly
     * created adapter.
     */
    private int mMoneyScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();
    private int mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();

    SaleFlowAdapter(int layoutResId, @Nullable List<SaleFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleFlow item) {
        helper.setText(R.id.tv_customer_name, item.customerName);
        // setVisible hides the company as INVISIBLE, so its space stays. The remark below uses
        // setGone, which collapses the divider and remark instead.
        if (TextUtils.isEmpty(item.customerCompany)) {
            helper.setVisible(R.id.tv_company_name, false);
        } else {
            helper.setVisible(R.id.tv_company_name, true);
            helper.setText(R.id.tv_company_name,
                    String.format(mContext.getString(R.string.dot1), item.customerCompany));
        }
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.completeStatusTime, "MM-dd HH:mm"));
        if (TextUtils.isEmpty(item.remark)) {
            helper.setGone(R.id.line, false);
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(R.id.line, true);
            helper.setGone(R.id.tv_remark, true);
            helper.setText(R.id.tv_remark, item.remark);
        }
        // Example: with priceUnitName "kg", the price formatted with mMoneyScale and "kg" fill
        // R.string.format_sale_price; with no unit name, only the formatted price is shown.
        helper.setText(R.id.tv_price, TextUtils.isEmpty(item.priceUnitName) ? NumberFormatUtils.format(item.factPrice, mMoneyScale) :
                String.format(mContext.getString(R.string.format_sale_price), NumberFormatUtils.format(item.factPrice, mMoneyScale), item.priceUnitName));
        // The unit name is appended straight after the number, with no separator.
        helper.setText(R.id.tv_quantity, TextUtils.isEmpty(item.unitName) ? NumberFormatUtils.format(item.quantity, mQtyScale) : NumberFormatUtils.format(item.quantity, mQtyScale) + item.unitName);
        // setGone with true shows the block, so profit and receivable are visible only with
        // product permission 32L.
        helper.setGone(R.id.ll_profit_and_receivable, PermissionUtils.hasProductPermission(32L));
        helper.setText(R.id.tv_receivable, NumberFormatUtils.format(item.amount, mMoneyScale));
        helper.setText(R.id.tv_profit, NumberFormatUtils.format(item.profit, mMoneyScale));
    }
}
