/*
 * Bottom dialog that loads the in-stock batches of one SKU from the default outbound warehouse,
 * lets the user enter quantities per batch, and hands the selection back. The constructor resolves
 * the warehouse, then initViews builds the adapter and starts requestBatchStock. The pager's
 * success callback runs bindBatches, which builds selectedBatches and batchSkuMap from
 * transferSku.batchDetails and gives the same two instances to the adapter. The adapter reports
 * totals into totalQty and totalAmount through its listener. Saving passes the list and totals to
 * selectListener, and every dismiss removes the pager registration.
 */
package com.cytatix.operator.widget.specificBatches;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;
import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogDeliveryBatchesBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.TransferOrderProduct.TransferBatchSku;
import com.cytatix.operator.pojo.TransferOrderProduct.TransferSku;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class TransferBatchesDialog
        extends BottomViewBindingDialog<DialogDeliveryBatchesBinding>
        implements View.OnClickListener {

    private final Activity activity;
    private final long skuId;
    /**
     * Stays 0 when no default outbound warehouse exists, and is then sent in the request as 0.
     */
    private long warehouseId;
    /**
     * Keyed by batchId and shared with the adapter. It is null until the first successful load and
     * is replaced on each later one.
     */
    private LongSparseArray<TransferBatchSku> batchSkuMap;
    private TransferSku transferSku;
    private BatchesConfirmListener selectListener;
    private TransferBatchesAdapter batchAdapter;
    private List<TransferBatchSku> selectedBatches;
    /**
     * Holds the last values the adapter reported, not values recomputed at confirm time.
     */
    private double totalQty = 0;
    private double totalAmount = 0;
    /**
     * stockService, stockCall and stockRequest are created together on the first requestBatchStock
     * call and reused after that.
     */
    private PageLoader<ProBatchStockEntity> stockService;
    private ViewOption<ProBatchStockEntity> stockCall;
    private ProductBatchStockPage stockRequest;
    private final ProductExtend productExtend;

    public TransferBatchesDialog(Activity activity, long skuId, ProductExtend productExtend,
                                 TransferOrderProduct.TransferSku transferSku) {
        super(activity);
        this.skuId = skuId;
        this.activity = activity;
        this.transferSku = transferSku;
        this.productExtend = productExtend;

        Warehouse warehouse = DIProvider.getShopManager().getTaskManager().getDefaultOutWarehouse();
        if (warehouse != null) {
            warehouseId = warehouse.warehouseId;
        }
        // Must run after the fields above are set, because it reads productExtend and sends a
        // request built from skuId and warehouseId.
        initViews();
    }

    @Override
    protected DialogDeliveryBatchesBinding inflateBinding(LayoutInflater inflater) {
        return DialogDeliveryBatchesBinding.inflate(inflater);
    }

    /**
     * Clears the list and map in place because the adapter holds these same instances. Does
     * nothing until bindBatches has created them.
     */
    private void clearSelection() {
        if (selectedBatches == null || batchSkuMap == null) {
            return;
        }
        selectedBatches.clear();
        batchSkuMap.clear();
        batchAdapter.notifyDataSetChanged();
        batchAdapter.countTotalQty();
    }

    private void initViews() {
        binding.empty.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);
        binding.rlQty.setVisibility(View.INVISIBLE);
        binding.tvTitle.setText(R.string.batch_detail);

        // Stays null when the system keyboard is enabled, so the adapter then gets no custom
        // keyboard.
        NumberKeyboardHelper keyboardHelper = null;
        if (!DeviceUtils.FeatureFlags.isSystemKeyboardEnabled()) {
            keyboardHelper = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardHelper.setEnabledState(true);
            keyboardHelper.hideKeyboard();
        }
        batchAdapter = new TransferBatchesAdapter(productExtend.product, keyboardHelper);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.recyclerView.setAdapter(batchAdapter);
        binding.tvSave.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);

        // confirmSelection reads these two fields, so the totals sent out are whatever the adapter
        // reported last.
        batchAdapter.setOnQtyChangedListener((totalQty, totalAmount) -> {
            this.totalQty = totalQty;
            this.totalAmount = totalAmount;
        });
        // Removes the view option registered in requestBatchStock whenever the dialog closes,
        // whether by cancel, by save or by the system.
        setOnDismissListener((DialogInterface dialog) -> {
            if (stockService != null && stockCall != null) {
                stockService.delViewOption(stockCall);
            }
        });

        requestBatchStock();
    }

    /**
     * 查询批次库存
     */
    private void requestBatchStock() {
        // Registration happens only once. Later calls skip this block, only rewrite the request
        // fields and reload through the existing stockCall.
        if (stockService == null || stockRequest == null) {
            if (stockService != null && stockCall != null) {
                stockService.delViewOption(stockCall);
            }
            //库存批次拉取
            stockService = DIProvider.getShopManager().getCustomerManager().getProductBatchStockPager();
            stockRequest = new ProductBatchStockPage();
            stockCall = stockService.addViewOption(stockRequest, new Callback<ViewOption<ProBatchStockEntity>>() {
                @Override
                public void onSuccess(ViewOption<ProBatchStockEntity> viewOption) {
                    bindBatches(viewOption.data, viewOption.getHasMore());
                }

                @Override
                public void onError(Throwable throwable) {
                    // A failed load only shows the hint. If no load ever succeeded,
                    // selectedBatches stays null and a save passes null to the listener.
                    binding.hint.setVisibility(View.VISIBLE);
                }
            });
        }

        // Fields are reassigned on every call, so each reload uses the current skuId and
        // warehouseId. Only reloadFirst is called and hasMore is unused, so at most one page of
        // 1000 rows is shown.
        stockRequest.gtStock = 0D;
        stockRequest.pageSize = 1000;
        stockRequest.skuId = skuId;
        stockRequest.warehouseId = warehouseId;
        stockRequest.productId = productExtend.product.productId;
        //按商品批次策略设置排序方式
        if ((productExtend.product.batchStatus & 4L) != 0L) {
            stockRequest.orderStrategy = 2;
        } else {
            stockRequest.orderStrategy = 0;
        }
        // The result comes back through onSuccess into bindBatches.
        stockService.reloadFirst(stockCall);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //空白区域
            case R.id.empty:
            case R.id.iv_cancel:
                dismiss();
                break;
            //确认选择
            case R.id.tv_save:
                confirmSelection();
                break;
            //清空选取
            case R.id.tv_clear:
                clearSelection();
                break;
            default:
                break;
        }
    }

    public void setSelectListener(BatchesConfirmListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * The listener receives the same list the adapter edits. dismiss runs even when no listener is
     * set.
     */
    private void confirmSelection() {
        if (selectListener != null) {
            selectListener.onConfirm(selectedBatches, totalQty, totalAmount);
        }
        dismiss();
    }

    /**
     * Each successful load rebuilds the selection from transferSku.batchDetails, which drops any
     * edits made since the previous load.
     */
    private void bindBatches(List<ProBatchStockEntity> list, boolean hasMore) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The hint shows for an empty result, including a null list.
        binding.hint.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        if (transferSku.batchDetails != null) {
            selectedBatches = SerializeUtils.deepCopy(transferSku.batchDetails);
        } else {
            selectedBatches = new ArrayList<>();
        }
        batchSkuMap = new LongSparseArray<>();
        // If two details share a batchId, both stay in the list but the map keeps only the later
        // one.
        for (TransferBatchSku detail : selectedBatches) {
            batchSkuMap.put(detail.batchId, detail);
        }
        // The adapter keeps these exact instances, which is why clearSelection must clear them in
        // place rather than replace them.
        batchAdapter.setSelectDetail(transferSku);
        batchAdapter.setSkuBatchs(selectedBatches, batchSkuMap);
        batchAdapter.setNewData(list);
        batchAdapter.countTotalQty();
    }

    /**
     * onConfirm receives selectedBatches together with the latest adapter totals of quantity and
     * amount.
     */
    public interface BatchesConfirmListener {
        /**
         * 选择批次成功
         *
         * @param batchQty 已选择的批次数据
         */
        void onConfirm(List<TransferBatchSku> batchQty, double totalQty, double totalAmount);
    }
}
