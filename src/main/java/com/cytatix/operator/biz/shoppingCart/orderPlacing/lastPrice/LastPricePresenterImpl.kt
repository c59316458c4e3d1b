/*
 * Loads paged last-price records, and the SKU breakdown of a chosen record, for LastPriceView. A
 * type of 6 routes to FinanceManager's sale pager and sale SKU call, and any other value routes to
 * the stock ones. Each pager is fetched lazily on the first request of its type and registered
 * once through addViewOption. The returned handle then drives every later reload or next-page
 * load. Subscriptions are passed to addDisposable2, and onDestroy unregisters whichever handles
 * were created.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.remote.model.request.LastPriceDetailReq
import com.cytatix.operator.remote.model.response.LastPriceDetail
import com.cytatix.operator.remote.model.response.SaleLastPriceDetail
import com.cytatix.operator.remote.model.response.SaleLastPriceSkuDetail
import com.cytatix.operator.remote.model.response.StockLastPriceDetail
import com.cytatix.operator.remote.model.response.StockLastPriceSkuDetail
import javax.inject.Inject

class LastPricePresenterImpl @Inject constructor(private var financeManager: FinanceManager) :
    BasePresenter<LastPriceView>(), LastPricePresenter {
    /**
     * The fields come in api/handle pairs, both assigned in the same block of
     * requestLastPriceDetail and never cleared, so a non-null api always has its handle.
     */
    private var saleLastPriceApi: PageLoader<SaleLastPriceDetail>? = null
    private var saleLastPriceHandle: ViewOption<SaleLastPriceDetail>? = null
    private var stockLastPriceApi: PageLoader<StockLastPriceDetail>? = null
    private var stockLastPriceHandle: ViewOption<StockLastPriceDetail>? = null

    /**
     * The request is used only on the first call for each type, when the handle is registered.
     * Later calls ignore its value and page through the filter registered first.
     */
    override fun requestLastPriceDetail(
        type: Int,
        request: LastPriceDetailReq,
        reload: Boolean
    ) {
        if (type == 6) {
            if (saleLastPriceApi == null) {
                saleLastPriceApi = financeManager.saleLastPricePager
                // The callback stays attached to the handle, so every page loaded later for this
                // type, first or next, reaches view.showDetails through it.
                saleLastPriceHandle = saleLastPriceApi!!.addViewOption(request,
                    object : Callback<ViewOption<SaleLastPriceDetail>> {
                        override fun onSuccess(response: ViewOption<SaleLastPriceDetail>) {
                            view.showDetails(response.data, response.hasMore)
                        }

                        override fun onError(e: Throwable) {
                            // A failed page shows nothing new and only ends the view's loading
                            // state.
                            view.onLoadComplete()
                        }
                    })
            }
            // reload true restarts from the first page. false asks the pager for the page after
            // the last one loaded for this handle.
            if (reload) {
                addDisposable2(saleLastPriceApi!!.reloadFirst(saleLastPriceHandle))
            } else {
                addDisposable2(saleLastPriceApi!!.loadNextPageOf(saleLastPriceHandle))
            }

        } else {
            // Any type other than 6 lands here, so an unexpected value still gets the stock pager
            // and not an error.
            if (stockLastPriceApi == null) {
                stockLastPriceApi = financeManager.stockLastPricePager
                stockLastPriceHandle = stockLastPriceApi!!.addViewOption(request,
                    object : Callback<ViewOption<StockLastPriceDetail>> {
                        override fun onSuccess(response: ViewOption<StockLastPriceDetail>) {
                            view.showDetails(response.data, response.hasMore)
                        }

                        override fun onError(e: Throwable) {
                            view.onLoadComplete()
                        }
                    })
            }
            if (reload) {
                addDisposable2(stockLastPriceApi!!.reloadFirst(stockLastPriceHandle))
            } else {
                addDisposable2(stockLastPriceApi!!.loadNextPageOf(stockLastPriceHandle))
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The null checks skip any type that was never requested, since its pager and handle were
        // never created.
        if (saleLastPriceHandle != null && saleLastPriceApi != null) {
            saleLastPriceApi!!.delViewOption(saleLastPriceHandle!!)
        }
        if (stockLastPriceHandle != null && stockLastPriceApi != null) {
            stockLastPriceApi!!.delViewOption(stockLastPriceHandle!!)
        }
    }

    /**
     * Fetches the SKU breakdown of the record's order, using the record's orderId and the
     * request's productId. The request's customerId is used for type 6 and its supplierId
     * otherwise.
     */
    override fun onLastPriceDetailLoaded(type: Int, lastPriceDetail: LastPriceDetail, request: LastPriceDetailReq) {
        view.showToast("")
        if (type == 6) {
            addDisposable2(financeManager.getSaleLastPriceSkuDetail(lastPriceDetail.orderId,
                    request.customerId,
                    request.productId,
                    object : Callback<List<SaleLastPriceSkuDetail>> {
                        override fun onSuccess(response: List<SaleLastPriceSkuDetail>) {
                            // The keyboard is hidden on both success and error, so a failed lookup
                            // still closes it but shows no details.
                            view.hideKeyboard()
                            view.showSkuDetails(response, lastPriceDetail)
                        }

                        override fun onError(e: Throwable) {
                            view.hideKeyboard()
                        }
                    }))
        } else {
            addDisposable2(financeManager.getStockLastPriceSkuDetail(lastPriceDetail.orderId,
                    request.supplierId,
                    request.productId,
                    object : Callback<List<StockLastPriceSkuDetail>> {
                        override fun onSuccess(response: List<StockLastPriceSkuDetail>) {
                            view.hideKeyboard()
                            view.showSkuDetails(response, lastPriceDetail)
                        }

                        override fun onError(e: Throwable) {
                            view.hideKeyboard()
                        }
                    }))
        }

    }
}
