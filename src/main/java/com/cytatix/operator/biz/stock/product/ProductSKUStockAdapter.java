/*
 * RecyclerView adapter with one row per SKU of a product, showing the spec title, total stock and
 * optionally available stock for one warehouse. Quantity scale and the available-stock setting are
 * read once, when the adapter is constructed. `setWarehouseId` changes which stock entry later
 * binds pick. When auxiliary units are on, each figure gets the auxiliary amount and unit name in
 * brackets.
 */
package com.cytatix.operator.biz.stock.product;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StockFlagChecker;

import java.util.List;

public class ProductSKUStockAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {

    private final Product mProduct;
    private final List<Product.Unit> mProductUnitList;
    /**
     * True only if both the stock setting and the caller's `isShowAvailableStock` argument allow
     * it.
     */
    private final boolean mShowAvailable;
    private final boolean openAuxUnit;
    private final int mQtyScale;
    /**
     * Zero means no warehouse is chosen; see the selection in `convert`.
     */
    private long mWarehouseId;
    private ManagerRegistry dataManager = DIProvider.getShopManager();
    private StockFlagChecker stockPermissionUtil = DIProvider.getSettingsHelper();
    private final boolean jointMall;

    public ProductSKUStockAdapter(@Nullable List<ProductSkuModel> data, Product product, long warehouseId, boolean isShowAvailableStock, boolean openAuxUnit, boolean jointMall) {
        super(R.layout.item_of_product_sku_stock, data);

        mQtyScale = dataManager.getSaleManager().getQtyScale();
        mShowAvailable = stockPermissionUtil.isAvailableStockFlag1Enabled() && isShowAvailableStock;
        mProduct = product;
        this.jointMall = jointMall;
        this.openAuxUnit = openAuxUnit;
        this.mWarehouseId = warehouseId;
        this.mProductUnitList = product.unitList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductSkuModel item) {
        helper.setGone(R.id.tv_available_stock, mShowAvailable);
        // The next arrow's visibility depends on `jointMall`.
        helper.setGone(R.id.iv_next, !jointMall);

        String skuTitle = TextUtils.join(" ", item.elements);
        helper.setText(R.id.tv_sku_title, skuTitle);

        ProductSkuModel.Stocks selectedStock = null;
        // With warehouseId 0, the first stock entry is used if item.stocks has one.
        if (mWarehouseId != 0) {
            for (ProductSkuModel.Stocks stocks : item.stocks) {
                if (stocks.warehouseId == mWarehouseId) {
                    selectedStock = stocks;
                    break;
                }
            }
        } else if (!item.stocks.isEmpty()) {
            // 未指定仓库时取第一条库存
            selectedStock = item.stocks.get(0);
        }

        // With no matching entry, both texts are cleared so that a recycled row does not keep
        // another SKU's figures.
        if (selectedStock != null) {
            // Example: auxiliary available 3 with unit name "box" gives "(3box)"; this is empty
            // when auxiliary units are off.
            String availableAuxData = openAuxUnit ? String.format("(%s%s)", selectedStock.getAvailableAuxStock(), mProduct.auxiliaryUnitName) : "";
            String availableStock = String.format(helper.itemView.getResources().getString(R.string.available_format), ProductUtils.formatQuantityWithUnits(selectedStock.getAvailableStock(), mProductUnitList, mQtyScale), availableAuxData);
            helper.setText(R.id.tv_available_stock, availableStock);

            String stockAuxData = openAuxUnit ? String.format("(%s%s)", selectedStock.auxiliaryStock, mProduct.auxiliaryUnitName) : "";
            String stock = ProductUtils.formatQuantityWithUnits(selectedStock.stock, mProductUnitList, mQtyScale) + stockAuxData;
            helper.setText(R.id.tv_stock_number, stock);
        } else {
            helper.setText(R.id.tv_available_stock, "");
            helper.setText(R.id.tv_stock_number, "");
        }
    }

    /**
     * Only stores the id; rows already bound keep their old figures until they are bound again.
     */
    public void setWarehouseId(long warehouseId) {
        this.mWarehouseId = warehouseId;
    }
}
