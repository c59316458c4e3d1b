/*
 * Checks SKU numbers before they are saved. A local check rejects any number equal to the
 * product's own number. The remaining non-empty numbers are then sent to the product manager to
 * check for duplicates. The view proceeds to save only when that check returns false.
 */
package com.cytatix.operator.biz.product.add.specification.specificationNo

import android.text.TextUtils
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.pojo.CheckProductNameAndNumber
import com.cytatix.operator.pojo.ProductSkuModel
import java.util.ArrayList
import javax.inject.Inject

class SpecificationNoPresenter @Inject constructor(
    private val productManager: ProductManager,
    private val corporationManager: CorporationManager
) : BasePresenter<ActivitySpecificationNo>() {

    /**
     * Empty SKU numbers are skipped. The first number equal to productNo shows a message and
     * returns without sending a request. If every number is empty, an empty list is still sent.
     */
    fun validateSkuNos(productSkuModelList: List<ProductSkuModel>, productId: Long, productNo: String?) {
        val checkProductNameAndNumber = CheckProductNameAndNumber()
        checkProductNameAndNumber.corpId = corporationManager.corpRead.getCorpId()
        // A productId of 0 or less is left unset on the request.
        if (productId > 0) {
            checkProductNameAndNumber.productId = productId
        }
        var productNos: MutableList<String> = ArrayList()
        for (productSkuModel in productSkuModelList) {
            if (TextUtils.isEmpty(productSkuModel.skuNo)) {
                continue
            }
            if (productNo != null && productSkuModel.skuNo == productNo) {
                view.showMessage(view.getString(R.string.is_exit_same_sku_number1))
                return
            }
            productNos.add(productSkuModel.skuNo)
        }
        view.showToast("")
        checkProductNameAndNumber.productNos = productNos
        addDisposable(productManager.checkProductNameExists2(
            checkProductNameAndNumber,
            object : Callback<Boolean> {
                override fun onSuccess(checkResult: Boolean) {
                    view.hideKeyboard()
                    // True means a duplicate exists, so a message is shown and nothing is saved.
                    if (checkResult) {
                        view.showMessage(view.getString(R.string.is_exit_same_sku_number))
                    } else {
                        view.onSkuNoChecked()
                    }
                }

                // On failure only the keyboard is hidden. Nothing is saved and no message is
                // shown.
                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                }
            }))
    }
}
