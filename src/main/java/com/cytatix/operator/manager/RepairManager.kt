/*
 * RepairManager keeps one repair cart in memory and wraps the remote endpoints for repair carts,
 * repair orders and receive orders. Most cart-changing calls store the cart the server sends back
 * through cacheCartIfPresent, may post an event object, and then pass the data to the caller's
 * Callback; requests that need a cart id read it from that cache and send 0 when none is held. The
 * PageLoader objects build each page request on demand, and cartProductPager reads the cached cart
 * at request time. Background sync goes through collectPendingTasks, which hands out one
 * cart-fetch task at most once, and onStart clears both the cart and that latch.
 */
package com.cytatix.operator.manager

import app.callback.BasePresenter
import app.callback.Callback
import app.callback.PageLoader
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ReceiveOrderEntity
import com.cytatix.operator.pojo.RepairCartEntity
import com.cytatix.operator.pojo.RepairCartProductUpsertRes
import com.cytatix.operator.pojo.RepairOperationEntity
import com.cytatix.operator.pojo.RepairOrderEntity
import com.cytatix.operator.pojo.RepairOrderStats
import com.cytatix.operator.pojo.RepairProduct
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.remote.SimpleErrorConsumer
import com.cytatix.operator.remote.model.ApiRespPageList
import com.cytatix.operator.remote.model.PageRequest
import com.cytatix.operator.remote.model.request.RepairCartPageRequest
import com.cytatix.operator.remote.model.request.RepairOperationPageRequest
import com.cytatix.operator.remote.model.request.RepairOrderPageRequest
import com.cytatix.operator.remote.model.request.RepairOrderProductPageRequest
import com.cytatix.operator.remote.model.request.RepairReceiveRequest
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.SerializeUtils
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.ArrayList

class RepairManager : BasePresenter() {
    /**
     * Last cart accepted from the server; null after onStart until a cart call returns a cart.
     * Only onStart and applyCartOrFetch set it back to null, because a null response never
     * overwrites it.
     */
    private var currentCart: RepairCartEntity? = null

    /**
     * Set once collectPendingTasks has decided about background sync, whether or not it scheduled
     * a task, so later calls return nothing until onStart resets it.
     */
    private var syncStarted: Boolean = false

    companion object {
        /**
         * Error codes handed to SimpleErrorConsumer only by copyRepairOrder and
         * startUpdateRepairOrder; how they are handled is up to that consumer.
         */
        private val ignoredErrorCodes = listOf(10004090)
    }

    /**
     * Posted after the cached cart changes; cart can be null, for example when resetRepairCart
     * gets no data. No call in this class overrides forceUpdate.
     */
    class CartEvent(val cart: RepairCartEntity?, val forceUpdate: Boolean = true)
    /**
     * action is 1 for an added product, 2 for an updated one and 3 for a removed one;
     * productExtend is null on removal.
     */
    class ProductEvent(val action: Int, val repairProductId: Long, val productExtend: ProductExtend?)
    /**
     * Posted only by updateRepairOrderRemark, carrying the repair order id.
     */
    class RemarkEvent(val orderId: Long)
    /**
     * Posted after order-level changes, always with the repair order id, including from
     * obsoleteReceiveOrder, which passes repairOrderId rather than the receive order id.
     */
    class OrderIdEvent(val orderId: Long)
    /**
     * Result of addRepairOrder and updateRepairOrder; cart is private, so outside this nested
     * class only orderId can be read.
     */
    class OrderWithCart(val orderId: Long, private val cart: RepairCartEntity?)

    /**
     * Shared loader for the cached cart's products; it reads currentCart on every page, so it
     * follows whichever cart is cached at that moment, or 0 when none. The request must be a
     * RepairCartPageRequest or the cast throws.
     */
    private val cartProductPager = object : PageLoader<ProductExtend>("RepairManager") {
        override fun requestPage(request: PageRequest): Observable<ApiRespPageList<ProductExtend>> {
            val req = request as RepairCartPageRequest
            req.cartId = currentCart?.cartId ?: 0L
            req.staffId = staffProvider.get().staffId
            return apiProvider.get().getRepairCartProducts(req)
        }
    }

