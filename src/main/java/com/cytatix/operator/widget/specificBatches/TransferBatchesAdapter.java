/*
 * Binds batch stock rows for picking transfer quantities per batch. Each row shows stock, a batch
 * number and dates chosen by batchStatus bits, and editable main and optional auxiliary quantities
 * with plus and minus buttons. Edits flow through text watchers into addOrUpdateSkuBatch, which
 * updates or appends entries in the list and sparse array supplied by setSkuBatchs. countTotalQty
 * then reports the sums to the listener. setSkuBatchs must run before rows bind, because convert
 * reads the sparse array.
 */
package com.cytatix.operator.widget.specificBatches;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

public class TransferBatchesAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {
    /**
     * When set, each row shows the auxiliary stock and the auxiliary quantity editor.
     */
    private final boolean openAux;
    private final Product product;
    private final boolean openBatchNumber;
    private final boolean openBatchDate;
    private List<TransferOrderProduct.TransferBatchSku> skuBatchs;
    private TransferOrderProduct.TransferSku selectDetail;
    private LongSparseArray<TransferOrderProduct.TransferBatchSku> batchDetailSparseArray;

    private OnQtyChangedListener onQtyChangedListener;
    private NumberKeyboardHelper keyboardUtil;

    public TransferBatchesAdapter(Product product, NumberKeyboardHelper keyboardUtil) {
        super(R.layout.adapter_transfer_batches_item, null);
        this.product = product;
        this.keyboardUtil = keyboardUtil;
        this.openAux = CorpSettingUtils.isAuxiliaryUnitEnabled(product);

        // Bit value 4 of batchStatus enables the expiry and production dates; bit value 2 enables
        // the batch number.
        openBatchDate = (product.batchStatus & 4L) != 0;
        openBatchNumber = (product.batchStatus & 2L) != 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProBatchStockEntity item) {
        int decimal = CorpSettingUtils.getProductSettingCount();
        String stock = String.format("%s: %s%s", mContext.getString(R.string.stock),
                ProductUtils.formatProductQuantity(item.stock, product, decimal),
                openAux ? String.format("(%s%s)", NumberFormatUtils.formatNumber(Double.valueOf(item.auxiliaryStock), decimal),
                        product.auxiliaryUnitName) : "");

        String batchNo = TextUtils.isEmpty(item.batchNo) ? "" : item.batchNo;
        // A time of 0 means no date and shows as an empty value after the label.
        String failureTime = item.failureTime == 0 ? "" : DateUtils.formatTime(item.failureTime, "yyyy-MM-dd");
        String manufactureTime = item.manufactureTime == 0 ? "" : DateUtils.formatTime(item.manufactureTime, "yyyy-MM-dd");


        TextView tvBatchNum = helper.getView(R.id.tv_batch_num);
        TextView tvExpiryDate = helper.getView(R.id.tv_expiry_date);
        TextView tvDateInProduced = helper.getView(R.id.tv_date_in_produced);

        String batchNoStr = String.format("%s: %s", mContext.getString(R.string.batch_number), batchNo);
        String failureTimeStr = String.format("%s: %s", mContext.getString(R.string.invalid_date), failureTime);
        String manufactureTimeStr = String.format("%s: %s", mContext.getString(R.string.production), manufactureTime);


        // Hiding without a matching VISIBLE branch is consistent across recycled rows, since the
        // flags are final for the whole adapter.
        if (openBatchNumber) {
            tvBatchNum.setText(batchNoStr);
        } else {
            tvBatchNum.setVisibility(View.GONE);
        }

        if (openBatchDate) {
            tvExpiryDate.setText(failureTimeStr);
            tvDateInProduced.setText(manufactureTimeStr);
        } else {
            tvExpiryDate.setVisibility(View.GONE);
            tvDateInProduced.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_stock, stock);

        // Null when this batch has no pick yet, which leaves the quantity fields empty.
        TransferOrderProduct.TransferBatchSku skuBatch = batchDetailSparseArray.get(item.batchId);

        ImageView ivAdd = helper.getView(R.id.iv_add);
        ImageView ivSubduction = helper.getView(R.id.iv_subduction);
        NumberEditTextView etNumber = helper.getView(R.id.et_product_number);
        NumberEditTextView etAuxNumber = helper.getView(R.id.et_product_aux_number);

        TextInputHelper.setDecimalInputFilter(etNumber, 8, CorpSettingUtils.getProductSettingCount());
        TextInputHelper.setDecimalInputFilter(etAuxNumber, 8, CorpSettingUtils.getProductSettingCount());

        etNumber.setSelectAllOnFocus(true);
        etAuxNumber.setSelectAllOnFocus(true);
        // A hardware keyboard suppresses the soft input; otherwise both fields are attached to the
        // number keyboard helper if one was given.
        if (ConfigUtils.DeviceChecker.isHardwareKeyboard()) {
            TextInputHelper.disableSoftInput(etNumber);
            TextInputHelper.disableSoftInput(etAuxNumber);
        } else {
            if (keyboardUtil != null) {
                keyboardUtil.attach(etNumber, etAuxNumber);
            }
        }

        ivAdd.setOnClickListener((v) -> {
            hideKeyboard();
            // Adds 1 to the parsed value; for example "2.5" becomes 3.5. setText then fires the
            // row watcher, which records the new quantity.
            double qty = DoubleUtil.add2(NumberParser.parseDouble(etNumber.getText().toString().trim()), 1);
            etNumber.setText(NumberFormatUtils.formatNumber(Double.valueOf(qty), decimal));
        });

        ivSubduction.setOnClickListener((v) -> {
            hideKeyboard();
            double quantity = DoubleUtil.subtract2(NumberParser.parseDouble(etNumber.getText().toString().trim()), 1);
            // Clamps at zero; for example "0.5" minus 1 gives -0.5, which is shown as 0.
            quantity = quantity < 0 ? 0 : quantity;
            etNumber.setText(NumberFormatUtils.formatNumber(Double.valueOf(quantity), decimal));
        });

        // Rows are recycled, and the old watcher still refers to the previous item. Clearing the
        // watchers before setText stops this value from being written into the previous batch.
        // textWatcher is then added back.
        etNumber.removeTextChangedListeners();
        etNumber.setText(skuBatch == null ? "" : NumberFormatUtils.formatNumber(Double.valueOf(skuBatch.quantity), decimal));
        // The field's own textWatcher goes back first, then the row watcher bound to this item.
        etNumber.addTextChangedListener(etNumber.textWatcher);
        etNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addOrUpdateSkuBatch(item, false, NumberParser.parseDouble(s.toString()));
            }
        });

        // The auxiliary controls are set up only when the auxiliary unit is enabled, with the same
        // plus, minus, clamp and watcher rules as the main quantity.
        if (openAux) {
            ImageView ivAuxAdd = helper.getView(R.id.iv_aux_add);
            ImageView ivAuxSubduction = helper.getView(R.id.iv_aux_subduction);
            TextView tvAuxUnit = helper.getView(R.id.tv_aux_unit);
            LinearLayout llAuxQty = helper.getView(R.id.ll_aux_qty);

            tvAuxUnit.setText(product.auxiliaryUnitName);
            tvAuxUnit.setVisibility(View.VISIBLE);
            llAuxQty.setVisibility(View.VISIBLE);

            ivAuxAdd.setOnClickListener((v) -> {
                hideKeyboard();
                double qty = DoubleUtil.add2(NumberParser.parseDouble(etAuxNumber.getText().toString().trim()), 1);
                etAuxNumber.setText(NumberFormatUtils.formatNumber(Double.valueOf(qty), decimal));
            });

            ivAuxSubduction.setOnClickListener((v) -> {
                hideKeyboard();
                double quantity = DoubleUtil.subtract2(NumberParser.parseDouble(etAuxNumber.getText().toString().trim()), 1);
                quantity = quantity < 0 ? 0 : quantity;
                etAuxNumber.setText(NumberFormatUtils.formatNumber(Double.valueOf(quantity), decimal));
            });
            etAuxNumber.removeTextChangedListeners();
            etAuxNumber.setText(skuBatch == null ? "" : NumberFormatUtils.formatNumber(Double.valueOf(skuBatch.auxiliaryQuantity), decimal));
            etAuxNumber.addTextChangedListener(etAuxNumber.textWatcher);
            etAuxNumber.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    addOrUpdateSkuBatch(item, true, NumberParser.parseDouble(s.toString()));
                }
            });
        }
    }


    /**
     * Updates the first pick with the same batchId in place. Only when none exists does it create
     * one from the row's batch fields and register it in both the list and the index, so later
     * rows and edits find it.
     */
    private void addOrUpdateSkuBatch(ProBatchStockEntity item, boolean isAux, double qty) {
        for (TransferOrderProduct.TransferBatchSku skuBatch : skuBatchs) {
            if (skuBatch.batchId != item.batchId) {
                continue;
            }
            if (!isAux) {
                skuBatch.quantity = qty;
            } else {
                skuBatch.auxiliaryQuantity = qty;
            }
            countTotalQty();
            return;
        }

        TransferOrderProduct.TransferBatchSku skuBatch = new TransferOrderProduct.TransferBatchSku();
        skuBatch.batchNo = item.batchNo;
        skuBatch.batchId = item.batchId;
        skuBatch.failureTime = item.failureTime;
        skuBatch.manufactureTime = item.manufactureTime;
        // Only the edited side is set; the other side keeps the new object's initial value.
        if (!isAux) {
            skuBatch.quantity = qty;
        } else {
            skuBatch.auxiliaryQuantity = qty;
        }
        skuBatchs.add(skuBatch);
        batchDetailSparseArray.put(skuBatch.batchId, skuBatch);
        countTotalQty();
    }


    private void hideKeyboard() {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
    }

    /**
     * Sums every pick with add2; the listener is optional, so with none set the totals are
     * computed but not reported.
     */
    public void countTotalQty() {
        double qty = 0;
        double auxQty = 0;
        for (TransferOrderProduct.TransferBatchSku skuBatch : skuBatchs) {
            qty = DoubleUtil.add2(qty, skuBatch.quantity);
            auxQty = DoubleUtil.add2(auxQty, skuBatch.auxiliaryQuantity);
        }
        if (onQtyChangedListener != null) {
            onQtyChangedListener.onQtyChanged(qty, auxQty);
        }
    }


    /**
     * Both are kept by reference, so picks added here also appear in the caller's list and index.
     */
    public void setSkuBatchs(List<TransferOrderProduct.TransferBatchSku> skuBatchs, LongSparseArray<TransferOrderProduct.TransferBatchSku> batchDetailSparseArray) {
        this.skuBatchs = skuBatchs;
        this.batchDetailSparseArray = batchDetailSparseArray;
    }


    public void setOnQtyChangedListener(OnQtyChangedListener listener) {
        this.onQtyChangedListener = listener;
    }


    public void setSelectDetail(TransferOrderProduct.TransferSku selectDetail) {
        this.selectDetail = selectDetail;
    }


    public interface OnQtyChangedListener {
        /**
         * Receives the summed main and auxiliary quantities across all picks.
         */
        void onQtyChanged(double quantity, double auxiliaryQuantity);
    }
}
