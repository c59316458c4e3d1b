/*
 * Binds each stock batch of one product to a list row where the operator types a delivery quantity
 * in the main unit and, when auxiliary units are on, in the auxiliary unit. Typed values go from
 * text watchers into addOrUpdateSkuBatch. That method checks the sign and the optional stock
 * limit, writes the value into the shared skuBatchs list and sparse array keyed by batch id, then
 * calls countTotalQty. countTotalQty sums all batches against the selected detail's remaining
 * quantity. In range, the QtyChangedListener gets the sums; out of range, the field is reset to
 * its previous value. setSelectDetail and setSkuBatchs must run before rows bind or text changes,
 * because both paths read that state without null checks.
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
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceChecker;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

public class DeliveryBatchesAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {
    private final boolean openBatchDate;
    private final boolean openBatchNumber;
    /**
     * Used only in addOrUpdateSkuBatch, where a main-unit input is multiplied by it before being
     * compared with the batch stock.
     */
    private double unitRatio;
    /**
     * Starts from the corp setting for this product, and setSelectDetail turns it off when the
     * detail has zero auxiliary quantity; convert reads it to show the auxiliary row and the stock
     * suffix.
     */
    private boolean openAux;
    /**
     * Set when the module flag has bit value 8; it turns on the per-batch stock limit check in
     * addOrUpdateSkuBatch.
     */
    private boolean notDelivery;
    private NumberKeyboardHelper keyboardUtil;
    private QtyChangedListener onQtyChangedListener;
    /**
     * Maps batchId to the same entry objects held in skuBatchs; convert uses it to prefill fields,
     * and addOrUpdateSkuBatch adds new entries to both collections together.
     */
    private LongSparseArray<DvyProductExtend.DvyProduct.SkuBatchs> batchDetailSparseArray;
    /**
     * Stays null until setSelectDetail; countTotalQty and addOrUpdateSkuBatch dereference it
     * directly.
     */
    private DvyProductExtend.DvyProduct.Detail selectDetail = null;
    /**
     * The list countTotalQty sums; entries are changed in place as the operator types.
     */
    private List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs;
    private final Product product;

    /**
     * Passes null data so the list starts empty. The batch flags come from bits of
     * product.batchStatus: value 4 shows the date rows and value 2 shows the batch number row.
     */
    public DeliveryBatchesAdapter(Product product, double unitRatio) {
        super(R.layout.adapter_delivery_batches_item, null);
        this.product = product;
        this.unitRatio = unitRatio;
        this.openAux = CorpSettingUtils.isAuxiliaryUnitEnabled(product);
        this.openBatchDate = (product.batchStatus & 4L) != 0;
        this.openBatchNumber = (product.batchStatus & 2L) != 0;
        this.notDelivery = (DIProvider.getShopManager().getSaleManager().getCorpSettingRead().getModuleFlag() & 8) != 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ProBatchStockEntity item) {

        // Decimal count for every quantity formatted in this row; the click lambdas below capture
        // it.
        int productDecimal = CorpSettingUtils.getProductSettingCount();
        // With openAux on and, for example, product stock 20 and auxiliary stock 2, the label
        // shows the formatted main stock followed by the auxiliary stock and unit name in
        // parentheses; otherwise the suffix is empty.
        String pcsThanSmallestUnit = String.format("%s: %s%s",
                mContext.getString(R.string.stock),
                ProductUtils.formatProductQuantity(item.stock, product, productDecimal),
                openAux ? String.format("(%s%s)",
                        MoneyFormatter.format(item.auxiliaryStock, productDecimal),
                        product.auxiliaryUnitName) : "");

        String batchNo = "";
        if (!TextUtils.isEmpty(item.batchNo)) {
            batchNo = item.batchNo;
        }
        String failureTime = "";
        // A zero timestamp means no date, so the row shows only the label and colon.
        if (item.failureTime != 0) {
            failureTime = DateUtils.formatTime(item.failureTime, "yyyy-MM-dd");
        }
        String manufactureTime = "";
        if (item.manufactureTime != 0) {
            manufactureTime = DateUtils.formatTime(item.manufactureTime, "yyyy-MM-dd");
        }

        TextView tv_batch_num = helper.getView(R.id.tv_batch_num);
        TextView tv_expiry_date = helper.getView(R.id.tv_expiry_date);
        TextView tv_date_in_produced = helper.getView(R.id.tv_date_in_produced);
        String batchNum = String.format("%s:%s", mContext.getString(R.string.batch_number), batchNo);
        String expiryDate = String.format("%s:%s", mContext.getString(R.string.invalid_date), failureTime);
        String dateInProduced = String.format("%s:%s", mContext.getString(R.string.production), manufactureTime);
        // Both flags are final for the adapter, so every row takes the same branch and a view
        // hidden here never has to be shown again.
        if (openBatchNumber) {
            tv_batch_num.setText(batchNum);
        } else {
            tv_batch_num.setVisibility(View.GONE);
        }
        if (openBatchDate) {
            tv_expiry_date.setText(expiryDate);
            tv_date_in_produced.setText(dateInProduced);
        } else {
            tv_expiry_date.setVisibility(View.GONE);
            tv_date_in_produced.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_stock, pcsThanSmallestUnit);

        // Null when no quantity has been entered for this batch yet; both fields then start empty.
        DvyProductExtend.DvyProduct.SkuBatchs skuBatch = batchDetailSparseArray.get(item.batchId);

        ImageView iv_add = helper.getView(R.id.iv_add);
        ImageView iv_subduction = helper.getView(R.id.iv_subduction);
        NumberEditTextView et_product_number = helper.getView(R.id.et_product_number);
        NumberEditTextView et_product_aux_number = helper.getView(R.id.et_product_aux_number);

        //数量输入框
        int maxInputLength = 8;
        // Both fields accept at most 8 characters, with decimals limited to the product setting.
        KeyboardUtils.setDecimalInputFilter(et_product_number, maxInputLength, CorpSettingUtils.getProductSettingCount());
        KeyboardUtils.setDecimalInputFilter(et_product_aux_number, maxInputLength, CorpSettingUtils.getProductSettingCount());

        et_product_number.setSelectAllOnFocus(true);
        et_product_aux_number.setSelectAllOnFocus(true);


        // When DeviceChecker reports enabled, the soft input is disabled on both fields; otherwise
        // the custom number keyboard is attached, if setKeyboardUtil supplied one.
        if (DeviceChecker.Companion.isEnabled()) {
            KeyboardUtils.disableSoftInput(et_product_number);
            KeyboardUtils.disableSoftInput(et_product_aux_number);
        } else {
            if (keyboardUtil != null) {
                keyboardUtil.attach(et_product_number, et_product_aux_number);
            }
        }
        //添加
        iv_add.setOnClickListener(v -> {
            hideKeyboard();
            double newNum = DoubleUtil.add2(NumberUtils.parseDouble(et_product_number.getText().toString().trim()), 1);
            et_product_number.setText(MoneyFormatter.format(newNum, productDecimal));
        });
        //减少
        iv_subduction.setOnClickListener(v -> {
            hideKeyboard();
            double newNum = DoubleUtil.subtract2(NumberUtils.parseDouble(et_product_number.getText().toString().trim()), 1);
            et_product_number.setText(MoneyFormatter.format(newNum, productDecimal));
        });
        // Watchers are removed before the prefill so that a recycled view does not run the
        // previous row's listener and write into another batch. Then the field's own textWatcher
        // is added back and a new one is bound to this item.
        et_product_number.clearWatchers();
        // A zero quantity is shown as an empty field rather than "0".
        et_product_number.setText(skuBatch != null && skuBatch.selectDeliverQuantity != 0.0 ? MoneyFormatter.format(skuBatch.selectDeliverQuantity, productDecimal) : "");
        et_product_number.addTextChangedListener(et_product_number.textWatcher);
        et_product_number.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addOrUpdateSkuBatch(item, false, NumberUtils.parseDouble(s.toString()), et_product_number);
            }
        });

        // The auxiliary controls mirror the main ones but pass isAux true, so values land in
        // selectDeliverAuxiliaryQuantity.
        if (openAux) {
            ImageView iv_aux_add = helper.getView(R.id.iv_aux_add);
            ImageView iv_aux_subduction = helper.getView(R.id.iv_aux_subduction);
            TextView tv_aux_unit = helper.getView(R.id.tv_aux_unit);
            LinearLayout ll_aux_qty = helper.getView(R.id.ll_aux_qty);

            tv_aux_unit.setText(product.auxiliaryUnitName);
            tv_aux_unit.setVisibility(View.VISIBLE);
            ll_aux_qty.setVisibility(View.VISIBLE);



            //添加
            iv_aux_add.setOnClickListener(v -> {
                hideKeyboard();
                double newNum = DoubleUtil.add2
                        (NumberUtils.parseDouble(et_product_aux_number.getText().toString().trim()), 1);
                et_product_aux_number.setText(MoneyFormatter.format(newNum, productDecimal));
            });
            //减少
            iv_aux_subduction.setOnClickListener(v -> {
                hideKeyboard();
                double newNum = DoubleUtil.subtract2(
                        NumberUtils.parseDouble(et_product_aux_number.getText().toString().trim()), 1);
                et_product_aux_number.setText(MoneyFormatter.format(newNum, productDecimal));
            });
            // Same clear-then-prefill order as the main field, for the same recycling reason.
            et_product_aux_number.clearWatchers();
            et_product_aux_number.setText(skuBatch != null && skuBatch.selectDeliverAuxiliaryQuantity != 0.0 ? MoneyFormatter.format(skuBatch.selectDeliverAuxiliaryQuantity, productDecimal) : "");
            et_product_aux_number.addTextChangedListener(et_product_aux_number.textWatcher);
            et_product_aux_number.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    addOrUpdateSkuBatch(item, true, NumberUtils.parseDouble(s.toString()), et_product_aux_number);
                }
            });
        }
    }

    /**
     * On an out-of-range total this overload clears the field instead of restoring a value; it is
     * used after a new batch entry is created.
     */
    public void countTotalQty(NumberEditTextView et_product_number) {
        countTotalQty(et_product_number, false, 0);
    }

    /*
    计算所有商品总数量
 */
    public void countTotalQty(NumberEditTextView et_product_number, boolean isZero, double lastInput) {
        // Totals run over every batch entry of the detail, not just the row being edited.
        double totalQty = 0;
        double totalAuxQty = 0;
        for (DvyProductExtend.DvyProduct.SkuBatchs skuBatchs : skuBatchs) {
            totalQty = DoubleUtil.add2(totalQty, skuBatchs.selectDeliverQuantity);
            totalAuxQty = DoubleUtil.add2(totalAuxQty, skuBatchs.selectDeliverAuxiliaryQuantity);

        }
        //剩余可配送数量
        double freeQty = DoubleUtil.subtract2(
                DoubleUtil.subtract2(selectDetail.shouldDeliverQuantity, selectDetail.realDeliverQuantity), totalQty);
        double freeAuxQty = DoubleUtil.subtract2(
                DoubleUtil.subtract2(selectDetail.shouldDeliverAuxiliaryQuantity, selectDetail.realDeliverAuxiliaryQuantity), totalAuxQty);
        // For a positive detail any negative remainder is rejected, and for a negative detail any
        // positive remainder is rejected; a detail of zero always passes. Either unit failing is
        // enough.
        if (selectDetail.shouldDeliverQuantity > 0
                && (freeAuxQty < 0 || freeQty < 0)
                || (selectDetail.shouldDeliverQuantity < 0
                && (freeAuxQty > 0 || freeQty > 0))) {
            ToastUtils.showShortToast(selectDetail.shouldDeliverQuantity > 0 ?
                    R.string.delivery_input2 : R.string.delivery_input3);
            // isZero means the input was 0, so the field is left as it is. Otherwise the previous
            // value is written back, or the field is cleared when it was 0. That setText fires the
            // field's watcher, which calls addOrUpdateSkuBatch again and overwrites the rejected
            // value in the entry.
            if (et_product_number != null && !isZero) {
                if (lastInput == 0) {
                    et_product_number.setText("");
                } else {
                    et_product_number.setText(MoneyFormatter.format(lastInput, CorpSettingUtils.getProductSettingCount()));
                    KeyboardUtils.moveCursorToEnd(et_product_number);
                }
            }
            // Returning here keeps rejected totals away from the listener.
            return;
        }

        if (onQtyChangedListener != null) {
            onQtyChangedListener.onQtyChanged(totalQty, totalAuxQty);
        }

    }

    private void hideKeyboard() {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboardDelayed();
        }
    }

    public void setKeyboardUtil(NumberKeyboardHelper keyboardUtil) {
        this.keyboardUtil = keyboardUtil;
    }

    public void setOnQtyChangedListener(QtyChangedListener onQtyChangedListener) {
        this.onQtyChangedListener = onQtyChangedListener;
    }

    /**
     * Must be called before rows bind, since convert reads openAux; this method can only turn it
     * off, never back on.
     */
    public void setSelectDetail(DvyProductExtend.DvyProduct.Detail selectDetail) {
        this.selectDetail = selectDetail;
        if (selectDetail.shouldDeliverAuxiliaryQuantity == 0) {
            this.openAux = false;
        }
    }

    /**
     * Both references are stored as given; addOrUpdateSkuBatch adds to them, so the caller sees
     * the changes.
     */
    public void setSkuBatchs(List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs, LongSparseArray<DvyProductExtend.DvyProduct.SkuBatchs> batchDetailSparseArray) {
        this.skuBatchs = skuBatchs;
        this.batchDetailSparseArray = batchDetailSparseArray;
    }

    private void addOrUpdateSkuBatch(ProBatchStockEntity item, boolean isAux, double newNum, NumberEditTextView et_product_number) {
        // Sign rule: a zero or positive detail rejects negative input, and a negative detail
        // rejects positive input; both clear the field.
        if (selectDetail.shouldDeliverQuantity >= 0 && newNum < 0) {
            ToastUtils.showShortToast(R.string.delivery_input);
            et_product_number.setText("");
            return;
        }
        if (selectDetail.shouldDeliverQuantity < 0 && newNum > 0) {
            ToastUtils.showShortToast(R.string.delivery_input1);
            et_product_number.setText("");
            return;
        }
        // A main unit input is converted with unitRatio before it is compared with the batch stock,
        // and an auxiliary input is compared with the auxiliary stock. For
        // example, 2 × 12 = 24 is rejected when stock is 20.
        if (notDelivery && newNum != 0) {
            if (isAux ? newNum > item.auxiliaryStock : DoubleUtil.multiply2(newNum, unitRatio) > item.stock) {
                ToastUtils.showShortToast(R.string.delivery_error_hint1);
                et_product_number.setText("");
                return;
            }
        }
        // An existing entry is updated in place, and its old value is passed on so countTotalQty
        // can restore the field if the new total is out of range.
        for (DvyProductExtend.DvyProduct.SkuBatchs skuBatch : skuBatchs) {
            if (skuBatch.batchId == item.batchId) {
                double mSelectNum = 0;
                if (!isAux) {
                    mSelectNum = skuBatch.selectDeliverQuantity;
                    skuBatch.selectDeliverQuantity = newNum;
                } else {
                    mSelectNum = skuBatch.selectDeliverAuxiliaryQuantity;
                    skuBatch.selectDeliverAuxiliaryQuantity = newNum;
                }
                countTotalQty(et_product_number, newNum == 0, mSelectNum);
                return;
            }
        }
        // An unknown batch gets a new entry only for a non-zero value, added to both collections
        // so convert finds it when the row is bound again.
        if (newNum != 0) {
            DvyProductExtend.DvyProduct.SkuBatchs skuBatchs = new DvyProductExtend.DvyProduct.SkuBatchs();
            skuBatchs.batchNo = item.batchNo;
            skuBatchs.batchId = item.batchId;
            skuBatchs.skuId = selectDetail.skuId;
            skuBatchs.failureTime = item.failureTime;
            skuBatchs.manufactureTime = item.manufactureTime;
            if (!isAux) {
                skuBatchs.selectDeliverQuantity = newNum;
            } else {
                skuBatchs.selectDeliverAuxiliaryQuantity = newNum;
            }
            this.skuBatchs.add(skuBatchs);
            this.batchDetailSparseArray.put(skuBatchs.batchId, skuBatchs);
            countTotalQty(et_product_number);
        }

    }

    /**
     * Receives the main and auxiliary totals summed over all batch entries, and only after they
     * pass the remaining-quantity check.
     */
    public interface QtyChangedListener {
        /**
         * 数量改变的回调
         *
         * @param qty    基本点单位的数量
         * @param auxQty 副单位的数量
         */
        void onQtyChanged(double qty, double auxQty);
    }
}
