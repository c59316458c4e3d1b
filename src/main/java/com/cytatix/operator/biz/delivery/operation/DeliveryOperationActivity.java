/*
 * Runs the screen where an operator picks quantities for a delivery task and submits them as a
 * delivery order. The task passed in the intent is requested again from the presenter by id, a
 * warehouse is chosen, and the product list is shown. Selections change through barcode scans, the
 * all-select box, batch dialogs and the spec or combo detail screens, and updateTotals recomputes
 * the footer figures that completeDelivery checks. Submitting sorts the products through the
 * presenter, builds a CreateDvyOrderReq from details with a non-zero selection, then optionally
 * prints, attaches express info and leaves. Quantities live on DvyProductExtend objects shared by
 * productExtends and the adapter list; several passes edit them on a background thread and then
 * refresh the view on the main thread.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.TaskDispatcher;
import app.logger.AppLog;
import scanner.ScanGate;
import scanner.ScanHost;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityShipOperationBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.utils.ItemDragHelper;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SoundPlayer;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.SystemUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.specificBatches.DeliveryBatchesDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own scan listener and click handler; binding, presenter and hostActivity used
 * throughout are inherited rather than declared here.
 */
public class DeliveryOperationActivity extends BaseScanDeliveryOperationActivity<ActivityShipOperationBinding, DeliveryOperationPresenter> implements ScanHost.ScanStateListener, View.OnClickListener {
    /**
     * Used after a scan to move the list to the matched row through setCurrentPosition.
     */
    private ItemDragHelper recyclerHelper;
    private DeliveryOperationAdapter adapter;
    /**
     * Source of the corporation settings, the default warehouse and the printers checked before
     * automatic receipt printing.
     */
    @Inject
    ManagerRegistry shopManager;
    /**
     * Only consulted to decide whether the express-input button is shown.
     */
    @Inject
    StockFlagChecker featureManager;

    /**
     * Task being handled; first deserialized from the intent, then replaced in loadDelivery. Its
     * productCount and shouldDeliverQuantity are the targets completeDelivery compares the
     * selection against.
     */
    private Delivery delivery;
    /**
     * Number of distinct products with a non-zero selection, as counted by updateTotals; zero
     * blocks completion and lets back cancel without asking.
     */
    private int productCount;
    /**
     * Absolute sums of the positive and of the negative selected quantities, written only by
     * updateSummary.
     */
    private double selectedDeliverQty;
    private double selectedReturnQty;
    /**
     * Remaining quantities to deliver and to return, computed in refreshDeliveryInfo from
     * shouldDeliverQuantity minus realDeliverQuantity.
     */
    private double pendingDeliverQty;
    private double pendingReturnQty;
    /**
     * Created only when the presenter returns warehouses, so it can stay null; onClick checks for
     * that.
     */
    private SelectListPopup<Warehouse> warehousePopup;
    private SelectListPopup<ListSelectBean> filterPopup;
    /**
     * Warehouse whose stock limits scans, all-select and stock capping. Many paths read its id
     * without a null check, so it has to be set by initWarehouse before products load.
     */
    private Warehouse selectedWarehouse;

    /**
     * Set once a delivery is submitted so onBackPressed really leaves instead of asking to keep or
     * cancel the data.
     */
    private boolean exitConfirmed;
    /**
     * Time of the last item click that passed the one-second debounce in onItemClick.
     */
    private long lastClickTime;
    /**
     * Mirrors bit 8 of the corporation moduleFlag; when true, scans and warehouse switches also
     * limit selections by the stock in the selected warehouse.
     */
    private boolean stockLimitEnabled;
    private SortEntity sortEntity;
    /**
     * Full product list of the task. The adapter may show a filtered or sorted list, but totals,
     * search and submission read this one, and its objects are the same ones the adapter list
     * holds.
     */
    private List<DvyProductExtend> productExtends;

    /**
     * Sort option key sent to the presenter and in the save request; it falls back to
     * sort_by_sales_order when the task has none.
     */
    private String currentSortKey;

    /**
     * Product ids of batch products, filled only when the order uses a batch delivery type; handed
     * to loadBatchStocks when all-select is turned on.
     */
    private List<Long> batchProductIds = new ArrayList<>();
    private boolean hasBatchProducts;

    /**
     * Image grids for the remark and distribution images, built lazily on the first bind.
     */
    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    private OrderDetailRemarkImageAdapter distributionImageAdapter;

    @Override
    protected ActivityShipOperationBinding createBinding() {
        return ActivityShipOperationBinding.inflate(getLayoutInflater());
    }

    @Inject
    DeliveryOperationPresenter injectedPresenter;

