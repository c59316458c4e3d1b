/*
 * Loads, deletes and selects label templates for the list screen through PrintManager, picking the
 * source by printWay. Every load shares one callback that pushes results to the view, and each
 * request's disposable is kept so the base presenter can track it. setPrintWay must be called
 * before loadTemplates or getSelectedTemplate, as both read printWay.
 */
package com.cytatix.operator.biz.print.label.cloud

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.remote.model.ApiVoidResp
import extensions.addToComposite
import javax.inject.Inject

class CloudLabelTemplateListPresenter @Inject constructor(private val printManager: PrintManager) : BasePresenter<CloudLabelTemplateListView>() {

    // 1: cloud templates, 2: local templates
    private var printWay: Int = 1

    /**
     * In way 1, a stored label-service printer with deviceType 4 fetches local templates and any
     * other printer, or none, fetches the cloud list; every other way fetches all local templates.
     */
    fun loadTemplates() {
        view.showToast("")
        val disposable = if (printWay == 1) {
            val printer = printManager.loadLabelServicePrinter()
            if (printer?.deviceType == 4) {
                printManager.getLocalLabelTemplates(true, true, templateCallback)
            } else {
                printManager.getCloudTemplateList(true, templateCallback)
            }
        } else {
            printManager.getLocalLabelTemplatesAll(true, templateCallback)
        }
        addDisposable2(disposable)
    }

    /**
     * Shared by every load: success replaces the shown list, while any error calls showEmpty,
     * which closes the screen.
     */
    private val templateCallback: Callback<List<LabelPrintTemplate>> = object : Callback<List<LabelPrintTemplate>> {
        override fun onSuccess(labelPrintTemplateList: List<LabelPrintTemplate>) {
            view.hideKeyboard()
            view.showTemplates(labelPrintTemplateList)
        }

        override fun onError(t: Throwable) {
            view.hideKeyboard()
            view.showEmpty()
        }
    }

    /**
     * On success the list is reloaded with the current printWay; on error it is left as it was.
     */
    fun deleteTemplate(labelPrintTemplate: LabelPrintTemplate) {
        view.showToast("")
        val disposable = printManager.deleteCloudTemplate(labelPrintTemplate, object : Callback<ApiVoidResp> {
            override fun onSuccess(apiVoidResp: ApiVoidResp) {
                view.hideKeyboard()
                loadTemplates()
            }

            override fun onError(t: Throwable) {
                view.hideKeyboard()
            }
        })

        disposable.addToComposite(getDisposables())
    }

    fun getSelectedTemplate(): LabelPrintTemplate? {
        // Any printWay other than 1 reads the local selection.
        return if (printWay==1) printManager.loadLabelCloudTemplate() else printManager.loadLabelLocalTemplate()
    }

    fun selectTemplate(labelPrintTemplate: LabelPrintTemplate) {
        // A printWay that is neither 1 nor 2 saves nothing.
        if (printWay==1) {
            printManager.saveLabelCloudTemplate(labelPrintTemplate)
        } else if (printWay==2) {
            printManager.saveLabelLocalTemplate(labelPrintTemplate)
        }
    }

    fun setPrintWay(printWay: Int) {
        this.printWay = printWay
    }
}
