/*
 * Connects a material requisition cart screen to MaterialManager and ProductManager. A scanned
 * barcode either adds a work order's cart or looks up a single product. The product list comes
 * from the manager's shared cart pager. The presenter registers on that pager once, on its first
 * load, and the registered option's data list is the list the view shows. Cart edits go through
 * the manager, and EventBus events then push the cart to the view and either patch one row or
 * reload the current page. attachView registers on EventBus and loads the cart; onDestroy detaches
 * from the pager and unregisters.
 */
package com.cytatix.operator.biz.materialRequisition.material

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.MaterialManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.AccessoryCartEntity
import com.cytatix.operator.pojo.AccessoryCartValidateRes
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.request.AccessoryCartPageRequest
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.WorkOrderUrlParser
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RepairOrderPlacingPresenter @Inject constructor() : BasePresenter<MaterialView>(), MaterialPresenter {
    @Inject
    lateinit var request: AccessoryCartPageRequest

    @Inject
    lateinit var productManager: ProductManager

    @Inject
    lateinit var materialManager: MaterialManager

    @Inject
    lateinit var corporationManager: CorporationManager

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Taken from materialManager.cartProductPager on the first setScanEnabled call and kept
     * afterwards. pageResult is the option registered on it, and onProductUpdate edits its data
     * list in place.
     */
    private var pager: PageLoader<ProductExtend>? = null

    private var pageResult: ViewOption<ProductExtend>? = null
    /**
     * Holds the last option passed to onSortChanged.
     */
    private var sortBean: ListSelectBean? = null

    /**
     * Adds a work order's cart by id. On success the view gets nothing beyond a hidden keyboard.
     */
    private fun loadCartById(cartId: Long) {
        view.showErrorCode(R.string.loading)
        addDisposable(materialManager.addAccessoryCartByWorkOrder(cartId, object : Callback<AccessoryCartEntity> {
            override fun onSuccess(response: AccessoryCartEntity) {
                view.hideKeyboard()
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
                val exception = ApiException.wrap(e)
                // Only errors carrying this code show their message; every other failure just
                // hides the keyboard.
                if (exception.code == 920019) {
                    view.showErrorMessage(exception.msg)
                }
            }
        }))
    }

    override fun showMessage(barcode: String) {
        // A positive id means the barcode parsed as a work order and goes to loadCartById. Zero or
        // a negative id falls through to a product barcode search.
        val orderId = WorkOrderUrlParser.parseWorkOrderId(barcode)
        if (orderId > 0) {
            loadCartById(orderId)
        } else {
            view.showErrorCode(R.string.loading)
            addDisposable(
                productManager.searchProductByBarcode2(
                    barcode,
                    3,
                    object : Callback<ProductExtend?> {
                        override fun onSuccess(productExtend: ProductExtend?) {
                            // The looked-up product may be null and is passed on with the raw
                            // barcode.
                            view.setProductRemark(productExtend, barcode)
                            view.hideKeyboard()
                        }

                        override fun onError(e: Throwable?) {
                            view.hideKeyboard()
                        }
                    })
            )
        }
    }

    override fun refreshList() {
        view.showErrorCode(R.string.saving)
        addDisposable(materialManager.resetAccessoryCart(object : Callback<AccessoryCartEntity> {
            override fun onSuccess(response: AccessoryCartEntity) {
                view.hideKeyboard()
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
            }
        }))
    }

    /**
     * Despite its name, this loads the list: true reloads the current page and false loads the
     * next one. The first call registers the request on the pager; after that its callback shows
     * data with hasMore, or shows the empty state on error.
     */
    override fun setScanEnabled(isReload: Boolean) {
        if (pager == null) {
            pager = materialManager.cartProductPager
            pageResult = pager!!.addViewOption(request, object : Callback<ViewOption<ProductExtend>> {
                override fun onSuccess(response: ViewOption<ProductExtend>) {
                    view.showProducts(response.data, response.hasMore)
                }

                override fun onError(e: Throwable) {
                    view.showEmpty()
                }
            })
        }
        // The session size replaces the page size only when positive. Otherwise the request keeps
        // its current size. It is applied before every load so later loads pick up a change.
        if (sessionManager.getRequestSize() > 0) {
            request.pageSize = sessionManager.getRequestSize()
        }
        val disposable: Disposable? = if (isReload) pager!!.reloadCurrent() else pager!!.loadNextPage()
        addDisposable(disposable)
    }

    /**
     * Deletes a product from the cart by id. Only the error path also hides the progress
     * indicator.
     */
    override fun setSelectedProductId(productId: Long) {
        view.showErrorCode(R.string.saving)
        addDisposable(materialManager.delProduct(productId, object : Callback<AccessoryCartEntity> {
            override fun onSuccess(response: AccessoryCartEntity) {
                view.hideKeyboard()
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
                view.hideProgress()
            }
        }))
    }

    /**
     * Builds the options in this order: time (preselected with count 1), name, category, enabled
     * product attributes, then storage location, which is added only for an ultimate department.
     */
    fun buildSortOptions(): MutableList<ListSelectBean> {
        val options: MutableList<ListSelectBean> = java.util.ArrayList()
        val bean = ListSelectBean(
            KpApp.getAppResources().getString(R.string.select_product_time),
            "createTime",
            false
        )
        bean.count = 1
        bean.isEnabled = true
        bean.selected = true
        options.add(bean)
        options.add(
            ListSelectBean(
                KpApp.getAppResources().getString(R.string.auxiliary_material_name),
                "productName",
                false
            )
        )
        options.add(
            ListSelectBean(
                KpApp.getAppResources().getString(R.string.classify),
                "categorySort",
                false
            )
        )

        val attrList =
            corporationManager.productSetting2.attrList
        val list: MutableList<ProductSetting.Attr> = java.util.ArrayList()
        // Keeps enabled attributes in attrList order, except volume and weight. For example,
        // enabled productVolume, enabled color and disabled size yield only color.
        for (attr in attrList) {
            if (attr.attrKey != "productVolume" && attr.attrKey != "productWeight") {
                if (attr.attrStatus) {
                    list.add(attr)
                }
            }
        }
        for (attr in list) {
            options.add(ListSelectBean(attr.attrKeyValue, attr.attrKey, false))
        }
        if (CorpSettingUtils.isUltimateDepartment()) {
            options.add(
                ListSelectBean(
                    KpApp.getAppResources().getString(R.string.storage_location),
                    "productLocation",
                    false
                )
            )
        }
        return options
    }

    /**
     * Validates the whole cart. On success it reloads the current page and then passes the result,
     * which may be null, to the view.
     */
    override fun clearSelection() {
        view.showToast("")
        addDisposable(materialManager.validateAll(object : Callback<AccessoryCartValidateRes> {
            override fun onSuccess(res: AccessoryCartValidateRes?) {
                view.hideKeyboard()
                setScanEnabled(true)
                view.onCartValidated(res)
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
            }
        }))
    }

    @Subscribe
    fun onAccessoryCartUpdate(event: MaterialManager.AccessoryCartChangeEvent) {
        // The event always carries the cart; a reload follows only when the event asks to notify.
        val cart = event.cart
        view.onCartSaved(cart)
        if (event.notify) {
            setScanEnabled(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both are checked because setScanEnabled may never have run. Removing the option stops
        // the shared pager from calling this presenter's view.
        if (pageResult != null && pager != null) {
            pager!!.delViewOption(pageResult!!)
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onProductUpdate(event: MaterialManager.AccessoryCartProductEvent) {
        // With no cart copy the handler returns early and does not reload.
        val cart = materialManager.copyCart()
        if (cart == null) {
            return
        } else {
            view.onCartSaved(cart)
        }

        val action = event.type
        var handled = false
        // Type 1 skips the row search and always reloads. Type 3 removes the matching row, and any
        // other type replaces it with event.extend when that is non-null. If no row matches, the
        // current page is reloaded.
        if (action != 1) {
            pageResult?.let { pgResult ->
                val products: MutableList<ProductExtend> = pgResult.data
                // Counts every row, null ones included, so it stays equal to the row's index in
                // data. For example, a match on the third row gives position 2.
                var position = 0
                val iterator: MutableIterator<ProductExtend> = products.iterator()
                while (iterator.hasNext()) {
                    val productExtend: ProductExtend? = iterator.next()
                    var product: AuxiliaryMaterialOrderProduct? = null
                    if (productExtend != null) {
                        product = productExtend.accessoryProduct
                    }
                    if (productExtend != null && product != null && product.accProductId == event.accProductId) {
                        if (action != 3) {
                            val updated = event.extend
                            if (updated != null) {
                                view.updateProductAt(position, updated)
                            }
                        } else {
                            // 删除
                            pgResult.data.removeAt(position)
                            view.showProducts(pgResult.data, pgResult.hasMore)
                        }
                        handled = true
                        break
                    }
                    position++
                }
            }
        }
        if (!handled) {
            setScanEnabled(true)
        }
    }

    override fun attachView(view: MaterialView) {
        super.attachView(view)
        // Registering before loading the cart lets events raised during the load reach this
        // presenter.
        EventBus.getDefault().register(this)

        loadCurrentCart()
    }

    private fun loadCurrentCart() {
        addDisposable(materialManager.getAccessoryCart(object : Callback<AccessoryCartEntity> {
            override fun onSuccess(entity: AccessoryCartEntity?) {
                view.onCartSaved(entity)
                setScanEnabled(true)
            }

            override fun onError(e: Throwable) {
            }
        }))
    }

    /**
     * Writes the chosen key and direction into a cart copy: sortType 2 maps to direction 1, and
     * anything else maps to 0. The current page reloads only after the update succeeds, and errors
     * are ignored.
     */
    fun onSortChanged(select: ListSelectBean) {
        sortBean = select
        if (sortBean != null) {
            val cart: AccessoryCartEntity? = materialManager.copyCart()
            if (cart != null) {
                cart.sortKey = sortBean!!.subtitle
                cart.sortDirection = if (sortBean!!.sortType == 2) 1 else 0
                addDisposable(materialManager.updateAccessoryCart(cart, object : Callback<AccessoryCartEntity> {
                    override fun onSuccess(response: AccessoryCartEntity) {
                        setScanEnabled(true)
                    }

                    override fun onError(e: Throwable) {
                    }
                }))
            }
        }
    }

    /**
     * Saves one product's edit. Failure removes the row at the given position from the view, and
     * success changes nothing.
     */
    fun updateProductExtend(position: Int, productExtend: ProductExtend) {
        addDisposable(materialManager.updateAccessoryCartProduct(productExtend, object : Callback<AuxiliaryMaterialOrderProduct> {
            override fun onSuccess(response: AuxiliaryMaterialOrderProduct) {

            }

            override fun onError(e: Throwable) {
                view.removeProductAt(position)
            }
        }))
    }
}
