/*
 * Keeps one in-memory accessory cart and wraps the remote calls for cart products, accessory
 * orders and their operation records. Each call builds a request from its arguments plus the held
 * cart's id (0 when no cart is held yet), runs it through applySchedulersTransformer, and on
 * success reports to the caller's callback; failures go to SimpleErrorConsumer. Cart-changing
 * calls first replace the held cart with the server's copy, then announce it through postEvent as
 * a cart-change, cart-product or order-update event. onStart clears the cart, so isReady stays
 * false until a cart-returning call succeeds. The three page loaders let list screens page through
 * cart products, orders and order products.
 */
package com.cytatix.operator.manager

import app.callback.BasePresenter
import app.callback.Callback
import app.callback.PageLoader
import com.cytatix.operator.pojo.AccessoryCartEntity
import com.cytatix.operator.pojo.AccessoryCartValidateRes
import com.cytatix.operator.pojo.AccessoryOperationEntity
import com.cytatix.operator.pojo.AccessoryOrderAddRes
import com.cytatix.operator.pojo.AccessoryOrderEntity
import com.cytatix.operator.pojo.AccessoryOrderOperatePageRequest
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.remote.SimpleErrorConsumer
import com.cytatix.operator.remote.model.ApiRespPageList
import com.cytatix.operator.remote.model.PageRequest
import com.cytatix.operator.remote.model.request.AccessoryCartPageRequest
import com.cytatix.operator.remote.model.request.AccessoryOrderPageRequest
import com.cytatix.operator.remote.model.request.PageAccessoryOrderProductReq
import com.cytatix.operator.utils.SerializeUtils
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

/**
 * @desc 辅料
 */
class MaterialManager : BasePresenter() {
    //region 事件

    /**
     * 辅料订单更新
     */
    class AccessoryOrderUpdateEvent(val orderId: Long)

    /**
     * 辅料购物车更新产品
     */
    class AccessoryCartProductEvent(val type: Int, val accProductId: Long, val extend: ProductExtend?)


    /**
     * 辅料购物车更新事件
     */
    class AccessoryCartChangeEvent(val cart: AccessoryCartEntity, private val silent: Boolean = false, val notify: Boolean = true)
    //endregion

    companion object {
        private const val TAG = "MaterialManager"

        // AccessoryCartProductEvent types
        const val OP_ADD_BATCH = 1
        const val OP_ADD_PRODUCT = 1
        const val OP_UPDATE_PRODUCT = 2
        const val OP_DEL_PRODUCT = 3
    }

    //region 变量
    private var cart: AccessoryCartEntity? = null

    /**
     * On the JVM an extension becomes a method whose first parameter is the receiver, so without a
     * distinct name it would have the same shape as the two-argument notifyCallback it delegates
     * to. The receiver may be null, which lets every API method take an optional callback.
     */
    @JvmName("notifyCallbackTo")
    private fun <T> Callback<T>?.notifyCallback(result: T) = notifyCallback(this, result)
    //endregion

    //region 分页
    val cartProductPager: PageLoader<ProductExtend>
        get() {
            return cartProductLoader
        }
    /**
     * Each page request is stamped with the held cart's id and the current staff id before it goes
     * out. If no cart has been loaded yet, it asks for cart 0. The incoming request must be an
     * AccessoryCartPageRequest, or the cast throws.
     */
    private val cartProductLoader = object : PageLoader<ProductExtend>(TAG) {
        override fun requestPage(request: PageRequest): Observable<ApiRespPageList<ProductExtend>> {
            val req = request as AccessoryCartPageRequest
            req.cartId = cart?.cartId ?: 0
            req.staffId = staffProvider.get().staffId
            return apiProvider.get().getAccessoryCartProducts(req)
        }
    }

    val orderPager: PageLoader<AccessoryOrderEntity>
        get() {
            return orderLoader
        }
    /**
     * Passes the request through unchanged, so the caller must build an AccessoryOrderPageRequest
     * with its own filters.
     */
    private val orderLoader = object : PageLoader<AccessoryOrderEntity>(TAG) {
        override fun requestPage(request: PageRequest): Observable<ApiRespPageList<AccessoryOrderEntity>> {
            return apiProvider.get().getAccessoryOrderList(request as AccessoryOrderPageRequest)
        }
    }

