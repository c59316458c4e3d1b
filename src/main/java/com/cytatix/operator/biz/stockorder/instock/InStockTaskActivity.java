/*
 * Builds an in-stock task for one stock order: the user enters quantities per product and SKU,
 * then picks a warehouse, entry time and remark. initData reads the order id, sets the entry time
 * to now and picks the default sort. initViews wires the UI and asks the presenter to load the
 * task. Loaded data comes back through onTaskLoaded and onProductsLoaded, and check outcomes
 * through handleCheckResult and goToWarehousing. The products list is the shared master data:
 * searches, select-all, edits, conflict marking and submission all read or mutate it. taskBean
 * stays null until onTaskLoaded runs, and the header, warehouse, remark and submit steps all
 * dereference it.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityInStockTaskBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.TimeManager;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.MixedSelectPopupWindow;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.callback.Callback;
import scanner.ScanGate;
import scanner.ScanHost;
import selection.SelectableItem;
import selection.SelectOption;

/**
 * Implements ScanHost.ScanStateListener and returns itself from getDefaultScanCallback, so scanned
 * codes come back to onScanResult here.
 */
public class InStockTaskActivity extends InStockTaskHiltActivity<ActivityInStockTaskBinding, InStockTaskPresenter> implements ScanHost.ScanStateListener {

    /**
     * Used only by searchProducts to filter the products list by keyword.
     */
    @Inject
    ProductManager stockOrderManager;
    /**
     * Read once in initViews; when branches are disabled the warehouse row is hidden, so it cannot
     * be clicked.
     */
    @Inject
    CorporationManager shopConfigManager;
    /**
     * createPresenter returns this injected instance, so every call through the base class's
     * presenter reaches it.
     */
    @Inject
    InStockTaskPresenter taskPresenter;
    /**
     * Stock order being entered; 0 when the launching intent lacks the "order_id" extra.
     */
    private long orderId;
    /**
     * Entry-to-warehouse time in epoch milliseconds; it starts at the current time, the date
     * picker changes it, and submitInStockTask sends it.
     */
    private long entryTime;
    /**
     * Current sort option; its subtitle and sortType go with every load request, and
     * refreshSortLabel renders it.
     */
    protected ListSelectBean sortSelection;
    private List<SelectOption> sortOptions;
    private SelectListPopup<Warehouse> warehousePopup;
    private MixedSelectPopupWindow sortPopup;
    /**
     * Master product list that holds user input; the adapter may instead show a filtered list
     * returned by searchProducts.
     */
    private List<StockPartTaskProductExtend> products;
    /**
     * Null until onTaskLoaded; holds the warehouse, remark and version that the submit step sends.
     */
    private InStockTaskBean taskBean;
    private InStockTaskProductAdapter productAdapter;

