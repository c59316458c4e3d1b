/*
 * Shows a product's stock per warehouse in a RecyclerView and sends taps on a warehouse row to an
 * edit-stock or a stock-detail screen. onActivityCreated sets up the list and creates
 * stockAdapter; setProduct then stores the product, builds the warehouse list on an IO thread, and
 * hands it to the adapter on the main thread. setProduct therefore has to follow
 * onActivityCreated. The click handler reads status bits of the same stored product to choose the
 * target screen, so it relies on setProduct having been called.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.stock.product.EditCombineStockActivity;
import com.cytatix.operator.biz.stock.product.ProductWarehouseStockAdapter;
import com.cytatix.operator.databinding.FragmentProductDetailStockBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.ListDividerDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class ProductDetailStockFragment extends ProductDetailStockFragmentBase<FragmentProductDetailStockBinding> {

    @Inject
    CorporationManager warehouseManager;

    private ProductWarehouseStockAdapter stockAdapter;

    private Product product;

    /**
     * Left empty; list setup happens in onActivityCreated.
     */
    @Override
    protected void initViews() {
    }

    /**
     * Bit 0x40 of productStatus picks the screen: clear opens NewEditStockActivity, set opens
     * EditCombineStockActivity. The last flag passed to NewEditStockActivity is the negation of
     * checkProductStatus(524288).
     */
    private void startEditStock(ProductSkuModel skuModel, Warehouse warehouse) {
        if ((product.productStatus & 0x40L) == 0L) {
            NewEditStockActivity.launchEditStock(getContext(), product.unitList, skuModel, product.auxiliaryUnitName, product.productId, warehouse.warehouseId, !product.checkProductStatus(524288));
        } else {
            EditCombineStockActivity.start(getContext(), warehouse, product.unitList, skuModel, product.productId);
        }
    }

    /**
     * 点击仓库列表中的某一项
     */
    private void onStockItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item ends the click with no action.
        Warehouse warehouse = stockAdapter.getItem(position);
        if (warehouse == null) {
            return;
        }
        long productStatus = product.productStatus;
        // The edit branch needs bit 4 of productStatus and bit 0 of batchStatus both clear; if
        // either is set, for example batchStatus 1, the stock detail screen opens instead.
        if ((productStatus & 4L) == 0L && (product.batchStatus & 1L) == 0L) {
            // Passes when bit 0x40 is clear, or when it is set and combineStock is not 1; with
            // 0x40 set and combineStock equal to 1, a tap does nothing.
            if ((productStatus & 0x40L) == 0L || (productStatus & 0x40L) != 0L && product.combineStock != 1) {
                // Products with status 2048 are the ones setProduct shows as a single supplier
                // row, and tapping it never opens the edit screen.
                if (product.checkProductStatus(2048)) {
                    return;
                }
                // 满足合并库存，或者多个库存分开管理，而且有商品入库权限才允许点击进入商品编辑库存界面
                boolean hasAddRight = PermissionUtils.hasProductPermission(16L) && (4L & warehouse.warehouseStatus) == 0L;
                if (hasAddRight) {
                    // Always edits the first SKU model, so productSkuModels must be non-empty on
                    // this path.
                    startEditStock(product.productSkuModels.get(0), warehouse);
                }
            }
        } else {
            // 否则进入库存明细页面
            StockDetailActivity.start(getContext(), warehouse, product.unitList, product.productId);
        }
    }

    /**
     * Must run after stockAdapter is created, which onActivityCreated ensures.
     */
    private void setItemClickListener() {
        stockAdapter.setOnItemClickListener((adapter, view, position) -> onStockItemClick(adapter, view, position));
    }

    public void setProduct(Product product) {
        this.product = product;
        // The list is built on Schedulers.io() and shown on the main thread, where the adapter must
        // be updated.
        addDisposable(Observable.fromCallable(() -> {
            // Raw List holding Warehouse entries from whichever branch below runs.
            List datas = new ArrayList<>();
            // With status 2048 the list is one synthetic supplier warehouse; otherwise it is the
            // manager's warehouse list, requested with false.
            if (product.checkProductStatus(2048)) {
                datas.add(new Warehouse(Warehouse.SUPPLIER_WAREHOUSE_ID, getString(R.string.supplier_stock)));
            } else {
                // Runs on the IO thread, so getWarehouses is called off the main thread.
                datas.addAll(warehouseManager.getWarehouses(false));
            }
            // 将多个仓库的库存更新到仓库数据集中
            ProductUtils.computeWarehouseStocks(product, product.productSkuModels, datas);
            return datas;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> showWarehouseStock(product, data),
                throwable -> Log.e("ProductDetailStock", "load warehouse stock failed", throwable)));
    }

    /**
     * Reached on the main thread because of observeOn, where stockAdapter may be updated.
     */
    private void showWarehouseStock(Product product, List data) {
        stockAdapter.setProduct(product, data);
    }

    /**
     * stockAdapter is first assigned here; setProduct's result and the click handler both depend
     * on it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.rvStock.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvStock.setHasFixedSize(true);
        binding.rvStock.setItemAnimator(new DefaultItemAnimator());
        binding.rvStock.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        stockAdapter = new ProductWarehouseStockAdapter();
        binding.rvStock.setAdapter(stockAdapter);
        setItemClickListener();
    }

    @Override
    protected FragmentProductDetailStockBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with getLayoutInflater(), not the passed inflater, and with no container; that
        // inflater comes from onGetLayoutInflater, which the base class clones around Hilt's
        // context wrapper.
        return FragmentProductDetailStockBinding.inflate(getLayoutInflater());
    }
}
