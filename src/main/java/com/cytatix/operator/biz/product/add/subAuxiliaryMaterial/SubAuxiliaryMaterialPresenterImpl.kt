/*
 * Presenter for the sub-accessory screen: it loads the product and passes it, with any stored
 * accessory, back to the view. It also adds or removes accessory records through the product
 * manager. Every add or remove ends with onSaveSuccess, and a missing product or a load error ends
 * with showLoading; the view leaves the screen in both cases. It also builds the warehouse list
 * for the stock popup, with stock figures in the names.
 */
package com.cytatix.operator.biz.product.add.subAuxiliaryMaterial

import android.content.res.Resources
import app.callback.Callback
import app.config.AppConfig
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.SubAccessories
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.ProductUtils
import javax.inject.Inject

class SubAuxiliaryMaterialPresenterImpl @Inject constructor(
    private val productManager: ProductManager,
    private val corporationManager: CorporationManager) :
    BasePresenter<SubAuxiliaryMaterialView>(),
    SubAuxiliaryMaterialPresenter {
    override fun deleteSubAccessory(productId: Long) {
        // Shows the loading string while the product loads.
        view.showErrorCode(R.string.loading)
        // On success, the stored accessory for the product's id is looked up; it may be null, and
        // it is sent to the view along with the product.
        val disposable = productManager.loadProductNoFilter(productId, object : Callback<Product> {
            override fun onSuccess(t: Product?) {
                view.hideKeyboard()
                if (t == null) {
                    view.showLoading()
                    return
                }
                view.showProductSubAccessory(t, productManager.getAccessory(t.productId))
            }

            override fun onError(e: Throwable?) {
                view.showLoading()
            }
        })
        addDisposable2(disposable)
    }

    override fun updateSubAccessory(subAccessories: SubAccessories) {
        // Adding the record and then notifying the view is the whole save step.
        productManager.addAccessory(subAccessories)
        view.onSaveSuccess()
    }

    override fun saveSubAccessory(subAccessories: SubAccessories) {
        // Removes the accessory by product id, so the record's other values play no part.
        productManager.removeAccessory(subAccessories.productId)
        view.onSaveSuccess()
    }

    override fun createSubAccessory(product: Product): SubAccessories = productManager.toSubAccessories(product)

    /**
     * In branch mode, each warehouse name gets the sum of the stock that every SKU holds in it,
     * and an "all warehouses" entry with id 0 and the total from doubleArray[0] is put first. For
     * example, two SKUs with 3 and 2 in warehouse A make its name "A:  " followed by the formatted
     * 5.
     */
    override fun loadWarehouses(product: Product, doubleArray: DoubleArray?, screenHeight:Int): List<Warehouse> {
        // The list is turned into a mutable list so the extra entry can be inserted at the front.
        val list = corporationManager.getWarehouses(true).toMutableList()
        if (corporationManager.isBranchEnabled) {
            val allWarehouse = Warehouse().apply {
                warehouseId = 0
                val resources: Resources = AppConfig.getInstance().resources
                val allWarehouseString = resources.getString(R.string.all_warehouse)
                // 显示所有仓库的数量
                warehouseName = "${allWarehouseString}:  " + ProductUtils.formatProductQuantity(
                    doubleArray?.get(0) ?: 0.0, product, screenHeight
                )
            }

            for (warehouse in list) {
                // 显示各个分仓库的数量
                val count = if (product.productSkuModels != null) {
                    var sum = 0.0
                    for (model in product.productSkuModels) {
                        // An SKU with no stocks, or with no entry for this warehouse, adds nothing
                        // to the sum.
                        if (model.stocks != null) {
                            val productStock = model.stocks.find { it.warehouseId == warehouse.warehouseId }
                            if (productStock != null) {
                                sum = DoubleUtil.add2(sum, productStock.stock)
                            }
                        }
                    }
                    sum
                } else {
                    // A product without SKU models shows 0 for every warehouse.
                    0.0
                }
                // The name is changed on the warehouse object taken from getWarehouses.
                warehouse.warehouseName = "${warehouse.warehouseName}:  " + ProductUtils.formatProductQuantity(count, product, screenHeight)
            }

            // Placed at index 0, so the view's default pick of list[0] lands on this entry.
            list.add(0, allWarehouse)
        }
        return list
    }
}
