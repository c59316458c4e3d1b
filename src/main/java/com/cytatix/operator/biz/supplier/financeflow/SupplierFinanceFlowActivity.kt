/*
 * Shows one supplier's finance records in two modes, chosen by the top tabs: tab 0 is the plain
 * financial flow and tab 1 is the transaction receipt view (request.flowType 1). One shared
 * FinanceFlowPageRequest holds supplier, date range, sort, filter and mode; each popup or tab
 * change edits it and asks the presenter to reload from the first page. The presenter answers
 * through showFinanceFlows, showSummary and showEmpty. The tab last used is saved when the screen
 * releases its resources and read back on the next start. Sharing hands a copy of the request to
 * the print preview screen.
 */
package com.cytatix.operator.biz.supplier.financeflow

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowAdapter
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity
import com.cytatix.operator.databinding.ActivitySupplierFinanceFlowBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.FinanceFlow
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest
import com.cytatix.operator.utils.DatePickerUtil
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.ScreenUtil
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.BottomFlowDetailDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.popwindow.SelectListPopup
import dagger.hilt.android.AndroidEntryPoint
import com.flyco.tablayout.listener.OnTabSelectListener
import java.util.Date
import javax.inject.Inject

/**
 * The item click listener and FinanceFlowCallback both route taps on a record to either the stock
 * order detail or the finance flow detail screen.
 */
