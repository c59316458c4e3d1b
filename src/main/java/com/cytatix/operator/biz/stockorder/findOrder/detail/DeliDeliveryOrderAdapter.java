/*
 * List adapter that binds each DetailListBean of a delivery order to one row of the
 * item_of_deli_order_product layout.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.utils.LanguageUtils;

import java.util.List;

public class DeliDeliveryOrderAdapter extends BaseQuickAdapter<DeliOrderDetail.DetailListBean, BaseViewHolder> {


    public DeliDeliveryOrderAdapter(@Nullable List<DeliOrderDetail.DetailListBean> data) {
        super(R.layout.item_of_deli_order_product, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeliOrderDetail.DetailListBean item) {
        // The currency symbol from LanguageUtils goes in its own view, and money is shown through
        // String.valueOf with no number formatting; the quantity shows count followed directly by
        // unit.
        holder.setText(R.id.tv_supplies_num, item.materielNo)
                .setText(R.id.tv_product_name, item.productName)
                .setText(R.id.line_item, item.rowItem)
                .setText(R.id.tv_price_symbol, LanguageUtils.getCurrencySymbol())
                .setText(R.id.tv_price, String.valueOf(item.money))
                .setText(R.id.tv_qty, item.count + item.unit);
    }
}
