/*
 * Drives the material order detail screen through MaterialManager and pushes results to
 * MaterialOrderDetailView. Each request is passed to addDisposable2 so it is tracked with the
 * presenter. Product lines come from the manager's order product pager: the first setOrderStatus
 * call registers a view option bound to the order id, later calls only reload or advance the page,
 * and onDestroy unregisters that option.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.MaterialManager
import com.cytatix.operator.pojo.AccessoryCartEntity
import com.cytatix.operator.pojo.AccessoryOrderEntity
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.remote.model.request.PageAccessoryOrderProductReq
import javax.inject.Inject

class MaterialOrderDetailPresenterImpl @Inject constructor(private val materialManager: MaterialManager) : BasePresenter<MaterialOrderDetailView>(),
    MaterialOrderDetailPresenter {

    /**
     * Stays null until the first setOrderStatus call, and its null check is the only guard against
     * registering a second view option.
     */
    private var productPager: PageLoader<ProductExtend>? = null
    private var pageRequest: ViewOption<ProductExtend>? = null

    // 删除辅料单
    override fun deleteOrder(orderId: Long) {

        view.showToast("")
        addDisposable2(materialManager.copyAccessoryOrder(orderId, object : Callback<AccessoryCartEntity> {
            override fun onSuccess(entity: AccessoryCartEntity?) {
                view.hideKeyboard()

                view.showLoading()
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }

        }))
    }

    //加载订单详情
    override fun loadOrder(orderId: Long) {

        view.showToast("")

        addDisposable2(materialManager.getAccessoryOrderDetail(orderId, object : Callback<AccessoryOrderEntity> {
            override fun onSuccess(entity: AccessoryOrderEntity?) {
                view.hideKeyboard()
                view.showOrder(entity!!)
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }

        }))
    }

    // 修改订单
    override fun updateOrder(accessoryOrder: AccessoryOrderEntity) {
        view.showToast("")
        addDisposable2(materialManager.obsoleteAccessoryOrder(accessoryOrder, object : Callback<Boolean> {
            override fun onSuccess(t: Boolean?) {
                // On success the detail is fetched again, so the screen shows the order as it
                // stands after the change.
                loadOrder(accessoryOrder.orderId)
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
            }
        }))
    }

    // 分页加载订单商品
    override fun setOrderStatus(orderId: Long, refresh: Boolean) {
        // Registration happens once, so later calls reuse the request built with the first
        // orderId, even if a different id is passed.
        if (productPager == null) {
            productPager = materialManager.orderProductPager
            val req = PageAccessoryOrderProductReq()
            req.orderId = orderId
            pageRequest = productPager?.addViewOption(req, object : Callback<ViewOption<ProductExtend>> {
                override fun onSuccess(response: ViewOption<ProductExtend>) {
                    response.apply {
                        // Each page result hands the view its data together with hasMore, which
                        // tells whether further pages can follow.
                        view.showProducts(data, hasMore)
                    }
                }

                override fun onError(e: Throwable?) {
                }

            })
        }
        // refresh reloads the current page, and false asks for the next one; both go through the
        // same registered view option.
        val disposable = if (refresh) {
            productPager?.reloadCurrent()
        } else {
            productPager?.loadNextPage()
        }
        addDisposable2(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the view option registered in setOrderStatus; both fields are still null if
        // setOrderStatus never ran.
        productPager?.delViewOption(pageRequest)
    }
}
