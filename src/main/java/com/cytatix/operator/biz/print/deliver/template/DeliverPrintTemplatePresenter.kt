/*
 * Loads the delivery template list through PrintManager for the template screen. A reply goes to
 * showTemplates and a failure goes to showEmptyView, with hideKeyboard called first in both cases.
 */
package com.cytatix.operator.biz.print.deliver.template

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import extensions.addToComposite
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.pojo.PrintTemplate
import javax.inject.Inject

class DeliverPrintTemplatePresenter @Inject constructor(
    private val printManager: PrintManager
) : BasePresenter<DeliverPrintTemplateView>(), DeliverPrintTemplatePresenterContract {

    override fun onTemplateRequested() {
        view.showToast("")
        val disposable = printManager.getDeliveryTemplateList(object : Callback<List<PrintTemplate>> {
            override fun onSuccess(response: List<PrintTemplate>) {
                view.hideKeyboard()
                view.showTemplates(response)
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
                view.showEmptyView()
            }
        })
        // The request's disposable joins compositeDisposable from BasePresenter, so it can be
        // disposed together with the presenter's other work.
        disposable.addToComposite(compositeDisposable)
    }
}
