/*
 * Fetches all print templates through PrintManager and keeps types 0 and 13. It then groups them
 * by mediaSize into the nested list that the view renders. A failed request makes the view close
 * itself. The request is added to the presenter's compositeDisposable.
 */
package com.cytatix.operator.biz.print.cloudprinter.template

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.pojo.PrintTemplate
import extensions.addToComposite
import javax.inject.Inject

class AutoPrintTemplatePresenter @Inject constructor(private val printManager: PrintManager) : BasePresenter<AutoPrintTemplateView>(),
    AutoPrintTemplatePresenterContract {

    override fun onTemplateRequested() {
        view.showLoading("")

        printManager.getTemplateList(object : Callback<List<PrintTemplate>> {
            override fun onSuccess(response: List<PrintTemplate>) {
                view.hideKeyboard()
                view.showTemplates(groupTemplates(response))
            }

            override fun onError(e: Throwable?) {
                view.showEmptyView()
            }
        }).addToComposite(compositeDisposable)
    }

    /**
     * For example, keys {0, 1, 3, 5} come out as [3, 5, 1, 0]. Key 3 always comes first, and the
     * rest follow in descending order. Each group keeps the newest-first createTime order, because
     * groupBy preserves the order of its input.
     */
    private fun groupTemplates(list: List<PrintTemplate>): MutableList<MutableList<PrintTemplate>> {
        //返回分组模板列表，按照纸张大小分类
        return list.filter { it.type == 0 || it.type == 13 }.sortedWith { o1, o2 -> o2.createTime.compareTo(o1.createTime) }
            .groupBy { it.mediaSize }.entries.sortedWith { o1, o2 ->
                //按mediaSize倒序，mediaSize为3的排在最前面
                if (o1.key == 3 && o2.key == 3) return@sortedWith 0
                if (o1.key == 3) return@sortedWith -1
                if (o2.key == 3) return@sortedWith 1
                return@sortedWith o2.key.compareTo(o1.key)
            }.map { it.value.toMutableList() }.toMutableList()
    }
}