    val orderProductPager: PageLoader<ProductExtend>
        get() {
            return orderProductLoader
        }
    /**
     * Like orderLoader, this relies on the caller supplying a PageAccessoryOrderProductReq that
     * names the order.
     */
    private val orderProductLoader = object : PageLoader<ProductExtend>(TAG) {
        override fun requestPage(request: PageRequest): Observable<ApiRespPageList<ProductExtend>> {
            return apiProvider.get().getAccessoryOrderProductList(request as PageAccessoryOrderProductReq)
        }
    }
    //endregion

    internal fun copyCart(): AccessoryCartEntity? {
        // Returns whatever SerializeUtils.deepCopy yields for the held cart, which may be null
        // before any cart has loaded.
        return SerializeUtils.deepCopy(cart)
    }

    /**
     * Stores the cart and then posts a change event. The event's notify flag is left at its
     * default of true, and silent defaults to false.
     */
    private fun applyCart(cart: AccessoryCartEntity, silent: Boolean = false) {
        this.cart = cart
        postEvent(AccessoryCartChangeEvent(cart, silent))
    }

    private fun postOrderUpdate(orderId: Long) {
        postEvent(AccessoryOrderUpdateEvent(orderId))
    }

    private fun postCartProduct(type: Int, accProductId: Long = 0, extend: ProductExtend? = null) {
        postEvent(AccessoryCartProductEvent(type, accProductId, extend))
    }

    //region 接口

    /**
     * 操作记录
     */
    fun getAccessoryOrderOperateRecord(orderId: Long, callback: Callback<MutableList<AccessoryOperationEntity>>?): Disposable {
        // Only the first page of up to 100 records is requested, so an order with more records is
        // cut at 100. The corp id comes from the session provider rather than the staff provider.
        val req = AccessoryOrderOperatePageRequest().apply {
            setOrderId(orderId)
            pageNum = 1
            pageSize = 100
            corpId = sessionProvider.get().corpId
        }
        return apiProvider.get().getAccessoryOrderOperateRecord(req).compose(applySchedulersTransformer()).subscribe({ resp ->
            callback.notifyCallback(resp.data)
        }, SimpleErrorConsumer(callback))
    }

    /**
     * 作废订单
     */
    fun obsoleteAccessoryOrder(order: AccessoryOrderEntity, callback: Callback<Boolean>?): Disposable {
        val req = LinkedHashMap<String, Any>()
        req["orderId"] = order.orderId
        // sysVersion is taken from the caller's copy of the order, so the server receives the
        // version the caller last saw.
        req["sysVersion"] = order.sysVersion

        return apiProvider.get().obsoleteAccessoryOrder(KpOperatorApiManager.create(req)).compose(applySchedulersTransformer()).subscribe({ resp ->
            callback.notifyCallback(resp.data)
        }, SimpleErrorConsumer(callback))
    }

    /**
     * 获取订单详情
     */
    fun getAccessoryOrderDetail(orderId: Long, callback: Callback<AccessoryOrderEntity>?): Disposable {
        val req = LinkedHashMap<String, Any>()
        req["orderId"] = orderId

        return apiProvider.get().getAccessoryOrderDetail(KpOperatorApiManager.create(req)).compose(applySchedulersTransformer()).subscribe({ resp ->
            callback.notifyCallback(resp.data)
        }, SimpleErrorConsumer(callback))
    }

    /**
     * 获取辅料购物车
     */
    fun getAccessoryCart(callback: Callback<AccessoryCartEntity>?): Disposable {
        val req = LinkedHashMap<String, Any>()
        // Sends 0 when no cart is held. The callback is notified before applyCart posts the change
        // event, so the caller sees the data first.
        req["cartId"] = cart?.cartId ?: 0L
        req["staffId"] = staffProvider.get().staffId
        return apiProvider.get().getAccessoryCart(KpOperatorApiManager.create(req)).compose(applySchedulersTransformer()).subscribe({ resp ->
            this.cart = resp.data
            callback.notifyCallback(resp.data)
            applyCart(resp.data)
        }, SimpleErrorConsumer(callback))
    }

