/*
 * Shows a paged list of process routes with pull-to-refresh and load-more, both driven through the
 * presenter. In browsing mode, a swipe menu deletes a route after confirmation, a tap opens its
 * detail, and the top bar's right action creates a new route. In multi-select mode, taps toggle a
 * selection held in a LongSparseArray that the adapter also reads. Saving then loads each selected
 * route's detail, merges their processes by processId and returns them serialized under
 * "selected_process". initViews uses multiSelectMode and mPageRequest, so initData must have run
 * before it.
 */
package com.cytatix.operator.biz.more.setting.process.route

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityProcessRouteManagerBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.pojo.ProcessRoute
import com.cytatix.operator.pojo.ProcessRouteDetail
import com.cytatix.operator.remote.model.ProcessRoutePageRequest
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityResultHelper
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.yanzhenjie.recyclerview.OnItemClickListener
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import dagger.hilt.android.AndroidEntryPoint
import app.core.view.setVisibleOrGone
import app.core.view.show
import javax.inject.Inject
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 工序流程页面
 */
@AndroidEntryPoint
class ProcessRouteManagerActivity : Hilt_ProcessRouteManagerActivity<ActivityProcessRouteManagerBinding, ProcessRouteManagerPresenter>()
    , ProcessRouteManagerView, OnItemMenuClickListener, OnItemClickListener, SwipeMenuCreator {

    /**
     * Read from the "multi_select_mode" extra in initData. It decides whether the adapter shows
     * checkboxes, whether the swipe menu and create action exist, and how the top bar looks.
     */
    private var multiSelectMode = false

    @Inject
    lateinit var corporationManager: CorporationManager

    companion object ActivityLauncher {
        /**
         * Opens the screen in browsing mode, because the "multi_select_mode" extra is absent and
         * defaults to false.
         */
        fun launch(activity: Activity, callback: com.cytatix.operator.utils.activityresult.ActivityLauncher.ResultCallback? = null) {
            com.cytatix.operator.utils.activityresult.ActivityLauncher.forActivity(activity).launch(Intent(activity, ProcessRouteManagerActivity::class.java), callback)
        }

        /**
         * Opens the screen in multi-select mode. The given processes are serialized under
         * "selected_process" only when the list is non-null.
         */
        fun launchForSelection(activity: Activity, selectedProcesses: List<ProdProcess>?, callback: com.cytatix.operator.utils.activityresult.ActivityLauncher.ResultCallback?) {
            val launcher = com.cytatix.operator.utils.activityresult.ActivityLauncher.forActivity(activity)
            val intent = Intent(activity, ProcessRouteManagerActivity::class.java)
            intent.putExtra("multi_select_mode", true)
            if (selectedProcesses != null) {
                intent.putExtra("selected_process", SerializeUtils.serialize(selectedProcesses))
            }
            launcher.launch(intent, callback)
        }
    }

    @Inject
    lateinit var listPresenter: ProcessRouteListPresenter

    private lateinit var mAdapter: ProcessRouteManagerAdapter
    private lateinit var mPageRequest: ProcessRoutePageRequest
    private var mHasMore = false // 是否有更多数据

    /**
     * Keyed by routeId. The same instance is handed to the adapter, so selections made by the
     * adapter are seen here by saveSelection.
     */
    private val mSelectedRoutes: LongSparseArray<ProcessRoute> = LongSparseArray()
    private var selectedProcessIds: List<Long> = ArrayList()
    /**
     * Number of route-detail loads still outstanding. Every success or error decrements it, and
     * reaching zero returns the result.
     */
    private var pendingRouteDetailCount = 0
    /**
     * Processes gathered from all selected routes, with no two sharing a processId.
     */
    private val mSelectedProcessList: MutableList<ProdProcess> = ArrayList()


    override fun createBinding(): ActivityProcessRouteManagerBinding {
        return ActivityProcessRouteManagerBinding.inflate(layoutInflater)
    }

    /**
     * position must be an index into the adapter's data. When the last row is removed, the no-data
     * label appears.
     */
    override fun onRouteDeleted(position: Int) {
        mAdapter.getData().removeAt(position)
        mAdapter.notifyItemRemoved(position)
        binding.tvNoData.setVisibleOrGone(mAdapter.getData().isEmpty())
    }

    /**
     * setNewData replaces all adapter rows with routeList, so a load-more result must already
     * include earlier pages to keep them on screen.
     */
    override fun showRoutes(routeList: MutableList<ProcessRoute>, hasMore: Boolean) {
        mHasMore = hasMore
        finishRefresh()
        // 设置刷新更多
        binding.refreshLayout.setEnableLoadMore(hasMore)
        binding.tvNoData.setVisibleOrGone(routeList.isEmpty())
        mAdapter.setNewData(routeList)

    }

    override fun afterInit() {
        // Creating a route is offered only outside multi-select mode.
        if (!multiSelectMode) {
            binding.topBar.setRightOnClickListener {
                openCreateRoute()
            }
        }

        // 设置刷新控件
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no further pages, the footer is closed in its no-more-data state instead of
                // issuing a request.
                if (mHasMore) {
                    // 加载更多
                    presenter.loadRoutePage(mPageRequest, false)
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 刷新
                presenter.loadRoutePage(mPageRequest, true)
            }
        })

        binding.tvSave.setOnClickListener {
            saveSelection()
        }
    }

    /**
     * Relies on mPageRequest and multiSelectMode already being set by initData.
     */
    override fun initViews() {
        // 设置列表布局信息
        mAdapter = ProcessRouteManagerAdapter(multiSelectMode, mSelectedRoutes)
        binding.rvRecycler.setLayoutManager(LinearLayoutManager(mActivity))
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.setItemAnimator(DefaultItemAnimator())
        binding.rvRecycler.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        // Swipe-to-delete is attached only in browsing mode, so selection lists cannot delete
        // routes.
        if (!multiSelectMode) {
            // 设置滑动菜单
            binding.rvRecycler.setSwipeMenuCreator(this)
            // 设置滑动菜单监听器
            binding.rvRecycler.setOnItemMenuClickListener(this)
        }

        // 设置点击事件
        binding.rvRecycler.setOnItemClickListener(this)

        binding.rvRecycler.setAdapter(mAdapter)
        presenter.loadRoutePage(mPageRequest, true)
        // Multi-select mode swaps the title, hides the top bar's right area and shows the bottom
        // bar with the save button.
        if (multiSelectMode) {
            binding.topBar.setTitle(R.string.process_route_route_hint)
            binding.topBar.rightRelativeLayout.visibility = View.GONE
            binding.llBottomMultipleChoice.show()
        }
    }

    /**
     * Both the refresh and the load-more indicators are closed, because one callback answers
     * either kind of request.
     */
    override fun finishRefresh() {
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.finishLoadMore(0)
    }

    override fun initData() {
        multiSelectMode = intent.getBooleanExtra("multi_select_mode", false)
        mPageRequest = ProcessRoutePageRequest()
        mPageRequest.pageSize = 20
    }

    override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu?, viewType: Int) {
        // Builds a single full-height delete item, dp_60 wide, in the right-hand swipe menu of
        // every row.
        val width: Int = resources.getDimensionPixelSize(R.dimen.dp_60)
        val deleteItem = SwipeMenuItem(mActivity).setBackgroundColor(ContextCompat.getColor(mActivity, R.color.kpRed))
            .setText(getString(R.string.delete))
            .setTextColor(Color.WHITE)
            .setTextSize(17)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu?.addMenuItem(deleteItem)
    }

    /**
     * Handles a swipe-menu click. The row's routeId and position go to the presenter, which later
     * reports back through onRouteDeleted to remove that position.
     */
    override fun onItemClick(menuBridge: SwipeMenuBridge?, position: Int) {
        menuBridge?.closeMenu()
        // A position outside the current data is ignored.
        val processRoute = mAdapter.getData().getOrNull(position) ?: return
        // 询问是否删除
        ChooseDialog.builder(this)
            .setTitleRes(R.string.sure_del)
            .setContent(processRoute.routeName)
            .setOnConfirmListener { _ ->
                presenter.deleteRoute(processRoute.routeId, position)
            }.showDialog()
    }

    /**
     * Handles a row tap. In multi-select mode it toggles the route's selection; otherwise it opens
     * that route's detail screen.
     */
    override fun onItemClick(view: View?, position: Int) {
        val processRoute = mAdapter.getData().getOrNull(position) ?: return
        if (multiSelectMode) {
            mAdapter.addSelectedRoute(processRoute)
        } else {
            //工序详情
            ProcessRouteDetailActivity.start(mActivity, processRoute)
        }
    }

    /**
     * Returns RESULT_OK with mSelectedProcessList serialized under "selected_process", then leaves
     * through onBackPressed.
     */
    private fun finishWithSelection() {
        hideKeyboard()
        val data = Intent()
        data.putExtra("selected_process", SerializeUtils.serialize(mSelectedProcessList))
        setResult(RESULT_OK, data)
        onBackPressed()
    }

    private fun openCreateRoute() {
        ProcessRouteDetailActivity.start(mActivity)
    }

    /**
     * Gathers the loaded routes that are selected, in list order. If there are none, it returns an
     * empty process list at once without any network loads.
     */
    private fun saveSelection() {
        val selectedRouteIds = ArrayList<Long>()
        for (route in mAdapter.getData()) {
            if (mSelectedRoutes[route.routeId] != null) {
                selectedRouteIds.add(route.routeId)
            }
        }

        if (selectedRouteIds.isEmpty()) {
            val data = Intent()
            data.putExtra("selected_process", SerializeUtils.serialize(emptyList<ProdProcess>()))
            setResult(RESULT_OK, data)
            onBackPressed()
            return
        }

        this.selectedProcessIds = selectedRouteIds.toList()
        // The counter is set before any request starts, so an early callback cannot drop it to
        // zero while other loads are still pending. For example, two selected routes give a count
        // of 2, and the result is returned after the second callback.
        pendingRouteDetailCount = selectedRouteIds.size
        mSelectedProcessList.clear()
        showToast("")
        for (routeId in selectedRouteIds) {
            loadRouteProcesses(routeId)
        }
    }

    /**
     * Requests one route's detail and merges its processes. The subscription is registered through
     * addDisposable.
     */
    private fun loadRouteProcesses(routeId: Long) {
        val subscription = corporationManager.loadProcessRoute(routeId,
                object : Callback<ProcessRouteDetail> {

                    override fun onSuccess(response: ProcessRouteDetail) {
                        // Merges by processId in the order of arrival. Route A with processes 1
                        // and 2, then route B with 2 and 3, gives 1, 2, 3. Null details add
                        // nothing, and a null processName is stored as an empty string.
                        response.details?.forEach { item ->
                            if (mSelectedProcessList.none { it.processId == item.processId }) {
                                mSelectedProcessList.add(ProdProcess().apply {
                                    processId = item.processId
                                    processName = item.processName ?: ""
                                })
                            }
                        }
                        pendingRouteDetailCount--
                        if (pendingRouteDetailCount <= 0) {
                            finishWithSelection()
                        }
                    }

                    override fun onError(error: Throwable?) {
                        // A failed route adds no processes but still counts as finished, so one
                        // error does not block the result.
                        pendingRouteDetailCount--
                        if (pendingRouteDetailCount <= 0) {
                            finishWithSelection()
                        }
                    }
                })
        addDisposable(subscription)
    }

    override fun createPresenter(): ProcessRouteManagerPresenter {
        // The injected ProcessRouteListPresenter serves as this screen's presenter.
        return listPresenter
    }
}
