/*
 * Lets the user pick work orders from a paged, searchable list and hands the picked set back to
 * the caller. The caller's current selection arrives as a serialized list extra, and initData
 * loads it into selectedOrders, keyed by order id. initViews registers a view option with
 * stockManager's pager, and each page it delivers replaces the adapter's rows. Search typing and
 * pull-to-refresh both reload the current query. Tapping a row toggles it in the map, and the
 * confirm button serializes the map's values back under the same extra key.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.databinding.ActivityRepairOrderWorkOrderSelectBinding
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.RepairCartEntity
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.pojo.WorkOrderPageRequest
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.SimpleTextWatcher
import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import javax.inject.Inject

@AndroidEntryPoint
class RepairOrderWorkOrderSelectActivity :
    Hilt_RepairOrderWorkOrderSelectActivity<ActivityRepairOrderWorkOrderSelectBinding, RepairOrderWorkOrderSelectPresenter>(),
    View.OnClickListener {

    companion object {
        /**
         * The list is copied into an ArrayList because initData casts the deserialized extra back
         * to ArrayList; the result comes back under the same "selectedWorkOrderList" key.
         */
        fun start(activity: Activity, selectedList: List<RepairCartEntity.WoOrder>, callback: ActivityLauncher.ResultCallback) {
            ActivityLauncher
                .forActivity(activity)
                .launch(
                    Intent(activity, RepairOrderWorkOrderSelectActivity::class.java)
                        .putExtra("selectedWorkOrderList", SerializeUtils.serialize(ArrayList(selectedList))),
                    callback
                )
        }
    }

    override fun createPresenter(): RepairOrderWorkOrderSelectPresenter = workOrderSelectPresenter
    override fun createBinding(): ActivityRepairOrderWorkOrderSelectBinding = ActivityRepairOrderWorkOrderSelectBinding.inflate(layoutInflater)

    @Inject
    lateinit var workOrderSelectPresenter: RepairOrderWorkOrderSelectPresenter

    @Inject
    lateinit var stockManager: StockManager
    private lateinit var adapter: WorkOrderSelectAdapter
    /**
     * Both are kept so that onReleaseResources can unregister the view option from the same pager
     * it was added to.
     */
    private var dataSource: PageLoader<WorkOrder>? = null
    private var request: ViewOption<WorkOrder>? = null
    /**
     * Taken from the last page response; onLoadMore reads it to decide whether another page is
     * fetched.
     */
    private var hasMore = false
    /**
     * Keyed by work order id, so duplicate ids in the incoming list collapse to the last one.
     * Insertion order is kept, so the returned list has the caller's orders first, then newly
     * tapped ones in tap order.
     */
    private val selectedOrders = LinkedHashMap<Long, RepairCartEntity.WoOrder>()
    /**
     * The pager is given this same instance, and the search watcher changes its searchText before
     * each reload.
     */
    private val pageRequest = WorkOrderPageRequest()

    override fun initViews() {
        binding.rvRecycler.layoutManager = LinearLayoutManager(hostActivity)
        binding.rvRecycler.setHasFixedSize(true)
        // The adapter is created in initData, so initData must have run before this line.
        binding.rvRecycler.adapter = adapter
        dataSource = stockManager.workOrderPager
        // Each response replaces the whole row list and turns load-more on or off. The empty view
        // shows when the data is empty. On error only the refresh and load-more indicators are
        // stopped, and the old rows stay.
        request = dataSource?.addViewOption(pageRequest, object : Callback<ViewOption<WorkOrder>> {
            override fun onSuccess(response: ViewOption<WorkOrder>) {
                hasMore = response.hasMore
                binding.refreshLayout.finishLoadMore().finishRefresh()
                binding.refreshLayout.setEnableLoadMore(hasMore)
                binding.llEmpty.setVisibleOrGone(response.data.isEmpty())
                adapter.setNewData(response.data)
            }

            override fun onError(e: Throwable?) {
                binding.refreshLayout.finishLoadMore().finishRefresh()
            }

        })
        updateSelectedCount()
        // Triggers the first load through the onRefresh listener, i.e. reloadCurrent.
        binding.refreshLayout.autoRefresh()
    }

    private fun updateSelectedCount() {
        // The format string receives the map's size, e.g. 3 selected orders are shown as the count
        // 3.
        binding.tvSelectedCount.text = String.format(getString(R.string.selected_work_order_count), selectedOrders.size)
    }

    override fun afterInit() {
        setClickListeners(this, binding.ivSearchBack, binding.tvSure)
        binding.simpleActionBar.setRightOnClickListener { showSearchBar() }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    addDisposable(dataSource?.loadNextPage())
                } else {
                    // With no further pages the footer is closed at once, so the load-more
                    // indicator does not keep spinning.
                    refreshLayout.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                addDisposable(dataSource?.reloadCurrent())
            }
        })
        // Every text change starts a new reload, so typing "ab" reloads twice, once for "a" and
        // once for "ab".
        binding.etSearch.addNetTextWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                pageRequest.searchText = s.toString()
                addDisposable(dataSource?.reloadCurrent())
            }
        }, false)
        adapter.setOnItemClickListener { adapter, view, position ->
            toggleOrderSelection(adapter, view, position)
        }
    }

    override fun initData() {
        pageRequest.rangeType = 8
        pageRequest.pageNum = 1
        // A missing or null extra becomes an empty list, so nothing starts out selected.
        var list = SerializeUtils.deserialize(intent.getByteArrayExtra("selectedWorkOrderList")) as ArrayList<RepairCartEntity.WoOrder>?
        if (list == null) {
            list = arrayListOf()
        }
        for (order in list) {
            selectedOrders[order.orderId] = order
        }
        adapter = WorkOrderSelectAdapter()
    }

    override fun onReleaseResources() {
        // Unregisters the callback so the pager no longer calls back into this activity's views.
        if (request != null && dataSource != null) {
            dataSource?.delViewOption(request)
        }
        request = null
        dataSource = null
        super.onReleaseResources()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_search_back -> {
                binding.llSearch.hide()
                // Clearing the text fires the search watcher, which reloads with empty search
                // text.
                binding.etSearch.setText("")
                TextInputHelper.hideSoftInput(binding.etSearch)
            }

            R.id.tv_sure -> {
                // Returns the map's values in insertion order, then closes the screen.
                setResult(Activity.RESULT_OK, Intent().putExtra("selectedWorkOrderList", SerializeUtils.serialize(ArrayList(selectedOrders.values))))
                onBackPressed()
            }
        }
    }

    private fun showSearchBar() {
        binding.llSearch.show()
        TextInputHelper.showSoftKeyboard(binding.etSearch)
    }

    private inner class WorkOrderSelectAdapter : BaseQuickAdapter<WorkOrder, BaseViewHolder>(R.layout.adapter_repair_order_work_order_item) {
        override fun convert(helper: BaseViewHolder, item: WorkOrder) {
            helper.setText(R.id.tv_order_no, item.workOrderNo ?: "")
            helper.setText(R.id.tv_product_name, item.productName)
            helper.setText(R.id.tv_time, DateUtils.formatTime(item.completionTime, "yyyy-MM-dd"))
            // The check state is read from selectedOrders at bind time, so toggleOrderSelection
            // only has to rebind the row.
            helper.setChecked(R.id.cb_select, selectedOrders.containsKey(item.workOrderId))
        }
    }

    private fun toggleOrderSelection(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull makes a stale or out-of-range position a no-op. Rows are read from
        // this.adapter, not from the lambda's adapter parameter.
        val order = this.adapter.data.getOrNull(position) ?: return
        if (selectedOrders.containsKey(order.workOrderId)) {
            selectedOrders.remove(order.workOrderId)
        } else {
            // A newly tapped order gets only its id and number. Orders passed in by the caller
            // keep their full objects unless they are deselected.
            selectedOrders[order.workOrderId] = RepairCartEntity.WoOrder().apply {
                orderId = order.workOrderId
                orderNo = order.workOrderNo
            }
        }
        // Rebinding just this row refreshes its checkbox from the map.
        this.adapter.notifyItemChanged(position)

        updateSelectedCount()
    }
}
