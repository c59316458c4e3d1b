/*
 * Shows one product's stock in one warehouse, SKU by SKU, and lets the user filter it, edit it and
 * add batches. The presenter hands data back through setProduct and setBatchStocks. setProduct
 * copies the SKUs into allSkus, narrows them into displaySkuList by the spec elements in
 * selectedElements, and totals this warehouse's stock. Popups change the spec or batch filter, and
 * dialogs build edit or batch requests from the displayed SKU for the presenter. initData must run
 * before initViews, and initViews before afterInit, since each uses what the one before it set.
 */
package com.cytatix.operator.biz.product.productDetail;

import app.callback.Callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.databinding.ActivityStockDetailBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AddBatchDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.EditBatchAndStockDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import app.logger.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the StockDetailView the presenter reports to and as the adapter's batch action listener.
 * The product, SKU lists and spec selection below stay empty or null until setProduct runs.
 */
public class StockDetailActivity extends StockDetailActivityBase<ActivityStockDetailBinding, BatchStockPresenter> implements StockDetailView, BatchStockAdapter.OnBatchActionListener, View.OnClickListener {

    @Inject
    BatchStockPresenter presenter;
    /**
     * Caches the SKU list before the batch update screen opens; see batchUpdateStock.
     */
    @Inject
    ProductManager sessionManager;
    /**
     * Read once in initViews to decide whether the available-stock row is shown.
     */
    @Inject
    StockFlagChecker permissionChecker;
    private StockDetailAdapter stockAdapter;
    /**
     * Read from the intent in initData; it is 0 when the extra is absent.
     */
    private long productId;
    private Warehouse warehouse;
    private Product product;
    /**
     * Every SKU of the current product, with batch rows attached by setBatchStocks.
     */
    private List<ProductSkuModel> allSkus;
    /**
     * Subset of allSkus that matches the spec filter. This same list object is given to the
     * adapter in initViews, so it is only cleared and refilled, never reassigned, and row
     * positions from the adapter index into it.
     */
    private List<ProductSkuModel> displaySkuList;
    /**
     * SKU that the top-bar add-batch dialog targets; setBatchStocks sets it to the first SKU when
     * product status bit 4 is clear.
     */
    private ProductSkuModel selectedSku;
    /** 规格选择列表，选中元素 */
    private List<SpecElement> selectedElements;
    /** 规格选择框三角形 */
    private List<ImageView> specArrowViews;
    /** 规格名称 */
    private List<TextView> specNameViews;
    /**
     * Becomes true once initSpecViews has run, so later setProduct calls keep the user's spec
     * choice instead of resetting it.
     */
    private boolean specsInitialized = false;

    /**
     * Serializes the warehouse and unit list into extras; initData reads the warehouse and the
     * product id back.
     */
    public static void start(Context context, Warehouse warehouse, List<Product.Unit> unitList, long productId) {
        Intent intent = new Intent(context, StockDetailActivity.class);
        intent.putExtra("warehouse", SerializeUtils.serialize(warehouse));
        intent.putExtra("product_unit_list", SerializeUtils.serialize(unitList));
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    /**
     * Returns the injected instance, so injection must already have happened when the base class
     * asks for it.
     */
    @Override
    protected BatchStockPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityStockDetailBinding createBinding() {
        return ActivityStockDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Wires the click listeners; stockAdapter is created in initViews, so this must run after it.
     */
    @Override
    protected void afterInit() {
        binding.llSpec1.setOnClickListener(this);
        binding.llSpec2.setOnClickListener(this);
        binding.llSpec3.setOnClickListener(this);
        binding.llBatch.setOnClickListener(this);

        // The top-bar right area opens the add-batch dialog, whose request goes to selectedSku.
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::showAddBatchDialog);

        stockAdapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.tvBatchUpdateStock.setOnClickListener(this::onBatchUpdateClick);
    }

    @Override
    protected void initViews() {
        // The top-bar action starts hidden; setProduct decides later whether edit rights allow it.
        boolean availableStockFlag = permissionChecker.isAvailableStockFlag1Enabled();
        binding.llAvailableStock.setVisibility(availableStockFlag ? View.VISIBLE : View.GONE);
        binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);

        // The adapter gets displaySkuList itself, so later filtering only has to refill the list
        // and notify.
        stockAdapter = new StockDetailAdapter(R.layout.adapter_item_stock_detail, displaySkuList, false);
        binding.rvSkuStock.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSkuStock.setHasFixedSize(true);
        binding.rvSkuStock.setAdapter(stockAdapter);

        // Uses the product id and warehouse read in initData, which must therefore have run first.
        mPresenter.loadProductBatchPage(productId, warehouse.warehouseId);
    }

