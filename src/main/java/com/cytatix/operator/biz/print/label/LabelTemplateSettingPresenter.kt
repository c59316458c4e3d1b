/*
 * Fetches label templates for the settings screen and saves corporation settings, reporting back
 * through the view's showCachedLocalTemplate, showCachedCloudTemplate and showPrintSettings. Every
 * request is added to compositeDisposable. Each request starts with view.showToast(""), and each
 * outcome reaches view.hideKeyboard, either directly or through a chained fetch. The fetched lists
 * are ignored; the view reads the results back from printManager.
 */
package com.cytatix.operator.biz.print.label

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.pojo.OldLabelPrintTemplate
import extensions.addToComposite
import javax.inject.Inject

class LabelTemplateSettingPresenter @Inject constructor(
    private val corporationManager: CorporationManager,
    private val printManager: PrintManager
) : BasePresenter<LabelPrintSettingView>(), LabelTemplateSettingView {

    private fun loadCloudTemplates() {
        view.showToast("")
        compositeDisposable.add(
            printManager.getCloudTemplateList(true,
                object : Callback<List<LabelPrintTemplate>> {
                    override fun onSuccess(list: List<LabelPrintTemplate>?) {
                        // showCachedCloudTemplate re-reads the cloud template cached by the fetch.
                        view.showCachedCloudTemplate()
                        view.hideKeyboard()
                    }

                    override fun onError(e: Throwable) {
                        view.hideKeyboard()
                    }
                }))
    }

    private fun loadLocalTemplates(needLoadCloudTemplate: Boolean) {
        view.showToast("")
        compositeDisposable.add(printManager.getLabelPrintTemplateList(true,
            object : Callback<List<OldLabelPrintTemplate>> {
                override fun onSuccess(list: List<OldLabelPrintTemplate>?) {
                    // When the cloud template is also missing, the cloud fetch is chained here, so
                    // the two requests run one after the other. Its callbacks then call
                    // hideKeyboard.
                    if (needLoadCloudTemplate) {
                        // showCachedLocalTemplate re-reads the local template cached by the fetch.
                        view.showCachedLocalTemplate()
                        loadCloudTemplates()
                    } else {
                        view.hideKeyboard()
                        view.showCachedLocalTemplate()
                    }
                }

                // A failed local fetch ends the chain, so a needed cloud fetch is not started.
                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                }
            }
        )
        )
    }

    /**
     * Saves the setting. On success the view rereads it in showPrintSettings to redraw the price
     * row.
     */
    override fun showCorporationSetting(corporationSetting: CorporationSetting) {
        view.showToast("")
        compositeDisposable.add(corporationManager.updateCorporationSetting(corporationSetting, object : Callback<CorporationSetting> {
            override fun onSuccess(response: CorporationSetting) {
                view.hideKeyboard()
                view.showPrintSettings()
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
            }
        }))
    }

    /**
     * Examples: (true, true) fetches local and then cloud on success; (true, false) fetches local
     * only; (false, true) fetches cloud only; (false, false) makes no request.
     */
    fun loadTemplates(needLoadOldTemplate: Boolean, needLoadCloudTemplate: Boolean) {
        if (needLoadOldTemplate) {
            loadLocalTemplates(needLoadCloudTemplate)
        } else if (needLoadCloudTemplate) {
            loadCloudTemplates()
        }
    }
}