    /**
     * The extra key must match the one read in initData, or orderId falls back to 0.
     */
    public static void launch(Context context, long orderId) {
        Intent intent = new Intent(context, InStockTaskActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getLongExtra("order_id", 0L);
        entryTime = TimeManager.getInstance().getCurrentCalendar().getTime().getTime();
        products = new ArrayList<>();
        sortOptions = presenter.buildSortOptions();
        // The first option is the default sort; the cast requires buildSortOptions to return
        // ListSelectBean items.
        sortSelection = (ListSelectBean) sortOptions.get(0);
    }

    @Override
    protected InStockTaskPresenter createPresenter() {
        return taskPresenter;
    }

    @Override
    protected ActivityInStockTaskBinding createBinding() {
        return ActivityInStockTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        // The switch style is applied before the base content setup runs, so views created there
        // use it.
        setTheme(R.style.BlueColorSwitchStyle);
        super.initContent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        binding.actionBar.getLeftRelativeLayout().setOnClickListener(this::onLeftActionClicked);
        binding.actionBar.setRightOnClickListener(this::onScanClicked);
        // Every keystroke refilters the list, with expanded set to false; scan results take the
        // expanded path instead.
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchProducts(s.toString(), false);
            }
        });
        binding.ivSearch.setOnClickListener(this::showSearchBar);
        binding.llWarehouse.setVisibility(shopConfigManager.isBranchEnabled() ? View.VISIBLE : View.GONE);
        // Shows the initial entry time, which initData set to the moment the screen opened.
        binding.tvTime.setText(DateUtils.formatTime(entryTime, "yyyy-MM-dd HH:mm"));
        refreshSortLabel();

        productAdapter = new InStockTaskProductAdapter(R.layout.item_of_in_stock_task_product);
        binding.rvProduct.setHasFixedSize(true);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvProduct.setAdapter(productAdapter);

        // The whole task is loaded here (header and products), while sort changes reload only the
        // products. sortType 2 maps to flag 1 and any other type to 0, so sortType 1 sends 0.
        presenter.loadTask(orderId, sortSelection.getSubtitle(), sortSelection.getSortType() == 2 ? 1 : 0);
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        binding.llRemark.setOnClickListener(this::openRemarkEditor);
        binding.llWarehouse.setOnClickListener(this::onWarehouseClicked);
        binding.ivSort.setOnClickListener(this::onSortIconClicked);
        binding.tvSort.setOnClickListener(this::onSortTextClicked);
        binding.tvTime.setOnClickListener(this::onTimeTextClicked);
        binding.ivTime.setOnClickListener(this::onTimeIconClicked);
        binding.scAll.setOnCheckedChangeListener(this::onSelectAllChanged);
        binding.tvLabelPrinter.setOnClickListener(this::printLabels);
        binding.tvInStock.setOnClickListener(this::onSubmitClicked);
        productAdapter.setOnItemClickListener(this::onProductItemClick);
    }

    /**
     * While the search bar is open, the left action only closes it. Clearing the text fires the
     * watcher, which refilters with an empty keyword. Otherwise back runs onBackPressed, which
     * asks before deleting the task.
     */
    private void onLeftActionClicked(View view) {
        if (binding.llSearch.getVisibility() == View.VISIBLE) {
            binding.etSearch.setText("");
            KeyboardUtils.hideSoftInput(binding.etSearch);
            binding.llSearch.setVisibility(View.GONE);
            binding.ivEmptyImage.setVisibility(View.GONE);
        } else {
            onBackPressed();
        }
    }

    private void onScanClicked(Object it) throws Exception {
        QrCodeManager.startScan(this, 6, null);
    }

    /**
     * Opening the bar does not search on its own; filtering starts with the first text change.
     */
    private void showSearchBar(View view) {
        binding.llSearch.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftKeyboard(binding.etSearch);
    }

    private void onTimeTextClicked(View view) {
        showTimePicker();
    }

    private void onTimeIconClicked(View view) {
        showTimePicker();
    }

    /**
     * Used for both the first load and reloads after a sort change. When rows already exist, each
     * new row first takes the user's typed quantities and select flags from the old row with the
     * same stockOrderProductId, so re-sorting keeps the input. The summary is then recomputed, and
     * a non-empty search keyword is reapplied so the visible list stays filtered.
     */
    public void onProductsLoaded(List<StockPartTaskProductExtend> data) {
        if (!this.products.isEmpty()) {
            data.stream().forEach(this::copyProductInputs);
            this.products.clear();
        }
        this.products.addAll(data);
        refreshStockSummary();
        String keyword = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            productAdapter.setNewData(products);
        } else {
            searchProducts(keyword, false);
        }
    }

    @Override
    public void onScanResult(String result) {
        binding.llSearch.setVisibility(View.VISIBLE);
        binding.etSearch.setTextNotNotify(result);
        binding.etSearch.selectAll();
        searchProducts(result, true);
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        return this;
    }

    /**
     * Opens with the current entry time selected; the picked value is merged into entryTime by
     * applyEntryTime.
     */
    private void showTimePicker() {
        SingleDateChooseDialog.newBuilder(hostActivity)
                .setTitle3(hostActivity.getString(R.string.choose_in_stock_time))
                .setSelectedDate(entryTime)
                .setInitialDate(DateUtils.endOfTwoYearsAhead())
                .setListener(timeOfDay -> applyEntryTime(timeOfDay))
                .show();
    }

    // Moves the entry time to the chosen day while keeping its time of day.
    private void applyEntryTime(long timeOfDay) {
        // Result = picked value + (entryTime − start of its day). With entryTime at 14:30, the
        // offset is 52,200,000 ms, so if the picked value is midnight of another day the result is
        // 14:30 on that day.
        long todayStart = DateUtils.startOfDayOf(entryTime).getTime();
        entryTime = entryTime + timeOfDay - todayStart;
        binding.tvTime.setText(DateUtils.formatTime(entryTime, "yyyy-MM-dd HH:mm"));
    }

    /**
     * Changing the sort reloads products only; onProductsLoaded carries the typed quantities over
     * to the reloaded rows.
     */
    private void onSortSelected(int position, SelectableItem item) {
        sortSelection = (ListSelectBean) item;
        refreshSortLabel();
        presenter.loadTaskProducts(orderId, sortSelection.getSubtitle(), sortSelection.getSortType() == 2 ? 1 : 0);
    }

    private void onWarehouseClicked(View view) {
        showWarehousePicker();
    }

    /**
     * The popup is built once. Selected marks are computed from taskBean.warehouseId only at that
     * moment, so taskBean must already be loaded.
     */
    private void showWarehousePicker() {
        if (warehousePopup == null) {
            List<Warehouse> warehouses = presenter.getWarehouses();
            Stream.of(warehouses).forEach(this::markWarehouseSelected);
            warehousePopup = new SelectListPopup<>(hostActivity, warehouses);
            warehousePopup.setSelectListener(this::onWarehouseSelected);
        }
        warehousePopup.show(hostActivity, binding.llWarehouse);
    }

    /**
     * Writes the choice into taskBean, which submitInStockTask later reads for warehouseId and
     * warehouseName.
     */
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        this.taskBean.warehouseId = warehouse.warehouseId;
        this.taskBean.warehouseName = warehouse.warehouseName;
        binding.tvWarehouse.setText(getString(R.string.in_stock_warehouse_format, taskBean.warehouseName));
    }

    private void onSortIconClicked(View view) {
        showSortPopup();
    }

    private void onSortTextClicked(View view) {
        showSortPopup();
    }

    /**
     * Built lazily once with the same sortOptions list; picks go to onSortSelected.
     */
    public void showSortPopup() {
        if (sortPopup == null) {
            sortPopup = new MixedSelectPopupWindow<>(hostActivity, null);
            sortPopup.setSelectListener(this::onSortSelected);
            sortPopup.setData(sortOptions);
        }
        sortPopup.show(hostActivity, binding.llSort);
    }

    /**
     * Checks run in a fixed priority order and only the first non-empty list is reported.
     * Out-of-stock, unit-difference and over-remaining cases only show a message. Batch-close and
     * auxiliary-close cases let the user confirm, and confirming submits the same req. When every
     * list is empty, this method does nothing.
     */
    public void handleCheckResult(CheckCreateTaskRes result, CreateInStockTaskReq req) {
        if (!result.outOfStockDetails.isEmpty()) {
            showOutOfStockDialog(result.outOfStockDetails);
        } else if (!result.unitDifferenceDetails.isEmpty()) {
            showHintDialog(getString(R.string.input_aux_qty_hint));
        } else if (!result.batchManageCloseDetails.isEmpty()) {
            showBatchCloseDialog(result.batchManageCloseDetails, req);
        } else if (!result.auxiliaryCloseDetails.isEmpty()) {
            showAuxiliaryCloseDialog(result.auxiliaryCloseDetails, req);
        } else if (!result.overRemainStockDetails.isEmpty()) {
            showHintDialog(getString(R.string.input_number_big_to_no_in_stock_number));
        }
    }

    /**
     * finish removes this screen, so going back from the warehousing screen does not return here.
     */
    public void goToWarehousing(long orderId) {
        Intent jumpIntent = new Intent(hostActivity, StockOrderWarehousingActivity.class);
        jumpIntent.putExtra("order_id", orderId);
        startActivity(jumpIntent);
        finish();
    }

    /**
     * Each product whose productId appears in the list gets outStockConflict set. List.sort is
     * stable and Boolean.compare orders false before true, so conflicting rows move to the end and
     * keep their relative order.
     */
    private void showOutOfStockDialog(List<CheckCreateTaskRes.DetailBean> outOfStockList) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(getString(R.string.out_of_stock_hint)).build(hostActivity);
        dialog.setCancelable(false);
        dialog.show();
        products.stream().forEach(x -> markOutStockConflict(outOfStockList, x));
        products.sort((x, y) -> compareConflict(x, y));
        productAdapter.notifyDataSetChanged();
    }

    /**
     * The message lists products as "1、A；2、B。": numbered, separated by "；", with "。" after the
     * last one. Confirming sends the unchanged req through submitInStockTask, and the dialog
     * cannot be dismissed by cancel-touch.
     */
    private void showBatchCloseDialog(List<CheckCreateTaskRes.DetailBean> details, CreateInStockTaskReq req) {
        StringBuilder content = new StringBuilder();
        content.append(getString(R.string.in_task_batch_close_hint));
        for (int i = 0; i < details.size(); i++) {
            content.append(i + 1);
            content.append("、");
            content.append(details.get(i).productName);
            content.append(i == details.size() - 1 ? "。" : "；");
        }
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder().setContent(content.toString()).build(hostActivity);
        dialog.setClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onConfirm(View view) {
                presenter.submitInStockTask(req);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Uses the same numbered-list format and confirm behaviour as the batch dialog, under the
     * auxiliary-unit heading.
     */
    private void showAuxiliaryCloseDialog(List<CheckCreateTaskRes.DetailBean> details, CreateInStockTaskReq req) {
        StringBuilder content = new StringBuilder();
        content.append(getString(R.string.in_task_sub_unit_close_hint));
        for (int i = 0; i < details.size(); i++) {
            content.append(i + 1);
            content.append("、");
            content.append(details.get(i).productName);
            content.append(i == details.size() - 1 ? "。" : "；");
        }
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder().setContent(content.toString()).build(hostActivity);
        dialog.setClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onConfirm(View view) {
                presenter.submitInStockTask(req);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * sortType 1 reads as descending and any other value as ascending. A selected option shows
     * "press" plus the title plus the order; otherwise the product-filter format with the title is
     * shown.
     */
    private void refreshSortLabel() {
        String sortText = getString(sortSelection.getSortType() == 1 ? R.string.desc_order : R.string.asc_order);
        binding.tvSort.setText(sortSelection.getSelected() ? getString(R.string.press) + sortSelection.getTitle() + sortText :
                getString(R.string.product_filter, sortSelection.getTitle()));
    }

    /**
     * Requires taskBean to be set. An empty supplier shows a placeholder, an empty remark shows a
     * grey "add remark" prompt, and the product count is formatted with 0 decimals.
     */
    private void refreshHeader() {
        binding.tvWarehouse.setText(getString(R.string.in_stock_warehouse_format, taskBean.warehouseName));
        binding.tvCorpName.setText(TextUtils.isEmpty(taskBean.supplierCompany) ? getString(R.string.no_supplier) : taskBean.supplierCompany);
        binding.tvOrderNumber.setText(taskBean.orderNo);
        binding.tvHandlerPerson.setText(taskBean.followerName);
        if (TextUtils.isEmpty(taskBean.partRemark)) {
            binding.tvRemark.setText(R.string.add_remark);
            binding.tvRemark.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_7F7F7F));
        } else {
            binding.tvRemark.setText(taskBean.partRemark);
            binding.tvRemark.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
        }
        binding.tvProductNumber.setText(getString(R.string.together_product_count, NumberFormatUtils.formatNumber(taskBean.productCount, 0)));
    }

    private void showHintDialog(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(message).build(hostActivity);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * pos indexes the adapter's current list, which may be a search result, so the row comes from
     * the adapter rather than from products. The edited result arrives in onProductEdited.
     */
    private void openProductDetail(int pos) {
        StockPartTaskProductExtend item = productAdapter.getItem(pos);
        if (item != null) {
            Intent intent = InStockOrderPlacingActivity.createIntent(hostActivity, item.partProduct, taskBean.warehouseId);
            ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, (resultCode, data) -> onProductEdited(resultCode, data));
        }
    }

    private void onProductEdited(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The child returns the edited product as serialized bytes; a null result leaves the
            // list unchanged but still refreshes it.
            StockPartTaskProductExtend.StockPartProductDto dto = (StockPartTaskProductExtend.StockPartProductDto) SerializeUtils.deserialize(data.getByteArrayExtra("stockPartProductDto"));
            if (dto != null) {
                for (StockPartTaskProductExtend product : products) {
                    // Only the first row with the same stockOrderProductId has its partProduct
                    // replaced.
                    if (product.partProduct.stockOrderProductId == dto.stockOrderProductId) {
                        product.partProduct = dto;
                        break;
                    }
                }
            }
            productAdapter.notifyDataSetChanged();
            refreshStockSummary();
        }
    }

    /**
     * The presenter's Pair holds the stock text as first and the remaining value as second, which
     * goes into the residue format string.
     */
    public void refreshStockSummary() {
        Pair summary = presenter.calculateStockSummary(products);
        binding.tvStock.setText((CharSequence) summary.first);
        binding.tvResidueStock.setText(getString(R.string.residue_stock_format, summary.second));
    }

    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        openProductDetail(position);
    }

    /**
     * Applies to every product in the master list, not only to filtered rows. It also clears
     * out-of-stock conflict marks, then redraws and recomputes the summary.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        Stream.of(products).forEach(x -> applySelectAllToProduct(isChecked, x));
        productAdapter.notifyDataSetChanged();
        refreshStockSummary();
    }

    /**
     * Labels are printed for all loaded products, whatever the search filter shows.
     */
    private void printLabels(View view) {
        OrderPrintLabelActivity.startWithProducts(hostActivity, products);
    }

    /**
     * When any SKU has a main quantity but no auxiliary quantity while auxiliary stock remains,
     * the user must confirm before the request is built.
     */
    private void onSubmitClicked(View view) {
        boolean hasIncompleteAux = hasAnyAuxIncompleteProduct();
        if (hasIncompleteAux) {
            TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder().setContent(getString(R.string.sub_unit_stock_is_zero)).build(hostActivity);
            dialog.setClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
                @Override
                public void onCancel(View view) {

                }

                @Override
                public void onConfirm(View view) {
                    submitInStockTask();
                }
            });
            dialog.show();
        } else {
            submitInStockTask();
        }
    }

    private void submitInStockTask() {
        // The company, follower id and follower name come from the current session; the version,
        // remark and warehouse come from taskBean.
        CreateInStockTaskReq request = new CreateInStockTaskReq();
        request.corpId = SessionManager.getInstance().getSession().getCorpId();
        request.entryWarehouseTime = entryTime;
        request.followerId = SessionManager.getInstance().getSession().getStaffId();
        request.followerName = SessionManager.getInstance().getStaffRead().getStaffName();
        request.stockOrderId = orderId;
        request.version = taskBean.sysVersion;
        request.remark = taskBean.partRemark;
        request.warehouseId = taskBean.warehouseId;
        request.warehouseName = taskBean.warehouseName;
        for (StockPartTaskProductExtend product : products) {
            CreateInStockTaskReq.ProductsBean productsBean = new CreateInStockTaskReq.ProductsBean();
            productsBean.productId = product.partProduct.productId;
            productsBean.stockOrderProductId = product.partProduct.stockOrderProductId;
            productsBean.remark = product.partProduct.productRemark;
            for (StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean : product.partProduct.skuDetails) {
                // Only SKUs with a non-zero main quantity are sent, and products left with no such
                // SKU are dropped from the request.
                if (!NumberUtils.isZeroWithinPrecision(skuDetailsBean.getUseQuantity(), getScreenHeight())) {
                    CreateInStockTaskReq.ProductsBean.PartSkuDetailsBean partSkuDetailsBean = new CreateInStockTaskReq.ProductsBean.PartSkuDetailsBean();
                    partSkuDetailsBean.batchNo = skuDetailsBean.batchNo;
                    partSkuDetailsBean.failureTime = skuDetailsBean.failureTime;
                    partSkuDetailsBean.manufactureTime = skuDetailsBean.manufactureTime;
                    partSkuDetailsBean.realAuxiliaryQuantity = skuDetailsBean.getUseAuxQuantity();
                    partSkuDetailsBean.realQuantity = skuDetailsBean.getUseQuantity();
                    partSkuDetailsBean.skuId = skuDetailsBean.skuId;
                    partSkuDetailsBean.stockOrderSkuId = skuDetailsBean.stockOrderSkuId;
                    productsBean.partSkuDetails.add(partSkuDetailsBean);
                }
            }
            if (!productsBean.partSkuDetails.isEmpty()) {
                request.products.add(productsBean);
            }
        }
        // When nothing has a quantity, a toast is shown and no request reaches the presenter.
        if (request.products.isEmpty()) {
            showToastRes(R.string.please_input_main_unit_in_stock_number);
            return;
        }
        presenter.createInStockTask(request);
    }

    /**
     * The current remark is passed under "productRemark", and onRemarkEdited reads the result back
     * under the same key.
     */
    private void openRemarkEditor(View view) {
        Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
        intent.putExtra("productRemark", taskBean.partRemark);
        intent.putExtra("add_remark_type", 71);
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, (resultCode, data) -> onRemarkEdited(resultCode, data));
    }

    /**
     * The new remark is stored in taskBean, so the next submit sends it. Styling follows
     * refreshHeader: empty shows the grey prompt, otherwise black text.
     */
    private void onRemarkEdited(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            this.taskBean.partRemark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(this.taskBean.partRemark)) {
                binding.tvRemark.setText(R.string.add_remark);
                binding.tvRemark.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_7F7F7F));
            } else {
                binding.tvRemark.setText(this.taskBean.partRemark);
                binding.tvRemark.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
            }
        }
    }

    /**
     * True as soon as any SKU of any product matches isAuxUnitIncomplete.
     */
    private boolean hasAnyAuxIncompleteProduct() {
        return Stream.of(products).anyMatch(x -> hasAuxIncompleteSku(x));
    }

    private boolean hasAuxIncompleteSku(StockPartTaskProductExtend product) {
        return Stream.of(product.partProduct.skuDetails).anyMatch(x -> isAuxUnitIncomplete(x));
    }

    /**
     * All three must hold. With main quantity 5, auxiliary quantity 0 and remaining auxiliary 2,
     * this is true. With remaining auxiliary 0 it is false, since there is nothing left to fill.
     */
    private boolean isAuxUnitIncomplete(StockPartTaskProductExtend.SkuDetailsBean sku) {
        return !NumberUtils.isZeroWithinPrecision(sku.getUseQuantity(), getScreenHeight())
                && NumberUtils.isZeroWithinPrecision(sku.getUseAuxQuantity(), getScreenHeight())
                && !NumberUtils.isZeroWithinPrecision(sku.remainAuxiliaryQuantity, getScreenHeight());
    }

    /**
     * Filters the master list through stockOrderManager. A non-empty keyword collapses the app bar
     * so results get room. The empty image shows when the result is null or empty, and the adapter
     * then shows the filtered list, not products. On error the displayed list is left as it was.
     */
    private void searchProducts(String value, boolean expanded) {
        stockOrderManager.filterStockPartProducts(value, expanded, products, new Callback<List<StockPartTaskProductExtend>>() {
            @Override
            public void onSuccess(List<StockPartTaskProductExtend> result) {
                if (!TextUtils.isEmpty(value)) {
                    binding.appBarLayout.setExpanded(false, true);
                }
                binding.ivEmptyImage.setVisibility(result == null || result.isEmpty() ? View.VISIBLE : View.GONE);
                productAdapter.setNewData(result);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Marks exactly the warehouse whose id equals the task's current warehouseId.
     */
    private void markWarehouseSelected(Warehouse warehouse) {
        warehouse.selected = warehouse.warehouseId == taskBean.warehouseId;
    }

    /**
     * false sorts before true, so rows without conflicts come first.
     */
    private static int compareConflict(StockPartTaskProductExtend x, StockPartTaskProductExtend y) {
        return Boolean.compare(x.partProduct.outStockConflict, y.partProduct.outStockConflict);
    }

    private static void markOutStockConflict(List<CheckCreateTaskRes.DetailBean> outOfStockList, StockPartTaskProductExtend product) {
        product.partProduct.outStockConflict = outOfStockList.stream().anyMatch(outOfStock -> isSameProduct(product, outOfStock));
    }

    /**
     * Matches by productId, so every row of the same product is flagged, even when it appears
     * under several stockOrderProductIds.
     */
    private static boolean isSameProduct(StockPartTaskProductExtend product, CheckCreateTaskRes.DetailBean outOfStock) {
        return product.partProduct.productId == outOfStock.productId;
    }

    /**
     * Sets the product and all of its SKUs to the same select state, and drops any out-of-stock
     * mark.
     */
    private static void applySelectAllToProduct(boolean isChecked, StockPartTaskProductExtend product) {
        product.partProduct.selectAll = isChecked;
        product.partProduct.outStockConflict = false;
        Stream.of(product.partProduct.skuDetails).forEach(sku -> setSkuSelectAll(isChecked, sku));
    }

    private static void setSkuSelectAll(boolean isChecked, StockPartTaskProductExtend.SkuDetailsBean sku) {
        sku.selectAll = isChecked;
    }

    /**
     * Each new row is compared with every old row, so the cost grows with new count × old count.
     * Rows with no matching old row keep their loaded values.
     */
    private void copyProductInputs(StockPartTaskProductExtend newRow) {
        products.stream().forEach(oldRow -> copyProductInput(newRow, oldRow));
    }

    /**
     * Rows are matched by stockOrderProductId. Product-level quantities and select state are
     * copied first, then each SKU is matched by stockOrderSkuId.
     */
    private static void copyProductInput(StockPartTaskProductExtend newRow, StockPartTaskProductExtend oldRow) {
        if (newRow.partProduct.stockOrderProductId == oldRow.partProduct.stockOrderProductId) {
            newRow.partProduct.inputQuantity = oldRow.partProduct.inputQuantity;
            newRow.partProduct.inputAuxQuantity = oldRow.partProduct.inputAuxQuantity;
            newRow.partProduct.selectAll = oldRow.partProduct.selectAll;
            newRow.partProduct.skuDetails.stream().forEach(newSku -> copySkuInputs(oldRow, newSku));
        }
    }

    private static void copySkuInputs(StockPartTaskProductExtend oldRow, StockPartTaskProductExtend.SkuDetailsBean newSku) {
        oldRow.partProduct.skuDetails.stream().forEach(oldSku -> copySkuInput(newSku, oldSku));
    }

    private static void copySkuInput(StockPartTaskProductExtend.SkuDetailsBean newSku, StockPartTaskProductExtend.SkuDetailsBean oldSku) {
        if (newSku.stockOrderSkuId == oldSku.stockOrderSkuId) {
            newSku.inputQuantity = oldSku.inputQuantity;
            newSku.inputAuxQuantity = oldSku.inputAuxQuantity;
            newSku.selectAll = oldSku.selectAll;
        }
    }

    /**
     * Once stored, the warehouse, remark, sort and submit handlers can read taskBean; the header
     * is redrawn from it immediately.
     */
    public void onTaskLoaded(InStockTaskBean result) {
        this.taskBean = result;
        refreshHeader();
    }

    /**
     * super.onBackPressed is never called, so back always asks first. Confirming asks the
     * presenter to delete the task for this order, and onCancel does nothing.
     */
    @Override
    public void onBackPressed() {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder().setContent(getString(R.string.cancel_batch_in_stock)).build(hostActivity);
        dialog.setClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onConfirm(View view) {
                presenter.deleteTask(orderId);
            }
        });
        dialog.show();
    }
}
