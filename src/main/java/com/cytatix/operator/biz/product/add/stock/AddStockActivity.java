/*
 * Lets the user enter stock quantities for each spec combination of a product in one warehouse,
 * then hands the updated product back to the caller. createIntent deep-copies the product, empties
 * its productSkuModels and passes it serialized with a warehouse index. initViews restores the
 * product, builds the list and runs loadStocks in the background; loadStocks ensures the chosen
 * stock entry exists and has details, then posts refreshTotalStock to the main thread to show
 * totals and fill the adapter. Each row's listener writes its input into its detail and re-sums
 * the warehouse totals. onBackPressed checks that base and auxiliary quantities are paired, sums
 * totals across all warehouses and sets the serialized product as the result.
 */
package com.cytatix.operator.biz.product.add.stock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityAddStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddStockEditStockView;
import com.cytatix.operator.widget.ListDividerDecoration;

import app.callback.TaskDispatcher;
import app.keyboard.NumberKeyboardHelper;

import java.util.ArrayList;
import java.util.List;

public class AddStockActivity extends BaseBindingActivity<ActivityAddStockBinding> {

    /**
     * Shows productStock.details, one editable row per detail; it receives that list in
     * refreshTotalStock.
     */
    private AddStockAdapter stockAdapter;
    /**
     * Only created when DeviceUtils.FeatureFlags.isEnabled() is false; otherwise it stays null and
     * every row is bound with null.
     */
    private NumberKeyboardHelper stockPresenter;
    private Product product;
    /**
     * Entry of product.stocks at warehouseIndex, set by loadStocks. The row listeners write its
     * warehouseStock and auxiliaryStock totals, and onBackPressed later reads them through
     * product.stocks.
     */
    private ProductStock productStock;
    /**
     * Index into product.stocks; the intent default is 0, and it is forced back to 0 when the
     * product has no stocks.
     */
    private int warehouseIndex;

    @Override
    protected ActivityAddStockBinding createBinding() {
        return ActivityAddStockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The byte array is the one createIntent wrote. Finishing on null stops the screen before
        // any setup, because every later step dereferences product.
        product = (Product) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
        warehouseIndex = getIntent().getIntExtra("warehouseIndex", 0);
        if (product == null) {
            finish();
            return;
        }
        // Views must come first: loadData ends in refreshTotalStock, which calls
        // stockAdapter.setNewData.
        initView();
        loadData();
    }

    private void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.addItemDecoration(new ListDividerDecoration(
                R.drawable.h_line_d4d4d4_left_15dp, true));

        stockAdapter = new AddStockAdapter(R.layout.adapter_item_add_stock, null);
        binding.recycler.setAdapter(stockAdapter);

