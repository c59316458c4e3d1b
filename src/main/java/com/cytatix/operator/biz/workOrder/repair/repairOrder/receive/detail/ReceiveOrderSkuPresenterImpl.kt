/*
 * Loads a receive order's products page by page through a `RepairManager` pager and runs the
 * obsolete and detail requests for it. `setItemSelected` creates the pager once and registers a
 * page callback, then reloads from the start or fetches the next page. `updateQuantity` and
 * `deleteItem` share the `isLoading` flag, so only one of them runs at a time. A detail request
 * that arrives while one is running is recorded in `refreshPending` and replayed through
 * `onReloadPending` when the running request ends. `onDestroy` unregisters the callback and drops
 * the pager.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.RepairManager
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ReceiveOrderEntity
import com.cytatix.operator.remote.model.PageRequest
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ReceiveOrderSkuPresenterImpl @Inject constructor(
    private val repairManager: RepairManager
) : BasePresenter<ReceiveOrderDetailView>(), ReceiveOrderDetailPresenter {

    /**
     * This is the latest page subscription. It is disposed before a reload so that a stale page
     * result cannot arrive afterwards.
     */
    private var disposable: Disposable? = null
    private var pageCall: PageLoader<ProductExtend>? = null
    private var pageResult: ViewOption<ProductExtend>? = null

    /**
     * True from the start of a page request until its callback runs. While true, calls that are
     * not a reload are ignored and `onLoadFinished` skips `showLoading`.
     */
    private var firstLoaded = false
    private var isLoading = false
    /**
     * Set when `deleteItem` is called during another request, then consumed by `onReloadPending`.
     */
    private var refreshPending = false

    override fun setItemSelected(orderId: Long, isFirst: Boolean) {
        if (firstLoaded && !isFirst) return

        // A next-page call with no further pages only re-enables save. A null `pageResult` counts
        // as having no further pages.
        if (!isFirst && pageResult?.let { it.hasMore || it.hasNext } != true) {
            view.setSaveEnabled(true)
            return
        }

        // The pager is built from the first `orderId` only. Later calls reuse it whatever id they
        // pass.
        if (pageCall == null) {
            pageCall = repairManager.createReceiveOrderProductPager(orderId)
            // The callback is registered once and handles the result of every later page load.
            pageResult = pageCall?.addViewOption(PageRequest().apply {
                pageNum = 1
            }, object : Callback<ViewOption<ProductExtend>> {
                override fun onSuccess(result: ViewOption<ProductExtend>) {
                    firstLoaded = false
                    view.showProductList(result.data.toList(), result.hasMore)
                    onPageLoaded(true)
                }

                override fun onError(error: Throwable) {
                    firstLoaded = false
                    onPageLoaded(false)
                }
            })
        }

        if (isFirst) {
            disposable?.dispose()
            view.setRefreshing(false)
        }
        firstLoaded = true
        disposable = if (isFirst) pageCall?.reloadCurrent() else pageCall?.loadNextPage()
        addDisposable2(disposable)
    }

    /**
     * Save is enabled only when a page load succeeds. `showLoading` is skipped while an obsolete
     * or detail request is in flight.
     */
    private fun onPageLoaded(loaded: Boolean) {
        view.setSaveEnabled(loaded)
        if (!isLoading) view.showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is unregistered before the references are cleared, so the pager no longer
        // calls into this presenter.
        pageResult?.let { pageCall?.delViewOption(it) }
        disposable = null
        pageResult = null
        pageCall = null
    }

    override fun updateQuantity(itemId: Long, receiveOrderId: Long) {
        // Zero ids and overlapping requests are dropped without any feedback to the view.
        if (isLoading || itemId == 0L || receiveOrderId == 0L) return
        onLoadStart()
        addDisposable2(repairManager.obsoleteReceiveOrder(
            itemId,
            receiveOrderId,
            object : Callback<Boolean> {
                override fun onSuccess(success: Boolean) {
                    onLoadFinished()
                    // A false result shows a failure and replays any deferred detail request.
                    // Success instead refreshes the detail and then reloads the product list from
                    // the first page.
                    if (!success) {
                        view.setLoadingVisible(true)
                        view.showSaveFailure()
                        onReloadPending(itemId)
                        return
                    }
                    view.showEmptyView()
                    deleteItem(itemId)
                    setItemSelected(itemId, true)
                }

                override fun onError(error: Throwable) {
                    onLoadFinished()
                    view.setLoadingVisible(true)
                    onReloadPending(itemId)
                }
            }
        ))
    }

    override fun deleteItem(itemId: Long) {
        if (isLoading) {
            refreshPending = true
            return
        }
        // The flag is cleared before starting, so a deferred request replays only once.
        refreshPending = false
        onLoadStart()
        addDisposable2(repairManager.getReceiveOrderDetail(
            itemId,
            object : Callback<ReceiveOrderEntity> {
                override fun onSuccess(orderInfo: ReceiveOrderEntity) {
                    onLoadFinished()
                    view.showOrderDetail(orderInfo)
                    view.setLoadingVisible(true)
                    onReloadPending(itemId)
                }

                override fun onError(error: Throwable) {
                    onLoadFinished()
                    view.setLoadingVisible(true)
                    onReloadPending(itemId)
                }
            }
        ))
    }

    private fun onLoadStart() {
        isLoading = true
        view.setLoadingVisible(false)
        view.showToast("")
    }

    private fun onLoadFinished() {
        isLoading = false
        view.hideKeyboard()
        // The loading view is shown only when no page request is outstanding.
        if (!firstLoaded) {
            view.showLoading()
        }
    }

    private fun onReloadPending(itemId: Long) {
        if (refreshPending) {
            deleteItem(itemId)
        }
    }

}
