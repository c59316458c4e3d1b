/*
 * Lets the user split one SKU's delivery quantity across stock batches in a single warehouse,
 * shown as a bottom dialog. The constructor resolves the chosen unit, wires the list adapter and
 * keyboard, and requests batch stock through a PageLoader. The loaded page reaches
 * onBatchesLoaded, which builds the working selection and a batchId index of it and hands both to
 * the adapter. The adapter reports totals back through the quantity listener, which refreshes the
 * remaining-to-deliver text. Save passes the selection and totals to the confirm listener; every
 * dismiss also unregisters the loader's view option.
 */
package com.cytatix.operator.widget.specificBatches;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import android.app.Activity;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogDeliveryBatchesBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.keyboard.NumberKeyboardHelper;

public class DeliveryBatchesDialog extends BottomViewBindingDialog<DialogDeliveryBatchesBinding>
        implements View.OnClickListener {
    private final Activity activity;
    private final long skuId;
    private final long warehouseId;
    private final DvyProductExtend productExtend;
    private final boolean hasAuxUnit;
    /**
     * Last totals reported by the adapter's quantity listener. They are sent on confirm and feed
     * the surplus text.
     */
    private double selectedQty = 0;
    private double selectedAuxQty = 0;
    /**
     * Stays 1 when unitIndex is 0 or outside 0..4, because only indexes 1 to 4 assign a ratio.
     */
    private double unitRatio = 1;
    private String unitName = "";
    private OnConfirmListener confirmListener;
    /**
     * The delivery detail whose skuId matches, set once batches load; updateSurplusText reads its
     * should and real quantities.
     */
    private DvyProductExtend.DvyProduct.Detail detail = null;
    private List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs;
    /**
     * Index of skuBatchs keyed by batchId, used for sorting and passed to the adapter with the
     * list.
     */
    private LongSparseArray<DvyProductExtend.DvyProduct.SkuBatchs> batchDetailArray;
    private DeliveryBatchesAdapter batchAdapter;
    private ProductBatchStockPage batchPageRequest;
    private PageLoader<ProBatchStockEntity> batchLoader;
    /**
     * Handle returned by addViewOption; it is needed both to reload the page and to unregister
     * from the loader on dismiss.
     */
    private ViewOption<ProBatchStockEntity> batchPageResult;


    public DeliveryBatchesDialog(Activity activity, long skuId, DvyProductExtend productExtend,
                                 long warehouseId) {
        super(activity);
        this.skuId = skuId;
        this.activity = activity;
        this.warehouseId = warehouseId;
        this.productExtend = productExtend;
        // Decides whether the surplus text also shows an auxiliary-unit part in parentheses.
        this.hasAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.productDetail);
        // Runs last because initViews ends in loadBatches, which reads skuId, warehouseId and
        // productExtend, so those fields must already be set.
        initViews();
    }

    /**
     * Does nothing before onBatchesLoaded has run, since both containers are null before then.
     */
    private void resetSelection() {
        if (skuBatchs == null || batchDetailArray == null) {
            return;
        }
        skuBatchs.clear();
        batchDetailArray.clear();
        batchAdapter.notifyDataSetChanged();
        // Asks the adapter to recount after the clear, so the totals reported through the listener
        // follow the emptied selection.
        batchAdapter.countTotalQty(null);
    }

    /**
     * Linear scan returning the first detail with this skuId, or null when none matches.
     */
    private DvyProductExtend.DvyProduct.Detail findDetail(long key) {
        for (DvyProductExtend.DvyProduct.Detail item : productExtend.dvyProduct.details) {
            if (item.skuId == key) return item;
        }
        return null;
    }

    private void initViews() {
        // Picks the name and ratio of the selected unit. For example, unitIndex 2 takes unit3Name
        // and unit3Ratio, while unitIndex 0 takes unit1Name and keeps the ratio at 1.
        switch (productExtend.dvyProduct.unitIndex) {
            case 0:
                unitName = productExtend.dvyProduct.unit1Name;
                break;
            case 1:
                unitName = productExtend.dvyProduct.unit2Name;
                unitRatio = productExtend.dvyProduct.unit2Ratio;
                break;
            case 2:
                unitName = productExtend.dvyProduct.unit3Name;
                unitRatio = productExtend.dvyProduct.unit3Ratio;
                break;
            case 3:
                unitName = productExtend.dvyProduct.unit4Name;
                unitRatio = productExtend.dvyProduct.unit4Ratio;
                break;
            case 4:
                unitName = productExtend.dvyProduct.unit5Name;
                unitRatio = productExtend.dvyProduct.unit5Ratio;
                break;
            default:
                break;
        }

        binding.empty.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);

        // Must come after the switch, since the adapter is built with the resolved unitRatio.
        batchAdapter = new DeliveryBatchesAdapter(productExtend.productDetail, unitRatio);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(
                new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.recyclerView.setAdapter(batchAdapter);

        // The on-screen number keyboard is attached only without a hardware keyboard; otherwise
        // the adapter gets no keyboard helper.
        if (!ConfigUtils.DeviceChecker.isHardwareKeyboard()) {
            NumberKeyboardHelper keyboardHelper = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardHelper.setEnabledState(true);
            keyboardHelper.clearFocusedField();
            batchAdapter.setKeyboardUtil(keyboardHelper);
        }

        binding.tvSave.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);


        batchAdapter.setOnQtyChangedListener((quantity, auxiliaryQuantity) -> {
            selectedQty = quantity;
            selectedAuxQty = auxiliaryQuantity;
            updateSurplusText();
        });
        // Removes this dialog's view option from the loader on any dismiss, so later page results
        // are not delivered to a closed dialog.
        setOnDismissListener(dialog -> {
            if (batchLoader != null && batchPageResult != null) {
                batchLoader.delViewOption(batchPageResult);
            }
        });
        loadBatches();
    }


    /**
     * The first call creates the loader, the request and the view option; later calls reuse them
     * and only refresh the request fields before reloading.
     */
    private void loadBatches() {
        if (batchLoader == null || batchPageRequest == null) {
            if (batchLoader != null && batchPageResult != null) {
                batchLoader.delViewOption(batchPageResult);
            }
            batchLoader = DIProvider.getShopManager().getCustomerManager().getProductBatchStockPager();
            batchPageRequest = new ProductBatchStockPage();
            batchPageRequest.skuId = skuId;
            batchPageResult = batchLoader.addViewOption(batchPageRequest,
                    new Callback<ViewOption<ProBatchStockEntity>>() {
                        @Override
                        public void onSuccess(ViewOption<ProBatchStockEntity> result) {
                            onBatchesLoaded(result.data, result.getHasMore());
                        }

                        @Override
                        public void onError(Throwable e) {
                            binding.hint.setVisibility(View.VISIBLE);
                        }
                    });
        }
        // A single page of up to 1000 batches is requested.
        batchPageRequest.pageSize = 1000;

        // When bit value 8 of the corp module flag is set, the request carries neqStock 0.0.
        if ((DIProvider.getShopManager().getSaleManager().getCorpSettingRead().getModuleFlag() & 8) != 0) {
            batchPageRequest.neqStock = 0.0D;
        }

        DvyProductExtend.DvyProduct.Detail detail = findDetail(skuId);
        // This check runs after the flag check and overrides it. When more was already delivered
        // than ordered, neqStock is cleared; for example should 5 and real 7 give -2, so neqStock
        // becomes null.
        if (detail != null
                && DoubleUtil.subtract2(detail.shouldDeliverQuantity, detail.realDeliverQuantity) < 0) {
            batchPageRequest.neqStock = null;
        }
        batchPageRequest.skuId = skuId;
        batchPageRequest.warehouseId = warehouseId;
        batchPageRequest.productId = productExtend.productDetail.productId;
        // Bit value 4 of the product's batchStatus selects order strategy 2, otherwise 0.
        // TransferBatchesAdapter reads the same bit as batch dates being enabled.
        if ((productExtend.productDetail.batchStatus & 4L) != 0) {
            batchPageRequest.orderStrategy = 2;
        } else {
            batchPageRequest.orderStrategy = 0;
        }
        // Results arrive in the callback registered above, which calls onBatchesLoaded, or shows
        // the hint on error.
        batchLoader.reloadFirst(batchPageResult);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                resetSelection();
                break;
            // Save hands over the selection; the cancel icon and the empty area only dismiss.
            case R.id.tv_save:
                confirmSelection();
                break;
            case R.id.iv_cancel:
            case R.id.empty:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void confirmSelection() {
        if (confirmListener != null) {
            // skuBatchs is still null here if no batch page has arrived.
            confirmListener.onConfirm(skuBatchs, selectedQty, selectedAuxQty);
        }
        dismiss();
    }

    // Batches with a larger selected delivery quantity come first.
    private int compareByDeliverQty(ProBatchStockEntity left, ProBatchStockEntity right) {
        // Batches with no selection count as 0. For example, left at 3 and right at 5 gives
        // compare(5, 3) > 0, so right sorts first.
        DvyProductExtend.DvyProduct.SkuBatchs leftBatch = batchDetailArray.get(left.batchId);
        DvyProductExtend.DvyProduct.SkuBatchs rightBatch = batchDetailArray.get(right.batchId);
        double leftValue = leftBatch != null ? leftBatch.selectDeliverQuantity : 0;
        double rightValue = rightBatch != null ? rightBatch.selectDeliverQuantity : 0;
        return Double.compare(rightValue, leftValue);
    }

    private void onBatchesLoaded(List<ProBatchStockEntity> list, boolean hasMore) {
        // A null page is treated as empty, so the hint shows and no batch matching takes place.
        if (list == null) {
            list = new ArrayList<>();
        }
        binding.hint.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

        for (DvyProductExtend.DvyProduct.Detail item : productExtend.dvyProduct.details) {
            if (item.skuId == skuId) {
                detail = item;
                break;
            }
        }

        // Saved picks are deep-copied, so edits stay out of the detail's own list until the
        // listener applies them on Save.
        if (detail.skuBatchs != null) {
            skuBatchs = SerializeUtils.deepCopy(detail.skuBatchs);
        } else {
            skuBatchs = new ArrayList<>();
            // Picks are rebuilt from the sale order only when its first batch detail belongs to
            // this warehouse. Only sale batches that also appear in the loaded stock list are
            // kept.
            if (detail.batchDetails != null
                    && !detail.batchDetails.isEmpty()
                    && detail.batchDetails.get(0).warehouseId == warehouseId) {
                for (SaleOrderData.SaleProductBatchDetailEntity sale : detail.batchDetails) {
                    for (ProBatchStockEntity stock : list) {
                        if (stock.batchId != sale.batchId) {
                            continue;
                        }
                        DvyProductExtend.DvyProduct.SkuBatchs batch =
                                new DvyProductExtend.DvyProduct.SkuBatchs();
                        batch.skuId = sale.skuId;
                        batch.batchId = sale.batchId;
                        batch.saleBatchDetailId = sale.saleBatchDetailId;
                        batch.batchNo = sale.batchNo;
                        batch.failureTime = sale.failureTime;
                        batch.manufactureTime = sale.manufactureTime;
                        // Preselects what is still owed on that sale batch; for example should 10
                        // and real 4 give 6.
                        batch.selectDeliverQuantity =
                                sale.shouldDeliverQuantity - sale.realDeliverQuantity;
                        batch.selectDeliverAuxiliaryQuantity =
                                sale.shouldDeliverAuxiliaryQuantity
                                        - sale.realDeliverAuxiliaryQuantity;
                        skuBatchs.add(batch);
                        // Stops at the first stock match, so each sale batch detail adds at most
                        // one pick.
                        break;
                    }
                }
            }
        }

        // The index is rebuilt from scratch on each load. If a batchId appears twice, put keeps
        // the later pick.
        batchDetailArray = new LongSparseArray<>();
        for (DvyProductExtend.DvyProduct.SkuBatchs batch : skuBatchs) {
            batchDetailArray.put(batch.batchId, batch);
        }
        // Collections.sort is stable, so batches with equal selected quantities, including all
        // unselected ones, keep the server's order.
        if (!skuBatchs.isEmpty()) {
            Collections.sort(list, (left, right) -> compareByDeliverQty(left, right));
        }

        // The detail and the selection are given to the adapter before the data, then a recount
        // triggers the first surplus update.
        batchAdapter.setSelectDetail(detail);
        batchAdapter.setSkuBatchs(skuBatchs, batchDetailArray);
        batchAdapter.setNewData(list);
        batchAdapter.countTotalQty(null);
    }

    @Override
    protected DialogDeliveryBatchesBinding inflateBinding(LayoutInflater inflater) {
        return DialogDeliveryBatchesBinding.inflate(inflater);
    }


    /**
     * Remaining = should minus (selected + already delivered), formatted with the corp decimal
     * count. For example should 10, real 4 and selected 3 show 3 followed by the unit name.
     */
    private void updateSurplusText() {
        int decimal = CorpSettingUtils.getProductSettingCount();
        String auxText = "";
        if (hasAuxUnit) {
            double surplusAuxQty = DoubleUtil.subtract2(detail.shouldDeliverAuxiliaryQuantity,
                    selectedAuxQty + detail.realDeliverAuxiliaryQuantity);
            auxText = String.format("(%s%s)", NumberFormatUtils.formatNumber(surplusAuxQty, decimal),
                    productExtend.productDetail.auxiliaryUnitName);
        }

        double surplusQty = DoubleUtil.subtract2(detail.shouldDeliverQuantity,
                selectedQty + detail.realDeliverQuantity);
        binding.tvSurplusQty.setText(
                String.format("%s%s%s", NumberFormatUtils.formatNumber(surplusQty, decimal), unitName, auxText));
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }


    public interface OnConfirmListener {
        /**
         * Receives the working batch list and the summed quantity and auxiliary quantity.
         */
        void onConfirm(List<DvyProductExtend.DvyProduct.SkuBatchs> itemList, double quantity,
                       double auxiliaryQuantity);
    }
}
