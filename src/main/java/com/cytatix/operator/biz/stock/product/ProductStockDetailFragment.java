/*
 * Shows a product's stock as rows per warehouse or per SKU, and lets the user switch between one
 * warehouse and a summed all-warehouses view. onActivityCreated prepares the lists, the saved
 * warehouse choice, the list view and the known warehouses. bindProduct then picks the layout from
 * the warehouse count and whether the first stock detail has spec elements. In the multi-warehouse
 * spec case, refreshStockView fills skuDetails for the selected warehouse or sums SKUs across all
 * of them, and the picker changes selectedWarehouseId and re-runs it. Taps lead to a SKU
 * breakdown, the stock editor or the stock flow.
 */
package com.cytatix.operator.biz.stock.product;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.core.DataCenter;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.picker.OptionPicker;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品库存详情
 */
public class ProductStockDetailFragment extends BaseFragment {

    @BindView(R.id.rv_stock)
    RecyclerView rvStock;
    @BindView(R.id.tv_total_stock)
    TextView tvTotalStock;
    @BindView(R.id.tv_warehouse_name)
    TextView tvWarehouseName;
    @BindView(R.id.tv_warehouse_stock)
    TextView tvWarehouseStock;
    @BindView(R.id.ll_warehouse_hint)
    LinearLayout llWarehouseHint;
    @BindView(R.id.ll_warehouse)
    LinearLayout llWarehouse;

    /**
     * Holds either a ProductWarehouseStockAdapter or a ProductSKUStockAdapter, chosen in
     * bindProduct. setupItemClick branches on the type because the two read their rows from
     * different lists.
     */
    private BaseQuickAdapter adapter;

    // 当前列表中的商品数据
    private Product product;

    // 展示的SKU商品库存数据
    private List<ProductStock.Detail> skuDetails;
    // 仓库库存数据
    private List<ProductStock> warehouseStocks;
    // 全部库存数据（包含“全部仓库”）
    private List<ProductStock> allStocks;