    @Override
    protected void initData() {
        productId = getIntent().getLongExtra("product_id", 0L);
        warehouse = (Warehouse) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouse"));
        allSkus = new ArrayList<>();
        displaySkuList = new ArrayList<>();
        selectedElements = new ArrayList<>();
        specArrowViews = new ArrayList<>();
        specNameViews = new ArrayList<>();
    }

    /**
     * Called when reloaded data no longer fits the stored spec selection (see setProduct); the
     * screen shows a message and closes.
     */
    @Override
    public void onDataError() {
        showMessage(R.string.data_error);
        finish();
    }

    @Override
    public void resetBatchFilter() {
        // Tag 0 is the index of the "all" entry in showBatchFilterPopup, so the next popup
        // preselects it.
        binding.tvBatch.setText(R.string.all);
        binding.tvBatch.setTag(0);
    }


    /**
     * Handles row child clicks. The edit icon opens a stock dialog prefilled from the SKU's first
     * stock entry, which refreshStockSummary has pruned to this warehouse. The add-batch text
     * opens a batch dialog whose request is tied to that row's SKU.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.iv_edit_stock) {
            EditBatchAndStockDialog editBatchAndStockDialog = new EditBatchAndStockDialog(hostActivity,
                    R.style.BottomDialog,
                    product.unitList,
                    product.auxiliaryUnitName,
                    displaySkuList.get(position).stocks.get(0).stock,
                    displaySkuList.get(position).stocks.get(0).auxiliaryStock);
            editBatchAndStockDialog.setConfirmListener((remark, stock, auxiliaryStock) -> editStock(position, remark, stock, auxiliaryStock));
            editBatchAndStockDialog.setCancelable(false);
            editBatchAndStockDialog.show();
        } else if (viewId == R.id.tv_add_batch) {
            AddBatchDialog addBatchDialog = new AddBatchDialog(hostActivity,
                    R.style.BottomDialog,
                    product.unitList,
                    product.auxiliaryUnitName,
                    product.batchStatus,
                    product.shelfLife,
                    product.shelfLifeType);
            addBatchDialog.setSubmitListener(request -> addBatchStockForSku(position, request));
            addBatchDialog.setCancelable(false);
            addBatchDialog.show();
        }
    }

    /**
     * The index follows the order of entries built in showBatchFilterPopup. All four stock
     * conditions are cleared first so only the chosen one is sent: index 3 leaves neqStock = 0.0
     * and the other three null, and index 0 sends none. With no stock page loaded yet, nothing
     * changes, not even the label.
     */
    private void onBatchFilterSelected(int index, ListSelectBean target) {
        ProductBatchStockPage2 stockPage = mPresenter.getStockPage();
        if (stockPage == null) {
            return;
        }

        // The index is kept in the tag so the popup can preselect it next time.
        binding.tvBatch.setTag(index);
        binding.tvBatch.setText(target.getTitle());

        stockPage.neqStock = null;
        stockPage.gtStock = null;
        stockPage.ltZeroStock = null;
        stockPage.eqZeroStock = null;

        switch (index) {
            case 0:
                break;
            case 1:
                stockPage.gtStock = 0.0;
                break;
            case 2:
                stockPage.ltZeroStock = true;
                break;
            case 3:
                stockPage.neqStock = 0.0;
                break;
            case 4:
                stockPage.eqZeroStock = true;
                break;
            default:
                break;
        }

        mPresenter.loadStockPage(stockPage);
    }

    /**
     * Element index 0 is the "all" entry that initSpecViews or setProduct inserts, so picking it
     * shows the spec's name instead of an element name. Picking the element already selected (same
     * elementId) returns early and skips the refilter and redraw.
     */
    private void onSpecElementSelected(int specIndex, int elementIndex, SpecElement element) {
        if (selectedElements.get(specIndex).elementId
                == product.specDetailList.get(specIndex).specElements.get(elementIndex).elementId) {
            // 选了相同的元素
            return;
        }
        selectedElements.set(specIndex, product.specDetailList.get(specIndex).specElements.get(elementIndex));
        if (elementIndex == 0) {
            specNameViews.get(specIndex).setText(product.specDetailList.get(specIndex).specName);
        } else {
            specNameViews.get(specIndex).setText(selectedElements.get(specIndex).elementName);
        }
        // Order matters: the summary totals displaySkuList, so the list must be refiltered before
        // it.
        filterSkus();
        refreshStockSummary();
        stockAdapter.notifyDataSetChanged();
    }

