/*
 * Binds one product row: name, attributes and small logo image, then a hint line and a stock line
 * built from `productAlarm`. The `outStock` flag picks a red alarm hint or a black stock-amount
 * hint. `setOutStock` only changes the flag, so existing rows keep their format until the list is
 * rebound.
 */
package com.cytatix.operator.biz.stockWarning;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

import image.ImageLoadManager;

public class OutStockAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {
    private boolean outStock;
    /**
     * Used for `alarmBalance` and the formatted `productStock` quantity.
     */
    private int mQtyScale;
    /**
     * Used only to format `productStockAmount`.
     */
    private int mMoneyScale;

    OutStockAdapter(int layoutResId, @Nullable List<ProductExtend> data, boolean outStock, int qtyScale, int moneyScale) {
        super(layoutResId, data);
        this.outStock = outStock;
        this.mQtyScale = qtyScale;
        this.mMoneyScale = moneyScale;

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExtend item) {
        // A null item or product returns early, so a recycled row keeps the views from its
        // previous binding.
        if (item == null) return;

        Product product = item.product;
        if (product == null) return;

        helper.setText(R.id.tv_title, product.productName);
        helper.setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(product));

        String logoUrl = product.getFirstImage();
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", logoUrl,
                helper.getView(R.id.iv_image));

        if (item.productAlarm != null) {
            TextView textView = helper.getView(R.id.tv_hint);

            if (outStock) {
                // When the alarm is disabled, the `enable_alarm` template gets the sale-out time
                // formatted as "MM月dd日". When it is enabled, `enable_alarm1` gets the alarm
                // balance and the first unit name, or "" when the product has no units.
                textView.setText(!item.productAlarm.enableAlarm ? String.format(helper.itemView.getContext()
                                .getString(R.string.enable_alarm), DateUtils.formatTime(item
                                .productAlarm.saleoutTime, "MM月dd日")) :
                        String.format(helper.itemView.getContext().getString(R.string.enable_alarm1),
                                NumberFormatUtils.format(item.productAlarm.alarmBalance, mQtyScale), product.unitList
                                        .size() > 0 ? product.unitList.get(0).unitName : ""));
                textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.kpRed));
            } else {
                textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.black));
                // Produces "label: amount", with the stock amount formatted to `mMoneyScale`.
                textView.setText(String.format("%s: %s", helper.itemView.getContext()
                                .getString(R.string.stock_amount),
                        NumberFormatUtils.format(item.productAlarm.productStockAmount, mMoneyScale)));
            }

            // The stock line is shown on both tabs whenever an alarm record exists.
            helper.setText(R.id.tv_stock, String.format("%s:  %s",
                    helper.itemView.getContext().getString(R.string.stock),
                    ProductUtils.formatProductQuantity(item.productAlarm.productStock, product, mQtyScale)));

        } else {
            // Without an alarm record, the text lines are blanked so no stale values from a
            // recycled row remain.
            helper.setText(R.id.tv_hint, "");
            helper.setText(R.id.tv_stock, "");
            helper.setText(R.id.tv_stock, "");
        }
    }



    /**
     * Does not redraw rows; the activity reloads the list right after calling this.
     */
    void setOutStock(boolean outStock) {
        this.outStock = outStock;
    }
}
