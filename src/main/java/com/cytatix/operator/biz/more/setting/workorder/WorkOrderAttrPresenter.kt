/*
 * Presenter for the work-order attribute settings screen. It loads the corporation's attributes
 * into the view, saves single attributes through `upsertCorpAttr`, and sets or clears one bit of
 * the corporation setting's `stockOrderFlag`. Each request's disposable is passed to
 * `addDisposable2`. `updateAttrStatus` changes the given object before sending it and puts the old
 * status back if the request fails.
 */
package com.cytatix.operator.biz.more.setting.workorder

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorpAttr
import com.cytatix.operator.pojo.CorporationSetting
import javax.inject.Inject

class WorkOrderAttrPresenter @Inject constructor(
    private val corporationManager: CorporationManager
) : BasePresenter<WorkOrderManageView>() {

    fun loadAttrList() {
        addDisposable2(corporationManager.loadCorpAttrs(object : Callback<List<CorpAttr>> {
            override fun onSuccess(response: List<CorpAttr>) {
                view.showAttrList(response)
            }

            override fun onError(e: Throwable) {
            }
        }))
    }

    fun saveAttr(corpAttr: CorpAttr) {
        addDisposable2(corporationManager.upsertCorpAttr(corpAttr, object : Callback<Boolean> {
            override fun onSuccess(result: Boolean) {
                view.addAttr(corpAttr)
            }

            override fun onError(e: Throwable) {
            }
        }))
    }

    fun updateAttrStatus(corpAttr: CorpAttr, enabled: Boolean) {
        // Kept so that `onError` can undo the status written on the next line.
        val oldStatus = corpAttr.status
        // The status is changed on the object itself before the upsert, so the request carries the
        // new value: enabled becomes 1, disabled becomes 0.
        corpAttr.status = if (enabled) 1 else 0
        addDisposable2(corporationManager.upsertCorpAttr(corpAttr, object : Callback<Boolean> {
            override fun onSuccess(result: Boolean) {
                view.updateAttr(corpAttr, enabled)
            }

            override fun onError(e: Throwable) {
                // Rolls back the change on the same object that was sent, then passes it back to
                // the view.
                corpAttr.status = oldStatus
                view.addAttr(corpAttr)
            }
        }))
    }

    fun setStockOrderFlag(enabled: Boolean) {
        // This setting object is changed in place and then sent as the update.
        val setting = corporationManager.getCorporationSetting2()
        // Only the 256 bit changes and all other bits are kept. For example, 3 becomes 259 when
        // enabled, and 259 becomes 3 when disabled.
        setting.stockOrderFlag = if (enabled) {
            setting.stockOrderFlag or (256L)
        } else {
            setting.stockOrderFlag and (256L).inv()
        }
        addDisposable2(corporationManager.updateCorporationSetting(setting, object : Callback<CorporationSetting> {
            override fun onSuccess(result: CorporationSetting?) {
            }

            override fun onError(e: Throwable?) {
                // On failure the view refreshes its attributes, but the setting object changed
                // above is not rolled back here.
                view.refreshAttrs()
            }
        }))
    }
}