        // The helper is created enabled but hidden.
        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            stockPresenter = new NumberKeyboardHelper(hostActivity);
            stockPresenter.setEnabledState(true);
            stockPresenter.hideKeyboard();
        }
        binding.etEmpty.requestFocus();
    }

    private void loadData() {
        showErrorCode(R.string.loading);
        // loadStocks only changes model objects on the worker thread; all view updates are posted
        // back to the main thread.
        TaskDispatcher.getInstance().runInBackground(() -> loadStocks());
    }

    // Load product stock
    private void loadStocks() {
        // A product with no stocks gets one entry for the first warehouse, and the index is reset
        // so that the get below finds that entry.
        if (product.stocks.size() == 0) {
            warehouseIndex = 0;
            ProductStock stock = new ProductStock();
            stock.warehouseId = DIProvider.getShopManager().getSaleManager().getFirstWarehouse().warehouseId;
            product.stocks.add(stock);
        }
        // Precondition: warehouseIndex must be below product.stocks.size(), or get throws
        // IndexOutOfBoundsException.
        productStock = product.stocks.get(warehouseIndex);
        // Details are generated only when the list is empty, so quantities entered earlier for
        // this warehouse are kept. specDetailList must hold at least one spec, since get(0) would
        // throw, and specs beyond the third are ignored.
        if (productStock.details.size() == 0) {
            // One detail per combination of the elements of up to three specs
            Spec spec1 = product.specDetailList.get(0);
            // Example: spec1 with elements a and b and spec2 with x, y and z give six details in
            // the order (a,x), (a,y), (a,z), (b,x), (b,y), (b,z). A spec with no elements gives no
            // details at all.
            for (SpecElement se1 : spec1.specElements) {
                if (product.specDetailList.size() > 1) {
                    Spec spec2 = product.specDetailList.get(1);
                    for (SpecElement se2 : spec2.specElements) {
                        if (product.specDetailList.size() > 2) {
                            Spec spec3 = product.specDetailList.get(2);
                            for (SpecElement se3 : spec3.specElements) {
                                ProductStock.Detail detail = new ProductStock.Detail();
                                detail.elements.add(createElement(se1, spec1.specName));
                                detail.elements.add(createElement(se2, spec2.specName));
                                detail.elements.add(createElement(se3, spec3.specName));
                                productStock.details.add(detail);
                            }
                        } else {
                            ProductStock.Detail detail = new ProductStock.Detail();
                            detail.elements.add(createElement(se1, spec1.specName));
                            detail.elements.add(createElement(se2, spec2.specName));
                            productStock.details.add(detail);
                        }
                    }
                } else {
                    ProductStock.Detail detail = new ProductStock.Detail();
                    detail.elements.add(createElement(se1, spec1.specName));
                    productStock.details.add(detail);
                }
            }
        }
        // refreshTotalStock touches views, so it must run on the main thread.
        TaskDispatcher.getInstance().runOnMain(this::refreshTotalStock);
    }

    @Override
    public void onBackPressed() {
        // The pairing check runs only when an auxiliary unit is set, and only for the stock at
        // warehouseIndex. Other warehouses pass through unchecked.
        if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
            for (int i = 0; i < product.stocks.size(); i++) {
                if (warehouseIndex == i) {
                    ProductStock stock = product.stocks.get(i);
                    // A stock fails the check when exactly one of the two quantities is zero. For
                    // example, warehouseStock 0 with auxiliaryStock 2 shows
                    // please_input_base_unit_stock. Both zero or both non-zero passes. Returning
                    // keeps the screen open.
                    if (NumberParser.isZeroWithinPrecision(stock.warehouseStock, getScreenHeight()) && !NumberParser.isZeroWithinPrecision(stock.auxiliaryStock, getScreenHeight())) {
                        showMessage(getString(R.string.please_input_base_unit_stock));
                        return;
                    } else if (!NumberParser.isZeroWithinPrecision(stock.warehouseStock, getScreenHeight()) && NumberParser.isZeroWithinPrecision(stock.auxiliaryStock, getScreenHeight())) {
                        showMessage(getString(R.string.please_input_sub_unit_stock));
                        return;
                    }
                }
            }
        }

        // Product totals are rebuilt from every warehouse, not only the edited one. For example,
        // warehouse stocks of 5 and 3.5 give productStock 8.5.
        product.productStock = 0;
        product.auxiliaryStock = 0;
        for (ProductStock stock : product.stocks) {
            product.productStock = DoubleUtil.add2(product.productStock, stock.warehouseStock);
            product.auxiliaryStock = DoubleUtil.add2(product.auxiliaryStock, stock.auxiliaryStock);
        }
        Intent result = new Intent();
        result.putExtra("product", SerializeUtils.serialize(product));
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(20009, result);
        super.onBackPressed();
    }

    /**
     * Copies the ids and element name from the spec element and takes the spec name from the
     * enclosing Spec.
     */
    private Element createElement(SpecElement specElement, String specName) {
        Element element = new Element();
        element.specId = specElement.specId;
        element.specName = specName;
        element.elementId = specElement.elementId;
        element.elementName = specElement.elementName;
        return element;
    }

    /**
     * With an auxiliary unit the text reads "label:  base(auxUnit)". For example, base "10",
     * auxiliary "3" and unit "box" give "label:  10(3box)". The warehouse name appears in the
     * title only when branches are enabled.
     */
    private void refreshTotalStock() {
        hideKeyboard();
        if (DIProvider.getShopManager().getSaleManager().isBranchEnabled()) {
            binding.simpleActionbar.setTitle(String.format("%s%s", productStock.warehouseName, getString(R.string.stock)));
        }
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            binding.tvTotalStock.setText(String.format("%s:  %s", getString(R.string.total_stock), ProductUtils.formatProductQuantity(productStock.warehouseStock, product, getScreenHeight())));
        } else {
            binding.tvTotalStock.setText(String.format("%s:  %s(%s%s)", getString(R.string.total_stock),
                    ProductUtils.formatProductQuantity(productStock.warehouseStock, product, getScreenHeight()),
                    NumberFormatUtils.format(productStock.auxiliaryStock, getScreenHeight()), product.auxiliaryUnitName));
        }
        // Setting the details as adapter data makes convert bind one row for each detail.
        stockAdapter.setNewData(productStock.details);
    }

    /**
     * Declared as an inner class so that the row listeners can update productStock, read product
     * and write binding.tvTotalStock directly.
     */
    public class AddStockAdapter extends BaseQuickAdapter<ProductStock.Detail, BaseViewHolder> {

        AddStockAdapter(int layoutResId, @Nullable List<ProductStock.Detail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductStock.Detail detail) {
            AddStockEditStockView stockView = holder.getView(R.id.et_stock);
            // Text-change handling is switched off while a reused row is filled with this detail's
            // values and switched back on at the end. This keeps the filling from being reported
            // as user input.
            stockView.setAddTextChangedListener(false);

            // Each element name gets a leading space, so elements Red and L give " Red L".
            StringBuilder nameBuilder = new StringBuilder();
            for (Element element : detail.elements) {
                nameBuilder.append(" ").append(element.elementName);
            }
            stockView.bind(stockPresenter, nameBuilder.toString(), getScreenHeight());
            stockView.showProduct(product, detail.stock, detail.auxiliaryStock, new AddStockEditStockView.StockInputListener() {
                @Override
                public void onMainStockChanged(double value) {
                    // The total is re-summed over all rows instead of being adjusted by a
                    // difference. For example, rows of 2 and 3 where the first becomes 4 give
                    // warehouseStock 7.
                    detail.stock = value;
                    productStock.warehouseStock = 0;
                    for (ProductStock.Detail detail : AddStockAdapter.this.getData()) {
                        productStock.warehouseStock = DoubleUtil.add2(productStock.warehouseStock, detail.stock);
                    }
                    // Same text format as refreshTotalStock, so the label stays consistent after
                    // each edit.
                    if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                        binding.tvTotalStock.setText(String.format("%s:  %s",
                                getString(R.string.total_stock), ProductUtils.formatProductQuantity(productStock.warehouseStock, product, getScreenHeight())));
                    } else {
                        String text = String.format("%s:  %s(%s%s)",
                                getString(R.string.total_stock),
                                ProductUtils.formatProductQuantity(productStock.warehouseStock, product, getScreenHeight()),
                                NumberFormatUtils.format(productStock.auxiliaryStock, getScreenHeight()),
                                product.auxiliaryUnitName);
                        binding.tvTotalStock.setText(text);
                    }
                }

                @Override
                public void onSubStockChanged(double value) {
                    // Mirrors onMainStockChanged for the auxiliary quantity; the base total is
                    // only re-displayed, not recomputed.
                    detail.auxiliaryStock = value;
                    productStock.auxiliaryStock = 0;
                    for (ProductStock.Detail detail : AddStockAdapter.this.getData()) {
                        productStock.auxiliaryStock = DoubleUtil.add2(productStock.auxiliaryStock, detail.auxiliaryStock);
                    }
                    if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                        binding.tvTotalStock.setText(String.format("%s:  %s",
                                getString(R.string.total_stock), ProductUtils.formatProductQuantity(productStock.warehouseStock, product, getScreenHeight())));
                    } else {
                        String text = String.format("%s:  %s(%s%s)",
                                getString(R.string.total_stock),
                                ProductUtils.formatProductQuantity(productStock.warehouseStock, product, getScreenHeight()),
                                NumberFormatUtils.format(productStock.auxiliaryStock, getScreenHeight()),
                                product.auxiliaryUnitName);
                        binding.tvTotalStock.setText(text);
                    }
                }
            });
            stockView.setAddTextChangedListener(true);
        }
    }

    /**
     * The deep copy keeps edits away from the caller's product until the caller reads the result
     * back. The copy's productSkuModels is replaced by an empty list before it is serialized.
     */
    public static Intent createIntent(Context context, Product product, int warehouseIndex) {
        Intent intent = new Intent(context, AddStockActivity.class);
        Product productCopy = SerializeUtils.deepCopy(product);
        productCopy.productSkuModels = new ArrayList<>();
        intent.putExtra("product", SerializeUtils.serialize(productCopy));
        intent.putExtra("warehouseIndex", warehouseIndex);
        return intent;
    }
}
