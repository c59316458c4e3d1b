/*
 * Drives a paged list of supplier finance flows. On the first load it registers one callback with
 * the pager from FinanceManager and reuses it for later loads. That callback sends each page to
 * the view and, when the latest call asked for it, summary debt and payment figures. A summary
 * request reloads the current page, otherwise the next page is fetched. The returned disposables
 * are tracked, and onDestroy removes the callback. The class also builds the date-range, sort and
 * flow-type option lists for the view's pickers.
 */
package com.cytatix.operator.biz.supplier.financeflow

import app.callback.Callback
import app.callback.ViewOption
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.pojo.FinanceFlow
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest
import com.cytatix.operator.utils.DatePickerUtil
import javax.inject.Inject

class FinanceFlowPresenter @Inject constructor(financeManager: FinanceManager) : BasePresenter<SupplierFinanceFlowView>(),
        SupplierFinanceFlowPresenter {

    private var pageSubscription: ViewOption<FinanceFlow>? = null
    /**
     * Updated on every load call and read inside the shared callback, so each result follows the
     * most recent call's choice rather than the first one's.
     */
    private var summaryRequested = false
    private val pageLoader = financeManager.getFinanceFlowPager()

    override fun loadFinanceFlows(withSummary: Boolean, res: FinanceFlowPageRequest) {
        summaryRequested = withSummary
        // The callback is registered only once, and later calls only trigger a load that delivers
        // into it.
        if (pageSubscription == null) {
            pageSubscription = pageLoader.addViewOption(res, object : Callback<ViewOption<FinanceFlow>> {
                override fun onSuccess(viewOption: ViewOption<FinanceFlow>) {
                    val data = viewOption.data
                    view.showFinanceFlows(data, viewOption.hasMore)
                    if (summaryRequested){
                        val beginDebt = viewOption.getExtendDouble("beginDebt")
                        val endDebt = viewOption.getExtendDouble("endDebt")
                        val timeDebt = viewOption.getExtendDouble("timeDebt")
                        val duringPaid = viewOption.getExtendDouble("duringPaid")
                        val duringPay = viewOption.getExtendDouble("duringPay")
                        // All five extend values must be present whenever a summary was requested,
                        // since each is force-unwrapped here.
                        view.showSummary(beginDebt!!,endDebt!!,timeDebt!!,duringPaid!!,duringPay!!,viewOption.total)
                    }
                }

                override fun onError(e: Throwable) {
                    view.showEmpty()
                }
            })
        }

        // With a summary, the current page is reloaded; without one, the next page is appended.
        if (withSummary) {
            addDisposable2(pageLoader.reloadCurrent())
        } else {
            addDisposable2(pageLoader.loadNextPage())
        }
    }

    /**
     * Clears only the tracked disposables; the registered callback and the summary flag stay as
     * they are.
     */
    fun init() {
        clearDisposables()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback stops the pager from delivering results to a view that no longer
        // exists.
        pageSubscription?.let {
            pageLoader.delViewOption(it)
        }
    }

    fun getDatePickerItems(): MutableList<DatePickerUtil.DateRangeItem> {
        val list = mutableListOf<DatePickerUtil.DateRangeItem>()
        list.add(DatePickerUtil.DateRangeItem(view.getContext2().getString(R.string.today), false,2))
        list.add(DatePickerUtil.DateRangeItem(view.getContext2().getString(R.string.last_day), false,3))
        // Of the five ranges, only this-month is passed true.
        list.add(DatePickerUtil.DateRangeItem(view.getContext2().getString(R.string.this_month), true,4))
        list.add(DatePickerUtil.DateRangeItem(view.getContext2().getString(R.string.season), false,6))
        list.add(DatePickerUtil.DateRangeItem(view.getContext2().getString(R.string.this_year), false,8))
        return list
    }

    fun getSortOptions(): MutableList<ListSelectBean> {
        val list = mutableListOf<ListSelectBean>()
        // The option values "DESC" and "ASC" are the sort codes; the descending entry is the one
        // passed true.
        list.add(ListSelectBean(view.getContext2().getString(R.string.in_descending_order_of_time),"DESC",true))
        list.add(ListSelectBean(view.getContext2().getString(R.string.in_ascending_time_order),"ASC",false))
        return list
    }

    fun getFlowTypeOptions(): MutableList<ListSelectBean> {
        val list = mutableListOf<ListSelectBean>()
        // The flow-type values are null for all flows, 0 and 1 for the two specific flow kinds.
        list.add(ListSelectBean(view.getContext2().getString(R.string.all_stock_flow),true,null))
        list.add(ListSelectBean(view.getContext2().getString(R.string.receive_and_pay_flow),false,0))
        list.add(ListSelectBean(view.getContext2().getString(R.string.balance_money_flow),false,1))
        return list
    }
}
