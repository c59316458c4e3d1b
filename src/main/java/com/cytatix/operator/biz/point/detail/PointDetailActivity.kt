/*
 * Lists point-change records, optionally limited to one customer, with a summary header,
 * date-range and text filters, pull-to-refresh and paging. All filters live in one shared
 * PointDetailRequest that the date picker, search box, refresh layout and customer events change
 * before calling presenter.loadDetails; filter changes and refreshes pass true, and load-more
 * passes false. Results come back through showDetails and showSummary, and showDetails records
 * hasMore and then calls showEmpty to stop the spinners. Rows link to their customer or order, and
 * when a customer is given, the top bar opens the point-adjust screen for that customer.
 */
package com.cytatix.operator.biz.point.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity
import com.cytatix.operator.biz.order.OrderDetailActivity
import com.cytatix.operator.biz.point.adjust.PointAdjustActivity
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangePicker
import com.cytatix.operator.databinding.ActivityPointDetailBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.remote.model.request.PointDetail
import com.cytatix.operator.remote.model.request.PointDetailRequest
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.SimpleTextWatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.api.RefreshLayout

@AndroidEntryPoint
class PointDetailActivity :
    Hilt_PointDetailActivity<ActivityPointDetailBinding, PointDetailPresenter>(),
    PointDetailView {

    companion object {
        /**
         * Uses the same serialized-customer extra as the adjust screen; without it,
         * request.customerId is never set and the list is not tied to one customer.
         */
        fun start(activity: Activity, customer: Customer?) {
            val intent = Intent(activity, PointDetailActivity::class.java)
            if (customer != null) {
                intent.putExtra("customer", SerializeUtils.serialize(customer))
            }
            activity.startActivity(intent)
        }
    }

    private lateinit var mAdapter: PointDetailAdapter
    /**
     * Date-range choices from the presenter, set in initData. They must exist before
     * showDatePicker first builds the picker.
     */
    private lateinit var mDateRangBeanList: List<DateRangeItem>
    /**
     * The summary header and its four totals stay null until addSummaryHeader runs, so an earlier
     * showSummary changes nothing through the safe calls.
     */
    private var summaryView: View? = null
    private var tvPointsUsed: TextView? = null
    private var tvPointsGrant: TextView? = null
    private var tvPointsExpire: TextView? = null
    private var tvPointsBalance: TextView? = null
    /**
     * Whether another page exists, as reported by the last showDetails. It gates onLoadMore and
     * the load-more switch in showEmpty.
     */
    private var hasMore = false
    private var customer: Customer? = null
    private var dateRangePicker: DateRangePicker? = null
    /**
     * One filter object reused by every load, so the date range, search text and customer stay
     * combined across calls.
     */
    private val request = PointDetailRequest()
    @Inject
    lateinit var pointDetailPresenter: PointDetailPresenterImpl

    /**
     * Inflated with no parent and hidden until showDetails sees rows. It calls mAdapter, so it
     * must run after initViews creates the adapter.
     */
    private fun addSummaryHeader() {
        summaryView = layoutInflater.inflate(R.layout.view_point_detail_summary, null)
        summaryView?.let {
            it.visibility = View.GONE
            tvPointsUsed = it.findViewById(R.id.tv_points_used)
            tvPointsGrant = it.findViewById(R.id.tv_points_grant)
            tvPointsExpire = it.findViewById(R.id.tv_points_expire)
            tvPointsBalance = it.findViewById(R.id.tv_points_balance)
            mAdapter.addHeaderView(it)
        }
    }

    private fun showDatePicker() {
        // The picker is built once and then reused, so request.rangeType sets its initial
        // selection only on the first open.
        if (dateRangePicker == null) {
            val dateRangePickerBuilder = DateRangePicker.createBuilder(mActivity)
                .setSelectedType(request.rangeType)
            dateRangePicker = dateRangePickerBuilder
                .setItems(mDateRangBeanList)
                .addOneYearLimit()
                .setMinTime(0)
                .setStyle(1)
                .setOnSelectListener { date ->
                    request.rangeType = date.type
                    // A pick copies the type and both bounds into request. Custom ranges show
                    // start and end in two fields, preset ranges show their label, and either way
                    // the list reloads from the start.
                    request.startTime = date.startTime
                    request.endTime = date.endTime
                    if (date.isCustom) {
                        binding.tvDate.visibility = View.GONE
                        binding.llTwoDate.visibility = View.VISIBLE
                        binding.tvDate1.text = date.startTimeString
                        binding.tvDate2.text = date.endTimeString
                    } else {
                        binding.tvDate.visibility = View.VISIBLE
                        binding.llTwoDate.visibility = View.GONE
                        binding.tvDate.text = date.label
                    }
                    presenter.loadDetails(request, true)
                }
                .setOnDismissListener { binding.ivDate.isSelected = false }.build()
        }

        // ivDate stays selected while the picker is open, and the dismiss listener clears it.
        binding.ivDate.isSelected = true
        dateRangePicker?.show(mActivity, binding.llDate)
    }

    override fun showDetails(dataList: MutableList<PointDetail>, more: Boolean) {
        this.hasMore = more
        showEmpty()
        // The header appears only when there are rows, so an empty result also hides the totals.
        summaryView?.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
        mAdapter.setNewData(dataList)
    }

    override fun afterInit() {
        // The adjust button and the customer-specific search hint are set up only when the screen
        // is for one customer.
        customer?.let {
            binding.topBar.setRightTextRes(R.string.point_adjust, R.color.black)
            binding.topBar.setRightOnClickListener { PointAdjustActivity.start(mActivity, customer) }
            binding.cetSearch.setHint(R.string.search_point_filter1)
        }
        binding.llDate.setOnClickListener { showDatePicker() }
        binding.cetSearch.setDelayTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each text change passed on by setDelayTextChangedListener stores the text and
                // reloads from the first page.
                request.searchText = s.toString()
                presenter.loadDetails(request, true)
            }
        })
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no further pages, the load-more spinner is stopped at once instead of
                // requesting more.
                if (hasMore) {
                    presenter.loadDetails(request, false)
                } else {
                    refreshLayout.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.loadDetails(request, true)
            }
        })
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            // Rows that getItem cannot find are ignored. The customer name opens customer details,
            // and the order number opens order details for a result, with from_type 75.
            if (item != null) {
                when (view.id) {
                    R.id.tv_customer -> CustomerDetailActivity.start(
                        mActivity,
                        item.customerId,
                        null,
                        0,
                        false
                    )

                    R.id.tv_order_num -> {
                        val intent = Intent(mActivity, OrderDetailActivity::class.java)
                        intent.putExtra("order_id", item.orderId)
                        intent.putExtra("from_type", 75)
                        startActivityForResult(intent, 0)
                    }
                }
            }
        }
    }

    override fun showSummary(balance: Double, expire: Double, grant: Double, used: Double) {
        tvPointsUsed?.text = MoneyFormatter.format(used, 0)
        tvPointsGrant?.text = MoneyFormatter.format(grant, 0)
        tvPointsExpire?.text = MoneyFormatter.format(expire, 0)
        tvPointsBalance?.text = MoneyFormatter.format(balance, 0)
    }

    override fun initData() {
        customer = SerializeUtils.deserialize(intent.getByteArrayExtra("customer")) as Customer?
        customer?.let {
            request.customerId = it.customerEntity.customerId
        }
        // Range type 4 is set here as the default that the picker later reads as its initial
        // selection.
        request.rangeType = 4
        mDateRangBeanList = presenter.getDateFilters()
    }

    @Subscribe
    fun onCustomerUpdate(event: CorporationManager.CustomerEvent) {
        // Reloads only for events whose index is 2 and whose customerId matches this list's
        // customer. An unfiltered list has a null customerId and so never reloads here.
        if (event.index == 2) {
            val newCustomerId = event.customerId
            val oldCustomerId = request.customerId
            if (oldCustomerId != null && newCustomerId == oldCustomerId) {
                presenter.loadDetails(request, true)
            }
        }
    }

    override fun showEmpty() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Load-more stays enabled only while hasMore is true, so paging stops after the last page.
        binding.refreshLayout.setEnableLoadMore(hasMore)
    }

    override fun initViews() {
        setStatusBarColorRes(true, R.color.activity_background)
        binding.cetSearch.post {
            KeyboardUtils.moveCursorToEnd(binding.cetSearch)
        }
        // The adapter receives the customer, which may be null, and must exist before
        // addSummaryHeader attaches the header to it.
        mAdapter = PointDetailAdapter(customer)
        binding.rvRecycler.layoutManager = LinearLayoutManager(mActivity)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.adapter = mAdapter
        addSummaryHeader()
        // autoRefresh starts the first load once the list and header are in place.
        binding.refreshLayout.autoRefresh()
    }

    override fun createBinding(): ActivityPointDetailBinding {
        return ActivityPointDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PointDetailPresenterImpl {
        return pointDetailPresenter
    }
}
