/*
 * Drives the repair order detail screen. Each action method first calls view.showToast and then
 * sends one RepairManager request through addDisposable. Its callbacks then refresh, close or
 * reload the view, or hide the keyboard on error. orderId is shared state: loadDetail and
 * finishOrder set it, and the EventBus handler reads it so that only a matching OrderIdEvent
 * triggers a reload. finishOrder builds a product pager once and then pages or reloads it.
 * attachView registers with EventBus, and onDestroy unregisters and removes the pager view option.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.RepairManager
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.RepairCartEntity
import com.cytatix.operator.pojo.RepairOrderEntity
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.request.RepairOrderProductPageRequest
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RepairOrderDetailPresenter @Inject constructor(
    private val repairManager: RepairManager
) : BasePresenter<RepairOrderDetailView>(), RepairOrderDetailActions {

    /**
     * Stays 0 until loadDetail or finishOrder stores an id.
     */
    private var orderId = 0L
    /**
     * The pager and the view option registered on it are both kept so onDestroy can remove that
     * option.
     */
    private var productLoader: PageLoader<ProductExtend>? = null
    private var productPage: ViewOption<ProductExtend>? = null

    /**
     * The id is stored first so that later OrderIdEvents for it trigger a refetch.
     */
    override fun loadDetail(id: Long) {
        orderId = id
        view.showToast("")
        addDisposable(
            repairManager.getRepairOrderDetail(id, object : Callback<RepairOrderEntity> {
                override fun onSuccess(data: RepairOrderEntity) {
                    view.hideKeyboard()
                    view.showOrder(data)
                }

                override fun onError(throwable: Throwable) {
                    view.hideKeyboard()
                }
            })
        )
    }

    /**
     * The order's version is sent with the request. On success the view is handed the order id.
     */
    override fun startReceive(repairOrder: RepairOrderEntity, status: Int) {
        view.showToast("")
        addDisposable(
            repairManager.startReceiveRepairOrder(
                repairOrder.orderId,
                repairOrder.version,
                status,
                object : Callback<Boolean> {
                    override fun onSuccess(data: Boolean) {
                        view.hideKeyboard()
                        view.showOrderId(repairOrder.orderId)
                    }

                    override fun onError(throwable: Throwable) {
                        view.hideKeyboard()
                    }
                })
        )
    }

    /**
     * The cart id comes from getCartIdOrZero. If the error has the retryable code, the user's
     * confirmation resends with type 1 whatever type was first passed. For example, a type 0 call
     * that fails is resent as editOrder(order, 1).
     */
    override fun editOrder(repairOrder: RepairOrderEntity, type: Int) {
        view.showToast("")
        addDisposable(
            repairManager.startUpdateRepairOrder(
                repairOrder.orderId,
                repairOrder.version,
                repairManager.getCartIdOrZero(),
                type,
                object : Callback<RepairCartEntity> {
                    override fun onSuccess(data: RepairCartEntity) {
                        view.hideKeyboard()
                        view.refreshView()
                    }

                    override fun onError(throwable: Throwable) {
                        view.hideKeyboard()
                        handleRetryableError(throwable) {
                            editOrder(repairOrder, 1)
                        }
                    }
                })
        )
    }

    /**
     * On success the detail is refetched through loadDetail, whose own callbacks hide the
     * keyboard.
     */
    override fun deleteOrder(repairOrder: RepairOrderEntity, status: Int) {
        view.showToast("")
        addDisposable(
            repairManager.updateRepairOrderStatus(
                repairOrder.orderId,
                repairOrder.version,
                status,
                object : Callback<Boolean> {
                    override fun onSuccess(data: Boolean) {
                        loadDetail(repairOrder.orderId)
                    }

                    override fun onError(throwable: Throwable) {
                        view.hideKeyboard()
                    }
                })
        )
    }

    override fun startRepair(repairOrder: RepairOrderEntity, type: Int) {
        view.showToast("")
        addDisposable(
            repairManager.copyRepairOrder(
                repairOrder.orderId,
                repairManager.getCartIdOrZero(),
                type,
                object : Callback<RepairCartEntity> {
                    override fun onSuccess(data: RepairCartEntity) {
                        view.hideKeyboard()
                        view.refreshView()
                    }

                    override fun onError(throwable: Throwable) {
                        view.hideKeyboard()
                        // Same retry rule as editOrder: after confirming, the copy is resent
                        // with type 1.
                        handleRetryableError(throwable) {
                            startRepair(repairOrder, 1)
                        }
                    }
                })
        )
    }

    /**
     * Both times are sent with the order's version, and the view is finished on success.
     */
    override fun changeStatus(repairOrder: RepairOrderEntity, completionTime: Long, deliveryTime: Long) {
        view.showToast("")
        addDisposable(
            repairManager.updateRepairOrderCompletionTime(
                repairOrder.orderId,
                repairOrder.version,
                completionTime,
                deliveryTime,
                object : Callback<Boolean> {
                    override fun onSuccess(data: Boolean) {
                        view.hideKeyboard()
                        view.finishView()
                    }

                    override fun onError(throwable: Throwable) {
                        view.hideKeyboard()
                    }
                })
        )
    }

    /**
     * Sends obsoleteRepairOrder with the order id and version, then refetches the detail on
     * success.
     */
    override fun printOrder(repairOrder: RepairOrderEntity) {
        view.showToast("")
        addDisposable(
            repairManager.obsoleteRepairOrder(
                repairOrder.orderId,
                repairOrder.version,
                object : Callback<Boolean> {
                    override fun onSuccess(data: Boolean) {
                        loadDetail(repairOrder.orderId)
                    }

                    override fun onError(throwable: Throwable) {
                        view.hideKeyboard()
                    }
                })
        )
    }

    /**
     * The pager, its request and the view option are created only on the first call. Later calls
     * reuse them, with isReLoad choosing between reloading the current page and loading the next
     * one.
     */
    override fun finishOrder(orderId: Long, isReLoad: Boolean) {
        this.orderId = orderId
        if (productLoader == null) {
            productLoader = repairManager.getOrderProductPager()
            val request = RepairOrderProductPageRequest().apply {
                this.orderId = orderId
            }
            // Each page result passes its data and hasMore flag to showProducts, and an error only
            // hides progress.
            productPage = productLoader?.addViewOption(request, object : Callback<ViewOption<ProductExtend>> {
                override fun onSuccess(data: ViewOption<ProductExtend>) {
                    view.showProducts(data.data, data.hasMore)
                }

                override fun onError(throwable: Throwable) {
                    view.hideProgress()
                }
            })
        }

        addDisposable(
            if (isReLoad) productLoader?.reloadCurrent()
            else productLoader?.loadNextPage()
        )
    }

    /**
     * The view option is removed from the pager before both references are cleared. The EventBus
     * registration made in attachView is then dropped.
     */
    override fun onDestroy() {
        productPage?.let { page ->
            productLoader?.delViewOption(page)
        }
        productPage = null
        productLoader = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onRepairOrderDetailUpdate(event: RepairManager.OrderIdEvent) {
        // Events for other orders are ignored.
        if (event.orderId == orderId) {
            loadDetail(orderId)
        }
    }

    // Only this error code lets the user confirm and retry the request
    private fun handleRetryableError(throwable: Throwable, retryAction: () -> Unit) {
        // Other error codes get no dialog; the caller has already hidden the keyboard.
        if (ApiException.wrap(throwable).code != 10004090) return
        view.showConfirmDialog(retryAction)
    }

    override fun attachView(view: RepairOrderDetailView) {
        super.attachView(view)
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }
}