    /**
     * 通过商品主键查询配件购物车: the cart request also names the product, so the cart comes back
     * with that product's line. The held cart is replaced and announced as in getAccessoryCart.
     */
    fun loadCartByProductId(productId: Long, callback: Callback<AccessoryCartEntity>?): Disposable {
        val req = LinkedHashMap<String, Any>()
        req["cartId"] = cart?.cartId ?: 0L
        req["staffId"] = staffProvider.get().staffId
        req["productId"] = productId
        return apiProvider.get().getAccessoryCart(KpOperatorApiManager.create(req)).compose(applySchedulersTransformer()).subscribe({ resp ->
            this.cart = resp.data
            callback.notifyCallback(resp.data)
            applyCart(resp.data)
        }, SimpleErrorConsumer(callback))
    }

    /**
     * 删除购物车产品
     */
    fun delProduct(accProductId: Long, dataObserver: Callback<AccessoryCartEntity>): Disposable {
        val req = LinkedHashMap<String, Any>()
        req["cartId"] = cart?.cartId ?: 0L
        req["accProductId"] = accProductId
        return apiProvider.get().deleteAccessoryCartProduct(KpOperatorApiManager.create(req)).compose(applySchedulersTransformer()).subscribe({ resp ->
            this.cart = resp.data
            // Posts only a product-delete event carrying the removed id and no cart-change event,
            // although the held cart is replaced.
            postCartProduct(OP_DEL_PRODUCT, accProductId)
            dataObserver.notifyCallback(resp.data)
        }, SimpleErrorConsumer(dataObserver))


    }

    /**
     * 重置购物车
     */
    fun resetAccessoryCart(dataObserver: Callback<AccessoryCartEntity>): Disposable {
        val req = LinkedHashMap<String, Any>()
        req["cartId"] = cart?.cartId ?: 0L

        return apiProvider.get().resetAccessoryCart(KpOperatorApiManager.create(req)).compose(applySchedulersTransformer()).subscribe({ resp ->
            applyCart(resp.data)
            dataObserver.notifyCallback(resp.data)
        }, SimpleErrorConsumer(dataObserver))

    }

    /**
     * 复制订单到辅料车
     */
    fun copyAccessoryOrder(orderId: Long, callback: Callback<AccessoryCartEntity>?): Disposable {
        val req = LinkedHashMap<String, Any>()
        req["orderId"] = orderId
        // forceCopy is always sent as true. The resulting cart replaces the held one and is
        // announced like a freshly loaded cart.
        req["forceCopy"] = true
        req["cartId"] = cart?.cartId ?: 0L

        return apiProvider.get().copyAccessoryOrder(KpOperatorApiManager.create(req)).compose(applySchedulersTransformer()).subscribe({ resp ->
            this.cart = resp.data
            callback.notifyCallback(resp.data)
            applyCart(resp.data)
        }, SimpleErrorConsumer(callback))
    }

    fun updateAccessoryOrderRemark(orderId: Long, remark: String?, callback: Callback<Boolean>?): Disposable {
        val req = LinkedHashMap<String, Any>()
        req["orderId"] = orderId
        // A null remark is sent as an empty string, because the request map only accepts non-null
        // values.
        req["remark"] = remark ?: ""

        return apiProvider.get().updateAccessoryOrderRemark(KpOperatorApiManager.create(req)).compose(applySchedulersTransformer()).subscribe({ resp ->
            callback.notifyCallback(resp.data)
        }, SimpleErrorConsumer(callback))
    }

    fun validateAll(dataObserver: Callback<AccessoryCartValidateRes>): Disposable {
        val req = LinkedHashMap<String, Any>()
        req["cartId"] = cart?.cartId ?: 0L

        // Only reports the validation result. The held cart is left untouched and no event is
        // posted.
        return apiProvider.get().validateAll(KpOperatorApiManager.create(req)).compose(applySchedulersTransformer()).subscribe({ resp ->
            dataObserver.notifyCallback(resp.data)
        }, SimpleErrorConsumer(dataObserver))

    }