    private void showBatchFilterPopup() {
        // The add order below sets the indices that onBatchFilterSelected switches on: 0 for no
        // condition, 1 for above zero, 2 for below zero, 3 for not zero and 4 for equal to zero.
        List<ListSelectBean> dataList = new ArrayList<>();
        ListSelectBean all = new ListSelectBean(getString(R.string.all), false);
        ListSelectBean big = new ListSelectBean(getString(R.string.stock_more), false);
        ListSelectBean less = new ListSelectBean(getString(R.string.stock_less1), false);
        ListSelectBean notEquals = new ListSelectBean(getString(R.string.stock_no_equal), false);
        ListSelectBean equals = new ListSelectBean(getString(R.string.stock_equal), false);
        dataList.add(all);
        dataList.add(big);
        dataList.add(less);
        dataList.add(notEquals);
        dataList.add(equals);
        Object tag = binding.tvBatch.getTag();
        // With no filter chosen yet, the "not equal to zero" entry at index 3 is preselected.
        // Otherwise the Integer index stored by onBatchFilterSelected or resetBatchFilter is
        // preselected.
        if (tag == null) {
            dataList.get(3).setSelected(true);
        } else {
            int index = (Integer) tag;
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelected(i == index);
            }
        }
        SelectListPopup<ListSelectBean> popup = new SelectListPopup<>(hostActivity, dataList);
        popup.setSelectListener((SelectListPopup.OnItemSelectListener<ListSelectBean>) (index, target) -> onBatchFilterSelected(index, target));
        popup.show(hostActivity, binding.llFilter);
    }

    private void showSpecPopup(int specIndex) {
        // The spec's own element list, with its "all" entry at position 0, is what the popup
        // lists, so the popup index matches the element index used in onSpecElementSelected.
        SelectListPopup<SpecElement> popup = new SelectListPopup<>(hostActivity, product.specDetailList.get(specIndex).specElements);
        popup.setSelectListener((SelectListPopup.OnItemSelectListener<SpecElement>) (elementIndex, element) -> onSpecElementSelected(specIndex, elementIndex, element));
        popup.setDismissListener(() -> clearSpecSelection(specIndex));
        popup.show(hostActivity, binding.llFilter);
        // The arrow stays marked selected while the popup is open, and the dismiss listener resets
        // it.
        specArrowViews.get(specIndex).setSelected(true);
    }

    private void clearSpecSelection(int specIndex) {
        specArrowViews.get(specIndex).setSelected(false);
    }

    /**
     * Totals stock, locked stock and their auxiliary counterparts over the displayed SKUs.
     * Available stock is stock minus locked stock: stock 10 with 3 locked shows 7. As a side
     * effect, entries for other warehouses are removed from each displayed SKU's stocks. That is
     * what lets editStock and the row edit dialog read stocks.get(0) as this warehouse's entry.
     * SKUs hidden by the filter are not pruned until they are shown.
     */
    private void refreshStockSummary() {
        double stockNum = 0;
        double auxiliaryStock = 0;
        double lockStock = 0;
        double auxiliaryLockStock = 0;
        for (ProductSkuModel sku : displaySkuList) {
            // 只统计当前仓库的库存，其它仓库的库存记录移除
            Iterator<ProductSkuModel.Stocks> iterator = sku.stocks.iterator();
            while (iterator.hasNext()) {
                ProductSkuModel.Stocks stocks = iterator.next();
                if (stocks.warehouseId == warehouse.warehouseId) {
                    stockNum = DoubleUtil.add2(stockNum, stocks.stock);
                    lockStock = DoubleUtil.add2(lockStock, stocks.lockStock);
                    auxiliaryStock = DoubleUtil.add2(auxiliaryStock, stocks.auxiliaryStock);
                    auxiliaryLockStock = DoubleUtil.add2(auxiliaryLockStock, stocks.lockAuxiliaryStock);
                } else {
                    iterator.remove();
                }
            }
        }
        // Without an auxiliary unit name only the main-unit text is shown; otherwise the auxiliary
        // total follows in brackets with its unit name.
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            binding.tvRealityStock.setText(ProductUtils.formatQuantityWithUnits(stockNum, product.unitList, getScreenHeight()));
            binding.tvAvailableStock.setText(ProductUtils.formatQuantityWithUnits(stockNum - lockStock, product.unitList, getScreenHeight()));
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(ProductUtils.formatQuantityWithUnits(stockNum, product.unitList, getScreenHeight()));
            builder.append("(");
            builder.append(NumberFormatUtils.format(auxiliaryStock, getScreenHeight()));
            builder.append(product.auxiliaryUnitName);
            builder.append(")");
            binding.tvRealityStock.setText(builder.toString());
            builder = new StringBuilder();
            builder.append(ProductUtils.formatQuantityWithUnits(stockNum - lockStock, product.unitList, getScreenHeight()));
            builder.append("(");
            builder.append(NumberFormatUtils.format(auxiliaryStock - auxiliaryLockStock, getScreenHeight()));
            builder.append(product.auxiliaryUnitName);
            builder.append(")");
            binding.tvAvailableStock.setText(builder.toString());
        }
    }

    /**
     * 初始化规格
     */
    private void initSpecViews() {
        // Marks the specs as set up and empties the three index-aligned lists before refilling
        // them, so that for one to three specs, position i in each list refers to spec i.
        specsInitialized = true;
        selectedElements.clear();
        specNameViews.clear();
        specArrowViews.clear();
        // Clears any earlier choice on every element, then puts a chosen "all" entry at position 0
        // of each spec and makes it the starting selection. This changes the product's own element
        // lists.
        for (Spec spec : product.specDetailList) {
            for (SpecElement specElement : spec.specElements) {
                specElement.choose = false;
            }
            spec.specElements.add(0, new SpecElement(getString(R.string.all), true));
            selectedElements.add(spec.specElements.get(0));
        }
        int specsSize = product.specDetailList.size();
        // Only one to three specs get slots, and other counts add no views. With one spec, the
        // other slots stay INVISIBLE and keep their space, and dividers are turned off. With two,
        // the third slot is GONE.
        switch (specsSize) {
            case 1:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.INVISIBLE);
                binding.llSpec3.setVisibility(View.INVISIBLE);

                specArrowViews.add(binding.ivSpec1);
                specNameViews.add(binding.tvSpec1);
                specNameViews.get(0).setText(product.specDetailList.get(0).specName);
                binding.llFilter.setShowDividers(0);
                break;
            case 2:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.GONE);

                specArrowViews.add(binding.ivSpec1);
                specArrowViews.add(binding.ivSpec2);

                specNameViews.add(binding.tvSpec1);
                specNameViews.add(binding.tvSpec2);
                specNameViews.get(0).setText(product.specDetailList.get(0).specName);
                specNameViews.get(1).setText(product.specDetailList.get(1).specName);
                break;
            case 3:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.VISIBLE);

                specArrowViews.add(binding.ivSpec1);
                specArrowViews.add(binding.ivSpec2);
                specArrowViews.add(binding.ivSpec3);

                specNameViews.add(binding.tvSpec1);
                specNameViews.add(binding.tvSpec2);
                specNameViews.add(binding.tvSpec3);
                specNameViews.get(0).setText(product.specDetailList.get(0).specName);
                specNameViews.get(1).setText(product.specDetailList.get(1).specName);
                specNameViews.get(2).setText(product.specDetailList.get(2).specName);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeleteBatch(final int skuIndex, final int batchIndex) {
        // Asks for confirmation first; only the right button starts the delete.
        ChooseDialog.builder(hostActivity)
                .setMessage(R.string.sure_del)
                .setRightListener(dialog -> deleteBatchStock(skuIndex, batchIndex, dialog))
                .show();
    }

    /**
     * Sends a one-element id list, looking up the indices only at confirm time. Any exception,
     * such as an index out of range, is logged instead of thrown.
     */
    private void deleteBatchStock(final int skuIndex, final int batchIndex, Dialog dialog) {
        try {
            mPresenter.deleteBatchStocks(Collections.singletonList(displaySkuList.get(skuIndex).batchStockList.get(batchIndex).batchStockId));
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    @Override
    public void onEditBatch(int position, int batchIndex) {
        // Prefills the dialog with the batch row's stock and auxiliary stock; position indexes
        // displaySkuList and batchIndex that SKU's batchStockList.
        EditBatchAndStockDialog editBatchAndStockDialog = new EditBatchAndStockDialog(hostActivity,
                R.style.BottomDialog,
                product.unitList,
                product.auxiliaryUnitName,
                displaySkuList.get(position).batchStockList.get(batchIndex).stock,
                displaySkuList.get(position).batchStockList.get(batchIndex).auxiliaryStock);
        editBatchAndStockDialog.setConfirmListener((remark, stock, auxiliaryStock) -> editBatchStock(position, batchIndex, remark, stock, auxiliaryStock));
        editBatchAndStockDialog.setCancelable(false);
        editBatchAndStockDialog.show();
    }

    /**
     * Copies the batch row's identity fields and its sysVersion into the request, so the edit
     * names that exact batch and the version shown. Only the remark and the two quantities come
     * from the dialog.
     */
    private void editBatchStock(int skuIndex, int batchIndex, String remark, double stock, double auxiliaryStock) {
        EditBatchStockRequest request = new EditBatchStockRequest();
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        request.productId = productId;
        request.remark = remark;
        request.skuId = displaySkuList.get(skuIndex).skuId;
        request.stock = stock;
        request.auxiliaryStock = auxiliaryStock;
        request.warehouseId = warehouse.warehouseId;
        request.version = displaySkuList.get(skuIndex).batchStockList.get(batchIndex).sysVersion;
        request.batchNo = displaySkuList.get(skuIndex).batchStockList.get(batchIndex).batchNo;
        request.batchStockId = displaySkuList.get(skuIndex).batchStockList.get(batchIndex).batchStockId;
        request.failureTime = displaySkuList.get(skuIndex).batchStockList.get(batchIndex).failureTime;
        request.manufactureTime = displaySkuList.get(skuIndex).batchStockList.get(batchIndex).manufactureTime;
        mPresenter.saveBatchStock(request, warehouse.warehouseId);
    }

    @Override
    public void onClick(View v) {
        // Routes filter-bar clicks; the three spec slots map to spec indices 0 to 2, the order in
        // which initSpecViews fills its view lists.
        int i = v.getId();
        if (i == R.id.ll_batch) {
            showBatchFilterPopup();
        } else if (i == R.id.ll_spec1) {
            showSpecPopup(0);
        } else if (i == R.id.ll_spec2) {
            showSpecPopup(1);
        } else if (i == R.id.ll_spec3) {
            showSpecPopup(2);
        }
    }


    /**
     * Rebuilds each SKU's batch list from the flat list by matching skuId, clearing earlier rows
     * first so a reload doesn't duplicate them. It reads product and allSkus, so setProduct must
     * have run. With status bit 4 clear, allSkus must not be empty, since its first SKU becomes
     * selectedSku for the top-bar dialog that setProduct shows in that same case.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setBatchStocks(List<ProBatchStockEntity> batchStocks) {
        for (ProductSkuModel sku : allSkus) {
            sku.batchStockList.clear();
            for (ProBatchStockEntity batchStock : batchStocks) {
                if (sku.skuId == batchStock.skuId) {
                    sku.batchStockList.add(batchStock);
                }
            }
        }
        if ((product.productStatus & 4L) == 0) {
            selectedSku = allSkus.get(0);
        }
        stockAdapter.notifyDataSetChanged();
    }

    private void onBatchUpdateClick(View view) {
        batchUpdateStock();
    }

    /**
     * Caches all product SKUs under a fixed key. Once they are stored, it opens
     * BatchUpdateStockActivity with the product, warehouse, units and specs. A result of RESULT_OK
     * reloads the page; a cache error only hides the keyboard.
     */
    private void batchUpdateStock() {
        showToast("");
        addDisposable(sessionManager.cacheSkuModels("local.big_data.sku_model.to_batch_update_stock",
                product.productSkuModels, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        hideKeyboard();
                        final Intent intent = new Intent(hostActivity, BatchUpdateStockActivity.class);
                        intent.putExtra("product_id", product.productId);
                        intent.putExtra("warehouseId", warehouse.warehouseId);
                        intent.putExtra("warehouseName", warehouse.warehouseName);
                        intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));

                        // The specs are deep-copied before entries with elementId -1 are stripped,
                        // so the product's own lists keep the "all" entries that the filter popups
                        // show at position 0.
                        List<Spec> copySpecs = SerializeUtils.deepCopy(product.specDetailList);
                        copySpecs.stream().forEach(spec -> removeAllElement(spec));
                        intent.putExtra("spec_detail_list", SerializeUtils.serialize(copySpecs));
                        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, (resultCode, result) -> onBatchUpdateResult(resultCode, result));
                    }

                    private static void removeAllElement(Spec spec) {
                        spec.specElements.removeIf(e -> isAllElement(e));
                    }
                    private static boolean isAllElement(SpecElement specElement) {
                        return specElement.elementId == -1;
                    }
                    private void onBatchUpdateResult(int resultCode, Intent result) {
                        if (resultCode == Activity.RESULT_OK) {
                            mPresenter.loadProductBatchPage(productId, warehouse.warehouseId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                    }
                }));
    }

    /**
     * Takes the version from stocks.get(0), which after refreshStockSummary is this warehouse's
     * entry for the SKU; the quantities and remark come from the dialog.
     */
    private void editStock(int skuIndex, String remark, double stock, double auxiliaryStock) {
        EditStockRequest editStockRequest = new EditStockRequest();
        editStockRequest.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        editStockRequest.productId = productId;
        editStockRequest.remark = remark;
        editStockRequest.skuId = displaySkuList.get(skuIndex).skuId;
        editStockRequest.stock = stock;
        editStockRequest.auxiliaryStock = auxiliaryStock;
        editStockRequest.version = displaySkuList.get(skuIndex).stocks.get(0).version;
        editStockRequest.warehouseId = warehouse.warehouseId;
        mPresenter.editStock(editStockRequest, warehouse.warehouseId);
    }

    /**
     * Fills the fields the dialog leaves out: the session's corp, the product, the row's SKU and
     * the warehouse.
     */
    private void addBatchStockForSku(int position, EditBatchStockRequest request) {
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        request.productId = productId;
        request.skuId = displaySkuList.get(position).skuId;
        request.warehouseId = warehouse.warehouseId;
        mPresenter.editBatchStock(request, warehouse.warehouseId);
    }

    /**
     * Top-bar version of the add-batch dialog, built from the same product settings as the row
     * version.
     */
    private void showAddBatchDialog(View view) {
        AddBatchDialog dialog = new AddBatchDialog(hostActivity,
                R.style.BottomDialog,
                product.unitList,
                product.auxiliaryUnitName,
                product.batchStatus,
                product.shelfLife,
                product.shelfLifeType);
        dialog.setSubmitListener(request -> addBatchStock(request));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * selectedSku is only set by setBatchStocks, so this relies on batch data having arrived
     * first.
     */
    private void addBatchStock(EditBatchStockRequest request) {
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        request.productId = productId;
        request.skuId = selectedSku.skuId;
        request.warehouseId = warehouse.warehouseId;
        mPresenter.editBatchStock(request, warehouse.warehouseId);
    }

    /**
     * 根据当前选中的规格，过滤显示的sku
     */
    private void filterSkus() {
        displaySkuList.clear();
        for (ProductSkuModel productSkuModel : allSkus) {
            switch (productSkuModel.elements.size()) {
                case 1:
                    if (selectedElements.get(0).elementId == -1 || selectedElements.get(0).elementId == productSkuModel.elements.get(0).elementId) {
                        displaySkuList.add(productSkuModel);
                    }
                    break;
                case 2:
                    if ((selectedElements.get(0).elementId == -1 || selectedElements.get(0).elementId == productSkuModel.elements.get(0).elementId)
                            && (selectedElements.get(1).elementId == -1 || selectedElements.get(1).elementId == productSkuModel.elements.get(1).elementId)) {
                        displaySkuList.add(productSkuModel);
                    }
                    break;
                case 3:
                    if ((selectedElements.get(0).elementId == -1 || selectedElements.get(0).elementId == productSkuModel.elements.get(0).elementId)
                            && (selectedElements.get(1).elementId == -1 || selectedElements.get(1).elementId == productSkuModel.elements.get(1).elementId)
                            && (selectedElements.get(2).elementId == -1 || selectedElements.get(2).elementId == productSkuModel.elements.get(2).elementId)) {
                        displaySkuList.add(productSkuModel);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setProduct(Product product) {
        this.product = product;
        // Edit rights need product permission 16, product status 2048 not set and warehouse status
        // bit 4 clear.
        boolean hasProductEditAuth = AuthorityUtils.hasProductPermission(16L)
                && !this.product.checkProductStatus(2048)
                && (warehouse.warehouseStatus & 4L) == 0
                && !this.product.checkProductStatus(2048);

        allSkus.clear();
        allSkus.addAll(product.productSkuModels);
        displaySkuList.clear();
        displaySkuList.addAll(allSkus);

        if (this.product.specDetailList.isEmpty()) {
            // 无规格
            binding.llFilter.setVisibility(View.GONE);
        } else {
            binding.llFilter.setVisibility(View.VISIBLE);
            // The first load builds the spec slots. On later loads, an "all" entry is inserted
            // into the new product's lists again and the stored selection is marked chosen by
            // matching elementId, then the SKUs are refiltered.
            if (!specsInitialized) {
                initSpecViews();
            } else {
                // A changed spec count can't be mapped onto the stored selection, so the screen
                // closes through onDataError.
                if (selectedElements.size() != this.product.specDetailList.size()) {
                    onDataError();
                    return;
                }
                // 重新插入“全部”元素，并恢复之前选中的元素
                for (int i = 0; i < this.product.specDetailList.size(); i++) {
                    this.product.specDetailList.get(i).specElements.add(0, new SpecElement(getString(R.string.all), false));
                    SpecElement selectedElement = selectedElements.get(i);
                    for (SpecElement element : this.product.specDetailList.get(i).specElements) {
                        if (element.elementId == selectedElement.elementId) {
                            element.choose = true;
                        }
                    }
                }
                filterSkus();
            }
        }
        // Runs in both branches after any refiltering, so the totals match what is displayed.
        refreshStockSummary();

        // The add-batch button needs edit rights and product status bit 4 clear, the same case in
        // which setBatchStocks sets selectedSku.
        binding.topBar.getRightRelativeLayout().setVisibility(hasProductEditAuth
                && (this.product.productStatus & 4L) == 0 ? View.VISIBLE : View.GONE);


        // Maps batchStatus to the adapter's code. Bit 4 clear gives 2; with bit 4 set, bit 2 set
        // gives 0 and bit 2 clear gives 1. For example, batchStatus 6 gives 0, 4 gives 1 and 2
        // gives 2.
        int batchUseStatus = 0;
        boolean isOpenBatch = (this.product.batchStatus & 4L) != 0L;
        if (isOpenBatch) {
            boolean isUseBatch = (this.product.batchStatus & 2L) != 0;
            if (isUseBatch) {
                batchUseStatus = 0;
            } else {
                batchUseStatus = 1;
            }
        } else {
            batchUseStatus = 2;
        }

        stockAdapter.setCanEdit(hasProductEditAuth);
        stockAdapter.updateOtherData(this.product.unitList,
                this.product.auxiliaryUnitName,
                batchUseStatus,
                (this.product.batchStatus & 1L) != 0,
                (this.product.productStatus & 4L) != 0);
        // With batch bit 1 set, no refresh happens here; setBatchStocks notifies the adapter once
        // batch rows are attached.
        if ((this.product.batchStatus & 1L) == 0) {
            stockAdapter.notifyDataSetChanged();
        }

        // Batch update is offered only with edit rights, product status 4 set and batch bit 1
        // clear.
        if (hasProductEditAuth && this.product.checkProductStatus(4)
                && (this.product.batchStatus & 1L) == 0) {
            binding.llBatchUpdateStock.setVisibility(View.VISIBLE);
        } else {
            binding.llBatchUpdateStock.setVisibility(View.GONE);
        }

        // With batch bit 1 set, the batch filter is shown, and the filter bar is made visible
        // again even when the product has no specs. In that case the spec slots are hidden and
        // view is shown in their place.
        if ((product.batchStatus & 1L) != 0) {
            binding.llFilter.setVisibility(View.VISIBLE);
            binding.llBatch.setVisibility(View.VISIBLE);
            if (this.product.specDetailList.isEmpty()) {
                binding.view.setVisibility(View.VISIBLE);
                binding.llSpec1.setVisibility(View.GONE);
                binding.llSpec2.setVisibility(View.GONE);
                binding.llSpec3.setVisibility(View.GONE);
            } else {
                binding.view.setVisibility(View.GONE);
            }
        } else {
            binding.llBatch.setVisibility(View.GONE);
        }
    }

}
