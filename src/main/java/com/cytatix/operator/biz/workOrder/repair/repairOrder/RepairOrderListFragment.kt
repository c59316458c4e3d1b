/*
 * Shows a paged, pull-to-refresh list of repair orders with a five-item summary bar, and narrows
 * it by date range, process, status, search text and a side panel of supplier, customer and
 * handler filters. Every filter writes into one shared RepairOrderPageRequest and then calls
 * presenter.refreshList with refresh=true. The presenter answers through showList, showStats and
 * showStaffs. The popups and the side dialog are built on first tap and reused after that.
 * Supplier and customer picks come back from separate list screens and only update the dialog
 * rows; they reach the request when the dialog is confirmed.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.customer.CustomerListActivity
import com.cytatix.operator.biz.supplier.SupplierListActivity
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderDetailActivity
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangePicker
import com.cytatix.operator.databinding.FragmentRepairOrderListBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.pojo.CommonListSelect
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.pojo.RepairOrderEntity
import com.cytatix.operator.pojo.RepairOrderStats
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.remote.model.request.RepairOrderPageRequest
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.PermissionUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.filter.FilterItem
import com.cytatix.operator.widget.filter.FilterRightDialog
import com.cytatix.operator.widget.popwindow.SelectListPopup
import com.cytatix.operator.widget.summary.SummaryItem
import selection.SelectableItem
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 返修单列表页，提供日期 / 流程 / 状态 / 右侧筛选四个筛选入口。
 */
