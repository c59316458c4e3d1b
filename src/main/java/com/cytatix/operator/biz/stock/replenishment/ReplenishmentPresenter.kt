/*
 * Drives the replenishment screen. It builds the fixed sort options, loads categories and stores
 * with an "all" entry put first, and pages ReStock records through a pager from ProductManager. It
 * also sends the out-of-stock add requests. The check, batch and filter calls add their Disposable
 * to compositeDisposable, while paging goes through addDisposable2. Add requests come from
 * buildProductRequest. It copies the filter request and stamps the cart and supplier on the copy.
 * It then encodes the selection as included ids, or as excluded ids under select-all.
 */
package com.cytatix.operator.biz.stock.replenishment

import android.util.LongSparseArray
import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangeUtils
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.Category
import com.cytatix.operator.pojo.ProductSearchCategoryList
import com.cytatix.operator.pojo.ReStock
import com.cytatix.operator.pojo.Store
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest
import com.cytatix.operator.remote.model.response.CommonResponse
import com.cytatix.operator.remote.model.response.VoidResp
import com.cytatix.operator.utils.SerializeUtils
import extensions.addToComposite
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ReplenishmentPresenter @Inject constructor(
    private val productManager: ProductManager,
    private val corporationManager: CorporationManager,
    private val stockManager: StockManager
) : BasePresenter<ReplenishmentView>() {

    /**
     * Created on the first loadProducts and reused afterwards; pagingCall is the option registered
     * on it, removed again in onDestroy.
     */
    private var dataSource: PageLoader<ReStock>? = null
    private var pagingCall: ViewOption<ReStock>? = null

    /**
     * A true result reloads the product list with the same request, and a false result hands that
     * request to batchAddOutOfStock. An error only hides the keyboard.
     */
    fun checkAndAddOutOfStock(productRequest: ReplenishmentProductRequest) {
        view.showToast("")
        val disposable =
            stockManager.checkOutOfStock2(productRequest, object : Callback<CommonResponse> {
                override fun onSuccess(response: CommonResponse) {
                    if (response.result) {
                        view.hideKeyboard()
                        view.loadReplenishmentProducts(productRequest)
                    } else {
                        batchAddOutOfStock(productRequest)
                    }
                }

                override fun onError(e: Throwable?) {
                    view.hideKeyboard()
                }
            })
        disposable.addToComposite(compositeDisposable)
    }

    fun batchAddOutOfStock(productRequest: ReplenishmentProductRequest) {
        view.showToast("")
        val disposable: Disposable =
            stockManager.batchOutOfStock2(productRequest,
                object : Callback<VoidResp> {
                    // After a successful batch add the view is told to show no data rather than
                    // reload the list.
                    override fun onSuccess(resp: VoidResp?) {
                        view.hideKeyboard()
                        view.showNoData()
                    }

                    override fun onError(e: Throwable?) {
                        view.hideKeyboard()
                    }
                })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * 构建筛选排序信息
     */
    fun buildSortOptions(): List<ListSelectBean> {
        // Only the out-of-stock entry gets 1 and true in the constructor and position 1; the other
        // four get 0 and false, with sort keys "1" to "4".
        val lsbOutOfStockQuantity = ListSelectBean(
            view.context2.getString(R.string.out_of_stock_quantity), null,
            "0", 1, true
        )
        val lsbStock = ListSelectBean(
            view.context2.getString(R.string.stock_num), null, "1", 0, false
        )
        val lsbSaleNumber = ListSelectBean(
            view.context2.getString(R.string.sale_number), null,
            "2", 0, false
        )
        val lsbOrderCount = ListSelectBean(
            view.context2.getString(R.string.order_count), null,
            "3", 0, false
        )
        val lsbSaleAmount = ListSelectBean(
            view.context2.getString(R.string.sale_amount), null,
            "4", 0, false
        )

        // All five entries are enabled whatever the constructor flags were.
        lsbOutOfStockQuantity.isEnabled = true
        lsbOutOfStockQuantity.position = 1
        lsbStock.isEnabled = true
        lsbSaleNumber.isEnabled = true
        lsbOrderCount.isEnabled = true
        lsbSaleAmount.isEnabled = true

        return listOf(
            lsbOutOfStockQuantity,
            lsbStock,
            lsbSaleNumber,
            lsbOrderCount,
            lsbSaleAmount
        )
    }

    /**
     * desc：加载筛选信息中的商品分类
     */
    fun loadProductFilter(showProgress: Boolean) {
        if (showProgress) {
            view.showToast("")
        }
        val disposable = productManager.initProductFilterDefault(false,
            object : Callback<ProductSearchCategoryList> {
                override fun onSuccess(response: ProductSearchCategoryList) {
                    view.hideKeyboard()

                    // 设置分类默认为全部
                    val category = Category()
                    // Only the name is set on this category before it is inserted at index 0 of
                    // the server's list.
                    category.categoryName = view.context2.getString(R.string.all)
                    response.categoryList.add(0, category)
                    // showProgress is forwarded unchanged with the extended list.
                    view.showCategories(showProgress, response.categoryList)
                }

                override fun onError(e: Throwable?) {
                    view.hideKeyboard()
                }
            })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * desc：加载商品
     */
    fun loadProducts(productRequest: ReplenishmentProductRequest, isLoadMore: Boolean) {
        // Only the first call registers its productRequest with the pager; later calls reuse that
        // registration and just reload or page.
        if (dataSource == null) {
            dataSource = productManager.replenishmentPager
            pagingCall = dataSource!!.addViewOption(
                productRequest, object : Callback<ViewOption<ReStock>> {
                    override fun onSuccess(response: ViewOption<ReStock>) {
                        val products = response.data
                        view.showReStockProducts(
                            products, response.hasMore, response.total
                        )
                    }

                    override fun onError(e: Throwable?) {
                    }
                })
        }
        // isLoadMore fetches the next page; otherwise the current data is loaded again, and
        // results arrive through the callback above.
        val observable = if (isLoadMore) {
            dataSource!!.loadNextPage()
        } else {
            dataSource!!.reloadCurrent()
        }
        addDisposable2(observable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the option added in loadProducts; if no load ever ran, both fields are null and
        // nothing happens.
        pagingCall?.let { dataSource?.delViewOption(it) }
    }

    /**
     * desc:获取店铺，添加默认的全部店铺
     */
    fun getStoreList(): MutableList<Store> {
        // The list from getStores gets the "all" entry, with id -1, inserted at index 0 and is
        // returned as is.
        val storeList = corporationManager.getStores()
        val store = Store()
        store.storeName = view.context2.getString(R.string.all)
        store.storeId = -1L
        storeList.add(0, store)
        return storeList
    }

    /**
     * desc:向服务器发送请求的时候统一的处理方式
     */
    fun buildProductRequest(
        productRequest: ReplenishmentProductRequest,
        selectProducts: LongSparseArray<ReStock>,
        selectAll: Boolean,
    ): ReplenishmentProductRequest {
        // A deep copy, so the fields set below leave the caller's request untouched.
        val requestCopy = SerializeUtils.deepCopy(productRequest)
        // The cart copy supplies the cartId and supplierId for the request.
        val shoppingCart = stockManager.copyShoppingCart()
        requestCopy.cartId = shoppingCart.cartId
        requestCopy.supplierId = shoppingCart.supplierId
        // With selectAll, region 1 sends the picked products as excludeIds; otherwise region 0
        // sends them as includeIds. For example, two picked products under select-all give region
        // 1 with those two ids excluded. Only the list in use is replaced, and the other keeps
        // whatever the copy held.
        if (selectAll) {
            requestCopy.region = 1
            requestCopy.excludeIds = ArrayList()
            for (i in 0 until selectProducts.size()) {
                val reStock = selectProducts.valueAt(i)
                requestCopy.excludeIds.add(reStock.productId)
            }
        } else {
            requestCopy.region = 0
            requestCopy.includeIds = ArrayList()
            for (i in 0 until selectProducts.size()) {
                val reStock = selectProducts.valueAt(i)
                requestCopy.includeIds.add(reStock.productId)
            }
        }
        return requestCopy
    }

    fun getDateTypes(): List<DateRangeItem> {
        return DateRangeUtils.createRangeItems(
            2, 4, 6, 8
        )
    }

}
