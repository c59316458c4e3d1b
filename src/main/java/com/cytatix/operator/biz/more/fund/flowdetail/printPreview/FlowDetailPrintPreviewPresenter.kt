/*
 * Loads print info for one flow key, in English when isEnglish is true, and hands the result to
 * view.showPrintInfo even if it is null; errors only hide the keyboard.
 */
package com.cytatix.operator.biz.more.fund.flowdetail.printPreview

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.pojo.FlowPrintInfo
import javax.inject.Inject

class FlowDetailPrintPreviewPresenter @Inject constructor(
) : BasePresenter<FlowDetailPrintPreviewView>() {

    /**
     * Field-injected, so it is unset until injection has run, and loadPrintInfo must not be called
     * before that.
     */
    @Inject
    lateinit var financeManager: FinanceManager

    fun loadPrintInfo(flowKey: String?, isEnglish: Boolean) {
        view.showToast("")
        addDisposable2(financeManager.getFlowPrintInfo(flowKey, isEnglish, object : Callback<FlowPrintInfo> {
            override fun onSuccess(info: FlowPrintInfo?) {
                view.hideKeyboard()
                view.showPrintInfo(info)
            }

            override fun onError(throwable: Throwable) {
                view.hideKeyboard()
            }
        }))
    }

}
