/*
 * Loads operation records page by page through a pager from StockManager and forwards each result
 * or error to the view. The pager and its callback are created on the first load call and kept for
 * later ones, and onDestroy unregisters that callback.
 */
package com.cytatix.operator.biz.workOrder.detail.operateRecord

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.WorkOrderOperation
import com.cytatix.operator.pojo.WorkOrderOperationPageRequest
import javax.inject.Inject

class OperateRecordPresenterImpl @Inject constructor(private val stockManager: StockManager) :
    BasePresenter<OperateRecordView>(), OperateRecordPresenterContract {
    private var pageLoader: PageLoader<WorkOrderOperation>? = null
    private var loadingTask: ViewOption<WorkOrderOperation>? = null

    override fun loadOperationRecords(pageRequest: WorkOrderOperationPageRequest, refresh: Boolean) {
        // Only the first call registers, and its pageRequest stays bound to the pager, so later
        // calls reuse it and ignore the request argument.
        if (pageLoader == null) {
            pageLoader = stockManager.workOrderOperationPager
            loadingTask =
                pageLoader?.addViewOption(pageRequest, object : Callback<ViewOption<WorkOrderOperation>> {
                    override fun onSuccess(response: ViewOption<WorkOrderOperation>) {
                        // The activity's adapter replaces its whole list with response.data, so
                        // this list must contain every row to display, not just the new page.
                        view.showOperationRecords(
                            response.data,
                            response.hasMore
                        )
                    }

                    override fun onError(error: Throwable) {
                        view.onLoadFinished()
                    }
                })
        }
        if (refresh) {
            pageLoader?.reloadCurrent()
        } else {
            pageLoader?.loadNextPage()
        }
    }

    override fun onDestroy() {
        pageLoader?.delViewOption(loadingTask)
    }
}
