/*
 * Fetches the receive-order records of one order and hands them to the view as a mutable list. On
 * error it only ends the view's progress indicator. On success it shows the list but does not end
 * the indicator.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.RepairManager
import com.cytatix.operator.pojo.ReceiveOrderEntity
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ReceiveOrderPresenter @Inject constructor(
    private val repairManager: RepairManager
) : BasePresenter<ReceiveOrderListView>(), ReceiveOrderListPresenter {
    private var disposable: Disposable? = null
    override fun loadOperations(orderId: Long) {
        // A new call first disposes the subscription of the previous request.
        disposable?.dispose()
        disposable = repairManager.getReceiveOrderList(orderId, object : Callback<List<ReceiveOrderEntity>> {
            override fun onError(e: Throwable) {
                view.hideProgress()
            }

            override fun onSuccess(response: List<ReceiveOrderEntity>) {
                view.showReceiveOrders(response.toMutableList())
            }
        })
        addDisposable2(disposable)
    }
}
