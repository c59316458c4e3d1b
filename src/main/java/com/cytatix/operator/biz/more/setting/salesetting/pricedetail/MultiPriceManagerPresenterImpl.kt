/*
 * Connects the multi-price screen to CorporationManager. Each method starts one request, registers
 * the returned handle with addDisposable2 and sends the result back to the view. Loading reports
 * either the list or an empty state. Add, edit and delete hide the keyboard on both outcomes, and
 * then report success or onSubmitFailed. Sorting sends only the moved id and the sort value of the
 * row above it.
 */
package com.cytatix.operator.biz.more.setting.salesetting.pricedetail

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationMultiPrice
import com.cytatix.operator.remote.model.ApiVoidResp
import javax.inject.Inject

class MultiPriceManagerPresenterImpl @Inject constructor(private val corporationManager: CorporationManager) :
    BasePresenter<MultiPriceManagerView>(), MultiPriceManagerPresenter {

    /**
     * An error shows the empty state. Any rows already in the adapter stay as they are.
     */
    override fun loadMultiPrices() {
        addDisposable2(
            corporationManager.loadMultiPrices(object : Callback<List<CorporationMultiPrice>> {
                override fun onSuccess(list: List<CorporationMultiPrice>) {
                    view.showMultiPrices(list)
                }

                override fun onError(t: Throwable) {
                    view.showEmptyState()
                }
            })
        )
    }

    override fun sortMultiPrice(multiPriceId: Long, previousPriceSort: Int) {
        addDisposable2(
            corporationManager.sortMultiPrice(multiPriceId, previousPriceSort, object : Callback<ApiVoidResp> {
                override fun onSuccess(response: ApiVoidResp) {
                    // The view gets back the same id and sort value that were sent, so it can
                    // update the row before reloading.
                    view.showSortSaved(multiPriceId, previousPriceSort)
                }

                // On failure the list is reloaded, so it shows the order the server kept.
                override fun onError(t: Throwable) {
                    loadMultiPrices()
                }
            })
        )
    }

    override fun addMultiPrice(priceName: String, pricingMethod: Int, recordLastPrice: Int, fixPrice: Double, quoteCustomerLastPrice: Int) {
        view.showToast("")
        addDisposable2(
            corporationManager.addCorporationMultiPrice2(
                priceName,
                pricingMethod,
                recordLastPrice,
                fixPrice,
                quoteCustomerLastPrice,
                object : Callback<ApiVoidResp> {
                    override fun onSuccess(response: ApiVoidResp) {
                        view.hideKeyboard()
                        // In the activity, showAddSuccess closes the editor and reloads the list.
                        view.showAddSuccess()
                    }

                    override fun onError(t: Throwable) {
                        view.hideKeyboard()
                        // In the activity, onSubmitFailed keeps the editor open and calls its
                        // onSubmitFinished.
                        view.onSubmitFailed()
                    }
                })
        )
    }

    /**
     * Only the id of the original item goes to the server. The remaining fields are the values
     * entered in the editor.
     */
    override fun saveMultiPrice(item: CorporationMultiPrice, priceName: String, pricingMethod: Int, recordLastPrice: Int, fixPrice: Double, quoteCustomerLastPrice: Int) {
        view.showToast("")
        addDisposable2(
            corporationManager.updateMultiPrice(item.multiPriceId, priceName, pricingMethod, recordLastPrice, fixPrice, quoteCustomerLastPrice, object : Callback<ApiVoidResp> {
                override fun onSuccess(response: ApiVoidResp) {
                    view.hideKeyboard()
                    // On success, the view gets a copy of the original item with the edited
                    // fields, so it can replace the row locally.
                    view.showSaveSuccess(
                        item.copy(
                            priceName = priceName,
                            pricingMethod = pricingMethod,
                            recordLastPrice = recordLastPrice,
                            quoteCustomerLastPrice = quoteCustomerLastPrice,
                            fixPrice = fixPrice
                        )
                    )
                }

                override fun onError(t: Throwable) {
                    view.hideKeyboard()
                    view.onSubmitFailed()
                }
            })
        )
    }

    override fun deleteMultiPrice(multiPriceId: Long) {
        view.showToast("")
        addDisposable2(
            corporationManager.batchDeleteMultiPrice(listOf(multiPriceId), object : Callback<ApiVoidResp> {
                override fun onSuccess(response: ApiVoidResp) {
                    view.hideKeyboard()
                    // The id is passed back so the view can remove that single row before the
                    // reload.
                    view.showDeleteSuccess(multiPriceId)
                }

                override fun onError(t: Throwable) {
                    view.hideKeyboard()
                    view.onSubmitFailed()
                }
            })
        )
    }
}
