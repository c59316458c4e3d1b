/*
 * Feeds the point-detail screen. It registers one view option on the shared point-detail pager
 * from CommonManager, loads either the first page or the next page through it, and passes the
 * results to PointDetailView. The reset flag picks a first-page reload and also tells the callback
 * to show the balance summary from the response's extend values. onDestroy removes the view option
 * from the pager.
 */
package com.cytatix.operator.biz.point.detail

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangeUtils
import com.cytatix.operator.manager.CommonManager
import com.cytatix.operator.remote.model.request.PointDetail
import com.cytatix.operator.remote.model.request.PointDetailRequest
import javax.inject.Inject

class PointDetailPresenterImpl @Inject constructor(
    private val commonManager: CommonManager
) : BasePresenter<PointDetailView>(), PointDetailPresenter {

    private var listRequest: PageLoader<PointDetail>? = null
    private var pointRequest: ViewOption<PointDetail>? = null
    /**
     * The callback reads this field when a response arrives, so it follows the reset flag of the
     * latest loadDetails call, not the call that created the callback.
     */
    private var summaryOnLoad = false

    override fun loadDetails(request: PointDetailRequest, reset: Boolean) {
        summaryOnLoad = reset
        // The pager and view option are created only on the first call, so the request passed then
        // is the one registered. Later calls reuse pointRequest.
        if (listRequest == null) {
            listRequest = commonManager.pointDetailPager
            pointRequest = listRequest?.addViewOption(request, object : Callback<ViewOption<PointDetail>> {
                override fun onSuccess(response: ViewOption<PointDetail>) {
                    view.showDetails(response.data, response.hasMore)
                    if (summaryOnLoad) {
                        val balance = response.getExtendDouble("pointsBalance")
                        val expired = response.getExtendDouble("pointsExpire")
                        val add = response.getExtendDouble("pointsGrant")
                        val used = response.getExtendDouble("pointsUsed")
                        // All four extend values must be present. If any is null, the !! here
                        // throws before showSummary runs.
                        view.showSummary(balance!!, expired!!, add!!, used!!)
                    }
                }

                override fun onError(e: Throwable) {
                    view.showEmpty()
                }
            })
        }
        // When reset is true the list is reloaded from the first page. Otherwise the next page is
        // appended. Either returned subscription is handed to addDisposable2.
        if (reset) {
            addDisposable2(listRequest?.reloadFirst(pointRequest))
        } else {
            addDisposable2(listRequest?.loadNextPageOf(pointRequest))
        }
    }

    override fun getDateFilters(): MutableList<DateRangeItem> {
        return DateRangeUtils.createRangeItems(2, 3, 4, 5, 6, 8)
    }

    override fun onDestroy() {
        super.onDestroy()
        pointRequest?.let {
            listRequest?.delViewOption(it)
        }
    }
}
