/*
 * Fills each row of a sale order product's batch list with a BatchDateView. The row shows the
 * batch quantity in the main unit, or in both main and sub units when a sub unit name was given,
 * plus the batch number, expiry date and production date. The unit names and the batch flag are
 * fixed when the adapter is built, and every row uses the same values.
 */
package com.cytatix.operator.biz.order.orderproduct;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.widget.BatchDateView;

import java.util.List;

public class OrderProductDetailBatchAdapter extends BaseQuickAdapter<SaleOrderData.SaleProductBatchDetailEntity, BaseViewHolder> {

    private final String mSubUnitName;
    private final String mUnitName;
    private final int mBatchFlag;

    public OrderProductDetailBatchAdapter(int layoutResId, @Nullable List<SaleOrderData.SaleProductBatchDetailEntity> data,
                                          String subUnitName, String unitName, int batchFlag) {
        super(layoutResId, data);
        mBatchFlag = batchFlag;
        mSubUnitName = subUnitName;
        mUnitName = unitName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.SaleProductBatchDetailEntity item) {
        BatchDateView batchDateView = helper.getView(R.id.batchDateView);
        // TextUtils.isEmpty treats both null and "" as having no sub unit. In that case only the
        // main quantity is shown, with the unit name appended and no separator: a formatted "12"
        // and unit "box" give "12box".
        if (TextUtils.isEmpty(mSubUnitName)) {
            batchDateView.setMoreText(NumberFormatUtils.formatNumber(item.quantity, CorpSettingUtils.getProductSettingCount()) + mUnitName);
        } else {
            // The four_str resource gets its arguments in this order: main quantity, main unit,
            // auxiliary quantity, sub unit. Both quantities use the corp's product decimal
            // setting.
            batchDateView.setMoreText(mContext.getString(R.string.four_str, NumberFormatUtils.formatNumber(Double.valueOf(item.quantity), CorpSettingUtils.getProductSettingCount())
                    , mUnitName, NumberFormatUtils.formatNumber(Double.valueOf(item.auxiliaryQuantity), CorpSettingUtils.getProductSettingCount()), mSubUnitName));
        }
        // Every row gets the same batch flag, and the batch number and dates are passed through
        // unchanged from the item.
        batchDateView.setState(mBatchFlag)
                .setBatchNum(item.batchNo)
                .setExpiryDate(item.failureTime)
                .setDateInProduced(item.manufactureTime);
    }
}
