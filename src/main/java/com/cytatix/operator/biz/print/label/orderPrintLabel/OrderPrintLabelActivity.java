/*
 * Lets the operator pick order products and print labels for them. Products arrive either
 * serialized in the launch intent by start, or through presenter.loadProducts. The adapter lists
 * them, and each row's choice lives as a ProductLabel in selectedLabels, keyed by order product
 * id. Select-all, row taps, search and scan results change those labels' selected flags and the
 * list on screen, and the batch dialog overwrites quantities. submitPrint flattens the selected
 * labels into print rows for the presenter. The showPrintedLabels callback passes them to
 * LabelPrintService through LabelPrintDataCache and then resets selection and search.
 */
package com.cytatix.operator.biz.print.label.orderPrintLabel;

import app.callback.Callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.label.BatchUpdateLabelDialog;
import com.cytatix.operator.biz.print.label.LabelPrintDataCache;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityStockOrderPrintLabelBinding;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;

import app.logger.AppLog;

import app.keyboard.NumberKeyboardHelper;

import permission.PermissionRequester;

import scanner.ScanGate;
import scanner.ScanHost;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能：订货单打印
 */
public class OrderPrintLabelActivity extends HiltOrderPrintLabelActivity<ActivityStockOrderPrintLabelBinding, OrderPrintLabelView> implements OrderPrintLabelViewCallback, ScanHost.ScanStateListener {
    /**
     * Used only by searchProducts to filter the product list by keyword or scanned code.
     */
    @Inject
    ProductManager productManager;
    /**
     * Handed to the base class by createPresenter.
     */
    @Inject
    OrderPrintLabelPresenter orderPrintLabelPresenter;
    private OrderPrintLabelAdapter adapter;

    /**
     * Stays 2 unless the intent carries PrintLabelType. The value 1 swaps the check box and print
     * button backgrounds. The value also goes to the adapter and to ProductExtend's quantity, unit
     * and order id lookups.
     */
    private int printLabelType = 2;
    private NumberKeyboardHelper numberKeyboardHelper =null;
    /**
     * The full, unfiltered list, set from the intent or by showProducts and used as the source for
     * every search while the adapter may show a subset.
     */
    private List<ProductExtend> productExtendList = null;

    /**
     * product order id为key
     */
    private final LongSparseArray<ProductLabel> selectedLabels = new LongSparseArray<>();

    /**
     * Passed as the result callback of the permission request in startPrintService.
     */
    private static void onPrintStarted(boolean granted) {
    }

    /**
     * Starts with no product list, so the screen requests its products from the presenter with
     * type 2.
     */
    public static void startFromStock(Activity activity) {
        startWithProducts(activity, null);
    }

    public static void startWithProducts(Activity activity, List<StockPartTaskProductExtend> stockPartTaskProductExtendList) {
        start(activity, stockPartTaskProductExtendList, 2);
    }

    /**
     * A null list starts the activity with no products attached. A non-null list is converted and
     * serialized into the intent. If that list yields no products, a choose-product toast shows
     * and nothing starts.
     */
    public static void start(Activity activity, List<StockPartTaskProductExtend> stockPartTaskProductExtendList, int orderType) {
        Intent intent = new Intent(activity, OrderPrintLabelActivity.class);
        intent.putExtra("PrintLabelType", orderType);
        if (stockPartTaskProductExtendList != null) {
            // 将 partProduct 转换为 ProductExtend
            List<ProductExtend> productExtends = new ArrayList<>();
            for (StockPartTaskProductExtend stockPartTaskProductExtend : stockPartTaskProductExtendList) {
                ProductExtend productExtend = new ProductExtend();
                productExtend.product = stockPartTaskProductExtend.product;
                productExtend.stockOrderProduct = new StockOrderProduct();
                productExtend.stockOrderProduct.quantityUnitName = stockPartTaskProductExtend.partProduct.quantityUnitName;
                // Quantities are kept as absolute values, so a use quantity of -3 becomes 3.
                productExtend.stockOrderProduct.quantity = Math.abs(stockPartTaskProductExtend.partProduct.getUseQuantity());
                productExtend.stockOrderProduct.stockOrderProductId = stockPartTaskProductExtend.partProduct.stockOrderProductId;
                // Each SKU line is added to the stock order product's skuList with its absolute
                // quantity.
                for (StockPartTaskProductExtend.SkuDetailsBean sku : stockPartTaskProductExtend.partProduct.skuDetails) {
                    OrderDetailSku orderDetailSku = new StockOrderProduct.Detail();
                    orderDetailSku.skuId = sku.skuId;
                    orderDetailSku.elements = sku.elements;
                    orderDetailSku.quantity = Math.abs(sku.getUseQuantity());
                    ((List) productExtend.stockOrderProduct.skuList).add(orderDetailSku);
                }
                productExtends.add(productExtend);
            }
            if (productExtends.isEmpty()) {
                ToastUtil.showShortToast(R.string.choose_product);
                return;
            }
            // initData reads these bytes back.
            intent.putExtra("productExtendList", SerializeUtils.serialize(productExtends));
        }
        activity.startActivity(intent);
    }

