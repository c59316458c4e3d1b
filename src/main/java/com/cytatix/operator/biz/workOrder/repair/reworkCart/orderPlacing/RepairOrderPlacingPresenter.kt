/*
 * Loads and saves repair-cart product data for RepairOrderPlacingView. Each request is added with
 * addDisposable and reports back through view callbacks: a loaded product goes to addProduct, a
 * barcode hit to updateProductRemark, and a finished save to refreshView or onRepairCartSaved.
 * Every callback hides the keyboard first. buildWarehouseStocks is the only synchronous method; it
 * labels warehouses with the product's stock in each one.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing

import app.callback.Callback
import android.text.TextUtils
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.manager.RepairManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.RepairCartEntity
import com.cytatix.operator.pojo.RepairCartProductUpsertRes
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.ToastUtil
import javax.inject.Inject

class RepairOrderPlacingPresenter @Inject constructor(
    private val productManager: ProductManager,
    private val repairManager: RepairManager,
    private val corporationManager: CorporationManager
) : BasePresenter<RepairOrderPlacingView>() {

    /**
     * Null or empty values are skipped, so blank reasons are never stored as recent items.
     */
    private fun cacheDraftField(key: String, value: String?) {
        if (!TextUtils.isEmpty(value)) {
            DataManager.getInstance().addRecentItem(key, value, false)
        }
    }

    /**
     * The activity passes its repairCartId here. A null product or any error calls showEmptyView,
     * which closes the screen.
     */
    fun loadProduct(productId: Long) {
        view.showToast("")
        addDisposable(productManager.loadProductNoFilter(productId, object : Callback<Product?> {
            override fun onSuccess(product: Product?) {
                view.hideKeyboard()
                if (product == null) {
                    view.showEmptyView()
                    return
                }
                view.addProduct(product)
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
                val exception = ApiException.wrap(e)
                // An extra product-changed toast is shown only when the wrapped message equals
                // this exact text; the screen closes either way.
                if (exception.msg == "Index: 1, Size: 1") {
                    ToastUtil.showShortToast(R.string.product_info_change)
                }
                view.showEmptyView()
            }
        }))
    }

    fun loadProductByCode(barCode: String?) {
        view.showErrorCode(R.string.loading)
        addDisposable(productManager.searchProductByBarcode2(barCode, 11, object : Callback<ProductExtend> {
            override fun onSuccess(response: ProductExtend) {
                view.hideKeyboard()
                view.updateProductRemark(response, barCode)
            }

            // dismissDialog lets the order fragment accept scans again after a failed lookup.
            override fun onError(e: Throwable) {
                view.dismissDialog()
                view.hideKeyboard()
            }
        }))
    }

    /**
     * On success it shows a toast and calls onRepairCartSaved, which leaves the screen. On error
     * it only hides the keyboard, so the user stays on the screen.
     */
    fun saveRepairCart(repairCartId: Long) {
        view.showErrorCode(R.string.saving)
        addDisposable(repairManager.delRepairCartProduct(repairCartId, object : Callback<RepairCartEntity> {

            override fun onSuccess(response: RepairCartEntity) {
                view.hideKeyboard()
                ToastUtil.showShortToast(R.string.save_succeed)
                view.onRepairCartSaved()
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
            }
        }))
    }

    /**
     * Without branches the warehouse list comes back unchanged. With branches each name is
     * rewritten in place, for example "W" becomes "W:  5" plus "(aux name)" when the auxiliary
     * unit is on.
     */
    fun buildWarehouseStocks(productExtend: ProductExtend, primaryUnitIndex: Int): List<Warehouse> {
        val warehouses = corporationManager.getWarehouses(true)
        if (!corporationManager.isBranchEnabled) return warehouses
        val hasAuxiliaryUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product)
        for (warehouse in warehouses) {
            var quantity = 0.0
            var auxiliaryUnitQuantity = 0.0
            // Each SKU counts its first stock entry for this warehouse
            for (productSkuModel in productExtend.product.productSkuModels) {
                for (stocks in productSkuModel.stocks) {
                    if (warehouse.warehouseId == stocks.warehouseId) {
                        // Example: SKU A has 3 in warehouse W and SKU B has 2, so quantity ends at
                        // 5 and the label reads "W:  " followed by 5 formatted for
                        // primaryUnitIndex.
                        quantity = DoubleUtil.add2(quantity, stocks.stock)
                        auxiliaryUnitQuantity = DoubleUtil.add2(auxiliaryUnitQuantity, stocks.auxiliaryStock)
                        break
                    }
                }
            }
            val auxiliaryUnitString =
                if (hasAuxiliaryUnit) String.format(
                    "(%s%s)",
                    NumberFormatUtils.formatNumber(auxiliaryUnitQuantity, primaryUnitIndex),
                    productExtend.product.auxiliaryUnitName
                )
                else ""
            warehouse.warehouseName = String.format(
                "%s:  %s%s", warehouse.warehouseName,
                ProductUtils.formatProductQuantity(quantity, productExtend.product, primaryUnitIndex), auxiliaryUnitString
            )
        }
        return warehouses
    }

    /**
     * With no repairProduct there is no request and the keyboard is just hidden.
     */
    fun submitRepairProduct(productExtend: ProductExtend, productExtendAfterRepair: ProductExtend?, remark: String?) {
        val repairProduct = productExtend.repairProduct
        if (repairProduct == null) {
            view.hideKeyboard()
            return
        }
        // applyDetails runs before caching and upload, so the reason and requirement values are
        // the ones it has just applied.
        repairProduct.applyDetails()
        cacheDraftField("local.repair.order.placing.reason", repairProduct.reason)
        cacheDraftField("local.repair.order.placing.requirement", repairProduct.requirement)

        view.showErrorCode(R.string.saving)
        addDisposable(repairManager.updateRepairCartProduct(productExtend, object : Callback<RepairCartProductUpsertRes> {
            override fun onSuccess(response: RepairCartProductUpsertRes) {
                view.hideKeyboard()
                view.refreshView()
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
                view.showSubmitSuccess()
            }
        }))
    }

}
