/*
 * List adapter for the products of an offline order. Each row passes its product, its sale product
 * and the shared show-sent flag to the holder's setData, together with fixed values for the
 * remaining flags.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.OrderDetailProductAdapterHolder;
import com.cytatix.operator.pojo.OfflineProductExtend;

public class OfflineOrderDetailProductAdapter extends BaseQuickAdapter<OfflineProductExtend, OrderDetailProductAdapterHolder> {

    private boolean mShowSent = false;

    OfflineOrderDetailProductAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    void setShowSentAnd(boolean showSent) {
        this.mShowSent = showSent;
        // Every row is redrawn because the flag applies to all of them.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(OrderDetailProductAdapterHolder helper, OfflineProductExtend item) {
        helper.setData(item.product, item.saleProduct, mShowSent, false, true, true);
    }
}
