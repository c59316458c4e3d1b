/*
 * Turns storage-location screen actions into ProductManager calls and reports each outcome back to
 * the view through mView. Every request carries the corpId read from the current session at the
 * moment of the call. Bind and unbind inputs first pass through the private build helpers, which
 * drop non-positive ids and duplicates and return null when nothing is left, so callers can report
 * failure without any network call. Combined product-and-SKU changes go through sendRequests,
 * which sends one request, waits for its answer and recurses from the callback, reporting to the
 * view only after the last answer. Most methods call showToast before their request and
 * hideKeyboard when it answers.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.StorageLocation
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.request.ProductSkuBindLocationEntity
import com.cytatix.operator.remote.model.request.StorageLocationBindQrCodeRequest
import com.cytatix.operator.remote.model.request.StorageLocationIdRequest
import com.cytatix.operator.remote.model.request.StorageLocationProductRequest
import com.cytatix.operator.remote.model.request.StorageLocationQrCodeRequest
import javax.inject.Inject

/**
 * 仓位详情 Presenter
 */
class StorageLocationDetailPresenter @Inject constructor(
        private val productManager: ProductManager,
        private val sessionManager: SessionManager
) : BasePresenter<StorageLocationDetailView>(), StorageLocationDetailPresenterContract {
    /**
     * Each product becomes one StorageLocationBoundProduct through createWithFallback, all with
     * the same locationId, so order and size are kept and an empty list gives an empty list.
     */
    private fun buildBoundProducts(productList: List<Product>, locationId: Long): List<StorageLocationBoundProduct> {
        return productList.map { StorageLocationBoundProduct.createWithFallback(it, locationId) }
    }

    // Returns null when no valid product id is left
    private fun buildProductLocationIds(locationId: Long, productIds: List<Long>): StorageLocationProductRequest? {
        // Example: [5, 0, 5, -1, 7] becomes [5, 7]. Ids of zero or below are dropped, and distinct
        // keeps the first of each duplicate in its original order.
        val validIds = productIds.filter { it > 0 }.distinct()
        if (validIds.isEmpty()) {
            return null
        }
        return StorageLocationProductRequest.forProducts(sessionManager.session.corpId, locationId, validIds)
    }

    // Returns null when no valid product/sku pair is left
    private fun buildProductSkuRequest(locationId: Long, skuItems: List<ProductSkuBindLocationEntity>): StorageLocationProductRequest? {
        // Both ids must be positive. Example: (1,2), (1,2), (1,3), (0,4) leaves (1,2), (1,3) after
        // the next line. For duplicate pairs only the first entity is kept, so any other fields on
        // later duplicates are not sent.
        val validItems = skuItems.filter { it.productId > 0 && it.skuId > 0 }
        val distinctItems = validItems.distinctBy { it.productId to it.skuId }
        if (distinctItems.isEmpty()) {
            return null
        }
        return StorageLocationProductRequest.forSkus(sessionManager.session.corpId, locationId, distinctItems)
    }

    private fun buildBindRequests(locationId: Long, productIds: List<Long>, skuItems: List<ProductSkuBindLocationEntity>): List<StorageLocationProductRequest> {
        // The result holds zero, one or two requests, always with the product-id request before
        // the SKU request. Example: productIds [0] with one valid SKU pair gives only the SKU
        // request.
        return listOfNotNull(buildProductLocationIds(locationId, productIds), buildProductSkuRequest(locationId, skuItems))
    }

    /**
     * Requests run strictly one at a time and in list order, because the next call starts only
     * from the previous callback. anySuccess and anyFailure carry forward through the recursion. A
     * true result sets anySuccess, and a false result or an error sets anyFailure.
     */
    private fun sendRequests(requests: List<StorageLocationProductRequest>, bind: Boolean, index: Int, anySuccess: Boolean, anyFailure: Boolean) {
        // Runs once, after the last request has answered. If any request succeeded, the view is
        // told whether some failed. If none succeeded, the flow ends with onMutationFailed.
        if (index >= requests.size) {
            mView.hideKeyboard()
            if (anySuccess) {
                mView.onMutationSucceeded(anyFailure)
            } else {
                mView.onMutationFailed()
            }
            return
        }

        // Example with two requests: true and then an error gives onMutationSucceeded(true), while
        // false and then false gives onMutationFailed. An error never stops the chain; it counts
        // as a failure and moves on to the next index.
        val callback = object : Callback<Boolean> {
            override fun onSuccess(success: Boolean) {
                sendRequests(requests, bind, index + 1, anySuccess || success, anyFailure || !success)
            }

            override fun onError(t: Throwable) {
                sendRequests(requests, bind, index + 1, anySuccess, true)
            }
        }
        // bind is passed unchanged on every recursive call, so all requests in one chain go to the
        // same endpoint.
        if (bind) {
            addDisposable2(productManager.bindProductsToStorageLocation2(requests[index], callback))
        } else {
            addDisposable2(productManager.unbindProductsFromStorageLocation2(requests[index], callback))
        }
    }

    /**
     * This private overload takes the bind flag; the public bindProducts(locationId, productIds)
     * sends a single product request instead. An empty list reports onMutationFailed with no
     * showToast and no hideKeyboard.
     */
    private fun bindProducts(requests: List<StorageLocationProductRequest>, bind: Boolean) {
        if (requests.isEmpty()) {
            mView.onMutationFailed()
            return
        }

        // showToast runs once per chain, not once per request.
        mView.showToast("")
        // The chain starts at index 0 with neither flag set, so it can only report success after
        // at least one true answer.
        sendRequests(requests, bind, 0, false, false)
    }

    override fun bindProductsAndSkus(locationId: Long, productIds: List<Long>, skuBindings: List<ProductSkuBindLocationEntity>) {
        // Product ids and SKU pairs are filtered separately. If both end up empty, bindProducts
        // reports onMutationFailed right away.
        bindProducts(buildBindRequests(locationId, productIds, skuBindings), true)
    }

    override fun unbindProductsAndSkus(locationId: Long, productIds: List<Long>, skuBindings: List<ProductSkuBindLocationEntity>) {
        // Same request building as bindProductsAndSkus, sent to the unbind endpoint. Partial
        // failure is reported as onMutationSucceeded(true).
        bindProducts(buildBindRequests(locationId, productIds, skuBindings), false)
    }

    /**
     * No showToast or hideKeyboard here. The request sets only corpId and locationId.
     */
    override fun loadBoundProducts(locationId: Long) {
        val request = StorageLocationProductRequest().apply {
            corpId = sessionManager.session.corpId
            this.locationId = locationId
        }
        addDisposable2(productManager.queryProductsByStorageLocation2(request, object : Callback<List<Product>?> {
            override fun onSuccess(result: List<Product>?) {
                // A null result is treated as an empty list, so the view still gets
                // showBoundProducts and not the load-failure callback.
                mView.showBoundProducts(buildBoundProducts(result ?: emptyList(), locationId))
            }

            override fun onError(t: Throwable) {
                mView.onBoundProductsLoadFailed()
            }
        }))
    }

    override fun unbindProducts(locationId: Long, productIds: List<Long>) {
        // Only product ids are sent. Unlike the combined path, a single false answer cannot be
        // reported as partial success.
        val request = buildProductLocationIds(locationId, productIds)
        if (request == null) {
            mView.onMutationFailed()
            return
        }

        mView.showToast("")
        addDisposable2(productManager.unbindProductsFromStorageLocation2(request, object : Callback<Boolean> {
            override fun onSuccess(success: Boolean) {
                mView.hideKeyboard()
                // A false result and an error both end in onMutationFailed; only true reaches
                // onMutationSucceeded(false).
                if (success) {
                    mView.onMutationSucceeded(false)
                } else {
                    mView.onMutationFailed()
                }
            }

            override fun onError(t: Throwable) {

                mView.hideKeyboard()
                mView.onMutationFailed()
            }
        }))
    }

    /**
     * qrcodeValue may be null and is put into the request unchanged.
     */
    override fun loadStorageLocationByQrcode(qrcodeValue: String?) {
        mView.showToast("")
        val request = StorageLocationQrCodeRequest().apply {
            corpId = sessionManager.session.corpId
            this.qrcodeValue = qrcodeValue
        }
        addDisposable2(productManager.queryStorageLocationByQrCode2(request, object : Callback<StorageLocation?> {
            override fun onSuccess(result: StorageLocation?) {
                mView.hideKeyboard()
                // A null location is not an error; it goes to onStorageLocationNotFound instead of
                // showStorageLocation.
                if (result != null) {
                    mView.showStorageLocation(result)
                } else {
                    mView.onStorageLocationNotFound()
                }

            }

            override fun onError(t: Throwable) {
                mView.hideKeyboard()
                val apiException = ApiException.wrap(t)
                // Only code 2000185 reaches showErrorAndFinish, with the server message. Any other
                // error calls only hideLoading, and neither onStorageLocationNotFound nor a
                // failure callback runs.
                if (apiException.code == 2000185) {
                    mView.showErrorAndFinish(apiException.msg)
                } else {
                    mView.hideLoading()
                }
            }
        }))
    }

    override fun loadStorageLocation(locationId: Long) {
        mView.showToast("")
        val request = StorageLocationIdRequest().apply {
            corpId = sessionManager.session.corpId
            this.locationId = locationId
        }
        addDisposable2(productManager.queryStorageLocationById2(request, object : Callback<StorageLocation?> {
            override fun onSuccess(result: StorageLocation?) {
                mView.hideKeyboard()
                if (result != null) {
                    mView.showStorageLocation(result)
                } else {
                    mView.onStorageLocationNotFound()
                }
            }

            // Unlike the QR lookup, every error here is reported the same way as a missing
            // location.
            override fun onError(t: Throwable) {
                mView.hideKeyboard()
                mView.onStorageLocationNotFound()
            }
        }))
    }

    override fun unbindSkus(locationId: Long, skuBindings: List<ProductSkuBindLocationEntity>) {
        // Only SKU pairs are sent. A false answer or an error ends in onMutationFailed, and only
        // true gives onMutationSucceeded(false).
        val request = buildProductSkuRequest(locationId, skuBindings)
        if (request == null) {
            mView.onMutationFailed()
            return
        }

        mView.showToast("")
        addDisposable2(productManager.unbindProductsFromStorageLocation2(request, object : Callback<Boolean> {
            override fun onSuccess(success: Boolean) {
                mView.hideKeyboard()
                if (success) {
                    mView.onMutationSucceeded(false)
                } else {
                    mView.onMutationFailed()
                }
            }

            override fun onError(t: Throwable) {
                mView.hideKeyboard()
                mView.onMutationFailed()
            }
        }))
    }

    override fun bindSkus(locationId: Long, skuBindings: List<ProductSkuBindLocationEntity>) {

        // Mirrors unbindSkus on the bind endpoint, with the same filtering and the same outcome
        // mapping.
        val request = buildProductSkuRequest(locationId, skuBindings)
        if (request == null) {
            mView.onMutationFailed()
            return
        }

        mView.showToast("")
        addDisposable2(productManager.bindProductsToStorageLocation2(request, object : Callback<Boolean> {
            override fun onSuccess(success: Boolean) {
                mView.hideKeyboard()
                if (success) {
                    mView.onMutationSucceeded(false)
                } else {
                    mView.onMutationFailed()
                }
            }

            override fun onError(t: Throwable) {

                mView.hideKeyboard()
                mView.onMutationFailed()
            }
        }))
    }

    override fun bindProducts(locationId: Long, productIds: List<Long>) {
        // The public single-request version: product ids only, with no partial-success case.
        val request = buildProductLocationIds(locationId, productIds)
        if (request == null) {
            mView.onMutationFailed()
            return
        }

        mView.showToast("")
        addDisposable2(productManager.bindProductsToStorageLocation2(request, object : Callback<Boolean> {
            override fun onSuccess(success: Boolean) {
                mView.hideKeyboard()
                if (success) {
                    mView.onMutationSucceeded(false)
                } else {
                    mView.onMutationFailed()
                }
            }

            override fun onError(t: Throwable) {

                mView.hideKeyboard()
                mView.onMutationFailed()
            }
        }))
    }

    override fun searchProductByBarcode(barcode: String) {
        mView.showToast("")
        // The value 6 is passed to searchProductByBarcode2 unchanged. The scanned barcode is
        // handed back with the result so the view can match it to the scan.
        addDisposable2(productManager.searchProductByBarcode2(barcode, 6, object : Callback<ProductExtend> {
            override fun onSuccess(response: ProductExtend) {
                mView.hideKeyboard()
                mView.onProductScanned(response, barcode)
            }

            override fun onError(t: Throwable) {
                mView.hideKeyboard()
                // An error produces no product. The view only learns through onScanFinished that
                // the scan has ended.
                mView.onScanFinished()
            }
        }))
    }

    override fun createStorageLocation(storageLocation: StorageLocation) {
        mView.showToast("")
        addDisposable2(productManager.createStorageLocation2(storageLocation, object : Callback<Long> {
            // The Long returned by the call is the new location id, passed straight to
            // onStorageLocationCreated.
            override fun onSuccess(locationId: Long) {
                mView.hideKeyboard()
                mView.onStorageLocationCreated(locationId)
            }

            override fun onError(t: Throwable) {
                mView.hideKeyboard()
                val apiException = ApiException.wrap(t)
                // Error code 2000173 is reported against the entered location code. Every other
                // error ends with onCreateStorageLocationFailed.
                if (apiException.code == 2000173) {
                    mView.onLocationCodeExists(storageLocation.locationCode)
                } else {
                    mView.onCreateStorageLocationFailed()
                }
            }
        }))
    }

    override fun bindQrcodeToLocation(locationCode: String, qrcodeValue: String?) {
        mView.showToast("")
        // The location is picked by locationCode, not by id. The id arrives only in the success
        // result.
        val request = StorageLocationBindQrCodeRequest().apply {
            corpId = sessionManager.session.corpId
            this.locationCode = locationCode
            this.qrcodeValue = qrcodeValue
        }
        addDisposable2(productManager.bindStorageLocationQrCode2(request, object : Callback<Long> {
            override fun onSuccess(locationId: Long) {
                mView.hideKeyboard()
                mView.onQrcodeBound(locationId)
            }

            override fun onError(t: Throwable) {
                mView.hideKeyboard()
                // Every error here reuses onCreateStorageLocationFailed, the same callback as a
                // generic failure in createStorageLocation.
                mView.onCreateStorageLocationFailed()
            }
        }))
    }

    override fun updateStorageLocation(storageLocation: StorageLocation) {
        mView.showToast("")
        addDisposable2(productManager.updateStorageLocation2(storageLocation, object : Callback<Boolean> {
            override fun onSuccess(success: Boolean) {
                // The Boolean result is not inspected; any successful response goes to
                // onMutationSucceeded(false).
                mView.hideKeyboard()
                mView.onMutationSucceeded(false)
            }

            override fun onError(it: Throwable) {
                mView.hideKeyboard()
                // onMutationFailed runs for every error. The server message is shown in addition
                // only for code 2000173.
                mView.onMutationFailed()
                // The exception is wrapped only after onMutationFailed has run, so for code
                // 2000173 the message is shown after the failure callback.
                val apiException = ApiException.wrap(it)
                if (apiException.code == 2000173) {
                    mView.showMessage(apiException.msg)

                }
            }
        }))
    }
}
