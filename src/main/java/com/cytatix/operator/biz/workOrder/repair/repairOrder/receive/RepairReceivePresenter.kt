/*
 * Loads the products of a repair order, submits received quantities for the order, and filters a
 * product list by keyword. The pager and its view option are created together on the first
 * loadProducts call and reused by every later reload. onDestroy unregisters the option and drops
 * both references. Search filters on a background thread and posts the result back to the main
 * thread. Product fields match either as lowercase text or by their pinyin spelling.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive

import android.text.TextUtils
import app.callback.Callback
import app.callback.PageLoader
import app.callback.TaskDispatcher
import app.callback.ViewOption
import com.github.promeg.pinyinhelper.Pinyin
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.RepairManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.remote.model.request.RepairOrderProductPageRequest
import com.cytatix.operator.remote.model.request.RepairReceiveRequest
import java.util.Locale
import javax.inject.Inject

class RepairReceivePresenter @Inject constructor(
    private val repairManager: RepairManager
) : BasePresenter<RepairReceiveView>() {

    /**
     * Created lazily by the first loadProducts call and set back to null in onDestroy.
     */
    private var productRequester: PageLoader<ProductExtend>? = null
    /**
     * The option registered with productRequester; it is kept so reloadFirst can reload it and
     * onDestroy can remove it.
     */
    private var pendingRequest: ViewOption<ProductExtend>? = null

    fun loadProducts(orderId: Long) {
        // The request is built only here, so later calls reuse it and the orderId passed on the
        // first call stays in effect.
        if (productRequester == null) {
            productRequester = repairManager.createOrderProductPager()
            val request = RepairOrderProductPageRequest().apply {
                this.orderId = orderId
                viewAll = true
            }
            pendingRequest = productRequester?.addViewOption(request, object : Callback<ViewOption<ProductExtend>> {
                override fun onSuccess(data: ViewOption<ProductExtend>) {
                    view.hideKeyboard()
                    view.showProductList(data.data)
                }

                override fun onError(t: Throwable?) {
                    view.hideKeyboard()
                    view.showReceiveSuccess()
                }
            })
        }
        view.showToast("")
        // Each call, including the first, reloads from the first page using the registered option.
        addDisposable(productRequester?.reloadFirst(pendingRequest))
    }

    fun submitReceive(
        orderId: Long,
        productList: List<RepairReceiveRequest.Product>,
        remark: String?,
        surcharge: String?
    ) {
        view.showToast("")
        // The list is copied to a mutable list, so the caller's list is not the one handed to the
        // manager.
        addDisposable(repairManager.receiveRepairOrder(orderId, productList.toMutableList(), remark, surcharge, object : Callback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                view.hideKeyboard()
                // Only an exact true counts as success; false or null both show the failure state.
                if (data == true) {
                    view.refreshList()
                } else {
                    view.showReceiveFailure()
                }
            }

            override fun onError(t: Throwable?) {
                view.hideKeyboard()
                view.showReceiveFailure()
            }
        }))
    }

    fun search(allProductList: List<ProductExtend>, searchText: String) {
        // Empty text skips filtering and shows the full list at once on the calling thread.
        if (TextUtils.isEmpty(searchText)) {
            view.showScanResult(allProductList, searchText)
            return
        }
        TaskDispatcher.getInstance().runInBackground {
            // The keyword is lowercased once; matchesKeyword lowercases each field the same way,
            // so "ABC" and "abc" match each other.
            val keyword = searchText.lowercase(Locale.getDefault())
            val result = allProductList.filter { item ->
                val product = item.product ?: return@filter false
                matchesProduct(product, keyword)
            }
            // The view is updated only after switching back to the main thread.
            TaskDispatcher.getInstance().runOnMain {
                view.showScanResult(result, searchText)
            }
        }
    }

    /**
     * Fields are checked in order: name, number, then attributes 1 to 8. The first match stops the
     * check.
     */
    private fun matchesProduct(product: Product, keyword: String): Boolean =
        matchesKeyword(product.productName, keyword) ||
            matchesKeyword(product.productNo, keyword) ||
            matchesKeyword(product.productAttr1, keyword) ||
            matchesKeyword(product.productAttr2, keyword) ||
            matchesKeyword(product.productAttr3, keyword) ||
            matchesKeyword(product.productAttr4, keyword) ||
            matchesKeyword(product.productAttr5, keyword) ||
            matchesKeyword(product.productAttr6, keyword) ||
            matchesKeyword(product.productAttr7, keyword) ||
            matchesKeyword(product.productAttr8, keyword)

    /**
     * A null field never matches. Otherwise plain lowercase text is tried first, then its pinyin
     * with syllables joined by an empty separator, so a keyword must match the run-together
     * spelling.
     */
    private fun matchesKeyword(text: String?, keyword: String): Boolean {
        if (text == null) return false
        val lowerText = text.lowercase(Locale.getDefault())
        if (lowerText.contains(keyword)) return true
        // Also match against the pinyin spelling of the text
        return Pinyin.toPinyin(text, "").lowercase(Locale.getDefault()).contains(keyword)
    }

    override fun onDestroy() {
        // The option is removed from the pager before both references are cleared and the base
        // teardown runs.
        val currentOption = pendingRequest
        if (currentOption != null) {
            productRequester?.delViewOption(currentOption)
        }
        pendingRequest = null
        productRequester = null
        super.onDestroy()
    }
}