    /**
     * Reads printLabelType and productExtendList, which initData fills from the intent, so
     * initData has to have run first.
     */
    @Override
    protected void initViews() {
        // With the flag on, numberKeyboardHelper stays null, and the adapter and onScanResult have to
        // cope with that.
        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            numberKeyboardHelper = new NumberKeyboardHelper(this);
            numberKeyboardHelper.setEnabledState(true);
            numberKeyboardHelper.hideKeyboard();
        }

        binding.etSearch.setSelectAllOnFocus(true);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        if (printLabelType == 1) {
            binding.cbAllSelect.setBackgroundResource(R.drawable.selector_multiple_check);
            binding.tvPrint.setBackgroundResource(R.drawable.selector_orange_radius);
        }

        // The adapter receives this same selectedLabels map, so it holds the labels this activity
        // counts and prints.
        adapter = new OrderPrintLabelAdapter(R.layout.adapter_stock_order_print_label, selectedLabels, this, numberKeyboardHelper, printLabelType);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> toggleProductLabel(adapter1, view, position));
        binding.recyclerView.setAdapter(adapter);

        // Without products from the intent, they are requested from the presenter for the current
        // print type.
        if (null == productExtendList) {
            presenter.loadProducts(printLabelType);
        } else {
            showProducts(productExtendList);
        }
    }

    @Override
    protected void initData() {
        printLabelType = getIntent().getIntExtra("PrintLabelType", 2);
        productExtendList = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("productExtendList"));
    }

    /**
     * Creates a selected label for the product and stores it under its order product id, replacing
     * any entry with that key. times and totalQty start at the absolute order quantity, formatted
     * with zero decimals and parsed back to an int.
     */
    private void addProductLabel(ProductExtend productExtend) {
        ProductLabel productLabel = ProductLabel.createProductLabel(productExtend.product, 0L);
        productLabel.times = NumberParser.parseInt(NumberFormatUtils.format(Math.abs(productExtend.quantity(printLabelType)), 0));
        productLabel.selected = true;
        productLabel.totalQty = productLabel.times;
        productLabel.unitIndex = productExtend.quantityUnitIndex(printLabelType);    // 单位

        // Sku
        if ((productExtend.product.productStatus & 4L) != 0L) {
            productLabel.details.addAll(SerializeUtils.deepCopy(productExtend.getSkuList(printLabelType)));
        }

        selectedLabels.put(productExtend.getOrderProductId(printLabelType), productLabel);
    }

    private void onAllSelectClick(View v) {
        // Toggling the box fires onAllSelectChanged, so a tap anywhere on the row selects or
        // clears everything.
        binding.cbAllSelect.toggle();
    }

    private void onAllSelectChanged(CompoundButton button, boolean checked) {
        setAllSelected(checked);
    }

    private void onPrintClick(View v) {
        submitPrint();
    }

    /**
     * The scan result is delivered to onScanResult.
     */
    private void onScanClick(Object v) throws Exception {
        QrCodeManager.startScan(this, 6, this::onScanResult);
    }

    private void onSelectAllCheckChanged(CompoundButton button, boolean checked) {
        setAllSelected(checked);
    }

    @Override
    public void showProducts(List<ProductExtend> productExtends) {
        productExtendList = productExtends;
        adapter.setNewData(productExtends);
        setAllSelected(true);
    }

    /**
     * Counts only labels whose flag is true; unselected labels stay in the map, so the map can be
     * larger.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < selectedLabels.size(); i++) {
            ProductLabel productLabel = selectedLabels.valueAt(i);
            if (productLabel.selected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onPrintSuccess() {
        setAllSelected(false);
        hideSearch();
    }

    /**
     * 打印实现
     */
    private void submitPrint() {
        // A plain label gives one row with its times. A label with details gives one new row per
        // SKU with a non-zero quantity, carrying productId, skuId and unitIndex. For example,
        // times 3 plus SKU quantities 2, 0 and 4 give three rows and size 9. An empty list still
        // reaches the presenter.
        List<ProductLabel> list = new ArrayList<>();
        int size = 0;
        for (int i = 0; i < selectedLabels.size(); i++) {
            ProductLabel productLabel = selectedLabels.valueAt(i);
            if (!productLabel.selected) {
                continue;
            }
            if (productLabel.details.isEmpty()) {
                if (productLabel.times != 0) {
                    list.add(productLabel);
                    size += productLabel.times;
                }
            } else {
                for (OrderDetailSku detail : productLabel.details) {
                    if (detail.quantity != 0) {
                        ProductLabel item = new ProductLabel();
                        item.skuId = detail.skuId;
                        item.productId = productLabel.productId;
                        item.times = (int) detail.quantity;
                        item.unitIndex = productLabel.unitIndex;
                        list.add(item);
                        size += item.times;
                    }
                }
            }
        }

        presenter.printLabels(list, size);
    }

    /**
     * Only the flags change; labels and their edited quantities stay in the map and return when
     * reselected.
     */
    private void clearSelection() {
        for (int i = 0; i < selectedLabels.size(); i++) {
            ProductLabel productLabel = selectedLabels.valueAt(i);
            productLabel.selected = false;
        }
    }

    @Override
    protected void onViewsReady() {
        binding.llAllSelect.setOnClickListener(v -> onAllSelectClick(v));
        binding.cbAllSelect.setOnCheckedChangeListener((button, checked) -> onAllSelectChanged(button, checked));
        binding.tvVolumeSet.setOnClickListener(v -> showVolumeSetDialog(v));
        binding.tvPrint.setOnClickListener(v -> onPrintClick(v));
        binding.ivSearch.setOnClickListener(v -> showSearch(v));
        binding.actionBar.getLeftRelativeLayout().setOnClickListener(v -> handleBackClick(v));
        binding.actionBar.setRightOnClickListener(o -> onScanClick(o));
        // Each text change reruns the search on the full list as a typed keyword, not a scan.
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchProducts(s.toString(), false);
            }
        });
    }

    @Override
    protected ActivityStockOrderPrintLabelBinding createBinding() {
        return ActivityStockOrderPrintLabelBinding.inflate(getLayoutInflater());
    }

    /**
     * Selecting covers only the rows the adapter currently shows, adding labels for new ones.
     * Clearing affects every label in the map, shown or not. Both branches redraw all rows and
     * refresh the count.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setAllSelected(boolean selected) {
        if (selected) {
            List<ProductExtend> productExtendList = adapter.getData();
            for (ProductExtend productExtend : productExtendList) {
                ProductLabel productLabel = selectedLabels.get(productExtend.getOrderProductId(printLabelType));
                if (productLabel == null) {
                    addProductLabel(productExtend);
                } else {
                    productLabel.selected = selected;
                }
            }
        } else {
            clearSelection();
        }
        adapter.notifyDataSetChanged();
        updateSelectCount();
    }

    public void updateSelectCount() {
        binding.tvSelectCount.setText(String.valueOf(getSelectedCount()));
    }

    /**
     * Nothing opens without a selection. labelSize adds one per plain selected label and one per
     * detail of a SKU label, zero quantities included: a plain label plus a three-SKU label gives
     * 4.
     */
    private void showVolumeSetDialog(View v) {
        int selectedCount = getSelectedCount();
        if (selectedCount == 0) {
            showToastRes(R.string.choose_product);
            return;
        }
        int labelSize = 0;
        for (int i = 0; i < selectedLabels.size(); i++) {
            ProductLabel productLabel = selectedLabels.valueAt(i);
            if (!productLabel.selected)
                continue;
            if (productLabel.details.isEmpty()) {
                labelSize++;
            } else {
                labelSize += productLabel.details.size();
            }
        }
        BatchUpdateLabelDialog batchUpdateLabelDialog = new BatchUpdateLabelDialog(this, labelSize);
        batchUpdateLabelDialog.setOnConfirmListener(count -> applyQuantityToSelected(count));
        batchUpdateLabelDialog.show();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void applyQuantityToSelected(int count) {
        for (int i = 0; i < selectedLabels.size(); i++) {
            ProductLabel productLabel = selectedLabels.valueAt(i);
            if (!productLabel.selected)
                continue;
            if (productLabel.details.isEmpty()) {
                productLabel.totalQty = count;
                productLabel.times = count;
            } else {
                productLabel.totalQty = 0;
                for (OrderDetailSku detail : productLabel.details) {
                    detail.quantity = count;
                    productLabel.totalQty += count;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showSearch(View v) {
        binding.llSearch.setVisibility(View.VISIBLE);
        TextInputHelper.showSoftKeyboard(binding.etSearch);
    }

    /**
     * Back first closes an open search bar, and only then leaves the screen.
     */
    private void handleBackClick(View v) {
        if (binding.llSearch.getVisibility() == View.VISIBLE) {
            hideSearch();
        } else {
            onBackPressed();
        }
    }

    /**
     * Clearing the text fires the watcher, which searches with an empty keyword. Unchecking
     * select-all runs setAllSelected(false) if the box was checked.
     */
    private void hideSearch() {
        clearSelection();
        binding.etSearch.setText("");
        binding.cbAllSelect.setChecked(false);
        updateSelectCount();

        TextInputHelper.hideSoftInput(binding.etSearch);
        binding.llSearch.setVisibility(View.GONE);
        binding.ivEmptyImage.setVisibility(View.GONE);
    }

    /**
     * An existing label flips its flag; a missing one is created already selected.
     */
    private void toggleProductLabel(BaseQuickAdapter adapter1, View view, int position) {
        ProductExtend productExtend = adapter.getItem(position);
        if (productExtend==null){
            return;
        }
        ProductLabel productLabel = selectedLabels.get(productExtend.getOrderProductId(printLabelType));
        if (productLabel != null) {
            // The listener is detached so that unchecking select-all does not clear every label.
            // It is then reattached as onSelectAllCheckChanged, which also calls setAllSelected.
            binding.cbAllSelect.setOnCheckedChangeListener(null);
            binding.cbAllSelect.setChecked(false);
            binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllCheckChanged);
            productLabel.selected = !productLabel.selected;
        } else {
            addProductLabel(productExtend);
        }
        adapter.notifyItemChanged(position);
        updateSelectCount();
    }

    @Override
    public void onScanResult(String barcode) {
        AppLog.logInfo("kpdev-StockOrderPrintLabel", " 扫码结果处理中");
        binding.llSearch.setVisibility(View.VISIBLE);
        binding.etSearch.setTextNotNotify(barcode);
        binding.etSearch.selectAll();
        if (null != numberKeyboardHelper ) {
            numberKeyboardHelper.hideKeyboard();
        }

        searchProducts(barcode, true);
    }

    /**
     * Does nothing until a product list exists. Filtering always starts from productExtendList, so
     * an earlier filter never narrows a later one.
     */
    private void searchProducts(String keyword, boolean isScanned) {
        if (productExtendList == null || productExtendList.isEmpty()) {
            return;
        }
        productManager.filterProducts(keyword, isScanned, productExtendList, new Callback<List<ProductExtend>>() {
            @Override
            public void onSuccess(List<ProductExtend> filtered) {
                // A new result clears all selections, and unchecking the box also runs
                // setAllSelected(false) if it was checked. The empty image shows for a null or
                // empty result.
                clearSelection();
                binding.cbAllSelect.setChecked(false);
                binding.ivEmptyImage.setVisibility(filtered == null || filtered.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setNewData(filtered);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        return this;
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    @Override
    protected OrderPrintLabelView createPresenter() {
        return orderPrintLabelPresenter;
    }

    @Override
    public void showPrintedLabels(List<ProductLabel> labelList, boolean isShow, long warehouseId) {
        startPrintService(labelList, isShow, warehouseId);
    }

    /**
     * For customType a permission is requested first, and the service starts only if that call
     * returns true; otherwise the selection stays. The labels go into LabelPrintDataCache, and
     * only the returned key travels in the bundle, along with customType, warehouse_id and
     * handle_type 1. Selection and search reset after the service starts.
     */
    private void startPrintService(List<ProductLabel> labelList, boolean customType, long warehouseId) {
        boolean granted = false;
        if (customType) {
            granted = PermissionRequester.getInstance().requestPermission(this.hostActivity, OrderPrintLabelActivity::onPrintStarted);
        }
        if (!customType || granted) {
            Intent intent = new Intent(this, LabelPrintService.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("customType", customType);
            bundle.putLong("warehouse_id", warehouseId);
            bundle.putInt("handle_type", 1);
            long key = LabelPrintDataCache.getInstance().saveLabels(labelList);
            bundle.putLong("print_info_key", key);
            intent.putExtras(bundle);
            startService(intent);

            setAllSelected(false);
            hideSearch();
        }
    }

}
