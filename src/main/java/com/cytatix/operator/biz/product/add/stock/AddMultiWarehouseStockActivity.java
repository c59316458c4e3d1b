/*
 * Lets the user enter a product's stock for each warehouse. The product arrives serialized in the
 * intent, and initData creates one ProductStock row per warehouse if the product has none.
 * initViews binds product.stocks to a list whose edit views write back into those rows and
 * recompute the totals. For combo products, it also loads sub-product SKU stock and derives each
 * warehouse's combineAvailable, which is copied into warehouse stock when combineStock is 1.
 * Tapping a row opens AddStockActivity, and a 20009 result replaces the product. Pressing back
 * checks that base and auxiliary quantities pair up, then returns the product with result 20009.
 */
package com.cytatix.operator.biz.product.add.stock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.Callback;
import app.keyboard.NumberKeyboardHelper;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddMultiWarehouseStockBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSKuStockReq;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AddMultiWarehouseStockEditStockView;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddMultiWarehouseStockActivity extends BaseInjectActivity<ActivityAddMultiWarehouseStockBinding> {

    // 商品
    private Product product;
    /**
     * Read from the combo extra in initData; it gates loadStocks and the combined-total label, and
     * it is handed to each row's edit view.
     */
    private boolean combo;

    @Inject
    CorporationManager commonManager;
    @Inject
    ProductManager productStockManager;

    /**
     * Created in initViews only when DeviceUtils.FeatureFlags is disabled; otherwise it is still
     * null when passed to every row's bindStockInput.
     */
    private NumberKeyboardHelper popup;
    private AddMultiWarehouseStockAdapter adapter;

    /**
     * The deep copy gets an empty productSkuModels list, so the caller's product keeps its SKU
     * models while the serialized payload carries none.
     */
    public static Intent createIntent(Context context, Product product, boolean combo) {
        Intent intent = new Intent(context, AddMultiWarehouseStockActivity.class);
        Product clone = SerializeUtils.deepCopy(product);
        clone.productSkuModels = new ArrayList<>();
        intent.putExtra("product", SerializeUtils.serialize(clone));
        intent.putExtra("combo", combo);
        return intent;
    }

    /**
     * Requests SKU stock for every sub-product in the current corporation, adding productIds and
     * skuIds in matching order. On success, it recomputes combineAvailable for each warehouse.
     */
    private void loadStocks() {
        ProductSKuStockReq req = new ProductSKuStockReq();
        req.corpId = commonManager.getCorpRead().getCorpId();
        for (SubProduct subProduct : product.subProducts) {
            req.productIds.add(subProduct.productId);
            req.skuIds.add(subProduct.skuId);
        }

        showToast("");
        addDisposable(productStockManager.loadProductSkuStock(req, new Callback<List<ProductSkuStock>>() {
            @Override
            public void onSuccess(List<ProductSkuStock> result) {
                hideKeyboard();

                // 根据仓库进行分组
                Map<Long, List<ProductSkuStock>> record =
                        Stream.of(result).collect(Collectors.groupingBy(stockItem -> stockItem.warehouseId));
                // A warehouse gets a combined count only when it returned exactly one record per
                // sub-product; for example, with two sub-products and a single record for a
                // warehouse, that warehouse's combineAvailable is 0.
                for (ProductStock stock : product.stocks) {
                    List<ProductSkuStock> stockList = record.get(stock.warehouseId);
                    if (stockList == null || stockList.isEmpty() || stockList.size() != product.subProducts.size()) {
                        // 不存在组合商品的任一个子商品配置的仓库
                        stock.combineAvailable = 0;
                        continue;
                    }

                    // 根据子商品的库存、数量、单位换算率，计算组合商品的库存
                    double stockCount = Integer.MAX_VALUE;
                    // stockCount starts at Integer.MAX_VALUE and becomes the minimum, over
                    // sub-products, of how many whole combos each one's stock covers; any
                    // sub-product at or below zero forces 0 and breaks out of both loops early.
                    for (ProductSkuStock item : stockList) {
                        for (SubProduct subProduct : product.subProducts) {
                            if (subProduct.skuId == item.skuId) {
                                double realAvailable;
                                if (product.combineStock == 0) {
                                    // 扣除库存
                                    realAvailable = item.stock - item.lockStock;
                                } else {
                                    realAvailable = item.stock;
                                }
                                if (realAvailable <= 0) {
                                    stockCount = 0;
                                } else {
                                    // The quotient is cut to an int before rounding, so partial
                                    // combos are dropped. Example: stock 10, lockStock 2, quantity
                                    // 2 and unitRatio 1 give 4; a second sub-product with 9
                                    // available and quantity 3 gives 3, so the warehouse supplies
                                    // 3 combos.
                                    stockCount = Math.min(stockCount, DoubleUtil
                                            .roundTo((int) (realAvailable / (subProduct.quantity * subProduct.unitRatio)), getScreenHeight()));
                                }
                            }

                            if (stockCount == 0) {
                                break;
                            }
                        }

                        if (stockCount == 0) {
                            break;
                        }
                    }
                    // If no record matched any sub-product skuId, the minimum never left its start
                    // value, so that case is stored as 0 rather than as Integer.MAX_VALUE.
                    stock.combineAvailable = stockCount == Integer.MAX_VALUE ? 0 : stockCount;
                }

                // 若为联动库存，则以组合可用库存作为仓库库存
                if (product.combineStock == 1) {
                    // The product total is reset and rebuilt from the new warehouse values; for
                    // example, combined counts of 3 and 4 give productStock 7.
                    product.productStock = 0;
                    for (ProductStock stock : product.stocks) {
                        stock.warehouseStock = stock.combineAvailable;

                        // 计算商品库存总计
                        product.productStock = DoubleUtil.add2(product.productStock, stock.warehouseStock);
                    }

                    updateTotalStock();
                }

                // 刷新列表
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    /**
     * The returned product replaces the field wholesale, so the adapter has to be pointed at its
     * new stocks list rather than the old one.
     */
    private void onStockResult(int resultCode, Intent data) {
        if (resultCode == 20009) {
            product = (Product) SerializeUtils.deserialize(data.getByteArrayExtra("product"));
            adapter.setNewData(product.stocks);
            adapter.notifyDataSetChanged();
            updateTotalStock();
        }
    }

    /**
     * list item click event
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (product.specDetailList.size() == 0) {
            return;
        }

        // 打开入库操作
        Intent intent = AddStockActivity.createIntent(hostActivity, product, position);
        // The tapped position is the row index into product.stocks, the adapter's list; the
        // launcher routes the result back to onStockResult.
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, (result, data) -> {
            AddMultiWarehouseStockActivity.this.onStockResult(result, data);
        });
    }

    /**
     * Chooses among three labels: the combined total for combo products with combineStock 1, the
     * plain total when there is no auxiliary unit, or otherwise the total followed by the
     * auxiliary quantity and unit name in parentheses, such as 12(3 box).
     */
    private void updateTotalStock() {
        if (combo && product.combineStock == 1) {
            binding.tvTotalStock.setText(String.format(
                    "%s:  %s",
                    getString(R.string.combine_total_stock),
                    ProductUtils.getProductStockText(product, getScreenHeight())
            ));
            return;
        }

        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            binding.tvTotalStock.setText(String.format(
                    "%s:  %s",
                    getString(R.string.total_stock),
                    ProductUtils.getProductStockText(product, getScreenHeight())
            ));
        } else {
            binding.tvTotalStock.setText(String.format(
                    "%s:  %s(%s%s)",
                    getString(R.string.total_stock),
                    ProductUtils.getProductStockText(product, getScreenHeight()),
                    NumberFormatUtils.format(product.auxiliaryStock, getScreenHeight()),
                    product.auxiliaryUnitName
            ));
        }
    }

    /**
     * Depends on product having been set in initData; the adapter is given product.stocks, the
     * same list that the row change listeners update.
     */
    @Override
    protected void initViews() {
        // 展示总库存
        updateTotalStock();

        // 生成仓库列表Adapter
        adapter = new AddMultiWarehouseStockAdapter(
                R.layout.adapter_item_add_multi_warehouse_stock, product.stocks
        );

        // 仓库列表布局
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.addItemDecoration(
                new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true)
        );
        binding.recycler.setAdapter(adapter);

        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            popup = new NumberKeyboardHelper(this);
            popup.setEnabledState(true);
            popup.hideKeyboard();
        }

        // 禁止默认编辑框获取焦点
        binding.etEmpty.requestFocus();

        // Only combo products need sub-product stock to derive combineAvailable; plain products
        // show the values they already carry.
        if (combo) {
            // 加载库存
            loadStocks();
        }
    }

    @Override
    protected void initData() {
        // 当前商品组合
        combo = getIntent().getBooleanExtra("combo", false);

        // 当前商品
        product = (Product) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
        if (product == null) {
            finish();
        }

        // 加载仓库数据
        List<Warehouse> list = this.commonManager.getWarehouses(true);

        // 按仓库生成库存数据
        if (product.stocks.size() == 0) {
            // When the product has no stock rows yet, one row is created for each warehouse
            // returned by getWarehouses(true), keyed and named after that warehouse.
            for (Warehouse item : list) {
                ProductStock stock = new ProductStock();
                stock.warehouseId = item.warehouseId;
                stock.warehouseName = item.warehouseName;

                // Products without spec details get one empty Detail per row; the change listeners
                // later write the entered quantities into it at index 0.
                if (product.specDetailList.size() == 0) {
                    stock.details.add(new ProductStock.Detail());
                }

                product.stocks.add(stock);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With an auxiliary unit, each warehouse must have both quantities zero or both non-zero,
        // as judged by isZeroWithinPrecision with getScreenHeight(); the first mismatch shows a
        // message and keeps the screen open.
        if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
            // 存在子单位时，主单位与子单位数量需同时填写
            for (ProductStock stock : product.stocks) {
                if (NumberUtils.isZeroWithinPrecision(stock.warehouseStock, getScreenHeight()) &&
                        !NumberUtils.isZeroWithinPrecision(stock.auxiliaryStock, getScreenHeight())) {
                    showMessage(getString(R.string.please_input_base_unit_stock));
                    return;
                }

                if (!NumberUtils.isZeroWithinPrecision(stock.warehouseStock, getScreenHeight()) &&
                        NumberUtils.isZeroWithinPrecision(stock.auxiliaryStock, getScreenHeight())) {
                    showMessage(getString(R.string.please_input_sub_unit_stock));
                    return;
                }
            }
        }

        // Returns the whole edited product, serialized under "product", with result code 20009,
        // the same code that onStockResult in this class checks for.
        Intent intent = new Intent();
        intent.putExtra("product", SerializeUtils.serialize(product));
        setResult(20009, intent);
        super.onBackPressed();
    }

    /**
     * Needs the adapter created in initViews; every tap is forwarded to onItemClick.
     */
    @Override
    protected void afterInit() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    protected ActivityAddMultiWarehouseStockBinding createBinding() {
        return ActivityAddMultiWarehouseStockBinding.inflate(getLayoutInflater());
    }

    /**
     * Each row binds one ProductStock to an edit view; the listeners close over that row's item
     * and the shared product to write changes back and refresh the totals.
     */
    public class AddMultiWarehouseStockAdapter extends BaseQuickAdapter<ProductStock, BaseViewHolder> {

        AddMultiWarehouseStockAdapter(int layoutResId, @Nullable List<ProductStock> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductStock item) {
            AddMultiWarehouseStockEditStockView editText = helper.getView(R.id.et_stock);
            editText.setAddTextChangedListener(false);
            editText.bindStockInput(
                    popup, item.warehouseName, getScreenHeight(), combo, product.combineStock
            );
            editText.bindProduct(product, item.warehouseStock, item.auxiliaryStock, item.combineAvailable, new AddMultiWarehouseStockEditStockView.OnStockChangeListener() {
                @Override
                public void onStockChanged(double stock) {
                    // Rows are matched by warehouseId, and the product total is rebuilt from every
                    // row rather than adjusted by a difference; for example, rows of 5 and 3, with
                    // the second changed to 7, give productStock 12.
                    product.productStock = 0;
                    for (ProductStock stockItem : product.stocks) {
                        // 更新当前仓库的库存及明细
                        if (stockItem.warehouseId == item.warehouseId) {
                            stockItem.warehouseStock = stock;

                            // The row's first Detail mirrors its quantity, so one is created when
                            // the list is empty before being written.
                            if (stockItem.details.size() == 0) {
                                stockItem.details.add(new ProductStock.Detail());
                            }
                            stockItem.details.get(0).stock = stock;
                        }

                        // 计算商品库存总计
                        product.productStock = DoubleUtil.add2(product.productStock, stockItem.warehouseStock);
                    }

                    updateTotalStock();
                }

                @Override
                public void onSubStockChanged(double auxiliaryStock) {
                    // Works the same way for the auxiliary unit: the matching row and its first
                    // Detail take the new value, then product.auxiliaryStock is summed over all
                    // rows.
                    product.auxiliaryStock = 0;
                    for (ProductStock stockItem : product.stocks) {
                        // 更新当前仓库的辅助单位库存及明细
                        if (stockItem.warehouseId == item.warehouseId) {
                            stockItem.auxiliaryStock = auxiliaryStock;

                            if (stockItem.details.size() == 0) {
                                stockItem.details.add(new ProductStock.Detail());
                            }
                            stockItem.details.get(0).auxiliaryStock = auxiliaryStock;
                        }

                        // 计算辅助单位库存总计
                        product.auxiliaryStock = DoubleUtil.add2(product.auxiliaryStock, stockItem.auxiliaryStock);
                    }

                    updateTotalStock();

                }
            });
            editText.setAddTextChangedListener(true);
        }
    }
}
