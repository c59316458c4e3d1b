/*
 * Shows a work order's operation records as a paged list with pull-to-refresh and load-more.
 * Launcher.launch passes the order id as an extra, and initData copies it and a visibility flag
 * into one shared page request. The refresh layout's listeners hand that same request to the
 * presenter. Results come back through showOperationRecords, which replaces the adapter data and
 * enables load-more only while the presenter reports more pages; errors arrive as onLoadFinished,
 * which just stops the indicators.
 */
package com.cytatix.operator.biz.workOrder.detail.operateRecord

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.databinding.ActivityOperateRecordBinding
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.WorkOrderOperation
import com.cytatix.operator.pojo.WorkOrderOperationPageRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

@AndroidEntryPoint
class OperateRecordActivity : Hilt_OperateRecordActivity<ActivityOperateRecordBinding, OperateRecordPresenterContract>(),
    OperateRecordView {
    private lateinit var mAdapter: OperateRecordAdapter

    /**
     * The same instance is passed on every load, so fields set in initData apply to refresh and
     * next-page requests alike.
     */
    private var pageRequest = WorkOrderOperationPageRequest()
    private var hasMore = false

    companion object Launcher {
        /**
         * The extra key must match the one initData reads; if the extra is missing there, the id
         * falls back to 0.
         */
        fun launch(activity: Activity, id: Long) {
            activity.startActivity(Intent(activity, OperateRecordActivity::class.java).apply {
                putExtra("order_id", id)
            })
        }
    }

    override fun createBinding(): ActivityOperateRecordBinding {
        return ActivityOperateRecordBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var operateRecordPresenter: OperateRecordPresenterImpl

    override fun createPresenter(): OperateRecordPresenterContract? {
        return operateRecordPresenter
    }

    override fun initViews() {
        mAdapter = OperateRecordAdapter()
        binding.rvOperate.run {
            layoutManager = LinearLayoutManager(hostActivity)
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Stops both the refresh and load-more indicators with no delay, whichever one started the
     * load.
     */
    override fun onLoadFinished() {
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.finishLoadMore(0)
    }


    override fun initData() {
        pageRequest.workOrderId = intent.getLongExtra("order_id", 0L)
        // Staff for whom notBoss() returns true get the flag set to 1; for others it keeps
        // whatever default the request class gives it.
        if (SessionManager.getInstance().staffRead.notBoss()) {
            pageRequest.onlyBossVisibleSupplier = 1
        }
    }

    override fun showOperationRecords(operatingRecords: MutableList<WorkOrderOperation>, hasMore: Boolean) {
        this.hasMore = hasMore
        onLoadFinished()
        binding.refreshLayout.setEnableLoadMore(hasMore)
        mAdapter.setNewData(operatingRecords)
    }

    override fun afterInit() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // When the last result said there are no more pages, the indicator is closed at
                // once instead of calling the presenter, so it does not keep spinning.
                if (hasMore) {
                    presenter.loadOperationRecords(pageRequest, false)
                } else {
                    refreshLayout.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.loadOperationRecords(pageRequest, true)
            }
        })
    }
}
