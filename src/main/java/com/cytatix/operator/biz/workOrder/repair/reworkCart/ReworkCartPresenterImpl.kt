/*
 * Runs a repair-cart screen: on attach it registers for EventBus events and fetches the cart,
 * retrying once, then fills a paged product list through setSubmitEnabled. That method builds one
 * PageLoader and its ViewOption on first use, copies the stored sort choice and the session page
 * size into the request, and then either reloads the current page or loads the next one. Cart
 * changes (remove, clear, save, sort) go through RepairManager callbacks. The ProductEvent and
 * CartEvent subscribers patch the shown list in place or fall back to a full reload. onDestroy
 * drops the view option and unregisters, pairing with attachView.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.manager.RepairManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.pojo.RepairCartEntity
import com.cytatix.operator.pojo.RepairCartProductUpsertRes
import com.cytatix.operator.remote.model.request.RepairCartPageRequest
import com.cytatix.operator.utils.CorpSettingUtils
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @describe 返修购物车
 */
class ReworkCartPresenterImpl @Inject constructor(
    private val productManager: ProductManager,
    private val repairManager: RepairManager,
    private val corporationManager: CorporationManager,
    private val sessionManager: SessionManager,
) : BasePresenter<ReworkCartView>(), ReworkCartPresenter {

    /**
     * productPage and productPager are set together on the first setSubmitEnabled call and cleared
     * together in onDestroy; a null productPage means no list has been set up yet.
     */
    private var productPage: ViewOption<ProductExtend>? = null
    private var productPager: PageLoader<ProductExtend>? = null

    /**
     * Never reset, so only the first failure in loadCartRetryingOnce during this presenter's life
     * leads to a second attempt.
     */
    private var retried: Boolean = false

    override fun attachView(view: ReworkCartView) {
        super.attachView(view)
        // Registering before the first fetch lets the subscribers below receive events posted
        // while the cart is loading.
        EventBus.getDefault().register(this)
        loadCartRetryingOnce()
    }

    override fun showMessage(barcode: String?) {
        view.showErrorCode(R.string.loading)
        // The fixed argument 11 is passed through unchanged; on success the found item is shown
        // with the barcode that was scanned, and both outcomes hide the keyboard.
        addDisposable2(productManager.searchProductByBarcode2(barcode, 11,
            object : Callback<ProductExtend> {
                override fun onSuccess(item: ProductExtend) {
                    view.hideKeyboard()
                    view.showScanResult(item, barcode)
                }

                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                }
            }))
    }

    override fun clearCart() {
        view.showErrorCode(R.string.saving)
        // After the manager call succeeds, the product list is reloaded from its current page.
        addDisposable2(repairManager.loadCart(object : Callback<RepairCartEntity> {
            override fun onSuccess(item: RepairCartEntity) {
                view.hideKeyboard()
                setSubmitEnabled(true)
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
            }
        }))
    }

    /**
     * The init flag picks between refreshing the current page (true) and appending the next page
     * (false); this is the method every reload in this class goes through.
     */
    override fun setSubmitEnabled(init: Boolean) {
        if (productPager == null) {
            // The pager and its single view option are created only once, so the callbacks below
            // stay attached until onDestroy removes them.
            productPager = repairManager.getCartProductPager()
            productPage = productPager!!.addViewOption(RepairCartPageRequest(),
                object : Callback<ViewOption<ProductExtend>> {
                    override fun onSuccess(item: ViewOption<ProductExtend>) {
                        item.apply {
                            view.showProductList(data, total, hasMore)
                        }
                    }

                    override fun onError(e: Throwable) {
                        view.showLoading()
                    }

                })
        }
        (productPage?.request as? RepairCartPageRequest)?.apply {
            // The sort fields are rewritten from sortSelection on every call, so a choice made in
            // applySortOption reaches the next request. For example, sortType 2 gives direction 1,
            // while any other type or a null selection gives 0.
            sortKey = sortSelection?.subtitle
            sortDirection = if (sortSelection?.sortType == 2) 1 else 0
            // A requestSize of zero or less leaves the request's own pageSize untouched.
            if (sessionManager.requestSize > 0) {
                pageSize = sessionManager.requestSize
            }
        }
        // The !! relies on the block above having set productPager on this or an earlier call.
        val disposable: Disposable =
            if (init) productPager!!.reloadCurrent() else productPager!!.loadNextPage()
        addDisposable2(disposable)
    }

    override fun removeItem(id: Long) {
        view.showErrorCode(R.string.saving)
        // Success only hides the keyboard and leaves the list alone; an error also tells the view
        // that the list changed.
        addDisposable2(repairManager.delRepairCartProduct(id, object : Callback<RepairCartEntity> {
            override fun onSuccess(item: RepairCartEntity) {
                view.hideKeyboard()
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
                view.notifyListChanged()
            }
        }))
    }

    /**
     * Stays null until applySortOption runs; setSubmitEnabled reads it on every load.
     */
    private var sortSelection: ListSelectBean? = null

    /**
     * The selection is stored before the early return, so the next list load uses it even when
     * there is no current cart copy. Both callbacks reload the list, whether or not the cart
     * update succeeded.
     */
    fun applySortOption(select: ListSelectBean) {
        sortSelection = select
        val cart = repairManager.getCurrentCartCopy() ?: return

        cart.sortKey = select.subtitle
        cart.sortDirection = if (select.sortType == 2) 1 else 0
        addDisposable2(repairManager.updateRepairCart(cart, object : Callback<RepairCartEntity> {
            override fun onSuccess(t: RepairCartEntity) {
                setSubmitEnabled(true)
            }

            override fun onError(err: Throwable) {
                setSubmitEnabled(true)
            }

        }))
    }


    /**
     * 购物车商品列表可选的排序方式
     */
    fun buildSortOptions(): List<ListSelectBean> {
        val res = mutableListOf<ListSelectBean>()

        // Creation time is always the first option and is preselected with sortType 1.
        val createSort = ListSelectBean(KpApp.appResources.getString(R.string.select_product_time), "createTime", false)
        createSort.sortType = 1
        createSort.isEnabled = true
        createSort.selected = true
        res.add(createSort)

        res.add(ListSelectBean(KpApp.appResources.getString(R.string.product_name_), "productName", false))
        res.add(ListSelectBean(KpApp.appResources.getString(R.string.classify), "categorySort", false))

        val setting = corporationManager.productSetting2

        // 获取除体积、重量外已启用的商品属性列表
        val attrList = setting.attrList
        val attrs = ArrayList<ProductSetting.Attr>()
        for (attr in attrList) {
            if ("productVolume" == attr.attrKey) {
                continue
            }
            if ("productWeight" == attr.attrKey) {
                continue
            }
            if (attr.attrStatus) {
                attrs.add(attr)
            }
        }

        // Each kept attribute becomes an option titled by its display value and keyed by attrKey.
        // These follow the three fixed options, in the order the setting lists them.
        attrs.forEach {
            res.add(ListSelectBean(it.attrKeyValue, it.attrKey, false))
        }

        // The storage location option is added only when this check passes, and it is then always
        // the last entry.
        if (CorpSettingUtils.isUltimateDepartment()) {
            res.add(
                ListSelectBean(
                    KpApp.appResources.getString(R.string.storage_location), "productLocation", false
                )
            )
        }

        return res
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both fields are nulled afterwards, so a later setSubmitEnabled would build a new pager.
        if (productPage != null) {
            productPager?.delViewOption(productPage)
        }
        productPage = null
        productPager = null

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onRepairCartProductUpdate(event: RepairManager.ProductEvent) {

        // Without a list there is nothing to patch, so a full load is done instead.
        val viewOption = productPage
        if (viewOption == null) {
            setSubmitEnabled(true)
            return
        }


        repairManager.getCurrentCartCopy()?.apply {
            view.showCart(this)
        }
        val targetProduct = event.productExtend
        // Action 1 and a missing product both lead to a full reload; every other action is applied
        // to the matching row by repairProductId.
        if (event.action == 1 || targetProduct == null) {
            setSubmitEnabled(true)
            return
        }

        var changed = false
        // Example: an event with action 2 matching the row at index 4 calls updateItem(4,
        // product). With action 3 the row is removed and the whole list is shown again, passing
        // the stored total unchanged.
        for ((index, productExtend) in viewOption.data.withIndex()) {
            val repairProduct = productExtend?.repairProduct
            if (repairProduct == null || repairProduct.repairProductId != event.repairProductId) {
                continue
            }
            // 3：从列表中移除该商品，其余情况就地更新
            if (event.action == 3) {
                viewOption.data.removeAt(index)
                view.showProductList(
                    viewOption.data, viewOption.total, viewOption.hasMore
                )
            } else {
                view.updateItem(index, targetProduct)
            }
            changed = true
            // The break right after removeAt keeps the loop from iterating further over the list
            // it just changed.
            break
        }

        // An event whose id matches no loaded row falls back to reloading the current page.
        if (!changed) {
            setSubmitEnabled(true)
        }
    }


    /**
     * A negative position means there is no row to patch, so the list is reloaded; on error the
     * position is passed to showCount.
     */
    fun saveProduct(position: Int, productExtend: ProductExtend) {
        addDisposable2(repairManager.updateRepairCartProduct(productExtend,
            object : Callback<RepairCartProductUpsertRes> {
                override fun onSuccess(item: RepairCartProductUpsertRes) {
                    view.showCart(repairManager.getCurrentCartCopy())

                    if (position < 0) {
                        setSubmitEnabled(true)
                    }
                }

                override fun onError(e: Throwable) {
                    view.showCount(position)
                }
            }))
    }

    @Subscribe
    fun onRepairCartUpdate(event: RepairManager.CartEvent) {
        val cart = event.cart
        cart?.apply {
            view.showCart(this)
        }

        // A null cart is skipped, and the list is reloaded only when forceUpdate is set.
        if (event.forceUpdate) {
            setSubmitEnabled(true)
        }
    }

    /**
     * On the second failure the view is given showLoading instead of another attempt.
     */
    private fun loadCartRetryingOnce() {
        addDisposable2(repairManager.getRepairCart(object : Callback<RepairCartEntity> {
            override fun onSuccess(item: RepairCartEntity) {
                view.showCart(item)
                setSubmitEnabled(true)
            }

            override fun onError(e: Throwable) {
                // 首次失败时重试一次
                if (!retried) {
                    retried = true
                    loadCartRetryingOnce()
                } else {
                    view.showLoading()
                }
            }
        }))
    }

    override fun loadCart() {
        addDisposable2(repairManager.getRepairCart(object : Callback<RepairCartEntity> {
            override fun onSuccess(item: RepairCartEntity) {
                view.showCart(item)
                setSubmitEnabled(true)
            }

            override fun onError(e: Throwable) {
                // A cart id of 0 leads to showLoading; any other id still loads the product list
                // despite the error.
                if (repairManager.getCartIdOrZero() == 0L) {
                    view.showLoading()
                } else {
                    setSubmitEnabled(true)
                }
            }
        }))
    }
}