    @Override
    protected DeliveryOperationPresenter createPresenter() {
        // The presenter comes from injection, so the injected field must be filled before this is
        // asked for.
        return injectedPresenter;
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        // Routes scanner results to onScanResult of this activity.
        return this;
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    @Override
    protected void initData() {
        // If this yields null, initViews closes the screen before building any view.
        delivery = (Delivery) SerializeUtils.deserialize(getIntent().getByteArrayExtra("Delivery"));
    }

    @Override
    protected void initViews() {
        if (delivery == null) {
            finish();
            return;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // The screen-height value is also what this class passes as the formatting argument to
        // NumberFormatUtils and DoubleUtil.
        adapter = new DeliveryOperationAdapter(this, getScreenHeight());
        binding.recyclerView.setAdapter(adapter);
        recyclerHelper = new ItemDragHelper(binding.recyclerView, true, this);
        binding.tvInputExpress.setVisibility(featureManager.isModuleFlag4Enabled() ? View.VISIBLE : View.GONE);


        // Only the task id is used here; the full task is accepted later by loadDelivery.
        presenter.loadDelivery(delivery.dvyTaskId);
        // Read only here, so the stock-limit setting stays fixed for the life of the screen.
        stockLimitEnabled = (shopManager.getSaleManager().getCorporationSetting().moduleFlag & 8) != 0;
    }

    /**
     * Stores the fetched task and picks the warehouse before asking for products, because the
     * product request is made for that warehouse.
     */
    public void loadDelivery(Delivery delivery) {
        this.delivery = delivery;
        initWarehouse();
        presenter.loadProductsByWarehouse(delivery.dvyTaskId, selectedWarehouse);
    }

    /**
     * Accepts the products loaded for a warehouse. If they were loaded for a warehouse other than
     * the selected one, as after confirming a switch with batch products, the selection is
     * switched first so later reads of selectedWarehouse match the data. It then rebuilds batch
     * bookkeeping, unchecks all-select, shows the list and header, and asks the presenter to
     * prepare the sorted view. Requires selectedWarehouse to be non-null already.
     */
    public void onDataLoaded(Warehouse warehouse, SortEntity sortEntity, List<DvyProductExtend> productExtends) {
        if (selectedWarehouse.warehouseId != warehouse.warehouseId) {
            switchWarehouse(warehouse);
        }

        this.sortEntity = sortEntity;
        this.productExtends = productExtends;
        this.currentSortKey = TextUtils.isEmpty(delivery.sortKey) ? "sort_by_sales_order" : delivery.sortKey;

        // Batch bookkeeping is rebuilt from scratch on each load so a warehouse reload does not
        // keep ids from the previous list.
        hasBatchProducts = false;
        batchProductIds.clear();
        resetAllSelect();
        // Batch products are tracked only when the order has a non-zero batch delivery type;
        // otherwise hasBatchProducts stays false and neither all-select nor a warehouse switch
        // asks about batches.
        if (delivery.orderExtendEntity != null && delivery.orderExtendEntity.batchDeliveryType != 0) {
            for (DvyProductExtend productExtend : this.productExtends) {
                // Bit 1 of batchStatus is the same test onScanResult and onItemClick use to treat
                // a product as a batch product.
                if ((productExtend.productDetail.batchStatus & 1L) != 0L) {
                    batchProductIds.add(productExtend.productDetail.productId);
                    if (!hasBatchProducts) hasBatchProducts = true;
                }
            }
        }


        adapter.setProductList(productExtends);
        refreshDeliveryInfo(productExtends);
        initFilterPopup();
        // With no warehouse selected, id 0 is sent.
        presenter.prepareDelivery(productExtends, currentSortKey, selectedWarehouse != null ? selectedWarehouse.warehouseId : 0);
    }

    /**
     * Updates the product-count title to the size of the refreshed list and continues with the
     * presenter's prepareDeliveryStep for the same sort key and warehouse.
     */
    public void onProductsRefreshed(List<DvyProductExtend> allProducts) {
        updateProductCountTitle(allProducts.size());
        presenter.prepareDeliveryStep(allProducts, currentSortKey, selectedWarehouse != null ? selectedWarehouse.warehouseId : 0, false);
    }

    /**
     * Serves two purposes: with filter false it replaces the visible list and shows the empty hint
     * when nothing is left; with filter true the list is the final ordering to submit, and
     * sortBySelected is passed on to saveDeliveryOrder.
     */
    public void showProducts(List<DvyProductExtend> products, boolean filter, boolean sortBySelected) {
        if (!filter) {
            binding.hint.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
            if (adapter != null) {
                adapter.setProductList(products);
            }
        } else {
            submitDelivery(products, sortBySelected);
        }
    }

    /**
     * Batch stock is requested only when all-select is turned on with batch products, so it is
     * applied as a select-all pass.
     */
    public void onBatchStockLoaded(final List<ProBatchStockEntity> batchStockEntities) {
        applyBatchStock(true, batchStockEntities);
    }

    /**
     * Runs after saving. Printing and express info are handled only when showLoading is false and
     * a non-zero order id came back; in every case the exit flag is set and back handling closes
     * the screen.
     */
    public void onDeliverySubmitted(boolean showLoading, long dvyOrderId, int productCount) {
        if (!showLoading && dvyOrderId != 0) {
            // Receipt printing follows the print box, except that with cloud print also checked it
            // needs a service or an active printer. Example: print and cloud both checked with
            // neither printer set gives cloud printing only; print alone always starts the receipt
            // print.
            boolean autoPrint = binding.cbPrint.isChecked();
            //小票打印
            if (binding.cbPrint.isChecked() && binding.cbCloudPrint.isChecked()) {
                autoPrint = shopManager.getCashManager().getServicePrinter() != null || shopManager.getCashManager().getActivePrinter() != null;
            }
            if (autoPrint) {
                DeliveryOrder deliveryOrder = new DeliveryOrder();
                deliveryOrder.dvyOrderId = dvyOrderId;
                deliveryOrder.productCount = productCount;
                PrintEntryActivity.startDeliveryPrintSimple(this, deliveryOrder);
            }
            //云打印
            if (binding.cbCloudPrint.isChecked())
                PrintEntryActivity.startCloudDeliveryPrintSimple(this, dvyOrderId, true);
            // Express details entered earlier through the express button are attached to the new
            // order id.
            if (expressInfo != null) {
                presenter.addOrderExpress(dvyOrderId, expressInfo);
            }
        }
        // Setting the flag before onBackPressed skips the keep-or-cancel prompt there.
        exitConfirmed = true;
        onBackPressed();
    }

    /**
     * Shown with a message about items that cannot ship. The message is cut before the
     * cannot_shipped text and followed by the modify hint; if that text is absent, indexOf gives
     * -1, substring throws, the exception is logged and the message is shown unchanged. The right
     * button caps selections by stock through groupAndSortByStock; the left one does nothing.
     */
    public void showModifyAndDeliverDialog(String msg) {
        if (adapter != null) {
            adapter.setSelectAll(true);
        }
        try {
            msg = msg.substring(0, msg.indexOf(getString(R.string.cannot_shipped)));
            msg = String.format("%s\n%s", msg, getString(R.string.batch_modify_and_deliver));
        } catch (Exception e) {
            AppLog.logException(e);
        }
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setMessage(msg)
                .setRightText(getString(R.string.modify_and_deliver)).build(this);
        dialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                groupAndSortByStock();
            }
        });
        dialog.show();
    }

    /**
     * An empty or null message closes the page without a toast.
     */
    public void finishWithMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToastMessage(message);
        }
        finish();
    }

    public void closePage() {
        finish();
    }

    /**
     * Unchecks all-select without running its listener, so existing selections are kept.
     */
    public void resetAllSelect() {
        postAllSelect(false);
    }

    /**
     * Posts the refresh to the main thread so callers on background threads can request it.
     */
    public void postRefresh() {
        TaskDispatcher.getInstance().runOnMain(this::refreshAfterScan);
    }

    /**
     * Also posted to the main thread, since the check box may only be changed there.
     */
    public void postAllSelect(boolean all) {
        TaskDispatcher.getInstance().runOnMain(() -> setAllSelectChecked(all));
    }

    /**
     * Recomputes footer totals from productExtends, not the possibly filtered adapter list. Each
     * detail with a non-zero selection counts its product once, keyed by productId; positive
     * quantities add to the delivery total and negative ones add their absolute value to the
     * return total. Example: two details of one product selected at 2 and -1 give 1 product,
     * delivery 2 and return 1.
     */
    public void updateTotals() {
        double deliverTotal = 0;
        double returnTotal = 0;
        LongSparseArray<Long> selectedProducts = new LongSparseArray<>();
        if (productExtends != null) {
            for (DvyProductExtend extend : productExtends) {
                for (DvyProductExtend.DvyProduct.Detail detail : extend.dvyProduct.details) {
                    if (detail.selectDeliverQuantity != 0) {
                        selectedProducts.put(detail.productId, detail.productId);
                        if (detail.selectDeliverQuantity > 0) {
                            deliverTotal = DoubleUtil.add2(Math.abs(deliverTotal), Math.abs(detail.selectDeliverQuantity));
                        } else {
                            returnTotal = DoubleUtil.add2(Math.abs(returnTotal), Math.abs(detail.selectDeliverQuantity));
                        }
                    }
                }
            }
        }
        updateSummary(selectedProducts.size(), deliverTotal, returnTotal);
    }

    /**
     * Wires listeners once views exist; the all-select box uses the shared allSelectListener field
     * so setAllSelectChecked can detach and reattach the same instance.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onViewsReady() {
        setClickListeners(this, binding.llWarehouse, binding.llFilter, binding.llAllSelect, binding.llPrint, binding.tvCancel, binding.tvComplete, binding.tvInputExpress, binding.ivSearchBack, binding.llCloudPrint, binding.ivScan);

        binding.simpleTextActionBar.setRightOnClickListener(this::showSearchBar);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.cbAllSelect.setOnCheckedChangeListener(allSelectListener);

        binding.etSearch.setDelayTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String queryString = s.toString();
                // Each text change filters the full productExtends list through the presenter, so
                // a new query never starts from an already filtered view.
                presenter.filterAndShowProducts(productExtends, queryString);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Unchecking first turns off the adapter's select-all mode; in both directions the selection
     * is then rebuilt by onAllSelectChanged.
     */
    private CompoundButton.OnCheckedChangeListener allSelectListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                adapter.setSelectAll(false);
            }
            onAllSelectChanged(isChecked);
        }
    };

    /**
     * Clears scan highlights, then either loads batch stock for the batch products, when turning
     * on with batch products present, or applies the selection straight away. When a positive
     * delivery quantity is already shown, a dialog asks first: the left button unchecks the box
     * without running this method again, the right one loads batch stock, whose result arrives in
     * onBatchStockLoaded.
     */
    private void onAllSelectChanged(boolean checked) {
        clearSelectedProducts();
        if (checked && hasBatchProducts) {
            String deliverQty = binding.tvProductQty.getText().toString();
            // 已有发货数量时先确认再按批次全选
            if (!TextUtils.isEmpty(deliverQty) && NumberParser.isValidNumberInput(deliverQty) && NumberParser.parseDouble(deliverQty) > 0) {
                ChooseDialog dialog = new ChooseDialog.Builder(this)
                        .setTitle2(getString(R.string.delivery_warehouse_select_all_tip)).build();
                dialog.setLeftListener(clickedDialog -> postAllSelect(false));
                dialog.setRightListener(clickedDialog -> presenter.loadBatchStocks(selectedWarehouse.warehouseId, batchProductIds));
                dialog.show();
                return;
            }
            presenter.loadBatchStocks(selectedWarehouse.warehouseId, batchProductIds);
        } else {
            applyBatchStock(checked, null);
        }
    }

    /**
     * Stores the totals read by completeDelivery, showCompleteDialog and onBackPressed, then shows
     * them; the complete button turns grey when no product is selected, matching the early return
     * in completeDelivery.
     */
    public void updateSummary(int productCount, double deliverTotal, double returnTotal) {
        selectedDeliverQty = deliverTotal;
        this.productCount = productCount;
        selectedReturnQty = returnTotal;
        binding.tvComplete.setBackgroundResource(productCount == 0 ? R.drawable.shape_d4d4d4_round_4dp : R.drawable.selector_blue_radius);
        binding.tvProductCount.setText(String.valueOf(productCount));
        binding.tvProductQty.setText(NumberFormatUtils.formatQuantity(Math.abs(deliverTotal), getScreenHeight()));
        binding.tvSalesReturnQty.setText(NumberFormatUtils.formatQuantity(Math.abs(returnTotal), getScreenHeight()));
    }

    /**
     * Looks for the scanned code on a background thread and stops at the first product that has
     * it. Products with bit 0x100 of productStatus are matched by SKU barcodes whose skuId also
     * appears in the product's delivery details, which fixes the exact detail; others are matched
     * by unit barcodes, leaving the detail to be chosen afterwards. A match adds one to the
     * selection unless a limit refuses it, and the outcome is applied on the main thread.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onScanResult(final String code) {
        // Old highlights are cleared before searching, so only the latest match is highlighted.
        adapter.getHighlightMap().clear();
        List<DvyProductExtend> datas = adapter.getProductList();
        if (datas == null) {
            return;
        }
        showToast("");
        TaskDispatcher.getInstance().runInBackground(() -> {
            DvyProductExtend highlightExtend = null;
            boolean deliverSuccess = false;
            boolean skuMatched = false;
            // matchIndex -1 means no product matched; toastRes 0 means there is no warning to
            // show.
            int matchIndex = -1;
            int toastRes = 0;
            DvyProductExtend.DvyProduct.Detail highlightDetail = null;
            // Holds the matched skuId despite its name; it is passed to the spec screen as sku_id.
            Long highlightProductId = null;
            ProductSkuModel productSkuModel = null;
            for (int index = 0; index < datas.size(); index++) {
                DvyProductExtend extend = datas.get(index);
                Product product = extend.productDetail;
                boolean hasBarcode = false;

                if ((product.productStatus & 0x100L) != 0L) {
                    // 多属性 查找条码
                    for (ProductSkuModel skuModel : product.productSkuModels) {
                        for (Barcode barcode : skuModel.skuBarcodes) {
                            for (DvyProductExtend.DvyProduct.Detail detail : extend.dvyProduct.details) {
                                if (detail.skuId == skuModel.skuId && barcode.barcodeValue.equals(code)) {
                                    hasBarcode = true;
                                    skuMatched = true;
                                    highlightProductId = detail.skuId;

                                    highlightDetail = detail;
                                    highlightExtend = extend;
                                    productSkuModel = skuModel;
                                    break;
                                }
                            }
                            if (hasBarcode) {
                                break;
                            }
                        }
                        if (hasBarcode) {
                            break;
                        }
                    }
                } else {
                    // 单属性 查找条码
                    for (Product.Unit unit : product.unitList) {
                        for (Barcode barcode : unit.barcodeList) {
                            if (barcode.barcodeValue.equals(code)) {
                                hasBarcode = true;

                                highlightExtend = extend;
                                break;
                            }
                        }
                        if (hasBarcode) {
                            break;
                        }
                    }
                }

                if (hasBarcode) {
                    matchIndex = index;
                    //非批次商品 > 增加选中数量
                    if ((highlightExtend.productDetail.batchStatus & 1L) == 0L) {
                        // A unit barcode match has no detail yet. Products without bit 4 of
                        // productStatus use their first detail and first SKU model; products with
                        // that bit get the hint4 warning and no increment.
                        if (highlightDetail == null) {
                            boolean specProduct = (highlightExtend.productDetail.productStatus & 4L) != 0L;
                            if (!specProduct && !highlightExtend.dvyProduct.details.isEmpty()) {
                                highlightDetail = highlightExtend.dvyProduct.details.get(0);
                                if (!highlightExtend.productDetail.productSkuModels.isEmpty()) {
                                    productSkuModel = highlightExtend.productDetail.productSkuModels.get(0);
                                }
                            }
                            if (specProduct) {
                                toastRes = R.string.delivery_error_hint4;
                            }
                        }

                        if (highlightDetail != null) {
                            // Upper bound is what is still to deliver. Example: should 10 with 7
                            // already delivered gives 3, so a detail already at 3 gets the hint2
                            // warning instead of becoming 4.
                            double maxQuantity = DoubleUtil.subtract2(highlightDetail.shouldDeliverQuantity, highlightDetail.realDeliverQuantity);
                            // With stock limiting the new quantity must also fit the SKU's stock
                            // in the selected warehouse: stock 2 with 2 selected gives hint1,
                            // stock 0 or below gives the negative-inventory warning. With no stock
                            // entry for the warehouse, or no warehouse or SKU model, nothing is
                            // added and no warning is shown.
                            if (stockLimitEnabled) {
                                if (selectedWarehouse != null && productSkuModel != null) {
                                    for (ProductSkuModel.Stocks stocks : productSkuModel.stocks) {
                                        if (stocks.warehouseId == selectedWarehouse.warehouseId) {
                                            if (stocks.stock > 0 && highlightDetail.selectDeliverQuantity + 1 <= stocks.stock) {
                                                if (highlightDetail.selectDeliverQuantity + 1 <= maxQuantity) {
                                                    highlightDetail.selectDeliverQuantity = highlightDetail.selectDeliverQuantity + 1;
                                                    // The product-level total is moved by the same step
                                                    // as the detail.
                                                    highlightExtend.dvyProduct.selectDeliverQuantity += 1;
                                                    deliverSuccess = true;
                                                } else {
                                                    toastRes = R.string.delivery_error_hint2;
                                                }
                                            } else if (stocks.stock > 0) {
                                                toastRes = R.string.delivery_error_hint1;
                                            } else {
                                                toastRes = R.string.negative_inventory_cannot_be_shipped;
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else {
                                if (highlightDetail.selectDeliverQuantity + 1 <= maxQuantity) {
                                    highlightDetail.selectDeliverQuantity = highlightDetail.selectDeliverQuantity + 1;
                                    highlightExtend.dvyProduct.selectDeliverQuantity += 1;
                                    deliverSuccess = true;
                                } else {
                                    toastRes = R.string.delivery_error_hint2;
                                }
                            }
                        }

                    } else {
                        toastRes = R.string.delivery_error_hint3;
                    }
                    // Only the first matching product is handled.
                    break;
                }
            }

            // Copies into effectively final locals so the main-thread lambda can read them.
            int finalToastRes = toastRes;
            int finalIndex = matchIndex;
            boolean finalSkuMatched = skuMatched;
            Long finalHighlightId = highlightProductId;
            boolean finalSuccess = deliverSuccess;
            DvyProductExtend.DvyProduct.Detail finalHighlightDetail = highlightDetail;
            DvyProductExtend finalHighlightExtend = highlightExtend;
            TaskDispatcher.getInstance().runOnMain(() -> {
                hideKeyboard();
                // Highlight map keys and values are both the productId, so the map works as a set.
                if (finalHighlightExtend != null) {
                    adapter.getHighlightMap().put(finalHighlightExtend.productDetail.productId, finalHighlightExtend.productDetail.productId);
                }
                if (finalToastRes != 0) {
                    ToastUtils.showLongToast(finalToastRes);
                    SystemUtils.vibrateShort(hostActivity);
                }
                // Collapse the app bar and move to the matched row so it is in view.
                if (finalIndex != -1) {
                    binding.appBarLayout.setExpanded(false);

                    recyclerHelper.setCurrentPosition(finalIndex);
                    adapter.notifyDataSetChanged();

                    // For a SKU barcode match the spec screen opens for that SKU. The product is
                    // serialized with the +1 already applied, then the local +1 is undone, so the
                    // increment is carried only by the copy sent to the spec screen and comes back
                    // through onSpecActivityResult when that screen returns OK.
                    if (finalSkuMatched) {
                        Intent intent = new Intent(this, SpecDeliveryOperationActivity.class);
                        intent.putExtra("showNoStock", adapter.isSelectAll());
                        intent.putExtra("warehouseId", selectedWarehouse.warehouseId);
                        intent.putExtra("DvyProductExtend", SerializeUtils.serialize(adapter.getItem(finalIndex)));
                        intent.putExtra("sku_id", finalHighlightId);
                        ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> onSpecActivityResult(finalIndex, resultCode, data));
                        if (finalSuccess) {
                            finalHighlightDetail.selectDeliverQuantity -= 1;
                            finalHighlightExtend.dvyProduct.selectDeliverQuantity -= 1;

                            adapter.notifyDataSetChanged();
                        }
                    }
                    updateTotals();
                } else {
                    // No product matched: a toast, a vibration and a sound tell the operator.
                    showProductNotExist();
                }
            });

        });
    }

    /**
     * Main-thread refresh behind postRefresh: hides the keyboard, recomputes totals and redraws
     * the list.
     */
    private void refreshAfterScan() {
        hideKeyboard();
        updateTotals();
        adapter.notifyDataSetChanged();
    }

    /**
     * Detaching the listener keeps a programmatic change from clearing highlights or rebuilding
     * selections through onAllSelectChanged.
     */
    private void setAllSelectChecked(boolean all) {
        binding.cbAllSelect.setOnCheckedChangeListener(null);
        binding.cbAllSelect.setChecked(all);
        binding.cbAllSelect.setOnCheckedChangeListener(allSelectListener);
    }

    /**
     * Delegates the select or deselect pass to the presenter with the visible product list and the
     * stock-limit flag; batchStocks is null unless batch stock was loaded.
     */
    private void applyBatchStock(boolean isAllSelect, List<ProBatchStockEntity> batchStocks) {
        presenter.applyWarehouseSelection(isAllSelect, stockLimitEnabled, selectedWarehouse, adapter.getProductList(), batchStocks);
    }

    /**
     * Applies a batch dialog's result: the product totals are zeroed, the presenter fills the
     * first detail from the chosen batch rows and quantities, then all-select is unchecked, the
     * list redrawn and totals recomputed.
     */
    private void applyBatchSelection(DvyProductExtend orderExtend, List detailList, double deliverQuantity, double returnQuantity) {
        orderExtend.dvyProduct.selectDeliverQuantity = 0;
        orderExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
        presenter.applyDetailSelection(orderExtend, orderExtend.dvyProduct.details.get(0), detailList, deliverQuantity, returnQuantity);
        postAllSelect(false);
        adapter.notifyDataSetChanged();
        updateTotals();
    }

    private void showProductNotExist() {
        showToastRes(R.string.product_not_exist);
        SystemUtils.vibrateShort(hostActivity);
        SoundPlayer.getInstance().play("product_not_exist");
    }

    /**
     * Nothing happens with no selected product. A draft skips the check; otherwise, if the
     * selected product count or the sum of delivery and return quantities differs from the task's
     * totals, a confirmation dialog shows first. Example: a task of 3 products and 10 units with 3
     * products, 8 delivered and 2 returned goes straight on; 8 and 1 asks first.
     */
    private void completeDelivery(boolean draft) {
        if (productCount == 0) {
            return;
        }
        if (!draft && (productCount != delivery.productCount || DoubleUtil.add2(selectedDeliverQty, selectedReturnQty) != delivery.shouldDeliverQuantity)) {
            showCompleteDialog();
        } else {
            reloadProducts(draft);
        }
    }

    /**
     * Builds the save request from the sorted list. For each product only details with a non-zero
     * selection go in, on a deep copy of dvyProduct so replacing its details list leaves the
     * objects shown on screen untouched. Products with no such detail are left out, and if none
     * remain nothing is sent. Needs selectedWarehouse set.
     */
    private void submitDelivery(List<DvyProductExtend> sortedProducts, boolean sortBySelected) {
        if (sortedProducts == null) {
            return;
        }
        CreateDvyOrderReq request = DataManager.getInstance().createDeliveryOrderReq();
        // The task's sysVersion travels with the request as its version.
        request.version = delivery.sysVersion;
        request.sortKey = currentSortKey;
        request.taskId = delivery.dvyTaskId;
        request.warehouseId = selectedWarehouse.warehouseId;
        request.warehouseName = selectedWarehouse.warehouseName;
        for (DvyProductExtend extend : sortedProducts) {
            List<DvyProductExtend.DvyProduct.Detail> details = new ArrayList<>();
            for (DvyProductExtend.DvyProduct.Detail detail : extend.dvyProduct.details) {
                if (detail.selectDeliverQuantity != 0) {
                    details.add(detail);
                }
            }
            if (!details.isEmpty()) {
                DvyProductExtend.DvyProduct product = SerializeUtils.deepCopy(extend.dvyProduct);
                product.details = details;
                request.products.add(product);
            }
        }
        if (request.products.isEmpty()) {
            return;
        }
        presenter.saveDeliveryOrder(request, sortBySelected);
    }

    /**
     * Fills the header from the task, computes the pending totals and finishes with a fresh
     * updateTotals.
     */
    private void refreshDeliveryInfo(List<DvyProductExtend> productExtends) {
        binding.llAddress.setVisibility(TextUtils.isEmpty(delivery.customerAddress) ? View.GONE : View.VISIBLE);
        binding.tvAddress.setText(buildAddressText());


        // Order number and follower are joined with a vertical bar.
        binding.tvOrderNumber.setText(String.format("%s | %s", delivery.saleOrderNo, delivery.followName));

        String content = delivery.customerName;
        if (!TextUtils.isEmpty(delivery.customerCompany)) {
            content += " · " + delivery.customerCompany;
        }
        binding.tvCustomerName.setText(content);


        // The phone row is shown only when the staff member may view this customer's phone.
        if (!TextUtils.isEmpty(delivery.customerPhone) && SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(delivery.customerFollowId)) {
            binding.llCustomerPhone.setVisibility(View.VISIBLE);
            binding.tvCustomerPhone.setText(delivery.customerPhone);
        }


        //订单批次
        if (delivery.orderExtendEntity != null && delivery.orderExtendEntity.batchDeliveryType != 0) {
            binding.llOrderBatch.setVisibility(View.VISIBLE);
            // batchDeliveryType 1 shows first_out; any other non-zero value shows lifo.
            binding.tvOrderBatch.setText(getString(delivery.orderExtendEntity.batchDeliveryType == 1 ? R.string.first_out : R.string.lifo));
        } else {
            binding.llOrderBatch.setVisibility(View.GONE);
        }

        updateProductCountTitle(delivery.productCount);
        binding.tvProductTotalCount.setText(String.format("/%s", delivery.productCount));
        // Each detail's remaining quantity, should minus already delivered, goes to delivery when
        // positive; otherwise its absolute value goes to return. Example: 5 with 2 delivered adds
        // 3 to delivery, -2 with none delivered adds 2 to return, and 0 adds nothing.
        pendingDeliverQty = 0;
        pendingReturnQty = 0;
        if (productExtends != null) {
            for (DvyProductExtend extend : productExtends) {
                for (DvyProductExtend.DvyProduct.Detail detail : extend.dvyProduct.details) {
                    double remainQuantity = DoubleUtil.subtract2(detail.shouldDeliverQuantity, detail.realDeliverQuantity);
                    if (remainQuantity > 0) {
                        pendingDeliverQty = DoubleUtil.add2(pendingDeliverQty, remainQuantity);
                    } else {
                        pendingReturnQty = DoubleUtil.add2(pendingReturnQty, Math.abs(remainQuantity));
                    }
                }
            }
        }
        binding.llDeliver.setVisibility(pendingDeliverQty > 0 ? View.VISIBLE : View.GONE);
        binding.tvProductTotalQty.setText(String.format("/%s", NumberFormatUtils.formatQuantity(pendingDeliverQty, getScreenHeight())));

        // The return row uses INVISIBLE rather than GONE, so it keeps its space in the layout when
        // there is nothing to return.
        binding.llSalesReturn.setVisibility(pendingReturnQty > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.tvSalesReturnTotalQty.setText(String.format("/%s", NumberFormatUtils.formatQuantity(pendingReturnQty, getScreenHeight())));

        //备注
        bindRemark();
        //配货信息
        bindDistribution();

        updateTotals();
    }

    /**
     * Prefixes the address with the order's contact name and phone only when they add something.
     * The name is compared after trimming and the phone after removing all whitespace, including
     * the ideographic space, so a contact matching the customer, such as the same phone written
     * with spaces, is not repeated; an empty field counts as matching. Otherwise the result is
     * name, phone and address separated by spaces.
     */
    private String buildAddressText() {
        String customerAddress = TextUtils.isEmpty(delivery.customerAddress) ? "" : delivery.customerAddress;
        String addressName = delivery.orderOther == null ? "" : trimToEmpty(delivery.orderOther.addressName);
        String addressPhone = delivery.orderOther == null ? "" : stripWhitespace(delivery.orderOther.addressPhone);

        boolean hasOtherContact = !TextUtils.isEmpty(addressName) || !TextUtils.isEmpty(addressPhone);
        boolean duplicateCustomer = (TextUtils.isEmpty(addressName)
                || TextUtils.equals(addressName, trimToEmpty(delivery.customerName)))
                && (TextUtils.isEmpty(addressPhone)
                || TextUtils.equals(addressPhone, stripWhitespace(delivery.customerPhone)));

        if (!hasOtherContact || duplicateCustomer) {
            return customerAddress;
        }

        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(addressName)) {
            content.append(addressName).append(" ");
        }
        if (!TextUtils.isEmpty(addressPhone)) {
            content.append(addressPhone).append(" ");
        }
        content.append(customerAddress);
        return content.toString();
    }

    private String trimToEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * null becomes an empty string so the comparisons above never see null.
     */
    private String stripWhitespace(String value) {
        if (value == null) {
            return "";
        }
        return value.replaceAll("[\\s\\u3000]+", "");
    }

    /**
     * The count goes through the quantity formatter with 0 as its second argument before being put
     * into the together_product_count text.
     */
    private void updateProductCountTitle(int count) {
        binding.tvProductCountTitle.setText(getString(R.string.together_product_count, NumberFormatUtils.formatQuantity(Double.valueOf(count), 0)));
    }

    /**
     * A missing entity or distributeType 0 hides the section; type 2 shows the specified-location
     * text with the detail address, any other type the noutoasiakas text. A non-empty remark is
     * appended in full-width parentheses.
     */
    private void bindDistribution() {
        DistributionInfo distributionInfo = delivery.orderExtendEntity;

        if (distributionInfo == null || distributionInfo.distributeType == 0) {
            binding.llDistribution.setVisibility(View.GONE);
            return;
        }
        binding.llDistribution.setVisibility(View.VISIBLE);

        String s = getString(R.string.noutoasiakas);

        if (distributionInfo.distributeType == 2) {
            s = String.format("%s-%s", getString(R.string.deliver_to_the_specified_location), distributionInfo.getDetailAddress());
        }

        if (!TextUtils.isEmpty(distributionInfo.distributeRemark)) {
            s = String.format("%s（%s）", s, distributionInfo.distributeRemark);
        }

        binding.tvDistribution.setText(s);

        if (TextUtils.isEmpty(distributionInfo.distributeImage)) {
            binding.rvDistributionImage.setVisibility(View.GONE);
            return;
        }
        // Decoration, layout and adapter are set up only once; repeating this on every bind would
        // stack another spacing decoration each time.
        if (distributionImageAdapter == null) {
            binding.rvDistributionImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvDistributionImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
            distributionImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvDistributionImage.setAdapter(distributionImageAdapter);

            distributionImageAdapter.setOnItemClickListener((adapter, view, position) -> previewDistributionImage(adapter, view, position));
        }
        List<String> products = new ArrayList<>();
        // Images arrive as one comma-separated string, one grid cell per part.
        Collections.addAll(products, distributionInfo.distributeImage.split(","));
        distributionImageAdapter.setNewData(products);
    }

    /**
     * Opens the preview with every image of the grid, starting at the clicked position.
     */
    private void previewDistributionImage(BaseQuickAdapter ignoredAdapter, View ignoredView, int position) {
        ArrayList<MediaBean> mediaBeans = new ArrayList<>();
        for (String path : distributionImageAdapter.getData()) {
            mediaBeans.add(new MediaBean(path, false));
        }

        //图片预览
        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", mediaBeans);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * Hides the remark block when both text and images are empty; otherwise shows the text and, as
     * for distribution, a lazily built grid of the comma-separated images.
     */
    private void bindRemark() {
        if (TextUtils.isEmpty(delivery.remark) && TextUtils.isEmpty(delivery.remarkImage)) {
            binding.llRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setText(delivery.remark);
            if (TextUtils.isEmpty(delivery.remarkImage)) {
                binding.rvRemarkImage.setVisibility(View.GONE);
                return;
            }
            if (remarkImageAdapter == null) {
                binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
                binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
                remarkImageAdapter = new OrderDetailRemarkImageAdapter();
                binding.rvRemarkImage.setAdapter(remarkImageAdapter);

                remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> previewRemarkImage(adapter, view, position));
            }
            List<String> products = new ArrayList<>();
            Collections.addAll(products, delivery.remarkImage.split(","));
            remarkImageAdapter.setNewData(products);
        }
    }

    /**
     * Picks the working warehouse. With no presenter warehouses the sale manager's default is used
     * and no popup is made. Otherwise the precedence, lowest first, is: the first in the list, the
     * last choice cached locally, then the task's warehouseId or, when that is 0 or already
     * chosen, its selectWarehouseId. An id missing from the list leaves the previous pick.
     */
    private void initWarehouse() {
        List<Warehouse> warehouses = presenter.getWarehouses();
        if (warehouses == null || warehouses.size() == 0) {
            selectedWarehouse = shopManager.getSaleManager().getDefaultWarehouse();
        } else {
            selectedWarehouse = warehouses.get(0);
            selectedWarehouse.setSelected(true);
            //从缓存获取上一次选择的仓库
            String warehouseId = DataManager.getInstance().loadUserValue("local.delivery.operation.warehouse", false);
            if (!TextUtils.isEmpty(warehouseId)) {
                selectWarehouseById(warehouses, Long.valueOf(warehouseId));
            }
            if (delivery.warehouseId != 0 && delivery.warehouseId != selectedWarehouse.warehouseId) {
                selectWarehouseById(warehouses, delivery.warehouseId);
            } else if (delivery.selectWarehouseId != 0 && delivery.selectWarehouseId != selectedWarehouse.warehouseId) {
                selectWarehouseById(warehouses, delivery.selectWarehouseId);
            }
            warehousePopup = new SelectListPopup<>(this, warehouses);
            warehousePopup.setSelectListener(this::selectWarehouse);
        }
        // Tasks with source 2 then have their warehouse passed through selectCloudStoreWarehouse.
        if (delivery.source == 2) {
            selectedWarehouse = CorpSettingUtils.selectCloudStoreWarehouse(selectedWarehouse, warehouses);
        }
        binding.tvSelectWarehouse.setText(selectedWarehouse.warehouseName);
        adapter.setWarehouse(selectedWarehouse);
        // The warehouse row is shown only when the sale manager's online flag is set.
        binding.llWarehouse.setVisibility(shopManager.getSaleManager().isOnlineFlagSet() ? View.VISIBLE : View.GONE);
    }

    /**
     * Popup callback. Picking the warehouse already selected does nothing. With batch products the
     * operator must confirm, and confirming reloads products for the new warehouse; otherwise the
     * switch is done locally.
     */
    private void selectWarehouse(int position, final Warehouse warehouse) {
        if (selectedWarehouse != null) {
            if (selectedWarehouse.warehouseId == warehouse.warehouseId) {
                return;
            } else {
                selectedWarehouse.setSelected(true);
            }
        }
        warehouse.setSelected(false);
        if (hasBatchProducts) {
            ChooseDialog.builder(this).setTitle2(getString(R.string.switch_warehouse_hint))
                    .setLeftText(getString(R.string.not_switch))
                    .setRightText(getString(R.string.confirm_switch)).setLeftListener(dialog -> {
                        warehouse.setSelected(false);
                    }).setRightListener(dialog -> {
                        changeWarehouse(warehouse, true);
                    }).buildAndShow();
        } else {
            changeWarehouse(warehouse, false);
        }
    }

    /**
     * Local switch: update the selection, then re-check selections against the new warehouse's
     * stock. Reload path: products are requested for the new warehouse, and onDataLoaded switches
     * the selection when they arrive.
     */
    private void changeWarehouse(Warehouse warehouse, boolean loadProducts) {
        clearSelectedProducts();
        if (!loadProducts) {
            switchWarehouse(warehouse);
            refreshAllSelect();
        } else {
            presenter.loadProductsByWarehouse(delivery.dvyTaskId, warehouse);
        }
    }

    /**
     * Moves the selected mark, updates the label and the adapter, and saves the id as the last
     * choice that initWarehouse reads.
     */
    private void switchWarehouse(final Warehouse warehouse) {
        selectedWarehouse.setSelected(false);
        selectedWarehouse = warehouse;
        selectedWarehouse.setSelected(true);
        binding.tvSelectWarehouse.setText(selectedWarehouse.warehouseName);
        adapter.setWarehouse(selectedWarehouse);
        // prepareDelivery takes the warehouse id, so the quantity sort is recomputed for the new
        // warehouse; other sort keys keep their order.
        if (currentSortKey.equals("quantity")) {
            presenter.prepareDelivery(adapter.getProductList(), currentSortKey, selectedWarehouse != null ? selectedWarehouse.warehouseId : 0);
        }
        DataManager.getInstance().saveString("local.delivery.operation.warehouse", String.valueOf(selectedWarehouse.warehouseId), false);
    }

    /**
     * Marks the sort option whose subtitle equals currentSortKey and shows its title; if none
     * matches, the first option is marked but the label is left unchanged. Rebuilt on each data
     * load.
     */
    private void initFilterPopup() {
        List<ListSelectBean> filterList = presenter.getSortOptions();
        boolean selected = false;
        for (ListSelectBean bean : filterList) {
            if (bean.getSubtitle().equals(currentSortKey)) {
                bean.setSelected(true);
                binding.tvFilter.setText(String.format(getString(R.string.product_filter), bean.getTitle()));
                selected = true;
                break;
            }
        }
        if (!selected) {
            filterList.get(0).setSelected(true);
        }
        filterPopup = new SelectListPopup<>(this, filterList);
        filterPopup.setSelectListener(this::onFilterSelected);
    }


    /**
     * Despite its name it only clears the scan highlights and redraws; selected quantities are
     * untouched.
     */
    private void clearSelectedProducts() {
        LongSparseArray<Long> map = adapter.getHighlightMap();
        if (map != null) {
            map.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The key is also written into the task so a later reload through onDataLoaded keeps this
     * sort.
     */
    private void onFilterSelected(int index, ListSelectBean bean) {
        currentSortKey = bean.getSubtitle();
        delivery.sortKey = currentSortKey;
        binding.tvFilter.setText(String.format(getString(R.string.product_filter), bean.getTitle()));
        presenter.prepareDelivery(adapter.getProductList(), currentSortKey, selectedWarehouse != null ? selectedWarehouse.warehouseId : 0);
    }

    /**
     * Moves the selection to the warehouse with this id; if none has it, the current selection
     * stays.
     */
    private void selectWarehouseById(List<Warehouse> warehouses, long warehouseId) {
        for (Warehouse w : warehouses) {
            if (w.warehouseId == warehouseId) {
                if (selectedWarehouse != null) {
                    selectedWarehouse.setSelected(false);
                }
                selectedWarehouse = w;
                selectedWarehouse.setSelected(true);
                break;
            }
        }
    }

    /**
     * Confirming cancels the task through the presenter; dismissing leaves the screen as it is.
     */
    private void showCancelDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder().setMessage(getString(R.string.cancel_delivery)).build(this);
        dialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogAdapter() {
            @Override
            public void onRightClick(View v) {
                presenter.cancelDelivery(delivery);
            }
        });
        dialog.show();
    }

    /**
     * Summarises the product count and the non-zero delivery and return totals; a zero total
     * leaves both its label and its number empty. Confirming submits without the draft flag.
     */
    private void showCompleteDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setMessage(getString(R.string.complete_delivery, String.format("%s%s，%s%s，%s%s", getString(R.string.category1), productCount,
                        selectedDeliverQty != 0 ? getString(R.string.deliver) : "",
                        selectedDeliverQty != 0 ? NumberFormatUtils.formatQuantity(selectedDeliverQty, getScreenHeight()) : "",
                        selectedReturnQty != 0 ? getString(R.string.delivery_return) : "",
                        selectedReturnQty != 0 ? NumberFormatUtils.formatQuantity(selectedReturnQty, getScreenHeight()) : "")))
                .build(this);
        dialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogAdapter() {
            @Override
            public void onRightClick(View v) {
                reloadProducts(false);
            }
        });
        dialog.show();
    }

    /**
     * Caps selections to the stock of the selected warehouse on a background thread. Entries are
     * grouped by productId; where one product has several entries, its SKU stocks are shared,
     * entries are served in descending order of shouldDeliverQuantity times their unit ratio, and
     * each detail takes what remains. Products with a single entry are capped against their SKU
     * stock alone.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void groupAndSortByStock() {
        if (productExtends == null) {
            return;
        }
        showToast("");
        TaskDispatcher.getInstance().runInBackground(() -> {
            LongSparseArray<List<DvyProductExtend>> groupList = new LongSparseArray<>();
            for (DvyProductExtend extend : productExtends) {
                List<DvyProductExtend> list = groupList.get(extend.productDetail.productId);
                // A list is created for a product id on first sight and grows with each further
                // entry of that product.
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(extend);
                groupList.put(extend.productDetail.productId, list);
            }
            int productCount = groupList.size();
            for (int i = 0; i < productCount; i++) {
                List<DvyProductExtend> list = groupList.valueAt(i);
                if (list.size() > 1) {
                    LongSparseArray<Double> skuStocks = new LongSparseArray<>();
                    if (selectedWarehouse != null) {
                        for (ProductSkuModel skuModel : list.get(0).productDetail.productSkuModels) {
                            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                                if (stocks.warehouseId == selectedWarehouse.warehouseId) {
                                    skuStocks.put(skuModel.skuId, stocks.stock);
                                    break;
                                }
                            }
                        }
                    }
                    if (skuStocks.size() > 0) {
                        // Larger orders in base units come first, so they get the stock before
                        // smaller ones.
                        Collections.sort(list, (extend1, extend2) -> {
                            double ratio1 = getUnitRatio(extend1);
                            double ratio2 = getUnitRatio(extend2);
                            double qty1 = DoubleUtil.multiply2(extend1.dvyProduct.shouldDeliverQuantity, ratio1);
                            double qty2 = DoubleUtil.multiply2(extend2.dvyProduct.shouldDeliverQuantity, ratio2);
                            return Double.compare(qty2, qty1);
                        });
                        for (DvyProductExtend extend : list) {
                            double ratio = getUnitRatio(extend);
                            extend.dvyProduct.selectDeliverQuantity = 0;
                            for (DvyProductExtend.DvyProduct.Detail detail : extend.dvyProduct.details) {
                                Double quantity = skuStocks.get(detail.skuId);
                                if (quantity != null) {
                                    double newStock;
                                    // Stock is converted with divideScaled using the entry's
                                    // ratio; zero or negative stock allows nothing.
                                    if (quantity > 0) {
                                        newStock = DoubleUtil.divideScaled(getScreenHeight(), quantity, ratio);
                                    } else {
                                        newStock = 0;
                                    }
                                    // Only selections above the available amount are lowered;
                                    // negative selections pass untouched.
                                    if (detail.selectDeliverQuantity > newStock) {
                                        detail.selectDeliverQuantity = newStock;
                                    }
                                    // What this detail used is taken off the shared stock and
                                    // converted back with the ratio for the next entries. Example:
                                    // if divideScaled gives 5 and 3 are selected, (5 - 3) times
                                    // the ratio is left for the other entries of the same SKU.
                                    if (detail.selectDeliverQuantity > 0) {
                                        skuStocks.put(detail.skuId, DoubleUtil.multiply2(DoubleUtil.subtract2(newStock, detail.selectDeliverQuantity), ratio));
                                    }
                                }
                                // The entry total is rebuilt as the sum of its capped details.
                                extend.dvyProduct.selectDeliverQuantity = DoubleUtil.add2(extend.dvyProduct.selectDeliverQuantity, detail.selectDeliverQuantity);
                            }
                        }
                    }
                }
            }
            for (DvyProductExtend extend : productExtends) {
                List<DvyProductExtend> listExtend = groupList.get(extend.productDetail.productId);
                // Entries already handled as part of a group are skipped, and so is every entry
                // when no warehouse is selected.
                if (listExtend != null && listExtend.size() > 1 || selectedWarehouse == null) {
                    continue;
                }
                double ratio = getUnitRatio(extend);
                for (DvyProductExtend.DvyProduct.Detail detail : extend.dvyProduct.details) {
                    for (ProductSkuModel skuModel : extend.productDetail.productSkuModels) {
                        if (detail.skuId == skuModel.skuId) {
                            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                                if (stocks.warehouseId == selectedWarehouse.warehouseId) {
                                    // Here only positive selections above the stock are lowered,
                                    // and the entry total drops by the same difference.
                                    if (detail.selectDeliverQuantity > 0) {
                                        double newStock = DoubleUtil.divideScaled(getScreenHeight(), stocks.stock, ratio);
                                        if (detail.selectDeliverQuantity > newStock) {
                                            extend.dvyProduct.selectDeliverQuantity = DoubleUtil.subtract2(extend.dvyProduct.selectDeliverQuantity, DoubleUtil.subtract2(detail.selectDeliverQuantity, newStock));
                                            detail.selectDeliverQuantity = newStock;
                                        }
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            // Totals and the list are refreshed on the main thread once all capping is done.
            TaskDispatcher.getInstance().runOnMain(() -> {
                hideKeyboard();
                updateTotals();
                adapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Runs after a local warehouse switch and only with stock limiting. If all-select is on, it is
     * re-applied for the new warehouse. Otherwise, on a background thread, any detail still to
     * deliver whose SKU has no positive stock in the new warehouse loses its selection, and that
     * entry's totals are summed again from its details.
     */
    private void refreshAllSelect() {
        if (stockLimitEnabled) {
            if (binding.cbAllSelect.isChecked()) {
                onAllSelectChanged(true);
            } else {
                TaskDispatcher.getInstance().runInBackground(() -> {
                    for (DvyProductExtend extend : productExtends) {
                        boolean clear = false;
                        for (DvyProductExtend.DvyProduct.Detail detail : extend.dvyProduct.details) {
                            boolean skuExist = true;
                            double quantity = DoubleUtil.subtract2(detail.shouldDeliverQuantity, detail.realDeliverQuantity);
                            // A detail whose SKU or warehouse stock entry is not found keeps its
                            // selection, as does one with nothing left to deliver.
                            if (selectedWarehouse != null && quantity > 0) {
                                for (ProductSkuModel skuModel : extend.productDetail.productSkuModels) {
                                    if (detail.skuId == skuModel.skuId) {
                                        for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                                            if (stocks.warehouseId == selectedWarehouse.warehouseId) {
                                                if (!(stocks.stock > 0)) {
                                                    skuExist = false;
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            if (!skuExist) {
                                detail.selectDeliverQuantity = 0;
                                detail.selectDeliverAuxiliaryQuantity = 0;
                                clear = true;
                            }
                        }
                        if (clear) {
                            double selectDeliverQuantity = 0;
                            double selectDeliverAuxiliaryQuantity = 0;
                            for (DvyProductExtend.DvyProduct.Detail detail : extend.dvyProduct.details) {
                                selectDeliverQuantity = DoubleUtil.add2(selectDeliverQuantity, detail.selectDeliverQuantity);
                                selectDeliverAuxiliaryQuantity = DoubleUtil.add2(selectDeliverAuxiliaryQuantity, detail.selectDeliverAuxiliaryQuantity);
                            }
                            extend.dvyProduct.selectDeliverQuantity = selectDeliverQuantity;
                            extend.dvyProduct.selectDeliverAuxiliaryQuantity = selectDeliverAuxiliaryQuantity;
                        }
                    }
                    TaskDispatcher.getInstance().runOnMain(() -> {
                        hideKeyboard();
                        updateTotals();
                        adapter.notifyDataSetChanged();
                    });
                });
            }
        }
    }

    /**
     * unitIndex 1 to 4 select unit2Ratio to unit5Ratio; 0 or any other value gives 1.
     */
    private double getUnitRatio(DvyProductExtend extend) {
        double ratio = 1;
        switch (extend.dvyProduct.unitIndex) {
            case 1:
                ratio = extend.dvyProduct.unit2Ratio;
                break;
            case 2:
                ratio = extend.dvyProduct.unit3Ratio;
                break;
            case 3:
                ratio = extend.dvyProduct.unit4Ratio;
                break;
            case 4:
                ratio = extend.dvyProduct.unit5Ratio;
                break;
            default:
                break;
        }
        return ratio;
    }

    /**
     * Opens the batch picker for the first detail's SKU. Products for which
     * checkProductStatus(2048) is true use Warehouse.SUPPLIER_WAREHOUSE_ID instead of the selected
     * warehouse.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showSpecificBatchDialog(DvyProductExtend orderExtend) {
        long warehouseId = orderExtend.productDetail.checkProductStatus(2048)
                ? Warehouse.SUPPLIER_WAREHOUSE_ID : selectedWarehouse.warehouseId;
        DeliveryBatchesDialog dialog = new DeliveryBatchesDialog(this, orderExtend.dvyProduct.details.get(0).skuId, orderExtend, warehouseId);
        dialog.setOnConfirmListener((detailList, deliverQuantity, returnQuantity) -> applyBatchSelection(orderExtend, detailList, deliverQuantity, returnQuantity));
        dialog.show();
    }

    /**
     * Asked on back when something is selected: the left button keeps the data by submitting it as
     * a draft, the right one cancels the task.
     */
    private void showSaveDraftDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setMessage(getString(R.string.sure_save_delivery_data))
                .setRightText(getString(R.string.back))
                .setLeftText(getString(R.string.retained_data)).build(this);
        dialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View v) {
                completeDelivery(true);
            }

            @Override
            public void onRightClick(View v) {
                presenter.cancelDelivery(delivery);
            }
        });
        dialog.show();
    }

    /**
     * Hands the full list to the presenter for sorting before submission, with the draft flag
     * passed as showLoading. Does nothing before products load.
     */
    private void reloadProducts(boolean showLoading) {
        if (productExtends != null) {
            presenter.sortAndShowProducts(productExtends, currentSortKey, selectedWarehouse != null ? selectedWarehouse.warehouseId : 0, true, true, showLoading);
        }
    }

    /**
     * Until a submission sets exitConfirmed, back never leaves directly: with nothing selected it
     * cancels the task through the presenter, otherwise it asks whether to keep the data.
     */
    @Override
    public void onBackPressed() {
        if (!exitConfirmed) {
            if (productCount == 0 && selectedDeliverQty == 0) {
                presenter.cancelDelivery(delivery);
            } else {
                showSaveDraftDialog();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * The all-select, print and cloud-print rows toggle their check boxes, so the all-select
     * listener still runs for its row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_warehouse:
                if (warehousePopup != null) {
                    warehousePopup.show(this, binding.llWarehouse);
                }
                break;
            case R.id.ll_filter:
                // Before data loads, currentSortKey is null, so building the popup here marks the
                // first option.
                if (filterPopup == null) {
                    initFilterPopup();
                }
                filterPopup.show(this, binding.llFilter);
                break;
            case R.id.ll_all_select:
                binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
                break;
            case R.id.ll_print:
                binding.cbPrint.setChecked(!binding.cbPrint.isChecked());
                break;
            case R.id.ll_cloud_print:
                binding.cbCloudPrint.setChecked(!binding.cbCloudPrint.isChecked());
                break;
            case R.id.tv_cancel:
                showCancelDialog();
                break;
            case R.id.tv_complete:
                completeDelivery(false);
                break;
            case R.id.tv_input_express:
                // The returned express info is stored and attached after the next successful save.
                Intent intent = InputExpressActivity.createIntent(this, 0, 0, delivery.dvyTaskId, false, true);
                ActivityLauncher.forFragmentActivity(this).launch(intent, this::onExpressResult);
                break;
            case R.id.iv_search_back:
                // Closing search clears the query, hides the keyboard and the search bar, and
                // shows the action bar button again.
                if (binding.llSearch.getVisibility() == View.VISIBLE) {
                    binding.etSearch.setText("");
                    KeyboardUtils.hideSoftInput(binding.etSearch);
                    binding.llSearch.setVisibility(View.GONE);
                    binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                }

                break;
            case R.id.iv_scan:
                QrCodeManager.startScanForResult(hostActivity, null);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus subscriber for a task conflict: the dialog cannot be dismissed by back or an
     * outside touch, and its only button cancels the task.
     */
    @Subscribe
    public void onDeliveryTaskConflict(DeliveryManager.TextRecord event) {
        if (event != null) {
            OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(event.text).setButtonText(getString(R.string.sure)).build(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setClickListener(v -> {
                dialog.dismiss();
                presenter.cancelDelivery(delivery);
            });
            dialog.show();
        }
    }

    //快递信息编辑回显
    private OrderExpressInfo expressInfo;

    /**
     * Only an OK result replaces the stored express info; a cancelled input keeps the previous
     * one.
     */
    private void onExpressResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            expressInfo = (OrderExpressInfo) SerializeUtils.deserialize(data.getByteArrayExtra("express"));
        }
    }

    private void showSearchBar(Object clicked) throws Exception {
        binding.llSearch.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftKeyboard(binding.etSearch);

    }

    /**
     * Both result handlers accept only an OK result with data; anything else leaves the list
     * unchanged.
     */
    private void onSpecActivityResult(int index, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            updateExtendFromIntent(index, data);
        }
    }

    private void onComboActivityResult(int index, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            updateExtendFromIntent(index, data);
        }
    }

    /**
     * Puts the product edited in the child screen back in place: the adapter row at the index
     * captured at launch, and the first productExtends entry with the same saleProductId. The
     * index must still point to the same row when the result arrives. All-select is unchecked and
     * totals are recomputed.
     */
    private void updateExtendFromIntent(int index, Intent data) {
        byte[] bytes = data.getByteArrayExtra("DvyProductExtend");
        DvyProductExtend updatedExtend = (DvyProductExtend) SerializeUtils.deserialize(bytes);

        if (updatedExtend != null) {
            adapter.getHighlightMap().remove(updatedExtend.productDetail.productId);
            adapter.getProductList().set(index, updatedExtend);

            adapter.notifyDataSetChanged();

            for (int i = 0; i < productExtends.size(); i++) {
                DvyProductExtend ex = productExtends.get(i);
                if (ex.dvyProduct.saleProductId == updatedExtend.dvyProduct.saleProductId) {
                    productExtends.set(i, updatedExtend);
                    break;
                }
            }

            resetAllSelect();
            updateTotals();
        }
    }


    /**
     * Removes the row's scan highlight, then opens something only for spec, combo or batch
     * products, at most once per second.
     */
    private void onItemClick(View view, int position) {
        DvyProductExtend currentExtend = adapter.getItem(position);

        if (currentExtend != null) {
            LongSparseArray<Long> map = adapter.getHighlightMap();
            if (map != null && map.get(currentExtend.productDetail.productId) != null) {
                map.remove(currentExtend.productDetail.productId);
                adapter.notifyDataSetChanged();
            }

            boolean isCombo = (currentExtend.productDetail.productStatus & 0x40L) != 0L;
            boolean isBatch = (currentExtend.productDetail.batchStatus & 1L) != 0L;
            boolean isSepc = (currentExtend.productDetail.productStatus & 4L) != 0L;

            if (!isSepc && !isCombo && !isBatch) {
                return;
            }

            long afterClickTime = System.currentTimeMillis();
            if (afterClickTime - lastClickTime < 1000) {
                return;
            }
            lastClickTime = afterClickTime;

            //指定批不能进入详情页  进入批次选择框
            if (!isSepc && isBatch && !currentExtend.dvyProduct.notClick) {
                showSpecificBatchDialog(currentExtend);
            } else {
                Class<?> comboClass = isCombo
                        ? ComboDeliveryOperationActivity.class : SpecDeliveryOperationActivity.class;

                Intent intent = new Intent(this, comboClass);
                // The child screen gets the current select-all state and warehouse, and the
                // product serialized as bytes.
                intent.putExtra("showNoStock", adapter.isSelectAll());
                intent.putExtra("warehouseId", selectedWarehouse.warehouseId);
                intent.putExtra("DvyProductExtend", SerializeUtils.serialize(currentExtend));
                ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> onComboActivityResult(position, resultCode, data));

            }
        }
    }

    /**
     * Same preview as for distribution images, built from the remark grid.
     */
    private void previewRemarkImage(BaseQuickAdapter ignoredAdapter, View ignoredView, int position) {
        ArrayList<MediaBean> mediaBeans = new ArrayList<>();
        for (String path : remarkImageAdapter.getData()) {
            mediaBeans.add(new MediaBean(path, false));
        }

        //图片预览
        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", mediaBeans);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

}
