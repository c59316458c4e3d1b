/*
 * Loads one order's operation records through MaterialManager, tracked with addDisposable2, and
 * hands the list to MaterialOrderOperateFragment.showOperations.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail.operate

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.MaterialManager
import com.cytatix.operator.pojo.AccessoryOperationEntity
import javax.inject.Inject

class MaterialOrderOperatePresenter @Inject constructor(
    private val materialManager: MaterialManager
) : BasePresenter<MaterialOrderOperateFragment>() {

    // 加载当前辅料单的操作日志
    fun loadOperations(orderId: Long) {
        view.showToast("")
        addDisposable2(materialManager.getAccessoryOrderOperateRecord(orderId, object : Callback<MutableList<AccessoryOperationEntity>> {

            override fun onSuccess(response: MutableList<AccessoryOperationEntity>) {
                view.hideKeyboard()
                view.showOperations(response)
            }

            // On error showOperations is never called, so the fragment's list and its empty
            // message stay as they were.
            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }

        }))
    }
}
