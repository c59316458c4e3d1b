/*
 * Shows one warehouse's per-SKU stock for a product passed in as serialized extras, and opens the
 * stock editor or the stock flow when a row is tapped. onCreateContent reads the extras, builds
 * the list, loads the known warehouses and wires the click handler before registering with
 * EventBus, and onRelease unregisters. A StockEvent.Update refetches the product and swaps in the
 * matching warehouse's stock, so later taps use the fresh data.
 */
package com.cytatix.operator.biz.stock.product;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.core.DataCenter;
import com.cytatix.operator.core.StockEvent;
import com.cytatix.operator.core.callback.ResultCallback;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品库存详情界面（多仓）
 */
public class ProductStockWarehouseDetailActivity extends BaseBizActivity {

    @BindView(R.id.tv_warehouse_name)
    TextView tvWarehouseName;

    @BindView(R.id.tv_total_stock)
    TextView tvTotalStock;

    @BindView(R.id.rv_sku_stock)
    RecyclerView rvSkuStock;

    // 当前仓库及库存数据
    private ProductStock warehouseStock;
    /**
     * Filled from the warehouse manager in loadWarehouses. A row can reach the editor only when
     * warehouseStock's id appears here.
     */
    private List<Warehouse> warehouses;

    // 当前商品数据
    private Product product;
    private ProductSKUStockAdapter skuAdapter;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_stock_warehouse_detail);
        initData();
        initViews();
        setupItemClick();

        // Registering after setup means refreshProduct never runs before product and skuAdapter
        // are assigned.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onRelease() {
        EventBus.getDefault().unregister(this);
        super.onRelease();
    }

    private void initData() {
        warehouses = new ArrayList<>();
        // Both extras are required, because initViews dereferences warehouseStock and product
        // straight away.
        warehouseStock = (ProductStock) SerializeUtils
                .deserialize(getIntent().getByteArrayExtra("product_stock"));
        product = (Product) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
    }

    private void initViews() {
        tvWarehouseName.setText(warehouseStock.warehouseName);
        tvTotalStock.setText(ProductUtils.formatStock(warehouseStock.warehouseStock, product.unitList, formatSetting));
        // The adapter is given warehouseStock.details directly, so setNewData in refreshProduct is
        // what moves it onto a new warehouse object.
        skuAdapter = new ProductSKUStockAdapter(R.layout.item_of_product_sku_stock, warehouseStock.details,
                product.unitList);
        rvSkuStock.addItemDecoration(new ListDividerDecoration());
        rvSkuStock.setLayoutManager(new LinearLayoutManager(this));
        rvSkuStock.setItemAnimator(new DefaultItemAnimator());
        rvSkuStock.setHasFixedSize(true);
        rvSkuStock.setAdapter(skuAdapter);

        loadWarehouses();
    }

    /**
     * 加载仓库
     */
    private void loadWarehouses() {
        warehouses.clear();
        warehouses.addAll(DataCenter.getInstance().getWarehouseManager().getWarehouses(false));
    }

    // 点击编辑库存
    private void setupItemClick() {
        skuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Without this permission a tap does nothing on this screen.
            if (ViewUtils.hasPermission(16L)) {
                long warehouseId = warehouseStock.warehouseId;
                boolean hasWarehouse = false;
                // Scans the known warehouses for this screen's warehouse. If its 4L status bit is
                // set, a toast appears and the flow opens instead of the editor. A warehouse not
                // found in the list also falls back to the flow.
                for (int i = 0; i < warehouses.size(); i++) {
                    Warehouse warehouse = warehouses.get(i);
                    if (warehouseId == warehouse.warehouseId) {
                        hasWarehouse = true;
                        // 仓库待停用时不可编辑库存
                        if ((warehouse.warehouseStatus & 4L) != 0) {
                            ToastUtils.show(R.string.pending_stop_edit_stock_hint);
                            openStockFlow(position);
                            return;
                        }
                    }
                }
                if (hasWarehouse) {
                    Intent intent = new Intent(this, EditStockActivity.class);
                    // is_sale is always true here.
                    intent.putExtra("is_sale", true);
                    intent.putExtra("product", SerializeUtils.serialize(product));
                    ProductStock.Detail skuStock = warehouseStock.details.get(position);
                    // Stamps the warehouse id and name onto the detail before serializing it, so
                    // EditStockActivity receives them with the SKU row. This writes into the entry
                    // shown in the list.
                    skuStock.warehouseId = warehouseStock.warehouseId;
                    skuStock.warehouseName = warehouseStock.warehouseName;
                    intent.putExtra("stock_detail", SerializeUtils.serialize(skuStock));
                    startActivity(intent);
                } else {
                    openStockFlow(position);
                }
            }
        });
    }


    /**
     * 打开流水
     */
    private void openStockFlow(int position) {
        Intent intent = new Intent(this, StockFlowActivity.class);
        intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
        intent.putExtra("stock_detail", SerializeUtils.serialize(warehouseStock.details.get(position)));
        // The flow screen receives the warehouse id separately, taken from the parent stock.
        intent.putExtra("warehouseId", warehouseStock.warehouseId);
        startActivity(intent);
    }

    /**
     * 刷新商品信息
     */
    private void refreshProduct() {
        showLoading(R.string.loading);
        // On success a null result changes nothing. If no stock in the new product has the current
        // warehouse id, product is replaced while the list and total keep the old warehouse data.
        addRequest(DataCenter.getInstance().getProductManager().getProduct(product.productId, new ResultCallback<Product>() {
            @Override
            public void onSuccess(Product result) {
                ProductStockWarehouseDetailActivity.this.hideLoading();
                if (result != null) {
                    product = result;
                    // 找出当前仓库库存
                    for (ProductStock productStock : product.stocks) {
                        if (productStock.warehouseId == warehouseStock.warehouseId) {
                            warehouseStock = productStock;
                            skuAdapter.setNewData(warehouseStock.details);
                            tvTotalStock.setText(ProductUtils.formatStock(warehouseStock.warehouseStock, product.unitList, formatSetting));
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // The error path only hides the loading indicator, and the shown data stays as
                // before.
                ProductStockWarehouseDetailActivity.this.hideLoading();
            }
        }));
    }

    /**
     * 库存更新后，重新请求数据
     */
    @Subscribe
    public void onProductStockUpdate(StockEvent.Update event) {
        // Every stock update event triggers a full refetch, whichever product or warehouse it
        // concerns.
        refreshProduct();
    }
}
