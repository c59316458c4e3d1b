/*
 * Adapter that binds each transfer batch SKU into the BatchDateView of the item_of_batch layout.
 * The quantity scale is read once, in the constructor, from the sale manager. The status and unit
 * names set by setBatchStatus are shared by all rows. convert builds the quantity text, adding the
 * main unit and an optional auxiliary quantity in parentheses.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BatchDateView;

import java.util.List;

public class TransferBatchAdapter extends BaseQuickAdapter<TransferOrderProduct.TransferBatchSku, BaseViewHolder> {

    /**
     * Stays 0 until setBatchStatus is called.
     */
    private long batchStatus;
    private final int mQtyScale;
    private String unitName;
    private String auxiliaryUnitName;

    public TransferBatchAdapter(@Nullable List<TransferOrderProduct.TransferBatchSku> batchList) {
        super(R.layout.item_of_batch, batchList);
        this.mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();
    }

    /**
     * Does not notify the adapter, so rows that are already bound keep their old values until they
     * are bound again.
     */
    public void setBatchStatus(long batchStatus, String unitName, String auxiliaryUnitName) {
        this.batchStatus = batchStatus;
        this.unitName = unitName;
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TransferOrderProduct.TransferBatchSku item) {

        // With unitName "kg", the text is the formatted quantity followed by "kg"; a null or empty
        // unit gives the number alone.
        String qty = TextUtils.isEmpty(unitName) ? NumberFormatUtils.format(item.quantity, mQtyScale) : NumberFormatUtils.format(item.quantity, mQtyScale) + unitName;
        // With auxiliaryUnitName "box" and auxiliaryQuantity 3 this gives "(3box)" with the number
        // formatted at the same scale; with no auxiliary unit it gives an empty string, so only
        // qty is shown.
        String optionQty = TextUtils.isEmpty(auxiliaryUnitName) ? "" : String.format("(%s%s)", NumberFormatUtils.format(item.auxiliaryQuantity, mQtyScale), auxiliaryUnitName);

        BatchDateView batchDateView = helper.getView(R.id.batch_view);
        // Each row sets the shared status along with its own batch number, expiry date and
        // production date.
        batchDateView.setStatus(batchStatus)
                .setMoreText(String.format("%s%s", qty, optionQty))
                .setBatchNum(item.batchNo)
                .setExpiryDate(item.failureTime)
                .setDateInProduced(item.manufactureTime);
    }
}