@AndroidEntryPoint
class RepairOrderListFragment :
    Hilt_RepairOrderListFragment<FragmentRepairOrderListBinding, RepairOrderListPresenter>(),
    RepairOrderListView,
    View.OnClickListener {

    /**
     * Hilt injects this field, and createPresenter returns this same instance.
     */
    @Inject
    lateinit var repairOrderListPresenter: RepairOrderListPresenterImpl

    private lateinit var adapter: RepairOrderListAdapter
    /**
     * This is the single mutable query used by every filter, by the summary bar tap and by paging.
     * It is created in beforeInitViews, so nothing may read it before that runs.
     */
    private lateinit var pageRequest: RepairOrderPageRequest
    private lateinit var dateRangeList: List<DateRangeItem>
    /**
     * The date, status, process and filter widgets stay null until their first tap, then keep
     * their state and listeners for the life of the fragment.
     */
    private var dateFilter: DateRangePicker? = null
    private var statusPopup: SelectListPopup<CommonListSelect>? = null
    private var processPopup: SelectListPopup<ProdProcess>? = null
    private var filterDialog: FilterRightDialog? = null
    /**
     * Holds the last value passed to showList, and onLoadMore checks it before asking for another
     * page.
     */
    private var hasMore = false
    /**
     * onActivityResult sets this flag, and onResume or onHiddenChanged consumes it, whichever runs
     * first, so a returning screen triggers one refresh.
     */
    private var needRefresh = false
    /**
     * These are pending picks. They fill the dialog rows at once but are copied into pageRequest
     * only in applyFilters.
     */
    private var supplier: Supplier? = null
    private var customer: Customer.CustomerInfo? = null
    /**
     * The same Staff objects are handed to the dialog as children, so their choose flags are set
     * in buildFilterItems and read back in applyFilters.
     */
    private var staffList: MutableList<Staff> = ArrayList()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): FragmentRepairOrderListBinding =
        FragmentRepairOrderListBinding.inflate(inflater)

    override fun createPresenter(): RepairOrderListPresenter = repairOrderListPresenter

    /**
     * Prepares the date options, the request and the adapter that initViews and afterInitViews
     * rely on.
     */
    override fun beforeInitViews() {
        dateRangeList = presenter.getDateOptions()
        // showDateFilter passes this same rangeType to the picker as its initial selection, so the
        // label and the query start out matching.
        pageRequest = RepairOrderPageRequest().apply {
            rangeType = 4
            pageNum = 1
        }
        adapter = RepairOrderListAdapter(screenHeight)
    }

    override fun afterInitViews() {
        setClickListeners(
            this,
            binding.llDate,
            binding.clProcessFilter,
            binding.clStatusFilter,
            binding.rlFilterType
        )
        // Pull-down passes true and load-more passes false to refreshList; every filter change
        // also passes true.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // 下拉刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.refreshList(pageRequest, true)
            }

            // 上拉加载更多，没有更多数据时直接结束加载
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // When the last page reported no more data, the footer is closed at once and no
                // request is sent.
                if (hasMore) {
                    presenter.refreshList(pageRequest, false)
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
        })
        // getOrNull drops a click whose position is no longer in the adapter data, for example
        // after a refresh shortened the list.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val item = adapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.root -> RepairOrderDetailActivity.start(this, item.orderId)
                // Plain print and service print differ only in the boolean passed to
                // selectTemplateAndPrint.
                R.id.ll_print -> RepairOrderPrintUtils.selectTemplateAndPrint(requireActivity(), item.orderId, false) {
                }
                R.id.ll_service_print -> RepairOrderPrintUtils.selectTemplateAndPrint(requireActivity(), item.orderId, true) {
                }
            }
        }
    }

    override fun initViews() {
        binding.rvRecycler.layoutManager = LinearLayoutManager(hostActivity)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.adapter = adapter
        binding.summaryView.setActivity(hostActivity)
        // Tapping the summary bar calls requestList with the current query rather than
        // refreshList.
        binding.summaryView.setOnClickListener {
            presenter.requestList(pageRequest)
        }
        // autoRefresh fires the onRefresh listener set in afterInitViews, which loads the first
        // page with the current request.
        binding.refreshLayout.autoRefresh()
        presenter.resetFilter()
    }

    /**
     * Search text is combined with every other active filter, and the list restarts from a
     * refresh.
     */
    fun onSearchTextChanged(text: String) {
        pageRequest.searchText = text
        presenter.refreshList(pageRequest, true)
    }

    /**
     * Both indicators are finished with zero delay because either pull-down or load-more may be
     * the one running.
     */
    override fun hideProgress() {
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.finishLoadMore(0)
    }

    /**
     * setNewData replaces the adapter contents with data, so the rows shown are exactly the list
     * the presenter passes, on load-more as well. The statistics are reset only on a refresh.
     */
    override fun showList(data: List<RepairOrderEntity>, hasMore: Boolean, refresh: Boolean) {
        this.hasMore = hasMore
        hideProgress()
        // Disabling load-more when hasMore is false hides the footer until a later response
        // reports more pages.
        binding.refreshLayout.setEnableLoadMore(hasMore)
        binding.llEmpty.setVisibleOrGone(data.isEmpty())
        if (refresh) {
            binding.summaryView.resetStatistics()
        }
        adapter.setNewData(data)
    }

    /**
     * The list is refilled in place. buildFilterItems reads it every time the dialog opens, so
     * staff that arrive later show up on the next open.
     */
    override fun showStaffs(data: List<Staff>) {
        staffList.clear()
        staffList.addAll(data)
    }

    /**
     * Each quantity row passes its main and aux totals, plus screenHeight, to
     * RepairOrderFormatter.formatAmountPair.
     */
    override fun showStats(stats: RepairOrderStats) {
        // 汇总条共 5 项：单数、总数量、返修收货合格、返修收货不合格、返修损耗。
        binding.summaryView.setData(
            arrayListOf(
                SummaryItem(getString(R.string.order_count), stats.orderCount.toString()),
                SummaryItem(getString(R.string.total_quantity), RepairOrderFormatter.formatAmountPair(stats.totalQty, stats.totalAuxQty, screenHeight)),
                SummaryItem(getString(R.string.repair_receive_qualified), RepairOrderFormatter.formatAmountPair(stats.totalQualifiedQty, stats.totalQualifiedAuxQty, screenHeight)),
                SummaryItem(getString(R.string.repair_receive_unqualified), RepairOrderFormatter.formatAmountPair(stats.totalUnqualifiedQty, stats.totalUnqualifiedAuxQty, screenHeight)),
                SummaryItem(getString(R.string.repair_loss_qty), RepairOrderFormatter.formatAmountPair(stats.totalLossQty, stats.totalLossAuxQty, screenHeight))
            )
        )
    }

    /**
     * A null view matches no branch and is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_date -> showDateFilter()
            R.id.cl_status_filter -> showStatusFilter()
            R.id.cl_process_filter -> showProcessFilter()
            R.id.rl_filter_type -> showFilterDialog()
        }
    }

    /**
     * The option list and its selected mark are built only once. The selection comes from
     * pageRequest.status at the first open, and a null status maps to the -1 "all" entry.
     */
    private fun showStatusFilter() {
        if (statusPopup == null) {
            val list = ArrayList<CommonListSelect>().apply {
                add(CommonListSelect(-1, getString(R.string.all)))
                add(CommonListSelect(0, RepairOrderFormatter.getStatusText(requireContext(), 0)))
                add(CommonListSelect(1, RepairOrderFormatter.getStatusText(requireContext(), 1)))
                add(CommonListSelect(2, RepairOrderFormatter.getStatusText(requireContext(), 2)))
                add(CommonListSelect(3, RepairOrderFormatter.getStatusText(requireContext(), 3)))
                add(CommonListSelect(4, RepairOrderFormatter.getStatusText(requireContext(), 4)))
                add(CommonListSelect(5, RepairOrderFormatter.getStatusText(requireContext(), 5)))
            }
            val selectedStatus = pageRequest.status ?: -1
            list.forEach { it.setSelected(it.type == selectedStatus) }
            statusPopup = SelectListPopup(hostActivity, list).apply {
                setSelectListener { _, select ->
                    // -1 表示“全部”，不按状态过滤
                    pageRequest.status = if (select.type == -1) null else select.type
                    // Choosing "all" puts back the generic state title instead of showing the
                    // option text.
                    binding.tvStatusFilter.text = if (select.type == -1) getString(R.string.state) else select.title
                    presenter.refreshList(pageRequest, true)
                }
                setDismissListener {
                    binding.ivStatusFilter.setSelected(false)
                }
            }
        }
        // The arrow icon is marked while the popup is open, and the dismiss listener set above
        // clears it.
        statusPopup?.show(hostActivity, binding.llFilter)
        binding.ivStatusFilter.setSelected(true)
    }

    /**
     * The "all" entry is inserted at index 0 and starts selected no matter what processId the
     * request holds. Picking position 3, for example, sets the request to that entry's processId
     * and shows its name.
     */
    private fun showProcessFilter() {
        if (processPopup == null) {
            val items = CorpSettingUtils.getProdProcessList().apply {
                add(0, ProdProcess().apply {
                    processName = getString(R.string.all)
                    setSelected(true)
                })
            }
            processPopup = SelectListPopup(hostActivity, items).apply {
                setSelectListener { position, process ->
                    // 第 0 项为“全部”，不按流程过滤
                    if (position == 0) {
                        pageRequest.setProcessId(null)
                        binding.tvProcessFilter.text = getString(R.string.process)
                    } else {
                        pageRequest.setProcessId(process.processId)
                        binding.tvProcessFilter.text = process.processName
                    }
                    presenter.refreshList(pageRequest, true)
                }
                setDismissListener {
                    binding.ivProcessFilter.setSelected(false)
                }
            }
        }
        processPopup?.show(hostActivity, binding.llFilter)
        binding.ivProcessFilter.setSelected(true)
    }

    private fun showDateFilter() {
        if (dateFilter == null) {
            // The picker is built once, and its initial type is taken from pageRequest.rangeType
            // at that moment.
            dateFilter = DateRangePicker.createBuilder(hostActivity)
                .setSelectedType(pageRequest.rangeType)
                .setItems(dateRangeList)
                .addOneYearLimit()
                .setStyle(1)
                .setMinTime(if (PermissionUtils.hasOrderExtendPermission(16384L)) 0L else DateUtils.yearsAgoRange(1)[0])
                .setOnSelectListener { dateBean ->
                    pageRequest.rangeType = dateBean.type
                    pageRequest.startTime = dateBean.startTime
                    pageRequest.endTime = dateBean.endTime
                    // Custom ranges show the start and end dates as two separate labels, while
                    // preset ranges show a single label from getLabel.
                    if (dateBean.isCustom) {
                        binding.tvDate.hide()
                        binding.llTwoDate.show()
                        binding.tvDate1.text = dateBean.startTimeString
                        binding.tvDate2.text = dateBean.endTimeString
                    } else {
                        binding.tvDate.show()
                        binding.llTwoDate.hide()
                        binding.tvDate.text = dateBean.getLabel()
                    }
                    presenter.refreshList(pageRequest, true)
                }
                .setOnDismissListener {
                    binding.ivDate.setSelected(false)
                }
                .build()
        }
        binding.ivDate.setSelected(true)
        dateFilter?.show(hostActivity, binding.llFilter)
    }

    /**
     * The dialog is reused, but its items are rebuilt from supplier, customer and the request's
     * staff id on every open, so the rows reflect the latest picked or confirmed state.
     */
    private fun showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = FilterRightDialog(hostActivity).apply {
                setConfirmListener { items -> applyFilters(items) }
            }
        }
        filterDialog?.setItems(buildFilterItems())
        filterDialog?.show()
    }

    /**
     * Called after the supplier picker returns, so the open dialog's row 28 shows the new pick
     * right away.
     */
    private fun refreshSupplierFilter() {
        updateFilterItem(
            28,
            supplier?.getSupplierNameStr(getString(R.string.dot2)),
            supplier,
            getString(R.string.please_select_factoryr)
        )
    }

    private fun refreshCustomerFilter() {
        updateFilterItem(
            23,
            customer?.customerName,
            customer,
            getString(R.string.select_customer)
        )
    }

    /**
     * Does nothing when the dialog was never created or has no row with this layoutId. Otherwise
     * it swaps that row's children and redraws.
     */
    private fun updateFilterItem(type: Int, name: String?, bean: Any?, tip: String) {
        val items = filterDialog?.getItems() ?: return
        val item = items.firstOrNull { it.layoutId == type } ?: return
        item.setChildren(buildFilterOptions(name, bean, tip))
        filterDialog?.refresh()
    }

    private fun buildFilterItems(): ArrayList<FilterItem> {
        val items = ArrayList<FilterItem>()
        // 筛选项类型：28 厂家，23 客户，18 经手人
        items.add(
            FilterItem.FilterItemBuilder.create(28)
                .title(getString(R.string.factory))
                .visible(true)
                .expanded(false)
                .children(buildFilterOptions(supplier?.getSupplierNameStr(getString(R.string.dot2)), supplier, getString(R.string.please_select_factoryr)))
                .payload { openSupplierPicker() }
                .build()
        )
        items.add(
            FilterItem.FilterItemBuilder.create(23)
                .title(getString(R.string.customer))
                .visible(true)
                .expanded(false)
                .children(buildFilterOptions(customer?.customerName, customer, getString(R.string.select_customer)))
                .payload { openCustomerPicker() }
                .build()
        )
        // The handler row appears only after showStaffs has delivered at least one staff member.
        if (staffList.isNotEmpty()) {
            // The choose flags are re-synced to the staff id currently in the request, which
            // discards any unconfirmed ticks from an earlier open.
            staffList.forEach { staff ->
                staff.choose = staff.staffId == pageRequest.getStaffId()
            }
            items.add(
                FilterItem.FilterItemBuilder.create(18)
                    .title(getString(R.string.handler_person))
                    .visible(true)
                    .expanded(false)
                    .children(staffList)
                    .build()
            )
        }
        return items
    }

    /**
     * With a bean, the first child is a selected entry whose tag holds that bean, followed by the
     * tip entry. Without one, the tip entry, built unselected with -1, is the only child. For
     * example, with customer null, applyFilters finds no selected entry and keeps customer null.
     */
    private fun buildFilterOptions(name: String?, bean: Any?, tip: String): List<SelectableItem> =
        ArrayList<SelectableItem>().apply {
            bean?.let {
                add(ListSelectBean(name, true, null).apply {
                    tag = it
                })
            }
            add(ListSelectBean(tip, false, -1))
        }

    /**
     * Returns null when the children are not a list or when no ListSelectBean child is selected.
     */
    private fun findSelectedBean(item: FilterItem): ListSelectBean? =
        (item.getChildren() as? List<*>)?.filterIsInstance<ListSelectBean>()?.firstOrNull { it.selected }

    private fun applyFilters(dataList: List<FilterItem>) {
        dataList.forEach { item ->
            when (item.layoutId) {
                28 -> {
                    // If the selected supplier entry was cleared in the dialog, no selected bean
                    // is found, so supplier becomes null and its filter is removed.
                    supplier = findSelectedBean(item)?.tag as? Supplier
                }
                23 -> {
                    customer = findSelectedBean(item)?.tag as? Customer.CustomerInfo
                }
                18 -> {
                    // Takes the first chosen staff member's id; if none is chosen, the staff id is
                    // null.
                    pageRequest.setStaffId(
                        (item.getChildren() as? List<*>)
                            ?.filterIsInstance<Staff>()
                            ?.firstOrNull { it.choose }
                            ?.staffId
                    )
                }
            }
        }
        // The ids are copied only after the loop, so rows missing from dataList still apply the
        // current supplier and customer fields.
        pageRequest.setSupplierId(supplier?.supplierId)
        pageRequest.setCustomerId(customer?.customerId)
        // The filter label is highlighted while any of the three side-panel filters is active.
        binding.tvFilter.setSelected(supplier != null || customer != null || pageRequest.getStaffId() != null)
        presenter.refreshList(pageRequest, true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes once when the fragment becomes visible again after a returning screen set
        // needRefresh.
        if (!hidden && needRefresh) {
            needRefresh = false
            presenter.refreshList(pageRequest, true)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            presenter.refreshList(pageRequest, true)
        }
    }

    /**
     * Every returning result marks the list for refresh, whatever the request and result codes
     * are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        needRefresh = true
    }

    private fun openSupplierPicker() {
        SupplierListActivity.startForSupplier(hostActivity, supplier) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The supplier is read from the "supplier" byte-array extra, and only when the
                // result is RESULT_OK with data.
                supplier = SerializeUtils.deserialize(data.getByteArrayExtra("supplier"))
                refreshSupplierFilter()
            }
        }
    }

    private fun openCustomerPicker() {
        // The customer list is opened with selectCustomer set to true, and the pick is read from
        // the "customer" byte-array extra.
        ActivityLauncher.forFragmentActivity(hostActivity)
            .launch(Intent(hostActivity, CustomerListActivity::class.java).apply {
                putExtra("selectCustomer", true)
            }) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // If deserialization gives null, the current customer and its dialog row are
                    // left unchanged.
                    SerializeUtils.deserialize<Customer.CustomerInfo>(data.getByteArrayExtra("customer"))?.let {
                        customer = it
                        refreshCustomerFilter()
                    }
                }
            }
    }

    companion object
}
