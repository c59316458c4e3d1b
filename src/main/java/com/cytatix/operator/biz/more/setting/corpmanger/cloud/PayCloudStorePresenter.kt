/*
 * Loads a service fee template and turns one chosen product detail into a single-product service
 * order, working through CorporationManager and reporting to a CorpRenewView. Each request first
 * shows loading on the view and adds its disposable to compositeDisposable. submitOrder fills
 * AddServiceOrderReq from the session, the staff record and the corporation's admin account.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud

import com.cytatix.operator.base.BasePresenter
import extensions.addToComposite
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.ModelType
import com.cytatix.operator.pojo.ServiceFeeTemplate
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.request.AddServiceOrderReq
import app.callback.Callback
import javax.inject.Inject

/**
 * describe: 加载服务模板并下单
 */
class PayCloudStorePresenter @Inject constructor(val corporationManager: CorporationManager, private val sessionManager: SessionManager) : BasePresenter<CorpRenewView>() {


    /**
     * 下单
     */
    fun submitOrder(templateProduct: ServiceFeeTemplate.ProductDetailsBean) {
        val corporation = corporationManager.getCorporation2()
        val corpPhone = corporation.adminAccount
        val addServiceOrderReq = AddServiceOrderReq()
        addServiceOrderReq.corpId = sessionManager.session.getCorpId()
        addServiceOrderReq.corpName = sessionManager.session.getCorpName()
        // The order sequence number is taken from DataManager's counter for ModelType.PORT.
        addServiceOrderReq.sequence = DataManager.getInstance().nextSequenceId(ModelType.PORT)
        addServiceOrderReq.staffId = sessionManager.staffRead.staffId
        addServiceOrderReq.corpPhone = corpPhone
        addServiceOrderReq.staffName = sessionManager.staffRead.staffName
        addServiceOrderReq.templteId = templateProduct.templateId
        addServiceOrderReq.totalAmount = (templateProduct.productPrice)
        // No reduction is applied: a product priced 99 gives both totalAmount and factAmount of
        // 99.
        addServiceOrderReq.factAmount = (addServiceOrderReq.totalAmount)
        addServiceOrderReq.products = (ArrayList())

        val productsBean = AddServiceOrderReq.ProductsBean()
        productsBean.productId = (templateProduct.productId)
        productsBean.productName = (templateProduct.productName)
        productsBean.productPrice = (templateProduct.productPrice)
        productsBean.templteDetailId = (templateProduct.detailId)
        productsBean.serviceType = templateProduct.serviceExecType
        // With quantity 1 and one entry, the product line's price equals the order total.
        productsBean.quantity = (1)
        addServiceOrderReq.products.add(productsBean)

        view.showLoading("")
        val disposable = corporationManager.addServiceOrder(addServiceOrderReq, object : Callback<Long> {
            override fun onSuccess(orderId: Long) {
                this@PayCloudStorePresenter.view.hideKeyboard()
                this@PayCloudStorePresenter.view.onOrderCreated(orderId)
            }

            override fun onError(e: Throwable) {
                this@PayCloudStorePresenter.view.hideKeyboard()
                val apiException = ApiException.wrap(e)
                // Only this error code passes the server message to showError, which in the
                // activity opens a dialog that closes the screen on confirm; other errors show no
                // message.
                if (apiException.code == 610030) {
                    val resMsg = apiException.msg
                    this@PayCloudStorePresenter.view.showError(resMsg)
                }
            }
        })
        // This keeps the request with the presenter's other subscriptions in compositeDisposable.
        disposable.addToComposite(compositeDisposable)

    }

    fun loadServiceFeeTemplate(templteId: Long) {
        view.showLoading("")
        val disposable = corporationManager.loadServiceFeeTemplate(templteId, object : Callback<ServiceFeeTemplate> {

            override fun onSuccess(response: ServiceFeeTemplate) {
                this@PayCloudStorePresenter.view.hideKeyboard()
                this@PayCloudStorePresenter.view.showTemplate(response)
            }

            override fun onError(e: Throwable?) {
                this@PayCloudStorePresenter.view.hideKeyboard()
                // On failure no rows are added, so the product list stays as it was.
                this@PayCloudStorePresenter.view.hideLoading()
            }

        })
        disposable.addToComposite(compositeDisposable)
    }
}
