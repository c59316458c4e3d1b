/*
 * Shows a paged list of accessory orders that can be searched and filtered by date range, receiver
 * and status. The fragment keeps one AccessoryOrderPageRequest: the search box and each filter
 * popup write into it and then ask the presenter to reload from the first page. The presenter
 * answers through showOrders, showStaffs and hideRefreshing, which update the list, the empty view
 * and the refresh layout. Tapping an item opens its detail screen or starts printing, and an OK
 * activity result switches the host requisition activity to its material tab.
 */
package com.cytatix.operator.biz.materialRequisition.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import app.callback.TaskDispatcher
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.cytatix.operator.R
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.biz.DrawerMenuFragment
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionActivity
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailActivity
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangePicker
import com.cytatix.operator.databinding.FragmentMaterialOrderBinding
import com.cytatix.operator.manager.DataManager
import menu.FilterOption
import com.cytatix.operator.pojo.AccessoryOrderEntity
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.remote.model.request.AccessoryOrderPageRequest
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.PermissionUtils
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.popwindow.SelectListPopup
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder
import com.cytatix.operator.widget.popwindow.menu.ListMenuPopup
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import javax.inject.Inject

class MaterialOrderFragment : Hilt_MaterialOrderFragment<FragmentMaterialOrderBinding, MaterialOrderPresenter>(), MaterialOrderView, View.OnClickListener {

    /**
     * Set by the latest showOrders call; onLoadMore asks for another page only while it is true.
     */
    private var hasMore = false

    //日期筛选项
    private lateinit var dateRangeList: List<DateRangeItem>
    /**
     * Each filter popup is built on first open and then reused, so its listeners and start options
     * are fixed at that first build.
     */
    private var dateFilterPopup: DateRangePicker? = null

    // 领料人筛选项
    private val staffs: MutableList<Staff> = ArrayList()
    private var receiverFilterPopup: SelectListPopup<Staff>? = null

    // 状态筛选项
    private var statusFilterPopup: ListMenuPopup<FilterOption<Int>>? = null
    /**
     * Taken from presenter.tabs; showStatusFilter turns the clicked index into a status, so the
     * order of these options decides the filter.
     */
    private var statusOptions: List<FilterOption<Int>>? = null

    /**
     * createPresenter returns this injected instance, and the rest of the fragment reaches it as
     * presenter.
     */
    @Inject
    lateinit var materialOrderPresenter: MaterialOrderListPresenter
    private lateinit var pageRequest: AccessoryOrderPageRequest
    private lateinit var orderAdapter: MaterialOrderListAdapter

