/*
 * Fetches merged delivery tasks grouped by customer and caches that list. It filters the list by
 * keyword on a background thread, then posts the matches with their task count and amount total to
 * the view on the main thread. It can also complete the merge delivery for every cached task ID
 * and batch-create delivery orders for given task IDs in a warehouse. Each remote call is
 * registered through addDisposable2.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask

import android.text.TextUtils
import app.callback.Callback
import app.callback.TaskDispatcher
import com.github.promeg.pinyinhelper.Pinyin
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.DeliveryManager
import com.cytatix.operator.pojo.DvyCustomerExtend
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest
import com.cytatix.operator.remote.model.response.CommonResponse
import java.util.Locale
import javax.inject.Inject

class MergeDeliveryTaskPresenterImpl @Inject constructor(
        private var deliManager: DeliveryManager) : BasePresenter<MergeDeliveryTaskView>(), MergeDeliveryTaskPresenter {

    /**
     * Holds the last fetched customer list. Each successful remote load replaces it. Both the
     * background filter and reloadPage read it.
     */
    private var customers: List<DvyCustomerExtend>? = null
    private var totalAmount: Double = 0.0


    override fun loadData(mergeDeliveryPageRequest: MergeDeliveryPageRequest, refresh: Boolean) {
        // Without a refresh, a search over already loaded customers is filtered locally
        if (!refresh && customers != null && customers!!.isNotEmpty() && !TextUtils.isEmpty(mergeDeliveryPageRequest.searchText)) {
            searchDeliveriesAsync(mergeDeliveryPageRequest.searchText)
        } else {
            // Reached on refresh, when the cache is empty or null, or when the search text is
            // empty. On success the cache is replaced, even with null, and the same keyword filter
            // runs over the fresh data. On error the view only stops refreshing.
            addDisposable2(deliManager.getMergeDeliveryTaskByCustomer2(mergeDeliveryPageRequest, object : Callback<List<DvyCustomerExtend>> {
                override fun onSuccess(customers: List<DvyCustomerExtend>?) {
                    this@MergeDeliveryTaskPresenterImpl.customers = customers
                    this@MergeDeliveryTaskPresenterImpl.totalAmount = 0.0
                    searchDeliveriesAsync(mergeDeliveryPageRequest.searchText)
                }

                override fun onError(e: Throwable?) {
                    view.stopRefreshing()
                }
            }))
        }
    }

    /**
     * Flattens every customer's taskIds in list order and keeps duplicates. Null entries add
     * nothing. For [1,2], null and [3] the result is [1,2,3]. A null list gives an empty result.
     */
    override fun getTaskIds(list: List<DvyCustomerExtend>?): List<Long> {
        val ids: MutableList<Long> = ArrayList()
        list?.forEach {
            it.taskIds?.let { it1 -> ids.addAll(it1) }
        }
        return ids
    }

    override fun reloadPage() {
        view.showLoading(R.string.saving)
        // Passes the whole cached list, not the filtered subset on screen, so every loaded task is
        // sent. On success the screen closes.
        addDisposable2(DIProvider.getShopManager().getDeliveryManager().completeMergeDelivery2(getTaskIds(customers), false, object : Callback<ApiVoidResp> {
            override fun onSuccess(response: ApiVoidResp) {
                view.hideKeyboard()
                view.goBack()
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
            }
        }))
    }

    override fun transferTasks(taskIds: List<Long>, warehouse: Warehouse, refreshEnabled: Boolean) {
        view.showLoading(R.string.saving)
        addDisposable2(DIProvider.getShopManager().getDeliveryManager().batchCreateDeliveryOrder2(taskIds, warehouse, object : Callback<CommonResponse> {
            override fun onSuccess(response: CommonResponse) {
                view.hideKeyboard()
                view.setRefreshEnabled(refreshEnabled)
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
                val apiException = ApiException.wrap(e)
                // Only these two error codes show a message dialog. Any other failure just hides
                // the keyboard.
                if (apiException.code == 210104 || apiException.code == 400024) {
                    view.showMessageDialog(apiException.msg)
                }
            }
        }))
    }

    /**
     * A null or empty keyword keeps every customer. Matches on the raw name, company and address
     * are case-sensitive. The pinyin checks lowercase both sides, so "ZHANG" matches a name whose
     * pinyin starts with "zhang".
     */
    private fun filterDeliveries(keyword: String?, p: MergeDeliveryTaskPresenterImpl) {
        var taskCount = 0
        var totalAmount = 0.0
        val filterFlag = !TextUtils.isEmpty(keyword)
        val filterDelis: MutableList<DvyCustomerExtend> = ArrayList()
        p.customers?.forEach { delivery ->
            // Matches name, company or address, or the pinyin of name or company
            if (!filterFlag
                    || delivery.customerName.contains(keyword!!)
                    || delivery.customerCompany.contains(keyword)
                    || delivery.customerAddress.contains(keyword)
                    || Pinyin.toPinyin(delivery.customerName, "").lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.ROOT))
                    || Pinyin.toPinyin(delivery.customerCompany, "").lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.ROOT))) {
                // taskCount counts tasks, not customers. Two matched customers with 2 and 3 task
                // IDs give 5.
                taskCount += delivery.taskIds?.size ?: 0
                totalAmount += delivery.totalAmount
                filterDelis.add(delivery)
            }
        }
        // This runs on a background thread, so the view update must be posted to the main thread.
        TaskDispatcher.getInstance().runOnMain {
            p.view.showData(filterDelis, taskCount, totalAmount, filterFlag)
        }
    }

    /**
     * The filter reads p.customers when the background task runs. A load that replaces the cache
     * before then is reflected in the result.
     */
    private fun searchDeliveriesAsync(keyword: String?) {
        val p = this@MergeDeliveryTaskPresenterImpl
        TaskDispatcher.getInstance().runInBackground {
            this@MergeDeliveryTaskPresenterImpl.filterDeliveries(keyword, p)
        }
    }
}
