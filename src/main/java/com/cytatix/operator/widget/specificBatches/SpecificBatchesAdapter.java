/*
 * Lists a product's stock batches and, unless read-only, lets the operator split one sale order
 * line's quantity (and optional auxiliary quantity) across those batches. setBatchDetails hands in
 * the order line, its unit and two caller-owned collections, a list and a sparse array keyed by
 * batch id, that convert reads to fill each row and updateBatchDetail writes into, so the caller
 * sees edits in place. The caller must keep setTotalQty current, typically from the
 * OnQtyChangedListener callback, because the input watchers and the focus listener derive the
 * still-unallocated amount from those totals. In read-only mode rows only show batch data and
 * current stock.
 */
package com.cytatix.operator.widget.specificBatches;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import app.keyboard.NumberKeyboardHelper;

import java.util.List;

/**
 * Rows are bound in convert; the read-only and editable layouts have different view ids, so each
 * branch only touches its own layout's views.
 */
public class SpecificBatchesAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {

    private final boolean readOnly;
    private final boolean openAux;
    private final boolean openBatchDate;
    private final boolean openBatchNumber;
    /**
     * Chooses between available and actual stock for the stock label and for the amount the focus
     * listener pre-fills.
     */
    private final boolean hasAvailableStock;
    /**
     * When true, a batch may be given more than its stock; the stock checks in the watchers are
     * skipped.
     */
    private final boolean hasSaleMinusStock;
    private final Product product;
    private NumberKeyboardHelper keyboardUtil;
    private Product.Unit qtyUnit;
    private SaleOrderData.Detail detail;

    /**
     * Both collections hold the same entity objects and must be passed in sync, since
     * updateBatchDetail adds each new entity to both.
     */
    public List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails;
    public LongSparseArray<SaleOrderData.SaleProductBatchDetailEntity> batchDetailSparseArray;

    /**
     * Totals over all batches, including the row being edited; the watchers add that row's own
     * stored value back before comparing.
     */
    private double totalAllocatedBatchQty;
    private double totalAllocatedBatchAuxQty;

    private OnQtyChangedListener onQtyChangedListener;

    public interface OnQtyChangedListener {
        void onQtyChanged();
    }

    public SpecificBatchesAdapter(boolean isReadOnly, Product product) {
        // The layout is fixed here, so readOnly cannot change after construction without the view
        // lookups in convert failing.
        super(isReadOnly ? R.layout.adapter_specific_batches_read_item : R.layout.adapter_specific_batches_item);
        this.product = product;
        this.readOnly = isReadOnly;
        this.openAux = CorpSettingUtils.isAuxiliaryUnitEnabled(product);
        // batchStatus flags: 4 = batch date enabled, 2 = batch number enabled
        long batchStatus = product.batchStatus;
        this.openBatchDate = (batchStatus & 4L) != 0L;
        this.openBatchNumber = (batchStatus & 2L) != 0L;
        this.hasAvailableStock = DIProvider.getSettingsHelper().hasAvailableStockPermission();
        hasSaleMinusStock = AuthorityUtils.canMinusStock();
    }

    public void setBatchDetails(SaleOrderData.Detail detail, Product.Unit qtyUnit, List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails, LongSparseArray<SaleOrderData.SaleProductBatchDetailEntity> batchDetailSparseArray) {
        this.detail = detail;
        this.qtyUnit = qtyUnit;
        this.batchDetails = batchDetails;
        this.batchDetailSparseArray = batchDetailSparseArray;
        notifyDataSetChanged();
    }

