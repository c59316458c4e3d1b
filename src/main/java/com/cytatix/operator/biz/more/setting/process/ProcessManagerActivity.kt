/*
 * Shows a paged, searchable list of production processes that the user can add to, delete from
 * with a swipe menu, and reorder by long-press drag, or, in multiple-choice mode, pick from and
 * return to the caller. initData reads the intent extras and builds the page request, and
 * initViews depends on both, so initData must run first. Presenter callbacks (showProcesses,
 * onProcessCreated, onProcessDeleted) feed the adapter. The selection map is shared with the
 * adapter. With temporary sorting the dragged order stays local and is returned with the
 * selection; otherwise each drop is sent to the presenter as a server-side sort.
 */
package com.cytatix.operator.biz.more.setting.process

import app.logger.AppLog
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.LongSparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.cytatix.operator.R
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerActivity
import com.cytatix.operator.databinding.ActivityProcessManagerBinding
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.remote.model.PageRequest
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.ProcessEditorDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanzhenjie.recyclerview.OnItemClickListener
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import java.util.Collections

/**
 * The activity is its own swipe-menu creator, menu and row click listener, and drag listener, so
 * the list callbacks below all act on the same adapter and state.
 */
@AndroidEntryPoint
class ProcessManagerActivity :
    Hilt_ProcessManagerActivity<ActivityProcessManagerBinding, ProcessManagerPresenter>(),
    ProcessManagerView,
    OnItemMoveListener,
    OnItemMenuClickListener,
    OnItemClickListener,
    SwipeMenuCreator,
    OnItemStateChangedListener {
    /**
     * createPresenter hands this injected instance to the base class, which exposes it as
     * mPresenter.
     */
    @Inject
    lateinit var processManagerPresenter: ProcessListPresenterImpl
    /**
     * Paging and search state shared by every loadPage call: pageSize is fixed at 100 and
     * searchText follows the search box.
     */
    private lateinit var pageRequest: PageRequest
    private lateinit var adapter: ProcessManagerAdapter
    private var multipleChoice = false
    private var showRouteEntry = false
    private var temporarySort = false
    /**
     * Selected processes keyed by processId, so a repeated id keeps only the last process seen;
     * the same instance is given to the adapter.
     */
    private val processesById = LongSparseArray<ProdProcess>()
    /**
     * Last flag from showProcesses; it decides whether load-more fetches or reports no more data,
     * and whether load-more is re-enabled after a drag.
     */
    private var hasMore = false
    /**
     * Set by drags only in temporary-sort mode and cleared whenever a new list arrives, so it only
     * covers the order currently on screen.
     */
    private var orderChanged = false

    private fun openProcessRoute() {
        ProcessRouteManagerActivity.launchForSelection(
            mActivity,
            getSortedProcesses()
        ) { resultCode, data -> onRouteResult(resultCode, data) }
    }

    /**
     * A canceled result or missing data leaves this screen open. On OK, the route screen's data
     * becomes this activity's result, and super.onBackPressed closes it even while search is
     * shown.
     */
    private fun onRouteResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data)
            super.onBackPressed()
        }
    }

    override fun createPresenter(): ProcessManagerPresenter = processManagerPresenter

    override fun createBinding(): ActivityProcessManagerBinding {
        return ActivityProcessManagerBinding.inflate(layoutInflater)
    }

    override fun afterInit() {
        binding.ivSearch.setOnClickListener(this::onSearchClick)
        binding.topBar.setRightOnClickListener(this::onRightClick)
        binding.ivSearchBack.setOnClickListener(this::onSearchBackClick)

        // Each keystroke sets the filter and reloads from the first page.
        binding.etSearch.addNetTextWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                pageRequest.searchText = s.toString()
                mPresenter.loadPage(pageRequest, true)
            }
        }, false)
        binding.sjiProcessRoute.setOnClickListener(this::onRouteClick)
        // Pull-to-refresh always restarts paging; load-more only asks the presenter while the
        // previous page said there is more.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    mPresenter.loadPage(pageRequest, false)
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.loadPage(pageRequest, true)
            }
        })
        binding.tvSave.setOnClickListener(this::onSaveClick)
    }

    override fun initViews() {
        // The rank icon is shown only when picking with temporary sorting.
        adapter = ProcessManagerAdapter(multipleChoice, processesById)
        adapter.isShowRankIcon = multipleChoice && temporarySort
        binding.rvRecycler.layoutManager = LinearLayoutManager(mActivity)
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.addItemDecoration(
            ListDividerDecoration(
                R.drawable.h_line_d4d4d4_left_15dp,
                true
            )
        )
        binding.rvRecycler.setSwipeMenuCreator(this)
        binding.rvRecycler.setOnItemMenuClickListener(this)
        binding.rvRecycler.setOnItemClickListener(this)
        binding.rvRecycler.setOnItemMoveListener(this)
        binding.rvRecycler.setOnItemStateChangedListener(this)
        binding.rvRecycler.setLongPressDragEnabled(true)
        binding.rvRecycler.adapter = adapter
        // Initial load of the first page.
        mPresenter.loadPage(pageRequest, true)
        if (multipleChoice) {
            binding.topBar.setTitle(R.string.select_process_hint)
            binding.llBottomMultipleChoice.show()
            binding.sjiProcessRoute.setVisibleOrGone(showRouteEntry)
        }
    }

    override fun initData() {
        // The temporary_sort extra is ignored unless multiple choice is on.
        multipleChoice = intent.getBooleanExtra("multiple_choice", false)
        showRouteEntry = intent.getBooleanExtra("show_route_entry", false)
        temporarySort = multipleChoice &&
                intent.getBooleanExtra("temporary_sort", false)
        if (multipleChoice) {
            val processList = SerializeUtils.deserialize<List<ProdProcess>>(
                intent.getByteArrayExtra("selected_process")
            )
            // A missing or undeserializable extra leaves the selection empty.
            processList?.forEach {
                processesById.put(it.processId, it)
            }
        }

        pageRequest = PageRequest().apply { pageSize = 100 }
    }

    /**
     * Back first closes an open search and only then leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.llSearch.visibility == View.VISIBLE) {
            hideSearch()
        } else {
            super.onBackPressed()
        }
    }

    private fun onSearchClick(view: View) {
        showSearch()
    }

    private fun showSearch() {
        binding.llSearch.show()
        KeyboardUtils.showSoftKeyboard(binding.etSearch)
    }

    private fun hideSearch() {
        // Clearing the text fires the watcher, which reloads the unfiltered first page.
        binding.etSearch.setText("")
        KeyboardUtils.hideSoftInput(binding.etSearch)
        binding.llSearch.hide()
    }

    private fun onRightClick(v: Any?) {
        showAddProcessDialog()
    }

    private fun onRouteClick(view: View) {
        openProcessRoute()
    }

    private fun onSaveClick(view: View) {
        confirmSelection()
    }

    private fun confirmSelection() {
        // With a reordered list, selected rows follow the on-screen order, then selected processes
        // not on screen follow in id order. Example: screen C,B,A with A and C selected plus D
        // off-screen gives C,A,D.
        val processList = if (temporarySort && orderChanged) {
            // Keep the displayed order first, then append selected processes not on screen
            val displayedProcesses = adapter.data
                .mapNotNull { processesById[it.processId] }
                .toMutableList()
            for (index in 0 until processesById.size()) {
                val process = processesById.valueAt(index)
                if (process !in displayedProcesses) {
                    displayedProcesses.add(process)
                }
            }
            // Converting to a set and back drops equal entries and keeps first-seen order.
            displayedProcesses.toSet().toList()
        } else {
            getSortedProcesses()
        }
        val intent = Intent().apply {
            putExtra("selected_process", SerializeUtils.serialize(processList))
            // The flag is added only when the user really dragged in temporary-sort mode.
            if (temporarySort && orderChanged) {
                putExtra("process_temp_sorted", true)
            }
        }
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    /**
     * LongSparseArray iterates in ascending key order, so the result is ordered by processId: ids
     * 7 and 3 give [3, 7].
     */
    private fun getSortedProcesses(): List<ProdProcess> {
        val processList = mutableListOf<ProdProcess>()
        for (index in 0 until processesById.size()) {
            processList.add(processesById.valueAt(index))
        }
        return processList.toSet().toList()
    }

    /**
     * Each row gets a single red delete item on its right side.
     */
    override fun onCreateMenu(
        swipeLeftMenu: SwipeMenu?,
        swipeRightMenu: SwipeMenu?,
        position: Int
    ) {
        val width = resources.getDimensionPixelSize(R.dimen.dp_60)
        val deleteItem = SwipeMenuItem(mActivity)
            .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.kpRed))
            .setText(getString(R.string.delete))
            .setTextColor(Color.WHITE)
            .setTextSize(17)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        swipeRightMenu?.addMenuItem(deleteItem)// 在Item右侧添加一个菜单。
    }

    /**
     * The adapter position is passed to the presenter so that onProcessDeleted can remove the same
     * row after the user confirms.
     */
    override fun onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) {
        menuBridge?.closeMenu()

        val process = adapter.data[adapterPosition] ?: return
        ChooseDialog.builder(this)
            .setTitleRes(R.string.sure_del)
            .setContent(process.processName)
            .setRightListener { mPresenter.deleteProcess(process.processId, adapterPosition) }
            .buildAndShow()
    }

    /**
     * A row may only move over rows of the same view type. Positions are shifted by the header
     * count to index the data, and the list is swapped one step at a time as the drag passes each
     * row.
     */
    override fun onItemMove(
        srcHolder: RecyclerView.ViewHolder,
        targetHolder: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = srcHolder.itemViewType
        val toPosition = targetHolder.itemViewType
        if (fromPosition != toPosition) {
            return false
        }
        val fromIndex = srcHolder.bindingAdapterPosition - binding.rvRecycler.headerCount
        val toIndex = targetHolder.bindingAdapterPosition - binding.rvRecycler.headerCount
        Collections.swap(adapter.data, fromIndex, toIndex)
        adapter.notifyItemMoved(fromIndex, toIndex)
        if (temporarySort) {
            orderChanged = true
        }
        return true
    }

    override fun onItemDismiss(viewHolder: RecyclerView.ViewHolder?) {

    }

    /**
     * While a row is dragged, refresh and load-more are switched off so a reload cannot replace
     * the list mid-drag, and the row is highlighted. Any other state restores the theme's
     * selectable background.
     */
    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        val root = holder!!.itemView.findViewById<View>(R.id.root)!!
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            binding.refreshLayout.setEnableRefresh(false)
            binding.refreshLayout.setEnableLoadMore(false)
            root.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFAF2))
        } else {
            val typedValue = TypedValue()
            theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                typedValue,
                true
            )
            root.setBackgroundResource(typedValue.resourceId)
        }

        // When the drop ends, refresh comes back and load-more only if more pages exist. Temporary
        // sorting stops here because the order is returned by confirmSelection.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.setEnableLoadMore(hasMore)
            if (temporarySort) {
                return
            }
            try {
                val list = adapter.data
                // The server gets the moved process and the sequenceNo of the row now above it, or
                // 0 at the top. Example: dropped at position 2 under a row with sequenceNo 5 sends
                // 5.
                val prevSequenceNo: Int =
                    if (holder.bindingAdapterPosition == 0) 0 else list[holder.bindingAdapterPosition - 1].sequenceNo
                mPresenter.sortProcess(
                    list[holder.bindingAdapterPosition].processId,
                    prevSequenceNo
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLog.logException(e)
            }
        }
    }

    /**
     * The presenter's list replaces the adapter data, and any local reorder is discarded by
     * clearing orderChanged.
     */
    override fun showProcesses(processList: List<ProdProcess>, hasMore: Boolean) {
        this.hasMore = hasMore
        finishRefresh()

        binding.refreshLayout.setEnableLoadMore(hasMore)
        binding.tvNoData.setVisibleOrGone(processList.isEmpty())
        orderChanged = false
        adapter.setNewData(processList)
    }

    /**
     * A new process appears after reloading from the first page, which keeps the current search
     * filter.
     */
    override fun onProcessCreated() {
        mPresenter.loadPage(pageRequest, true)
    }

    /**
     * Both indicators stop with no delay, whichever one was running.
     */
    override fun finishRefresh() {
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.finishLoadMore(0)
    }

    /**
     * The row is removed locally without reloading the page.
     */
    override fun onProcessDeleted(position: Int) {
        adapter.data.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    /**
     * Negative positions such as header clicks are ignored. In single mode a detail screen opens
     * and an OK result reloads the list. In multiple mode the adapter records the process as
     * selected.
     */
    override fun onItemClick(itemView: View?, adapterPosition: Int) {
        if (adapterPosition < 0) {
            return
        }
        val process = adapter.data[adapterPosition]
        if (!multipleChoice) {
            ProcessDetailActivity.launch(mActivity, process) { resultCode, _ ->
                onDetailResult(resultCode)
            }
        } else {
            adapter.addSelectedProcess(process)
        }
    }

    private fun onDetailResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.loadPage(pageRequest, true)
        }
    }

    /**
     * The editor starts empty with rate 0.0 and no export task. On submit, the export flag is sent
     * as 1 or 0.
     */
    private fun showAddProcessDialog() {
        val dialog = ProcessEditorDialog(mActivity).apply {
            bindData(R.string.add_process, "", 0.0, false, getScreenWidth())
            setSubmitListener { name, rate, hasExportTask ->
                dismiss()
                mPresenter.createProcess(name, rate, if (hasExportTask) 1 else 0)
            }
        }
        dialog.show()
    }

    private fun onSearchBackClick(view: View) {
        hideSearch()
    }

    /**
     * The extra keys here must match the ones initData reads.
     */
    companion object launcher {
        fun start(
            activity: Activity,
            multipleChoice: Boolean = false,
            selectedProcesses: List<ProdProcess>? = null,
            showRouteEntry: Boolean = false,
            temporarySort: Boolean = false,
            callback: ActivityLauncher.ResultCallback? = null
        ) {
            ActivityLauncher.forActivity(activity).let {
                val intent =
                    Intent(activity, ProcessManagerActivity::class.java).apply {
                        putExtra("multiple_choice", multipleChoice)
                        putExtra("show_route_entry", showRouteEntry)
                        putExtra("temporary_sort", temporarySort)
                        // Without a selection the extra is omitted, so initData starts with an
                        // empty map.
                        if (selectedProcesses != null) {
                            putExtra(
                                "selected_process",
                                SerializeUtils.serialize(selectedProcesses)
                            )
                        }
                    }
                // The callback, if given, receives this activity's result from confirmSelection or
                // onRouteResult.
                it.launch(intent, callback)
            }
        }
    }
}
