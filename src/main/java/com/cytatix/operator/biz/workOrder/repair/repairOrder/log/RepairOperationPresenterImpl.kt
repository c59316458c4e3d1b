/*
 * Pages through the operation records of one repair order and pushes each loaded page to the view.
 * A paging loader is created for each order id. A page-1 request option for that order is
 * registered on the loader, with a callback that clears the loading flag and updates the view.
 * Each load then asks the loader to reload the current page or fetch the next one. The loading
 * flag drops load-more calls made while a load is running, and onDestroy unregisters the option
 * and releases the loader.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.RepairManager
import com.cytatix.operator.pojo.RepairOperationEntity
import com.cytatix.operator.remote.model.request.RepairOperationPageRequest
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class RepairOperationPresenterImpl @Inject constructor(
    private val repairManager: RepairManager,
) : BasePresenter<RepairOperationView?>(), RepairOperationPresenter {
    private var pager: PageLoader<RepairOperationEntity>? = null
    private var orderId: Long = 0

    private var pageRequest: ViewOption<RepairOperationEntity>? = null

    private var loading = false

    override fun loadReceiveLogs(orderId: Long, refresh: Boolean) {
        // An id of 0 means there is no order, so nothing is loaded and the loading flag is left as
        // it is.
        if (orderId == 0L) {
            return
        }
        // Ignore load-more requests while a load is still running
        if (loading && !refresh) {
            return
        }
        // A new or changed order id unregisters the old option before creating a fresh loader and
        // option for the new id.
        if (pager == null || this.orderId != orderId) {
            this.orderId = orderId
            if (pageRequest != null && pager != null) {
                pager!!.delViewOption(pageRequest)
            }
            pager = repairManager.createRepairOperationPager()
            this.pageRequest = pager?.let { loader ->
                val pageRequest = RepairOperationPageRequest()
                pageRequest.pageNum = 1
                pageRequest.orderId = orderId
                loader.addViewOption(pageRequest, object : Callback<ViewOption<RepairOperationEntity>> {
                    override fun onError(e: Throwable) {
                        loading = false
                        view?.hideProgress()
                    }

                    override fun onSuccess(response: ViewOption<RepairOperationEntity>) {
                        loading = false
                        // Load more is offered when either hasMore or hasNext is true.
                        view?.showOperations(response.data.toMutableList(), response.hasMore || response.hasNext)
                        view?.hideProgress()
                    }
                })
            }
        }
        // A refresh still goes ahead while a load is running, and disposes that load first.
        disposable?.dispose()
        loading = true
        disposable = if (refresh) {
            pager?.reloadCurrent()
        } else {
            pager?.loadNextPage()
        }
        addDisposable2(disposable)
    }

    private var disposable: Disposable? = null
    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        if (pageRequest != null) {
            pager?.delViewOption(pageRequest)
        }
        pageRequest = null
        pager = null
        super.onDestroy()
    }
}
