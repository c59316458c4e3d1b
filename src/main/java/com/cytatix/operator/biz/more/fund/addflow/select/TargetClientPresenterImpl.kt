/*
 * Loads customer and supplier pages for TargetClientView through pagers from CorporationManager.
 * Each pager is fetched on the first load call and given the request with a callback that forwards
 * every result to the view. Later calls only reload the current page or load the next one.
 * onDestroy detaches the registered view options from their pagers.
 */
package com.cytatix.operator.biz.more.fund.addflow.select

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.SupplierListBean
import com.cytatix.operator.remote.model.request.CustomerPageRequest
import com.cytatix.operator.remote.model.request.SupplierPageRequest
import javax.inject.Inject
import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption

class TargetClientPresenterImpl  @Inject constructor(
    private val  corporationManager: CorporationManager
): BasePresenter<TargetClientView>(), TargetClientPresenter {

    private var customerTask: ViewOption<Customer>? = null
    private var customerDataSource: PageLoader<Customer>? = null

    private var supplierTask: ViewOption<SupplierListBean>? = null
    private var supplierDataSource: PageLoader<SupplierListBean>? = null

    /**
     * Only the request passed on the first call is registered; later calls do not pass their
     * request argument on, so changes reach the pager only through that same object, which the
     * fragment keeps mutating.
     */
    override fun loadCustomers(isRefresh: Boolean, request: CustomerPageRequest) {
        if (customerDataSource == null) {
            customerDataSource = corporationManager.getCustomerPager()
            customerTask = customerDataSource!!.addViewOption(request, object : Callback<ViewOption<Customer>> {

                override fun onSuccess(response: ViewOption<Customer>) {
                    view.showCustomers(response.data, response.hasMore)
                }

                override fun onError(e: Throwable?) {}
            })
        }

        // A refresh reloads the current page and any other call loads the next page; the returned
        // disposable is tracked by the base presenter.
        this.addDisposable(
            if (isRefresh) {
                customerDataSource!!.reloadCurrent()
            } else {
                customerDataSource!!.loadNextPage()
            }
        )
    }

    override fun loadSuppliers(isRefresh: Boolean, request: SupplierPageRequest) {
        if (supplierDataSource == null) {
            supplierDataSource = corporationManager.supplierListPager
            // Set before registration, so this supplier filter applies to every later load of this
            // pager.
            request.stopStatus = 1
            supplierTask = supplierDataSource!!.addViewOption(request, object : Callback<ViewOption<SupplierListBean>> {

                override fun onSuccess(response: ViewOption<SupplierListBean>) {
                    view.showSuppliers(response.data, response.hasMore)
                }

                override fun onError(e: Throwable?) {}
            })
        }

        this.addDisposable(
            if (isRefresh) {
                supplierDataSource!!.reloadCurrent()
            } else {
                supplierDataSource!!.loadNextPage()
            }
        )
    }

    /**
     * A non-null task implies its pager was created in the same branch, so the data source is
     * non-null here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (customerTask != null) {
            customerDataSource!!.delViewOption(customerTask)
        }
        if (supplierTask != null) {
            supplierDataSource!!.delViewOption(supplierTask)
        }
    }
}
