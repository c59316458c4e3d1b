/*
 * Shows a filterable, paged list of work orders, either as a normal screen with a drawer menu or
 * as a search screen opened for a barcode, with its filters rebuilt from arguments. initViews
 * rebuilds the shared WorkOrderPageRequest from the arguments, initContent sets up the list, tabs
 * and first load, and initData wires the buttons, tabs, search box, refresh layout and item
 * clicks. Every filter control mutates that one request and calls presenter.loadOrders with it.
 * The presenter answers through showOrders, showStats, showSummary and showStaffList. Order
 * matters: initViews must run before initContent, which must run before initData, since each reads
 * lateinit fields the earlier one assigns.
 */
package com.cytatix.operator.biz.workOrder.orderList

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.biz.DrawerMenuFragment
import com.cytatix.operator.biz.supplier.SupplierListActivity
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivity
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangePicker
import com.cytatix.operator.common.scan.QrCodeManager
import com.cytatix.operator.databinding.FragmentWorkOrderListBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.CommonListSelect
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.pojo.WorkOrderPageRequest
import com.cytatix.operator.pojo.WorkOrderStats
import com.cytatix.operator.pojo.WorkOrderSum
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.PermissionUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.popwindow.SelectListPopup
import com.cytatix.operator.widget.summary.SummaryItem
import app.callback.TaskDispatcher
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import scanner.ScanGate
import scanner.ScanHost
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import javax.inject.Inject

