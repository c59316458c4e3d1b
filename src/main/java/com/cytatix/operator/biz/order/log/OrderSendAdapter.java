/*
 * Fills one row of a single-layout delivery record list: order number with operator, time,
 * completion icon, record-type label, customer, product count and quantity, warehouse and optional
 * remark.
 */
package com.cytatix.operator.biz.order.log;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class OrderSendAdapter extends BaseQuickAdapter<SendRecord, BaseViewHolder> {
    /**
     * Read once when the adapter is built, and used as the scale for both count fields.
     */
    private int mQtySale = DIProvider.getShopManager().getSaleManager().getQtyScale();

    OrderSendAdapter(int layoutResId, @Nullable List<SendRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SendRecord item) {
        holder.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.orderNum, item.operatorName));
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm"));
        // setVisible keeps the icon's space when hidden; the record-type label, in contrast, is
        // gone unless the status is 2.
        holder.setVisible(R.id.iv_completed, item.orderStatus == 1);
        holder.setGone(R.id.tv_record_type, item.orderStatus == 2);
        // The company is added through the dot2 format only when present; otherwise the customer
        // name stands alone.
        holder.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.customerCompany) ? item.customerName : String.format(mContext.getString(R.string.dot2), item.customerName, item.customerCompany));
        holder.setText(R.id.tv_species, NumberFormatUtils.format(item.productCount, mQtySale));
        holder.setText(R.id.tv_qty, NumberFormatUtils.format(item.deliveryQuantity, mQtySale));
        holder.setText(R.id.tv_warehouse_name, item.warehouseName);
        holder.setText(R.id.tv_remark, item.remark);
        // Hides the remark when it is empty so the row collapses.
        holder.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.remark));
    }
}
