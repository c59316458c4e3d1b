/*
 * Loads requisition orders page by page through the pager taken from MaterialManager, and supplies
 * the screen's filter tabs, date ranges and staff list. attachView registers the presenter with
 * EventBus. The first loadOrders call registers a view option on the pager, and later calls only
 * drive that pager. onDestroy removes the view option and unregisters from EventBus. An order
 * update event reloads the current page.
 */
package com.cytatix.operator.biz.materialRequisition.order

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangeUtils
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.MaterialManager
import com.cytatix.operator.pojo.AccessoryOrderEntity
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.remote.model.request.AccessoryOrderPageRequest
import menu.FilterOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class MaterialOrderListPresenter @Inject constructor() : BasePresenter<MaterialOrderView>(), MaterialOrderPresenter {

    private var loadRequest: ViewOption<AccessoryOrderEntity>? = null

    private var pager: PageLoader<AccessoryOrderEntity>? = null

    @Inject
    lateinit var materialManager: MaterialManager

    @Inject
    lateinit var corporationManager: CorporationManager

    override fun loadOrders(pageRequest: AccessoryOrderPageRequest, refresh: Boolean) {
        // The pager and view option are created on the first call only. The pageRequest passed to
        // any later call is not registered, and results reach the view only through this callback.
        if (pager == null) {
            pager = materialManager.orderPager
            loadRequest = pager?.addViewOption(
                pageRequest,
                object : Callback<ViewOption<AccessoryOrderEntity>> {
                    override fun onSuccess(data: ViewOption<AccessoryOrderEntity>) {
                        view.showOrders(data.data, data.hasMore)
                    }

                    // On failure the list is left as it is, and only the refresh indicator is
                    // stopped.
                    override fun onError(throwable: Throwable?) {
                        view.hideRefreshing()
                    }
                })
        }

        // When refresh is true the current range is reloaded; when it is false the next page is
        // requested.
        if (refresh) {
            pager?.reloadCurrent()
        } else {
            pager?.loadNextPage()
        }
    }

    override fun getTabs(): List<FilterOption<Int>> {
        val tabs = mutableListOf<FilterOption<Int>>()
        // The All tab starts selected and carries no status value. The complete and invalid tabs
        // carry 1 and 2.
        tabs.add(FilterOption(view.getContext2().getString(R.string.all), true, null))
        tabs.add(FilterOption(view.getContext2().getString(R.string.complete), false, 1))
        tabs.add(FilterOption(view.getContext2().getString(R.string.invalid), false, 2))
        return tabs
    }

    override fun getDateOptions(): MutableList<DateRangeItem> {
        return DateRangeUtils.createRangeItems(2, 3, 4, 5, 6, 8, 12)
    }

    override fun refresh() {
        // Fetch errors are ignored, so the staff list shown stays as it was.
        addDisposable2(corporationManager.fetchStaffs(true, object : Callback<List<Staff>> {
            override fun onError(throwable: Throwable?) {

            }

            override fun onSuccess(response: List<Staff>) {
                view.showStaffs(response)
            }
        }))
    }

    override fun onDestroy() {
        pager?.delViewOption(loadRequest)
        EventBus.getDefault().unregister(this)
    }

    override fun attachView(view: MaterialOrderView) {
        super.attachView(view)

        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onAccessoryOrderUpdate(event: MaterialManager.AccessoryOrderUpdateEvent) {
        // Before the first loadOrders call, pager is still null, so the event has no effect.
        pager?.reloadCurrent()
    }
}
