/*
 * List adapter that binds each sale-product batch entry to a BatchDateView in the item_of_batch
 * layout. It shows the batch number, expiry and manufacture dates, the shared batch status, and a
 * quantity text built from the unit names set through setBatchStatus.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BatchDateView;

import java.util.List;

public class FastBatchAdapter extends BaseQuickAdapter<SaleOrderData.SaleProductBatchDetailEntity, BaseViewHolder> {
    /**
     * Read once when the adapter is constructed, so later scale changes do not affect an existing
     * adapter.
     */
    private final int mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();
    private String auxiliaryUnitName;
    private long batchStatus;
    private String unitName;

    public FastBatchAdapter(@Nullable List<SaleOrderData.SaleProductBatchDetailEntity> data) {
        super(R.layout.item_of_batch, data);
    }

    /**
     * Only stores the values and does not refresh. Rows bound afterwards use them, so call this
     * before the data is displayed.
     */
    public void setBatchStatus(long status, String unitName, String auxiliaryUnitName) {
        batchStatus = status;
        this.unitName = unitName;
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.SaleProductBatchDetailEntity item) {
        // The unit name is appended only when non-empty, giving the number alone or the number
        // plus unit, e.g. "<qty>box".
        String quantity = TextUtils.isEmpty(unitName)
                ? NumberFormatUtils.format(item.quantity, mQtyScale)
                : NumberFormatUtils.format(item.quantity, mQtyScale) + unitName;
        // The auxiliary part appears only when an auxiliary unit name is set, formatted as
        // "(<auxQty><unit>)" with the same scale. Without a unit it becomes an empty string, so
        // the view shows only the main quantity.
        String auxiliary = TextUtils.isEmpty(auxiliaryUnitName)
                ? "" : String.format("(%s%s)", NumberFormatUtils.format(item.auxiliaryQuantity,
                mQtyScale), auxiliaryUnitName);
        ((BatchDateView) helper.getView(R.id.batch_view)).setStatus(batchStatus)
                .setMoreText(String.format("%s%s", quantity, auxiliary))
                .setBatchNum(item.batchNo)
                .setExpiryDate(item.failureTime)
                .setDateInProduced(item.manufactureTime);
    }
}
