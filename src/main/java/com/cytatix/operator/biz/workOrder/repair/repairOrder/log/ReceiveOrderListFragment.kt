/*
 * Lists the receive orders of one repair order. newInstance stores the repair order id in the
 * arguments. beforeInitViews reads it and builds the adapter, initViews attaches the list, and
 * afterInitViews wires pull-to-refresh and item clicks. Loads go through mPresenter.loadOperations
 * on resume while visible, when the fragment is shown again while resumed, and on pull-to-refresh.
 * Results come back through showReceiveOrders, which replaces the rows, toggles the empty view and
 * ends the refresh animation.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity
import com.cytatix.operator.databinding.FragmentReceiveOrderListBinding
import com.cytatix.operator.pojo.ReceiveOrderEntity
import app.core.view.setVisibleOrGone
import javax.inject.Inject

class ReceiveOrderListFragment : Hilt_ReceiveOrderListFragment<FragmentReceiveOrderListBinding, ReceiveOrderListPresenter>(), ReceiveOrderListView {

    @Inject
    lateinit var receiveOrderListPresenter: ReceiveOrderPresenter

    private var repairOrderId = 0L
    private lateinit var adapter: ReceiveOrderListAdapter

    companion object Factory {
        /**
         * The argument key must match the one read in beforeInitViews.
         */
        fun newInstance(repairOrderId: Long): ReceiveOrderListFragment {
            val fragment = ReceiveOrderListFragment()
            val args = Bundle()
            args.putLong("repairOrderId", repairOrderId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun beforeInitViews() {
        // requireArguments throws when the fragment was built without newInstance's bundle; a
        // missing key reads as 0.
        repairOrderId = requireArguments().getLong("repairOrderId")
        adapter = ReceiveOrderListAdapter(screenHeight)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentReceiveOrderListBinding {
        return FragmentReceiveOrderListBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): ReceiveOrderListPresenter {
        return receiveOrderListPresenter
    }

    override fun initViews() {
        binding.rvRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecycler.adapter = adapter
        // Load-more is off, so each load replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun afterInitViews() {
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        adapter.setOnItemClickListener { _, view, position -> onItemClick(view, position) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hide/show transaction does not call onResume again, so this reloads when the fragment
        // is revealed while already resumed.
        if (!hidden && isResumed) refreshData()
    }

    override fun onResume() {
        super.onResume()
        // A fragment resumed while hidden skips loading; onHiddenChanged covers it when it is
        // later shown.
        if (!isHidden) refreshData()
    }

    private fun onRefresh() {
        mPresenter.loadOperations(repairOrderId)
    }

    private fun onItemClick(view: View, position: Int) {
        // getOrNull ignores a click on a position the current data no longer has.
        val item = adapter.data.getOrNull(position) ?: return
        // Orders with id 0 open no detail screen.
        if (item.orderId == 0L) return
        val intent = Intent(requireActivity(), ReceiveOrderDetailActivity::class.java)
        // The detail screen receives both the order id and the owning repair order id.
        intent.putExtra("order_id", item.orderId)
        intent.putExtra("repairOrderId", repairOrderId)
        startActivity(intent)
    }

    override fun showReceiveOrders(orders: MutableList<ReceiveOrderEntity>) {
        // setNewData replaces the list, and the empty view tracks whether the result has rows.
        adapter.setNewData(orders)
        binding.llEmpty.setVisibleOrGone(orders.isEmpty())
        hideProgress()
    }

    override fun hideProgress() {
        binding.refreshLayout.finishRefresh()
    }

    // Loads only once the view and the adapter have been set up
    private fun refreshData() {
        if (binding == null || !::adapter.isInitialized) return
        mPresenter.loadOperations(repairOrderId)
    }
}