    public void setTotalQty(double totalAllocatedBatchQty, double totalAllocatedBatchAuxQty) {
        this.totalAllocatedBatchQty = totalAllocatedBatchQty;
        this.totalAllocatedBatchAuxQty = totalAllocatedBatchAuxQty;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ProBatchStockEntity item) {

        int qtySettingCount = CorpSettingUtils.getProductSettingCount();
        // Read-only rows show current stock (item.stock); editable rows show available or actual
        // stock depending on the permission, with auxiliary stock in parentheses when the
        // auxiliary unit is enabled.
        String strPrefix = readOnly ? mContext.getString(R.string.now_stock) + ": " : mContext.getString(hasAvailableStock ? R.string.available : R.string.reality) + ":";
        String strReal = String.format("%s%s%s", strPrefix,
                ProductUtils.formatProductQuantity(readOnly ? item.stock : item.getAvailableStock(hasAvailableStock), product, qtySettingCount),
                openAux ? String.format("(%s%s)", NumberFormatUtils.format(readOnly ? item.auxiliaryStock : item.getAvailableAuxStock(hasAvailableStock), qtySettingCount), product.auxiliaryUnitName) : "");

        String strBatchNum = TextUtils.isEmpty(item.batchNo) ? "-" : item.batchNo;
        // A zero timestamp means the date is unset and is shown as "-".
        String strValidDate = item.failureTime == 0L ? "-" : DateUtils.formatTime(item.failureTime, "yyyy-MM-dd");
        String strDateInProduced = item.manufactureTime == 0L ? "-" : DateUtils.formatTime(item.manufactureTime, "yyyy-MM-dd");

        if (readOnly) {
            BatchDateView batchDateView = helper.getView(R.id.bd_batch_date);
            if (openBatchDate) {
                batchDateView.setExpiryDate(item.failureTime);
                batchDateView.setDateInProduced(item.manufactureTime);
            }
            if (openBatchNumber) {
                batchDateView.setBatchNum(item.batchNo);
            }
            // State 0 shows both batch number and dates, 1 dates only, 2 everything else,
            // including the case where neither flag is set.
            int state = 0;
            if (openBatchDate && openBatchNumber) {
                state = 0;
            } else if (openBatchDate) {
                state = 1;
            } else {
                state = 2;
            }
            batchDateView.setState(state);
            batchDateView.setMoreText(strReal);
        } else {
            TextView tvBatchNum = helper.getView(R.id.tv_batch_num);
            TextView tvExpireDate = helper.getView(R.id.tv_expiry_date);
            TextView tvDateInProduced = helper.getView(R.id.tv_date_in_produced);

            String strTmpBatch = String.format("%s:%s", mContext.getString(R.string.batch_number), strBatchNum);
            String strTmpExpire = String.format("%s:%s", mContext.getString(R.string.invalid_date), strValidDate);
            String strTmpProduced = String.format("%s:%s", mContext.getString(R.string.production), strDateInProduced);

            helper.setText(R.id.tv_stock, strReal);
            if (openBatchDate) {
                tvExpireDate.setText(TextInputHelper.highlightText(strTmpExpire, strValidDate, R.color.kpRed));
                tvDateInProduced.setText(strTmpProduced);
            } else {
                tvExpireDate.setVisibility(View.GONE);
                tvDateInProduced.setVisibility(View.GONE);
            }
            if (openBatchNumber) {
                tvBatchNum.setText(TextInputHelper.highlightTextOrange(strTmpBatch, strBatchNum));
            } else {
                tvBatchNum.setVisibility(View.GONE);
            }
            // Runs after the two branches above and overrides them when batch numbers are off: the
            // batch-number view is made visible to carry the production date, the produced view
            // carries the highlighted expiry date, and the expiry view is hidden.
            if (!openBatchNumber) {
                tvExpireDate.setVisibility(View.GONE);
                tvBatchNum.setVisibility(View.VISIBLE);
                tvBatchNum.setText(strTmpProduced);
                tvDateInProduced.setText(TextInputHelper.highlightText(strTmpExpire, strValidDate, R.color.kpRed));
            }

            NumberEditTextView etQty = helper.getView(R.id.et_qty);
            NumberEditTextView etAux = helper.getView(R.id.et_aux);
            etQty.setSelectAllOnFocus(true);
            etAux.setSelectAllOnFocus(true);
            // Recycled views still carry watchers added when they showed another batch; clearing
            // them first keeps the setText calls below from running the old row's callbacks
            // against a different batch.
            etQty.clearWatchers();
            etAux.clearWatchers();

            // No entity means nothing allocated yet. A zero quantity is shown as blank so the
            // focus listener, which only pre-fills a field parsing to zero, can fill it.
            SaleOrderData.SaleProductBatchDetailEntity batchDetailEntity = batchDetailSparseArray.get(item.batchId);

            if (batchDetailEntity != null) {
                etQty.setText(batchDetailEntity.quantity != 0 ? NumberFormatUtils.format(batchDetailEntity.quantity, CorpSettingUtils.getProductSettingCount()) : "");
                if (openAux) {
                    etAux.setText(batchDetailEntity.auxiliaryQuantity != 0 ? NumberFormatUtils.format(batchDetailEntity.auxiliaryQuantity, CorpSettingUtils.getProductSettingCount()) : "");
                }
            } else {
                etQty.setText("");
                etAux.setText("");
            }

            QtyFocusListener listener = new QtyFocusListener();
            // With the feature flag, the system keyboard is suppressed and plain focus listeners
            // are used; otherwise the shared number keyboard takes both fields when one was
            // supplied via setKeyboardUtil.
            if (DeviceUtils.FeatureFlags.isEnabled()) {
                TextInputHelper.disableSoftInput(etQty);
                TextInputHelper.disableSoftInput(etAux);
                etQty.setOnFocusChangeListener(listener);
                etAux.setOnFocusChangeListener(listener);
            } else {
                if (keyboardUtil != null) {
                    keyboardUtil.attach(etQty, etAux);
                    keyboardUtil.setFocusChangeListener(listener);
                } else {
                    etQty.setOnFocusChangeListener(listener);
                    etAux.setOnFocusChangeListener(listener);
                }
            }

            // The position tag is how the single QtyFocusListener class finds this row's batch in
            // getData().
            etQty.setTag(helper.getAdapterPosition());
            etAux.setTag(helper.getAdapterPosition());

            TextInputHelper.setDecimalInputFilter(etQty, 8, CorpSettingUtils.getProductSettingCount());
            etQty.addTextChangedListener(etQty.textWatcher);
            etQty.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty or zero input skips validation and records zero, which clears this
                    // batch's allocation.
                    double allocatedQty = NumberUtils.parseDouble(s.toString());
                    if (allocatedQty != 0) {
                        SaleOrderData.SaleProductBatchDetailEntity editBatchDetailEntity = batchDetailSparseArray.get(item.batchId);
                        double editAllocatedQty = editBatchDetailEntity != null ? editBatchDetailEntity.quantity : 0;
                        // Remaining amount this batch may take: order quantity minus all
                        // allocations plus this batch's current value, which the new input
                        // replaces. Example: order 10, total allocated 7 of which 3 here, gives 6,
                        // so 6 passes and 7 is rejected. Rounding to the quantity setting count
                        // trims floating-point residue.
                        double qty = DoubleUtil.roundTo(detail.quantity - totalAllocatedBatchQty + editAllocatedQty, CorpSettingUtils.getProductSettingCount());
                        // Rejects when the order line quantity is zero or the input goes beyond
                        // the remaining amount in the direction of the order's sign. For a
                        // negative line of -5 with nothing allocated, remaining is -5, and typing
                        // -6 fails because -5 > -6.
                        if (detail.quantity == 0 || Math.abs(qty) < 0
                                || (detail.quantity > 0 && qty < allocatedQty)
                                || (detail.quantity < 0 && qty > allocatedQty)) {
                            ToastUtils.showShortToast(R.string.allocation_batch_qty_error);
                            // Clearing the field fires this watcher again with zero, which records
                            // zero through updateBatchDetail, so a rejected value leaves no
                            // allocation behind.
                            etQty.setText("");
                            return;
                        }
                        // Batch stock is divided by the unit ratio so it compares in the order's
                        // unit; 24 in stock with a ratio of 12 gives 2.
                        double stockQty = DoubleUtil.divide2(item.stock, qtyUnit.unitRatio);
                        // Stock is only enforced on positive lines and when negative stock is not
                        // permitted.
                        if (!hasSaleMinusStock && detail.quantity > 0 && stockQty < allocatedQty) {
                            ToastUtils.showShortToast(R.string.allocation_batch_qty_error1);
                            etQty.setText("");
                            return;
                        }
                    }

                    updateBatchDetail(false, allocatedQty, item);
                }
            });

            if (openAux) {
                etAux.setVisibility(View.VISIBLE);
                TextInputHelper.setDecimalInputFilter(etAux, 8, CorpSettingUtils.getProductSettingCount());
                // One watcher instance is shared by both fields and reads both on each change; it
                // only shows a hint and never blocks or clears input.
                SignMismatchWatcher signMismatchWatcher = new SignMismatchWatcher(etQty, etAux);
                etQty.addTextChangedListener(signMismatchWatcher);
                etAux.addTextChangedListener(signMismatchWatcher);
                etAux.addTextChangedListener(etAux.textWatcher);
                etAux.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        double allocatedQty = NumberUtils.parseDouble(s.toString());
                        if (allocatedQty != 0) {
                            SaleOrderData.SaleProductBatchDetailEntity editBatchDetailEntity = batchDetailSparseArray.get(item.batchId);
                            double editAllocatedAuxQty = editBatchDetailEntity != null ? editBatchDetailEntity.auxiliaryQuantity : 0;
                            // Same remaining-amount calculation as the quantity field, using the
                            // auxiliary totals.
                            double qty = DoubleUtil.roundTo(detail.auxiliaryQuantity - totalAllocatedBatchAuxQty + editAllocatedAuxQty, CorpSettingUtils.getProductSettingCount());
                            if (detail.auxiliaryQuantity == 0 || Math.abs(qty) < 0
                                    || (detail.auxiliaryQuantity > 0 && qty < allocatedQty)
                                    || (detail.auxiliaryQuantity < 0 && qty > allocatedQty)) {
                                ToastUtils.showShortToast(R.string.allocation_batch_qty_error);
                                etAux.setText("");
                                return;
                            } else if (!hasSaleMinusStock && detail.auxiliaryQuantity > 0 && item.auxiliaryStock < allocatedQty) {
                                ToastUtils.showShortToast(R.string.allocation_batch_qty_error1);
                                etAux.setText("");
                                return;
                            }
                        }

                        updateBatchDetail(true, allocatedQty, item);
                    }
                });
            }
        }
    }

    /**
     * Creates and registers an entity on the first edit of a batch, even when the value is zero,
     * then writes only the field that changed. The listener is where the caller is expected to
     * recompute totals and call setTotalQty before the next edit is checked.
     */
    private void updateBatchDetail(boolean isAuxQty, double qty, ProBatchStockEntity item) {
        SaleOrderData.SaleProductBatchDetailEntity batchDetailEntity = batchDetailSparseArray.get(item.batchId);
        if (batchDetailEntity == null) {
            batchDetailEntity = new SaleOrderData.SaleProductBatchDetailEntity();
            batchDetailEntity.batchId = item.batchId;
            batchDetailEntity.batchNo = item.batchNo;
            batchDetailEntity.failureTime = item.failureTime;
            batchDetailEntity.manufactureTime = item.manufactureTime;
            batchDetails.add(batchDetailEntity);
            // Registered in the sparse array as well, so later lookups by batch id in convert and
            // the watchers find this same object.
            batchDetailSparseArray.put(item.batchId, batchDetailEntity);
        }
        if (!isAuxQty) {
            batchDetailEntity.quantity = qty;
        } else {
            batchDetailEntity.auxiliaryQuantity = qty;
        }
        if (onQtyChangedListener != null) {
            onQtyChangedListener.onQtyChanged();
        }
    }

    public void setKeyboardUtil(NumberKeyboardHelper keyboardUtil) {
        this.keyboardUtil = keyboardUtil;
    }

    public void setOnQtyChangedListener(OnQtyChangedListener onQtyChangedListener) {
        this.onQtyChangedListener = onQtyChangedListener;
    }

    /**
     * Warns when quantity and auxiliary quantity have opposite signs; a zero on either side never
     * triggers it.
     */
    private class SignMismatchWatcher extends SimpleTextWatcher {
        NumberEditTextView qtyView;
        NumberEditTextView auxView;

        public SignMismatchWatcher(NumberEditTextView qtyView, NumberEditTextView auxView) {
            this.qtyView = qtyView;
            this.auxView = auxView;
        }

        /**
         * A missing view counts as zero, which can never produce a sign mismatch.
         */
        private double getAuxValue() {
            if (auxView == null) {
                return 0d;
            }
            return NumberUtils.parseDouble(auxView.getText().toString());
        }

        private double getQtyValue() {
            if (qtyView == null) {
                return 0d;
            }
            return NumberUtils.parseDouble(qtyView.getText().toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);

            double qty = getQtyValue();
            double aux = getAuxValue();

            if ((qty > 0 && aux < 0) || (qty < 0 && aux > 0)) {
                ToastUtils.showShortToast(R.string.input_aux_qty_hint);
            }
        }
    }

    /**
     * On focus of a field parsing to zero, pre-fills the smaller of the remaining unallocated
     * amount and this batch's available stock. Example: order 10, allocated 4, available 24 base
     * units at ratio 12: min(2, 6) gives 2.
     */
    private class QtyFocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The tag must be the Integer position set in convert; the cast and the getData lookup
            // depend on it.
            ProBatchStockEntity item = getData().get((Integer) v.getTag());
            NumberEditTextView editText = (NumberEditTextView) v;
            if (v.getId() == R.id.et_qty) {
                if (hasFocus && NumberUtils.parseDouble(editText.getText().toString()) == 0) {
                    double allocatedStock = detail.quantity - totalAllocatedBatchQty;
                    // Pre-fills only while something is left to allocate, meaning the remaining
                    // amount has the same sign as the order line.
                    if (detail.quantity > 0 && allocatedStock > 0 || detail.quantity < 0 && allocatedStock < 0) {
                        double stockSum = DoubleUtil.divide2(item.getAvailableStock(hasAvailableStock), qtyUnit.unitRatio);
                        allocatedStock = Math.min(stockSum, allocatedStock);
                        // setText runs the field's watchers, so the pre-filled value is validated
                        // and recorded exactly as typed input would be; selecting it lets the next
                        // keystroke replace it.
                        editText.setText(allocatedStock != 0 ? NumberFormatUtils.format(allocatedStock, CorpSettingUtils.getProductSettingCount()) : "");
                        editText.selectAll();
                    }
                }
            } else if (v.getId() == R.id.et_aux) {
                if (hasFocus && NumberUtils.parseDouble(editText.getText().toString()) == 0) {
                    double allocatedStock = detail.auxiliaryQuantity - totalAllocatedBatchAuxQty;
                    if (detail.auxiliaryQuantity > 0 && allocatedStock > 0 || detail.auxiliaryQuantity < 0 && allocatedStock < 0) {
                        // Auxiliary available stock is used directly without a unit ratio,
                        // matching the auxiliary stock check in the watcher.
                        double stockSum = item.getAvailableAuxStock(hasAvailableStock);
                        allocatedStock = Math.min(stockSum, allocatedStock);
                        editText.setText(allocatedStock != 0 ? NumberFormatUtils.format(allocatedStock, CorpSettingUtils.getProductSettingCount()) : "");
                        editText.selectAll();
                    }
                }
            }
        }
    }
}
