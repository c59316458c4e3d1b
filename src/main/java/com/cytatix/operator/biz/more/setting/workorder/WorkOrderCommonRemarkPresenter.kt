/*
 * Presenter that edits the list of remark options stored in one corporation attribute, chosen by
 * `attrKey`. `searchRemarks` sets the key and display name. `loadRemarks` then finds that
 * attribute or creates an empty one and keeps it as `currentAttr`. Add, update and remove each
 * build a new option list, assign it to `currentAttr`, upsert it, and restore the previous list
 * and re-show the attribute if the upsert fails. All three do nothing until a load has set
 * `currentAttr`, so `loadRemarks` must succeed first.
 */
package com.cytatix.operator.biz.more.setting.workorder

import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorpAttr
import javax.inject.Inject

class WorkOrderCommonRemarkPresenter @Inject constructor(
    private val corporationManager: CorporationManager
) : BasePresenter<WorkOrderCommonRemarkView>(), WorkOrderCommonRemarkPresenterContract {

    /**
     * Set only by `loadRemarks`; while it is null, every edit is skipped.
     */
    private var currentAttr: CorpAttr? = null
    /**
     * Used as the key whenever `searchRemarks` gets a null or empty keyword.
     */
    private var attrKey = "woRemark"
    /**
     * Used as the name only when `loadRemarks` has to create a new attribute.
     */
    private var attrName = ""

    override fun removeRemark(optionId: Long, position: Int) {
        currentAttr?.let { attr ->
            view.showToast("")
            // Works on a copy, with null treated as empty, so the old list can be put back in
            // `onError`.
            val options = (attr.optionList ?: mutableListOf()).toMutableList()
            // Removes every option with this id. If none matches, the unchanged list is still
            // saved.
            options.removeAll { it.optionId == optionId }
            val oldOptions = attr.optionList
            attr.optionList = options
            addDisposable2(corporationManager.upsertCorpAttr(attr, object : Callback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    view.hideKeyboard()
                    view.showRemarkDeleted(position)
                }

                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                    // Puts back the list reference that was there before the edit and re-renders
                    // the whole attribute.
                    attr.optionList = oldOptions
                    view.showAttrSaved(attr)
                }
            }))
        }
    }

    override fun addRemark(remark: String) {
        currentAttr?.let { attr ->
            view.showToast("")
            val options = (attr.optionList ?: mutableListOf()).toMutableList()
            val option = CorpAttr.CorpAttrOption().apply { optionValue = remark }
            // The new option sorts one above the current highest. For example, sorts 1, 4, 2 give
            // 5, and an empty list gives 1.
            option.sort = (options.maxOfOrNull { it.sort } ?: 0) + 1
            options.add(option)
            val oldOptions = attr.optionList
            attr.optionList = options
            addDisposable2(corporationManager.upsertCorpAttr(attr, object : Callback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    view.hideKeyboard()
                    view.showRemarks()
                }

                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                    attr.optionList = oldOptions
                    view.showAttrSaved(attr)
                }
            }))
        }
    }

    override fun updateRemark(optionId: Long, position: Int, newValue: String) {
        currentAttr?.let { attr ->
            view.showToast("")
            val options = (attr.optionList ?: mutableListOf()).toMutableList()
            // `toMutableList` copies only the list, so the option objects are shared with the old
            // list. The old value is therefore saved so that `onError` can restore it by hand.
            val previous = options.firstOrNull { it.optionId == optionId }?.let { it to it.optionValue }
            options.firstOrNull { it.optionId == optionId }?.optionValue = newValue
            val oldOptions = attr.optionList
            attr.optionList = options
            addDisposable2(corporationManager.upsertCorpAttr(attr, object : Callback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    view.hideKeyboard()
                    view.showRemarkSaved(position, newValue)
                }

                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                    // Restoring the list alone would not undo this, because the edited option is
                    // the same object in both lists.
                    previous?.let { (option, value) -> option.optionValue = value }
                    attr.optionList = oldOptions
                    view.showAttrSaved(attr)
                }
            }))
        }
    }

    override fun saveAttr(corpAttr: CorpAttr) {
        addDisposable2(corporationManager.upsertCorpAttr(corpAttr, object : Callback<Boolean> {
            override fun onSuccess(result: Boolean) {
                // Reloads on both outcomes so the view shows the stored state.
                loadRemarks()
            }

            override fun onError(e: Throwable) {
                loadRemarks()
            }
        }))
    }

    override fun searchRemarks(keyword: String?) {
        // A null or empty keyword keeps the previous key.
        keyword?.takeIf { it.isNotEmpty() }?.let { attrKey = it }
        // Any key other than the two listed, including the default, gets the work-order remark
        // name.
        attrName = when (attrKey) {
            "woProcessRemark" -> KpApp.getAppResources().getString(R.string.common_process_remark)
            "woSupplierRemark" -> KpApp.getAppResources().getString(R.string.common_factory_remark)
            else -> KpApp.getAppResources().getString(R.string.common_work_order_remark)
        }
    }

    override fun loadRemarks() {
        // Shows any attribute the manager returns for the key right away, before the asynchronous
        // load completes.
        corporationManager.findCorpAttrByKey(attrKey)?.let { view.showAttrSaved(it) }
        addDisposable2(corporationManager.loadCorpAttrs(object : Callback<List<CorpAttr>> {
            override fun onSuccess(response: List<CorpAttr>) {
                view.showEmptyRemarks()
                currentAttr = response.find { it.attrKey == attrKey }
                // No attribute for this key yet: start from an empty one
                currentAttr?.let { view.showAttrSaved(it) } ?: CorpAttr().apply {
                    // The qualified `this` is needed because inside `apply` the bare names refer
                    // to the new `CorpAttr`'s own fields.
                    attrKey = this@WorkOrderCommonRemarkPresenter.attrKey
                    attrName = this@WorkOrderCommonRemarkPresenter.attrName
                    optionList = mutableListOf()
                }.also {
                    currentAttr = it
                    view.showAttrSaved(it)
                }
            }

            override fun onError(e: Throwable) {
                // On failure, `currentAttr` keeps whatever it held before.
                view.showEmptyRemarks()
            }
        }))
    }
}
