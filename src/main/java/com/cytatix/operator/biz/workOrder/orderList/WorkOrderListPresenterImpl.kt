/*
 * Drives the work order list screen: it pages orders through a pager from StockManager, reloads a
 * summary whenever a first page arrives, and fetches staff lists and statistics on demand. The
 * pager and its view option are created lazily on the first loadOrders call and are released in
 * onDestroy. attachView subscribes the presenter to EventBus so that refresh events reload the
 * current page. onDestroy undoes both the pager registration and the subscription.
 */
package com.cytatix.operator.biz.workOrder.orderList

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangeUtils
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.pojo.WorkOrderPageRequest
import com.cytatix.operator.pojo.WorkOrderStats
import com.cytatix.operator.pojo.WorkOrderSum
import com.cytatix.operator.utils.SerializeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class WorkOrderListPresenterImpl @Inject constructor(
        private val stockManager: StockManager,
        private val corporationManager: CorporationManager
) : BasePresenter<WorkOrderListView>(), WorkOrderListPresenter {

    private var viewOption: ViewOption<WorkOrder>? = null
    private var pageLoader: PageLoader<WorkOrder>? = null
    private var pageRequest: WorkOrderPageRequest? = null

    /**
     * Does nothing until loadOrders has stored a request. The copy is changed rather than the
     * stored request, so clearing status and filterType for the sum never alters the filters used
     * for paging.
     */
    private fun loadSummary() {
        val request = pageRequest ?: return
        val statRequest = SerializeUtils.deepCopy(request)
        statRequest.status = null
        statRequest.filterType = null
        addDisposable2(stockManager.getWorkOrderSum(statRequest,
                object : Callback<WorkOrderSum> {
                    override fun onSuccess(response: WorkOrderSum) {
                        mView.showSummary(response)
                    }
                    // A failed summary leaves the view's previous summary untouched.
                    override fun onError(throwable: Throwable) {
                    }
                }))
    }

    override fun loadOrders(pageRequest: WorkOrderPageRequest, reset: Boolean) {
        this.pageRequest = pageRequest
        // Only the first call registers a view option, so the pager keeps that first request
        // object. Later calls only update the pageRequest field that loadSummary reads.
        if (pageLoader == null) {
            pageLoader = stockManager.getWorkOrderPager()
            viewOption = pageLoader?.addViewOption(pageRequest, object : Callback<ViewOption<WorkOrder>> {
                override fun onSuccess(data: ViewOption<WorkOrder>) {
                    // A page with pageNum 1 marks a fresh load, and only then is the summary
                    // fetched again.
                    val isFirstPage = data.request.pageNum == 1
                    mView.showOrders(data.data, data.hasMore, isFirstPage)
                    if (isFirstPage) {
                        loadSummary()
                    }
                }
                override fun onError(throwable: Throwable) {
                    mView.showEmpty()
                }
            })
        }
        // reset true reloads from the pager's current state, while false appends the next page.
        if (reset) {
            pageLoader?.reloadCurrent()
        } else {
            pageLoader?.loadNextPage()
        }
    }

    override fun getDateOptions(): List<DateRangeItem> = DateRangeUtils.createRangeItems(2, 3, 4, 5, 6, 8, 12)

    override fun refresh() {
        addDisposable2(corporationManager.fetchStaffs(true, object : Callback<List<Staff>> {
            override fun onSuccess(response: List<Staff>) {
                mView.showStaffList(response)
            }
            override fun onError(throwable: Throwable) {
            }
        }))
    }

    override fun onDestroy() {
        // The pager may outlive this presenter, so the view option is removed here to stop
        // callbacks reaching a dead view.
        pageLoader?.delViewOption(viewOption)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posted by stock operations elsewhere. A no-op if no orders were loaded yet, because the
     * pager is still null.
     */
    @Subscribe
    fun updateWorkOrder(event: StockManager.RefreshEvent) {
        // 刷新列表
        pageLoader?.reloadCurrent()
    }

    override fun attachView(view: WorkOrderListView) {
        super.attachView(view)
        // Registering here, paired with unregister in onDestroy, keeps the subscription tied to
        // the attached view.
        EventBus.getDefault().register(this);
    }

    override fun workOrderStats(pageRequest: WorkOrderPageRequest) {
        mView.showToast("")
        // A copy is sent so the caller's request object is not shared with the stats call.
        val statRequest = SerializeUtils.deepCopy(pageRequest)
        addDisposable2(stockManager.getWorkOrderStats(statRequest, object : Callback<WorkOrderStats> {
            override fun onSuccess(response: WorkOrderStats) {
                // The keyboard is hidden on success and on error alike.
                mView.hideKeyboard()
                mView.showStats(response)
            }

            override fun onError(throwable: Throwable) {
                mView.hideKeyboard()
            }
        }))
    }
}