    /**
     * Built at most once, by initWarehousePicker. The hint's click listener reads it only when the
     * hint is tapped.
     */
    private OptionPicker warehousePicker;
    // 商品下的仓库
    private List<Warehouse> warehouses;
    // 选择的仓库ID
    private long selectedWarehouseId = 0;
    // 是否显示全部
    private boolean showAllWarehouses = false;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_stock_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs initData before any bindProduct call can use the lists, since bindProduct clears
        // and fills the lists created there.
        super.onActivityCreated(savedInstanceState);
        initData();
        setupRecyclerView();
        bindHintClick();
    }

    private void initData() {
        skuDetails = new ArrayList<>();
        warehouseStocks = new ArrayList<>();
        allStocks = new ArrayList<>();
        warehouses = new ArrayList<>();
        // The selection is stored as a string with default "0", the id refreshStockView treats as
        // all warehouses. The picker listener writes the same key. Long.parseLong throws if the
        // stored text is not a number.
        String saveId = DataManager.getInstance().loadCurrentUserString("local.warehouse.show_stock", false, "0");
        selectedWarehouseId = Long.parseLong(saveId);
    }

    /**
     * 设置 RecyclerView
     */
    private void setupRecyclerView() {
        rvStock.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStock.setItemAnimator(new DefaultItemAnimator());
        rvStock.setHasFixedSize(true);
        ListDividerDecoration divider = new ListDividerDecoration();
        rvStock.addItemDecoration(divider);

        // The known warehouses are loaded here so the click handlers can check a row's warehouse
        // against this list.
        loadWarehouses();
    }

    /**
     * 加载仓库
     */
    private void loadWarehouses() {
        warehouses.clear();
        warehouses.addAll(DataCenter.getInstance().getWarehouseManager().getWarehouses(false));
    }

    private void bindHintClick() {
        llWarehouseHint.setOnClickListener(v -> warehousePicker.show(getActivity(), llWarehouse));
    }

    /**
     * 设置 SKU 的点击
     */
    private void setupItemClick() {
        if (adapter instanceof ProductSKUStockAdapter) {
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // In all-warehouses mode each row is a summed SKU, so the handler gathers that
                // SKU's detail from every warehouse and opens a breakdown. Example: SKU 7 with 3
                // in A and 4 in B shows a row of 7 and passes both details as sku_stock.
                if (showAllWarehouses) {
                    List<ProductStock.Detail> stockDetails = new ArrayList<>();
                    ProductStock.Detail detail = skuDetails.get(position);
                    for (int i = 0; i < product.stocks.size(); i++) {
                        for (int j = 0; j < product.stocks.get(i).details.size(); j++) {
                            if (detail.skuId == product.stocks.get(i).details.get(j).skuId) {
                                stockDetails.add(product.stocks.get(i).details.get(j));
                            }
                        }
                    }
                    Intent intent = new Intent(getContext(), SkuStockDetailActivity.class);
                    intent.putExtra("sku_name", TextUtils.join(" ", detail.elements));
                    intent.putExtra("total_stock", ProductUtils.formatStock(detail.stock, product, formatSetting));
                    intent.putExtra("sku_stock", SerializeUtils.serialize(stockDetails));
                    intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
                    startActivity(intent);
                    return;
                }
                // Otherwise the row is one warehouse's SKU. With the permission, a listed
                // warehouse without the 4L status bit opens the editor, and a flagged one shows a
                // toast and then the flow. An unlisted warehouse or a missing permission opens the
                // flow.
                if (ViewUtils.hasPermission(16L)) {
                    long warehouseId = skuDetails.get(position).warehouseId;
                    boolean hasWarehouse = false;
                    for (int i = 0; i < warehouses.size(); i++) {
                        Warehouse warehouse = warehouses.get(i);
                        if (warehouseId == warehouse.warehouseId) {
                            hasWarehouse = true;
                            // 仓库待停用时不可编辑库存
                            if ((warehouse.warehouseStatus & 4L) != 0) {
                                ToastUtils.show(R.string.pending_stop_edit_stock_hint);
                                openStockFlow(position, true);
                                return;
                            }
                        }
                    }
                    if (hasWarehouse) {
                        Intent intent = new Intent(getContext(), EditStockActivity.class);
                        // is_sale is true only when the fragment sits inside OrderPlacingActivity.
                        intent.putExtra("is_sale", getActivity() instanceof OrderPlacingActivity);
                        intent.putExtra("product", SerializeUtils.serialize(product));
                        intent.putExtra("stock_detail", SerializeUtils.serialize(skuDetails.get(position)));
                        startActivity(intent);
                    } else {
                        openStockFlow(position, true);
                    }
                } else {
                    openStockFlow(position, true);
                }
            });
        } else {
            // Rows here are whole warehouses without specs, so the editor and the flow receive
            // that warehouse's first detail as the stock in question.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                if (ViewUtils.hasPermission(16L)) {
                    long warehouseId = warehouseStocks.get(position).warehouseId;
                    boolean hasWarehouse = false;
                    for (int i = 0; i < warehouses.size(); i++) {
                        Warehouse warehouse = warehouses.get(i);
                        if (warehouseId == warehouse.warehouseId) {
                            hasWarehouse = true;
                            // 仓库待停用时不可编辑库存
                            if ((warehouse.warehouseStatus & 4L) != 0) {
                                ToastUtils.show(R.string.pending_stop_edit_stock_hint);
                                openStockFlow(position, false);
                                return;
                            }
                        }
                    }
                    if (hasWarehouse) {
                        Intent intent = new Intent(getContext(), EditStockActivity.class);
                        intent.putExtra("is_sale", getActivity() instanceof OrderPlacingActivity);
                        intent.putExtra("product", SerializeUtils.serialize(product));
                        intent.putExtra("stock_detail", SerializeUtils.serialize(warehouseStocks.get(position).details.get(0)));
                        startActivity(intent);
                    } else {
                        openStockFlow(position, false);
                    }
                } else {
                    openStockFlow(position, false);
                }
            });
        }
    }

    /**
     * 跳转到流水界面
     */
    private void openStockFlow(int position, boolean isSKU) {
        // isSKU selects the list that position indexes: skuDetails for SKU rows, warehouseStocks
        // for warehouse rows. The position must come from the adapter currently shown.
        if (isSKU) {
            Intent intent = new Intent(getActivity(), StockFlowActivity.class);
            intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
            intent.putExtra("stock_detail", SerializeUtils.serialize(skuDetails.get(position)));
            intent.putExtra("warehouseId", skuDetails.get(position).warehouseId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), StockFlowActivity.class);
            intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
            intent.putExtra("stock_detail", SerializeUtils.serialize(warehouseStocks.get(position).details.get(0)));
            intent.putExtra("warehouseId", warehouseStocks.get(position).warehouseId);
            startActivity(intent);
        }
    }

    /**
     * 初始化仓库选择器
     */
    private void initWarehousePicker() {
        // The null check builds the picker and fills allStocks only on the first call, from the
        // product at that time. Later bindProduct calls reuse both.
        if (warehousePicker == null) {
            // 先添加默认的“全部仓库”，再添加所有仓库
            ProductStock entryAllWarehouse = new ProductStock();
            entryAllWarehouse.warehouseName = getString(R.string.all_warehouse);
            entryAllWarehouse.warehouseId = 0;
            allStocks.add(entryAllWarehouse);
            allStocks.addAll(product.stocks);

            // 设置当前选中
            for (int i = 0; i < allStocks.size(); i++) {
                ProductStock item = allStocks.get(i);
                // Only the entry whose id equals the saved id is marked. A saved id that no
                // warehouse has leaves nothing marked.
                item.select = item.warehouseId == selectedWarehouseId;
            }
            warehousePicker = new OptionPicker<>(getActivity(), allStocks);
            warehousePicker.setOnItemSelectedListener((position, data) -> {
                ProductStock item = (ProductStock) data;
                skuDetails.clear();
                // Position 0 is the synthetic entry, and every other position takes its warehouse
                // id. refreshStockView rebuilds skuDetails in place, so notifying the existing
                // adapter is enough, and the id is then saved for the next visit.
                if (position == 0) {
                    selectedWarehouseId = 0;
                } else {
                    selectedWarehouseId = item.warehouseId;
                }
                refreshStockView();
                adapter.notifyDataSetChanged();
                DataManager.getInstance().saveString("local.warehouse.show_stock",
                        String.valueOf(selectedWarehouseId), false);
            });
        }
    }

    /**
     * 外部更新下当前库存商品
     */
    public void bindProduct(Product product) {
        // Must be called after onActivityCreated. Each call replaces product and builds a new
        // adapter.
        this.product = product;
        // 没有库存数据时直接提示并退出
        if (this.product.stocks.size() == 0) {
            ToastUtils.show(R.string.stock_error);
            // getActivity is null when the fragment is detached, so the back press is skipped
            // then.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return;
        }
        // 为每个子商品赋上仓库信息
        for (int i = 0; i < this.product.stocks.size(); i++) {
            ProductStock productStock = this.product.stocks.get(i);
            for (int j = 0; j < productStock.details.size(); j++) {
                // Copying the warehouse id, name and formatted stock onto each detail lets SKU
                // rows, the editor and the flow identify the warehouse from a detail alone. This
                // writes into the product's own detail objects.
                productStock.details.get(j).warehouseId = productStock.warehouseId;
                productStock.details.get(j).warehouseName = productStock.warehouseName;
                productStock.details.get(j).stockFormat =
                        ProductUtils.formatStock(productStock.details.get(j).stock, this.product, formatSetting);
            }
        }
        if (product.stocks.size() == 1) {
            // 只有一个仓库时，无规格则显示仓库库存，否则显示SKU库存，不允许选择仓库
            showAllWarehouses = false;
            ProductStock productStock = product.stocks.get(0);
            // Whether specs exist is judged from the first detail's elements only.
            if (productStock.details.get(0).elements.size() == 0) {
                llWarehouse.setVisibility(View.GONE);
                warehouseStocks.clear();
                warehouseStocks.addAll(product.stocks);
                adapter = new ProductWarehouseStockAdapter(R.layout.item_of_product_sku_stock, warehouseStocks,
                        this.product);
            } else {
                llWarehouse.setVisibility(View.VISIBLE);
                llWarehouseHint.setVisibility(View.INVISIBLE);
                tvTotalStock.setVisibility(View.VISIBLE);
                tvTotalStock.setText(String.format(getString(R.string.total_stock_format),
                        ProductUtils.formatStock(productStock.warehouseStock, this.product, formatSetting)));
                skuDetails.clear();
                skuDetails.addAll(productStock.details);
                adapter = new ProductSKUStockAdapter(R.layout.item_of_product_sku_stock, skuDetails,
                        product.unitList);

            }
        } else if (product.stocks.size() > 1) {
            skuDetails.clear();
            if (product.stocks.get(0).details.get(0).elements.size() == 0) {
                // 展示仓库数据
                showAllWarehouses = false;
                llWarehouse.setVisibility(View.VISIBLE);
                llWarehouseHint.setVisibility(View.INVISIBLE);
                tvTotalStock.setVisibility(View.VISIBLE);
                // Here the header shows the product-level productStock rather than a sum of the
                // rows.
                tvTotalStock.setText(String.format(getString(R.string.total_stock_format),
                        ProductUtils.formatStock(product.productStock, this.product, formatSetting)));
                warehouseStocks.clear();
                warehouseStocks.addAll(product.stocks);
                adapter = new ProductWarehouseStockAdapter(R.layout.item_of_product_sku_stock, warehouseStocks,
                        this.product);

            } else {
                // refreshStockView fills skuDetails from the saved selection before the picker and
                // adapter are built, so the first layout already matches that warehouse.
                refreshStockView();

                initWarehousePicker();
                adapter = new ProductSKUStockAdapter(R.layout.item_of_product_sku_stock, skuDetails, product.unitList);
            }
        }

        // 根据适配器切换事件
        setupItemClick();
        // Size zero returned earlier, so adapter is assigned on every path that reaches here.
        rvStock.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新库存显示
     */
    private void refreshStockView() {
        // The hint is shown and the total hidden because in this mode the warehouse line carries
        // the total.
        llWarehouse.setVisibility(View.VISIBLE);
        llWarehouseHint.setVisibility(View.VISIBLE);
        tvTotalStock.setVisibility(View.GONE);

        skuDetails.clear();
        // Keyed by skuId. LongSparseArray keeps its keys sorted, so the summed rows come out in
        // ascending skuId order.
        LongSparseArray<ProductStock.Detail> skuMap = new LongSparseArray<>();
        for (int i = 0; i < product.stocks.size(); i++) {
            ProductStock productStock = product.stocks.get(i);
            // 选中某个仓库，直接返回仓库信息
            if (selectedWarehouseId != 0 && productStock.warehouseId == selectedWarehouseId) {
                showAllWarehouses = false;
                // Names longer than 10 characters are cut to their first 10 and passed through
                // dot_format.
                tvWarehouseName.setText(productStock.warehouseName.length() > 10 ? String.format(getString(R.string.dot_format), productStock.warehouseName.substring(0, 10)) : productStock.warehouseName);
                tvWarehouseStock.setText(String.format(getString(R.string.total_stock_format1),
                        ProductUtils.formatStock(productStock.warehouseStock, product, formatSetting)));
                skuDetails.addAll(productStock.details);
                return;
            } else {
                // 选中“全部仓库”，将每个仓库的sku值取出，并进行累加
                for (int j = 0; j < productStock.details.size(); j++) {
                    ProductStock.Detail detail = productStock.details.get(j);
                    // The first detail seen for a skuId is stored through SerializeUtils.deepCopy,
                    // and later warehouses add their stock to that stored entry. Example: A has
                    // SKU 1 = 3 and SKU 2 = 5, and B has SKU 1 = 4, giving rows SKU 1 = 7 and SKU
                    // 2 = 5.
                    if (skuMap.indexOfKey(detail.skuId) < 0) {
                        skuMap.put(detail.skuId, (ProductStock.Detail) SerializeUtils.deepCopy(detail));
                    } else {
                        ProductStock.Detail currentDetail = skuMap.get(detail.skuId);
                        currentDetail.stock += detail.stock;
                        skuMap.put(detail.skuId, currentDetail);
                    }
                }
            }
        }
        // 展示所有仓库
        showAllWarehouses = true;
        tvWarehouseName.setText(R.string.all_warehouse);
        // The header total is product.productStock, not a sum of the rows.
        tvWarehouseStock.setText(String.format(getString(R.string.total_stock_format1),
                ProductUtils.formatStock(product.productStock, product, formatSetting)));
        for (int k = 0; k < skuMap.size(); k++) {
            skuDetails.add(skuMap.valueAt(k));
        }
    }
}
