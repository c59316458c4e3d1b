package com.cytatix.operator.biz.stock.product.supplier

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.ProductSupplierRecord
import com.cytatix.operator.pojo.StockShoppingCart
import com.cytatix.operator.pojo.Supplier
import extensions.addToComposite
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Fetches a product's supplier record and switches the shopping cart's supplier through the
 * managers, reporting each result to the view. Both requests use callbacks, and their Disposables
 * go into compositeDisposable so they stay tied to this presenter.
 */
class ProductSupplierPresenterImpl @Inject constructor(
        private val productManager: ProductManager,
        val stockManager: StockManager
) : BasePresenter<ProductSupplierView>(), ProductSupplierPresenter {

    /**
     * Despite its name, this only fetches the ProductSupplierRecord for id and passes it to
     * showSupplierRecord. On error it hides the keyboard and the loading state and shows nothing.
     */
    override fun removeSupplier(id: Long) {
        view.showToast("")
        val disposable = productManager.loadProductSupplier(id, object : Callback<ProductSupplierRecord> {
            override fun onSuccess(response: ProductSupplierRecord) {
                view.hideKeyboard()
                view.showSupplierRecord(response)
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
                view.hideLoading()
            }
        })

        disposable.addToComposite(compositeDisposable)
    }

    /**
     * 切换供应商，更新购物车中的供应商
     */
    fun updateCartBySupplier(supplier: Supplier) {
        view.showToast("")
        // On success the view always shows its empty state, whatever cart comes back, including
        // null. On error only the keyboard is hidden.
        val disposable: Disposable = stockManager.updateShoppingCartSupplier(supplier,
                object : Callback<StockShoppingCart?> {
                    override fun onSuccess(resp: StockShoppingCart?) {
                        view.hideKeyboard()
                        view.showEmpty()
                    }

                    override fun onError(e: Throwable?) {
                        view.hideKeyboard()
                    }
                })

        disposable.addToComposite(compositeDisposable)
    }
}
