/*
 * Drives the process-route edit screen: it loads one route's detail into the view, and it sends
 * either an update of an existing route or the creation of a new one through CorporationManager.
 * Each action first calls showLoading, then calls hideKeyboard in both of its callbacks, and
 * registers the request with addDisposable2. A failed load closes the screen through
 * finishWithResult. A failed save or add leaves the screen open.
 */
package com.cytatix.operator.biz.more.setting.process.route

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.ProcessRouteDetail
import javax.inject.Inject

class ProcessRouteEditPresenter @Inject constructor(private val corporationManager: CorporationManager):BasePresenter<ProcessRouteDetailView>(),ProcessRouteDetailPresenter{
    override fun loadDetail(id: Long) {
        view.showLoading("")
        addDisposable2(corporationManager.loadProcessRoute(id, object : Callback<ProcessRouteDetail> {
            override fun onSuccess(response: ProcessRouteDetail) {
                view.hideKeyboard()
                view.showProcessRouteDetail(response)
            }

            // If the detail cannot be loaded, the screen is closed rather than left with an empty
            // form.
            override fun onError(e: Throwable?) {
                view.hideKeyboard()
                view.finishWithResult()
            }

        }))
    }

    override fun saveProcessRoute(id: Long, routeName: String, processIds: List<Long>, remarks: String) {
        view.showLoading("")
        // The success result is ignored. Any completed update closes the screen.
        addDisposable2(corporationManager.updateProcessRoute2(id,routeName,processIds,remarks,object :Callback<Boolean>{
            override fun onSuccess(data: Boolean) {
                view.hideKeyboard()
                view.finishWithResult()
            }

            // On failure the screen stays open with the user's input, and this presenter shows no
            // error.
            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }

        }))
    }

    override fun addProcessRoute(routeName: String, processIds: List<Long>, remarks: String) {
        view.showLoading("")
        // The new route's id passed to onSuccess is not used here. Success only closes the
        // screen.
        addDisposable2(corporationManager.addProcessRoute(routeName,processIds,remarks,object : Callback<Long>{
            override fun onSuccess(data: Long) {
                view.hideKeyboard()
                view.finishWithResult()
            }

            // As with saving, a failed add keeps the screen open so the same data can be submitted
            // again.
            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }

        }))
    }

}
