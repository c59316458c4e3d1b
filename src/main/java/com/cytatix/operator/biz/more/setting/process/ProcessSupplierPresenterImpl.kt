package com.cytatix.operator.biz.more.setting.process

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.remote.model.ApiVoidResp
import javax.inject.Inject

class ProcessSupplierPresenterImpl @Inject constructor(private val corporationManager: CorporationManager) : BasePresenter<ProcessDetailView>(), ProcessDetailPresenter {

    /**
     * On success the view gets back the same instance that was sent.
     */
    override fun saveProcess(process: ProdProcess) {
        mView.showLoading("")
        addDisposable2(corporationManager.updateProcess2(process, object : Callback<ApiVoidResp> {
            override fun onSuccess(resp: ApiVoidResp?) {
                mView.showProcess(process)
                mView.hideKeyboard()
            }

            override fun onError(e: Throwable?) {
                mView.hideKeyboard()
            }
        }))
    }

    /**
     * After the suppliers are added, loadSuppliers re-queries the process's suppliers so the view
     * shows the updated list.
     */
    override fun updateSuppliers(processId: Long, supplierIds: List<Long>) {
        mView.showLoading("")
        addDisposable2(corporationManager.addSupplierForProcess(processId, supplierIds, object : Callback<ApiVoidResp> {
            override fun onSuccess(response: ApiVoidResp) {
                loadSuppliers(processId)
            }

            override fun onError(e: Throwable) {
                mView.hideKeyboard()
            }
        }))
    }

    /**
     * Queries the suppliers linked to processId and hands them to showSuppliers. It calls no
     * showLoading of its own.
     */
    override fun loadSuppliers(processId: Long) {
        addDisposable2(corporationManager.querySupplierByProcess2(processId, object : Callback<List<Supplier>> {
            override fun onSuccess(response: List<Supplier>) {
                mView.showSuppliers(response)
                mView.hideKeyboard()
            }

            override fun onError(e: Throwable) {
                mView.hideKeyboard()
            }
        }))
    }

    /**
     * Removes one supplier, wrapped in a one-element list. On success the caller's position is
     * passed back to the view unchanged.
     */
    override fun removeSupplier(processId: Long, supplierId: Long, position: Int) {
        mView.showLoading("")
        val ids = ArrayList<Long>()
        ids.add(supplierId)
        addDisposable2(corporationManager.removeSupplierFromProcess(processId, ids, object : Callback<ApiVoidResp> {
            override fun onSuccess(response: ApiVoidResp) {
                mView.hideKeyboard()
                mView.onSupplierRemoved(position)
            }

            override fun onError(e: Throwable) {
                mView.hideKeyboard()
            }
        }))
    }
}