@AndroidEntryPoint
class SupplierFinanceFlowActivity :
    Hilt_SupplierFinanceFlowActivity<ActivitySupplierFinanceFlowBinding, FinanceFlowPresenter>(),
    SupplierFinanceFlowView, FinanceFlowAdapter.FinanceFlowCallback {

    /**
     * createPresenter returns this injected instance, so the presenter the base class uses is the
     * one Hilt provides.
     */
    @Inject
    lateinit var supplierFinanceFlowPresenter: FinanceFlowPresenter


    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Digits after the decimal point, used both by the adapter and by every summary amount passed
     * through MoneyFormatter.
     */
    private val decimalScale: Int = 2
    /**
     * The single query state for the screen; sort, filter, date picker, tab switch and load-more
     * all read or write this same object.
     */
    private val request: FinanceFlowPageRequest = FinanceFlowPageRequest()
    /**
     * The adapter is built on this same list, so the list is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val flows = ArrayList<FinanceFlow>()
    private val adapter: FinanceFlowAdapter = FinanceFlowAdapter(flows, false, decimalScale)
    /**
     * Record count from the latest summary; sharing allows 1 to 500. It is 0 after a reset until
     * showSummary arrives, so sharing in that window reports no data.
     */
    private var itemCount: Int = 0
    private var startDate: Date? = null
    private var endDate: Date? = null
    private lateinit var sortPopupWindow: SelectListPopup<ListSelectBean>
    private lateinit var filterPopupWindow: SelectListPopup<ListSelectBean>
    private lateinit var dateRangeList: List<DatePickerUtil.DateRangeItem>
    /**
     * Built on first use in showShareMenu and reused after that.
     */
    private var noDetailPopup: SelectListPopup<ListSelectBean>? = null

    /**
     * Tab restored from storage in initData; request.flowType holds the live mode once
     * switchFlowType has run.
     */
    private var flowType: Int = 0
    private var supplier: Supplier? = null

    /**
     * Each option's count field is used as the flow type filter value, and choosing one reloads
     * from page one.
     */
    private fun initFilterPopup() {
        val flowTypeOptions = presenter.getFlowTypeOptions()
        filterPopupWindow = SelectListPopup(this, flowTypeOptions)
        filterPopupWindow.setSelectListener { _, bean ->
            binding.tvFilter.text = bean.title
            request.searchFlowType = bean.count

            presenter.loadFinanceFlows(true, request)
        }
    }

    private fun initSortPopup() {
        val options = presenter.getSortOptions()
        sortPopupWindow = SelectListPopup(this, options)
        sortPopupWindow.setSelectListener { _, selectListBean ->
            binding.tvSort.text = selectListBean.title
            // An option whose subtitle is exactly "ASC" gives 1; any other subtitle, including
            // none, gives 0.
            request.sortDirection =
                if ("ASC" == selectListBean.subtitle) 1 else 0

            presenter.loadFinanceFlows(true, request)
        }

        // The top bar's right button is attached here, alongside the sort popup setup.
        binding.topBar.setRightOnClickListener { onShareClick() }
    }

    /**
     * Clears the list and the shared count, shows the summary layouts for the current mode with
     * all amounts at "0", then loads the first page. request.flowType must already be set, since
     * it picks the layout.
     */
    private fun resetSummary() {
        itemCount = 0
        flows.clear()
        adapter.notifyDataSetChanged()
        binding.llSummary.visibility = View.GONE
        binding.lyFlowSummary.visibility = View.GONE
        binding.lyBottomSum.visibility = View.GONE
        binding.lyFlowBottomSum.visibility = View.GONE
        // Receipt mode shows the order debt labels and colours received green and debt red; flow
        // mode uses its own summary blocks and plain black amounts.
        if (request.flowType == 1) {
            binding.llSummary.visibility = View.VISIBLE
            binding.lyRowTitleWrap.visibility = View.VISIBLE
            binding.lyBottomSum.visibility = View.VISIBLE
            binding.tvTitle1.text = getString(R.string.transaction_receipt)
            binding.tvCurrentPeriodDebtText.text =
                getString(R.string.current_period_order_debt)
            binding.tvDateStartDebtText.text = getString(R.string.date_start_order_debt)
            binding.tvDateEndDebtText.text = getString(R.string.date_end_order_debt)
            binding.tvTitle2.text = getString(R.string.payable_and_paid)
            binding.tvTitle3.text = getString(R.string.simple_this_order_debt)
            binding.tvReceived.setTextColor(ContextCompat.getColor(this, R.color.kpGreen))
            binding.tvReceivable.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_7F7F7F
                )
            )
            binding.tvDebt.setTextColor(ContextCompat.getColor(this, R.color.kpRed))
        } else {
            binding.lyFlowSummary.visibility = View.VISIBLE
            binding.lyRowTitleWrap.visibility = View.GONE
            binding.lyFlowBottomSum.visibility = View.VISIBLE
            binding.tvFlowCurrentPeriodDebtText.text = getString(R.string.current_period_debt)
            binding.tvFlowDateStartDebtText.text = getString(R.string.date_start_debt)
            binding.tvFlowDateEndDebtText.text = getString(R.string.date_end_debt)
            binding.tvReceived.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvReceivable.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvDebt.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
        binding.tvDateStartDebt.text = "0"
        binding.tvDateEndDebt.text = "0"
        binding.tvCurrentPeriodDebt.text = "0"
        binding.tvReceivable.text = "0"
        binding.tvReceived.text = "0"
        binding.tvDebt.text = "0"
        // The reload comes last so that results from the presenter land on the layout just
        // prepared.
        presenter.loadFinanceFlows(true, request)
    }

    /**
     * Resets the presenter before changing the mode so the new load starts fresh. Receipt mode
     * gets the "more" icon, which opens the detail choice menu; flow mode gets the share icon.
     */
    private fun switchFlowType(flowType: Int) {
        presenter.init()
        request.flowType = flowType
        binding.topBar.setRightIcon(if (flowType == 1) R.mipmap.more else R.mipmap.share)
        resetSummary()
    }

    /**
     * The picker opens on the current start and end dates, and Date(0) is passed as the lower
     * bound. On a pick, the range and type index go into the request and the first page reloads.
     */
    private fun showDatePicker() {
        val popupWindow = DatePickerUtil.createDatePopup(
            this, true,
            Date(0), startDate, endDate, 5, dateRangeList, object : DatePickerUtil.DateRangeListener {
                override fun onDateRangeSelected(
                    startMillis: Long,
                    endMillis: Long,
                    title: String,
                    typeIndex: Int
                ) {
                    startDate = Date(startMillis)
                    endDate = Date(endMillis)
                    request.startTime = startMillis
                    request.endTime = endMillis
                    request.rangeType = typeIndex
                    mPresenter.loadFinanceFlows(true, request)
                    // The label follows one of three cases. A non-empty preset title shows alone.
                    // A range starting and ending on the same day shows one yyyy-MM-dd date. Any
                    // other range fills tvDate1 and tvDate2 and hides tvDate.
                    var singleDate = false
                    if (!TextUtils.isEmpty(title)) {
                        binding.tvDate.text = title
                        singleDate = true
                    } else if (DateUtils.isSameDay(startDate, endDate)) {
                        binding.tvDate.text = DateUtils.formatDate(startDate, "yyyy-MM-dd")
                        singleDate = true
                    } else {
                        val start = DateUtils.formatDate(startDate, "yyyy-MM-dd")
                        val end = DateUtils.formatDate(endDate, "yyyy-MM-dd")
                        binding.tvDate1.text = start
                        binding.tvDate2.text = end
                    }
                    binding.tvDate.visibility = if (singleDate) View.VISIBLE else View.GONE
                    binding.tvDate1.visibility = if (singleDate) View.GONE else View.VISIBLE
                    binding.tvDate2.visibility = binding.tvDate1.visibility
                }

                // The date arrow's selected state is cleared here because it was set when the
                // popup opened.
                override fun onDismiss() {
                    binding.ivDate.isSelected = false
                }
            })
        ScreenUtil.showPopupAdjusted(this, binding.llDate, popupWindow)
        binding.ivDate.isSelected = true
    }

    /**
     * Only used in receipt mode. Position 0 shares without detail and position 1 includes detail.
     * The template name is the format string filled with the chosen option's title.
     */
    private fun showShareMenu() {
        if (noDetailPopup == null) {
            val options = listOf(
                ListSelectBean(getString(R.string.no_detail)),
                ListSelectBean(getString(R.string.include_detail))
            )
            noDetailPopup = SelectListPopup(this, options)
            noDetailPopup?.setSelectListener { position, bean ->
                bean.setSelected(false)
                val includeDetail = position == 1
                val tpName = String.format(
                    getString(R.string.transaction_slip_format),
                    bean.title
                )
                shareFlows(includeDetail, tpName)
            }
        }
        noDetailPopup?.show(this, binding.topBar)
    }

    /**
     * Checks run in order: more than 500 records is refused, then zero records is refused. For
     * example, 500 goes through and 501 shows the "too many" hint.
     */
    private fun shareFlows(includeDetail: Boolean, tpName: String) {
        if (itemCount > 500) {
            showToastRes(R.string.finance_flow_share_more_hint2)
            return
        }
        if (itemCount == 0) {
            showToastRes(R.string.finance_flow_share_no_data_hint)
            return
        }
        // The preview gets a deep copy, so setting includeDetail there leaves this screen's
        // request untouched.
        val copiedRequest =
            SerializeUtils.deepCopy(request)
        copiedRequest.includeDetail = includeDetail
        // The last argument is the session manager's function check for code 64, passed through as
        // is.
        FinancePreviewTemplateActivity.startForSupplier(
            this, copiedRequest, supplier, tpName,
            sessionManager.hasFunction(64)
        )
    }

    /**
     * Flow mode shares at once under the financial flow title and never includes detail.
     */
    private fun onShareClick() {
        if (request.flowType == 1) {
            showShareMenu()
        } else {
            val title = getString(R.string.financial_flow)
            shareFlows(false, title)
        }
    }

    override fun createBinding(): ActivitySupplierFinanceFlowBinding {
        return ActivitySupplierFinanceFlowBinding.inflate(layoutInflater)
    }

    /**
     * Tags every record with the current mode so the adapter draws it in that mode's style. The
     * shown list is then replaced as a whole with the given list, load-more follows hasMore, and
     * the empty hint shows only when the list is empty.
     */
    override fun showFinanceFlows(list: List<FinanceFlow>, hasMore: Boolean) {
        for (b in list) b.itemType = request.flowType
        flows.clear()
        flows.addAll(list)
        adapter.notifyDataSetChanged()
        binding.refreshLayout.setEnableLoadMore(hasMore)
        binding.tvNoData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Tab titles are set in order, so index 0 is the financial flow and index 1 is the transaction
     * receipt, matching flowType 0 and 1.
     */
    override fun initViews() {
        binding.topBar.setTitlesRes(*arrayOf(getString(R.string.financial_flow), getString(R.string.transaction_receipt)))
        val tabLayout = binding.topBar.tabLayout
        tabLayout.setIndicatorColor(ContextCompat.getColor(hostActivity, R.color.kpBlue))
        tabLayout.setTextSelectColor(ContextCompat.getColor(hostActivity, R.color.kpBlue))
        tabLayout.setTextUnselectColor(ContextCompat.getColor(hostActivity, R.color.color_7F7F7F))

        // Pull-to-refresh is off, so loading comes only from the explicit reloads and from
        // load-more.
        binding.refreshLayout.setEnableRefresh(false)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(ListDividerDecoration(0, true))
        adapter.bindToRecyclerView(binding.rvList)
        // Any stored value other than 0 selects the receipt tab. The flow type filter is shown
        // only on tab 0.
        binding.topBar.tabLayout.currentTab = if (flowType == 0) 0 else 1
        binding.llFilter.visibility =
            if (binding.topBar.tabLayout.currentTab == 0) View.VISIBLE else View.GONE

        initSortPopup()
        initFilterPopup()
    }

    /**
     * Listeners are wired here, and switchFlowType at the end starts the first load for the
     * restored tab.
     */
    override fun afterInit() {
        binding.llDate.setOnClickListener { v: View -> this.showDatePicker() }
        binding.llSort.setOnClickListener { v: View? -> sortPopupWindow.show(this, binding.llSort) }
        binding.llFilter.setOnClickListener { v: View? -> filterPopupWindow.show(this, binding.llFilter) }

        // Load-more passes false for the first-page flag and keeps the current request as is.
        binding.refreshLayout.setOnLoadMoreListener {
            mPresenter.loadFinanceFlows(
                false,
                request
            )
        }

        binding.topBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The filter stays hidden in receipt mode, though any flow type value already set
                // stays in the request.
                switchFlowType(if (position == 0) 0 else 1)
                binding.llFilter.visibility =
                    if (position == 0) View.VISIBLE else View.GONE
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // A row opens its order only in receipt mode and only when it is not a customer arrear
        // row. The extras are the same pair used by onFlowNoClick.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (request.flowType == 1) {
                if (!flows[position].isCustomerArrear) {
                    val intent = Intent(hostActivity, StockOrderDetailNewActivity::class.java)
                    intent.putExtra("from_type", 41)
                    intent.putExtra("order_id", flows[position].orderId)
                    startActivity(intent)
                }
            }
        }
        switchFlowType(flowType)
        adapter.setFinanceFlowCallback(this)
    }

    /**
     * Reads the supplier from the serialized extra. If that yields null, supplierId stays null.
     * customerId is cleared so the query covers the supplier only, and rangeType starts at 4. The
     * stored tab defaults to "1", the receipt tab.
     */
    override fun initData() {
        supplier = SerializeUtils.deserialize(intent.getByteArrayExtra("supplier")) as Supplier?
        request.customerId = null
        request.supplierId = supplier?.supplierId
        request.rangeType = 4
        val choose = DataManager.getInstance().loadCurrentUserString(
            "local.supplier.finance.flow.choose", false, "1"
        )
        flowType = choose.toInt()
        dateRangeList = presenter.getDatePickerItems()
    }

    /**
     * Opens the detail sheet only for records with mixType 1 that carry at least one detail flow;
     * any other record does nothing.
     */
    override fun onExpenseClick(flow: FinanceFlow) {
        if (flow.mixType != null && flow.mixType == 1) {
            if (flow.detailFlow != null && flow.detailFlow.size > 0) {
                BottomFlowDetailDialog(
                    this,
                    getString(R.string.flow_detail_title),
                    flow.detailFlow
                ).show()
            }
        }
    }

    /**
     * A non-zero orderId always wins. Otherwise Kotlin's && binds before ||, so the flow detail
     * opens either when financeId is non-empty and financeType is above 100, or when
     * isCustomFlowType is true, whatever financeId holds.
     */
    override fun onFlowNoClick(flow: FinanceFlow) {
        if (flow.orderId != 0L) {
            //订单号
            val intent = Intent(hostActivity, StockOrderDetailNewActivity::class.java)
            intent.putExtra("from_type", 41)
            intent.putExtra("order_id", flow.orderId)
            startActivity(intent)
        } else if (!TextUtils.isEmpty(flow.financeId) && flow.financeType > 100 || flow.isCustomFlowType) {
            //财务流水
            val intent = Intent(hostActivity, FlowDetailActivity::class.java)
            intent.putExtra("finance_id", flow.financeId)
            startActivity(intent)
        }
    }

    /**
     * Saves the live mode under the key initData reads, so the next visit reopens the same tab.
     */
    override fun onReleaseResources() {
        DataManager.getInstance().saveObject(
            "local.supplier.finance.flow.choose",
            request.flowType,
            false
        )
        super.onReleaseResources()
    }

    /**
     * Stores flowCount for the sharing limit, then fills the block of the current mode. In both
     * modes the debt cell repeats currentTimeDebt, so a current debt of 12.5 shows as that amount
     * in two places, formatted to decimalScale digits.
     */
    override fun showSummary(
        startTimeDebt: Double, endTimeDebt: Double, currentTimeDebt: Double,
        receive: Double, receivable: Double, flowCount: Int
    ) {
        itemCount = flowCount
        if (request.flowType == 1) {
            binding.tvDateStartDebt.text = MoneyFormatter.format(startTimeDebt, decimalScale)
            binding.tvDateEndDebt.text = MoneyFormatter.format(endTimeDebt, decimalScale)
            binding.tvCurrentPeriodDebt.text = MoneyFormatter.format(currentTimeDebt, decimalScale)
            binding.tvReceivable.text = MoneyFormatter.format(receivable, decimalScale)
            binding.tvReceived.visibility = View.VISIBLE
            binding.tvReceived.text = MoneyFormatter.format(receive, decimalScale)
            binding.tvDebt.text = MoneyFormatter.format(currentTimeDebt, decimalScale)
        } else {
            binding.tvFlowDateStartDebt.text = MoneyFormatter.format(startTimeDebt, decimalScale)
            binding.tvFlowDateEndDebt.text = MoneyFormatter.format(endTimeDebt, decimalScale)
            binding.tvFlowCurrentPeriodDebt.text =
                MoneyFormatter.format(currentTimeDebt, decimalScale)
            binding.tvFlowReceivable.text = MoneyFormatter.format(receivable, decimalScale)
            binding.tvFlowDebt.text = MoneyFormatter.format(currentTimeDebt, decimalScale)
        }
    }

    override fun createPresenter(): FinanceFlowPresenter {
        return supplierFinanceFlowPresenter
    }

    /**
     * Only stops the load-more spinner; the list, summary and empty hint keep their earlier state.
     */
    override fun showEmpty() {
        binding.refreshLayout.finishLoadMore()
    }
}
