/*
 * Runs the order-placing screen's loading and saving. Each network method shows a progress message
 * on the view and starts a manager call registered with addDisposable2. It reports back through
 * MaterialOrderPlacingView callbacks and hides the keyboard in every success and error path.
 * loadProduct and loadProductExtend feed the activity's updateProductDetail, onProductLoadFailed,
 * showProduct and showEmpty; saveOrder and saveCart end in callbacks that close the screen.
 * buildWarehouseStockList works locally, rewriting warehouse names with per-warehouse stock
 * totals.
 */
package com.cytatix.operator.biz.materialRequisition.material.orderPlacing

import android.text.TextUtils
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.MaterialManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.pojo.AccessoryCartEntity
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.StockFlagChecker
import com.cytatix.operator.utils.ToastUtil
import javax.inject.Inject

class MaterialOrderPlacingPresenter @Inject constructor(
    private var productManager: ProductManager,
    private var materialManager: MaterialManager,
    private var corporationManager: CorporationManager,
    private var stockPermissionUtil: StockFlagChecker,
) : BasePresenter<MaterialOrderPlacingView>() {

    /**
     * Any error closes the screen through onProductLoadFailed. An error whose message equals the
     * compared text also shows a product-changed toast first.
     */
    fun loadProduct(productId: Long) {
        view.showToast("")

        addDisposable2(productManager.loadProductNoFilter(productId, object : Callback<Product?> {
            override fun onSuccess(data: Product?) {
                view.hideKeyboard()
                // A null product is routed to onProductLoadFailed, which the activity treats as a
                // request to close.
                if (data == null) {
                    view.onProductLoadFailed()
                } else {
                    view.updateProductDetail(data)
                }
            }

            override fun onError(t: Throwable?) {
                view.hideKeyboard()
                val error = ApiException.wrap(t)
                if (error.msg == "Index: 1, Size: 1") {
                    ToastUtil.showShortToast(R.string.product_info_change)
                }
                view.onProductLoadFailed()
            }
        }))

    }


    /**
     * Every success result, including null, goes to showProduct with the barcode. A failure calls
     * showEmpty instead.
     */
    fun loadProductExtend(barcode: String?) {
        view.showErrorCode(R.string.loading)
        addDisposable2(productManager.searchProductByBarcode2(
            barcode,
            10,
            object : Callback<ProductExtend?> {
                override fun onSuccess(data: ProductExtend?) {
                    view.hideKeyboard()
                    view.showProduct(data, barcode)
                }

                override fun onError(t: Throwable?) {
                    view.showEmpty()
                    view.hideKeyboard()
                }
            }))
    }


    /**
     * Null or empty remarks are ignored. Non-empty ones are stored as a recent item under a fixed
     * key.
     */
    fun saveProductRemark(productRemark: String?) {
        if (productRemark == null || TextUtils.isEmpty(productRemark)) {
            return
        }
        DataManager.getInstance()
            .addRecentItem("local.material.order.placing.productRemark", productRemark, false)
    }

    /**
     * The remark is stored before the update starts, so it is kept even if saving fails. On
     * success, showProductSelection receives matchedExtend, and the activity closes either way. On
     * error the keyboard is only hidden and the screen stays open.
     */
    fun saveOrder(productExtend: ProductExtend, matchedExtend: ProductExtend?, barcode: String?) {
        view.showErrorCode(R.string.saving)
        saveProductRemark(productExtend.accessoryProduct.remark)
        addDisposable2(materialManager.updateAccessoryCartProduct(
            productExtend,
            object : Callback<AuxiliaryMaterialOrderProduct> {
                override fun onSuccess(response: AuxiliaryMaterialOrderProduct) {
                    view.hideKeyboard()
                    view.showProductSelection(false, matchedExtend, barcode)
                }

                override fun onError(t: Throwable) {
                    view.hideKeyboard()
                }
            })
        )
    }

    /**
     * Removes productId through materialManager.delProduct. Success shows a toast and closes the
     * screen through onCartSaved; errors leave it open.
     */
    fun saveCart(productId: Long) {
        view.showErrorCode(R.string.saving)
        addDisposable2(materialManager.delProduct(productId,
            object : Callback<AccessoryCartEntity> {
                override fun onSuccess(response: AccessoryCartEntity) {
                    view.hideKeyboard()
                    ToastUtil.showShortToast(R.string.save_succeed)
                    view.onCartSaved()
                }

                override fun onError(t: Throwable) {
                    view.hideKeyboard()
                }
            })
        )
    }

    /**
     * When branches are enabled, each warehouse's name is rewritten in place as name, two spaces,
     * then the formatted quantity. Otherwise the list returns unchanged.
     */
    fun buildWarehouseStockList(
        outProductExtend: ProductExtend,
        saleDigitsAuxiliary: Int,
    ): MutableList<Warehouse> {
        val warehouses = corporationManager.getWarehouses(true)
        if (corporationManager.isBranchEnabled) {
            val enableAuxiliaryUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(outProductExtend.product)
            warehouses.forEach { warehouse ->
                var totalStock = 0.0
                var totalAuxiliaryStock = 0.0

                outProductExtend.product.productSkuModels.forEach {
                    // only the first stock entry of this warehouse counts for each SKU
                    for (stock in it.stocks) {
                        if (warehouse.warehouseId == stock.warehouseId) {
                            // DoubleUtil.add2 builds both sums, and a SKU with no entry for this
                            // warehouse adds nothing. Example: SKUs holding 3.0 and 2.5 in a
                            // warehouse give a totalStock of 5.5.
                            totalStock = DoubleUtil.add2(totalStock, stock.stock)
                            totalAuxiliaryStock =
                                DoubleUtil.add2(totalAuxiliaryStock, stock.auxiliaryStock)
                            break
                        }
                    }
                }
                // The auxiliary suffix, such as "(2 box)" with the unit name, is appended only
                // when auxiliary units are enabled for this product. Otherwise it is empty.
                val stockStr = if (enableAuxiliaryUnit) {
                    String.format(
                        "(%s%s)",
                        NumberFormatUtils.format(totalAuxiliaryStock, saleDigitsAuxiliary),
                        outProductExtend.product.auxiliaryUnitName
                    )
                } else ""

                val warehouseName = String.format(
                    "%s:  %s%s",
                    warehouse.warehouseName,
                    ProductUtils.formatProductQuantity(totalStock, outProductExtend.product, saleDigitsAuxiliary),
                    stockStr
                )
                warehouse.warehouseName = warehouseName
            }
        }
        return warehouses
    }
}
