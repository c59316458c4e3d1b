/*
 * Lists the operation records of one repair order with pull-to-refresh and load more, driven by
 * the injected paging presenter. The order id arrives in the arguments set by newInstance.
 * Whenever the fragment becomes shown while resumed, or resumes while shown, it asks for a
 * refresh. The presenter answers through showOperations, which replaces the list and switches load
 * more on or off. It also answers through hideProgress, which ends both indicators.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.view.setVisibleOrGone
import com.cytatix.operator.base.BaseFragment
import com.cytatix.operator.databinding.FragmentRepairOrderOperateBinding
import com.cytatix.operator.pojo.RepairOperationEntity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RepairOrderOperateFragment :
    Hilt_RepairOrderOperateFragment<FragmentRepairOrderOperateBinding, RepairOperationPresenter>(),
    RepairOperationView {
    companion object {
        /**
         * The argument key must match the one read in beforeInitViews.
         */
        fun newInstance(orderId: Long): RepairOrderOperateFragment {
            val fragment = RepairOrderOperateFragment()
            val bundle = Bundle()
            bundle.putLong("repairOrderId", orderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var repairOrderOperatePresenter: RepairOperationPresenterImpl

    private var orderId: Long = 0
    private lateinit var adapter: RepairOperationAdapter
    private var hasMore = false

    override fun createPresenter(): RepairOperationPresenter {
        return repairOrderOperatePresenter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRepairOrderOperateBinding {
        return FragmentRepairOrderOperateBinding.inflate(inflater, container, false)
    }

    override fun beforeInitViews() {
        // Missing arguments give 0, and the presenter ignores that id.
        orderId = arguments?.getLong("repairOrderId") ?: 0L
        adapter = RepairOperationAdapter()
    }

    override fun afterInitViews() {
        binding!!.refreshLayout.setOnRefreshListener {
            mPresenter.loadReceiveLogs(orderId, true)
        }
        binding!!.refreshLayout.setOnLoadMoreListener {
            // When no more pages are known, load more only ends its indicator and sends no
            // request.
            if (hasMore) {
                mPresenter.loadReceiveLogs(orderId, false)
            } else {
                binding!!.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initViews() {
        binding!!.rvRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvRecycler.adapter = adapter
        // Load more stays off until a response reports that more data exists.
        binding!!.refreshLayout.setEnableLoadMore(false)
    }

    override fun showOperations(
        operations: MutableList<RepairOperationEntity>,
        hasMore: Boolean,
    ) {
        this.hasMore = hasMore
        // The list is replaced, not appended to, so each response must carry every row to show.
        adapter.setNewData(operations)
        binding!!.refreshLayout.setEnableLoadMore(hasMore)
        binding!!.tvNoData.setVisibleOrGone(operations.isEmpty())
    }

    override fun hideProgress() {
        binding!!.refreshLayout.finishRefresh()
        binding!!.refreshLayout.finishLoadMore()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The isResumed check avoids a second load, because onResume reloads anyway when the
        // fragment resumes while shown.
        if (!hidden && isResumed) {
            reloadIfVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            reloadIfVisible()
        }
    }

    private fun reloadIfVisible() {
        // Only reload once the views and adapter are set up
        if (binding != null && ::adapter.isInitialized) {
            mPresenter.loadReceiveLogs(orderId, true)
        }
    }
}