class WorkOrderListFragment : Hilt_WorkOrderListFragment<FragmentWorkOrderListBinding, WorkOrderListPresenter>(),
    WorkOrderListView, View.OnClickListener, ScanHost.ScanStateListener {

    /**
     * The injected instance is what createPresenter hands to the base class, so injection has to
     * finish before the presenter is requested.
     */
    @Inject
    lateinit var workOrderListPresenter: WorkOrderListPresenterImpl
    @Inject
    lateinit var processManager: CorporationManager

    /**
     * Base tab labels; showSummary also passes them to WorkOrderSum.getTitleList to build the
     * decorated titles.
     */
    private lateinit var tabTitles: List<String>
    private lateinit var dateRangeList: List<DateRangeItem>
    private lateinit var adapter: WorkOrderListAdapter
    /**
     * The one request object that every filter, tab and search edit writes into and every load
     * reads from.
     */
    private lateinit var pageRequest: WorkOrderPageRequest
    /**
     * Set by showOrders; onLoadMore asks for a next page only while this is true.
     */
    private var hasMore = false

    /** Decimal places of quantities, from the corp settings. */
    private val precision: Int get() = CorpSettingUtils.getCorpSettingRead().qualityPrecision

    /**
     * The popups are built on first use and then reused, so they keep their selection between
     * openings; onUpdateProcessEvent drops the process popup so it is rebuilt.
     */
    private var dateRangePopup: DateRangePicker? = null

    private var staffPopup: SelectListPopup<Staff>? = null
    private var processPopup: SelectListPopup<ProdProcess>? = null
    private var splitPopup: SelectListPopup<CommonListSelect>? = null
    /**
     * Refilled in place by showStaffList; the staff popup is built with this same instance.
     */
    private val staffList = ArrayList<Staff>()
    private var factory: Supplier? = null
    private var barcode: String? = null
    private var dateTitle: String? = null
    private var dateStart: String? = null
    private var dateEnd: String? = null
    private var processName: String? = null
    private var staffName: String? = null
    /**
     * tabIndex is the tab passed in the arguments; currentTab is the tab actually shown, updated
     * on every tab change and handed on to the detail and scan-result screens.
     */
    private var tabIndex = 0
    private var currentTab = 0

    companion object Factory {
        /**
         * Packs a screen state into arguments whose keys must match the ones initViews reads back;
         * the two byte arrays carry a serialized WorkOrderPageRequest and a serialized Supplier.
         */
        fun create(
            barcode: String?,
            pageRequest: ByteArray?,
            dateTitle: String?,
            dateStart: String?,
            dateEnd: String?,
            factoryBytes: ByteArray?,
            processName: String?,
            staffName: String?,
            tabIndex: Int
        ): WorkOrderListFragment {
            return WorkOrderListFragment().apply {
                arguments = Bundle().apply {
                    putString("barcode", barcode)
                    putByteArray("work_order_list_request", pageRequest)
                    putString("work_order_list_date_title", dateTitle)
                    putString("work_order_list_date_start", dateStart)
                    putString("work_order_list_date_end", dateEnd)
                    putByteArray("work_order_list_factory", factoryBytes)
                    putString("work_order_list_process_name", processName)
                    putString("work_order_list_staff_name", staffName)
                    putInt("work_order_list_tab_index", tabIndex)
                }
            }
        }
    }

    /**
     * Rebuilds the state from the arguments: a missing or undeserializable request falls back to
     * createDefaultRequest, and a blank barcode becomes null so isSearchMode is false.
     */
    override fun initViews() {
        dateRangeList = presenter.getDateOptions()
        tabTitles = listOf(
            getString(R.string.all),
            getString(R.string.complete),
            getString(R.string.un_completion),
            getString(R.string.urgent),
            getString(R.string.cancel),
            getString(R.string.rework),
            getString(R.string.rework_end),
            getString(R.string.warn),
            getString(R.string.sample),
        )
        val args = arguments
        pageRequest = SerializeUtils.deserialize(args?.getByteArray("work_order_list_request"))
            as WorkOrderPageRequest?
            ?: createDefaultRequest()
        barcode = args?.getString("barcode")?.takeIf { it.isNotBlank() }
        dateTitle = args?.getString("work_order_list_date_title")
        dateStart = args?.getString("work_order_list_date_start")
        dateEnd = args?.getString("work_order_list_date_end")
        processName = args?.getString("work_order_list_process_name")
        staffName = args?.getString("work_order_list_staff_name")
        // With no arguments at all, or no stored tab index, the tab is derived from the request
        // itself.
        tabIndex = args?.getInt("work_order_list_tab_index", tabIndexOf(pageRequest))
            ?: tabIndexOf(pageRequest)
        // The request's own filter wins over the stored index. For example, a request with
        // filterType 6 (set by tab 7) matches no branch in tabIndexOf, so the stored index 7 is
        // what restores that tab.
        currentTab = tabIndexOf(pageRequest, tabIndex)
        factory = SerializeUtils.deserialize(
            args?.getByteArray(
                "work_order_list_factory"
            )
        )
                as Supplier?
        pageRequest.pageNum = 1
        pageRequest.barcode = barcode
        // Staff for whom notBoss() holds get onlyBossVisibleSupplier set to 1 on every request
        // this screen sends.
        if (SessionManager.getInstance().getStaffRead().notBoss()) {
            pageRequest.onlyBossVisibleSupplier = 1
        }
    }

    /**
     * The default request only sets rangeType to 8 and leaves every other filter unset.
     */
    private fun createDefaultRequest(): WorkOrderPageRequest {
        return WorkOrderPageRequest().apply {
            rangeType = 8
        }
    }

    // Picks the tab matching the request's status or filter type; otherwise keeps the given index.
    private fun tabIndexOf(request: WorkOrderPageRequest, currentTabIndex: Int = 0): Int {
        // Branches are checked in order, so filterType checks take precedence over status. For
        // example, filterType 1 with status 4 gives tab 3, not 1, while status 4 with no
        // filterType gives 1.
        return when {
            request.filterType == 2 -> 2
            request.filterType == 1 -> 3
            request.status == 8 -> 4
            request.filterType == 4 -> 5
            request.filterType == 5 -> 6
            request.filterType == 7 -> 8
            request.status == 4 -> 1
            else -> currentTabIndex
        }
    }

    /**
     * The counts are shown as plain integers and the quantities are formatted with the corp
     * quantity precision.
     */
    override fun showStats(workOrderStats: WorkOrderStats) {
        val summary = mutableListOf(
            SummaryItem(
                getString(R.string.work_order_count),
                workOrderStats.orderCount.toString()
            ),
            SummaryItem(
                getString(R.string.work_order_product_count),
                workOrderStats.productCount.toString()
            ),
            SummaryItem(
                getString(R.string.sku_count),
                workOrderStats.skuCount.toString()
            ),
            SummaryItem(
                getString(R.string.planned_quantity),
                MoneyFormatter.format(workOrderStats.plannedQuantity, precision)
            ),
            SummaryItem(
                getString(R.string.actual_quantity),
                MoneyFormatter.format(workOrderStats.actualQuantity, precision)
            )
        )
        // When bit 0x2000 of the product flag is set, two auxiliary quantity items are appended
        // after the five base items, giving seven.
        if ((CorpSettingUtils.getProductSettingRead().getProductFlag() and 0x2000L) != 0L) {
            summary.add(
                SummaryItem(
                    getString(R.string.planned_auxiliary_quantity),
                    MoneyFormatter.format(workOrderStats.plannedAuxiliaryQuantity, precision)
                )
            )
            summary.add(
                SummaryItem(
                    getString(R.string.actual_auxiliary_quantity),
                    MoneyFormatter.format(workOrderStats.actualAuxiliaryQuantity, precision)
                )
            )
        }
        binding.summaryView.setData(summary)
    }

    /**
     * Uses adapter, which initContent assigns, so initContent must already have run or the
     * lateinit access throws.
     */
    override fun initData() {
        bindClickListeners(
            this,
            binding.ivSearchBack,
            binding.llDate,
            binding.clFactoryFilter,
            binding.clProcessFilter,
            binding.clStaffFilter,
            binding.clSplitFilter,
            binding.ivScan
        )

        // In search mode the back icon closes the hosting activity; otherwise the same button
        // posts an event asking the drawer menu for this activity class to open.
        binding.simpleActionBar.leftRelativeLayout.setOnClickListener {
            if (isSearchMode) {
                requireActivity().finish()
            } else {
                TaskDispatcher.getInstance().post(DrawerMenuFragment.OpenDrawerEvent(requireActivity().javaClass, true))
            }
        }
        // The right icon is the scan button in search mode (refreshSearchBar sets that icon);
        // otherwise it reveals the inline search bar and focuses the keyboard on it.
        binding.simpleActionBar.setRightOnClickListener {
            if (isSearchMode) {
                openScanner()
            } else {
                binding.llSearch.show()
                KeyboardUtils.showSoftKeyboard(binding.etSearch)
            }
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh expands the app bar and reloads from the first page, which the
                // true argument requests.
                binding.appBarLayout.setExpanded(true)
                presenter.loadOrders(pageRequest, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Without more pages the load-more spinner is finished at once instead of
                // requesting anything.
                if (hasMore) {
                    presenter.loadOrders(pageRequest, false)
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
        })

        binding.etSearch.addNetTextWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each text change writes the search text into the request and reloads from the
                // first page.
                pageRequest.searchText = s.toString()
                presenter.loadOrders(pageRequest, true)
            }
        }, false)

        binding.kpSlidingTabLayout.setListener { position ->
            currentTab = position
            // The tab's filter is written into the shared request before the reload, so the load
            // sees the new tab.
            applyTabFilter(position)
            presenter.loadOrders(pageRequest, true)
        }


        adapter.setOnItemChildClickListener { _, view, position ->
            if (position < 0 || position >= adapter.data.size) {
                return@setOnItemChildClickListener
            }
            val workOrder = adapter.getItem(position) ?: return@setOnItemChildClickListener

            when (view.id) {
                R.id.root -> {
                    // Hands the current filter state to the detail screen. The date texts are only
                    // sent for views that are visible, and otherwise sent as empty strings. A
                    // single-label range sends tvDate, and a custom range sends the two dates.
                    WorkOrderDetailActivity.startFromList(
                        requireActivity(), workOrder.workOrderId,
                        SerializeUtils.serialize(pageRequest),
                        if (binding.tvDate.visibility == View.VISIBLE) binding.tvDate.text.toString() else "",
                        if (binding.llTwoDate.visibility == View.VISIBLE) binding.tvDate1.text.toString() else "",
                        if (binding.llTwoDate.visibility == View.VISIBLE) binding.tvDate2.text.toString() else "",
                        SerializeUtils.serialize(factory),
                        binding.tvProcessFilter.text.toString(),
                        binding.tvStaffFilter.text.toString(),
                        currentTab
                    )
                }
            }
        }

    }

    /**
     * Runs after initViews, since it reads tabTitles, currentTab and pageRequest.
     */
    override fun initContent() {
        // The precision is read once here, so the adapter keeps that value even if the settings
        // change later.
        adapter = WorkOrderListAdapter(precision)
        binding.rvRecycler.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.adapter = adapter
        if (isSearchMode) {
            binding.rlTop.show()
        } else {
            binding.rlTop.hide()
        }

        val titles = tabTitles.toTypedArray()
        binding.kpSlidingTabLayout.setAdapterLayoutId(R.layout.kp_sliding_tab_item_color_ffe9d3)
        binding.kpSlidingTabLayout.setTitles(titles)
        binding.kpSlidingTabLayout.setCurrentTab(currentTab)

        binding.summaryView.setActivity(requireActivity())
        // Tapping the summary asks the presenter for stats on the current request; the answer
        // arrives in showStats.
        binding.summaryView.setOnClickListener { presenter.workOrderStats(pageRequest) }

        // Writes the restored tab's filter into the request before the first load so the list
        // matches the highlighted tab.
        applyTabFilter(currentTab)
        refreshFilterTexts()
        refreshSearchBar()

        // The normal screen starts through the refresh layout's automatic refresh, which reaches
        // loadOrders through onRefresh. Search mode loads directly, and both also call
        // presenter.refresh().
        if (!isSearchMode) {
            binding.refreshLayout.autoRefresh()
        } else {
            presenter.loadOrders(pageRequest, true)
        }
        presenter.refresh()
    }

    /**
     * Clears both status and filterType first, so switching tabs never leaves the previous tab's
     * filter behind; tab 0 leaves both null to show everything.
     */
    private fun applyTabFilter(position: Int) {
        pageRequest.status = null
        pageRequest.filterType = null
        when (position) {
            0 -> pageRequest.status = null
            1 -> pageRequest.status = 4
            2 -> pageRequest.filterType = 2
            3 -> pageRequest.filterType = 1
            4 -> pageRequest.status = 8
            5 -> pageRequest.filterType = 4
            6 -> pageRequest.filterType = 5
            7 -> pageRequest.filterType = 6
            8 -> pageRequest.filterType = 7
            else -> pageRequest.status = position
        }
    }

    private fun refreshSearchBar() {
        // Only search mode changes the bar: the inline scan icon and search box are hidden, and
        // the action bar gets scan and back icons and a title built from the search label, the
        // barcode and the work-order label.
        if (!isSearchMode) return
        binding.ivScan.hide()
        binding.llSearch.hide()
        binding.simpleActionBar.setRightIcon(com.cytatix.operator.R.mipmap.scan)
        binding.simpleActionBar.setLeftIcon(com.cytatix.operator.R.mipmap.back)
        binding.simpleActionBar.setTitle(
            getString(com.cytatix.operator.R.string.search) + barcode + getString(com.cytatix.operator.R.string.work_order)
        )
    }

    /**
     * Restores filter labels from the arguments only in search mode. A start and end date pair
     * takes priority over a single date title, and blank values leave the layout's default labels
     * in place.
     */
    private fun refreshFilterTexts() {
        if (!isSearchMode) return

        if (!dateStart.isNullOrBlank() && !dateEnd.isNullOrBlank()) {
            binding.tvDate.hide()
            binding.llTwoDate.show()
            binding.tvDate1.text = dateStart
            binding.tvDate2.text = dateEnd
        } else if (!dateTitle.isNullOrBlank()) {
            binding.tvDate.show()
            binding.llTwoDate.hide()
            binding.tvDate.text = dateTitle
        }
        if (!processName.isNullOrBlank()) {
            binding.tvProcessFilter.text = processName
        }
        if (!staffName.isNullOrBlank()) {
            binding.tvStaffFilter.text = staffName
        }
        factory?.let {
            binding.tvFactoryFilter.text = it.getSupplierNameStr(getString(com.cytatix.operator.R.string.dot2))
        }

        // splitStatus 0 keeps the default label, 1 shows the split label, and any other nonzero
        // value shows the unsplit label.
        if (pageRequest.splitStatus != 0) {
            val title = if (pageRequest.splitStatus == 1) {
                getString(com.cytatix.operator.R.string.split_order_order)
            } else {
                getString(com.cytatix.operator.R.string.unsplit_order_order)
            }
            binding.tvSplitFilter.text = title
        }
    }

    private fun openScanner() {
        QrCodeManager.startScanForResult(requireActivity(), null)
    }

    override fun onScanResult(code: String?) {
        // Null or blank scans are ignored, and the value is trimmed before use.
        val value = code?.takeIf { it.isNotBlank() } ?: return
        // Passes the request as the result of a serialize-then-deserialize round trip rather than
        // the live object, along with the same visible-only date texts used for the detail screen.
        WorkOrderScanResultActivity.start(
            requireActivity(),
            value.trim(),
            SerializeUtils.deserialize(SerializeUtils.serialize(pageRequest)) as WorkOrderPageRequest?,
            if (binding.tvDate.visibility == View.VISIBLE) binding.tvDate.text.toString() else "",
            if (binding.llTwoDate.visibility == View.VISIBLE) binding.tvDate1.text.toString() else "",
            if (binding.llTwoDate.visibility == View.VISIBLE) binding.tvDate2.text.toString() else "",
            factory,
            binding.tvProcessFilter.text.toString(),
            binding.tvStaffFilter.text.toString(),
            currentTab
        )
    }

    /**
     * Public entry point for searching from outside the fragment; it reloads from the first page
     * like the inline search box.
     */
    fun searchByText(text: String) {
        pageRequest.searchText = text
        presenter.loadOrders(pageRequest, true)
    }

    /**
     * Records hasMore for onLoadMore, stops both refresh spinners, and toggles the empty view from
     * this batch. Statistics are reset only on a fresh load, and the adapter's data is replaced
     * with the list as given.
     */
    override fun showOrders(workOrderList: MutableList<WorkOrder>, hasMore: Boolean, loadFresh: Boolean) {
        this.hasMore = hasMore
        showEmpty()
        binding.refreshLayout.setEnableLoadMore(hasMore)
        binding.llEmpty.setVisibleOrGone(workOrderList.isEmpty())
        if (loadFresh) {
            binding.summaryView.resetStatistics()
        }
        adapter.setNewData(workOrderList)
    }

    override fun showEmpty() {
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.finishLoadMore(0)
    }

    /**
     * True exactly when initViews kept a non-blank barcode.
     */
    private val isSearchMode: Boolean
        get() = !barcode.isNullOrBlank()

    private fun showProcessPopup() {
        // The process list is built once. The "All" entry goes at index 0, selected by default. If
        // a process filter is already set, the loop recomputes the selection for every entry, the
        // "All" entry included.
        if (processPopup == null) {
            val processes = CorpSettingUtils.getProdProcessList()
            val prodProcess = ProdProcess().apply {
                processName = getString(com.cytatix.operator.R.string.all)
                setSelected(true)
            }
            processes.add(0, prodProcess)
            pageRequest.currentProcessId?.let { processId ->
                for (item in processes) {
                    item.setSelected(item.processId == processId)
                }
            }
            processPopup = SelectListPopup(requireActivity(), processes).apply {
                setSelectListener { pos, select ->
                    if (pos == 0) {
                        pageRequest.currentProcessId = null
                        binding.tvProcessFilter.text = getString(com.cytatix.operator.R.string.process)
                    } else {
                        pageRequest.currentProcessId = select.processId
                        binding.tvProcessFilter.text = select.processName
                    }
                    presenter.loadOrders(pageRequest, true)
                }
                // The arrow icon's selected state tracks whether the popup is open: set when
                // shown, cleared on dismiss.
                setDismissListener { binding.ivProcessFilter.isSelected = false }
            }
        }
        processPopup?.show(requireActivity(), binding.llFilter)
        binding.ivProcessFilter.isSelected = true
    }

    private fun showSplitPopup() {
        if (splitPopup == null) {
            // Types 0, 1 and 2 mean all, split and unsplit, the same values refreshFilterTexts
            // reads back from splitStatus.
            val datas = ArrayList<CommonListSelect>().apply {
                add(CommonListSelect(0, getString(com.cytatix.operator.R.string.all)))
                add(CommonListSelect(1, getString(com.cytatix.operator.R.string.split_order_order)))
                add(CommonListSelect(2, getString(com.cytatix.operator.R.string.unsplit_order_order)))
            }
            for (select in datas) {
                select.setSelected(select.getType() == pageRequest.splitStatus)
            }
            splitPopup = SelectListPopup(requireActivity(), datas).apply {
                setSelectListener { _, select ->
                    binding.tvSplitFilter.text = select.getTitle()
                    pageRequest.splitStatus = select.type
                    presenter.loadOrders(pageRequest, true)
                }
                setDismissListener { binding.ivSplitFilter.isSelected = false }
            }
        }
        splitPopup?.show(requireActivity(), binding.llFilter)
        binding.ivSplitFilter.isSelected = true
    }

    private fun showStaffPopup() {
        if (staffPopup == null) {
            staffPopup = SelectListPopup(requireActivity(), staffList).apply {
                // Index 0 is the "All" row that showStaffList inserts, so it clears the staff
                // filter and restores the follower label.
                setSelectListener { pos, select ->
                    if (pos == 0) {
                        pageRequest.staffId = null
                        binding.tvStaffFilter.text = getString(com.cytatix.operator.R.string.work_order_follower)
                    } else {
                        pageRequest.staffId = select.staffId
                        binding.tvStaffFilter.text = select.staffName
                    }
                    presenter.loadOrders(pageRequest, true)
                }
                setDismissListener { binding.ivStaffFilter.isSelected = false }
            }
        }
        staffPopup?.show(requireActivity(), binding.llFilter)
        binding.ivStaffFilter.isSelected = true
    }

    /**
     * Rebuilds the list with a chosen "All" row first. When a staff filter is already set, every
     * row's choose flag, the "All" row's included, is recomputed against that staff id.
     */
    override fun showStaffList(staffList: List<Staff>) {
        val all = DataManager.getInstance().createStaff().apply {
            staffName = requireActivity().getString(com.cytatix.operator.R.string.all)
            choose = true
        }
        this.staffList.clear()
        this.staffList.add(all)
        this.staffList.addAll(staffList)
        pageRequest.staffId?.let { staffId ->
            for (staff in this.staffList) {
                staff.choose = staff.staffId == staffId
            }
        }
    }

    override fun showSummary(workOrderSum: WorkOrderSum) {
        if (binding != null) {
            // Replaces the tab titles with those derived from the sums and reselects currentTab so
            // the highlight stays on the active filter.
            binding.kpSlidingTabLayout.setTitles(workOrderSum.getTitleList(tabTitles).toTypedArray())
            binding.kpSlidingTabLayout.setCurrentTab(currentTab)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_date -> showDatePopup()
            R.id.cl_factory_filter -> openSupplierList()
            R.id.cl_process_filter -> showProcessPopup()
            R.id.cl_staff_filter -> {
                // With no staff loaded yet, the tap asks the presenter to refresh instead of
                // opening an empty popup.
                if (staffList.isEmpty()) {
                    presenter.refresh()
                } else {
                    showStaffPopup()
                }
            }
            R.id.cl_split_filter -> showSplitPopup()
            // Closing the inline search bar also empties the search text and hides the keyboard.
            R.id.iv_search_back -> {
                binding.llSearch.hide()
                binding.etSearch.setText("")
                KeyboardUtils.hideSoftInput(binding.etSearch)
            }
            R.id.iv_scan -> openScanner()
        }
    }

    private fun openSupplierList() {
        // Only an OK result with data changes anything. If the supplier fails to deserialize, the
        // label falls back to the generic factory text and the supplier filter is cleared to null.
        SupplierListActivity.startForSupplier(requireActivity(), factory) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                factory = SerializeUtils.deserialize(data.getByteArrayExtra("supplier"))
                        as Supplier?
                val factoryName = factory?.getSupplierNameStr(getString(com.cytatix.operator.R.string.dot2))
                    ?: getString(com.cytatix.operator.R.string.factory)
                binding.tvFactoryFilter.text = factoryName
                pageRequest.supplierId = factory?.supplierId
                presenter.loadOrders(pageRequest, true)
            }
        }
    }

    private fun showDatePopup() {
        if (dateRangePopup == null) {
            // Without the extended order permission (flag 16384), the earliest pickable time is
            // the first value of DateUtils.yearsAgoRange(1); with it, there is no lower bound.
            val minTime = if (PermissionUtils.hasOrderExtendPermission(16384L)) {
                0L
            } else {
                DateUtils.yearsAgoRange(1)[0]
            }
            dateRangePopup = DateRangePicker.createBuilder(requireActivity())
                .setSelectedType(pageRequest.rangeType)
                .setItems(dateRangeList)
                .addOneYearLimit()
                .setStyle(1)
                .setMinTime(minTime)
                .setOnSelectListener { dateBean ->
                    pageRequest.rangeType = dateBean.getType()
                    pageRequest.startTime = dateBean.getStartTime()
                    pageRequest.endTime = dateBean.getEndTime()
                    // Custom ranges show the start and end texts in place of the label and its
                    // icon, while preset ranges show the single label; refreshFilterTexts and the
                    // item click read these same visibilities.
                    if (dateBean.isCustom()) {
                        binding.tvDate.hide()
                        binding.ivDate.hide()
                        binding.llTwoDate.show()
                        binding.tvDate1.text = dateBean.getStartTimeString()
                        binding.tvDate2.text = dateBean.getEndTimeString()
                    } else {
                        binding.tvDate.show()
                        binding.ivDate.show()
                        binding.llTwoDate.hide()
                        binding.tvDate.text = dateBean.getLabel()
                    }
                    presenter.loadOrders(pageRequest, true)
                }
                .setOnDismissListener { binding.ivDate.isSelected = false }
                .setSelectedRange(getRangeStartTime(), getRangeEndTime())
                .build()
        }
        binding.ivDate.isSelected = true
        dateRangePopup?.show(requireActivity(), binding.llFilter)
    }

    /**
     * Only rangeType 1 carries explicit times into the picker; the default rangeType 8, for
     * example, yields 0.
     */
    private fun getRangeStartTime(): Long {
        return if (pageRequest.rangeType == 1) {
            pageRequest.startTime
        } else {
            0L
        }
    }

    private fun getRangeEndTime(): Long {
        return if (pageRequest.rangeType == 1) pageRequest.endTime else 0L
    }

    override fun isScanEnabled(): Boolean {
        return ScanGate.canScan(this)
    }

    /**
     * Any ListingFilter event drops the cached process popup so the next opening rebuilds it from
     * the current process list.
     */
    @Subscribe
    fun onUpdateProcessEvent(chooseProcessEvent: CorporationManager.ListingFilter) {
        processPopup = null
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentWorkOrderListBinding {
        // Inflated without the container, so the layout is not attached here.
        return FragmentWorkOrderListBinding.inflate(inflater)
    }

    override fun createPresenter(): WorkOrderListPresenter {
        return workOrderListPresenter
    }

    /**
     * The fragment itself receives scan results through onScanResult and answers isScanEnabled.
     */
    override fun createScanCallback(): ScanHost.ScanStateListener = this



}