    fun addAccessoryOrder(warehouseId: Long, warehouseName: String, receiverId: Long, receiverName: String, remark: String,
                          dataObserver: Callback<AccessoryOrderAddRes>): Disposable {
        val req = LinkedHashMap<String, Any>()
        req["cartId"] = cart?.cartId ?: 0L
        req["warehouseId"] = warehouseId
        req["warehouseName"] = warehouseName
        req["receiverId"] = receiverId
        req["receiverName"] = receiverName
        req["remark"] = remark

        // The response carries both the updated cart and the new order id. The held cart is
        // replaced, the caller is told, a cart-change event follows, and an order-update event
        // goes last with the new id, or 0 when none is returned.
        return apiProvider.get().addAccessoryOrder(KpOperatorApiManager.create(req)).compose(applySchedulersTransformer()).subscribe({ resp ->
            cart = resp.data.cart
            dataObserver.notifyCallback(resp.data)
            applyCart(resp.data.cart!!)
            postOrderUpdate(resp.data.orderId ?: 0)
        }, SimpleErrorConsumer(dataObserver))
    }

    /**
     * 由工单添加到辅料车
     */
    fun addAccessoryCartByWorkOrder(workOrderId: Long, dataObserver: Callback<AccessoryCartEntity>): Disposable {
        val req = LinkedHashMap<String, Any>()
        req["workOrderId"] = workOrderId
        req["cartId"] = cart?.cartId ?: 0L
        // On success this posts OP_ADD_BATCH with accProductId 0 and no product, telling listeners
        // that many lines may have changed. No cart-change event is posted.
        return apiProvider.get().addAccessoryCartByWorkOrder(KpOperatorApiManager.create(req)).compose(applySchedulersTransformer()).subscribe({ resp ->
            this.cart = resp.data
            postCartProduct(OP_ADD_BATCH)
            dataObserver.notifyCallback(resp.data)
        }, SimpleErrorConsumer(dataObserver))
    }

    /**
     * 更新辅料
     */
    fun updateAccessoryCart(accessoryCart: AccessoryCartEntity, dataObserver: Callback<AccessoryCartEntity>): Disposable {
        // Unlike the map-based calls, the caller's cart entity is sent as the request body as it
        // is, and the server's returned cart then replaces the held one.
        return apiProvider.get().updateAccessoryCart(accessoryCart).compose(applySchedulersTransformer()).subscribe({ resp ->
            this.cart = resp.data
            applyCart(resp.data)
            dataObserver.notifyCallback(resp.data)
        }, SimpleErrorConsumer(dataObserver))
    }

    /**
     * 更新辅料车产品
     */
    fun updateAccessoryCartProduct(productExtend: ProductExtend, dataObserver: Callback<AuxiliaryMaterialOrderProduct>): Disposable {
        val accProduct = productExtend.accessoryProduct
        // The fields are filled only when the product has an accessory line. The corp id comes
        // from the staff provider, and the cart id is 0 when no cart is held.
        accProduct?.let {
            accProduct.corpId = staffProvider.get().corpId
            accProduct.cartId = this.cart?.cartId ?: 0
            accProduct.productId = productExtend.product.productId
        }

        // The success callback is called directly with the upserted line rather than through the
        // null-tolerant notifyCallback.
        return apiProvider.get().updateAccessoryCartProduct(accProduct).compose(applySchedulersTransformer()).subscribe({ resp ->
            this.cart = resp.data.cart
            dataObserver.onSuccess(resp.data.upsert)
            // The old id is read before the line is overwritten with the server's version. For
            // example, a line that had no id reads 0 and so posts OP_ADD_PRODUCT, while a line
            // with id 42 posts OP_UPDATE_PRODUCT with 42. The event carries the same
            // productExtend, now holding the upserted line.
            val accProductId = productExtend.accessoryProduct?.accProductId ?: 0
            productExtend.accessoryProduct = resp.data.upsert
            postCartProduct(if (accProductId == 0L) OP_ADD_PRODUCT else OP_UPDATE_PRODUCT, accProductId, productExtend)
        }, SimpleErrorConsumer(dataObserver))
    }
    //endregion


    //region presenter

    override fun onStart() {
        // Dropping the cart forces the next cart call to send cartId 0, and it makes isReady false
        // until a cart arrives again.
        cart = null
    }

    override fun onPause() {
    }

    override fun isReady(): Boolean {
        // Ready means that a cart-returning call has succeeded since the last onStart.
        val ready = cart != null
        if (!ready) {
            onPause()
        }
        return ready
    }
    //endregion


    val productCount: Int
        get() {
            // Gives 0 both when no cart is held and when the held cart's count is null.
            return cart?.productCount ?: 0
        }

    val cartId: Long
        get() {
            // Gives 0 when no cart is held, the same fallback the request builders use.
            return cart?.cartId ?: 0L
        }
}