    override fun createPresenter(): MaterialOrderPresenter {
        return materialOrderPresenter;
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentMaterialOrderBinding.inflate(inflater)

    override fun beforeInitViews() {
        statusOptions = presenter.tabs
        dateRangeList = presenter.dateOptions
        // pageRequest and orderAdapter are lateinit and are set here, so the listeners and the
        // list setup below need this step to have run first. The starting rangeType 4 is also the
        // type the date picker shows as selected.
        pageRequest = AccessoryOrderPageRequest().apply {
            rangeType = 4
        }
        // The adapter is given the quality precision read from the corp settings at the moment it
        // is created.
        orderAdapter = MaterialOrderListAdapter(CorpSettingUtils.getCorpSettingRead().qualityPrecision)
    }

    override fun afterInitViews() {
        setClickListeners(this, binding.ivSearchBack, binding.llDate, binding.clReceiverFilter, binding.clStatusFilter)
        binding.simpleActionBar.leftRelativeLayout.setOnClickListener {
            // The drawer is opened by posting an event tagged with the host activity's class, not
            // by calling the drawer directly.
            TaskDispatcher.getInstance().post(DrawerMenuFragment.OpenDrawerEvent(requireActivity().javaClass, true))
        }
        binding.simpleActionBar.setRightOnClickListener {
            binding.llSearch.show()
            KeyboardUtils.showSoftKeyboard(binding.etSearch)
        }
        // A refresh reloads from the first page (true). Load more asks for the next page only when
        // hasMore is set; otherwise it marks the footer as having no more data.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.loadOrders(pageRequest, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    presenter.loadOrders(pageRequest, false)
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
        // Every text change writes searchText and reloads from the first page, so each keystroke
        // sends a request.
        binding.etSearch.addNetTextWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pageRequest.searchText = s.toString()
                presenter.loadOrders(pageRequest, true)
            }
        }, false)
        // The position check and the null item check drop clicks that no longer match the adapter
        // data. The order id is converted to Long for the target screens.
        orderAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            if (position < 0 || position >= orderAdapter.data.size) {
                return@setOnItemChildClickListener
            }
            val orderEntity = orderAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (view.id == R.id.root) { //详情
                MaterialOrderDetailActivity.start(requireActivity(),orderEntity.orderId.toLong())
            } else if (view.id == R.id.ll_print) { // 打印
                // The false flag asks for normal printing; ll_service_print passes true to print a
                // ticket.
                printOrder(orderEntity.orderId.toLong(), false)
            } else if (view.id == R.id.ll_service_print) { //小票打印
                printOrder(orderEntity.orderId.toLong(), true)
            }
        }
    }

    override fun initViews() {
        binding.rvRecycler.layoutManager = LinearLayoutManager(hostActivity)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.adapter = orderAdapter
        // autoRefresh shows the refresh header and fires onRefresh, which loads the first page;
        // presenter.refresh is also called.
        binding.refreshLayout.autoRefresh()
        presenter.refresh()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_search_back -> {
                binding.llSearch.hide()
                // Clearing the text fires the search watcher, so closing search empties searchText
                // and reloads the unfiltered list.
                binding.etSearch.setText("")
                KeyboardUtils.hideSoftInput(binding.etSearch)
            }
            R.id.ll_date -> {
                showDateFilter()
            }
            R.id.cl_receiver_filter -> {
                showReceiverFilter()
            }
            R.id.cl_status_filter -> {
                showStatusFilter()
            }
        }
    }

    /**
     * setNewData replaces the adapter contents, so each call must hold every order to show, not
     * only the newest page. An empty list shows llEmpty, and load more is turned off when more is
     * false.
     */
    override fun showOrders(orderList: List<AccessoryOrderEntity>, more: Boolean) {
        hasMore = more
        hideRefreshing()
        binding.refreshLayout.setEnableLoadMore(more)
        binding.llEmpty.setVisibleOrGone(orderList.isEmpty())
        orderAdapter.setNewData(orderList)
    }

    override fun hideRefreshing() {
        // Both the refresh and the load-more states are ended at once with no delay, because the
        // fragment does not track which one is running.
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.finishLoadMore(0)
    }

    /**
     * Rebuilds staffs in place with a made-up "all" Staff first, marked as chosen. For example,
     * two staff give three entries, and the "all" entry is at position 0.
     */
    override fun showStaffs(staffList: MutableList<Staff>) {
        var allStaff = DataManager.getInstance().createStaff().apply {
            staffName = hostActivity.getString(R.string.all)
            choose = true
        }
        staffs.clear()
        staffs.add(allStaff)
        staffs.addAll(staffList)
    }

    private fun showDateFilter() {
        if (dateFilterPopup == null) {
            dateFilterPopup = DateRangePicker
                    .createBuilder(hostActivity)
                    .setSelectedType(pageRequest.rangeType)
                    .setItems(dateRangeList)
                    .addOneYearLimit().setStyle(1)
                    .setMinTime(if (PermissionUtils.hasOrderExtendPermission(16384L)) {
                        0L
                    } else {
                        DateUtils.yearsAgoRange(1)[0]
                    })
                    .setOnSelectListener { dateBean: DateRangeItem ->
                        pageRequest.rangeType = dateBean.type
                        // The chosen range type, start and end are copied into pageRequest before
                        // the reload, so the request holds the picked range.
                        pageRequest.startTime = dateBean.startTime
                        pageRequest.endTime = dateBean.endTime
                        // A custom range shows its start and end in two labels; a preset range
                        // shows only its label.
                        if (dateBean.isCustom) {
                            binding.tvDate.hide()
                            binding.llTwoDate.show()
                            binding.tvDate1.text = dateBean.startTimeString
                            binding.tvDate2.text = dateBean.endTimeString
                        } else {
                            binding.tvDate.show()
                            binding.llTwoDate.hide()
                            binding.tvDate.text = dateBean.label
                        }
                        presenter.loadOrders(pageRequest, true)
                    }
                    .setOnDismissListener {
                        binding.ivDate.isSelected = false
                    }
                    .build()
        }
        // The date icon stays selected while the picker is open, and the dismiss listener clears
        // it.
        binding.ivDate.isSelected = true
        dateFilterPopup?.show(hostActivity, binding.llFilter)
    }

    private fun showStatusFilter() {
        if (statusFilterPopup == null) {
            statusFilterPopup = ConfigBuilder.create(requireContext())
                .toMenuBuilder(statusOptions)
                .setItemClickListener { index: Int, data: FilterOption<Int> ->
                    binding.tvStatusFilter.text = data.title
                    // orderStatus is reset first, so index 0 and any index beyond 2 mean no status
                    // filter. Index 1 sets status 1 and index 2 sets status 2.
                    pageRequest.orderStatus = null
                    when (index) {
                        0 -> pageRequest.orderStatus = null
                        1 -> pageRequest.orderStatus = 1
                        2 -> pageRequest.orderStatus = 2
                    }
                    presenter.loadOrders(pageRequest, true)
                }.build()
        }
        statusFilterPopup?.show(binding.tvStatusFilter)
    }

    private fun showReceiverFilter() {
        if (receiverFilterPopup == null) {
            receiverFilterPopup = SelectListPopup(hostActivity, staffs)
            receiverFilterPopup?.setSelectListener { position: Int, data: Staff ->
                if (position == 0) {
                    pageRequest.receiverId = null
                    binding.tvReceiverFilter.text = getString(R.string.receiver)
                } else {
                    pageRequest.receiverId = data.staffId
                    binding.tvReceiverFilter.text = data.staffName
                }
                presenter.loadOrders(pageRequest, true)
            }
            receiverFilterPopup?.setDismissListener { binding.ivReceiverFilter.isSelected = false }
        }
        receiverFilterPopup?.show(hostActivity, binding.llFilter)
        // The icon is marked selected after the popup is shown, and the dismiss listener set above
        // clears it again.
        binding.ivReceiverFilter.isSelected = true
    }

    private fun printOrder(orderId: Long, printTicket: Boolean) {
        PrintEntryActivity.startAccessoryOrderPrint(requireActivity(),orderId,printTicket)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result code is checked, so any request that returns RESULT_OK switches the tab.
        if (resultCode == Activity.RESULT_OK) {
            notifyRequisitionActivity()
        }
    }

    private fun notifyRequisitionActivity() {
        // The host must be a MaterialRequisitionActivity, because this cast throws an exception
        // for any other activity.
        val materialRequisitionActivity = hostActivity as MaterialRequisitionActivity
        materialRequisitionActivity.selectMaterialTab()
    }
}