    /**
     * Shared order list loader; requests must be RepairOrderPageRequest.
     */
    private val orderPager = object : PageLoader<RepairOrderEntity>("RepairManager") {
        override fun requestPage(request: PageRequest): Observable<ApiRespPageList<RepairOrderEntity>> {
            return apiProvider.get().getRepairOrderList(request as RepairOrderPageRequest)
        }
    }

    /**
     * Shared loader for an order's products; createOrderProductPager builds separate instances
     * with the same request logic.
     */
    private val orderProductPager = object : PageLoader<ProductExtend>("RepairManager") {
        override fun requestPage(request: PageRequest): Observable<ApiRespPageList<ProductExtend>> {
            return apiProvider.get().getRepairOrderProducts(request as RepairOrderProductPageRequest)
        }
    }

    fun getCartProductPager(): PageLoader<ProductExtend> = cartProductPager
    fun getOrderPager(): PageLoader<RepairOrderEntity> = orderPager
    fun getOrderProductPager(): PageLoader<ProductExtend> = orderProductPager

    /**
     * Builds a new loader each call with orderId captured, so every page sends that order id
     * together with the page request's corpId, pageNum and pageSize.
     */
    fun createReceiveOrderProductPager(orderId: Long): PageLoader<ProductExtend> {
        return object : PageLoader<ProductExtend>("RepairManager") {
            override fun requestPage(request: PageRequest): Observable<ApiRespPageList<ProductExtend>> {
                val params = mutableMapOf<String, Any>()
                params["corpId"] = request.corpId
                params["orderId"] = orderId
                params["pageNum"] = request.pageNum
                params["pageSize"] = request.pageSize
                return apiProvider.get().getReceiveOrderProducts(KpOperatorApiManager.create(params))
            }
        }
    }

    /**
     * Unlike the receive-product pager, the order id comes from each RepairOperationPageRequest,
     * not from a captured argument.
     */
    fun createRepairOperationPager(): PageLoader<RepairOperationEntity> {
        return object : PageLoader<RepairOperationEntity>("RepairManager") {
            override fun requestPage(request: PageRequest): Observable<ApiRespPageList<RepairOperationEntity>> {
                val req = request as RepairOperationPageRequest
                val params = mutableMapOf<String, Any>(
                    "corpId" to request.corpId,
                    "orderId" to req.orderId,
                    "pageNum" to request.pageNum,
                    "pageSize" to request.pageSize,
                )
                return apiProvider.get().getRepairOperationList(KpOperatorApiManager.create(params))
            }
        }
    }

    /**
     * Returns a new loader on every call, whereas getOrderProductPager always returns the same
     * instance.
     */
    fun createOrderProductPager(): PageLoader<ProductExtend> {
        return object : PageLoader<ProductExtend>("RepairManager") {
            override fun requestPage(request: PageRequest): Observable<ApiRespPageList<ProductExtend>> {
                return apiProvider.get().getRepairOrderProducts(request as RepairOrderProductPageRequest)
            }
        }
    }

    /**
     * Clearing both fields makes isReady false and lets the next collectPendingTasks schedule a
     * sync again.
     */
    override fun onStart() {
        currentCart = null
        syncStarted = false
    }

    /**
     * Returns an empty list when sync was already decided, a cart is held or the sale manager is
     * not ready. In the last case the latch stays false, so a later call can retry. Example: first
     * call with the sale manager not ready gives [] and the latch stays false; a later call with
     * it ready and canRunSync true gives one task and sets the latch; a third call gives [].
     */
    fun collectPendingTasks(callback: Callback<*>?): List<Runnable> {
        val tasks = ArrayList<Runnable>()
        if (syncStarted || currentCart != null) return tasks
        if (!ManagerRegistry.getInstance().getSaleManager().isReady()) return tasks
        // When sync is not permitted, the latch is still set so the checks are not repeated on
        // every call.
        if (!canRunSync()) {
            syncStarted = true
            return tasks
        }
        syncStarted = true
        // The caller runs the task; the Disposable from getRepairCartForSync is dropped inside it.
        tasks.add(Runnable { getRepairCartForSync(callback) })
        return tasks
    }

