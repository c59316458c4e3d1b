/*
 * Presenter for the repair order list: it loads summary stats, the staff list used by the filter,
 * and the paged orders. Paging goes through a pager from RepairManager, which is created with its
 * view option on the first refreshList call and released in onDestroy. isRefresh tells the list
 * callback whether the next page replaces the list or is appended to it. The presenter registers
 * with EventBus in attachView and unregisters in onDestroy; order-update events reload the current
 * page.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangeUtils
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.RepairManager
import com.cytatix.operator.pojo.RepairOrderEntity
import com.cytatix.operator.pojo.RepairOrderStats
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.remote.model.request.RepairOrderPageRequest
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption

class RepairOrderListPresenterImpl @Inject constructor(
    private val repairManager: RepairManager,
    private val corporationManager: CorporationManager
) : BasePresenter<RepairOrderListView>(), RepairOrderListPresenter {

    private var pager: PageLoader<RepairOrderEntity>? = null
    private var loadRequest: ViewOption<RepairOrderEntity>? = null
    private var isRefresh = false

    override fun requestList(pageRequest: RepairOrderPageRequest) {
        view.showToast("")
        // Loads only the stats; the order rows come from refreshList. The keyboard is hidden
        // whether the call succeeds or fails.
        addDisposable2(repairManager.getRepairOrderStats(pageRequest,
            object : Callback<RepairOrderStats> {
                override fun onSuccess(response: RepairOrderStats) {
                    view.hideKeyboard()
                    view.showStats(response)
                }

                override fun onError(e: Throwable?) {
                    view.hideKeyboard()
                }
            }))
    }

    override fun getDateOptions(): MutableList<DateRangeItem> {
        // Date range types offered for filtering
        return DateRangeUtils.createRangeItems(2, 3, 4, 5, 6, 8, 12)
    }

    override fun resetFilter() {
        // Fills the staff filter; errors are ignored, so the view keeps its current staff list.
        addDisposable2(corporationManager.fetchStaffs(true, object : Callback<MutableList<Staff>> {
            override fun onSuccess(response: MutableList<Staff>) {
                view.showStaffs(response)
            }

            override fun onError(e: Throwable?) {

            }

        }))
    }

    override fun refreshList(pageRequest: RepairOrderPageRequest, refresh: Boolean) {
        // Only the first call's pageRequest is registered with the pager; later calls reuse that
        // view option and only choose between reload and next page.
        if (pager == null) {
            pager = repairManager.getOrderPager()
            loadRequest = pager?.addViewOption(pageRequest,
                object : Callback<ViewOption<RepairOrderEntity>> {
                    override fun onSuccess(response: ViewOption<RepairOrderEntity>) {
                        // More pages exist if either hasNext or hasMore is set. isRefresh is read
                        // when the callback fires, not when the load started.
                        view.showList(response.data, response.hasNext || response.hasMore, isRefresh)
                    }

                    override fun onError(e: Throwable?) {
                        view.hideProgress()
                    }
                })
        }

        // Set before the load starts, so the callback sees the mode this call asked for.
        isRefresh = refresh
        if (refresh) {
            pager?.reloadCurrent()
        } else {
            pager?.loadNextPage()
        }
    }

    override fun onDestroy() {
        // The view option is removed before the pager is dropped, so the pager stops sending
        // results to this presenter.
        loadRequest?.let { pager?.delViewOption(it) }
        loadRequest = null
        pager = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onRepairOrderUpdate(event: RepairManager.OrderIdEvent) {
        // Negative ids are ignored; any other id reloads the current page as a refresh.
        if (event.orderId >= 0) {
            isRefresh = true
            pager?.reloadCurrent()
        }
    }

    override fun attachView(view: RepairOrderListView) {
        super.attachView(view)
        // Registers only after the view is attached, so an event always finds a view to update.
        EventBus.getDefault().register(this)
    }
}