    override fun isReady(): Boolean = currentCart != null

    /**
     * Deep copy, so callers can edit the result without changing the cached cart; null when none
     * is held.
     */
    fun getCurrentCartCopy(): RepairCartEntity? = SerializeUtils.deepCopy(currentCart)

    fun getCartIdOrZero(): Long = currentCart?.cartId ?: 0L

    /**
     * A cart in edit mode goes to cancelUpdateRepairOrder and any other cart goes to
     * resetRepairCart. With nothing cached, getRepairCart runs first and has already cached the
     * fetched cart, so the follow-up call sends that cart's ids. On that path the returned
     * Disposable covers only the fetch, not the follow-up.
     */
    fun loadCart(callback: Callback<RepairCartEntity>?): Disposable {
        val cart = currentCart
        if (cart != null) {
            return if (cart.isEdit) cancelUpdateRepairOrder(callback) else resetRepairCart(callback)
        }
        return getRepairCart(object : Callback<RepairCartEntity> {
            override fun onSuccess(response: RepairCartEntity) {
                if (response.isEdit) {
                    cancelUpdateRepairOrder(callback)
                } else {
                    resetRepairCart(callback)
                }
            }

            override fun onError(e: Throwable) {
                callback?.onError(e)
            }
        })
    }

    /**
     * Sends the cached cart id (0 when none) and the staff id; caches a non-null result and passes
     * data, which may be null, to the callback without posting an event.
     */
    fun getRepairCart(callback: Callback<RepairCartEntity>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "cartId" to (currentCart?.cartId ?: 0L),
            "staffId" to staffProvider.get().staffId,
        )
        return apiProvider.get().getRepairCart(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    cacheCartIfPresent(it.data)
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * 通过商品id查询保养购物车: the cart request also names the product, so the cart comes back with
     * that product's line. The held cart is cached as in getRepairCart.
     */
    fun loadCartByProductId(productId: Long, callback: Callback<RepairCartEntity>?): Disposable {
        // Same request as getRepairCart with productId added; like it, no event is posted.
        val params = mutableMapOf<String, Any>(
            "cartId" to (currentCart?.cartId ?: 0L),
            "staffId" to staffProvider.get().staffId,
            "productId" to productId,
        )
        return apiProvider.get().getRepairCart(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    cacheCartIfPresent(it.data)
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * Sends only the cart id, then caches the result and posts a CartEvent even when data is null,
     * before notifying.
     */
    fun resetRepairCart(callback: Callback<RepairCartEntity>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "cartId" to (currentCart?.cartId ?: 0L)
        )
        return apiProvider.get().resetRepairCart(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    cacheCartIfPresent(it.data)
                    postEvent(CartEvent(it.data))
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * The response carries the new order id (0 when data is null) and possibly a cart;
     * applyCartOrFetch either uses that cart or refetches one, then the callback gets both as
     * OrderWithCart.
     */
    fun addRepairOrder(callback: Callback<OrderWithCart>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "cartId" to getCurrentCartId()
        )
        return apiProvider.get().addRepairOrder(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    val data = it.data
                    val orderId = data?.orderId ?: 0L
                    applyCartOrFetch(orderId, data?.cart, object : Callback<RepairCartEntity> {
                        override fun onSuccess(response: RepairCartEntity) {
                            notifyCallback(callback, OrderWithCart(orderId, response))
                        }

                        override fun onError(e: Throwable) {
                            callback?.onError(e)
                        }
                    })
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * If the server returns a cart with a non-zero id, only its missing order id is filled before
     * caching. Otherwise the returned cart, or the caller's own object when data is null, gets the
     * cached cart id and is cached and returned. Example: null data, sent cartId 0, cached cart 57
     * with order 812 gives the caller's object cartId 57 and orderId 812, and it becomes
     * currentCart.
     */
    fun updateRepairCart(repairCart: RepairCartEntity, callback: Callback<RepairCartEntity>?): Disposable {
        return apiProvider.get().updateRepairCart(repairCart)
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    val data = it.data
                    if (data != null && data.cartId != 0L) {
                        fillCartIds(data)
                        cacheCartIfPresent(data)
                        notifyCallback(callback, data)
                        return@subscribe
                    }
                    val target = data ?: repairCart
                    // Keeps a non-zero id; otherwise uses the cached cart's id, and 0 when nothing
                    // is cached.
                    target.cartId = target.cartId.takeIf { id -> id != 0L }
                        ?: currentCart?.cartId
                        ?: 0L
                    fillCartIds(target)
                    cacheCartIfPresent(target)
                    notifyCallback(callback, target)
                },
                SimpleErrorConsumer(callback),
            )
    }

    fun cancelUpdateRepairOrder(callback: Callback<RepairCartEntity>?): Disposable {
        // The local snapshot supplies the request ids; the nested error handler reads the field
        // through this@RepairManager to see whatever is cached at failure time.
        val currentCart = currentCart
        val params = mutableMapOf<String, Any>(
            "corpId" to sessionProvider.get().getCorpId(),
            "orderId" to (currentCart?.orderId ?: 0L),
            "cartId" to (currentCart?.cartId ?: 0L),
        )
        return apiProvider.get().cancelUpdateRepairOrder(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    val data = it.data
                    // When the server sends no cart, getRepairCart refetches it; that call caches
                    // the result itself, so only the event and callback are added here.
                    if (data != null) {
                        cacheCartIfPresent(data)
                        postEvent(CartEvent(data))
                        notifyCallback(callback, data)
                    } else {
                        getRepairCart(object : Callback<RepairCartEntity> {
                            override fun onSuccess(response: RepairCartEntity) {
                                postEvent(CartEvent(response))
                                notifyCallback(callback, response)
                            }

                            override fun onError(e: Throwable) {
                                // On refetch failure listeners still get a CartEvent with the
                                // current cache, possibly null, before the error reaches the
                                // caller.
                                postEvent(CartEvent(this@RepairManager.currentCart))
                                callback?.onError(e)
                            }
                        })
                    }
                },
                SimpleErrorConsumer(callback),
            )
    }

    fun updateRepairOrder(orderId: Long, callback: Callback<OrderWithCart>?): Disposable {
        val currentCart = currentCart
        // An orderId of 0 falls back to the cached cart's order. Example: orderId 0 with cached
        // orderId 812 updates order 812, and 812 is the id reported in OrderWithCart.
        val targetOrderId = orderId.takeIf { it != 0L } ?: currentCart?.orderId ?: 0L
        val params = mutableMapOf<String, Any>(
            "cartId" to (currentCart?.cartId ?: 0L),
            "orderId" to targetOrderId,
        )
        return apiProvider.get().updateRepairOrder(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    val data = it.data
                    // Here the response data itself is the cart handed to applyCartOrFetch.
                    applyCartOrFetch(targetOrderId, data, object : Callback<RepairCartEntity> {
                        override fun onSuccess(response: RepairCartEntity) {
                            notifyCallback(callback, OrderWithCart(targetOrderId, response))
                        }

                        override fun onError(e: Throwable) {
                            callback?.onError(e)
                        }
                    })
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * orderId, cartId and clearCart go to the server as given, without reading the cache; the
     * returned cart is cached and posted.
     */
    fun copyRepairOrder(orderId: Long, cartId: Long, clearCart: Int, callback: Callback<RepairCartEntity>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "orderId" to orderId,
            "cartId" to cartId,
            "clearCart" to clearCart,
        )
        return apiProvider.get().copyRepairOrder(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    cacheCartIfPresent(it.data)
                    postEvent(CartEvent(it.data))
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback, ignoredErrorCodes),
            )
    }

    /**
     * Starts from a deep copy of the cached cart, or a new entity, so the cache changes only when
     * updateRepairCart succeeds. Fields not assigned below, such as the product lines, keep the
     * copied values.
     */
    fun saveRepairCart(
        supplierId: Long,
        supplierName: String?,
        supplierCompanyName: String?,
        customerId: Long,
        customerName: String?,
        processId: Long,
        processName: String?,
        orderType: Int,
        woOrderList: MutableList<RepairCartEntity.WoOrder>,
        staffId: Long,
        staffName: String?,
        remark: String?,
        remarkImages: String?,
        expectedCompletionTime: Long,
        supplierCompletionTime: Long,
        callback: Callback<RepairCartEntity>?
    ): Disposable {
        val cartCopy = SerializeUtils.deepCopy(currentCart) ?: RepairCartEntity()
        if (cartCopy.cartId == 0L) {
            cartCopy.cartId = getCurrentCartId()
        }
        cartCopy.supplierId = supplierId
        cartCopy.supplierName = supplierName
        cartCopy.supplierCompanyName = supplierCompanyName
        cartCopy.customerId = customerId
        cartCopy.customerName = customerName
        cartCopy.processId = processId
        cartCopy.processName = processName
        cartCopy.orderType = orderType
        cartCopy.staffId = staffId
        cartCopy.staffName = staffName
        cartCopy.remark = remark
        cartCopy.remarkImages = remarkImages
        cartCopy.expectedCompletionTime = expectedCompletionTime
        cartCopy.supplierCompletionTime = supplierCompletionTime
        // The caller's list object is stored as is, not copied, so later changes to it also appear
        // in this cart object.
        cartCopy.woOrderList = woOrderList
        return updateRepairCart(cartCopy, callback)
    }

    /**
     * A null remark or image string is sent as empty. On success RemarkEvent is posted; the cached
     * cart is not touched.
     */
    fun updateRepairOrderRemark(orderId: Long, remark: String?, remarkImages: String?, callback: Callback<Boolean>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "orderId" to orderId,
            "remark" to (remark ?: ""),
            "remarkImages" to (remarkImages ?: "")
        )
        return apiProvider.get().updateRepairOrderRemark(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    postEvent(RemarkEvent(orderId))
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * version goes to the server unchanged. OrderIdEvent is posted on any successful response,
     * even when data is false.
     */
    fun updateRepairOrderCompletionTime(orderId: Long, version: Int, expectedCompletionTime: Long, supplierCompletionTime: Long, callback: Callback<Boolean>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "orderId" to orderId,
            "version" to version,
            "expectedCompletionTime" to expectedCompletionTime,
            "supplierCompletionTime" to supplierCompletionTime,
        )
        return apiProvider.get().updateRepairOrderCompletionTime(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    postEvent(OrderIdEvent(orderId))
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * Same pattern as the completion-time update: the event is posted whatever the boolean result.
     */
    fun updateRepairOrderStatus(orderId: Long, version: Int, status: Int, callback: Callback<Boolean>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "orderId" to orderId,
            "version" to version,
            "status" to status,
        )
        return apiProvider.get().updateRepairOrderStatus(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    postEvent(OrderIdEvent(orderId))
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * Same pattern again; the callback receives the raw data, which may be null.
     */
    fun obsoleteRepairOrder(orderId: Long, version: Int, callback: Callback<Boolean>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "orderId" to orderId,
            "version" to version,
        )
        return apiProvider.get().obsoleteRepairOrder(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    postEvent(OrderIdEvent(orderId))
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * Uses the cached cart id, caches the returned cart and reports the removal with ProductEvent
     * action 3.
     */
    fun delRepairCartProduct(repairProductId: Long, callback: Callback<RepairCartEntity>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "cartId" to (currentCart?.cartId ?: 0L),
            "repairProductId" to repairProductId,
        )
        return apiProvider.get().deleteRepairCartProduct(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    cacheCartIfPresent(it.data)
                    // action 3: product removed from the cart
                    postEvent(ProductEvent(3, repairProductId, null))
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * Normalizes the caller's repairProduct in place before sending. The product id is copied down
     * to each sku, and an out-of-range unitIndex is reset to the product default. Example: with
     * two units, index 5 or -1 becomes productDefaultUnitIndex. Each sku also gets its element
     * fields filled. A null repairProduct is sent as null, and the event then reports id 0 with
     * action 2.
     */
    fun updateRepairCartProduct(productExtend: ProductExtend, callback: Callback<RepairCartProductUpsertRes>?): Disposable {
        val repairProduct = productExtend.repairProduct
        if (repairProduct != null) {
            repairProduct.productId = productExtend.product.productId
            if (repairProduct.unitIndex < 0 || repairProduct.unitIndex >= productExtend.product.unitList.size) {
                repairProduct.unitIndex = productExtend.product.productDefaultUnitIndex
            }
            repairProduct.skuList.forEach { sku ->
                sku.productId = productExtend.product.productId
                if (sku.repairProductId == 0L) {
                    // For a product not yet saved, its own id is still 0 here, so the sku id stays
                    // 0 until mergeRepairSkuIds runs.
                    sku.repairProductId = repairProduct.repairProductId
                }
                fillSkuElements(sku, productExtend.product)
            }
        }
        // Decided before the request because mergeRepairSkuIds will write the server id into
        // repairProduct afterwards.
        val isAdding = repairProduct != null && repairProduct.repairProductId == 0L
        return apiProvider.get().updateRepairCartProduct(repairProduct)
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    // A missing result becomes an empty one so the callback always gets an object;
                    // cacheCartIfPresent ignores its null cart.
                    val data = it.data ?: RepairCartProductUpsertRes()
                    cacheCartIfPresent(data.cart)
                    data.repairProduct?.let { returned ->
                        mergeRepairSkuIds(repairProduct, returned)
                    }
                    // Read after the merge, so for a new product the event carries the id assigned
                    // by the server.
                    val repairProductId = repairProduct?.repairProductId ?: 0L
                    // action 1: product added, 2: product updated
                    val action = if (isAdding) 1 else 2
                    postEvent(ProductEvent(action, repairProductId, productExtend))
                    notifyCallback(callback, data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * cancelLastLock is added only when non-zero; the staff id and name come from the current
     * staff provider. No event is posted.
     */
    fun startReceiveRepairOrder(orderId: Long, version: Int, cancelLastLock: Int, callback: Callback<Boolean>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "corpId" to sessionProvider.get().getCorpId(),
            "orderId" to orderId,
            "version" to version,
            "staffId" to staffProvider.get().staffId,
            "staffName" to staffProvider.get().staffName,
        )
        if (cancelLastLock != 0) {
            params["cancelLastLock"] = cancelLastLock
        }
        return apiProvider.get().startReceiveRepairOrder(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    /**
     * Only the callback is notified; the error consumer gets false as its second argument, as in
     * getRepairCartForSync.
     */
    fun cancelReceiveRepairOrder(orderId: Long, callback: Callback<Boolean>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "corpId" to sessionProvider.get().getCorpId(),
            "orderId" to orderId,
            "staffId" to staffProvider.get().staffId,
            "staffName" to staffProvider.get().staffName,
        )
        return apiProvider.get().cancelReceiveRepairOrder(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback, false),
            )
    }

    fun getRepairOrderStats(request: RepairOrderPageRequest, callback: Callback<RepairOrderStats>?): Disposable {
        // Copies the request so setting corpId does not change the caller's object, which may be
        // shared with the order pager.
        val req = SerializeUtils.deepCopy(request)
        req.corpId = sessionProvider.get().getCorpId()
        return apiProvider.get().getRepairOrderStats(req)
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    fun getRepairOrderDetail(orderId: Long, callback: Callback<RepairOrderEntity>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "orderId" to orderId
        )
        return apiProvider.get().getRepairOrderDetail(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    fun getReceiveOrderList(orderId: Long, callback: Callback<List<ReceiveOrderEntity>>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "corpId" to sessionProvider.get().getCorpId(),
            "orderId" to orderId,
        )
        return apiProvider.get().getReceiveOrderList(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    // A null list is passed on as an empty one.
                    notifyCallback(callback, it.data ?: emptyList())
                },
                SimpleErrorConsumer(callback),
            )
    }

    fun getReceiveOrderDetail(orderId: Long, callback: Callback<ReceiveOrderEntity>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "corpId" to sessionProvider.get().getCorpId(),
            "orderId" to orderId,
        )
        return apiProvider.get().getReceiveOrderDetail(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }

    fun updateReceiveOrderRemark(orderId: Long, remark: String?, remarkImages: String?, callback: Callback<Boolean>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "corpId" to sessionProvider.get().getCorpId(),
            "orderId" to orderId,
            "remark" to (remark ?: ""),
            "remarkImages" to (remarkImages ?: "")
        )
        return apiProvider.get().updateReceiveOrderRemark(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    // data == true turns a null result into false.
                    notifyCallback(callback, it.data == true)
                },
                SimpleErrorConsumer(callback),
            )
    }

    fun obsoleteReceiveOrder(orderId: Long, repairOrderId: Long, callback: Callback<Boolean>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "corpId" to sessionProvider.get().getCorpId(),
            "orderId" to orderId,
            "repairOrderId" to repairOrderId,
        )
        return apiProvider.get().obsoleteReceiveOrder(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    // The event fires only on a true result, and it names the repair order, not
                    // the receive order.
                    if (it.data == true) {
                        postEvent(OrderIdEvent(repairOrderId))
                    }
                    notifyCallback(callback, it.data == true)
                },
                SimpleErrorConsumer(callback),
            )
    }

    fun receiveRepairOrder(orderId: Long, productList: MutableList<RepairReceiveRequest.Product>, remark: String?, remarkImages: String?, callback: Callback<Boolean>?): Disposable {
        // Sent as a typed request body instead of a parameter map; null remark and image strings
        // become empty.
        val params = RepairReceiveRequest().apply {
            corpId = sessionProvider.get().getCorpId()
            this.orderId = orderId
            staffId = staffProvider.get().staffId
            staffName = staffProvider.get().staffName
            this.remark = remark ?: ""
            this.remarkImages = remarkImages ?: ""
            this.productList = productList
        }
        return apiProvider.get().receiveRepairOrder(params)
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    // Posts OrderIdEvent for the repair order on any successful response, whatever
                    // data holds.
                    postEvent(OrderIdEvent(orderId))
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback),
            )
    }
    
    /**
     * Works like copyRepairOrder against a different endpoint with an extra version; the returned
     * cart replaces the cache and is broadcast, and errors pass ignoredErrorCodes to the consumer.
     */
    fun startUpdateRepairOrder(orderId: Long, version: Int, cartId: Long, clearCart: Int, callback: Callback<RepairCartEntity>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "orderId" to orderId,
            "version" to version,
            "cartId" to cartId,
            "clearCart" to clearCart,
        )
        return apiProvider.get().startUpdateRepairOrder(KpOperatorApiManager.create(params))
            .compose(applySchedulersTransformer())
            .subscribe(
                {
                    cacheCartIfPresent(it.data)
                    postEvent(CartEvent(it.data))
                    notifyCallback(callback, it.data)
                },
                SimpleErrorConsumer(callback, ignoredErrorCodes),
            )
    }

    private fun getCurrentCartId(): Long = currentCart?.cartId ?: 0L

    /**
     * Does nothing without a cached cart. The cart id is filled first, so the order id check can
     * match it. Example: (id 0, order 0) with cache (57, 812) becomes (57, 812), while (60, 0)
     * stays at order 0 because it is another cart.
     */
    private fun fillCartIds(cart: RepairCartEntity) {
        val current = currentCart ?: return
        when {
            cart.cartId == 0L -> cart.cartId = current.cartId
        }
        when {
            cart.orderId == 0L && cart.cartId == current.cartId -> cart.orderId = current.orderId
        }
    }

    /**
     * A null cart leaves the cache unchanged, so responses without data never clear it.
     */
    private fun cacheCartIfPresent(cart: RepairCartEntity?) {
        if (cart != null) {
            currentCart = cart
        }
    }

    /**
     * Copies server-assigned ids into the caller's product: its own id only when still 0, and each
     * sku's repairSkuId only when 0, taken from the first returned sku with the same skuId. Skus
     * with no match keep 0.
     */
    private fun mergeRepairSkuIds(existing: RepairProduct?, returned: RepairProduct) {
        val target = existing ?: return
        if (target.repairProductId == 0L) {
            target.repairProductId = returned.repairProductId
        }
        target.skuList.forEach { sku ->
            if (sku.repairSkuId == 0L) {
                val matched = returned.skuList.firstOrNull { it.skuId == sku.skuId }
                if (matched != null) {
                    sku.repairSkuId = matched.repairSkuId
                }
            }
        }
    }

    /**
     * Skips skus with id 0 or not found in the product's sku models. Each of the three slots is
     * filled by position only when its id is 0 and its name is empty. Example: with two elements,
     * slot 3 ends as id 0 and name null.
     */
    private fun fillSkuElements(sku: RepairProduct.RepairSku, product: Product) {
        val skuId = sku.skuId
        if (skuId == 0L) return
        val productSku = product.productSkuModels.firstOrNull { it.skuId == sku.skuId } ?: return
        val elements = productSku.elements
        if (sku.elementId1 == 0L && (sku.elementName1.isNullOrEmpty())) {
            sku.elementId1 = elements.getOrNull(0)?.elementId ?: 0L
            sku.elementName1 = elements.getOrNull(0)?.elementName
        }
        if (sku.elementId2 == 0L && (sku.elementName2.isNullOrEmpty())) {
            sku.elementId2 = elements.getOrNull(1)?.elementId ?: 0L
            sku.elementName2 = elements.getOrNull(1)?.elementName
        }
        if (sku.elementId3 == 0L && (sku.elementName3.isNullOrEmpty())) {
            sku.elementId3 = elements.getOrNull(2)?.elementId ?: 0L
            sku.elementName3 = elements.getOrNull(2)?.elementName
        }
    }

    /**
     * A returned cart with a non-zero id is cached and used directly. Otherwise the cache is
     * cleared so the refetch sends cartId 0. In either case CartEvent is posted before
     * OrderIdEvent.
     */
    private fun applyCartOrFetch(orderId: Long, cart: RepairCartEntity?, callback: Callback<RepairCartEntity>) {
        if (cart != null && cart.cartId != 0L) {
            cacheCartIfPresent(cart)
            postEvent(CartEvent(cart))
            postEvent(OrderIdEvent(orderId))
            notifyCallback(callback, cart)
            return
        }
        val previousCart = currentCart
        // With the cache empty, getRepairCart sends cartId 0 and caches whatever cart the server
        // returns.
        currentCart = null
        getRepairCart(object : Callback<RepairCartEntity> {
            override fun onSuccess(response: RepairCartEntity) {
                postEvent(CartEvent(response))
                postEvent(OrderIdEvent(orderId))
                notifyCallback(callback, response)
            }

            override fun onError(e: Throwable) {
                // On refetch failure the earlier cart is restored and passed to onSuccess, not
                // onError, so addRepairOrder and updateRepairOrder report success with the
                // previous cart.
                currentCart = previousCart
                postEvent(CartEvent(currentCart))
                postEvent(OrderIdEvent(orderId))
                notifyCallback(callback, currentCart)
            }
        })
    }

    /**
     * Needs at least one of the two corp work-order settings and permission to view repair orders.
     */
    fun canRunSync(): Boolean {
        return (CorpSettingUtils.getCorpInfo().isHasWorkOrderOpenMes() || CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) && AuthorityUtils.canViewRepairOrder()
    }

    /**
     * Unlike the other requests it subscribes without applySchedulersTransformer. On success it
     * only caches the cart, with no event or callback; the callback is used only by the error
     * consumer.
     */
    private fun getRepairCartForSync(callback: Callback<*>?): Disposable {
        val params = mutableMapOf<String, Any>(
            "cartId" to (currentCart?.cartId ?: 0L),
            "staffId" to staffProvider.get().staffId,
        )
        return apiProvider.get().getRepairCart(KpOperatorApiManager.create(params))
            .subscribe(
                {
                    cacheCartIfPresent(it.data)
                },
                SimpleErrorConsumer(callback, false),
            )
    }
}
